// Stand-in for the Douyin open SDK's CommonAbilityImpl (not served): there is no Douyin app here to open an ability in.
package com.bytedance.sdk.open.aweme.commonability;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.open.aweme.commonbase.RequestContext;

public class CommonAbilityImpl {
    public CommonAbilityImpl(Context context, String clientKey) {
    }

    public boolean open(Activity activity, CommonAbility.Request request, RequestContext context) {
        return false;
    }
}
