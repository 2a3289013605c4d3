/*
 * Wires the views of the fragment's layout into a WorkFragment's fields and sends taps on 22 views
 * to its onViewClicked(View), then undoes all of it in unbind. The constructor looks up every view
 * by id under source, stores 27 of them on the fragment, and keeps each clicked view in one of the
 * view2 to view23 fields so unbind can later detach its listener. unbind clears the fragment's
 * fields and those listeners, and may run only once per binding. The constructor must run on the
 * UI thread before the fragment touches any bound field.
 */
package com.selberen.safehome.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.selberen.safehome.R;
import com.selberen.safehome.view.AutoScrollViewPager;
import com.selberen.safehome.view.NoScrollListView;

/**
 * Holds the state that lives between binding and unbinding: the fragment reference and, for each
 * clicked view, the view whose listener must later be removed.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects a
   * repeated call.
   */
  private WorkFragment target;

  /**
   * view2 to view13 hold views that are both fragment fields and click sources. view14 to view23
   * hold click-only views that the fragment never receives, so these fields are unbind's only way
   * to reach them.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  private View view18;

  private View view19;

  private View view20;

  private View view21;

  private View view22;

  private View view23;

  /**
   * Each lookup throws IllegalStateException if the id is absent under source, and the quoted
   * description names the field or method in that message. castView and findRequiredViewAsType
   * also throw if the view is not of the stated class. A layout missing any of these ids therefore
   * fails here, not at first use.
   */
  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clicked view: the view is fetched once, cast into the
    // fragment field where there is one, and copied into its own viewN field before the next
    // lookup overwrites it.
    View view;
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    // The uncast View is fetched first so the same instance can receive both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rlAdd, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    view2 = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell the sources
    // apart by view id. The listener captures the constructor's final target parameter, not
    // this.target, so nulling the field in unbind does not stop dispatch; only removing the
    // listener does. DebouncingOnClickListener ignores further clicks on any debounced view until
    // its posted re-enable has run on the main thread, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tvReal, "field 'tvReal'", TextView.class);
    target.tvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tvVisitorNum, "field 'tvVisitorNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.indicatorBanner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicatorBanner'", ViewPagerIndicator.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llStore, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.llStore, "field 'llStore'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCoupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAssets, "field 'llAssets' and method 'onViewClicked'");
    target.llAssets = Utils.castView(view, R.id.llAssets, "field 'llAssets'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReceivables, "field 'llReceivables' and method 'onViewClicked'");
    target.llReceivables = Utils.castView(view, R.id.llReceivables, "field 'llReceivables'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEquipment, "field 'llEquipment' and method 'onViewClicked'");
    target.llEquipment = Utils.castView(view, R.id.llEquipment, "field 'llEquipment'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.llHelp, "field 'llHelp'", LinearLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSafe, "field 'llSafe' and method 'onViewClicked'");
    target.llSafe = Utils.castView(view, R.id.llSafe, "field 'llSafe'", LinearLayout.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEncyclopedia, "field 'llEncyclopedia' and method 'onViewClicked'");
    target.llEncyclopedia = Utils.castView(view, R.id.llEncyclopedia, "field 'llEncyclopedia'", LinearLayout.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five TextViews get no listener here and so have no viewN field.
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tvPolice, "field 'tvPolice'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'tvProperty'", TextView.class);
    target.tvSanitation = Utils.findRequiredViewAsType(source, R.id.tvSanitation, "field 'tvSanitation'", TextView.class);
    target.tvSafety = Utils.findRequiredViewAsType(source, R.id.tvSafety, "field 'tvSafety'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSafes, "field 'llSafes' and method 'onViewClicked'");
    target.llSafes = Utils.castView(view, R.id.llSafes, "field 'llSafes'", LinearLayout.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPolices, "field 'llPolices' and method 'onViewClicked'");
    target.llPolices = Utils.castView(view, R.id.llPolices, "field 'llPolices'", LinearLayout.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the pull-to-refresh scroll view are bound as plain fields; no listener is
    // attached to them here.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollListView.class);
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.prScrollView, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
    // From here on, the description names only the method. These ids get a listener but no
    // fragment field, so the fragment cannot reach these views through this binding.
    view = Utils.findRequiredView(source, R.id.llStore1, "method 'onViewClicked'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report_1, "method 'onViewClicked'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report_2, "method 'onViewClicked'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report_3, "method 'onViewClicked'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report_my, "method 'onViewClicked'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTaskList, "method 'onViewClicked'");
    view19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMineTask, "method 'onViewClicked'");
    view20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContacts, "method 'onViewClicked'");
    view21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReport, "method 'onViewClicked'");
    view22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back_up is the last click source. Adding another one needs a new viewN field, a block
    // like this one, and a matching pair in unbind.
    view = Utils.findRequiredView(source, R.id.tv_back_up, "method 'onViewClicked'");
    view23 = view;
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
    WorkFragment target = this.target;
    // A second call throws here. Without this check, every viewN would already be null and the
    // first setOnClickListener below would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment's fields from keeping the destroyed view
    // hierarchy alive. Code that reads them after unbind gets null.
    target.tvStore = null;
    target.rlAdd = null;
    target.tvReal = null;
    target.tvVisitorNum = null;
    target.tvOrderNum = null;
    target.tvUnitPrice = null;
    target.viewPager = null;
    target.indicatorBanner = null;
    target.rlTop = null;
    target.llStore = null;
    target.llCoupon = null;
    target.llAssets = null;
    target.llReceivables = null;
    target.llEquipment = null;
    target.llHelp = null;
    target.llVideo = null;
    target.llSafe = null;
    target.llEncyclopedia = null;
    target.tvPolice = null;
    target.tvProperty = null;
    target.tvSanitation = null;
    target.tvSafety = null;
    target.tvContacts = null;
    target.llSafes = null;
    target.llPolices = null;
    target.mListView = null;
    target.mPullRefreshScrollView = null;

    // Removing each listener releases the captured fragment from the views. Every viewN assigned
    // in the constructor must appear here, or its listener would keep calling into the fragment.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
    view19.setOnClickListener(null);
    view19 = null;
    view20.setOnClickListener(null);
    view20 = null;
    view21.setOnClickListener(null);
    view21 = null;
    view22.setOnClickListener(null);
    view22 = null;
    view23.setOnClickListener(null);
    view23 = null;
  }
}
