/*
 * Shows a list of choices in a popup window sized to an anchor view's width and returns the tapped
 * row's index to the caller. Each of the three static methods follows the same steps: inflate the
 * shared popup layout, bind the list to an adapter built with the caller's position, measure the
 * content to cap the height, show the popup, and wire item clicks. A tap passes the row index to
 * the OnItemPickListener and then dismisses the popup. The organisation list is placed at the
 * bottom of the anchor's window, while the other two drop down just below the anchor. Any
 * exception during setup is caught and reported as a long toast carrying the exception message, so
 * nothing is shown.
 */
package com.selberen.safehome.view;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.OrgAdapter;
import com.selberen.safehome.adapter.list.ParkAdapter;
import com.selberen.safehome.adapter.list.PcaAdapter;
import com.selberen.safehome.bean.login.SJYYRegisterBean;
import com.selberen.safehome.bean.sjyy.PCABean;
import com.selberen.safehome.bean.sys.org.OrgBean;
import com.selberen.safehome.util.PhoneUtil;

import java.util.List;

/**
 * @descr 地址选择
 */

public class AddressPickerDialog {


    public static void showOrgPopup(Activity activity, View showView, List<OrgBean> list,
                                    OnItemPickListener onItemPickListener, int position) {
        try {
            final View v = LayoutInflater.from(activity).inflate(
                    R.layout.popup_org_park, null);
            ListView lv = ((ListView) v.findViewById(R.id.listView));

            // The caller's position goes to the adapter constructor unchanged; the adapter
            // receives the caller's list as its data before it is attached to the ListView.
            final OrgAdapter adapter = new OrgAdapter(activity, position);
            adapter.setDataList(list);
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //参数为1.view 2.宽 3.高
            final PopupWindow popup = new PopupWindow(v, showView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setTouchable(true);
            // The content is measured at exactly the anchor's width, with height at most the
            // screen height, so the measured height is what the list would need when it wraps its
            // rows.
            v.measure(View.MeasureSpec.makeMeasureSpec(showView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(PhoneUtil.getScreenHeight(activity), View.MeasureSpec.AT_MOST));
            // The height is capped at half the screen; the integer arithmetic truncates, so a 1921
            // px screen gives 960. With a 1920 px screen, content measuring 1200 px gets a 960 px
            // popup, and content measuring 600 px keeps WRAP_CONTENT.
            if (v.getMeasuredHeight() > PhoneUtil.getScreenHeight(activity) * 1 / 2) {
                popup.setHeight(PhoneUtil.getScreenHeight(activity) * 1 / 2);
            }
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i("popupwin", "onTouch : ");
                    //这里如果返回true的话，touch事件将被拦截
                    //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                    return false;
                }
            });
            //紧贴底部
            popup.setBackgroundDrawable(activity.getResources().getDrawable(R.color.white));
            // The popup is positioned against the bottom of the anchor's window, lifted by the
            // dimen_30 offset, rather than against the anchor itself; the anchor supplies the
            // window and the width.
            popup.showAtLocation(showView, Gravity.BOTTOM, 0, (int) activity.getResources().getDimension(R.dimen.dimen_30));
            //popup消失监听
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // set item click listener
            adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
                // This position is the tapped row's index in the list that was passed in, not the
                // position argument given to the method. Because the popup is dismissed after the
                // callback, the listener runs while the popup is still showing.
                @Override
                public void onItemClick(View view, int position) {
                    onItemPickListener.onItemSelected(position);
                    popup.dismiss();
                }
            });
        } catch (Exception e) {
            // This catches failures while inflating, binding or showing, such as a null anchor or
            // list. Exceptions thrown later inside the click callback happen outside this try
            // block.
            com.blankj.utilcode.util.ToastUtils.showLong("数据异常！" + e.getMessage());
        }
    }

    /**
     * This follows the same steps as showOrgPopup, but with the registration list and its adapter.
     */
    public static void showRegisterPopup(Activity activity, View showView, List<SJYYRegisterBean> list,
                                         OnItemPickListener onItemPickListener, int position) {
        try {
            final View v = LayoutInflater.from(activity).inflate(
                    R.layout.popup_org_park, null);
            ListView lv = ((ListView) v.findViewById(R.id.listView));

            final ParkAdapter adapter = new ParkAdapter(activity, position);
            adapter.setDataList(list);
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //参数为1.view 2.宽 3.高
            final PopupWindow popup = new PopupWindow(v, showView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setTouchable(true);
            v.measure(View.MeasureSpec.makeMeasureSpec(showView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(PhoneUtil.getScreenHeight(activity), View.MeasureSpec.AT_MOST));
            if (v.getMeasuredHeight() > PhoneUtil.getScreenHeight(activity) * 1 / 2) {
                popup.setHeight(PhoneUtil.getScreenHeight(activity) * 1 / 2);
            }
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i("popupwin", "onTouch : ");
                    //这里如果返回true的话，touch事件将被拦截
                    //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                    return false;
                }
            });
            popup.setBackgroundDrawable(activity.getResources().getDrawable(R.color.white));
            // The popup drops down directly under the anchor, with a dimen_1 vertical gap, instead
            // of being placed at the window's bottom.
            popup.showAsDropDown(showView, 0, (int) activity.getResources().getDimension(R.dimen.dimen_1));
            //popup消失监听
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // set item click listener
            adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onItemPickListener.onItemSelected(position);
                    popup.dismiss();
                }
            });
        } catch (Exception e) {
            com.blankj.utilcode.util.ToastUtils.showLong("数据异常！" + e.getMessage());
        }
    }

    /**
     * This follows the same steps as showRegisterPopup, but with the PCABean result list and its
     * adapter.
     */
    public static void showPcaPopup(Activity activity, View showView, List<PCABean.ResultsBean> list,
                                    OnItemPickListener onItemPickListener, int position) {
        try {
            final View v = LayoutInflater.from(activity).inflate(
                    R.layout.popup_org_park, null);
            ListView lv = ((ListView) v.findViewById(R.id.listView));

            final PcaAdapter adapter = new PcaAdapter(activity, position);
            adapter.setDataList(list);
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //参数为1.view 2.宽 3.高
            final PopupWindow popup = new PopupWindow(v, showView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setTouchable(true);
            v.measure(View.MeasureSpec.makeMeasureSpec(showView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(PhoneUtil.getScreenHeight(activity), View.MeasureSpec.AT_MOST));
            if (v.getMeasuredHeight() > PhoneUtil.getScreenHeight(activity) * 1 / 2) {
                popup.setHeight(PhoneUtil.getScreenHeight(activity) * 1 / 2);
            }
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i("popupwin", "onTouch : ");
                    //这里如果返回true的话，touch事件将被拦截
                    //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                    return false;
                }
            });
            popup.setBackgroundDrawable(activity.getResources().getDrawable(R.color.white));
            popup.showAsDropDown(showView, 0, (int) activity.getResources().getDimension(R.dimen.dimen_1));
            //popup消失监听
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // set item click listener
            adapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onItemPickListener.onItemSelected(position);
                    popup.dismiss();
                }
            });
        } catch (Exception e) {
            com.blankj.utilcode.util.ToastUtils.showLong("数据异常！" + e.getMessage());
        }
    }

    /**
     * The callback receives the zero-based index of the chosen row, so the caller can look it up
     * in the list it passed in.
     */
    public interface OnItemPickListener {
        void onItemSelected(int pos);
    }

}
