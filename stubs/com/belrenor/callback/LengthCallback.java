// Stand-in for the ad SDK's LengthCallback (not in the tree): hands back a download task once its content length is known.
package com.belrenor.callback;

import com.belrenor.download.ResultCallback;

public interface LengthCallback extends ResultCallback {
}
