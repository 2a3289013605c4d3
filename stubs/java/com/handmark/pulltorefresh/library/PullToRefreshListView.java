// Stands in for PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh.library): a small
// replacement written for this project. PullToRefreshBase around a ListView. As in the library, the
// list's first row is the (here empty) loading header, so the adapter's rows start at position 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView view = new ListView(context, attrs);
        view.setId(android.R.id.list);
        view.addHeaderView(new View(context), null, false);
        return view;
    }

    /** The first data row at the top counts as the top: the empty header above it has no height. */
    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getFirstVisiblePosition() <= list.getHeaderViewsCount()
                && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop());
    }
}
