/*
 * Receives show, click, close, deeplink, reward, video and progress events for one BaseAd, copies
 * their details into the ad's extras map and its shared ReportData, schedules reports through
 * ReportScheduler, and hands each event on by posting a task that carries this handler to the main
 * thread. refreshAdState recomputes activeDuration and creativeReady on the shared ReportData and
 * runs before every ReportScheduler call here, so each report sees current values. Clicks also
 * update AdActionStats and send an interaction EventReport and a click report. clickCount against
 * the settings' blockLevel decides whether the click and deeplink tasks are posted. Shows fire
 * conversion tracking for layout mode 1 items and the bid's win or loss notice URL.
 */
package com.belrenor.ads2;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.ads.BaseAd;
import com.belrenor.ads.InterstitialAd;
import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSdkFlags;
import com.belrenor.admodel.AdSettings;
import com.belrenor.admodel.AdTypeUtil;
import com.belrenor.admodel.AdUnitBase;
import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.admodel.AdFailureInfo;
import com.belrenor.config.FeatureFlags;
import com.belrenor.prefs.ScreenUtils;
import com.belrenor.cache.AdActionStats;
import com.belrenor.cache.StatsSaveTask;
import com.belrenor.creative.CreativeChecker;
import com.belrenor.price.PriceFormatter;
import com.belrenor.conversion.ClickTrackTask;
import com.belrenor.bidding.ConversionManager;
import com.belrenor.conversion.ConversionTracker;
import com.belrenor.conversion.ShowConversionTask;
import com.belrenor.conversion.ShowTrackTask;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.session.AdSession;
import com.belrenor.placement.Placement;
import com.belrenor.event.EventReport;
import com.belrenor.record.ReportData;
import com.belrenor.track.UrlTracker;
import com.belrenor.click.ClickTypes;
import com.belrenor.sdk.api.format.SDMLossInfo;
import com.belrenor.report.ReportScheduler;
import com.belrenor.report.ReportSender;
import com.belrenor.error.OfferError;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Most callbacks always post their main-thread task; onAdClick and onDeeplinkCallback post only
 * when the click-limit and terminal checks allow it.
 */
