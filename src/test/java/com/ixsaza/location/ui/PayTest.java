package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dormedor.pay.AbstractPayViewModel;
import com.ixsaza.location.R;
import com.ixsaza.location.ui.pay.PayActivity;
import com.ixsaza.location.ui.pay.PayViewModel;

import galbedex.lib.MKMP;
import galbedex.lib.utils.AppUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Before
    public void backend() throws Exception {
        AppBackend.start();
    }

    /** A goods item picked, confirmed and paid by Alipay: the order is placed, Alipay leaves it unpaid, the app says so. */
    @Test
    public void buyingByAlipayFromThePayPageEndsUnpaid() throws Exception {
        AppBackend.signIn("13800000041");
        AtomicBoolean config = new AtomicBoolean(); // fetched after a sign-in, as the login screens do
        MKMP.getInstance().api().getAppConfig(true, config::set);
        AppBackend.await(config::get);
        PayActivity activity = AppBackend.open(PayActivity.class, new Intent());
        PayViewModel model = new ViewModelProvider(activity).get(PayViewModel.class);
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        Field methods = AbstractPayViewModel.class.getDeclaredField("payMethodList");
        methods.setAccessible(true);
        AppBackend.await(() -> goods.getChildCount() > 0 && !((List<?>) get(methods, model)).isEmpty());
        assertEquals(model.getGoodsList().getValue().size(), goods.getAdapter().getItemCount());

        goods.getChildAt(0).performClick();
        activity.findViewById(R.id.tvPay).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("月度会员", ((TextView) confirm.findViewById(R.id.tvGoodsName)).getText().toString());
        confirm.findViewById(R.id.tvPay).performClick();

        Dialog method = ShadowDialog.getLatestDialog();
        ViewGroup shown = method.findViewById(R.id.layoutNormalPayMethod);
        assertEquals(1, shown.getChildCount()); // WeChat Pay is left out: no WeChat app here
        View alipay = shown.getChildAt(0);
        assertEquals("支付宝支付", ((TextView) alipay.findViewById(R.id.payMethodName)).getText().toString());
        alipay.performClick();
        method.findViewById(R.id.alipayOption).performClick();
        ShadowToast.reset();
        method.findViewById(R.id.btnPay).performClick();
        AppBackend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("付款失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, model.getPayingLiveData().getValue());
        assertNull(model.getQueryingLiveData().getValue());
        assertNull(model.getPaySuccessEvent().getValue());
        assertFalse(model.getVip().getValue());
        assertFalse(AppUtils.INSTANCE.isVip());
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
