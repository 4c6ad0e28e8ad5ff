package com.github.dormedor.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import galbedex.lib.entity.OpenPlatformUserInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WeChat login with no WeChat app on the device ends in the app's "not installed" error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXLoginTest {
    @Test
    public void loginWithoutWeChatSaysItIsNotInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> errors = new ArrayList<>();
        new WXLogin(activity, "wx0123456789abcdef").login(activity, new LoginCallback() {
            @Override
            public void onSuccess(String providerCode, OpenPlatformUserInfo userInfo) {
                throw new AssertionError("logged in without WeChat");
            }

            @Override
            public void onError(String providerCode, int errorCode, String errorMessage) {
                errors.add(providerCode + ": " + errorMessage);
            }

            @Override
            public void onCancel(String providerCode) {
                throw new AssertionError("cancelled");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("weixin: 微信未安装"), errors);
    }
}
