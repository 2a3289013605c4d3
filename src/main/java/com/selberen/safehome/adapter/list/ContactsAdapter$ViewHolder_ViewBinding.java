/*
 * Fills the five view fields of a contact row holder by id from a source view, and on unbind
 * clears them along with the binding's own reference. The constructor runs once per row view.
 * unbind works only once, because the cleared reference makes a second call throw.
 */
package com.selberen.safehome.adapter.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ViewHolder target;

  @UiThread
  public ContactsAdapter$ViewHolder_ViewBinding(ContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFName = Utils.findRequiredViewAsType(source, R.id.tvFName, "field 'tvFName'", TextView.class);
    target.tvFPhone = Utils.findRequiredViewAsType(source, R.id.tvFPhone, "field 'tvFPhone'", TextView.class);
    target.tvFWName = Utils.findRequiredViewAsType(source, R.id.tvFWName, "field 'tvFWName'", TextView.class);
    target.tvFWPhone = Utils.findRequiredViewAsType(source, R.id.tvFWPhone, "field 'tvFWPhone'", TextView.class);
    // The edit view is bound like the others, and ContactsAdapter later attaches the row's click
    // handler to it.
    target.tvFEdit = Utils.findRequiredViewAsType(source, R.id.tvFEdit, "field 'tvFEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFName = null;
    target.tvFPhone = null;
    target.tvFWName = null;
    target.tvFWPhone = null;
    target.tvFEdit = null;
  }
}
