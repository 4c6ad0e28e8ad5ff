package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.quaterex.QuateRexManager;
import app.quaterex.TestAdsKt;

import com.ixsaza.location.MyApplication;
import com.ixsaza.location.R;
import com.ixsaza.location.data.source.DataSourceManager;
import com.ixsaza.location.ui.main.MainActivity;
import com.ixsaza.location.ui.pay.PayActivity;
import com.ixsaza.location.ui.splash.SplashAdActivity;

import galbedex.lib.MKMP;
import galbedex.lib.entity.LoginResp;
import galbedex.lib.utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Each ad job from the screen that asks for it, under the app's own start, with the ad platform that the backend
 * replacement's app info names (adData.requestType "GroMore", then "Taku"): AdHelper, QuateRexManager, the provider,
 * which looks up the backend's slot for the ad, and the SDK stand-in, which prints the request and answers "no ad",
 * and then the screen's own callback.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AdScreensTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> requestTypes() {
        return Arrays.asList(new Object[] {"GroMore", QuateRexManager.GRO_MORE_PROVIDER_CLASS, "code 88000000"},
                new Object[] {"Taku", QuateRexManager.TAKU_PROVIDER_CLASS, "placement b00000"});
    }

    private final String requestType, provider, slots;

    public AdScreensTest(String requestType, String provider, String slots) {
        this.requestType = requestType;
        this.provider = provider;
        this.slots = slots;
    }

    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** Whether the SDK stand-in printed a request for the backend's slot n (1 splash, 2 reward, 3 interstitial, 4 feed, 6 full video). */
    private boolean requested(int n) {
        return printed.toString().contains(slots + n + ":");
    }

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @AfterClass
    public static void serverDefault() {
        System.clearProperty("server.adRequestTypes");
    }

    private static int phones;

    /**
     * The user agrees to the policy, the app info names the platform, and the user signs in, after which the app
     * loads its config (as the login screen does) and, on that news, starts the ad layer with that platform's provider.
     */
    @Before
    public void adsFromTheBackend() throws Exception {
        System.setProperty("server.adRequestTypes", requestType);
        AppBackend.start();
        MyApplication.Companion.getInstance().applyPolicyAgreement();
        MKMP.getInstance().api().getAppInfo(1, Collections.emptyList(), QuateRexManager.INSTANCE.getSupportedRequestTypes(), null);
        AppBackend.await(() -> AppUtils.INSTANCE.getAppInfo() != null && AppUtils.INSTANCE.getAppInfo().getAdData() != null
                && requestType.equals(AppUtils.INSTANCE.getAppInfo().getAdData().getRequestType()));
        TestAdsKt.resetManager();
        AppBackend.signIn(String.format("135000000%02d", phones++));
        MKMP.getInstance().api().getAppConfig(true, null);
        settle(QuateRexManager.INSTANCE::getInitFinished);
        assertEquals(provider, QuateRexManager.INSTANCE.getAdProvider().getClass().getName());
        System.setOut(new PrintStream(printed, true));
    }

    /** Lets the ad layer's threads and the main looper's timed tasks (its timeouts) run, on the looper's clock. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent()).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The screens close, and the main screen's database goes with them, so that no later test finds them. */
    @After
    public void close() throws Exception {
        System.setOut(out);
        out.print(printed);
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        for (String name : new String[] {"database", "dataSource"}) {
            Field field = DataSourceManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(DataSourceManager.INSTANCE, null);
        }
    }

    @Test
    public void splashScreenGoesOn() throws Exception {
        SplashAdActivity splash = open(SplashAdActivity.class);
        AppBackend.await(splash::isFinishing);
        assertTrue(requested(1));
    }

    @Test
    public void mainScreenTabsAndPayPageStayUsable() throws Exception {
        // a splash shown just now: opening the pay page asks for a full video next
        MyApplication.Companion.mmkv().encode("main_splash_ad_showing_millis", System.currentTimeMillis());
        MainActivity main = open(MainActivity.class);
        // the interstitial on start holds back off until it fails (the clock stands, so its 3 s fall-back can't)
        AppBackend.await(() -> {
            main.onBackPressed();
            return main.isFinishing();
        });
        // the feed ad of the team-map tab (on a screen taller than 16:9) fails and its container goes
        View ad = main.getSupportFragmentManager().findFragmentByTag("MockMap").requireView().findViewById(R.id.adContainer);
        settle(() -> ad.getVisibility() == View.GONE);
        assertEquals(View.GONE, ad.getVisibility());
        assertTrue(requested(3) && requested(4));
        // the pay page opened: the main screen's full video fails behind it, and the page stays
        PayActivity pay = open(PayActivity.class);
        long until = SystemClock.uptimeMillis() + 6000; // past the ad layer's 5 s timeouts
        settle(() -> SystemClock.uptimeMillis() > until);
        assertFalse(pay.isFinishing());
        assertTrue(pay.findViewById(R.id.tvPay).isEnabled());
        assertTrue(requested(6));
    }

    @Test
    public void rewardForMembershipExtensionFailsToItsMessage() throws Exception {
        // a member, for whom alone the extension stands and who is shown no other ads (set here, in the test only)
        LoginResp login = AppUtils.INSTANCE.getLoginRespData();
        login.getUserInfo().setVipExpires(System.currentTimeMillis() + 86_400_000L);
        AppUtils.INSTANCE.saveLoginRespData(login);
        MainActivity main = open(MainActivity.class);
        MyApplication.Companion.getAutoKeyMmkv().remove("postponevip_last_time"); // no extension asked for a minute
        Fragment mockLocation = main.getSupportFragmentManager().findFragmentByTag("MockLocation");
        mockLocation.requireView().findViewById(R.id.tvWatchAd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> "广告拉取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("广告拉取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(requested(2));
    }
}
