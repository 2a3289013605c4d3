/*
 * Lets the user type an amount and return it to the caller. A text watcher runs judgeNumber after
 * every edit to cap the input at five integer digits and two decimals. Save rejects blank or
 * non-positive input with a toast; otherwise it returns result code 104 with the amount as a
 * double extra "price" and finishes. The back icon finishes without setting a result.
 */
package com.selberen.safehome.activity.work.receivables;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;

public class SetPriceActivity extends BaseActivity {
    @BindView(R.id.etPrice)
    EditText etPrice;

    private void init() {
        //设置黑色字体
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        //设置状态栏背景颜色
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        //设置全屏
        StatusBarUtil.setTranslucentStatus(activity, true);

        // Only afterTextChanged affects the text; the other two callbacks just log.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //输入完毕，进行判断
                Log.e("输入结束执行该方法", "输入结束");
                judgeNumber(editable,etPrice);
            }
        });
    }

    //判断是否符合标准：整数部分最多5位，小数部分最多2位
    public static void judgeNumber(Editable editable,EditText editText) {
        // Works on the text after the edit, so one disallowed keystroke is undone by deleting one
        // character.
        String temp = editable.toString();
        //找到当前输入框中的内容开始到第一个于'.'的位置
        int posDot = temp.indexOf(".");
        // The cursor sits just after the character just typed, so the deletion below removes that
        // character.
        int selectionEnd = editText.getSelectionStart();//获取光标位置

        //如果是.置顶一位为零
        if (temp.startsWith(".")) {
            // Input that starts with "." is rewritten as "0." with the cursor after the dot.
            editText.setText("0.");
            editText.setSelection(2);
        }

        if (posDot < 0) {
            //没找到.
            if (temp.length() <= 5) {
                return;
            }
        } else {
            // For example, "12345.67" passes (dot at 5, two decimals), while "123.456" has three
            // decimals and "123456" has no dot and six digits, so both lose their last typed
            // character.
            if (posDot <= 5 && (temp.length() - posDot - 1) <= 2) {
                return;
            }
        }
        //超出位数，将光标前一个字符删掉
        editable.delete(selectionEnd - 1, selectionEnd);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_price);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.ivBack, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Breaks to finish with no result set.
                break;
            case R.id.tvSave:
                if (StringUtil2.isBlank(etPrice.getText().toString())){
                    showToast("请设置金额！");
                    return;
                }
                // Blank input was rejected above; "0" or "0." parses to 0.0 and is rejected here.
                if (Double.valueOf(etPrice.getText().toString()) <=0){
                    showToast("请设置大于零的金额！");
                    return;
                }
                // The caller must match result code 104 to read the "price" extra.
                setResult(104, new Intent().putExtra("price",Double.valueOf(etPrice.getText().toString())));
                break;
            default:
                // Any other id returns without finishing.
                return;
        }
        finish();
    }
}
