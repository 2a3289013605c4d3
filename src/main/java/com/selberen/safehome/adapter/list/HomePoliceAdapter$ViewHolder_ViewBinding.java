/*
 * Looks up the nine views of a police row by id and type for the holder, and on unbind clears them
 * and drops the holder reference. The constructor throws if any view is missing or of the wrong
 * class. A second unbind call throws IllegalStateException because the holder is already null.
 */
package com.selberen.safehome.adapter.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePoliceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor; it is null after unbind.
   */
  private HomePoliceAdapter.ViewHolder holder;

  @UiThread
  public HomePoliceAdapter$ViewHolder_ViewBinding(HomePoliceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    holder.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    holder.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    holder.tvPolicePhone = Utils.findRequiredViewAsType(source, R.id.tvPolicePhone, "field 'tvPolicePhone'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The icon must be a CircleImageView, not just any ImageView, or the lookup throws.
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    holder.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePoliceAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored holder first means only the first call gets to clear the fields.
    this.holder = null;

    holder.tvTitle = null;
    holder.tvDetail = null;
    holder.tvName = null;
    holder.tvNum = null;
    holder.tvPhone = null;
    holder.tvPolicePhone = null;
    holder.tvAddress = null;
    holder.ivIcon = null;
    holder.llType = null;
  }
}
