/*
 * Connects AssetsGetCashActivity's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor resolves each view by ID, failing when one is absent or of the wrong
 * type, and assigns the activity fields. It gives five clickable views a debouncing listener that
 * forwards to onViewClicked. Views that are only displayed or edited get a field but no listener,
 * and tvSave gets a listener but no field. unbind may run once; it nulls every activity field,
 * detaches each listener and releases its own view references.
 */
package com.selberen.safehome.activity.work.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class AssetsGetCashActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private AssetsGetCashActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener whatever state the
     * activity's fields are in.
     */
    private View ivBackView;
    private View llPayTypeView;
    private View tvAllView;
    private View llAccountView;
    private View tvSaveView;

    @UiThread
    public AssetsGetCashActivity_ViewBinding(AssetsGetCashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPayType = Utils.findRequiredViewAsType(source, R.id.ivPayType, "field 'ivPayType'", ImageView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llPayType, "field 'llPayType' and method 'onViewClicked'");
        target.llPayType = Utils.castView(view, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
        llPayTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etPrice and tvPrice are bound by type alone because neither takes clicks.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAccount, "field 'llAccount' and method 'onViewClicked'");
        target.llAccount = Utils.castView(view, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
        llAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvSave has no activity field, so this reference is the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
        tvSaveView = view;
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
        AssetsGetCashActivity target = this.target;
        // Calling unbind a second time throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivPayType = null;
        target.tvPayType = null;
        target.llPayType = null;
        target.etPrice = null;
        target.tvPrice = null;
        target.tvAll = null;
        target.tvTitle = null;
        target.tvAccount = null;
        target.llAccount = null;

        // The listeners are detached so these views no longer point back to the activity through
        // the forwarding callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llPayTypeView.setOnClickListener(null);
        llPayTypeView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        llAccountView.setOnClickListener(null);
        llAccountView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
