/*
 * Looks up UnReviewFragment's four views in a root view, stores them in its fields and makes a
 * click on tvLoad call onViewClicked. Everything is bound in the constructor. unbind clears the
 * fields and the click listener, and calling it a second time throws.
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

public class UnReviewFragment_ViewBinding implements Unbinder {
  private UnReviewFragment target;

  private View tvLoadView;

  @UiThread
  public UnReviewFragment_ViewBinding(final UnReviewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has the wrong type.
    target.tvNOData = Utils.findRequiredViewAsType(source, R.id.tvNOData, "field 'tvNOData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLoad, "field 'tvLoad' and method 'onViewClicked'");
    target.tvLoad = Utils.castView(view, R.id.tvLoad, "field 'tvLoad'", TextView.class);
    tvLoadView = view;
    // Debouncing ignores further clicks until the main thread has processed the current one, so a
    // rapid double tap starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnReviewFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNOData = null;
    target.tvLoad = null;
    target.llNoData = null;
    target.mPullRefreshListView = null;

    // Detaching the listener from the stored view stops later taps from calling back into a
    // fragment whose fields are already null.
    tvLoadView.setOnClickListener(null);
    tvLoadView = null;
  }
}
