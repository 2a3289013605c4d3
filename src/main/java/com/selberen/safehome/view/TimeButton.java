package com.selberen.safehome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.selberen.safehome.R;
import com.selberen.safehome.app.SafeHomeApp;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * SMS countdown button on a filled background (TimeButtonNoBackground is the plain one, with the
 * same API): start() disables it and shows resendText(N) each second, then it re-enables with
 * sendText. saveState()/restoreState() carry a running countdown across screens in
 * SafeHomeApp.timestamps, under the same keys as TimeButtonNoBackground.
 */
public class TimeButton extends AppCompatButton {

    /**
     * Milliseconds. Each tick takes off 1000, so 60000 shows 60 down to 1, then sendText.
     */
    private long duration = 60 * 1000;
    private long remainingTime;
    private String resendText = "重新发送";
    private String sendText = "发送验证码";
    private Timer timer;
    private TimerTask timerTask;
    private final String timeKey = "time";
    private final String ctimeKey = "ctime";

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blue while it can be pressed, grey while disabled.
        setBackgroundResource(R.drawable.bg_time_button);
        setTextColor(Color.WHITE);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            remainingTime = remainingTime - 1000;
            if (remainingTime > 0) {
                showRemaining();
            } else {
                setEnabled(true);
                setText(sendText);
                cancelTimer();
            }
        }
    };

    private void showRemaining() {
        // Whole seconds, rounded up: 60000 shows 60, and the last second shows 1.
        setText(resendText + "(" + (remainingTime + 999) / 1000 + ")");
    }

    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // A tick already posted would count down the next run.
        handler.removeMessages(1);
    }

    private void count(long time) {
        cancelTimer();
        remainingTime = time;
        showRemaining();
        setEnabled(false);
        // A cancelled Timer cannot schedule again, so each run needs a new one.
        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    public TimeButton setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The text before the seconds while counting.
     */
    public TimeButton setResendText(String text) {
        this.resendText = text;
        return this;
    }

    /**
     * The text once the countdown is over.
     */
    public TimeButton setSendText(String text) {
        this.sendText = text;
        return this;
    }

    public void start() {
        count(duration);
    }

    /**
     * Stops a running countdown and keeps what is left with the time it was kept.
     */
    public void saveState() {
        if (timer == null) {
            return;
        }
        if (SafeHomeApp.timestamps == null) {
            SafeHomeApp.timestamps = new HashMap<>();
        }
        SafeHomeApp.timestamps.put(timeKey, remainingTime);
        SafeHomeApp.timestamps.put(ctimeKey, System.currentTimeMillis());
        cancelTimer();
    }

    /**
     * Goes on with a kept countdown, less the time spent away; one that has run out is dropped.
     */
    public void restoreState() {
        if (SafeHomeApp.timestamps == null || SafeHomeApp.timestamps.isEmpty()) {
            return;
        }
        long left = SafeHomeApp.timestamps.get(timeKey) - (System.currentTimeMillis() - SafeHomeApp.timestamps.get(ctimeKey));
        SafeHomeApp.timestamps.clear();
        if (left > 0) {
            count(left);
        }
    }
}
