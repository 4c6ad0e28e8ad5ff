/*
 * Measures the traffic of one HTTP exchange and reports it. onRequest records the upload size in
 * kilobytes (URL, body and header bytes), the start time, the HTTP method and the business type
 * taken from the flow rules. onResponse records the download size, the status and error codes and
 * the end time, then calls report. report sends two events through SDKReport, but only when a
 * context is present. The instance fields hold the state of one exchange, so onRequest must run
 * before onResponse. Debuggable requests are also logged and added to the static statsCollector,
 * which all instances share; its dump prints merged per-host totals and any repeated URLs.
 */
package com.tencent.gaya.foundation.internal;

import android.net.Uri;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.monitor.NaiveEventData;
import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseProcessor;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.MD5Tool;
import com.tencent.gaya.framework.tools.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NetFlowProcessor implements RequestProcessor, ResponseProcessor {

    public static final String TAG = "NetFlowProcessor";

    /**
     * Keys are either exact host+path strings or regular expressions; values are business types.
     * matchRule reads them.
     */
    public final Map<String, String> netFlowRuleMap;
    /**
     * Set to true by matchRule when a rule hits, and returned by it.
     */
    public boolean ruleMatched = false;
    /**
     * The business type of the matched rule; onRequest sets it to an empty string when no rule
     * matches.
     */
    public String bizType;
    public long startTime, endTime;
    /**
     * Sizes in kilobytes (bytes / 1000), rounded to three decimals. An empty response body becomes
     * -1 byte, so downSize is -0.001.
     */
    public double upSize, downSize;
    public String url;
    public SDKContext context;
    public boolean logEnabled = false;
    public final String eventCode = "cm_nf";
    /**
     * -100 remains when onResponse takes neither branch, and report then sends "-100".
     */
    public int httpCode = -100, errorCode = -100;
    /**
     * Stays empty for any method other than POST, GET or PUT.
     */
    public String method = "";

    public static NetFlowProcessor create(NetFlow flow) {
        return new NetFlowProcessor(flow);
    }

    /**
     * With no context, logEnabled stays false, logs go to android.util.Log, and report returns at
     * once.
     */
    public NetFlowProcessor(NetFlow flow) {
        this.netFlowRuleMap = flow.getNetFlowRuleMap();
    }

    @Override
    public void onRequest(NetRequest request) {
        url = request.getUrl();
        // Bytes use the platform default charset. Example: a 40-byte URL, 960 bytes of post data
        // and no headers give 1000 bytes, so upSize is 1.0.
        upSize = url.getBytes().length;
        if (request.getPostData() != null) {
            upSize += request.getPostData().length;
        }
        // Assumes getHeaders() returns a non-null map; each header adds its key length plus its
        // value length.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            upSize += entry.getKey().getBytes().length + entry.getValue().getBytes().length;
        }
        upSize /= 1000.0;
        // The size comes from whole bytes, so three decimals keep byte precision while trimming
        // floating-point noise. Example: 1234 bytes gives 1.234.
        upSize = Math.round(upSize * 1000) / 1000.0;
        // Taken after the size calculation; report sends rt as endTime - startTime in
        // milliseconds.
        startTime = System.currentTimeMillis();
        if (request.isDebuggable()) {
            String key = buildKey(request);
            if (context != null) {
                context.getComponent(SDKLog.class)
                        .d(LogTags.NET, "[up] url = " + key + " size = " + TextUtils.humanSize(upSize * 1000), LogTags.NET_FLOW);
            } else {
                Log.i(LogTags.NET.name(), "[up] url = " + key + " size = " + TextUtils.humanSize(upSize * 1000));
            }
            // Multiplied back by 1000, so the shared statistics are kept in bytes.
            statsCollector.recordUpload(key, upSize * 1000);
        }
        // On a hit, matchRule has already set bizType. A miss clears it so a value from an earlier
        // request is not reported again.
        if (!matchRule(request.getUrl())) {
            bizType = "";
        }
        if (request.getMethod() == NetRequest.NetMethod.POST) {
            method = "POST";
        } else if (request.getMethod() == NetRequest.NetMethod.GET) {
            method = "GET";
        } else if (request.getMethod() == NetRequest.NetMethod.PUT) {
            method = "PUT";
        }
    }

    @Override
    public void onResponse(NetResponse response) {
        // An available response counts its body length; a body of length 0 is stored as -1.
        if (response.available()) {
            downSize = response.getDataBody().length() > 0 ? response.getDataBody().length() : -1;
            httpCode = response.getStatusCode();
            errorCode = response.getErrorCode();
            downSize /= 1000.0;
            downSize = Math.round(downSize * 1000) / 1000.0;
        } else if (response.getErrorCode() == 0) {
            downSize = response.getDataBody().errorData() != null ? response.getDataBody().errorData().length : -1;
            httpCode = response.getStatusCode();
            errorCode = response.getErrorCode();
            downSize /= 1000.0;
            downSize = Math.round(downSize * 1000) / 1000.0;
        }
        endTime = System.currentTimeMillis();
        if (response.getRequest().isDebuggable()) {
            String key = buildKey(response.getRequest());
            if (context != null) {
                context.getComponent(SDKLog.class)
                        .d(LogTags.NET, "[dw] url = " + key + " code = " + httpCode + " size = " + TextUtils.humanSize(downSize * 1000), LogTags.NET_FLOW);
            } else {
                Log.i(LogTags.NET.name(), "[dw] url = " + key + " code = " + httpCode + " size = " + TextUtils.humanSize(downSize * 1000));
            }
            statsCollector.recordDownload(key, downSize * 1000);
            // logEnabled is set from flow.isEnableLogPrint() by the two-argument constructor; each
            // debuggable response then prints the full dump.
            if (logEnabled) {
                statsCollector.dump(context);
            }
        }
        // Runs for every response, whether or not the request is debuggable.
        report();
    }

    public NetFlowProcessor(NetFlow flow, SDKContext context) {
        this.netFlowRuleMap = flow.getNetFlowRuleMap();
        this.logEnabled = flow.isEnableLogPrint();
        this.context = context;
    }

    public static NetFlowProcessor create(NetFlow flow, SDKContext context) {
        return new NetFlowProcessor(flow, context);
    }

    public final String buildKey(NetRequest request) {
        String key = "";
        if (request.getMethod() == NetRequest.NetMethod.POST) {
            key = new StringBuilder("#").append(MD5Tool.md5(request.getPostData())).toString();
        }
        return new StringBuilder("[").append(request.getMethod()).append("]").append(request.getUrl()).append(key).toString();
    }

    /**
     * Accumulator shared by every processor through statsCollector. Its methods are synchronized
     * on the instance, so concurrent requests can record at the same time.
     */
    public static class TrafficStats {
        /**
         * Byte totals and call counts for one key; firstSeen orders the entries in dump.
         */
        public static class UrlStat {
            public double upBytes;
            public double downBytes;
            public int upTimes;
            public int downTimes;
            public final long firstSeen;

            public UrlStat() {
                this.firstSeen = System.currentTimeMillis();
            }

            public UrlStat(long firstSeen) {
                this.firstSeen = firstSeen;
            }
        }

        public Map<String, UrlStat> statsByUrl = new HashMap<>();
        /**
         * The merged stats from the previous dump, used to print how much each host+path has
         * changed since then.
         */
        public Map<String, UrlStat> lastSnapshot = new HashMap<>();
        /**
         * SimpleDateFormat keeps internal state; here it is used only inside the synchronized
         * dump.
         */
        public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        /**
         * Totals from the previous dump. A value of 0 means no change suffix is printed.
         */
        public double lastTotalUp = 0, lastTotalDown = 0;

        /**
         * Creates the entry the first time a key is seen, so firstSeen is the time of that first
         * record.
         */
        public synchronized void recordDownload(String url, double bytes) {
            UrlStat stat = statsByUrl.get(url);
            if (stat == null) {
                stat = new UrlStat();
                statsByUrl.put(url, stat);
            }
            stat.downBytes += bytes;
            stat.downTimes += 1;
        }

        public synchronized void recordUpload(String url, double bytes) {
            UrlStat stat = statsByUrl.get(url);
            if (stat == null) {
                stat = new UrlStat();
                statsByUrl.put(url, stat);
            }
            stat.upBytes += bytes;
            stat.upTimes += 1;
        }

        public synchronized void dump(SDKContext context) {
            Logger log = null;
            if(context != null) {
                log = context.getComponent(SDKLog.class);
            }

            StringBuilder builder = new StringBuilder();
            builder.append("\n");
            HashMap<String, UrlStat> scheme_mergedUrlMap = new HashMap<>();
            HashMap<String, KVMap.KeyValues> urlRepeatMap = new HashMap<>();
            for (Map.Entry<String, UrlStat> entry : statsByUrl.entrySet()) {
                String url = entry.getKey();
                UrlStat stat = entry.getValue();
                Uri uri = Uri.parse(url);
                String mergedUrl = uri.getAuthority() + uri.getEncodedPath();
                UrlStat mergedStat = scheme_mergedUrlMap.get(mergedUrl);
                if (mergedStat == null) {
                    // The merged entry takes firstSeen from whichever source entry the hash map
                    // yields first.
                    mergedStat = new UrlStat(stat.firstSeen);
                    scheme_mergedUrlMap.put(mergedUrl, mergedStat);
                }
                // Only byte totals are merged; call counts stay per full key and feed the repeat
                // list below.
                mergedStat.upBytes += stat.upBytes;
                mergedStat.downBytes += stat.downBytes;
                // 跟踪重复上传

                if (stat.upTimes > 1 || stat.downTimes > 1) {
                    KVMap.KeyValues keyValues = urlRepeatMap.get(url);
                    if (keyValues == null) {
                        keyValues = new KVMap.KeyValues();
                        urlRepeatMap.put(url, keyValues);
                    }
                    keyValues.addValue("upTimes", int.class, stat.upTimes);
                    keyValues.addValue("dwTimes", int.class, stat.downTimes);
                }
            }

            List<Map.Entry<String, UrlStat>> sortedEntries = new ArrayList<>(scheme_mergedUrlMap.entrySet());
            // Ascending by firstSeen, so hosts print in the order they were first recorded.
            Collections.sort(sortedEntries, TrafficStats::compareByTimestamp);

            int i = 0;
            double totalUp = 0, totalDown = 0;
            for (Map.Entry<String, UrlStat> entry : sortedEntries) {
                // Produces lines such as "(0->time) uri:a.com/x up:1.2KB+200.0 dw:…". The change
                // is printed in raw bytes.
                builder.append("(").append(i++).append("->").append(dateFormat.format(new Date(entry.getValue().firstSeen))).append(")").append(" uri:").append(entry.getKey())
                        .append(" up:").append(TextUtils.humanSize(entry.getValue().upBytes));
                double upChange = 0;
                double downChange = 0;
                // remove and the later put replace the previous snapshot entry with this dump's
                // merged stat.
                UrlStat last = lastSnapshot.remove(entry.getKey());
                if (last != null) {
                    upChange = entry.getValue().upBytes - last.upBytes;
                    downChange = entry.getValue().downBytes - last.downBytes;
                }
                if (upChange > 0) {
                    builder.append("+").append(upChange);
                } else if (upChange < 0) {
                    builder.append(upChange);
                }
                builder.append(" dw:").append(TextUtils.humanSize(entry.getValue().downBytes));
                if (downChange > 0) {
                    builder.append("+").append(downChange);
                } else if (downChange < 0) {
                    builder.append(downChange);
                }
                builder.append("\n");
                totalUp += entry.getValue().upBytes;
                totalDown += entry.getValue().downBytes;
                lastSnapshot.put(entry.getKey(), entry.getValue());
            }

            i = 0;
            // 跟踪重复上传
            for (Map.Entry<String, KVMap.KeyValues> entry : urlRepeatMap.entrySet()) {
                String url = entry.getKey();
                KVMap.KeyValues keyValues = entry.getValue();
                int upTimes = keyValues.getValue("upTimes", int.class);
                int dwTimes = entry.getValue().getValue("dwTimes", int.class);
                // Example: "(0)repeat[3->2] url:…" means three uploads and two downloads under
                // that full key.
                builder.append("(").append(i++).append(")").append("repeat[").append(upTimes)
                        .append("->").append(dwTimes).append("]").append(" url:").append(url).append("\n");
            }

            String upStr = totalUp + "", dwStr = totalDown + "";
            // Skipped on the first dump. Example: a previous total of 1000 and a current total of
            // 1500 print "1500.0+500.0".
            if (lastTotalUp != 0) {
                if (totalUp > lastTotalUp) {
                    upStr = upStr + "+" + (totalUp - lastTotalUp);
                } else if (totalUp < lastTotalUp) {
                    upStr = upStr + "-" + (lastTotalUp - totalUp);
                }
            }
            if (lastTotalDown != 0) {

                if (totalDown > lastTotalDown) {
                    dwStr = dwStr + "+" + (totalDown - lastTotalDown);
                } else if (totalDown < lastTotalDown) {
                    dwStr = dwStr + "-" + (lastTotalDown - totalDown);
                }
            }
            if (log != null) {
                log.i(LogTags.NET, "[dump]: 总量 " + upStr + '/' + dwStr + builder.toString(), LogTags.NET_FLOW);
            } else {
                Log.i(LogTags.NET.name(), "[dump]: 总量 " + upStr + '/' + dwStr + builder.toString());
            }
            // Saved only after logging, so the next dump compares against this one.
            lastTotalUp = totalUp;
            lastTotalDown = totalDown;
        }
        /**
         * Orders entries by firstSeen, earliest first, using the difference in milliseconds.
         */
        public static int compareByTimestamp(Map.Entry<String, UrlStat> entry1, Map.Entry<String, UrlStat> entry2) {
            return (int) (entry1.getValue().firstSeen - entry2.getValue().firstSeen);
        }
    }

    /**
     * A single collector for the whole process, shared by every NetFlowProcessor.
     */
    public static final TrafficStats statsCollector = new TrafficStats();

    /**
     * Returns silently without a context or an SDKReport. The perf event carries raw_url, http and
     * err=errorCode. The cm_nf event puts httpCode under "err" and errorCode under "biz_err".
     */
    public final void report() {
        if (context == null) {
            return;
        }
        SDKReport report = context.getComponent(SDKReport.class);
        if (report == null) {
            return;
        }
        report.report(NaiveEventData.perfEventBuilder("network", "com")
                .withData("up", upSize + "").withData("dw", downSize + "").withData("rt", (endTime - startTime) + "")
                .withData("up_time", startTime + "").withData("dw_time", endTime + "").withData("biz_type", bizType)
                .withData("url", url).withData("raw_url", stripQuery(url)).withData("err", errorCode + "")
                .withData("http", httpCode + "").withData("method", method)
                .build());

        ReportData netRecordData = ReportData.Companion.newBuilder()
                .type(ReportData.Type.Event)
                .code(eventCode).params("up", upSize + "")
                .params("dw", downSize + "")
                .params("rt", (endTime - startTime) + "")
                .params("up_time", startTime + "")
                .params("dw_time", endTime + "")
                .params("biz_type", bizType)
                .params("url", url)
                .params("err", httpCode + "")
                .params("biz_err", errorCode + "")
                .build();
        report.report(netRecordData);

    }

    /**
     * Only http and https style schemes can match. The exact host+path lookup comes first;
     * otherwise each key is tried as a regex that must match the whole string, and the first hit
     * in map iteration order wins. Example: the rule "a\\.com/v1/.*" matches "a.com/v1/users".
     */
    public final boolean matchRule(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme == null || !scheme.startsWith("http")) {
            return false;
        }
        String key = uri.getHost() + uri.getPath();
        ruleMatched = false;
        if (netFlowRuleMap.containsKey(key)) {
            bizType = netFlowRuleMap.get(key);

            ruleMatched = true;
        } else {
            for (String ruleAddr : netFlowRuleMap.keySet()) {
                if (Pattern.matches(ruleAddr, key)) {
                    bizType = netFlowRuleMap.get(ruleAddr);
                    ruleMatched = true;
                    break;
                }
            }
        }
        return ruleMatched;
    }

    public static String stripQuery(String rawUrl) {
        try {
            Uri rawUri = Uri.parse(rawUrl);
            Uri.Builder rawUriBuilder = rawUri.buildUpon();
            rawUriBuilder.clearQuery();
            return rawUriBuilder.build().toString();
        } catch (Exception e) {
            return rawUrl;
        }
    }
}
