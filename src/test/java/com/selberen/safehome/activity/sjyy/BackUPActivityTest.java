/*
 * Tests the backup screen, where the user ticks up to five approved volunteers and starts a group
 * video call. Starting the call creates a room on the NIM test server and stores it in the
 * VideoRooms table. It also opens the chat room screen with the creator and the chosen users. The
 * chat room's five small windows are then checked as volunteers join and leave. Before each test
 * the screen is opened after sign-in, and the test waits until the volunteer rows have arrived.
 */
package com.selberen.safehome.activity.sjyy;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.nimlib.sdk.NimServer;
import com.selberen.safehome.NimTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.nim.ChatRoomActivity;
import com.selberen.safehome.bean.nim.RoomBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackUPActivityTest extends NimTestCase {

    private BackUPActivity screen;
    private ListView list;

    /** A volunteer opens the screen from the home or work tab (MainActivity.gotoBackUp). */
    @Before
    public void open() throws Exception {
        signIn();
        // Camera and audio are granted before the screen is built, since the call goes on to a
        // video room.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        screen = Robolectric.buildActivity(BackUPActivity.class, new Intent(app, BackUPActivity.class)).setup().get();
        list = ((PullToRefreshListView) screen.findViewById(R.id.lv_sjyy)).getRefreshableView();
        // Rows come from an asynchronous reply, so setup waits until at least one volunteer
        // position exists.
        waitFor(() -> !positions().isEmpty());
    }

    /** The list positions of the volunteers' rows (a header row, if any, holds no volunteer). */
    private List<Integer> positions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null item marks a row that holds no volunteer, so the indexes returned count
            // volunteers only.
            if (list.getItemAtPosition(i) != null) positions.add(i);
        }
        return positions;
    }

    /** The rows as shown: the name, ticked or not. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i : positions()) {
            // getView builds a row straight from the adapter, so rows not laid out on screen are
            // read as well.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText()
                    + (((CheckBox) row.findViewById(R.id.cb_check)).isChecked() ? "+" : ""));
        }
        return rows;
    }

    /** A tap on a volunteer's row, where the list shows it. */
    private void tap(int row) {
        int position = positions().get(row);
        // The list position from positions() already counts any header row.
        list.performItemClick(null, position, position);
    }

    @Test
    public void backupWithThreeVolunteersShowsEachAsTheyJoinTheRoom() throws Exception {
        // the approved volunteers of the user's class, the user left out
        assertEquals(Arrays.asList("李四", "王五", "赵六", "孙七", "周八", "吴九"), rows());
        // The call button stays disabled while no volunteer is ticked.
        assertFalse(screen.findViewById(R.id.tv_call).isEnabled());
        tap(0);
        tap(1);
        tap(2);
        assertEquals(Arrays.asList("李四+", "王五+", "赵六+", "孙七", "周八", "吴九"), rows());
        click(screen.findViewById(R.id.tv_call));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("esl_13800138000", NimServer.getLogin().getAccount());
        assertEquals("esl_13800138000", room.getStringExtra("creator"));
        assertTrue(room.getBooleanExtra("isCreate", false));
        String roomId = room.getStringExtra("roomId");
        // The room exists but is empty; the creator enters only when the chat room screen joins
        // it.
        assertEquals(Collections.emptyList(), NimServer.members(roomId)); // created, no one in it yet
        List<String> members = new ArrayList<>();
        for (RoomBean.UserListBean user : ((RoomBean) room.getSerializableExtra("bean")).getUserList()) {
            members.add(user.getName() + "/" + user.getWYID());
        }
        // The user list is the caller first, then the ticked volunteers in list order: four users
        // in all, matching the four stored below.
        assertEquals(Arrays.asList("张三/esl_13800138000", "李四/wy-yy-1", "王五/wy-yy-2", "赵六/wy-yy-3"), members);
        JsonObject stored = server.table("VideoRooms").get(0).getAsJsonObject();
        assertEquals(roomId, stored.get("roomId").getAsString());
        assertEquals(4, stored.getAsJsonArray("userList").size());

        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, room).setup().get();
        idle();
        // Before anyone else joins, the large window shows the creator's own account.
        assertEquals("esl_13800138000", shownIn(chat, R.id.remoteVideoLayout));
        NimServer.join(roomId, "wy-yy-1");
        idle();
        // Each joining volunteer takes the next free small window.
        assertEquals(Arrays.asList("wy-yy-1", null, null, null, null), windows(chat));
        NimServer.join(roomId, "wy-yy-2");
        NimServer.join(roomId, "wy-yy-3");
        idle();
        assertEquals(Arrays.asList("wy-yy-1", "wy-yy-2", "wy-yy-3", null, null), windows(chat));
        NimServer.leave(roomId, "wy-yy-1");
        idle();
        // A member leaving empties only their window and does not shift the others along, and the
        // room stays open.
        assertEquals(Arrays.asList(null, "wy-yy-2", "wy-yy-3", null, null), windows(chat));
        assertFalse(chat.isFinishing());
    }

    /** What the room's five small windows show. */
    private List<String> windows(ChatRoomActivity chat) {
        // One entry per small window in layout order, null where the window shows nobody.
        List<String> shown = new ArrayList<>();
        for (int window : new int[]{R.id.localVideoLayout1, R.id.localVideoLayout2, R.id.localVideoLayout3,
                R.id.localVideoLayout4, R.id.localVideoLayout5}) {
            shown.add(shownIn(chat, window));
        }
        return shown;
    }

    @Test
    public void aSixthVolunteerIsRefusedAndUntickingAllDisablesTheCall() {
        for (int row = 0; row < 5; row++) {
            tap(row);
        }
        // Five ticks enable the call.
        assertTrue(screen.findViewById(R.id.tv_call).isEnabled());
        tap(5);
        // The sixth tick is refused with a toast, and that row stays unticked.
        assertEquals("最多可同时邀请5个人", ShadowToast.getTextOfLatestToast());
        assertEquals("吴九", rows().get(5));
        tap(4);
        // Unticking one row frees a place, so the sixth can then be ticked.
        tap(5);
        assertEquals(Arrays.asList("李四+", "王五+", "赵六+", "孙七+", "周八", "吴九+"), rows());
        // Row 4 is already unticked, so these taps clear every tick and the call is disabled
        // again.
        for (int row : new int[]{0, 1, 2, 3, 5}) {
            tap(row);
        }
        assertFalse(screen.findViewById(R.id.tv_call).isEnabled());
    }
}
