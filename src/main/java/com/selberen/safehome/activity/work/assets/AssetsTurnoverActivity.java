/*
 * Shows a pull-to-refresh list of store payment records, grouped by their trade success date
 * string, and shows today's store totals in two text views above it. rLoad resets the page counter
 * and the shared record lists, then sends two separate requests: loadData for one page of records
 * and loadStatic for the totals. Each successful loadData appends its page to mList, regroups the
 * whole accumulated list with dividerList and passes the groups to the expandable adapter; the
 * page object from the server then replaces the local one, with its number moved on for the next
 * pull-up. Pulling down from the header calls rLoad and pulling up from the footer calls loadData.
 * The empty view and its retry button appear only while no record has been loaded.
 */
package com.selberen.safehome.activity.work.assets;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.adapter.list.AssetsAdapter;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.StaticResultsBean;
import com.selberen.safehome.bean.work.assets.AssetsBean;
import com.selberen.safehome.bean.work.assets.AssetsResultsBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 资产流水
 */
public class AssetsTurnoverActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNOData)
    TextView tvNOData;
    @BindView(R.id.tvLoad)
    TextView tvLoad;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshExpandableListView mPullRefreshListView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriced)
    TextView tvPriced;

    /**
     * The inner ExpandableListView taken from the pull-to-refresh wrapper; its visibility is
     * switched against the empty view.
     */
    private ExpandableListView mListView;
    private AssetsAdapter mAdapter;
    /**
     * Every record received since the last rLoad, across all loaded pages, in arrival order.
     */
    private List<AssetsBean> mList = new ArrayList<AssetsBean>();
    /**
     * Groups shown by the adapter; after each successful page it is replaced by a fresh grouping
     * of all of mList.
     */
    private List<List<AssetsBean>> mArrayList = new ArrayList<List<AssetsBean>>();

    /**
     * Next page to request: set to 1 by rLoad and raised by one after each successful page.
     */
    private int pageNumber = 1;

    /**
     * Sent as the "Page" field of the request; after a successful response it is the server's own
     * object, with the page number overwritten.
     */
    private PageBean page = new PageBean();

    private Gson gson = new Gson();

    /**
     * Splits src into groups of items that compare equal, keeping groups in order of first
     * appearance and items in their original order within a group. Each item is compared with the
     * first item of each group in turn, so the cost grows with items times groups. Example: keys
     * A, B, A, C give [[A, A], [B], [C]]; an empty src gives an empty result.
     */
    public static <T> List<List<T>> dividerList(List<T> src, Comparator<? super T> comp) {
        List<List<T>> results = new ArrayList<List<T>>();
        for (int i = 0; i < src.size(); i++) {
            boolean isFind = false;
            for (int j = 0; j < results.size(); j++) {
                // Compared against the group's first item only, so the comparator just has to
                // return 0 for a match; the item joins the first matching group.
                if (results.get(j).size() == 0 || comp.compare(results.get(j).get(0), src.get(i)) == 0) {
                    results.get(j).add(src.get(i));
                    isFind = true;
                    break;
                }
            }
            // No group matched, so this item opens a new group and becomes its head.
            if (!isFind) {
                List<T> tmp = new ArrayList<T>();
                tmp.add(src.get(i));
                results.add(tmp);
            }
        }
        return results;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_turnover);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // 20 rows per page, starting at page 1.
        page.setRows(20);
        page.setPageNumber(pageNumber);
        page.setLastPage(false);

        // BOTH enables the pull-down header and the pull-up footer; the listener below sends each
        // one to a different load.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    rLoad();
                } else if (refreshView.isFooterShown()) {
                    loadData();
                } else {
                    // Neither end is showing, so the refresh indicator is simply stopped.
                    mPullRefreshListView.onRefreshComplete();
                }
            }

        });

        mListView = mPullRefreshListView.getRefreshableView();
        mList = new ArrayList<AssetsBean>();
        // The adapter has to exist before rLoad runs, because rLoad calls notifyDataSetChanged on
        // it.
        mAdapter = new AssetsAdapter(context, mListView);
        // Null removes the default expand and collapse arrow.
        mListView.setGroupIndicator(null);
        mListView.setAdapter(mAdapter);
        // The loading view stays up until one of the two request callbacks calls hideLoading.
        showLoading();
        rLoad();
    }

    @OnClick({R.id.ivBack, R.id.tvLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLoad:
                // Retry after an empty result: hide the empty view and reload from page 1.
                showLoading();
                llNoData.setVisibility(View.GONE);
                rLoad();
                break;
        }
    }

    /**
     * Restarts from page 1. It clears the accumulated records and groups and notifies the adapter,
     * then requests the first page and the totals at the same time.
     */
    public void rLoad() {
        pageNumber = 1;
        page.setPageNumber(pageNumber);

        mList.clear();
        mArrayList.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
        loadStatic();
    }

    /**
     * 获取资产数据
     */
    private void loadData() {

        final String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/ESL_Order/GetStorePaymentPages");

        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

        // Request body: the paging object, fixed filter values, and the BodyID of the current
        // jurisdiction.
        Map<String, Object> map = new HashMap<>();
        map.put("Page", page);
        map.put("SystemCategoryID", "4c010d53-1cf7-42fc-88af-64c69e36f8eb");
        map.put("BodyID", manager.getJurisdictions().getBodyID());
        map.put("BodyType", 1);
        map.put("PaymentState", 1);
        map.put("Type", "");
        map.put("Header", headerBean);

        Call<AssetsResultsBean> call = server.getApiService().getAssets(url, map);

        mRetrofitManager.enqueue(call, new Callback<AssetsResultsBean>() {
            @Override
            public void onFailure(Call<AssetsResultsBean> call, Throwable t) {
                // A cancelled call is ignored, so no loading view, empty view or toast is changed.
                if (!call.isCanceled()) {
                    hideLoading();
                    mPullRefreshListView.onRefreshComplete();
                    // Records that are already on screen stay there; the empty view with retry
                    // appears only when nothing has loaded.
                    if (mList.isEmpty()) {
                        mListView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<AssetsResultsBean> call,
                          Response<AssetsResultsBean> response) {

                hideLoading();

                // Success needs HTTP 200, status 0 and a non-null results list.
                if (response.code() == 200 && response.body().getStatus() == 0
                        && response.body().getResults() != null) {

                    // The server's page object becomes the local one, so later requests carry its
                    // values. The page number is then moved on; for example, after page 1
                    // succeeds, pageNumber becomes 2 and is written into the new object for the
                    // next pull-up.
                    page = response.body().getPage();
                    pageNumber++;
                    page.setPageNumber(pageNumber);

                    mList.addAll(response.body().getResults());
                    // The whole accumulated list is regrouped, not just the new page, so a date
                    // that spans two pages ends up in one group.
                    mArrayList = dividerList(mList, new Comparator<AssetsBean>() {

                        // A blank date is treated as an empty string, so all undated records share
                        // one group. It returns 0 for equal strings and -1 otherwise, which is all
                        // that dividerList checks.
                        public int compareDates(AssetsBean o1, AssetsBean o2) {
                            String d1 = StringUtil2.isBlank(o1.getTradeSuccessDateStr()) ? "" : o1.getTradeSuccessDateStr();
                            String d2 = StringUtil2.isBlank(o2.getTradeSuccessDateStr()) ? "" : o2.getTradeSuccessDateStr();
                            return d1.equals(d2) ? 0 : -1;
                        }

                        @Override
                        public int compare(AssetsBean o1, AssetsBean o2) {
                            return compareDates(o1, o2);
                        }
                    });
                    mListView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    mAdapter.setDataList(mArrayList);
                    mAdapter.notifyDataSetChanged();
                } else if (mList.isEmpty()) {
                    mListView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // The refresh indicator is stopped on every response path.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * 获取今日门店统计
     */
    private void loadStatic() {
        final String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Base_CompanyStore/TodayStoreStatic");

        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey(manager.getSession().getKey() + "");
        headerBean.setVersion(AppUtils.getVersionCode(context) + "");
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> map = new HashMap<>();
        // The totals request sends the same BodyID, under the key "Guid".
        map.put("Guid", manager.getJurisdictions().getBodyID());
        map.put("Header", headerBean);

        Call<StaticResultsBean> call = server.getApiService().getStatistics(url, map);

        mRetrofitManager.enqueue(call, new Callback<StaticResultsBean>() {
            @Override
            public void onFailure(Call<StaticResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    // Both requests run at once, so each callback hides the loading view itself.
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<StaticResultsBean> call,
                          Response<StaticResultsBean> response) {

                hideLoading();

                if (response.code() == 200 && response.body().getStatus() == 0) {

                    // Both totals are formatted to two decimals: the current total price goes to
                    // tvPrice and the total withdrawn to tvPriced.
                    tvPrice.setText(StringUtil2.formatTwoDecimals(response.body().getResults().getCurrentTotalPrice()));
                    tvPriced.setText(StringUtil2.formatTwoDecimals(response.body().getResults().getTotalWithdraw()));
                } else {
                    // Uses the server's message when a body exists, otherwise the HTTP status
                    // message.
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }
}
