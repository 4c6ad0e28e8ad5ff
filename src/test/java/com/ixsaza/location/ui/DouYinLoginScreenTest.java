package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.github.dormedor.DouYinEntryActivity;
import com.ixsaza.location.R;
import com.ixsaza.location.ui.login.LoginActivity;

import galbedex.lib.utils.AppUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Douyin login from the login screen's other-ways dialog, against the backend replacement's open platform. */
@RunWith(RobolectricTestRunner.class)
public class DouYinLoginScreenTest {
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void douYinLogsTheUserIn() throws Exception {
        AppBackend.start();
        AppBackend.loadAppInfo();
        LoginActivity login = AppBackend.open(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.chkAgree)).setChecked(true);
        login.findViewById(R.id.tvSelectOtherType).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.itemDouYin).performClick();

        Intent grant = shadowOf(login).getNextStartedActivity();
        assertEquals(DouYinEntryActivity.class.getName(), grant.getComponent().getClassName());
        Robolectric.buildActivity(DouYinEntryActivity.class, grant).create();

        AppBackend.await(() -> AppUtils.INSTANCE.getLoginRespData() != null);
        assertTrue(AppUtils.INSTANCE.getLoginRespData().getUserInfo().getNickname().startsWith("抖音用户"));
    }
}
