// Stand-in for the ad SDK's MessageUtil (not in the tree): logs the message it is given.
package com.belrenor.message;

import android.util.Log;

public class MessageUtil {
    public static void show(String message) {
        Log.i("MessageUtil", String.valueOf(message));
    }
}
