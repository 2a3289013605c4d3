/*
 * Binds SetPriceActivity's price field, and routes debounced clicks on the back icon and the save
 * text to onViewClicked, which switches on the view id. unbind clears the field and detaches both
 * listeners, and it may run only once.
 */
package com.selberen.safehome.activity.work.receivables;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class SetPriceActivity_ViewBinding implements Unbinder {
  private SetPriceActivity target;

  /**
   * Kept so unbind can remove the back icon's click listener.
   */
  private View view2131296496;

  /**
   * Kept so unbind can remove the save text's click listener.
   */
  private View view2131296971;

  @UiThread
  public SetPriceActivity_ViewBinding(final SetPriceActivity target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    // The back icon has no field in the activity, so it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    view2131296971 = view;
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
    SetPriceActivity target = this.target;
    // Throws if unbind is called after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;

    // Both listeners are removed so neither view calls back into the released activity.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
