/* Stand-in for the Kuaishou ads SDK's splash options: which gestures (rotate, shake, slide) open the ad. */
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public boolean disableRotateStatus;
    public boolean disableShakeStatus;
    public boolean disableSlideStatus;

    public void setDisableRotateStatus(boolean disable) { disableRotateStatus = disable; }
    public void setDisableShakeStatus(boolean disable) { disableShakeStatus = disable; }
    public void setDisableSlideStatus(boolean disable) { disableSlideStatus = disable; }
}
