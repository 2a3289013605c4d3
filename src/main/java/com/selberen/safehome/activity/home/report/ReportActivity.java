/*
 * Shows the police entries for the current jurisdiction as a horizontally paged list, with a back
 * button, a notice web page and a way into the new-report form. onCreate inflates the layout and
 * binds views, then init sets up the status bar and the RecyclerView and calls rLoad. rLoad
 * empties mList before loadData fetches the list. The network callback appends the results to
 * mList, hands it to the adapter and shows the list; a failed call or a non-success status hides
 * the list. rLoad must run after init, because init creates mList and mAdapter.
 */
package com.selberen.safehome.activity.home.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.BridgeWebViewActivity;
import com.selberen.safehome.adapter.list.ReportPoliceAdapter;
import com.selberen.safehome.bean.report.PoliceBean;
import com.selberen.safehome.bean.report.PoliceWrapResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.viewpagerindicator.LinePagerIndicatorDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.rvListView)
    RecyclerView rvListView;

    /**
     * The one list handed to the adapter. init creates it and rLoad clears it, so a reload
     * replaces the entries instead of adding them again.
     */
    private List<PoliceBean> mList ;
    private ReportPoliceAdapter mAdapter;

    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // With the horizontal layout and the snap helper below, each swipe moves one whole card.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvListView.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new ReportPoliceAdapter(this);
        rvListView.setAdapter(mAdapter);
        // one police card per page, with a page indicator below
        new PagerSnapHelper().attachToRecyclerView(rvListView);
        rvListView.addItemDecoration(new LinePagerIndicatorDecoration());
        // Called last because it uses mList and mAdapter, which are created just above.
        rLoad();
    }

    private void loadData() {
        // The endpoint URL is built from the session key, and the same key is also sent as
        // LoginKey in the header.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Gov_Inform/GetPoliceListByParkID");
        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> params = new HashMap<>();
        // The list is requested for the jurisdiction body ID held by manager.
        params.put("Guid", manager.getJurisdictions().getBodyID());
        params.put("ClientAppType", "d88f7619-2eb3-44e9-9f35-fff454cdc2ef");
        params.put("Header", headerBean);
        Call<PoliceWrapResultsBean> mCall = server.getApiService().getPoliceWrap(url, params);
        mRetrofitManager.enqueue(mCall, new Callback<PoliceWrapResultsBean>() {
            @Override
            public void onFailure(Call<PoliceWrapResultsBean> call, Throwable t) {
                // A cancelled call returns without touching the view and without calling
                // hideLoading.
                if (!call.isCanceled()) {
                    rvListView.setVisibility(View.GONE);
                    showToast(parseError(t));
                    hideLoading();
                }
            }

            @Override
            public void onResponse(Call<PoliceWrapResultsBean> call, Response<PoliceWrapResultsBean> response) {
                // Success needs HTTP 200 and a body status of 0; any other outcome hides the list.
                // The outer results object wraps a second getResults that holds the actual list.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    if (response.body().getResults() != null) {
                        // Appends to mList, which rLoad emptied before the request.
                        mList.addAll(response.body().getResults().getResults());
                        mAdapter.setDataList(mList);
                        mAdapter.notifyDataSetChanged();
                        rvListView.setVisibility(View.VISIBLE);
                    } else rvListView.setVisibility(View.GONE);
                } else rvListView.setVisibility(View.GONE);
                // Reached for every response, success or not, so the loading indicator always
                // closes.
                hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        init();
    }


    /**
     * One handler serves the three bound views, and the view id decides what happens: back
     * finishes the screen, notice opens a web page, add opens the report form.
     */
    @OnClick({R.id.ivBack, R.id.llNotice, R.id.llAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llAdd:
                // Passes a fixed typeID extra, which ReportAddActivity reads in onCreate and sends
                // unchanged as TypeID.
                startActivity(new Intent(context, ReportAddActivity.class).putExtra("typeID", "4a3a0535-f3c3-4d5b-b896-9f152b62cf97"));
                break;
            case R.id.llNotice:
                // Opens the notice page full-screen in the bridge web view through the isFull and
                // url extras.
                startActivity(new Intent(context, BridgeWebViewActivity.class).putExtra("isFull", true)
                        .putExtra("url", "http://web.example/APP/Pages/ReportClue/Index.html?type=web"));
                break;
        }
    }

    /**
     * Public so the list can be refreshed from outside. It clears mList first so the fetched
     * entries don't pile onto the old ones.
     */
    public void rLoad() {
        mList.clear();
        loadData();
    }
}
