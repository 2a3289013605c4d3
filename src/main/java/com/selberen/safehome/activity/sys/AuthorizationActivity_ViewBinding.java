/*
 * Connects AuthorizationActivity to its layout. The notice text, avatar and name views are looked
 * up and stored directly in the activity's fields. The back, register and authorize views get
 * debouncing click listeners that all call onViewClicked, which tells them apart by id. Only the
 * three clickable views are kept here, so that unbind can remove their listeners; unbind also sets
 * the bound fields to null, and a second call throws.
 */
package com.selberen.safehome.activity.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorizationActivity_ViewBinding implements Unbinder {
    private AuthorizationActivity target;

    private View viewIcBack;
    private View viewTvAuthorization;
    private View viewTvRegister;

    @UiThread
    public AuthorizationActivity_ViewBinding(final AuthorizationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. It fails with the given text if the
        // id is missing or the view has a different type.
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The activity has no fields for the clickable views, so they are kept only in this
        // binding object.
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
        viewIcBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authorization, "method 'onViewClicked'");
        viewTvAuthorization = view;
        // Debouncing means a fast double tap on authorize triggers onViewClicked once, so only one
        // dialog and thread start.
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
        AuthorizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call to unbind throws.
        this.target = null;

        target.tvNotice = null;
        target.civHead = null;
        target.tvName = null;

        viewIcBack.setOnClickListener(null);
        viewIcBack = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvAuthorization.setOnClickListener(null);
        viewTvAuthorization = null;
    }
}
