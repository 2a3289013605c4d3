// Part of the stand-in for the app's server: a store's coupons (list by status, add, read, edit, status, delete).
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Coupons are kept in the "Coupons" table. Status: 1 in review (a new or edited coupon), 2 on the shelf,
 * 3 rejected (with AuditContent), 4 taken off the shelf.
 */
class CouponRoutes implements Routes {
    private static final String[] TEXTS = {"CouponTitle", "CouponSubtitle", "UseRule", "CanUseDate", "AuditContent"};
    private static final String[] NUMBERS = {"CouponType", "Discounts", "FullReductionMoney", "MinMoney", "SellMoney",
            "GrantNum", "Limit", "SellCredits"};

    @Override
    public void register(final StubServer s) {
        // {Page: {pageNumber, rows}, ShopID, Status} -> that store's coupons in that status, newest first
        s.route("Coupon/GetCouponsByStatus", r -> {
            if (s.account(r) == null) return StubServer.fail("登录已失效");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("Coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("ShopID").getAsString().equals(r.str("ShopID"))
                        && c.get("Status").getAsInt() == r.body.get("Status").getAsInt()) found.add(c);
            }
            found.sort((a, b) -> b.get("CreateTime").getAsString().compareTo(a.get("CreateTime").getAsString()));
            JsonObject page = r.body.getAsJsonObject("Page");
            int rows = page.get("rows").getAsInt(), from = (page.get("pageNumber").getAsInt() - 1) * rows;
            JsonArray results = new JsonArray();
            for (int i = from; i < Math.min(from + rows, found.size()); i++) results.add(found.get(i));
            page.addProperty("lastPage", from + rows >= found.size());
            JsonObject answer = StubServer.ok(results);
            answer.add("Page", page);
            return answer;
        });
        // {entity} -> a new coupon, in review
        s.route("Coupon/AddCoupons", r -> {
            if (s.account(r) == null) return StubServer.fail("登录已失效");
            JsonObject c = new JsonObject();
            c.addProperty("Guid", UUID.randomUUID().toString());
            c.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
            c.addProperty("UsedNum", 0);
            c.addProperty("PeopleNum", 0);
            c.addProperty("CouponsNum", 0);
            c.addProperty("ShopID", r.body.getAsJsonObject("entity").get("ShopID").getAsString());
            fill(s, c, r.body.getAsJsonObject("entity"));
            s.table("Coupons").add(c);
            return StubServer.ok(new JsonPrimitive(true));
        });
        // {Guid} -> the coupon
        s.route("Coupon/GetCouponsByID", r -> {
            JsonObject c = s.find("Coupons", "Guid", r.str("Guid"));
            return c == null ? StubServer.fail("优惠券不存在") : StubServer.ok(c);
        });
        // {entity with Guid} -> the coupon changed, and in review again
        s.route("Coupon/EditCoupons", r -> {
            JsonObject c = s.find("Coupons", "Guid", r.body.getAsJsonObject("entity").get("Guid").getAsString());
            if (c == null) return StubServer.fail("优惠券不存在");
            fill(s, c, r.body.getAsJsonObject("entity"));
            return StubServer.ok(new JsonPrimitive(true));
        });
        // {CouponId, Status}
        s.route("Coupon/EditStatus", r -> {
            JsonObject c = s.find("Coupons", "Guid", r.str("CouponId"));
            if (c == null) return StubServer.fail("优惠券不存在");
            c.addProperty("Status", r.body.get("Status").getAsInt());
            return message("操作成功");
        });
        // {CouponId}
        s.route("Coupon/DeleteCoupons", r -> {
            JsonObject c = s.find("Coupons", "Guid", r.str("CouponId"));
            if (c == null) return StubServer.fail("优惠券不存在");
            s.table("Coupons").remove(c);
            return message("删除成功");
        });
    }

    private static JsonObject message(String msg) {
        JsonObject o = StubServer.ok(null);
        o.addProperty("Msg", msg);
        return o;
    }

    /** The form's fields (texts, numbers sent as text, dates to the second, featured images stored) and status 1. */
    private static void fill(StubServer s, JsonObject c, JsonObject entity) {
        for (String name : TEXTS) if (entity.has(name)) c.add(name, entity.get(name));
        for (String name : NUMBERS) {
            String v = entity.has(name) ? entity.get(name).getAsString() : "";
            c.addProperty(name, v.isEmpty() ? 0 : Double.parseDouble(v));
        }
        c.addProperty("SurplusNum", c.get("GrantNum").getAsInt() - c.get("UsedNum").getAsInt());
        for (String name : new String[]{"StartDate", "EndDate"}) {
            String v = entity.get(name).getAsString();
            c.addProperty(name, v.length() == 16 ? v + ":00" : v);
        }
        JsonArray featureds = new JsonArray();
        for (JsonElement e : entity.getAsJsonArray("Featureds")) {
            JsonObject f = new JsonObject(), sent = e.getAsJsonObject();
            f.add("Describe", sent.get("Describe"));
            if (sent.has("Base64Url")) {
                String name = UUID.randomUUID() + ".jpg";
                s.putFile(name, Base64.getMimeDecoder().decode(sent.get("Base64Url").getAsString()));
                f.addProperty("ImageUrl", "/files/" + name);
            } else {
                f.add("ImageUrl", sent.get("ImageUrl"));
            }
            featureds.add(f);
        }
        c.add("Featureds", featureds);
        c.addProperty("Status", 1);
    }
}
