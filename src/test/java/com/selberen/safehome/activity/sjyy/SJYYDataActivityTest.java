/*
 * Edits the volunteer record opened with the braveBean extra and saves it to the test server's
 * record. Typing a full, valid ID number fills in sex and birth date. An ID number that is too
 * short is refused on submit, and one with a wrong check character is cleared as it is typed. The
 * name and job must not be empty. Nothing is stored until every check passes.
 */
package com.selberen.safehome.activity.sjyy;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.selberen.safehome.PickerTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SJYYDataActivityTest extends PickerTestCase {

    private SJYYDataActivity screen;

    /** Opens the file as the My tab does, with the volunteer record. */
    private void open() {
        signIn();
        // The record travels under the "bean" key, and the fields are filled from it.
        screen = Robolectric.buildActivity(SJYYDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SJYYDataActivity.class).putExtra("bean", braveBean())).setup().get();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString();
    }

    @Test
    public void theFileKeepsWhatWasTyped() throws Exception {
        open();
        assertEquals("张三", text(R.id.edt_name));
        assertEquals("男", text(R.id.edt_sex));
        assertEquals("1990-01-01", text(R.id.edt_birth));
        assertEquals("13800138000", text(R.id.edt_mobile));
        assertEquals("和平区/南市场街道", text(R.id.edt_location_area));
        assertEquals("A类", text(R.id.edt_manage_type));
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_is_in_job_true)).isChecked());

        field(R.id.edt_name).setText("张三丰");
        // The birth digits 19491231 give the date 1949-12-31. The 17th character, 2, is even,
        // which gives 女.
        field(R.id.edt_id_card).setText("11010519491231002X");
        assertEquals("女", text(R.id.edt_sex));
        assertEquals("1949-12-31", text(R.id.edt_birth));
        // Age is worked out from today's date, so only a lower bound is checked.
        assertTrue(Integer.parseInt(text(R.id.edt_age)) >= 76);
        field(R.id.edt_job).setText("律师");
        click(screen.findViewById(R.id.rb_is_in_job_false));
        // rb_is_in_job_false is stored as IsOnJob 0, and rb_is_gov_true as IsPartyMember 1.
        click(screen.findViewById(R.id.rb_is_gov_true));
        click(screen.findViewById(R.id.tv_confirm));
        waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject stored = brave();
        assertEquals("张三丰", stored.get("TrueName").getAsString());
        assertEquals("11010519491231002X", stored.get("IdCard").getAsString());
        assertEquals("女", stored.get("Gender").getAsString());
        assertEquals("1949-12-31", stored.get("Birthday").getAsString());
        assertEquals("律师", stored.get("Profession").getAsString());
        assertEquals(0, stored.get("IsOnJob").getAsInt());
        assertEquals(1, stored.get("IsPartyMember").getAsInt());
    }

    @Test
    public void theIdNameAndJobAreCheckedBeforeSending() throws Exception {
        open();
        // With 17 characters the number is incomplete, so sex and birth are cleared and submit is
        // refused.
        field(R.id.edt_id_card).setText("11010519491231002");
        assertEquals("", text(R.id.edt_sex));
        assertEquals("", text(R.id.edt_birth));
        click(screen.findViewById(R.id.tv_confirm));
        assertEquals("请正确填写身份证号", ShadowToast.getTextOfLatestToast());

        // An 18-character number with a bad check character is refused as it is typed, and the
        // field is cleared.
        field(R.id.edt_id_card).setText("210102199001011235"); // wrong check character
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.edt_id_card));

        field(R.id.edt_id_card).setText("11010519491231002X");
        field(R.id.edt_name).setText("");
        click(screen.findViewById(R.id.tv_confirm));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        field(R.id.edt_name).setText("张三");
        field(R.id.edt_job).setText("");
        click(screen.findViewById(R.id.tv_confirm));
        assertEquals("请输入职业", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The stored ID number is still the seeded one, since no attempt reached the server.
        assertEquals("210102199001011234", brave().get("IdCard").getAsString());
    }
}
