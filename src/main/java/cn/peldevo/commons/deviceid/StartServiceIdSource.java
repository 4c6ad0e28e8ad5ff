/*
 * Starts a service before binding to it. createIntent first sends a start intent carrying this
 * package name and a boolean flag, then returns a bind intent with a class, an action and the
 * package name. bindId passes the binder to queryService with the code 3.
 */
package cn.peldevo.commons.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.peldevo.commons.cache.StringTable;
import cn.peldevo.tools.FlyLog;

public class StartServiceIdSource extends IdProvider {

    public StartServiceIdSource(Context context) {
        super(context);
    }

    private void startServiceIntent() {
        try {
            Intent i = new Intent();
            i.setClassName(StringTable.decode(""), StringTable.decode(""));
            i.setAction(StringTable.decode(""));
            i.putExtra(StringTable.decode(""), packageName);
            i.putExtra(StringTable.decode(""), true);
            // Any failure here is only logged, so createIntent still returns the bind intent.
            context.startService(i);
        } catch (Throwable t) {
            FlyLog.getInstance().d(t);
        }
    }

    @Override
    public Intent createIntent() {
        startServiceIntent();
        Intent intent = new Intent();
        intent.setClassName(StringTable.decode(""), StringTable.decode(""));
        intent.setAction(StringTable.decode(""));
        intent.putExtra(StringTable.decode(""), packageName);
        return intent;
    }

    @Override
    public IdResult bindId(IBinder iBinder) {
        IdResult result = new IdResult();
        result.id = queryService(StringTable.decode(""), iBinder, StringTable.decode(""), 3);
        return result;
    }

}
