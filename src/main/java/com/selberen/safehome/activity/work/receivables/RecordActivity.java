/*
 * Shows a paged list of payment records grouped by pay date in an expandable list. rLoad resets
 * the page counter and both lists, then loadData posts the current page to the server; each
 * successful reply appends its results to mList, advances the page, regroups the whole of mList
 * into mArrayList and hands the groups to the adapter. Pulling down calls rLoad, pulling up calls
 * loadData for the next page, and tapping a child opens RecordDetailActivity with that record.
 * init must create the adapter before its first rLoad, because rLoad calls notifyDataSetChanged on
 * it.
 */
package com.selberen.safehome.activity.work.receivables;

import android.content.Intent;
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
import com.selberen.safehome.adapter.list.RecordAdapter;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.record.RecordBean;
import com.selberen.safehome.bean.work.record.RecordResultsBean;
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

public class RecordActivity extends BaseActivity implements RecordAdapter.OnChildItemClickListener {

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
    /**
     * Shows mArrayList: one group per pay date, with that date's records as children.
     */
    private RecordAdapter mAdapter;//Global adapter
    private ExpandableListView mListView;
    /**
     * Every record loaded since the last rLoad, in arrival order; it is regrouped whole after each
     * page.
     */
    private List<RecordBean> mList = new ArrayList<>();
    /**
     * Groups built from mList by dividerList; child click positions index into this list.
     */
    private List<List<RecordBean>> mArrayList = new ArrayList<>();
    /**
     * Page to request next: it is reset to 1 by rLoad and incremented after each successful reply.
     */
    private int pageNumber = 1;
    private PageBean page = new PageBean();
    private Gson gson = new Gson();

    //按比较器把相等的元素分到同一组
    public static <T> List<List<T>> dividerList(List<T> temp, Comparator<? super T> comparator) {
        List<List<T>> returnList = new ArrayList<>();
        // Each element joins the first group whose first element compares equal to it, or else
        // starts a new group, so groups keep first-appearance order. For example, dates A, B, A
        // give [[A, A], [B]]. An empty input gives an empty list.
        for (int i = 0; i < temp.size(); i++) {
            boolean isExit = false;
            for (int j = 0; j < returnList.size(); j++) {
                // Only the result 0 matters here, so a comparator that returns -1 for every
                // unequal pair still groups correctly.
                if (returnList.get(j).size() == 0 || comparator.compare(returnList.get(j).get(0), temp.get(i)) == 0) {
                    returnList.get(j).add(temp.get(i));
                    isExit = true;
                    break;
                }
            }
            if (!isExit) {
                List<T> items = new ArrayList<>();
                items.add(temp.get(i));
                returnList.add(items);
            }
        }
        return returnList;
    }

