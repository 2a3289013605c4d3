/*
 * Binds the views of a HomeFragment layout to the fragment's fields and routes clicks from ten
 * clickable views to a single handler, then undoes all of it in unbind. The constructor finds each
 * view by id in the given root, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in private fields here, so their listeners can be removed later.
 * Every click calls target.onViewClicked(v) with the clicked view, which lets one handler tell the
 * sources apart. unbind may run only once, and afterwards the fragment's view fields are null.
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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.selberen.safehome.R;
import com.selberen.safehome.view.AutoScrollViewPager;
import com.selberen.safehome.view.NoScrollListView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners. They mirror the
   * target's fields, except llStoreView, which has no matching field on the target.
   */
  private View rlAddView;

  private View llHelpView;

  private View llVideoView;

  private View llSafeView;

  private View llEncyclopediaView;

  private View llContactsView;

  private View llSafesView;

  private View llPolicesView;

  private View llReportView;

  private View llStoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    // rlAdd is both a field and a click source, so it is looked up once into the shared local,
    // cast for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.rlAdd, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled. doClick passes the tapped view so onViewClicked can tell which view was
    // clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.llHelp, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSafe, "field 'llSafe' and method 'onViewClicked'");
    target.llSafe = Utils.castView(view, R.id.llSafe, "field 'llSafe'", LinearLayout.class);
    llSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEncyclopedia, "field 'llEncyclopedia' and method 'onViewClicked'");
    target.llEncyclopedia = Utils.castView(view, R.id.llEncyclopedia, "field 'llEncyclopedia'", LinearLayout.class);
    llEncyclopediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are looked up and cast in a single step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tvPolice, "field 'tvPolice'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'tvProperty'", TextView.class);
    target.tvSanitation = Utils.findRequiredViewAsType(source, R.id.tvSanitation, "field 'tvSanitation'", TextView.class);
    target.tvSafety = Utils.findRequiredViewAsType(source, R.id.tvSafety, "field 'tvSafety'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llContacts, "field 'llContacts' and method 'onViewClicked'");
    target.llContacts = Utils.castView(view, R.id.llContacts, "field 'llContacts'", LinearLayout.class);
    llContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSafes, "field 'llSafes' and method 'onViewClicked'");
    target.llSafes = Utils.castView(view, R.id.llSafes, "field 'llSafes'", LinearLayout.class);
    llSafesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPolices, "field 'llPolices' and method 'onViewClicked'");
    target.llPolices = Utils.castView(view, R.id.llPolices, "field 'llPolices'", LinearLayout.class);
    llPolicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollListView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.ivSafe = Utils.findRequiredViewAsType(source, R.id.ivSafe, "field 'ivSafe'", ImageView.class);
    target.ivEncyclopedia = Utils.findRequiredViewAsType(source, R.id.ivEncyclopedia, "field 'ivEncyclopedia'", ImageView.class);
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.prScrollView, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
    target.indicatorBanner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicatorBanner'", ViewPagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.llReport, "field 'llReport' and method 'onViewClicked'");
    target.llReport = Utils.castView(view, R.id.llReport, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llStore is bound only for its click and not to a field, so llStoreView is the only reference
    // to it here.
    view = Utils.findRequiredView(source, R.id.llStore, "method 'onViewClicked'");
    llStoreView = view;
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
    // target is read once and cleared before the fields are nulled, so a second call finds null
    // and throws instead of touching released views. Because of @CallSuper, any subclass
    // overriding unbind must call it.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its view hierarchy without keeping those
    // views reachable through itself.
    target.tvStore = null;
    target.rlAdd = null;
    target.llHelp = null;
    target.llVideo = null;
    target.llSafe = null;
    target.llEncyclopedia = null;
    target.viewPager = null;
    target.tvPolice = null;
    target.tvProperty = null;
    target.tvSanitation = null;
    target.tvSafety = null;
    target.tvContacts = null;
    target.llContacts = null;
    target.llSafes = null;
    target.llPolices = null;
    target.mListView = null;
    target.ivHelp = null;
    target.ivVideo = null;
    target.ivSafe = null;
    target.ivEncyclopedia = null;
    target.mPullRefreshScrollView = null;
    target.indicatorBanner = null;
    target.llReport = null;

    // Listeners are detached too, because each anonymous listener captures the fragment and would
    // keep it reachable from any view that outlives the binding. The view references are dropped
    // afterwards.
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llSafeView.setOnClickListener(null);
    llSafeView = null;
    llEncyclopediaView.setOnClickListener(null);
    llEncyclopediaView = null;
    llContactsView.setOnClickListener(null);
    llContactsView = null;
    llSafesView.setOnClickListener(null);
    llSafesView = null;
    llPolicesView.setOnClickListener(null);
    llPolicesView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
  }
}
