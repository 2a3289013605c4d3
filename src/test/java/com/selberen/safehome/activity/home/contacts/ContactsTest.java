/*
 * Covers the emergency contact screens. The list shows the user's own contacts beside the store's
 * officers. Tests add, edit and delete a contact, check the rules on name and mobile, and fill the
 * add form from the phone book. Changes go through the real flow: the list starts the add or edit
 * screen for result with request code 103, the child finishes with result 104, and the list
 * reloads when it receives that. Each change is checked on screen and in the test server's contact
 * table, which holds one seeded contact after sign-in.
 */
package com.selberen.safehome.activity.home.contacts;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.google.gson.JsonObject;
import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.selberen.safehome.activity.home.PoliceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends AppTestCase {

    /**
     * Twenty-three characters, longer than the 20 that the add form keeps from a picked contact.
     */
    private static final String LONG_NAME = "联系人甲乙丙丁戊己庚辛壬癸子丑寅卯辰巳午未申酉";

    @Test
    public void showsMyContactsAndTheStorePolice() throws Exception {
        signIn();
        ContactsActivity contacts = Robolectric.setupActivity(ContactsActivity.class);
        // One own contact and two officers come from the seeded data; both lists must fill before
        // any row is read.
        waitFor(() -> contacts.mListView.getChildCount() == 1 && contacts.mListViewP.getChildCount() == 2);
        View mine = contacts.mListView.getChildAt(0);
        assertEquals("李四", text(mine, R.id.tvFName));
        assertEquals("13912345678", text(mine, R.id.tvFPhone));
        // The seeded contact has no work unit and shows a placeholder word instead; the edit
        // screen clears it on focus.
        assertEquals("无", text(mine, R.id.tvFWName));
        View police = contacts.mListViewP.getChildAt(0);
        assertEquals("王警官", text(police, R.id.tvPName));
        assertEquals("南京街社区", text(police, R.id.tvPWName));
        assertEquals("无", text(contacts.mListViewP.getChildAt(1), R.id.tvPWPhone));
    }

    @Test
    public void anAddedContactIsStoredAndTheListReloads() throws Exception {
        signIn();
        ContactsActivity contacts = Robolectric.setupActivity(ContactsActivity.class);
        waitFor(() -> contacts.mListView.getChildCount() == 1);
        click(contacts.tvAdd);
        // 103 is the request code the list uses for both add and edit; 104 is the result that
        // makes it reload.
        ShadowActivity.IntentForResult started = shadowOf(contacts).getNextStartedActivityForResult();
        assertEquals(103, started.requestCode);
        ContactsAddActivity add = Robolectric.buildActivity(ContactsAddActivity.class, started.intent).setup().get();
        add.etName.setText("王五");
        add.etPhone.setText("13600001234");
        add.etWName.setText("和平区医院");
        click(add.tvSave);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(104, shadowOf(add).getResultCode());
        JsonObject stored = server.find("SeekHelpContacts", "Contact", "王五");
        assertEquals("13600001234", stored.get("Mobile").getAsString());
        assertEquals("和平区医院", stored.get("CompanyName").getAsString());

        // Robolectric runs no real activity switch, so the result is handed back to the list by
        // hand.
        shadowOf(contacts).receiveResult(started.intent, 104, null);
        waitFor(() -> contacts.mListView.getChildCount() == 2);
        assertEquals("王五", text(contacts.mListView.getChildAt(1), R.id.tvFName));
        click(contacts.ivBack);
        // Leaving the list after a change passes the 104 result on to whatever opened it.
        assertEquals(104, shadowOf(contacts).getResultCode());
    }

    @Test
    public void aContactNeedsANameAndAMobile() throws Exception {
        signIn();
        ContactsAddActivity add = Robolectric.setupActivity(ContactsAddActivity.class);
        add.etPhone.setText("13600001234");
        click(add.tvSave);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        add.etName.setText("王五");
        // A mobile typed with dashes fails the check; only a number picked from the phone book
        // gets cleaned.
        add.etPhone.setText("136-0000-1234");
        click(add.tvSave);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        ContactsEditActivity edit = openEdit();
        // Ten digits fail on the edit screen as well.
        edit.etPhone.setText("1391234567");
        click(edit.llSave);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // None of the rejected saves closes a screen or changes the stored contact.
        assertFalse(add.isFinishing() || edit.isFinishing());
        assertEquals(1, server.table("SeekHelpContacts").size());
        assertEquals("13912345678", server.table("SeekHelpContacts").get(0).getAsJsonObject().get("Mobile").getAsString());
    }

    @Test
    public void aNumberPickedFromThePhoneBookIsCleaned() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers the fake phone book under the contacts authority, so the picked data URI is
        // answered by it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        ContactsAddActivity add = Robolectric.setupActivity(ContactsAddActivity.class);
        click(add.tvAddressList);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns a pick result pointing at data row 1; the fake provider answers any query with
        // its single row.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        // The name is cut to its first 20 characters, and the dash and space are stripped from the
        // number.
        assertEquals(LONG_NAME.substring(0, 20), add.etName.getText().toString());
        assertEquals("13812345678", add.etPhone.getText().toString());
    }

    @Test
    public void anEditedContactIsStored() throws Exception {
        ContactsEditActivity edit = openEdit();
        assertEquals("李四", edit.etName.getText().toString());
        assertEquals("无", edit.etWName.getText().toString());
        edit.etWName.requestFocus();
        // Focusing the work-unit field clears the placeholder, so the user types into an empty
        // box.
        assertEquals("", edit.etWName.getText().toString());
        edit.etPhone.setText("13912340000");
        edit.etWName.setText("南京街小学");
        click(edit.llSave);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(104, shadowOf(edit).getResultCode());
        JsonObject stored = server.find("SeekHelpContacts", "Contact", "李四");
        assertEquals("13912340000", stored.get("Mobile").getAsString());
        assertEquals("南京街小学", stored.get("CompanyName").getAsString());
    }

    @Test
    public void aContactIsDeletedOnlyOnceConfirmed() throws Exception {
        ContactsEditActivity edit = openEdit();
        click(edit.llDelete);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否确认删除", shadowOf(dialog).getTitle().toString());
        // Cancelling must leave the contact on the server.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals(1, server.table("SeekHelpContacts").size());

        click(edit.llDelete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(104, shadowOf(edit).getResultCode());
        assertNull(server.find("SeekHelpContacts", "Contact", "李四"));
    }

    /** Signs in, opens the contacts and taps the first contact's edit button, as the user does. */
    private ContactsEditActivity openEdit() throws Exception {
        signIn();
        ContactsActivity contacts = Robolectric.setupActivity(ContactsActivity.class);
        waitFor(() -> contacts.mListView.getChildCount() == 1);
        click(contacts.mListView.getChildAt(0).findViewById(R.id.tvFEdit));
        ShadowActivity.IntentForResult started = shadowOf(contacts).getNextStartedActivityForResult();
        // The edit screen gets the tapped contact as the bean extra and shares request code 103
        // with the add screen.
        assertTrue(started.requestCode == 103 && started.intent.hasExtra("bean"));
        return Robolectric.buildActivity(ContactsEditActivity.class, started.intent).setup().get();
    }

    /** The phone book: one phone row with a long name and a number written with dashes and spaces. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever the caller asks for; the row assumes that the name comes
            // first and the number second.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{LONG_NAME, "138-1234 5678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
