package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import cn.smssdk.SMSSDK;

import com.github.pelrivio.login.RegisterByPasswordViewModel;
import com.github.pelrivio.login.ResetPhonePasswordViewModel;
import com.ixsaza.location.R;
import com.ixsaza.location.ui.account.UserCenterViewModel;
import com.ixsaza.location.ui.login.BindPhoneActivity;
import com.ixsaza.location.ui.login.BindPhoneViewModel;
import com.ixsaza.location.ui.login.PhoneLoginActivity;
import com.ixsaza.location.ui.login.PhoneLoginViewModel;
import com.tencent.mmkv.MMKV;

import galbedex.lib.MKMP;
import galbedex.lib.entity.LoginResp;
import galbedex.lib.entity.PwdLoginAuthRequest;
import galbedex.lib.entity.TencentLoginReq;
import galbedex.lib.entity.UserInfo;
import galbedex.lib.utils.AppUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Account jobs as the app's view models do them: registering, binding a phone and resetting a password with the SMS
 * code sent, and a password login from a device that waits for its authorisation (code 336). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Before
    public void backend() throws Exception {
        AppBackend.start();
    }

    private static LoginResp passwordLogin(String phone, String password) throws Exception {
        AtomicReference<Boolean> ok = new AtomicReference<>();
        AtomicReference<LoginResp> login = new AtomicReference<>();
        MKMP.getInstance().api().loginByPassword(phone, password, (success, code, msg, data) -> {
            login.set(data);
            ok.set(success);
        });
        AppBackend.await(() -> ok.get() != null);
        return ok.get() ? login.get() : null;
    }

    @Test
    public void registeringByPasswordCreatesTheAccountThatThenLogsIn() throws Exception {
        RegisterByPasswordViewModel register = new RegisterByPasswordViewModel();
        register.getUsername().setValue("13600000001");
        register.getPassword().setValue("secret-1");
        register.submitRegistration();
        AppBackend.await(() -> register.getRegisterSuccess().getValue() != null || register.getRegisterError().getValue() != null);
        assertNotNull(register.getRegisterSuccess().getValue());

        LoginResp login = passwordLogin("13600000001", "secret-1");
        assertEquals(Boolean.FALSE, login.getRegister());
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        AtomicReference<LoginResp> qq = new AtomicReference<>();
        TencentLoginReq req = new TencentLoginReq();
        req.setOpenId("qq-open-bind");
        MKMP.getInstance().api().loginByQQ(req, (ok, code, msg, data) -> qq.set(data));
        AppBackend.await(() -> qq.get() != null);

        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).removeValueForKey("sms_last_send_time");
        BindPhoneActivity screen = AppBackend.open(BindPhoneActivity.class, new Intent());
        BindPhoneViewModel model = new ViewModelProvider(screen).get(BindPhoneViewModel.class);
        AppBackend.await(() -> "获取验证码".equals(model.getSendButtonText().getValue()));
        model.getPhone().setValue("13600000002");
        AppBackend.await(() -> Boolean.TRUE.equals(model.getVerifyCodeRequired().getValue()));
        model.getPassword().setValue("secret-2");
        model.sendVerifyCode();
        AppBackend.await(() -> BackendServer.lastSms("13600000002") != null);
        model.getCode().setValue(BackendServer.lastSms("13600000002"));
        model.submit();
        AppBackend.await(screen::isFinishing);

        AtomicReference<UserInfo> info = new AtomicReference<>();
        MKMP.getInstance().api().getUserInfo(true, (ok, code, msg, data) -> info.set(data));
        AppBackend.await(() -> info.get() != null);
        assertEquals("13600000002", info.get().getUsername());
    }

    @Test
    public void aPasswordIsResetWithTheCodeSentAndNotWithAnother() throws Exception {
        passwordLogin("13600000003", "oldpass-3");
        // the screen's view model as the app's reset screen completes it: the code goes out through the SMS SDK
        ResetPhonePasswordViewModel reset = new ResetPhonePasswordViewModel() {
            @Override public void loadInitialState() {}
            @Override public void releaseResources() {}
            @Override public void sendSmsCode(String phone) { SMSSDK.getVerificationCode("86", phone); }
        };
        reset.setCanSendSms(true);
        reset.getUsername().setValue("13600000003");
        reset.requestSmsCode();
        AppBackend.await(() -> BackendServer.lastSms("13600000003") != null);
        String sent = BackendServer.lastSms("13600000003");
        reset.getPassword().setValue("newpass-3");

        reset.getCode().setValue(sent.equals("000000") ? "111111" : "000000");
        reset.resetPassword();
        AppBackend.await(() -> reset.getResetErrorEvent().getValue() != null);
        reset.getCode().setValue(sent);
        reset.resetPassword();
        AppBackend.await(() -> reset.getResetSuccessEvent().getValue() != null);
        assertNotNull(passwordLogin("13600000003", "newpass-3"));
    }

    @Test
    public void thePasswordLoginScreenShowsThePasswordAsDots() {
        PhoneLoginActivity screen = AppBackend.open(PhoneLoginActivity.class, new Intent());
        EditText password = screen.findViewById(R.id.etPassword);
        password.setText("secret-5");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aPasswordLoginFromADeviceNotAuthorisedWaitsUntilAnotherDeviceAuthorisesIt() throws Exception {
        MKMP.getInstance().submitPolicyAgreed(true); // the device has an id once the user agreed
        AppBackend.signIn("13600000004");
        AtomicReference<Boolean> set = new AtomicReference<>();
        MKMP.getInstance().api().setPassword("123", (ok, code, msg) -> set.set(ok));
        AppBackend.await(() -> set.get() != null);
        // refused (too short): the account still has no password, so the screen offers to set one
        assertEquals(Boolean.FALSE, AppUtils.INSTANCE.getLoginRespData().getUserInfo().getHasPassword());
        set.set(null);
        MKMP.getInstance().api().setPassword("secret-4", (ok, code, msg) -> set.set(ok));
        AppBackend.await(() -> set.get() != null);
        UserCenterViewModel authoriser = new UserCenterViewModel();
        PwdLoginAuthRequest other = new PwdLoginAuthRequest();
        other.setDevId("phone-2");
        other.setBrand("brand");
        other.setModel("model");
        authoriser.authDevice(other);
        AppBackend.await(() -> Boolean.FALSE.equals(authoriser.getVip().getValue()));

        PhoneLoginViewModel login = new PhoneLoginViewModel();
        login.getUsername().setValue("13600000004");
        login.getPassword().setValue("secret-4");
        login.login();
        AppBackend.await(() -> login.getUserInfo().getValue() != null);
        assertEquals("13600000004", login.getUserInfo().getValue().getContentIfNotHandled().getUsername());

        other.setDevId(MKMP.getInstance().getClientId());
        authoriser.authDevice(other);
        AppBackend.await(() -> Boolean.FALSE.equals(authoriser.getVip().getValue()));
        login.login();
        AppBackend.await(() -> login.getLoginSuccess().getValue() != null);
    }
}
