/*
 * Connects the report-detail layout to its activity: fifteen views are looked up by id and written
 * into the target's fields. ivBack, llPolicePhone and llPolicePolicePhone each get a debounced
 * click listener, and all three forward to the target's onViewClicked, whose switch on the view id
 * chooses what to do. unbind clears the fields and detaches those listeners, and may run only once
 * per binding.
 */
package com.selberen.safehome.activity.home.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;
import com.selberen.safehome.view.NoScrollGridView;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private ReportDetailActivity target;

  /**
   * These three views are kept only so unbind can remove the listeners; the listeners capture
   * target and would otherwise keep the activity reachable from its views.
   */
  private View viewIvBack;
  private View viewLlPolicePhone;
  private View viewLlPolicePolicePhone;

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in its message, when the id is absent from
    // the layout or the view has a different type, so a layout change breaks binding immediately
    // rather than leaving a null field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gvPhoto, "field 'gvPhoto'", NoScrollGridView.class);
    target.tvPoliceTitle = Utils.findRequiredViewAsType(source, R.id.tvPoliceTitle, "field 'tvPoliceTitle'", TextView.class);
    target.tvPoliceDescribe = Utils.findRequiredViewAsType(source, R.id.tvPoliceDescribe, "field 'tvPoliceDescribe'", TextView.class);
    target.tvPoliceName = Utils.findRequiredViewAsType(source, R.id.tvPoliceName, "field 'tvPoliceName'", TextView.class);
    target.tvPoliceCode = Utils.findRequiredViewAsType(source, R.id.tvPoliceCode, "field 'tvPoliceCode'", TextView.class);
    target.tvPolicePhone = Utils.findRequiredViewAsType(source, R.id.tvPolicePhone, "field 'tvPolicePhone'", TextView.class);
    target.tvPolicePolice = Utils.findRequiredViewAsType(source, R.id.tvPolicePolice, "field 'tvPolicePolice'", TextView.class);
    target.tvPolicePolicePhone = Utils.findRequiredViewAsType(source, R.id.tvPolicePolicePhone, "field 'tvPolicePolicePhone'", TextView.class);
    target.ivPoliceHead = Utils.findRequiredViewAsType(source, R.id.ivPoliceHead, "field 'ivPoliceHead'", ImageView.class);
    // The clickable rows are not stored on the target; only their listeners matter, and the
    // handler distinguishes them by id.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap cannot
    // finish the activity or start two dial actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPolicePhone, "method 'onViewClicked'");
    viewLlPolicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPolicePolicePhone, "method 'onViewClicked'");
    viewLlPolicePolicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    // Calling unbind a second time fails with this exception rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any field is touched, so the guard above still trips even if
    // clearing stops partway.
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdCard = null;
    target.tvDescribe = null;
    target.llImg = null;
    target.gvPhoto = null;
    target.tvPoliceTitle = null;
    target.tvPoliceDescribe = null;
    target.tvPoliceName = null;
    target.tvPoliceCode = null;
    target.tvPolicePhone = null;
    target.tvPolicePolice = null;
    target.tvPolicePolicePhone = null;
    target.ivPoliceHead = null;

    // Listeners are detached before the references are dropped; once the fields are null there is
    // no way left to reach them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlPolicePhone.setOnClickListener(null);
    viewLlPolicePhone = null;
    viewLlPolicePolicePhone.setOnClickListener(null);
    viewLlPolicePolicePhone = null;
  }
}
