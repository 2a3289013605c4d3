/*
 * An alert asks the user to open an e-wallet first; its positive button starts WalletOpenActivity.
 */
package com.selberen.safehome.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.selberen.safehome.activity.wallet.WalletOpenActivity;

/**
 * Shown when no e-wallet is open yet (PointsWithdrawActivity): offers to open one.
 */
public class WalletOpenDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The null listener on 取消 means that button only dismisses the dialog. 立即开通 starts the
        // activity from this fragment, with the host activity as the Intent's context.
        return new AlertDialog.Builder(getActivity())
                .setMessage("您尚未开通电子钱包，请先开通")
                .setNegativeButton("取消", null)
                .setPositiveButton("立即开通", (dialog, which) -> startActivity(new Intent(getActivity(), WalletOpenActivity.class)))
                .create();
    }
}
