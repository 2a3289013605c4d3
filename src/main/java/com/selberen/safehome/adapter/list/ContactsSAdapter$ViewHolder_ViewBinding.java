/*
 * Binds four text views of a row holder, using the view ids shared with the police contact row,
 * and releases them on unbind. Construction fails if any view is missing or of the wrong type. A
 * second unbind throws because the target is already cleared.
 */
package com.selberen.safehome.adapter.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ContactsSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsSAdapter.ViewHolder target;

  @UiThread
  public ContactsSAdapter$ViewHolder_ViewBinding(ContactsSAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a lookup fails.
    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tvPName, "field 'tvPName'", TextView.class);
    target.tvPPhone = Utils.findRequiredViewAsType(source, R.id.tvPPhone, "field 'tvPPhone'", TextView.class);
    target.tvPWName = Utils.findRequiredViewAsType(source, R.id.tvPWName, "field 'tvPWName'", TextView.class);
    target.tvPWPhone = Utils.findRequiredViewAsType(source, R.id.tvPWPhone, "field 'tvPWPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsSAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPName = null;
    target.tvPPhone = null;
    target.tvPWName = null;
    target.tvPWPhone = null;
  }
}
