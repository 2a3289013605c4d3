/*
 * Tests the store-switch screen against the app's local store list and the account record that
 * signIn returns, which shows what the server side stored. Each test calls signIn before open, so
 * the screen starts with a signed-in session. open registers a local receiver before it starts the
 * activity, so every stores broadcast sent while the test runs is counted. row builds a row view
 * straight from the list adapter, so its texts and views can be checked or clicked without laying
 * out the list. The tests cover three cases: a tap that succeeds, a tap the server refuses, and
 * the empty list refreshed by a broadcast.
 */
package com.selberen.safehome.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BridgeWebViewActivity;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.db.Jurisdictions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** U4: switching the current store (from the My tab's llSwitch, Home's llStore, Work's llStore1: a plain start). */
public class SwitchStoreActivityTest extends AppTestCase {

    /**
     * The address both add buttons must pass as the "url" extra to the web page screen.
     */
    private static final String SHOP_ADD = "http://h5.example/APP/Pages/SafeHome/ShopManagement/ShopAdd.html";

    /**
     * A one-slot array so the anonymous receiver can increment the count from inside its callback;
     * JUnit makes a new test instance for each test, so the count starts at zero every time.
     */
    private final int[] broadcasts = {0};

    private SwitchStoreActivity open() {
        // Registered before the activity is built, so a broadcast sent at any point while the
        // screen is open is counted.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("com.selberen.safehome.stores"));
        // setup runs the activity through create, start and resume, so the list is filled before
        // the test reads it.
        return Robolectric.buildActivity(SwitchStoreActivity.class).setup().get();
    }

    private View row(SwitchStoreActivity screen, int position) {
        ListView list = screen.findViewById(R.id.listView);
        // Passing null as the recycled view makes the adapter inflate a new row each call, so two
        // calls for the same position give two separate views.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedStoreBecomesTheCurrentOneHereAndOnTheServer() throws Exception {
        JsonObject account = signIn();
        SwitchStoreActivity screen = open();
        // The sign-in data holds two stores, so the no-data panel stays hidden and the list has
        // exactly two rows.
        assertEquals(View.GONE, screen.findViewById(R.id.llNoData).getVisibility());
        assertEquals(2, ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("和平便利店", text(row(screen, 0), R.id.tvStore));
        // Only the first row, the current store, shows the current marker; the second row's marker
        // is gone.
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.tvCurrent).getVisibility());
        assertEquals("店长", text(row(screen, 1), R.id.tvRole));
        assertEquals(View.GONE, row(screen, 1).findViewById(R.id.tvCurrent).getVisibility());

        // Tapping the second row asks the server to switch; the screen finishes only after the
        // switch succeeds, which is why the test waits for isFinishing.
        click(row(screen, 1));
        waitFor(screen::isFinishing);
        assertEquals("已切换到沈河水果店", ShadowToast.getTextOfLatestToast());
        // Exactly one stores broadcast tells the other screens that the current store changed.
        assertEquals(1, broadcasts[0]);
        Jurisdictions current = DbManager.getInstance().getJurisdictions();
        assertEquals("沈河水果店", current.getBodyName());
        // The server's account record now points at the same store and jurisdiction that the local
        // database marks as current.
        assertEquals(current.getBodyID(), account.get("StoreID").getAsString());
        assertEquals(current.getGuid(), account.get("JurisdictionID").getAsString());
    }

    @Test
    public void refusedSwitchKeepsTheScreenOpen() throws Exception {
        JsonObject account = signIn();
        // Removing the second jurisdiction from the account makes the server refuse that store,
        // while the local list still shows it as row 1.
        account.getAsJsonArray("Jurisdictions").remove(1);
        SwitchStoreActivity screen = open();
        click(row(screen, 1));
        waitFor(() -> "无此门店的权限".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal shows the message but leaves the screen open, sends no broadcast and leaves no
        // jurisdiction in the account.
        assertFalse(screen.isFinishing());
        assertEquals(0, broadcasts[0]);
        assertFalse(account.has("JurisdictionID"));
    }

    @Test
    public void withoutStoresTheAddButtonsOpenTheStorePageAndANewStoreShows() throws Exception {
        signIn();
        // An empty local store list makes the screen show its no-data panel.
        DbManager.getInstance().replaceJurisdictions(new ArrayList<>());
        SwitchStoreActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoData).getVisibility());
        // Both add buttons are checked; getNextStartedActivity takes each started intent off the
        // queue, so each pass reads the intent from its own click.
        for (int id : new int[]{R.id.tvAdd1, R.id.tvAdd}) {
            click(screen.findViewById(id));
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(BridgeWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(SHOP_ADD, page.getStringExtra("url"));
        }
        // the store page rebuilds the stores and tells the screens
        List<Jurisdictions> stores = new ArrayList<>();
        Jurisdictions store = new Jurisdictions();
        store.setGuid("9e4f1a6b-3c5d-4e7f-8a91-2c3d4e5f6a71");
        store.setBodyID("d3b4a5f6-7c8d-4e9f-a0b1-2c3d4e5f6a72");
        store.setBodyName("皇姑花店");
        store.setName("店长");
        stores.add(store);
        DbManager.getInstance().replaceJurisdictions(stores);
        // The screen reloads the list only when this broadcast arrives, so the wait below passes
        // only if the receiver rereads the database.
        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("com.selberen.safehome.stores"));
        waitFor(() -> screen.findViewById(R.id.llNoData).getVisibility() == View.GONE);
        assertEquals("皇姑花店", text(row(screen, 0), R.id.tvStore));
    }
}
