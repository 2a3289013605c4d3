/*
 * Binds UserInfoActivity's fields to views in its layout through Butter Knife and sends their
 * clicks to the activity's onViewClicked method. The constructor finds each view by id in the
 * source view, checks its type and assigns it to the activity's field. For the four clickable
 * views it also keeps the view here and attaches a debounced click listener. unbind undoes this by
 * clearing the activity's fields and detaching those listeners, and it may be called only once.
 */
package com.selberen.safehome.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These four fields keep the views that were given click listeners, so that unbind can detach
   * those listeners later.
   */
  private View backView;

  private View passwordView;

  private View logOutView;

  private View iconView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source view, and its message names the field
    // and the method. castView then checks that the view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has finished dispatching, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.llNickName, "field 'llNickName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPassword, "field 'llPassword' and method 'onViewClicked'");
    target.llPassword = Utils.castView(view, R.id.llPassword, "field 'llPassword'", LinearLayout.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogOut, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tvLogOut, "field 'tvLogOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRoleSjyy = Utils.findRequiredViewAsType(source, R.id.iv_role_sjyy, "field 'ivRoleSjyy'", ImageView.class);
    target.ivRoleStore = Utils.findRequiredViewAsType(source, R.id.iv_role_store, "field 'ivRoleStore'", ImageView.class);
    // llIcon is bound only for its click. The activity has no field for it, so unbind only clears
    // its listener.
    view = Utils.findRequiredView(source, R.id.llIcon, "method 'onViewClicked'");
    iconView = view;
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
    UserInfoActivity target = this.target;
    // Bindings can be released only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding stops holding the activity even before the fields
    // are nulled.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.actionbar = null;
    target.ivIcon = null;
    target.tvAccount = null;
    target.llAccount = null;
    target.etNickName = null;
    target.llNickName = null;
    target.llPassword = null;
    target.tvLogOut = null;
    target.ivRoleSjyy = null;
    target.ivRoleStore = null;

    backView.setOnClickListener(null);
    backView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
