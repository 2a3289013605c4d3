/*
 * Binds the six views of the password-reset layout into SetPassWordNewActivity's fields and routes
 * clicks on ivBack, tbCode and tv_confirm to its single onViewClicked, which tells them apart by
 * view id; unbind clears the fields and detaches the three listeners.
 */
package com.selberen.safehome.activity.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;
import com.selberen.safehome.view.TimeButton;

public class SetPassWordNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SetPassWordNewActivity target;

  private View viewIvBack;

  private View viewTbCode;

  private View viewTvConfirm;

  @UiThread
  public SetPassWordNewActivity_ViewBinding(final SetPassWordNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tbCode, "field 'tbCode' and method 'onViewClicked'");
    // castView requires the view to be a TimeButton, so the layout must declare that custom class
    // for this id.
    target.tbCode = Utils.castView(view, R.id.tbCode, "field 'tbCode'", TimeButton.class);
    viewTbCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field names differ from the ids: et_password_new fills etNew and tv_confirm fills tvNext,
    // which is the button the activity's watchers enable and disable.
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'etNew'", EditText.class);
    // The description text names both the field and the method, so a missing tv_confirm view
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_confirm, "field 'tvNext'", TextView.class);
    viewTvConfirm = view;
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
    SetPassWordNewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.tbCode = null;
    target.etNew = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so a detached view no longer calls
    // back into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTbCode.setOnClickListener(null);
    viewTbCode = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
