// Stand-in for the BeiZi SDK's BaseAd2 (ad SDK, not served): the base of one ad network's worker in an ad space's
// auction. It keeps the buyer, the worker, the ad's state and its event record; with no ad server here nothing is
// reported, and a delayed request (message 1 on its handler) starts the load.
package com.dalrilor.fusion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalrilor.fusion.model.AdSpacesBean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAd2 {
    protected AdWorker adWorker;
    protected AdSpacesBean.BuyerBean buyerBean;
    protected AdSpacesBean.ForwardBean forwardBean;
    protected String appId;
    protected String spaceId;
    protected String buyerSpaceUuid;
    protected AdState adState;
    protected ResultCode workerResult = ResultCode.TO_DETERMINE;
    protected EventHelper eventHelper;
    protected EventHelper.EventBean eventBean;
    protected final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            initSdkAndLoad();
        }
        return true;
    });
    private boolean shown;

    public abstract void initSdkAndLoad();

    public abstract void showAd(Activity activity);

    public abstract void requestAd();

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract AdSpacesBean.BuyerBean getBuyerSpaceBean();

    public abstract void onAdPause();

    public abstract AdState getAdStatus();

    public abstract String getLoadedAdContent();

    public abstract JSONObject getAdExtraJson();

    public abstract String getEcpmString();

    public abstract String getAdTypeName();

    public abstract void showIfReady();

    protected void initWorker() {
        eventHelper = new EventHelper();
    }

    protected void onLoadStart() {
        Log.d("BeiZis", getAdTypeName() + " load start");
    }

    protected void onAdFailed(String message, int code) {
        Log.d("BeiZis", getAdTypeName() + " failed: " + code + " " + message);
        workerResult = ResultCode.FAIL;
        if (adWorker != null) {
            adWorker.notifyFailed(getAdTypeName(), code);
        }
    }

    protected void onAdLoadSuccess() {
        workerResult = ResultCode.SUCCESS;
        if (adWorker != null) {
            adWorker.notifyLoaded(getAdTypeName(), null);
        }
    }

    /** With one buyer in the space, no other worker's result is to be waited for. */
    protected boolean needWorkerCheck() {
        return false;
    }

    protected void updateWorkerResult() {
        workerResult = adState == AdState.ADLOAD ? ResultCode.SUCCESS : ResultCode.FAIL;
    }

    protected boolean canShow() {
        return adState == AdState.ADLOAD && !shown;
    }

    protected void startShow() {
        shown = true;
    }

    protected void updateShowState() {
        shown = true;
    }

    protected Map<String, Object> getRequestOptions() {
        return new HashMap<>();
    }

    /** The bid's ad markup; no bid server answers here. */
    protected String getBidAdm() {
        return null;
    }

    protected Map<String, Object> getServerToken() {
        return null;
    }

    protected String parseAdContent(JSONObject info) {
        return info == null ? null : info.toString();
    }

    protected JSONObject parseAdExtra(JSONObject info) {
        return info == null ? null : info.optJSONObject("ext");
    }

    // The SDK's reports and records, with the ad's price, go to its ad server, which is not here.
    protected void setEcpm(int value) {
    }

    protected void setPriceInfo(String info) {
    }

    protected void syncEventBean() {
    }

    protected void initEventBean() {
    }

    protected void reportLoadRequest() {
    }

    protected void reportEventStart() {
    }

    protected void reportEventRequest() {
    }

    protected void reportAdLoaded() {
    }

    protected void reportShowEvent() {
    }

    protected void reportExposure() {
    }

    protected void recordShowTime() {
    }

    protected void recordClick() {
    }

    protected void reportClick() {
    }

    protected void reportClickEvent() {
    }

    protected void reportClose() {
    }

    protected void reportWin() {
    }

    protected void reportLoss() {
    }
}
