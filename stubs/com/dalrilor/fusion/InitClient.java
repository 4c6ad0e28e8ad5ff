// Stand-in for the BeiZi SDK's InitClient (ad SDK, not served): initialises the SDK with its server; with no ad server here there is nothing to fetch, so it is ready at once.
package com.dalrilor.fusion;

import android.content.Context;

public final class InitClient {
    private static final InitClient INSTANCE = new InitClient();

    public static InitClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, InitRequest request, InitListener listener) {
        listener.onStart();
        listener.onSuccess();
    }
}
