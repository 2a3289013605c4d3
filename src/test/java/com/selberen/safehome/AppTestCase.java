package com.selberen.safehome;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs the app against a fresh server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerConfig.ADDRESS_SETTING, server.address());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerConfig.ADDRESS_SETTING);
    }

    /** Runs the main looper, as the phone does, until the condition holds (at most 10 s). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        if (!waitFor(condition, 10000)) {
            fail("timed out");
        }
    }

    protected boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    protected void waitForText(final TextView view) throws Exception {
        waitFor(() -> view.getText().length() > 0);
    }

    protected void waitForToast() throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
