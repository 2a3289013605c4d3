/*
 * Robolectric tests of the electronic wallet, from the status page through the three-step opening
 * screen to the withdrawal pages. The opening screen's steps are, in order: identity (two ID
 * photos, name, ID number and validity), bank card with mobile number and agreement, and then the
 * SMS code. Each finished step is checked against the Wallets row on the fake server that belongs
 * to the first account. Results between screens are passed on by hand with receiveResult, as
 * Android would deliver them. The withdrawal tests add their own Wallets row with a set balance
 * and check the confirm dialog, the result screen and the refusals.
 */
package com.selberen.safehome.activity.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.view.TimeButtonNoBackground;
import com.wildma.idcardcamera.camera.CameraActivity;

import org.junit.Test;

import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestCase {

    /**
     * An 18-digit ID number that the identity step accepts; the same digits ending in 4 are
     * rejected in eachStepCatchesWhatIsMissingOrWrong.
     */
    private static final String ID_CARD = "210102199001011237";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The wallet row whose UserId equals the Guid of the first row in Accounts. It is null until
     * the identity step has been sent, as the assertNull in eachStepCatchesWhatIsMissingOrWrong
     * relies on.
     */
    private JsonObject wallet() {
        return server.find("Wallets", "UserId", server.table("Accounts").get(0).getAsJsonObject().get("Guid").getAsString());
    }

    /** The status page as the My tab opens it when no wallet is open. */
    private WalletStatusActivity openStatus() {
        signIn();
        // A "status" extra of false makes the page show its not-yet-opened state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletStatusActivity.class).putExtra("status", false);
        return Robolectric.buildActivity(WalletStatusActivity.class, intent).setup().get();
    }

    /**
     * The open button starts the opening screen for a result with request code 10000. Building the
     * activity from that same intent keeps any extras the status page put on it.
     */
    private WalletOpenActivity openWallet(WalletStatusActivity status) {
        click(status.findViewById(R.id.tv_button));
        ShadowActivity.IntentForResult started = shadowOf(status).getNextStartedActivityForResult();
        assertEquals(10000, started.requestCode);
        return Robolectric.buildActivity(WalletOpenActivity.class, started.intent).setup().get();
    }

    /** Taps a photo box; the phone's camera app hands the stand-in's camera a picture. */
    private void takePhoto(WalletOpenActivity open, int box) {
        click(open.findViewById(box));
        Intent toCamera = shadowOf(open).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888)));
        assertTrue(camera.isFinishing());
        shadowOf(open).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Step 1 filled in with both photos, a name, the ID number given and a permanent ID card. */
    private void fillIdentity(WalletOpenActivity open, String idCard) {
        takePhoto(open, R.id.rl_front);
        takePhoto(open, R.id.rl_back);
        type(open, R.id.tv_name, "张三");
        type(open, R.id.tv_idcard, idCard);
        click(open.findViewById(R.id.rl_date));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        click(open.findViewById(R.id.tv_next));
    }

    @Test
    public void threeStepsOpenAWalletThatTheWalletPagesShow() throws Exception {
        WalletStatusActivity status = openStatus();
        assertEquals("您尚未开通电子钱包", text(status, R.id.tv_content));
        assertEquals("立即开通", text(status, R.id.tv_button));
        WalletOpenActivity open = openWallet(status);

        fillIdentity(open, ID_CARD);
        // cb_access exists only in the step 2 layout, so its appearance marks that step 1 was
        // accepted.
        waitFor(() -> open.findViewById(R.id.cb_access) != null);
        assertEquals(ID_CARD, wallet().get("cert_no").getAsString());
        assertEquals("2099-12-31", wallet().get("validity_period").getAsString());

        type(open, R.id.edt_number, "6222021234567890");
        type(open, R.id.edt_mobile, "13900139000");
        ((CheckBox) open.findViewById(R.id.cb_access)).setChecked(true);
        click(open.findViewById(R.id.tv_next));
        // tv_mobile belongs to step 3, so its appearance means the bank card step went through and
        // an SMS was sent to the mobile number entered.
        waitFor(() -> open.findViewById(R.id.tv_mobile) != null);
        assertEquals("验证码已发送至13900139000", text(open, R.id.tv_mobile));
        assertTrue(text(open, R.id.tv_second).startsWith("重新发送("));
        // The resend button stays disabled while its countdown runs.
        assertTrue(!open.findViewById(R.id.tv_second).isEnabled());

        // Blanking sms_mobile on the server row means the assertion below can only pass if the
        // resend really sent a new SMS.
        wallet().addProperty("sms_mobile", "");
        TimeButtonNoBackground resend = open.findViewById(R.id.tv_second);
        resend.setDuration(1000L); // a one-second countdown, to see it end
        click(resend);
        waitForToast();
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900139000", wallet().get("sms_mobile").getAsString());
        waitFor(resend::isEnabled);
        assertEquals("重新发送", resend.getText().toString());
        // In step 3 the code field uses the id edt_number, so the code the server stored as
        // sms_code is typed there.
        type(open, R.id.edt_number, wallet().get("sms_code").getAsString());
        click(open.findViewById(R.id.tv_next));
        // A correct code binds the card, and the screen finishes with RESULT_OK.
        waitFor(open::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());
        String number = wallet().get("Medium_id").getAsString();
        assertEquals("6222021234567890", wallet().get("Bind_medium").getAsString());

        // Delivers the opening screen's RESULT_OK to the status page against the intent that
        // started it, so the page switches to its opened text.
        shadowOf(status).receiveResult(open.getIntent(), Activity.RESULT_OK, null);
        assertEquals("您已开通中国工商银行三类线上电子钱包账户", text(status, R.id.tv_content));
        click(status.findViewById(R.id.tv_button));
        // Once a wallet is open, the same button starts the withdrawal page with a plain
        // startActivity rather than for a result.
        Intent toWithdraw = shadowOf(status).getNextStartedActivity();
        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class, toWithdraw).setup().get();
        waitForText(withdraw.findViewById(R.id.tv_bank_number));
        waitForText(withdraw.findViewById(R.id.tv_balance));
        assertEquals(number, text(withdraw, R.id.tv_bank_number));
        // A newly opened wallet has no money, so its balance reads zero.
        assertEquals("￥0.00", text(withdraw, R.id.tv_balance));
    }

    @Test
    public void eachStepCatchesWhatIsMissingOrWrong() throws Exception {
        WalletOpenActivity open = openWallet(openStatus());
        // Sending step 1 with nothing filled in is refused first for the missing photos.
        click(open.findViewById(R.id.tv_next));
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        fillIdentity(open, "210102199001011234");
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        // A rejected ID number stops step 1 before anything reaches the server, so no wallet row
        // exists.
        assertNull(wallet());

        // Jumps straight to step 2 without a finished step 1. Idling the main looper lets the
        // fragment change commit before its views are looked up.
        open.setCurrentFragment(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(open, R.id.edt_number, "6222021234567890");
        type(open, R.id.edt_mobile, "13900139000");
        click(open.findViewById(R.id.tv_next));
        // Card number and mobile alone are not enough; the agreement box must be checked.
        assertEquals("请阅读并同意个人银行电子账户服务协议", ShadowToast.getTextOfLatestToast());
        // The agreement link opens its text screen, which carries the agreement's name as its
        // title.
        click(open.findViewById(R.id.tv_access));
        Intent agreement = shadowOf(open).getNextStartedActivity();
        assertEquals(BankAccessActivity.class.getName(), agreement.getComponent().getClassName());
        BankAccessActivity access = Robolectric.buildActivity(BankAccessActivity.class, agreement).setup().get();
        assertEquals("个人银行电子账户服务协议", text(access, R.id.tv_title_bar_title));

        // On step 3, sending with an empty code is refused.
        open.setCurrentFragment(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(open.findViewById(R.id.tv_next));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIntroductionOpensFromTheStatusPage() {
        WalletStatusActivity status = openStatus();
        click(status.findViewById(R.id.tv_introduce));
        Intent intent = shadowOf(status).getNextStartedActivity();
        WalletIntroduceActivity intro = Robolectric.buildActivity(WalletIntroduceActivity.class, intent).setup().get();
        assertEquals("关于开通中国工商银行三类电子账户说明", text(intro, R.id.tv_title_bar_title));
    }

    /**
     * Adds a Wallets row for the first account with the given balance string, and opens the
     * withdrawal page with "number" matching that row's Medium_id. The wait for both text views
     * lets the page's server answers arrive before a test reads them.
     */
    private WalletWithdrawActivity openWithdraw(String balance) throws Exception {
        signIn();
        JsonObject wallet = new JsonObject();
        wallet.addProperty("UserId", server.table("Accounts").get(0).getAsJsonObject().get("Guid").getAsString());
        wallet.addProperty("Medium_id", "6212000000000000001");
        wallet.addProperty("Bind_medium", "6222021234567890");
        wallet.addProperty("account_balance", balance);
        server.table("Wallets").add(wallet);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletWithdrawActivity.class).putExtra("number", "6212000000000000001");
        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class, intent).setup().get();
        waitForText(withdraw.findViewById(R.id.tv_balance));
        waitForText(withdraw.findViewById(R.id.tv_bank_number));
        return withdraw;
    }

    /**
     * The withdraw button must first ask for confirmation; only the dialog's positive button goes
     * on with the withdrawal.
     */
    private void confirmWithdrawal(WalletWithdrawActivity withdraw) {
        click(withdraw.findViewById(R.id.tv_withdraw));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定提现？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aWithdrawalEmptiesTheBalanceAndShowsTheAmount() throws Exception {
        // The stored balance is in hundredths: 12345 shows as ￥123.45.
        WalletWithdrawActivity withdraw = openWithdraw("12345");
        assertEquals("￥123.45", text(withdraw, R.id.tv_balance));
        confirmWithdrawal(withdraw);
        waitFor(withdraw::isFinishing);
        // A withdrawal takes the whole balance, leaving the server row at "0". The result screen
        // then shows the amount taken and the bound card number.
        assertEquals("0", wallet().get("account_balance").getAsString());
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        WalletWithdrawResultActivity result = Robolectric.buildActivity(WalletWithdrawResultActivity.class, next).setup().get();
        assertEquals("￥123.45", text(result, R.id.tv_balance_count));
        assertEquals("6222021234567890", text(result, R.id.tv_card_info));
    }

    @Test
    public void anEmptyBalanceIsNotWithdrawn() throws Exception {
        // With a balance of "0" the confirmed withdrawal is refused with a toast, and the page
        // stays open.
        WalletWithdrawActivity withdraw = openWithdraw("0");
        confirmWithdrawal(withdraw);
        assertEquals("余额不足，无法提现", ShadowToast.getTextOfLatestToast());
        assertTrue(!withdraw.isFinishing());
    }

    @Test
    public void withoutAWalletTheWithdrawalPageCloses() throws Exception {
        signIn();
        // No Wallets row and no "number" extra.
        WalletWithdrawActivity withdraw = Robolectric.setupActivity(WalletWithdrawActivity.class);
        waitFor(withdraw::isFinishing);
        // the card and the balance are asked at once: either refusal may be the last one shown
        assertTrue(Arrays.asList("未绑定银行卡", "未开通电子钱包").contains(ShadowToast.getTextOfLatestToast()));
    }
}