public final class AdEventHandler
  implements AdCloseListener, AdEventCallback, AdProgressListener
{
  public final BaseAd ad;
  public final AdUnitBase adModel;
  /**
   * Counts every onAdClick call on this handler, including repeats; it is compared with blockLevel
   * in onAdClick and onDeeplinkCallback.
   */
  public int clickCount = 0;
  /**
   * Set once the ClickTrackTask has been queued, so a template item is click-tracked at most once
   * per handler.
   */
  public boolean clickReported;
  public final AdCloseListener listener;
  /**
   * Set once the ShowTrackTask has been queued, so show tracking by request id runs at most once
   * per handler.
   */
  public boolean impressionReported;
  /**
   * Shared with the ad's config; callbacks mutate it in place, so later reports carry values set
   * by earlier events.
   */
  public final ReportData reportData;

  /**
   * Both the model and the report data are taken from the ad at construction, so they stay fixed
   * if the ad's fields change later.
   */
  public AdEventHandler(BaseAd baseAd, AdCloseListener closeListener)
  {
    this.ad = baseAd;
    this.adModel = baseAd.adModel;
    this.reportData = baseAd.config;
    this.impressionReported = false;
    this.clickReported = false;
    this.listener = closeListener;
  }

  /**
   * Leaves reportData untouched when it, the ad model or its settings are null. Otherwise it sets
   * creativeReady, and also activeDuration when the tracking timestamp is positive.
   */
  public final void refreshAdState()
  {
    ReportData localReportData = this.reportData;
    if (localReportData != null)
    {
      AdItem localAdItem = this.adModel;
      if (localAdItem != null)
      {
        AdSettings localAdSettings = localAdItem.settings;
        if (localAdSettings != null)
        {
          AdFailureInfo localTrackingConfig = localAdSettings.trackingConfig;
          boolean bool1 = false;
          if (localTrackingConfig != null)
          {
            long l1 = localTrackingConfig.timestamp;
            // A missing tracking config or a non-positive timestamp skips the duration update and
            // falls through to creativeReady = false.
            if (l1 > 0L)
            {
              BaseAd localBaseAd2 = this.ad;
              AdSession localAdSession;
              if (localBaseAd2 != null)
                localAdSession = localBaseAd2.request;
              else
                localAdSession = null;
              // The session may be null here when the ad itself is null; the clamped value is
              // stored as the active duration.
              long l2 = AdTypeUtil.clampDuration(l1, localAdItem, localAdSession);
              this.reportData.activeDuration = l2;
              BaseAd localBaseAd3 = this.ad;
              // CreativeChecker.check runs only for a loaded InterstitialAd; any other ad counts
              // as ready without checking.
              int i = ((localBaseAd3 instanceof InterstitialAd)) && (((InterstitialAd)localBaseAd3).loaded) ? 1 : 0;
              AdUnitBase localAdUnitBase = this.adModel;
              // creativeReady stays false unless the session type is 1 and the clamped duration is
              // an active type.
              if ((localAdSession != null) && (localAdSession.sessionType == 1) && (AdTypeUtil.isActiveType(l2)))
              {
                if ((AdSdkFlags.enabled) && (AdTypeUtil.isActiveType(l2)))
                {
                  Context localContext = FeatureFlags.getInstance().context;
                  if ((localContext != null) && (i != 0))
                    bool1 = CreativeChecker.check(localContext, localAdUnitBase);
                  else
                    bool1 = true;
                }
                else
                {
                  bool1 = true;
                }
              }
              this.reportData.creativeReady = bool1;
              // Returning here keeps the fallback below from overwriting the creativeReady just
              // set.
              return;
            }
          }
          localReportData.creativeReady = false;
        }
      }
    }
  }

  /**
   * Works only for session type 1 and an active duration; rewardStage is 1 from onRewardTaskFirst
   * and 2 from onRewarded.
   */
  public final void reportAdEvent(int rewardStage)
  {
    if (this.reportData != null)
    {
      BaseAd localBaseAd2 = this.ad;
      if ((localBaseAd2 != null) && (this.adModel != null))
      {
        AdSession localAdSession = localBaseAd2.request;
        if ((localAdSession != null) && (localAdSession.sessionType == 1))
        {
          // Called first so the activity check below reads a freshly computed activeDuration.
          refreshAdState();
          if (AdTypeUtil.isActiveType(this.reportData.activeDuration))
          {
            // Copied so that setting rewardStage does not leak into the shared reportData used by
            // other events.
            ReportData localReportData = this.reportData.copy();
            localReportData.rewardStage = rewardStage;
            ReportScheduler.getInstance(FeatureFlags.getInstance().context).schedule(25, localReportData, -1L);
          }
        }
      }
    }
  }

  @Override
  public final void onAdClick(AdEventInfo eventInfo)
  {
    // Incremented before the limit check, so the first click compares 1 with blockLevel.
    this.clickCount = (1 + this.clickCount);
    AdUnitBase localAdUnitBase1 = this.adModel;
    if ((localAdUnitBase1 instanceof TemplateAdItem))
    {
      TemplateAdItem localTemplateAdItem = (TemplateAdItem)localAdUnitBase1;
      // Only template items in layout mode 1 are conversion-tracked, and only on the first such
      // click with report data present.
      if ((localTemplateAdItem.layoutMode == 1) && (this.reportData != null) && (!this.clickReported))
      {
        this.clickReported = true;
        ConversionTracker localConversionTracker = ConversionTracker.getInstance();
        String str1 = this.reportData.requestId;
        localConversionTracker.getClass();
        TaskExecutor.getInstance().runOnIoThread(new ClickTrackTask(localConversionTracker, str1, localTemplateAdItem));
      }
    }
    AdSettings localAdSettings = this.adModel.settings;
    int i = 0;
    // With blockLevel 2, clicks 1 and 2 are within the limit and click 3 is not; null settings
    // always count as outside the limit.
    boolean bool1 = (localAdSettings != null) && (this.clickCount <= localAdSettings.blockLevel);
    if (eventInfo != null)
    {
      int j = eventInfo.clickType;
      int k = eventInfo.clickArea;
      Map localMap = this.ad.extras;
      if (localMap != null)
      {
        localMap.put("click_click_type", Integer.valueOf(j));
        localMap.put("click_click_area", Integer.valueOf(k));
        localMap.put("imp_native_ad_render_template_id", Integer.valueOf(eventInfo.templateId));
        // The same limit decision is written to extras as click_tk_type and to reportData as
        // withinClickLimit.
        if (bool1)
          localMap.put("click_tk_type", Integer.valueOf(28));
        else
          localMap.put("click_tk_type", Integer.valueOf(6));
      }
      ReportData localReportData = this.reportData;
      localReportData.clickType = j;
      localReportData.clickArea = k;
      localReportData.templateId = eventInfo.templateId;
      if (bool1)
        localReportData.withinClickLimit = true;
      else
        localReportData.withinClickLimit = false;
    }
    // The click report is scheduled whether or not eventInfo was supplied.
    refreshAdState();
    ReportScheduler.getInstance(FeatureFlags.getInstance().context).schedule(6, this.reportData, -1L);
    if (eventInfo != null)
    {
      int m = eventInfo.clickType;
      AdActionStats localAdActionStats = AdActionStats.getInstance();
      localAdActionStats.getClass();
      // Map the click type to the action counter slot it is tracked in
      int k;
      if (m == 4)
        k = 1;
      else if (m == 18)
        k = 2;
      else if (m == 19)
        k = 3;
      else
        k = 0;
      // Only mapped slots 1 to 3 are updated; any other click type leaves AdActionStats unchanged.
      if (k > 0)
      {
        try
        {
          // The same timestamp is stored as the slot's time and as lastTime.
          long l2 = System.currentTimeMillis();
          if (k == 1)
            localAdActionStats.firstTime = l2;
          else if (k == 2)
            localAdActionStats.secondTime = l2;
          else if (k == 3)
            localAdActionStats.thirdTime = l2;
          // The slot count is read through countFor and written back incremented by one, alongside
          // totalCount.
          int j = localAdActionStats.countFor(k) + 1;
          if (k == 1)
            localAdActionStats.firstCount = j;
          else if (k == 2)
            localAdActionStats.secondCount = j;
          else if (k == 3)
            localAdActionStats.thirdCount = j;
          localAdActionStats.lastTime = l2;
          localAdActionStats.totalCount = (1 + localAdActionStats.totalCount);
          // Persisting is dispatched to the executor; any exception in this block is swallowed so
          // the click flow continues.
          TaskExecutor.getInstance().dispatch(new StatsSaveTask(localAdActionStats), 1);
        }
        catch (Throwable localThrowable1)
        {
        }
      }
    }
    if (eventInfo != null)
    {
      BaseAd localBaseAd2 = this.ad;
      if (localBaseAd2 != null)
      {
        AdSession localAdSession = localBaseAd2.request;
        if ((localAdSession != null) && (this.adModel != null))
        {
          int n = ScreenUtils.getOrientation(FeatureFlags.getInstance().context);
          AdItem localAdItem = this.adModel;
          int i2;
          // Status is read under the item's lock; the later getStatus and getProgress calls are
          // made outside it.
          synchronized (localAdItem)
          {
            i2 = localAdItem.status;
          }
          int i3;
          int i4;
          if ((i2 > 0) && (this.adModel.getProgress() > 0))
          {
            i3 = this.adModel.getStatus();
            i4 = this.adModel.getProgress();
          }
          else
          {
            i3 = 0;
            i4 = 0;
          }
          // Falls back to priority and weight when the status/progress pair is not both positive.
          if ((i3 <= 0) || (i4 <= 0))
          {
            AdUnitBase localAdUnitBase3 = this.adModel;
            i3 = localAdUnitBase3.priority;
            i4 = localAdUnitBase3.weight;
          }
          // 2 only when both values are positive and the first is larger, e.g. 1920 and 1080;
          // equal values such as 500 and 500 give 1.
          int i5 = (i3 > 0) && (i4 > 0) && (i3 > i4) ? 2 : 1;
          int i6 = eventInfo.clickType;
          int i7 = eventInfo.clickArea;
          // Click types 5, 6 and 7 can never be marked clickable.
          int i8 = (i6 != 5) && (i6 != 6) && (i6 != 7) ? 0 : 1;
          int i9 = ClickTypes.resolveType(i6, i7);
          // The clickable flag needs a non-5/6/7 click type that ClickTypes resolves to 0 or 1.
          if ((i8 == 0) && ((i9 == 0) || (i9 == 1)))
            i = 1;
          int i10;
          // Resolved types map 2 to 1, 5 to 3, 1 to 4, and any other value to 2; this value picks
          // which trigger, motion or swipe fields are added.
          if (i9 == 2)
            i10 = 1;
          else if (i9 == 5)
            i10 = 3;
          else if (i9 == 1)
            i10 = 4;
          else
            i10 = 2;
          AdUnitBase localAdUnitBase4 = this.adModel;
          if ((localAdUnitBase4 != null) && (localAdSession.settings != null))
          {
            // The report is built and sent only when the session carries settings.
            EventReport localEventReport = new EventReport(String.valueOf(localAdSession.sessionType), "66");
            localEventReport.eventId = "1004736";
            localEventReport.applySession(localAdSession);
            localEventReport.adType = String.valueOf(localAdSession.sessionType);
            if ((localAdUnitBase4 instanceof TemplateAdItem))
            {
              localEventReport.adId = localAdUnitBase4.adId;
              localEventReport.outputMode = ((TemplateAdItem)localAdUnitBase4).outputMode;
            }
            // Flags throughout use "1" and "2" as their two values; interactive 1 gives "2" here.
            localEventReport.interactiveFlag = 1 == localAdUnitBase4.interactive ? "2" : "1";
            AdSettings localAdSettings2 = localAdSession.settings;
            String str3;
            // The sensor_deny feature flag or missing settings force sensorFlag to "2".
            if ((localAdSettings2 != null) && (!FeatureFlags.getInstance().isEnabled("sensor_deny")))
            {
              // For example, sensorEnabled 0 with defaultSensorEnabled 1 gives "1", while
              // sensorEnabled 2 gives "2" whatever the default.
              int i11 = localAdSettings2.sensorEnabled;
              // A positive per-session value overrides the default sensor setting
              if (i11 <= 0 ? localAdSettings2.defaultSensorEnabled == 1 : i11 == 1)
                str3 = "1";
              else
                str3 = "2";
            }
            else
            {
              str3 = "2";
            }
            localEventReport.sensorFlag = str3;
            // Orientation 1 gives "2", any other orientation "1"; an aspect value of 1 likewise
            // gives "2".
            localEventReport.orientationFlag = n == 1 ? "2" : "1";
            localEventReport.aspectFlag = i5 == 1 ? "2" : "1";
            localEventReport.extraInfo = "";
            localEventReport.interactionType = String.valueOf(i10);
            localEventReport.clickableFlag = i != 0 ? "1" : "2";
            // Trigger fields are filled only for interaction type 1; trigger modes other than 1
            // and 2 set only triggerMode.
            if (i10 == 1)
            {
              AdSettings localAdSettings3 = localAdSession.settings;
              int i12 = localAdSettings3.triggerMode;
              if (i12 == 1)
              {
                // Mode 1 joins the list and threshold, e.g. values [3, 5] with threshold 10 give
                // "[3, 5],10"; a null or empty list leaves triggerConfig unset.
                int i13 = localAdSettings3.triggerThreshold;
                List localList = localAdSettings3.triggerValues;
                if ((localList != null) && (!localList.isEmpty()))
                  localEventReport.triggerConfig = (localList.toString() + "," + i13);
              }
              else if (i12 == 2)
              {
                localEventReport.triggerConfig = String.valueOf(localAdSession.settings.triggerValue);
              }
              localEventReport.triggerMode = String.valueOf(i12);
            }
            if (i10 == 3)
            {
              // Each float is widened to double when put; a NaN or infinite value makes
              // JSONArray.put throw, which is swallowed, leaving only the values added before it.
              JSONArray localJSONArray = new JSONArray();
              float f1 = localAdSettings2.motionX;
              float f2 = localAdSettings2.motionY;
              float f3 = localAdSettings2.motionZ;
              double d1 = f1;
              try
              {
                localJSONArray.put(d1);
                localJSONArray.put(f2);
                localJSONArray.put(f3);
              }
              catch (Throwable localThrowable2)
              {
              }
              localEventReport.motionThresholds = localJSONArray.toString();
            }
            else if (i10 == 4)
            {
              localEventReport.swipeValue = String.valueOf(localAdSettings2.swipeValue);
            }
            // interactionValue, unit order, tags and session key are sent for every interaction
            // type.
            localEventReport.interactionValue = String.valueOf(localAdSettings2.interactionValue);
            localEventReport.unitOrder = String.valueOf(localAdUnitBase4.unitOrder);
            localEventReport.sdkTag = localAdUnitBase4.sdkTag;
            localEventReport.sourceTag = localAdUnitBase4.sourceTag;
            localEventReport.sessionKey = localAdSession.sessionKey;
            ReportSender.send(localEventReport);
          }
        }
      }
    }
    if (eventInfo != null)
    {
      BaseAd localBaseAd3 = this.ad;
      if (localBaseAd3 != null)
      {
        AdSession localAdSession2 = localBaseAd3.request;
        if (localAdSession2 != null)
        {
          AdUnitBase localAdUnitBase5 = this.adModel;
          if (localAdUnitBase5 != null)
            ReportSender.sendClick(eventInfo.clickType, eventInfo.clickArea, localAdSession2, localAdUnitBase5, null, false);
        }
      }
    }
    // A click within the limit returns here without the main-thread click task, unless reportData
    // is terminal.
    if ((bool1) && (!this.reportData.terminal))
      return;
    TaskExecutor.getInstance().postToMainThread(new ClickTask(this, eventInfo));
  }

  /**
   * Close does no reporting here; it only posts the close task.
   */
  @Override
  public final void onAdClosed()
  {
    TaskExecutor.getInstance().postToMainThread(new CloseTask(this));
  }

  /**
   * Runs tracking and extras first, then the show report, then the bid notice, and posts ShowTask
   * in every case.
   */
  @Override
  public final void onAdShow(AdEventInfo eventInfo)
  {
    AdUnitBase localAdUnitBase = this.adModel;
    if ((localAdUnitBase instanceof TemplateAdItem))
    {
      TemplateAdItem localTemplateAdItem = (TemplateAdItem)localAdUnitBase;
      // ShowConversionTask is queued on every layout mode 1 show, while ShowTrackTask is guarded
      // by impressionReported.
      if (localTemplateAdItem.layoutMode == 1)
      {
        ConversionManager localConversionManager = ConversionManager.getInstance();
        localConversionManager.getClass();
        TaskExecutor.getInstance().runOnIoThread(new ShowConversionTask(localConversionManager, localTemplateAdItem));
        if ((this.reportData != null) && (!this.impressionReported))
        {
          this.impressionReported = true;
          ConversionTracker localConversionTracker = ConversionTracker.getInstance();
          String str2 = this.reportData.requestId;
          localConversionTracker.getClass();
          TaskExecutor.getInstance().runOnIoThread(new ShowTrackTask(localConversionTracker, str2, localTemplateAdItem));
        }
      }
    }
    // Read before the null check on eventInfo; a null map just skips the extras writes.
    Map localMap = this.ad.extras;
    if (eventInfo != null)
    {
      int i = this.adModel.maxShowCount;
      int j = eventInfo.templateId;
      if (localMap != null)
      {
        // The install-state key is filled from the model's maxShowCount.
        localMap.put("imp_dp_package_install_state", Integer.valueOf(i));
        localMap.put("imp_native_ad_render_template_id", Integer.valueOf(eventInfo.templateId));
      }
      ReportData localReportData1 = this.reportData;
      if (localReportData1 != null)
      {
        localReportData1.installState = i;
        localReportData1.templateId = j;
      }
    }
    if (eventInfo != null)
    {
      // Session type 1 records player render type and close style; type 3 records close-button
      // details; other types record nothing more.
      int m = this.ad.request.sessionType;
      if (m != 1)
      {
        if ((m == 3) && (localMap != null))
        {
          localMap.put("imp_ad_close_button_style", Integer.valueOf(eventInfo.closeButtonStyle));
          localMap.put("imp_iv_close_button_type", Integer.valueOf(eventInfo.closeButtonType));
          // closeButtonFlag with type 1 gives 3 and with another type 1; without the flag, type 1
          // gives 4 and another type 2.
          int k;
          if (eventInfo.closeButtonFlag)
          {
            if (eventInfo.closeButtonType == 1)
              k = 3;
            else
              k = 1;
          }
          else if (eventInfo.closeButtonType == 1)
            k = 4;
          else
            k = 2;
          localMap.put("imp_iv_render_type", Integer.valueOf(k));
          ReportData localReportData2 = this.reportData;
          localReportData2.closeButtonType = eventInfo.closeButtonType;
          localReportData2.closeButtonStyle = eventInfo.closeButtonStyle;
          localReportData2.ivRenderType = k;
        }
      }
      else
      {
        if (localMap != null)
        {
          localMap.put("imp_rv_player_render_type", Integer.valueOf(eventInfo.playerRenderType));
          localMap.put("imp_ad_close_button_style", Integer.valueOf(eventInfo.closeButtonStyle));
        }
        ReportData localReportData3 = this.reportData;
        localReportData3.playerRenderType = eventInfo.playerRenderType;
        localReportData3.closeButtonStyle = eventInfo.closeButtonStyle;
      }
    }
    // Recomputes readiness before the show report so it carries the values set above.
    refreshAdState();
    ReportScheduler.getInstance(FeatureFlags.getInstance().context).schedule(4, this.reportData, -1L);
    ReportData localReportData = this.reportData;
    // Win or loss notices are skipped when reportData is null or terminal.
    if ((localReportData != null) && (!localReportData.terminal))
    {
      BaseAd localBaseAd2 = this.ad;
      if (localBaseAd2 != null)
      {
        Placement localBidResult = localBaseAd2.placement;
        // Send the win or loss notice of the bid
        if (localBidResult != null)
        {
          double d1 = localBidResult.priceScale;
          String str1 = localBidResult.winNoticeUrl;
          if (localBidResult.isWin)
          {
            // A positive priceScale scales the bid, e.g. bidPrice 2.0 with scale 0.8 gives 1.6;
            // otherwise bidPrice is used unchanged.
            double d2 = d1 > 0.0D ? localBidResult.bidPrice * d1 : localBidResult.bidPrice;
            if (!TextUtils.isEmpty(str1))
            {
              // The formatted price replaces every ${AUCTION_PRICE} placeholder before the URL is
              // fired; an empty win URL sends nothing.
              String str3 = str1.replace("${AUCTION_PRICE}", PriceFormatter.formatPrice(localBidResult, d2));
              new UrlTracker(str3).track(0, null);
            }
          }
          else
          {
            String str4 = localBidResult.lossNoticeUrl;
            if (!TextUtils.isEmpty(str4))
            {
              SDMLossInfo localSDMLossInfo = localBidResult.lossInfo;
              if (localSDMLossInfo != null)
              {
                SDMLossInfo.LOSS_REASON localLOSS_REASON = localSDMLossInfo.getLossReason();
                // Starts at "103" and keeps it for a null reason or any reason without a case
                // below.
                String str5 = "103";
                if (localLOSS_REASON != null)
                {
                  switch (localLOSS_REASON)
                  {
                  case LOSS_TO_AUCTION_FLOOR:
                    str5 = "100";
                    break;
                  case LOSS_TO_EXPIRE:
                    str5 = "2";
                    break;
                  case LOSS_TO_HIGHER_BID:
                    str5 = "102";
                    break;
                  default:
                    break;
                  }
                }
                // Without loss info the URL is fired with its ${AUCTION_LOSS} placeholder left in
                // place.
                str4 = str4.replace("${AUCTION_LOSS}", str5);
              }
              new UrlTracker(str4).track(0, null);
            }
          }
        }
      }
    }
    TaskExecutor.getInstance().postToMainThread(new ShowTask(this, eventInfo));
  }

  /**
   * The deeplink task is posted only when reportData is not terminal and the click count is past
   * blockLevel or settings are null, the reverse of the click early return.
   */
  @Override
  public final void onDeeplinkCallback(boolean isSuccess)
  {
    AdSettings localAdSettings = this.adModel.settings;
    int j = (localAdSettings != null) && (this.clickCount <= localAdSettings.blockLevel) ? 1 : 0;
    if ((!this.reportData.terminal) && (j == 0))
      TaskExecutor.getInstance().postToMainThread(new DeeplinkTask(this, isSuccess));
  }

  /**
   * Schedules a copied report with rewardStage 1 before the main-thread task.
   */
  @Override
  public final void onRewardTaskFirst()
  {
    reportAdEvent(1);
    TaskExecutor.getInstance().postToMainThread(new RewardFirstTask(this));
  }

  /**
   * Schedules a copied report with rewardStage 2 before the main-thread task.
   */
  @Override
  public final void onRewarded()
  {
    reportAdEvent(2);
    TaskExecutor.getInstance().postToMainThread(new RewardTask(this));
  }

  /**
   * The error is passed to the main-thread task as given, with no reporting here.
   */
  @Override
  public final void onShowFailed(OfferError error)
  {
    TaskExecutor.getInstance().postToMainThread(new ShowFailedTask(this, error));
  }

  /**
   * Schedules the video-end report with refreshed state, then posts the end task.
   */
  @Override
  public final void onVideoAdPlayEnd()
  {
    refreshAdState();
    ReportScheduler.getInstance(FeatureFlags.getInstance().context).schedule(9, this.reportData, -1L);
    TaskExecutor.getInstance().postToMainThread(new VideoEndTask(this));
  }

  /**
   * Schedules the video-start report with refreshed state, then posts the start task.
   */
  @Override
  public final void onVideoAdPlayStart()
  {
    refreshAdState();
    ReportScheduler.getInstance(FeatureFlags.getInstance().context).schedule(8, this.reportData, -1L);
    TaskExecutor.getInstance().postToMainThread(new VideoStartTask(this));
  }

  /**
   * Forwards the value unchanged with no reporting.
   */
  @Override
  public final void onProgressUpdate(int progress)
  {
    TaskExecutor.getInstance().postToMainThread(new ProgressTask(this, progress));
  }
}
