/*
 * Shows a paged list of coupons for the current shop, fetched with Status 2, and lets the user
 * delete a coupon or take it off the shelf, each after a confirmation dialog. onCreateView
 * inflates the layout once, and initView wires up the pull-to-refresh list. A header pull restarts
 * from page 1 through resetState, and a footer pull appends the next page through loadCoupons. The
 * fields page, pageBean and coupons are shared by these paths: a successful load advances page and
 * appends rows, and a reset clears both. A successful delete reloads this list, while taking a
 * coupon off the shelf asks the hosting CouponActivity to reload.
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
import com.selberen.safehome.activity.work.coupon.CouponActivity;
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

public class ReviewingFragment extends BaseFragment implements BaseListAdapter.OnChildClickListener, BaseListAdapter.OnItemClickListener {
    @BindView(R.id.tvNOData)
    TextView tvNOData;
    @BindView(R.id.tvLoad)
    TextView tvLoad;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    Unbinder unbinder;
    private View rootView;
    private ListView listView;
    private CouponAdapter adapter;
    /**
     * Rows shown by the adapter. After a successful load this is the same list handed to
     * setDataList, so positions from adapter callbacks index into it. initView replaces it with a
     * fresh list before any load.
     */
    private List<CouponBean> coupons = new ArrayList<>();
    /**
     * Number of the next page to request. It starts at 1 and grows by one after each successful
     * load, so after pages 1 and 2 arrive it is 3.
     */
    private int page = 1;
    /**
     * Paging object sent as the Page field of every list request. Its page number is kept equal to
     * page, and initView fixes it at 20 rows per page.
     */
    private PageBean pageBean = new PageBean();
    /**
     * Turns true after the first successful load and is never set back to false here.
     */
    public boolean loaded = false;

    /***
     * 删除卡券
     */
    private void deleteCoupon(String couponId) {
        // Uses the same request shape as the other calls here: a URL built from the session key, a
        // header carrying the login key, app version code and client version, plus the coupon id.
        // A successful delete restarts the list from page 1 through resetState.
        showLoading("删除中...");
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Coupon/DeleteCoupons");
        HeaderBean header = new HeaderBean();
        header.setLoginKey("" + manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("CouponId", couponId);
        map.put("Header", header);
        Call<BaseBean> call = server.getApiService().performAction(url, map);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A cancelled call is ignored completely: the loading dialog is not hidden and no
                // toast is shown.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                // Success needs HTTP 200 and body status 0. The body's message, or the HTTP status
                // message when there is no body, is shown as a toast in both branches.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    showToast(response.body().getMsg());
                    resetState();
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    // Takes the coupon off the shelf (status 4)
    private void offShelfCoupon(String couponId) {
        // Sends the coupon id with Status 4 to the status-edit endpoint, using the same header
        // fields as deleteCoupon.
        showLoading("下架中...");
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Coupon/EditStatus");
        HeaderBean header = new HeaderBean();
        header.setLoginKey("" + manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("CouponId", couponId);
        map.put("Status", 4);
        map.put("Header", header);
        Call<BaseBean> call = server.getApiService().performAction(url, map);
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
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    // On success the reload goes through the host activity rather than resetState,
                    // so getActivity() must be a CouponActivity or the cast throws
                    // ClassCastException.
                    showToast(response.body().getMsg());
                    ((CouponActivity) getActivity()).rload();
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    /**
     * Needs the ButterKnife-bound mPullRefreshListView, so it runs only after bind in
     * onCreateView, and only on the first inflation.
     */
    private void initView() {
        // Paging starts at the current page, which is 1 on first use, with 20 rows per page.
        pageBean.setRows(20);
        pageBean.setPageNumber(page);
        pageBean.setLastPage(false);

        // BOTH enables pulling from the top and from the bottom; the listener below tells the two
        // apart.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A header pull starts over from page 1. A footer pull fetches the page number
                // already stored in pageBean and appends it. Anything else just stops the refresh
                // indicator so it does not keep spinning.
                if (refreshView.isHeaderShown()) {
                    resetState();
                } else if (refreshView.isFooterShown()) {
                    loadCoupons();
                } else {
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        });

        listView = mPullRefreshListView.getRefreshableView();
        coupons = new ArrayList<>();
        // The adapter is created with the mode string "ing". It reports child clicks to
        // onChildClick and item clicks to onItemClick.
        adapter = new CouponAdapter(context, "ing");
        adapter.setChildClickListener(this);
        adapter.setItemClickListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * Requests one page using the current pageBean, the shop id from the user's jurisdictions and
     * Status 2. On success the next page number is stored, the page's rows are appended and the
     * list is shown. Otherwise the no-data panel appears only if nothing is listed yet. Every
     * outcome except a cancelled failure ends the pull-to-refresh indicator.
     */
    private void loadCoupons() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Coupon/GetCouponsByStatus");
        HeaderBean header = new HeaderBean();
        header.setLoginKey("" + manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Page", pageBean);
        map.put("ShopID", manager.getJurisdictions().getBodyID());
        map.put("Status", 2);
        map.put("Header", header);

        Call<CouponResultsBean> call = server.getApiService().getCoupons(url, map);
        mRetrofitManager.enqueue(call, new Callback<CouponResultsBean>() {
            @Override
            public void onFailure(Call<CouponResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    mPullRefreshListView.onRefreshComplete();
                    // On a non-cancelled failure the no-data panel with its tvLoad retry takes the
                    // list's place while no page has loaded; rows already shown stay.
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
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    // Page advances before the next request reads pageBean: after loading page 1,
                    // page becomes 2, so a footer pull asks for page 2. A success with an empty
                    // results list still advances.
                    page++;
                    pageBean.setPageNumber(page);
                    coupons.addAll(response.body().getResults());
                    listView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // Handing over the whole list again keeps the adapter pointing at coupons,
                    // which resetState clears in place.
                    adapter.setDataList(coupons);
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else if (coupons.isEmpty()) {
                    listView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // Runs for both success and error responses so the pull gesture finishes.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * A child click asks for confirmation before taking the coupon off the shelf. The coupon's
     * guid is read from coupons by position only when the confirm button is pressed. Cancel only
     * closes the dialog.
     */
    @Override
    public void onChildClick(View view, final int position) {
        new AlertDialog.Builder(context)
                .setTitle("是否确认下架")
                .setMessage("确认下架吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        offShelfCoupon(coupons.get(position).getGuid());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        Log.e("TAG", "MessageFragment-onFragmentVisibleChange---" + isVisible);
    }

    /**
     * First-visibility hook. It shows the loading dialog, which the load's callbacks hide, and
     * fetches page 1.
     */
    @Override
    protected void lazyLoad() {
        Log.e("TAG", "MessageFragment-onFragmentFirstVisible");
        showLoading();
        resetState();
    }

    /**
     * Resets page and pageBean before the request is built, so the request asks for page 1. It
     * then clears coupons in place and notifies the adapter so old rows vanish before page 1
     * arrives, and finally loads. Called by the header pull, lazy loading, retry and a successful
     * delete.
     */
    public void resetState() {
        page = 1;
        pageBean.setPageNumber(page);
        coupons.clear();
        adapter.notifyDataSetChanged();
        loadCoupons();
    }

    /**
     * Keeps one root view for the fragment's lifetime. On later calls the old view is detached
     * from its previous parent, because a view that has a parent cannot be added again, and is
     * then rebound. initView runs only on first inflation, so the listeners, adapter and paging
     * are set up once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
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

    /**
     * An item click asks for confirmation before deleting the coupon at that position. Its guid is
     * read when the confirm button is pressed.
     */
    @Override
    public void onItemClick(View view, final int position) {
        new AlertDialog.Builder(context)
                .setTitle("是否确认删除")
                .setMessage("确认删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteCoupon(coupons.get(position).getGuid());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Retry from the no-data panel: hides the panel, shows loading and reloads from page 1. The
     * list becomes visible again only if that load succeeds.
     */
    @OnClick(R.id.tvLoad)
    public void onViewClicked() {
        showLoading();
        llNoData.setVisibility(View.GONE);
        resetState();
    }
}
