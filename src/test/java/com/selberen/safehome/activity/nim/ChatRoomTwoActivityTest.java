/*
 * Tests the two-person video room screen from both sides: as a member, who shows the creator full
 * screen, and as the creator, who shows one other member in the single small slot. NimServer calls
 * change the room's members and connection state, and idle lets the screen handle each change
 * before the checks. The screen closes when the creator leaves, when joining fails, when the
 * connection drops, or on a login elsewhere. The last test counts toasts to show that a destroyed
 * screen no longer reacts to these events.
 */
package com.selberen.safehome.activity.nim;

import android.view.ViewGroup;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.selberen.safehome.Config;
import com.selberen.safehome.NimTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChatRoomTwoActivityTest extends NimTestCase {

    @Test
    public void aMemberSeesTheCreatorFullScreenUntilTheCreatorLeaves() throws Exception {
        signInWithNim();
        NimServer.join(ROOM, CREATOR);
        ActivityController<ChatRoomTwoActivity> controller = openRoom(CREATOR, false);
        ChatRoomTwoActivity room = controller.get();
        // The member list keeps join order, so after opening, this user comes after the creator.
        assertEquals(Arrays.asList(CREATOR, me), NimServer.members(ROOM));
        assertEquals(CREATOR, shownIn(room, R.id.remoteVideoLayout));
        assertEquals(me, shownIn(room, R.id.localVideoLayout1));
        assertTrue(Config.Flags.enabled);

        NimServer.leave(ROOM, CREATOR);
        idle();
        assertEquals("视频会议已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        // Once the creator has left and this screen is destroyed no one is left, and members
        // returns null for the room.
        assertNull(NimServer.members(ROOM));
        assertFalse(Config.Flags.enabled);
    }

    @Test
    public void theCreatorSeesOneMemberSmallAndTurnsMicAndCameraOff() throws Exception {
        signInWithNim();
        // The room is created first so the creator can open it; the callback ignores the result.
        AVChatManager.getInstance().createRoom(ROOM, "SafeHome", new AVChatCallback<AVChatChannelInfo>() {
            public void onSuccess(AVChatChannelInfo info) { }
            public void onFailed(int code) { }
            public void onException(Throwable exception) { }
        });
        // Opened as the creator, the screen puts this user's own video in the large slot.
        ChatRoomTwoActivity room = openRoom(me, true).get();
        assertEquals(me, shownIn(room, R.id.remoteVideoLayout));
        NimServer.join(ROOM, "esl_a");
        NimServer.join(ROOM, "esl_b");
        idle();
        // Only the first member to join gets the small slot; the second member is not added, so
        // the slot holds exactly one view.
        assertEquals("esl_a", shownIn(room, R.id.localVideoLayout1));
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.localVideoLayout1)).getChildCount());
        NimServer.leave(ROOM, "esl_a");
        idle();
        // When that member leaves the slot empties and the second member is not moved into it; the
        // creator's screen stays open.
        assertNull(shownIn(room, R.id.localVideoLayout1));
        assertFalse(room.isFinishing());

        click(room.findViewById(R.id.avchat_video_mute));
        click(room.findViewById(R.id.avchat_close_camera));
        // Switching cameras leaves both mute states as they were, and a second tap on the mute
        // button turns audio back on.
        click(room.findViewById(R.id.avchat_switch_camera));
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
        assertTrue(AVChatManager.getInstance().isLocalVideoMuted());
        click(room.findViewById(R.id.avchat_video_mute));
        assertFalse(AVChatManager.getInstance().isLocalAudioMuted());
        click(room.findViewById(R.id.ivBack));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aMissingRoomALostConnectionOrALoginElsewhereCloseTheScreen() throws Exception {
        signInWithNim();
        // Takes the toast count before the test so the last check counts only the three toasts
        // shown by this test's screens.
        int shown = ShadowToast.shownToastCount();
        ActivityController<ChatRoomTwoActivity> missing = openRoom(CREATOR, false);
        assertEquals("加入房间失败Code:404", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.get().isFinishing());
        missing.pause().stop().destroy();

        NimServer.join(ROOM, CREATOR);
        ActivityController<ChatRoomTwoActivity> first = openRoom(CREATOR, false);
        // A dropped connection closes the open screen with a disconnect toast.
        NimServer.disconnect(1);
        idle();
        assertEquals("与服务器断开连接", ShadowToast.getTextOfLatestToast());
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();

        ActivityController<ChatRoomTwoActivity> second = openRoom(CREATOR, false);
        NimServer.kickOut();
        idle();
        assertEquals("其他端登录", ShadowToast.getTextOfLatestToast());
        assertTrue(second.get().isFinishing());
        second.pause().stop().destroy();
        // Both earlier screens are destroyed by now, so this second disconnect must not add a
        // toast.
        NimServer.disconnect(1);
        idle();
        assertEquals(shown + 3, ShadowToast.shownToastCount()); // the closed screens' observers are gone
    }
}
