/*
 * Connects the report-entry screen's layout to its activity by looking up each required view in
 * the source hierarchy and storing it in a field on the target. Five views (ivBack, tvSubmit,
 * llReportPhone, llPolice and tvList) get a debounced click listener, and every listener forwards
 * to the target's single onViewClicked handler. The constructor must run after the layout is
 * inflated. unbind undoes both steps and can be called only once per binding.
 */
package com.selberen.safehome.activity.home.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ReportAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private ReportAddActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; the anonymous listeners capture
   * target, so leaving them attached would keep the activity reachable from its views.
   */
  private View viewIvBack;
  private View viewTvSubmit;
  private View viewLlReportPhone;
  private View viewLlPolice;
  private View viewTvList;

  @UiThread
  public ReportAddActivity_ViewBinding(final ReportAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the exception thrown when the
    // id is missing from the layout points at both uses; the lookup throws rather than returning
    // null.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap on back
    // or submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    target.tvDescribeNum = Utils.findRequiredViewAsType(source, R.id.tvDescribeNum, "field 'tvDescribeNum'", TextView.class);
    target.rvBefore = Utils.findRequiredViewAsType(source, R.id.rvBefore, "field 'rvBefore'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tvPolice, "field 'tvPolice'", TextView.class);
    // llReportPhone, llPolice and tvList are looked up only to receive clicks; no field on the
    // target holds them, so the handler must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.llReportPhone, "method 'onViewClicked'");
    viewLlReportPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPolice, "method 'onViewClicked'");
    viewLlPolice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvList, "method 'onViewClicked'");
    viewTvList = view;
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
    ReportAddActivity target = this.target;
    // A second unbind, or one after the target was already cleared, fails loudly instead of
    // touching views that may no longer exist.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the target-is-null guard also holds if a
    // later step throws.
    this.target = null;

    target.ivBack = null;
    target.etDescribe = null;
    target.tvDescribeNum = null;
    target.rvBefore = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdCard = null;
    target.tvSubmit = null;
    target.tvPolice = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlReportPhone.setOnClickListener(null);
    viewLlReportPhone = null;
    viewLlPolice.setOnClickListener(null);
    viewLlPolice = null;
    viewTvList.setOnClickListener(null);
    viewTvList = null;
  }
}
