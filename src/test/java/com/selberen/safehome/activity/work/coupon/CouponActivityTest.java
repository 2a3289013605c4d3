/*
 * Drives the coupon screens in Robolectric against the test server's "Coupons" table. Each test
 * signs in, builds the screen, clicks tabs, rows and buttons, and then checks both what the lists
 * show and what the server stored. The helpers depend on each other: open() sets the coupons field
 * that tab() needs, tab() waits until a page's list holds the expected number of rows with no
 * dialog showing, and row() renders an item past the list's header views. Sub-screens are built
 * from the intents the screen under test started. Their results are fed back with receiveResult,
 * using the request and result codes those screens use: 103/104 for add and edit, 102 for features
 * and 106 for the rule.
 */
package com.selberen.safehome.activity.work.coupon;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.imagepicker.bean.ImageItem;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BridgeWebViewActivity;
import com.selberen.safehome.bean.work.coupon.CouponBean;
import com.selberen.safehome.server.StubServer;
import com.selberen.safehome.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon screens: the four status tabs, the create and edit forms and their sub-screens. */
public class CouponActivityTest extends AppTestCase {

    /**
     * Guids of the two coupons the tests expect the server to hold at the start. REJECTED is the
     * single row of the second tab and LIVE the single row of the third, as
     * tabsListTheStoresCouponsByStatus checks.
     */
    private static final String LIVE = "c0a1b2c3-0001-4d5e-8f90-a1b2c3d4e5f1";
    private static final String REJECTED = "c0a1b2c3-0002-4d5e-8f90-a1b2c3d4e5f2";
    /**
     * The tab views in pager order. Index i here must match getItem(i) of the pager adapter in
     * tab(), so reordering this array would pair a tab with the wrong page.
     */
    private static final int[] TABS = {R.id.rlInReview, R.id.rlUnReview, R.id.rlReviewing, R.id.rlReviewed};

    /**
     * Set only by open(). Calling tab() or receiveResult on it without open() fails with a null
     * pointer.
     */
    private CouponActivity coupons;

    /** Signed in, as WorkFragment's llCoupon opens it. */
    private CouponActivity open() {
        signIn();
        // setup() takes the screen through create, start and resume, so the first page starts
        // loading before the test clicks anything.
        coupons = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
        return coupons;
    }

    /** Taps a tab and waits until its list holds that many rows. */
    private ListView tab(int index, int rows) throws Exception {
        click(coupons.findViewById(TABS[index]));
        // The page is taken from the adapter at the same index as the tab just clicked.
        Fragment page = ((FragmentPagerAdapter) coupons.viewpager.getAdapter()).getItem(index);
        // Header views are subtracted, so rows counts data rows only. Requiring no showing dialog
        // makes the wait last until the load has ended, so an empty list before loading is not
        // mistaken for an empty result. For example, tab(1, 0) after a delete returns only once
        // the reload has finished with zero rows.
        waitFor(() -> page.getView() != null && !loading() && list(page).getCount() - list(page).getHeaderViewsCount() == rows);
        return list(page);
    }

    private static boolean loading() {
        // Any latest dialog counts as the loading indicator, so a dialog a test step left open
        // would also keep tab() waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static ListView list(Fragment page) {
        // PullToRefreshListView wraps the real ListView; the adapter and the header count live on
        // getRefreshableView().
        return ((PullToRefreshListView) page.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // The position is offset by the header count, so position 0 is the first data row. With a
        // null convertView each call inflates a fresh row, so a test that expects changed data
        // must call row() again.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    private void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks OK on the most recent AlertDialog. It fails with a null pointer if no alert has
        // been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void waitForToast(String text) throws Exception {
        // Only the latest toast is compared, so a different toast shown after the expected one
        // keeps the wait going.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JsonObject coupon(String field, String value) {
        // Returns the matching row of the server's Coupons table. Tests read its fields directly,
        // and deletesACouponAfterConfirming expects null once the row is gone.
        return server.find("Coupons", field, value);
    }

    /** Picks a date and time in the row's TimeSelector. */
    private void pick(View row, int year, int month, int day, int hour, int minute) {
        // Clicking the row opens its TimeSelector dialog, which is then taken as the latest
        // dialog.
        click(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dpTimeSelector)).updateDate(year, month - 1, day);
        ((TimePicker) dialog.findViewById(R.id.tpTimeSelector)).setHour(hour);
        ((TimePicker) dialog.findViewById(R.id.tpTimeSelector)).setMinute(minute);
        // DatePicker months are zero-based, hence month - 1 above; for example, passing 5 sets
        // updateDate's month to 4, which is May.
        click(dialog.findViewById(R.id.tvTimeSelectorOk));
    }

