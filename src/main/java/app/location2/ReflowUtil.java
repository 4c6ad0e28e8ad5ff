/*
 * Keeps per-day mobile traffic totals for each reflow config, builds preference keys, prunes a
 * directory by age and by size or count limits, and formats location reports as comma-separated
 * rows. The traffic check reads and writes two keys per config in the store from getPrefs, which
 * is the prefs field when set and otherwise the named reflow store. cleanDir runs two passes: the
 * first deletes expired or empty files, and the second deletes the oldest remaining files that are
 * over the limits. cleanDirSafely wraps cleanDir so that no exception reaches its caller.
 */
package app.location2;

import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Reflow info utils, such as exceed mobile traffic, clean files, etc
 */
public class ReflowUtil {

    /**
     * traffic info在SP中的key的生成规则，配置名+后缀<br/>
     */
    public static String buildTrafficKey(ReflowConfig config, String prefix) {
        // The second argument is appended after the config name, so each config gets its own time
        // and cost keys, such as the name followed by "_today_mobile_buffer_cost".
        return config.getName() + prefix;
    }

    /**
     * The key joins the prefix, an account id and the app version with underscores, so a new app
     * version reads from fresh keys.
     */
    public static String buildSpKey(String prefix) {
        LocationReport locReport = Location2.getInstance().getLastReport();
        // The wifi name of the last location report serves as the account id; with no report it
        // starts as an empty string.
        String accountId = locReport == null ? "" : locReport.getBody().getWifiName();
        // If the wifi name is empty, the device id is used in its place, so the key still has an
        // account part.
        if (TextUtil.isEmpty(accountId)) {
            accountId = DeviceInfo.getDeviceId();
        }
        return prefix + "_" + accountId + "_" + DeviceInfo.getAppVersion();
    }

    /**
     *
     * @param path 文件夹
     * @param expiredMS 文件过期的时间
     * @param maxSize 文件夹最大的大小
     * @param maxFiles 文件夹最大的数量
     * @param skipRegexFileNames 跳过的文件名正则表达式
     */
    public static void cleanDirSafely(String path, long expiredMS, long maxSize, int maxFiles, List<String> skipRegexFileNames) {
        // Any Throwable is caught and only logged, including a PatternSyntaxException from a bad
        // skip pattern or a SecurityException from file access.
        try {
            cleanDir(path, expiredMS, maxSize, maxFiles, skipRegexFileNames);
        } catch (Throwable throwable) {
            if (Logger.isEnabled()) {
                Logger.logError("ReflowUtil", "cleanDirStrategy() error.", throwable);
            }
        }
    }

