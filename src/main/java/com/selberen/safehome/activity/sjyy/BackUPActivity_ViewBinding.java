/*
 * Binds BackUPActivity's title, action bar, pull-to-refresh list and call button to its fields,
 * and sends clicks on the call button and the back icon to onViewClicked(View). Each required
 * lookup throws if its id is missing from source or has the wrong type. unbind() may run only
 * once: it nulls the activity's fields and removes both listeners, and removing the listeners is
 * what stops clicks, because they hold the constructor's target and not the field.
 */
package com.selberen.safehome.activity.sjyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selberen.safehome.R;

public class BackUPActivity_ViewBinding implements Unbinder {
  private BackUPActivity target;

  /**
   * callView and backView keep the two clickable views so that unbind() can remove their
   * listeners; ivBack has no field in the activity.
   */
  private View callView;

  private View backView;

  @UiThread
  public BackUPActivity_ViewBinding(final BackUPActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    target.lvSjyy = Utils.findRequiredViewAsType(source, R.id.lv_sjyy, "field 'lvSjyy'", PullToRefreshListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded, and onViewClicked branches on its id to choose between
        // calling and finishing.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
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
    BackUPActivity target = this.target;
    // A second unbind() throws here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.actionbar = null;
    target.lvSjyy = null;
    target.tvCall = null;

    callView.setOnClickListener(null);
    callView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
