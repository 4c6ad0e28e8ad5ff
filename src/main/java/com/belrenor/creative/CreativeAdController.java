/*
 * Builds and drives a list of interaction controllers for one ad view. The constructor computes a
 * bit set in getSupportTypeFlag from the ad item and session. It creates one controller per set
 * bit, plus a double-reward entry and an incentive controller picked by a chain of checks. Each
 * controller is attached to the resolved root view group and stored in templates in creation
 * order. notifyEvent may send a click report, then dispatchEvent fans the event out on the main
 * thread to every controller, with a fresh parameter map built from extras.
 */
package com.belrenor.creative;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.admodel.AdUnitBase;
import com.belrenor.admodel.InteractionTemplate;
import com.belrenor.admodel.InteractionTemplates;
import com.belrenor.bidding.MediaCache;
import com.belrenor.doublereward.DoubleRewardEntryController;
import com.belrenor.doublereward.RvDoubleRewardImproveController;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.config.FeatureFlags;
import com.belrenor.lifecycle.ClickTargetChecks;
import com.belrenor.prefs.KeyUtils;
import com.belrenor.prefs.ResourceLookup;
import com.belrenor.report.ReportSender;
import com.belrenor.sdk.basead.ui.BaseATView;
import com.belrenor.session.AdSession;
import com.belrenor.shared.SharedHolder;
import com.belrenor.storage.FileStore;
import com.belrenor.switches.SwitchConfig;
import com.belrenor.twist.TwistOverlayController;
import com.belrenor.util.PackageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class CreativeAdController {
    public final ViewGroup container;
    public final AdItem adRequest;
    public final AdSession adInfo;
    public final int adType;
    /**
     * Controllers in creation order; dispatchEvent visits them in this order: end-card guide,
     * finger guide, special note, quick click, bubble, end card, note source, twist, double-reward
     * entry, then incentive.
     */
    public final ArrayList templates;
    /**
     * Caller-supplied parameters merged by putExtras; copied into a new map on each main-thread
     * dispatch rather than handed to controllers directly.
     */
    public final HashMap extras;
    /**
     * Set once in the constructor from shouldShowTemplate(adType); it suppresses the click report
     * in notifyEvent and is sent to controllers under key_has_endcard_improve.
     */
    public boolean endCardImproveEnabled;

    public CreativeAdController(ViewGroup container, AdItem adRequest, AdSession adInfo, int adType, AdConfig config) {
        this.endCardImproveEnabled = false;
        this.container = container;
        this.adRequest = adRequest;
        this.adInfo = adInfo;
        this.adType = adType;
        this.extras = new HashMap();
        // adRequest and adInfo must be assigned before this call, because getSupportTypeFlag calls
        // shouldShowTemplate, which reads both fields.
        int supportTypeFlag = getSupportTypeFlag(adType, adRequest, adInfo);
        Context context = container.getContext();
        int type = this.adType;
        ArrayList controllers = new ArrayList();
        // Guide container and mask may be null when the layout lacks them; controllers receive
        // them as they are, but quick click and the incentive chain are only built when the
        // container exists.
        final RelativeLayout guideContainer = (RelativeLayout) this.container.findViewById(ResourceLookup.getResourceId(context, "myoffer_guide2click_container", "id"));
        View guideMask = this.container.findViewById(ResourceLookup.getResourceId(context, "myoffer_guide2click_mask", "id"));
        // Root resolution prefers myoffer_rl_root, then myoffer_splash_root, then the container
        // itself; a match that is not a ViewGroup is ignored, and the instanceof checks already
        // reject null.
        View rootiew = this.container.findViewById(ResourceLookup.getResourceId(container.getContext(), "myoffer_rl_root", "id"));
        ViewGroup rootViewGroup = container;
        if (rootiew != null && rootiew instanceof ViewGroup) {
            rootViewGroup = (ViewGroup) rootiew;
        } else {
            View splashView = this.container.findViewById(ResourceLookup.getResourceId(container.getContext(), "myoffer_splash_root", "id"));
            if (splashView != null && splashView instanceof ViewGroup) {
                rootViewGroup = (ViewGroup) splashView;
            }
        }
        // Only a BaseATView container can report a registered deep-reward listener; any other
        // container leaves this false, which later forces the plain incentive controller.
        boolean hasSetDeepRewardListener = false;
        if (this.container instanceof BaseATView) {
            BaseATView videoView = (BaseATView) this.container;
            hasSetDeepRewardListener = videoView.isRvDeepRewardListenerRegistered();
        }
        Context rootContext = rootViewGroup.getContext();
        SharedHolder.getInstance();

        // Each set bit yields one controller, attached before it is added, and bits are tested
        // independently so any combination can be built. Example: flag 0x13 (16|2|1) builds
        // end-card guide, finger guide and end card, in that order.
        if ((supportTypeFlag & 16) == 16) {
            EndCardGuideController endCardGuide = new EndCardGuideController();
            endCardGuide.attach(rootViewGroup.getContext(), this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(endCardGuide);
        }

        if ((supportTypeFlag & 2) == 2) {
            FingerGuideController fingerGuide = new FingerGuideController();
            fingerGuide.attach(rootViewGroup.getContext(), this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(fingerGuide);
        }

        SpecialNoteController specialNote;
        if ((supportTypeFlag & 4) == 4) {
            specialNote = new SpecialNoteController();
            specialNote.attach(rootViewGroup.getContext(), this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(specialNote);
        }

        // Quick click needs the guide container, so bit 8 is dropped when the container is null
        // even if the settings request it.
        if (guideContainer != null && (supportTypeFlag & 8) == 8) {
            QuickClickController quickClick = new QuickClickController();
            quickClick.attach(rootViewGroup.getContext(), this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(quickClick);
        }

        if ((supportTypeFlag & 64) == 64) {
            BubbleController bubble = new BubbleController();
            bubble.attach(rootViewGroup.getContext(), this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(bubble);
        }

        if ((supportTypeFlag & 1) == 1) {
            EndCardController endCard = new EndCardController();
            endCard.attach(rootContext, this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(endCard);
        }

        if ((supportTypeFlag & 128) == 128) {
            NoteSource noteSource = new NoteSource();
            noteSource.attach(rootContext, this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(noteSource);
        }

        if ((supportTypeFlag & 256) == 256) {
            AdBaseController twist = new TwistOverlayController();
            twist.attach(rootContext, this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(twist);
        }

        // The double-reward entry does not come from the bit set: it is added for ad type 3
        // whenever the item is a direct or indirect click target.
        if (type == 3 && (ClickTargetChecks.isDirectTarget(adRequest, adInfo) || ClickTargetChecks.isIndirectTarget(adRequest, adInfo))) {
            AdBaseController entryController = new DoubleRewardEntryController();
            entryController.attach(rootContext, this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(entryController);
        }

        // A missing guide container skips the incentive controller entirely; otherwise bit 32 must
        // be set, and the controller class is chosen by the checks below.
        if (guideContainer == null) {
            Log.i("CreativeAdControllerFactory",
                    "appendIncentiveTaskTemplate: \u8df3\u8fc7 \u539f\u56e0=g2cContainer==null\uff08\u65e0\u6fc0\u52b1\u4efb\u52a1 Improve \u94fe\uff09");
        } else if ((supportTypeFlag & 32) == 32) {
            Log.i("CreativeAdControllerFactory",
                    "appendIncentiveTaskTemplate: \u547d\u4e2d \u6fc0\u52b1\u4efb\u52a1\u521b\u610f\u6a21\u7248\u94fe\uff08INCENTIVE_TASK\uff09");
            IncentiveController incentive;
            // Each of the next four checks falls back to the plain IncentiveController: no
            // session, no session settings, an interaction template that is not a double-reward
            // one, or no deep-reward listener registered on the view.
            if (adInfo == null) {
                Log.i("FJM",
                        "createIncentiveTaskController: [OLD] IncentiveTaskClickViewController \u539f\u56e0=baseAdRequestInfo==null");
                incentive = new IncentiveController();
            } else if (adInfo.settings == null) {
                Log.i("FJM",
                        "createIncentiveTaskController: [OLD] IncentiveTaskClickViewController \u539f\u56e0=baseAdSetting==null");
                incentive = new IncentiveController();
            } else if (!InteractionTemplates.isDoubleReward(adInfo.settings.interactionTemplate)) {
                InteractionTemplate template = adInfo.settings.interactionTemplate;
                Log.i("FJM",
                        "createIncentiveTaskController: [OLD] IncentiveTaskClickViewController \u539f\u56e0=\u975e\u53cc\u500d\u65b0\u7248\u6fc0\u52b1\u6a21\u72481003/1004\u6216\u5df2\u8c03\u7528SDMSDK.setRvDoubleCreativeTemplateEnabled(false) interaction_t.id="
                        + (template != null ? template.id : -1L));
                incentive = new IncentiveController();
            } else if (!hasSetDeepRewardListener) {
                Log.i("FJM",
                        "createIncentiveTaskController: [OLD] IncentiveTaskClickViewController \u53cc\u500d\u6a21\u7248(1003/1004) \u539f\u56e0=\u672a\u8bbe\u7f6eSDMRewardedVideoAd#setDeepRewardListener(\u975enull)");
                incentive = new IncentiveController();
            } else if (!IncentiveLinkRules.shouldUseOldTemplate(rootContext, adRequest)) {
                if (rootContext != null) {
                    String deeplinkInfo;
                    if (TextUtils.isEmpty(adRequest.deepLink)) {
                        deeplinkInfo = "deeplink=empty";
                    } else {
                        deeplinkInfo = "deeplink=" + adRequest.deepLink;
                    }
                    int clickType = adRequest.clickType;
                    if (clickType == 3) {
                        if (!TextUtils.isEmpty(adRequest.deepLink) && !TextUtils.isEmpty(adRequest.packageName)) {
                            String targetPkg = IncentiveLinkRules.getTargetPackage(adRequest);
                            if (!TextUtils.isEmpty(targetPkg) && PackageUtils.isInstalled(rootContext, targetPkg)) {
                                Log.i("FJM",
                                        "createIncentiveTaskController: [NEW prec] \u53cc\u500d1003/1004 link_type=3 targetPkg="
                                        + targetPkg + " pkgInstalled=true " + deeplinkInfo + " \u2192 \u65b0\u6a21\u7248\u6fc0\u52b1");
                            }
                        }
                    } else if (clickType == 6 && !TextUtils.isEmpty(adRequest.wxUserName)
                            && PackageUtils.isInstalled(rootContext, "com.tencent.mm")) {
                        Log.i("FJM",
                                "createIncentiveTaskController: [NEW prec] \u53cc\u500d1003/1004 link_type=6 wechatPkg=com.tencent.mm installed=true wx_username\u975e\u7a7a "
                                + deeplinkInfo + " \u2192 \u65b0\u6a21\u7248\u6fc0\u52b1");
                    }
                }
                incentive = null;
                try {
                    // Created reflectively; if construction throws or the instance is not an
                    // IncentiveController, incentive stays null and the fallback below installs
                    // the plain controller, so this branch always ends with a controller.
                    Object instance = RvDoubleRewardImproveController.class.getDeclaredConstructor().newInstance();
                    if (instance instanceof IncentiveController) {
                        Log.i("FJM",
                                "createIncentiveTaskController: [NEW] RvDoubleRewardCreativeTemplateImproveClickViewController\uff08\u53cc\u500d\u521b\u610f\u6a21\u7248\u6fc0\u52b1\u94fe\uff09 "
                                + (TextUtils.isEmpty(adRequest.deepLink) ? "deeplink=empty" : "deeplink=" + adRequest.deepLink));
                        incentive = (IncentiveController) instance;
                    } else {
                        Log.w("FJM",
                                "createIncentiveTaskController: [OLD] \u53cd\u5c04\u5b9e\u4f8b\u975e IncentiveTaskClickViewController \u5b50\u7c7b\uff0c\u56de\u9000\u65e7\u6a21\u7248");
                    }
                } catch (Throwable e) {
                    Log.e("FJM",
                            "createIncentiveTaskController: [OLD] \u53cd\u5c04\u53cc\u500d\u6a21\u7248 Controller \u5931\u8d25\uff0c\u56de\u9000 IncentiveTaskClickViewController",
                            e);
                }
                if (incentive == null) {
                    incentive = new IncentiveController();
                }
            } else {
                // Old template chosen by link rules: only a diagnostic log line is assembled here
                // (click type, target package install state, or which fields are empty) before the
                // plain controller is created.
                int clickType = adRequest.clickType;
                StringBuilder builder = new StringBuilder("createIncentiveTaskController: [OLD] IncentiveTaskClickViewController \u53cc\u500d\u6a21\u7248(1003/1004)\u6309 link/install \u89c4\u5219\u8d70\u65e7\u7248\u6fc0\u52b1 clickType=");
                builder.append(clickType);
                if (clickType == 3 && rootContext != null) {
                    if (!TextUtils.isEmpty(adRequest.deepLink) && !TextUtils.isEmpty(adRequest.packageName)) {
                        String targetPkg = IncentiveLinkRules.getTargetPackage(adRequest);
                        if (TextUtils.isEmpty(targetPkg)) {
                            builder.append(" link_type=3 targetPkg=\u65e0 pkgInstalled=n/a(\u65e0\u5305\u540d\u8d70\u65e7\u7248)");
                        } else {
                            builder.append(" link_type=3 targetPkg=").append(targetPkg).append(" pkgInstalled=");
                            builder.append(PackageUtils.isInstalled(rootContext, targetPkg));
                        }
                    } else {
                        builder.append(" link_type=3 deeplink/pkg\u4efb\u4e00\u4fa7\u7a7a\u8d70\u65e7\u7248 pkgEmpty=");
                        builder.append(TextUtils.isEmpty(adRequest.packageName));
                        builder.append(" deeplinkEmpty=");
                        builder.append(TextUtils.isEmpty(adRequest.deepLink));
                    }
                }
                if (clickType == 6 && rootContext != null) {
                    builder.append(" link_type=6 wxUserNameEmpty=");
                    builder.append(TextUtils.isEmpty(adRequest.wxUserName));
                    builder.append(" wechatInstalled=");
                    builder.append(PackageUtils.isInstalled(rootContext, "com.tencent.mm"));
                }
                Log.i("FJM",
                        builder.append(' ')
                        .append(TextUtils.isEmpty(adRequest.deepLink) ? "deeplink=empty" : "deeplink=" + adRequest.deepLink).toString());
                incentive = new IncentiveController();
            }
            // Every branch above leaves incentive non-null, so it is attached and appended as the
            // last controller.
            incentive.attach(rootContext, this.adRequest, this.adInfo, rootViewGroup, guideContainer, guideMask, type, config);
            controllers.add(incentive);
        } else {
            Log.i("CreativeAdControllerFactory",
                    "appendIncentiveTaskTemplate: \u8df3\u8fc7 \u539f\u56e0=supportTypeFlag \u672a\u542b INCENTIVE_TASK flag=0x"
                    + Integer.toHexString(supportTypeFlag));
        }

        this.templates = controllers;
        // Computed again here rather than taken from the bit set; for ad types other than 1 and 2
        // it is false.
        this.endCardImproveEnabled = shouldShowTemplate(this.adType);
        // Reset so the lookup below finds the special note controller from the list, whether or
        // not bit 4 was set.
        specialNote = null;
        if (this.templates.size() > 0) {
            Iterator iterator = this.templates.iterator();

            while (iterator.hasNext()) {
                AdBaseController controller = (AdBaseController) iterator.next();
                if (controller instanceof SpecialNoteController) {
                    specialNote = (SpecialNoteController) controller;
                    break;
                }
            }
        }

        // The special note task is deferred with View.post, so it runs on the UI thread after the
        // constructor returns rather than during construction.
        if (specialNote != null) {
            container.post(new NoteLayoutTask(this, specialNote));
        }
    }

    /**
     * Events 103 and 118 first send a click report, unless end-card improvement is on or the item
     * is a skip-click target; every event, these two included, is then dispatched to the
     * controllers.
     */
    public final void notifyEvent(int event) {
        if (event == 103 || event == 118) {
            if (!this.endCardImproveEnabled && !ClickTargetChecks.isSkipClick(this.adRequest, this.adInfo)) {
                AdSession session = this.adInfo;
                Context context = this.container.getContext();
                int clickType = ClickTargetChecks.resolveClickType(session, context);
                AdItem item = this.adRequest;
                AdSession info = this.adInfo;
                AdSettings settings = item.settings;
                // The report's net mode comes from the ad item's own settings and defaults to 1
                // when they are absent; the session's settings are not consulted here.
                int netMode = 1;
                boolean hasSettings = settings != null;
                if (hasSettings) {
                    netMode = settings.netMode;
                }

                ReportSender.report(item, info, clickType, false, 0, "", 0, netMode);
            }

            this.dispatchEvent(event);
        } else {
            this.dispatchEvent(event);
        }

    }

    /**
     * Does nothing when no controllers exist. On the main thread every controller's handleEvent
     * receives the same new map; off it, the event is wrapped in a NoteActionTask and posted to
     * the main thread.
     */
    public final void dispatchEvent(int event) {
        if (this.templates != null && this.templates.size() > 0) {
            TaskExecutor.getInstance();
            boolean isMainThread = TaskExecutor.isMainThread();
            if (isMainThread) {
                // A fresh map per dispatch keeps controllers from changing extras; the improvement
                // flag is put after the copy, so it overrides any extras entry with the same key.
                HashMap params = new HashMap();
                if (this.extras != null) {
                    params.putAll(this.extras);
                }

                params.put("key_has_endcard_improve", this.endCardImproveEnabled);
                Iterator iterator = this.templates.iterator();

                while (iterator.hasNext()) {
                    AdBaseController controller = (AdBaseController) iterator.next();
                    controller.handleEvent(event, params);
                }

            } else {
                TaskExecutor.getInstance().postToMainThread(new NoteActionTask(this, event));
            }
        }
    }

    public abstract ViewGroup.LayoutParams createLayoutParams();

    /**
     * Type 2 needs net mode 5, type 1 follows the rules below, and any other type returns false.
     * For types 1 and 2, adInfo and its settings must be non-null.
     */
    public final boolean shouldShowTemplate(int type) {
        if (type == 2) {
            return this.adInfo.settings.netMode == 5;
        }
        if (type == 1) {
            AdSession session = this.adInfo;
            int netMode = session.settings.netMode;
            // Net modes outside 2 to 4 reduce to the net-mode-5 test, as for type 2; modes 2, 3
            // and 4 start from whether the item is not a skip-click target.
            if (netMode != 2 && netMode != 3 && netMode != 4) {
                return netMode == 5;
            }
            boolean skipClick = ClickTargetChecks.isSkipClick(this.adRequest, session);
            boolean show = !skipClick;
            AdSettings settings = this.adInfo.settings;
            // Mode 4 also needs its footer asset on disk: non-empty footer text, a non-empty file
            // key derived from it, and an existing file at that key under FileStore path type 3.
            if (settings.netMode == 4 && !skipClick) {
                if (TextUtils.isEmpty(settings.footerText)) {
                    show = false;
                } else {
                    MediaCache cache = MediaCache.getInstance();
                    String cacheKey = KeyUtils.toFileKey(this.adInfo.settings.footerText);
                    if (TextUtils.isEmpty(cacheKey)) {
                        show = false;
                    } else {
                        show = (new File(FileStore.getInstance().getFilePath(3, cacheKey))).exists();
                    }
                }
            }

            // Modes 2, 3 and 4 are each gated by their own remote switch, and the switch result
            // replaces show.
            if (show) {
                if (this.adInfo.settings.netMode == 3) {
                    show = SwitchConfig.getInstance().isEnabled("ec_rp_top");
                }
                if (this.adInfo.settings.netMode == 2) {
                    show = SwitchConfig.getInstance().isEnabled("g2c_finger_icon");
                }
                if (this.adInfo.settings.netMode == 4) {
                    show = SwitchConfig.getInstance().isEnabled("ec_sec_poster");
                }
            }

            // For session type 1 without a bid token, a limit count of 1 or a mode of 1 turns the
            // template off. Example: net mode 3, not skip-click, ec_rp_top on, session type 1,
            // empty bid token, limit count 2, mode 0 gives true; limit count 1 gives false.
            if (show && TextUtils.equals(String.valueOf(this.adInfo.sessionType), "1") && TextUtils.isEmpty(this.adRequest.bidToken)) {
                AdSettings sessionSettings = this.adInfo.settings;
                if (sessionSettings.limitCount == 1) {
                    show = false;
                }
                if (sessionSettings.mode == 1) {
                    return false;
                }
            }
            return show;
        }
        return false;
    }

    /**
     * Returns the first IncentiveController in templates, which also matches the reflectively
     * created double-reward controller. Returns null when the list is empty or the incentive chain
     * was skipped.
     */
    public final IncentiveController getIncentiveController() {
        if (this.templates != null && this.templates.size() > 0) {
            Iterator iterator = this.templates.iterator();

            while (iterator.hasNext()) {
                AdBaseController controller = (AdBaseController) iterator.next();
                if (controller instanceof IncentiveController) {
                    return (IncentiveController) controller;
                }
            }
        }
        return null;
    }

    // Builds the bit set of controllers to attach for the given ad type.
    private int getSupportTypeFlag(int type, AdItem item, AdSession session) {
        // Type 100 is handled first: only the end-card bit is possible and no other rule runs.
        // Types outside 1 to 6 return 0.
        if (type == 100) {
            return ClickTargetChecks.hasEndCard(session) ? 1 : 0;
        }
        int flag;
        switch (type) {
            case 1:
            case 2:
                // Types 1 and 2 start with the end-card guide bit when shouldShowTemplate agrees;
                // types 3 to 6 start empty.
                flag = shouldShowTemplate(type) ? 16 : 0;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                flag = 0;
                break;
            default:
                return 0;
        }

        AdSettings settings = session.settings;
        // Special note bit 4 is set by debug mode, cache mode 1 or fast mode. Session settings
        // must be non-null from here on.
        if (settings.debugEnabled || settings.enableCache == 1 || settings.isFastMode) {
            flag |= 4;
        }

        // End-card bit 1 (not for type 4) requires an end card. A direct or indirect click target
        // sets it only when indirect. Otherwise it is set unless session type is 4 with an
        // AdUnitBase item whose maxItems is 1 and whose orientation (gate mode 1) or night mode
        // (other gate modes) is 2; then it falls back to the indirect-target check.
        if ((type == 1 || type == 2 || type == 3 || type == 5 || type == 6) && ClickTargetChecks.hasEndCard(session)) {
            boolean endCard;
            if (!ClickTargetChecks.isDirectTarget(item, session) && !ClickTargetChecks.isIndirectTarget(item, session)) {
                if (!"4".equals(String.valueOf(session.sessionType)) || !(item instanceof AdUnitBase)) {
                    endCard = true;
                } else {
                    boolean gated = 1 == ((AdUnitBase) item).gateMode;
                    settings = session.settings;
                    endCard = settings.maxItems != 1 || (gated ? settings.orientation != 2 : settings.nightMode != 2);
                    if (!endCard) {
                        endCard = ClickTargetChecks.isIndirectTarget(item, session);
                    }
                }
            } else {
                endCard = ClickTargetChecks.isIndirectTarget(item, session);
            }
            if (endCard) {
                flag |= 1;
            }
        }

        // Finger guide bit 2 is for types 1 and 3 only, with the setting on and the
        // g2c_finger_icon switch enabled.
        if ((type == 1 || type == 3) && session.settings.fingerGuide == 1 && SwitchConfig.getInstance().isEnabled("g2c_finger_icon")) {
            flag |= 2;
        }

        settings = session.settings;
        if (settings.quickClick == 1) {
            flag |= 8;
        }

        // Incentive bit 32 needs session type 1, no quick click with text, and either an incentive
        // task mode other than 1 or a double-reward template; mode 2 is also gated by a
        // region-specific switch. Example: quick click 1 with text set blocks it; quick click 1
        // with empty text does not.
        if (session.sessionType == 1) {
            boolean doubleReward = InteractionTemplates.isDoubleReward(settings.interactionTemplate);
            boolean incentiveTask = session.sessionType == 1
                    && (settings.quickClick != 1 || TextUtils.isEmpty(settings.quickClickText))
                    && (settings.incentiveTaskMode != 1 || doubleReward);
            if (incentiveTask && session.settings.incentiveTaskMode == 2) {
                if (ResourceLookup.isCnRegion()) {
                    incentiveTask = SwitchConfig.getInstance().isEnabled("rv_task_complete_cn");
                } else {
                    incentiveTask = SwitchConfig.getInstance().isEnabled("rv_task_complete");
                }
            }
            if (incentiveTask) {
                flag |= 32;
            }
        }

        settings = session.settings;
        int bubbleMode = settings.bubbleMode;
        // Bubble mode 1 never sets bit 64. Session type 3 or 4 with mode 2 needs no end card, a
        // landing URL or deep link, and the am_bubble switch. Session type 3 with mode 3 needs ad
        // type 2 and hideBubble not 1. Other session types get no bubble.
        if (bubbleMode != 1) {
            int sessionType = session.sessionType;
            boolean bubble;
            if (sessionType != 3) {
                bubble = sessionType == 4 && bubbleMode == 2 && !ClickTargetChecks.hasEndCard(session)
                        && (!TextUtils.isEmpty(item.landingUrl) || !TextUtils.isEmpty(item.deepLink))
                        && SwitchConfig.getInstance().isEnabled("am_bubble");
            } else if (bubbleMode == 2) {
                bubble = !ClickTargetChecks.hasEndCard(session)
                        && (!TextUtils.isEmpty(item.landingUrl) || !TextUtils.isEmpty(item.deepLink))
                        && SwitchConfig.getInstance().isEnabled("am_bubble");
            } else {
                bubble = bubbleMode == 3 && type == 2 && settings.hideBubble != 1;
            }
            if (bubble) {
                flag |= 64;
            }
        }

        settings = session.settings;
        // A direct or indirect target counts as clickTarget only when interact mode is neither 2
        // nor 3; a click target suppresses both the twist and note source bits below.
        int interactMode = settings != null ? settings.interactMode : -1;
        boolean clickTarget = ClickTargetChecks.isDirectTarget(item, session) && interactMode != 2 && interactMode != 3;
        if (ClickTargetChecks.isIndirectTarget(item, session) && interactMode != 2 && interactMode != 3) {
            clickTarget = true;
        }

        // Twist bit 256 needs types 1 to 3, interact mode 3, no gyroscope_deny feature flag, at
        // least one twist axis not at or below zero, and a gyroscope sensor present; any failure
        // while querying the sensor counts as no gyroscope.
        if (!clickTarget && (type == 1 || type == 2 || type == 3) && interactMode == 3
                && !FeatureFlags.getInstance().isEnabled("gyroscope_deny")) {
            settings = session.settings;
            boolean hasTwistThreshold = settings != null
                    && (!(settings.twistX <= 0.0F) || !(settings.twistY <= 0.0F) || !(settings.twistZ <= 0.0F));
            boolean hasGyroscope;
            try {
                Context appContext = FeatureFlags.getInstance().context;
                if (appContext != null) {
                    SensorManager sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
                    hasGyroscope = sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
                } else {
                    hasGyroscope = false;
                }
            } catch (Throwable e) {
                hasGyroscope = false;
            }
            if (hasTwistThreshold && hasGyroscope) {
                flag |= 256;
            }
        }

        // Note source bit 128 requires interact mode 2, so it never coincides with the twist bit,
        // which requires mode 3.
        if (!clickTarget && (type == 1 || type == 2 || type == 3) && interactMode == 2) {
            flag |= 128;
        }

        return flag;
    }

    /**
     * Merges into the existing extras, with later keys overwriting earlier ones, and ignores null;
     * only dispatches made after the call see the change.
     */
    public final void putExtras(HashMap extras) {
        if (extras != null) {
            this.extras.putAll(extras);
        }

    }
}
