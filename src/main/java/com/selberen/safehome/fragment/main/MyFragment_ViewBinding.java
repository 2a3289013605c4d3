/*
 * Wires MyFragment's annotated fields and click handler in ButterKnife style: the constructor
 * looks up each view in the given root by id, casts it, stores it in the fragment and attaches a
 * debouncing click listener to eight views that forwards to onViewClicked. A missing view or wrong
 * type makes the required lookup throw, naming the field or method in the message. unbind reverses
 * all of this and may run only once per binding; MyFragment keeps the returned Unbinder in its
 * unbinder field.
 */
package com.selberen.safehome.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.selberen.safehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already cleared, which makes a second unbind
   * throw.
   */
  private MyFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners, including the
   * ones that have no field in MyFragment.
   */
  private View llMyView;

  private View llSwitchView;

  private View llVersionView;

  private View llCopyrightView;

  private View llDataView;

  private View llSwitchSJYYView;

  private View llPointsView;

  private View llMyAccountView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or of
    // the wrong type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // llMy is both a bound field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.llMy, "field 'llMy' and method 'onViewClicked'");
    target.llMy = Utils.castView(view, R.id.llMy, "field 'llMy'", RelativeLayout.class);
    llMyView = view;
    // ButterKnife's debouncing listener drops further clicks while one is already pending, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSwitch, "field 'llSwitch' and method 'onViewClicked'");
    target.llSwitch = Utils.castView(view, R.id.llSwitch, "field 'llSwitch'", LinearLayout.class);
    llSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbWarming = Utils.findRequiredViewAsType(source, R.id.sbWarming, "field 'sbWarming'", SwitchButton.class);
    target.llWarming = Utils.findRequiredViewAsType(source, R.id.llWarming, "field 'llWarming'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llVersion, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.llVersion, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSwitchSJYY = Utils.findRequiredViewAsType(source, R.id.tvSwitchSJYY, "field 'tvSwitchSJYY'", TextView.class);
    target.ivSJYY = Utils.findRequiredViewAsType(source, R.id.iv_role_sjyy, "field 'ivSJYY'", ImageView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_role_store, "field 'ivStore'", ImageView.class);
    target.tvSwitchPoints = Utils.findRequiredViewAsType(source, R.id.tvSwitchPoints, "field 'tvSwitchPoints'", TextView.class);
    // llCopyright has no field in MyFragment; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.llCopyright, "method 'onViewClicked'");
    llCopyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchSJYY, "method 'onViewClicked'");
    llSwitchSJYYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPoints, "method 'onViewClicked'");
    llPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyAccount, "method 'onViewClicked'");
    llMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llData, "method 'onViewClicked'");
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views of a hierarchy that is no longer bound.
    target.ivIcon = null;
    target.tvPhone = null;
    target.tvName = null;
    target.llMy = null;
    target.tvSwitch = null;
    target.llSwitch = null;
    target.sbWarming = null;
    target.llWarming = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.tvSwitchSJYY = null;
    target.ivSJYY = null;
    target.ivStore = null;
    target.tvSwitchPoints = null;

    // Removing listeners drops each view's reference to the anonymous listener, which holds the
    // fragment through target.
    llMyView.setOnClickListener(null);
    llMyView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llCopyrightView.setOnClickListener(null);
    llCopyrightView = null;
    llSwitchSJYYView.setOnClickListener(null);
    llSwitchSJYYView = null;
    llPointsView.setOnClickListener(null);
    llPointsView = null;
    llMyAccountView.setOnClickListener(null);
    llMyAccountView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
  }
}
