/*
 * Connects PointsListActivity to its layout. The constructor binds the list and the two tab labels
 * and routes clicks on both tabs and the back icon to onViewClicked. The three clickable views are
 * kept in fields here so unbind can detach them. unbind clears the activity's fields and listeners
 * once; a second call throws IllegalStateException.
 */
package com.selberen.safehome.activity.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class PointsListActivity_ViewBinding implements Unbinder {
    private PointsListActivity target;

    private View view2131297048;
    private View view2131297047;
    private View view2131296496;

    @UiThread
    public PointsListActivity_ViewBinding(final PointsListActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // The tab label serves as both a field and a click source, so one lookup feeds the cast
        // below and the listener.
        view = Utils.findRequiredView(source, R.id.tv_points_get, "field 'tvPointsGet' and method 'onViewClicked'");
        target.tvPointsGet = Utils.castView(view, R.id.tv_points_get, "field 'tvPointsGet'", TextView.class);
        view2131297048 = view;
        // DebouncingOnClickListener drops rapid repeated taps, so one quick double tap on a tab
        // sends one reload rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_points_conversion, "field 'tvPointsConversion' and method 'onViewClicked'");
        target.tvPointsConversion = Utils.castView(view, R.id.tv_points_conversion, "field 'tvPointsConversion'", TextView.class);
        view2131297047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivBack has no field in the activity; this stored view is the only reference used to
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131296496 = view;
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
        PointsListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the cleanup makes any repeated unbind fail at the check above.
        this.target = null;

        target.rvList = null;
        target.tvPointsGet = null;
        target.tvPointsConversion = null;

        // Each listener captures the activity, so removing them keeps the views from holding it
        // after unbind.
        view2131297048.setOnClickListener(null);
        view2131297048 = null;
        view2131297047.setOnClickListener(null);
        view2131297047 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
    }
}
