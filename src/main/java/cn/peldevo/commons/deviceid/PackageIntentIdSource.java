/*
 * Binds to a service found by a decoded action within a decoded package, then hands the binder,
 * two decoded strings and the code 3 to the inherited queryService; its strings come from
 * ServiceKeys.
 */
package cn.peldevo.commons.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.peldevo.commons.ServiceKeys;

public class PackageIntentIdSource extends IdProvider {

    public PackageIntentIdSource(Context context) {
        super(context);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(ServiceKeys.decode(""));
        intent.setPackage(ServiceKeys.decode(""));
        return intent;
    }

    @Override
    public IdResult bindId(IBinder iBinder) {
        IdResult result = new IdResult();
        result.id = queryService(ServiceKeys.decode(""), iBinder, ServiceKeys.decode(""), 3);
        return result;
    }
}
