/*
 * Connects ContactsActivity to its layout. It looks up each bound view by id in the source view,
 * casts it and stores it in the activity's fields, and routes clicks on the back icon and the add
 * text to onViewClicked through debouncing listeners. unbind undoes this by nulling the fields and
 * removing both listeners.
 */
package com.selberen.safehome.activity.home.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;
import com.selberen.safehome.view.NoScrollListView;

public class ContactsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so it also records whether unbinding already happened.
   */
  private ContactsActivity target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View ivBackView;
  private View tvAddView;

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three list views only get assigned, because their row clicks go through adapters, not
    // through bindings here.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollListView.class);
    target.mListViewP = Utils.findRequiredViewAsType(source, R.id.listViewP, "field 'mListViewP'", NoScrollListView.class);
    target.mListViewS = Utils.findRequiredViewAsType(source, R.id.listViewS, "field 'mListViewS'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAdd = null;
    target.mListView = null;
    target.mListViewP = null;
    target.mListViewS = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
