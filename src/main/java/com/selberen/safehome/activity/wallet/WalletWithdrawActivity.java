/*
 * Shows the wallet balance and the linked card, and lets the user withdraw the whole balance.
 * onCreate starts two independent requests. QueryMoney fills the balance text and the balance
 * field. getBankCardNumber fills the card fields, and it closes the screen if no card comes back.
 * The withdraw button asks for confirmation and calls withdraw only once a positive balance has
 * arrived; on success, withdraw opens WalletWithdrawResultActivity with the balance and the card
 * and then finishes. Each request builds its URL from a route and a path, and sends a map whose
 * "Header" entry carries the session key and version info.
 */
package com.selberen.safehome.activity.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.wallet.WalletBalanceBean;
import com.selberen.safehome.bean.wallet.WalletCardBean;
import com.selberen.safehome.bean.wallet.WithdrawBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.DialogUtils;
import com.selberen.safehome.util.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletWithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Card value taken from bind_medium; it is not shown here, only passed to the result screen
     * after a withdrawal.
     */
    private String cardOneNumber;

    /**
     * Card value taken from medium_id; this is the one shown in tv_bank_number.
     */
    private String cardTwoNumber;

    /**
     * Account balance as the server returned it, before the divide by 100 used for display. It
     * stays null until QueryMoney succeeds, and onViewClicked checks for that before allowing a
     * withdrawal.
     */
    private Double balance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw);
        showBack();
        setTitleText("电子钱包");
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Must come before the requests, whose callbacks write into the bound views.
        ButterKnife.bind(this);

        // The two requests run at the same time and their callbacks can arrive in either order;
        // neither uses the other's result.
        QueryMoney();
        getBankCardNumber();
    }


    /**
     * 查询账户余额
     */

    private void QueryMoney() {

        showLoading();
        String route = "00000000-0000-0000-0000-000000000000";
        String path = "Api/V3/Icbc/Query";

        String url = server.buildServiceUrl(route, path);

        Map<String, Object> map = new HashMap<>();

        HeaderBean header = new HeaderBean();

        header.setLoginKey(manager.getSession().getKey());
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        map.put("Header", header);


        Call<WalletBalanceBean> call = server.getApiService().getWalletBalance(url, map);

        mRetrofitManager.enqueue(call, new Callback<WalletBalanceBean>() {

            @Override
            public void onResponse(Call<WalletBalanceBean> call, Response<WalletBalanceBean> response) {

                hideLoading();

                // Success needs HTTP 200 and a return_code of 0; otherwise the server's return_msg
                // is shown, or the HTTP message when there is no body.
                if (response.code() == 200 && response.body().getReturn_code() == 0) {


                    // Example: account_balance "12345" parses to 12345.0, divided by 100 gives
                    // 123.45, and the "0.00" format shows "123.45"; "5" shows "0.05".
                    double balance = Double.parseDouble(response.body().getAccount_balance()) / 100;

                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

                    String decimalCount = decimalFormat.format(balance);

                    tvBalance.setText("￥" + decimalCount);

                    // Stored without the divide, so withdraw sends the amount in the same units
                    // the server returned.
                    WalletWithdrawActivity.this.balance = Double.parseDouble(response.body().getAccount_balance());
                } else {
                    showToast("" + (response.body() != null ? response.body().getReturn_msg() : response.message()));
                }
            }

            @Override
            public void onFailure(Call<WalletBalanceBean> call, Throwable t) {

                // A cancelled call skips both hideLoading and the toast, so a cancel is not
                // reported to the user as an error.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * 获取银行卡信息
     */

    private void getBankCardNumber() {

        showLoading();
        String route = manager.getSession().getKey();
        String path = "Api/V3/Icbc/GetMedium_id";

        String url = server.buildServiceUrl(route, path);

        Map<String, Object> map = new HashMap<>();

        HeaderBean header = new HeaderBean();

        header.setLoginKey(manager.getSession().getKey());
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        map.put("Header", header);


        Call<WalletCardBean> call = server.getApiService().getWalletCard(url, map);

        mRetrofitManager.enqueue(call, new Callback<WalletCardBean>() {

            @Override
            public void onResponse(Call<WalletCardBean> call, Response<WalletCardBean> response) {

                // A status of 0 with no results means no card is bound, so the screen closes, as
                // does any failed response; each path then still reaches hideLoading.
                if (response.code() == 200 && response.body().getStatus() == 0) {

                    if (response.body().getResults() != null) {

                        cardTwoNumber = response.body().getResults().getMedium_id();
                        cardOneNumber = response.body().getResults().getBind_medium();

                        tvBankNumber.setText(cardTwoNumber);
                    } else {
                        showToast("未绑定银行卡");
                        finish();
                    }
                } else {

                    showToast("" + (response.body() != null ? response.body().getErrorMsg() : response.message()));
                    finish();
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<WalletCardBean> call, Throwable t) {

                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }

    /**
     * 提现
     */

    private void withdraw() {

        showLoading();
        String route = manager.getSession().getKey();
        String path = "Api/V3/Icbc/Withdraw";

        String url = server.buildServiceUrl(route, path);

        Map<String, Object> map = new HashMap<>();

        HeaderBean header = new HeaderBean();

        header.setLoginKey(manager.getSession().getKey());
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        map.put("Header", header);
        // The whole raw balance from QueryMoney is sent; the user never enters an amount.
        map.put("amount", balance);


        Call<WithdrawBean> call = server.getApiService().withdraw(url, map);

        mRetrofitManager.enqueue(call, new Callback<WithdrawBean>() {

            @Override
            public void onResponse(Call<WithdrawBean> call, Response<WithdrawBean> response) {

                if (response.code() == 200 && response.body().getReturn_code() == 0) {

                    // The balance goes as a double extra in raw units, and the result screen
                    // divides it by 100 for display.
                    startActivity(new Intent(context, WalletWithdrawResultActivity.class).putExtra("balance", balance).putExtra("number", cardOneNumber));

                    finish();
                } else {

                    // On a rejected withdrawal the screen stays open, so the user can try again.
                    showToast("" + (response.body() != null ? response.body().getReturn_msg() : response.message()));
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<WithdrawBean> call, Throwable t) {

                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }


    @OnClick(R.id.tv_withdraw)
    public void onViewClicked() {


        // The balance is checked when the user confirms, not before the dialog opens. A balance
        // that never loaded (null) or one of 0.0 ends in the insufficient-balance toast.
        DialogUtils.showConfirmDialog(context, "提示", "确定提现？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (balance != null && balance > 0) {
                    withdraw();
                } else {
                    showToast("余额不足，无法提现");
                }
            }
        });
    }
}
