/*
 * Shows a paged list of coupons for the current shop, fetched with Status 3. A row click opens
 * CouponRemarksActivity with the coupon's audit content, a touch opens CouponEditActivity with the
 * whole coupon, and an item click deletes the coupon after confirmation. Paging runs through page,
 * pageBean and coupons: a header pull or resetState starts again at page 1, a footer pull appends
 * the next page, and each successful load advances the page. A successful delete reloads this
 * list, while an edit returning result 104 asks the hosting CouponActivity to reload.
 */
package com.selberen.safehome.fragment.work.coupon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.selberen.safehome.activity.work.coupon.CouponEditActivity;
import com.selberen.safehome.activity.work.coupon.CouponRemarksActivity;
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

public class UnReviewFragment extends BaseFragment implements BaseListAdapter.OnRowClickListener, BaseListAdapter.OnItemClickListener, BaseListAdapter.OnItemTouchListener {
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
     * Rows behind the adapter. Positions received from the row, item and touch callbacks index
     * into this list.
     */
    private List<CouponBean> coupons = new ArrayList<>();
    /**
     * Next page to request; for example, it is 3 once pages 1 and 2 have arrived.
     */
    private int page = 1;
    private PageBean pageBean = new PageBean();
    /**
     * Set to true after the first successful load; nothing here resets it.
     */
    public boolean loaded = false;

    /***
     * 删除卡券
     */
    private void deleteCoupon(String couponId) {
        // Sends the coupon id with the usual header of login key, version code and client version.
        // A successful delete reloads from page 1.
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
                // Cancelled calls are ignored: there is no toast and no call to hideLoading.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                // Success needs HTTP 200 and body status 0. The body's message, or the HTTP status
                // message when there is no body, is shown either way.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    showToast(response.body().getMsg());
                    resetState();
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    /**
     * Runs once, after ButterKnife has bound mPullRefreshListView. It sets 20 rows per page and
     * pulling from both ends: a header pull resets, and a footer pull fetches the stored next
     * page.
     */
    private void initView() {
        pageBean.setRows(20);
        pageBean.setPageNumber(page);
        pageBean.setLastPage(false);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    resetState();
                } else if (refreshView.isFooterShown()) {
                    loadCoupons();
                } else {
                    // Neither end is shown, so this only stops the indicator.
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        });

        listView = mPullRefreshListView.getRefreshableView();
        coupons = new ArrayList<>();
        // Uses the mode string "un", with row clicks, item clicks and touches all reported back to
        // this fragment.
        adapter = new CouponAdapter(context, "un");
        adapter.setRowClickListener(this);
        adapter.setItemClickListener(this);
        adapter.setTouchListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * Same flow as the other list request, but with Status 3. On success page moves on and rows
     * are appended. On error the retry panel appears only when no rows are listed.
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
        map.put("Status", 3);
        map.put("Header", header);

        Call<CouponResultsBean> call = server.getApiService().getCoupons(url, map);
        mRetrofitManager.enqueue(call, new Callback<CouponResultsBean>() {
            @Override
            public void onFailure(Call<CouponResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    mPullRefreshListView.onRefreshComplete();
                    // On a non-cancelled failure the retry panel takes the list's place while no
                    // page has loaded; rows already shown stay.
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
                    // After page 1 loads, page becomes 2, which the next footer pull sends. An
                    // empty result list also advances the page.
                    page++;
                    pageBean.setPageNumber(page);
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
                // Ends the pull indicator for both successful and error responses.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        Log.e("TAG", "MessageFragment-onFragmentVisibleChange---" + isVisible);
    }

    /**
     * Opens the editor for the touched coupon with request code 103, passing the whole CouponBean
     * as the bean extra. The result comes back through onActivityResult.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event, int position) {
        Intent intent = new Intent(context, CouponEditActivity.class);
        intent.putExtra("bean", coupons.get(position));
        startActivityForResult(intent, 103);
        return false;
    }

    /**
     * First-visibility hook. It shows loading and fetches page 1.
     */
    @Override
    protected void lazyLoad() {
        Log.e("TAG", "MessageFragment-onFragmentFirstVisible");
        showLoading();
        resetState();
    }

    /**
     * Order matters: page is reset before loadCoupons reads pageBean, and the in-place clear plus
     * notify empties the list on screen before page 1 arrives.
     */
    public void resetState() {
        page = 1;
        pageBean.setPageNumber(page);
        coupons.clear();
        adapter.notifyDataSetChanged();
        loadCoupons();
    }

    /**
     * Only result code 104 from the editor, started with request code 103, triggers a reload. That
     * reload goes through the host, so getActivity() must be a CouponActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == 104) {
            ((CouponActivity) getActivity()).rload();
        }
    }

    /**
     * A row click opens the remarks screen with the coupon's audit content in the str extra; no
     * result is expected back.
     */
    @Override
    public void onClick(View view, int position) {
        Intent intent = new Intent(context, CouponRemarksActivity.class);
        intent.putExtra("str", coupons.get(position).getAuditContent());
        startActivity(intent);
    }

    /**
     * Reuses the root view across view recreations. The view is first detached from any old
     * parent, because a view can have only one parent, and then rebound. Inflation and initView
     * happen only the first time.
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
     * Asks before deleting. The position picks the coupon's guid when confirm is pressed.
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
     * Retry from the no-data panel: hides the panel, shows loading and reloads from page 1.
     */
    @OnClick(R.id.tvLoad)
    public void onViewClicked() {
        showLoading();
        llNoData.setVisibility(View.GONE);
        resetState();
    }
}
