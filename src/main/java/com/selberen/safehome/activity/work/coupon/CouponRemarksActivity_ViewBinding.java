/*
 * Attaches a CouponRemarksActivity to its layout. The constructor fills ivBack, tvTitle and
 * tvDetail from source and wires the back icon to the no-argument onViewClicked. unbind clears
 * those fields and the listener. Only the back icon gets a listener, so it is the only view this
 * object keeps a reference to.
 */
package com.selberen.safehome.activity.work.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class CouponRemarksActivity_ViewBinding implements Unbinder {
    private CouponRemarksActivity target;

    private View ivBackView;

    @UiThread
    public CouponRemarksActivity_ViewBinding(final CouponRemarksActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponRemarksActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvDetail = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
