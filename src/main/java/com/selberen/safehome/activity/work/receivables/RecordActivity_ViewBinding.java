/*
 * Binds RecordActivity's views by id and routes clicks on the back icon and the reload text to
 * onViewClicked through debouncing listeners. The constructor must run after the layout is set,
 * and unbind reverses every binding once.
 */
package com.selberen.safehome.activity.work.receivables;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.selberen.safehome.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * Kept so that unbind can detach the back icon's listener.
   */
  private View view2131296496;

  /**
   * Kept so that unbind can detach the reload text's listener.
   */
  private View view2131296913;

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view's type against ImageView and reports the field name on
    // mismatch.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296496 = view;
    // The debouncing listener passes the clicked view along, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNOData = Utils.findRequiredViewAsType(source, R.id.tvNOData, "field 'tvNOData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLoad, "field 'tvLoad' and method 'onViewClicked'");
    target.tvLoad = Utils.castView(view, R.id.tvLoad, "field 'tvLoad'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNOData = null;
    target.tvLoad = null;
    target.llNoData = null;
    target.mPullRefreshListView = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
  }
}
