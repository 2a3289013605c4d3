package com.selberen.safehome.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * 自动轮播: a ViewPager that moves on to the next page every interval while auto scroll runs, slower than a swipe
 * (DurationScaleScroller), and holds still while the finger is on it.
 */
public class AutoScrollViewPager extends ViewPager {

    /** an automatic page change takes this many times as long as a swipe */
    private static final double AUTO_SCROLL_FACTOR = 3;

    private long interval = 3000;
    private boolean autoScroll;
    private DurationScaleScroller scroller;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                scroller.setScaleFactor(AUTO_SCROLL_FACTOR);
                setCurrentItem(getCurrentItem() + 1, true);
                scroller.setScaleFactor(1);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewPager keeps its scroller in a private field; ours stretches the scroll's duration
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new DurationScaleScroller(context, new DecelerateInterpolator());
            field.set(this, scroller);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (autoScroll) {
            removeCallbacks(next);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            removeCallbacks(next);
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
