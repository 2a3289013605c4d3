/*
 * Drives BridgeWebViewActivity under Robolectric. Each test opens the activity with an intent,
 * reaches the platform WebView behind the bridge view, and calls native handlers through the
 * JavaScript interface the bridge registers on that WebView, the way the page's script does. Each
 * handler's effect is read back from the last JavaScript the activity evaluated in the page, which
 * script parses into its string arguments, or from toasts, dialogs, started activities, local
 * broadcasts and the DbManager session. Every test signs in first, and open must run before send,
 * ask or script, because they use the fields open sets.
 */
package com.selberen.safehome.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.db.Jurisdictions;
import com.selberen.safehome.util.BankUtil;
import com.selberen.safehome.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give real pixels, so the getPhoto test can encode a true PNG and decode the sent
 * image back to its width and height.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BridgeWebViewActivityTest extends AppTestCase {

    private static final String SHOP_ADD = "http://h5.example/APP/Pages/SafeHome/ShopManagement/ShopAdd.html";

    private final Context app = RuntimeEnvironment.getApplication();
    private final DbManager manager = DbManager.getInstance();
    private BridgeWebViewActivity activity;
    /** The platform WebView the X5 view runs on here. */
    private WebView page;

    /**
     * setClass overwrites any component on the intent, so callers pass only extras; setup() runs
     * the activity through create, start and resume before the view is looked up.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(BridgeWebViewActivity.class,
                intent.setClass(app, BridgeWebViewActivity.class)).setup().get();
        // The cast to WebView holds only while the bridge view is backed by a platform WebView, as
        // it is under this test runtime.
        page = (WebView) ((BridgeWebView) activity.findViewById(R.id.webview)).getView();
    }

    /** Calls a native handler through the object the bridge gives the page, as the page's script does. */
    private void send(String handler, String data) {
        ((BridgeWebView.JsNative) shadowOf(page).getJavascriptInterface("JsBridgeNative")).send(handler, data, "js_1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The native answer to the page's call. */
    private String ask(String handler, String data) {
        send(handler, data);
        // A handler's reply comes back as a WebViewJavascriptBridge._response call, and its second
        // argument is the answer text.
        return script("_response")[1];
    }

    /** The arguments of the bridge function the app last ran in the page. */
    private String[] script(String function) {
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("WebViewJavascriptBridge." + function + "("));
        // The prefix and the closing parenthesis are cut off, and the argument list is wrapped in
        // brackets to parse as a JSON string array. For example, _call("setPhoto","[...]") becomes
        // ["setPhoto","[...]"], two strings. This works only when every argument is a JSON string
        // literal.
        return new Gson().fromJson("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]", String[].class);
    }

    @Test
    public void loadsThePageAndAnswersTheSessionStoreAndData() {
        JsonObject account = signIn();
        // The store is read before the page opens, so the expected keys and names come from the
        // same selected store the handlers use.
        Jurisdictions store = manager.getJurisdictions();
        String coupon = "{\"Name\":\"满100减20\"}";
        open(new Intent().putExtra("url", SHOP_ADD).putExtra("data", coupon));
        assertEquals(SHOP_ADD, shadowOf(page).getLastLoadedUrl());
        assertEquals(account.get("Guid").getAsString(), ask("getLoginKey", ""));
        assertEquals(store.getBodyID(), ask("getStoreKey", ""));
        // getData hands back the "data" extra exactly as it was put on the intent.
        assertEquals(coupon, ask("getData", ""));
        // getCache answers with one JSON object that carries the login key, user name, store name
        // and jurisdiction guid together.
        JsonObject cache = new Gson().fromJson(ask("getCache", ""), JsonObject.class);
        assertEquals(account.get("Guid").getAsString(), cache.get("LoginKey").getAsString());
        assertEquals("张三", cache.get("UserName").getAsString());
        assertEquals(store.getBodyName(), cache.get("StoreName").getAsString());
        assertEquals(store.getGuid(), cache.get("JurisdictionsKey").getAsString());
    }

    @Test
    public void fullScreenPageToastsShowsLoadingAndGoesBack() {
        signIn();
        open(new Intent().putExtra("isFull", true).putExtra("url", "http://web.example/APP/Pages/ReportClue/Index.html"));
        // The isFull extra lays the content out behind the status bar. The next test checks that
        // this flag stays clear without the extra.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        send("toast", "已提交");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        send("showloading", "上传中...");
        // The latest dialog is the loading dialog that showloading opened, and its tvText shows
        // the text the page sent.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("上传中...", ((TextView) loading.findViewById(R.id.tvText)).getText().toString());
        send("hideloading", "");
        assertFalse(loading.isShowing());
        send("back", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonClosesThePage() {
        signIn();
        open(new Intent().putExtra("url", SHOP_ADD));
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        click(activity.findViewById(R.id.ivBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getPhotoSendsThePickedImageAsBase64() throws Exception {
        signIn();
        open(new Intent().putExtra("url", SHOP_ADD));
        send("getPhoto", "");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is opened for a result, with a selection limit of one image.
        assertEquals(1, ImagePicker.getInstance().getSelectLimit());

        File file = new File(app.getCacheDir(), "shop.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 64×48 PNG is written to the cache, so the activity has an actual file to read and
        // encode.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(file.toPath(), png.toByteArray());
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result is delivered the way the picker returns it: the RESULT_CODE_ITEMS code and a
        // list of one ImageItem that holds the file path.
        shadowOf(activity).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        shadowOf(Looper.getMainLooper()).idle();

        String[] call = script("_call");
        assertEquals("setPhoto", call[0]);
        JsonObject[] images = new Gson().fromJson(call[1], JsonObject[].class);
        assertEquals(1, images.length);
        // The page gets a JSON array with one object. Its Image field decodes from Base64 to a
        // bitmap still 64×48, which shows the picked file was sent at its own size.
        byte[] jpeg = Base64.decode(images[0].get("Image").getAsString(), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(64, sent.getWidth());
        assertEquals(48, sent.getHeight());
    }

    @Test
    public void callDialsTheNumberAndRefusesAnEmptyOne() {
        signIn();
        open(new Intent().putExtra("url", SHOP_ADD));
        send("call", "");
        // An empty number only raises a toast, and no activity is started.
        assertEquals("电话号为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        send("call", "024-12345678");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A number is dialled, not called: ACTION_DIAL with the number after a tel: prefix.
        assertEquals("tel:024-12345678", dial.getData().toString());
    }

    @Test
    public void getDeviceAddressSendsThePlatformsFix() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.80);
        fix.setLongitude(123.43);
        fix.setTime(System.currentTimeMillis());
        // The location is set on the platform LocationManager before the page opens, so it is
        // already there when the handler asks for it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        open(new Intent().putExtra("url", SHOP_ADD));
        send("getDeviceAddress", "");
        // The answer arrives on a later turn, so the test polls for the setDeviceAddress call
        // rather than idling once.
        waitFor(() -> shadowOf(page).getLastEvaluatedJavascript().contains("setDeviceAddress"));
        JsonObject place = new Gson().fromJson(script("_call")[1], JsonObject.class);
        assertEquals(41.80, place.get("lat").getAsDouble(), 1e-9);
        assertEquals(123.43, place.get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void updateStoreSignsInAgainAndRebuildsSessionAndStores() throws Exception {
        JsonObject account = signIn();
        // The count is read before the call, because updateStore signs in again and must raise it
        // by exactly one.
        int logOns = account.get("LogOnCount").getAsInt();
        // The second store becomes the current one on the device.
        manager.saveJurisdictions(manager.getAllJurisdictions().get(1));
        JsonObject current = account.getAsJsonArray("Jurisdictions").get(1).getAsJsonObject();
        // The store is renamed on the server only. The new name reaching the session, the current
        // store and the stored list shows that all three were rebuilt from the fresh login answer.
        current.addProperty("BodyName", "沈河水果店(青年大街)");
        final int[] broadcasts = {0};
        // Counts local broadcasts of the stores action; exactly one must be sent.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("com.selberen.safehome.stores"));
        open(new Intent().putExtra("url", SHOP_ADD));

        send("updateStore", "");
        waitForToast();
        assertEquals("已切换到沈河水果店(青年大街)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, broadcasts[0]);
        assertEquals(logOns + 1, manager.getSession().getLogOnCount());
        assertEquals("沈河水果店(青年大街)", manager.getJurisdictions().getBodyName());
        assertEquals("沈河水果店(青年大街)", manager.getAllJurisdictions().get(1).getBodyName());
        // After the new login, the server account's StoreID and JurisdictionID point at the store
        // chosen on the device.
        assertEquals(current.get("BodyID").getAsString(), account.get("StoreID").getAsString());
        assertEquals(current.get("Guid").getAsString(), account.get("JurisdictionID").getAsString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateStoreShowsARefusedLoginAndClosesWhenTheServerIsUnreachable() throws Exception {
        JsonObject account = signIn();
        // Replacing the remembered password hash makes the new login fail. The old session key
        // then stays in place and the page stays open.
        SpUtil.put(app, "history", "PassWord", BankUtil.md5("654321"));
        open(new Intent().putExtra("url", SHOP_ADD));
        send("updateStore", "");
        waitForToast();
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(account.get("Key").getAsString(), manager.getSession().getKey());
        assertFalse(activity.isFinishing());

        // Port 0 binds a free port. Closing the socket leaves nothing listening there, so pointing
        // the server address at it makes the next request fail to connect, and the activity then
        // finishes with a network toast.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(ServerConfig.ADDRESS_SETTING, "http://127.0.0.1:" + socket.getLocalPort());
        }
        send("updateStore", "");
        waitFor(() -> activity.isFinishing());
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
    }
}
