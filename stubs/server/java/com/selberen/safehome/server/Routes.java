// Part of the stand-in for the app's server: one app area's routes.
package com.selberen.safehome.server;

/** Registers one app area's handlers; each area's class is listed in StubServer.AREAS. */
public interface Routes {
    void register(StubServer s);
}
