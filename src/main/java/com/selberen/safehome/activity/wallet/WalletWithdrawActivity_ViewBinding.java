/*
 * Binds WalletWithdrawActivity's five view fields to the layout and forwards clicks on tv_withdraw
 * to onViewClicked. The activity has no field for tv_withdraw, so the view is held only here, in
 * withdrawView, so that unbind can clear its listener. Lookups throw if an id is missing or holds
 * a different view type. unbind may run once; a second call throws.
 */
package com.selberen.safehome.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
	private WalletWithdrawActivity target;

	private View withdrawView;

	@UiThread
	public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target, View source) {
		this.target = target;

		target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
		target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
		target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
		target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
		target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
		View view;
		// The description names only the method, because no activity field receives this view; it
		// appears in the error if tv_withdraw is missing.
		view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
		withdrawView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The clicked view is not passed on, because onViewClicked takes no arguments and
				// serves only this one button.
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WalletWithdrawActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind call throw instead of clearing twice.
		this.target = null;

		target.tvBalance = null;
		target.ivBankIcon = null;
		target.tvBankName = null;
		target.tvBankNumber = null;
		target.tvIntroduce = null;

		// Removing the listener drops the anonymous class that holds the activity through the
		// captured target.
		withdrawView.setOnClickListener(null);
		withdrawView = null;
	}
}
