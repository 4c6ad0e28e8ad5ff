/*
 * Declares the views of the map fragment layout that code reaches by id, holds the bound
 * MockMapViewModel, and offers static inflate and bind entry points. All of those entry points end
 * in ViewDataBinding's inflateInternal or bind with the mock_map_fragment layout. A concrete
 * subclass fills the view fields through the constructor and implements setViewModel.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.ui.mockmap.MockMapViewModel;

public abstract class MockMapFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView ivMapTip;
    @NonNull
    public final AppCompatTextView ivNotify;
    @NonNull
    public final ConstraintLayout layoutTip;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RoundTextView tvCreate;
    @NonNull
    public final AppCompatTextView tvMapTip;
    /**
     * Set by the subclass's setViewModel and read by getViewModel. It stays null until a view
     * model is supplied.
     */
    @Bindable
    public MockMapViewModel mViewModel;

    /**
     * Stores views the subclass has already resolved. _localFieldCount is the number of LiveData
     * slots the subclass observes.
     */
    public MockMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer,
        AppCompatImageView ivMapTip, AppCompatTextView ivNotify, ConstraintLayout layoutTip,
        RecyclerView recyclerView, RoundTextView tvCreate, AppCompatTextView tvMapTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivMapTip = ivMapTip;
        this.ivNotify = ivNotify;
        this.layoutTip = layoutTip;
        this.recyclerView = recyclerView;
        this.tvCreate = tvCreate;
        this.tvMapTip = tvMapTip;
    }

    public abstract void setViewModel(@Nullable MockMapViewModel viewModel);

    @Nullable
    public MockMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MockMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MockMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the next method, which inflate mock_map_fragment and
     * return its binding.
     */
    @Deprecated
    @NonNull
    public static MockMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<MockMapFragmentBinding>inflateInternal(inflater, com.ixsaza.location.R2.Layout2.mock_map_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MockMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MockMapFragmentBinding>inflateInternal(inflater, com.ixsaza.location.R2.Layout2.mock_map_fragment, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The cast assumes the view came from
     * mock_map_fragment.
     */
    public static MockMapFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MockMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MockMapFragmentBinding)bind(component, view, com.ixsaza.location.R2.Layout2.mock_map_fragment);
    }
}
