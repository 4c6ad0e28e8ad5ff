// Stand-in for the Tencent location SDK's BundleChannel (not served; the code names it app.location2.BundleChannel):
// sends a payload to the location server and answers what came back in a bundle.
package app.location2;

import android.os.Bundle;

public interface BundleChannel {
    Bundle send(String payload, byte[] rid, ResultListener listener);
}
