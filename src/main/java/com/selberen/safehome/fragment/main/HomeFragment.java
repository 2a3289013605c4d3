/*
 * Drives the home screen: it binds a cached layout, fills it from four Retrofit requests (contact
 * existence, police list, banners and staff counts) and sends taps to other activities or web
 * pages. lazyLoad calls resetState, which clears the shared banners and polices lists before
 * reloading them, because every successful reply appends to those lists. Header pull-to-refresh
 * and the jurisdiction-change receiver each reload only part of that data. hasContact is set only
 * by the contact check and decides what the help tile does, and llHelp is disabled whenever a
 * contact or help-status request starts. Most tiles need a non-empty BodyID from the current
 * jurisdiction and otherwise show a toast.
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
import android.widget.ImageView;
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
import com.selberen.safehome.activity.home.PoliceActivity;
import com.selberen.safehome.activity.home.contacts.ContactsActivity;
import com.selberen.safehome.activity.home.help.HelpActivity;
import com.selberen.safehome.activity.home.help.HelpNoUserActivity;
import com.selberen.safehome.activity.home.help.HelpSendActivity;
import com.selberen.safehome.activity.my.SwitchStoreActivity;
import com.selberen.safehome.activity.sjyy.BackToSYActivity;
import com.selberen.safehome.activity.work.receivables.ReceivablesActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.HomePoliceAdapter;
import com.selberen.safehome.adapter.pager.BasePagerAdapter;
import com.selberen.safehome.adapter.pager.TopAdapter;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.help.HelpStateResultsBean;
import com.selberen.safehome.bean.home.BannerBean;
import com.selberen.safehome.bean.home.BannerResultsBean;
import com.selberen.safehome.bean.home.ContacsResultsBean;
import com.selberen.safehome.bean.home.PoliceBean;
import com.selberen.safehome.bean.home.PoliceResultsBean;
import com.selberen.safehome.bean.home.SafeResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.fragment.BaseFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.ZoomPageTransformer;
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
 * Home tab. The root view is cached across view recreation. The fragment loads the contact state,
 * police list, banners and staff counts, and reloads the data tied to the current jurisdiction
 * when a "com.selberen.safehome.stores" local broadcast arrives.
 */
public class HomeFragment extends BaseFragment implements BaseListAdapter.OnItemClickListener, BasePagerAdapter.OnPageClickListener {

    /**
     * Built again on every successful banner reply, so the pager always gets a fresh adapter
     * holding the shared banners list.
     */
    private TopAdapter topAdapter;
    /**
     * Holds the latest popup from showPopupWindow; openVideoMonitor and openReceivables dismiss it
     * first, so they rely on being reached from that popup's rows.
     */
    private PopupWindow popupWindow;
    private HomePoliceAdapter policeAdapter;
    /**
     * Starts false and becomes true only when the contact check answers HTTP 200 with status 0 and
     * results equal to 1; every other outcome sets it back to false.
     */
    private boolean hasContact;
    /**
     * Not assigned anywhere in this class, so it keeps the int default of 0 when initView copies
     * it into pageBean.
     */
    private int pageNumber;
    /**
     * Created once in initView and sent unchanged as the "page" entry of every police request: 1
     * row, page 0, not the last page.
     */
    private PageBean pageBean;
    /**
     * Passed to topAdapter through setData; onPageClick reads it with a modulo index, so it must
     * be non-empty whenever the pager can be clicked.
     */
    private List<BannerBean> banners;
    /**
     * Police replies are appended here, so callers clear it before loadPolices when they want a
     * fresh list.
     */
    private List<PoliceBean> polices;

