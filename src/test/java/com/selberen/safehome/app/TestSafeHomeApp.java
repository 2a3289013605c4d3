package com.selberen.safehome.app;

import android.support.v4.content.LocalBroadcastManager;

import com.selberen.safehome.data.DbManager;

import java.lang.reflect.Field;

/**
 * Robolectric's application for the tests (it picks "Test" + the manifest's application): each test starts with a
 * new database and no local broadcast receivers left by an earlier test's screens, as a fresh install does, then the
 * app starts as it does on a phone.
 */
public class TestSafeHomeApp extends SafeHomeApp {

    @Override
    public void onCreate() {
        try {
            for (String name : new String[]{"instance", "daoMaster", "daoSession"}) {
                Field field = DbManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field receivers = LocalBroadcastManager.class.getDeclaredField("mInstance");
            receivers.setAccessible(true);
            receivers.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
