package com.selberen.safehome;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NimServer;
import com.selberen.safehome.activity.nim.ChatRoomTwoActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The video screens' tests: no meeting running, and a user who can log in to NIM.
 */
public abstract class NimTestCase extends AppTestCase {

    protected static final String ROOM = "6f1d2c3b-room";
    protected static final String CREATOR = "esl_13900139000";
    /** the room as the push and the custom notification carry it */
    protected static final String CALL = "{\"creator\":\"" + CREATOR + "\",\"roomid\":\"" + ROOM + "\",\"roomName\":\""
            + ROOM + "\",\"List\":[{\"Name\":\"李四\",\"WYID\":\"" + CREATOR + "\",\"iscreate\":true}]}";

    protected final Application app = RuntimeEnvironment.getApplication();
    /** the user's NIM account */
    protected String me;

    @Before
    public void noMeeting() {
        Config.Flags.enabled = false;
    }

    /** Logs in on LoginActivity, which logs in to NIM with the account the server gives. */
    protected void signInWithNim() throws Exception {
        logIn("13800138000", "123456");
        waitFor(() -> NimServer.account() != null);
        me = NimServer.account();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected ActivityController<ChatRoomTwoActivity> openRoom(String creator, boolean isCreate) {
        return openRoom(ChatRoomTwoActivity.class, creator, isCreate);
    }

    /** Opens the room screen as its callers do, with ROOM as the room. */
    protected <T extends Activity> ActivityController<T> openRoom(Class<T> screen, String creator, boolean isCreate) {
        Intent intent = new Intent(app, screen).putExtra("creator", creator)
                .putExtra("roomId", ROOM).putExtra("roomName", ROOM).putExtra("isCreate", isCreate);
        ActivityController<T> room = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return room;
    }

    /** The account whose video the window shows (the stand-in's renderer names it), or null when empty. */
    protected String shownIn(Activity room, int window) {
        ViewGroup layout = room.findViewById(window);
        return layout.getChildCount() == 0 ? null : String.valueOf(layout.getChildAt(0).getContentDescription());
    }
}
