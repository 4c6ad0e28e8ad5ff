/*
 * Binds to a service named by a decoded package and class, and passes the binder, a decoded key
 * and the code 1 to queryService. getTimeout returns 3000 instead of the inherited value.
 */
package cn.peldevo.commons.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.peldevo.commons.cache.StringTable;

public class ServiceBinderIdSource extends IdProvider {

    public ServiceBinderIdSource(Context context) {
        super(context);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(StringTable.decode(""), StringTable.decode(""));
        return intent;
    }

    @Override
    public IdResult bindId(IBinder iBinder) {
        String key = StringTable.decode("");
        IdResult result = new IdResult();
        result.id = queryService(StringTable.decode(""), iBinder, key, 1);
        return result;
    }

    @Override
    public long getTimeout() {
        return 3000;
    }

}
