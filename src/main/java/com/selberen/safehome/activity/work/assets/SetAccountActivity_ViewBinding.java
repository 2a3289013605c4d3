/*
 * Connects SetAccountActivity's annotated fields to its layout views and forwards clicks on the
 * back, send-code and Next views to onViewClicked. The constructor looks up each view by id and
 * checks its type, and unbind clears the fields and listeners again; it can succeed only once.
 */
package com.selberen.safehome.activity.work.assets;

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

public class SetAccountActivity_ViewBinding implements Unbinder {
  private SetAccountActivity target;

  private View ivBackView;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View tbCodeView;

  private View tvNextView;

  @UiThread
  public SetAccountActivity_ViewBinding(final SetAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the message names the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out repeated clicks in quick succession before calling
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'etPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tbCode, "field 'tbCode' and method 'onViewClicked'");
    // The view with this id must be a TimeButton, or castView fails.
    target.tbCode = Utils.castView(view, R.id.tbCode, "field 'tbCode'", TimeButton.class);
    tbCodeView = view;
    // This forwards the send-code click, where the activity sends the SMS and starts the
    // countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    SetAccountActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhone = null;
    target.etPassWord = null;
    target.tbCode = null;
    target.etCode = null;
    target.tvNext = null;

    // Removing all three listeners drops their references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tbCodeView.setOnClickListener(null);
    tbCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
