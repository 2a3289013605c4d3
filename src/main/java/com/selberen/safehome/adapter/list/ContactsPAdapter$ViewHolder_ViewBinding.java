/*
 * Looks up the four text views of a police contact row by id, assigns them to the holder, and
 * nulls them on unbind. Each lookup fails construction if its view is absent or of another type.
 * unbind works once and throws on any later call.
 */
package com.selberen.safehome.adapter.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ContactsPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsPAdapter.ViewHolder target;

  @UiThread
  public ContactsPAdapter$ViewHolder_ViewBinding(ContactsPAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tvPName, "field 'tvPName'", TextView.class);
    target.tvPPhone = Utils.findRequiredViewAsType(source, R.id.tvPPhone, "field 'tvPPhone'", TextView.class);
    target.tvPWName = Utils.findRequiredViewAsType(source, R.id.tvPWName, "field 'tvPWName'", TextView.class);
    target.tvPWPhone = Utils.findRequiredViewAsType(source, R.id.tvPWPhone, "field 'tvPWPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsPAdapter.ViewHolder target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPName = null;
    target.tvPPhone = null;
    target.tvPWName = null;
    target.tvPWPhone = null;
  }
}
