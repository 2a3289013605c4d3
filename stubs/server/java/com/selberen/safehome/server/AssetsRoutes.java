// Part of the stand-in for the app's server: a store's money. The balance, withdrawals to the payout account,
// the turnover log, the payout accounts and the payment records.
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

class AssetsRoutes implements Routes {


    @Override
    public void register(final StubServer s) {
        s.route("Base_CompanyStore/TodayStoreStatic", signedIn(s, r -> {
            JsonObject results = new JsonObject();
            results.addProperty("CurrentTotalPrice", balance(s, r.str("Guid")));
            results.addProperty("TotalWithdraw", total(s, r.str("Guid"), 2));
            // the day's figures: each order of the day a visitor, the paid ones and their mean price
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<JsonObject> orders = rows(s, "StoreOrders", "PayTime", row ->
                    is(row, "CompanyID", r.str("Guid")) && row.get("PayTime").getAsString().startsWith(today));
            BigDecimal paid = BigDecimal.ZERO;
            int count = 0;
            for (JsonObject row : orders) {
                if (is(row, "Payment", "1")) {
                    paid = paid.add(row.get("Price").getAsBigDecimal());
                    count++;
                }
            }
            results.addProperty("VistorCount", orders.size());
            results.addProperty("PaidOrderCount", count);
            results.addProperty("PerCustomorPrice", count == 0 ? BigDecimal.ZERO : paid.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP));
            return StubServer.ok(results);
        }));
        // the newest account added for the store and payout way
        s.route("ESL_Order/GetDefaultUserAccount", signedIn(s, r -> {
            JsonObject results = new JsonObject();
            results.addProperty("CurrentTotalPrice", balance(s, r.str("BodyID")));
            results.addProperty("DefaultAccount", "");
            results.addProperty("DefaultAccountLogin", "");
            results.addProperty("IsInstantCash", 0);
            for (JsonElement e : s.table("PayoutAccounts")) {
                JsonObject account = e.getAsJsonObject();
                if (is(account, "BodyID", r.str("BodyID")) && is(account, "PayCategoryID", r.str("PayCategoryID"))) {
                    results.add("DefaultAccount", account.get("AccountID"));
                    results.add("DefaultAccountLogin", account.get("AccountLogin"));
                    results.add("IsInstantCash", account.get("IsInstantCash"));
                }
            }
            return StubServer.ok(results);
        }));
        s.route("ESL_Order/AddUserAccount", signedIn(s, r -> {
            JsonObject account = new JsonObject();
            for (String field : new String[]{"PayCategoryID", "UserInfoID", "BodyID", "BodyCategoryID", "AccountID",
                    "AccountLogin", "IsInstantCash"}) {
                account.add(field, r.body.get(field));
            }
            s.table("PayoutAccounts").add(account);
            return StubServer.ok(null);
        }));
        // a withdrawal order, paid by CashWithdrawals
        s.route("ESL_Order/AddWithdraw", signedIn(s, r -> {
            BigDecimal price = new BigDecimal(r.str("PaymentPrice"));
            if (price.signum() <= 0 || price.compareTo(balance(s, r.str("BodyID"))) > 0) {
                return StubServer.fail("提现金额不能大于余额！");
            }
            JsonObject way = s.find("Dictionary", "Guid", r.str("PaymentWay"));
            JsonObject row = new JsonObject();
            row.addProperty("Guid", UUID.randomUUID().toString());
            row.addProperty("BodyID", r.str("BodyID"));
            row.addProperty("BodyType", r.body.get("BodyType").getAsInt());
            row.addProperty("Type", 2);
            row.addProperty("PaymentState", 0);
            row.addProperty("PaymentWay", r.str("PaymentWay"));
            row.addProperty("PaymentWayName", way == null ? "" : way.get("Name").getAsString());
            row.addProperty("PaymentPrice", price);
            row.addProperty("Account", r.str("Account"));
            row.addProperty("UserInfoID", r.str("UserInfoID"));
            s.table("StorePayments").add(row);
            JsonObject results = new JsonObject();
            results.addProperty("Guid", row.get("Guid").getAsString());
            return StubServer.ok(results);
        }));
        s.route("Payment/CashWithdrawals", signedIn(s, r -> {
            JsonObject row = s.find("StorePayments", "Guid", r.str("GuID"));
            if (row == null || row.get("PaymentState").getAsInt() != 0) return StubServer.fail("提现单不存在");
            JsonObject results = new JsonObject();
            if (row.get("PaymentPrice").getAsBigDecimal().compareTo(balance(s, row.get("BodyID").getAsString())) > 0) {
                results.addProperty("Status", 1);
                results.addProperty("Msg", "余额不足");
            } else {
                row.addProperty("PaymentState", 1);
                row.addProperty("TradeSuccessTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                results.addProperty("Status", 0);
                results.addProperty("Msg", "提现成功");
            }
            return StubServer.ok(results);
        }));
        // the turnover log: paid rows of the store, newest first (Type "" = both kinds)
        s.route("ESL_Order/GetStorePaymentPages", signedIn(s, r -> {
            String type = r.str("Type");
            List<JsonObject> rows = rows(s, "StorePayments", "TradeSuccessTime", row ->
                    is(row, "BodyID", r.str("BodyID")) && is(row, "PaymentState", r.str("PaymentState"))
                            && (type.isEmpty() || is(row, "Type", type)));
            for (JsonObject row : rows) {
                String time = row.get("TradeSuccessTime").getAsString();
                row.addProperty("TradeSuccessDateStr", time.substring(0, 10));
                row.addProperty("TradeSuccessTimeStr", time.substring(11, 16));
            }
            return page(r, rows);
        }));
        s.route("ESL_Order/GetStoreOrderPages", signedIn(s, r -> {
            List<JsonObject> rows = rows(s, "StoreOrders", "PayTime", row ->
                    is(row, "CompanyID", r.str("CompanyID")) && is(row, "Payment", r.str("Payment")));
            for (JsonObject row : rows) {
                order(row);
            }
            return page(r, rows);
        }));
        s.route("ESL_Order/GetStoreOrderDetail", signedIn(s, r -> {
            JsonObject row = s.find("StoreOrders", "Guid", r.str("Guid"));
            return row == null ? StubServer.fail("订单不存在") : StubServer.ok(order(row.deepCopy()));
        }));
    }

