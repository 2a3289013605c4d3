// Part of the stand-in for the app's server: the user's own profile (nickname, picture) and the password reset by SMS
// code (the codes come from Login/AddPhoneSMS, kept in table SmsCodes).
package com.selberen.safehome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ProfileRoutes implements Routes {
    @Override
    public void register(final StubServer s) {
        s.route("Login/UpdateUserInfo", r -> change(s, r, "UserName"));
        s.route("Login/UpdateUserInfoPhoto", r -> change(s, r, "ImgUrl"));
        // the outcome in Results (Status 0 = done, Msg), and Msg alongside
        s.route("Biz_UserInfo/UpdatPassWord", r -> {
            JsonObject account = s.find("Accounts", "LoginName", r.str("Phone"));
            if (account == null) return result("该手机号未注册", 1);
            if (!codeMatches(s, r)) return result("验证码错误", 1);
            account.addProperty("PassWord", r.str("PassWord"));
            return result("密码修改成功", 0);
        });
    }

    /** Sets one field of the signed-in account (the login key in the URL) to the value sent under the same name. */
    private static JsonElement change(StubServer s, StubServer.Request r, String field) {
        JsonObject account = s.account(r);
        if (account == null) return StubServer.fail("登录已失效，请重新登录");
        account.addProperty(field, r.str(field));
        return StubServer.ok(null);
    }

    /** Whether Code is the newest code sent to Phone; a code that matches is used up. */
    private static boolean codeMatches(StubServer s, StubServer.Request r) {
        JsonObject newest = null;
        for (JsonElement e : s.table("SmsCodes")) {
            if (e.getAsJsonObject().get("Phone").getAsString().equals(r.str("Phone"))) newest = e.getAsJsonObject();
        }
        if (newest == null || !newest.get("Code").getAsString().equals(r.str("Code"))) return false;
        s.table("SmsCodes").remove(newest);
        return true;
    }

    private static JsonObject result(String msg, int status) {
        JsonObject results = new JsonObject();
        results.addProperty("Status", status);
        results.addProperty("Msg", msg);
        JsonObject answer = StubServer.ok(results);
        answer.addProperty("Msg", msg);
        return answer;
    }
}
