package com.selberen.safehome.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.selberen.safehome.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择器: a dialog picking a date and time between two bounds given as "yyyy-MM-dd HH:mm". The
 * choice goes to the listener in the same form; in YMD mode only the date is picked and the time
 * is 00:00.
 */
public class TimeSelector {

    public enum DatePickerMode {
        YMDHM, YMD
    }

    public interface OnTimeSelectedListener {
        void handle(String time);
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Dialog dialog;
    private final TimePicker timePicker;
    private DatePickerMode mode = DatePickerMode.YMDHM;

    public TimeSelector(Context context, final OnTimeSelectedListener listener, String startDate, String endDate) {
        final long start = parse(startDate);
        final long end = parse(endDate);
        dialog = new Dialog(context, R.style.DialogStyle1);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_selector, null);
        final DatePicker datePicker = view.findViewById(R.id.dpTimeSelector);
        timePicker = view.findViewById(R.id.tpTimeSelector);
        // The date picker keeps its date within the bounds; it opens on today, or the nearer bound.
        datePicker.setMinDate(start);
        datePicker.setMaxDate(end);
        timePicker.setIs24HourView(true);
        view.findViewById(R.id.tvTimeSelectorCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tvTimeSelectorOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (mode == DatePickerMode.YMDHM) {
                    picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                    picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                }
                // On a bound's day the time can still pass the bound: it is held at the bound.
                long time = Math.min(Math.max(picked.getTimeInMillis(), start), end);
                dialog.dismiss();
                listener.handle(format.format(time));
            }
        });
        dialog.setContentView(view);
    }

    private long parse(String date) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    public void setMode(DatePickerMode mode) {
        this.mode = mode;
        timePicker.setVisibility(mode == DatePickerMode.YMD ? View.GONE : View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }
}
