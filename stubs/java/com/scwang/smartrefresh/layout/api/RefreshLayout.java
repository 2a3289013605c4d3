// Stands in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api): a small replacement
// written for this project. The refresh layout as its listeners and helpers see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Whether the layout takes part in nested scrolling (off inside a CoordinatorLayout, which does it). */
    void setEnableNestedScroll(boolean enabled);
}
