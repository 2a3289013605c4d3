/*
 * Binds PassWordActivity's views and click handling. The constructor looks up each view in source
 * by id and casts it into the activity's fields. It also routes clicks on the back, code and next
 * views to onViewClicked through debouncing listeners. The class keeps its own references to those
 * three clickable views so that unbind can detach their listeners. unbind then clears the
 * activity's fields and may run only once.
 */
package com.selberen.safehome.activity.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;
import com.selberen.safehome.view.TimeButton;

public class PassWordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target means the bindings are already released.
     */
    private PassWordActivity target;

    private View ivBackView;

    private View tbCodeView;

    private View tvNextView;

    @UiThread
    public PassWordActivity_ViewBinding(final PassWordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id. The description string names the
        // field and method that needed the view, for the error message.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks before doClick forwards the view to
        // the activity's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two text fields are only bound to fields and get no click listener.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tbCode, "field 'tbCode' and method 'onViewClicked'");
        target.tbCode = Utils.castView(view, R.id.tbCode, "field 'tbCode'", TimeButton.class);
        tbCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        tvNextView = view;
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
        PassWordActivity target = this.target;
        // A second unbind fails loudly instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etPhone = null;
        target.etCode = null;
        target.tbCode = null;
        target.tvNext = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the released activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tbCodeView.setOnClickListener(null);
        tbCodeView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
