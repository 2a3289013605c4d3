/*
 * Connects a CouponFeatureActivity to the views of an inflated layout and later detaches it. The
 * constructor looks up each required view in source by id and stores it in the activity's field.
 * For the back icon and tvAdd it also installs a debouncing listener that passes the clicked view
 * to onViewClicked(View), so the id can pick the action. unbind reverses all of this and may run
 * only once.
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
import com.selberen.safehome.view.NoScrollListView;

public class CouponFeatureActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CouponFeatureActivity target;

    /**
     * Untyped references to the two clickable views, kept so unbind can still remove their
     * listeners after the activity's fields are cleared.
     */
    private View ivBackView;
    private View tvAddView;

    @UiThread
    public CouponFeatureActivity_ViewBinding(final CouponFeatureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the layout lacks
        // ivBack, so a renamed id fails when binding rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFeatureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvAdd = null;
        target.listView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
