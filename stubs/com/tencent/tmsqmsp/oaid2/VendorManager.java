// Stand-in for the OAID SDK's VendorManager (com.tencent.tmsqmsp, not served): no phone maker's advertising-id service
// is here, so it answers at once that the id is not supported.
package com.tencent.tmsqmsp.oaid2;

import android.content.Context;

public class VendorManager {
    public interface Callback {
        void onResult(boolean supported, String vendorId, String oaid);
    }

    public void getVendorInfo(Context context, Callback callback) {
        callback.onResult(false, "", "");
    }
}
