/*
 * Builds a two-button confirmation alert and reports the user's choice to a listener set by the
 * caller.
 */
package com.selberen.safehome.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to check the bank details before they are sent (MineAccountActivity).
 */
public class ConfirmDialogFragment extends DialogFragment {

    public interface DialogActionListener {
        void onSubmit();

        void onCancel();
    }

    /**
     * Set through setListener before the dialog is shown; both buttons call it without a null
     * check.
     */
    private DialogActionListener listener;

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Either button also closes the alert, as AlertDialog does on any button press; a back
        // press or outside tap calls neither method.
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("请确认姓名、开户银行和银行卡号无误")
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                .setPositiveButton("确定", (dialog, which) -> listener.onSubmit())
                .create();
    }
}
