package com.selberen.safehome.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.selberen.safehome.R;

/**
 * SMS countdown button on a filled background: TimeButtonNoBackground's countdown, blue while it can be pressed and
 * grey while it counts.
 */
public class TimeButton extends TimeButtonNoBackground {

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bg_time_button);
        setTextColor(Color.WHITE);
    }
}
