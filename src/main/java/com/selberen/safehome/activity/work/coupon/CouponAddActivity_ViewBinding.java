/*
 * Connects a CouponAddActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the matching activity field. It also gives eight of those views a click
 * listener that forwards to the activity's single onViewClicked method, and keeps them here.
 * unbind reverses all of this and should be called once, when the layout is no longer needed: it
 * clears every field and listener the constructor set, and a second call throws.
 */
package com.selberen.safehome.activity.work.coupon;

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

import com.selberen.safehome.R;

public class CouponAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity that receives the views and click callbacks. It is non-null from the
   * constructor until unbind, and unbind relies on it being null afterwards to detect a repeated
   * call.
   */
  private CouponAddActivity target;

  /**
   * This and the following View fields hold only the views that got a click listener, so unbind
   * can still remove those listeners after the activity's fields are cleared.
   */
  private View viewIvBack;

  private View viewLlType;

  private View viewLlStartDate;

  private View viewLlEndDate;

  private View viewLlRule;

  private View viewLlFeature;

  private View viewLlSave;

  private View viewLlPreview;

  /**
   * Runs on the main thread because it touches views. Every id below must exist in source. A
   * missing id, or a view of the wrong class, stops construction with an exception whose message
   * is the quoted description.
   */
  @UiThread
  public CouponAddActivity_ViewBinding(final CouponAddActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same reference is used twice: it is cast into
    // the activity field and kept in viewIvBack for later listener removal.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a further click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views call the same onViewClicked, so the activity tells them apart
        // by the view passed in.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no extra reference here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tvTitleNum, "field 'tvTitleNum'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvNameNum = Utils.findRequiredViewAsType(source, R.id.tvNameNum, "field 'tvNameNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
    target.etSale = Utils.findRequiredViewAsType(source, R.id.etSale, "field 'etSale'", EditText.class);
    target.etSale1 = Utils.findRequiredViewAsType(source, R.id.etSale1, "field 'etSale1'", EditText.class);
    target.tvSale1 = Utils.findRequiredViewAsType(source, R.id.tvSale1, "field 'tvSale1'", TextView.class);
    target.llSale = Utils.findRequiredViewAsType(source, R.id.llSale, "field 'llSale'", LinearLayout.class);
    target.llSale1 = Utils.findRequiredViewAsType(source, R.id.llSale1, "field 'llSale1'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    target.etLimit = Utils.findRequiredViewAsType(source, R.id.etLimit, "field 'etLimit'", EditText.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.llLimit, "field 'llLimit'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStartDate, "field 'llStartDate' and method 'onViewClicked'");
    target.llStartDate = Utils.castView(view, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    viewLlStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEndDate, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = Utils.castView(view, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    viewLlEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBuyNum = Utils.findRequiredViewAsType(source, R.id.etBuyNum, "field 'etBuyNum'", EditText.class);
    target.llBuyNum = Utils.findRequiredViewAsType(source, R.id.llBuyNum, "field 'llBuyNum'", LinearLayout.class);
    target.etNoData = Utils.findRequiredViewAsType(source, R.id.etNoData, "field 'etNoData'", EditText.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.llRule, "field 'llRule'", LinearLayout.class);
    viewLlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFeature = Utils.findRequiredViewAsType(source, R.id.tvFeature, "field 'tvFeature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFeature, "field 'llFeature' and method 'onViewClicked'");
    target.llFeature = Utils.castView(view, R.id.llFeature, "field 'llFeature'", LinearLayout.class);
    viewLlFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llSave and llPreview only trigger onViewClicked. No activity field receives them, which is
    // why the description names just the method and unbind has no field of theirs to clear.
    view = Utils.findRequiredView(source, R.id.llSave, "method 'onViewClicked'");
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPreview, "method 'onViewClicked'");
    viewLlPreview = view;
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
    CouponAddActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a repeated call before it
    // reaches the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views be collected even if the activity object outlives its
    // layout.
    target.ivBack = null;
    target.etName = null;
    target.tvTitleNum = null;
    target.etTitle = null;
    target.tvNameNum = null;
    target.tvType = null;
    target.llType = null;
    target.tvSale = null;
    target.etSale = null;
    target.etSale1 = null;
    target.tvSale1 = null;
    target.llSale = null;
    target.llSale1 = null;
    target.etPrice = null;
    target.llPrice = null;
    target.etNum = null;
    target.llNum = null;
    target.etLimit = null;
    target.llLimit = null;
    target.tvStartDate = null;
    target.llStartDate = null;
    target.tvEndDate = null;
    target.llEndDate = null;
    target.etBuyNum = null;
    target.llBuyNum = null;
    target.etNoData = null;
    target.llNoData = null;
    target.tvRule = null;
    target.llRule = null;
    target.tvFeature = null;
    target.llFeature = null;

    // Each anonymous listener captured target, so removing the listeners stops a surviving view
    // from holding, and calling into, the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlStartDate.setOnClickListener(null);
    viewLlStartDate = null;
    viewLlEndDate.setOnClickListener(null);
    viewLlEndDate = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;
    viewLlFeature.setOnClickListener(null);
    viewLlFeature = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewLlPreview.setOnClickListener(null);
    viewLlPreview = null;
  }
}
