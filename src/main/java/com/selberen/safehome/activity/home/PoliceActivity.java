package com.selberen.safehome.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.adapter.list.HomePoliceAdapter;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.home.PoliceBean;
import com.selberen.safehome.bean.home.PoliceResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 警情栏界面
 */
public class PoliceActivity extends BaseActivity {

    /**
     * Pull-to-refresh list that shows police alert entries; its inner ListView is fetched in
     * init().
     */
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNOData)
    TextView tvNOData;
    @BindView(R.id.tvLoad)
    TextView tvLoad;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Every page loaded so far, accumulated in order; emptiness decides whether the no-data view
     * is shown.
     */
    private List<PoliceBean> mList = new ArrayList<>();
    private ListView mListView;
    private HomePoliceAdapter mAdapter;
    /**
     * Next page to request, starting at 1. After the first successful load it is 2, after the next
     * 3; rLoad() resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Request paging object sent with every call; its page number is kept in step with pageNumber.
     */
    private PageBean page = new PageBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setTranslucentStatus(activity, true);

        page.setRows(20);//页行数
        page.setPageNumber(pageNumber);//页码
        page.setLastPage(false);//是否先无数据。false为有数据 true为无数据

        // BOTH enables pull-down (reload from page 1) and pull-up (append the next page).
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");// 刷新时
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");// 刷新前
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");// 刷新后
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Header shown means pull-down, so the list restarts at page 1; footer
                        // shown means pull-up, which requests the page already stored in page.
                        if (refreshView.isHeaderShown()) {//下拉刷新
                            rLoad();
                        } else if (refreshView.isFooterShown()) {//上拉刷新
                            loadData();
                        } else {
                            // Neither end is active, so the refresh indicator is just stopped.
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }
                });

        mListView = mPullRefreshListView.getRefreshableView();
        mList = new ArrayList<>();
        mAdapter = new HomePoliceAdapter(context, "list");
        mListView.setAdapter(mAdapter);
        // First load of page 1 shows the loading indicator; later pages rely on the pull
        // indicator.
        showLoading();
        loadData();
    }

    //请求数据
    private void loadData() {
        // The request URL embeds the session key, which the header also carries as the login key,
        // alongside the app version code and client version.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetList_Polices");
        Call call;
        HeaderBean header = new HeaderBean();
        header.setLoginKey("" + manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> mMap = new HashMap<>();
        // Body sends the current paging state, the company id from the user's jurisdictions and
        // the header.
        mMap.put("page", page);
        mMap.put("CompanyID", manager.getJurisdictions().getBodyID());
        mMap.put("Header", header);
        call = server.getApiService().getPolice(url, mMap);
        mRetrofitManager.enqueue(call, new Callback<PoliceResultsBean>() {
            @Override
            public void onResponse(Call<PoliceResultsBean> call, Response<PoliceResultsBean> response) {
                hideLoading();

                // Status is read only after the HTTP code is 200, since the check short-circuits.
                // Success needs both status 0 and a non-null result list.
                if (response.code() == 200
                        && response.body().getStatus() == 0
                        && response.body().getResults() != null) {
                    // Counter moves ahead only on success, so a failed page is requested again on
                    // the next pull-up. A successful but empty result still advances it, and still
                    // shows the list and hides the no-data view even if mList is empty.
                    pageNumber++;
                    page.setPageNumber(pageNumber);//页码
                    mList.addAll(response.body().getResults());
                    mListView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    mAdapter.setDataList(mList);
                    mAdapter.notifyDataSetChanged();
                } else if (mList.isEmpty()) {
                    mListView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // Stops the pull indicator on success and failure alike.
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(Call<PoliceResultsBean> call, Throwable t) {
                // A canceled call skips every view update and the toast. Other failures show the
                // parsed error, and the empty view while no page has been loaded.
                if (!call.isCanceled()) {
                    hideLoading();
                    mPullRefreshListView.onRefreshComplete();
                    if (mList.isEmpty()) {
                        mListView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    showToast(parseError(t));
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回键
                finish();
                break;
            // Retry from the no-data view: hides it, shows loading and restarts at page 1.
            case R.id.tvLoad:
                showLoading();
                llNoData.setVisibility(View.GONE);
                rLoad();
                break;
        }
    }

    //下拉刷新数据
    public void rLoad() {
        // Resets to page 1 and discards accumulated entries before requesting, so a reload does
        // not append duplicates.
        pageNumber = 1;
        page.setPageNumber(pageNumber);//页码
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }
}
