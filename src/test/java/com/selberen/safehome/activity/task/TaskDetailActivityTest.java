/*
 * Tests signing up for an open task from its detail screen. A confirmed sign-up finishes with
 * RESULT_OK, adds one TaskPersonals row, raises the task's JoinNumber, and makes the task appear
 * in the my-tasks list. A second test opens two screens on the same task and checks that only one
 * sign-up is stored. It also checks that the tapped button disables itself and that a later screen
 * shows a signed-up label instead of the button.
 */
package com.selberen.safehome.activity.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.bean.task.MineTaskListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskDetailActivityTest extends AppTestCase {

    /**
     * The Guid of the open task in the server's Tasks table.
     */
    private static final String OPEN_TASK = "4d1e7a20-3b6c-4f8e-a2d9-5c0b1e7f3a61";

    /** Opens a task as the task list does, and waits for it to show. */
    private TaskDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("id", id);
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        waitForText(activity.findViewById(R.id.tvTaskName));
        return activity;
    }

    /**
     * Counts every TaskPersonals row that points at the open task; two sign-ups would count 2.
     */
    private long signUps() {
        int n = 0;
        for (JsonElement e : server.table("TaskPersonals")) {
            if (e.getAsJsonObject().get("TaskId").getAsString().equals(OPEN_TASK)) n++;
        }
        return n;
    }

    @Test
    public void signsUpAndTheTaskJoinsMyTasks() throws Exception {
        signIn();
        TaskDetailActivity activity = open(OPEN_TASK);
        assertEquals("任务名称 和平街夜间巡逻", activity.tvTaskName.getText().toString());
        assertEquals("报名中", activity.tvTaskCount.getText().toString());
        // JoinNumber starts at 3, and one sign-up raises it to "4".
        assertEquals("报名人数：3", activity.tvPeopleCount.getText().toString());
        assertEquals(View.VISIBLE, activity.tvSubmit.getVisibility());

        click(activity.tvSubmit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("报名成功", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, signUps());
        assertEquals("4", server.find("Tasks", "Guid", OPEN_TASK).get("JoinNumber").getAsString());

        MineTaskActivity mine = Robolectric.setupActivity(MineTaskActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvList);
        // Two entries: the task the user already had, which the list test shows alone, and this
        // new one.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        boolean listed = false;
        for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            // Set to true if any row names the new task.
            listed |= ((MineTaskListBean) row).getTask().getTaskName().equals("和平街夜间巡逻");
        }
        assertTrue(listed);
    }

    @Test
    public void signsUpOnlyOnce() throws Exception {
        signIn();
        TaskDetailActivity first = open(OPEN_TASK);
        // Both screens load before either is tapped, so the second one still offers sign-up.
        TaskDetailActivity second = open(OPEN_TASK);

        click(first.tvSubmit);
        // The button turns off at once, before the server answers.
        assertFalse(first.tvSubmit.isEnabled());   // a second tap sends nothing
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        click(second.tvSubmit);                    // signed up meanwhile on the other screen
        // The server refuses the second sign-up, and the button is enabled again.
        waitFor(() -> "您已报名该任务".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(second.tvSubmit.isEnabled());
        assertFalse(second.isFinishing());
        assertEquals(1, signUps());

        TaskDetailActivity again = open(OPEN_TASK);
        // Once signed up, the submit button is hidden and btnNothing shows the signed-up label.
        assertEquals(View.GONE, again.tvSubmit.getVisibility());
        assertEquals(View.VISIBLE, again.btnNothing.getVisibility());
        assertEquals("已报名", again.btnNothing.getText().toString());
    }
}
