package com.ixsaza.location.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import galbedex.lib.MKMP;
import galbedex.lib.entity.InitResult;
import galbedex.lib.entity.LoginRespData;
import galbedex.lib.iter.InitDataProvider;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import quaterex.AdConfigProvider;
import server.BackendServer;

/** The screens' tests: MKMP's client started against the backend replacement, a phone signed in by SMS code. */
final class AppBackend {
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

    static void start() throws InterruptedException {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AdConfigProvider ads = (AdConfigProvider) Proxy.newProxyInstance(AppBackend.class.getClassLoader(),
                new Class<?>[] {AdConfigProvider.class}, (proxy, method, args) -> null);
        AtomicReference<InitResult> result = new AtomicReference<>();
        MKMP.getInstance().initialize(app, "client-1", new InitDataProvider() {
            @Override public Set<String> getSupportedAdRequestTypes() { return Collections.emptySet(); }
            @Override public Set<String> getAppInfoFiltering() { return Collections.emptySet(); }
            @Override public Class<?> buildConfigClass() { return com.ixsaza.location.BuildConfig.class; }
            @Override public MMKV mmkv() { return MMKV.defaultMMKV(); }
            @Override public AdConfigProvider adConfig() { return ads; }
            @Override public List<Integer> supportPayMethods() { return Arrays.asList(0, 1); }
            @Override public void onInitComplete(InitResult r) { result.set(r); }
        });
        await(() -> result.get() != null);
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
