// Part of the stand-in for the app's server: the community police list, the emergency contacts and the
// one-key help (SOS) records.
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

class HelpRoutes implements Routes {

    /** A route for the signed-in account; user is its Guid. */
    interface UserHandler {
        JsonObject handle(StubServer.Request r, String user) throws Exception;
    }

    @Override
    public void register(final StubServer s) {
        // a store's police (CompanyID = its BodyID), one page of them when a page is sent
        s.route("Biz_UserInfo/GetList_Polices", r -> {
            JsonArray polices = new JsonArray();
            for (JsonElement e : s.table("Polices")) {
                if (e.getAsJsonObject().get("CompanyID").getAsString().equals(r.str("CompanyID"))) polices.add(e);
            }
            JsonObject page = r.body.getAsJsonObject("page");
            if (page == null) return StubServer.ok(polices);
            JsonArray results = new JsonArray();
            int rows = page.get("rows").getAsInt(), from = (page.get("pageNumber").getAsInt() - 1) * rows;
            for (int i = from; i < Math.min(from + rows, polices.size()); i++) results.add(polices.get(i));
            return StubServer.ok(results);
        });

        route(s, "SeekHelp/GetList_SeekHelpContact", (r, user) -> StubServer.ok(mine(s, "SeekHelpContacts", user)));
        route(s, "SeekHelp/GetIsExistenceContact", (r, user) ->
                StubServer.ok(new JsonPrimitive(mine(s, "SeekHelpContacts", user).size() > 0 ? 1 : 0)));
        route(s, "SeekHelp/AddEntity_SeekHelpContact", (r, user) -> {
            s.table("SeekHelpContacts").add(contact(r, record(user)));
            return done("添加成功");
        });
        route(s, "SeekHelp/UpdateEntity_SeekHelpContact", (r, user) -> {
            JsonObject c = own(s, "SeekHelpContacts", r.str("guid"), user);
            if (c == null) return StubServer.fail("联系人不存在");
            contact(r, c);
            return done("修改成功");
        });
        route(s, "SeekHelp/DeleteEntity_SeekHelpContact", (r, user) -> {
            JsonObject c = own(s, "SeekHelpContacts", r.str("guid"), user);
            if (c == null) return StubServer.fail("联系人不存在");
            s.table("SeekHelpContacts").remove(c);
            return done("删除成功");
        });

        // an SOS: its place first (the new record's Guid comes back), then the sound, the push, the safe mark.
        // IsCoordinate / IsRecord / IsPush: 0 once done, 1 while still to do.
        route(s, "SeekHelp/AddEntity_SeekHelpInfo", (r, user) -> {
            JsonObject help = record(user);
            for (String k : new String[]{"Lng", "Lat", "Address", "CategoryID", "IsCall110", "IsSafety"}) {
                help.add(k, r.body.get(k));
            }
            help.addProperty("IsCoordinate", 0);
            help.addProperty("IsRecord", 1);
            help.addProperty("IsPush", 1);
            s.table("SeekHelps").add(help);
            return StubServer.ok(help.get("Guid"));
        });
        // multipart: Guid and the sound file (no Header)
        s.route("SeekHelp/UpdateEntity_SeekHelpRecord", r -> {
            JsonObject help = s.find("SeekHelps", "Guid", r.str("Guid"));
            if (help == null || r.str("file") == null) return StubServer.fail("上传失败");
            help.addProperty("RecordUrl", r.str("file"));
            help.addProperty("IsRecord", 0);
            return done("上传成功");
        });
        // notifies the account's emergency contacts (their mobiles are kept on the record)
        route(s, "SeekHelp/UpdateEntity_SeekHelpPush", (r, user) -> {
            JsonObject help = own(s, "SeekHelps", r.str("Guid"), user);
            if (help == null) return StubServer.fail("求助不存在");
            JsonArray notified = new JsonArray();
            for (JsonElement c : mine(s, "SeekHelpContacts", user)) notified.add(c.getAsJsonObject().get("Mobile"));
            help.add("Notified", notified);
            help.addProperty("IsPush", 0);
            return done("发送成功");
        });
        route(s, "SeekHelp/UpdateEntity_SeekHelpSafety", (r, user) -> {
            JsonObject help = own(s, "SeekHelps", r.str("Guid"), user);
            if (help == null) return StubServer.fail("求助不存在");
            help.addProperty("IsSafety", true);
            return done("已解除求助");
        });
        route(s, "SeekHelp/GetEntity_SeekHelpNoSafety", (r, user) -> {
            JsonObject help = own(s, "SeekHelps", r.str("Guid"), user);
            if (help == null || help.get("IsSafety").getAsBoolean()) return StubServer.fail("求助已结束");
            JsonObject state = new JsonObject();
            for (String k : new String[]{"Guid", "IsCoordinate", "IsRecord", "IsPush"}) state.add(k, help.get(k));
            return StubServer.ok(state);
        });
        // Status 1 and its Guid while the account's latest SOS is not marked safe, else Status 0
        route(s, "SeekHelp/GetEntity_SeekHelpStauts", (r, user) -> {
            JsonArray helps = mine(s, "SeekHelps", user);
            JsonObject state = new JsonObject();
            JsonObject last = helps.size() == 0 ? null : helps.get(helps.size() - 1).getAsJsonObject();
            boolean open = last != null && !last.get("IsSafety").getAsBoolean();
            state.addProperty("Status", open ? 1 : 0);
            if (open) state.add("Guid", last.get("Guid"));
            return StubServer.ok(state);
        });
    }

    private static void route(StubServer s, String route, UserHandler h) {
        s.route(route, r -> {
            JsonObject account = s.account(r);
            return account == null ? StubServer.fail("请重新登录") : h.handle(r, account.get("Guid").getAsString());
        });
    }

    private static JsonObject record(String user) {
        JsonObject o = new JsonObject();
        o.addProperty("Guid", UUID.randomUUID().toString());
        o.addProperty("UserGuid", user);
        return o;
    }

    private static JsonObject contact(StubServer.Request r, JsonObject c) {
        c.addProperty("Contact", r.str("Contact"));
        c.addProperty("Mobile", r.str("MobilePhone"));
        c.addProperty("CompanyName", r.str("CompanyName"));
        c.addProperty("CompanyTel", r.str("CompanyTel"));
        return c;
    }

    private static JsonArray mine(StubServer s, String table, String user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (user.equals(e.getAsJsonObject().get("UserGuid").getAsString())) rows.add(e);
        }
        return rows;
    }

    private static JsonObject own(StubServer s, String table, String guid, String user) {
        JsonObject o = s.find(table, "Guid", guid);
        return o != null && user.equals(o.get("UserGuid").getAsString()) ? o : null;
    }

    private static JsonObject done(String msg) {
        JsonObject o = StubServer.ok(JsonNull.INSTANCE);
        o.addProperty("Msg", msg);
        return o;
    }
}
