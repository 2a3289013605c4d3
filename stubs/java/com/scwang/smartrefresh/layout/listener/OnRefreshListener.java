// Stands in for SmartRefreshLayout 1.x's OnRefreshListener (com.scwang.smartrefresh.layout.listener): a small
// replacement written for this project.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The header was pulled past its height and released; call finishRefresh() when done. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
