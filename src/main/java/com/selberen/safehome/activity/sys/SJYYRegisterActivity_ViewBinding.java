/*
 * Connects SJYYRegisterActivity to its layout: the constructor finds each annotated view by id and
 * assigns it to the activity's field. For the six clickable ids it also attaches a listener that
 * forwards to onViewClicked. Clickable views are kept in this object's own fields so unbind can
 * detach their listeners later. unbind sets the activity's view fields to null and removes the
 * listeners. It works only once, and a second call throws IllegalStateException.
 */
package com.selberen.safehome.activity.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class SJYYRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SJYYRegisterActivity target;

  private View viewIvBack;

  private View viewRlStep2;

  private View viewRlStep5;

  private View viewRlStep3;

  private View viewRlStep4;

  private View viewTvConfirm;

  @UiThread
  public SJYYRegisterActivity_ViewBinding(final SJYYRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step_1, "field 'ivStep1'", ImageView.class);
    target.vLine12 = Utils.findRequiredView(source, R.id.v_line_1_2, "field 'vLine12'");
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step_2, "field 'ivStep2'", ImageView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tvStep2'", TextView.class);
    target.vLine23 = Utils.findRequiredView(source, R.id.v_line_2_3, "field 'vLine23'");
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step_3, "field 'ivStep3'", ImageView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tvStep3'", TextView.class);
    target.vLine34 = Utils.findRequiredView(source, R.id.v_line_3_4, "field 'vLine34'");
    target.ivStep4 = Utils.findRequiredViewAsType(source, R.id.iv_step_4, "field 'ivStep4'", ImageView.class);
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_step_4, "field 'tvStep4'", TextView.class);
    target.tvStep5 = Utils.findRequiredViewAsType(source, R.id.tv_step_5, "field 'tvStep5'", TextView.class);
    target.rlStep1 = Utils.findRequiredViewAsType(source, R.id.rl_step_1, "field 'rlStep1'", RelativeLayout.class);
    // Each clickable view is found once, cast into its field, remembered for unbind and given a
    // DebouncingOnClickListener, which ignores further clicks until it is re-enabled on the main
    // thread, limiting double taps.
    view = Utils.findRequiredView(source, R.id.rl_step_2, "field 'rlStep2' and method 'onViewClicked'");
    target.rlStep2 = Utils.castView(view, R.id.rl_step_2, "field 'rlStep2'", RelativeLayout.class);
    viewRlStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step_3, "field 'rlStep3' and method 'onViewClicked'");
    target.rlStep3 = Utils.castView(view, R.id.rl_step_3, "field 'rlStep3'", RelativeLayout.class);
    viewRlStep3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step_4, "field 'rlStep4' and method 'onViewClicked'");
    target.rlStep4 = Utils.castView(view, R.id.rl_step_4, "field 'rlStep4'", RelativeLayout.class);
    viewRlStep4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step_5, "field 'rlStep5' and method 'onViewClicked'");
    target.rlStep5 = Utils.castView(view, R.id.rl_step_5, "field 'rlStep5'", RelativeLayout.class);
    viewRlStep5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity, so only its listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    // target is cleared before the fields, so any later call reaches the null check and throws.
    SJYYRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStep1 = null;
    target.vLine12 = null;
    target.ivStep2 = null;
    target.tvStep2 = null;
    target.vLine23 = null;
    target.ivStep3 = null;
    target.tvStep3 = null;
    target.vLine34 = null;
    target.ivStep4 = null;
    target.tvStep4 = null;
    target.tvStep5 = null;
    target.rlStep1 = null;
    target.rlStep2 = null;
    target.rlStep3 = null;
    target.rlStep4 = null;
    target.rlStep5 = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewRlStep2.setOnClickListener(null);
    viewRlStep2 = null;
    viewRlStep3.setOnClickListener(null);
    viewRlStep3 = null;
    viewRlStep4.setOnClickListener(null);
    viewRlStep4 = null;
    viewRlStep5.setOnClickListener(null);
    viewRlStep5 = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
