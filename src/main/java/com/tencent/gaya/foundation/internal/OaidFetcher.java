/*
 * Obtains an identifier through VendorManager.getVendorInfo, either asynchronously with fetchOaid
 * or blocking with getOaid. getOaid waits on a latch for at most the timeout. The vendor callback
 * records whether the service is supported, and passes on the value, or an empty string when it is
 * unsupported.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tmsqmsp.oaid2.VendorManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class OaidFetcher {

    /**
     * Stays true until a vendor result reports otherwise.
     */
    public boolean supported = true;

    public String getOaid(Context context, int timeoutSecond, Streams.Callback<String> callback) {
        // Only 1 to 5 seconds are accepted; any other value, such as 0 or 10, becomes 2.
        int timeout = (timeoutSecond > 0 && timeoutSecond <= 5) ? timeoutSecond : 2;
        CountDownLatch latch = new CountDownLatch(1);
        // Starts as an empty string, so a timeout or a failure returns "".
        final AtomicReference<String> ref = new AtomicReference<String>("");
        try {
            fetchOaid(context, new Streams.Callback<String>() {
                @Override
                public void callback(String oaid) {
                    ref.set(oaid);
                    latch.countDown();
                    if(callback != null) {
                        callback.callback(oaid);
                    }
                }
            });
        } catch(Exception e) {
            // Releases the latch so a failed start does not wait out the timeout.
            latch.countDown();
        }
        try {
            // After the timeout, the current value is returned. A late result still reaches the
            // caller's callback but is not returned. An interrupt simply ends the wait.
            latch.await(timeout, TimeUnit.SECONDS);
        } catch (InterruptedException e) { /* ignored */ }
        return ref.get();
    }

    public void fetchOaid(Context context, final Streams.Callback<String> callback) {
        try {
            VendorManager manager = new VendorManager();
            synchronized (this) {
                manager.getVendorInfo(context, (supported, vendorId, oaid) -> onVendorResult(callback, supported, vendorId, oaid));
            }
        } catch (Exception uae) {
            uae.printStackTrace();
            if(callback != null) {
                callback.callback("");
            }
        }
    }

    private void onVendorResult(Streams.Callback callback, boolean supported, String vendorId, String oaid) {
        this.supported = supported;
        // When unsupported, an empty string is passed on instead of the vendor's value.
        final String id = supported ? oaid : "";
        if(callback != null) {
            callback.callback(id);
        }
    }

    public boolean isSupported() {
        return supported;
    }
}
