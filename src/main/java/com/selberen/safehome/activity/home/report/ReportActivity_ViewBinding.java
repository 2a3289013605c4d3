/*
 * Connects ReportActivity to its layout. The constructor looks up the RecyclerView into the
 * activity's field and gives the back, notice and add views click listeners that all forward to
 * onViewClicked. The three views are kept so that unbind can remove their listeners and drop the
 * references. unbind works only once: it nulls target, so a second call throws.
 */
package com.selberen.safehome.activity.home.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View ivBackView;

  private View llNoticeView;

  private View llAddView;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail with the given description when the id is missing from the
    // layout, instead of returning null.
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rvListView, "field 'rvListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap doesn't trigger the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotice, "method 'onViewClicked'");
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAdd, "method 'onViewClicked'");
    llAddView = view;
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
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views so that a repeated unbind hits the check above.
    this.target = null;

    target.rvListView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
