/*
 * Runs the SDK's one-time initialization and passes its outcome to every caller. The first init
 * call builds an InitRequest with the app id, settings options, transfer protocol and a
 * DeviceInfoController that draws location, identifiers and user agent from the app's custom
 * controller, RequestInfo or UserAgentManager, then starts InitClient. Calls made while that
 * request is in flight only queue their callbacks. The listener clears the in-flight flag, marks
 * success where due, and notifies and empties the static callback list; after success, any new
 * init call is answered at once.
 */
package com.dalrilor.fusion;

import android.content.Context;
import android.text.TextUtils;

import com.dalrilor.ad.model.DalriLorLocation;
import com.dalrilor.fusion.model.RequestInfo;

import java.util.ArrayList;
import java.util.List;

public class InitManager {
    private static InitManager instance;
    /**
     * Shared queue of callbacks waiting for the in-flight request; emptied after each outcome is
     * delivered.
     */
    private static List callbacks = new ArrayList();
    /**
     * initialized becomes true only on onReady or onSuccess; initializing is true from the start
     * of a request until any outcome.
     */
    private boolean initialized = false;
    private boolean initializing = false;

    /**
     * The method is synchronized, so only one instance is ever created.
     */
    public static synchronized InitManager getInstance() {
        if (instance == null) {
            synchronized (InitManager.class) {
                instance = new InitManager();
            }
        }
        return instance;
    }

