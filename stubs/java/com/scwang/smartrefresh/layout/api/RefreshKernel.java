// Stands in for SmartRefreshLayout 1.x's RefreshKernel (com.scwang.smartrefresh.layout.api): a small replacement
// written for this project. What the layout hands its helpers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
