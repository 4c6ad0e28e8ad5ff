/*
 * Holds the configuration for one ad unit as a flat set of public mutable fields. Field
 * initializers set the defaults when the object is built, and callers then change values either by
 * writing a field directly or through a final setter. Every setter copies its one argument into a
 * field without any check, so the class enforces no ranges or relationships between fields.
 * getHintMode is the only method that computes its result rather than storing or returning a field
 * as is. Because the class is Serializable, every object its fields reference when it is
 * serialized must also be serializable, or Java serialization throws NotSerializableException.
 */
package com.belrenor.admodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so only subclasses are instantiated. The setters are final, so subclasses can add
 * state but cannot change how these fields are written. No serialVersionUID is declared, so Java
 * computes one from the class shape, and adding or removing a field can break reading data
 * serialized earlier.
 */
public abstract class AdSettings implements Serializable {
    /**
     * Fields from here to interstitialIndex have no initializer, so a new object holds Java
     * defaults: 0 for numbers, null for String, List and object fields, and false for booleans.
     */
    public int orderIndex;
    public int yAlign;
    public int xAlign;
    public int maxRetry;
    public int retryInterval;
    public int imageMode;
    public int jumpMode;
    public int usageMode;
    public long maxDuration;
    public String mediaKey;
    /**
     * Boxed Boolean, so it starts as null rather than false, and unboxing it in a condition while
     * it is still null throws NullPointerException.
     */
    public Boolean contentEnabled;
    public int cacheSize;
    public int enableCache;
    public int yOffset;
    public int zOrderMode;
    public int dataMode;
    public int keepCount;
    /**
     * Raw List with no element type, so readers must cast each element, and a wrong cast fails
     * only when that element is read.
     */
    public List extraList;
    public int netMode;
    public int bidMode;
    public int sampleRate;
    /**
     * Despite the field name, its type is AdFailureInfo. It starts null and is set only directly
     * or through setTrackingConfig.
     */
    public AdFailureInfo trackingConfig;
    public int uiStyle;
    public int viewMode;
    public float widthRatio;
    public float heightRatio;
    public float scaleFactor;
    public int appType;
    public int priorityLevel;
    public int hitCount;
    public int offlineMode;
    public int quotaPerDay;
    public int zoneId;
    public String groupId;
    public int pollInterval;
    public int historyLimit;
    public int keepAliveSeconds;
    public long lastUpdateTime;
    public long exposureTime;
    public int limitCount;
    public int callMode;
    public int mode;
    public String extraConfig;
    public int uiVerifyMode;
    public int unitIndex;
    public int footerMode;
    public long queueTimeout;
    public int timeoutLimit;
    public int retryLimit;
    public long requestTime;
    public int slotCount;
    public String slotId;
    public List spotList;
    public int displayIndex;
    public String title;
    public int playMode;
    public int useLevel;
    public int entryId;
    public String videoKey;
    public String viewId;
    public String endTag;
    public String waterfallId;
    public String windowTag;
    public long openTimeout;
    public String xmlPath;
    public int endMode;
    public String yValue;
    public int interstitialIndex;
    /**
     * Fields from here to nativeMode are given explicit starting values. Some, such as depthLevel
     * and selectedIndex at -1, start away from 0, so code that treats 0 as unset would misread
     * them.
     */
    public int depthLevel = -1;
    public int iconMode = 2;
    public int jumpIndex = 0;
    public int bannerType = 2;
    public int gapSeconds = 0;
    public int coverMode = 1;
    public int viewType = 2;
    public int closeMode = 1;
    public int selectedIndex = -1;
    public int threshold = 100;
    public int depthValue = 0;
    public int adaptMode = 2;
    public int gearMode = 2;
    public int focusMode = 1;
    public int bannerMode = 1;
    public int networkTimeout = 0;
    public boolean enterAnimation = true;
    public boolean debugEnabled = false;
    public int cornerMode = 1;
    public boolean autoClose = false;
    public boolean autoSkip = false;
    public boolean preloadEnabled = false;
    /**
     * These four timeouts share the same 5000 default but are separate fields, so changing one
     * leaves the others at 5000.
     */
    public long idleTimeout = 5000L;
    public long holdTimeout = 5000L;
    public long gateTimeout = 5000L;
    public long jobTimeout = 5000L;
    public int nextMode = 2;
    public int zLevelValue = 1;
    public int uiMode = 3;
    public int highMode = 1;
    public int hideMode = 2;
    public int layoutStyle = 1;
    public int clickMode = 1;
    public int iconStyle = 2;
    /**
     * This long is separate from the boolean isFastMode further down, and neither field updates
     * the other.
     */
    public long fastMode = 0L;
    public long fetchDelay = 2000L;
    public long graceWindow = 5000L;
    public int closeStyle = 2;
    public int joinMode = 1;
    public boolean keepOpen = false;
    public int layerLevel = 1;
    public int showCount = 1;
    public long openTime = 0L;
    public long playTime = 0L;
    /**
     * Text fields in this block start as the empty string instead of null, so reading their length
     * is safe until a setter stores null.
     */
    public String qualityTag = "";
    public String rewardText = "";
    public String sourceUrl = "";
    public String typeName = "";
    public int unitKind = 1;
    public int viewportMode = 0;
    public int widthMode = 1;
    public int xStyle = 1;
    public String footerText = "";
    public String headerText = "";
    public String altText = "";
    public String bodyText = "";
    public String captionText = "";
    public long dwellTime = 0L;
    public long eventCount = 1L;
    public int fillMode = 1;
    public int skipMode = 1;
    public long cacheTimeout = 5000L;
    public long maxWaitTime = 10000L;
    /**
     * A long, and unrelated to the int loadTimeout declared later, so writing one never changes
     * the other.
     */
    public long loadTimeoutMs = 5000L;
    public int mediaMode = 1;
    public int nightMode = 1;
    public int orientation = 1;
    public int pollMode = 1;
    public double ratio = 1.0;
    public long refreshDelay = 50L;
    public int tapMode = 2;
    public int xMode = 2;
    public int yMode = 2;
    public int zMode = 2;
    public int autoRefresh = 2;
    public int blockLevel = 0;
    public int resumeMode = 1;
    public int dialogMode = 2;
    public long expireDuration = 5000L;
    public long fillTimeout = 3000L;
    public int gridMode = 1;
    public int hintMode = 1;
    /**
     * Separate from imageMode declared above. setImageModeSetting writes only this field, and
     * imageMode has no setter.
     */
    public int imageModeSetting = 2;
    public int jsMode = 2;
    public int kindMode = 2;
    public int loadEnabled = 2;
    public int nativeMode = 2;
    /**
     * From here to the end of the fields there are no initializers again, so these fields start at
     * 0, null or false.
     */
    public long impressions;
    public String webUrl;
    public int preloadCount;
    public int preloadState;
    public int downloadMode;
    public int pageSize;
    public int logicMode;
    public String templateUrl;
    public long loadTimestamp;
    public int preloadMode;
    public long expiresAt;
    public long totalTime;
    public boolean defaultNoteEnabled;
    public boolean targetNoteEnabled;
    public boolean improvedEndcardNoteEnabled;
    public long noteDelay;
    public long noteDuration;
    public long improvedEndcardNoteDelay;
    public long improvedEndcardNoteDuration;
    public int sensorEnabled;
    public int defaultSensorEnabled;
    public int triggerMode;
    public int triggerThreshold;
    /**
     * Fully qualified but the same raw java.util.List as the imported type, and it starts null.
     */
    public java.util.List triggerValues;
    public int triggerValue;
    public float motionX;
    public float motionY;
    public float motionZ;
    public int swipeValue;
    public int interactionValue;
    public int loadTimeout;
    public boolean bannerEnabled;
    public int maxItems;
    public InteractionTemplate interactionTemplate;
    public boolean isFastMode;
    public int fingerGuide;
    public int quickClick;
    public String quickClickText;
    public int incentiveTaskMode;
    public int bubbleMode;
    public int hideBubble;
    public int interactMode;
    public float twistX;
    public float twistY;
    public float twistZ;

