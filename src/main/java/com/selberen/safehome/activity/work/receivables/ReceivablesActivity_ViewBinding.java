/*
 * Binds a ReceivablesActivity to its layout and later undoes the binding. The constructor looks up
 * all eight views in source by id and stores each typed view in the activity's field. The four
 * clickable ones (back icon, set-price, save-code and record row) also get a debouncing listener
 * that hands the clicked view to onViewClicked(View), which switches on its id. unbind may run
 * once; afterwards the activity's fields are null and those four views no longer call back.
 */
package com.selberen.safehome.activity.work.receivables;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ReceivablesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ReceivablesActivity target;

    /**
     * Untyped copies of the four clickable views, kept so unbind can remove their listeners after
     * the activity's fields are nulled.
     */
    private View ivBackView;
    private View tvSetPriceView;
    private View tvSaveCodeView;
    private View llRecordView;

    @UiThread
    public ReceivablesActivity_ViewBinding(final ReceivablesActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException with this description if the id is missing from
        // the layout, so a mismatch between layout and field surfaces at bind time.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, and its message names the field.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The listener ignores a click that arrives before the previous one has finished
        // dispatching, so a double tap on set-price starts SetPriceActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one call, and this object keeps
        // no reference of its own to them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSetPrice, "field 'tvSetPrice' and method 'onViewClicked'");
        target.tvSetPrice = Utils.castView(view, R.id.tvSetPrice, "field 'tvSetPrice'", TextView.class);
        tvSetPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSaveCode, "field 'tvSaveCode' and method 'onViewClicked'");
        target.tvSaveCode = Utils.castView(view, R.id.tvSaveCode, "field 'tvSaveCode'", TextView.class);
        tvSaveCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llRecord, "field 'llRecord' and method 'onViewClicked'");
        target.llRecord = Utils.castView(view, R.id.llRecord, "field 'llRecord'", LinearLayout.class);
        llRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivablesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.actionbar = null;
        target.tvPrice = null;
        target.tvSetPrice = null;
        target.tvSaveCode = null;
        target.llRecord = null;
        target.ivCode = null;

        // Removing the listeners stops the views from holding listener objects whose captured
        // target still points at the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSetPriceView.setOnClickListener(null);
        tvSetPriceView = null;
        tvSaveCodeView.setOnClickListener(null);
        tvSaveCodeView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
    }
}