    /** Answers only a call whose login key belongs to an account. */
    private static StubServer.Handler signedIn(StubServer s, StubServer.Handler h) {
        return r -> s.account(r) == null ? StubServer.fail("登录已失效，请重新登录") : h.handle(r);
    }

    private static boolean is(JsonObject row, String field, String value) {
        JsonElement e = row.get(field);
        return e != null && !e.isJsonNull() && e.getAsString().equals(value);
    }

    /** Paid income (type 1) less paid withdrawals (type 2). */
    private static BigDecimal balance(StubServer s, String bodyId) {
        return total(s, bodyId, 1).subtract(total(s, bodyId, 2));
    }

    private static BigDecimal total(StubServer s, String bodyId, int type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : s.table("StorePayments")) {
            JsonObject row = e.getAsJsonObject();
            if (is(row, "BodyID", bodyId) && is(row, "Type", "" + type) && is(row, "PaymentState", "1")) {
                sum = sum.add(row.get("PaymentPrice").getAsBigDecimal());
            }
        }
        return sum;
    }

    /** Copies of the matching rows, newest first by the time field. */
    private static List<JsonObject> rows(StubServer s, String table, String time, Predicate<JsonObject> match) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (match.test(e.getAsJsonObject())) rows.add(e.getAsJsonObject().deepCopy());
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get(time).getAsString()).reversed());
        return rows;
    }

    /** An order with what follows from its price, fee scale and pay time. */
    private static JsonObject order(JsonObject row) {
        BigDecimal price = row.get("Price").getAsBigDecimal();
        BigDecimal fee = price.multiply(row.get("ServiceFeeScale").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        String time = row.get("PayTime").getAsString();
        row.addProperty("ServiceFee", fee);
        row.addProperty("ActualPaidMoney", price.subtract(fee));
        row.addProperty("ActualReceivedMoney", price);
        row.addProperty("PayDateStr", time.substring(0, 10));
        row.addProperty("PayTimeStr", time.substring(11, 16));
        return row;
    }

    /** The page asked for (Page.pageNumber from 1, Page.rows a page). */
    private static JsonObject page(StubServer.Request r, List<JsonObject> rows) {
        JsonObject asked = r.body.getAsJsonObject("Page");
        int number = asked.get("pageNumber").getAsInt(), size = asked.get("rows").getAsInt();
        JsonArray results = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
            results.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNumber", number);
        page.addProperty("rows", size);
        page.addProperty("lastPage", number * size >= rows.size());
        JsonObject answer = StubServer.ok(results);
        answer.add("Page", page);
        return answer;
    }
}
