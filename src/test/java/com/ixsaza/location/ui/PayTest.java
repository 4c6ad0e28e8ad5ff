package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.pay.PayActivity;
import com.ixsaza.location.ui.pay.PayViewModel;

import galbedex.lib.utils.AppUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void thePayPageListsTheGoodsAndTheUserStaysUnpaid() throws Exception {
        AppBackend.signIn("13800000041");
        PayActivity activity = AppBackend.open(PayActivity.class, new Intent());
        PayViewModel model = new ViewModelProvider(activity).get(PayViewModel.class);
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        AppBackend.await(() -> goods.getAdapter().getItemCount() > 0);

        assertEquals(model.getGoodsList().getValue().size(), goods.getAdapter().getItemCount());
        assertFalse(model.getVip().getValue());
        assertFalse(AppUtils.INSTANCE.isVip());
    }
}
