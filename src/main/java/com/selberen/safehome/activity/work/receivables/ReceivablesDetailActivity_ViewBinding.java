/*
 * Binds a ReceivablesDetailActivity to its layout. The constructor fills ivBack and the three
 * price TextViews from source and wires the back icon to the no-argument onViewClicked. unbind
 * nulls those four fields and removes the one listener.
 */
package com.selberen.safehome.activity.work.receivables;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ReceivablesDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, so a second unbind throws.
     */
    private ReceivablesDetailActivity target;

    /**
     * Only the back icon has a listener, so only its View is kept for unbind.
     */
    private View ivBackView;

    @UiThread
    public ReceivablesDetailActivity_ViewBinding(final ReceivablesDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Text views are looked up and cast in one step; a missing id or a wrong type throws at
        // bind time, with the field named in the message.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
        target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivablesDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvPrice = null;
        target.tvRealPrice = null;
        target.tvServicePrice = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
