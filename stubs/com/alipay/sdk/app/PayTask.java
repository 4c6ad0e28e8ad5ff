// Stand-in for the Alipay SDK's PayTask (not served): there is no Alipay app or payment service here, so every
// payment ends unpaid, answered as the SDK answers a failed order payment (resultStatus 4000). No key, setting or
// order string makes it pay.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.i("PayTask", "Alipay is not available here; order left unpaid for " + activity.getPackageName());
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用，订单未支付");
        result.put("result", "");
        return result;
    }
}
