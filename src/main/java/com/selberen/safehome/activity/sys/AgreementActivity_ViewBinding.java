/*
 * Connects AgreementActivity to its layout. The constructor looks up the back icon and the text
 * view in the source view, stores them in the activity's fields and sends their clicks to
 * onViewClicked through debouncing listeners. It keeps both views so that unbind can later remove
 * their listeners and clear the activity's fields; unbind may run only once.
 */
package com.selberen.safehome.activity.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View viewIvBack;
    private View viewTvText;

    @UiThread
    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, findRequiredView fails, and the given text names the field
        // and method that needed it.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // A debouncing listener turns a fast double tap into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvText, "field 'tvText' and method 'onViewClicked'");
        target.tvText = Utils.castView(view, R.id.tvText, "field 'tvText'", TextView.class);
        viewTvText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementActivity target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvText = null;

        // Removing the listeners drops their reference to the activity, so these views stop
        // calling into it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvText.setOnClickListener(null);
        viewTvText = null;
    }
}
