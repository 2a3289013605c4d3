/*
 * Walks the sign-in screens against the server. The cases cover registering a new number with an
 * SMS code and a password, a known number being offered authorisation, a password reset, the
 * button rules and server refusals of each form, and the two-level organisation picker. Where one
 * screen starts another, the test builds the next screen from the intent that was started, so the
 * extras carry over. Result 104 is delivered back to the screens underneath by hand with
 * receiveResult, and each of those screens then finishes.
 */
package com.selberen.safehome.activity.sys;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.util.BankUtil;
import com.selberen.safehome.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestCase {

    /**
     * Builds the screen from the given intent and runs it through setup.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Scans every SmsCodes row and returns the first code for the phone, or null if none is stored
     * yet. The null is what the reset test waits on.
     */
    private String smsCode(String phone) {
        for (JsonElement e : server.table("SmsCodes")) {
            if (e.getAsJsonObject().get("Phone").getAsString().equals(phone)) return e.getAsJsonObject().get("Code").getAsString();
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real height
    public void aNumberRegisteredHereLogsInWithItsNewPasswordAndReachesItsStore() throws Exception {
        LoginOrRegisterActivity chooser = Robolectric.setupActivity(LoginOrRegisterActivity.class);
        click(chooser.findViewById(R.id.tvRegister));
        // The chooser starts registration through an intent, and the register screen is built from
        // that same intent.
        Intent toRegister = started(RegisterActivity.class);
        ActivityController<RegisterActivity> registering = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup();
        RegisterActivity register = registering.get();
        type(register, R.id.etPhone, "13911112222");
        click(register.findViewById(R.id.tbCode));
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView countdown = register.findViewById(R.id.tbCode);
        assertEquals("重新发送(60)", countdown.getText().toString());
        // shown whole within the button's 36dp
        assertTrue(countdown.getLayout().getHeight() <= countdown.getHeight() - countdown.getPaddingTop() - countdown.getPaddingBottom());
        // The code the server stored for this phone when it was sent.
        type(register, R.id.etCode, smsCode("13911112222"));
        click(register.findViewById(R.id.tvNext));
        Intent setPassword = started(SetPassWordActivity.class);
        // The set-password screen is told it is finishing a registration rather than a reset.
        assertEquals("register", setPassword.getStringExtra("type"));
        registering.pause(); // the countdown is kept while the next screen shows

        SetPassWordActivity set = start(SetPassWordActivity.class, setPassword);
        type(set, R.id.etPassWord, "abc123");
        type(set, R.id.etRPassWord, "abc123");
        click(set.findViewById(R.id.tvNext));
        started(LoginOrRegisterActivity.class);
        // After registration, the screen returns to the chooser, shows the registration toast and
        // sets result 104.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(104, shadowOf(set).getResultCode());
        // 104 closes the screens below, each started for a result
        shadowOf(register).receiveResult(setPassword, 104, null);
        shadowOf(chooser).receiveResult(toRegister, 104, null);
        // Both screens finish once they receive 104.
        assertTrue(register.isFinishing() && chooser.isFinishing());

        // with no store yet, the login says so; the main thread's tasks run one by one, as a later toast of the
        // screen takes the place of this one
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etAccount, "13911112222");
        type(login, R.id.etPwd, "abc123");
        // Clicked without the helper, so that the loop below can run the main thread's tasks one
        // at a time.
        login.findViewById(R.id.tvLogin).performClick();
        // Runs one main-thread task per round until the no-store toast is the latest one, and
        // fails after 10 seconds.
        for (long end = System.currentTimeMillis() + 10000; !"暂无单位，请先创建单位".equals(ShadowToast.getTextOfLatestToast()); Thread.sleep(1)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Even with no store, the login still opens the main screen.
        started(MainActivity.class);

        // the store the new user then makes on the shop page
        JsonObject account = server.find("Accounts", "LoginName", "13911112222");
        // The server keeps the md5 of the password, not the password itself.
        assertEquals(BankUtil.md5("abc123"), account.get("PassWord").getAsString());
        account.getAsJsonArray("Jurisdictions").add(new JsonParser().parse("{\"Guid\":\"j-new\",\"Name\":\"店长\","
                + "\"CategoryID\":\"store\",\"BodyID\":\"b-new\",\"BodyName\":\"新开小店\",\"BodyAddress\":\"\"}"));
        logIn("13911112222", "abc123");
        DbManager manager = DbManager.getInstance();
        // After sign-in, the session, the jurisdiction and the dictionaries are loaded locally,
        // and the server has set StoreID from the jurisdiction's BodyID.
        assertEquals("13911112222", manager.getSession().getLoginName());
        assertEquals("新开小店", manager.getJurisdictions().getBodyName());
        assertEquals("b-new", account.get("StoreID").getAsString());
        assertFalse(manager.getDictionaryGuid("ESL_YYLB").isEmpty());
        // The table name is "Trajectory_" followed by the account Guid with its hyphens removed,
        // so a Guid "a1-b2" gives "Trajectory_a1b2".
        assertEquals("Trajectory_" + account.get("Guid").getAsString().replace("-", ""),
                SPUtils.getInstance().getString("userTable", ""));
        assertEquals(true, SpUtil.get(RuntimeEnvironment.getApplication(), "history", "rememberLogin", false));
    }

    @Test
    public void aKnownNumberIsOfferedAuthorisationWhichLeadsToTheLogin() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // Asking for a code for an existing number opens authorisation instead, and no code row is
        // stored.
        type(register, R.id.etPhone, "13800138000");
        click(register.findViewById(R.id.tbCode));
        Intent offer = started(AuthorizationActivity.class);
        assertEquals(0, server.table("SmsCodes").size());

        AuthorizationActivity authorise = start(AuthorizationActivity.class, offer);
        // The notice masks the middle four digits: 13800138000 is shown as 138****8000.
        assertEquals("您已有易安居帐号138****8000，可直接授权使用，帐号密码不变",
                ((TextView) authorise.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals("张三", ((TextView) authorise.findViewById(R.id.tv_name)).getText().toString());
        // Authorising opens the login and finishes with result 104.
        click(authorise.findViewById(R.id.tv_authorization));
        started(LoginActivity.class);
        assertTrue(authorise.isFinishing());
        assertEquals(104, shadowOf(authorise).getResultCode());
    }

    @Test
    public void aResetPasswordLogsIn() throws Exception {
        // Signing in first makes the reset screen fill in and lock the account's phone.
        signIn();
        ActivityController<PassWordActivity> forgetting = Robolectric.buildActivity(PassWordActivity.class).setup();
        PassWordActivity forgot = forgetting.get();
        EditText phone = forgot.findViewById(R.id.etPhone);
        assertEquals("13800138000", phone.getText().toString());
        assertFalse(phone.isEnabled());
        click(forgot.findViewById(R.id.tbCode));
        // Waits for the stored code before using it.
        waitFor(() -> smsCode("13800138000") != null);
        // the code is stored before the answer comes back, whose toast must not follow the reset's
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.etCode, smsCode("13800138000"));
        click(forgot.findViewById(R.id.tvNext));
        Intent reset = started(SetPassWordActivity.class);
        // The type extra "password" marks this as a reset rather than a registration.
        assertEquals("password", reset.getStringExtra("type"));
        // Pausing stops the countdown while the next screen runs.
        forgetting.pause();

        SetPassWordActivity set = start(SetPassWordActivity.class, reset);
        type(set, R.id.etPassWord, "654321");
        type(set, R.id.etRPassWord, "654321");
        click(set.findViewById(R.id.tvNext));
        // After the reset, the screen finishes and stores the md5 of the new password under
        // "history", as a sign-in does.
        waitFor(() -> set.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(BankUtil.md5("654321"), SpUtil.get(set, "history", "PassWord", ""));
        shadowOf(forgot).receiveResult(reset, 104, null);
        assertTrue(forgot.isFinishing());
        // Signing in with the new password succeeds.
        logIn("13800138000", "654321");
    }

    @Test
    public void theFormsKeepTheirButtonsOffAndRefuseWhatTheServerRefuses() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.etAccount, "13800138000");
        // Five password characters keep login disabled, and six enable it.
        type(login, R.id.etPwd, "12345");
        assertFalse(login.findViewById(R.id.tvLogin).isEnabled());
        type(login, R.id.etPwd, "654321");
        assertTrue(login.findViewById(R.id.tvLogin).isEnabled());
        // The server refuses this password, and no screen is started.
        click(login.findViewById(R.id.tvLogin));
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // Replaces the login route with one that throws, which the screen reports with the HTTP
        // status 500.
        server.route("Login/StoreUserLogin", r -> {
            throw new IllegalStateException("down");
        });
        click(login.findViewById(R.id.tvLogin));
        waitFor(() -> "登录失败: 500".equals(ShadowToast.getTextOfLatestToast()));

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.etPhone, "13911112222");
        // A seven-digit code keeps Next disabled, and six digits enable it.
        type(register, R.id.etCode, "1234567");
        assertFalse(register.findViewById(R.id.tvNext).isEnabled());
        type(register, R.id.etCode, "123456");
        assertTrue(register.findViewById(R.id.tvNext).isEnabled());

        // Extras are given directly, as the register screen would pass them.
        SetPassWordActivity set = start(SetPassWordActivity.class, new Intent()
                .putExtra("phone", "13911112222").putExtra("code", "123456").putExtra("type", "register"));
        type(set, R.id.etPassWord, "abc123");
        // Passwords that differ are refused locally before any request is made.
        type(set, R.id.etRPassWord, "abc124");
        click(set.findViewById(R.id.tvNext));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Allows a short time for any request to arrive, then confirms that no account was made.
        waitFor(() -> false, 300);
        assertNull(server.find("Accounts", "LoginName", "13911112222"));
    }

    @Test
    public void anOrganisationIsPickedInTwoLevels() throws Exception {
        signIn();
        // The "type" extra selects the dictionary the picker lists, and it is echoed back as
        // "state".
        ChooseOrgActivity choose = start(ChooseOrgActivity.class, new Intent().putExtra("type", "ESL_YYLB"));
        ListView first = choose.findViewById(R.id.lvFirst), second = choose.findViewById(R.id.lvSecond);
        // Waits for the two top-level entries. populateItems lays out the rows so that getChildAt
        // returns them.
        waitFor(() -> first.getCount() == 2);
        shadowOf(first).populateItems();
        click(first.getChildAt(0));
        // The first entry has sub-categories, so the second list appears with two of them.
        assertTrue(second.isShown());
        assertEquals(2, second.getCount());
        shadowOf(second).populateItems();
        // Picking a sub-category finishes with 104 and returns its Guid, its text and the type.
        click(second.getChildAt(1));
        assertTrue(choose.isFinishing());
        assertEquals(104, shadowOf(choose).getResultCode());
        Intent picked = shadowOf(choose).getResultIntent();
        assertEquals("12", picked.getStringExtra("Guid"));
        assertEquals("夜间巡逻", picked.getStringExtra("text"));
        assertEquals("ESL_YYLB", picked.getStringExtra("state"));

        // a category without sub-categories is the answer at once
        ChooseOrgActivity again = start(ChooseOrgActivity.class, new Intent().putExtra("type", "ESL_YYLB"));
        ListView list = again.findViewById(R.id.lvFirst);
        waitFor(() -> list.getCount() == 2);
        shadowOf(list).populateItems();
        // The second top-level entry has no sub-categories, so tapping it returns at once.
        click(list.getChildAt(1));
        assertEquals("矛盾调解", shadowOf(again).getResultIntent().getStringExtra("text"));
    }
}
