// Stand-in for the ANR library's SysInfoCollector (not in the tree): writes the device and app facts into AnrState's report header.
package velvafen;

import android.content.Context;
import android.os.Build;

public final class SysInfoCollector implements Runnable {
    private final Context context;

    public SysInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AnrState.a = "brand=" + Build.BRAND + "\nmodel=" + Build.MODEL + "\nsdk=" + Build.VERSION.SDK_INT
                + "\npackage=" + (context == null ? "" : context.getPackageName());
    }
}
