/*
 * Shows a static explanatory screen, opened from the underlined link on WalletStatusActivity: it
 * inflates activity_wallet_introduce, adds back and title through BaseActivity, and sets a white
 * status bar with dark icons.
 */
package com.selberen.safehome.activity.wallet;

import android.os.Bundle;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.StatusBarUtil;

public class WalletIntroduceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_introduce);
        showBack();
        setTitleText("关于开通中国工商银行三类电子账户说明");
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }
}
