/*
 * Connects HelpSendActivity's ten annotated view fields to views found by ID in the given root.
 * Clicks on tvSave and tv110 go to onViewClicked through debouncing listeners, and unbind undoes
 * all of this.
 */
package com.selberen.safehome.activity.home.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class HelpSendActivity_ViewBinding implements Unbinder {
  private HelpSendActivity target;

  private View tvSaveView;
  private View tv110View;

  @UiThread
  public HelpSendActivity_ViewBinding(final HelpSendActivity target, View source) {
    // Every lookup is required, so a layout missing any of these IDs fails at bind time with the
    // quoted field name in the error.
    this.target = target;

    View view;
    target.cbAddress = Utils.findRequiredViewAsType(source, R.id.cbAddress, "field 'cbAddress'", CheckBox.class);
    target.cbRecord = Utils.findRequiredViewAsType(source, R.id.cbRecord, "field 'cbRecord'", CheckBox.class);
    target.cbUser = Utils.findRequiredViewAsType(source, R.id.cbUser, "field 'cbUser'", CheckBox.class);
    target.tvRecordText = Utils.findRequiredViewAsType(source, R.id.tvRecordText, "field 'tvRecordText'", TextView.class);
    target.tvUserText = Utils.findRequiredViewAsType(source, R.id.tvUserText, "field 'tvUserText'", TextView.class);
    // tvSave and tv110 keep their View in a field because unbind must later clear their click
    // listeners; both listeners call the same onViewClicked, which switches on the view ID.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv110, "field 'tv110' and method 'onViewClicked'");
    target.tv110 = Utils.castView(view, R.id.tv110, "field 'tv110'", TextView.class);
    tv110View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSalou = Utils.findRequiredViewAsType(source, R.id.ivSalou, "field 'ivSalou'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tvRecordTime, "field 'tvRecordTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAddress = null;
    target.cbRecord = null;
    target.cbUser = null;
    target.tvRecordText = null;
    target.tvUserText = null;
    target.tvSave = null;
    target.tv110 = null;
    target.ivSalou = null;
    target.ivIcon = null;
    target.tvRecordTime = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tv110View.setOnClickListener(null);
    tv110View = null;
  }
}