    /**
     * When non-null, this store replaces the named reflow store for every traffic read and write
     * made through getPrefs.
     */
    public static volatile SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        // While prefs is null, the named store is looked up again on each call and the result is
        // not kept here.
        return prefs == null ? SharedPrefsUtil.getPrefsByName(SharedPrefsUtil.SP_LOCATION2_REFLOW) : prefs;
    }

    /**
     * Returns whether today's mobile traffic exceeds the limit; otherwise adds the cost to today's record.
     */
    public static boolean isMobileTrafficExceeded(ReflowConfig config, long cost) {
        // Usage is recorded only when this network type is mobile; on any other network the method
        // returns false and writes nothing.
        NetworkMonitor.NetworkType netStatus = NetworkMonitor.getNetworkType();
        long curTimeMs = System.currentTimeMillis();
        long elapsedMS = getDayElapsedMillis(curTimeMs);
        // The start of the current day, taken from getDayElapsedMillis; it is stored beside the
        // cost so that a later call can tell whether the cost belongs to today.
        long timeToday = curTimeMs - elapsedMS;
        String spKeyTime = buildTrafficKey(config, "_today_mobile_buffer_time");
        String spKeyCost = buildTrafficKey(config, "_today_mobile_buffer_cost");
        long spTime = (Long) SharedPrefsUtil.getPrefValue(getPrefs(), spKeyTime, 0L);
        long spCost = (Long) SharedPrefsUtil.getPrefValue(getPrefs(), spKeyCost, 0L);
        long costToday = 0;
        // A stored cost counts only if it was saved under today's start time; on the first call of
        // a new day the total starts again from zero.
        if (spTime == timeToday) {
            costToday = spCost;
        }
        final long flow = costToday;
        boolean decade = false;
        if (NetworkMonitor.NetworkType.NETWORK_MOBILE == netStatus) {
            // The limit is compared before this call's cost is added, so the day's total can pass
            // the limit by one cost. With a limit of 100, a stored 90 and a cost of 30, the call
            // returns false and stores 120; the next mobile call returns true.
            if (flow > config.getMobileTrafficLimit()) {
                decade = true;
            } else {
                // Once the limit is exceeded, nothing is written, so the stored total stops
                // growing for the rest of the day.
                SharedPrefsUtil.putPrefValue(getPrefs(), spKeyTime, timeToday);
                SharedPrefsUtil.putPrefValue(getPrefs(), spKeyCost, flow + cost);
            }
        }
        if (Logger.isEnabled()) {
            Logger.log("ReflowUtil", "judgeExceedMobileTrafficToday:" + decade
                    + ", " + config.getName()
                    + ", netStatus=" + netStatus
                    + ", curTimeMs=" + curTimeMs
                    + ", timeToday=" + timeToday
                    + ", costToday=" + costToday
                    + ", spTime=" + spTime
                    + ", spCost=" + spCost);
        }
        return decade;
    }

    public static long getDayElapsedMillis(long curTimeMs) {
        // Eight hours are added before taking the remainder of a day, so the day boundary falls at
        // 16:00 UTC. At 01:00 UTC the result is 9 hours, and the caller's start of day becomes
        // 16:00 UTC of the day before.
        return (curTimeMs + 8 * 60 * 60 * 1000) % (24 * 60 * 60 * 1000);
    }

    public static void cleanDir(String path, long expiredMS, long maxSize, int maxFiles, List<String> skipRegexFileNames) {
        File dirFile = new File(path);
        // A missing path, or a path that is a plain file, is ignored without error.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }
        if (skipRegexFileNames == null) {
            skipRegexFileNames = Collections.emptyList();
        }
        if (Logger.isEnabled()) {
            Logger.log("ReflowUtil", "cleanDirStrategy: " + path + ", " + expiredMS + "ms, " + maxSize
                    + ", " + maxFiles + ", " + skipRegexFileNames
            );
        }
        // File.listFiles returns null when the path cannot be listed; the size is logged before
        // the early return below.
        File[] listFiles = dirFile.listFiles();
        if (Logger.isEnabled()) {
            Logger.log("ReflowUtil", "cleanDirStrategy: listFiles() length=" + ((listFiles == null) ? "null" : listFiles.length));
        }
        if (TextUtil.isEmptyArray(listFiles)) {
            return;
        }
        // 符合正则表达式，忽略删除
        List<Pattern> regexPatternList = new ArrayList<>();
        for (String name : skipRegexFileNames) {
            // Patterns are compiled once per call, so an invalid pattern throws here before any
            // file is deleted.
            regexPatternList.add(Pattern.compile(name));
        }
        long curTimestampMs = System.currentTimeMillis();
        ArrayList<File> remainFileList = new ArrayList<>();
        long cleanCount = 0;
        long cleanSize = 0;
        long remainSize = 0;
        for (File file : listFiles) {
            // Subdirectories are never deleted or counted; only plain files at the top level are
            // handled.
            if (file == null || !file.exists() || file.isDirectory()) {
                // 过滤非文件路径
                continue;
            }
            String fileName = file.getName();
            long fileLen = file.length();
            long lastModifiedTime = file.lastModified();
            // Math.abs makes a timestamp more than expiredMS in the future count as expired too. A
            // file whose lastModified is 0 (unknown) is also treated as expired.
            boolean expired = Math.abs(curTimestampMs - lastModifiedTime) > expiredMS;
            // Expired and empty files are deleted before the skip patterns are checked, so the
            // patterns protect a file only from the size and count pass.
            if (expired || 0 == fileLen) {
                // The count and size grow even when the delete fails; they are used only in the
                // log.
                cleanSize += fileLen;
                ++cleanCount;
                // 符合删除策略，执行删除操作
                boolean deleteFlag = FileUtil2.deleteFile(file);
                if (Logger.isEnabled()) {
                    Logger.log("ReflowUtil", "cleanDirStrategy: delete file: expired=" + expired
                            + ", fileLen=" + fileLen
                            + ", curT=" + curTimestampMs
                            + ", lastModified=" + lastModifiedTime
                            + ", deleteFlag=" + deleteFlag + ", fileNam=" + fileName
                    );
                }
                continue;
            }
            boolean skipRegexp = false;
            for (Pattern pattern : regexPatternList) {
                // matches() must match the whole file name, not just part of it.
                if (pattern.matcher(fileName).matches()) {
                    skipRegexp = true;
                    if (Logger.isEnabled()) {
                        Logger.log("ReflowUtil", "cleanDirStrategy: ignore fileName by regex:" + fileName
                                + ", " + pattern.pattern());
                    }
                    break;
                }
            }
            if (skipRegexp) {
                continue;
            }
            remainSize += fileLen;
            remainFileList.add(file);
        }
        if (Logger.isEnabled()) {
            Logger.log("ReflowUtil", "cleanDirStrategy: step1 : remainFileCount=" + remainFileList.size()
                    + ", remainFileLen=" + remainSize
                    + ", delFileCount=" + cleanCount
                    + ", delFileLen=" + cleanSize
            );
        }
        long cleanCount2 = 0;
        long cleanSize2 = 0;
        // 如果目录剩下的文件列表超出目录容量还需要继续清理
        if (remainSize > maxSize || remainFileList.size() > maxFiles) {
            // 按修改时间保留较新的文件，清理最旧的文件
            Collections.sort(remainFileList, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // Newer files come first, so a leading run of the list is the set of files to
                    // keep.
                    long diff = f1.lastModified() - f2.lastModified();
                    if (diff > 0) {
                        // 较新的在前面
                        return -1;
                    } else if (diff < 0) {
                        return 1;
                    }
                    return 0;
                }
            });
            int tmpIdx = 0;
            long tmpSize = 0;
            // The size check runs before a file is added, so the file that crosses maxSize is
            // still kept. With maxSize 100, maxFiles 10 and newest-first sizes 40, 50, 30 and 20,
            // three files (120 bytes) are kept and the 20-byte file is deleted.
            for (; tmpIdx < remainFileList.size(); ++tmpIdx) {
                if (tmpSize >= maxSize || tmpIdx >= maxFiles) {
                    break;
                }
                tmpSize += remainFileList.get(tmpIdx).length();
            }
            if (Logger.isEnabled()) {
                Logger.log("ReflowUtil", "cleanDirStrategy: tmpIdx=" + tmpIdx + ", size=" + remainFileList.size());
            }
            tmpIdx = Math.min(Math.max(tmpIdx, 0), remainFileList.size());
            // 注意是subList实现，不是单纯的移动，则应该克隆新的list，尽量避免对remainList影响
            ArrayList<File> deleteFiles = new ArrayList<>(remainFileList.subList(tmpIdx, remainFileList.size()));
            remainFileList.removeAll(deleteFiles);
            cleanCount2 = deleteFiles.size();
            // The freed size is the difference between the old remaining total and the kept total;
            // with the numbers above, 140 - 120 = 20.
            cleanSize2 = remainSize - tmpSize;
            remainSize = tmpSize;
            int i = 0;
            StringBuilder sb = new StringBuilder("cleanDirStrategy: delete files exceed dirSize "
                    + deleteFiles.size() + "-[" + tmpIdx + "," + remainFileList.size() + ") :");
            for (File deleteFile : deleteFiles) {
                boolean deleteFlag = FileUtil2.deleteFile(deleteFile);
                if (Logger.isEnabled()) {
                    sb.append((i++ == 0 ? "" : ";"))
                            .append(deleteFile.getName()).append(",").append(deleteFile.lastModified()).append(",").append(deleteFlag);
                }
            }
            if (Logger.isEnabled()) {
                Logger.log("ReflowUtil", sb.toString());
            }
        }
        if (Logger.isEnabled()) {
            Logger.log("ReflowUtil", "cleanDirStrategy: step2 : remainFileCount=" + remainFileList.size()
                    + ", remainFileLen=" + remainSize
                    + ", delFileCount=" + cleanCount2
                    + ", delFileLen=" + cleanSize2
            );
        }
    }

    /**
     * Builds an 11-column row: two empty columns, then wifi name, device id and uid, two more
     * empty columns, then wifi MAC, cell MAC, phone number and IMEI. An empty uid or IMEI writes
     * an empty column. Values are joined without quoting, so the column count holds only if no
     * value contains a comma.
     */
    public static String formatReportRow(LocationReport.ReportHeader header, LocationReport.ReportBody body) {
        String wifiName = body.getWifiName();
        String wifiMac = body.getWifiMac();
        String cellMac = body.getCellMac();
        String phonenum = header.getPhoneNum();
        String imei = header.getImei();
        String uid = body.getUid();
        return ",," + wifiName + ',' + DeviceInfo.getDeviceId() + ',' + (TextUtil.isEmpty(uid) ? "" : uid) + ",,," + wifiMac + ',' + cellMac + ',' + phonenum + ',' + (TextUtil.isEmpty(imei) ? "" : imei);
    }

    /**
     * Joins the header and body fields of the report, followed by the given value, into one CSV row.
     */
    public static String formatReportCsv(LocationReport report, String reportPhonenum) {
        // Builds a 19-column row: 4 header fields, 14 body fields, then reportPhonenum last. A
        // null field is written as the text "null" by string concatenation, and values are not
        // quoted.
        LocationReport.ReportHeader header = report.getHeader();
        LocationReport.ReportBody body = report.getBody();
        String strLocType = header.getLocationType();
        String strIsWM = header.getWmFlag();
        String strPhonenum = header.getReportPhoneNum();
        String strImei = header.getReportImei();
        String wifiMac = body.getWifiMac();
        String cellMac = body.getCellMac();
        String wifiName = body.getWifiName();
        String strLon = body.getLongitude();
        String strLat = body.getLatitude();
        String strLacCid = body.getLacCid();
        String strLocAccur = body.getAccuracy();
        String strLocAltitude = body.getAltitude();
        String strLocAltitudeAccuracy = body.getAltitudeAccuracy();
        String strStFrom = body.getStFrom();
        String strAppid = body.getAppId();
        String strMagicPackage = body.getMagicPacket();
        String strIp = body.getIp();
        String strHostAppId = body.getHostAppId();
        return strLocType + "," + strIsWM + "," + strPhonenum + "," + strImei
                + "," + wifiMac + "," + cellMac + "," + wifiName
                + "," + strLon + "," + strLat + "," + strLacCid + "," + strLocAccur
                + "," + strLocAltitude + "," + strLocAltitudeAccuracy + "," + strStFrom
                + "," + strAppid + "," + strMagicPackage + "," + strIp + "," + strHostAppId
                + "," + reportPhonenum;
    }

}
