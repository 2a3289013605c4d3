// Part of the stand-in for the app's server: what the main tabs show: the banners, the volunteer state, the work area
// and the neighbour layers of the home map, a store's staff counts, the merchant messages and the work time left.
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class MainRoutes implements Routes {

    /** A route for the signed-in account only. */
    interface AccountHandler {
        JsonElement handle(StubServer.Request r, JsonObject account) throws Exception;
    }

    @Override
    public void register(final StubServer s) {
        // the banners of one place in the app (SystemCategoryID, ClientCategoryID and Type), in their order
        route(s, "Banner/GetList_Banner", (r, account) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s, "Banners", "ClientCategoryID", r.str("ClientCategoryID"))) {
                if (is(e.getAsJsonObject(), "SystemCategoryID", r.str("SystemCategoryID"))
                        && is(e.getAsJsonObject(), "Type", r.str("Type"))) list.add(e);
            }
            return StubServer.ok(list);
        });
        // a bare answer: the volunteer record of the user (Guid), or not a volunteer yet, with the account's bank
        // details and whether the user owns the current store (its role there is 店长)
        route(s, "Biz_UserInfo/GetBraveUser", (r, account) -> {
            JsonObject user = s.find("Accounts", "Guid", r.str("Guid"));
            if (user == null) return StubServer.fail("用户不存在");
            JsonObject brave = s.find("Braves", "UserID", r.str("Guid"));
            JsonObject answer = brave == null ? new JsonObject() : brave.deepCopy();
            if (brave == null) {
                answer.addProperty("IsBrave", false);
                answer.addProperty("StateName", "未申请");
            }
            // the points the user may exchange, as My points counts them
            answer.add("Fraction", PointsRoutes.totals(s, user).get("RedeemablePoints"));
            for (String key : new String[]{"TrueName", "Bank", "BankCardNumber"}) {
                if (!answer.has(key) && user.has(key)) answer.add(key, user.get(key));
            }
            boolean owner = false;
            for (JsonElement e : user.getAsJsonArray("Jurisdictions")) {
                owner |= is(e.getAsJsonObject(), "Guid", str(user, "JurisdictionID")) && is(e.getAsJsonObject(), "Name", "店长");
            }
            answer.addProperty("IsOwner", owner);
            answer.addProperty("Status", 0);
            answer.addProperty("Msg", "");
            return answer;
        });
        // the work areas (fences) of the officer a volunteer serves under (UserInfoId: the officer's Guid)
        route(s, "Gov_SqjwApp/SqjwGetOneselfUserMapPoints", (r, account) -> {
            JsonObject results = new JsonObject();
            results.add("WorkAreaOneself", where(s, "WorkAreas", "PoliceID", r.str("UserInfoId")));
            return StubServer.ok(results);
        });
        // the neighbour layers of the home map: police, volunteers, home visits, grid workers
        String[][] layers = {{"Biz_UserInfo/GetPoliceTrajectory", "police"}, {"Biz_UserInfo/GetBraveTrajectory", "brave"},
                {"Sys_UserGrid/GetUserPoints", "indoor"}, {"Biz_UserInfo/GetEmployeeTrajectory", "grid"}};
        for (final String[] layer : layers) {
            route(s, layer[0], (r, account) -> StubServer.ok(where(s, "MapPoints", "Layer", layer[1])));
        }
        // a store's staff (CompanyID: its BodyID): its police (Polices) and each kind of StoreStaff
        route(s, "Biz_UserInfo/GetList_Person", (r, account) -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("PoliceCount", where(s, "Polices", "CompanyID", r.str("CompanyID")).size());
            JsonArray staff = where(s, "StoreStaff", "CompanyID", r.str("CompanyID"));
            for (String kind : new String[]{"Property", "SanitationPerson", "SecurityStaff"}) {
                int n = 0;
                for (JsonElement e : staff) if (is(e.getAsJsonObject(), "Kind", kind)) n++;
                counts.addProperty(kind + "Count", n);
            }
            return StubServer.ok(counts);
        });
        // one shop's messages, newest first, the page asked for (Page: pageNumber from 1, rows; 10 rows when 0)
        route(s, "Message/GetMerchantMsg", (r, account) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : where(s, "Messages", "ShopId", r.str("ShopId"))) list.add(e.getAsJsonObject());
            list.sort((a, b) -> str(b, "CreateTime").compareTo(str(a, "CreateTime")));
            JsonObject page = r.body.getAsJsonObject("Page");
            int number = page.get("pageNumber").getAsInt(), rows = page.get("rows").getAsInt();
            if (rows <= 0) rows = 10;
            JsonArray results = new JsonArray();
            for (int i = (number - 1) * rows; i < Math.min(list.size(), number * rows); i++) results.add(list.get(i));
            page = new JsonObject();
            page.addProperty("pageNumber", number);
            page.addProperty("rows", rows);
            page.addProperty("lastPage", number * rows >= list.size());
            JsonObject answer = StubServer.ok(results);
            answer.add("Page", page);
            return answer;
        });
        // the seconds of work left on the user's task in progress (TaskPersonals, TaskType 2): the task's length
        // (Tasks, minutes) less the time since StartTime; 0 when none is in progress
        route(s, "SjyyTask/GetWorkedSeconds", (r, account) -> {
            long left = 0;
            for (JsonElement e : where(s, "TaskPersonals", "UserId", str(account, "Guid"))) {
                JsonObject p = e.getAsJsonObject(), task = s.find("Tasks", "Guid", str(p, "TaskId"));
                if (is(p, "TaskType", "2") && task != null) {
                    long worked = System.currentTimeMillis()
                            - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str(p, "StartTime")).getTime();
                    left = Math.max(0, task.get("Tasklength").getAsInt() * 60L - worked / 1000);
                }
            }
            return StubServer.ok(new JsonPrimitive(left));
        });
    }

    private static void route(StubServer s, String path, AccountHandler h) {
        s.route(path, r -> {
            JsonObject account = s.account(r);
            return account == null ? StubServer.fail("登录已失效，请重新登录") : h.handle(r, account);
        });
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean is(JsonObject o, String field, String value) {
        String v = str(o, field);
        return v != null && v.equals(value);
    }

    /** The records of a table whose field equals value. */
    private static JsonArray where(StubServer s, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table(table)) if (is(e.getAsJsonObject(), field, value)) rows.add(e);
        return rows;
    }
}
