/*
 * Shows a static agreement screen: it inflates activity_bank_access, adds the back control and a
 * title through BaseActivity, and gives the status bar a white background with dark icons.
 */
package com.selberen.safehome.activity.wallet;

import android.os.Bundle;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.StatusBarUtil;

public class BankAccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_access);
        showBack();
        setTitleText("个人银行电子账户服务协议");
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        // Dark status-bar icons keep them visible on the white bar set on the line before.
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }
}
