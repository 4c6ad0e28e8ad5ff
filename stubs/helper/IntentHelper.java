// Stand-in for the Douyin open SDK's intent helper (under the renamed package `helper`; not served): points an
// intent at one activity of a package.
package helper;

import android.content.ComponentName;
import android.content.Intent;

public final class IntentHelper {
    private IntentHelper() {
    }

    public static void setComponent(String packageName, String className, Intent intent) {
        intent.setComponent(new ComponentName(packageName, className));
    }
}
