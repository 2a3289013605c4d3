/*
 * Binds the ChooseOrgActivity views: looks up ivBack, tvNOData, lvFirst and lvSecond in the source
 * view, writes them into the activity's fields, and routes ivBack clicks to onViewClicked through
 * a debouncing listener. unbind reverses this once, clearing the fields and the click listener.
 */
package com.selberen.safehome.activity.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ChooseOrgActivity_ViewBinding implements Unbinder {
  private ChooseOrgActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity field is cleared.
   */
  private View ivBackView;

  @UiThread
  public ChooseOrgActivity_ViewBinding(final ChooseOrgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNOData = Utils.findRequiredViewAsType(source, R.id.tvNOData, "field 'tvNOData'", TextView.class);
    target.lvFirst = Utils.findRequiredViewAsType(source, R.id.lvFirst, "field 'lvFirst'", ListView.class);
    target.lvSecond = Utils.findRequiredViewAsType(source, R.id.lvSecond, "field 'lvSecond'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrgActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNOData = null;
    target.lvFirst = null;
    target.lvSecond = null;

    // Removing the listener stops later clicks from reaching the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
