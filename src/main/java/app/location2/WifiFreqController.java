/*
 * Decides when to ask a vendor location-settings client for extra Wi-Fi scans, and stretches or
 * resets the normal scan interval based on how much consecutive scan results overlap. Callers feed
 * in scan results, scan records and locations through the setters, then ask shouldImproveScanFreq
 * and call startWifiScan. Every gate depends on support state, which an asynchronous client query
 * settles. Area rules come from ConfigManager and are cached. A daily usage count is persisted in
 * shared preferences so the extra scans stay capped across restarts.
 */
package app.location2;

import android.content.Context;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import app.location.LocationSettingsClient;
import tasks.FailureCallback;
import tasks.SuccessCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 动态调整WiFi扫描频率
 */
public class WifiFreqController {
    private static final String TAG = "TxWifiFreq";

    /**
     * Filled lazily from Build.MANUFACTURER by getManufacturer; an empty value triggers a reload.
     */
    public static volatile String manufacturer = "";
    public static volatile WifiFreqController instance;
    public long lastScanResultTime = 0;
    public List<ScanResult> scanResults = null;
    public List<ScanResult> previousScanResults = null;
    public WlanInfo currentWlanInfo = null;
    public int scanSwitch = 1;
    /**
     * Holds at most 10 records in arrival order, oldest first; addScanRecord drops the head when
     * full.
     */
    public final LinkedList<ScanRecord> recentScans = new LinkedList<>();
    public LocationInfo lastLocation = null;
    public long baseScanInterval = 8000L;
    public long currentScanInterval = 0;
    public long lastImproveTime = 0;
    public long improveScanCount = 0;
    public long lastOppoScanTime = 0;

    /**
     * 高频WiFi扫描允许使用的区域
     */
    public static class AreaEntry {
        public double latitude;
        public double longitude;
        public double radius;
        public String cityCode;

        public AreaEntry(double lat, double lon, double radius) {
            this.latitude = lat;
            this.longitude = lon;
            this.radius = radius;
            this.cityCode = "";
        }

        public AreaEntry(String cityCode) {
            this.cityCode = cityCode;
        }
    }

    public final List<AreaEntry> allowAreas = new ArrayList<AreaEntry>();
    public boolean allAreaAllowed = false;
    public long lastAreaCheckTime = 0L;
    public boolean inAllowAreaCached = false;
    public long lastAreaUpdateTime = 0;

    public final BatteryManager batteryManager;
    public final PowerManager powerManager;

    // OPPO WiFi提升采集频率
    public int lastFreqState = -10;
    /**
     * -1 until a scan request answers, the client's integer on success, 100 on failure;
     * getOppoResult reports -2 once it is older than 40000 ms.
     */
    public volatile int oppoScanResult = -1;
    public volatile long oppoScanTime = 0;
    /**
     * Tri-state: -1 unknown (query pending or not yet asked), 1 supported, 0 unsupported. Only the
     * support query, startWifiScan and reset write it.
     */
    public volatile int oppoSupport = -1;
    public int lastErrorCode = 0;
    public LocationSettingsClient oppoSettingsClient;

    /**
     * The settings client is built only for the three matching manufacturers; if construction
     * throws it stays null, and isSupportImproveWifiScan then settles on 0.
     */
    public WifiFreqController() {
        Context context = AppContext.getContext();
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (isOppoDevice()) {
            try {
                oppoSettingsClient = new LocationSettingsClient(context);
            } catch (Throwable t) {
                oppoSettingsClient = null;
                if (Logger2.isDebugEnabled()) {
                    Logger2.debug(TAG, "OppoSettingsClient create error", t);
                }
            }
        }
    }

    /**
     * Double-checked locking on the volatile field, so concurrent first callers still share one
     * instance.
     */
    public static WifiFreqController getInstance() {
        if (instance == null) {
            synchronized (WifiFreqController.class) {
                if (instance == null) {
                    instance = new WifiFreqController();
                }
            }
        }
        return instance;
    }

    public static boolean isOppoDevice() {
        return isManufacturer("OPPO") || isManufacturer("OnePlus") || isManufacturer("realme");
    }

    public static boolean isManufacturer(String name) {
        return name.equalsIgnoreCase(getManufacturer());
    }

