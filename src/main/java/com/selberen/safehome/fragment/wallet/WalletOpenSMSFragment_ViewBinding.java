/*
 * Binds WalletOpenSMSFragment's views: edtNumber, tvSecond and tvMobile are looked up by id and
 * cast, and clicks on tv_second and tv_next go to onViewClicked through debouncing listeners.
 * unbind may run only once; it nulls the fragment's fields and removes both listeners.
 */
package com.selberen.safehome.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;
import com.selberen.safehome.view.TimeButtonNoBackground;

public class WalletOpenSMSFragment_ViewBinding implements Unbinder {
  private WalletOpenSMSFragment target;

  /**
   * Held only so that unbind can remove their click listeners; tv_next has no field in the
   * fragment.
   */
  private View viewSecond;

  private View viewNext;

  @UiThread
  public WalletOpenSMSFragment_ViewBinding(WalletOpenSMSFragment target, View source) {
    this.target = target;

    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onViewClicked'");
    // The cast throws with an error naming tvSecond if the layout's view is not a
    // TimeButtonNoBackground.
    target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", TimeButtonNoBackground.class);
    viewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewNext = view;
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
    WalletOpenSMSFragment target = this.target;
    // A second call throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNumber = null;
    target.tvSecond = null;
    target.tvMobile = null;

    viewSecond.setOnClickListener(null);
    viewSecond = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
