/*
 * Connects PointsWithdrawActivity's annotated fields and its click handler to the views under a
 * given root, and undoes that on unbind. The constructor looks up each required view by id, casts
 * it into the matching field, and sends taps on six views to target.click through a debouncing
 * listener. It keeps those six views so that unbind can detach their listeners. unbind works once;
 * a second call throws because target is already null.
 */
package com.selberen.safehome.activity.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class PointsWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PointsWithdrawActivity target;

  /**
   * These view references exist only so unbind can remove the click listener from each clickable
   * view.
   */
  private View viewTvAllWithdraw;

  private View viewBtnSubmit;

  private View viewClInput;

  private View viewClMain;

  private View viewIvBack;

  private View viewTvDisclaimer;

  @UiThread
  public PointsWithdrawActivity_ViewBinding(final PointsWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tvAllWithdraw, "field 'tvAllWithdraw' and method 'click'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tvAllWithdraw, "field 'tvAllWithdraw'", TextView.class);
    viewTvAllWithdraw = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // on submit reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'click'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These views only fill fields and get no listener.
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tvCurrentPoints, "field 'tvCurrentPoints'", TextView.class);
    // clInput and clMain have no field and are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.clInput, "method 'click'");
    viewClInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMain, "method 'click'");
    viewClMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDisclaimer, "method 'click'");
    viewTvDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvAllWithdraw = null;
    target.btnSubmit = null;
    target.edtInput = null;
    target.tvBankName = null;
    target.tvCard = null;
    target.tvName = null;
    target.tvCurrentPoints = null;

    // Removing each listener frees the anonymous classes that hold target.
    viewTvAllWithdraw.setOnClickListener(null);
    viewTvAllWithdraw = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewClInput.setOnClickListener(null);
    viewClInput = null;
    viewClMain.setOnClickListener(null);
    viewClMain = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDisclaimer.setOnClickListener(null);
    viewTvDisclaimer = null;
  }
}
