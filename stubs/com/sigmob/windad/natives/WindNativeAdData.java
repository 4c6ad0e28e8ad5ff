/* Stand-in for the Sigmob ads SDK's native ad (not served): what an ad shows and the views it binds; no request fills one here. */
package com.sigmob.windad.natives;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

public interface WindNativeAdData {
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getCTAText();
    Bitmap getAdLogo();
    /** 1: video, 2: one large image, 3: three images. */
    int getAdPatternType();
    String getEcpm();

    void bindViewForInteraction(View adView, List<View> clickViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener);
    void bindImageViews(List<ImageView> imageViews, int defaultImageRes);
    void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener);
    void startVideo();
    void pauseVideo();
    void stopVideo();
    void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);
    void destroy();

    interface NativeADMediaListener {
        void onVideoLoad();
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
        void onVideoCompleted();
        void onVideoError(WindAdError error);
    }

    interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }
}