    private void init() {
        //设置黑色字体
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        //设置状态栏背景颜色
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        //设置全屏
        StatusBarUtil.setTranslucentStatus(activity, true);
        page.setRows(20);//每页列表的数据条数
        page.setPageNumber(pageNumber);//起始页码数
        page.setLastPage(false);//默认不是最后一页
        //上拉下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                        //根据刷新方向重新加载或加载下一页
                        if (refreshView.isHeaderShown()) {
                            // Header shown means a pull-down, which reloads from page 1.
                            rLoad();
                        } else if (refreshView.isFooterShown()) {
                            // Footer shown means a pull-up, which fetches the page after the last
                            // one loaded.
                            loadData();
                        } else {
                            // With neither end shown, there is nothing to load, so the refresh
                            // indicator is just stopped.
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }
                });
        mListView = mPullRefreshListView.getRefreshableView();
        mList = new ArrayList<>();
        mAdapter = new RecordAdapter(context, mListView);
        mAdapter.setOnChildItemClickListener(this);
        mListView.setGroupIndicator(null);//隐藏分组指示器
        mListView.setAdapter(mAdapter);

        //加载动画
        showLoading();
        // Must come after the adapter is created above, because rLoad notifies it.
        rLoad();
    }

    /**
     * Requests the page held in page and merges the reply into the list; the refresh indicator is
     * stopped when the call ends, except for a cancelled call.
     */
    private void loadData() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/ESL_Order/GetStoreOrderPages");
        HeaderBean bean = new HeaderBean();
        bean.setLoginKey("" + manager.getSession().getKey());
        bean.setVersion("" + AppUtils.getVersionCode(context));
        bean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        // Page carries the row count and the page number set by rLoad or by the previous reply.
        map.put("Page", page);
        map.put("Payment", 1);
        map.put("SystemCategoryID", "4c010d53-1cf7-42fc-88af-64c69e36f8eb");
        map.put("CompanyID", manager.getJurisdictions().getBodyID());
        map.put("Header", bean);
        Call<RecordResultsBean> call = server.getApiService().getRecords(url, map);

        mRetrofitManager.enqueue(call, new Callback<RecordResultsBean>() {

            @Override
            public void onFailure(Call<RecordResultsBean> call, Throwable t) {
                // Cancelled calls leave the UI untouched.
                if (!call.isCanceled()) {
                    hideLoading();
                    mPullRefreshListView.onRefreshComplete();
                    // The empty view replaces the list only when nothing is loaded yet; after a
                    // failed pull-up, earlier pages stay visible.
                    if (mList.isEmpty()) {
                        mListView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<RecordResultsBean> call, Response<RecordResultsBean> response) {
                hideLoading();
                // Counts as success only with HTTP 200, status 0 and a non-null result list;
                // anything else adds nothing.
                if ((response.code() == 200) && (response.body().getStatus() == 0) && (response.body().getResults() != null)) {
                    // The server's page object replaces the local one, and then its number is set
                    // from the counter. For example, after the first reply pageNumber is 2, so the
                    // next pull-up asks for page 2.
                    page = response.body().getPage();
                    pageNumber++;
                    page.setPageNumber(pageNumber);
                    mList.addAll(response.body().getResults());
                    // Regrouping all of mList, not just the new results, merges records of one pay
                    // date that arrive on different pages into a single group. Blank dates map to
                    // "", so all undated records share one group.
                    mArrayList = dividerList(mList, new Comparator<RecordBean>() {
                        @Override
                        public int compare(RecordBean o1, RecordBean o2) {
                            String createTime1 = StringUtil2.isBlank(o1.getPayDateStr()) ? "" : o1.getPayDateStr();
                            String createTime2 = StringUtil2.isBlank(o2.getPayDateStr()) ? "" : o2.getPayDateStr();
                            if (createTime1.equals(createTime2)) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                    mListView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    mAdapter.setDataList(mArrayList);
                    mAdapter.notifyDataSetChanged();
                } else if (mList.isEmpty()) {
                    // Any other response hides the list and shows the empty view while no page has
                    // been loaded.
                    mListView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // Runs for both success and failure replies so that the pull indicator is cleared.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onChildItemClick(View view, int groupPosition, int childPosition) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        // Positions index mArrayList, the same groups given to the adapter; RecordDetailActivity
        // reads this extra with getSerializableExtra under the key "bean".
        intent.putExtra("bean", mArrayList.get(groupPosition).get(childPosition));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.ivBack, R.id.tvLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLoad:
                //加载动画
                showLoading();
                // The empty view is hidden before retrying; a failed retry shows it again.
                llNoData.setVisibility(View.GONE);
                rLoad();
                break;
        }
    }


    public void rLoad() {
        // The counter is set on page as well as locally, because loadData sends page, not
        // pageNumber.
        pageNumber = 1;
        page.setPageNumber(pageNumber);
        mList.clear();
        mArrayList.clear();
        // Notified before loading so that old rows disappear while the request is in flight.
        mAdapter.notifyDataSetChanged();
        loadData();
    }
}
