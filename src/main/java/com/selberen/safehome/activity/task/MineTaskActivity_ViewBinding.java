/*
 * Connects MineTaskActivity's view fields to views inside a layout and later releases them. The
 * constructor finds each view by id in source, checks its type and assigns it to the matching
 * field on target. unbind sets those fields and the stored target to null, so calling it a second
 * time throws.
 */
package com.selberen.safehome.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selberen.safehome.R;

public class MineTaskActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterward marks the bindings as cleared.
     */
    private MineTaskActivity target;

    @UiThread
    public MineTaskActivity_ViewBinding(MineTaskActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or wrong view type fails here, and the quoted
        // field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.app_bar = Utils.findRequiredViewAsType(source,
                R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source,
                R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target to a local and clears the field before nulling the views, so a repeat call
        // reaches the exception.
        MineTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.app_bar = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.tvTitle = null;
    }
}
