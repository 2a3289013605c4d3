/*
 * Runs the home screen: a time-of-day greeting, an auto-scrolling banner carousel loaded from the
 * server, and a Baidu map centred on the device's position. The first onCreateView calls
 * resetState, which starts a location fix. onLocationReceived then calls loadBraveUser, which
 * reports the officer status to MainActivity and, for a bound officer, draws that officer's fence
 * polygons; the fix is also uploaded to the GPS server. refreshMapPoints clears the map and
 * re-adds markers for each selected category. Each marker carries a bundle with the bean and a
 * type tag from 0 to 3, which the marker click listener reads back to build a text info window.
 * baiduMap is assigned only in initMap, so the map methods need resetState to have run.
 */
package com.selberen.safehome.fragment.main;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.selberen.safehome.R;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.activity.BridgeWebViewActivity;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.adapter.pager.TopAdapter;
import com.selberen.safehome.bean.home.BannerBean;
import com.selberen.safehome.bean.home.BannerResultsBean;
import com.selberen.safehome.bean.home.NeighborPointBean;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.bean.sjyy.WorkSpaceBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.fragment.BaseFragment;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.DateUtils;
import com.selberen.safehome.util.DensityUtil;
import com.selberen.safehome.util.LocationHelper;
import com.selberen.safehome.util.MapUtils;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.ZoomPageTransformer;
import com.selberen.safehome.view.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeNewFragment extends BaseFragment {

    /**
     * Handle from the last ButterKnife.bind in onCreateView; onDestroyView releases this one.
     */
    Unbinder unbinder;
    @BindView(R.id.indicator_banner)
    ViewPagerIndicator indicatorBanner;
    /**
     * A second binding handle, reassigned on each onCreateView just before unbinder is set.
     */
    Unbinder rootUnbinder;
    @BindView(R.id.map_home)
    TextureMapView mMapView;
    /**
     * Inflated only once and kept across view recreation, so the map and carousel are not rebuilt
     * when the fragment's view is recreated.
     */
    private View rootView;
    /**
     * Null until initMap runs; locate checks for null, but refreshMapPoints and the response
     * callbacks use it directly.
     */
    private BaiduMap baiduMap;
    /**
     * Created lazily and reused for every marker's info window; its text is replaced on each
     * click.
     */
    private TextView infoView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;

    private TopAdapter topAdapter;
    /**
     * Created empty in resetState and filled by loadBanners; the banner click handler reads it by
     * pager position modulo its size.
     */
    private List<BannerBean> bannerList;

    //上报定位数据
    private void uploadLocation(BDLocation location) {
        // Every request here sends the same header: session key, app version code and client
        // version.
        HeaderBean header = new HeaderBean();
        header.setLoginKey(DbManager.getInstance().getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Guid", DbManager.getInstance().getSession().getGuid());
        params.put("Header", header);

        params.put("Longitude", location.getLongitude());
        params.put("Latitude", location.getLatitude());
        params.put("CoordinateAddress", location.getAddrStr());
        params.put("CoordinateTime", location.getTime());
        // Sends the table name stored under the shared-preferences key "userTable", or an empty
        // string if none is stored.
        params.put("TableName", com.blankj.utilcode.util.SPUtils.getInstance().getString("userTable", ""));

        // Unlike the other requests, the URL comes from the GPS base URL in ServerConfig rather
        // than server.buildServiceUrl with the session key.
        String url = ServerConfig.getInstance().getGpsUrl() + "api/gps/SocielAddUserInfoTrajectory";
        Call<SJYYGetRoleBean> call = NetworkClient.getInstance().getApiService().getSjyyRole(url, params);
        mRetrofitManager.enqueue(call, new Callback<SJYYGetRoleBean>() {
            @Override
            public void onFailure(Call<SJYYGetRoleBean> call, Throwable t) {
                call.isCanceled();
            }

            @Override
            public void onResponse(Call<SJYYGetRoleBean> call, Response<SJYYGetRoleBean> response) {
                // A successful upload shows nothing; a toast appears only for a non-200 code or a
                // non-zero body status.
                if (response.code() != 200 || response.body().getStatus() != 0) {
                    com.blankj.utilcode.util.ToastUtils.showLong(response.body() != null ? response.body().getMsg() + "" : response.message());
                }
            }
        });
    }

    /**
     * Location callback registered in locate. An invalid fix still calls loadBraveUser, so officer
     * status and fences load without a position, but no upload is made.
     */
    private void onLocationReceived(BDLocation location) {
        if (MapUtils.isInvalidLocation(location)) {
            LogUtils.a("定位错误");
            loadBraveUser();
            return;
        }
        // LatLng takes latitude first, then longitude.
        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        MapUtils.showLocation(baiduMap, ll, true);
        // On a valid fix, the officer check is requested before the location is uploaded; both run
        // asynchronously.
        loadBraveUser();

        //进行定位数据上报
        uploadLocation(location);
    }

    //获取电子围栏
    private void loadWorkAreas(String UserInfoId) {
        // Called only from loadBraveUser, with the bound officer's PoliceID. Each entry in
        // WorkAreaOneself becomes one polygon overlay on the map.
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/Gov_SqjwApp/SqjwGetOneselfUserMapPoints");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);

        params.put("UserInfoId", UserInfoId);

        Call<WorkSpaceBean> call = server.getApiService().getWorkSpace(url, params);
        mRetrofitManager.enqueue(call, new Callback<WorkSpaceBean>() {
            @Override
            public void onFailure(Call<WorkSpaceBean> call, Throwable t) {
                // A cancelled call leaves the loading indicator and toasts untouched.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<WorkSpaceBean> call, Response<WorkSpaceBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0
                        && response.body().getResults() != null) {
                    // A null or empty area list shows a toast saying there is no fence
                    // information, and nothing is drawn.
                    if (response.body().getResults().getWorkAreaOneself() != null && response.body().getResults().getWorkAreaOneself().size() >= 1) {
                        for (WorkSpaceBean.ResultsBean.WorkAreaOneselfBean bean : response.body().getResults().getWorkAreaOneself()) {
                            // The try is per area, so a bad point skips only that area's polygon;
                            // the other areas are still drawn.
                            try {
                                List<LatLng> list = new ArrayList<>();
                                for (WorkSpaceBean.ResultsBean.WorkAreaOneselfBean.MapPointsBean map : bean.getMapPoints()) {
                                    // Coordinates arrive as strings; a non-numeric value makes
                                    // Double.parseDouble throw NumberFormatException, which the
                                    // catch below logs.
                                    list.add(new LatLng(Double.parseDouble(map.getLatitude()), Double.parseDouble(map.getLongitude())));
                                }
                                // The outline width is 5, with a separate stroke colour and a
                                // translucent fill.
                                PolygonOptions ooPolygon = new PolygonOptions().points(list).stroke(new Stroke(5, 0xAA0D0552)).fillColor(0x20FFFF00);
                                baiduMap.addOverlay(ooPolygon);
                            } catch (Exception e) {
                                LogUtils.a("错误" + e.getMessage());
                            }
                        }
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort("暂无电子围栏信息");
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }


    /**
     * Runs only on the first onCreateView, after binding, so the bound views are non-null.
     * bannerList must exist before the banner response appends to it, and initMap must precede
     * locate, which does nothing while baiduMap is null.
     */
    private void resetState() {
        bannerList = new ArrayList<>();

        loadBanners();
        showGreeting();
        //定位
        initMap();
        locate();
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        // Sets a position for the zoom controls and then hides them.
        mMapView.setZoomControlsPosition(new Point(50, 50));
        mMapView.showZoomControls(false);
    }

    private void showGreeting() {
        String username = manager.getSession().getUserName();
        // The hour is parsed from "HH", so it ranges from 0 to 23 and one branch always matches:
        // 10 gives morning, 12 gives noon, 17 gives afternoon and 23 gives evening.
        int crrentHour = Integer.parseInt(DateUtils.format(System.currentTimeMillis(), "HH"));
        if (crrentHour < 11) {
            tvName.setText("早上好，" + username);
        } else if (crrentHour < 13) {
            tvName.setText("中午好，" + username);
        } else if (crrentHour < 18) {
            tvName.setText("下午好，" + username);
        } else if (crrentHour < 24) {
            tvName.setText("晚上好，" + username);
        }
    }

    //定位
    private void locate() {
        // Clearing the map removes every overlay, including fence polygons and category markers; a
        // new LocationHelper is created on each call, with onLocationReceived as its callback.
        if (baiduMap != null) {
            baiduMap.clear();
            LocationHelper helper = new LocationHelper();
            helper.setCallback(HomeNewFragment.this::onLocationReceived);
            // 启动定位，获取到定位结果后会回调onLocationReceived
            helper.startLocation(context.getApplicationContext());
        }
    }

    /**
     * 加载广告条
     */
    private void loadBanners() {
        // Requests the banner list; unlike the other loaders, it never calls showLoading, but its
        // callbacks still call hideLoading.
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/Banner/GetList_Banner");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        // The fixed category IDs and Type 0 are sent exactly as given.
        params.put("SystemCategoryID", "4c010d53-1cf7-42fc-88af-64c69e36f8eb");
        params.put("ClientCategoryID", "023f20b0-491c-4ce7-a63d-5f9278056991");
        params.put("Type", 0);
        params.put("Header", header);
        Call<BannerResultsBean> call = server.getApiService().getBanners(url, params);

        mRetrofitManager.enqueue(call, new Callback<BannerResultsBean>() {
            @Override
            public void onFailure(Call<BannerResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<BannerResultsBean> call, Response<BannerResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0
                        && response.body().getResults() != null) {
                    // Results are appended to bannerList rather than replacing it; the list starts
                    // empty only because resetState creates it.
                    bannerList.addAll(response.body().getResults());

                    topAdapter = new TopAdapter(activity);
                    // Position is taken modulo the list size: with 3 banners, pager position 5
                    // selects index 2. A non-blank LinkUrl opens BridgeWebViewActivity with it as
                    // the "url" extra. Otherwise, a non-blank LinkApp is used as an activity class
                    // name inside this app's package. With neither set, the click is ignored.
                    topAdapter.setOnPageClickListener((view, pos) -> {
                        Intent intent;
                        if (!StringUtil2.
                                isBlank(bannerList.get(pos % bannerList.size()).
                                        getLinkUrl())) {
                            intent = new Intent(context,
                                    BridgeWebViewActivity.class);
                            intent.putExtra("url", bannerList.get(pos % bannerList.size()).
                                    getLinkUrl());
                        } else if (!StringUtil2.
                                isBlank(bannerList.get(pos % bannerList.size()).
                                        getLinkApp())) {
                            intent = new Intent();
                            intent.setComponent(new ComponentName
                                    (ClientVersionUtil.getPackageName(context),

                                            bannerList.get(pos % bannerList.size()).
                                                    getLinkApp()));
                        } else {
                            return;
                        }

                        startActivity(intent);
                    });
                    // Keeps two offscreen pages and disables child clipping, so neighbouring
                    // banners stay visible beside the current one, separated by the page margin
                    // and scaled by ZoomPageTransformer.
                    viewPager.setInterval(3000);
                    viewPager.setAdapter(topAdapter);
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setPageMargin((int) getResources().getDimension(R.dimen.dimen__20));
                    viewPager.setClipChildren(false);
                    viewPager.setPageTransformer(true, new ZoomPageTransformer());
                    // The indicator receives the real result count, not the adapter's page count.
                    indicatorBanner.setViewPager(viewPager, response.body().getResults().size());

                    // Auto-scroll is stopped while the adapter data is replaced, then restarted;
                    // the pager then moves to position 1.
                    viewPager.stopAutoScroll();
                    topAdapter.setData(bannerList);
                    topAdapter.notifyDataSetChanged();
                    viewPager.startAutoScroll();
                    viewPager.setCurrentItem(1);
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    /**
     * 判断当前用户是否为绑定警员
     */
    private void loadBraveUser() {
        // Only the HTTP code is checked here, not the body status. A brave user triggers
        // loadWorkAreas with the model's PoliceID and sets status 1 on the host; otherwise status
        // 2 is set. The casts require the fragment to be hosted by MainActivity.
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetBraveUser");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Guid", manager.getSession().getGuid());
        params.put("Header", header);

        Call<SJYYGetRoleBean> call = server.getApiService().getSjyyRole(url, params);


        mRetrofitManager.enqueue(call, new Callback<SJYYGetRoleBean>() {
            @Override
            public void onFailure(Call<SJYYGetRoleBean> call, Throwable t) {

                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<SJYYGetRoleBean> call, Response<SJYYGetRoleBean> response) {
                hideLoading();
                if (response.code() == 200) {
                    SJYYGetRoleBean bean = response.body();
                    if (bean.isIsBrave()) {
                        loadWorkAreas(bean.getModel().getPoliceID());//获取电子围栏
                        ((MainActivity) activity).setSjyyStatus(1);
                    } else {
                        ((MainActivity) activity).setSjyyStatus(2);
                        LogUtils.a("无绑定警员");
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() + "" : response.message());
                }
            }
        });
    }

    /**
     * Reapplies the layout params and style on every call: 5dp padding on the left, right and
     * bottom, none on top, text size 18 and centred white text over a background image.
     */
    private void initInfoView() {
        if (infoView == null) {
            infoView = new TextView(context);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        infoView.setLayoutParams(params);
        infoView.setPadding(DensityUtil.dp2px(context, 5), 0, DensityUtil.dp2px(context, 5),
                DensityUtil.dp2px(context, 5));
        infoView.setBackgroundResource(R.mipmap.bg_home_time);
        infoView.setTextSize(18);
        infoView.setGravity(Gravity.CENTER);
        infoView.setTextColor(getResources().getColor(R.color.white));

    }

    //获取警员轨迹
    private void loadPoliceTrajectory() {
        // Loads type-0 markers. The four marker loaders differ only in endpoint, API method and
        // type tag; each adds markers without clearing the map, so refreshMapPoints clears it
        // first.
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/Biz_UserInfo/GetPoliceTrajectory");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);

        Call<NeighborPointBean> call = server.getApiService().getNeighborPoints(url, params);
        mRetrofitManager.enqueue(call, new Callback<NeighborPointBean>() {
            @Override
            public void onFailure(Call<NeighborPointBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<NeighborPointBean> call, Response<NeighborPointBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0
                        && response.body().getResults() != null) {
                    for (NeighborPointBean.ResultsBean bean : response.body().getResults()) {
                        // The marker click listener in refreshMapPoints expects exactly these two
                        // keys, "bean" and "type", in each marker's extra info.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        bundle.putInt("type", 0);
                        MapUtils.addMarker(baiduMap,
                                new LatLng(Double.parseDouble(bean.getLatitude()),
                                        Double.parseDouble(bean.getLongitude())),
                                bundle, 0);
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    //获取勇士轨迹
    private void loadBraveTrajectory() {
        // Same flow as loadPoliceTrajectory, tagging markers with type 1.
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/Biz_UserInfo/GetBraveTrajectory");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);

        Call<NeighborPointBean> call = server.getApiService().getNeighborPointsNearby(url, params);
        mRetrofitManager.enqueue(call, new Callback<NeighborPointBean>() {
            @Override
            public void onFailure(Call<NeighborPointBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<NeighborPointBean> call, Response<NeighborPointBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0
                        && response.body().getResults() != null) {
                    for (NeighborPointBean.ResultsBean bean : response.body().getResults()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        bundle.putInt("type", 1);
                        MapUtils.addMarker(baiduMap,
                                new LatLng(Double.parseDouble(bean.getLatitude()),
                                        Double.parseDouble(bean.getLongitude())),
                                bundle, 1);
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    //获取入户轨迹
    private void loadUserPoints() {
        // Same flow, tagging markers with type 2.
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/Sys_UserGrid/GetUserPoints");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);

        Call<NeighborPointBean> call = server.getApiService().getNeighborPointsByArea(url, params);
        mRetrofitManager.enqueue(call, new Callback<NeighborPointBean>() {
            @Override
            public void onFailure(Call<NeighborPointBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<NeighborPointBean> call, Response<NeighborPointBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0
                        && response.body().getResults() != null) {
                    for (NeighborPointBean.ResultsBean bean : response.body().getResults()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        bundle.putInt("type", 2);
                        MapUtils.addMarker(baiduMap,
                                new LatLng(Double.parseDouble(bean.getLatitude()),
                                        Double.parseDouble(bean.getLongitude())),
                                bundle, 2);
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    //获取社区网格员轨迹
    private void loadEmployeeTrajectory() {
        // Same flow, tagging markers with type 3; only type 3 gets the combined label in the info
        // window.
        showLoading();
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/Biz_UserInfo/GetEmployeeTrajectory");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);

        Call<NeighborPointBean> call = server.getApiService().getNeighborPointsByDistance(url, params);
        mRetrofitManager.enqueue(call, new Callback<NeighborPointBean>() {
            @Override
            public void onFailure(Call<NeighborPointBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<NeighborPointBean> call, Response<NeighborPointBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0
                        && response.body().getResults() != null) {
                    for (NeighborPointBean.ResultsBean bean : response.body().getResults()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        bundle.putInt("type", 3);
                        MapUtils.addMarker(baiduMap,
                                new LatLng(Double.parseDouble(bean.getLatitude()),
                                        Double.parseDouble(bean.getLongitude())),
                                bundle, 3);
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        Log.e("TAG", "HomeFragment-onFragmentVisibleChange---" + visible);
        if (visible) {
            StatusBarUtil.setTranslucentStatus(activity, true);
            StatusBarUtil.setStatusBarDarkTheme(activity, false);
        }
    }

    /**
     * Public entry point; it needs baiduMap, so it must not run before resetState. The map is
     * cleared, a new fix is started, and one request is sent per selected category. Responses
     * arrive asynchronously, so markers appear in any order. The marker click listener is replaced
     * on each call.
     */
    public void refreshMapPoints(boolean selectPolice, boolean selectBraveUser,
                                 boolean selectInDoor, boolean selectNetPoint) {

        baiduMap.clear();
        locate();
        if (selectPolice) {
            loadPoliceTrajectory();
        }
        if (selectBraveUser) {
            loadBraveTrajectory();
        }
        if (selectInDoor) {
            loadUserPoints();
        }

        if (selectNetPoint) {
            loadEmployeeTrajectory();
        }

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                try {
                    Bundle bundle = marker.getExtraInfo();
                    // A marker without the expected bundle, or with a different bean type, throws;
                    // the catch logs it and returns false, leaving the click unconsumed.
                    NeighborPointBean.ResultsBean bean = (NeighborPointBean.ResultsBean) bundle.getSerializable("bean");
                    int type = bundle.getInt("type");


                    initInfoView();

                    // For type 3 the label is BodyName, then a dash, then UserName, with the dash
                    // only when UserName is non-empty: BodyName "A" and UserName "B" give "A-B".
                    if (type == 3) {
                        infoView.setText(bean.getBodyName() + (StringUtil.isEmpty(bean.getUserName()) ? "" : "-") + bean.getUserName());
                    } else {
                        infoView.setText(bean.getUserName());
                    }

                    // The view is rendered into a bitmap at the marker's coordinates, offset
                    // vertically by -30dp in pixels; clicking the window does nothing.
                    InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoView),
                            new LatLng(Double.parseDouble(bean.getLatitude()),
                                    Double.parseDouble(bean.getLongitude())),
                            DensityUtil.dp2px(context, -30.0F), new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                        }
                    });
                    // 显示InfoWindow

                    baiduMap.showInfoWindow(mInfoWindow);
                } catch (Exception e) {
                    LogUtils.a("" + e.getMessage());
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only logs; this fragment loads its data in onCreateView, not here.
        Log.e("TAG", "HomeFragment-onFragmentFirstVisible");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can have only one parent, so the kept rootView is detached from its old container
        // before being returned again. Rebinding restores the @BindView fields, and resetState is
        // skipped so the existing state is kept.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            rootUnbinder = ButterKnife.bind(this, rootView);
        } else {
            // Inflated without a parent; the container attaches it when the view is returned.
            rootView = inflater.inflate(R.layout.fragment_home_new_map, null);
            rootUnbinder = ButterKnife.bind(this, rootView);
            resetState();
        }

        // Binds the same root a second time; this is the handle that onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onDestroy() {
        // The map view is looked up again because unbinding in onDestroyView sets the bound fields
        // such as mMapView to null.
        super.onDestroy();
        if (rootView != null) {
            ((TextureMapView) rootView.findViewById(R.id.map_home)).onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the @BindView fields are null until onCreateView binds again.
        unbinder.unbind();

    }

    @Override
    public void onPause() {
        super.onPause();
        // TextureMapView needs its own lifecycle calls; onPause, onResume and onDestroy are
        // forwarded to it.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @OnClick({R.id.iv_home_refresh, R.id.tv_back_up, R.id.tv_neighbor, R.id.tv_home_report,
            R.id.tv_home_mission,R.id.rl_message})
    public void onViewClicked(View view) {
        // Refresh only calls locate, which clears all overlays, including category markers and
        // fences, before a new fix. The other buttons delegate to MainActivity: back-up, slide
        // panels 1 to 3, or page 2 for messages.
        switch (view.getId()) {
            case R.id.iv_home_refresh:
                locate();
                break;
            case R.id.tv_back_up:
                ((MainActivity) activity).gotoBackUp();
                break;
            case R.id.tv_neighbor:
                ((MainActivity) activity).openSlide(1);
                break;
            case R.id.tv_home_report:
                ((MainActivity) activity).openSlide(2);
                break;
            case R.id.tv_home_mission:
                ((MainActivity) activity).openSlide(3);
                break;
            case R.id.rl_message:
                ((MainActivity) activity).setCurrentPage(2);
                break;
            default:
                break;
        }
    }

}
