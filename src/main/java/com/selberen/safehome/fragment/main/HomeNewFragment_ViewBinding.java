/*
 * Connects a HomeNewFragment to its layout. Four views (the banner pager, its indicator, a name
 * label and a map view) are found by id and stored on the fragment, while six more are wired only
 * as click sources that all call target.onViewClicked(v). Those click sources are held only here,
 * so unbind is the one place that can detach them. unbind clears the target first, then the four
 * fields, then the listeners, and a second call throws.
 */
package com.selberen.safehome.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.selberen.safehome.R;
import com.selberen.safehome.view.AutoScrollViewPager;

public class HomeNewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as the already-cleared marker.
     */
    private HomeNewFragment target;

    /**
     * These are the six click-only views. The fragment keeps no fields for them, so these
     * references exist only to remove their listeners in unbind.
     */
    private View refreshView;

    private View messageView;

    private View neighborView;

    private View homeReportView;

    private View homeMissionView;

    private View backUpView;

    @UiThread
    public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
        target.indicatorBanner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicatorBanner'", ViewPagerIndicator.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_home, "field 'mMapView'", TextureMapView.class);
        view = Utils.findRequiredView(source, R.id.iv_home_refresh, "method 'onViewClicked'");
        refreshView = view;
        // Every listener forwards the clicked view, so the one handler can tell the six sources
        // apart. Repeated clicks that arrive before the first is handled are dropped by the
        // debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_neighbor, "method 'onViewClicked'");
        neighborView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_report, "method 'onViewClicked'");
        homeReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_mission, "method 'onViewClicked'");
        homeMissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_up, "method 'onViewClicked'");
        backUpView = view;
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
        HomeNewFragment target = this.target;
        // A second call finds target already null and throws, so unbind must be called exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicatorBanner = null;
        target.tvName = null;
        target.mMapView = null;

        // Removing each listener breaks the reference from the view back to the fragment that the
        // anonymous listener holds.
        refreshView.setOnClickListener(null);
        refreshView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        neighborView.setOnClickListener(null);
        neighborView = null;
        homeReportView.setOnClickListener(null);
        homeReportView = null;
        homeMissionView.setOnClickListener(null);
        homeMissionView = null;
        backUpView.setOnClickListener(null);
        backUpView = null;
    }
}
