/*
 * Binds tvCardInfo and tvBalanceCount and forwards clicks on tv_confirm to onViewClicked.
 * tv_confirm is kept in confirmView because the activity has no field for it. Missing or wrongly
 * typed ids throw at bind time. unbind clears both fields and the listener, and throws if it is
 * called twice.
 */
package com.selberen.safehome.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class WalletWithdrawResultActivity_ViewBinding implements Unbinder {
	private WalletWithdrawResultActivity target;

	private View confirmView;

	@UiThread
	public WalletWithdrawResultActivity_ViewBinding(WalletWithdrawResultActivity target, View source) {
		this.target = target;

		target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
		target.tvBalanceCount = Utils.findRequiredViewAsType(source, R.id.tv_balance_count, "field 'tvBalanceCount'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
		confirmView = view;
		// The debouncing listener drops rapid repeat taps, so finish is not requested several
		// times from one burst.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WalletWithdrawResultActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first is what makes a second unbind call throw.
		this.target = null;

		target.tvCardInfo = null;
		target.tvBalanceCount = null;

		// Removing the listener drops the anonymous class that still holds the activity through
		// the captured target.
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
