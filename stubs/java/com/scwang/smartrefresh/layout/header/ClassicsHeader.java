// Stands in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout.header): a small
// replacement written for this project.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics {
    public ClassicsHeader(Context context) {
        super(context, "下拉刷新", "释放立即刷新", "正在刷新...");
    }

    /** Translate, the only style there is: the header always moves down with the content. */
    public void setSpinnerStyle(SpinnerStyle style) {
    }
}
