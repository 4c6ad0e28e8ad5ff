/* Stand-in for the vivo ads SDK's video events. */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoCached();
    void onVideoPlay();
    void onVideoStart();
    void onVideoPause();
    void onVideoCompletion();
    void onVideoError(VivoAdError error);
}
