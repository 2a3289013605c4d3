/*
 * Shows whether the wallet is open and routes the user from there. The first state comes from the
 * boolean "status" extra, which defaults to false, and initView draws the image, message and
 * button text from isOpen. When the wallet is closed, the button starts WalletOpenActivity for a
 * result. When it is open, the button goes to WalletWithdrawActivity. A RESULT_OK reply to request
 * 10000 sets isOpen and redraws the screen.
 */
package com.selberen.safehome.activity.wallet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.StatusBarUtil;

public class WalletStatusActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Holds the screen's only state: it is read from the intent in onCreate and later set only to
     * true, by a successful open result.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_status);
        ButterKnife.bind(this);
        showBack();
        setTitleText("电子钱包");
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        isOpen = getIntent().getBooleanExtra("status", false);
        initView();
    }

    /**
     * Can run again after a result, since each call overwrites the image and both texts from the
     * current isOpen.
     */
    private void initView() {

        ivImage.setImageResource(isOpen ? R.mipmap.ic_wallet_status_true : R.mipmap.ic_wallet_status);
        tvContent.setText(isOpen ? "您已开通中国工商银行三类线上电子钱包账户" : "您尚未开通电子钱包");
        tvButton.setText(isOpen ? "查看电子钱包" : "立即开通");

        // setFlags replaces the paint's whole flag set, which drops anti-aliasing, so the next
        // line turns it back on.
        tvIntroduce.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvIntroduce.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // 10000 matches the request code used when starting WalletOpenActivity; any other code, or
        // a cancelled result, leaves the screen as it was.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            isOpen = true;
            initView();
        }
    }

    @OnClick({R.id.tv_button, R.id.tv_introduce})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_button:

                // Closed wallet: open the flow and wait for its result. Open wallet: go straight
                // to withdrawal, with no result expected.
                if (!isOpen) {

                    startActivityForResult(new Intent(context, WalletOpenActivity.class), 10000);
                } else {

                    startActivity(new Intent(context, WalletWithdrawActivity.class));
                }

                break;

            case R.id.tv_introduce:

                startActivity(new Intent(context, WalletIntroduceActivity.class));

                break;
        }
    }
}
