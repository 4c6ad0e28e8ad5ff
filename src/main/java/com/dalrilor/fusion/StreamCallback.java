/*
 * Receives either an InputStream for a resource id or a StreamLoadError.
 */
package com.dalrilor.fusion;

import java.io.InputStream;

public interface StreamCallback {


    void onStreamReady(int resourceId, InputStream bitmap);

    void onStreamError(StreamLoadError e);
}
