/*
 * Drives the volunteer registration form against the server. A rejected record opens the status
 * screen, whose confirm button starts the form. Steps 2 to 5 are then filled through pickers and
 * submitted through a confirm dialog, and the stored record is checked. The pending record is
 * reopened to check it is locked, and an approved record is checked to be read-only. Each test
 * edits the server's record through brave() before building a screen, because the screen reads its
 * state from the bean passed at build time.
 */
package com.selberen.safehome.activity.sys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selberen.safehome.PickerTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.sjyy.SJYYRegisterStatusActivity;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SJYYRegisterActivityTest extends PickerTestCase {

    /**
     * Passes the role record as the "police" extra and runs the form through setup.
     */
    private SJYYRegisterActivity open(SJYYGetRoleBean police) {
        return Robolectric.buildActivity(SJYYRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SJYYRegisterActivity.class).putExtra("police", police)).setup().get();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aRejectedVolunteerReappliesAndThenSeesTheApplicationPending() throws Exception {
        signIn();
        // Together with the next line, this marks the record as not a volunteer and rejected, the
        // state in which the status screen offers to reapply.
        brave().addProperty("IsBrave", false);
        brave().addProperty("StateName", "审核未通过");
        // the My tab opens the rejected screen; its button opens the form
        SJYYRegisterStatusActivity status = Robolectric.buildActivity(SJYYRegisterStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SJYYRegisterStatusActivity.class).putExtra("police", braveBean()))
                .setup().get();
        // Confirming on the status screen both starts the form and finishes the status screen.
        click(status.findViewById(R.id.tv_confirm));
        Intent next = shadowOf(status).getNextStartedActivity();
        assertEquals(SJYYRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(status.isFinishing());
        // The form is built from the exact intent the status screen started, so its extras arrive
        // unchanged.
        SJYYRegisterActivity form = Robolectric.buildActivity(SJYYRegisterActivity.class, next).setup().get();
        // A rejected record gets the apply button rather than a review label.
        assertEquals("申请注册", text(form, R.id.tv_confirm));

        // Step 2 asks first for a district and then for a street, and the label joins them with
        // "/".
        click(form.findViewById(R.id.rl_step_2));
        pick("和平区");
        pick("北市场街道");
        assertEquals("和平区/北市场街道", text(form, R.id.tv_step_2));
        click(form.findViewById(R.id.rl_step_3));
        // Polled rather than read once, because this toast comes only after the station lookup for
        // the chosen street answers.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast()); // no station under that street
        // Step 2 is picked again with a street that has stations, because step 3 lists only
        // stations under the chosen street.
        click(form.findViewById(R.id.rl_step_2));
        pick("和平区");
        pick("南市场街道");
        click(form.findViewById(R.id.rl_step_3));
        pick("南市场派出所");
        click(form.findViewById(R.id.rl_step_4));
        pick("李警官");
        click(form.findViewById(R.id.rl_step_5));
        pick("矛盾调解");
        assertEquals("矛盾调解", text(form, R.id.tv_step_5));
        click(form.findViewById(R.id.tv_confirm));
        // Submitting opens a confirm dialog tagged "sjyyConfirm"; the request is sent only after
        // its confirm button is pressed.
        confirmDialog(form, "sjyyConfirm", R.id.tv_dialog_confirm);
        // Once the server accepts, the form finishes with RESULT_OK and shows its own toast layout
        // rather than a plain text toast.
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("申请已提交，请等待审核",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText());

        // Each pick is stored as an id: the street as CityID, the station as OrgID, the officer as
        // PoliceID and the category as CategoryID.
        JsonObject stored = brave();
        assertEquals("待审核", stored.get("StateName").getAsString());
        JsonObject model = stored.getAsJsonObject("model");
        assertEquals("s-nanshichang", model.get("CityID").getAsString());
        assertEquals("p-nanshichang", model.get("OrgID").getAsString());
        assertEquals("o-li", model.get("PoliceID").getAsString());
        assertEquals("c-mediate", model.get("CategoryID").getAsString());

        // the My tab hands the pending record back: shown, locked, under review
        SJYYRegisterActivity pending = open(braveBean());
        assertEquals("和平区/南市场街道", text(pending, R.id.tv_step_2));
        assertEquals("李警官", text(pending, R.id.tv_step_4));
        assertEquals("审核中", text(pending, R.id.tv_confirm));
        // While a record is pending, both the submit button and the step rows are disabled.
        assertFalse(pending.findViewById(R.id.tv_confirm).isEnabled());
        assertFalse(pending.findViewById(R.id.rl_step_2).isEnabled());
    }

    @Test
    public void theStepsGoInOrderAndAnApprovedVolunteerOnlyReads() throws Exception {
        signIn();
        brave().addProperty("IsBrave", false);
        brave().addProperty("StateName", "审核未通过");
        SJYYRegisterActivity form = open(braveBean());
        // The steps must go in order. Step 3 before step 2 asks for a district and street, and
        // step 4 before step 3 asks for a station.
        click(form.findViewById(R.id.rl_step_3));
        assertEquals("请选择区/街道", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.rl_step_4));
        assertEquals("请选择派出所", ShadowToast.getTextOfLatestToast());
        // Submitting a form with nothing changed is refused with a no-changes toast, and the form
        // stays open.
        click(form.findViewById(R.id.tv_confirm));
        confirmDialog(form, "sjyyConfirm", R.id.tv_dialog_confirm);
        assertEquals("无修改", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // Flips the same record to approved before opening a new form, which shows the stored
        // station.
        brave().addProperty("IsBrave", true);
        brave().addProperty("StateName", "审核通过");
        SJYYRegisterActivity approved = open(braveBean());
        assertEquals("南市场派出所", text(approved, R.id.tv_step_3));
        // For an approved record the submit button is gone entirely.
        assertEquals(View.GONE, approved.findViewById(R.id.tv_confirm).getVisibility());
        // Clears earlier toasts, so a null at the end proves the taps on the rows raised nothing.
        ShadowToast.reset();
        click(approved.findViewById(R.id.rl_step_3));
        click(approved.findViewById(R.id.rl_step_2));
        // Neither tap opened a picker popup.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
