package com.selberen.safehome.activity.home.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.StatusBarUtil;

/**
 * 一键求助: the SOS entry when no help is open. The help button starts a new SOS in
 * HelpSendActivity (type normal) and leaves this page.
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvHelp).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvHelp) {
            startActivity(new Intent(context, HelpSendActivity.class).putExtra("type", "normal"));
        }
        finish();
    }
}
