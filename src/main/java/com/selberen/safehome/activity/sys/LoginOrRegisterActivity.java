/*
 * Entry screen that offers sign-in or registration, each opened with request code 103. When the
 * opened screen returns result 104, as LoginActivity's goMain sets before finishing, this screen
 * finishes too, so it does not remain behind the main screen.
 */
package com.selberen.safehome.activity.sys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.StatusBarUtil;

/**
 * 登录或者注册界面
 */
public class LoginOrRegisterActivity extends BaseActivity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pair, such as pressing Back on the login screen, which returns a cancelled
        // result, leaves this screen open.
        if (requestCode == 103 && resultCode == 104){

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        StatusBarUtil.setTranslucentStatus(activity, true);
    }

    @OnClick({R.id.tvLogin, R.id.tvRegister})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvLogin:
                intent = new Intent(context, LoginActivity.class);
                startActivityForResult(intent,103);
                break;
            case R.id.tvRegister:
                intent = new Intent(context, RegisterActivity.class);
                startActivityForResult(intent,103);
                break;
        }
    }
}
