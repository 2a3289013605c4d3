/*
 * Lists the police entries for the current jurisdiction and marks the one whose guid came in the
 * intent. A tap returns the chosen PoliceBean to the caller with result code 104 and closes the
 * screen. Pull gestures are switched off, so in this code the list loads once, from init through
 * rLoad. rLoad empties the list before each fetch, because responses only append.
 */
package com.selberen.safehome.activity.home.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.ReportPoliceAdapter;
import com.selberen.safehome.bean.report.PoliceBean;
import com.selberen.safehome.bean.report.PoliceWrapResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPoliceActivity extends BaseActivity implements BaseListAdapter.OnItemClickListener {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    private ReportPoliceAdapter mAdapter;
    /**
     * Cleared by rLoad and extended by each successful response; the adapter is given this same
     * list, so click positions index into it.
     */
    private ArrayList<PoliceBean> mList = new ArrayList<>();
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    private Gson gson = new Gson();
    /**
     * Guid of the entry to show as selected, taken from the "guid" extra. If that extra is
     * missing, the value is null and the equals check in onResponse matches no row.
     */
    private String mGuid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_police);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //手机状态栏
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        mGuid = getIntent().getStringExtra("guid");

        // DISABLED turns off both pull directions, so user gestures do not reach the refresh
        // listener below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // one direction reloads the list, the other loads again
                if (refreshView.isHeaderShown()) {
                    rLoad();
                } else if (refreshView.isFooterShown()) {
                    loadData();
                } else {
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        });

        mListView = (ListView) mPullRefreshListView.getRefreshableView();
        mAdapter = new ReportPoliceAdapter(context);
        mAdapter.setItemClickListener(this);
        mListView.setAdapter(mAdapter);

        showLoading("加载中...");
        rLoad();
    }

    public void rLoad() {
        // Responses append without clearing, so the rows are emptied here first. Without this a
        // reload would list every entry twice. Notifying right away shows the empty list while the
        // request runs.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Gov_Inform/GetPoliceListByParkID");

        HeaderBean header = new HeaderBean();
        String loginKey = manager.getSession().getKey();
        header.setLoginKey(loginKey + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> param = new HashMap<>();
        // The request is keyed by the jurisdiction's body ID from the manager, not by mGuid; mGuid
        // is used only to mark the selected row.
        param.put("Guid", manager.getJurisdictions().getBodyID());
        // The same fixed ClientAppType value is sent with every request.
        param.put("ClientAppType", "d88f7619-2eb3-44e9-9f35-fff454cdc2ef");
        param.put("Header", header);

        Call<PoliceWrapResultsBean> call = server.getApiService().getPoliceWrap(url, param);
        mRetrofitManager.enqueue(call, new Callback<PoliceWrapResultsBean>() {
            @Override
            public void onResponse(Call<PoliceWrapResultsBean> call, Response<PoliceWrapResultsBean> response) {
                // Results are wrapped: the outer getResults holds an object whose own getResults
                // is the list of rows. Unlike the report list, an empty row list still counts as
                // success and shows an empty list rather than the no-data view.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    mList.addAll(response.body().getResults().getResults());
                    mListView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // mark the previously chosen police entry
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getGuid().equals(mGuid)) {
                            mList.get(i).setSelect(true);
                        }
                    }
                    mAdapter.setDataList(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Any non-success response hides the list, even if rows were already shown.
                    mListView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                mPullRefreshListView.onRefreshComplete();
                hideLoading();
            }

            @Override
            public void onFailure(Call<PoliceWrapResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    mPullRefreshListView.onRefreshComplete();
                    mListView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    showToast(parseError(t));
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // All flags are cleared first, so after the tap exactly one row is selected.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        mList.get(position).setSelect(true);
        mAdapter.notifyDataSetChanged();
        // The caller receives result code 104 and the tapped entry under "bean". putExtra accepts
        // it only because PoliceBean is Serializable or Parcelable.
        setResult(104, new Intent().putExtra("bean", mList.get(position)));
        finish();
    }
}
