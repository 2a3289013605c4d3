/*
 * Connects MinePointsActivity to its layout. The constructor fills the four display fields and
 * routes clicks on the back icon, the submit button and the detail link to the activity's click
 * method. Those three clickable views are stored here, not in the activity, so unbind can detach
 * them. unbind works only once; a second call throws IllegalStateException.
 */
package com.selberen.safehome.activity.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class MinePointsActivity_ViewBinding implements Unbinder {
    private MinePointsActivity target;

    private View view2131296496;
    private View view2131296321;
    private View view2131296942;

    @UiThread
    public MinePointsActivity_ViewBinding(final MinePointsActivity target, View source) {
        this.target = target;

        View view;
        // ivBg is bound as a field but gets no click listener.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tvTotalPoints, "field 'tvTotalPoints'", TextView.class);
        target.tvCouldPoints = Utils.findRequiredViewAsType(source, R.id.tvCouldPoints, "field 'tvCouldPoints'", TextView.class);
        target.tvConversionPoints = Utils.findRequiredViewAsType(source, R.id.tvConversionPoints, "field 'tvConversionPoints'", TextView.class);
        // None of the three clickable views has a field in the activity; these stored views are
        // the only references unbind uses to detach them.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
        view2131296496 = view;
        // DebouncingOnClickListener drops rapid repeated clicks; each doClick passes the view to
        // click, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'click'");
        view2131296321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPointsDetail, "method 'click'");
        view2131296942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePointsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.ivBg = null;
        target.tvTotalPoints = null;
        target.tvCouldPoints = null;
        target.tvConversionPoints = null;

        // Listeners hold the activity, so removing them keeps these views from keeping it
        // reachable after unbind.
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
        view2131296942.setOnClickListener(null);
        view2131296942 = null;
    }
}