    private CouponAddActivity addForm() {
        // Opens the create form directly, without the 103 request code the list screen uses.
        return Robolectric.buildActivity(CouponAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponAddActivity.class)).setup().get();
    }

    /** Fills the create form as a user does: a 减免券 of 20 from 100, 1 May 2027 10:00 to 31 May. */
    private void fill(CouponAddActivity a) throws Exception {
        a.etName.setText("新客立减");
        a.etTitle.setText("到店消费可用");
        // The type dialog's second entry, row 1, is the one the create test expects to be stored
        // as CouponType 2.
        click(a.llType);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        row(types, 1).performClick();
        // The face value. It is stored as FullReductionMoney 20, and etLimit must exceed it:
        // theFormCatchesWhatTheServerMustNotGet sets the limit to 20 and the save is refused.
        a.etSale1.setText("20");
        // The price, which the preview sends as SellCredits "5".
        a.etPrice.setText("5");
        a.etNum.setText("100");
        a.etLimit.setText("100");
        pick(a.llStartDate, 2027, 5, 1, 10, 0);
        pick(a.llEndDate, 2027, 5, 31, 22, 0);
        a.etBuyNum.setText("2");
        a.etNoData.setText("无");
        click(a.llRule);
        // Answers the rule screen the way CouponRuleActivity does, with result 106 and the text in
        // the "text" extra.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 106, new Intent().putExtra("text", "每单限用一张"));
        click(a.llFeature);
        // Writes a real 4x4 PNG so the form has a readable file to upload; the stored ImageUrl
        // then starts with /files/ instead of this local path.
        File image = File.createTempFile("feature", ".png");
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(image));
        CouponBean.FeaturedsBean feature = new CouponBean.FeaturedsBean();
        feature.setDescribe("招牌菜");
        feature.setUrl(image.getPath());
        ArrayList<CouponBean.FeaturedsBean> features = new ArrayList<>();
        features.add(feature);
        // Result 102 with the items under "list", as CouponFeatureActivity returns them in
        // featuredItemsNeedATitleAndAnImage.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 102, new Intent().putExtra("list", features));
    }

    @Test
    public void tabsListTheStoresCouponsByStatus() throws Exception {
        // At the start the first and last tabs are empty, while the second and third each hold one
        // coupon.
        open();
        tab(0, 0);
        View rejected = row(tab(1, 1), 0);
        assertEquals("周末8.5折", text(rejected, R.id.tvTitle));
        assertEquals("8.5折", text(rejected, R.id.tvSale));
        assertEquals("满50可用", text(rejected, R.id.tvCondition));
        // The validity period is shown as month and day only, with no year.
        assertEquals("1月2日至3月31日有效", text(rejected, R.id.tvDate));
        assertEquals("折扣说明不清楚，请补充使用规则", text(rejected, R.id.tvContent));
        View live = row(tab(2, 1), 0);
        assertEquals("满100减20", text(live, R.id.tvTitle));
        assertEquals("20", text(live, R.id.tvSale));
        assertEquals("已使用：12张/100张", text(live, R.id.tvUse));
        // Only live rows are expected to show tvOver; takesALiveCouponOffTheShelf clicks it.
        assertEquals(View.VISIBLE, live.findViewById(R.id.tvOver).getVisibility());
        tab(3, 0);
    }

    @Test
    public void aCreatedCouponShowsUnderReview() throws Exception {
        open();
        tab(0, 0);
        click(coupons.tvAdd);
        // tvAdd starts the create form for a result with request code 103, and the form is built
        // from that same intent.
        IntentForResult started = shadowOf(coupons).getNextStartedActivityForResult();
        assertEquals(103, started.requestCode);
        CouponAddActivity add = Robolectric.buildActivity(CouponAddActivity.class, started.intent).setup().get();
        fill(add);
        click(add.findViewById(R.id.llSave));
        waitForToast("新建成功");
        // 104 is the result code the list treats as a saved coupon.
        assertEquals(104, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        JsonObject stored = coupon("CouponTitle", "新客立减");
        // A new coupon is stored with Status 1, the same value an edited rejected coupon gets;
        // both then appear on the first tab.
        assertEquals(1, stored.get("Status").getAsInt());
        assertEquals(2, stored.get("CouponType").getAsInt());
        assertEquals(20, stored.get("FullReductionMoney").getAsInt());
        assertEquals("2027-05-01 10:00:00", stored.get("StartDate").getAsString());
        assertEquals("每单限用一张", stored.get("UseRule").getAsString());
        // The Guid of the signed-in account's store, the same one ReceivablesTest checks as STORE.
        assertEquals("b1f2e3d4-5a6b-4c7d-8e9f-0a1b2c3d4e50", stored.get("ShopID").getAsString());
        JsonObject feature = stored.getAsJsonArray("Featureds").get(0).getAsJsonObject();
        assertEquals("招牌菜", feature.get("Describe").getAsString());
        // The form uploads the local image and sends the returned server path, not the file path
        // set in fill().
        assertTrue(feature.get("ImageUrl").getAsString().startsWith("/files/"));

        // Handing the 104 result to the list makes it reload, and the new coupon becomes the only
        // row of the first tab.
        shadowOf(coupons).receiveResult(started.intent, 104, null);
        assertEquals("新客立减", text(row(tab(0, 1), 0), R.id.tvTitle));
    }

    @Test
    public void deletesACouponAfterConfirming() throws Exception {
        open();
        click(row(tab(1, 1), 0).findViewById(R.id.tvDelete));
        // Nothing is deleted until the confirm dialog's OK is clicked.
        confirm();
        waitForToast("删除成功");
        assertNull(coupon("Guid", REJECTED));
        // Reloading the second tab now yields no rows.
        tab(1, 0);
    }

    @Test
    public void takesALiveCouponOffTheShelf() throws Exception {
        open();
        click(row(tab(2, 1), 0).findViewById(R.id.tvOver));
        confirm();
        waitForToast("操作成功");
        // Going off the shelf sets Status 4, and the coupon moves from the third tab to the last.
        assertEquals(4, coupon("Guid", LIVE).get("Status").getAsInt());
        tab(2, 0);
        assertEquals("满100减20", text(row(tab(3, 1), 0), R.id.tvTitle));
    }

    @Test
    public void showsTheReviewRemarks() throws Exception {
        open();
        // Tapping a rejected row's tvContent opens the remarks screen with the server's rejection
        // text.
        click(row(tab(1, 1), 0).findViewById(R.id.tvContent));
        Intent started = shadowOf(coupons).getNextStartedActivity();
        CouponRemarksActivity remarks = Robolectric.buildActivity(CouponRemarksActivity.class, started).setup().get();
        assertEquals("折扣说明不清楚，请补充使用规则", remarks.tvDetail.getText().toString());
    }

    @Test
    public void anEditedRejectedCouponGoesBackToReview() throws Exception {
        open();
        click(row(tab(1, 1), 0).findViewById(R.id.tvEdit));
        IntentForResult started = shadowOf(coupons).getNextStartedActivityForResult();
        CouponEditActivity edit = Robolectric.buildActivity(CouponEditActivity.class, started.intent).setup().get();
        // The edit form fills itself from a server load after setup, so the test waits until the
        // name is filled.
        waitFor(() -> edit.etName.getText().length() > 0);
        assertEquals("周末8.5折", edit.etName.getText().toString());
        assertEquals("折扣券", edit.tvType.getText().toString());
        // A stored discount of 8.5 is shown as "8.5"; after the edit below, "8" is stored as the
        // number 8.
        assertEquals("8.5", edit.etSale.getText().toString());
        assertEquals("2027-01-02 09:00:00", edit.tvStartDate.getText().toString());
        edit.etName.setText("周末8折");
        edit.etSale.setText("8");
        click(edit.findViewById(R.id.llSave));
        waitForToast("编辑成功");
        assertEquals(104, shadowOf(edit).getResultCode());
        JsonObject stored = coupon("Guid", REJECTED);
        assertEquals("周末8折", stored.get("CouponTitle").getAsString());
        assertEquals(8, stored.get("Discounts").getAsInt());
        // Saving an edited rejected coupon sets Status 1, where the untouched row has Status 3, so
        // it moves from the second tab to the first.
        assertEquals(1, stored.get("Status").getAsInt());

        // The 104 result makes the list reload; afterwards the second tab is empty and the first
        // tab holds the renamed coupon.
        shadowOf(coupons).receiveResult(started.intent, 104, null);
        tab(1, 0);
        assertEquals("周末8折", text(row(tab(0, 1), 0), R.id.tvTitle));
    }

    @Test
    public void previewHandsTheFormToTheShopPage() throws Exception {
        signIn();
        CouponAddActivity add = addForm();
        fill(add);
        click(add.findViewById(R.id.llPreview));
        Intent preview = shadowOf(add).getNextStartedActivity();
        assertEquals(BridgeWebViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://shop.example/APP/Pages/ShoppingMall/EslShop/PreviewDiscountDetail.html",
                preview.getStringExtra("url"));
        // The preview passes the form as a JSON string extra. Numbers arrive as strings and
        // StartDate has no seconds, unlike the stored value.
        JsonObject data = new JsonParser().parse(preview.getStringExtra("data")).getAsJsonObject();
        assertEquals("新客立减", data.get("CouponTitle").getAsString());
        assertEquals("2", data.get("CouponType").getAsString());
        assertEquals("5", data.get("SellCredits").getAsString());
        assertEquals("2027-05-01 10:00", data.get("StartDate").getAsString());
        assertEquals("招牌菜", data.getAsJsonArray("Featureds").get(0).getAsJsonObject().get("Describe").getAsString());
        // The table still holds only the two starting coupons, so a preview stores nothing.
        assertEquals(2, server.table("Coupons").size());
    }

    @Test
    public void featuredItemsNeedATitleAndAnImage() throws Exception {
        CouponFeatureActivity features = Robolectric.buildActivity(CouponFeatureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponFeatureActivity.class)
                        .putExtra("list", new ArrayList<CouponBean.FeaturedsBean>())).setup().get();
        // llAdd and its confirm add one empty item, which tvAdd then checks.
        click(features.llAdd);
        confirm();
        click(features.tvAdd);
        // Items are checked in order and named by their 1-based number; a missing title is
        // reported before a missing image.
        assertEquals("第1项缺少标题！", ShadowToast.getTextOfLatestToast());
        View item = row(features.listView, 0);
        ((TextView) item.findViewById(R.id.etTitle)).setText("招牌菜");
        click(features.tvAdd);
        assertEquals("第1项缺少图片！", ShadowToast.getTextOfLatestToast());

        // Storage permission is granted before the item is clicked so that the click goes on to
        // start the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(item);
        IntentForResult picker = shadowOf(features).getNextStartedActivityForResult();
        ImageItem image = new ImageItem();
        image.path = "/sdcard/DCIM/dish.jpg";
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(image);
        // 1004 and "extra_result_items" are the code and extra through which the picker returns
        // the chosen images.
        shadowOf(features).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", picked));
        click(features.tvAdd);
        assertEquals(102, shadowOf(features).getResultCode());
        List<CouponBean.FeaturedsBean> list = (List<CouponBean.FeaturedsBean>)
                shadowOf(features).getResultIntent().getSerializableExtra("list");
        assertEquals("招牌菜", list.get(0).getDescribe());
        // The chosen path is returned unchanged; uploading happens later, in the create form.
        assertEquals("/sdcard/DCIM/dish.jpg", list.get(0).getUrl());
    }

    @Test
    public void theRuleIsRequiredAndKeptAsADraftOnBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponRuleActivity.class).putExtra("text", "");
        CouponRuleActivity rule = Robolectric.buildActivity(CouponRuleActivity.class, intent).setup().get();
        // An empty rule is refused with a toast, and the screen is not closed.
        click(rule.tvSave);
        assertEquals("请输入使用规则", ShadowToast.getTextOfLatestToast());
        rule.etTitle.setText("周末到店使用");
        // Leaving with Back keeps the typed text as a draft.
        rule.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(rule.isFinishing());

        CouponRuleActivity again = Robolectric.buildActivity(CouponRuleActivity.class, intent).setup().get();
        // A new rule screen with the same empty "text" extra shows the draft, and the counter
        // shows its 6 characters out of 800.
        assertEquals("周末到店使用", again.etTitle.getText().toString());
        assertEquals("6/800", again.tvTitleNum.getText().toString());
        click(again.tvSave);
        assertEquals(106, shadowOf(again).getResultCode());
        assertEquals("周末到店使用", shadowOf(again).getResultIntent().getStringExtra("text"));
        // Saving clears the draft to an empty string; the "x" default would come back only if the
        // key were missing.
        assertEquals("", SpUtil.get(again, "history", "rule", "x"));
    }

    @Test
    public void theFormCatchesWhatTheServerMustNotGet() throws Exception {
        signIn();
        CouponAddActivity add = addForm();
        add.etName.setText("一二三四五六七八九十十");
        // Names are capped at 10 characters: of the 11 typed, the last is dropped and the counter
        // shows 10/10.
        assertEquals("一二三四五六七八九十", add.etName.getText().toString());
        assertEquals("10/10", add.tvNameNum.getText().toString());
        add.etSale.setText("8");
        add.etSale.setSelection(1);
        add.etSale.getText().insert(1, "5");
        // Inserting "5" after "8" would make 85 and is refused, so the field keeps "8"; a 0 is
        // replaced with 1.
        assertEquals("8", add.etSale.getText().toString());
        add.etSale.setText("0");
        assertEquals("1", add.etSale.getText().toString());

        fill(add);
        add.etLimit.setText("20");
        click(add.findViewById(R.id.llSave));
        // The limit of 20 equals the face value of 20, so the save stops here.
        assertEquals("满减限制金额必须大于面值", ShadowToast.getTextOfLatestToast());
        add.etLimit.setText("100");
        pick(add.llEndDate, 2027, 5, 1, 10, 0);
        click(add.findViewById(R.id.llSave));
        // An end equal to the start is refused.
        assertEquals("截止日期必须大于生效日期！", ShadowToast.getTextOfLatestToast());
        pick(add.llEndDate, 2029, 1, 1, 10, 0);
        click(add.findViewById(R.id.llSave));
        // An end more than a year after the start is refused.
        assertEquals("生效日期、截止日期不可以跨2年！", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the server, which still holds two coupons.
        assertEquals(2, server.table("Coupons").size());

        // a rejected 减免券 comes back under its label, so the edit form checks its threshold too
        JsonObject stored = coupon("Guid", REJECTED);
        // The test changes the row returned by the lookup in place and expects the edit form to
        // load these values.
        stored.addProperty("CouponType", 2);
        stored.addProperty("FullReductionMoney", 50);
        CouponBean bean = new CouponBean();
        bean.setGuid(REJECTED);
        // A bean with only the Guid is enough; the edit form loads everything else from the
        // server.
        CouponEditActivity edit = Robolectric.buildActivity(CouponEditActivity.class,
                new Intent(add, CouponEditActivity.class).putExtra("bean", bean)).setup().get();
        waitFor(() -> edit.etName.getText().length() > 0);
        assertEquals("减免券", edit.tvType.getText().toString());
        click(edit.findViewById(R.id.llSave));
        assertEquals("满减限制金额必须大于面值", ShadowToast.getTextOfLatestToast());
        // The refused save sent nothing, so the row keeps Status 3.
        assertEquals(3, stored.get("Status").getAsInt());
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        int port = server.port();
        // The server is stopped before the screen opens, so the first page's load fails.
        server.stop();
        open();
        click(coupons.findViewById(TABS[1]));
        Fragment page = ((FragmentPagerAdapter) coupons.viewpager.getAdapter()).getItem(1);
        // A failed load shows llNoData, together with a network-error toast.
        waitFor(() -> page.getView() != null && page.getView().findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        // Restarted on the same port so that the app's requests reach it again when tvLoad is
        // clicked.
        server = StubServer.start(port);
        click(page.getView().findViewById(R.id.tvLoad));
        waitFor(() -> list(page).getCount() - list(page).getHeaderViewsCount() == 1);
        // Once the retry has loaded the row, the no-data view is no longer shown.
        assertFalse(page.getView().findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
    }
}
