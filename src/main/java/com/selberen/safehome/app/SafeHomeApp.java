package com.selberen.safehome.app;

import android.app.Application;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.service.MyPushIntentService;
import com.selberen.safehome.util.nim.AccountHelper;
import com.selberen.safehome.util.nim.LoginPrefs;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import java.util.Map;

/**
 * 应用入口: starts the network client, the local database, the WeChat API and NIM (with the NIM login kept on the
 * phone).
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
        NIMClient.init(this, loginInfo(), null);
    }

    /**
     * 云信自动登录: the NIM login that LoginPrefs kept, or null when there is none.
     */
    private LoginInfo loginInfo() {
        String account = LoginPrefs.getAccount();
        String token = LoginPrefs.getToken();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        }
        AccountHelper.setAccount(account);
        return new LoginInfo(account, token);
    }
}
