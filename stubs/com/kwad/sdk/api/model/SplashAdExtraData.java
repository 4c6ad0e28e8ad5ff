/* Stand-in for the Kuaishou ads SDK's splash options: which gestures (rotate, shake, slide) open the ad. */
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    private boolean disableRotate;
    private boolean disableShake;
    private boolean disableSlide;

    public void setDisableRotateStatus(boolean disable) { disableRotate = disable; }
    public void setDisableShakeStatus(boolean disable) { disableShake = disable; }
    public void setDisableSlideStatus(boolean disable) { disableSlide = disable; }
}
