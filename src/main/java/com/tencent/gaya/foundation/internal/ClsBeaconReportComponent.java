/*
 * Routes SDK telemetry to two backends: a CLS log pipeline and the Beacon event SDK. onCreated
 * turns options and cloud-control config into the packed flags word (kernel choice, logging,
 * privacy, Beacon enablement), configures the ReportCacheManager and LogReporter obtained through
 * getInstance, and loads per-event sample rates. EventData is sampled and written to clsStore.
 * RecordData becomes ClsLogEntry objects that are queued on the handler thread and POSTed in
 * batches, with failed batches put back in the queue. ReportData goes to Beacon, which is set up
 * lazily on the first report, just as the CLS reporter is created on first use.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.monitor.EventData;
import com.tencent.gaya.foundation.api.comps.monitor.RecordData;
import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.Config;
import com.tencent.gaya.foundation.api.comps.tools.SDKAndroidTools;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.BitUtils;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tmsbeacon.event.open.BeaconConfig;
import com.tencent.tmsbeacon.event.open.BeaconEvent;
import com.tencent.tmsbeacon.event.open.BeaconInitException;
import com.tencent.tmsbeacon.event.open.BeaconReport;
import com.tencent.tmsbeacon.event.open.EventType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@SDKCompRefer(
    interfaceCls = SDKReport.class,
    optionsClasses = ReportOptions.class,
    builderClasses = {
        ClsReportBuilder.class,
        BeaconReportBuilder.class
    }
)
public class ClsBeaconReportComponent
    extends StatelessComponent
    implements SDKReport
{
  // Thread for CLS queueing and network callbacks; taken from the LOOPER option in onCreated,
  // otherwise created on the default background looper by enqueueRecord the first time it is
  // needed.
  public Handler handler;
  // Static, so once any instance turns logging on in onCreated it stays on for every instance;
  // this class never sets it back to false.
  public static boolean debugEnabled;
  public LogReporter clsScheduler;
  public ReportCacheManager clsStore;
  public String productKey;
  // Filled lazily by the first addCommonParams call that finds SDKInfo; once non-empty it is never
  // rebuilt.
  public final Map<String, String> commonParams = new ConcurrentHashMap<>();
  // Caller-supplied params from updateCommonParams; addCommonParams applies them after the common
  // params and nt.
  public final Map<String, String> extraParams = new ConcurrentHashMap<>();
  // Event name to sampling rate, loaded from cloud control in onCreated; an event with no entry or
  // with a rate <= 0 is dropped by report(EventData).
  public final Map<String, Float> eventSampleRates = new HashMap<>();

  // Created lazily by initClsReporter; holds the ClsLogEntry queue and builds the upload URL and
  // payload.
  public ClsReporter clsReporter;

  // Packs kernel, general and state bits; each group is read and written through BitUtils with its
  // MASK_ constant, so the same FLAG_ value means different things under different masks.
  public final AtomicInteger flags = new AtomicInteger(0);

  // Kernel group: which backends the KERNEL option selects.
  public static final int MASK_KERNEL = 0x7000;
  public static final int FLAG_SLOT_ONE = 1;
  public static final int FLAG_KERNEL_CLS = 1 << 1;
  public static final int FLAG_KERNEL_BEACON = 1 << 2;
  // General group: logging, privacy opt-in and whether Beacon reporting is enabled.
  public static final int MASK_GENERAL = 0xf00;
  public static final int FLAG_LOG = 1;
  public static final int FLAG_PRIVACY = 1 << 1;
  public static final int FLAG_BEACON_ENABLED = 1 << 2;
  // State group: READY marks that report(ReportData) has already run initBeacon.
  public static final int MASK_STATE = 0xff;
  public static final int FLAG_STATE_READY = 1;
  public static final int FLAG_STATE_ACTIVE = 1 << 1;

  // Generated once when the class loads, so every event from the process shares the same
  // session_uuid.
  public static final String SESSION_ID = UUID.randomUUID().toString();

  @Override
  public void onCreated(SDKContext mSDKContext) {
    super.onCreated(mSDKContext);
    BizOptions options = mSDKContext.getOptions();
    // Resets every group before the options are applied, so the flags reflect only this call.
    BitUtils.clearFlags(flags, MASK_KERNEL, MASK_GENERAL, MASK_STATE);
    Looper looper = options.getValue(Options.Attribute.LOOPER, Looper.class, null);
    if (looper != null) {
      handler = new Handler(looper);
    }
    // The privacy bit is set only when PRIVACY_POLICY equals true; initBeacon later requires it
    // for process-info collection.
    boolean privacyOptIn = options.isEquals(SDKOptions.GlobalOptions.Attribute.PRIVACY_POLICY, boolean.class, true);
    if (privacyOptIn) {
      BitUtils.putFlag(flags, MASK_GENERAL, FLAG_PRIVACY);
    }
    boolean logEnabled = options.getBoolValue(Options.Attribute.OPEN_LOG);
    if (logEnabled) {
      BitUtils.putFlag(flags, MASK_GENERAL, FLAG_LOG);
    }
    // With no KERNEL option both backends are selected.
    Kernel[] kernels =
        options.getValue(
            Options.Attribute.KERNEL,
            Kernel[].class,
            new Kernel[]{Kernel.CLS, Kernel.Beacon}
        );
    if (Streams.asList(kernels).contains(Kernel.Beacon)) {
      BitUtils.putFlag(flags, MASK_KERNEL, FLAG_KERNEL_BEACON);
    }
    if (Streams.asList(kernels).contains(Kernel.CLS)) {
      BitUtils.putFlag(flags, MASK_KERNEL, FLAG_KERNEL_CLS);
    }
    SDKCloudControl control = mSDKContext.getComponent(SDKCloudControl.class);
    // The package check gives the default, and cloud config beacon/beacon_enable, when present,
    // overrides it through its enable key.
    boolean remoteBeaconEnable = isPackageAllowed();
    String funcBeacon = "beacon";
    String subBeacon = "beacon_enable";
    Config beaconEnanle =
        control.getConfig("base_config", funcBeacon, subBeacon);
    if (beaconEnanle != null) {
      remoteBeaconEnable = beaconEnanle.getBoolean("enable", isPackageAllowed());
    }
    if (remoteBeaconEnable) {
      BitUtils.putFlag(flags, MASK_GENERAL, FLAG_BEACON_ENABLED);
    }
    if (logEnabled) {
      Log.i(LogTags.REPORT.name(), "灯塔 remoteBeaconEnable:" + remoteBeaconEnable);
    }
    String function = "cls";
    String sub = "cls_report";
    String subSample = "event_sample";
    Config clsReport = control.getConfig("base_config", function, sub);
    // Defaults used when cloud control has no cls/cls_report config: 168 hours (7 days) of
    // retention, a 60 s report interval with a 30 s minimum, a 10 MiB store (10485760 bytes), a 1
    // s write interval and at most 1000 records per report.
    boolean clsEnable = true;
    boolean clsReportEnable = true;
    long clsExpireTimeInH = 7 * 24;
    long reportInterval = 60 * 1000;
    long reportIntervalMin = 30 * 1000;
    long clsMaxSize = 10 * 1024 * 1024;
    int writeMinInterval = 1000;
    int maxReportOnce = 1000;
    if (clsReport != null) {
      clsEnable = clsReport.getBoolean("cls_enable", true);
      clsReportEnable = clsReport.getBoolean("cls_report_enable", true);
      clsMaxSize = clsReport.getLong("cls_max_db_size", 10 * 1024 * 1024);
      clsExpireTimeInH = clsReport.getLong("cls_expire_time", 7 * 24);
      reportInterval = clsReport.getLong("cls_report_interval", 60 * 1000);
      reportIntervalMin = clsReport.getInt("cls_report_interval_min", 30 * 1000);
      writeMinInterval = clsReport.getInt("cls_write_interval", 1000);
      maxReportOnce = clsReport.getInt("cls_max_report_once", 1000);
    }
    if (logEnabled) {
      debugEnabled = logEnabled;
      Log.d("CLSReport", new StringBuilder()
          .append("clsEnable: ")
          .append(clsEnable)
          .append(" cls_report_enable: ")
          .append(clsReportEnable)
          .append(" clsMaxSize: ")
          .append(clsMaxSize)
          .append(" clsExpireTimeInH: ")
          .append(clsExpireTimeInH)
          .append(" reportInterval: ")
          .append(reportInterval)
          .append(" reportIntervalMin: ")
          .append(reportIntervalMin)
          .append(" writeMinInterval: ")
          .append(writeMinInterval)
          .append(" maxReportOnce: ")
          .append(maxReportOnce)
          .toString());
    }
    // Store and scheduler are obtained through getInstance and configured here with the cloud
    // values above.
    clsStore = ReportCacheManager.getInstance(mSDKContext.getContext());
    clsStore.configure(clsEnable,
        clsMaxSize,
        clsExpireTimeInH,
        writeMinInterval);
    clsScheduler = LogReporter.getInstance(
        mSDKContext.getContext(),
        mSDKContext
    );
    clsScheduler.start(
        clsReportEnable, reportInterval, reportIntervalMin, maxReportOnce
    );
    Config clsEventSample = control.getConfig("base_config", function, subSample);
    Map<String, String> sampleItems;
    // Each entry maps an event name to a rate string. A value such as "0.25" is stored as 0.25f,
    // while null or unparsable values are skipped silently.
    if (clsEventSample != null && (sampleItems = clsEventSample.getAll()) != null) {
      Iterator<Map.Entry<String, String>> iterator = sampleItems.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, String> sampleItem = iterator.next();
        String eventId = sampleItem.getKey();
        String sampleStr = sampleItem.getValue();
        Float sampleVal = null;
        try {
          sampleVal = sampleStr != null ? Float.valueOf(sampleStr) : null;
        } catch (Exception ignore) {
        }
        if (sampleVal != null) {
          eventSampleRates.put(eventId, sampleVal);
        }
      }
    }
  }

  /**
   * CLS事件上报, 按采样率过滤
   * @param eventData
   */
  @Override
  public void report(EventData eventData) {
    // An event passes only with a positive rate. rand % 10000000 lies strictly between -10^7 and
    // 10^7, abs gives 0..9999999, and the event is kept when that value is <= rate*1e7. With rate
    // 0.3, values up to 3000000 pass (about 30%), and any rate >= 1 keeps every event.
    Float sample = eventSampleRates.get(eventData.getEventName());
    if (sample != null && !(sample <= 0.0F)) {
      int rand = new Random().nextInt() % 10000000;
      double diceVal = Math.abs(rand);
      if (diceVal > sample * 1E07) {
        if (debugEnabled) {
          Log.d("CLSReport", new StringBuilder()
              .append("report skip name:")
              .append(eventData.getEventName())
              .append(", sample:")
              .append(sample)
              .toString());
        }
        return;
      }
    } else {
      if (debugEnabled) {
        Log.d("CLSReport", new StringBuilder()
            .append("report skip name:")
            .append(eventData.getEventName())
            .append(", sample:")
            .append(sample)
            .toString());
      }
      return;
    }
    // Uses the event's own time when it is positive, otherwise the current wall-clock time.
    ClsEvent.EventRecordBuilder builder = ClsEvent.builder(eventData.getEventName(),
        eventData.getEventTime() > 0 ?
            eventData.getEventTime() : System.currentTimeMillis()
        , eventData.getEventType(),
        eventData.getEventBizType()
    );
    // Common params go in first, then the event's own params, then its data.
    addCommonParams(builder);
    if (eventData.getEventParams() != null) {
      builder.putAllParams(eventData.getEventParams());
    }
    if (eventData.getEventData() != null) {
      builder.putAllData(eventData.getEventData());
    }
    // Only a crash_info event named crash_report (case-insensitive) is urgent; it asks the store
    // to flush and the scheduler to run with zero delay.
    boolean urgent =
        "crash_info".equals(eventData.getEventType())
            && eventData.getEventName().equalsIgnoreCase("crash_report");
    clsStore.offerRecord(builder.build(), urgent);
    if (urgent) {
      clsStore.requestFlush();
      clsScheduler.scheduleDelayed(0);
    }
  }

  // Fills commonParams from SDKInfo on first use, then adds them, the current network type as nt
  // (read fresh on each call) and extraParams to the builder in that order. If mBizContext or
  // SDKInfo is missing, commonParams stays empty and the fill is tried again on the next call.
  public final void addCommonParams(ClsEvent.EventRecordBuilder builder) {
    if (commonParams.isEmpty() && mBizContext != null) {
      SDKInfo info = mBizContext.getComponent(SDKInfo.class);
      if (info != null) {
        commonParams.put("session_uuid", SESSION_ID);
        commonParams.put("platform", "Android");
        commonParams.put("os_version", new StringBuilder()
            .append(info.getSystemVersion())
            .toString()
        );
        commonParams.put("arc", Build.CPU_ABI);
        commonParams.put("app_id", info.getAppPackage());
        commonParams.put("app_ver", info.getAppVersion());
        commonParams.put("sdk_ver", "0.8.0");
        commonParams.put("sdk_duid", info.getSdkDUID());
        commonParams.put("sdk_suid", info.getSdkSUID());
      }
    }
    builder.putAllParams(commonParams);
    if (mBizContext != null) {
      SDKInfo info = mBizContext.getComponent(SDKInfo.class);
      if (info != null) {
        builder.putParam("nt", info.getSystemNetType().name());
      }
    }
    builder.putAllParams(extraParams);
  }

  // Runs only when the Beacon-enabled bit is set. It configures the BeaconReport singleton when
  // the Beacon kernel flag is on, otherwise BeaconEventSender. It also stores productKey, which
  // report(ReportData) uses as the app key; when the bit is clear nothing is set, and productKey
  // keeps its previous value.
  public final void initBeacon(SDKContext mSDKContext) {
    // 只在灯塔开启时初始化
    if (BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_BEACON_ENABLED)) {
      if (BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_LOG)) {
        Log.i(LogTags.REPORT.name(), "灯塔 初始化");
      }
      Context context = mSDKContext.getContext();
      BizOptions options = mSDKContext.getOptions();
      SDKInfo info = mSDKContext.getComponent(SDKInfo.class);
      Map<String, String> extraParam =
          options.getValue(
              Options.Attribute.EXTRA_PARAM, HashMap.class, null
          );
      String apiKey =
          options.getStringValue(
              SDKOptions.GlobalOptions.Attribute.API_KEY
          );
      String productKey =
          options.getStringValue(
              Options.Attribute.PRODUCT_KEY);
      this.productKey = productKey;
      String sdkVersion =
          info.getSdkVersion();
      String sdkSUID =
          info.getSdkSUID();
      String model =
          info.getDeviceModel();
      SDKCloudControl control = mSDKContext
          .getComponent(
              SDKCloudControl.class
          );
      Config beaconLogEnable = control.getConfig(
          "base_config", "beacon", "beacon_log_enable"
      );
      // Cloud config beacon/beacon_log_enable can override the local log flag, and process-info
      // collection needs both logging and privacy.
      boolean logAble = BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_LOG);
      boolean privacy =
          BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_PRIVACY);
      if (beaconLogEnable != null) {
        logAble = beaconLogEnable.getBoolean("log_enable", logAble);
      }
      if (BitUtils.hasFlag(flags, MASK_KERNEL, FLAG_KERNEL_BEACON)) {
        BeaconConfig config = BeaconConfig.builder()
            .setAndroidID(sdkSUID)
            .setModel(model)
            .setNormalPollingTime(50000)
            .build();
        BeaconReport
            .getInstance()
            .setCollectProcessInfo(logAble && privacy);
        BeaconReport.getInstance().setChannelID(apiKey);
        BeaconReport.getInstance().setAppVersion(sdkVersion);
        BeaconReport.getInstance().setUserID(sdkSUID);
        BeaconReport.getInstance().setOstar(
            info.getSdkDUID(),
            info.getSdkDUID()
        );
        Map<String, String> maps = new HashMap<>();
        maps.put("map_cm_key", info.getSdkApiKey());
        maps.put("cm_userid", info.getSdkSUID());
        maps.put("cm_appid", info.getAppName());
        maps.put("cm_appver", info.getAppVersion());
        maps.put("cm_duid", info.getSdkDUID());
        // Caller EXTRA_PARAM entries are added after the cm_ keys, so on a name clash the HashMap
        // keeps the caller's value.
        if (extraParam != null) {
          maps.putAll(extraParam);
        }
        BeaconReport.getInstance().setAdditionalParams(maps);
        BeaconReport.getInstance().setLogAble(logAble);
        // A start failure is printed and, with logging on, logged; it is not rethrown.
        try {
          BeaconReport.getInstance().start(context, productKey, config);
        } catch (BeaconInitException ex) {
          ex.printStackTrace();
          if (logAble) {
            Log.e(LogTags.REPORT.name(), "灯塔 启动异常", ex);
          }
        }
      } else {
        BeaconEventSender.loadSdk(context);
        BeaconEventSender.initUserAction(context);
        BeaconEventSender.setLogEnabled(logAble, logAble);
        BeaconEventSender.setAppKey(productKey);
        BeaconEventSender.setAppVersion(sdkVersion);
        BeaconEventSender.setChannelId(apiKey);
      }
    }
  }

  /**
   * CLS上报
   *
   * @param recordData 数据
   */
  @Override
  public void report(RecordData recordData) {
    // Returns at once when the CLS kernel is off. Otherwise it builds the reporter on first use
    // and, if the reporter is configured, wraps the record with the current network type and its
    // JSON extras. A null record or an unconfigured reporter drops the call.
    if (!BitUtils.hasFlag(flags, MASK_KERNEL, FLAG_KERNEL_CLS)) {
      // CLS未开启
      return;
    }
    if (clsReporter == null) {
      // 还未初始化, 初始化
      initClsReporter(mSDKContext);
    }
    if (clsReporter != null && clsReporter.isConfigured()) {
      if (recordData != null) {
        SDKInfo info = mBizContext.getComponent(SDKInfo.class);
        ClsLogEntry record =
            clsReporter
                .newBuilder()
                .setNetworkType(info.getSystemNetType())
                .setExtras(recordData.toJsonModelMap())
                .build();
        enqueueRecord(record, recordData.isRealtime());
      }
    }

  }

  // All queue work runs on the handler's looper, as does the failure callback in sendRecords that
  // re-queues records. Each record is queued, but a batch is drained and uploaded only when the
  // record is realtime or the queue reports full; otherwise it waits for a later trigger.
  public final void enqueueRecord(final ClsLogEntry record, final boolean realtime) {
    // Falls back to the default background looper when no LOOPER option was given; the handler is
    // kept for later calls and for the callbacks in sendRecords.
    if (handler == null) {
      handler = new Handler(
          SDKAndroidTools.getDefBackgroundLooper()
      );
    }
    handler.post(new Runnable() {
      @Override
      public void run() {
        clsReporter.enqueue(record);
        if (!realtime && !clsReporter.isFull()) {
          // 非实时数据且未达到上报条件时暂不上报
          return;
        }
        List<ClsLogEntry> localRecords = clsReporter.drainBatch();
        if (BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_LOG)) {
          Log.i(LogTags.REPORT.name(), "report eventQueueToArrayBytes...");
        }
        uploadRecords(ClsBeaconReportComponent.this, localRecords);
      }
    });
  }

  /**
   * 灯塔上报
   * @param reportData
   */
  @Override
  public void report(ReportData reportData) {
    // 事件上报
    if (BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_BEACON_ENABLED)
        && reportData != null) {
      if (BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_LOG)) {
        Log.i("SDK", new StringBuilder().append("灯塔 report event code:").append(reportData.code()).toString());
      }
      // Double-checked on the READY bit: the unlocked check keeps later reports lock-free, and the
      // check inside the lock makes this path run initBeacon only once even when threads race on
      // the first report.
      if (!BitUtils.hasFlag(flags, MASK_STATE, FLAG_STATE_READY)) {
        synchronized (this) {
          if (!BitUtils.hasFlag(flags, MASK_STATE, FLAG_STATE_READY)) {
            initBeacon(mSDKContext);
            BitUtils.putFlag(flags, MASK_STATE, FLAG_STATE_READY);
          }
        }
      }
      // Same split as initBeacon: a BeaconEvent through BeaconReport when the Beacon kernel is on,
      // otherwise the tunnel call on BeaconEventSender; realtime maps to REALTIME, anything else
      // to NORMAL.
      if (BitUtils.hasFlag(flags, MASK_KERNEL, FLAG_KERNEL_BEACON)) {
        BeaconEvent event = BeaconEvent.builder()
            .withAppKey(productKey)
            .withCode(reportData.code())
            .withParams(reportData.params())
            .withType(reportData.isRealtime() ?
                EventType.REALTIME : EventType.NORMAL)
            .build();
        BeaconReport.getInstance().report(event);
      } else {
        BeaconEventSender.reportTunnelEvent(
            productKey,
            reportData.code(),
            reportData.params(),
            reportData.isRealtime(),
            false
        );
      }
    }
  }

  // Sets up both reporters at once, under the same instance lock that the lazy init in
  // report(ReportData) uses.
  public final synchronized void initReporters(final SDKContext mSDKContext) {
    initBeacon(mSDKContext);
    initClsReporter(mSDKContext);
  }

  public static void uploadRecords(
      ClsBeaconReportComponent clsBeaconReportComponent, List<ClsLogEntry> localRecords
  ) {
    clsBeaconReportComponent.sendRecords(localRecords);
  }

  // Encodes the batch on the calling thread, then POSTs it as a concurrent job, and the response
  // callback runs on the handler's looper. A null or unavailable response puts the whole batch
  // back into the reporter's queue, so it goes out again with a later drain.
  public final void sendRecords(final List<ClsLogEntry> localRecords) {
    final SDKJobs aegis = mBizContext.getComponent(SDKJobs.class);
    final SDKNetwork network = mBizContext.getComponent(SDKNetwork.class);
    // Encoded before the job starts, so the bytes sent are fixed even if the queue changes
    // afterwards.
    final byte[] payload = clsReporter.encodeBatch(localRecords);
    aegis.newJob(new Callable<NetResponse>() {
      @Override
      public NetResponse call() throws Exception {
        NetResponse respond = network.newBuilder()
            .url(clsReporter.buildUrl())
            .postData(payload)
            .build()
            .doRequest(NetRequest.NetMethod.POST);
        return respond;
      }
    }).subscribe(new Streams.Callback<NetResponse>() {
      @Override
      public void callback(NetResponse respond) {
        if (BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_LOG)) {
          if (respond != null) {
            Log.i(LogTags.REPORT.name(), new StringBuilder()
                .append("report result : ")
                .append(respond.getDataBody()
                    .dataString()
                )
                .toString());
          }
        }
        // Re-queueing uses the same list that was encoded, so records are neither lost nor split
        // on failure.
        if (respond == null || !respond.available()) {
          clsReporter.enqueueAll(localRecords);
          if (BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_LOG)) {
            Log.e(LogTags.REPORT.name(), "report error to back fill events");
          }
        }
      }
    }, handler.getLooper())
        .postTo(JobWorker.Type.Concurrent);
  }

  // Host and path come from the EXTRA_PARAM keys cls_host and cls_path, with built-in defaults,
  // and the identity fields come from SDKInfo. Each call assigns a new ClsReporter to the field,
  // and its debug output follows the LOG bit.
  public final void initClsReporter(SDKContext mSDKContext) {
    Map<String, String> extraParam =
        mSDKContext.getOptions()
            .getValue(
                Options.Attribute.EXTRA_PARAM, HashMap.class,
                new HashMap<String, String>()
            );
    String host = Streams.singleWhere(extraParam, "cls_host", "log-gateway.example");
    String path = Streams.singleWhere(extraParam, "cls_path", "sdk/log");
    SDKInfo info =
        mSDKContext.getComponent(
            SDKInfo.class
        );
    String apiKey = info.getUserApiKey();
    String apiKey1 = info.getUserApiKey2();

    String appId = info.getUserAppID();
    String appId1 = info.getUserAppID2();
    String userId = info.getUserID();
    String appVersion = info.getAppVersion();
    String sdkVersion = info.getSdkVersion();
    String model = info.getDeviceModel();
    // For example, a system version of 12 gives "Android 12".
    String sys = new StringBuilder().append("Android ").append(info.getSystemVersion()).toString();
    String platform = info.getPlatform();
    clsReporter =
        new ClsReporter(
            host,
            path,
            apiKey, apiKey1,
            appId, appId1,
            model,
            userId,
            sys,
            appVersion,
            sdkVersion,
            platform
        );
    boolean logAble = BitUtils.hasFlag(flags, MASK_GENERAL, FLAG_LOG);
    clsReporter.setDebugEnabled(logAble);
  }

  // Supplies the default for Beacon enablement: true when the package name is null or is neither
  // of the two packages listed below.
  public final boolean isPackageAllowed() {
    String packageName = mContext.getPackageName();
    if (packageName == null) {
      // 查不到包名时默认开启
      return true;
    }
    if (packageName.equals("com.example.carrier")) {
      return false;
    }
    if (packageName.equals("com.example.freight")) {
      return false;
    }
    return true;
  }

  @Override
  public void onAttached() {
    super.onAttached();
    // When a configured reporter still holds queued records, this posts a realtime enqueue with no
    // new record so the pending ones are drained and uploaded.
    if (clsReporter != null && clsReporter.isConfigured()) {
      if (clsReporter.hasPending()) {
        enqueueRecord(null, true);
      }
    }
  }

  @Override
  public void updateCommonParams(Map<String, String> params) {
    // Null is ignored, and entries accumulate across calls; this method never removes any.
    if (params != null) {
      extraParams.putAll(params);
    }
  }
}
