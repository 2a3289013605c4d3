/*
 * Connects AssetsActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by ID, failing if one is missing or of the wrong type, and stores
 * it into the activity's field. For the three clickable views it also installs a debouncing
 * listener that forwards to onViewClicked. unbind reverses this exactly once: it nulls the fields,
 * detaches the listeners and drops its own references.
 */
package com.selberen.safehome.activity.work.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class AssetsActivity_ViewBinding implements Unbinder {
    private AssetsActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still detach the listeners after those
     * fields are nulled.
     */
    private View ivBackView;
    private View tvAddView;
    private View llTurnoverView;

    @UiThread
    public AssetsActivity_ViewBinding(AssetsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTurnover, "field 'llTurnover' and method 'onViewClicked'");
        target.llTurnover = Utils.castView(view, R.id.llTurnover, "field 'llTurnover'", LinearLayout.class);
        llTurnoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetsActivity target = this.target;
        // A second unbind call fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvAdd = null;
        target.tvPrice = null;
        target.llTurnover = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        llTurnoverView.setOnClickListener(null);
        llTurnoverView = null;
    }
}
