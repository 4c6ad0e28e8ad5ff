package app.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import app.dialog.MapSelectDialog;
import com.ixsaza.location.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapsTest {

    private static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void routeOpensInTheMapAppTheUserPicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        install(activity, MapAppChecker.AMAP_PACKAGE);
        install(activity, MapAppChecker.TENCENT_PACKAGE);
        assertTrue(MapAppChecker.hasMultipleMapApps(activity));

        MapSelectDialog dialog = new MapSelectDialog(activity, false, "起点", 39.9, 116.4, "终点", 31.2, 121.5).show();
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.tvBaiDu).getVisibility());
        dialog.getDialog().findViewById(R.id.tvTencent).performClick();

        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        Uri uri = started.getData();
        assertEquals("qqmap", uri.getScheme());
        assertEquals("起点", uri.getQueryParameter("from"));
        assertEquals("39.9,116.4", uri.getQueryParameter("fromcoord"));
        assertEquals("31.2,121.5", uri.getQueryParameter("tocoord"));
    }

    @Test
    public void gcj02ConvertsBackToWgs84WithinAMetreAndOnlyInsideChina() {
        double wgsLat = 39.908, wgsLng = 116.397;
        Gcj02Converter.ConvertedCoordinate gcj = Gcj02Converter.convertToGcj02(wgsLat, wgsLng);
        assertTrue(gcj.inChina);
        assertTrue(GeoUtils.distance(wgsLng, wgsLat, gcj.lng, gcj.lat) > 100);

        Gcj02Converter.ConvertedCoordinate wgs = Gcj02Converter.gcj02ToWgs84(gcj.lat, gcj.lng);
        assertTrue(GeoUtils.distance(wgsLng, wgsLat, wgs.lng, wgs.lat) < 1.0);

        Gcj02Converter.ConvertedCoordinate paris = Gcj02Converter.gcj02ToWgs84(48.8566, 2.3522);
        assertFalse(paris.inChina);
        assertEquals(48.8566, paris.lat, 0);
        assertEquals(2.3522, paris.lng, 0);
    }

    @Test
    public void distanceIsInMetres() {
        // One degree of latitude on the app's sphere (radius 6378.137 km) is about 111.32 km.
        assertEquals(111_319.5, GeoUtils.distance(116.0, 39.0, 116.0, 40.0), 0.1);
        assertEquals(GeoUtils.distance(116.4, 39.9, 121.5, 31.2), GeoUtils.calculateDistance(121.5, 31.2, 116.4, 39.9), 0.1);
    }
}
