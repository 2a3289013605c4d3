package com.selberen.safehome.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberen.safehome.R;

/**
 * 义勇申请确认: confirm calls the listener and leaves the dialog up (the caller closes it once the
 * application is accepted); cancel closes it.
 */
public class ConfirmDialogFragment3 extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_fragment3, container, false);
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> confirmListener.onConfirm());
        return view;
    }
}
