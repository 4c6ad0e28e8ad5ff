package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import app.maps.Gcj02Converter;
import com.amap.api.services.help.Tip;
import app.maps.MapLocationHelper;
import com.ixsaza.location.MyApplication;
import com.ixsaza.location.R;
import com.ixsaza.location.data.entity.MockLocation;
import com.ixsaza.location.data.source.AppDatabase;
import com.ixsaza.location.data.source.DataSourceManager;
import com.ixsaza.location.entity.MapLocation;
import com.ixsaza.location.entity.PickLocation;
import com.ixsaza.location.service.AMapLocationService;
import com.ixsaza.location.ui.edit.ModifyAddressActivity;
import com.ixsaza.location.ui.main.MainActivity;
import com.ixsaza.location.ui.mockloc.MockLocationService;
import com.ixsaza.location.ui.pickup.AMapPickupPointActivity;
import com.ixsaza.location.ui.pickup.AMapPreciseLocationActivity;
import com.ixsaza.location.ui.pickup.TencentMapPickupPointActivity;
import com.ixsaza.location.ui.pickup.TencentMapPreciseLocationActivity;
import com.ixsaza.location.ui.share.AMapShareLocationActivity;

import galbedex.lib.MKMP;
import galbedex.lib.entity.LatestLocation;
import galbedex.lib.entity.LoginResp;
import galbedex.lib.entity.RealtimeLocation;
import galbedex.lib.utils.AppUtils;

import java.time.Duration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import util.debounce.TestProviderShadow;

