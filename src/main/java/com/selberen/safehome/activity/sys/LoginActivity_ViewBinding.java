/*
 * Connects LoginActivity's fields and click handler to the inflated layout. The constructor looks
 * up each required view, casts it into the matching field and attaches a DebouncingOnClickListener
 * that forwards to onViewClicked. Each clickable view is kept in its own field so that unbind can
 * detach its listener. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException, and then it clears the activity's fields and every listener.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View tvLoginView;
    private View ivBackView;
    private View tvRPasswordView;
    private View tvRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        // tvLogin is both a field and a click source, so it is first found as a plain View for the
        // listener and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRPassword, "field 'tvRPassword' and method 'onViewClicked'");
        target.tvRPassword = Utils.castView(view, R.id.tvRPassword, "field 'tvRPassword'", TextView.class);
        tvRPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_register has no field in the activity; only its click listener is attached and
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields stops the activity from holding views after the binding ends.
        target.etAccount = null;
        target.etPwd = null;
        target.tvLogin = null;
        target.ivBack = null;
        target.tvRPassword = null;

        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRPasswordView.setOnClickListener(null);
        tvRPasswordView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
