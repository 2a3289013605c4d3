/*
 * A status screen opened with a profile bean under the "police" extra. The back icon closes it.
 * Confirm reopens SJYYRegisterActivity with the same bean, its brave flag cleared, and then closes
 * this screen.
 */
package com.selberen.safehome.activity.sjyy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.sys.SJYYRegisterActivity;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.util.StatusBarUtil;

public class SJYYRegisterStatusActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private SJYYGetRoleBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyy_register_status);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        // Stored as passed. The confirm click dereferences it, so callers must supply this extra.
        bean = (SJYYGetRoleBean) getIntent().getSerializableExtra("police");
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent(context, SJYYRegisterActivity.class);
                // The bean is changed in place and then passed on under the same "police" key,
                // with request code 111.
                bean.setIsBrave(false);
                intent.putExtra("police", bean);
                startActivityForResult(intent, 111);
                finish();
                break;
        }
    }
}
