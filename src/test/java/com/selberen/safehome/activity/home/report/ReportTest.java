/*
 * Tests the report screens: the centre with its officer cards and links, the clue form with its
 * checks and photo upload, the list, the detail with masked personal fields and dial links, and
 * the officer chooser used by the second form. Screens are built from an intent with open, and a
 * screen they start is followed with next, so each flow runs through the screens as a user would.
 * Photos come from a faked picker result, copied from an app resource into temporary files. What
 * is sent is checked in the server's report table.
 */
package com.selberen.safehome.activity.home.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.sys.ViewPagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends AppTestCase {

    /**
     * Report type id the clue form is opened with; GANG is the type used by the second form and by
     * the centre's add button.
     */
    private static final String CLUE = "48d602e0-f963-4ccb-add3-4b8f70810507";
    private static final String GANG = "4a3a0535-f3c3-4d5b-b896-9f152b62cf97";
    private static final String STORE = "b1f2e3d4-5a6b-4c7d-8e9f-0a1b2c3d4e50";
    /**
     * Ids of the two officers seeded for the store, in list order.
     */
    private static final String LI_MING = "e4b1c2d3-0f1e-4a2b-9c3d-5e6f7a8b9c01";
    private static final String WANG_QIANG = "e4b1c2d3-0f1e-4a2b-9c3d-5e6f7a8b9c02";
    /**
     * Passes the form's identity-number check, unlike the variant in the mistakes test; the detail
     * shows it unmasked.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts a screen with the intent its caller builds. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass replaces any component on the intent, so an intent taken from another screen
        // can be reopened as the given type.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks first so the type is asserted, then takes the intent off the queue and opens it.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    private void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toasts so a later wait cannot match this same toast again.
        ShadowToast.reset();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a tile of the photo grid once the grid has been laid out (the next frame). */
    private void tapTile(RecyclerView grid, int position) {
        // Advances the main looper 100 ms so the RecyclerView lays out; before that,
        // findViewHolderForAdapterPosition has no holder to return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the add tile and hands back the photos as the picker does. */
    private void pickPhotos(Activity activity, int count) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.rvBefore);
        // The add tile is the last item of the grid.
        tapTile(grid, grid.getAdapter().getItemCount() - 1);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageItem item = new ImageItem();
            item.path = folder.newFile().getPath();
            // Each picked photo is a real PNG copied from the app's resources, so the upload sends
            // image bytes; the path is relative to the module directory.
            Files.copy(new File("src/main/res/mipmap/ic_select.png").toPath(), new File(item.path).toPath(), REPLACE_EXISTING);
            items.add(item);
        }
        // The form is expected to accept result 1004 with the picked items under
        // extra_result_items.
        shadowOf(activity).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", items));
    }

    private JsonArray reports() {
        return server.table("ClueReports");
    }

    @Test
    public void theReportCentreShowsTheOfficersAndLeadsToTheClueFormAndTheNotice() throws Exception {
        signIn();
        ReportActivity centre = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView cards = centre.findViewById(R.id.rvListView);
        // Two officer cards come from the seeded data; the idle lets them be laid out before a
        // card is read.
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("李明", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName))
                .getText().toString());
        click(centre.findViewById(R.id.llAdd));
        Intent add = shadowOf(centre).getNextStartedActivity();
        assertEquals(ReportAddActivity.class.getName(), add.getComponent().getClassName());
        // The centre's add button opens the second form with the GANG type id.
        assertEquals("4a3a0535-f3c3-4d5b-b896-9f152b62cf97", add.getStringExtra("typeID"));
        click(centre.findViewById(R.id.llNotice));
        assertEquals("http://web.example/APP/Pages/ReportClue/Index.html?type=web",
                shadowOf(centre).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void reportWithTwoPhotosIsListedAndItsDetailShowsTheSameTextPhotosAndOfficer() throws Exception {
        signIn();
        PestReportActivity form = open(PestReportActivity.class, new Intent().putExtra("typeID", CLUE).putExtra("title", "线索上报"));
        // The form is ready once the officer name fills in; the name and phone come prefilled from
        // the signed-in account.
        waitFor(() -> text(form, R.id.tvPolice).equals("李明"));
        assertEquals("线索上报", text(form, R.id.tvTitle));
        assertEquals("张三", text(form, R.id.etName));
        assertEquals("13800138000", text(form, R.id.etPhone));
        type(form, R.id.etDescribe, "路口有可疑车辆");
        type(form, R.id.etIdCard, ID_CARD);
        pickPhotos(form, 2);
        click(form.findViewById(R.id.tvSubmit));
        waitForToast("提交成功！");
        assertTrue(form.isFinishing());

        JsonObject stored = reports().get(0).getAsJsonObject();
        assertEquals("路口有可疑车辆", stored.get("Content").getAsString());
        assertEquals(LI_MING, stored.get("PoliceID").getAsString());
        // ParkID is the same store id that the police test puts on officers as CompanyID.
        assertEquals(STORE, stored.get("ParkID").getAsString());
        assertEquals("线索上报", stored.get("TypeName").getAsString());
        JsonArray files = stored.getAsJsonArray("FileList");
        assertEquals(2, files.size());

        for (int i = 0; i < 2; i++) {
            // Stored file URLs are relative to the server, so each is joined to its address and
            // must serve at least one byte.
            URL served = new URL(server.address() + files.get(i).getAsJsonObject().get("Url").getAsString());
            try (InputStream in = served.openStream()) {
                assertTrue(in.read() >= 0);
            }
        }

        ReportListActivity list = open(ReportListActivity.class, new Intent());
        ListView rows = list.findViewById(android.R.id.list);
        waitFor(() -> rows.getCount() - rows.getHeaderViewsCount() == 1);
        // getView builds the row straight from the adapter, without waiting for the ListView's
        // layout.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount() + 0, null, rows);
        assertEquals("路口有可疑车辆", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        row.performClick();

        ReportDetailActivity detail = next(list, ReportDetailActivity.class);
        waitFor(() -> text(detail, R.id.tvPoliceName).equals("李明"));
        // Name and phone are masked in the detail, while the identity number above stays whole.
        assertEquals("张*", text(detail, R.id.tvName));
        assertEquals("138****8000", text(detail, R.id.tvPhone));
        assertEquals(ID_CARD, text(detail, R.id.tvIdCard));
        assertEquals("路口有可疑车辆", text(detail, R.id.tvDescribe));
        assertEquals("和平派出所", text(detail, R.id.tvPolicePolice));
        GridView photos = detail.findViewById(R.id.gvPhoto);
        assertEquals(2, photos.getCount());

        photos.getAdapter().getView(1, null, photos).performClick();
        ViewPagerActivity viewer = next(detail, ViewPagerActivity.class);
        // Tapping the second photo opens the viewer at index 2 of 2.
        assertEquals("2/2", text(viewer, R.id.tvIndex));
    }

    @Test
    public void theFormCatchesEachMistakeInOrderBeforeSending() throws Exception {
        signIn();
        PestReportActivity form = open(PestReportActivity.class, new Intent().putExtra("typeID", CLUE).putExtra("title", "线索上报"));
        waitFor(() -> text(form, R.id.tvPolice).equals("李明"));
        View submit = form.findViewById(R.id.tvSubmit);
        // Each step fixes one field and submits, so each toast comes from the first check still
        // failing: name, then a 10-digit phone, then content, then the identity number.
        type(form, R.id.etName, "");
        click(submit);
        waitForToast("请填写姓名");
        type(form, R.id.etName, "张三");
        type(form, R.id.etPhone, "1380013800");
        click(submit);
        waitForToast("请填写正确手机号");
        type(form, R.id.etPhone, "13800138000");
        click(submit);
        waitForToast("请填写举报内容");
        type(form, R.id.etDescribe, "线索");
        // Differs from ID_CARD only in its last character, so only the identity check fails.
        type(form, R.id.etIdCard, "110105194912310021");
        click(submit);
        waitForToast("请填写正确的身份证号");

        StringBuilder pasted = new StringBuilder();
        // 230 characters set at once are cut to 200 with a warning, and the counter shows the
        // limit.
        for (int i = 0; i < 230; i++) pasted.append('字');
        type(form, R.id.etDescribe, pasted.toString());
        waitForToast("最大输入200字！");
        assertEquals(200, text(form, R.id.etDescribe).length());
        assertEquals("200/200", text(form, R.id.tvDescribeNum));
        // No attempt reached the server.
        assertEquals(0, reports().size());
    }

    @Test
    public void aUserWhoIsNoVolunteerIsToldSoAndTheFormCloses() throws Exception {
        signIn();
        // Removes the first volunteer row, which the test expects to belong to the signed-in user.
        server.table("ReportVolunteers").remove(0);
        PestReportActivity form = open(PestReportActivity.class, new Intent().putExtra("typeID", GANG).putExtra("title", "黑恶势力举报"));
        waitForToast("未注册盛京义勇，不能上报");
        assertTrue(form.isFinishing());
    }

    @Test
    public void aClueReportNeedsAnOfficerChosenAndClearsTheFormWhenSent() throws Exception {
        signIn();
        ReportAddActivity form = open(ReportAddActivity.class, new Intent().putExtra("typeID", GANG));
        type(form, R.id.etName, "张三");
        type(form, R.id.etPhone, "13800138000");
        type(form, R.id.etDescribe, "有人收保护费");
        // Name, phone and content are filled, so the missing officer is what blocks the submit.
        click(form.findViewById(R.id.tvSubmit));
        waitForToast("请选择社区民警！");

        // H10: the park's officers; the second is chosen and comes back with 104
        click(form.findViewById(R.id.llPolice));
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(103, request.requestCode);
        // No guid on the first request means no officer is marked yet.
        assertNull(request.intent.getStringExtra("guid"));
        ReportPoliceActivity choice = open(ReportPoliceActivity.class, request.intent);
        ListView rows = choice.findViewById(android.R.id.list);
        waitFor(() -> rows.getCount() - rows.getHeaderViewsCount() == 2);
        View second = rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows);
        assertEquals("王强", ((TextView) second.findViewById(R.id.tvName)).getText().toString());
        second.performClick();
        assertTrue(choice.isFinishing());
        assertEquals(104, shadowOf(choice).getResultCode());
        // The chooser's result intent is handed to the form by hand, since Robolectric delivers no
        // result on its own.
        shadowOf(form).receiveResult(request.intent, 104, shadowOf(choice).getResultIntent());
        assertEquals("王强", text(form, R.id.tvPolice));

        // opened again, the choice is marked
        click(form.findViewById(R.id.llPolice));
        Intent again = shadowOf(form).getNextStartedActivityForResult().intent;
        // The form now passes the chosen officer's id, so the chooser marks that row.
        assertEquals(WANG_QIANG, again.getStringExtra("guid"));
        ReportPoliceActivity marked = open(ReportPoliceActivity.class, again);
        ListView markedRows = marked.findViewById(android.R.id.list);
        waitFor(() -> markedRows.getCount() - markedRows.getHeaderViewsCount() == 2);
        assertEquals(View.GONE, markedRows.getAdapter().getView(markedRows.getHeaderViewsCount() + 0, null, markedRows).findViewById(R.id.ivSelect).getVisibility());
        assertEquals(View.VISIBLE, markedRows.getAdapter().getView(markedRows.getHeaderViewsCount() + 1, null, markedRows).findViewById(R.id.ivSelect).getVisibility());

        // a photo picked, then deleted in the preview, is not sent
        pickPhotos(form, 1);
        RecyclerView grid = form.findViewById(R.id.rvBefore);
        tapTile(grid, 0);
        ShadowActivity.IntentForResult preview = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(1, ((ArrayList<?>) preview.intent.getSerializableExtra("extra_image_items")).size());
        // An empty list back from the preview with 1005 means the only photo was deleted, leaving
        // just the add tile.
        shadowOf(form).receiveResult(preview.intent, 1005, new Intent().putExtra("extra_image_items", new ArrayList<ImageItem>()));
        assertEquals(1, grid.getAdapter().getItemCount());

        click(form.findViewById(R.id.tvSubmit));
        waitForToast("提交成功！");
        // This form stays open after a send and clears its fields for the next report.
        assertFalse(form.isFinishing());
        assertEquals("", text(form, R.id.etDescribe));
        assertEquals("", text(form, R.id.etName));
        JsonObject stored = reports().get(0).getAsJsonObject();
        assertEquals(WANG_QIANG, stored.get("PoliceID").getAsString());
        assertEquals("黑恶势力举报", stored.get("TypeName").getAsString());
        assertEquals(0, stored.getAsJsonArray("FileList").size());

        // a report with a photo, then one without: each carries only its own photos
        for (int photos = 1; photos >= 0; photos--) {
            if (photos > 0) pickPhotos(form, photos);
            type(form, R.id.etName, "张三");
            type(form, R.id.etPhone, "13800138000");
            type(form, R.id.etDescribe, "又有人收保护费");
            click(form.findViewById(R.id.tvSubmit));
            waitForToast("提交成功！");
            assertEquals(photos, reports().get(reports().size() - 1).getAsJsonObject().getAsJsonArray("FileList").size());
        }
        click(form.findViewById(R.id.tvList));
        assertEquals(ReportListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoReportsTheListShowsTheNoDataPanel() throws Exception {
        signIn();
        ReportListActivity list = open(ReportListActivity.class, new Intent());
        View noData = list.findViewById(R.id.llNoData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(android.R.id.list).getVisibility());
    }

    @Test
    public void theDetailDialsTheOfficerAndTheStation() throws Exception {
        signIn();
        JsonObject report = new JsonObject();
        report.addProperty("Guid", "r1");
        report.addProperty("CreateTime", "2024-03-05 10:20:30");
        report.addProperty("Name", "张三");
        report.addProperty("Telephone", "13800138000");
        report.addProperty("Content", "线索");
        report.addProperty("PoliceID", LI_MING);
        reports().add(report);
        ReportDetailActivity detail = open(ReportDetailActivity.class, new Intent().putExtra("guid", "r1"));
        // The officer's phone shows once the detail has loaded the officer behind PoliceID.
        waitFor(() -> text(detail, R.id.tvPolicePhone).equals("13900000001"));
        // Only the date part of CreateTime is shown, written with dots.
        assertEquals("2024.03.05", text(detail, R.id.tvDate));
        // A report without FileList hides the photo row.
        assertEquals(View.GONE, detail.findViewById(R.id.llImg).getVisibility());

        click(detail.findViewById(R.id.llPolicePhone));
        // Both rows dial with the tel scheme: first the officer, then the station.
        assertEquals("tel:13900000001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.llPolicePolicePhone));
        assertEquals("tel:02422220001", shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
