/*
 * Collects a phone number and an SMS verification code so that a forgotten password can be reset,
 * then passes both to SetPassWordActivity. init adds text watchers to the two fields. These keep
 * isAccount and isPassword in step with the input and enable the next button only when both are
 * true. Clicking the code button sends an SMS through the inherited sendSms and starts the
 * TimeButton countdown. Clicking next starts SetPassWordActivity for a result, and that screen's
 * result code 104 closes this one as well. The countdown is saved in onPause and restored in
 * onResume.
 */
package com.selberen.safehome.activity.sys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.view.TimeButton;

/**
 * 忘记密码，需要设置新密码
 */
public class PassWordActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tbCode)
    TimeButton tbCode;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * isAccount holds once the phone field has a valid number or was prefilled from the session;
     * isPassword holds when the code field has exactly six characters. Every watcher recomputes
     * the next button's enabled state from both flags.
     */
    private boolean isAccount = false;
    private boolean isPassword = false;

    /**
     * Must run after ButterKnife.bind in onCreate, because it uses the bound views.
     */
    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // setText runs before any watcher is attached, so no watcher reacts to the prefilled login
        // name. That is why the code button and isAccount are set by hand here, and the field is
        // locked against edits.
        if (manager.getSession() != null) {
            if (!StringUtil2.isBlank(manager.getSession().getLoginName())) {
                etPhone.setText(manager.getSession().getLoginName());
                etPhone.setEnabled(false);
                tbCode.setEnabled(true);
                isAccount = true;
            }
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");

                // Runs on every edit. For example, deleting one digit from a valid number disables
                // the code button and clears isAccount, which in turn disables next.
                if (PhoneUtil.isValidPhone(s.toString())) {
                    tbCode.setEnabled(true);
                    isAccount = true;
                } else {
                    tbCode.setEnabled(false);
                    isAccount = false;
                }
                if (isAccount && isPassword) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");

                // Only a length of exactly 6 counts, and the characters themselves are not
                // checked. Five or seven characters leave next disabled.
                if (s.length() == 6) {
                    isPassword = true;
                } else {
                    isPassword = false;
                }
                if (isAccount && isPassword) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code used when starting SetPassWordActivity. Only result code 104
        // from it closes this screen; any other result leaves the user here.
        if (requestCode == 103 && resultCode == 104) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with restoreState in onResume, which reads back what is stored here.
        tbCode.saveState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tbCode.restoreState();// 跟saveState()相对应
        // The labels and the 60000 ms (60 s) duration are reapplied on every resume, after the
        // restored state.
        tbCode.setResendText("重新发送").setSendText("发送验证码").setDuration(60000L);
    }

    @OnClick({R.id.ivBack, R.id.tbCode, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tbCode:
                // The number is validated again on click. Validation uses the raw text, while
                // sendSms receives the trimmed text.
                CharSequence phone = etPhone.getText();
                if (PhoneUtil.isValidPhone(phone.toString())) {
                    sendSms(phone.toString().trim());
                    tbCode.start();
                } else {
                    showToast("请输入正确的手机号");
                    etPhone.requestFocus();
                }
                break;
            case R.id.tvNext:
                // This branch requires only a non-empty code, not six characters. The raw phone
                // and code text are sent as extras, along with type "password".
                if (PhoneUtil.isValidPhone(etPhone.getText().toString())) {
                    if (!TextUtils.isEmpty(etCode.getText())) {
                        Intent intent = new Intent(context, SetPassWordActivity.class);
                        intent.putExtra("phone", etPhone.getText().toString());
                        intent.putExtra("code", etCode.getText().toString());
                        intent.putExtra("type", "password");
                        startActivityForResult(intent, 103);
                    }else{
                        showToast("请输入验证码");
                        etCode.requestFocus();
                    }
                } else {
                    showToast("请输入正确的手机号");
                    etPhone.requestFocus();
                }
                break;
        }
    }
}
