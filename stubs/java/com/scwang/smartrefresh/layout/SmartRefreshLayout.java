// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a small replacement written for this project
// (the library isn't served). It holds one content view. A pull down where the content can't scroll further up shows
// the header and, released past the header's height, refreshes; a pull up where it can't scroll further down does
// the same with the footer and loads more. Those boundary decisions are the library's helpers ScrollBoundaryUtil (for
// the child under the finger) and DesignUtil (a CoordinatorLayout content follows its AppBarLayout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DesignUtil;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private final int touchSlop;
    private View content;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true;
    private int state = IDLE;
    /** How far the content is moved: down (the header shows) above 0, up (the footer shows) below. */
    private int spinner;
    private float downY;
    private PointF downPoint;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        DesignUtil.checkCoordinatorLayout(content, () -> this, (refresh, loadMore) -> {
            enableRefresh = refresh;
            enableLoadMore = loadMore;
        });
    }

    @Override
    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        this.header = header;
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        this.footer = footer;
        addView(footer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            moveTo(IDLE, 0, 0);
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            moveTo(IDLE, 0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        content.layout(0, spinner, width, height + spinner);
        header.layout(0, spinner - header.getMeasuredHeight(), width, spinner);
        footer.layout(0, height + spinner, width, height + spinner + footer.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downPoint = new PointF(ev.getX() - content.getLeft(), ev.getY() - content.getTop());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // (true: a content too short to fill the layout may load more too)
                if (state == IDLE && (dy > touchSlop && enableRefresh && ScrollBoundaryUtil.canRefresh(content, downPoint)
                        || dy < -touchSlop && enableLoadMore && ScrollBoundaryUtil.canLoadMore(content, downPoint, true))) {
                    state = dy > 0 ? PULL_DOWN : PULL_UP;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel); // the content lets go of the gesture
                    cancel.recycle();
                }
                if (state == PULL_DOWN || state == PULL_UP) {
                    int moved = state == PULL_DOWN ? Math.max(0, (int) dy / 2) : Math.min(0, (int) dy / 2);
                    // The content moves half the finger's travel, in a straight line: a 300-pixel
                    // pull moves it 150 pixels. The library damps the pull more the farther it
                    // goes.
                    moveTo(state, moved, Math.abs(moved) >= pulled().getHeight() ? 1 : 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN || state == PULL_UP) {
                    InternalClassics pulled = pulled();
                    if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || Math.abs(spinner) < pulled.getHeight()) {
                        moveTo(IDLE, 0, 0);
                    } else if (state == PULL_DOWN) {
                        moveTo(REFRESHING, pulled.getHeight(), 2);
                        refreshListener.onRefresh(this);
                    } else {
                        moveTo(LOADING, -pulled.getHeight(), 2);
                        loadMoreListener.onLoadMore(this);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private InternalClassics pulled() {
        return state == PULL_DOWN ? header : footer;
    }

    /**
     * The spinner jumps straight to its new place and a relayout follows. So finishRefresh and
     * finishLoadMore snap the content back at once, where the library animates it back.
     */
    private void moveTo(int state, int spinner, int step) {
        this.state = state;
        this.spinner = spinner;
        header.show(spinner > 0 ? step : 0);
        footer.show(spinner < 0 ? step : 0);
        requestLayout();
    }
}
