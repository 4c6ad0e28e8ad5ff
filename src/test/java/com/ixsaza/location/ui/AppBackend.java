package com.ixsaza.location.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsaza.location.MyApplication;

import galbedex.lib.MKMP;
import galbedex.lib.entity.AppInfo;
import galbedex.lib.entity.LoginRespData;
import galbedex.lib.utils.AppUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The screens' tests: the app started against the backend replacement, a phone signed in by SMS code. */
public final class AppBackend {
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the activity and lets its bindings run, as the first frame would. */
    static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        T activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Waits for the app's own start (MyApplication, which the manifest names) to finish MKMP's init against the
     * backend replacement, which each test class starts in its @BeforeClass, before the app. Each test under the
     * app waits for it: an init left running when a test ends never finishes in the next.
     */
    public static void start() throws InterruptedException {
        await(() -> MyApplication.Companion.getInstance().getInitResult() != null);
    }

    /** MKMP (one per test run) keeps the app info it loaded for an earlier test; this test's store gets it as a start does. */
    static void loadAppInfo() throws InterruptedException {
        AtomicReference<AppInfo> info = new AtomicReference<>();
        MKMP.getInstance().api().getAppInfo(0, List.of(), List.of(), (ok, code, msg, data) -> info.set(data));
        await(() -> info.get() != null);
        AppUtils.INSTANCE.saveAppInfo(info.get());
    }

    /** Signs the phone in with the code the SMS service sends it (registering it the first time). */
    static LoginRespData signIn(String phone) throws Exception {
        HttpURLConnection sms = (HttpURLConnection) new URL(System.getProperty("mkmp.sms.url") + "/send").openConnection();
        sms.setRequestMethod("POST");
        sms.setDoOutput(true);
        try (OutputStream out = sms.getOutputStream()) {
            out.write(("phone=" + phone).getBytes());
        }
        assertTrue(sms.getResponseCode() == 200);
        AtomicReference<LoginRespData> login = new AtomicReference<>();
        MKMP.getInstance().api().loginByCode(phone, BackendServer.lastSms(phone), (ok, code, msg, data) -> login.set(data));
        await(() -> login.get() != null);
        return login.get();
    }
}
