/*
 * Binds the single date text view of an asset group header into its holder and releases it on
 * unbind. A second unbind throws because the target reference is already cleared.
 */
package com.selberen.safehome.adapter.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class AssetsAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private AssetsAdapter.ViewHolderGroup target;

  @UiThread
  public AssetsAdapter$ViewHolderGroup_ViewBinding(AssetsAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsAdapter.ViewHolderGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the field marks the binding as released, so the check
    // above rejects any later call.
    this.target = null;

    target.tvDate = null;
  }
}
