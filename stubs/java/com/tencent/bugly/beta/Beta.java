// Stand-in for Bugly's upgrade check (com.tencent.bugly.beta.Beta in com.tencent.bugly:crashreport_upgrade): the
// upgrade service is outside and the served SDK's classes fail the JVM's bytecode verifier; this plain stand-in asks
// no server, so it never offers a new version, and keeps the checks asked for so a test can see them.
package com.tencent.bugly.beta;

import java.util.ArrayList;
import java.util.List;

public class Beta {

    /** Stand-in: each check asked for, as {isManual, isSilence}, oldest first. */
    public static final List<boolean[]> checks = new ArrayList<>();

    /** A check the user asked for. */
    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        checks.add(new boolean[]{isManual, isSilence});
    }
}
