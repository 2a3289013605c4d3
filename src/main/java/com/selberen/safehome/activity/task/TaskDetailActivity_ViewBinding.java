/*
 * Looks up TaskDetailActivity's views by id into its fields and sends clicks from tvSubmit,
 * btnNothing and ivBack to its click method; unbind undoes both. Each required lookup throws,
 * naming the field, if the view is missing from the layout or has the wrong type.
 */
package com.selberen.safehome.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  /**
   * These three references let unbind detach the click listeners. ivBack has no field on the
   * activity, so this is the only reference to it.
   */
  private View viewTvSubmit;

  private View viewBtnNothing;

  private View viewIvBack;

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvSubmit is found first as a plain View, so the same object can be cast into the field and
    // also get a listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'click'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // All three clickable views go through DebouncingOnClickListener into the single click() method.
    // The method tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tvTaskCount, "field 'tvTaskCount'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tvPeopleCount, "field 'tvPeopleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNothing, "field 'btnNothing' and method 'click'");
    target.btnNothing = Utils.castView(view, R.id.btnNothing, "field 'btnNothing'", Button.class);
    viewBtnNothing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // ivBack is bound only for its click method, so no cast or field assignment is done.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvDate = null;
    target.tvTaskCount = null;
    target.tvTaskName = null;
    target.tvType = null;
    target.tvDetail = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvPoints = null;
    target.tvPeopleCount = null;
    target.btnNothing = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewBtnNothing.setOnClickListener(null);
    viewBtnNothing = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // This marks the bindings as cleared; the check at the top of unbind depends on it.
    this.target = null;
  }
}
