/*
 * Runs the wallet-opening flow as a series of fragments swapped into one container, with a header
 * whose background image marks the current step. onCreate binds the views and builds the fragment
 * list, then shows index 0. setCurrentFragment is public so code outside the activity can move the
 * flow to another step. The three String fields, with their getters and setters, give the steps a
 * place on the activity to hand values to each other as one fragment replaces the next.
 */
package com.selberen.safehome.activity.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.fragment.wallet.WalletOpenBindCardFragment;
import com.selberen.safehome.fragment.wallet.WalletOpenIdentityFragment;
import com.selberen.safehome.fragment.wallet.WalletOpenSMSFragment;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletOpenActivity extends BaseActivity {


    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.fl_temp)
    FrameLayout flTemp;

    /**
     * Built once in initFragment; positions map to steps as 0 identity, 1 bind-card, 2 SMS, and
     * setCurrentFragment indexes into it directly.
     */
    private List<Fragment> fragmentList;

    private String sms_send_no;//短信请求流水号

    public String bind_mobile;//银行预留手机号码

    private String corp_serno;//个人流水号


    public String getSms_send_no() {
        return sms_send_no;
    }

    public void setSms_send_no(String sms_send_no) {
        this.sms_send_no = sms_send_no;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public String getCorp_serno() {
        return corp_serno;
    }

    public void setCorp_serno(String corp_serno) {
        this.corp_serno = corp_serno;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_open);
        ButterKnife.bind(this);
        showBack();
        setTitleText("开通电子钱包");
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);


        // Must run after ButterKnife.bind, because setCurrentFragment writes to llTitle.
        initFragment();
    }

    private void initFragment() {

        fragmentList = new ArrayList<>();

        WalletOpenIdentityFragment one = new WalletOpenIdentityFragment();
        WalletOpenSMSFragment two = new WalletOpenSMSFragment();
        WalletOpenBindCardFragment three = new WalletOpenBindCardFragment();

        // Added in the order identity, bind-card, SMS, so index 1 shows WalletOpenBindCardFragment
        // and index 2 shows WalletOpenSMSFragment, whatever the local names suggest.
        fragmentList.add(one);
        fragmentList.add(three);
        fragmentList.add(two);

        setCurrentFragment(0);

    }

    /**
     * Puts fragmentList.get(index) into fl_temp in place of whatever was there and switches the
     * header background to match. Index must be 0 to 2; anything else makes get throw
     * IndexOutOfBoundsException before any change. Example: index 1 shows the bind-card fragment
     * under bg_wallet_open_title_2.
     */
    public void setCurrentFragment(int index) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_temp, fragmentList.get(index));

        // commit() schedules the transaction, so the new fragment appears after this method
        // returns, while the header background below changes at once.
        transaction.commit();

        switch (index) {
            case 0:
                llTitle.setBackgroundResource(R.mipmap.bg_wallet_open_title_1);
                break;

            case 1:
                llTitle.setBackgroundResource(R.mipmap.bg_wallet_open_title_2);
                break;

            case 2:
                llTitle.setBackgroundResource(R.mipmap.bg_wallet_open_title_3);
                break;
        }
    }
}