/** The location jobs from the app's start (the manifest's Application), signed in, through MainActivity's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestProviderShadow.class)
public class LocationJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final List<AutoCloseable> opened = new java.util.ArrayList<>();
    private AMapLocationService locationService;
    private MockLocationService mockService;

    private static Object before;

    /**
     * Each test is a new start of the app: the app's singletons (MKMP, the database) outlive a test's Application,
     * whose SQLite connections Robolectric closes, so they are let go before the next Application is created; the
     * tests after these find MKMP as these found it.
     */
    @BeforeClass
    public static void freshProcess() throws Exception {
        BackendServer.start();
        before = singleton(MKMP.Companion.class, "sInstance", null);
        singleton(DataSourceManager.class, "database", null);
        singleton(DataSourceManager.class, "dataSource", null);
    }

    @AfterClass
    public static void restore() throws Exception {
        singleton(MKMP.Companion.class, "sInstance", before);
    }

    private static Object singleton(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }

    /** Connects the services MainActivity binds to the services themselves, as Android would. */
    @Before
    public void services() throws Exception {
        AppBackend.await(() -> MyApplication.Companion.getInstance().getInitResult() != null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        locationService = connect(AMapLocationService.class);
        mockService = connect(MockLocationService.class);
    }

    /** The app's process ends: its screens and services close. */
    @After
    public void reset() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
        TestProviderShadow.testProviders.clear();
        singleton(MKMP.Companion.class, "sInstance", null);
        singleton(DataSourceManager.class, "database", null);
        singleton(DataSourceManager.class, "dataSource", null);
    }

    private <T extends Service> T connect(Class<T> type) {
        org.robolectric.android.controller.ServiceController<T> controller = Robolectric.buildService(type).create();
        opened.add(controller::destroy);
        T service = controller.get();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, type), service.onBind(intent));
        return service;
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    private MainActivity openMain() {
        return open(MainActivity.class, new Intent());
    }

    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T first(View view, Class<T> type, int skip) {
        List<View> all = new java.util.ArrayList<>();
        collect(view, type, all);
        return type.cast(all.get(skip));
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    @Test
    public void typedAddressIsSavedAndMockedInTheBackgroundAndTheListSurvivesARestart() throws Exception {
        String userId = AppBackend.signIn("13800000071").getUserInfo().getId();
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = openMain();
        View mock = main.getSupportFragmentManager().findFragmentByTag("MockLocation").requireView();

        // pick an address by typing its lat/lng, and save it
        mock.findViewById(R.id.tvModifyMock).performClick();
        ModifyAddressActivity modify = next(main, ModifyAddressActivity.class);
        modify.findViewById(R.id.tvAdd).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(modify).getNextStartedActivityForResult().intent;
        AMapPreciseLocationActivity precise = open(AMapPreciseLocationActivity.class, pick);
        View screen = precise.getWindow().getDecorView();
        first(screen, EditText.class, 0).setText("120.1551"); // longitude field first, then latitude
        first(screen, EditText.class, 1).setText("30.2741");
        precise.findViewById(R.id.tvLocate).performClick();
        precise.findViewById(R.id.tvOk).performClick();
        AppBackend.await(precise::isFinishing);
        shadowOf(modify).receiveResult(pick, shadowOf(precise).getResultCode(), shadowOf(precise).getResultIntent());
        AppBackend.await(() -> modify.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recyclerView)
                .getAdapter().getItemCount() == 1);
        modify.findViewById(R.id.tvOk).performClick();
        AppBackend.await(() -> withText(mock, "30.27410") != null);

        // background mode without jitter, every 100 ms
        mock.findViewById(R.id.tvMockSettings).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chkBackground)).setChecked(true);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chkJitter)).setChecked(false);
        ShadowDialog.getLatestDialog().dismiss();
        mock.findViewById(R.id.frequencyFrame).performClick();
        ListView frequencies = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        frequencies.performItemClick(null, frequencies.getCount() - 1, 0);

        // start: the test provider reports the converted point at the set frequency, and the notification shows
        mock.findViewById(R.id.tvRunMock).performClick();
        TreeSet<Long> times = new TreeSet<>();
        AppBackend.await(() -> {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix != null) times.add(fix.getTime());
            return times.size() >= 3;
        });
        Gcj02Converter.ConvertedCoordinate wgs = Gcj02Converter.gcj02ToWgs84(30.2741, 120.1551);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        assertEquals(wgs.lat, fix.getLatitude(), 1e-9);
        assertEquals(wgs.lng, fix.getLongitude(), 1e-9);
        Long prev = null;
        for (Long t : times) {
            assertTrue(prev == null || t - prev >= 90);
            prev = t;
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(mockService).getLastForegroundNotification());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // stop: the notification goes
        mock.findViewById(R.id.tvRunMock).performClick();
        AppBackend.await(() -> shadowOf(notifications).getAllNotifications().isEmpty());

        // restart: a new database over the same file still holds the saved address
        AppDatabase reopened = Room.databaseBuilder(app, AppDatabase.class, "mock_location.db").build();
        AtomicReference<List<MockLocation>> saved = new AtomicReference<>();
        reopened.getMockLocationDao().queryAll(userId).observeForever(saved::set);
        AppBackend.await(() -> saved.get() != null);
        assertEquals(1, saved.get().size());
        assertEquals(30.2741, saved.get().get(0).getLat(), 1e-9);
        reopened.close();
    }

    @Test
    public void withTencentMapsPlacesAreFoundByNameOrCoordinatesAndSavedWithTheirAddresses() throws Exception {
        AppBackend.signIn("13800000075");
        System.setProperty("server.supportMaps", "tencent");
        try {
            chooseMaps();
            MapLocationHelper.INSTANCE.fetchTencentKey(app); // as the app's start does, with the manifest's key
            AppBackend.await(() -> MapLocationHelper.INSTANCE.getTencentWebApiKey() != null);
            ModifyAddressActivity modify = open(ModifyAddressActivity.class, new Intent());
            for (String place : new String[] {"天安门", "颐和园"}) {
                Intent pick = add(modify, 1); // 搜索定位
                TencentMapPickupPointActivity search = open(TencentMapPickupPointActivity.class, pick);
                first(search.getWindow().getDecorView(), EditText.class, 0).setText(place);
                ListView tips = search.findViewById(R.id.lvTips);
                AppBackend.await(() -> tips.getCount() > 0);
                tips.performItemClick(null, 0, 0);
                search.findViewById(R.id.tvPickup).performClick();
                answer(modify, pick, search);
            }
            Intent pick = add(modify, 0); // 精确定位: latitude first, then longitude
            TencentMapPreciseLocationActivity precise = open(TencentMapPreciseLocationActivity.class, pick);
            first(precise.getWindow().getDecorView(), EditText.class, 0).setText("31.2401");
            first(precise.getWindow().getDecorView(), EditText.class, 1).setText("121.4904");
            precise.findViewById(R.id.tvLocate).performClick();
            precise.findViewById(R.id.tvOk).performClick();
            answer(modify, pick, precise);

            AtomicReference<List<MockLocation>> saved = new AtomicReference<>();
            DataSourceManager.INSTANCE.getDataSource(app).getLocations(AppUtils.INSTANCE.getUserId()).observeForever(saved::set);
            AppBackend.await(() -> saved.get() != null && saved.get().size() == 3);
            TreeSet<String> addresses = new TreeSet<>();
            for (MockLocation l : saved.get()) addresses.add(l.getAddress());
            assertEquals(new TreeSet<>(List.of("北京市东城区东长安街天安门", "北京市海淀区新建宫门路19号颐和园", "上海市黄浦区中山东一路上海外滩")), addresses);
        } finally {
            System.clearProperty("server.supportMaps");
            chooseMaps();
        }
    }

    @Test
    public void aPlaceTypedQuicklyIsSearchedByTheWholeText() throws Exception {
        AppBackend.signIn("13800000076");
        ModifyAddressActivity modify = open(ModifyAddressActivity.class, new Intent());
        AMapPickupPointActivity search = open(AMapPickupPointActivity.class, add(modify, 1)); // 搜索定位
        EditText field = first(search.getWindow().getDecorView(), EditText.class, 0);
        field.setText("天安门");
        field.setText("颐和园"); // within the second that the tips wait between two searches
        ListView tips = search.findViewById(R.id.lvTips);
        AppBackend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tips.getCount() > 0 && "颐和园".equals(((Tip) tips.getAdapter().getItem(0)).getName());
        });
    }

    /** The app info that the backend replacement answers now, and the maps it names, as a start reads them. */
    private static void chooseMaps() throws Exception {
        AppBackend.loadAppInfo();
        singleton(MapLocationHelper.class, "supportsGaode", null);
        singleton(MapLocationHelper.class, "supportsTencent", null);
    }

    /** Taps 新增 on the address list and the item of its menu; the picker that it starts. */
    private static Intent add(ModifyAddressActivity modify, int item) throws Exception {
        Thread.sleep(600); // the navigator drops a second launch within 600 ms, as a double tap
        modify.findViewById(R.id.tvAdd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        return shadowOf(modify).getNextStartedActivityForResult().intent;
    }

    /** The picker (the screen opened last) finishes and goes; its answer reaches the address list. */
    private void answer(ModifyAddressActivity modify, Intent pick, android.app.Activity picker) throws Exception {
        AppBackend.await(picker::isFinishing);
        opened.remove(opened.size() - 1).close();
        shadowOf(modify).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Subscribes to the bus as the map screens do. */
    public static class Seen {
        final AtomicReference<MapLocation> location = new AtomicReference<>();

        @Subscribe
        public void onLocation(MapLocation location) {
            this.location.set(location);
        }
    }

    @Test
    public void theLocationServicePostsItsFixAndUploadsIt() throws Exception {
        AppBackend.signIn("13800000072");
        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        MainActivity main = openMain();
        assertTrue(main.getLocationService() == locationService);
        // a place picked for a route before the first fix (the screen made anew under the picker) is told, not a crash
        PickLocation place = new PickLocation();
        place.setLat(24.4800);
        place.setLng(118.1000);
        shadowOf(main).callOnActivityResult(101, android.app.Activity.RESULT_OK, new Intent().putExtra("pick_location", place));
        assertEquals("当前未定位成功，无法规划路线", ShadowToast.getTextOfLatestToast());

        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(24.4477);
        gps.setLongitude(118.0668);
        gps.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(gps);
        AppBackend.await(() -> seen.location.get() != null);
        assertTrue(locationService.getLastLocation() == seen.location.get());
        EventBus.getDefault().unregister(seen);

        String me = AppUtils.INSTANCE.getUserId();
        AtomicReference<LatestLocation> latest = new AtomicReference<>();
        for (int i = 0; i < 50 && latest.get() == null; i++) { // the upload is on its way
            AtomicReference<Boolean> answered = new AtomicReference<>();
            MKMP.getInstance().api().getLatestLocation(me, (ok, code, msg, data) -> { latest.set(data); answered.set(ok); });
            AppBackend.await(() -> answered.get() != null);
        }
        assertEquals(seen.location.get().getLatitude(), latest.get().getLat(), 1e-9);
    }

    @Test
    public void theShareScreenOpensBeforeAnyLocationShowsTheFriendsOnRefreshAndUnbinds() throws Exception {
        AppBackend.signIn("13800000073");
        LoginResp friend = AppUtils.INSTANCE.getLoginRespData();
        AppBackend.signIn("13800000074");
        LoginResp me = AppUtils.INSTANCE.getLoginRespData();
        AtomicReference<Boolean> done = new AtomicReference<>();
        MKMP.getInstance().api().bindCouple("13800000073", (ok, code, msg) -> done.set(ok));
        AppBackend.await(() -> done.get() != null);
        AppUtils.INSTANCE.saveLoginRespData(friend);
        done.set(null);
        MKMP.getInstance().api().replyBindCoupleRequest(me.getUserInfo().getId(), true, (ok, code, msg) -> done.set(ok));
        AppBackend.await(() -> Boolean.TRUE.equals(done.get()));
        AppUtils.INSTANCE.saveLoginRespData(me);

        // neither location is known yet: the screen opens, its map and 解绑 take room
        MainActivity main = openMain();
        AppBackend.await(() -> MyApplication.Companion.getInstance().getCouple() != null);
        main.getSupportFragmentManager().findFragmentByTag("MockLocation").requireView()
                .findViewById(R.id.tvShare).performClick();
        AMapShareLocationActivity share = next(main, AMapShareLocationActivity.class);
        View screen = share.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue(share.findViewById(R.id.tvUnbind).getHeight() > 0 && share.findViewById(R.id.mapView).getHeight() > 0);

        // the friend reports; refresh shows where, with a marker
        AppUtils.INSTANCE.saveLoginRespData(friend);
        RealtimeLocation there = new RealtimeLocation();
        there.setLat(31.2304);
        there.setLng(121.4737);
        there.setAddress("上海市黄浦区");
        done.set(null);
        MKMP.getInstance().api().uploadCurrentLocation(there, (ok, code, msg) -> done.set(ok));
        AppBackend.await(() -> done.get() != null);
        AppUtils.INSTANCE.saveLoginRespData(me);
        share.findViewById(R.id.ivRefresh).performClick();
        AppBackend.await(() -> withText(screen, "上海市黄浦区") != null);
        assertEquals(1, ((com.amap.api.maps.MapView) share.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size());

        // unbind
        share.findViewById(R.id.tvUnbind).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvPositive).performClick();
        AppBackend.await(share::isFinishing);
        AtomicReference<Boolean> answered = new AtomicReference<>();
        AtomicReference<Object> couple = new AtomicReference<>();
        MKMP.getInstance().api().getCouple((ok, code, msg, data) -> { couple.set(data); answered.set(true); });
        AppBackend.await(() -> answered.get() != null);
        assertNull(couple.get());
    }
}
