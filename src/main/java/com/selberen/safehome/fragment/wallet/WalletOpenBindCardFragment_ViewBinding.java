/*
 * Binds WalletOpenBindCardFragment's two EditTexts, its CheckBox and its agreement TextView, and
 * sends taps on tv_access and tv_next to its onViewClicked. unbind clears those fields and both
 * listeners, and throws if run twice.
 */
package com.selberen.safehome.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class WalletOpenBindCardFragment_ViewBinding implements Unbinder {
  private WalletOpenBindCardFragment target;

  /**
   * view2 holds the agreement TextView, which is also a fragment field. view3 holds tv_next, which
   * has only a listener, so this field is unbind's only reference to it.
   */
  private View view2;

  private View view3;

  @UiThread
  public WalletOpenBindCardFragment_ViewBinding(final WalletOpenBindCardFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.cbAccess = Utils.findRequiredViewAsType(source, R.id.cb_access, "field 'cbAccess'", CheckBox.class);
    // Looked up once so the same instance gets both the typed field and the listener. A missing id
    // or a wrong type throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.tv_access, "field 'tvAccess' and method 'onViewClicked'");
    target.tvAccess = Utils.castView(view, R.id.tv_access, "field 'tvAccess'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view3 = view;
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
    WalletOpenBindCardFragment target = this.target;
    // Because target is nulled on the first call, a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNumber = null;
    target.edtMobile = null;
    target.cbAccess = null;
    target.tvAccess = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
