// Stand-in for the ad SDK's EventReport (not in the tree): one event report of the SDK: the ad, unit, device and interaction fields it sends.
package com.belrenor.event;

import com.belrenor.session.AdSession;

public class EventReport {
    public String adId;
    public String adType;
    public String appId;
    public String aspectFlag;
    public String channel;
    public String clickableFlag;
    public String configValue;
    public String dataExtra;
    public String diskSpace;
    public String durationMs;
    public String eventId;
    public String extra;
    public String extraInfo;
    public String fromAdx;
    public String installStatus;
    public String interactionType;
    public String interactionValue;
    public String interactiveFlag;
    public String motionThresholds;
    public String networkFlag;
    public String offerId;
    public String offerName;
    public String orientationFlag;
    public String outputMode;
    public String packageName;
    public String platform;
    public String productId;
    public String requestTime;
    public String retryCount;
    public String ruleValue;
    public String screenState;
    public String sdkTag;
    public String sdkVersion;
    public String sensorFlag;
    public String sessionKey;
    public String slotId;
    public String sourceTag;
    public String sourceType;
    public String swipeValue;
    public String timestamp;
    public String triggerConfig;
    public String triggerMode;
    public String unitId;
    public String unitOrder;
    public String unitSetting;
    public String placementId;
    public String requestSetting;
    public int adxMode;
    public String mediaType;
    public String cacheTimeout;
    public String maxWaitTime;
    public String loadTimeoutMs;
    public String expiresAtMs;
    public String startTime;
    public String playTime;
    public String claimed;
    public String videoLength;
    public String requiredTaskType;

    public EventReport(String appId, String placementId) {
        this.appId = appId;
        this.placementId = placementId;
    }

    public void applySession(AdSession session) {
        this.unitId = session.unitId;
        this.slotId = session.slotId;
        this.sessionKey = session.sessionKey;
    }

    public void setRequestSetting(AdSession session) {
        this.requestSetting = session == null ? null : session.sessionKey;
    }
}