    public int getOppoResult() {
        int ret = oppoScanResult;
        // Absolute difference, so a clock set backwards also ages the result out; for example a
        // result from 41000 ms ago returns -2.
        if (Math.abs(System.currentTimeMillis() - oppoScanTime) > 40000) {
            ret = -2;
        }
        return ret;
    }

    public final void loadImproveCountFromPref() {
        try {
            long lastUtc = (Long) SharedPrefsUtil.getPrefValue(SharedPrefsUtil.getLocationPrefs(), "sp_key_wifi_scan_hf_utc", 0L);
            long count = (Long) SharedPrefsUtil.getPrefValue(SharedPrefsUtil.getLocationPrefs(), "sp_key_wifi_scan_hf_count", 0l);
            // Compares whole UTC day indexes (milliseconds divided by 86400000, floored); a count
            // saved on an earlier day is treated as zero, which gives a daily reset.
            if (Math.floor(lastUtc / 86400000.0) != Math.floor(System.currentTimeMillis() / 86400000.0)) {
                count = 0;
            }
            improveScanCount = count;
        } catch (Throwable e) {
            if (Logger2.isDebugEnabled()) {
                Logger2.error(TAG, "getImproveFreqCountFromPref failed:" + e);
            }
        }
    }

    /**
     * Improve WiFi scanResults period.
     *
     * @return Wifi scanResults period
     */
    public long getScanInterval() {
        // A zero or negative interval falls back to the 8000 ms base, so the first call returns
        // 8000.
        if (currentScanInterval <= 0) {
            currentScanInterval = baseScanInterval;
        }
        return currentScanInterval;
    }

    /**
     * Returns true only when no blocking reason exists and either the previous decision was
     * already 1 or 30000 ms have passed since a reason last blocked. State 0 means blocked, 1
     * improving, -1 waiting out the cooldown.
     */
    public boolean shouldImproveScanFreq() {
        if (!isSupportImproveWifiScan()) {
            return false;
        }
        int sfReason = getScanFreqReason();
        int sfChange;
        if (sfReason > 0) {//不满足提频条件，停止提频
            sfChange = 0;
            //停止
            lastImproveTime = System.currentTimeMillis();
        } else if (lastFreqState == 1 || System.currentTimeMillis() - lastImproveTime >= 30000) {
            sfChange = 1;
            // Each true decision uses one scan from the daily quota and persists it right away;
            // startWifiScan gives it back if the scan is throttled.
            improveScanCount++;
            saveImproveCountToPref(); //记录提频使用次数
        } else {
            sfChange = -1;
        }
        if (lastFreqState != sfChange && Logger2.isVerboseEnabled()) {
            Logger2.verbose("HFW", "sfChange:" + sfChange + "," + sfReason + "," + lastImproveTime + "," + isAllowAreaCached() + "," + allowAreas.size() + "," + improveScanCount);
        }

        if (Logger2.isDebugEnabled()) {
            Logger2.debug(TAG, "isImproveScanFreq:" + sfChange + "," + sfReason + "," + lastImproveTime + "," + isAllowAreaCached() + "," + allowAreas.size() + "," + improveScanCount);
        }

        lastFreqState = sfChange;
        return sfChange == 1;
    }

    /**
     * Passes if the cached area check passes or the last location reports source type 6, 7 or 10;
     * with no location the type is -100, so only the area check counts.
     */
    public final boolean isInAllowHfArea() {
        boolean cache = isAllowAreaCached();
        int locSource = lastLocation == null ? -100 : lastLocation.getSourceType();
        boolean inHighFreqLocArea = cache || locSource == 6 || locSource == 7 || locSource == 10;
        if (Logger2.isDebugEnabled()) {
            Logger2.info(TAG, "isInAllowHfArea:" + inHighFreqLocArea + "," + cache + "," + locSource + "," + cache);
        }

        return inHighFreqLocArea;
    }

