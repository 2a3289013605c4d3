/*
 * Robolectric tests of the task list screen, run against the fake server data that AppTestCase
 * provides. open() signs in, starts the activity and waits for the first page of rows. row() and
 * text() scroll to a position before reading it, and frame() runs the main looper so that layout
 * and app bar offset callbacks happen. pull() sends a touch drag to the refresh layout. Together
 * these helpers check how rows are shown, how tapping a row opens its detail, and when a pull
 * refreshes the list or loads the next page.
 */
package com.selberen.safehome.activity.task;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TaskListActivityTest extends AppTestCase {

    /**
     * Sign-in comes first because the activity loads its tasks as soon as it is set up. The wait
     * ends once the adapter holds any data, and the frame after it lays the rows out so that tests
     * can read them.
     */
    private TaskListActivity open() throws Exception {
        signIn();
        TaskListActivity activity = Robolectric.setupActivity(TaskListActivity.class);
        waitFor(() -> ((BaseQuickAdapter) list(activity).getAdapter()).getData().size() > 0);
        frame();
        return activity;
    }

    private static RecyclerView list(TaskListActivity activity) {
        return activity.findViewById(R.id.rvList);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * list scrolls there and a frame lays it out before the holder is read.
     */
    private View row(TaskListActivity activity, int position) {
        list(activity).scrollToPosition(position);
        frame();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(TaskListActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    /** Lets the screen draw a frame (layout passes and the app bar's offset listeners). */
    private void frame() {
        // idleFor advances the main looper's clock by 100 ms and runs every task posted up to that
        // time, including delayed ones, not just what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger pulling the refresh layout from one height to another, then letting go. */
    private void pull(View layout, float fromY, float toY) {
        // Every event shares the down time t. Four MOVE events step evenly to toY, 10 ms apart,
        // and the UP event comes at t+50. For example, a pull from 300 to 600 moves through 375,
        // 450, 525 and 600.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Returns the first direct child that is an instance of type, and only looks one level deep.
     * If no child matches, it fails the test with the type's simple name.
     */
    private static <T> T child(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) return type.cast(group.getChildAt(i));
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void listsPublishedTasksWithTheirStatesAndOpensOne() throws Exception {
        TaskListActivity activity = open();
        // The seeded data holds three tasks, one in each state, and the list keeps the server's
        // order.
        assertEquals(3, list(activity).getAdapter().getItemCount());
        assertEquals("和平街夜间巡逻", text(activity, 0, R.id.tvTaskName));
        assertEquals("报名中", text(activity, 0, R.id.tvRight));
        assertEquals("奖励20积分", text(activity, 0, R.id.tvCount));
        assertEquals("工作中", text(activity, 1, R.id.tvRight));
        assertEquals("已结束", text(activity, 2, R.id.tvRight));

        // The row click starts the detail screen for a result. The task's id travels as the "id"
        // extra and the request code is 1001.
        row(activity, 0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TaskDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("4d1e7a20-3b6c-4f8e-a2d9-5c0b1e7f3a61", next.intent.getStringExtra("id"));
        assertEquals(1001, next.requestCode);
    }

    @Test
    public void refreshesAtTheTopWithTheBarOpenAndLoadsTheNextPageAtTheEnd() throws Exception {
        // Row 1 of the Tasks table is copied 22 times with new names. With the three seeded rows
        // that makes 25 tasks, so the first page shows 20 and the next page adds 5.
        for (int i = 0; i < 22; i++) {
            JsonObject task = server.table("Tasks").get(1).getAsJsonObject().deepCopy();
            task.addProperty("TaskName", "任务" + i);
            server.table("Tasks").add(task);
        }
        TaskListActivity activity = open();
        ViewGroup layout = activity.findViewById(R.id.refreshLayout);
        ClassicsHeader header = child(layout, ClassicsHeader.class);
        ClassicsFooter footer = child(layout, ClassicsFooter.class);
        RecyclerView list = list(activity);
        assertEquals(20, list.getAdapter().getItemCount());

        // Dragging 300 px down with the list at its top and the bar open moves the header straight
        // into its refreshing text.
        pull(layout, 300, 600);   // at the top, the bar fully open: refresh
        assertEquals("正在刷新...", header.getText().toString());
        // A refresh reloads only the first page, so the count goes back to 20 once the header
        // returns to its idle text.
        waitFor(() -> header.getText().toString().equals("下拉刷新") && list.getAdapter().getItemCount() == 20);

        ((AppBarLayout) activity.findViewById(R.id.app_bar)).setExpanded(false, false);
        frame();
        // A short 100 px pull with the bar collapsed must leave the header idle.
        pull(layout, 300, 400);   // at the top, the bar collapsed: a short pull opens the bar, no refresh
        assertEquals("下拉刷新", header.getText().toString());

        ((AppBarLayout) activity.findViewById(R.id.app_bar)).setExpanded(false, false);
        list.scrollBy(0, 400);    // in the middle: neither
        frame();
        // Pulls down and then up from the middle; neither the header nor the footer may leave its
        // idle text.
        pull(layout, 300, 600);
        pull(layout, 400, 100);
        assertEquals("下拉刷新", header.getText().toString());
        assertEquals("上拉加载更多", footer.getText().toString());

        // A scroll far past the content stops at the last row, so the upward pull that follows
        // reaches the load-more footer.
        list.scrollBy(0, 100000); // at the end: load the next page
        frame();
        pull(layout, 400, 100);
        assertEquals("正在加载...", footer.getText().toString());
        // 20 rows from the first page plus the 5 left on the second page give 25.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("上拉加载更多", footer.getText().toString());
    }
}
