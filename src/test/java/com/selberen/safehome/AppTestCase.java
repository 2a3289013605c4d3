package com.selberen.safehome;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.activity.sys.LoginActivity;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.db.Dictionary;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.db.Session;
import com.selberen.safehome.server.StubServer;
import com.selberen.safehome.util.SpUtil;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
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
        // the app started before the setting: its client is made again, as at a start with the setting
        NetworkClient.getInstance().init();
    }

    @After
    public void stopServer() throws Exception {
        // calls still running would answer into the next test: cancel them and let their callbacks run here
        Dispatcher dispatcher = calls();
        dispatcher.cancelAll();
        waitFor(() -> dispatcher.runningCallsCount() == 0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty(ServerConfig.ADDRESS_SETTING);
        // the screens' windows go, as with the app's process: a late update from another thread (a countdown's
        // tick) must not lay out a window of this test while the next one starts
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** The app's calls to the server, those running among them. */
    protected static Dispatcher calls() throws Exception {
        Field client = NetworkClient.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        return ((OkHttpClient) client.get(null)).dispatcher();
    }

    /**
     * Signs the stand-in's first account in as LoginActivity does: the session, the stores (the first one current),
     * the remembered login, and the dictionary.
     */
    protected JsonObject signIn() {
        Gson gson = new Gson();
        JsonObject account = server.table("Accounts").get(0).getAsJsonObject();
        DbManager manager = DbManager.getInstance();
        manager.saveSession(gson.fromJson(account, Session.class));
        List<Jurisdictions> stores = gson.fromJson(account.get("Jurisdictions"),
                new TypeToken<List<Jurisdictions>>() { }.getType());
        manager.replaceJurisdictions(stores);
        manager.saveJurisdictions(stores.get(0));
        manager.replaceDictionaries(gson.<List<Dictionary>>fromJson(server.table("Dictionary"),
                new TypeToken<List<Dictionary>>() { }.getType()));
        SpUtil.put(RuntimeEnvironment.getApplication(), "history", "UserName", account.get("LoginName").getAsString());
        SpUtil.put(RuntimeEnvironment.getApplication(), "history", "PassWord", account.get("PassWord").getAsString());
        SpUtil.put(RuntimeEnvironment.getApplication(), "history", "rememberLogin", true);
        return account;
    }

    /** Logs in on LoginActivity and waits for MainActivity. */
    protected void logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        click(login.findViewById(R.id.tvLogin));
        started(MainActivity.class);
        assertEquals(104, shadowOf(login).getResultCode());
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

    /** Waits for a screen of the class to be started (passing over those started before) and gives its intent. */
    protected Intent started(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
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
