/*
 * Shows a work dashboard: the current store or unit name, a banner carousel, a list of police
 * contacts, safety head-counts, today's store figures, a contact status, and a grid of entries
 * that open other screens. Several network loaders each build the same session header, send a
 * Retrofit request through mRetrofitManager, and update bound views in their callbacks. resetState
 * runs all the loaders on first visibility; a pull-down refresh reruns only the police and
 * statistics loaders. The help entry is disabled while the contact check or help lookup is
 * running, and hasContacts decides what tapping it does. A local broadcast refreshes the store
 * name after the store is switched elsewhere.
 */
package com.selberen.safehome.fragment.main;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BridgeWebViewActivity;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.activity.home.PoliceActivity;
import com.selberen.safehome.activity.home.contacts.ContactsActivity;
import com.selberen.safehome.activity.home.help.HelpActivity;
import com.selberen.safehome.activity.home.help.HelpNoUserActivity;
import com.selberen.safehome.activity.home.help.HelpSendActivity;
import com.selberen.safehome.activity.home.report.PestReportActivity;
import com.selberen.safehome.activity.home.report.ReportListActivity;
import com.selberen.safehome.activity.my.SwitchStoreActivity;
import com.selberen.safehome.activity.sjyy.BackToSYActivity;
import com.selberen.safehome.activity.task.MineTaskActivity;
import com.selberen.safehome.activity.task.TaskListActivity;
import com.selberen.safehome.activity.work.assets.AssetsActivity;
import com.selberen.safehome.activity.work.coupon.CouponActivity;
import com.selberen.safehome.activity.work.receivables.ReceivablesActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.HomePoliceAdapter;
import com.selberen.safehome.adapter.pager.BannerPagerAdapter;
import com.selberen.safehome.adapter.pager.BasePagerAdapter;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.help.HelpStateResultsBean;
import com.selberen.safehome.bean.home.BannerBean;
import com.selberen.safehome.bean.home.BannerResultsBean;
import com.selberen.safehome.bean.home.ContacsResultsBean;
import com.selberen.safehome.bean.home.PoliceBean;
import com.selberen.safehome.bean.home.PoliceResultsBean;
import com.selberen.safehome.bean.home.SafeResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.StaticResultsBean;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.fragment.BaseFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.view.AutoScrollViewPager;
import com.selberen.safehome.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the police list adapter (onItemClick) and the banner pager
 * adapter (onPageClick); both are registered in initViews.
 */
public class WorkFragment extends BaseFragment implements BaseListAdapter.OnItemClickListener, BasePagerAdapter.OnPageClickListener {

