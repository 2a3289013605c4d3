/*
 * Looks up the five views of an asset child row in a source view, stores them in the holder's
 * fields, and clears them again on unbind. The constructor fills the target. unbind may run only
 * once: it drops the target reference, so a second call throws.
 */
package com.selberen.safehome.adapter.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class AssetsAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AssetsAdapter.ViewHolderChild target;

  @UiThread
  public AssetsAdapter$ViewHolderChild_ViewBinding(AssetsAdapter.ViewHolderChild target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails construction
    // instead of leaving a null field. The quoted field name appears in that error.
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType1 = null;
    target.tvType2 = null;
    target.tvDate = null;
    target.ivState = null;
    target.tvPrice = null;
  }
}
