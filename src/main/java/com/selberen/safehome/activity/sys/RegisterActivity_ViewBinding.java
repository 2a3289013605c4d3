/*
 * Binds RegisterActivity's views and click handling. The constructor casts the phone, code,
 * code-button, next and agreement views into the activity's fields. Clicks on the code button,
 * next, the agreement row and back are routed to onViewClicked through debouncing listeners. The
 * back view is looked up only to attach a listener, because the activity has no field for it. The
 * clickable views are kept here so that unbind can detach them. unbind may run only once.
 */
package com.selberen.safehome.activity.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;
import com.selberen.safehome.view.TimeButton;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null value marks the bindings as already cleared.
     */
    private RegisterActivity target;

    private View tbCodeView;

    private View tvNextView;

    private View llTextView;

    private View ivBackView;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // The text fields are bound without listeners.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tbCode, "field 'tbCode' and method 'onViewClicked'");
        target.tbCode = Utils.castView(view, R.id.tbCode, "field 'tbCode'", TimeButton.class);
        tbCodeView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap triggers at most one
        // server check.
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
        view = Utils.findRequiredView(source, R.id.llText, "field 'llText' and method 'onViewClicked'");
        target.llText = Utils.castView(view, R.id.llText, "field 'llText'", LinearLayout.class);
        llTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method, because no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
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
        RegisterActivity target = this.target;
        // A repeated unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five field-backed views are cleared here; ivBack has no field on the activity.
        target.etPhone = null;
        target.etCode = null;
        target.tbCode = null;
        target.tvNext = null;
        target.llText = null;

        // All four listeners are detached before their references are dropped, so no click reaches
        // the released activity.
        tbCodeView.setOnClickListener(null);
        tbCodeView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        llTextView.setOnClickListener(null);
        llTextView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
