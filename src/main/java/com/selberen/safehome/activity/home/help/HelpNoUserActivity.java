package com.selberen.safehome.activity.home.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.home.contacts.ContactsAddActivity;
import com.selberen.safehome.util.StatusBarUtil;

/**
 * 一键求助 without an emergency contact: asks for one first. The add button opens
 * ContactsAddActivity (request 103); once a contact is added (104) this page answers its caller's
 * request 103 with 104, so the caller checks the contacts again.
 */
public class HelpNoUserActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_no_user);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvAdd).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAdd) {
            startActivityForResult(new Intent(context, ContactsAddActivity.class), 103);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == 104) {
            setResult(104);
            finish();
        }
    }
}
