// Stands in for SmartRefreshLayout 1.x's SmartUtil (com.scwang.smartrefresh.layout.util): a small replacement
// written for this project.
package com.scwang.smartrefresh.layout.util;

import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.ScrollingView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class SmartUtil {
    /** A view that scrolls its own content (a list, a scroll view, a web page), so its children aren't searched. */
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}
