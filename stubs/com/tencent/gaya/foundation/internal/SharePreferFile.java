// Stand-in for the Tencent map SDK's gaya SharePreferFile (not served): a named store of preferences, kept in the
// app's shared preferences of that name.
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;

public class SharePreferFile implements FileSharePrefer {
    public final SharedPreferences preferences;

    public SharePreferFile(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
