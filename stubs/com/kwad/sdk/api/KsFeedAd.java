/* Stand-in for the Kuaishou ads SDK's feed ad (never handed out: every request answers "no ad"). */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    View getFeedView(Context context);
    void setAdInteractionListener(AdInteractionListener listener);
    void render(AdRenderListener listener);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);
        void onAdRenderSuccess(View view);
    }
}
