/*
 * Decides, for a touch at a point, whether the content under it sits at its top or bottom edge, so
 * that pull-to-refresh or load-more may start. canRefresh and canLoadMore first test the view
 * itself. They then descend into the visible child under the point, moving the point into that
 * child's coordinates through isTransformedTouchPointInView and moving it back afterwards.
 */
package com.scwang.smartrefresh.layout.util;

import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;


public class ScrollBoundaryUtil {

    /**
     * 上拉 是否可以滑动
     */
    public static boolean canScrollUp(@NonNull View view) {
        // canScrollVertically is only used from API 14. Below that, a list is away from its top
        // when its first visible item is past 0 or its first child sits above the top padding;
        // other views are judged by scrollY.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // -1 asks whether the content can still move toward its top, so true means it is not
            // at the top.
            return view.canScrollVertically(-1);
        }
    }

    /**
     * 上拉 是否可以滑动 递归 （递归查找每个 view空间 滑动状态）
     */
    public static boolean canRefresh(@NonNull View view,PointF point) {
        // A visible view that can still scroll up blocks refresh at once, whatever its children
        // report.
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && null != point) {
            ViewGroup vg = (ViewGroup) view;
            PointF mpt = new PointF();
            int count = vg.getChildCount();
            // Children are tried from last to first, so the one drawn on top wins; only that first
            // hit is followed.
            for (int i = count; i > 0; i--) {
                View child = vg.getChildAt(i - 1);
                if (isTransformedTouchPointInView(vg, child, point.x, point.y, mpt)) {
                    // The point is shifted into the child's coordinates for the recursion and
                    // shifted back, so the caller's point is left as it was.
                    point.offset(mpt.x, mpt.y);
                    boolean result = canRefresh(child,point);
                    point.offset(-mpt.x, -mpt.y);
                    return result;
                }
            }
        }
        return true;
    }

    /**
     * 是否可以滑动 自己 或者 子view
     */
    public static boolean canLoadMore(@NonNull View view ,PointF point,boolean direction) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Descent stops at any view SmartUtil.isScrollableView accepts. Children are tried first
        // to last here, unlike canRefresh.
        if (view instanceof ViewGroup && null != point && !SmartUtil.isScrollableView(view)) {
            ViewGroup vg = (ViewGroup) view;
            PointF mpt = new PointF();
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = vg.getChildAt(i);
                if (isTransformedTouchPointInView(vg, child, point.x, point.y,mpt)) {
                    point.offset(mpt.x, mpt.y);
                    boolean result = canLoadMore(child,point,direction);
                    point.offset(-mpt.x, -mpt.y);
                    return result;
                }
            }
        }
        // With direction false, load-more also requires that the view can still scroll up.
        return direction || canScrollUp(view);
    }

    /**
     * 点击区域 是否是view
     */
    public static boolean isTransformedTouchPointInView(@NonNull View group, @NonNull View view,float x,float y,PointF point) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] localXY = new float[]{x, y};
        // Only scroll and left/top are applied. Example: x 50 in the group, scrollX 0 and child
        // left 30 give local x 20; this is inside when 20 is below the child's width, and point
        // gets the shift -30.
        localXY[0] += group.getScrollX() - view.getLeft();
        localXY[1] += group.getScrollY() - view.getTop();
        boolean result = localXY[0] >= 0 && localXY[1] >= 0
                && localXY[0] < view.getWidth() && localXY[1] < view.getHeight();
        if (result && null != point) {
            point.set(localXY[0] - x, localXY[1] - y);
        }
        return result;
    }

    /**
     * 下拉 是否可以滑动
     */
    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                int childrenCount = absListView.getChildCount();
                return childrenCount > 0
                        && (absListView.getLastVisiblePosition() < childrenCount - 1
                        || absListView.getChildAt(childrenCount - 1)
                        .getBottom() > view.getPaddingBottom());

            } else {
                return view.getScrollY() < 0;
            }
        } else {
            return view.canScrollVertically(1);
        }
    }
}
