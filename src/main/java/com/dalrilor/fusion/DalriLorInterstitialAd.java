/*
 * Wraps an AsnpInterstitialAd behind the BaseAd2 and BiddingWorker contract, taking one request
 * from buyer configuration through load, display and auction reporting. requestAd reads the buyer
 * settings, applies the unite-control gate and click sampling, then either loads at once or posts
 * a delayed handler message. initSdkAndLoad initializes through InitManager, and on success
 * loadAsnpInterstitial builds the request and attaches the listener. The listener callbacks move
 * adState, fill the shared eventBean and forward load, show, click and close notices to adWorker.
 * requestAd must run before loading, because it sets the appId, spaceId and threshold that later
 * calls read.
 */
package com.dalrilor.fusion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalrilor.fusion.model.AdSpacesBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DalriLorInterstitialAd extends BaseAd2 implements BiddingWorker {
    /**
     * Replaced by each loadAsnpInterstitial call and null before the first one, so every reader
     * checks it before use.
     */
    private AsnpInterstitialAd ad;
    private long requestTimeout;
    /**
     * When positive, requestAd posts handler message 1 after this many milliseconds instead of
     * loading immediately.
     */
    private long delayMillis;
    private Context context;
    private String adSpaceId;
    private AdSpacesBean.UniteControlBean uniteControl;
    /**
     * Drawn once per requestAd and compared with the control's percent in both requestAd and
     * showAd, so both checks use the same draw for one request.
     */
    private int randomThreshold;
    private boolean cacheAd;
    private long cacheStartTime;
    protected String complainConfigKey = null;
    /**
     * Set when the buyer carries a non-empty callback strategy list. Together with rateSampled it
     * decides whether clicks are forwarded and reported.
     */
    private boolean hasCallBackStrategy = false;
    /**
     * Result of the hit test for the strategy entry with event code 290.300. It stays false if no
     * entry matches or its rate fails to parse.
     */
    private boolean rateSampled = false;

    public DalriLorInterstitialAd(Context context, String adSpaceId,
                               long requestTimeout, long delayMillis,
                               AdSpacesBean.BuyerBean buyerBean, AdSpacesBean.ForwardBean first,
                               AdWorker worker) {
        this.context = context;
        this.adSpaceId = adSpaceId;
        this.requestTimeout = requestTimeout;
        this.delayMillis = delayMillis;
        this.buyerBean = buyerBean;
        this.adWorker = worker;
        this.forwardBean = first;
        initWorker();
    }

    @Override
    public void initSdkAndLoad() {
        // The load start and request are reported before init runs, so they are counted even when
        // init fails and the failure is passed on with code 10160.
        onLoadStart();
        reportLoadRequest();
        InitManager.getInstance().init(context, appId, new DalriLorInitCallBack() {
            @Override
            public void success() {
                loadAsnpInterstitial();
            }

            @Override
            public void fail(int i, String msg) {
                onAdFailed(String.valueOf(10160), 10160);
            }
        });
    }

    /**
     * Returns false only when uniteTime and duration are both positive, less than duration has
     * passed since uniteTime, percent is below randomThreshold and percent is not 100. Example:
     * duration 60000, uniteTime 30000 ms ago, percent 20 and threshold 57 give false. A missing
     * control, zero values or any exception all yield true.
     */
    private boolean checkUniteControl() {
        try {
            if (uniteControl == null) {
                return true;
            } else {
                int percent = uniteControl.getRandom();
                long duration = uniteControl.getDuration();
                long time = SharedPrefsUtil.getLong(context, "uniteTime");
                if (time > 0 && duration > 0) {
                    return (System.currentTimeMillis() - time >= duration || percent >= randomThreshold || percent == 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return true;
    }

    private void dispatchSplashWorkers() {
        if (adWorker != null) {
            Log.d("BeiZis", "splashWorkers:" + adWorker.getSplashWorkers().toString());
            // workerResult is read only after updateWorkerResult refreshes it. Any result other
            // than SUCCESS or FAIL does nothing here.
            updateWorkerResult();
            if (workerResult == ResultCode.SUCCESS) {
                adWorker.notifyLoaded(getAdTypeName(),  null);
            } else if (workerResult == ResultCode.FAIL) {
                // On FAIL nothing is notified; the loaded ad is only logged as removed.
                Log.d("BeiZis", "other worker shown," + getAdTypeName() + " remove");
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        Log.d("BeiZis", getAdTypeName() + " out make show ad");
        try {
            // Rechecks the gate at show time, so a stored uniteTime written since the request can
            // still block display with code 10170.
            if (!checkUniteControl()) {
                onAdFailed(String.valueOf(10170), 10170);
                return;
            }
            AsnpInterstitialAd interstitial = ad;
            if (interstitial != null) {
                interstitial.show(activity);
            }
        } catch (Throwable e) {

        }
    }

    private void loadAsnpInterstitial() {
        AdRequest.AdRequestBuilder adRequestBuilder = new AdRequest.AdRequestBuilder();

        // Request options, timeout, optional adm and optional server token are set before build,
        // which takes spaceId as set by requestAd.
        adRequestBuilder.setRequestOptions(getRequestOptions());
        adRequestBuilder.setTimeout(requestTimeout);
        String bzAdm = getBidAdm();
        // An empty or null bid adm is left off the request rather than sent as an empty value.
        if (!TextUtils.isEmpty(bzAdm)) {
            adRequestBuilder.setAdm(bzAdm);
        }

        Map serverToken = getServerToken();
        if (serverToken != null) {
            adRequestBuilder.setServerToken(serverToken);
        }

        AdRequest request = adRequestBuilder.build(spaceId);

        ad = new AsnpInterstitialAd(context, request);
        ad.setAdListener(new InterstitialEventListener() {
            @Override
            public void onAdShowing() {
                Log.d("BeiZis", "showAsnpInterstitialAd onAdShown()");
                // Marks the ad shown as soon as it starts showing; onAdShown is left empty, so all
                // show bookkeeping happens here.
                adState = AdState.ADSHOW;
                if (cacheAd) {
                    eventBean.setIsCacheAd("1");
                    if (cacheStartTime > 0) {
                        // Cache time is the age of the cached ad at show, for example started at
                        // 1000 and shown at 6000 gives "5000". It is skipped when no start time is
                        // set.
                        long cacheTime = System.currentTimeMillis() - cacheStartTime;
                        eventBean.setCacheTime(String.valueOf(cacheTime));
                    }
                    syncEventBean();
                }
                // The worker notice and show event are skipped when the worker state is 2, but
                // exposure, show state and show time are still recorded.
                if (adWorker != null && adWorker.getWorkerState() != 2) {
                    adWorker.notifyShown(getAdTypeName());
                    reportShowEvent();
                }
                reportExposure();
                updateShowState();
                recordShowTime();
            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode, String bzError) {
                Log.d("BeiZis", "showAsnpInterstitialAd onAdFailedToLoad: " + errorCode);
                try {
                    // Price info is captured before the failure is passed on, so the failure
                    // report can carry it. Errors while reading it are ignored.
                    if (ad != null) {
                        setPriceInfo(ad.getPriceInfo());
                    }
                } catch (Exception e) {

                }
                onAdFailed(bzError, errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.d("BeiZis", "showAsnpInterstitialAd onAdLoaded()");
                //广告请求成功回调
            }

            @Override
            public void onAdClicked() {
                Log.d("BeiZis", "showAsnpInterstitialAd onAdClick()");

                // The strategy uuid is stored whenever a strategy exists, even for clicks that are
                // not sampled.
                if (hasCallBackStrategy && buyerBean != null) {
                    eventBean.setCallBackStrategyUuid(buyerBean.getCallBackStrategyUuid());
                    syncEventBean();
                }

                // The click is always recorded locally before the sampling check.
                recordClick();

                // With a strategy present but not sampled, the click stops here and neither the
                // worker nor the click reports see it.
                if (hasCallBackStrategy && !rateSampled) {
                    return;
                }

                if (null != adWorker && adWorker.getWorkerState() != 2) {
                    adWorker.notifyClicked(getAdTypeName());
                }
                reportClick();
                reportClickEvent();
            }

            @Override
            public void onAdClosed() {
                Log.d("BeiZis", "showAsnpInterstitialAd onAdClosed()");
                // The close report is sent even when the worker state is 2; only the worker notice
                // is skipped.
                if (null != adWorker && adWorker.getWorkerState() != 2) {
                    adWorker.notifyClosed(getAdTypeName());
                }
                reportClose();

            }

            @Override
            public void onRenderSuccess() {
                Log.d("BeiZis", "showAsnpInterstitialAd onRenderSuccess()");
                //广告渲染完成，可以开始展示广告
                adState = AdState.ADLOAD;
                try {
                    if (ad != null) {
                        // ECPM and price info are read before reportAdLoaded, so the loaded report
                        // and later bidding see them.
                        setEcpm(ad.getECPM());
                        setPriceInfo(ad.getPriceInfo());
                    }
                } catch (Exception e) {

                }
                reportAdLoaded();
                // Either the worker check dispatches the result or success is signalled directly,
                // never both.
                if (needWorkerCheck()) {
                    dispatchSplashWorkers();
                } else {
                    onAdLoadSuccess();
                }
            }
        });
    }

    @Override
    public void requestAd() {
        // Without an adWorker nothing is configured or loaded, and no failure is reported.
        if (null != adWorker) {
            appId = buyerBean.getAppId();
            spaceId = buyerBean.getSpaceId();
            buyerSpaceUuid = buyerBean.getBuyerSpaceUuId();
            complainConfigKey = "complain_config_"+this.spaceId;
            AdSpacesBean.FilterBean filterBean = buyerBean.getFilter();
            if (filterBean != null) {
                uniteControl = filterBean.getUniteControl();
            }

            // The threshold must be drawn before the first gate check, because checkUniteControl
            // compares against it.
            randomThreshold = RandomUtils.getRandomInt(100);
            if (!checkUniteControl()) {
                onAdFailed(String.valueOf(10170), 10170);
                return;
            }

            try {
                List<AdSpacesBean.CallBackStrategyBean> callBackStrategy = buyerBean.getCallBackStrategy();
                // Only the first entry with code 290.300 sets rateSampled. A parse error in its
                // rate is caught after hasCallBackStrategy is already true, which leaves clicks
                // unreported.
                if (callBackStrategy != null && callBackStrategy.size() > 0) {
                    hasCallBackStrategy = true;
                    for (int i = 0; i < callBackStrategy.size(); i++) {
                        AdSpacesBean.CallBackStrategyBean eventStrategy = callBackStrategy.get(i);
                        if ("290.300".equalsIgnoreCase(eventStrategy.getEventCode())) {
                            int rate = Integer.parseInt(eventStrategy.getRate());
                            rateSampled = RandomUtils.isHit(rate);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (eventHelper != null) {
                // Event reporting starts only when a cached event bean exists for this
                // buyerSpaceUuid. Otherwise eventBean stays null for the listener and auction
                // methods.
                eventBean = eventHelper.getEventCache().getEventBean(buyerSpaceUuid);
                if (eventBean != null) {
                    initEventBean();
                    reportEventStart();
                    reportEventRequest();
                }
            }
            Log.d("BeiZis", getAdTypeName() + ":requestAd:" + appId + "====" + spaceId + "===" + delayMillis);
            if (delayMillis > 0) {
                handler.sendEmptyMessageDelayed(1, delayMillis);
            } else {
                // An immediate load happens only if the worker has no ready ad and its state is
                // not 2; otherwise this request loads nothing.
                if (adWorker != null && adWorker.getReadyCount() < 1 && adWorker.getWorkerState() != 2) {
                    initSdkAndLoad();
                }
            }

        }
    }

    @Override
    public boolean isReady() {
        // Ready means an ad object exists and it reports itself loaded, not that it has rendered.
        if (ad == null) {
            return false;
        }
        return ad.isLoaded();
    }

    @Override
    public void reportWinResult(Map params) {
        try {
            if (ad != null) {
                int winPrice = 0;
                int lossReason = -1;
                String paramWinPrice = null;
                String paramAdnId = null;
                if (params.containsKey("winPrice")) {
                    Object winPriceObj = params.get("winPrice");
                    if (winPriceObj != null && winPriceObj instanceof String) {
                        paramWinPrice = (String) winPriceObj;
                        if (!TextUtils.isEmpty(paramWinPrice)) {
                            eventBean.setWinPrice(paramWinPrice);
                        }
                    }
                }

                if (params.containsKey("adnId")) {
                    Object adnIdObj = params.get("adnId");
                    if (adnIdObj != null && adnIdObj instanceof String) {
                        paramAdnId = (String) adnIdObj;
                        if (!TextUtils.isEmpty(paramAdnId)) {
                            eventBean.setAdnId(paramAdnId);
                        }
                    }
                }


                String paramLossReason = null;
                if (params.containsKey("lossReason")) {
                    Object lossReasonObj = params.get("lossReason");
                    if (lossReasonObj != null && lossReasonObj instanceof String) {
                        paramLossReason = (String) lossReasonObj;
                        if (!TextUtils.isEmpty(paramLossReason)) {
                            eventBean.setLossReason(paramLossReason);
                        }
                    }
                }

                try {
                    // A winPrice such as "350" becomes 350. A value that does not parse leaves
                    // winPrice at 0 while the raw string is still recorded.
                    if (!TextUtils.isEmpty(paramWinPrice)) {
                        winPrice = Integer.parseInt(paramWinPrice);
                    }
                } catch (Exception e) {

                }

                // The numeric loss reason is always -1 here; the textual reason goes in
                // separately.
                Map bidParams = AuctionUtils.AuctionParams.createLossParams(winPrice, lossReason,
                        paramAdnId, paramLossReason, lossReason);
                ad.sendLossNotification(bidParams);
                syncEventBean();
                reportLoss();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void destroyAd() {
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public AdSpacesBean.BuyerBean getBuyerSpaceBean() {
        return buyerBean;
    }

    @Override
    public void onAdPause() {

    }

    @Override
    public AdState getAdStatus() {
        return adState;
    }

    @Override
    public String getLoadedAdContent() {
        if (ad == null) {
            return null;
        }
        return parseAdContent(ad.getAdInfo());
    }

    @Override
    public JSONObject getAdExtraJson() {
        if (ad == null) {
            return null;
        }
        return parseAdExtra(ad.getAdInfo());
    }

    @Override
    public String getEcpmString() {
        if (ad == null) {
            return null;
        }
        return String.valueOf(ad.getECPM());
    }

    @Override
    public void reportAuctionResult(Map params) {
        try {
            if (ad != null) {
                int highestLossPrice = 0;
                String paramHighestLossPrice = null;
                int lossReason = -1;
                int ecpm = ad.getECPM();
                String paramWinPrice = null;
                String paramAdnId = null;

                if (params.containsKey("winPrice")) {
                    Object winPriceObj = params.get("winPrice");
                    if (winPriceObj != null && winPriceObj instanceof String) {
                        paramWinPrice = (String) winPriceObj;
                        if (!TextUtils.isEmpty(paramWinPrice)) {
                            eventBean.setWinPrice(paramWinPrice);
                        }
                    }
                }

                if (params.containsKey("adnId")) {
                    Object adnIdObj = params.get("adnId");
                    if (adnIdObj != null && adnIdObj instanceof String) {
                        paramAdnId = (String) adnIdObj;
                        if (!TextUtils.isEmpty(paramAdnId)) {
                            eventBean.setAdnId(paramAdnId);
                        }
                    }
                }

                if (params.containsKey("highestLossPrice")) {
                    Object highestLossPriceObj = params.get("highestLossPrice");
                    if (highestLossPriceObj != null && highestLossPriceObj instanceof String) {
                        paramHighestLossPrice = (String) highestLossPriceObj;
                        if (!TextUtils.isEmpty(paramHighestLossPrice)) {
                            eventBean.setHighestLossPrice(paramHighestLossPrice);
                        }
                    }
                }

                String paramAuctionExt = null;
                if (params.containsKey("auctionExt")) {
                    Object auctionExtObj = params.get("auctionExt");
                    if (auctionExtObj != null && auctionExtObj instanceof String) {
                        paramAuctionExt = (String) auctionExtObj;
                        if (!TextUtils.isEmpty(paramAuctionExt)) {
                            // auctionExt is stored as the event's second price and also sent below
                            // as auctionPrice.
                            eventBean.setSecondPrice(paramAuctionExt);
                        }
                    }
                }

                try {
                    if (!TextUtils.isEmpty(paramHighestLossPrice)) {
                        // A highestLossPrice that does not parse leaves it at 0.
                        highestLossPrice = Integer.parseInt(paramHighestLossPrice);
                    }
                } catch (Exception e) {

                }

                Map bidparams = AuctionUtils.AuctionParams.createWinParams(ecpm, highestLossPrice, paramAdnId, lossReason);
                // auctionPrice is added only when the built params are non-null and auctionExt is
                // non-empty.
                if (bidparams != null && !TextUtils.isEmpty(paramAuctionExt)) {
                    bidparams.put("auctionPrice", paramAuctionExt);
                }
                ad.sendWinNotification(bidparams);
                syncEventBean();
                reportWin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getAdTypeName() {
        return "DALRILOR";
    }

    @Override
    public void showIfReady() {
        // startShow runs only when canShow allows it and an ad has been created. Otherwise the
        // call does nothing.
        if (canShow()) {
            if (ad != null) {
                startShow();
            }
        }
    }

}
