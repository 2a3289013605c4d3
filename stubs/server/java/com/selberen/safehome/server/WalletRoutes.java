// Part of the stand-in for the app's server: the bank's e-wallet service (Icbc/...), played plainly. One
// Wallets record per account keeps what it is given: the ID card (photos stored as files), then the bound
// card and mobile with the SMS code "sent" to it, and once the code is verified the wallet's number
// (Medium_id) and balance (account_balance, in fen).
package com.selberen.safehome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;
import java.util.UUID;

class WalletRoutes implements Routes {
    private final Random random = new Random();

    /** The bank's answer: return_code 0 is success. */
    static JsonObject bank(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("return_code", code);
        o.addProperty("return_msg", msg);
        return o;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** The account's wallet record (opened or not), or null. */
    private static JsonObject wallet(StubServer s, JsonObject account) {
        return account == null ? null : s.find("Wallets", "UserId", account.get("Guid").getAsString());
    }

    private static boolean opened(JsonObject wallet) {
        return wallet != null && wallet.has("Medium_id");
    }

    private String sendCode(JsonObject wallet, String mobile) {
        wallet.addProperty("sms_mobile", mobile);
        wallet.addProperty("sms_code", digits(6));
        return wallet.get("sms_code").getAsString();
    }

    @Override
    public void register(final StubServer s) {
        s.route("Icbc/GetMedium_id", r -> {
            JsonObject account = s.account(r), wallet = wallet(s, account);
            if (account == null) return StubServer.fail("请重新登录");
            if (!opened(wallet)) return StubServer.ok(JsonNull.INSTANCE);
            JsonObject card = new JsonObject();
            card.add("Medium_id", wallet.get("Medium_id"));
            card.add("Bind_medium", wallet.get("Bind_medium"));
            return StubServer.ok(card);
        });
        s.route("Icbc/UploadIdCard", r -> {
            JsonObject account = s.account(r), wallet = wallet(s, account);
            if (account == null) return bank(1, "请重新登录");
            if (opened(wallet)) return bank(1, "已开通电子钱包");
            for (String key : new String[]{"cert_no", "cust_name", "front_img", "back_img", "validity_period"}) {
                if (r.str(key) == null || r.str(key).isEmpty()) return bank(1, "身份信息不完整");
            }
            if (wallet != null) s.table("Wallets").remove(wallet);
            wallet = new JsonObject();
            wallet.addProperty("UserId", account.get("Guid").getAsString());
            for (String key : new String[]{"cert_no", "cust_name", "validity_period"}) wallet.addProperty(key, r.str(key));
            for (String side : new String[]{"front_img", "back_img"}) {
                wallet.addProperty(side, s.putFile(UUID.randomUUID() + ".jpg", Base64.getMimeDecoder().decode(r.str(side))));
            }
            s.table("Wallets").add(wallet);
            return bank(0, "上传成功");
        });
        // binds the card and sends the first SMS code to the mobile
        s.route("Icbc/Open", r -> {
            JsonObject wallet = wallet(s, s.account(r));
            if (wallet == null || opened(wallet)) return bank(1, wallet == null ? "请先上传身份证" : "已开通电子钱包");
            wallet.addProperty("Bind_medium", r.str("bind_medium"));
            wallet.addProperty("mobile_no", r.str("mobile_no"));
            wallet.addProperty("corp_serno", UUID.randomUUID().toString());
            wallet.addProperty("sms_send_no", UUID.randomUUID().toString());
            sendCode(wallet, r.str("mobile_no"));
            JsonObject answer = bank(0, "短信已发送");
            answer.add("corp_serno", wallet.get("corp_serno"));
            answer.add("sms_send_no", wallet.get("sms_send_no"));
            return answer;
        });
        // a new code for the wallet being opened, to the mobile bound with the card
        s.route("Icbc/Send", r -> {
            JsonObject wallet = wallet(s, s.account(r));
            if (wallet == null || opened(wallet) || !wallet.has("sms_send_no")) return StubServer.fail("请先绑定银行卡");
            sendCode(wallet, wallet.get("mobile_no").getAsString());
            return StubServer.ok(JsonNull.INSTANCE);
        });
        s.route("Icbc/Verify", r -> {
            JsonObject wallet = wallet(s, s.account(r));
            if (wallet == null || opened(wallet) || !wallet.has("sms_code")) return bank(1, "请先绑定银行卡");
            if (!wallet.get("corp_serno").getAsString().equals(r.str("corp_serno_original"))
                    || !wallet.get("sms_send_no").getAsString().equals(r.str("sms_send_no"))
                    || !wallet.get("sms_code").getAsString().equals(r.str("sms_scode"))) {
                return bank(1, "验证码错误");
            }
            wallet.addProperty("Medium_id", "6212" + digits(15));
            wallet.addProperty("account_balance", "0");
            return bank(0, "开户成功");
        });
        s.route("Icbc/Query", r -> {
            JsonObject wallet = wallet(s, s.account(r));
            if (!opened(wallet)) return bank(1, "未开通电子钱包");
            JsonObject answer = bank(0, "查询成功");
            answer.add("account_balance", wallet.get("account_balance"));
            answer.add("medium_id", wallet.get("Medium_id"));
            return answer;
        });
        // pays the amount (in fen) out to the bound card
        s.route("Icbc/Withdraw", r -> {
            JsonObject wallet = wallet(s, s.account(r));
            if (!opened(wallet)) return bank(1, "未开通电子钱包");
            JsonElement amount = r.body.get("amount");
            long fen = amount == null || amount.isJsonNull() ? 0 : Math.round(amount.getAsDouble());
            long balance = Long.parseLong(wallet.get("account_balance").getAsString());
            if (fen <= 0 || fen > balance) return bank(1, "余额不足");
            wallet.addProperty("account_balance", String.valueOf(balance - fen));
            return bank(0, "提现成功");
        });
    }
}
