package com.selberen.safehome;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.activity.sys.LaunchActivity;
import com.selberen.safehome.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the program under Robolectric against the server stand-in from the manifest's
 * launcher, LaunchActivity, with a login remembered from an earlier run, follows the screens it opens (MainActivity
 * and its four tabs), prints the texts each shows and saves a screenshot of it in target/screens. Not part of the
 * test suite.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTestCase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.put(app, "history", "UserName", "13800138000");
        SpUtil.put(app, "history", "PassWord", "e10adc3949ba59abbe56e057f20f883e");
        SpUtil.put(app, "history", "rememberLogin", true);
        // the user has allowed location and drawing over other apps before
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        Intent next = new Intent(app, LaunchActivity.class);
        for (int screen = 1; next != null && next.getComponent() != null && screen <= 5; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            waitFor(() -> false, 3000);
            String name = screen + "-" + activity.getClass().getSimpleName();
            show(name, activity);
            if (activity instanceof MainActivity) {
                int[] tabs = {R.id.rlWork, R.id.rlMessage, R.id.rlMy};
                for (int i = 0; i < tabs.length; i++) {
                    activity.findViewById(tabs[i]).performClick();
                    waitFor(() -> false, 2000);
                    show(name + "-tab" + (i + 2), activity);
                }
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + name);
        printTexts(root);
        save(root, new File("target/screens/" + name + ".png"));
    }

    private static void printTexts(View view) {
        // the views on the screen (not a pager's pages beside the one shown)
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screenshot: " + file + ")");
    }
}
