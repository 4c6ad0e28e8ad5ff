package com.github.dormedor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import galbedex.lib.entity.PaymentData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paying an order with Alipay ends unpaid: no payment service here, and the payment flow stops without querying or reporting success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayUnpaidTest {
    @Test
    public void alipayPaymentEndsUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbstractPayViewModel model = new AbstractPayViewModel() {
            @Override public boolean isAlipaySupported() { return true; }
            @Override public boolean isWxPaySupported() { return false; }
            @Override public boolean isH5PaySupported() { return false; }
            @Override public boolean isRefundSupported() { return false; }
        };
        model.getPayingLiveData().setValue(true);
        PaymentData order = new PaymentData();
        order.setOrderId("order-1");
        order.setPayMethod(0);
        order.setPaymentBody("app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22order-1%22%7D");

        model.payByAlipay(activity, order);
        for (int i = 0; i < 200 && model.getPayingLiveData().getValue() != Boolean.FALSE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // unpaid: paying stops, the order status is never queried as a paid order would be, no success
        assertEquals(Boolean.FALSE, model.getPayingLiveData().getValue());
        assertNull(model.getQueryingLiveData().getValue());
        assertNull(model.getPaySuccessEvent().getValue());
    }
}
