package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class PermissionHelperTest {

    @Test
    public void explainsWhileAskingForWhatIsMissingAndReportsTheRefusal() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        PermissionHelper helper = new PermissionHelper(activity);
        controller.start().resume();
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<List<String>> results = new ArrayList<>();
        helper.setCallback(results::add);
        helper.getPermissionDialog().withText("相机权限：用于扫描二维码");

        helper.request(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA));
        assertTrue(helper.getPermissionDialog().isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(helper.getPermissionDialog().isShowing());
        assertEquals(Collections.singletonList(Collections.singletonList(Manifest.permission.CAMERA)), results);
        assertTrue(helper.hasPermissions(Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION)));
    }
}
