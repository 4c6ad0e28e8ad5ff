package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.ConfirmDialog;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.account.UserCenterActivity;
import com.ixsaza.location.ui.share.BindActivity;
import com.king.zxing.util.CodeUtils;

import galbedex.lib.MKMP;
import galbedex.lib.entity.LoginResp;
import galbedex.lib.utils.AppUtils;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The user centre and friend binding, under the app's own start (MyApplication) and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Before
    public void backend() throws Exception {
        AppBackend.start();
    }

    /** Taps the button of the dialog shown last (MessageDialog's tvPositive). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvPositive).performClick();
    }

    @Test
    public void userCentreCopiesTheIdAndLogsOutAtTheBackend() throws Exception {
        String id = AppBackend.signIn("13800000061").getUserInfo().getId();
        LoginResp login = AppUtils.INSTANCE.getLoginRespData();
        UserCenterActivity activity = AppBackend.open(UserCenterActivity.class, new Intent());

        activity.findViewById(R.id.itemId).performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("用户ID已复制", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tvLogout).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(AppUtils.INSTANCE.isLoggedIn());
        // the backend no longer takes the token (the logout request may still be on its way)
        boolean valid = true;
        for (int i = 0; valid && i < 20; i++) valid = tokenValid(login);
        assertFalse(valid);
    }

    static boolean tokenValid(LoginResp login) throws InterruptedException {
        AppUtils.INSTANCE.saveLoginRespData(login);
        AtomicReference<Boolean> valid = new AtomicReference<>();
        MKMP.getInstance().api().checkTokenExpires(false, valid::set);
        AppBackend.await(() -> valid.get() != null);
        return valid.get();
    }

    @Test
    public void deletingTheAccountTakesTwoConfirmationsAndRemovesItAtTheBackend() throws Exception {
        AppBackend.signIn("13800000062");
        LoginResp login = AppUtils.INSTANCE.getLoginRespData();
        assertTrue(tokenValid(login));
        UserCenterActivity activity = AppBackend.open(UserCenterActivity.class, new Intent());

        activity.findViewById(R.id.itemCancelAccount).performClick();
        confirm();
        assertFalse(activity.isFinishing());
        confirm();
        AppBackend.await(activity::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.INSTANCE.isLoggedIn());
        assertFalse(tokenValid(login));
    }

    @Test
    public void aFriendRequestByPhoneReachesTheFriend() throws Exception {
        AppBackend.signIn("13800000064");
        AppBackend.signIn("13800000063");
        BindActivity activity = AppBackend.open(BindActivity.class, new Intent());
        EditText phone = activity.findViewById(R.id.etPhone);

        phone.setText("1380000006");
        activity.findViewById(R.id.tvAdd).performClick();
        assertEquals("手机号错误", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000065");
        activity.findViewById(R.id.tvAdd).performClick();
        AppBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        Dialog notUser = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notUser.findViewById(R.id.tvContent)).getText().toString().startsWith("对方不是"));
        notUser.dismiss();

        phone.setText("13800000064");
        activity.findViewById(R.id.tvAdd).performClick();
        AppBackend.await(() -> ShadowDialog.getLatestDialog() != notUser && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        assertEquals("好友申请发出成功，请耐心等待对方同意",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void theFriendRequestDialogsOneCancelRefuses() {
        Activity activity = AppBackend.open(Activity.class, new Intent());
        AtomicReference<Boolean> agreed = new AtomicReference<>();
        ConfirmDialog dialog = new ConfirmDialog(activity).setText("13800000068申请绑定你为好友！").setCallback(ok -> {
            agreed.set(ok);
            return Unit.INSTANCE;
        }).show();
        ArrayList<View> cancel = new ArrayList<>();
        dialog.getDialog().getWindow().getDecorView().findViewsWithText(cancel, "取消", View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, cancel.size());
        cancel.get(0).performClick();
        assertEquals(false, agreed.get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningTheCodeOfAnotherDeviceAuthorisesItForPasswordLogin() throws Exception {
        MKMP.getInstance().submitPolicyAgreed(true); // the device has an id once the user agreed
        AppBackend.signIn("13800000066");
        // the code that the other device's request screen shows, as a picture in front of the camera
        String code = AppUtils.INSTANCE.generatePwdLoginAuthRequest("13800000066");
        File picture = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            CodeUtils.createQRCode(code, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.picture", picture.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserCenterActivity activity = AppBackend.open(UserCenterActivity.class, new Intent());

        activity.findViewById(R.id.itemPwdLoginDevAuth).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        ScanQrCodeActivity scanner = AppBackend.open(ScanQrCodeActivity.class, scan);
        AppBackend.await(scanner::isFinishing);
        System.clearProperty("camera.picture");
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppBackend.await(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()));
        // the other device's request screen now learns that it may log in by password
        AtomicReference<Boolean> authorised = new AtomicReference<>();
        MKMP.getInstance().api().checkPwdLoginDevAuthStatus("13800000066", MKMP.getInstance().getClientId(), (ok, c, msg) -> authorised.set(ok));
        AppBackend.await(() -> authorised.get() != null);
        assertTrue(authorised.get());
    }
}
