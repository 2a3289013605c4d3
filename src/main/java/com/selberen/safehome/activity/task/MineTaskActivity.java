/*
 * Shows the signed-in user's tasks in a paged list with pull-to-refresh, and opens a detail screen
 * when a task is tapped. onCreate binds the views and calls init, which sets up the toolbar fade,
 * the refresh and load-more listeners and the adapter, and starts the first request. loadData
 * posts the shared page object along with a request header. Each successful non-null result is
 * appended to mList and advances pageNumber, so the next load-more fetches the following page.
 * rLoad resets to page 1 and empties the list before loading again.
 */
package com.selberen.safehome.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.task.MineTaskListBean;
import com.selberen.safehome.bean.task.MineTaskListResultsBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.DensityUtil;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineTaskActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    View emptyView;
    private MineTaskAdapter mAdapter;
    private ListView mListView;
    /**
     * Backing list shared with the adapter: loadData appends to it and rLoad clears it.
     */
    private List<MineTaskListBean> mList = new ArrayList<>();
    /**
     * One-based page counter, copied into page before each request and increased after each page
     * that returns non-null results.
     */
    private int pageNumber = 1;
    /**
     * Paging state sent as the "page" request parameter, so its current pageNumber decides which
     * page the server returns.
     */
    private PageBean page = new PageBean();

    private void init() {
        tvTitle.setText("我的任务");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pixel distance of app bar collapse over which the toolbar goes from transparent to
        // opaque.
        final int maxOffset = DensityUtil.dp2px(this, 150.0F);
        // Starts fully transparent, so the toolbar background only appears once the app bar
        // scrolls.
        toolbar.getBackground().setAlpha(0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fade the toolbar background in as the app bar collapses
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and becomes more negative as the bar
                // collapses; with maxOffset 300 px and offset -150 the alpha is 150*255/300 = 127,
                // and from -300 onward it stays at 255.
                if (verticalOffset > -maxOffset) {
                    toolbar.getBackground().setAlpha(-verticalOffset * 255 / maxOffset);
                } else {
                    toolbar.getBackground().setAlpha(255);
                }
            }
        });

        // Inflated without a parent; the adapter shows it whenever mList is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        // Pages hold 20 rows, start at pageNumber 1 and are flagged as not the last page.
        page.setRows(20);
        page.setPageNumber(pageNumber);
        page.setLastPage(false);
        mList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down discards the loaded rows and starts again from page 1.
                rLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests whatever page number the last successful response stored.
                loadData();
            }
        });
        // The spinner stays up until a response arrives or a failure occurs that is not a
        // cancellation.
        showLoading();
        loadData();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new MineTaskAdapter(R.layout.item_mine_task, mList);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's guid as "id"; request code 1002 lets onActivityResult
                // reload the list when the detail screen returns RESULT_OK.
                startActivityForResult(new Intent(activity, MineTaskDetailActivity.class).putExtra("id", mAdapter.getData().get(position).getGuid()), 1002);
            }
        });
        rvList.setAdapter(mAdapter);
    }

    private void loadData() {
        // The session key goes into both the URL and the header bean.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SjyyTask/GetMySjyyTaskPersonalPage");
        HeaderBean bean = new HeaderBean();
        bean.setLoginKey("" + manager.getSession().getKey());
        bean.setVersion("" + AppUtils.getVersionCode(context));
        bean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("Header", bean);
        Call<MineTaskListResultsBean> call = server.getApiService().getMineTaskList(url, params);
        mRetrofitManager.enqueue(call, new Callback<MineTaskListResultsBean>() {
            @Override
            public void onFailure(Call<MineTaskListResultsBean> call, Throwable t) {
                // Both finish calls run so that whichever indicator, refresh or load-more, started
                // this request stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A cancelled call leaves the spinner up and shows no toast.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<MineTaskListResultsBean> call, Response<MineTaskListResultsBean> response) {
                hideLoading();
                // Rows are added only for HTTP 200 with status 0 and non-null results; otherwise
                // the list and counter stay unchanged, so the next load-more asks for the same
                // page again.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        if (response.body().getResults() != null) {
                            // After page 1 loads, pageNumber becomes 2 for the next load-more.
                            pageNumber++;
                            page.setPageNumber(pageNumber);
                            mList.addAll(response.body().getResults());

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Stops both indicators on every response, including non-200 codes and non-zero
                // statuses.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 1002, the detail screen, triggers a reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                rLoad();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Must run before init, which uses the bound toolbar, app bar, list, refresh layout and
        // title.
        ButterKnife.bind(this);
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.color_FF7A3A);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        init();
    }

    /**
     * Resets paging and clears rows first, so the reply fills the list from page 1 instead of
     * being appended after stale rows.
     */
    public void rLoad() {
        pageNumber = 1;
        page.setPageNumber(pageNumber);
        mList.clear();
        // Refreshes the adapter now, so the empty view shows while the request is in flight.
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * Fills one item_mine_task row: most fields come from the nested TaskBean, while the
     * right-hand label comes from the outer item.
     */
    private class MineTaskAdapter extends BaseQuickAdapter<MineTaskListBean, BaseViewHolder> {

        public MineTaskAdapter(int layoutResId, @Nullable List<MineTaskListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MineTaskListBean item) {
            MineTaskListBean.TaskBean taskBean = item.getTask();
            helper.setText(R.id.tvTaskName, taskBean.getTaskName());
            helper.setText(R.id.tvTaskType, taskBean.getTypeName());
            // Reward, start and end times and duration are shown as labelled strings built around
            // the raw values.
            helper.setText(R.id.tvCount, "奖励" + taskBean.getFraction() + "积分");
            helper.setText(R.id.tvStartDate, "开始时间：" + taskBean.getTaskStart());
            helper.setText(R.id.tvEndDate, "结束时间：" + taskBean.getTaskEnd());
            helper.setText(R.id.tvPeople, "工作时长：" + taskBean.getTasklength() + "分钟");
            helper.setText(R.id.tvRight, item.getPerStatusName());
        }
    }
}
