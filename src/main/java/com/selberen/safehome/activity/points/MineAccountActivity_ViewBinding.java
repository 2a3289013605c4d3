/*
 * Connects MineAccountActivity to its layout. The constructor looks up each required view and
 * stores the five widgets in the activity's fields. It also routes clicks on the disclaimer text,
 * the submit button and the back icon to the activity's click method, keeping those three views in
 * its own fields. unbind undoes this once by nulling the activity's fields and detaching the
 * listeners; a second call throws IllegalStateException.
 */
package com.selberen.safehome.activity.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class MineAccountActivity_ViewBinding implements Unbinder {
    private MineAccountActivity target;

    private View view2131296896;
    private View view2131296321;
    private View view2131296496;

    @UiThread
    public MineAccountActivity_ViewBinding(final MineAccountActivity target, View source) {
        this.target = target;

        View view;
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtBank = Utils.findRequiredViewAsType(source, R.id.edtBank, "field 'edtBank'", EditText.class);
        target.edtCard = Utils.findRequiredViewAsType(source, R.id.edtCard, "field 'edtCard'", EditText.class);
        // One lookup serves both the field and the listener. The description string names both, so
        // a missing view produces an error that says which binding needed it.
        view = Utils.findRequiredView(source, R.id.tvDisclaimer, "field 'tvDisclaimer' and method 'click'");
        target.tvDisclaimer = Utils.castView(view, R.id.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
        view2131296896 = view;
        // DebouncingOnClickListener drops rapid repeated clicks before calling doClick. All three
        // views share the single click method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'click'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view2131296321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // ivBack has no field in the activity, so this stored view is the only reference left for
        // removing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineAccountActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind hit the null check above
        // instead of touching views again.
        this.target = null;

        target.edtName = null;
        target.edtBank = null;
        target.edtCard = null;
        target.tvDisclaimer = null;
        target.btnSubmit = null;

        // Each listener captures the activity, so detaching them stops these views from keeping
        // the activity reachable.
        view2131296896.setOnClickListener(null);
        view2131296896 = null;
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
    }
}
