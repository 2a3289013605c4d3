// Stands in for PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library): a small
// replacement written for this project. A vertical layout of header, refreshable view and footer;
// the header and footer sit just outside the view's bounds. Pulling down at the top (or up at the
// bottom, as the Mode allows) drags the layout by half the finger's travel; releasing once the
// header or footer is fully out calls the OnRefreshListener and holds it there until
// onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView header, footer;
    private final int loadingSize, touchSlop;
    private final boolean built;
    private CharSequence pullLabel = "下拉刷新", releaseLabel = "释放刷新", refreshingLabel = "正在刷新";
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean dragging, refreshing, fromStart;
    private float lastY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        loadingSize = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = loadingView(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        footer = loadingView(context);
        setPadding(0, -loadingSize, 0, -loadingSize);
        built = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** At the top of the content, so a pull down refreshes. */
    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    private TextView loadingView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        return view;
    }

    // Children declared in XML go into the refreshable view, as in the library.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (built) ((ViewGroup) refreshableView).addView(child, index, params);
        else super.addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                pullLabel = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                refreshingLabel = label;
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                releaseLabel = label;
            }
        };
    }

    public boolean isHeaderShown() {
        return header.getVisibility() == VISIBLE;
    }

    public boolean isFooterShown() {
        return footer.getVisibility() == VISIBLE;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        scrollSmoothlyTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = event.getY() - lastY;
            if (dy > touchSlop && isReadyForPullStart()) {
                startDrag(true, event.getY());
            } else if (-dy > touchSlop && mode == Mode.BOTH && !refreshableView.canScrollVertically(1)) {
                startDrag(false, event.getY());
            }
        }
        return dragging;
    }

    private void startDrag(boolean start, float y) {
        dragging = true;
        fromStart = start;
        lastY = y;
        header.setVisibility(start ? VISIBLE : INVISIBLE);
        footer.setVisibility(start ? INVISIBLE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) return false;
        TextView loading = fromStart ? header : footer;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) Math.max(0, (fromStart ? 1 : -1) * (event.getY() - lastY) / 2);
                scrollTo(0, fromStart ? -pulled : pulled);
                loading.setText(pulled >= loadingSize ? releaseLabel : pullLabel);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(getScrollY()) >= loadingSize) {
                    refreshing = true;
                    loading.setText(refreshingLabel);
                    scrollSmoothlyTo(fromStart ? -loadingSize : loadingSize);
                    if (onRefreshListener != null) onRefreshListener.onRefresh(this);
                } else {
                    scrollSmoothlyTo(0);
                }
                return true;
        }
        return true;
    }

    private void scrollSmoothlyTo(final int y) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                scrollTo(0, value);
                if (value == 0 && y == 0 && !refreshing) {
                    header.setVisibility(INVISIBLE);
                    footer.setVisibility(INVISIBLE);
                }
            }
        });
        animator.start();
    }
}
