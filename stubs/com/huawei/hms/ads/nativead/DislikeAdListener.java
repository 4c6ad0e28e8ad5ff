/* Stand-in for the HMS ads SDK's dislike event of a native ad (not served). */
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
