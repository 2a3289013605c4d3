// Stands in for lwj ViewPagerIndicator (com.lwj.widget.viewpagerindicator): a small replacement
// written for this project. Draws one dot per page and a filled dot that follows the ViewPager as it
// scrolls; pages are counted modulo num, so a looping banner adapter works too.
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, distance;
    private int num, position;
    private float offset;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        distance = 4 * radius;
    }

    public void setViewPager(ViewPager viewPager, int num) {
        this.num = num;
        position = num > 0 ? viewPager.getCurrentItem() % num : 0;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                if (ViewPagerIndicator.this.num == 0) return;
                position = pos % ViewPagerIndicator.this.num;
                offset = positionOffset;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (num * distance) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - num * distance + distance) / 2, y = getHeight() / 2f;
        paint.setColor(0x80FFFFFF);
        for (int i = 0; i < num; i++) canvas.drawCircle(left + i * distance, y, radius, paint);
        if (num == 0) return;
        paint.setColor(Color.WHITE);
        // Past the last page the filled dot slides back towards the first.
        float x = position == num - 1 ? left + (1 - offset) * position * distance : left + (position + offset) * distance;
        canvas.drawCircle(x, y, radius, paint);
    }
}
