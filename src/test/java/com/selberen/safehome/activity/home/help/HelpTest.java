/*
 * Exercises the SOS flow. The help page starts a new request, and a separate page sends a user
 * with no contact to add one first. A full request sends the location, records and uploads sound,
 * and notifies contacts until the user says they are safe. Other tests resume an open request and
 * follow the failure paths: no location fix, or a failing server. Location comes from a simulated
 * GPS fix and the microphone from a shadow audio source fed fixed bytes. Results are read from the
 * request screen's check boxes and texts and from the server's request table.
 */
package com.selberen.safehome.activity.home.help;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.home.contacts.ContactsAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import okio.Okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Feeds one GPS fix, time-stamped now, through the shadow location manager; its coordinates
     * reappear as the Lat and Lng of the stored request.
     */
    private void simulateFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.59);
        fix.setLongitude(114.31);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void theHelpPageStartsANewSos() {
        signIn();
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        click(help.findViewById(R.id.tvHelp));
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpSendActivity.class.getName(), next.getComponent().getClassName());
        // A fresh request is marked with the type normal, and the help page closes behind it.
        assertEquals("normal", next.getStringExtra("type"));
        assertTrue(help.isFinishing());
    }

    @Test
    public void withoutAContactTheUserAddsOneFirst() {
        signIn();
        HelpNoUserActivity page = Robolectric.setupActivity(HelpNoUserActivity.class);
        click(page.findViewById(R.id.tvAdd));
        ShadowActivity.IntentForResult add = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ContactsAddActivity.class.getName(), add.intent.getComponent().getClassName());
        // The no-contact page waits for the add screen's 104 result, then finishes with 104
        // itself.
        assertEquals(103, add.requestCode);
        shadowOf(page).receiveResult(add.intent, 104, null);
        assertTrue(page.isFinishing());
        assertEquals(104, shadowOf(page).getResultCode());
    }

    @Test
    public void anSosSendsThePlaceTheSoundAndTheNoticeUntilTheUserIsSafe() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sixteen bytes, an even count, so eight whole samples that the uploaded WAV must carry
        // unchanged.
        byte[] sound = "(30 s of sound).".getBytes(StandardCharsets.US_ASCII); // 16-bit samples
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() { // the microphone
            private final ByteBuffer left = ByteBuffer.wrap(sound);

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Hands out what is left, at most the size asked for; once the buffer is spent,
                // each read returns 0.
                int n = Math.min(size, left.remaining());
                left.get(data, offset, n);
                return n;
            }
        });
        // The fix is fed before the screen opens, so a location is there when the request is
        // created.
        simulateFix();
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        click(help.findViewById(R.id.tvHelp));
        HelpSendActivity sos = Robolectric.buildActivity(HelpSendActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();

        // Waits until ivSalou shows; by then the place has been sent and the request stored.
        waitFor(() -> sos.ivSalou.getVisibility() == View.VISIBLE);
        assertTrue(sos.cbAddress.isChecked());
        assertEquals("录音中", sos.tvRecordText.getText().toString());
        JsonObject record = server.table("SeekHelps").get(0).getAsJsonObject();
        assertEquals("30.59", record.get("Lat").getAsString());
        assertEquals("114.31", record.get("Lng").getAsString());

        // Moves the main looper's clock 30 seconds on, so the recording ends and uploads without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> sos.cbUser.isChecked());
        assertTrue(sos.cbRecord.isChecked());
        assertEquals("录音已经上传", sos.tvRecordText.getText().toString());
        assertEquals("录音完成", sos.tvRecordTime.getText().toString());
        assertEquals("已发送求助【警员、治安员、紧急联系人】", sos.tvUserText.getText().toString());
        assertTrue(record.get("RecordUrl").getAsString().endsWith(".wav"));
        try (AudioInputStream wav = AudioSystem.getAudioInputStream(new URL(record.get("RecordUrl").getAsString()))) {
            // 16 kHz, 16-bit, mono, signed, little-endian PCM.
            assertTrue(new AudioFormat(16000, 16, 1, true, false).matches(wav.getFormat()));
            // The WAV body must equal the bytes fed to the microphone, so nothing was dropped or
            // resampled.
            assertArrayEquals(sound, Okio.buffer(Okio.source(wav)).readByteArray());
        }
        // The seeded contact's mobile is the first entry of the Notified list.
        assertEquals("13912345678", record.getAsJsonArray("Notified").get(0).getAsString());

        click(sos.tvSave);
        waitFor(sos::isFinishing);
        assertEquals("我安全了", ShadowToast.getTextOfLatestToast());
        assertTrue(record.get("IsSafety").getAsBoolean());
    }

    @Test
    public void anOpenSosShowsHowFarItGotAndAClosedOneIsRefused() throws Exception {
        JsonObject account = signIn();
        JsonObject open = new JsonObject();
        open.addProperty("Guid", "5d6e7f80-9a1b-4c2d-8e3f-4a5b6c7d8e9f");
        open.add("UserGuid", account.get("Guid"));
        open.addProperty("IsCoordinate", 0);
        open.addProperty("IsRecord", 0);
        open.addProperty("IsPush", 1);
        open.addProperty("IsSafety", false);
        server.table("SeekHelps").add(open);
        // The error type with a guid resumes a stored request instead of creating one.
        Intent intent = new Intent(app, HelpSendActivity.class).putExtra("type", "error")
                .putExtra("guid", open.get("Guid").getAsString());
        HelpSendActivity sos = Robolectric.buildActivity(HelpSendActivity.class, intent).setup().get();
        waitFor(() -> sos.cbRecord.isChecked());
        assertTrue(sos.cbAddress.isChecked());
        assertFalse(sos.cbUser.isChecked());
        assertEquals("录音已经上传", sos.tvRecordText.getText().toString());
        assertEquals("发送求助【警员、治安员、紧急联系人】", sos.tvUserText.getText().toString());

        // The same stored object is changed, so the server now reports the request as closed and a
        // second open is refused with a toast.
        open.addProperty("IsSafety", true);
        Robolectric.buildActivity(HelpSendActivity.class, intent).setup();
        waitFor(() -> "求助已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAFixNothingIsSentAndOnlyTheSafeButtonLeaves() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HelpSendActivity sos = Robolectric.buildActivity(HelpSendActivity.class,
                new Intent(app, HelpSendActivity.class).putExtra("type", "normal")).setup().get();
        waitForToast();
        assertEquals("服务端定位失败，请您检查是否禁用获取位置信息权限，尝试重新请求定位。", ShadowToast.getTextOfLatestToast());
        // Back is consumed and does not close the screen while no request could be sent.
        assertTrue(sos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(sos.isFinishing());

        // The emergency button opens the dialer with the number filled in, not a direct call.
        click(sos.tv110);
        Intent dial = shadowOf(sos).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());

        click(sos.tvSave);
        assertTrue(sos.isFinishing());
        assertEquals("我安全了", ShadowToast.getTextOfLatestToast());
        // Leaving without a fix stores no request at all.
        assertEquals(0, server.table("SeekHelps").size());
    }

    @Test
    public void aPlaceTheServerFailsOnIsToldAndTheUserCanStillLeave() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        simulateFix();
        // Every call to the add route throws, so the server answers with an internal error whose
        // reason text becomes the toast.
        server.route("SeekHelp/AddEntity_SeekHelpInfo", r -> {
            throw new IllegalStateException("down");
        });
        HelpSendActivity sos = Robolectric.buildActivity(HelpSendActivity.class,
                new Intent(app, HelpSendActivity.class).putExtra("type", "normal")).setup().get();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // The location step stays unchecked after the failure.
        assertFalse(sos.cbAddress.isChecked());
        click(sos.tvSave);
        assertTrue(sos.isFinishing());
    }
}
