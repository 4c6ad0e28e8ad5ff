package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityPermissionRequesterTest {

    @Test
    public void asksOnlyForWhatIsMissingAndReportsTheRefusals() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        ActivityPermissionRequester requester = new ActivityPermissionRequester(activity);
        controller.start().resume();
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<List<String>> results = new ArrayList<>();
        requester.setCallback(results::add);

        requester.request(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(Collections.singletonList(Manifest.permission.CAMERA)), results);

        requester.request(Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(Collections.emptyList(), results.get(1));
        assertTrue(requester.hasPermissions(Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION)));
    }
}
