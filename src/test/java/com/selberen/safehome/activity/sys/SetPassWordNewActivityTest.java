/*
 * Tests the SMS-code password reset screen against the server, once signed out with the phone
 * typed in and once signed in with the phone filled and locked. Each success case requests a code,
 * reads it back from the server's SmsCodes table and sets a new password. It then checks, through
 * a direct HTTP sign-in, that the new password works and, in the first case, that the old one
 * fails. The error case walks the screen's checks in order: phone format, then code present, then
 * new password present, and only then the server's code check. Every test pauses its controller at
 * the end to stop the countdown.
 */
package com.selberen.safehome.activity.sys;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.util.BankUtil;
import com.selberen.safehome.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S8: reset the password with an SMS code (LoginActivity's "forgot password", the profile's "change password"). */
public class SetPassWordNewActivityTest extends AppTestCase {

    /**
     * Polls rather than reads once, because these toasts appear only after a server answer.
     */
    private void toast(String expected) throws Exception {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void type(SetPassWordNewActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the code the server recorded for the test number, taking the first matching row.
     */
    private String sentCode() {
        return server.find("SmsCodes", "Phone", "13800138000").get("Code").getAsString();
    }

    /** Whether the stand-in signs this number in with the password (md5), as the sign-in screens send it. */
    private boolean logsIn(String password) throws Exception {
        // Posts the credentials as JSON to the login endpoint, with the password md5-hashed.
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/Api/V3/Login/StoreUserLogin").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"LoginName\":\"13800138000\",\"PassWord\":\"" + BankUtil.md5(password) + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only Status 0 counts as signed in; any other status is a refusal.
        return answer.get("Status").getAsInt() == 0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real height
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        ActivityController<SetPassWordNewActivity> shown = Robolectric.buildActivity(SetPassWordNewActivity.class).setup();
        SetPassWordNewActivity screen = shown.get();
        TextView countdown = screen.findViewById(R.id.tbCode);
        // The countdown button starts disabled and becomes usable once a phone number is typed.
        assertFalse(countdown.isEnabled());
        type(screen, R.id.etPhone, "13800138000");
        click(countdown);
        toast("短信发送成功");
        // After a successful send, the button counts down from 60.
        assertEquals("重新发送(60)", countdown.getText().toString());
        // shown whole within the button's 36dp
        assertTrue(countdown.getLayout().getHeight() <= countdown.getHeight() - countdown.getPaddingTop() - countdown.getPaddingBottom());
        // Confirm turns on as soon as a code is typed, before any new password is entered. An
        // empty password is caught only when confirm is pressed.
        assertFalse(screen.findViewById(R.id.tv_confirm).isEnabled());
        type(screen, R.id.etCode, sentCode());
        assertTrue(screen.findViewById(R.id.tv_confirm).isEnabled());
        type(screen, R.id.et_password_new, "654321");
        click(screen.findViewById(R.id.tv_confirm));
        waitFor(screen::isFinishing);
        toast("密码修改成功");
        // The screen finishes with result code 104.
        assertEquals(104, shadowOf(screen).getResultCode());
        // The old password 123456 is refused afterwards, so the reset replaced it rather than
        // adding a second password.
        assertTrue(logsIn("654321"));
        assertFalse(logsIn("123456"));
        // remembered as the sign-in screens keep it, so the next automatic sign-in works
        assertEquals(BankUtil.md5("654321"), SpUtil.get(screen, "history", "PassWord", ""));
        shown.pause(); // leaving the screen stops its countdown, which would tick on into the next tests
    }

    @Test
    public void signedInUserChangesThePasswordOfTheirOwnNumber() throws Exception {
        signIn();
        ActivityController<SetPassWordNewActivity> shown = Robolectric.buildActivity(SetPassWordNewActivity.class).setup();
        SetPassWordNewActivity screen = shown.get();
        EditText phone = screen.findViewById(R.id.etPhone);
        // Once signed in, the phone field holds the account's number and is disabled, and the code
        // button is enabled straight away.
        assertEquals("13800138000", phone.getText().toString());
        assertFalse(phone.isEnabled());
        assertTrue(screen.findViewById(R.id.tbCode).isEnabled());
        click(screen.findViewById(R.id.tbCode));
        toast("短信发送成功");
        type(screen, R.id.etCode, sentCode());
        type(screen, R.id.et_password_new, "abcdef");
        click(screen.findViewById(R.id.tv_confirm));
        waitFor(screen::isFinishing);
        assertTrue(logsIn("abcdef"));
        shown.pause();
    }

    @Test
    public void wrongCodeInvalidPhoneAndEmptyFieldsAreCaught() throws Exception {
        ActivityController<SetPassWordNewActivity> shown = Robolectric.buildActivity(SetPassWordNewActivity.class).setup();
        SetPassWordNewActivity screen = shown.get();
        // Ten digits, one short of the eleven-digit number used elsewhere, is rejected both when
        // sending a code and when confirming.
        type(screen, R.id.etPhone, "1380013800");
        click(screen.findViewById(R.id.tbCode));
        toast("请输入正确的手机号");
        click(screen.findViewById(R.id.tv_confirm));
        toast("请输入正确的手机号");
        type(screen, R.id.etPhone, "13800138000");
        // With a valid phone but no code, confirm asks for the code.
        click(screen.findViewById(R.id.tv_confirm));
        toast("请输入验证码");
        click(screen.findViewById(R.id.tbCode));
        toast("短信发送成功");
        // Picks a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        String wrong = sentCode().equals("000000") ? "111111" : "000000";
        type(screen, R.id.etCode, wrong);
        // With a wrong code but no new password, the screen asks for the password. The
        // missing-field check runs before the server sees the code.
        click(screen.findViewById(R.id.tv_confirm));
        toast("请输入新密码");
        type(screen, R.id.et_password_new, "654321");
        click(screen.findViewById(R.id.tv_confirm));
        // Only with every field filled does the server get to refuse the code.
        toast("验证码错误");
        assertFalse(screen.isFinishing());
        // The failed attempt left the old password in place.
        assertTrue(logsIn("123456"));
        shown.pause();
    }
}
