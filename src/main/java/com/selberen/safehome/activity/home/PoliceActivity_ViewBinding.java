/*
 * Binds PoliceActivity's views and routes taps on its back arrow and retry text to onViewClicked.
 * ivBack and tvLoad are each found once, stored as a typed field and given a debouncing listener
 * that forwards the tapped view. The two clickable views are also kept here so unbind(), which may
 * run only once, can remove their listeners before it nulls the activity's fields.
 */
package com.selberen.safehome.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selberen.safehome.R;

public class PoliceActivity_ViewBinding implements Unbinder {
  private PoliceActivity target;

  /**
   * Back arrow and retry text, in that order, held so unbind() can detach their listeners.
   */
  private View viewSource;
  private View viewSource2;

  @UiThread
  public PoliceActivity_ViewBinding(final PoliceActivity target, View source) {
    this.target = target;

    View view;
    // A view used both as a field and as a click target is found once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining three fields need no listener and use the combined find-and-cast lookup, which
    // throws if the id is missing or has another class.
    target.tvNOData = Utils.findRequiredViewAsType(source, R.id.tvNOData, "field 'tvNOData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLoad, "field 'tvLoad' and method 'onViewClicked'");
    target.tvLoad = Utils.castView(view, R.id.tvLoad, "field 'tvLoad'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
  }

  /**
   * Subclasses must call super; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PoliceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNOData = null;
    target.tvLoad = null;
    target.llNoData = null;
    target.mPullRefreshListView = null;

    // Listeners capture the activity, so they are removed before the stored views are released.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
