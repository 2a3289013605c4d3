/*
 * Builds the dialog's content from a layout: the message text, a cancel control that dismisses it,
 * and a confirm control that passes the dialog and the clicked view to the listener. setMessage
 * must come before build(), which copies the message into the view, but the listener is read only
 * at click time, so it can be set later.
 */
package com.selberen.safehome.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selberen.safehome.R;

/**
 * 权限提示对话框: tells why a permission is needed and leads to the app's settings
 */
public class PermissionDialog extends Dialog {

    private String message;
    private OnConfirmListener onConfirmListener;

    public PermissionDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Call before show(), since the content view is set only here.
     */
    public void build() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission, null);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm does nothing and the dialog stays open; a listener has
                // to dismiss it itself.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(PermissionDialog.this, v);
                }
            }
        });
        setContentView(view);
    }

    public interface OnConfirmListener {
        void onConfirm(PermissionDialog permissionDialog, View view);
    }
}
