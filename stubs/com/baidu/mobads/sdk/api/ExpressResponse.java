/* Stand-in for the Baidu ads SDK's express feed ad (never handed out: every request answers "no ad"). */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Map;

public interface ExpressResponse {
    String getECPMLevel();
    View getExpressAdView();
    void render();
    void bindInteractionActivity(android.app.Activity activity);
    void setInteractionListener(ExpressInteractionListener listener);
    void setAdDislikeListener(ExpressDislikeListener listener);
    void setAdCloseListener(ExpressCloseListener listener);
    void biddingSuccess(Map<String, ?> info, BiddingListener listener);
    void biddingFail(Map<String, ?> info, BiddingListener listener);

    interface ExpressInteractionListener {
        void onAdUnionClick();
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String message, int code);
        void onAdRenderSuccess(View view, float width, float height);
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();
        void onDislikeWindowClose();
        void onDislikeItemClick(String reason);
    }

    interface ExpressCloseListener {
        void onAdClose();
    }
}
