/*
 * Connects InReviewFragment's annotated fields to views found by ID in a given root view, sends
 * clicks on the retry text to onViewClicked, and undoes both in unbind. The constructor must run
 * before the fragment uses those fields, and unbind may run only once per binding.
 */
package com.selberen.safehome.fragment.work.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selberen.safehome.R;

public class InReviewFragment_ViewBinding implements Unbinder {
    private InReviewFragment target;

    private View viewTvLoad;

    @UiThread
    public InReviewFragment_ViewBinding(final InReviewFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the ID is absent from the layout or the view has a
        // different type.
        target.tvNOData = Utils.findRequiredViewAsType(source, R.id.tvNOData, "field 'tvNOData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLoad, "field 'tvLoad' and method 'onViewClicked'");
        target.tvLoad = Utils.castView(view, R.id.tvLoad, "field 'tvLoad'", TextView.class);
        // Kept so unbind can detach the click listener.
        viewTvLoad = view;
        // The debouncing listener ignores a click that arrives too soon after the previous one, so
        // a double tap does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InReviewFragment target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNOData = null;
        target.tvLoad = null;
        target.llNoData = null;
        target.mPullRefreshListView = null;

        viewTvLoad.setOnClickListener(null);
        viewTvLoad = null;
    }
}
