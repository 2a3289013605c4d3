/*
 * Inflates a custom confirmation layout and wires its two text buttons; only confirm reaches the
 * caller, through OnConfirmListener.
 */
package com.selberen.safehome.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberen.safehome.R;

/**
 * 提交确认 (returning-person survey): confirm closes the dialog and calls the listener; cancel
 * only closes it.
 */
public class ConfirmDialogFragment2 extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Must be set before the confirm button is tapped, as it is called without a null check.
     */
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_fragment2, container, false);
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            // Closes the dialog before notifying, so the listener runs with this dialog already
            // going away and can open another screen or dialog.
            dismiss();
            onConfirmListener.onConfirm();
        });
        return view;
    }
}
