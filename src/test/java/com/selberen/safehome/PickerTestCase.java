package com.selberen.safehome;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens with AddressPickerDialog lists and confirm dialogs.
 */
public abstract class PickerTestCase extends AppTestCase {

    private PopupWindow used;

    private PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the next list the picker shows and taps the line with this text. */
    protected void pick(String text) throws Exception {
        waitFor(() -> latestPopup() != null && latestPopup() != used && latestPopup().isShowing());
        used = latestPopup();
        ListView list = used.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View line = list.getAdapter().getView(i, null, list);
            if (((TextView) line).getText().toString().equals(text)) {
                click(line);
                return;
            }
        }
        fail("no line " + text);
    }

    /** Taps a button of the confirm dialog shown under this tag. */
    protected void confirmDialog(AppCompatActivity activity, String tag, int button) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        click(dialog.getView().findViewById(button));
    }

    /** The signed-in user's volunteer record as the server stand-in holds it (as GetBraveUser gives it). */
    protected JsonObject brave() {
        return server.find("Braves", "UserID", server.table("Accounts").get(0).getAsJsonObject().get("Guid").getAsString());
    }

    protected SJYYGetRoleBean braveBean() {
        return new Gson().fromJson(brave(), SJYYGetRoleBean.class);
    }
}
