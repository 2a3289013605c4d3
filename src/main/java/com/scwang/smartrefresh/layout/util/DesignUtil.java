/*
 * Links the refresh layout to a CoordinatorLayout. Nested scrolling is turned off on the refresh
 * layout. Each AppBarLayout directly under the coordinator then reports two things to the listener
 * on every offset change: whether it is fully expanded, and whether it is fully collapsed.
 */
package com.scwang.smartrefresh.layout.util;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class DesignUtil {

    /**
     * 绑定CoordinatorLayout
     */
    public static void checkCoordinatorLayout(View coordinatorView, final RefreshKernel refreshLayout, final CoordinatorLayoutListener listener) {
        // Any Throwable from the binding is swallowed, so a failure here leaves the refresh layout
        // working without the listener.
        try {
            if (coordinatorView instanceof CoordinatorLayout) {//若为CoordinatorLayout则通过监听确保AppBarLayout开关状态
                refreshLayout.getRefreshLayout().setEnableNestedScroll(false);
                DesignUtil.bindAppBarLayouts((ViewGroup) coordinatorView,listener);//绑定所有AppBarLayout的监听
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * 遍历 查找所有AppBarLayout
     */
    private static void bindAppBarLayouts(final ViewGroup parent, final CoordinatorLayoutListener listener) {
        // Only direct children are checked, from last to first; nested AppBarLayouts are not
        // found.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            final View child = parent.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Offsets run from 0 down to minus the total scroll range. With a range of
                        // 300, offset 0 reports (true, false) and offset -300 reports (false,
                        // true).
                        listener.onCoordinatorUpdate(verticalOffset >= 0 ,verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });//给AppBarLayout设置监听用来确保RefreshHeader能正常的显示出来
            }
        }
    }

}
