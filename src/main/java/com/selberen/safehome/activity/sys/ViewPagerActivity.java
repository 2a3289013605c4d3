/*
 * Full-screen photo viewer that reads an ImageBean list and a start position from the Intent. A
 * ViewPager adapter makes one ImageView per page, and the page-change listener and showIndex keep
 * an "n/total" label in step with the page shown.
 */
package com.selberen.safehome.activity.sys;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.ImageBean;
import com.selberen.safehome.util.glide.GlideImageLoader;

import java.util.List;

/**
 * 查看大图: pages through the photos given under "data" (a list of ImageBean, shown by FileUrl),
 * opening on "position", with "n/total" above.
 */
public class ViewPagerActivity extends BaseActivity {

    private List<ImageBean> mList;
    private TextView tvIndex;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        // Required extra: getCount and showIndex read mList.size() without a null check.
        mList = (List<ImageBean>) getIntent().getSerializableExtra("data");
        tvIndex = findViewById(R.id.tvIndex);
        ViewPager vpPhoto = findViewById(R.id.vpPhoto);
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(context);
                // Each FileUrl is made into a full address by the server's buildUrl; a failed load
                // shows the default photo.
                GlideImageLoader.with(context).load(server.buildUrl(mList.get(position).getFileUrl()))
                        .error(R.mipmap.ic_photo_default).into(view);
                // The page view is added to the container and returned as its key, which
                // isViewFromObject compares by identity.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets the pager drop pages far from the current one and rebuild
                // them later.
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        vpPhoto.setCurrentItem(position, false);
        // The listener fires only when the page changes, so the opening label is set here; with
        // position 0 the pager is already on that page.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Pages count from zero, so position 2 of a five-photo list shows "3/5".
        tvIndex.setText((position + 1) + "/" + mList.size());
    }
}
