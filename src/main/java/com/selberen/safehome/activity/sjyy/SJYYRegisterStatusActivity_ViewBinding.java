/*
 * Binds SJYYRegisterStatusActivity's content text, image and confirm text to views found in
 * source, and routes confirm and back clicks to its onViewClicked. unbind clears those fields,
 * detaches both listeners, and throws if called a second time.
 */
package com.selberen.safehome.activity.sjyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class SJYYRegisterStatusActivity_ViewBinding implements Unbinder {
  private SJYYRegisterStatusActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View viewConfirm;

  private View viewBack;

  @UiThread
  public SJYYRegisterStatusActivity_ViewBinding(final SJYYRegisterStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // tv_confirm is looked up once and used both for the field and as a click target. A missing id
    // or a view of the wrong class makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    SJYYRegisterStatusActivity target = this.target;
    // A null target means unbind has already run, so the bindings are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivImage = null;
    target.tvConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
