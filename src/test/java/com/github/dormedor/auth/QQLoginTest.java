package com.github.dormedor.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import galbedex.lib.entity.OpenPlatformUserInfo;
import galbedex.lib.entity.TencentLoginReq;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** QQ login: the grant comes back through the listener QQLogin registers and ends in the app's login callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QQLoginTest {
    @Test
    public void loginHandsTheQQUserToTheCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<OpenPlatformUserInfo> user = new AtomicReference<>();
        new QQLogin(activity, "1101234567").login(activity, new LoginCallback() {
            @Override
            public void onSuccess(String providerCode, OpenPlatformUserInfo userInfo) {
                assertEquals("qq", providerCode);
                user.set(userInfo);
            }

            @Override
            public void onError(String providerCode, int errorCode, String errorMessage) {
                throw new AssertionError(errorMessage);
            }

            @Override
            public void onCancel(String providerCode) {
                throw new AssertionError("cancelled");
            }
        });
        for (int i = 0; i < 100 && user.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TencentLoginReq req = (TencentLoginReq) user.get();
        assertNotNull(req);
        assertEquals("1101234567", req.getClientId());
        assertFalse(req.getOpenId().isEmpty());
        assertFalse(req.getUnionId().isEmpty());
        assertTrue(req.getNickname(), req.getNickname().startsWith("QQ"));
    }
}
