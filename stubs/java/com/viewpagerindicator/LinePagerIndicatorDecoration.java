// Stands in for a page indicator decoration of com.viewpagerindicator, which the first commit knew by a scrambled
// name (c_2): a small replacement written for this project. A RecyclerView.ItemDecoration for a horizontal list
// that pages one item at a time (PagerSnapHelper): it leaves a strip under the items and draws a
// short line per page there, the current page's highlighted, following the scroll.
package com.viewpagerindicator;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int stripHeight = (int) (24 * density);
    private final float lineWidth = 16 * density, gap = 6 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = stripHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (count < 2) return;
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        View view = manager.findViewByPosition(first);
        if (view == null) return;
        float current = first + (view.getWidth() == 0 ? 0 : -view.getLeft() / (float) view.getWidth());
        float width = count * lineWidth + (count - 1) * gap;
        float x = (parent.getWidth() - width) / 2, y = parent.getHeight() - stripHeight / 2f;
        paint.setColor(0x33000000);
        for (int i = 0; i < count; i++) {
            c.drawLine(x + i * (lineWidth + gap), y, x + i * (lineWidth + gap) + lineWidth, y, paint);
        }
        paint.setColor(0xFF3F51B5);
        float start = x + current * (lineWidth + gap);
        c.drawLine(start, y, start + lineWidth, y, paint);
    }
}
