/*
 * Connects PestReportActivity's annotated fields to views in the inflated layout and routes clicks
 * on four views to its onViewClicked method. The constructor looks up each required view by ID,
 * casting it to the field's type, and keeps references to the clickable views so unbind can detach
 * their listeners. unbind clears the target first, so it works once and throws on any later call.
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

public class PestReportActivity_ViewBinding implements Unbinder {
  private PestReportActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivBackView;

  private View tvSubmitView;

  private View llPoliceView;

  private View tvListView;

  @UiThread
  public PestReportActivity_ViewBinding(final PestReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tvPolice, "field 'tvPolice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    // llPolice and tvList have no field in the activity; they are looked up only to attach the
    // click listener, and the reference is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.llPolice, "method 'onViewClicked'");
    llPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvList, "method 'onViewClicked'");
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls target before anything else, so a repeated call hits the check and throws; then clears
   * every bound field and removes the four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PestReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvTitle = null;
    target.ivTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llPoliceView.setOnClickListener(null);
    llPoliceView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
  }
}
