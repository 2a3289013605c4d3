// Part of the stand-in for the app's server: the agreement, privacy policy and disclaimer texts.
package com.selberen.safehome.server;

import com.google.gson.JsonObject;

class CopyrightRoutes implements Routes {
    @Override
    public void register(final StubServer s) {
        s.route("Base_Copyright/GetCopyrightDetail", r -> {
            JsonObject copyright = s.find("Copyrights", "TypeID", r.str("TypeID"));
            if (copyright == null) return StubServer.fail("not found");
            JsonObject results = new JsonObject();
            results.add("Copyright", copyright);
            return StubServer.ok(results);
        });
    }
}
