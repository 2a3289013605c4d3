/*
 * Binds the main screen's views into a MainActivity and routes clicks back to it. The constructor
 * looks up each required view by id, casts it, and stores it in the activity's fields. It then
 * attaches a debouncing click listener to twelve clickable views, and each listener forwards to
 * the single target.onViewClicked(v), so the activity must tell clicks apart by v.getId(). The
 * binding keeps those clickable views in its own fields so that unbind(), which may be called only
 * once, can detach their listeners and null every field it set.
 */
package com.selberen.safehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;
import com.selberen.safehome.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set to null by unbind(), and that null is how a second
   * unbind() is detected.
   */
  private MainActivity target;

  /**
   * Tab bar entry held only so unbind() can remove its click listener; the other clickable views
   * below are kept for the same reason.
   */
  private View viewRlHome;

  private View viewRlWork;

  private View viewRlMessage;

  private View viewRlMy;

  /**
   * Confirm and reset buttons of the filter panel.
   */
  private View viewFiltrateConfirm;

  private View viewFiltrateReset;

  /**
   * Four report entries and, below, two mission entries in the slide panel, all clickable.
   */
  private View viewSlideReport1;

  private View viewSlideReport2;

  private View viewSlideReport3;

  private View viewSlideReport4;

  private View viewSlideMission1;

  private View viewSlideMission2;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from source or, for
   * the typed lookups, if the view has another class, so a layout missing any of these ids fails
   * here rather than on first use.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // Typed field bindings come first; they set fields only and attach no listeners.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.ivWork, "field 'ivWork'", ImageView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.ivMy, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tvMy, "field 'tvMy'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // The field names follow the activity's own declarations, so the first filter checkbox is
    // cb_Filtrate1 while the rest are cbFiltrate2 to cbFiltrate4.
    target.cb_Filtrate1 = Utils.findRequiredViewAsType(source, R.id.cb_filtrate_1, "field 'cb_Filtrate1'", CheckBox.class);
    target.cbFiltrate2 = Utils.findRequiredViewAsType(source, R.id.cb_filtrate_2, "field 'cbFiltrate2'", CheckBox.class);
    target.cbFiltrate3 = Utils.findRequiredViewAsType(source, R.id.cb_filtrate_3, "field 'cbFiltrate3'", CheckBox.class);
    target.cbFiltrate4 = Utils.findRequiredViewAsType(source, R.id.cb_filtrate_4, "field 'cbFiltrate4'", CheckBox.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.rlSlideNeighbor = Utils.findRequiredViewAsType(source, R.id.rl_slide_neighbor, "field 'rlSlideNeighbor'", RelativeLayout.class);
    target.llSlideReport = Utils.findRequiredViewAsType(source, R.id.ll_slide_report, "field 'llSlideReport'", LinearLayout.class);
    target.llSlideMission = Utils.findRequiredViewAsType(source, R.id.ll_slide_mission, "field 'llSlideMission'", LinearLayout.class);
    target.tv_slide_title = Utils.findRequiredViewAsType(source, R.id.tv_slide_title, "field 'tv_slide_title'", TextView.class);
    // The message string names the method that needs the view and is used only in the lookup's
    // error text if the view is missing.
    view = Utils.findRequiredView(source, R.id.rlHome, "method 'onViewClicked'");
    viewRlHome = view;
    // DebouncingOnClickListener calls doClick and drops a further click that arrives before the
    // first has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining clickable views repeat the same lookup, store and listener pattern, all
    // targeting the one handler.
    view = Utils.findRequiredView(source, R.id.rlWork, "method 'onViewClicked'");
    viewRlWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMessage, "method 'onViewClicked'");
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMy, "method 'onViewClicked'");
    viewRlMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate_confirm, "method 'onViewClicked'");
    viewFiltrateConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate_reset, "method 'onViewClicked'");
    viewFiltrateReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slide_report_1, "method 'onViewClicked'");
    viewSlideReport1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slide_report_2, "method 'onViewClicked'");
    viewSlideReport2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slide_report_3, "method 'onViewClicked'");
    viewSlideReport3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slide_report_4, "method 'onViewClicked'");
    viewSlideReport4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slide_mission_1, "method 'onViewClicked'");
    viewSlideMission1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slide_mission_2, "method 'onViewClicked'");
    viewSlideMission2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so the listeners and fields here are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call hits the check above and throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to views that belong to a layout
    // being torn down.
    target.viewpager = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivWork = null;
    target.tvWork = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.ivMy = null;
    target.tvMy = null;
    target.drawer = null;
    target.cb_Filtrate1 = null;
    target.cbFiltrate2 = null;
    target.cbFiltrate3 = null;
    target.cbFiltrate4 = null;
    target.llButton = null;
    target.rlSlideNeighbor = null;
    target.llSlideReport = null;
    target.llSlideMission = null;
    target.tv_slide_title = null;

    // Each anonymous listener captures the activity, so removing it breaks the view's reference
    // back to the activity before the stored view is released.
    viewRlHome.setOnClickListener(null);
    viewRlHome = null;
    viewRlWork.setOnClickListener(null);
    viewRlWork = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewRlMy.setOnClickListener(null);
    viewRlMy = null;
    viewFiltrateConfirm.setOnClickListener(null);
    viewFiltrateConfirm = null;
    viewFiltrateReset.setOnClickListener(null);
    viewFiltrateReset = null;
    viewSlideReport1.setOnClickListener(null);
    viewSlideReport1 = null;
    viewSlideReport2.setOnClickListener(null);
    viewSlideReport2 = null;
    viewSlideReport3.setOnClickListener(null);
    viewSlideReport3 = null;
    viewSlideReport4.setOnClickListener(null);
    viewSlideReport4 = null;
    viewSlideMission1.setOnClickListener(null);
    viewSlideMission1 = null;
    viewSlideMission2.setOnClickListener(null);
    viewSlideMission2 = null;
  }
}
