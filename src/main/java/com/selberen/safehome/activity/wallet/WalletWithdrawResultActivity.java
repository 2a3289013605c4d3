/*
 * Shows the result of a withdrawal from the two extras WalletWithdrawActivity passes: the card in
 * "number" and the raw balance in "balance". initData fills both texts once, in onCreate. The
 * confirm button only finishes the screen.
 */
package com.selberen.safehome.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.StatusBarUtil;

public class WalletWithdrawResultActivity extends BaseActivity {

    @BindView(R.id.tv_card_info)
    TextView tvCardInfo;
    @BindView(R.id.tv_balance_count)
    TextView tvBalanceCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw_result);
        ButterKnife.bind(this);
        showBack();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        setTitleText("电子钱包");

        initData();
    }

    private void initData() {

        // A missing "balance" extra defaults to 0, which shows as "￥0.0".
        String balance = getIntent().getDoubleExtra("balance", 0) + "";

        String cardNumber = getIntent().getStringExtra("number");

        // The card value is shown exactly as it was passed, with no masking or formatting.
        tvCardInfo.setText(cardNumber);

        // Example: extra 12345.0 becomes the string "12345.0", is parsed back and divided by 100,
        // and shows "￥123.45". Without two-decimal formatting, 1230.0 shows "￥12.3".
        tvBalanceCount.setText("￥" + Double.parseDouble(balance) / 100);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {

        finish();
    }
}
