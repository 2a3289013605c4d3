/*
 * Checks the screen that a tapped vendor push lands on. Each test builds the landing activity with
 * a JSON payload under the body extra, expects it to finish at once, and reads the activity it
 * starts next. An extra carrying call fields leads to the incoming-call chooser, with those fields
 * copied over; any other extra leads to the launch screen.
 */
package com.selberen.safehome.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.activity.nim.VideoStateChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MipushTestActivityTest extends AppTestCase {

    /** Taps a vendor push with these extra keys; returns the screen it opens next. */
    private Intent tap(String extra) {
        // The payload nests the caller's extra object beside a fixed notification body, so each
        // test varies only the routing fields.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MipushTestActivity.class).putExtra("body",
                "{\"body\":{\"title\":\"SafeHome\",\"text\":\"邀请\",\"sound\":\"door_call\"},\"extra\":" + extra + "}");
        MipushTestActivity landing = Robolectric.buildActivity(MipushTestActivity.class, push).setup().get();
        // Routing happens during setup alone, so the landing activity must already be finishing
        // before the next intent is read.
        assertTrue(landing.isFinishing());
        return shadowOf(landing).getNextStartedActivity();
    }

    @Test
    public void aTappedCallPushOpensTheIncomingCall() {
        Intent next = tap("{\"guid\":\"g1\",\"roomId\":\"r1\",\"roomName\":\"r1\",\"creator\":\"esl_13900139000\"}");
        assertEquals(VideoStateChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("roomId"));
        assertEquals("esl_13900139000", next.getStringExtra("creator"));
    }

    @Test
    public void anyOtherTappedPushOpensTheApp() throws Exception {
        Intent next = tap("{\"type\":\"message\"}");
        assertEquals("com.selberen.safehome.activity.sys.LaunchActivity", next.getComponent().getClassName());
        // the vendor channel opens the landing screen from outside the app
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, MipushTestActivity.class), 0).exported);
    }
}
