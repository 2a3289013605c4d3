// Stands in for SmartRefreshLayout 1.x's OnLoadMoreListener (com.scwang.smartrefresh.layout.listener): a small
// replacement written for this project.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** The footer was pulled past its height and released; call finishLoadMore() when done. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
