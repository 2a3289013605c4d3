/*
 * Wires MineTaskDetailActivity's annotated fields to views found under a given root view, and
 * routes taps on the back arrow to its click method. The constructor fills every field; the
 * Utils.findRequiredView* calls fail if an id is absent or the view has the wrong type. unbind
 * clears those same fields and removes the listener, and a second unbind throws.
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

import com.baidu.mapapi.map.MapView;
import com.selberen.safehome.R;

public class MineTaskDetailActivity_ViewBinding implements Unbinder {
  private MineTaskDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public MineTaskDetailActivity_ViewBinding(final MineTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tvCheckDate, "field 'tvCheckDate'", TextView.class);
    target.tvCheckManage = Utils.findRequiredViewAsType(source, R.id.tvCheckManage, "field 'tvCheckManage'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tvTaskCount, "field 'tvTaskCount'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.btnNothing = Utils.findRequiredViewAsType(source, R.id.btnNothing, "field 'btnNothing'", Button.class);
    // The back arrow gets no field, only a listener. DebouncingOnClickListener filters rapid
    // repeat taps before forwarding to target.click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTaskDetailActivity target = this.target;
    // A null target means unbind already ran. Nulling it first makes any later call fail here
    // rather than touch the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.tvCheckDate = null;
    target.tvCheckManage = null;
    target.view1 = null;
    target.view2 = null;
    target.tvTaskName = null;
    target.tvType = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvTaskCount = null;
    target.tvSubmit = null;
    target.btnNothing = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
