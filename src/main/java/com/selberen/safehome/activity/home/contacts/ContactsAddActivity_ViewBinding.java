/*
 * Binds ContactsAddActivity's fields to views found by id in the given source view, casting each
 * view to the type of its field. Clicks on the back icon, the address-list text and the save text
 * go to onViewClicked through debouncing listeners, while the four edit texts are only assigned.
 * unbind nulls every field, detaches the three listeners and clears target, so it can run only
 * once.
 */
package com.selberen.safehome.activity.home.contacts;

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

public class ContactsAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings are gone.
   */
  private ContactsAddActivity target;

  /**
   * The three clickable views are held here because unbind must remove their listeners after it
   * nulls the activity's fields.
   */
  private View ivBackView;
  private View tvAddressListView;
  private View tvSaveView;

  @UiThread
  public ContactsAddActivity_ViewBinding(final ContactsAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, then
    // passes the view on to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one step, since the name field has no click handler.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddressList, "field 'tvAddressList' and method 'onViewClicked'");
    target.tvAddressList = Utils.castView(view, R.id.tvAddressList, "field 'tvAddressList'", TextView.class);
    tvAddressListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etWName = Utils.findRequiredViewAsType(source, R.id.etWName, "field 'etWName'", EditText.class);
    target.etWPhone = Utils.findRequiredViewAsType(source, R.id.etWPhone, "field 'etWPhone'", EditText.class);
    // Save shares onViewClicked with the other two buttons; its branch runs validation and then
    // addData.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    ContactsAddActivity target = this.target;
    // Calling unbind a second time throws here rather than nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etName = null;
    target.tvAddressList = null;
    target.etPhone = null;
    target.etWName = null;
    target.etWPhone = null;
    target.tvSave = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddressListView.setOnClickListener(null);
    tvAddressListView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
