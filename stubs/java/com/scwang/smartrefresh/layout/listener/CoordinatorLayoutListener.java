// Stands in for SmartRefreshLayout 1.x's CoordinatorLayoutListener (com.scwang.smartrefresh.layout.listener): a
// small replacement written for this project.
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    /** An AppBarLayout moved: refresh may start only while it is fully expanded, load-more while fully collapsed. */
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
