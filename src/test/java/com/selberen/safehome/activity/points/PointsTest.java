/*
 * Drives the points screens against the test server: the totals on My points, the earned and
 * exchanged history, exchanging points into a wallet card, and saving bank details. My points
 * starts the exchange screen for a result, and an accepted exchange is fed back to it so it
 * reloads its totals. The seed gives 100 redeemable points and four point records. Tests that need
 * a card add a wallet row first. Screens load asynchronously, so each check waits on a field or
 * dialog before asserting.
 */
package com.selberen.safehome.activity.points;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.activity.sys.CopyrightActivity;
import com.selberen.safehome.activity.wallet.WalletOpenActivity;
import com.selberen.safehome.fragment.dialog.WalletOpenDialog;
import com.selberen.safehome.util.BankUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsTest extends AppTestCase {

    /** My points, opened as the My tab opens it; the seed gives 100 redeemable of 100. */
    private MinePointsActivity openMyPoints() throws Exception {
        signIn();
        // The activity is built through setup, so its load request starts here and the totals
        // arrive later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePointsActivity.class).putExtra("police", "");
        MinePointsActivity points = Robolectric.buildActivity(MinePointsActivity.class, intent).setup().get();
        // Waiting for the total to have text keeps callers from reading fields before the reply
        // has filled them.
        waitForText(points.findViewById(R.id.tvTotalPoints));
        return points;
    }

    /** The exchange screen as My points opens it (for a result, with the redeemable points). */
    private PointsWithdrawActivity openExchange(MinePointsActivity points) {
        click(points.findViewById(R.id.btnSubmit));
        // Building the exchange screen from the very intent My points started passes on whatever
        // extras My points put in it.
        Intent intent = shadowOf(points).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PointsWithdrawActivity.class, intent).setup().get();
    }

    private void addWallet() {
        JsonObject wallet = new JsonObject();
        // The wallet belongs to the first seeded account, matched by its Guid. Medium_id is the
        // number the exchange screen later shows as the card, not Bind_medium.
        wallet.addProperty("UserId", server.table("Accounts").get(0).getAsJsonObject().get("Guid").getAsString());
        wallet.addProperty("Medium_id", "6212000000000000001");
        wallet.addProperty("Bind_medium", "6222021234567890");
        wallet.addProperty("account_balance", "0");
        server.table("Wallets").add(wallet);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position, int id) {
        // getChildAt indexes the rows currently laid out, so position 0 is the first visible row,
        // not necessarily the adapter's first item.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void myPointsShowTheTotals() throws Exception {
        MinePointsActivity points = openMyPoints();
        assertEquals("100", text(points, R.id.tvTotalPoints));
        assertEquals("100", text(points, R.id.tvCouldPoints));
        assertEquals("0", text(points, R.id.tvConversionPoints));
        // The detail link opens the history screen.
        click(points.findViewById(R.id.tvPointsDetail));
        assertEquals(PointsListActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyShowsEarnedThenExchangedPoints() throws Exception {
        signIn();
        PointsListActivity history = Robolectric.setupActivity(PointsListActivity.class);
        RecyclerView list = history.findViewById(R.id.rvList);
        // Waiting on the row count lets the adapter fill from the asynchronous reply before any
        // row is read.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("巡逻任务", row(list, 0, R.id.tvTaskName));
        assertEquals("2026.12.01 08:45", row(list, 0, R.id.tvTaskDate));
        assertEquals("+40", row(list, 0, R.id.tvCount));
        assertEquals("积分余额100", row(list, 0, R.id.tvBalance));
        // An earned row hides its status field, while the exchange row checked below shows one.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_status).getVisibility());

        click(history.findViewById(R.id.tv_points_conversion));
        // The name check matters because the count alone could be met by rows left over from the
        // earned list.
        waitFor(() -> list.getChildCount() == 1 && row(list, 0, R.id.tvTaskName).equals("积分兑换"));
        assertEquals("20", row(list, 0, R.id.tvCount));
        assertEquals("成功", row(list, 0, R.id.tv_status));
    }

    @Test
    public void exchangingPointsPutsThemUnderReview() throws Exception {
        addWallet();
        MinePointsActivity points = openMyPoints();
        PointsWithdrawActivity exchange = openExchange(points);
        waitForText(exchange.findViewById(R.id.tvCard));
        assertEquals("6212000000000000001", text(exchange, R.id.tvCard));
        assertEquals("当前可兑换积分100", text(exchange, R.id.tvCurrentPoints));
        click(exchange.findViewById(R.id.tvDisclaimer));
        Intent disclaimer = shadowOf(exchange).getNextStartedActivity();
        assertEquals(CopyrightActivity.class.getName(), disclaimer.getComponent().getClassName());
        assertEquals(1, disclaimer.getIntExtra("type", 0));

        ((EditText) exchange.findViewById(R.id.edtInput)).setText("30");
        click(exchange.findViewById(R.id.btnSubmit));
        // The success dialog appears only after the server answers the submit, so the test waits
        // for it to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("兑换积分成功，请等待审核", shadowOf(done).getMessage().toString());
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(exchange.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        // The seed holds four records at indexes 0 to 3, so the new exchange is the one at index
        // 4.
        JsonObject stored = server.table("PointRecords").get(4).getAsJsonObject();
        assertEquals(30, stored.get("Fraction").getAsInt());
        assertEquals(0, stored.get("Status").getAsInt());
        assertEquals(70, stored.get("FractionBalance").getAsInt());

        // Returning RESULT_OK to My points makes it reload. The wait on the redeemable field
        // covers the delay of that reload.
        shadowOf(points).receiveResult(exchange.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> text(points, R.id.tvCouldPoints).equals("70"));
        assertEquals("30", text(points, R.id.tvConversionPoints));
        assertEquals("100", text(points, R.id.tvTotalPoints));
    }

    @Test
    public void anExchangeAboveTheRedeemablePointsIsNotSent() throws Exception {
        addWallet();
        PointsWithdrawActivity exchange = openExchange(openMyPoints());
        waitForText(exchange.findViewById(R.id.tvCard));
        ((EditText) exchange.findViewById(R.id.edtInput)).setText("101");
        click(exchange.findViewById(R.id.btnSubmit));
        ((EditText) exchange.findViewById(R.id.edtInput)).setText("0");
        click(exchange.findViewById(R.id.btnSubmit));
        // A condition that never holds makes this wait use its whole 300 ms, so a request sent by
        // mistake would have time to land before the records are counted.
        waitFor(() -> false, 300);
        // Four records is the seed alone.
        assertEquals(4, server.table("PointRecords").size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        click(exchange.findViewById(R.id.tvAllWithdraw));
        assertEquals("100", text(exchange, R.id.edtInput));
        // The all button fills in the whole redeemable amount and sets isSubmit.
        assertTrue(exchange.isSubmit);
    }

    @Test
    public void withoutAWalletOrPointsTheExchangeSaysSo() throws Exception {
        // Removing the records table leaves no points, and no wallet is added, so the exchange
        // screen shows the wallet-open dialog under the tag walletOpen.
        server.data().remove("PointRecords");
        PointsWithdrawActivity exchange = openExchange(openMyPoints());
        waitFor(() -> exchange.getSupportFragmentManager().findFragmentByTag("walletOpen") != null);
        WalletOpenDialog dialog = (WalletOpenDialog) exchange.getSupportFragmentManager().findFragmentByTag("walletOpen");
        // The dialog's positive button leads to opening a wallet.
        click(((android.support.v7.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(WalletOpenActivity.class.getName(), shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());

        click(exchange.findViewById(R.id.tvAllWithdraw));
        // With nothing redeemable, the all button toasts instead of filling in an amount.
        assertEquals("您现在没有可兑换金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankDetailsAreSavedAfterConfirming() throws Exception {
        signIn();
        // Bank details are saved locally before the screen opens, so it starts in edit mode with
        // the button reading 修改.
        BankUtil.saveBankBean(RuntimeEnvironment.getApplication(), "张三", "工商银行", "6222021234567890");
        MineAccountActivity account = Robolectric.setupActivity(MineAccountActivity.class);
        assertEquals("修改", text(account, R.id.btnSubmit));
        // The card number is shown in groups of four, so 6222021234567890 becomes "6222 0212 3456
        // 7890". The server stores it in the same spaced form.
        assertEquals("6222 0212 3456 7890", text(account, R.id.edtCard));
        ((EditText) account.findViewById(R.id.edtName)).setText("张小三");
        ((EditText) account.findViewById(R.id.edtBank)).setText("建设银行");
        click(account.findViewById(R.id.btnSubmit));
        // Submitting first asks for confirmation, and nothing is sent until the positive button is
        // clicked.
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("银行卡信息已保存", shadowOf(saved).getMessage().toString());
        JsonObject stored = server.table("Accounts").get(0).getAsJsonObject();
        assertEquals("建设银行", stored.get("Bank").getAsString());
        assertEquals("6222 0212 3456 7890", stored.get("BankCardNumber").getAsString());
        click(saved.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());

        // the My tab hands the details on as the server answers them; the screen opened again shows the new name
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.rlMy));
        // Waiting until no calls are running, then one more pass, lets callbacks queued by the
        // last reply run before the account screen is opened again.
        waitFor(() -> calls().runningCallsCount() == 0);
        waitFor(() -> true);
        assertEquals("张小三", text(Robolectric.setupActivity(MineAccountActivity.class), R.id.edtName));
    }

    @Test
    public void anEmptyBankNameIsCaught() throws Exception {
        signIn();
        MineAccountActivity account = Robolectric.setupActivity(MineAccountActivity.class);
        ((EditText) account.findViewById(R.id.edtName)).setText("张三");
        ((EditText) account.findViewById(R.id.edtCard)).setText("6222021234567890");
        click(account.findViewById(R.id.btnSubmit));
        // An empty bank name is refused with a toast before any confirm dialog is built.
        assertEquals("请补全信息", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
