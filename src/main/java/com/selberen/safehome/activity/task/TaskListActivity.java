/*
 * Shows a paged list of tasks with pull-to-refresh and load-more, and opens TaskDetailActivity for
 * a tapped row. init sets up the refresh header and footer, the toolbar fade, the page (20 rows
 * starting at page 1), the listeners and the adapter, and starts the first load. loadData sends
 * the shared page object. Each successful response appends rows and advances pageNumber, so the
 * next load-more asks for the following page. rLoad goes back to page 1 on pull-to-refresh and
 * when the detail screen returns RESULT_OK for request 1001.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.task.TaskListBean;
import com.selberen.safehome.bean.task.TaskListResultsBean;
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

public class TaskListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ListView mListView;

    /**
     * Reassigned twice in init. loadData appends to this field and rLoad clears it, each reading
     * it when it runs, so the instance passed to the adapter is the one they change.
     */
    private List<TaskListBean> mList = new ArrayList<>();
    private TaskListAdapter mAdapter;
    View emptyView;
    /**
     * The next page to ask for. It starts at 1, rises only after a successful response, and is
     * copied into page each time it changes.
     */
    private int pageNumber = 1;

    private void init() {
        ClassicsHeader header = new ClassicsHeader(this);
        header.setSpinnerStyle(SpinnerStyle.Translate);
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The collapse distance over which the toolbar fades in, 150dp converted to pixels.
        int maxOffset = DensityUtil.dp2px(this, 150.0F);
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
                if (verticalOffset > -maxOffset) {
                    // Multiplying before dividing keeps integer division from cutting the result
                    // to 0. With maxOffset 300 and verticalOffset -150, 255*150/300 gives 127
                    // (half opaque). An offset of 0 gives 0, matching the alpha set above.
                    toolbar.getBackground().setAlpha(255 * -verticalOffset / maxOffset);
                } else {
                    toolbar.getBackground().setAlpha(255);
                }
            }
        });
        // Inflated with no parent; the adapter shows it while mList is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        // page is a field declared further down, but its initializer runs at construction, so it
        // exists here.
        page.setRows(20);
        page.setPageNumber(pageNumber);
        page.setLastPage(false);
        mList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                rLoad();
            }


        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // The response handler uses mAdapter, which is assigned below in this same pass. This
        // relies on the request being asynchronous.
        showLoading();
        loadData();

        rvList.setLayoutManager(new LinearLayoutManager(this));

        mList = new ArrayList<>();

        mAdapter = new TaskListAdapter(R.layout.item_task, mList);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's guid becomes the "id" extra that TaskDetailActivity needs to be
                // non-empty. Request code 1001 is the one onActivityResult checks.
                startActivityForResult(new Intent(activity, TaskDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getGuid()), 1001);
            }
        });

        rvList.setAdapter(mAdapter);
    }

    /**
     * Fills one row from a TaskListBean. The state codes map to the same labels as the detail
     * screen, and tvRight is left untouched for any other code.
     */
    private class TaskListAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder> {

        public TaskListAdapter(int layoutResId, @Nullable List<TaskListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskListBean item) {
            helper.setText(R.id.tvTaskName, item.getTaskName());
            helper.setText(R.id.tvTaskType, item.getTypeName());
            helper.setText(R.id.tvTaskDate, item.getCreateTime());
            helper.setText(R.id.tvCount, "奖励" + item.getFraction() + "积分");
            helper.setText(R.id.tvStartDate, "开始时间：" + item.getTaskStart());
            helper.setText(R.id.tvEndDate, "结束时间：" + item.getTaskEnd());
            helper.setText(R.id.tvPeople, "人数：" + item.getJoinNumber());
            if ("3".equals(item.getTaskState())) {
                helper.setText(R.id.tvRight, "报名中");
            } else if ("5".equals(item.getTaskState())) {
                helper.setText(R.id.tvRight, "工作中");
            } else if ("6".equals(item.getTaskState())) {
                helper.setText(R.id.tvRight, "审核中");
            } else if ("7".equals(item.getTaskState())) {
                helper.setText(R.id.tvRight, "已结束");
            } else if ("10".equals(item.getTaskState())) {
                helper.setText(R.id.tvRight, "已关闭");
            }

        }
    }


    /**
     * One object sent with every list request; loadData and rLoad keep its page number in step
     * with pageNumber.
     */
    private PageBean page = new PageBean();

    /**
     * A response counts only with HTTP 200, status 0 and non-null results. Example: the first call
     * asks for page 1; on success pageNumber becomes 2 and the next load-more asks for page 2. An
     * empty result list still moves the page forward.
     */
    private void loadData() {

        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SjyyTask/GetSjyyTaskPage");


        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey("" + manager.getSession().getKey());
        headerBean.setVersion("" + AppUtils.getVersionCode(context));
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("Header", headerBean);


        Call<TaskListResultsBean> call = server.getApiService().getTaskList(url, map);
        mRetrofitManager.enqueue(call, new Callback<TaskListResultsBean>() {
            @Override
            public void onResponse(Call<TaskListResultsBean> call, Response<TaskListResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {

                    pageNumber++;
                    page.setPageNumber(pageNumber);

                    mList.addAll(response.body().getResults());
                    mAdapter.notifyDataSetChanged();

                }
                // Both animations are ended whatever the outcome, so whichever gesture started the
                // load stops spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();


            }

            @Override
            public void onFailure(Call<TaskListResultsBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A canceled call stops the refresh animations but skips hideLoading and the error
                // toast.
                if (call.isCanceled()) {
                    return;
                }

                hideLoading();
                showToast(parseError(t));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads. Leaving the detail screen with back sets no result, so the list
        // is kept as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    rLoad();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Views must be bound before init, which uses toolbar, app_bar, rvList and refreshLayout
        // right away.
        ButterKnife.bind(this);
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.color_FF7A3A);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        init();
    }

    /**
     * Restarts paging at page 1 and empties the rows before fetching. The adapter is notified of
     * the emptied list right away.
     */
    public void rLoad() {
        pageNumber = 1;
        page.setPageNumber(pageNumber);
        // Clearing here keeps the new page 1 from being added after the old rows.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // The refresh animation started by a pull is ended by loadData's response or failure
        // handler.
        loadData();

    }

}
