/*
 * Turns a button into a countdown for resending a code. start disables it and shows the resend
 * text with the seconds left. A java.util.Timer fires every second on its own thread and posts to
 * a Handler, which updates the text and, once time is up, restores the enabled send text.
 * saveState records the remaining time and the current clock in a static map on SafeHomeApp and
 * stops the timer. restoreState later subtracts the time that has passed, resumes if time is left,
 * and clears the map.
 */
package com.selberen.safehome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.selberen.safehome.app.SafeHomeApp;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TimeButtonNoBackground extends AppCompatButton {

    private long duration = 60 * 1000;
    private long remainingTime;
    private String resendText = "重新发送";
    private String sendText = "发送验证码";
    private Timer timer;
    private TimerTask timerTask;
    private final String timeKey = "time";
    private final String ctimeKey = "ctime";
    private Context context;


    public TimeButtonNoBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text is shown before the decrement. From 60000 ms the display counts 60 down to
            // 0, and the tick that shows 0 drives the value negative and ends the countdown, so
            // there are 61 ticks in all.
            TimeButtonNoBackground.this.setText(resendText + "(" + remainingTime / 1000 + ")");
            remainingTime = remainingTime - 1000;
            if (remainingTime < 0) {
                TimeButtonNoBackground.this.setEnabled(true);
                TimeButtonNoBackground.this.setText(sendText);//这里恢复到初始状态
                cancelTimer();
            }
        }

    };

    private void prepareTimer() {
        // A countdown still running would tick on beside the new one.
        cancelTimer();
        remainingTime = duration;
        // A new Timer and task are made on every start, because a cancelled java.util.Timer or
        // TimerTask cannot be scheduled again.
        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                // The handler ignores the message code; each message counts as one one-second
                // tick.
                handler.sendEmptyMessage(1);
            }

        };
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
    }

    /**
     * Setters return this for chaining; a new duration only takes effect at the next start.
     */
    public TimeButtonNoBackground setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TimeButtonNoBackground setResendText(String text) {
        this.resendText = text;
        return this;
    }

    public TimeButtonNoBackground setSendText(String text) {
        this.sendText = text;
        return this;
    }

    public void start() {
        prepareTimer();
        // The text is set at once, and the first scheduled tick, at delay 0, shows the same number
        // again before counting down.
        setText(resendText + "(" + remainingTime / 1000 + ")");
        setEnabled(false);
        timer.schedule(timerTask, 0, 1000);
    }

    /** Stops the countdown and shows the send text, enabled. */
    public void reset() {
        cancelTimer();
        setEnabled(true);
        setText(sendText);
    }

    /**
     * Both keys live in one static map, so any instance that saves overwrites them. A button that
     * was never started saves 0 ms.
     */
    public void saveState() {
        if (SafeHomeApp.timestamps == null) {
            SafeHomeApp.timestamps = new HashMap<>();
        }
        SafeHomeApp.timestamps.put(timeKey, remainingTime);
        SafeHomeApp.timestamps.put(ctimeKey, System.currentTimeMillis());
        // The timer stops after saving, and the button keeps its disabled state and current text
        // until restoreState or reset.
        cancelTimer();
    }

    public void restoreState() {
        if(SafeHomeApp.timestamps==null)
            return;
        int size = SafeHomeApp.timestamps.size();
        if (size <= 0) {
            return;
        }
        // Example: 30000 ms left and restored 10000 ms later gives -20000, which resumes with
        // 20000 ms (shown as 20). A positive value means the time has run out.
        long past = System.currentTimeMillis() - SafeHomeApp.timestamps.get(ctimeKey) - SafeHomeApp.timestamps.get(timeKey);
        // Clearing the map makes a saved state apply to only one restore.
        SafeHomeApp.timestamps.clear();
        // When the time has run out, the method returns without touching the button, so it keeps
        // whatever text and enabled state it already had.
        if (past > 0) return;
        prepareTimer();
        // At exactly 0 the button shows 0, and the first tick then ends the countdown.
        remainingTime = Math.abs(past);
        timer.schedule(timerTask, 0, 1000);
        setText(resendText + "(" + remainingTime / 1000 + ")");
        setEnabled(false);
    }


}