    Unbinder unbinder;
    /**
     * Written by loadContactStatus callbacks and read by the llHelp click. While it is false,
     * tapping help opens the no-contact page instead of querying help status, and it starts false
     * until the first check answers.
     */
    private boolean hasContacts = false;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvReal)
    TextView tvReal;
    @BindView(R.id.llStore)
    LinearLayout llStore;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;

    @BindView(R.id.indicator_banner)
    ViewPagerIndicator indicatorBanner;

    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;

    /**
     * Created once in initViews and kept across view recreation because rootView is reused.
     */
    private BannerPagerAdapter bannerAdapter;

    /**
     * Holds the banners from the latest load and is passed to the adapter by setData. onPageClick
     * indexes into it, so it must match what the pager shows.
     */
    private List<BannerBean> bannerList;

    @BindView(R.id.tvPolice)
    TextView tvPolice;
    @BindView(R.id.tvProperty)
    TextView tvProperty;
    @BindView(R.id.tvSanitation)
    TextView tvSanitation;
    @BindView(R.id.tvSafety)
    TextView tvSafety;

    @BindView(R.id.listView)
    NoScrollListView mListView;
    @BindView(R.id.prScrollView)
    PullToRefreshScrollView mPullRefreshScrollView;

    private HomePoliceAdapter policeAdapter;
    public boolean loaded = false;

    /**
     * The loader appends pages here with addAll. Callers clear it first when they want a fresh
     * list, as resetState and the header refresh do.
     */
    private List<PoliceBean> policeList = new ArrayList<>();

    private int pageNumber = 1;

    /**
     * Sent unchanged as the "page" parameter of every police request; initViews sets it to one row
     * on page 1 and not the last page.
     */
    private PageBean pageBean = new PageBean();

    @BindView(R.id.tvContacts)
    TextView tvContacts;

    Unbinder rootUnbinder;

    /**
     * Registered in initViews and unregistered in onDestroy, so it lives for the fragment and not
     * only its view; this matches the cached rootView.
     */
    private StoresChangeReceiver storesChangeReceiver;

    /**
     * Runs on every visibility change, not only the first, because other screens can change the
     * translucent status bar and dark icons that this page needs.
     */
    @Override
    protected void onVisibleChanged(boolean visible) {

        Log.e("TAG", "WorkFragment-onFragmentVisibleChange---" + visible);
        if (visible) {
            StatusBarUtil.setTranslucentStatus(activity, true);
            StatusBarUtil.setStatusBarDarkTheme(activity, true);
        }
    }

    /**
     * Runs when the fragment first becomes visible. The loading indicator shown here is hidden by
     * whichever request callback arrives first.
     */
    @Override
    protected void lazyLoad() {
        Log.e("TAG", "WorkFragment-onFragmentFirstVisible");
        showLoading();
        resetState();
    }

    /**
     * Disables help until loadContactStatus re-enables it, so a tap cannot act on an old
     * hasContacts value. Lists are cleared before their loaders because the callbacks append
     * rather than replace. All five requests run at once, and their callbacks can arrive in any
     * order.
     */
    public void resetState() {

        bannerList.clear();
        llHelp.setEnabled(false);
        loadContactStatus();
        // 执行具体加载
        policeList.clear();
        loadPolices();
        bannerList.clear();
        loadBanners();
        loadSafeStatistics();
        loadStoreStatic();
    }

    private View rootView;

    /**
     * Both ContactsActivity and HelpNoUserActivity are started with request code 103; when either
     * returns result 104, contacts may have changed, so the check is repeated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 联系人页或无联系人页返回104时重新查询是否维护联系人
        if (requestCode == 103 && resultCode == 104) {
            llHelp.setEnabled(false);
            loadContactStatus();
        }
    }


    /**
     * Keeps rootView for the fragment's whole life so the inflated layout and its data survive
     * view recreation. A view can have only one parent, so it is first detached from the old
     * container. initViews runs only on first inflation, so the receiver is registered once and
     * the lists are not reset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_work, null);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        }

        rootUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * The receiver is unregistered in onDestroy rather than onDestroyView, matching its
     * registration in initViews, which runs once per fragment. Any exception is only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(storesChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the "com.selberen.safehome.stores" local broadcast and shows the name of the
     * manager's current jurisdiction at the moment it arrives.
     */
    public class StoresChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A blank body name shows a prompt to create a store instead of an empty label.
            tvStore.setText(StringUtil2.isBlank(manager.getJurisdictions().getBodyName()) ? "请创建店铺" : manager.getJurisdictions().getBodyName());
        }

    }

    /**
     * One-time setup for the cached view: the broadcast receiver, banner pager, store label,
     * police paging, the list adapter and the pull-to-refresh behavior.
     */
    private void initViews() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selberen.safehome.stores");
        storesChangeReceiver = new StoresChangeReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(storesChangeReceiver, intentFilter);

        bannerList = new ArrayList<>();
        bannerAdapter = new BannerPagerAdapter(activity);
        bannerAdapter.setOnPageClickListener(this);

        // The banner pager advances every 3000 ms once startAutoScroll is called after banners
        // load.
        viewPager.setInterval(3000);
        viewPager.setAdapter(bannerAdapter);

        // 设置主页显示的企业
        if (manager.getAllJurisdictions().size() == 0) {
            tvStore.setText("请创建单位");
        } else {
            Jurisdictions jurisdictions = manager.getJurisdictions();
            tvStore.setText(jurisdictions.getBodyName());
        }
        pageBean.setRows(1);
        pageBean.setPageNumber(pageNumber);
        pageBean.setLastPage(false);
        policeList = new ArrayList<>();

        // The adapter gets this fragment as its item listener, so each row tap reaches
        // onItemClick.
        policeAdapter = new HomePoliceAdapter(context, "home");
        policeAdapter.setItemClickListener(this);
        mListView.setAdapter(policeAdapter);

        /**
         * 设置模式
         */
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        /**
         * 定义刷新和上拉时候的本文提示
         */
        mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        // These two labels are shown while pulling and once the pull is far enough that releasing
        // starts the refresh.
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        /**
         * 监听操作
         */
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 判断状态
                if (refreshView.isHeaderShown()) {
                    // 执行具体加载
                    policeList.clear();
                    loadPolices();
                    loadSafeStatistics();
                }
                else if (refreshView.isFooterShown()) {
                    loadPolices();
                }
                // 都不是，刷新结束
                else {
                    // When neither header nor footer is shown, the spinner is stopped here,
                    // because no loader will stop it.
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }
        });
    }


    // 广告加载
    private void loadBanners() {

        // Every loader follows this pattern: the URL is built with the session key, and a
        // HeaderBean carries the login key, app version code and client version under the "Header"
        // parameter.
        String requestUrl = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Banner/GetList_Banner");

        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        // Fixed category identifiers that the banner service expects, sent as they stand.
        params.put("SystemCategoryID", "4c010d53-1cf7-42fc-88af-64c69e36f8eb");
        params.put("ClientCategoryID", "safehome");
        params.put("Type", 1);
        params.put("Header", header);

        Call<BannerResultsBean> call = server.getApiService().getBanners(requestUrl, params);
        mRetrofitManager.enqueue(call, new Callback<BannerResultsBean>() {

            @Override
            public void onFailure(Call<BannerResultsBean> call, Throwable throwable) {
                // 主动取消请求，不显示加载失败提示
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(throwable));
                }
            }

            @Override
            public void onResponse(Call<BannerResultsBean> call, Response<BannerResultsBean> response) {
                hideLoading();
                // Success needs HTTP 200, status 0 and a non-null result. Banners are appended to
                // bannerList, which resetState cleared. The indicator is sized from this
                // response's count.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    bannerList.addAll(response.body().getResults());
                    indicatorBanner.setViewPager(viewPager, response.body().getResults().size());
                    // Auto-scroll is stopped while the adapter data is swapped and restarted
                    // afterwards, so the pager does not advance while the data is being replaced.
                    viewPager.stopAutoScroll();
                    bannerAdapter.setData(bannerList);
                    bannerAdapter.notifyDataSetChanged();
                    viewPager.startAutoScroll();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }
        });
    }

    // 一键求助状态查询
    private void loadHelpStatus() {

        // Called only from the llHelp click when contacts exist. The entry is disabled before the
        // call and re-enabled in both callbacks, so repeated taps cannot start parallel lookups.
        String requestUrl = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/GetEntity_SeekHelpStauts");

        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);

        Call<HelpStateResultsBean> call = server.getApiService().getHelpState(requestUrl, params);
        mRetrofitManager.enqueue(call, new Callback<HelpStateResultsBean>() {

            @Override
            public void onFailure(Call<HelpStateResultsBean> call, Throwable throwable) {
                // 主动取消请求，不显示加载失败提示
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(throwable));
                }
                // Re-enabled even for a cancelled call, unlike the toast above, so the entry never
                // stays disabled after a failure.
                llHelp.setEnabled(true);
            }

            @Override
            public void onResponse(Call<HelpStateResultsBean> call, Response<HelpStateResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    Intent intent;
                    // Status 0 opens HelpActivity to start a request; status 1 opens
                    // HelpSendActivity for the existing request, passing type "error" and its
                    // guid. Any other status opens nothing.
                    if (response.body().getResults().getStatus() == 0) {
                        intent = new Intent(context, HelpActivity.class);
                        startActivity(intent);
                    } else if (response.body().getResults().getStatus() == 1) {
                        intent = new Intent(context, HelpSendActivity.class);
                        intent.putExtra("type", "error");
                        intent.putExtra("guid", response.body().getResults().getGuid());
                        startActivity(intent);
                    }

                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
                llHelp.setEnabled(true);
            }
        });
    }

    /**
     * Requests police contacts for the current jurisdiction's body ID using the shared pageBean.
     * Every non-cancelled outcome ends the pull-to-refresh.
     */
    private void loadPolices() {
        String requestUrl = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetList_Polices");

        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("page", pageBean);
        params.put("CompanyID", manager.getJurisdictions().getBodyID());
        params.put("Header", header);

        Call<PoliceResultsBean> call = server.getApiService().getPolice(requestUrl, params);
        mRetrofitManager.enqueue(call, new Callback<PoliceResultsBean>() {
            @Override
            public void onFailure(Call<PoliceResultsBean> call, Throwable throwable) {
                // For a cancelled call nothing is changed, including the refresh spinner and the
                // section's visibility.
                if (!call.isCanceled()) {
                    hideLoading();
                    llPolices.setVisibility(View.GONE);
                    showToast(parseError(throwable));
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }

            @Override
            public void onResponse(Call<PoliceResultsBean> call, Response<PoliceResultsBean> response) {
                hideLoading();
                // Needs a non-empty result to show the section. An empty page hides it but keeps
                // any rows already in policeList; after a header refresh, which clears the list
                // first, an empty reply leaves both the list and the section empty.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null && response.body().getResults().size() > 0) {
                    policeList.addAll(response.body().getResults());
                    llPolices.setVisibility(View.VISIBLE);
                    policeAdapter.setDataList(policeList);
                    policeAdapter.notifyDataSetChanged();
                } else {
                    llPolices.setVisibility(View.GONE);
                }
                // Called whatever the outcome so the pull header always returns to rest after a
                // refresh.
                mPullRefreshScrollView.onRefreshComplete();
            }
        });
    }

    /**
     * Fills the four safety counters for the current jurisdiction. Success is judged on HTTP 200
     * and status 0 only; other replies leave the old numbers shown.
     */
    private void loadSafeStatistics() {
        String requestUrl = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetList_Person");

        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("CompanyID", manager.getJurisdictions().getBodyID());
        params.put("Header", header);

        Call<SafeResultsBean> call = server.getApiService().getSafeInfo(requestUrl, params);
        mRetrofitManager.enqueue(call, new Callback<SafeResultsBean>() {

            @Override
            public void onFailure(Call<SafeResultsBean> call, Throwable throwable) {
                // 主动取消请求，不显示加载失败提示
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(throwable));
                }
            }

            @Override
            public void onResponse(Call<SafeResultsBean> call, Response<SafeResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    // Appending "" turns each count into a String, so setText treats it as text
                    // and not as a resource id.
                    tvPolice.setText(response.body().getResults().getPoliceCount() + "");
                    tvProperty.setText(response.body().getResults().getPropertyCount() + "");
                    tvSanitation.setText(response.body().getResults().getSanitationPersonCount() + "");
                    tvSafety.setText(response.body().getResults().getSecurityStaffCount() + "");
                }
            }
        });
    }

    // 实时数据：客单价、访客数、订单数
    private void loadStoreStatic() {
        String requestUrl = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Base_CompanyStore/TodayStoreStatic");

        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Guid", manager.getJurisdictions().getBodyID());
        params.put("Header", header);

        Call<StaticResultsBean> call = server.getApiService().getStatistics(requestUrl, params);
        mRetrofitManager.enqueue(call, new Callback<StaticResultsBean>() {

            @Override
            public void onFailure(Call<StaticResultsBean> call, Throwable throwable) {
                // 主动取消请求，不显示加载失败提示
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(throwable));
                }
            }

            @Override
            public void onResponse(Call<StaticResultsBean> call, Response<StaticResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    tvUnitPrice.setText(StringUtil2.formatTwoDecimals(response.body().getResults().getPerCustomorPrice()));
                    tvVisitorNum.setText(response.body().getResults().getVistorCount() + "");
                    tvOrderNum.setText(response.body().getResults().getPaidOrderCount() + "");
                }
            }
        });
    }

    // 查询是否维护联系人
    private void loadContactStatus() {

        String requestUrl = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/GetIsExistenceContact");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);

        Call<ContacsResultsBean> call = server.getApiService().getContactList(requestUrl, params);
        mRetrofitManager.enqueue(call, new Callback<ContacsResultsBean>() {

            @Override
            public void onFailure(Call<ContacsResultsBean> call, Throwable throwable) {
                // 主动取消请求，不显示加载失败提示
                if (!call.isCanceled()) {
                    // The same not-added fallback as an error reply, applied only when the call
                    // was not cancelled; a cancelled call leaves llHelp disabled.
                    hideLoading();
                    tvContacts.setText("未添加");
                    hasContacts = false;
                    llHelp.setEnabled(true);
                    showToast(parseError(throwable));
                }
            }

            @Override
            public void onResponse(Call<ContacsResultsBean> call, Response<ContacsResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    if (response.body().getResults() == 1) { // 已添加
                        tvContacts.setText("已添加");
                        hasContacts = true;
                    } else {
                        tvContacts.setText("未添加");
                        hasContacts = false;
                    }
                } else {
                    tvContacts.setText("未添加");
                    hasContacts = false;
                }
                llHelp.setEnabled(true);
            }
        });
    }

    /**
     * Recreated on every showPopupMenu call; both menu handlers dismiss it before they navigate.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.llAssets)
    LinearLayout llAssets;
    @BindView(R.id.llPolices)
    LinearLayout llPolices;
    @BindView(R.id.llEncyclopedia)
    LinearLayout llEncyclopedia;
    @BindView(R.id.llEquipment)
    LinearLayout llEquipment;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvVisitorNum)
    TextView tvVisitorNum;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.llReceivables)
    LinearLayout llReceivables;
    @BindView(R.id.llSafe)
    LinearLayout llSafe;
    @BindView(R.id.llHelp)
    LinearLayout llHelp;
    @BindView(R.id.llSafes)
    LinearLayout llSafes;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;


    /**
     * Builds the drop-down under rlAdd from popup_home and wires its receivables and equipment
     * items to the handlers below. The window is focusable, so it takes input while it is open.
     */
    private void showPopupMenu(View anchorView) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_home, null);
        TextView tvReceivables = contentView.findViewById(R.id.tvReceivables);
        TextView tvEquipment = contentView.findViewById(R.id.tvEquipment);
        tvReceivables.setOnClickListener(view -> onReceivablesClick(view));
        tvEquipment.setOnClickListener(view -> onVideoMonitorClick(view));

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false means the interceptor only logs; each touch still reaches the popup's
        // own handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("popup", "onTouch : ");
                return false;
            }
        });
        // A background drawable is set because older platform versions dismiss a popup on an
        // outside touch only when it has one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // Shown directly below the anchor with no x or y offset.
        popupWindow.showAsDropDown(anchorView,0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 添加监控（弹出菜单）
     */
    private void onVideoMonitorClick(View view) {

        // Dismissed first so the popup is closed whether navigation happens or the prompt toast is
        // shown.
        popupWindow.dismiss();
        // Proceeds only when the current jurisdiction has a non-empty body ID; otherwise the user
        // is asked to create a unit first.
        if(!manager.getJurisdictions().getBodyID().equals("")){
            Intent intent = new Intent(context, BridgeWebViewActivity.class);
            intent.putExtra("url", "http://portal.example/APP/Pages/SafeHome/VideoMonitoring/AddMonitoring.html");
            startActivity(intent);
        }else {
            showToast("请先创建单位");
        }
        
    }

    /**
     * Every police row opens the same PoliceActivity; the position is not passed on.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(context, PoliceActivity.class);
        startActivity(intent);
    }

    /**
     * The clicked position is reduced modulo the banner count, so a position past the end maps
     * back into the list; with 3 banners, position 7 selects index 1. A web link takes priority
     * over an in-app link, and a banner with neither does nothing.
     */
    @Override
    public void onPageClick(View view, int position) {
        Intent intent;
        if (!StringUtil2.isBlank(bannerList.get(position % bannerList.size()).getLinkUrl())) {
            intent = new Intent(context, BridgeWebViewActivity.class);
            intent.putExtra("url", bannerList.get(position % bannerList.size()).getLinkUrl());
        } else if (!StringUtil2.isBlank(bannerList.get(position % bannerList.size()).getLinkApp())) {
            intent = new Intent();
            // The app link is used as a class name inside this app's own package, as returned by
            // ClientVersionUtil.getPackageName.
            intent.setComponent(new ComponentName(ClientVersionUtil.getPackageName(context), bannerList.get(position % bannerList.size()).getLinkApp()));
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * 应收/应付（弹出菜单）
     */
    private void onReceivablesClick(View view) {
        // Same order as the monitoring handler: dismiss the popup, then check the body ID before
        // opening ReceivablesActivity.
        popupWindow.dismiss();
        if(!manager.getJurisdictions().getBodyID().equals("")) {
            Intent intent = new Intent(context, ReceivablesActivity.class);
            startActivity(intent);
        }else {
            showToast("请先创建单位");
        }
    }

    /**
     * 各入口的点击跳转
     */
    @OnClick({R.id.llStore1, R.id.rlAdd, R.id.llStore, R.id.llCoupon, R.id.llAssets, R.id.llReceivables, R.id.llEquipment,
            R.id.ll_report_1, R.id.ll_report_2, R.id.ll_report_3, R.id.ll_report_my, R.id.llTaskList, R.id.llMineTask,
            R.id.llSafes, R.id.llHelp, R.id.llVideo, R.id.llSafe, R.id.llEncyclopedia, R.id.llContacts, R.id.llPolices,
            R.id.llReport, R.id.tv_back_up})
    public void onViewClicked(View view) {
        // Dispatches taps on the ids listed in @OnClick, which ButterKnife binds to this method.
        // Entries that depend on a unit (assets, coupons, receivables, safety, joint defense,
        // video) check for a non-empty body ID and otherwise show a prompt to create a unit first.
        Intent intent;
        switch (view.getId()) {

            // Opens the same product introduction page as llEncyclopedia.
            case R.id.llEquipment:
                intent = new Intent(context, BridgeWebViewActivity.class);
                intent.putExtra("url", "http://portal.example/APP/Pages/SafeHome/ProductIntroduction/ProductIntroduction.html");
                startActivity(intent);
                break;

            case R.id.llReport: //返回虚实合一
                intent = new Intent(context, BackToSYActivity.class);
                startActivity(intent);
                break;
            case R.id.llContacts: //添加联系人
                intent = new Intent(context, ContactsActivity.class);
                // Request code 103 sends the result back to onActivityResult, which repeats the
                // contact check on result 104.
                startActivityForResult(intent, 103);
                break;
            case R.id.llStore1: //店铺切换
                intent = new Intent(context, SwitchStoreActivity.class);
                startActivity(intent);
                break;
            // The three report entries share PestReportActivity and differ only in the typeID and
            // title extras they pass.
            case R.id.ll_report_1: //疫情上报
                intent = new Intent(context, PestReportActivity.class);
                intent.putExtra("typeID", "17f3563c-0a35-44a7-9faa-e833405438cc");
                intent.putExtra("title", "疫情上报");
                startActivity(intent);
                break;
            case R.id.ll_report_2: //黑恶势力举报
                intent = new Intent(context, PestReportActivity.class);
                intent.putExtra("typeID", "4a3a0535-f3c3-4d5b-b896-9f152b62cf97");
                intent.putExtra("title", "黑恶势力举报");
                startActivity(intent);
                break;
            case R.id.ll_report_3: //线索上报
                intent = new Intent(context, PestReportActivity.class);
                intent.putExtra("typeID", "48d602e0-f963-4ccb-add3-4b8f70810507");
                intent.putExtra("title", "线索上报");
                startActivity(intent);
                break;
            case R.id.ll_report_my: //我的上报
                intent = new Intent(context, ReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.llAssets:
                if(!manager.getJurisdictions().getBodyID().equals("")){
                    intent = new Intent(context, AssetsActivity.class);
                    startActivity(intent);
                }else {
                    showToast("请先创建单位");
                }
                break;
            case R.id.llCoupon: //优惠券
                if(!manager.getJurisdictions().getBodyID().equals("")) {
                    intent = new Intent(context, CouponActivity.class);
                    startActivity(intent);
                }else {
                    showToast("请先创建单位");
                }
                break;
            case R.id.llEncyclopedia:
                intent = new Intent(context, BridgeWebViewActivity.class);
                intent.putExtra("url", "http://portal.example/APP/Pages/SafeHome/ProductIntroduction/ProductIntroduction.html");
                startActivity(intent);
                break;
            // With contacts present, help is disabled and looked up, and the inner break skips the
            // no-contact page; without contacts the user is sent to add one, using the same 103
            // result path as llContacts.
            case R.id.llHelp: //一键求助，未维护联系人时先去添加
                if (hasContacts) {
                    llHelp.setEnabled(false);
                    loadHelpStatus();
                    break;
                }
                intent = new Intent(context, HelpNoUserActivity.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.llMineTask: //我的任务
                intent = new Intent(context, MineTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.llPolices:
                intent = new Intent(context, PoliceActivity.class);
                startActivity(intent);
                break;
            case R.id.llReceivables: //应收/应付
                if(!manager.getJurisdictions().getBodyID().equals("")) {
                    intent = new Intent(context, ReceivablesActivity.class);
                    startActivity(intent);
                }else {
                    showToast("请先创建单位");
                }
                break;
            case R.id.llSafe:
                if(!manager.getJurisdictions().getBodyID().equals("")) {
                    intent = new Intent(context, BridgeWebViewActivity.class);
                    intent.putExtra("url", "http://portal.example/APP/Pages/SafeHome/SecurityMonitor/Index.html");
                    startActivity(intent);
                }else {
                    showToast("请先创建单位");
                }
                break;
            case R.id.llSafes:
                if(!manager.getJurisdictions().getBodyID().equals("")) {
                    intent = new Intent(context, BridgeWebViewActivity.class);
                    intent.putExtra("url", "http://portal.example/APP/Pages/SafeHome/JointDefense/Index.html");
                    startActivity(intent);
                }else {
                    showToast("请先创建单位");
                }
                break;
            case R.id.llStore: //店铺管理
                intent = new Intent(context, BridgeWebViewActivity.class);
                intent.putExtra("url", "http://portal.example/APP/Pages/SafeHome/ShopManagement/Index.html");
                startActivity(intent);
                break;
            case R.id.llTaskList: //任务列表
                intent = new Intent(context, TaskListActivity.class);
                startActivity(intent);
                break;
            case R.id.llVideo: //视频监控
                if(!manager.getJurisdictions().getBodyID().equals("")) {
                    intent = new Intent(context, BridgeWebViewActivity.class);
                    intent.putExtra("url", "http://portal.example/APP/Pages/SafeHome/VideoMonitoring/VideoMonitoring.html");
                    startActivity(intent);
                }else {
                    showToast("请先创建单位");
                }
                break;
            // Shows the popup menu anchored under the add button.
            case R.id.rlAdd:
                showPopupMenu(rlAdd);
                break;
            // Requires the host activity to be MainActivity; any other host throws a
            // ClassCastException on this cast.
            case R.id.tv_back_up: //备案
                ((MainActivity) activity).gotoBackUp();
                break;
        }
    }
}
