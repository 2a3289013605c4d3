/*
 * Tests the receive-money screens: the QR code a store shows with its set price, the price form's
 * checks, the payment records and their detail, and the spoken notice of a received payment. The
 * @Before signs in and grants storage permission; scan() depends on that, since it decodes the
 * code.png the screen writes to the pictures directory. next() builds whichever screen the
 * previous one started, after checking its class and request code, so each flow is driven screen
 * by screen.
 */
package com.selberen.safehome.activity.work.receivables;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics gives bitmaps real pixels, which the QR decode in scan() needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceivablesTest extends AppTestCase {

    /**
     * The signed-in account's store Guid, which the code must carry.
     */
    private static final String STORE = "b1f2e3d4-5a6b-4c7d-8e9f-0a1b2c3d4e50";

    /**
     * Kept from signIn so the test can check that the account's Key never appears in the code.
     */
    private JsonObject account;

    @Before
    public void signedIn() {
        account = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A request code of -1 is what Robolectric records for a plain startActivity, so next(..., -1)
     * checks that no result was asked for.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What a phone's camera reads from the saved code. */
    private static JsonObject scan() throws Exception {
        Bitmap code = BitmapFactory.decodeFile(BitmapUtils.getPicturesDir() + "/code.png");
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Converts the ARGB pixels to luminance and binarizes them, the input QRCodeReader
        // expects.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // TRY_HARDER lets the decoder search longer. decode throws if no code is found, which
        // fails the test.
        String text = new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, true)).getText();
        return new JsonParser().parse(text).getAsJsonObject();
    }

    @Test
    public void theCodeCarriesTheSetPriceAndTheStore() throws Exception {
        ReceivablesActivity receivables = Robolectric.buildActivity(ReceivablesActivity.class).setup().get();
        // Before any price is set, the code's price is an empty string.
        assertEquals("", scan().get("price").getAsString());
        click(receivables.findViewById(R.id.tvSetPrice));
        SetPriceActivity price = next(receivables, SetPriceActivity.class, 103);
        ((EditText) price.findViewById(R.id.etPrice)).setText("12.5");
        click(price.findViewById(R.id.tvSave));
        assertEquals(104, shadowOf(price).getResultCode());
        // Hands the price form's own result intent to the receivables screen with code 104, as a
        // finished SetPriceActivity would.
        shadowOf(receivables).receiveResult(new Intent(receivables, SetPriceActivity.class), 104, shadowOf(price).getResultIntent());

        // The typed 12.5 is shown and encoded with two decimals as "12.50".
        assertEquals("12.50", text(receivables, R.id.tvPrice));
        JsonObject code = scan();
        assertEquals("12.50", code.get("price").getAsString());
        assertEquals(STORE, code.get("store").getAsString());
        assertFalse(code.toString().contains(account.get("Key").getAsString()));
        assertEquals(600, ((BitmapDrawable) ((ImageView) receivables.findViewById(R.id.ivCode)).getDrawable()).getBitmap().getWidth());
        click(receivables.findViewById(R.id.tvSaveCode));
        assertEquals("图片已保存至：" + BitmapUtils.getPicturesDir() + "/code.png", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceChecks() throws Exception {
        SetPriceActivity price = Robolectric.buildActivity(SetPriceActivity.class).setup().get();
        EditText field = price.findViewById(R.id.etPrice);
        click(price.findViewById(R.id.tvSave));
        assertEquals("请设置金额！", ShadowToast.getTextOfLatestToast());
        // A lone "." is turned into "0.", and a zero amount is then refused while the form stays
        // open.
        field.getText().insert(0, ".");
        assertEquals("0.", field.getText().toString());
        click(price.findViewById(R.id.tvSave));
        assertEquals("请设置大于零的金额！", ShadowToast.getTextOfLatestToast());
        assertFalse(price.isFinishing());
    }

    @Test
    public void recordsAreGroupedByPayDateAndOneOpensItsDetail() throws Exception {
        ReceivablesActivity receivables = Robolectric.buildActivity(ReceivablesActivity.class).setup().get();
        click(receivables.findViewById(R.id.llRecord));
        RecordActivity records = next(receivables, RecordActivity.class, -1);
        ExpandableListView list = records.findViewById(android.R.id.list);
        // The records are grouped into three pay dates; the group at index 1 is the one opened
        // below.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals("2026-12-15", ((TextView) list.getExpandableListAdapter().getGroupView(1, true, null, list)
                .findViewById(R.id.tvDate)).getText());
        // A real parent is passed so that the child row can be inflated with layout parameters.
        View row = list.getExpandableListAdapter().getChildView(1, 0, false, null, new FrameLayout(records));
        assertEquals("+99.40", ((TextView) row.findViewById(R.id.tvPrice)).getText());
        click(row);

        RecordDetailActivity detail = next(records, RecordDetailActivity.class, -1);
        assertEquals("￥100.40", text(detail, R.id.tvPrice));
        assertEquals("99.40", text(detail, R.id.tvRealPrice));
        assertEquals("-￥1.00", text(detail, R.id.tvServicePrice));
        // 1% of 100.40 is 1.004, shown as 1.00, and 100.40 − 1.00 leaves 99.40 received.
        assertEquals("1%", text(detail, R.id.tvPercentage));
    }

    private ReceivablesDetailActivity openPaymentReceived() throws Exception {
        // Started the way a pushed notice would start it: a new task and only a guid. The screen
        // loads the rest itself, hence the wait below.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ReceivablesDetailActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("guid", "f1b2c3d4-0002-4000-8000-000000000002");
        ReceivablesDetailActivity detail = Robolectric.buildActivity(ReceivablesDetailActivity.class, push).setup().get();
        // Here tvPrice shows the received 99.40 and tvRealPrice the 100.40 total.
        waitFor(() -> text(detail, R.id.tvPrice).equals("99.40"));
        assertEquals("￥100.40", text(detail, R.id.tvRealPrice));
        assertEquals("-￥1.00", text(detail, R.id.tvServicePrice));
        return detail;
    }

    @Test
    public void paymentReceivedIsSpokenWhenTheVoiceIsOn() throws Exception {
        // The "isSound" flag in the "history" preferences switches the spoken notice.
        SpUtil.put(RuntimeEnvironment.getApplication(), "history", "isSound", true);
        openPaymentReceived();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not report readiness on its own, so the test calls onInit with
        // SUCCESS before anything is spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("收款到账99.40元", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void nothingIsSpokenWhenTheVoiceIsOff() throws Exception {
        SpUtil.put(RuntimeEnvironment.getApplication(), "history", "isSound", false);
        openPaymentReceived();
        // With the voice off, no TextToSpeech is created at all.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }
}
