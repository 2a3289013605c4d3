/*
 * A static, synchronized map records each registered screen with a class, so any code can ask
 * whether a screen of that class is open. An entry stays until removeActivity is called, so each
 * add needs a matching remove.
 */
package com.selberen.safehome.util;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity集合: the screens that are open now
 */
public class ActivityStore {

    /**
     * Each activity is one key, so adding it again replaces its class.
     */
    private static final Map<Activity, Class<?>> activities = new LinkedHashMap<>();

    public static synchronized void addActivity(Activity activity, Class<?> cls) {
        activities.put(activity, cls);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 该类的界面是否打开着
     */
    public static synchronized boolean isActivityAlive(Class<?> cls) {
        for (Map.Entry<Activity, Class<?>> entry : activities.entrySet()) {
            // Classes are compared by reference, so a subclass does not match, and screens already
            // finishing are not counted.
            if (entry.getValue() == cls && !entry.getKey().isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
