/*
 * Connects WalletOpenActivity's llTitle and flTemp fields to views in the given layout and clears
 * them again. The constructor fails if an id is missing or holds a different view type. unbind may
 * run once; a second call throws, because target is already null.
 */
package com.selberen.safehome.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class WalletOpenActivity_ViewBinding implements Unbinder {
	private WalletOpenActivity target;

	@UiThread
	public WalletOpenActivity_ViewBinding(WalletOpenActivity target, View source) {
		this.target = target;

		target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
		target.flTemp = Utils.findRequiredViewAsType(source, R.id.fl_temp, "field 'flTemp'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WalletOpenActivity target = this.target;
		// A null target means unbind already ran, so a repeat call is rejected instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llTitle = null;
		target.flTemp = null;
	}
}
