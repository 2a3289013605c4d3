/*
 * Binds a CouponRuleActivity to its layout. The constructor fills ivBack, etTitle, tvTitleNum and
 * tvSave from source. It gives both clickable views a debouncing listener that passes the view to
 * onViewClicked(View), where the id chooses between leaving and saving. unbind clears the four
 * fields, removes both listeners, and may run only once.
 */
package com.selberen.safehome.activity.work.coupon;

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

public class CouponRuleActivity_ViewBinding implements Unbinder {
    private CouponRuleActivity target;

    private View ivBackView;
    /**
     * Plain View references to the two clickable views, held apart from the typed fields so unbind
     * can reach them after those fields are nulled.
     */
    private View tvSaveView;

    @UiThread
    public CouponRuleActivity_ViewBinding(final CouponRuleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etTitle and tvTitleNum get no listener here; the activity attaches its own text watcher.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tvTitleNum, "field 'tvTitleNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        tvSaveView = view;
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
        CouponRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.ivBack = null;
        target.etTitle = null;
        target.tvTitleNum = null;
        target.tvSave = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
