/*
 * ButterKnife view binding for SwitchStoreActivity. The constructor looks up each required view in
 * the source layout by id, casts it and assigns it to the activity's field. For the back button
 * and both add buttons, it also attaches debounced click listeners that call onViewClicked. unbind
 * reverses this once, clearing the fields and listeners so the views no longer reference the
 * activity.
 */
package com.selberen.safehome.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class SwitchStoreActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind uses it to detect a second call.
     */
    private SwitchStoreActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View ivBackView;
    private View tvAddView;
    private View tvAdd1View;

    @UiThread
    public SwitchStoreActivity_ViewBinding(final SwitchStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so every
        // listed id must exist in activity_switch_store.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps do not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNOData = Utils.findRequiredViewAsType(source, R.id.tvNOData, "field 'tvNOData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd1, "field 'tvAdd1' and method 'onViewClicked'");
        target.tvAdd1 = Utils.castView(view, R.id.tvAdd1, "field 'tvAdd1'", TextView.class);
        tvAdd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchStoreActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvNOData = null;
        target.tvAdd = null;
        target.tvAdd1 = null;
        target.llNoData = null;
        target.listView = null;

        // Removing the listeners drops the anonymous classes that hold the target activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvAdd1View.setOnClickListener(null);
        tvAdd1View = null;
    }
}