    /**
     * Like every setter in this class, it assigns its argument with no range check, so any int is
     * stored exactly as given.
     */
    public final void setUnitKind(int unitKind) {
        this.unitKind = unitKind;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public final void setWidthMode(int widthMode) {
        this.widthMode = widthMode;
    }

    public final void setUiMode(int uiMode) {
        this.uiMode = uiMode;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public final void setUiStyle(int uiStyle) {
        this.uiStyle = uiStyle;
    }

    public final void setJsMode(int jsMode) {
        this.jsMode = jsMode;
    }

    public final void setKindMode(int kindMode) {
        this.kindMode = kindMode;
    }

    public final void setHintMode(int hintMode) {
        this.hintMode = hintMode;
    }

    public final void setNativeMode(int nativeMode) {
        this.nativeMode = nativeMode;
    }

    /**
     * Stores the reference it is given without copying it, so later changes to that object are
     * visible through this field. Passing null clears the field.
     */
    public final void setTrackingConfig(AdFailureInfo trackingConfig) {
        this.trackingConfig = trackingConfig;
    }

    public final void setIconMode(int iconMode) {
        this.iconMode = iconMode;
    }

    public final void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public final void setNightMode(int nightMode) {
        this.nightMode = nightMode;
    }

    public final void setCornerMode(int cornerMode) {
        this.cornerMode = cornerMode;
    }

    /**
     * Passing null replaces the empty-string default with null, which removes the null safety of
     * the text defaults.
     */
    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final void setNextMode(int nextMode) {
        this.nextMode = nextMode;
    }

    public final void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setLayerLevel(int layerLevel) {
        this.layerLevel = layerLevel;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public final void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public final void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public final void setAltText(String altText) {
        this.altText = altText;
    }

    public final void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public final void setWaterfallId(String waterfallId) {
        this.waterfallId = waterfallId;
    }

    public final void setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
    }

    public final void setYValue(String yValue) {
        this.yValue = yValue;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public final void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public final void setJumpIndex(int jumpIndex) {
        this.jumpIndex = jumpIndex;
    }

    /**
     * The method name ends in Value but it writes the dialogMode field.
     */
    public final void setDialogModeValue(int dialogModeValue) {
        this.dialogMode = dialogModeValue;
    }

    public final void setJoinMode(int joinMode) {
        this.joinMode = joinMode;
    }

    public final void setXStyle(int xStyle) {
        this.xStyle = xStyle;
    }

    public final void setViewportMode(int viewportMode) {
        this.viewportMode = viewportMode;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public final void setWindowTag(String windowTag) {
        this.windowTag = windowTag;
    }

    public final void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public final void setLoadTimeoutMs(long loadTimeoutMs) {
        this.loadTimeoutMs = loadTimeoutMs;
    }

    public final void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public final void setMaxWaitTime(long maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public final void setQualityTag(String qualityTag) {
        this.qualityTag = qualityTag;
    }

    public final void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public final void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public final void setBlockLevel(int blockLevel) {
        this.blockLevel = blockLevel;
    }

    public final void setUseLevel(int useLevel) {
        this.useLevel = useLevel;
    }

    public final void setYMode(int yMode) {
        this.yMode = yMode;
    }

    public final void setAutoRefresh(int autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public final void setXMode(int xMode) {
        this.xMode = xMode;
    }

    public final void setZMode(int zMode) {
        this.zMode = zMode;
    }

    public final void setImageModeSetting(int imageModeSetting) {
        this.imageModeSetting = imageModeSetting;
    }

    public final void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public final void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    public final void setMediaKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }

    /**
     * Writes expireDuration, whose default is 5000. The parameter name differs from the field
     * name.
     */
    public final void setExpireDurationValue(long expireDurationValue) {
        this.expireDuration = expireDurationValue;
    }

    /**
     * Writes fillTimeout, whose default is 3000.
     */
    public final void setFillTimeoutValue(long fillTimeoutValue) {
        this.fillTimeout = fillTimeoutValue;
    }

    public final void setLoadEnabled(int loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public final void setCacheTimeout(long cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
    }

    public final void setGridMode(int gridMode) {
        this.gridMode = gridMode;
    }

    public final void setDwellTime(long dwellTime) {
        this.dwellTime = dwellTime;
    }

    public final void setHistoryLimit(int historyLimit) {
        this.historyLimit = historyLimit;
    }

    public final void setTapMode(int tapMode) {
        this.tapMode = tapMode;
    }

    public final void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public final void setEventCount(long eventCount) {
        this.eventCount = eventCount;
    }

    public final void setPollMode(int pollMode) {
        this.pollMode = pollMode;
    }

    public final void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    public final void setMediaMode(int mediaMode) {
        this.mediaMode = mediaMode;
    }

    /**
     * The only double field; it defaults to 1.0 and is stored without a check, so 0 or a negative
     * value is kept as is.
     */
    public final void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Accepts an ArrayList but stores it in a List field. The reference is assigned, not copied,
     * so later changes the caller makes to the list show up here.
     */
    public final void setSpotList(ArrayList spotList) {
        this.spotList = spotList;
    }

    /**
     * Collapses the stored value to 1 or 2: it returns 2 only when hintMode is exactly 2, and 1
     * for anything else. With the default of 1 it returns 1; after setHintMode(2) it returns 2;
     * after setHintMode(7) or setHintMode(0) it returns 1. The field itself still holds 7 or 0, so
     * code that reads hintMode directly sees a different value than this getter.
     */
    public final int getHintMode() {
        return this.hintMode != 2 ? 1 : 2;
    }
}
