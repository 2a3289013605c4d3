/*
 * Gives a ViewPager an endless run of pages over a list that is held by reference. Each page shows
 * the item at position modulo the list size; the subclass's createView builds it, it is added to
 * the container, and it is returned as its own key. Clicks report the raw pager position, not the
 * item index. Because getItemPosition answers POSITION_NONE for every page, notifyDataSetChanged
 * drops and rebuilds them all.
 */
package com.selberen.safehome.adapter.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 循环翻页适配器基类: the pages go round without end (page n shows item n % size), so callers take the clicked
 * position modulo their list's size. Subclasses make the view of one item.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected OnPageClickListener onPageClickListener;

    public interface OnPageClickListener {
        void onPageClick(View view, int position);
    }

    public BasePagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /** Kept by reference; shown after notifyDataSetChanged. */
    public void setData(List<T> items) {
        this.items = items;
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    protected abstract View createView(ViewGroup container, T item);

    @Override
    public int getCount() {
        // A null or empty list gives no pages, so instantiateItem never divides by a zero size;
        // otherwise the count is Integer.MAX_VALUE and paging never reaches an end.
        return items == null || items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Example: with 3 items, pager position 7 shows item 7 % 3 = 1.
        View view = createView(container, items.get(position % items.size()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(v, position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** New data rebuilds every page. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
