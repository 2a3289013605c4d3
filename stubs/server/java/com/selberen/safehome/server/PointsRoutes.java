// Part of the stand-in for the app's server: the points of the signed-in account, earned (Action 1) and
// exchanged (Action 2) in the PointRecords table, and the bank details for point payouts.
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class PointsRoutes implements Routes {
    static final int EARNED = 1, EXCHANGED = 2;

    /** The account's point records, newest first. */
    private static List<JsonObject> records(StubServer s, JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("PointRecords")) {
            if (e.getAsJsonObject().get("UserId").getAsString().equals(account.get("Guid").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> b.get("CreateTime").getAsString().compareTo(a.get("CreateTime").getAsString()));
        return list;
    }

    /**
     * TotalPoints: earned less what was exchanged (a failed exchange, Status 2, gives its points back);
     * RedeemingPoints: exchanges still under review (Status 0 or 3); RedeemablePoints: the rest.
     */
    static JsonObject totals(StubServer s, JsonObject account) {
        int total = 0, redeeming = 0;
        for (JsonObject p : records(s, account)) {
            int fraction = p.get("Fraction").getAsInt(), status = p.get("Status").getAsInt();
            if (p.get("Action").getAsInt() == EARNED) total += fraction;
            else if (status == 1) total -= fraction;
            else if (status == 0 || status == 3) redeeming += fraction;
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalPoints", total);
        o.addProperty("RedeemingPoints", redeeming);
        o.addProperty("RedeemablePoints", total - redeeming);
        return o;
    }

    @Override
    public void register(final StubServer s) {
        s.route("SjyyTask/GetFractionDetails", r -> {
            JsonObject account = s.account(r);
            return account == null ? StubServer.fail("请重新登录") : StubServer.ok(totals(s, account));
        });
        // "Status" in the body asks for the earned points, none for the exchanges
        s.route("SjyyTask/GetAllFrationDetailsPageList", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("请重新登录");
            int action = r.body.has("Status") ? EARNED : EXCHANGED;
            JsonArray rows = new JsonArray();
            for (JsonObject p : records(s, account)) if (p.get("Action").getAsInt() == action) rows.add(p);
            return StubServer.ok(rows);
        });
        // a whole number of points, not above the redeemable ones, goes under review
        s.route("Biz_UserInfo/FractionCash", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("请重新登录");
            double asked = Double.parseDouble(r.str("Fraction"));
            int redeemable = totals(s, account).get("RedeemablePoints").getAsInt();
            if (asked != Math.floor(asked) || asked <= 0 || asked > redeemable) return StubServer.fail("兑换积分有误");
            JsonObject p = new JsonObject();
            p.addProperty("Guid", UUID.randomUUID().toString());
            p.addProperty("UserId", account.get("Guid").getAsString());
            p.addProperty("Action", EXCHANGED);
            p.addProperty("Type", "积分兑换");
            p.addProperty("Fraction", (int) asked);
            p.addProperty("FractionBalance", redeemable - (int) asked);
            p.addProperty("Status", 0);
            p.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("PointRecords").add(p);
            return StubServer.ok(p.get("Guid"));
        });
        s.route("Biz_UserInfo/SetBankInfo", r -> {
            JsonObject account = s.account(r);
            if (account == null) return StubServer.fail("请重新登录");
            for (String key : new String[]{"Name", "Bank", "BankCardNumber"}) {
                if (r.str(key) == null || r.str(key).isEmpty()) return StubServer.fail("请补全信息");
            }
            // the holder's name is the real name GetBraveUser answers: the volunteer record's, else the account's
            JsonObject brave = s.find("Braves", "UserID", account.get("Guid").getAsString());
            (brave != null && brave.has("TrueName") ? brave : account).addProperty("TrueName", r.str("Name"));
            account.addProperty("Bank", r.str("Bank"));
            account.addProperty("BankCardNumber", r.str("BankCardNumber"));
            JsonObject answer = StubServer.ok(JsonNull.INSTANCE);
            answer.addProperty("Msg", "银行卡信息已保存");
            return answer;
        });
    }
}
