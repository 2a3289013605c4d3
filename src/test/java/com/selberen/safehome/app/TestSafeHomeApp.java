package com.selberen.safehome.app;

import android.support.v4.content.LocalBroadcastManager;

import com.netease.nimlib.sdk.NimServer;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.util.TtsUtil;
import com.selberen.safehome.util.nim.AccountHelper;

import java.lang.reflect.Field;

/**
 * Robolectric's application for the tests (it picks "Test" + the manifest's application): each test starts with a
 * new database, as a fresh install does, then the app starts as it does on a phone.
 */
public class TestSafeHomeApp extends SafeHomeApp {

    @Override
    public void onCreate() {
        clear(DbManager.class, "instance", "daoMaster", "daoSession");
        // and, as in a new process, no receivers of the screens of earlier tests, no speech engine, no countdowns and
        // no NIM login
        clear(LocalBroadcastManager.class, "mInstance");
        clear(TtsUtil.class, "instance");
        timestamps = null;
        clear(AccountHelper.class, "account");
        NimServer.reset();
        super.onCreate();
    }

    private static void clear(Class<?> type, String... fields) {
        try {
            for (String name : fields) {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
