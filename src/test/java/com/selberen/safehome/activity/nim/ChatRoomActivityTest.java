/*
 * Tests the multi-member video room screen as a member who is not the room's creator, driving room
 * events through NimServer and then calling idle so the screen's callbacks run before the checks.
 * The first test covers the layout slots, the mute and camera buttons, and closing when the
 * creator leaves. The second covers a room with no members and a login from another device.
 * Config.Flags.enabled is true while the screen is open and false once it is destroyed.
 */
package com.selberen.safehome.activity.nim;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.selberen.safehome.Config;
import com.selberen.safehome.NimTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatRoomActivityTest extends NimTestCase {

    @Test
    public void aMemberSeesItselfSmallBesideTheOthersUntilTheCreatorLeaves() throws Exception {
        signInWithNim();
        NimServer.join(ROOM, CREATOR);
        NimServer.join(ROOM, "esl_a");
        // The creator and one other member join before the screen opens, so the creator fills the
        // large slot and both smaller slots are used.
        ActivityController<ChatRoomActivity> controller = openRoom(ChatRoomActivity.class, CREATOR, false);
        ChatRoomActivity room = controller.get();
        assertEquals(CREATOR, shownIn(room, R.id.remoteVideoLayout));
        assertEquals(me, shownIn(room, R.id.localVideoLayout1));
        assertEquals("esl_a", shownIn(room, R.id.localVideoLayout2));
        assertTrue(Config.Flags.enabled);

        click(room.findViewById(R.id.avchat_video_mute));
        click(room.findViewById(R.id.avchat_close_camera));
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
        assertTrue(AVChatManager.getInstance().isLocalVideoMuted());

        // When the creator leaves, the screen shows the closed-meeting toast and finishes.
        NimServer.leave(ROOM, CREATOR);
        idle();
        assertEquals("视频会议已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
        // Destroying the screen takes this user out of the room, leaving only the other member,
        // and turns the flag off.
        controller.pause().stop().destroy();
        assertEquals(Collections.singletonList("esl_a"), NimServer.members(ROOM));
        assertFalse(Config.Flags.enabled);
    }

    @Test
    public void aMissingRoomOrALoginElsewhereCloseTheScreen() throws Exception {
        signInWithNim();
        // No one has joined the room yet, so joining fails with code 404 and the screen closes
        // itself.
        ActivityController<ChatRoomActivity> missing = openRoom(ChatRoomActivity.class, CREATOR, false);
        assertEquals("加入房间失败Code:404", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.get().isFinishing());
        missing.pause().stop().destroy();

        NimServer.join(ROOM, CREATOR);
        ActivityController<ChatRoomActivity> room = openRoom(ChatRoomActivity.class, CREATOR, false);
        // A kick-out for a login on another device closes the screen as well.
        NimServer.kickOut();
        idle();
        assertEquals("其他端登录", ShadowToast.getTextOfLatestToast());
        assertTrue(room.get().isFinishing());
    }
}