    /**
     * Replaced by each onCreateView call, because the cached rootView is bound again every time
     * the fragment view is recreated.
     */
    Unbinder unbinder;
    /**
     * Inflated only once; later onCreateView calls detach it from its old parent and return the
     * same instance, so initView runs only on the first inflation.
     */
    private View rootView;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.indicator_banner)
    ViewPagerIndicator indicatorBanner;
    @BindView(R.id.tvPolice)
    TextView tvPolice;
    @BindView(R.id.tvProperty)
    TextView tvProperty;
    @BindView(R.id.tvSanitation)
    TextView tvSanitation;
    @BindView(R.id.tvSafety)
    TextView tvSafety;
    @BindView(R.id.tvContacts)
    TextView tvContacts;
    @BindView(R.id.llReport)
    LinearLayout llReport;
    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;
    @BindView(R.id.llPolices)
    LinearLayout llPolices;
    @BindView(R.id.listView)
    NoScrollListView mListView;
    @BindView(R.id.llContacts)
    LinearLayout llContacts;
    @BindView(R.id.llSafes)
    LinearLayout llSafes;
    @BindView(R.id.llSafe)
    LinearLayout llSafe;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.ivSafe)
    ImageView ivSafe;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.llHelp)
    LinearLayout llHelp;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.llEncyclopedia)
    LinearLayout llEncyclopedia;
    @BindView(R.id.ivEncyclopedia)
    ImageView ivEncyclopedia;
    @BindView(R.id.prScrollView)
    PullToRefreshScrollView mPullRefreshScrollView;
    /**
     * Registered once in initView and unregistered in onDestroy, so it outlives individual view
     * recreations.
     */
    private StoresChangeReceiver storesReceiver;

    /**
     * Reapplies the translucent status bar with light content each time the tab becomes visible,
     * because other tabs may have changed the status bar style.
     */
    @Override
    protected void onVisibleChanged(boolean isVisible) {
        Log.e("TAG", "HomeFragment-onFragmentVisibleChange---" + isVisible);
        if (isVisible) {
            StatusBarUtil.setTranslucentStatus(activity, true);
            StatusBarUtil.setStatusBarDarkTheme(activity,false);
        }
    }

    /**
     * The loading view stays up until the first of the requests started by resetState answers,
     * since every callback calls hideLoading.
     */
    @Override
    protected void lazyLoad() {
        Log.e("TAG", "HomeFragment-onFragmentFirstVisible");
        showLoading();
        resetState();
    }

    /**
     * llHelp is disabled before the contact check so a tap on the help tile cannot act on a stale
     * hasContact. Both lists are cleared before their loads because the reply callbacks only
     * append.
     */
    public void resetState() {
        llHelp.setEnabled(false);
        checkContactExists();
        polices.clear();
        loadPolices();
        banners.clear();
        loadBanners();
        loadSafeStats();
    }

    /**
     * Request code 103 is used both for HelpNoUserActivity and for ContactsActivity; a result code
     * of 104 from either one means contacts may have changed, so the contact state is fetched
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == 104) {
            llHelp.setEnabled(false);
            checkContactExists();
        }
    }

    /**
     * Binding happens on both branches because ButterKnife must reattach the fields to the reused
     * view, while initView runs only on the first inflation so the receiver and lists are created
     * once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_home, null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    /**
     * The receiver is unregistered here rather than in onDestroyView because it was registered
     * once for the fragment's lifetime, not per view; any exception from unregistering is only
     * printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * The pager position is reduced with modulo to a banner index. For example, with 3 banners
     * position 7 gives index 1. A non-blank link URL wins and opens the web view. Otherwise a
     * non-blank link app is used as an activity class name inside this app's own package. If both
     * are blank, nothing happens.
     */
    @Override
    public void onPageClick(View view, int position) {
        Intent intent = null;
        if (!StringUtil2.isBlank(banners.get(position % banners.size()).getLinkUrl())) {
            intent = new Intent(context, BridgeWebViewActivity.class);
            intent.putExtra("url", banners.get(position % banners.size()).getLinkUrl());
        } else if (!StringUtil2.isBlank(banners.get(position % banners.size()).getLinkApp())) {
            intent = new Intent();
            intent.setComponent(new ComponentName(ClientVersionUtil.getPackageName(context), banners.get(position % banners.size()).getLinkApp()));
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * Each bound tile either opens another screen, shows the add popup, or first checks the
     * current jurisdiction; tiles that need a unit show a toast when BodyID is empty.
     */
    @OnClick({R.id.llReport, R.id.rlAdd, R.id.llStore, R.id.llSafes, R.id.llSafe, R.id.llVideo, R.id.llHelp, R.id.llContacts, R.id.llPolices, R.id.llEncyclopedia})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlAdd:
                showPopupWindow(rlAdd);
                break;
            case R.id.llStore:
                intent = new Intent(context, SwitchStoreActivity.class);
                startActivity(intent);
                break;
            // With a contact, the tile is disabled and the server is asked for the help state;
            // without one, the no-contact screen is opened for result 103 so onActivityResult can
            // recheck contacts.
            case R.id.llHelp:
                if (hasContact) {
                    llHelp.setEnabled(false);
                    checkHelpStatus();
                } else {
                    intent = new Intent(context, HelpNoUserActivity.class);
                    startActivityForResult(intent, 103);
                }

                break;
            // An empty BodyID means the current jurisdiction has no unit yet, so the web page is
            // not opened.
            case R.id.llSafes:
                if (!manager.getJurisdictions().getBodyID().equals("")) {
                    intent = new Intent(context, BridgeWebViewActivity.class);
                    intent.putExtra("url", "https://app.example/APP/Pages/SafeHome/JointDefense/Index.html");
                    startActivity(intent);
                } else {
                    showToast("请先创建单位");
                }
                break;
            case R.id.llReport:
                intent = new Intent(context, BackToSYActivity.class);
                startActivity(intent);
                break;
            case R.id.llSafe:
                if (!manager.getJurisdictions().getBodyID().equals("")) {
                    intent = new Intent(context, BridgeWebViewActivity.class);
                    intent.putExtra("url", "https://app.example/APP/Pages/SafeHome/SecurityMonitor/Index.html");
                    startActivity(intent);
                } else {
                    showToast("请先创建单位");
                }
                break;
            case R.id.llVideo:
                if (!manager.getJurisdictions().getBodyID().equals("")) {
                    intent = new Intent(context, BridgeWebViewActivity.class);
                    intent.putExtra("url", "https://app.example/APP/Pages/SafeHome/VideoMonitoring/VideoMonitoring.html");
                    startActivity(intent);
                } else {
                    showToast("请先创建单位");
                }
                break;
            // Started for result 103 so that returning with result code 104 refreshes the contact
            // label and hasContact.
            case R.id.llContacts:
                intent = new Intent(context, ContactsActivity.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.llPolices:
                intent = new Intent(context, PoliceActivity.class);
                startActivity(intent);
                break;
            case R.id.llEncyclopedia:
                intent = new Intent(context, BridgeWebViewActivity.class);
                intent.putExtra("url", "https://app.example/APP/Pages/SafeHome/ProductIntroduction/ProductIntroduction.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new focusable popup on each call and shows it directly under the anchor with no
     * offset; its two rows dismiss it before acting.
     */
    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_home, null);

        TextView tvReceivables = contentView.findViewById(R.id.tvReceivables);
        TextView tvEquipment = contentView.findViewById(R.id.tvEquipment);
        tvReceivables.setOnClickListener(v -> openReceivables(v));

        tvEquipment.setOnClickListener(v -> openVideoMonitor(v));

        // 设置好参数之后再show
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);

        // Returning false lets the PopupWindow process the touch itself, so tapping outside can
        // still dismiss it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("popup", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // Android's PopupWindow needs a background drawable on older platform versions to close on
        // outside touches; an empty BitmapDrawable meets that requirement without drawing
        // anything.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // 设置好参数之后再show
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * The popup is dismissed before the BodyID check, so it closes even when only the toast is
     * shown.
     */
    private void openVideoMonitor(View view) {
        popupWindow.dismiss();
        if (!manager.getJurisdictions().getBodyID().equals("")) {
            Intent intent;
            intent = new Intent(context, BridgeWebViewActivity.class);
            intent.putExtra("url", "https://app.example/APP/Pages/SafeHome/VideoMonitoring/AddMonitoring.html");
            startActivity(intent);
        } else {
            showToast("请先创建单位");
        }
    }

    /**
     * Same flow as openVideoMonitor: dismiss first, then open the receivables screen only when the
     * jurisdiction has a BodyID.
     */
    private void openReceivables(View view) {
        popupWindow.dismiss();
        if (!manager.getJurisdictions().getBodyID().equals("")) {
            startActivity(new Intent(context, ReceivablesActivity.class));
        } else {
            showToast("请先创建单位");

        }
    }

    /**
     * One-time setup, reached only from the first onCreateView: it builds the paging request,
     * registers the jurisdiction-change receiver, creates the shared lists and adapter, and
     * configures pull-to-refresh.
     */
    private void initView() {
        pageBean = new PageBean();
        pageBean.setRows(1);
        pageBean.setPageNumber(pageNumber);
        pageBean.setLastPage(false);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selberen.safehome.stores");
        storesReceiver = new StoresChangeReceiver();
        // The action string must match the one the store-switching code broadcasts through
        // LocalBroadcastManager, or StoresChangeReceiver never fires.
        LocalBroadcastManager.getInstance(context).registerReceiver(storesReceiver, intentFilter);

        banners = new ArrayList<>();
        polices = new ArrayList<>();

        policeAdapter = new HomePoliceAdapter(context, "home");
        policeAdapter.setItemClickListener(this);
        mListView.setAdapter(policeAdapter);

        // With no jurisdictions at all, a prompt text replaces the store name; otherwise the
        // current jurisdiction's body name is shown.
        if (manager.getAllJurisdictions().size() == 0) {
            tvStore.setText("请创建单位");
        } else {
            Jurisdictions jurisdictions = manager.getJurisdictions();
            tvStore.setText(jurisdictions.getBodyName());
        }
        // PULL_FROM_START enables only the header pull. A header refresh clears and reloads the
        // police list and reloads the staff counts, but not banners or the contact state; any
        // other refresh state simply ends the spinner.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("准备刷新");
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    polices.clear();
                    loadPolices();
                    loadSafeStats();
                } else if (refreshView.isFooterShown()) {
                    loadPolices();
                } else {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }
        });
        // The report tile is shown only when the current jurisdiction has a non-blank body name;
        // the receiver recomputes this after a switch.
        llReport.setVisibility(StringUtil2.isBlank(manager.getJurisdictions().getBodyName()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends only the common header. On HTTP 200 with status 0, a result status of 0 opens
     * HelpActivity, a status of 1 opens HelpSendActivity with type "error" and the returned guid,
     * and any other value opens nothing.
     */
    private void checkHelpStatus() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/GetEntity_SeekHelpStauts");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        Call<HelpStateResultsBean> call = server.getApiService().getHelpState(url, map);
        mRetrofitManager.enqueue(call, new Callback<HelpStateResultsBean>() {
            @Override
            public void onResponse(Call<HelpStateResultsBean> call, Response<HelpStateResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    if (response.body().getResults().getStatus() == 0) {
                        Intent intent = new Intent(context, HelpActivity.class);
                        startActivity(intent);
                    } else if (response.body().getResults().getStatus() == 1) {
                        Intent intent = new Intent(context, HelpSendActivity.class);
                        intent.putExtra("type", "error");
                        intent.putExtra("guid", response.body().getResults().getGuid());
                        startActivity(intent);
                    }
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
                // Re-enabled after every reply, opened screen or not, so the tile is usable again
                // once the request completes.
                llHelp.setEnabled(true);
            }

            @Override
            public void onFailure(Call<HelpStateResultsBean> call, Throwable t) {
                // When the call was cancelled the loading view and toast are skipped, but llHelp is
                // still enabled again.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
                llHelp.setEnabled(true);
            }
        });
    }


    /**
     * On success, the new banners are appended and the pager is set up again from scratch: a new
     * adapter, a 3000 ms auto-scroll interval, two offscreen pages, a page margin, a zoom
     * transformer and an indicator sized to this reply's banner count.
     */
    private void loadBanners() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Banner/GetList_Banner");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        // Fixed category IDs and a Type of 0 are sent as they stand with every banner request.
        map.put("SystemCategoryID", "4c010d53-1cf7-42fc-88af-64c69e36f8eb");
        map.put("ClientCategoryID", "023f20b0-491c-4ce7-a63d-5f9278056991");
        map.put("Type", 0);
        map.put("Header", header);
        Call<BannerResultsBean> call = server.getApiService().getBanners(url, map);
        mRetrofitManager.enqueue(call, new Callback<BannerResultsBean>() {
            @Override
            public void onResponse(Call<BannerResultsBean> call, Response<BannerResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    banners.addAll(response.body().getResults());
                    topAdapter = new TopAdapter(activity);
                    topAdapter.setOnPageClickListener(HomeFragment.this);
                    viewPager.setInterval(3000);
                    viewPager.setAdapter(topAdapter);
                    viewPager.setOffscreenPageLimit(2);
                    // The dimension resource is converted to whole pixels for the page margin.
                    // Turning clipping off lets pages draw outside the pager's own bounds while
                    // the zoom transformer scales them.
                    int padding = (int) getResources().getDimension(R.dimen.dimen__20);
                    viewPager.setPageMargin(padding);
                    viewPager.setClipChildren(false);
                    viewPager.setPageTransformer(true, new ZoomPageTransformer());
                    indicatorBanner.setViewPager(HomeFragment.this.viewPager, response.body().getResults().size());
                    // Auto-scroll is stopped around the data swap and started again afterwards, so
                    // the pager does not scroll while the adapter's contents change.
                    viewPager.stopAutoScroll();
                    topAdapter.setData(banners);
                    topAdapter.notifyDataSetChanged();
                    viewPager.startAutoScroll();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BannerResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * Sends pageBean and the current BodyID as CompanyID. A non-empty result list is appended to
     * polices and the section is shown; an error reply or an empty list hides the section.
     */
    private void loadPolices() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetList_Polices");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageBean);
        map.put("CompanyID", manager.getJurisdictions().getBodyID());
        map.put("Header", header);

        Call<PoliceResultsBean> call = server.getApiService().getPolice(url, map);
        mRetrofitManager.enqueue(call, new Callback<PoliceResultsBean>() {
            @Override
            public void onResponse(Call<PoliceResultsBean> call, Response<PoliceResultsBean> response) {
                hideLoading();
                // For example, after a header refresh clears polices, a reply with 2 officers
                // shows exactly those 2, while a reply with 0 hides the section entirely.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null && response.body().getResults().size() > 0) {
                    polices.addAll(response.body().getResults());
                    llPolices.setVisibility(View.VISIBLE);
                    policeAdapter.setDataList(polices);
                    policeAdapter.notifyDataSetChanged();
                } else {
                    llPolices.setVisibility(View.GONE);
                }
                // onRefreshComplete() is reached after both success and error replies; in onFailure it is skipped
                // when the call was cancelled.
                mPullRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void onFailure(Call<PoliceResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    llPolices.setVisibility(View.GONE);
                    showToast(parseError(t));
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Fetches the staff counts for the current BodyID and writes the police, property, sanitation
     * and security counts as text. A non-200 code or a nonzero status leaves the previous numbers
     * in place.
     */
    private void loadSafeStats() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetList_Person");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("CompanyID", manager.getJurisdictions().getBodyID());
        map.put("Header", header);
        Call<SafeResultsBean> call = server.getApiService().getSafeInfo(url, map);
        mRetrofitManager.enqueue(call, new Callback<SafeResultsBean>() {
            @Override
            public void onResponse(Call<SafeResultsBean> call, Response<SafeResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    tvPolice.setText(response.body().getResults().getPoliceCount() + "");
                    tvProperty.setText(response.body().getResults().getPropertyCount() + "");
                    tvSanitation.setText(response.body().getResults().getSanitationPersonCount() + "");
                    tvSafety.setText(response.body().getResults().getSecurityStaffCount() + "");
                }
            }

            @Override
            public void onFailure(Call<SafeResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * A result of 1 marks a contact as added; any other result or status shows the not-added label
     * and clears hasContact.
     */
    private void checkContactExists() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/GetIsExistenceContact");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        Call<ContacsResultsBean> call = server.getApiService().getContactList(url, map);
        mRetrofitManager.enqueue(call, new Callback<ContacsResultsBean>() {
            @Override
            public void onResponse(Call<ContacsResultsBean> call, Response<ContacsResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() == 1) {
                    tvContacts.setText("已添加");
                    hasContact = true;
                } else {
                    tvContacts.setText("未添加");
                    hasContact = false;
                }
                // Re-enabled on every reply, so the help tile becomes usable once hasContact has
                // been settled either way.
                llHelp.setEnabled(true);
            }

            @Override
            public void onFailure(Call<ContacsResultsBean> call, Throwable t) {
                // When the call was cancelled nothing here runs, and llHelp stays disabled.
                if (!call.isCanceled()) {
                    hideLoading();
                    tvContacts.setText("未添加");
                    hasContact = false;
                    llHelp.setEnabled(true);
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * Runs on jurisdiction-change broadcasts. It updates the store label and report tile and
     * reloads staff counts and police, but not banners or the contact state.
     */
    public class StoresChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A blank body name falls back to the same create-a-unit prompt that initView shows
            // when no jurisdictions exist.
            tvStore.setText(StringUtil2.isBlank(manager.getJurisdictions().getBodyName()) ? "请创建单位" : manager.getJurisdictions().getBodyName());

            loadSafeStats();
            polices.clear();
            loadPolices();
            llReport.setVisibility(StringUtil2.isBlank(manager.getJurisdictions().getBodyName()) ? View.GONE : View.VISIBLE);

        }
    }
}
