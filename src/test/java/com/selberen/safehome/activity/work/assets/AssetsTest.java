/*
 * Robolectric tests of a signed-in store's assets: balance, withdrawal, turnover grouped by date,
 * and setting the payout account and channel. They rely on the fake server's seeded StorePayments
 * (four rows), PayoutAccounts (one row) and SmsCodes tables. next() turns each recorded start into
 * a real activity, after checking its class and request code, so a test walks screen to screen as
 * a user would. type() feeds keystrokes one at a time so that the amount field's input limits
 * apply. The WeChat tests add a WeChat package carrying the SDK's expected signature, then start
 * the app's WeChat entry screen with an answer built like one the SDK reads.
 */
package com.selberen.safehome.activity.work.assets;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssetsTest extends AppTestCase {

    /**
     * Ids compared with server rows: STORE is the signed-in store's BodyID, while WECHAT and
     * ALIPAY are the payout channels stored as PaymentWay or PayCategoryID.
     */
    private static final String STORE = "b1f2e3d4-5a6b-4c7d-8e9f-0a1b2c3d4e50";
    private static final String WECHAT = "56e4037d-3057-43a8-a0ac-2bcdf4f1e61d";
    private static final String ALIPAY = "8b2f6c1e-4d7a-4f3b-9e25-7a1c0d9e3b64";

    @Before
    public void signedIn() {
        // Every test runs signed in, because each screen here asks the server for the signed-in
        // store's data.
        signIn();
    }

    /** The screen the activity started (asserting its request code), started as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types at the cursor, one character at a time, as the keyboard does. */
    static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.setSelection(field.length());
            field.getText().insert(field.getSelectionStart(), "" + c);
        }
    }

    /**
     * Waits until the latest toast shows exactly the expected text, because the toasts come after
     * server replies.
     */
    void toast(String expected) throws Exception {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits until both the balance and the payout account have arrived from the server.
     */
    private AssetsGetCashActivity openWithdrawal() throws Exception {
        AssetsActivity assets = Robolectric.buildActivity(AssetsActivity.class).setup().get();
        click(assets.findViewById(R.id.tvAdd));
        AssetsGetCashActivity cash = next(assets, AssetsGetCashActivity.class, 103);
        waitFor(() -> text(cash, R.id.tvPrice).length() > 0 && !text(cash, R.id.tvAccount).isEmpty());
        return cash;
    }

    @Test
    public void withdrawalLowersTheBalanceAndAddsATurnoverRow() throws Exception {
        AssetsActivity assets = Robolectric.buildActivity(AssetsActivity.class).setup().get();
        // 204.90 is the balance of the seeded store.
        waitFor(() -> text(assets, R.id.tvPrice).equals("204.90"));
        click(assets.findViewById(R.id.tvAdd));
        AssetsGetCashActivity cash = next(assets, AssetsGetCashActivity.class, 103);
        waitFor(() -> text(cash, R.id.tvAccount).equals("张三的微信"));
        assertEquals("204.90", text(cash, R.id.tvPrice));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tvTitle).getVisibility());

        // Withdrawing 50.5 from 204.90 leaves 154.40.
        type(cash.findViewById(R.id.etPrice), "50.5");
        click(cash.findViewById(R.id.tvSave));
        toast("提现成功");
        waitFor(() -> text(cash, R.id.tvPrice).equals("154.40"));
        // Index 4 is the row added after the four seeded ones. It stores the amount, the account
        // id, the WeChat channel and a PaymentState of 1.
        JsonObject row = server.table("StorePayments").get(4).getAsJsonObject();
        assertEquals(50.5, row.get("PaymentPrice").getAsDouble(), 0);
        assertEquals("oWx-zhangsan", row.get("Account").getAsString());
        assertEquals(WECHAT, row.get("PaymentWay").getAsString());
        assertEquals(1, row.get("PaymentState").getAsInt());

        // The withdrawal screen reports result code 104. Passing that to the assets screen makes
        // it reload its balance.
        assertEquals(104, shadowOf(cash).getResultCode());
        shadowOf(assets).receiveResult(new Intent(assets, AssetsGetCashActivity.class), 104, null);
        waitFor(() -> text(assets, R.id.tvPrice).equals("154.40"));

        click(assets.findViewById(R.id.llTurnover));
        AssetsTurnoverActivity turnover = next(assets, AssetsTurnoverActivity.class, -1);
        // The withdrawn total 100.50 is the seeded 50.00 plus this 50.50.
        waitFor(() -> text(turnover, R.id.tvPriced).equals("100.50"));
        ExpandableListView list = ((ExpandableListView) turnover.findViewById(android.R.id.list));
        // Three seeded dates plus today give four groups. The new withdrawal is the first child of
        // the first group, and that group's date is today.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 4);
        // A null convertView with a new parent makes the adapter build a fresh row view to read.
        View today = list.getExpandableListAdapter().getChildView(0, 0, false, null, new FrameLayout(turnover));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.tvDate)).getText());
        assertEquals("余额提现", ((TextView) today.findViewById(R.id.tvType1)).getText());
        assertEquals("（微信支付）", ((TextView) today.findViewById(R.id.tvType2)).getText());
        assertEquals("50.50", ((TextView) today.findViewById(R.id.tvPrice)).getText());
    }

    @Test
    public void turnoverIsGroupedByDateWithTheTotals() throws Exception {
        AssetsActivity assets = Robolectric.buildActivity(AssetsActivity.class).setup().get();
        click(assets.findViewById(R.id.llTurnover));
        AssetsTurnoverActivity turnover = next(assets, AssetsTurnoverActivity.class, -1);
        // With no withdrawal yet, the page shows the seeded totals: 50.00 withdrawn and a balance
        // of 204.90, in three date groups.
        waitFor(() -> text(turnover, R.id.tvPriced).equals("50.00"));
        assertEquals("204.90", text(turnover, R.id.tvPrice));
        ExpandableListView list = ((ExpandableListView) turnover.findViewById(android.R.id.list));
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(1));
        // Child 1 of group 1 is a seeded Alipay income, shown by type, channel and time of day.
        View income = list.getExpandableListAdapter().getChildView(1, 1, false, null, new FrameLayout(turnover));
        assertEquals("订单实收", ((TextView) income.findViewById(R.id.tvType1)).getText());
        assertEquals("（支付宝）", ((TextView) income.findViewById(R.id.tvType2)).getText());
        assertEquals("18:40", ((TextView) income.findViewById(R.id.tvDate)).getText());
    }

    @Test
    public void withdrawalRules() throws Exception {
        AssetsGetCashActivity cash = openWithdrawal();
        EditText amount = cash.findViewById(R.id.etPrice);
        // The empty amount is refused first. The typing below then checks the field's limits of
        // five integer digits and two decimals.
        click(cash.findViewById(R.id.tvSave));
        toast("请输入提现金额");
        type(amount, "1234567");
        assertEquals("12345", amount.getText().toString());
        amount.setText("");
        type(amount, "1.234");
        assertEquals("1.23", amount.getText().toString());
        amount.setText("");
        // 204.91 is one hundredth over the balance of 204.90. The "all" button then fills in the
        // whole balance.
        type(amount, "204.91");
        click(cash.findViewById(R.id.tvSave));
        toast("提现金额不能大于余额！");
        click(cash.findViewById(R.id.tvAll));
        assertEquals("204.90", amount.getText().toString());

        // Switching the channel to Alipay, which has no bound account here, must block the
        // withdrawal.
        click(cash.findViewById(R.id.llPayType));
        waitFor(() -> text(cash, R.id.tvAccount).equals("请添加账号"));
        assertEquals("提现到支付宝", text(cash, R.id.tvPayType));
        click(cash.findViewById(R.id.tvSave));
        toast("请设置提现帐号！");
        // None of the refused attempts added a payment row.
        assertEquals(4, server.table("StorePayments").size());
    }

    @Test
    public void payoutAccountIsChangedOnlyAfterPasswordAndSmsCode() throws Exception {
        AssetsGetCashActivity cash = openWithdrawal();
        click(cash.findViewById(R.id.llAccount));
        SetAccountActivity account = next(cash, SetAccountActivity.class, 103);
        // The phone number is shown masked.
        assertEquals("138****8000", text(account, R.id.tvPhone));
        click(account.findViewById(R.id.tbCode));
        toast("短信发送成功");
        // The code the fake server stored for the store's phone is read from SmsCodes, so the test
        // can type it in.
        JsonObject sms = server.find("SmsCodes", "Phone", "13800138000");
        ((EditText) account.findViewById(R.id.etPassWord)).setText("123456");
        ((EditText) account.findViewById(R.id.etCode)).setText(sms.get("Code").getAsString());
        click(account.findViewById(R.id.tvNext));
        // peek leaves the start recorded so that next() can still take it. The account page opens
        // the channel page for a result with code 103.
        waitFor(() -> shadowOf(account).peekNextStartedActivityForResult() != null);
        next(account, SetChannelActivity.class, 103);

        // When the channel page reports 104, the account page passes 104 on and finishes.
        shadowOf(account).receiveResult(new Intent(account, SetChannelActivity.class), 104, null);
        assertEquals(104, shadowOf(account).getResultCode());
        assertTrue(account.isFinishing());
    }

    @Test
    public void payoutAccountChecks() throws Exception {
        SetAccountActivity account = Robolectric.buildActivity(SetAccountActivity.class).setup().get();
        click(account.findViewById(R.id.tvNext));
        toast("请输入密码");
        click(account.findViewById(R.id.tbCode));
        toast("短信发送成功");
        ((EditText) account.findViewById(R.id.etPassWord)).setText("123456");
        ((EditText) account.findViewById(R.id.etCode)).setText("x");
        click(account.findViewById(R.id.tvNext));
        toast("验证码错误");
        ((EditText) account.findViewById(R.id.etPassWord)).setText("654321");
        ((EditText) account.findViewById(R.id.etCode)).setText(account.mCode);
        click(account.findViewById(R.id.tvNext));
        toast("用户名或密码错误");
        // None of the failed attempts started the channel page.
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void anotherChannelBoundHereIsTheDefaultAccountOfTheWithdrawal() throws Exception {
        SetChannelActivity channel = Robolectric.buildActivity(SetChannelActivity.class).setup().get();
        click(channel.findViewById(R.id.llChannel));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Position 1 of the channel list is Alipay, as the label check shows.
        click(choices.getAdapter().getView(1, null, choices));
        assertEquals("支付宝", text(channel, R.id.tvPayType));
        ((EditText) channel.findViewById(R.id.etAccount)).setText("lisi@example.com");
        click(channel.findViewById(R.id.tvNext));
        waitFor(channel::isFinishing);
        assertEquals(104, shadowOf(channel).getResultCode());
        // Row 0 is the seeded account, so row 1 is the one this page just bound.
        JsonObject bound = server.table("PayoutAccounts").get(1).getAsJsonObject();
        assertEquals(ALIPAY, bound.get("PayCategoryID").getAsString());
        assertEquals(STORE, bound.get("BodyID").getAsString());

        // The new channel and account are what the withdrawal screen then picks.
        AssetsGetCashActivity cash = openWithdrawal();
        click(cash.findViewById(R.id.llPayType));
        waitFor(() -> text(cash, R.id.tvAccount).equals("lisi@example.com"));
    }

    /** WeChat as the phone has it: installed, signed as the SDK checks. */
    private void installWeChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer to the sign-in request, as WeChat starts the app's entry screen with it. */
    private void weChatAnswers(int errCode, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void weChatBoundHereIsTheDefaultAccountOfTheWithdrawal() throws Exception {
        installWeChat();
        SetChannelActivity channel = Robolectric.buildActivity(SetChannelActivity.class).setup().get();
        // With WeChat installed, tapping the account shows a dialog and starts WeChat with an auth
        // request whose scope is snsapi_userinfo. That start is recorded on the application, not
        // on the activity.
        click(channel.findViewById(R.id.tvAccount));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);
        weChatAnswers(0, "auth-code-lisi");
        // The auth code is turned into the WeChat user's nickname, which is shown along with the
        // authorised icon.
        waitFor(() -> text(channel, R.id.tvAccount).equals("李四"));
        assertEquals(View.VISIBLE, channel.findViewById(R.id.ivWeChatAuth).getVisibility());
        click(channel.findViewById(R.id.tvNext));
        waitFor(channel::isFinishing);
        // Saving binds the WeChat openid as AccountID, with IsInstantCash 0.
        JsonObject bound = server.table("PayoutAccounts").get(1).getAsJsonObject();
        assertEquals(WECHAT, bound.get("PayCategoryID").getAsString());
        assertEquals("oWx-lisi", bound.get("AccountID").getAsString());
        assertEquals(0, bound.get("IsInstantCash").getAsInt());

        AssetsGetCashActivity cash = openWithdrawal();
        waitFor(() -> text(cash, R.id.tvAccount).equals("李四"));
        // With this bound WeChat account, tvTitle is hidden on the withdrawal screen, while with
        // the seeded account it shows.
        assertEquals(View.GONE, cash.findViewById(R.id.tvTitle).getVisibility());
    }

    @Test
    public void channelChecks() throws Exception {
        SetChannelActivity channel = Robolectric.buildActivity(SetChannelActivity.class).setup().get();
        // Without the WeChat package installed, authorising is refused. Saving without
        // authorisation is refused as well.
        click(channel.findViewById(R.id.tvAccount));
        toast("您手机尚未安装微信，请安装后再授权");
        click(channel.findViewById(R.id.tvNext));
        toast("请获取微信授权");

        // Alipay needs a typed account, so saving with an empty one is refused.
        click(channel.findViewById(R.id.llChannel));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        click(choices.getAdapter().getView(1, null, choices));
        click(channel.findViewById(R.id.tvNext));
        toast("请输入提现帐号");
        // None of the refusals added a payout account beyond the seeded row.
        assertEquals(1, server.table("PayoutAccounts").size());
    }
}
