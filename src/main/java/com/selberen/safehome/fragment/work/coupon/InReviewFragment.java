/*
 * Shows one page at a time of the current shop's coupons, requested with status 1, and lets the
 * user delete a coupon after confirming. loadCoupons posts the shared pageBean, appends each
 * returned page to coupons and hands that list to the CouponAdapter. A pull-down, the retry text
 * and a successful delete go through resetState to start again at page 1, while a pull-up asks for
 * the next page. The callbacks share currentPage, pageBean and coupons, and initView must run
 * before any load because it creates the adapter and list view that the callbacks update.
 */
package com.selberen.safehome.fragment.work.coupon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.CouponAdapter;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.coupon.CouponBean;
import com.selberen.safehome.bean.work.coupon.CouponResultsBean;
import com.selberen.safehome.fragment.BaseFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the adapter's item click listener in initView, so tapping a row opens the delete
 * confirmation.
 */
public class InReviewFragment extends BaseFragment implements BaseListAdapter.OnItemClickListener {


    /**
     * Kept across view recreation so the adapter, list and paging state survive when the
     * fragment's view is rebuilt.
     */
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    private ListView listView;
    private CouponAdapter adapter;
    private List<CouponBean> coupons = new ArrayList<CouponBean>();
    /**
     * Number of the next page to request; starts at 1 and rises by one after each successful load.
     */
    private int currentPage = 1;
    /**
     * Sent as the Page entry of every list request, carrying the page number and a page size of
     * 20.
     */
    private PageBean pageBean = new PageBean();
    /**
     * Set to true after the first successful load; nothing here clears it.
     */
    public boolean loaded = false;

    @BindView(R.id.tvNOData)
    TextView tvNOData;
    @BindView(R.id.tvLoad)
    TextView tvLoad;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * 删除优惠券
     *
     */
    private void deleteCoupon(String couponId){
        // The loading overlay is hidden in both callbacks, except when a failure comes from a
        // cancelled call.
        showLoading("删除中...");
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Coupon/DeleteCoupons");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CouponId", couponId);
        // Same header fields as the list request: session key, app version code and client
        // version.
        map.put("Header",header);

        Call call = server.getApiService().performAction(url, map);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                // On a status-0 reply the whole list is reloaded from page 1, so the deleted
                // coupon drops out without being removed locally.
                if (response.code() == 200 && response.body().getStatus() == 0) {

                    showToast(response.body().getMsg());
                    resetState();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }

            }
        });
    }



    private void initView() {
        // Page size 20, starting at page 1; loadCoupons moves the page number forward after each
        // success.
        pageBean.setRows(20);
        pageBean.setPageNumber(currentPage);
        pageBean.setLastPage(false);

        // BOTH enables pull-down at the top and pull-up at the bottom, which the listener below
        // tells apart.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置拉动监听器
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {


            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 and pull-up appends the page held in currentPage;
                // any other case just closes the indicator so it does not keep spinning.
                if (refreshView.isHeaderShown()) {   //下拉刷新
                    // 清空列表显示重新刷新
                    resetState();
                } else if (refreshView.isFooterShown()) {
                    //加载更多
                    loadCoupons();
                } else {
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        });

        this.listView = mPullRefreshListView.getRefreshableView();
        // Replaces the list from the field initializer; the adapter receives this list through
        // setDataList after the first successful load.
        coupons = new ArrayList<CouponBean>();
        // The "in" argument is passed as given; ReviewedFragment builds the same adapter with
        // "ed".
        adapter = new CouponAdapter(context, "in");
        adapter.setItemClickListener(this);
        listView.setAdapter(adapter);

    }


    private void loadCoupons() {

        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Coupon/GetCouponsByStatus");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Page", pageBean);
        map.put("ShopID", manager.getJurisdictions().getBodyID());
        // Status 1 selects the coupons this fragment lists; ReviewedFragment sends 4 to the same
        // endpoint.
        map.put("Status", 1);
        map.put("Header", header);

        Call call = server.getApiService().getCoupons(url, map);
        mRetrofitManager.enqueue(call, new Callback<CouponResultsBean>() {
            @Override
            public void onFailure(Call<CouponResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    mPullRefreshListView.onRefreshComplete();
                    // Rows already loaded stay visible after a failure; the no-data panel with its
                    // retry text appears only when nothing has been loaded.
                    if (coupons.isEmpty()) {
                        listView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<CouponResultsBean> call, Response<CouponResultsBean> response) {
                hideLoading();
                // Only a 200 reply with status 0 and a non-null result list advances paging.
                // Example: after page 1 succeeds, currentPage is 2, so the next pull-up asks for
                // page 2; if that fails it stays 2 and a retry asks for page 2 again. An empty but
                // non-null list still advances the page and hides the no-data panel.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    currentPage++;
                    pageBean.setPageNumber(currentPage);
                    coupons.addAll(response.body().getResults());
                    listView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    adapter.setDataList(coupons);
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else if (coupons.isEmpty()) {
                    listView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // Runs on every response so the pull indicator stops whatever the outcome.
                mPullRefreshListView.onRefreshComplete();
            }
        });

    }


    @Override
    protected void onVisibleChanged(boolean isVisible) {
        // Only logs; loading is started by lazyLoad instead.
        Log.e("TAG", "MessageFragment-onFragmentVisibleChange---" + isVisible);
    }

    @Override
    protected void lazyLoad() {
        Log.e("TAG", "MessageFragment-onFragmentFirstVisible");
        showLoading();
        resetState();
    }

    /**
     * Shared by the first load, pull-down, the retry text and a successful delete. The adapter is
     * notified right after clearing so the old rows vanish before the reload returns.
     */
    public void resetState(){
        currentPage = 1;
        pageBean.setPageNumber(currentPage);
        coupons.clear();
        adapter.notifyDataSetChanged();

        loadCoupons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the saved view is detached from its old parent, because a view can have
        // only one parent and adding it to the new container would throw otherwise; only the
        // bindings are redone, so initView runs once per instance.
        if (rootView != null) {
            //rootView10已经被初始化过一次
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_coupon, null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position is used inside the positive button, so the coupon deleted is whichever sits
        // at that index of coupons when the user confirms.
        new AlertDialog.Builder(context).
                setTitle("是否确认删除").
                setMessage("确认删除吗？").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                deleteCoupon(coupons.get(position).getGuid());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    @OnClick(R.id.tvLoad)
    public void onViewClicked() {
        showLoading();
        llNoData.setVisibility(View.GONE);
        resetState();
    }
}
