/*
 * Supplies an id from a bound service: createIntent names the service by a decoded package and
 * class, and bindId passes the returned binder, two decoded strings and the code 1 to the
 * inherited queryService.
 */
package cn.peldevo.commons.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.peldevo.commons.StringDecoder;

public class ClassIntentIdSource extends IdProvider {

    public ClassIntentIdSource(Context context) {
        super(context);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
        return intent;
    }

    @Override
    public IdResult bindId(IBinder iBinder) {
        IdResult result = new IdResult();
        result.id = queryService(StringDecoder.decode(""), iBinder, StringDecoder.decode(""), 1);
        return result;
    }

}
