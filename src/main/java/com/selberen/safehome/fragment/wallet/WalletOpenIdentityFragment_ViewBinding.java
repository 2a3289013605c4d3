/*
 * Connects WalletOpenIdentityFragment to its layout. The constructor looks up each annotated view
 * by id, casts it into the matching fragment field and sends clicks from every clickable view to
 * onViewClicked through a DebouncingOnClickListener. The clickable views are also held here,
 * because unbind must remove their listeners after it nulls the fragment's fields. The fragment
 * creates one binding per onCreateView through ButterKnife.bind and releases it once in
 * onDestroyView.
 */
package com.selberen.safehome.fragment.wallet;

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

public class WalletOpenIdentityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private WalletOpenIdentityFragment target;

  /**
   * Each view held below keeps the listener set in the constructor until unbind removes it.
   */
  private View viewPhotoCancelFront;

  private View viewPhotoCancelBack;

  private View viewNext;

  /**
   * The five rl_ rows have no field in the fragment, so these references are the only way back to
   * them when unbinding.
   */
  private View viewFront;

  private View viewBack;

  private View viewName;

  private View viewIdcard;

  private View viewDate;

  @UiThread
  public WalletOpenIdentityFragment_ViewBinding(WalletOpenIdentityFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvPhotoFront = Utils.findRequiredViewAsType(source, R.id.tv_photo_front, "field 'tvPhotoFront'", TextView.class);
    View view;
    // Looked up and cast in two steps so that the one view can be stored in a field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_photo_cancel_front, "field 'ivPhotoCancelFront' and method 'onViewClicked'");
    target.ivPhotoCancelFront = Utils.castView(view, R.id.iv_photo_cancel_front, "field 'ivPhotoCancelFront'", ImageView.class);
    viewPhotoCancelFront = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has moved past the current click, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoBack = Utils.findRequiredViewAsType(source, R.id.tv_photo_back, "field 'tvPhotoBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_cancel_back, "field 'ivPhotoCancelBack' and method 'onViewClicked'");
    target.ivPhotoCancelBack = Utils.castView(view, R.id.iv_photo_cancel_back, "field 'ivPhotoCancelBack'", ImageView.class);
    viewPhotoCancelBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    target.tvIdcardDate = Utils.findRequiredViewAsType(source, R.id.tv_idcard_date, "field 'tvIdcardDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    target.ivIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
    // rl_front and the other rows are bound for clicks only, so the error text mentions only the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_front, "method 'onViewClicked'");
    viewFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcard, "method 'onViewClicked'");
    viewIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    viewDate = view;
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
    WalletOpenIdentityFragment target = this.target;
    // A second call throws here instead of dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the teardown, which marks the binding as released.
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed views; the fragment must
    // not use them after onDestroyView.
    target.tvPhotoFront = null;
    target.ivPhotoCancelFront = null;
    target.tvPhotoBack = null;
    target.ivPhotoCancelBack = null;
    target.tvRequire = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvIdcardDate = null;
    target.tvNext = null;
    target.ivIdcardFront = null;
    target.ivIdcardBack = null;

    // Each listener captures target, so it is removed before the reference to its view is dropped.
    viewPhotoCancelFront.setOnClickListener(null);
    viewPhotoCancelFront = null;
    viewPhotoCancelBack.setOnClickListener(null);
    viewPhotoCancelBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewFront.setOnClickListener(null);
    viewFront = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewIdcard.setOnClickListener(null);
    viewIdcard = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
  }
}
