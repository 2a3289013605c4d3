/*
 * Drives the survey screen through one full entry and through its checks. A filled form is
 * confirmed in a dialog tagged backConfirm. The test server then stores it with the picked place
 * names turned into region ids and the account's first jurisdiction as the store. A second entry
 * with the same ID number is refused. Places are chosen with the pick helper from PickerTestCase.
 */
package com.selberen.safehome.activity.sjyy;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.selberen.safehome.PickerTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class BackToSYActivityTest extends PickerTestCase {

    /**
     * open replaces this field, so the second open in a test works on a fresh screen.
     */
    private BackToSYActivity screen;

    /** The work tab's 返沈 tile opens the survey (WorkFragment llReport). */
    private void open() {
        screen = Robolectric.buildActivity(BackToSYActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BackToSYActivity.class)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Fills the person fields. Only the name and the ID number vary between calls, and the age is
     * fixed.
     */
    private void person(String name, String id) {
        type(R.id.edt_name, name);
        type(R.id.edt_age, "35");
        type(R.id.edt_native, "汉族");
        type(R.id.edt_card_number, id);
        type(R.id.edt_mobile, "13900139000");
    }

    private void submit() {
        // Missing-field toasts come from this tap, before the confirm dialog step.
        click(screen.findViewById(R.id.tv_confirm));
        confirmDialog(screen, "backConfirm", R.id.tv_dialog_confirm);
    }

    @Test
    public void aSurveyIsStoredAndTheSameIdASecondTimeIsRefused() throws Exception {
        JsonObject account = signIn();
        open();
        person("刘一", "210103198502020021");
        click(screen.findViewById(R.id.rb_back_sy_other));
        // Choosing the other return option shows the block for the former address.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_other_back).getVisibility());
        click(screen.findViewById(R.id.tv_address_province_old));
        pick("辽宁省");
        click(screen.findViewById(R.id.tv_address_city_old));
        pick("沈阳市");
        click(screen.findViewById(R.id.tv_address_area_old));
        pick("和平区");
        type(R.id.edt_home_address, "和平区南京北街1号");
        click(screen.findViewById(R.id.tv_address_province_new));
        pick("北京市");
        click(screen.findViewById(R.id.tv_address_city_new));
        pick("北京市");
        click(screen.findViewById(R.id.tv_address_area_new));
        // The second 北京市 has no areas, so the area picker only toasts, and the current region is
        // later stored as null.
        waitFor(() -> "该分类下无数据(非必填)".equals(ShadowToast.getTextOfLatestToast())); // the area is optional
        type(R.id.edt_home_address_now, "朝阳区1号");
        click(screen.findViewById(R.id.tv_back_date));
        Dialog selector = ShadowDialog.getLatestDialog();
        ((DatePicker) selector.findViewById(R.id.dpTimeSelector)).updateDate(2020, 1, 3);
        ((TimePicker) selector.findViewById(R.id.tpTimeSelector)).setHour(8);
        ((TimePicker) selector.findViewById(R.id.tpTimeSelector)).setMinute(30);
        // The field shows the time to the minute, and the stored ReturnDate adds ":00" seconds.
        click(selector.findViewById(R.id.tvTimeSelectorOk));
        assertEquals("2020-02-03 08:30", ((TextView) screen.findViewById(R.id.tv_back_date)).getText().toString());
        ((Spinner) screen.findViewById(R.id.spn_back_way)).setSelection(1); // 火车
        ((Spinner) screen.findViewById(R.id.spn_sex)).setSelection(1); // 女
        submit();
        waitFor(screen::isFinishing);
        // The success toast uses its own view, so its text is read from tv_toast rather than
        // through getTextOfLatestToast.
        assertEquals("提交成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText());

        JsonObject stored = server.table("PersonSurveys").get(0).getAsJsonObject();
        assertEquals(account.getAsJsonArray("Jurisdictions").get(0).getAsJsonObject().get("BodyID"), stored.get("StoreID"));
        assertEquals("刘一", stored.get("Name").getAsString());
        assertEquals(1, stored.get("PersonType").getAsInt());
        assertEquals(1, stored.get("Gender").getAsInt());
        assertEquals(1, stored.get("LicenseType").getAsInt()); // 身份证
        assertEquals("r-liaoning", stored.get("HouseholdProvinceID").getAsString());
        assertEquals("r-shenyang", stored.get("HouseholdCityID").getAsString());
        assertEquals("r-heping", stored.get("HouseholdRegionID").getAsString());
        assertEquals("r-beijing-city", stored.get("CurrentCityID").getAsString());
        assertNull(stored.get("CurrentRegionID"));
        assertEquals("2020-02-03 08:30:00", stored.get("ReturnDate").getAsString());
        assertEquals(1, stored.get("ReturnType").getAsInt());

        // The second entry reuses the same ID number. The server refuses it, the screen stays open
        // and the table keeps one survey.
        open();
        person("刘一", "210103198502020021");
        submit();
        waitFor(() -> "该身份证已提交，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(1, server.table("PersonSurveys").size());
    }

    @Test
    public void aCityBeforeAProvinceAndMissingFieldsAreCaught() throws Exception {
        signIn();
        open();
        click(screen.findViewById(R.id.rb_back_sy_other));
        // Picking a city before a province is refused with a toast, and picking an area before a
        // city likewise.
        click(screen.findViewById(R.id.tv_address_city_old));
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.tv_address_area_new));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // An empty form stops first at the name. Once the person fields are filled, it stops at
        // the missing household province.
        submit();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        person("刘一", "210103198502020021");
        submit();
        assertEquals("请选择户籍省份", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.table("PersonSurveys").size());
    }
}
