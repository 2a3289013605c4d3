/*
 * Drives the police list screen against the test server. The first load shows the store's
 * officers, a pull up appends the next page of 20, and a pull down starts again from one page. An
 * unreachable server shows the no-data panel, and its retry reloads the list. Rows are read
 * through the pull-to-refresh view's inner ListView, with positions always offset by its header
 * views. The drag helper sends raw touch events so that the pull library sees a real gesture.
 */
package com.selberen.safehome.activity.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.bean.home.PoliceBean;
import com.selberen.safehome.config.ServerConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;

public class PoliceActivityTest extends AppTestCase {

    /**
     * Company id put on the added officer rows; the count of 25 below shows that the signed-in
     * user's list includes them.
     */
    private static final String STORE = "b1f2e3d4-5a6b-4c7d-8e9f-0a1b2c3d4e50";

    @Test
    public void showsThePoliceOfTheCurrentStore() throws Exception {
        signIn();
        PoliceActivity activity = Robolectric.setupActivity(PoliceActivity.class);
        ListView list = activity.mPullRefreshListView.getRefreshableView();
        // Two officers come from the seeded data; the pull library's header views are children
        // too, so they are added to the count.
        waitFor(() -> list.getChildCount() == 2 + list.getHeaderViewsCount());
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("南京街社区", text(row, R.id.tvTitle));
        assertEquals("王警官", text(row, R.id.tvName));
        assertEquals("021345", text(row, R.id.tvNum));
        assertEquals("13700001111", text(row, R.id.tvPhone));
        assertEquals("024-22881100", text(row, R.id.tvPolicePhone));
        assertEquals("赵警官", text(list.getChildAt(list.getHeaderViewsCount() + 1), R.id.tvName));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownStartsAgain() throws Exception {
        signIn();
        // The 23 added rows plus the 2 seeded ones make 25: a first page of 20 and a second page
        // of 5.
        for (int i = 0; i < 23; i++) {
            JsonObject police = new JsonObject();
            police.addProperty("CompanyID", STORE);
            police.addProperty("Name", "警员" + i);
            server.table("Polices").add(police);
        }
        PoliceActivity activity = Robolectric.setupActivity(PoliceActivity.class);
        PullToRefreshListView pull = activity.mPullRefreshListView;
        ListView list = pull.getRefreshableView();
        waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 20);

        // Selecting the 20th row scrolls to the bottom, where a pull up can start a load.
        list.setSelection(list.getHeaderViewsCount() + 19);
        waitFor(() -> !list.canScrollVertically(1));
        drag(pull, -400);
        waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 25);
        // Index 24, the 25th row, is the last added one, made with i = 22, so the second page was
        // appended in order.
        assertEquals("警员22", ((PoliceBean) list.getItemAtPosition(list.getHeaderViewsCount() + 24)).getName());

        list.setSelection(list.getHeaderViewsCount());
        // A pull down only starts from the top, and the footer of the previous load must be gone
        // first.
        waitFor(() -> list.getFirstVisiblePosition() == list.getHeaderViewsCount() && !pull.isFooterShown());
        drag(pull, 400);
        waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 20 && pull.getScrollY() == 0);
        assertEquals("王警官", ((PoliceBean) list.getItemAtPosition(list.getHeaderViewsCount())).getName());
    }

    @Test
    public void tellsWhenTheServerCannotBeReachedAndTheRetryLoadsAgain() throws Exception {
        signIn();
        // Port 0 gets a free port, and closing the socket at once leaves nothing listening there,
        // so the screen's request cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(ServerConfig.ADDRESS_SETTING, "http://127.0.0.1:" + socket.getLocalPort());
        }
        PoliceActivity activity = Robolectric.setupActivity(PoliceActivity.class);
        waitForToast();
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.llNoData.getVisibility());
        assertEquals(View.GONE, activity.mPullRefreshListView.getRefreshableView().getVisibility());

        // Pointing back at the test server before the retry lets the reload succeed.
        System.setProperty(ServerConfig.ADDRESS_SETTING, server.address());
        click(activity.tvLoad);
        ListView list = activity.mPullRefreshListView.getRefreshableView();
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getCount() - list.getHeaderViewsCount() == 2);
        assertEquals(View.GONE, activity.llNoData.getVisibility());
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger drawn down (dy > 0) or up the list and lifted. */
    private void drag(View view, int dy) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 each, 10 ms apart; with dy = -400 the finger ends 400 px above the
        // middle.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        waitFor(() -> true);
    }
}
