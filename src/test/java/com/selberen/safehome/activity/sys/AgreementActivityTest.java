package com.selberen.safehome.activity.sys;

import android.widget.TextView;

import com.selberen.safehome.AppTestCase;
import com.selberen.safehome.R;
import com.selberen.safehome.config.ServerConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;

public class AgreementActivityTest extends AppTestCase {

    @Test
    public void showsTheAgreementTheServerHolds() throws Exception {
        AgreementActivity activity = Robolectric.setupActivity(AgreementActivity.class);
        TextView text = activity.findViewById(R.id.tvText);
        waitForText(text);
        assertEquals(server.find("Copyrights", "TypeID", "bade8f51-2b75-478e-bc90-6a355cb01463")
                .get("Contents").getAsString(), text.getText().toString());
    }

    @Test
    public void tellsWhenTheServerCannotBeReached() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves it unused, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The app is pointed at that port through the ServerConfig address setting before the
        // activity is built.
        System.setProperty(ServerConfig.ADDRESS_SETTING, "http://127.0.0.1:" + closedPort);
        Robolectric.setupActivity(AgreementActivity.class);
        waitForToast();
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
    }
}
