/*
 * Hosts a web page in a JsBridge web view and exposes native services to the page's script through
 * named handlers. These cover closing the screen, toasts, the loading overlay, photo picking,
 * dialing, device location, session and store values, the launch data, and a re-login that
 * switches store. Quick answers go back through each handler's callback, while asynchronous
 * results are pushed to the page's own "setPhoto" and "setDeviceAddress" handlers. onCreate reads
 * the "url" and "data" extras, loads the page and registers the handlers, then builds the location
 * client, which only starts when the page asks for a location. onDestroy blanks and destroys the
 * web view and nulls the field, which the location listener checks before using it.
 */
package com.selberen.safehome.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import anet.channel.util.Utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selberen.safehome.R;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.ImageUpBean;
import com.selberen.safehome.bean.login.Jurisdiction;
import com.selberen.safehome.bean.login.LoginResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.db.Session;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.PermissionUtils;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.MapUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 使用JsBridge的WebView
 */
public class BridgeWebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the "url" intent extra in onCreate and loaded once in initWebView; it becomes
     * null if the extra is absent.
     */
    private String mUrl = "";
    /**
     * Raw "data" intent extra, returned unchanged to the page by the getData handler; null when
     * the intent lacks it.
     */
    private String mData = "";
    /**
     * Set in onCreate and set back to null in onDestroy, so callbacks that arrive later must check
     * it.
     */
    private BridgeWebView mWebView;

    //百度定位相关
    private LocationClient mLocationClient;
    /**
     * Kept in a field so the same listener instance stays registered with mLocationClient for the
     * life of the screen.
     */
    private MyLocationListener mMyLocationListener;

    //照片相关
    // 返回集合
    private List<ImageUpBean> imgs = new ArrayList<>();
    // 图片选择requestCode
    public static final int REQUEST_CODE_SELECT = 100;
    // 已经选中的图片
    private ArrayList<ImageItem> selImageList = new ArrayList<ImageItem>();

    /**
     * 图片选择张数
     */
    private int maxImgCount = 1;

    @Override
    public void onClick(View v) {
        // Only the back icon is given this listener in onCreate, so any other id falls through and
        // does nothing.
        int id = v.getId();
        if (id == R.id.ivBack){
            finish();
        }
    }

    /**
     * 图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1004 combined with REQUEST_CODE_SELECT is handled; any other result
        // leaves the page untouched.
        super.onActivityResult(requestCode, resultCode, data);
        // 选择相册
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The picker returns the chosen items as a serializable list under the
                // "extra_result_items" key.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The selection is replaced rather than appended, so each pick starts from an
                // empty list.
                selImageList.clear();
                selImageList.addAll(images);

                // Cleared so the page receives only the images from this pick, not earlier ones.
                imgs.clear();

                if (selImageList != null && selImageList.size() > 0) {
                    for (ImageItem item : selImageList) {
                        // Each picked file path becomes one compressed Base64 string; with
                        // maxImgCount at 1, this normally yields a single entry.
                        String str = BitmapUtils.compressImageToBase64(item.path);

                        ImageUpBean imageUpBean = new ImageUpBean();
                        imageUpBean.setImage(str);
                        imgs.add(imageUpBean);
                    }
                }

                // Pushes a JSON array with one element per picked image to the page's setPhoto
                // handler.
                mWebView.callHandler("setPhoto", new Gson().toJson(imgs), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        ImageUpBean uData = new ImageUpBean();
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_web_view);
        // isFull picks between a translucent status bar that the page draws under and a fitted
        // white bar.
        boolean isFull = getIntent().getBooleanExtra("isFull", false);

        if(isFull){
            //沉浸式状态栏
            StatusBarUtil.setTranslucentStatus(activity, true);
        }else{
            //沉浸式状态栏
            StatusBarUtil.setFitsSystemWindows(activity,true);
            StatusBarUtil.setStatusBarColor(activity,R.color.white);
        }
        // Dark status icons are used only when not full screen, so they stay readable on the white
        // bar.
        StatusBarUtil.setStatusBarDarkTheme(activity,!isFull);
        mUrl = getIntent().getStringExtra("url");
        mData = getIntent().getStringExtra("data");

        mWebView = (BridgeWebView) findViewById(R.id.webview);
        findViewById(R.id.ivBack).setOnClickListener(this);
        // ImagePicker is a single shared instance, so the limit is set here and again each time
        // getPhoto opens the picker.
        ImagePicker.getInstance().setSelectLimit(maxImgCount);
        initWebView();

        // The overlay stays up until page progress reaches 100, or until the page calls
        // hideloading.
        showLoading();

        // The client is built and configured here but not started; it starts only when the page
        // calls getDeviceAddress and location permission is granted.
        mLocationClient = new LocationClient(getApplicationContext());
        // 声明LocationClient类
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        // 注册监听函数
        InitLocation();
    }

    private void initWebView() {
        // LOAD_NO_CACHE makes each load fetch from the network instead of the web view cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        BridgeWebView.setWebContentsDebuggingEnabled(true);
        // 设置setWebChromeClient对象
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can report 100 more than once; hiding an overlay that is already hidden
                // is the only effect.
                if (newProgress == 100) {
                    hideLoading();
                }
            }
        });

        // 加载Html页面
        mWebView.loadUrl(mUrl);

        // 退出或者返回
        mWebView.registerHandler("back", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Closes the screen whatever data the page sends.
                finish();
            }
        });
        // 用JS有吐丝
        mWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The page's data string is shown as the toast text.
                showToast(data);
            }
        });
        // 显示加载层
        mWebView.registerHandler("showloading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The page's data string is passed to the overlay as its message.
                showLoading(data);
            }
        });
        // 隐藏加载层
        mWebView.registerHandler("hideloading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                hideLoading();
            }
        });

        // 获取图片
        mWebView.registerHandler("getPhoto", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The limit is reset because the shared picker instance may have been changed
                // since onCreate.
                ImagePicker.getInstance().setSelectLimit(maxImgCount);

                Intent intent = new Intent(BridgeWebViewActivity.this, ImageGridActivity.class);
                // The result arrives in onActivityResult, which answers through setPhoto; this
                // handler's callback is never called.
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

        // 打电话
        mWebView.registerHandler("call", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // A null or empty number stops here with a toast, so the dialer is never opened
                // without a number.
                if (TextUtils.isEmpty(data)) {
                    showToast("电话号为空！");
                    return;
                }

                PhoneUtil.callPhone(context, data);
            }
        });

        // 获取设备位置
        mWebView.registerHandler("getDeviceAddress", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Requests permission and then starts a single fix; the coordinates come back
                // through setDeviceAddress, not this callback.
                location();
            }
        });

        // 密钥
        mWebView.registerHandler("getLoginKey", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Answers with the saved session's Guid as the login key.
                callback.onCallBack(manager.getSession().getGuid());
            }
        });

        // 密钥
        mWebView.registerHandler("getStoreKey", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The store key is the BodyID of the current jurisdiction, not its own Guid.
                callback.onCallBack(manager.getJurisdictions().getBodyID());
            }
        });

        // 获取缓存
        mWebView.registerHandler("getCache", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Builds a flat string map of session and current-jurisdiction values and returns
                // it as one JSON object, such as {"LoginKey":"…","StoreKey":"…"}; HashMap leaves
                // key order unspecified.
                Map<String, String> lists = new HashMap<>();
                lists.put("LoginKey", manager.getSession().getGuid());
                lists.put("UserName", manager.getSession().getUserName());
                lists.put("UserIcon", manager.getSession().getImgUrl());
                lists.put("StoreKey", manager.getJurisdictions().getBodyID());
                lists.put("StoreName", manager.getJurisdictions().getBodyName());
                lists.put("StoreIcon", manager.getJurisdictions().getBodyIconUrl());
                lists.put("StoreAddress", manager.getJurisdictions().getBodyAddress());
                lists.put("JurisdictionsKey", manager.getJurisdictions().getGuid());
                lists.put("JurisdictionsName", manager.getJurisdictions().getName());
                lists.put("ClientID","YOUR_CLIENT_ID");
                lists.put("SystemCategoryID","4c010d53-1cf7-42fc-88af-64c69e36f8eb");
                callback.onCallBack(new Gson().toJson(lists));
            }
        });

        // 获取传入数据
        mWebView.registerHandler("getData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Returns the launch data exactly as received, which may be null.
                callback.onCallBack(mData);
            }
        });

        // 切换门店
        mWebView.registerHandler("updateStore", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Logs in again with stored credentials and then switches store; the page gets no
                // callback.
                login();
            }
        });
    }

    private void login() {
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000","Api/V3/Login/StoreUserLogin");
        // Credentials come from the "history" preferences; missing values default to empty strings
        // and are still sent.
        String userName = (String) SpUtil.get(context, "history", "UserName", "");
        String passWord = (String) SpUtil.get(context, "history", "PassWord", "");

        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey("00000000-0000-0000-0000-000000000000");
        // The version code is turned into a string by concatenating it with "".
        headerBean.setVersion("" + AppUtils.getVersionCode(context));
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("LoginName", userName);
        parameters.put("PassWord", passWord);
        parameters.put("Header", headerBean);

        // The call runs asynchronously, so the overlay and store state are updated only inside the
        // callbacks.
        Call<LoginResultsBean> mCall = server.getApiService().login(url, parameters);
        mRetrofitManager.enqueue(mCall, new Callback<LoginResultsBean>() {
            @Override
            public void onResponse(Call<LoginResultsBean> call, Response<LoginResultsBean> response) {
                // Success needs HTTP 200, status 0, a non-blank key and non-null DataInfo; any
                // other response only shows the server message when one exists.
                if (response.code() == 200 && response.body().getStatus() == 0
                        && !StringUtil2.isBlank(response.body().getResults().getKey())
                        && response.body().getResults().getDataInfo() != null) {
                    // A new Session is filled from DataInfo and saved, replacing the current
                    // session before the store is switched.
                    Session session = new Session();
                    session.setKey(response.body().getResults().getKey());
                    session.setGuid(response.body().getResults().getDataInfo().getGuid());
                    session.setLoginName(response.body().getResults().getDataInfo().getLoginName());
                    session.setUserName(response.body().getResults().getDataInfo().getUserName());
                    session.setPassWord(response.body().getResults().getDataInfo().getPassWord());

                    session.setIdCard(response.body().getResults().getDataInfo().getIdCard());
                    session.setBirthday(response.body().getResults().getDataInfo().getBirthday());

                    session.setImgUrl(response.body().getResults().getDataInfo().getImgUrl());

                    session.setGender(response.body().getResults().getDataInfo().getGender());

                    session.setMobile(response.body().getResults().getDataInfo().getMobile());

                    session.setLogOnCount(response.body().getResults().getDataInfo().getLogOnCount());

                    session.setWYID(response.body().getResults().getDataInfo().getWYID());
                    session.setNumber(response.body().getResults().getDataInfo().getNumber());

                    manager.saveSession(session);

                    // Stores the credentials again and sets the remembered-login flag, as the
                    // first login does.
                    SpUtil.put(context, "history", "UserName", "" + userName);
                    SpUtil.put(context, "history", "PassWord", "" + passWord);
                    // 标记曾经登录过
                    SpUtil.put(context, "history", "rememberLogin", true);
                    // 友盟统计
                    MobclickAgent.onProfileSignIn(userName);
                    // 崩溃统计
                    CrashReport.setUserId(userName);
                    // Adds the login name to crash reports as user data.
                    CrashReport.putUserData(context, "UserName", userName);

                    List<Jurisdictions> lists = new ArrayList<>();
                    List<Jurisdiction> list = response.body().getResults().getDataInfo().getJurisdictions();
                    // Each server Jurisdiction is copied into a Jurisdictions entry, and a null
                    // icon URL becomes "".
                    for (Jurisdiction item : list) {
                        Jurisdictions newItem = new Jurisdictions();
                        newItem.setGuid(item.getGuid());
                        newItem.setName(item.getName());
                        newItem.setCategoryID(item.getCategoryID());

                        lists.add(newItem);

                        newItem.setBodyID(item.getBodyID());
                        newItem.setBodyName(item.getBodyName());
                        newItem.setBodyIconUrl(item.getBodyIconUrl() != null ? item.getBodyIconUrl() : "");
                        newItem.setBodyAddress(item.getBodyAddress());
                    }

                    // Replaces the whole stored list, so stores no longer returned by the server
                    // disappear.
                    manager.replaceJurisdictions(lists);

                    // 如果数据列表不为空
                    if (manager.getAllJurisdictions() != null && manager.getAllJurisdictions().size() > 0) {
                        // StoreId为空，则直接赋值第一个Guid
                        if (manager.getJurisdictions().getBodyID().equals("")) {
                            // When no store is selected yet (empty BodyID), the first entry of the
                            // new list becomes current.
                            manager.saveJurisdictions(manager.getAllJurisdictions().get(0));
                        } else {
                            // A saved store survives only if some entry matches both BodyID and
                            // Guid. For example, a saved (A, g2) against the list [(A, g1), (B,
                            // g2)] has no match, so (A, g1) is saved.
                            boolean isNo = true;
                            // 循环数据列表，判断Guid是否在列表中存在
                            for (Jurisdictions item : manager.getAllJurisdictions()) {
                                if (item.getBodyID().equals(manager.getJurisdictions().getBodyID()) && item.getGuid().equals(manager.getJurisdictions().getGuid())) {
                                    manager.saveJurisdictions(item);
                                    isNo = false;
                                    break;
                                }
                            }
                            // Fallback when the saved store is no longer in the list.
                            if (isNo && manager.getAllJurisdictions().size() > 0) {
                                manager.saveJurisdictions(manager.getAllJurisdictions().get(0));
                            }
                        }

                    } else {
                        // An empty or null list clears the current jurisdiction.
                        manager.clearJurisdictions();
                    }

                    // 发送门店更新广播
                    Intent intent = new Intent();
                    // Receivers registered for this action refresh their store views;
                    // LocalBroadcastManager keeps the broadcast inside the app process.
                    intent.setAction("com.selberen.safehome.stores");
                    LocalBroadcastManager.getInstance(Utils.getAppContext()).sendBroadcast(intent);


                    // Runs after the broadcast, using whichever jurisdiction was just selected and
                    // the new session key.
                    switchStore(manager.getJurisdictions());
                } else if (response.body() != null && response.body().getResults() != null) {
                    showToast(response.body().getResults().getMessage());
                }
                // The overlay is hidden on every response, whether it succeeded or not.
                hideLoading();
            }

            @Override
            public void onFailure(Call<LoginResultsBean> call, Throwable t) {
                // A real failure closes the screen after showing the parsed error; a cancelled
                // call changes nothing.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                    finish();
                }
            }
        });
    }


    //================================================定位相关开始====================================================
    private void InitLocation() {
        LocationClientOption mOption = new LocationClientOption();
        // High-accuracy mode, with coordinates returned in the bd09ll type.
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        mOption.setCoorType("bd09ll");  // 设置返回值的坐标类型。
        // A span of 0 asks for a single fix for each start.
        mOption.setScanSpan(0);
        // The address is requested as well, but it is only logged.
        mOption.setIsNeedAddress(true);
        mLocationClient.setLocOption(mOption);
    }

    /**
     * Receives each fix, sends the coordinates to the page, and stops the client so the next
     * request starts fresh.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Hidden first, so the "定位中..." overlay closes on success and on failure alike.
            hideLoading();
            // 非空判断
            if (!MapUtils.isInvalidLocation(location)) {
                // 根据BDLocation 中的getLocType 方法来获取定位类型和定位状态码，从而来判断是否获取到定位信息
                Logger.d("latitude=" + location.getLatitude() + "|longitude=" + location.getLongitude() + "|address=" + location.getAddrStr());

                // Only longitude and latitude are sent, as a JSON object such as
                // {"lng":116.4,"lat":39.9}.
                Map<String,Object> lists = new HashMap<>();
                lists.put("lng",location.getLongitude());
                lists.put("lat",location.getLatitude());

                // After onDestroy the field is null and a late fix is dropped.
                if (mWebView != null) {
                    mWebView.callHandler("setDeviceAddress", new Gson().toJson(lists),new CallBackFunction(){

                        @Override
                        public void onCallBack(String data) {
                            LogUtils.a(data+"");
                        }
                    });
                }

            } else {
                // Only a server-side failure type gets a toast; other invalid results are logged.
                if (location != null && location.getLocType() == BDLocation.TypeServerError) {
                    Toast.makeText(context, "服务端定位失败，请您检查是否禁用获取位置信息权限，尝试重新请求定位。", Toast.LENGTH_LONG).show();
                }
                Logger.d("百度定位失败");
            }

            // Stopped after every result, so each getDeviceAddress call triggers exactly one start
            // and one stop.
            mLocationClient.stop();

        }
    }

    /**
     * 开始定位
     */
    private void startLocationClient() {
        // The overlay shows until the listener receives a result and hides it.
        showLoading("定位中...");
        mLocationClient.start();
    }

    //================================================定位相关结束====================================================

    /**
     * 切换门店
     */
    private void switchStore(Jurisdictions items) {
        // Uses the session key saved by the login that just finished.
        String url = server.buildServiceUrl(manager.getSession().getKey(),"Api/V3/Login/SwitchStore");

        HeaderBean headerBean = new HeaderBean();
        headerBean.setLoginKey("" + manager.getSession().getKey());
        headerBean.setVersion("" + AppUtils.getVersionCode(context));
        headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> parameters = new HashMap<>();
        // The store's BodyID goes out as "Guid" and the jurisdiction's own Guid as
        // "JurisdictionID".
        parameters.put("Guid", items.getBodyID());
        parameters.put("JurisdictionID", items.getGuid());
        parameters.put("Header", headerBean);

        Call<BaseBean> mCall = server.getApiService().performAction(url, parameters);
        mRetrofitManager.enqueue(mCall, new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Hidden on any response; the server message is shown only for HTTP 200.
                hideLoading();

                if (response.code() == 200) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Unlike a failed login, a failed switch keeps the screen open.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * 清楚缓存
     */
    public void clearWebViewCache(){
        // The sync manager is created before CookieManager is used, and all cookies are removed.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 定位
     */
    public void location(){

        // Location starts only after the permission is granted; if it is denied, getPermission is
        // called with a prompt.
        PermissionUtils.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean succeed) {
                        // 权限申请结果返回
                        if (succeed) {
                            startLocationClient();
                        } else {
                            getPermission("请授权APP获取位置信息权限！");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Loads a blank page before clearing cache and history, and detaches the view from its
            // parent before destroy.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearCache(true);
            mWebView.clearHistory();
            clearWebViewCache();
            ((ViewGroup)mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Nulled so the location listener and onKeyDown-free callbacks skip the destroyed
            // view.
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 监听是否有上一个页面
     * 解决按下返回键直接关闭webview
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history, and only falls through to the activity when the page
        // cannot go back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
