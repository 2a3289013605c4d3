/*
 * Lets the user pick a withdrawal channel and register an account for it with the backend. The
 * channel list comes from a string array shown in a bottom dialog, and the chosen entry sets both
 * the label and the category id that addAccount sends. For the WeChat channel, tapping the account
 * row starts WeChat authorization. The result arrives as a local broadcast and drives three WeChat
 * web calls in a chain (code to token, token check, user info), which fill openID and the
 * displayed nickname. The Next button checks that openID or a typed account is present, then posts
 * the form and finishes with result 104 on success.
 */
package com.selberen.safehome.activity.work.assets;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.SelectAdapter;
import com.selberen.safehome.app.SafeHomeApp;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.login.wechat.AccessTokenBean;
import com.selberen.safehome.bean.login.wechat.IsAccessTokenBean;
import com.selberen.safehome.bean.login.wechat.UserInfoBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe:渠道设置
 */
public class SetChannelActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.llChannel)
    LinearLayout llChannel;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.sbWarming)
    SwitchButton sbWarming;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.ivWeChatAuth)
    ImageView ivWeChatAuth;

    /**
     * Bottom dialog created anew on every channel-row tap; it is kept in a field so the item and
     * cancel listeners can dismiss it.
     */
    private Dialog myDialog;
    /**
     * Raw pay_type entries, each in the form "id,label", rebuilt in chooseType; a clicked item's
     * position indexes into this list.
     */
    private List<String> list;
    /**
     * Category id sent as PayCategoryID; init presets it for the default WeChat channel and
     * chooseType replaces it with the first comma field of the picked entry.
     */
    private String mTypeGuid;
    private String mPhone;
    private WxLoginResultReceiver receiver;
    /**
     * Set only by a token exchange that returns a body; tvNext requires it for the WeChat channel
     * and addAccount sends it as AccountID.
     */
    private String openID;
    /**
     * Used together with openID by the token check and the user-info call.
     */
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_channel);

        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the receiver stops getting authorization results
        // once the activity is destroyed.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        receiver = new WxLoginResultReceiver();
        IntentFilter filter = new IntentFilter();
        // The action string doubles as the key of the error-code extra read in onReceive.
        filter.addAction("com.selberen.safehome.WXLoginResultReceiver");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        // Starts on the WeChat channel, so the account shows as a text row filled from WeChat
        // rather than an editable field; chooseType repeats the same label test after each pick.
        tvPayType.setText("微信支付");
        mTypeGuid = "56e4037d-3057-43a8-a0ac-2bcdf4f1e61d";
        if (tvPayType.getText().toString().equals("微信支付")) {
            etAccount.setVisibility(View.GONE);
            tvAccount.setVisibility(View.VISIBLE);
        } else {
            etAccount.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBack, R.id.llChannel, R.id.tvNext, R.id.tvAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llChannel:
                chooseType();
                break;
            case R.id.tvAccount:
                //微信授权登录
                if (!SafeHomeApp.wxApi.isWXAppInstalled()) {
                    showToast("您手机尚未安装微信，请安装后再授权");
                    return;
                }
                // The loading indicator stays up until weixinResult or one of the WeChat call
                // callbacks hides it.
                showLoading("发起微信授权");
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope is what later lets getUserInfo read the nickname.
                req.scope = "snsapi_userinfo";
                req.state = "none";
                SafeHomeApp.wxApi.sendReq(req);
                break;
            case R.id.tvNext:
                // The field required depends on the label: WeChat needs openID from authorization,
                // every other channel needs a typed account.
                if (tvPayType.getText().toString().equals("微信支付")) {
                    if (StringUtil2.isBlank(openID)) {
                        showToast("请获取微信授权");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(etAccount.getText())) {
                        showToast("请输入提现帐号");
                        etAccount.requestFocus();
                        return;
                    }
                }
                showLoading();
                addAccount();
                break;
        }
    }

    //添加绑定资金渠道接口
    private void addAccount() {
        // The service URL is built from the session key, and the same key also goes into the
        // request header.
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/ESL_Order/AddUserAccount");
        /*Header*/
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + ""); /*登录KEY*/
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());/*App版本号*/

        /*Params*/
        Map<String, Object> params = new HashMap<>();
        params.put("PayCategoryID", mTypeGuid);
        params.put("UserInfoID", manager.getSession().getGuid());
        params.put("BodyID", manager.getJurisdictions().getBodyID());
        params.put("BodyCategoryID", manager.getDictionaryGuid("ESL_ZHZT_DP"));
        params.put("AccountID", openID);/*微信OpenID*/
        // For WeChat, etAccount is hidden, but getUserInfo writes the nickname into it, so this
        // carries the nickname; after a channel change it starts empty.
        params.put("AccountLogin", etAccount.getText().toString());
        // The switch sends 1 when on and 0 when off.
        params.put("IsInstantCash", sbWarming.isChecked() ? 1 : 0);/*是否即时提现*/
        params.put("Header", header);
        Call<BaseBean> call = server.getApiService().submitForm(url, params);
        mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoading();
                // Success needs both HTTP 200 and a body status of 0; the calling screen then
                // receives result code 104.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    setResult(104);
                    finish();
                } else {
                    // Otherwise shows the server's message, or the HTTP reason phrase when there
                    // is no body.
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A canceled call ends here with no toast.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    //选择提现方式
    private void chooseType() {
        // The dialog is anchored at the bottom, spans the full width, wraps its height and dims
        // the screen behind it by half.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        myDialog = new Dialog(context, R.style.select_dialog);
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_bootom_in_out);
        myDialog.getWindow().setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        ListView listView = view.findViewById(R.id.listView);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("选择提现");
        SelectAdapter adapter = new SelectAdapter(context);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each entry is split at commas; for example, "abc,Bank" sets the label to "Bank"
                // and mTypeGuid to "abc".
                String str = list.get(position);
                String[] words = str.split(",");
                tvPayType.setText(words[1]);
                mTypeGuid = words[0];
                if (tvPayType.getText().toString().equals("微信支付")) {
                    etAccount.setVisibility(View.GONE);
                    tvAccount.setVisibility(View.VISIBLE);
                } else {
                    etAccount.setVisibility(View.VISIBLE);
                    tvAccount.setVisibility(View.GONE);
                }
                // Picking a channel clears any typed account and hides the authorization mark.
                ivWeChatAuth.setVisibility(View.GONE);
                etAccount.setText("");
                myDialog.dismiss();
            }
        });

        // The list is filled after the click listener is attached but before show, so a click
        // always finds it populated.
        String[] payType = getResources().getStringArray(R.array.pay_type);
        list = new ArrayList<>();
        for (String temp : payType) {
            list.add(temp);
        }
        adapter.setDataList(list);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    class WxLoginResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The error code defaults to -9999 when the extra is absent, which weixinResult treats
            // like any other unknown code.
            int errCode = intent.getIntExtra("com.selberen.safehome.WXLoginResultReceiver", -9999);
            // One-time authorization code that getAccessToken exchanges for a token.
            String code = intent.getStringExtra("code");
            weixinResult(errCode, code);
        }
    }

    private void weixinResult(int errCode, String code) {
        // 0 means success and continues the chain; -4 and -2 only hide loading; any other code
        // does nothing.
        switch (errCode) {
            case -4: // 用户拒绝授权
            case -2: // 用户取消
                hideLoading();
                break;
            case 0:
                //获取Access_token
                getAccessToken(code);
                break;
            default:
                break;
        }
    }

    //通过code获取access_token
    private void getAccessToken(String code) {
        // Exchanges the code for access_token and openid through the OAuth endpoint on the
        // configured WeChat base URL.
        String url = ServerConfig.getInstance().getWeChatUrl() + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                + code + "&grant_type=authorization_code";
        Call<AccessTokenBean> call = server.getApiService().getAccessToken(url);
        mRetrofitManager.enqueue(call, new Callback<AccessTokenBean>() {
            @Override
            public void onResponse(Call<AccessTokenBean> call, Response<AccessTokenBean> response) {
                // Loading is hidden here even though the chain continues with the token check.
                hideLoading();
                if (response.body() == null) {
                    showToast(response.message());
                    return;
                }
                // Token and openID are stored before the check runs, so openID is already set
                // whether or not the later calls succeed.
                openID = response.body().getOpenid();
                accessToken = response.body().getAccess_token();
                isAccessTokenIsInvalid();
            }

            @Override
            public void onFailure(Call<AccessTokenBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    private void isAccessTokenIsInvalid() {
        // Asks WeChat whether the token is valid; only errcode 0 moves on to getUserInfo, and any
        // other answer ends the chain without a message.
        String url = ServerConfig.getInstance().getWeChatUrl() + "sns/auth?access_token=" + accessToken + "&openid=" + openID;
        Call<IsAccessTokenBean> call = server.getApiService().checkAccessToken(url);
        mRetrofitManager.enqueue(call, new Callback<IsAccessTokenBean>() {
            @Override
            public void onResponse(Call<IsAccessTokenBean> call, Response<IsAccessTokenBean> response) {
                hideLoading();
                if (response.body() != null && response.body().getErrcode() == 0) {
                    getUserInfo();
                }
            }

            @Override
            public void onFailure(Call<IsAccessTokenBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    private void getUserInfo() {
        // Requests the user profile with the same token and openID.
        String url = ServerConfig.getInstance().getWeChatUrl() + "sns/userinfo?access_token=" + accessToken + "&openid=" + openID;
        Call<UserInfoBean> call = server.getApiService().getUserInfo(url);
        mRetrofitManager.enqueue(call, new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                hideLoading();
                try {
                    // The nickname goes to both views: tvAccount for display, and etAccount so
                    // that addAccount sends it as AccountLogin; the check icon then marks
                    // authorization as done.
                    tvAccount.setText(response.body().getNickname());
                    etAccount.setText(response.body().getNickname());
                    ivWeChatAuth.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }
}
