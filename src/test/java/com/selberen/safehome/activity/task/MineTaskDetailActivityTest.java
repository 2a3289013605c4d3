/*
 * Tests the detail screen of one of the user's own tasks. With location permission granted,
 * starting work sets the record's TaskType to 2 and starts the patrol service, and ending it sets
 * 3 without starting a service. A denied permission leaves the record at 1 with nothing started. A
 * task whose TaskState is 10 shows a disabled button. The tests read the screen's fields
 * tvTaskName, tvTaskCount and tvSubmit directly, and check the server record through mine().
 */
package com.selberen.safehome.activity.task;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.service.PatrolService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import me.weyye.hipermission.PermissionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTaskDetailActivityTest extends AppTestCase {

    /**
     * The Guid of the signed-in user's TaskPersonals row, which the list passes as "id".
     */
    private static final String MY_TASK = "e5c8b1d4-7a3f-4e2b-b6d0-9f1a4c7e2d85";

    /** Opens my task as the my-tasks list does, and waits for it to show. */
    private MineTaskDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineTaskDetailActivity.class).putExtra("id", MY_TASK);
        MineTaskDetailActivity activity = Robolectric.buildActivity(MineTaskDetailActivity.class, intent).setup().get();
        waitForText(activity.tvTaskName);
        return activity;
    }

    /**
     * Reads the row live from the server, so it shows each change the screen made.
     */
    private JsonObject mine() {
        return server.find("TaskPersonals", "Guid", MY_TASK);
    }

    /** Taps the action button, confirms the server's answer, and returns the screen's result. */
    private int act(MineTaskDetailActivity activity, String button, String answer) throws Exception {
        assertEquals(button, activity.tvSubmit.getText().toString());
        // Cleared so that a dialog from an earlier call is not mistaken for this action's answer.
        ShadowAlertDialog.reset();
        click(activity.tvSubmit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(answer, shadowOf(dialog).getMessage().toString());
        // Confirming the answer finishes the screen, and its result code is returned.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void startsWorkWithPatrolTrackingThenEndsIt() throws Exception {
        signIn();
        // Granted up front, so the tap goes straight to the server instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MineTaskDetailActivity activity = open();
        assertEquals("任务名称：学校门口护学", activity.tvTaskName.getText().toString());
        assertEquals("已报名", activity.tvTaskCount.getText().toString());

        assertEquals(Activity.RESULT_OK, act(activity, "开始工作", "已开始工作"));
        assertEquals("2", mine().get("TaskType").getAsString());
        Intent patrol = shadowOf(activity).getNextStartedService();
        assertEquals(PatrolService.class.getName(), patrol.getComponent().getClassName());
        // 3600 equals 60 × 60, and the my-tasks list shows this task's duration as 60 minutes.
        assertEquals(3600, patrol.getIntExtra("time", 0));

        // Reopened, the screen reloads the record, which is now in progress.
        MineTaskDetailActivity again = open();
        assertEquals("工作中", again.tvTaskCount.getText().toString());
        assertEquals(Activity.RESULT_OK, act(again, "结束工作", "已结束工作"));
        assertEquals("3", mine().get("TaskType").getAsString());
        // Ending work starts no service.
        assertNull(shadowOf(again).getNextStartedService());
    }

    @Test
    public void aRefusedLocationPermissionStartsNothing() throws Exception {
        signIn();
        MineTaskDetailActivity activity = open();
        // Without permission, the tap starts the permission screen instead.
        click(activity.tvSubmit);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // Delivers a denial for request code 1 straight to the permission screen.
        permission.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertFalse(activity.isFinishing());
        assertTrue(activity.tvSubmit.isEnabled());
        assertEquals("1", mine().get("TaskType").getAsString());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void aClosedTaskShowsClosed() throws Exception {
        // Set before opening the screen, so that it loads the closed state. TaskId links the
        // personal row to its task.
        server.find("Tasks", "Guid", mine().get("TaskId").getAsString()).addProperty("TaskState", "10");
        signIn();
        MineTaskDetailActivity activity = open();
        assertEquals("已关闭", activity.tvSubmit.getText().toString());
        assertFalse(activity.tvSubmit.isEnabled());
    }
}
