package app.login;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import lifecycle.ActivityStackHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginHelperTest {

    /** The bind-phone screen's answers, as BindPhoneViewModel gives them (Mob events 2 and 3, result -1). */
    static class Screen implements LoginView {
        String calls = "";
        public int getCodeEvent() { return 2; }
        public int submitCodeEvent() { return 3; }
        public int completeResult() { return -1; }
        public void hideSendingCode() { calls += "hideSending "; }
        public void hideSubmitting() { calls += "hideSubmitting "; }
        public void onCodeSent() { calls += "sent "; }
        public void onCodeVerified() { calls += "verified "; }
    }

    @Test
    public void smsResultsReachTheScreenAndMobErrorsAreShown() {
        ActivityStackHolder.register(RuntimeEnvironment.getApplication());

        Screen sent = new Screen();
        LoginHelper.INSTANCE.handleLoginResult(null, sent, 2, -1);
        assertEquals("hideSending sent ", sent.calls);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        Screen verified = new Screen();
        LoginHelper.INSTANCE.handleLoginResult(null, verified, 3, -1);
        assertEquals("verified ", verified.calls);

        Screen wrong = new Screen();
        LoginHelper.INSTANCE.handleLoginResult(null, wrong, 3, 0);
        assertEquals("hideSubmitting ", wrong.calls);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        Screen expired = new Screen();
        LoginHelper.INSTANCE.handleLoginResult(new Throwable("{\"status\":467}"), expired, 3, 0);
        assertEquals("hideSubmitting ", expired.calls);
        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast());
    }
}
