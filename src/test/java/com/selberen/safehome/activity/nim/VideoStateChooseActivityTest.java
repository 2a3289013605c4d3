/*
 * Checks that refusing a pushed incoming call finishes the ringing screen without starting another
 * screen and without joining the room. The ringing intent is taken from what the application
 * started after the push, and the call screen is built from it.
 */
package com.selberen.safehome.activity.nim;

import android.content.Intent;

import com.netease.nimlib.sdk.NimServer;
import com.selberen.safehome.NimTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoStateChooseActivityTest extends NimTestCase {

    @Test
    public void decliningAPushedCallJoinsNothing() throws Exception {
        signInWithNim();
        NimServer.join(ROOM, CREATOR);
        VideoStateChooseActivity.incomingPushCall(app, CALL);
        Intent ring = shadowOf(app).getNextStartedActivity();
        VideoStateChooseActivity call = Robolectric.buildActivity(VideoStateChooseActivity.class, ring).setup().get();
        click(call.findViewById(R.id.tvRefuse));
        assertTrue(call.isFinishing());
        assertNull(shadowOf(call).getNextStartedActivity());
        // Comparing the whole member list, not only its size, would catch the signed-in user being
        // added beside the creator.
        assertEquals(Collections.singletonList(CREATOR), NimServer.members(ROOM));
    }
}
