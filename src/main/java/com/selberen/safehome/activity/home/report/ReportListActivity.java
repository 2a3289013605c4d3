/*
 * Shows a paged list of reports from the server, with pull-down reloading from the first page and
 * pull-up fetching the next page. The shared page object carries the request's row count and page
 * number, and every non-empty response replaces it with the server's copy. The running pageNumber
 * decides whether a response replaces or extends the rows. An empty or failed first page swaps the
 * list for the no-data view. Tapping a row opens ReportDetailActivity with that row's guid.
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
import com.selberen.safehome.adapter.list.ReportAdapter;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.report.ReportBean;
import com.selberen.safehome.bean.report.ReportResultsBean;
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

public class ReportListActivity extends BaseActivity implements BaseListAdapter.OnItemClickListener {

    /**
     * Assigned by the binding class during ButterKnife.bind, so it is null until onCreate has
     * bound the views.
     */
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    private ReportAdapter mAdapter;
    /**
     * Rows from every page loaded so far, in server order; this same list is handed to the
     * adapter, so its indexes match the positions used in onItemClick.
     */
    private ArrayList<ReportBean> mList = new ArrayList<>();
    /**
     * Paging state sent as the "Page" request field; after each successful response it is the
     * server's own page object with pageNumber overwritten.
     */
    private PageBean page = new PageBean();
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    private Gson gson = new Gson();
    /**
     * Next page to request; a value of 1 means the next successful response replaces the rows
     * rather than appending. It starts at 1 and becomes 2 after the first page arrives.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        // Binding has to come before init, because init calls methods on mPullRefreshListView and
        // the adapter callbacks touch llNoData.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //手机状态栏
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // Each request asks for up to 20 rows.
        page.setRows(20);
        page.setPageNumber(pageNumber);
        page.setLastPage(false);

        // BOTH turns on the pull-down header and the pull-up footer, which the listener below
        // tells apart.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // one direction reloads from the first page, the other loads the next page
                if (refreshView.isHeaderShown()) {
                    rLoad();
                } else if (refreshView.isFooterShown()) {
                    loadData();
                } else {
                    // Neither end is showing, so the spinner is simply stopped to keep the list
                    // from staying in its refreshing state.
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        });

        mListView = (ListView) mPullRefreshListView.getRefreshableView();
        mAdapter = new ReportAdapter(context);
        mAdapter.setItemClickListener(this);
        mListView.setAdapter(mAdapter);

        // The loading indicator is hidden again in both onResponse and onFailure.
        showLoading("加载中...");
        rLoad();
    }

    /**
     * Goes back to page 1. The rows are replaced when page 1 arrives, so the response rebuilds the
     * list instead of appending to old rows.
     */
    public void rLoad() {
        pageNumber = 1;
        // The page object is what gets sent, so it must be updated too; setting pageNumber alone
        // would leave the old page in the request.
        page.setPageNumber(pageNumber);
        loadData();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        // The session key goes into both the service URL and the request header.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Gov_Inform/GetClueReportingList");

        HeaderBean header = new HeaderBean();
        String loginKey = manager.getSession().getKey();
        header.setLoginKey(loginKey + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> param = new HashMap<>();
        // The request body is a map keyed "Page" and "Header".
        param.put("Page", page);
        param.put("Header", header);

        Call<ReportResultsBean> call = server.getApiService().getReports(url, param);
        mRetrofitManager.enqueue(call, new Callback<ReportResultsBean>() {
            @Override
            public void onResponse(Call<ReportResultsBean> call, Response<ReportResultsBean> response) {
                // Success needs HTTP 200, status 0 and a non-empty result list. An empty page
                // therefore falls to the else branch, which is how the end of the data is reached
                // on pull-up.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null && response.body().getResults().size() > 0) {
                    page = response.body().getPage();
                    // Only an answer to page 1 (the first load or a pull-down) clears the old
                    // rows, so a reload does not stack on top of earlier pages.
                    if (pageNumber == 1) {
                        mList.clear();
                    }
                    // For example, after page 1 arrives, pageNumber becomes 2 and the next pull-up
                    // requests page 2.
                    pageNumber++;
                    page.setPageNumber(pageNumber);
                    mList.addAll(response.body().getResults());
                    mListView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    mAdapter.setDataList(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On a later page, an empty or failed result leaves the loaded rows on screen.
                    // Only on page 1 is the list hidden and the no-data view shown.
                    if (pageNumber == 1) {
                        mListView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }
                hideLoading();
                // Called in both branches so the pull indicator always stops.
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(Call<ReportResultsBean> call, Throwable t) {
                // A cancelled call changes nothing on screen.
                if (!call.isCanceled()) {
                    mPullRefreshListView.onRefreshComplete();
                    // The no-data view appears only if nothing has loaded yet; rows from earlier
                    // pages stay visible after a failed page request.
                    if (mList.isEmpty()) {
                        mListView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    showToast(parseError(t));
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position is used directly as an index into mList, the same list the adapter displays.
        startActivity(new Intent(context, ReportDetailActivity.class).putExtra("guid", mList.get(position).getGuid()));
    }
}