    /**
     * Low power means any of: power-save mode, screen not interactive, battery capacity below 15
     * percent, or thermal status 4 or higher (only read on Android Q and later). Temperature is
     * only logged. Any exception leaves the result false.
     */
    public final boolean isLowPowerMode() {
        boolean powerFlag = false;
        try {
            double temp = DeviceMonitor.getTemperature();

            int sysVersion = Build.VERSION.SDK_INT;
            // Property id 4 is BatteryManager.BATTERY_PROPERTY_CAPACITY; without a manager the
            // level is assumed to be 100.
            int batteryCapacity = batteryManager != null ? batteryManager.getIntProperty(4) : 100;
            boolean interactive = true;
            boolean powerSave = false;
            int thermal = 0;
            if (powerManager != null) {
                interactive = powerManager.isInteractive();
                powerSave = powerManager.isPowerSaveMode();
                if (sysVersion >= Build.VERSION_CODES.Q) {
                    thermal = powerManager.getCurrentThermalStatus();
                }
            }
            if (powerSave || !interactive || batteryCapacity < 15 || thermal >= 4) {
                powerFlag = true;
            }
            if (powerFlag && Logger2.isVerboseEnabled()) {
                Logger2.verbose("HFW", "isLowPowerMode:" + powerFlag + "," + powerSave + "," + interactive + "," + batteryCapacity + "," + temp + "," + thermal);
            }
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, "isLowPowerMode:" + powerFlag + "," + powerSave + "," + interactive + "," + batteryCapacity + "," + temp + "," + thermal);
            }
        } catch (Throwable t) {
            if (Logger2.isDebugEnabled()) {
                Logger2.error(TAG, "isLowPower failed");
            }
        }
        return powerFlag;
    }

    /**
     * Returns 0 when improving is allowed, otherwise the first blocking reason in this order: 1
     * fewer than 10 access points, 2 fast movement, 3 outside allowed areas, 4 daily quota
     * exceeded, 5 low power. Reloading the count first makes the quota check see a count that has
     * rolled over at midnight.
     */
    public final int getScanFreqReason() {
        //清理旧的使用次数
        loadImproveCountFromPref();
        // A null result list (nothing received yet) does not block; an empty list does.
        if (scanResults != null && scanResults.size() < 10) {//wifi信号
            return 1;
        }
        for (ScanRecord record : recentScans) {
            // 近期扫描时处于高速移动状态
            if (System.currentTimeMillis() - record.time <= 5000) {
                Location location = record.location;
                // A record younger than 5000 ms whose speed is above 10 (Location.getSpeed, metres
                // per second) blocks improvement.
                if (location != null && location.getSpeed() > 10) {
                    return 2;
                }
            }
        }
        if (!isInAllowHfArea()) {
            return 3;
        } else if (improveScanCount > ConfigManager.getInstance().getInt("wifi_inc_freq_max_freq_count")) {
            return 4;
        } else {
            if (isLowPowerMode()) {
                return 5;
            }
        }
        return 0;
    }

    /**
     * The first call with a client fires an asynchronous query and returns false; the cached
     * answer applies only after a callback sets 1 or 0. Until then every caller gated on this
     * method skips its work.
     */
    public boolean isSupportImproveWifiScan() {
        if (oppoSupport == 1) {
            return true;
        } else if (oppoSupport == 0) {
            return false;
        } else if (oppoSettingsClient == null) {
            oppoSupport = 0;
            return false;
        }
        if (Logger2.isDebugEnabled()) {
            Logger2.debug(TAG, "isSupportImproveWifiScan start.");
        }
        oppoSettingsClient.isLocationEnabled()
                .addSuccessCallback(new SuccessCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isEnabled) {
                        oppoSupport = isEnabled ? 1 : 0;
                        if (Logger2.isVerboseEnabled()) {
                            Logger2.verbose("HFW", "isSupportS:" + isEnabled + "," + oppoSupport);
                        }
                    }
                }).addFailureCallback(new FailureCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        oppoSupport = 0;
                        if (Logger2.isVerboseEnabled()) {
                            Logger2.verbose("HFW", "isSupportF:0," + 1);
                        }
                        if (Logger2.isDebugEnabled()) {
                            Logger2.debug(TAG, "isSupportImproveWifiScan failed", e);
                        }
                    }
                });
        return false;
    }

    /**
     * Caches the area result for 30000 ms; expiry also gives updateAllowArea its chance to reload
     * the configured areas.
     */
    public boolean isAllowAreaCached() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastAreaCheckTime) < 30000) {
            return inAllowAreaCached;
        }
        lastAreaCheckTime = now;
        updateAllowArea();
        inAllowAreaCached = checkInAllowArea();
        return inAllowAreaCached;
    }

    /**
     * Position comes from whichever is newer, the last location or the last scan record's extras
     * ("lat"/"lng"). A matching city code succeeds before any distance check.
     */
    public final boolean checkInAllowArea() {
        if (scanSwitch != 1) {
            return false;
        }
        if (allAreaAllowed) {
            return true;
        }
        // 获取最新定位信息
        if (lastLocation == null && recentScans.isEmpty()) {
            return false;
        }

        ScanRecord lastScan = recentScans.isEmpty() ? null : recentScans.getLast();
        long lastLocTime = lastLocation == null ? 0 : lastLocation.getTime();
        long lastScanTime = lastScan == null ? 0 : lastScan.time;
        double latitude = 0, longitude = 0;
        if (lastLocTime != 0 && lastLocTime > lastScanTime) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        } else if (lastScanTime != 0 && lastScanTime > lastLocTime && lastScan.location != null && lastScan.location.getExtras() != null) {
            latitude = lastScan.location.getExtras().getDouble("lat");
            longitude = lastScan.location.getExtras().getDouble("lng");
        }

        String cityCode = lastLocation != null ? lastLocation.getCityCode() : "";
        // Codes of six or more characters also match an area written as their prefix plus "000",
        // for example "440305" also matches "440000"; shorter codes get no prefix.
        String cprefx = cityCode.length() >= 6 ? cityCode.substring(0, cityCode.length() - 3) + "000" : "";
        if (NumberUtils.isInvalid(latitude) && cityCode.isEmpty()) {
            return false;
        }

        // 遍历所有允许区域，判断是否在区域内
        for (AreaEntry area : allowAreas) {
            if (!area.cityCode.isEmpty()) {
                if (area.cityCode.equals(cityCode) || area.cityCode.equals(cprefx)) {
                    return true;
                }
            }
            // A bounding box of 0.5 degrees in each axis skips the distance computation for far
            // areas; radius must use the same unit as GeoUtils.distance.
            if (NumberUtils.isInvalid(area.latitude) || NumberUtils.isInvalid(area.longitude)
                || Math.abs(latitude - area.latitude) > .5 || Math.abs(longitude - area.longitude) > .5) {
                continue;
            }
            double distance = GeoUtils.distance(latitude, longitude, area.latitude, area.longitude);
            if (distance <= area.radius) {
                return true;
            }
        }

        return false;
    }

    /**
     * 保存使用的历史次数
     */
    public final void saveImproveCountToPref() {
        try {
            SharedPrefsUtil.putPrefValue(SharedPrefsUtil.getLocationPrefs(), "sp_key_wifi_scan_hf_utc", System.currentTimeMillis());
            SharedPrefsUtil.putPrefValue(SharedPrefsUtil.getLocationPrefs(), "sp_key_wifi_scan_hf_count", improveScanCount);
        } catch (Throwable e) {
            if (Logger2.isDebugEnabled()) {
                Logger2.error(TAG, "recordImproveFreqCountToPref failed:" + e);
            }
        }
    }

    /**
     * 重置扫描状态
     */
    public void reset() {
        lastErrorCode = 0;
        lastScanResultTime = 0L;
        previousScanResults = null;
        scanResults = null;
        currentWlanInfo = null;
        oppoScanResult = -1;
        oppoScanTime = 0;
        oppoSupport = -1;
        lastOppoScanTime = 0;
    }

    /**
     * 启动WiFi扫描
     */
    public boolean startWifiScan() {
        // Calls closer than the base interval minus 2000 ms (6000 ms with the 8000 base) to the
        // previous request are refused, and the quota use from shouldImproveScanFreq is refunded.
        // The first call passes because the previous time starts at 0.
        try {
            long now = System.currentTimeMillis();
            if (now - lastOppoScanTime < baseScanInterval - 2000) {
                improveScanCount--;
                saveImproveCountToPref();
                return false;
            }

            if (oppoSettingsClient != null) {
                if (Logger2.isDebugEnabled()) {
                    Logger2.debug(TAG, "startWifiScan oppo start.");
                }
                // Sends the request and returns true without waiting; the callbacks record the
                // outcome and its time for getOppoResult.
                oppoSettingsClient.startWifiScan(DeviceInfo.getDeviceId()).addSuccessCallback(new SuccessCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer msg) {
                        oppoScanResult = msg;
                        oppoScanTime = System.currentTimeMillis();
                        if (Logger2.isDebugEnabled()) {
                            Logger2.debug(TAG, "startWifiScan oppo suc:" + msg + "," + oppoScanTime);
                        }
                    }
                }).addFailureCallback(new FailureCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        oppoScanResult = 100;
                        oppoScanTime = System.currentTimeMillis();
                        if (Logger2.isDebugEnabled()) {
                            Logger2.debug(TAG, "startWifiScan oppo fail:" + oppoScanTime);
                        }
                    }
                });

                // Marks the feature unsupported when requests keep going out but results stop
                // arriving: with an 8000 ms interval, no results for over 18000 ms while the
                // previous request was under 13000 ms ago.
                if (lastScanResultTime != 0 && (now - lastScanResultTime) > getScanInterval() + 10000
                    && lastOppoScanTime != 0 && (now - lastOppoScanTime) < getScanInterval() + 5000) {
                    oppoSupport = 0;
                    if (Logger2.isVerboseEnabled()) {
                        Logger2.verbose("HFW", "isSupportF:0," + 2);
                    }
                }
                // Updated only after a request is sent; a missing client returns false and leaves
                // the throttle time unchanged.
                lastOppoScanTime = now;
                return true;
            }
        } catch (Throwable t) {
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, "Start Improve WifiScan error.", t);
            }
        }
        return false;
    }

    /**
     * Zero is ignored and a repeat of the last code is not forwarded again, so each distinct error
     * reaches the client once in a row.
     */
    public void recordError(int lastCode) {
        if (lastCode == 0 || lastCode == lastErrorCode) {
            return;
        }
        lastErrorCode = lastCode;
        if (Logger2.isVerboseEnabled()) {
            Logger2.verbose("HFW", "recordError," + lastCode + "," + (oppoSettingsClient != null));
        }
        if (oppoSettingsClient != null) {
            oppoSettingsClient.recordError(DeviceInfo.getDeviceId(), lastCode);
        }
    }

    public void setScanSwitch(int enable) {
        this.scanSwitch = enable;
    }

    /**
     * Ignored until support is confirmed. The list is copied, so later changes to the caller's
     * list don't affect comparisons.
     */
    public void setWifiInfo(List<ScanResult> result) {
        if (isSupportImproveWifiScan()) {
            long now = System.currentTimeMillis();
            this.lastScanResultTime = now;
            this.scanResults = result != null ? new ArrayList<>(result) : new ArrayList<>();


            // 与上次扫描结果比较，计算重合比例
            int currentSize = scanResults.size();
            int previousSize = previousScanResults == null ? 0 : previousScanResults.size();
            int matchCount = ScanResultComparator.countSame(scanResults, previousScanResults);
            int totalCount = currentSize + previousSize - matchCount;
            // Overlap ratio is matches divided by the union size; 5 or fewer matches count as 0.
            // Example: 10 current, 10 previous, 9 shared gives 9/11 ≈ 0.82, above 0.8, so the scan
            // counts as unchanged; 8 shared gives 8/12 ≈ 0.67.
            double wiFiHfDensityRatio = matchCount <= 5 ? 0 : (float) matchCount / totalCount;
            boolean dynamicGatheredAp = wiFiHfDensityRatio > 0.8f;
            boolean sameWlanInfo = false;

            ScanRecord lastScan = recentScans.isEmpty() ? null : recentScans.getLast();
            WlanInfo currentWlanInfo = WlanInfoProvider.getWlanInfo();
            // The connected-access-point comparison is skipped when the last scan record is no
            // more than 5000 ms old.
            if (lastScan != null && Math.abs(now - lastScan.time) <= 5000) {
                // nothing
            } else {
                // If the provider returns the same snapshot as last time and it is over 3000 ms
                // old, a fresh read is requested with getWlanInfo(true).
                if (this.currentWlanInfo != null && currentWlanInfo != null && currentWlanInfo.getTime() == this.currentWlanInfo.getTime()
                    && Math.abs(now - currentWlanInfo.getTime()) > 3000) {
                    currentWlanInfo = WlanInfoProvider.getWlanInfo(true);
                }
                if (this.currentWlanInfo != null && currentWlanInfo != null
                    && currentWlanInfo.getBssid().length() == 17 && currentWlanInfo.getTime() != this.currentWlanInfo.getTime()) {
                    if (Logger2.isDebugEnabled()) {
                        Logger2.info(TAG, "getWlanInfo: " + this.currentWlanInfo.getTime() + "," + this.currentWlanInfo.getBssid() + ","
                            + this.currentWlanInfo.getRssi() + "," + currentWlanInfo.getTime() + "," + currentWlanInfo.getBssid() + "," + currentWlanInfo.getRssi());
                    }
                    // Same connection means an identical 17-character BSSID whose second character
                    // is not in the listed set, and a signal change under 20.
                    sameWlanInfo = !"2367abefABEF".contains(currentWlanInfo.getBssid().substring(1, 2))
                        && currentWlanInfo.getBssid().equals(this.currentWlanInfo.getBssid()) && Math.abs(currentWlanInfo.getRssi() - this.currentWlanInfo.getRssi()) < 20;
                }
            }
            this.currentWlanInfo = currentWlanInfo;
            if (dynamicGatheredAp || sameWlanInfo) {
                // 扫描结果变化不大时，延长扫描间隔
                currentScanInterval = Math.min(currentScanInterval + 5000, 30000);
            } else {
                currentScanInterval = baseScanInterval;
                // The baseline moves only on a changed scan, so unchanged scans are all compared
                // against the last changed one.
                previousScanResults = scanResults;
            }
            if (Logger2.isDebugEnabled()) {
                Logger2.info(TAG, "setWifiInfo: "
                    + currentScanInterval + "," + dynamicGatheredAp + "," + sameWlanInfo
                    + "," + currentSize + "," + previousSize + "," + NumberUtils.formatDouble(wiFiHfDensityRatio, 4) + "," + matchCount + "," + totalCount);
            }
        }
    }

    public static String getManufacturer() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
        }
        return manufacturer;
    }

    /**
     * Records are kept only once support is confirmed; the window size of 10 bounds the speed
     * check in getScanFreqReason.
     */
    public void addScanRecord(ScanRecord record) {
        if (!isSupportImproveWifiScan()) {
            return;
        }
        if (recentScans.size() >= 10) {
            recentScans.removeFirst();
        }
        recentScans.addLast(record);
    }

    public void setLocation(LocationInfo newLocation) {
        this.lastLocation = newLocation;
    }

    /**
     * Reloads at most once per 300000 ms, and the time is set before parsing, so a failing value
     * is not retried sooner. A null or empty value keeps the current areas.
     */
    public final void updateAllowArea() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastAreaUpdateTime) < 300000) {
            return;
        }
        lastAreaUpdateTime = now;
        try {
            String areaStr = ConfigManager.getInstance().getString("wifi_inc_freq_allow_area");
            if (Logger2.isDebugEnabled()) {
                Logger2.info(TAG, "getAllowAreaFromCC:" + (areaStr == null ? "null" : areaStr.isEmpty() ? "empty" : areaStr));
            }
            if (!TextUtil.isEmpty(areaStr)) {
                // Accepted forms: "no_area" (nothing allowed), "all_area", "city:" followed by
                // codes separated by semicolons, or entries "lat,lon,radius" separated by
                // semicolons. Entries with fewer than three fields are skipped.
                allAreaAllowed = false;
                allowAreas.clear();
                if ("no_area".equalsIgnoreCase(areaStr)) {
                    // nothing
                } else if ("all_area".equalsIgnoreCase(areaStr)) {
                    allAreaAllowed = true;
                } else if (areaStr.startsWith("city:")) {
                    String[] areaArray = areaStr.replace("city:", "").split(";");
                    for (String area : areaArray) {
                        if (!TextUtil.isEmpty(area)) {
                            allowAreas.add(new AreaEntry(area));
                        }
                    }
                } else {
                    String[] areaArray = areaStr.split(";");
                    for (String area : areaArray) {
                        if (TextUtil.isEmpty(area)) {
                            continue;
                        }
                        String[] areaInfo = area.split(",");
                        if (areaInfo.length < 3) {
                            continue;
                        }
                        // A number that does not parse throws into the catch below; areas added
                        // before it remain, the rest are lost.
                        double latitude = Double.parseDouble(areaInfo[0]);
                        double longitude = Double.parseDouble(areaInfo[1]);
                        double radius = Double.parseDouble(areaInfo[2]);
                        allowAreas.add(new AreaEntry(latitude, longitude, radius));
                    }
                }
            }
        } catch (Throwable t) {
            if (Logger2.isDebugEnabled()) {
                Logger2.error(TAG, "get cc area failed:" + t);
            }
        }
    }
}
