/*
 * Tests the profile screen opened for an owner role: showing the account, uploading a new avatar,
 * saving or dropping a changed nickname, logging out and asking for storage permission. open signs
 * in, keeps the returned account record in a field so tests can check what the server stored, and
 * starts the activity with the role as its "info" extra. The screen reports back through its
 * result code: 102 after a profile edit and 104 after logout. Dialogs and toasts can appear after
 * background work ends, so the helpers wait for them instead of reading them at once.
 */
package com.selberen.safehome.activity.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.sys.SetPassWordNewActivity;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.util.SpUtil;
import com.umeng.message.PushAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1-U3: the profile, opened from the My tab (llMy) with the user's role record as "info", request 103. */
public class UserInfoActivityTest extends AppTestCase {

    /**
     * Holds the picked image file for the avatar test; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by open, and read after the screen's requests to see what the server stored.
     */
    private JsonObject account;

    private UserInfoActivity open() {
        account = signIn();
        SJYYGetRoleBean role = new SJYYGetRoleBean();
        // An owner role is what makes the store role icon show as on in the profile test.
        role.setIsOwner(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("info", role);
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    private void toast(String expected) throws Exception {
        // Polls until the latest toast has the expected text, because toasts from server replies
        // appear later.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private AlertDialog dialog(String title) throws Exception {
        // Waits for any alert dialog and then checks its title; a dialog left over from earlier in
        // the same test would be picked up first, which is why one test resets the shadow.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private void grantStorage(UserInfoActivity screen, int result) {
        // Tapping the avatar row asks for write access to external storage before any picker
        // opens.
        click(screen.findViewById(R.id.llIcon));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Sends the permission answer directly with request code 100, the code the screen is
        // tested to use for this request.
        screen.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    @Test
    public void newAvatarIsUploadedAndSetAsTheUsersPicture() throws Exception {
        UserInfoActivity screen = open();
        grantStorage(screen, PackageManager.PERMISSION_GRANTED);
        // Once permission is granted the screen opens the image grid for result with request code
        // 103 and a selection limit of one.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(103, picker.requestCode);
        assertEquals(1, ImagePicker.getInstance().getSelectLimit());
        ImageItem item = new ImageItem();
        item.path = folder.newFile("head.png").getPath();
        // Copies a real PNG from the app resources so the screen has a readable image to convert
        // and upload.
        Files.copy(new File("src/main/res/mipmap/ic_select.png").toPath(), new File(item.path).toPath(), REPLACE_EXISTING);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // 1004 is the result code and "extra_result_items" the extra under which the picker
        // returns the chosen items.
        shadowOf(screen).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", items));

        toast("头像修改成功！");
        String picture = account.get("ImgUrl").getAsString();
        // The server stores the upload under a new name in /files/ rather than the picked file's
        // name, and the local session gets the same path.
        assertTrue(picture.startsWith("/files/") && !picture.equals("/files/head.png"));
        assertEquals(picture, DbManager.getInstance().getSession().getImgUrl());
        try (InputStream served = new URL(server.address() + picture).openStream()) {
            assertEquals(0xFF, served.read()); // the JPEG the app made of the picked image
        }
        click(screen.findViewById(R.id.ivBack));
        // With the nickname unchanged, back closes at once without a save dialog and still returns
        // 102 for the avatar change.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(102, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changedNicknameIsSavedWhenLeaving() throws Exception {
        UserInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.etNickName)).setText("李四");
        click(screen.findViewById(R.id.ivBack));
        // Changing the nickname makes back ask first; the positive button saves on the server and
        // in the local session before closing.
        click(dialog("昵称已经修改是否保存").getButton(AlertDialog.BUTTON_POSITIVE));
        toast("修改成功!");
        assertEquals("李四", account.get("UserName").getAsString());
        assertEquals("李四", DbManager.getInstance().getSession().getUserName());
        assertEquals(102, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingWithoutSavingTheNicknameOrWithAnExpiredSession() throws Exception {
        UserInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.etNickName)).setText("李四");
        // The hardware back key takes the same path as the back arrow and shows the same save
        // dialog.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(dialog("昵称已经修改是否保存").getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(screen.isFinishing());
        // The negative button closes without saving, so the account keeps the sign-in name.
        assertEquals("张三", account.get("UserName").getAsString());

        // Clears the first dialog so the dialog helper waits for the dialog of the new screen
        // instead of returning the old one.
        ShadowAlertDialog.reset();
        screen = Robolectric.buildActivity(UserInfoActivity.class, screen.getIntent()).setup().get();
        // A changed key on the account makes the server reject the save, which the screen reports
        // with a failure toast.
        account.addProperty("Key", "expired");
        ((EditText) screen.findViewById(R.id.etNickName)).setText("李四");
        click(screen.findViewById(R.id.ivBack));
        click(dialog("昵称已经修改是否保存").getButton(AlertDialog.BUTTON_POSITIVE));
        toast("修改失败!");
        assertTrue(screen.isFinishing()); // the screen closes all the same
        // After the failed save the local session keeps the old name.
        assertEquals("张三", DbManager.getInstance().getSession().getUserName());
    }

    @Test
    public void logOutRemovesTheAliasAndForgetsTheUser() throws Exception {
        UserInfoActivity screen = open();
        Map<String, String> aliases = PushAgent.getInstance(screen).getAliases();
        aliases.clear();
        // Puts in one alias so the test can tell whether logout removes it.
        aliases.put("ESL", account.get("Guid").getAsString()); // as MainActivity binds it
        click(screen.findViewById(R.id.tvLogOut));
        // The negative button cancels: the screen stays open and the alias remains.
        click(dialog("退出登录").getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(screen.isFinishing());
        assertEquals(1, aliases.size());

        click(screen.findViewById(R.id.tvLogOut));
        click(dialog("退出登录").getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(aliases.isEmpty());
        assertNull(DbManager.getInstance().getSession());
        // Each default passed to SpUtil.get differs from the expected value, so these checks pass
        // only if logout wrote the stored values.
        assertEquals(false, SpUtil.get(screen, "history", "rememberLogin", true));
        assertEquals("", SpUtil.get(screen, "history", "UserName", "x"));
        assertEquals("", SpUtil.get(screen, "history", "PassWord", "x"));
        assertEquals("", SpUtil.get(screen, "history", "StoresKey", "x"));
        assertEquals("", DbManager.getInstance().getJurisdictions().getBodyID());
        // Logout also clears the current store in the local database and returns result code 104.
        assertEquals(104, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndRolesAndLeadsToThePasswordChange() throws Exception {
        UserInfoActivity screen = open();
        assertEquals("13800138000", ((TextView) screen.findViewById(R.id.tvAccount)).getText().toString());
        assertEquals("张三", ((EditText) screen.findViewById(R.id.etNickName)).getText().toString());
        // The owner role lights the store role icon and leaves the other role icon in its off
        // state.
        assertEquals(R.mipmap.ic_role_store_true, shadowOf(((ImageView) screen.findViewById(R.id.iv_role_store)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_role_sjyy_false, shadowOf(((ImageView) screen.findViewById(R.id.iv_role_sjyy)).getDrawable()).getCreatedFromResId());
        click(screen.findViewById(R.id.llPassword));
        assertEquals(SetPassWordNewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A denied permission shows a message dialog rather than the image picker.
        grantStorage(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("请授权APP读取SD卡权限！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(100, shadowOf(screen).getNextStartedActivityForResult().requestCode); // the permission ask, no picker
    }
}
