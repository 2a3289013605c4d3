/*
 * Lets the user withdraw from the displayed balance to the default account of the selected payment
 * category. init sets mState to the "ESL_WX" dictionary GUID and calls loadData, which fetches the
 * balance and default account for that category; toggling llPayType switches mState and reloads.
 * Pressing tvSave validates the account and amount, then getOrder creates a withdrawal order and
 * its callback passes the returned GUID to orderCash, which carries out the withdrawal. On success
 * the screen reloads and sets result 104 for its caller, while judgeNumber keeps etPrice in an
 * amount-like shape during typing.
 */
package com.selberen.safehome.activity.work.assets;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.assets.DefaultAccountResultsBean;
import com.selberen.safehome.bean.work.assets.OrderResultsBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetsGetCashActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPayType)
    ImageView ivPayType;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.llAccount)
    LinearLayout llAccount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * mState is the selected payment category GUID, sent as PayCategoryID and PaymentWay; openID
     * is the default account value that loadData last received.
     */
    private String mState, openID;


    private void getOrder() {
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/ESL_Order/AddWithdraw");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoID", manager.getSession().getGuid());
        map.put("BodyID", manager.getJurisdictions().getBodyID());
        map.put("PaymentPrice", etPrice.getText().toString());
        // For the "ESL_WX" category the account sent is openID from loadData, not the text in
        // tvAccount; for any other category it is the displayed account login.
        map.put("Account", mState.equals(manager.getDictionaryGuid("ESL_WX")) ?
                openID : tvAccount.getText().toString());
        map.put("PaymentWay", mState);
        map.put("BodyType", 1);
        map.put("Header", header);

        Call<OrderResultsBean> call = server.getApiService().getOrders(url, map);
        mRetrofitManager.enqueue(call, new Callback<OrderResultsBean>() {
            @Override
            public void onFailure(Call<OrderResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<OrderResultsBean> call,
                    Response<OrderResultsBean> response) {
                // On success the loading indicator stays visible because orderCash continues the
                // flow and hides it in its own callback; only this failure branch hides it here.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    orderCash(response.body().getResults().getGuid());
                } else {
                    hideLoading();
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // mState must be set before loadData runs, since loadData sends it as PayCategoryID and
        // onViewClicked compares against it when toggling.
        mState = manager.getDictionaryGuid("ESL_WX");
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // Every edit goes through judgeNumber, including programmatic setText from tvAll
                // and the changes judgeNumber makes itself.
                judgeNumber(s, etPrice);
            }
        });
        showLoading();
        loadData();
    }

    /**
     * Removes the character just before the cursor when the text breaks the amount format: more
     * than five characters with no dot, a dot after the fifth character, or more than two digits
     * after the dot. For example "123456" with the cursor at 6 becomes "12345"; "1.234" has posDot
     * 1 and 5-1-1 = 3 fraction digits, so the last typed "4" is removed to give "1.23". A leading
     * dot is replaced by "0." with the cursor placed after it.
     */
    public  static void judgeNumber(Editable s, EditText editText) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        // position is read before any setText below, and a cursor at position 0 turns the trimming
        // off.
        int position = editText.getSelectionStart(); // 获取光标所在位置
        if (temp.startsWith(".")) { //如果开始位置就以小数点开始
            editText.setText("0."); //则设置内容我 0.
            editText.setSelection(2); //设置光标
        }
        // Only one character is removed per call; changing s inside afterTextChanged re-enters the
        // watcher, which checks the new text again.
        if (position > 0 && (posDot < 0 && temp.length() > 5 || posDot > 5 || posDot >= 0 && temp.length() - posDot - 1 > 2)) {
            s.delete(position - 1, position);
        }
    }

    private void loadData() {
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/ESL_Order/GetDefaultUserAccount");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> map = new HashMap<>();
        // The default account is looked up by payment category (mState), body ID, and the
        // "ESL_ZHZT_DP" dictionary GUID as body category.
        map.put("PayCategoryID", mState);
        map.put("BodyID", manager.getJurisdictions().getBodyID());
        map.put("BodyCategoryID", manager.getDictionaryGuid("ESL_ZHZT_DP"));
        map.put("Header", header);

        Call<DefaultAccountResultsBean> call = server.getApiService().getDefaultAccount(url, map);
        mRetrofitManager.enqueue(call, new Callback
                <DefaultAccountResultsBean>() {
            @Override
            public void onFailure(Call<DefaultAccountResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<DefaultAccountResultsBean> call,
                    Response<DefaultAccountResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    tvPrice.setText(StringUtil2.formatTwoDecimals(
                            response.body().getResults().getCurrentTotalPrice()));
                    // With no default account login the placeholder text is shown, and tvSave
                    // later matches this exact string to block a withdrawal without an account.
                    if (StringUtil2.isBlank(response.body().getResults().getDefaultAccountLogin())) {
                        tvAccount.setText("请添加账号");
                    } else {
                        // tvTitle is shown only when IsInstantCash equals 1, and its visibility
                        // changes only in this branch.
                        tvTitle.setVisibility(response.body().getResults().getIsInstantCash() == 1 ? View.VISIBLE : View.GONE);
                        tvAccount.setText(response.body().getResults().getDefaultAccountLogin());
                        openID = response.body().getResults().getDefaultAccount();
                    }
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }
        });
    }

    private void orderCash(String Guid) {
        String url = server.buildServiceUrl(manager.getSession().getKey(),
                "Api/V3/Payment/CashWithdrawals");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> map = new HashMap<>();
        map.put("GuID", Guid);
        map.put("Header", header);

        Call<OrderResultsBean> call = server.getApiService().getOrders(url, map);
        mRetrofitManager.enqueue(call, new Callback<OrderResultsBean>() {
            @Override
            public void onFailure(Call<OrderResultsBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }

            @Override
            public void onResponse(Call<OrderResultsBean> call,
                    Response<OrderResultsBean> response) {
                hideLoading();
                // Success needs HTTP 200, an outer status of 0 and an inner results status of 0;
                // the balance and account are then reloaded and the server's result message is
                // shown, and any other outcome shows a fixed failure toast.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults().getStatus() == 0) {
                    showLoading();
                    loadData();
                    // 104 is the result code AssetsActivity checks, together with request code
                    // 103, before it reloads its own balance.
                    setResult(104);
                    showToast(response.body().getResults().getMsg());
                } else {
                    showToast("提现失败！");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 103 is the request code used for SetAccountActivity, and on result 104 the default
        // account and balance are fetched again.
        if (requestCode == 103 && resultCode == 104) {
            showLoading();
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_get_cash);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.ivBack, R.id.llPayType, R.id.tvAll, R.id.tvSave, R.id.llAccount
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llPayType:
                // Toggles between the "ESL_WX" and "ESL_ZFB" categories and updates the icon and
                // label, then reloads because the default account depends on the category.
                if (mState.equals(manager.getDictionaryGuid("ESL_WX"))) {
                    mState = manager.getDictionaryGuid("ESL_ZFB");
                    ivPayType.setImageResource(R.mipmap.ic_assets_alipay);
                    tvPayType.setText("提现到支付宝");
                } else {
                    mState = manager.getDictionaryGuid("ESL_WX");
                    ivPayType.setImageResource(R.mipmap.ic_assets_wechat);
                    tvPayType.setText("提现到微信");
                }
                showLoading();
                loadData();
                break;
            case R.id.tvAll:
                // Copies the shown balance into the amount field and moves the cursor to its end;
                // the text watcher then runs judgeNumber on it.
                etPrice.setText(tvPrice.getText().toString());
                etPrice.setSelection(tvPrice.getText().toString().length());
                break;
            case R.id.tvSave:
                // Checks run in this order: an account must be set (the placeholder text is
                // absent), an amount must be entered, and the amount may not exceed the balance,
                // both parsed as doubles from the displayed text. So "150" against "100.00" is
                // refused, while "100" is accepted.
                if (tvAccount.getText().toString().equals("请添加账号")) {
                    showToast("请设置提现帐号！");
                } else {
                    if (TextUtils.isEmpty(etPrice.getText())) {
                        showToast("请输入提现金额");
                        etPrice.requestFocus();
                    } else {
                        if (Double.valueOf(etPrice.getText().toString())
                                > Double.valueOf(tvPrice.getText().toString())) {
                            showToast("提现金额不能大于余额！");
                        } else {
                            // This indicator is hidden later by getOrder's failure paths or by
                            // orderCash's callback.
                            showLoading();
                            getOrder();
                        }
                    }
                }
                break;
            case R.id.llAccount:
                startActivityForResult(new Intent(context, SetAccountActivity.class), 103);
                break;
        }
    }
}
