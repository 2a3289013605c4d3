/*
 * Signs in, opens the my-tasks list and checks its single row's name, state and work duration. It
 * then taps the row and checks that the detail screen is started for that entry with request code
 * 1002.
 */
package com.selberen.safehome.activity.task;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineTaskActivityTest extends AppTestCase {

    @Test
    public void listsMyTasksAndOpensOne() throws Exception {
        signIn();
        MineTaskActivity activity = Robolectric.setupActivity(MineTaskActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvList);
        // Waits until the adapter has data from the server.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0);
        // Lets the main looper run for 100 ms so the RecyclerView lays out its rows;
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("我的任务", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("学校门口护学", ((TextView) row.findViewById(R.id.tvTaskName)).getText().toString());
        assertEquals("已报名", ((TextView) row.findViewById(R.id.tvRight)).getText().toString());
        assertEquals("工作时长：60分钟", ((TextView) row.findViewById(R.id.tvPeople)).getText().toString());

        row.performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MineTaskDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        // The same Guid the detail tests look up in TaskPersonals.
        assertEquals("e5c8b1d4-7a3f-4e2b-b6d0-9f1a4c7e2d85", next.intent.getStringExtra("id"));
        assertEquals(1002, next.requestCode);
    }
}
