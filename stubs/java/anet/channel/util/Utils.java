// Stand-in for anet's Utils (anet.channel.util, the networking library inside Umeng push, which isn't on the class
// path here): getAppContext() gives the running application's context.
package anet.channel.util;

import android.content.Context;

public class Utils {

    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
