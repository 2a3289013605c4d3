/*
 * Exercises MainActivity and the screens around it. Tests cover LaunchActivity's routing from a
 * remembered login, the shell's start-up work (patrol service, push alias, update check, volunteer
 * state), the home, work, message and my tabs reading server data, and how the push service routes
 * pushes. Tests seed or reroute tables through server, sign in, build the activity under
 * Robolectric, then poll with waitFor until background answers reach the views before asserting.
 * The helpers main, tab and text build the shell with location granted, find a tab fragment's
 * view, and read a TextView by id.
 */
package com.selberen.safehome.activity;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.home.PoliceActivity;
import com.selberen.safehome.activity.home.contacts.ContactsActivity;
import com.selberen.safehome.activity.home.help.HelpActivity;
import com.selberen.safehome.activity.home.help.HelpNoUserActivity;
import com.selberen.safehome.activity.home.report.PestReportActivity;
import com.selberen.safehome.activity.home.report.ReportListActivity;
import com.selberen.safehome.activity.my.SwitchStoreActivity;
import com.selberen.safehome.activity.sjyy.BackToSYActivity;
import com.selberen.safehome.activity.sjyy.BackUPActivity;
import com.selberen.safehome.activity.sys.LaunchActivity;
import com.selberen.safehome.activity.sys.LoginOrRegisterActivity;
import com.selberen.safehome.activity.task.MineTaskActivity;
import com.selberen.safehome.activity.task.TaskListActivity;
import com.selberen.safehome.activity.wallet.WalletStatusActivity;
import com.selberen.safehome.activity.work.assets.AssetsActivity;
import com.selberen.safehome.activity.work.coupon.CouponActivity;
import com.selberen.safehome.activity.work.receivables.ReceivablesActivity;
import com.selberen.safehome.activity.work.receivables.ReceivablesDetailActivity;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.fragment.main.HomeFragment;
import com.selberen.safehome.fragment.main.HomeNewFragment;
import com.selberen.safehome.fragment.main.MessageFragment;
import com.selberen.safehome.fragment.main.MyFragment;
import com.selberen.safehome.fragment.main.WorkFragment;
import com.selberen.safehome.service.MyPushIntentService;
import com.selberen.safehome.service.PatrolService;
import com.selberen.safehome.util.SpUtil;
import com.tencent.bugly.beta.Beta;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainShellTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity main() {
        // Location is granted before the shell is built, so it starts as it would for a user who
        // has already allowed it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The view of the main tab of the class, once shown. */
    private static View tab(MainActivity main, Class<? extends Fragment> fragment) {
        // Returns the view of the first attached fragment of that class, or null when none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (fragment.isInstance(f)) return f.getView();
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Writes the three remembered-login preferences. The password is stored as given, so callers
     * pass either a hash or a deliberately wrong value.
     */
    private void remember(String password) {
        SpUtil.put(app, "history", "UserName", "13800138000");
        SpUtil.put(app, "history", "PassWord", password);
        SpUtil.put(app, "history", "rememberLogin", true);
    }

    @Test
    public void withoutAGoodRememberedLoginTheLaunchScreenOpensTheChooser() throws Exception {
        Robolectric.setupActivity(LaunchActivity.class);
        started(LoginOrRegisterActivity.class);
        // After a launch with nothing remembered, the account's LogOnCount must still read 3.
        assertEquals(3, server.find("Accounts", "LoginName", "13800138000").get("LogOnCount").getAsInt());

        // With a wrong remembered password, the launch also ends on the chooser, and the login
        // refusal is toasted.
        remember("wrong");
        Robolectric.setupActivity(LaunchActivity.class);
        started(LoginOrRegisterActivity.class);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShellResumesPatrolBindsThePushAliasChecksForUpdatesAndOpensItsDrawers() throws Exception {
        JsonObject account = signIn();
        JsonObject work = new JsonObject();
        work.addProperty("UserId", account.get("Guid").getAsString());
        work.addProperty("TaskId", server.table("Tasks").get(0).getAsJsonObject().get("Guid").getAsString());
        work.addProperty("TaskType", "2");
        // A patrol task started 600,000 ms (ten minutes) ago is still running, so the shell must
        // restart PatrolService with the time left.
        work.addProperty("StartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(System.currentTimeMillis() - 600_000));
        server.table("TaskPersonals").add(work);
        // Clearing the list makes index 0 the shell's own update check.
        Beta.checks.clear();
        // the volunteer state comes late: not a volunteer (the My tab, shown later, reads the same answer)
        server.route("Biz_UserInfo/GetBraveUser", r -> {
            // The half-second delay makes the first tap on tv_back_up land before the volunteer
            // answer arrives, which gives the wait toast.
            Thread.sleep(500);
            JsonObject answer = new JsonObject();
            answer.addProperty("IsBrave", false);
            answer.addProperty("StateName", "未申请");
            return answer;
        });
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        click(main.findViewById(R.id.tv_back_up));
        assertEquals("义勇状态获取中，请稍候重试", ShadowToast.getTextOfLatestToast());

        // The service starts only after background work finishes, so the test polls for it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent patrol = shadowOf(app).getNextStartedService();
        assertEquals(PatrolService.class.getName(), patrol.getComponent().getClassName());
        int left = patrol.getIntExtra("time", 0);
        // The time left must fall in (6500, 6600]. It counts down from the seeded start, with room
        // for the time the test takes.
        assertTrue(left > 6500 && left <= 6600);
        assertEquals(account.get("Guid").getAsString(), PushAgent.getInstance(app).getAliases().get("ESL"));
        // The shell's own check passes {false, false}. A tap on the My tab's version row passes
        // {true, false}.
        assertArrayEquals(new boolean[]{false, false}, Beta.checks.get(0));

        // Status 2 follows the not-a-volunteer answer; a volunteer reads 1, as the home tab test
        // shows.
        waitFor(() -> main.getSjyyStatus() == 2);
        click(main.findViewById(R.id.tv_back_up));
        assertEquals("您还不是盛京义勇", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tv_home_report));
        assertEquals("上报", text(main.getWindow().getDecorView(), R.id.tv_slide_title));
        click(main.findViewById(R.id.tv_slide_report_2));
        Intent report = started(PestReportActivity.class);
        // The second report item passes its fixed typeID to PestReportActivity.
        assertEquals("4a3a0535-f3c3-4d5b-b896-9f152b62cf97", report.getStringExtra("typeID"));
        click(main.findViewById(R.id.tv_home_mission));
        click(main.findViewById(R.id.tv_slide_mission_1));
        started(TaskListActivity.class);

        ViewPager tabs = main.findViewById(R.id.viewpager);
        click(main.findViewById(R.id.rlMy));
        // The My tab is page 3. A new intent with type "message" switches the running shell to
        // page 2 without recreating it.
        assertEquals(3, tabs.getCurrentItem());
        shell.newIntent(new Intent(app, MainActivity.class).putExtra("type", "message"));
        assertEquals(2, tabs.getCurrentItem());
    }

    @Test
    public void theHomeTabGreetsLocatesUploadsShowsTheFenceAndTheChosenNeighbours() throws Exception {
        JsonObject account = signIn();
        // the user, a volunteer, serves under officer o-wang, whose work area the map shows
        server.find("Braves", "UserID", account.get("Guid").getAsString()).getAsJsonObject("model")
                .addProperty("PoliceID", "o-wang");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.795);
        fix.setLongitude(123.428);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = main();
        BaiduMap map = ((MapView) main.findViewById(R.id.map_home)).getMap();
        waitFor(() -> map.getOverlays().stream().anyMatch(o -> o instanceof Polygon));
        // The pattern accepts all four time-of-day greetings, so the test passes at any clock
        // hour.
        assertTrue(text(tab(main, HomeNewFragment.class), R.id.tv_name).matches("(早上|中午|下午|晚上)好，张三"));
        assertEquals(1, main.getSjyyStatus());
        click(main.findViewById(R.id.tv_back_up));
        started(BackUPActivity.class);
        waitFor(() -> server.table("Trajectories").size() == 1);
        // The uploaded track point carries the latitude of the simulated location, stored as the
        // string "41.795".
        assertEquals("41.795", server.table("Trajectories").get(0).getAsJsonObject().get("Latitude").getAsString());

        click(main.findViewById(R.id.tv_neighbor));
        ((CheckBox) main.findViewById(R.id.cb_filtrate_1)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.cb_filtrate_4)).setChecked(true);
        // Filters 1 and 4 together must yield two markers that carry extra info.
        click(main.findViewById(R.id.tv_filtrate_confirm));
        List<Marker> markers = new ArrayList<>();
        waitFor(() -> {
            markers.clear();
            for (Overlay o : map.getOverlays()) if (o instanceof Marker && ((Marker) o).getExtraInfo() != null) markers.add((Marker) o);
            return markers.size() == 2;
        });
        // The order of overlays is not relied on, so the marker of type 3 is picked by its extra
        // info.
        Marker grid = markers.get(0).getExtraInfo().getInt("type") == 3 ? markers.get(0) : markers.get(1);
        map.performMarkerClick(grid);
        assertEquals("南市场社区-钱一", ((TextView) map.getInfoWindow().getBitmapDescriptor().getView()).getText());
    }

    @Test
    public void aRememberedLoginReachesTheWorkTabOfTheSavedStoreWithItsFiguresOfTheDayAndTilesOpeningEveryArea() throws Exception {
        remember("e10adc3949ba59abbe56e057f20f883e");
        SpUtil.put(app, "history", "StoresKey", "c2a3f4e5-6b7c-4d8e-9fa0-1b2c3d4e5f61");
        SpUtil.put(app, "history", "JurisdictionsKey", "8d3e0f5a-2b4c-4d6e-9f70-1b2c3d4e5f60");
        Robolectric.setupActivity(LaunchActivity.class);
        Intent shell = started(MainActivity.class);
        JsonObject account = server.find("Accounts", "LoginName", "13800138000");
        // The saved store key reaches the server account, and the session takes the key the server
        // holds.
        assertEquals("c2a3f4e5-6b7c-4d8e-9fa0-1b2c3d4e5f61", account.get("StoreID").getAsString());
        assertEquals(account.get("Key").getAsString(), DbManager.getInstance().getSession().getKey());

        // the store's orders of the day: two paid, one not
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis());
        double[] prices = {30, 20.5, 9.9};
        for (int i = 0; i < prices.length; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("CompanyID", DbManager.getInstance().getJurisdictions().getBodyID());
            // The first two orders are paid. The tab shows 2 paid orders, an average of (30 +
            // 20.5) / 2 = 25.25, and 3 visitors, which counts the unpaid order too.
            order.addProperty("Payment", i < 2 ? 1 : 0);
            order.addProperty("Price", prices[i]);
            order.addProperty("PayTime", now);
            server.table("StoreOrders").add(order);
        }
        // The shell is built from the intent LaunchActivity started, so it gets that intent's
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shell).setup().get();
        click(main.findViewById(R.id.rlWork));
        View work = tab(main, WorkFragment.class);
        waitFor(() -> text(work, R.id.tvSafety).equals("1") && text(work, R.id.tvContacts).equals("已添加")
                && text(work, R.id.tvOrderNum).equals("2"));
        assertEquals("25.25", text(work, R.id.tvUnitPrice));
        assertEquals("3", text(work, R.id.tvVisitorNum));
        assertEquals("沈河水果店", text(work, R.id.tvStore));
        assertEquals("1", text(work, R.id.tvPolice));
        assertEquals("0", text(work, R.id.tvProperty));
        // With no running patrol task, no service is started.
        assertNull(shadowOf(app).getNextStartedService());

        int[] tiles = {R.id.llCoupon, R.id.llAssets, R.id.llReceivables, R.id.ll_report_1, R.id.ll_report_my,
                R.id.llTaskList, R.id.llMineTask, R.id.llPolices, R.id.llContacts, R.id.llStore1, R.id.llReport,
                R.id.llStore, R.id.llHelp};
        Class<?>[] screens = {CouponActivity.class, AssetsActivity.class, ReceivablesActivity.class,
                PestReportActivity.class, ReportListActivity.class, TaskListActivity.class, MineTaskActivity.class,
                PoliceActivity.class, ContactsActivity.class, SwitchStoreActivity.class, BackToSYActivity.class,
                BridgeWebViewActivity.class, HelpActivity.class};
        // Tiles and screens pair by index, and each tap must start the matching screen.
        for (int i = 0; i < tiles.length; i++) {
            click(work.findViewById(tiles[i]));
            started(screens[i]);
        }
        // With no current store, the coupon tile refuses with a toast instead of opening.
        DbManager.getInstance().clearJurisdictions();
        click(work.findViewById(R.id.llCoupon));
        assertEquals("请先创建单位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWorkTabsSosTileFollowsTheContactsDeletedAndAdded() throws Exception {
        signIn();
        MainActivity main = main();
        click(main.findViewById(R.id.rlWork));
        View work = tab(main, WorkFragment.class);
        waitFor(() -> text(work, R.id.tvContacts).equals("已添加"));
        JsonElement contact = server.table("SeekHelpContacts").remove(0); // deleted on the contacts screen
        click(work.findViewById(R.id.llContacts));
        // Result code 104 from the contacts screen is what makes the tab reload its contacts in
        // this test.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 104, null);
        // The wait covers both the new label and the help tile becoming enabled again after the
        // reload.
        waitFor(() -> text(work, R.id.tvContacts).equals("未添加") && work.findViewById(R.id.llHelp).isEnabled());
        click(work.findViewById(R.id.llHelp));
        // With no contacts left, the help tile opens HelpNoUserActivity instead of HelpActivity.
        Intent noUser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HelpNoUserActivity.class.getName(), noUser.getComponent().getClassName());
        server.table("SeekHelpContacts").add(contact); // added from there
        shadowOf(main).receiveResult(noUser, 104, null);
        waitFor(() -> text(work, R.id.tvContacts).equals("已添加") && work.findViewById(R.id.llHelp).isEnabled());
    }

    @Test
    public void theMessageTabListsTheStoresMessagesAgainAfterAStoreSwitchAndOnceAfterAPush() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        click(main.findViewById(R.id.rlMessage));
        ListView list = ((PullToRefreshListView) tab(main, MessageFragment.class).findViewById(R.id.pull_refresh_list))
                .getRefreshableView();
        // The count leaves out the pull-to-refresh header and footer views. The first store has 2
        // messages; after switching store and broadcasting the stores action, the list shows 1.
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        DbManager manager = DbManager.getInstance();
        manager.saveJurisdictions(manager.getAllJurisdictions().get(1));
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.selberen.safehome.stores"));
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);

        // a message push while the My tab is shown
        click(main.findViewById(R.id.rlMy));
        shell.newIntent(new Intent(app, MainActivity.class).putExtra("type", "message"));
        // Waits until no request is running, so any second load has already landed. The final
        // count of 1 shows the push reloaded the list once without adding rows to it.
        waitFor(() -> calls().runningCallsCount() == 0);
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
    }

    @Test
    public void theMyTabShowsProfileAndPointsSwitchesVoiceChecksUpdatesAndRoutesTheWallet() throws Exception {
        JsonObject account = signIn();
        // an exchange under review: 30 of the seed's 100 points
        JsonObject exchange = new JsonObject();
        exchange.addProperty("UserId", account.get("Guid").getAsString());
        exchange.addProperty("Action", 2);
        exchange.addProperty("Fraction", 30);
        exchange.addProperty("Status", 0);
        exchange.addProperty("CreateTime", "2026-12-16 10:00:00");
        server.table("PointRecords").add(exchange);
        MainActivity main = main();
        click(main.findViewById(R.id.rlMy));
        View my = tab(main, MyFragment.class);
        // Of the 100 points, 30 are in an exchange under review, so 100 − 30 = 70 can be
        // exchanged.
        waitFor(() -> text(my, R.id.tvSwitchPoints).equals("可兑换：70"));
        assertEquals("王警官", text(my, R.id.tvSwitchSJYY));
        assertEquals("张三", text(my, R.id.tvName));
        assertEquals("13800138000", text(my, R.id.tvPhone));
        assertEquals("和平便利店", text(my, R.id.tvSwitch));

        click(my.findViewById(R.id.sbWarming));
        // Tapping the warning switch stores isSound as true.
        assertEquals(true, SpUtil.get(app, "history", "isSound", false));
        Beta.checks.clear();
        click(my.findViewById(R.id.llVersion));
        assertArrayEquals(new boolean[]{true, false}, Beta.checks.get(0));
        click(my.findViewById(R.id.llMyAccount));
        // For this account the wallet screen opens with its status extra set to false.
        assertFalse(started(WalletStatusActivity.class).getBooleanExtra("status", true));
    }

    @Test
    public void theOlderHomeTabStillShowsTheStore() throws Exception {
        signIn();
        MainActivity main = main();
        HomeFragment home = new HomeFragment();
        // HomeFragment is no longer a tab, so it is added straight into the content view for this
        // test.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> text(home.getView(), R.id.tvPolice).equals("2"));
        assertEquals("和平便利店", text(home.getView(), R.id.tvStore));
    }

    /**
     * The push body holds a title, a text, and an extra with the type and the order guid
     * "order-1".
     */
    private static Intent push(String type) {
        return new Intent().putExtra("body", "{\"body\":{\"title\":\"收款通知\",\"text\":\"到账35.50元\"},"
                + "\"extra\":{\"type\":\"" + type + "\",\"guid\":\"order-1\"}}");
    }

    @Test
    public void aPushOfTypeReceivablesOpensThePaymentDetailAndOthersAreNotified() throws Exception {
        Class<? extends UmengMessageService> registered = PushAgent.getInstance(app).getPushIntentServiceClass();
        assertEquals(MyPushIntentService.class, registered);
        // The push service is built from the class registered with PushAgent, so the test runs the
        // same service that would receive pushes.
        UmengMessageService service = Robolectric.setupService(registered);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onHandleIntent(push("receivables"));
        // Before anyone signs in, a receivables push opens nothing and posts no notification.
        assertEquals(0, shadowOf(notifications).size());

        signIn();
        service.onHandleIntent(push("receivables"));
        // After sign-in, the push opens the payment detail for the pushed guid and also posts a
        // notification.
        assertEquals("order-1", started(ReceivablesDetailActivity.class).getStringExtra("guid"));
        assertEquals(1, shadowOf(notifications).size());

        main();
        service.onHandleIntent(push("message"));
        // The message push is the second notification, index 1. Its tap opens MainActivity with
        // type "message".
        Notification message = shadowOf(notifications).getAllNotifications().get(1);
        Intent open = shadowOf(message.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("message", open.getStringExtra("type"));
        // the running shell takes the tap
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(open.getComponent(), 0).launchMode);
    }
}
