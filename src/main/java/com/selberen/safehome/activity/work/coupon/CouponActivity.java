/*
 * Shows four coupon lists in a ViewPager, one fragment per review state, with a row of tab labels
 * above it, a back button and an add button. Tapping a tab or swiping selects a page, and the page
 * listener greys every tab before highlighting the selected one. The add button opens
 * CouponAddActivity with request code 103, and a return with result code 104 makes rload reset
 * each fragment that has already loaded. The fragment list, the four typed fragment fields and the
 * tab switches all use the same positions, 0 to 3, in the same order.
 */
package com.selberen.safehome.activity.work.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.fragment.work.coupon.InReviewFragment;
import com.selberen.safehome.fragment.work.coupon.ReviewedFragment;
import com.selberen.safehome.fragment.work.coupon.ReviewingFragment;
import com.selberen.safehome.fragment.work.coupon.UnReviewFragment;
import com.selberen.safehome.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /*----------------控制---------*/
    @BindView(R.id.tvInReview)
    TextView tvInReview;
    /**
     * Second label of the In Review tab, visible only while that tab is selected; each tab has the
     * same label, second label and clickable row trio.
     */
    @BindView(R.id.tvInReview1)
    TextView tvInReview1;
    @BindView(R.id.rlInReview)
    RelativeLayout rlInReview;

    @BindView(R.id.tvUnReview)
    TextView tvUnReview;
    @BindView(R.id.tvUnReview1)
    TextView tvUnReview1;
    @BindView(R.id.rlUnReview)
    RelativeLayout rlUnReview;

    @BindView(R.id.tvReviewing)
    TextView tvReviewing;
    @BindView(R.id.tvReviewing1)
    TextView tvReviewing1;
    @BindView(R.id.rlReviewing)
    RelativeLayout rlReviewing;

    @BindView(R.id.tvReviewed)
    TextView tvReviewed;
    @BindView(R.id.tvReviewed1)
    TextView tvReviewed1;
    @BindView(R.id.rlReviewed)
    RelativeLayout rlReviewed;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page fragments in tab order; instantiateItem overwrites entries with the instances actually
     * attached, so getItem and getCount read from it.
     */
    private List<Fragment> mList;
    /**
     * Typed references to the same objects held in mList, used by rload and reassigned by
     * instantiateItem.
     */
    private InReviewFragment mInReviewFragment;
    private UnReviewFragment mUnReviewFragment;
    private ReviewingFragment mReviewingFragment;
    private ReviewedFragment mReviewedFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 103, started from tvAdd, together with result 104 triggers a reload; any
        // other pair of codes is ignored.
        switch (requestCode) {
            case 103:
                switch (resultCode) {
                    case 104:
                        rload();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must come before init, because init uses viewpager and the tab views right away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //设置沉浸式透明状态栏
        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // New instances are made on every create, but if the FragmentManager already holds
        // fragments for these pages, instantiateItem swaps those in.
        mInReviewFragment = new InReviewFragment();
        mUnReviewFragment = new UnReviewFragment();
        mReviewingFragment = new ReviewingFragment();
        mReviewedFragment = new ReviewedFragment();

        // The add order fixes each page position: 0 InReviewFragment, 1 UnReviewFragment, 2
        // ReviewingFragment, 3 ReviewedFragment. The casts in instantiateItem and the tab switches
        // depend on it.
        mList = new ArrayList<Fragment>();
        mList.add(mInReviewFragment);
        mList.add(mUnReviewFragment);
        mList.add(mReviewingFragment);
        mList.add(mReviewedFragment);

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // Position 0 is set before the listener is attached, so onPageSelected does not run for it
        // and no tab is restyled here.
        viewpager.setCurrentItem(0, false);
        viewpager.setOnPageChangeListener(new TabPageChangeListener());
    }

    /**
     * A tab row jumps to its page without animation and highlights its labels; when the page
     * really changes, setCurrentItem also calls onPageSelected first, which greys the other tabs.
     */
    @OnClick({R.id.ivBack, R.id.tvAdd, R.id.rlInReview, R.id.rlUnReview, R.id.rlReviewing, R.id.rlReviewed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAdd:
                // The request code 103 is what onActivityResult matches to decide whether to
                // reload.
                startActivityForResult(new Intent(context, CouponAddActivity.class), 103);
                break;
            case R.id.rlInReview:
                viewpager.setCurrentItem(0, false);
                tvInReview.setTextColor(getResources().getColor(R.color.black1));
                tvInReview1.setVisibility(View.VISIBLE);
                break;
            case R.id.rlUnReview:
                viewpager.setCurrentItem(1, false);
                tvUnReview.setTextColor(getResources().getColor(R.color.black1));
                tvUnReview1.setVisibility(View.VISIBLE);
                break;
            case R.id.rlReviewing:
                viewpager.setCurrentItem(2, false);
                tvReviewing.setTextColor(getResources().getColor(R.color.black1));
                tvReviewing1.setVisibility(View.VISIBLE);
                break;
            case R.id.rlReviewed:
                viewpager.setCurrentItem(3, false);
                tvReviewed.setTextColor(getResources().getColor(R.color.black1));
                tvReviewed1.setVisibility(View.VISIBLE);
                break;
        }
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            resetTabBtn();
            switch (position) {
                case 0:
                    viewpager.setCurrentItem(0, false);
                    tvInReview.setTextColor(getResources().getColor(R.color.black1));
                    tvInReview1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewpager.setCurrentItem(1, false);
                    tvUnReview.setTextColor(getResources().getColor(R.color.black1));
                    tvUnReview1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewpager.setCurrentItem(2, false);
                    tvReviewing.setTextColor(getResources().getColor(R.color.black1));
                    tvReviewing1.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewpager.setCurrentItem(3, false);
                    tvReviewed.setTextColor(getResources().getColor(R.color.black1));
                    tvReviewed1.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    }

    /**
     * Returns every tab to its unselected look: black2 text and a hidden second label.
     */
    protected void resetTabBtn() {
        tvInReview.setTextColor(getResources().getColor(R.color.black2));
        tvUnReview.setTextColor(getResources().getColor(R.color.black2));
        tvReviewing.setTextColor(getResources().getColor(R.color.black2));
        tvReviewed.setTextColor(getResources().getColor(R.color.black2));
        tvInReview1.setVisibility(View.GONE);
        tvUnReview1.setVisibility(View.GONE);
        tvReviewing1.setVisibility(View.GONE);
        tvReviewed1.setVisibility(View.GONE);
    }

    /**
     * FragmentPagerAdapter keeps page fragments in the FragmentManager and calls getItem only when
     * no fragment is stored for a position yet.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return mList.get(arg0);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may hand back a fragment the FragmentManager restored instead of the
            // one from getItem. Storing it back keeps mList and the typed fields pointing at the
            // displayed instance. For example, after the activity is recreated, position 2's
            // restored ReviewingFragment replaces the new one built in init.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            mList.set(position, f);
            switch (position) {
                case 0:
                    mInReviewFragment = (InReviewFragment) f;
                    break;
                case 1:
                    mUnReviewFragment = (UnReviewFragment) f;
                    break;
                case 2:
                    mReviewingFragment = (ReviewingFragment) f;
                    break;
                case 3:
                    mReviewedFragment = (ReviewedFragment) f;
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            // This is always 4, because init adds four fragments and instantiateItem only replaces
            // entries.
            return mList.size();
        }
    }

    /**
     * Resets only fragments whose loaded flag is set. It relies on all four fields being non-null,
     * which holds once init has run.
     */
    public void rload() {
        if (mInReviewFragment.loaded) {
            mInReviewFragment.resetState();
        }
        if (mUnReviewFragment.loaded) {
            mUnReviewFragment.resetState();
        }
        if (mReviewingFragment.loaded) {
            mReviewingFragment.resetState();
        }
        if (mReviewedFragment.loaded) {
            mReviewedFragment.resetState();
        }
    }
}
