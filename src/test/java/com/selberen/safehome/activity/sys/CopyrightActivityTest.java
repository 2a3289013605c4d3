package com.selberen.safehome.activity.sys;

import android.content.Intent;
import android.widget.TextView;

import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CopyrightActivityTest extends AppTestCase {

    private static final String TERMS = "bade8f51-2b75-478e-bc90-6a355cb01463";
    private static final String DISCLAIMER = "ba1553b9-fa31-4cd3-ac63-7eca72e58e29";

    /**
     * Passes the type as the "type" extra and runs the screen through setup, so it is created,
     * started and resumed before the test looks at it.
     */
    private CopyrightActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CopyrightActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(CopyrightActivity.class, intent).setup().get();
    }

    /**
     * Takes the Contents of the first row with this TypeID. If the row has been removed, find
     * returns nothing and this call fails.
     */
    private String stored(String typeId) {
        return server.find("Copyrights", "TypeID", typeId).get("Contents").getAsString();
    }

    @Test
    public void typeZeroShowsTheTermsAndTypeOneTheDisclaimer() throws Exception {
        // Row i holds the title and the TypeID expected for type i, so type 1 pairs its title with
        // DISCLAIMER.
        String[][] shown = {{"服务协议与隐私权政策", TERMS}, {"免责声明", DISCLAIMER}};
        for (int type = 0; type < 2; type++) {
            CopyrightActivity activity = open(type);
            TextView text = activity.findViewById(R.id.textMessage);
            // Waits until the message has text before comparing it with the stored Contents.
            waitForText(text);
            assertEquals(shown[type][0], ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(stored(shown[type][1]), text.getText().toString());
        }
    }

    @Test
    public void staysBlankWhenTheServerHoldsNoText() throws Exception {
        // Removes the disclaimer row, so the request made for type 1 finds no text.
        server.table("Copyrights").remove(server.find("Copyrights", "TypeID", DISCLAIMER));
        CopyrightActivity activity = open(1);
        // Waits for the latest dialog to close, which shows the request has ended even though no
        // text came back.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) activity.findViewById(R.id.textMessage)).getText().toString());
        // Empty contents leave the screen open rather than closing it.
        assertFalse(activity.isFinishing());
    }
}