    public synchronized void init(final Context context, String appid, DalriLorInitCallBack dalriLorInitCallBack) {
        // Once initialized, the callback gets success directly and is not queued; appid and
        // context are ignored.
        if (initialized) {
            if (dalriLorInitCallBack != null) {
                dalriLorInitCallBack.success();
            }
            return;
        }
        if (dalriLorInitCallBack != null) {
            callbacks.add(dalriLorInitCallBack);
        }
        // Only a call made while no request is in flight sends one; later calls' appid and context
        // are not used, and their callbacks wait for the same result.
        if (!initializing) {
            initializing = true;
            InitRequest.Builder builder = new InitRequest.Builder(appid);
            builder.setOptions(SdkSettings.getInstance().getOptions());
            builder.setTransferProtocol(BeiZis.getTransferProtocol());
            builder.setDeviceInfoController(new DeviceInfoController() {

                @Override
                public LocationData getLocation() {
                    // A location is adapted only when a custom controller exists and returns a
                    // non-null one; otherwise the base controller's value is used.
                    if (BeiZis.getCustomController() != null) {
                        final DalriLorLocation location = BeiZis.getCustomController().getLocation();
                        if (location != null) {
                            return new LocationData() {

                                @Override
                                public double getLatitude() {
                                    // Coordinates arrive as strings: an empty value or a parse
                                    // failure gives 0.
                                    try {
                                        String latitude = location.getLatitude();
                                        if (!TextUtils.isEmpty(latitude)) {
                                            return Double.parseDouble(latitude);
                                        }
                                    } catch (Exception e) {

                                    }
                                    return 0;
                                }

                                @Override
                                public double getLongitude() {
                                    try {
                                        String longitude = location.getLongitude();
                                        if (!TextUtils.isEmpty(longitude)) {
                                            return Double.parseDouble(longitude);
                                        }
                                    } catch (Exception e) {

                                    }
                                    return 0;
                                }

                                @Override
                                public GeoCoordinates.CoordinateType getCoordinateType() {
                                    // The type string is tested against fixed names with a hash
                                    // check followed by an exact equals; "BAIDU" maps to BD_09,
                                    // and an unmatched, empty or failing type gives null.
                                    try {
                                        String type = location.getType();
                                        if (!TextUtils.isEmpty(type)) {
                                            int hashCode = type.hashCode();
                                            if (hashCode == 2096794945 && type.equals("")) {
                                                return GeoCoordinates.CoordinateType.GCJ_02;
                                            }
                                            if (hashCode == 62961147 && type.equals("BAIDU")) {
                                                return GeoCoordinates.CoordinateType.BD_09;
                                            }
                                            if (hashCode == -1736143482 && type.equals("")) {
                                                return GeoCoordinates.CoordinateType.WGS_84;
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                    return null;
                                }

                                @Override
                                public long getTime() {
                                    try {
                                        return location.getTime();
                                    } catch (Exception e) {

                                    }
                                    return 0;
                                }
                            };
                        }
                    }
                    return super.getLocation();
                }

                @Override
                public boolean isUnrestricted() {
                    return !SdkSettings.getInstance().isRestricted();
                }

                @Override
                public boolean isNormalEnvironment() {
                    return !DeviceEnvironment.isAbnormal();
                }

                @Override
                public boolean isCanUseLocation() {
                    return BeiZis.getCustomController() != null ? BeiZis.getCustomController().isCanUseLocation() : super.isCanUseLocation();
                }

                @Override
                public boolean isCanUseAppList() {
                    // App list use is always reported as disallowed, whatever the custom
                    // controller allows.
                    return false;
                }

                @Override
                public String getAndroidId() {
                    return BeiZis.getCustomController() != null ? BeiZis.getCustomController().getAndroidId() : super.getAndroidId();
                }

                @Override
                public String getOaid() {
                    // Prefers the OAID from device info, then the custom OAID; if device info is
                    // missing, both values are empty, or a lookup throws, the base controller's
                    // value is returned.
                    try {
                        if (RequestInfo.getInstance(context).getDevInfo() != null) {
                            String oaid = RequestInfo.getInstance(context).getDevInfo().getOaid();
                            if (!TextUtils.isEmpty(oaid)) {
                                return oaid;
                            }
                            String customOaid = RequestInfo.getInstance(context).getCustomOaid();
                            if (!TextUtils.isEmpty(customOaid)) {
                                return customOaid;
                            }
                        }
                    } catch (Exception e) {

                    }
                    return super.getOaid();
                }

                @Override
                public boolean isCanUseAndroidId() {
                    return BeiZis.getCustomController() != null ? BeiZis.getCustomController().isCanUseAndroidId() : super.isCanUseAndroidId();
                }

                @Override
                public String getUserAgent() {
                    if (context != null) {
                        // Passes the application context to UserAgentManager, which returns the
                        // cached, stored or system default user agent.
                        return UserAgentManager.getInstance().getUserAgent(context.getApplicationContext());
                    } else {
                        return super.getUserAgent();
                    }
                }

            });
            InitRequest myDemSDKRequest = builder.build();
            InitClient.getInstance().init(context, myDemSDKRequest, new InitListener() {
                @Override
                public void onFail(int i, String s) {
                    // A failure leaves initialized false, so the next init call starts a new
                    // request.
                    initializing = false;
                    synchronized (InitManager.this) {
                        if (callbacks != null && !callbacks.isEmpty()) {
                            // Every queued callback receives the error code and message, then the
                            // list is cleared so each one is told only once.
                            for (Object cb : callbacks) {
                                DalriLorInitCallBack callBack = (DalriLorInitCallBack) cb;
                                if (callBack != null) {
                                    callBack.fail(i, s);
                                }
                            }
                            callbacks.clear();
                        }
                    }
                }

                @Override
                public void onReady() {
                    // onReady and onSuccess both report success; whichever arrives second finds
                    // the list already cleared, so no callback is notified twice.
                    initializing = false;
                    initialized = true;
                    synchronized (InitManager.this) {
                        if (callbacks != null && !callbacks.isEmpty()) {
                            for (Object cb : callbacks) {
                                DalriLorInitCallBack callBack = (DalriLorInitCallBack) cb;
                                if (callBack != null) {
                                    callBack.success();
                                }
                            }
                            callbacks.clear();
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    initializing = false;
                    initialized = true;
                    synchronized (InitManager.this) {
                        if (callbacks != null && !callbacks.isEmpty()) {
                            for (Object cb : callbacks) {
                                DalriLorInitCallBack callBack = (DalriLorInitCallBack) cb;
                                if (callBack != null) {
                                    callBack.success();
                                }
                            }
                            callbacks.clear();
                        }
                    }
                }

                @Override
                public void onStart() {

                }
            });
        }
    }
}
