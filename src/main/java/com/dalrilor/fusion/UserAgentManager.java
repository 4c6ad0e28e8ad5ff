/*
 * Supplies the WebView user-agent string, caching it in a field backed by shared preferences, and
 * refreshes the stored value in the background. getUserAgent fills the field from preferences or
 * the system default. scheduleRefresh acts only while that field is empty: it waits 15 seconds and
 * hands a message to a main-thread handler, which builds a WebView, reads its user agent and
 * writes it to RequestInfo, SdkGlobals and preferences at most once per 48 hours.
 */
package com.dalrilor.fusion;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalrilor.fusion.model.RequestInfo;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UserAgentManager {

    private String userAgent;

    private static UserAgentManager instance;

    public static synchronized UserAgentManager getInstance() {
        if (instance == null) {
            synchronized (UserAgentManager.class) {
                instance = new UserAgentManager();
            }
        }
        return instance;
    }

    public String getUserAgent(Context context) {
        // Lookup order: cached field, then the "userAgent" preference, then
        // WebSettings.getDefaultUserAgent; if that last call throws, whatever the preference gave
        // is returned.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = SharedPrefsUtil.getString(context, "userAgent");
        }
        try {
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = WebSettings.getDefaultUserAgent(context);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return userAgent;
    }

    public void scheduleRefresh(Context context) {
        if (!TextUtils.isEmpty(userAgent)) return;
        // Each call creates its own single-thread scheduler for this one delayed task.
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.schedule(new UserAgentManager.UserAgentRefresher(context), 15000L, TimeUnit.MILLISECONDS);;
    }


    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public static class UserAgentRefresher implements Runnable {

        private int messageCode = 100100;
        private final WeakContextHandler handler;

        /**
         * The handler holds only a weak reference to the application context, while the captured
         * context parameter is still used for the preference read.
         */
        private UserAgentRefresher(final Context context) {
            handler = new WeakContextHandler(context) {
                @Override
                public void onMessage(Message message) {
                    try {
                        if (message == null || message.what != messageCode) {
                            return;
                        }
                        Context realContext = getContext();
                        if (realContext != null) {
                            long time = SharedPrefsUtil.getLong(context, "updateUserAgentTime");
                            // refresh at most once every 48 hours
                            if ((System.currentTimeMillis() - time) < 60 * 60 * 1000 * 48) {
                                return;
                            }
                            // WebView creation needs the main thread, which is why this work runs
                            // in the handler rather than on the scheduler thread.
                            WebView webView = new WebView(realContext);
                            WebView.setWebContentsDebuggingEnabled(false);
                            webView.getSettings().setSavePassword(false);
                            String userAgent = webView.getSettings().getUserAgentString();
                            RequestInfo.getInstance(realContext).updateUserAgent(userAgent);
                            // The refreshed value is not written to this manager's field, so
                            // getUserAgent keeps returning its cached value while that field is
                            // set.
                            SdkGlobals.setUserAgent(userAgent);
                            SharedPrefsUtil.put(realContext, "userAgent", userAgent);
                            SharedPrefsUtil.put(realContext, "updateUserAgentTime", System.currentTimeMillis());
                        }
                    } catch (Exception e) {

                    }
                }
            };
        }

        @Override
        public void run() {
            if (handler == null) {
                return;
            }
            // Runs on the scheduler thread and only posts the message; messageCode matches the
            // check in onMessage, so other messages are ignored.
            Message message = Message.obtain();
            message.what = messageCode;
            handler.sendMessage(message);
        }
    }
}
