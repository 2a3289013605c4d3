/*
 * Edits a coupon's usage-rule text, capped at 800 characters, and hands it back to the launching
 * screen. init fills the field from the "text" extra, or else from a draft stored in SpUtil under
 * "history"/"rule". It then attaches a watcher that clips the text and updates the counter.
 * Leaving by the back key or the back icon stores the current text as that draft. Save clears the
 * draft and returns the text with result code 106 under "text".
 */
package com.selberen.safehome.activity.work.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.SpUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;

public class CouponRuleActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvTitleNum)
    TextView tvTitleNum;
    @BindView(R.id.tvSave)
    TextView tvSave;

    private String mText;

    private void init() {
        StatusBarUtil.setFitsSystemWindows(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        mText = getIntent().getStringExtra("text");
        if (!StringUtil2.isBlank(mText)) {
            etTitle.setText(mText);
            etTitle.setSelection(mText.length());
            // The counter shows length over the cap; a 120-character text reads "120/800".
            tvTitleNum.setText(mText.length() + "/800");
        } else {
            String str = (String) SpUtil.get(context, "history", "rule", "");
            if (!StringUtil2.isBlank(str)) {
                etTitle.setText(str);
                etTitle.setSelection(str.length());
                tvTitleNum.setText(str.length() + "/800");
            }
        }

        // Added after the initial text is set, so loading that text fires none of these callbacks.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 每次输入字符前确认此方法执行
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 每次输入过程中执行该方法
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 每次输入结束执行该方法
                Log.e("输入结束执行该方法", "输入结束");
                if (s.length() > 800) {
                    showToast("最大输入800字！");
                    // Deleting from index 800 to the end keeps the first 800 characters, so a
                    // paste that reaches 850 loses its last 50. The delete re-enters this method
                    // with 800 characters, which passes the check, and the counter then reads
                    // 800/800.
                    s.delete(800, s.length());
                }
                tvTitleNum.setText(s.length() + "/800");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_rule);
        ButterKnife.bind(this);

        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. The text is saved as a draft and the screen finishes
        // without setting a result, so the launcher receives RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpUtil.put(context, "history", "rule", etTitle.getText().toString());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ivBack, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                SpUtil.put(context, "history", "rule", etTitle.getText().toString());
                break;
            case R.id.tvSave:
                // Only an empty field is refused, because TextUtils.isEmpty counts whitespace as
                // content.
                if (TextUtils.isEmpty(etTitle.getText())) {
                    showToast("请输入使用规则");
                    etTitle.requestFocus();
                    return;
                }
                // The draft is emptied because the text now travels back in the result.
                SpUtil.put(context, "history", "rule", "");
                setResult(106, new Intent().putExtra("text", etTitle.getText().toString()));
                break;
            // Unknown ids return before finish, so the screen stays open.
            default:
                return;
        }
        finish();
    }
}
