package com.ixsaza.location.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ixsaza.location.DataBinderMapperImpl;
import com.ixsaza.location.R;
import com.ixsaza.location.R2;
import com.ixsaza.location.data.entity.MockLocation;
import com.tencent.mmkv.MMKV;

import galbedex.lib.databinding.RefundFragmentBinding;
import galbedex.lib.ui.order.RefundViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void addressItemShowsItsLocationOnceTheMainThreadRuns() {
        AddressItemBinding binding = AddressItemBinding.inflate(LayoutInflater.from(context));
        assertTrue(binding instanceof AddressItemBindingImpl);
        AddressItemBindingImpl impl = (AddressItemBindingImpl) binding;
        MockLocation location = new MockLocation();
        location.setAddress("1 Harbour Road");
        location.setChecked(true);

        binding.setMockLocation(location);
        assertNotEquals("1 Harbour Road", impl.AddressText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1 Harbour Road", impl.AddressText.getText().toString());
        assertEquals(View.VISIBLE, impl.CheckedIcon.getVisibility());
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void rebindWaitsUntilTheLifecycleOwnerStarts() {
        AddressItemBindingImpl binding = (AddressItemBindingImpl) AddressItemBinding.inflate(LayoutInflater.from(context));
        shadowOf(Looper.getMainLooper()).idle();
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        MockLocation location = new MockLocation();
        location.setAddress("2 Hill Street");

        binding.setMockLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("2 Hill Street", binding.AddressText.getText().toString());

        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        assertEquals("2 Hill Street", binding.AddressText.getText().toString());
    }

    @Test
    public void activityContentIsBoundWithItsIncludedTitleView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HelpActivityBinding binding = DataBindingUtil.setContentView(activity, R.layout.help_activity);

        assertTrue(binding.titleView instanceof TitleViewBindingImpl);
        assertSame(binding.getRoot(), ((View) binding.titleView.getRoot().getParent()));
        assertSame(binding.titleView, DataBindingUtil.getBinding(binding.titleView.getRoot()));
    }

    @Test
    public void liveDataReachesTheViewAndTypedTextWritesBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RefundFragmentBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.refund_fragment, null, false);
        binding.setLifecycleOwner(activity);
        MMKV.initialize(activity);
        RefundViewModel viewModel = new RefundViewModel();
        binding.setViewModel(viewModel);

        viewModel.getOrderNo().setValue("T20240101");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("T20240101", binding.etOrderId.getText().toString());

        binding.etOrderId.setText("T20240202");
        assertEquals("T20240202", viewModel.getOrderNo().getValue());
    }

    @Test
    public void mapperFindsLayoutsByTagAtTheNumbersR2Gives() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        assertEquals(R2.Layout2.address_item, R.layout.address_item);
        assertEquals(R.layout.address_item, mapper.getLayoutId("layout/address_item_0"));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        View wrongTag = LayoutInflater.from(context).inflate(R.layout.help_activity, null);
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrongTag, R.layout.address_item));
    }

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
