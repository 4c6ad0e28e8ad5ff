/*
 * Reuses SignatureDigestIdSource's signature-based binder query for another service: the
 * constructor swaps the key, and createIntent builds an action intent with an explicit component.
 */
package cn.peldevo.commons.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.peldevo.commons.StringDecoder;

public class ComponentIntentIdSource extends SignatureDigestIdSource {

    public ComponentIntentIdSource(Context context) {
        super(context);
        // Runs after the parent's field initializer, so this value replaces the default key that
        // readIdWithSignature sends.
        key = StringDecoder.decode("");
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""))) ;
        return intent;
    }

}
