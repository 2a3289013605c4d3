/*
 * Shows a read-only text handed in by the launching screen, and the back icon closes it. onCreate
 * sets the layout and binds the views before init runs, because init writes the "str" string extra
 * into the bound tvDetail.
 */
package com.selberen.safehome.activity.work.coupon;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.StatusBarUtil;

public class CouponRemarksActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    private String mString;

    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // If the extra is absent this is null, and tvDetail shows nothing.
        mString = getIntent().getStringExtra("str");
        tvDetail.setText(mString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_remarks);
        ButterKnife.bind(this);

        init();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
