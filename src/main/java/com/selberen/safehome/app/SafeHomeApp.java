package com.selberen.safehome.app;

import android.app.Application;

import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.service.MyPushIntentService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import java.util.Map;

/**
 * 应用入口: starts the network client, the local database and the WeChat API.
 */
public class SafeHomeApp extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 微信API
     */
    public static IWXAPI wxApi;
    /**
     * 验证码倒计时的剩余时间, kept across screens
     */
    public static Map<String, Long> timestamps;

    @Override
    public void onCreate() {
        super.onCreate();
        NetworkClient.getInstance().init();
        DbManager.getInstance().init(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        PushAgent.getInstance(this).setPushIntentServiceClass(MyPushIntentService.class);
    }
}
