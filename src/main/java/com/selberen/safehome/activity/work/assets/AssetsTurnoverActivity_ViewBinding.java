/*
 * Connects AssetsTurnoverActivity's annotated fields to the views in its layout and forwards
 * clicks on the back and retry views to onViewClicked. The constructor looks up each view by id,
 * checks its type and stores it on the target. unbind reverses this by nulling the fields and
 * click listeners, and it can succeed only once.
 */
package com.selberen.safehome.activity.work.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.selberen.safehome.R;

public class AssetsTurnoverActivity_ViewBinding implements Unbinder {
  private AssetsTurnoverActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View tvLoadView;

  @UiThread
  public AssetsTurnoverActivity_ViewBinding(final AssetsTurnoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the message names the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out repeated clicks in quick succession, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNOData = Utils.findRequiredViewAsType(source, R.id.tvNOData, "field 'tvNOData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLoad, "field 'tvLoad' and method 'onViewClicked'");
    target.tvLoad = Utils.castView(view, R.id.tvLoad, "field 'tvLoad'", TextView.class);
    tvLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The view with this id must be a PullToRefreshExpandableListView, or the typed lookup fails.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshExpandableListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriced = Utils.findRequiredViewAsType(source, R.id.tvPriced, "field 'tvPriced'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsTurnoverActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNOData = null;
    target.tvLoad = null;
    target.llNoData = null;
    target.mPullRefreshListView = null;
    target.tvPrice = null;
    target.tvPriced = null;

    // Removing the listeners drops their references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoadView.setOnClickListener(null);
    tvLoadView = null;
  }
}
