/*
 * Runs the patrol service with Robolectric's location and looper shadows. Positions come from
 * simulated GPS, and the service uploads one position to the server's Trajectories table when it
 * starts and one per minute of idled main-looper time after that. It stops itself once the number
 * of seconds in the "time" extra has passed. The @Before signs in, stores the track table name
 * under "userTable", which every upload carries as TableName, and grants fine location.
 */
package com.selberen.safehome.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.task.MineTaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PatrolServiceTest extends AppTestCase {

    @Before
    public void signedInWithATrackTable() {
        signIn();
        SPUtils.getInstance().put("userTable", "track_13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamped with the current time so the position counts as fresh.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
    }

    /** Starts the service as MineTaskDetailActivity does after "start work". */
    private ServiceController<PatrolService> start(int seconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatrolService.class).putExtra("time", seconds);
        // Creates the service and delivers one start with flags 0 and start id 1, as a single
        // startService would.
        return Robolectric.buildService(PatrolService.class, intent).create().startCommand(0, 1);
    }

    private void minute() {
        // Moves the main looper 60 seconds ahead, running every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void uploadsAFixEveryMinuteAndTheyComeBackAsMyTrack() throws Exception {
        JsonArray track = server.table("Trajectories");
        fix(41.80, 123.43);
        start(3600);
        // The first upload comes right after start, using the position already set; each later
        // minute sends the newest one.
        waitFor(() -> track.size() == 1);
        fix(41.81, 123.44);
        minute();
        waitFor(() -> track.size() == 2);
        fix(41.82, 123.45);
        minute();
        waitFor(() -> track.size() == 3);
        JsonObject last = track.get(2).getAsJsonObject();
        assertEquals("track_13800138000", last.get("TableName").getAsString());
        assertEquals(41.82, last.get("Latitude").getAsDouble(), 1e-9);

        // The task detail screen loads the track back and draws it as a polyline, expected here to
        // have three points.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineTaskDetailActivity.class)
                .putExtra("id", "e5c8b1d4-7a3f-4e2b-b6d0-9f1a4c7e2d85");
        MineTaskDetailActivity detail = Robolectric.buildActivity(MineTaskDetailActivity.class, intent).setup().get();
        BaiduMap map = ((MapView) detail.findViewById(R.id.map_view)).getMap();
        waitFor(() -> {
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Polyline) return ((Polyline) overlay).getPoints().size() == 3;
            }
            return false;
        });
    }

    @Test
    public void aZeroFixIsNotSent() throws Exception {
        JsonArray track = server.table("Trajectories");
        // A 0,0 position is not sent; only the real position a minute later is uploaded, as the
        // single row.
        fix(0, 0);
        start(3600);
        fix(41.80, 123.43);
        minute();
        waitFor(() -> track.size() > 0);
        assertEquals(1, track.size());
        assertEquals(41.80, track.get(0).getAsJsonObject().get("Latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void stopsOnceTheGivenTimeHasPassed() {
        // With 150 s, two minutes (120 s) is still too early. The second start at 120 s moves the
        // end to 270 s, so 180 s is still running and 300 s has stopped.
        ServiceController<PatrolService> service = start(150);
        minute();
        minute();
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        service.startCommand(0, 2); // started again: the time counts from now
        minute();
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        minute();
        minute();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
