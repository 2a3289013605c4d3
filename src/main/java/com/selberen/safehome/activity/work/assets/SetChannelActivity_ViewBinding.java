/*
 * Connects SetChannelActivity's annotated fields to views in the inflated layout and routes clicks
 * on four of them to its onViewClicked. Each lookup fails with the quoted field description when
 * an id is missing or has the wrong type. The four clickable views are kept so that unbind can
 * detach their listeners. unbind then clears the target fields and can run only once.
 */
package com.selberen.safehome.activity.work.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.selberen.safehome.R;

public class SetChannelActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what makes a second unbind throw.
   */
  private SetChannelActivity target;

  /**
   * Views that hold click listeners, kept here because the target's own fields are nulled first
   * during unbind.
   */
  private View ivBackView;
  private View llChannelView;
  private View tvNextView;
  private View tvAccountView;

  @UiThread
  public SetChannelActivity_ViewBinding(final SetChannelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChannel, "field 'llChannel' and method 'onViewClicked'");
    target.llChannel = Utils.castView(view, R.id.llChannel, "field 'llChannel'", LinearLayout.class);
    llChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.sbWarming = Utils.findRequiredViewAsType(source, R.id.sbWarming, "field 'sbWarming'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccount, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeChatAuth = Utils.findRequiredViewAsType(source, R.id.ivWeChatAuth, "field 'ivWeChatAuth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetChannelActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPayType = null;
    target.llChannel = null;
    target.etAccount = null;
    target.sbWarming = null;
    target.tvNext = null;
    target.tvAccount = null;
    target.ivWeChatAuth = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llChannelView.setOnClickListener(null);
    llChannelView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
  }
}
