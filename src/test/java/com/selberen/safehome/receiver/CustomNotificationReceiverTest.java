/*
 * Checks how the app reacts to a call sent as a NIM custom notification. A call from another
 * account opens the ring screen, and answering it joins the caller's room with the caller's video
 * shown. A call still rings after the app restarts with a remembered login. Nothing opens for a
 * call from the user's own account or while a meeting room is open.
 */
package com.selberen.safehome.receiver;

import android.content.Intent;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimServer;
import com.selberen.safehome.NimTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.activity.nim.ChatRoomTwoActivity;
import com.selberen.safehome.activity.nim.VideoStateChooseActivity;
import com.selberen.safehome.activity.sys.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomNotificationReceiverTest extends NimTestCase {

    @Test
    public void aCallFromAnotherUserRingsAndAnsweringEntersTheRoom() throws Exception {
        signInWithNim();
        assertEquals("esl_13800138000", me); // the account MobileRegisterNeteaseCoud gave
        NimServer.join(ROOM, CREATOR);
        NimServer.sendCustomNotification(app, CREATOR, CALL);
        // Runs the posted work so that the receiver's start of the ring screen gets recorded.
        idle();
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoStateChooseActivity.class.getName(), ring.getComponent().getClassName());
        VideoStateChooseActivity call = Robolectric.buildActivity(VideoStateChooseActivity.class, ring).setup().get();
        assertEquals("李四", ((TextView) call.findViewById(R.id.tvCaller)).getText().toString());

        click(call.findViewById(R.id.tvAnswer));
        // Answering closes the ring screen and starts the room screen.
        assertTrue(call.isFinishing());
        ChatRoomTwoActivity room = Robolectric.buildActivity(ChatRoomTwoActivity.class,
                shadowOf(call).getNextStartedActivity()).setup().get();
        idle();
        // The caller joined first, so the member list is the caller followed by this user.
        assertEquals(Arrays.asList(CREATOR, me), NimServer.members(ROOM));
        assertEquals(CREATOR, shownIn(room, R.id.remoteVideoLayout));
    }

    @Test
    public void afterAStartWithARememberedLoginACallFromAnotherUserRings() throws Exception {
        signInWithNim();
        // A second onCreate acts like a new process, and the login is restored from what was
        // remembered, without signing in again.
        app.onCreate(); // the app starts again, as in a new process
        assertEquals(me, NimServer.account());
        Robolectric.setupActivity(LaunchActivity.class);
        started(MainActivity.class);
        NimServer.sendCustomNotification(app, CREATOR, CALL);
        assertEquals(CREATOR, started(VideoStateChooseActivity.class).getStringExtra("creator"));
    }

    @Test
    public void opensNothingFromTheUserOrDuringAMeeting() throws Exception {
        signInWithNim();
        // A call sent from the user's own account opens nothing.
        NimServer.sendCustomNotification(app, me, CALL);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        NimServer.join(ROOM, CREATOR);
        openRoom(CREATOR, false);
        // With a room already open, a call from a third account is ignored as well.
        NimServer.sendCustomNotification(app, "esl_13700137000", CALL);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
