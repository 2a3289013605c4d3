/*
 * Shows a paged, pull-to-refresh list of messages fetched for the shop taken from the current
 * jurisdictions, with a no-data panel and a retry label in its place when nothing can be shown.
 * resetState restarts at page 1, and loadMessages fetches the page held in pageInfo and appends
 * the results. Pulling down resets the list, and pulling up fetches the next page. Resets come
 * from the fragment becoming visible, from the retry label and from a local broadcast. A
 * generation counter shared by these paths makes responses from a superseded reset be ignored.
 */
package com.selberen.safehome.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selberen.safehome.R;
import com.selberen.safehome.adapter.list.MessageAdapter;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.message.MessageBean;
import com.selberen.safehome.bean.message.MessageResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.fragment.BaseFragment;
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
 * 消息
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView listView;
    Unbinder unbinder;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvLoad)
    TextView tvLoad;
    @BindView(R.id.tvNOData)
    TextView tvNOData;
    private View rootView;
    private StoresChangeReceiver storesReceiver;
    private MessageAdapter adapter;
    /**
     * Holds every page loaded since the last reset and is handed to the adapter. Whether it is
     * empty decides if an error replaces the list with the no-data panel.
     */
    private List<MessageBean> messages = new ArrayList<>();
    /**
     * Number of the next page to request. It starts at 1 and goes up by one after each successful
     * page.
     */
    private int pageNumber = 1;
    private PageBean pageInfo = new PageBean();
    /**
     * Set true after the first successful page, and resetState does not clear it.
     */
    public boolean hasLoaded = false;
    /**
     * Bumped by every reset. A callback whose captured value differs from it belongs to an older
     * reset and is dropped.
     */
    private int loadGeneration = 0;

    /**
     * Runs only when the root view is first inflated, so the receiver is registered once for the
     * fragment's life.
     */
    private void initView() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.selberen.safehome.stores");
        storesReceiver = new StoresChangeReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(storesReceiver, myIntentFilter);

        // 设置下拉刷新模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");// 正在刷新时显示的内容
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");// 下拉时显示的内容
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");// 释放时显示的内容
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A header pull reloads from page 1 and a footer pull fetches the next page. Any
                // other case just ends the refresh indicator so it does not stay on screen.
                if (refreshView.isHeaderShown()) {
                    // 重制数据状态
                    resetState();
                } else if (refreshView.isFooterShown()) {
                    // 加载更多数据
                    loadMessages();
                } else {
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        });
        listView = mPullRefreshListView.getRefreshableView();
        messages = new ArrayList<>();
        adapter = new MessageAdapter(context);
        listView.setAdapter(adapter);
    }

    /**
     * 获取消息列表
     */
    private void loadMessages() {
        // Each request carries the session key in both the URL and the header, plus the current
        // pageInfo. For example, after two successful pages pageNumber is 3, so the third page is
        // requested.
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Message/GetMerchantMsg");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> params = new HashMap<>();
        params.put("Page", pageInfo);
        params.put("ShopId", manager.getJurisdictions().getBodyID());
        params.put("Header", header);
        Call<MessageResultsBean> call = server.getApiService().getMessages(url, params);
        // Captures the generation at send time. If resetState runs before this call returns,
        // loadGeneration moves on and the late result is not added to the new list.
        final int generation = loadGeneration;
        mRetrofitManager.enqueue(call, new Callback<MessageResultsBean>() {
            @Override
            public void onFailure(Call<MessageResultsBean> call, Throwable t) {
                // Cancelled calls and stale generations leave the UI untouched.
                if (!call.isCanceled() && generation == loadGeneration) {
                    hideLoading();
                    mPullRefreshListView.onRefreshComplete();
                    // On failure the list is hidden only while no page has been shown.
                    if (messages.isEmpty()) {
                        listView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<MessageResultsBean> call, Response<MessageResultsBean> response) {
                if (generation != loadGeneration) {
                    return;
                }
                hideLoading();
                // Success needs HTTP 200, status 0 and non-null results. Anything else shows the
                // no-data panel in place of the list while no page has been shown.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    // The server's page object replaces pageInfo and then gets the incremented
                    // number. For example, after the first page pageNumber goes from 1 to 2, and
                    // the next footer pull asks for page 2.
                    pageInfo = response.body().getPage();
                    pageNumber += 1;
                    pageInfo.setPageNumber(pageNumber);

                    messages.addAll(response.body().getResults());
                    listView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    adapter.setDataList(messages);
                    adapter.notifyDataSetChanged();
                    hasLoaded = true;
                } else if (messages.isEmpty()) {
                    listView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * 切换fragment时加载
     */
    @Override
    protected void onVisibleChanged(boolean onVisible) {
        Log.e("TAG", "MessageFragment-onFragmentVisibleChange---" + onVisible);
        if (onVisible) {
            StatusBarUtil.setTranslucentStatus(activity, true);
            StatusBarUtil.setStatusBarDarkTheme(activity, true);
            // Each time the fragment becomes visible, the list reloads from page 1.
            resetState();
        }
    }

    /**
     * 首次可见时回调
     */
    @Override
    protected void lazyLoad() {
        // Only logs here; loading is left to onVisibleChanged and the other reset paths.
        Log.e("TAG", "MessageFragment-onFragmentFirstVisible");
    }

    /**
     * 重制数据状态并重新加载
     */
    public void resetState() {
        // 重制数据状态
        loadGeneration++;
        // The generation is bumped first, so any load still in flight from before this reset is
        // ignored when it returns. The page state and the list are then cleared and the adapter is
        // notified before page 1 is requested.
        pageNumber = 1;
        pageInfo.setPageNumber(pageNumber);
        messages.clear();
        adapter.notifyDataSetChanged();
        loadMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is cached across view re-creations. On a later call it is detached from
        // its former parent, since a view can have only one parent, and the fields are bound again
        // without repeating initView.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_message, null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so that an exception here is only printed and does not stop
        // destruction.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(storesReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 广播接收器
     */
    public class StoresChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast carrying the action registered in initView reloads the list from page
            // 1.
            resetState();
        }
    }

    @OnClick(R.id.tvLoad)
    public void onViewClicked() {
        // Retrying shows the loading indicator and hides the no-data panel. The list itself
        // becomes visible again only once a page arrives.
        showLoading();
        llNoData.setVisibility(View.GONE);
        resetState();
    }
}
