/*
 * Shows a loading dialog holding an animated image and a message line, both inflated from a layout
 * in the constructor. The image is loaded once through the project's Glide loader, setMessage
 * changes the text at any later time, and the back key can cancel the dialog.
 */
package com.selberen.safehome.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.util.glide.GlideImageLoader;

/**
 * 对话框Dialog控件
 */
public class LoadingDialog extends Dialog {
    protected TextView messageText;


    protected View contentView;
    protected ImageView loadingImage;




    /**
     * 构造一个对话框控件
     *
     * @param context 上下文对象
     * @param theme   主题
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    /**
     * 通过上下文创建对话框控件
     *
     * @param context 上下文对象
     */
    private void initView(Context context) {

        // 载入对话框布局器，并设置对话框内容区域
        contentView = LayoutInflater.from(context).inflate(R.layout.view_load, null);
        loadingImage= contentView.findViewById(R.id.imageView);
        // The loading image goes through the app's Glide wrapper with its default options rather
        // than being set directly on the ImageView.
        GlideImageLoader.with(context).load(R.mipmap.loading).applyDefaultOptions().into(loadingImage);
        messageText= contentView.findViewById(R.id.tvText);
        setContentView(contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Being cancelable, the dialog can be closed with the back key even while work is still
        // running.
        setCancelable(true);
    }




    /**
     * This works at any time after construction, because initView has already found messageText.
     */
    public void setMessage(String message){
        messageText.setText(message);
    }


}
