// Part of the stand-in for the app's server: the user's own profile (nickname, picture).
package com.selberen.safehome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ProfileRoutes implements Routes {
    @Override
    public void register(final StubServer s) {
        s.route("Login/UpdateUserInfo", r -> change(s, r, "UserName"));
        s.route("Login/UpdateUserInfoPhoto", r -> change(s, r, "ImgUrl"));
    }

    /** Sets one field of the signed-in account (the login key in the URL) to the value sent under the same name. */
    private static JsonElement change(StubServer s, StubServer.Request r, String field) {
        JsonObject account = s.account(r);
        if (account == null) return StubServer.fail("登录已失效，请重新登录");
        account.addProperty(field, r.str(field));
        return StubServer.ok(null);
    }
}
