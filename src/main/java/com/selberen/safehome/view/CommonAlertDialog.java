/*
 * Builds an alert dialog from a layout with a title, a message, a cancel button and a confirm
 * button. Everything is inflated and looked up in the constructor, so the setters only work after
 * construction. Cancel always dismisses the dialog through the dialog's own onClick. Confirm shows
 * its default text but is only shown or hidden, and given an action, once setConfirmButton or
 * setConfirmListener is called. The setTitle overrides write into the layout's title view instead
 * of the window title.
 */
package com.selberen.safehome.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selberen.safehome.R;

/**
 * 对话框Dialog控件
 */
public class CommonAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * 对话框标题控件
     */
    protected TextView titleText;
    protected TextView messageText;

    /**
     * 确定按钮控件
     */
    protected Button confirmButton;
    /**
     * 取消按钮控件
     */
    protected Button cancelButton;
    protected View divider;
    protected View contentView;
    protected Context context;

    /**
     * 构造一个对话框控件
     *
     * @param context 上下文对象
     * @param theme   主题
     */
    public CommonAlertDialog(Context context, int theme) {
        super(context, theme);
        // initView fills every view field, so all the setters below depend on the constructor
        // having run it.
        initView(context);
    }

    /**
     * 通过上下文创建对话框控件
     *
     * @param context 上下文对象
     */
    private void initView(Context context) {
        this.context = context;
        // 载入对话框布局器，并设置对话框内容区域
        contentView = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        titleText = contentView.findViewById(R.id.tvTitle);
        titleText.setText("提示");
        messageText = contentView.findViewById(R.id.tvInfo);
        cancelButton = contentView.findViewById(R.id.bCancel);
        confirmButton = contentView.findViewById(R.id.bConfirm);
        confirmButton.setText("确定");
        divider = contentView.findViewById(R.id.divider);
        setContentView(contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Only the cancel button is routed to this dialog's onClick, which dismisses; confirm gets
        // its own listener in setConfirmButton.
        cancelButton.setOnClickListener(this);
    }

    public void hideCancelButton(){
        cancelButton.setVisibility(View.GONE);
    }

    public void setConfirmListener(OnConfirmListener listener){
        setConfirmButton("确定",listener);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * 配置对话框的确定按钮
     *
     * @param text     确定按钮文本
     * @param listener 事件监听器
     */
    public void setConfirmButton(String text, final OnConfirmListener listener) {
        confirmButton.setText(text);
        // A null listener hides both the confirm button and its divider, so the dialog keeps only
        // cancel; a non-null listener shows them again.
        if (listener == null) {
            divider.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
        }else{
            divider.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm click does not dismiss the dialog; the listener gets the dialog so
                // that it can call dismiss itself.
                if (listener != null) {
                    listener.onConfirm(CommonAlertDialog.this, view);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void setTitle(int titleId) {
        // The stored context resolves the string resource, because the title view belongs to the
        // inflated layout and not to the window.
        titleText.setText(context.getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }


    /**
     * 确认监听器
     */
    public interface OnConfirmListener {
        public void onConfirm(CommonAlertDialog dialog, View rootView);
    }
}
