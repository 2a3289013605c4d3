package com.netease.nrtc.base;

import java.util.logging.Logger;

/**
 * The engine's log, tagged with the id of the object that writes it.
 */
public final class Trace {
    private Trace() {
    }

    public static void info(String tag, long id, String message) {
        Logger.getLogger(tag).info("[" + id + "] " + message);
    }
}
