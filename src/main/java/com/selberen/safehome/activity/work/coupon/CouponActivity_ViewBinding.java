/*
 * Connects CouponActivity's annotated view fields to views in its layout and routes their clicks.
 * The constructor looks up each id under source, casts the view to the field's type and assigns it
 * to the target. The six clickable views also get a listener that calls target.onViewClicked. This
 * class keeps its own references to those six views so that unbind can null the target's fields
 * and then detach their listeners.
 */
package com.selberen.safehome.activity.work.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class CouponActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks this binding as
     * released.
     */
    private CouponActivity target;

    /**
     * Each of these six view fields is kept only so that unbind can remove the click listener set
     * on it.
     */
    private View ivBackView;  //返回键view
    private View tvAddView;  //增加优惠券view
    private View rlInReviewView;
    private View rlUnReviewView;
    private View rlReviewingView;
    private View rlReviewedView;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // names the field and method in that error. castView throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;

        // DebouncingOnClickListener drops a click that follows another too soon, then forwards the
        // view, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views without a click handler are found and cast in a single call.
        target.tvInReview = Utils.findRequiredViewAsType(source, R.id.tvInReview, "field 'tvInReview'", TextView.class);
        target.tvInReview1 = Utils.findRequiredViewAsType(source, R.id.tvInReview1, "field 'tvInReview1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rlInReview, "field 'rlInReview' and method 'onViewClicked'");
        target.rlInReview = Utils.castView(view, R.id.rlInReview, "field 'rlInReview'", RelativeLayout.class);
        rlInReviewView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvUnReview = Utils.findRequiredViewAsType(source, R.id.tvUnReview, "field 'tvUnReview'", TextView.class);
        target.tvUnReview1 = Utils.findRequiredViewAsType(source, R.id.tvUnReview1, "field 'tvUnReview1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rlUnReview, "field 'rlUnReview' and method 'onViewClicked'");
        target.rlUnReview = Utils.castView(view, R.id.rlUnReview, "field 'rlUnReview'", RelativeLayout.class);
        rlUnReviewView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvReviewing = Utils.findRequiredViewAsType(source, R.id.tvReviewing, "field 'tvReviewing'", TextView.class);
        target.tvReviewing1 = Utils.findRequiredViewAsType(source, R.id.tvReviewing1, "field 'tvReviewing1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rlReviewing, "field 'rlReviewing' and method 'onViewClicked'");
        target.rlReviewing = Utils.castView(view, R.id.rlReviewing, "field 'rlReviewing'", RelativeLayout.class);
        rlReviewingView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvReviewed = Utils.findRequiredViewAsType(source, R.id.tvReviewed, "field 'tvReviewed'", TextView.class);
        target.tvReviewed1 = Utils.findRequiredViewAsType(source, R.id.tvReviewed1, "field 'tvReviewed1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rlReviewed, "field 'rlReviewed' and method 'onViewClicked'");
        target.rlReviewed = Utils.castView(view, R.id.rlReviewed, "field 'rlReviewed'", RelativeLayout.class);
        rlReviewedView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind fails here, because the first call nulled target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds the bound views after unbinding.
        target.ivBack = null;
        target.tvAdd = null;
        target.tvInReview = null;
        target.tvInReview1 = null;
        target.rlInReview = null;
        target.tvUnReview = null;
        target.tvUnReview1 = null;
        target.rlUnReview = null;
        target.tvReviewing = null;
        target.tvReviewing1 = null;
        target.rlReviewing = null;
        target.tvReviewed = null;
        target.tvReviewed1 = null;
        target.rlReviewed = null;
        target.viewpager = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        rlInReviewView.setOnClickListener(null);
        rlInReviewView = null;
        rlUnReviewView.setOnClickListener(null);
        rlUnReviewView = null;
        rlReviewingView.setOnClickListener(null);
        rlReviewingView = null;
        rlReviewedView.setOnClickListener(null);
        rlReviewedView = null;
    }
}
