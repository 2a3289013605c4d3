/*
 * Scales every scroll duration given to startScroll by a settable factor. With the default of 1
 * durations are unchanged, and with a factor of 2 a 250 ms scroll takes 500 ms.
 */
package com.selberen.safehome.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScaleScroller extends Scroller{
    private double scaleFactor = 1;

    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates, so 250 ms with a factor of 0.333 gives 83 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
