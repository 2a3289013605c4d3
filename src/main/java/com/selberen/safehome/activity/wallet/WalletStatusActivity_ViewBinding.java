/*
 * Wires WalletStatusActivity's four view fields to a layout and routes clicks on tv_button and
 * tv_introduce to onViewClicked. The two clickable views are also kept in their own fields, so
 * unbind can still remove their listeners after the activity's references are cleared. Lookups
 * throw if an id is missing or holds a different view type.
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

public class WalletStatusActivity_ViewBinding implements Unbinder {
	private WalletStatusActivity target;

	private View buttonView;
	private View introduceView;

	@UiThread
	public WalletStatusActivity_ViewBinding(WalletStatusActivity target, View source) {
		this.target = target;

		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		// One local is reused for each clickable view, since each must be both cast into its
		// activity field and kept here for unbind.
		View view;
		view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
		target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
		buttonView = view;
		// ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot
		// start the target activity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The clicked View is passed on so onViewClicked can tell the two buttons apart by
				// id.
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
		target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
		introduceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WalletStatusActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivImage = null;
		target.tvContent = null;
		target.tvButton = null;
		target.tvIntroduce = null;

		// Removing the listeners drops the anonymous classes that still reference the activity
		// through the captured target.
		buttonView.setOnClickListener(null);
		buttonView = null;
		introduceView.setOnClickListener(null);
		introduceView = null;
	}
}
