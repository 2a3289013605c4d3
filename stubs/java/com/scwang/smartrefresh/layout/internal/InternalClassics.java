// Stands in for SmartRefreshLayout 1.x's InternalClassics (com.scwang.smartrefresh.layout.internal): a small
// replacement written for this project. The classic header and footer: a line of text telling the pull's state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class InternalClassics extends TextView {
    private final String[] texts;

    protected InternalClassics(Context context, String... texts) {
        super(context);
        this.texts = texts;
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        show(0);
    }

    /** 0 pulling, 1 pulled far enough to release, 2 working. */
    public void show(int step) {
        setText(texts[step]);
    }
}
