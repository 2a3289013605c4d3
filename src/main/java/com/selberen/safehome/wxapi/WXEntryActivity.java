package com.selberen.safehome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.selberen.safehome.app.SafeHomeApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调: WeChat answers the sign-in request of SetChannelActivity by starting this screen (the
 * SDK's fixed name, package.wxapi.WXEntryActivity). The answer goes on to SetChannelActivity as the
 * local broadcast com.selberen.safehome.WXLoginResultReceiver: the error code and the auth code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafeHomeApp.wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent("com.selberen.safehome.WXLoginResultReceiver");
        intent.putExtra("com.selberen.safehome.WXLoginResultReceiver", resp.errCode);
        intent.putExtra("code", ((SendAuth.Resp) resp).code);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
