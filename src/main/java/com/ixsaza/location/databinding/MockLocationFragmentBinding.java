/*
 * Declares the mock-location screen's binding: typed references to its ad container, framed text
 * views, icons and action labels, the bindable MockLocationViewModel, and static factories for
 * R.layout.mock_location_fragment. The constructor only stores the views it is given, and
 * setViewModel is left abstract, so all binding logic lives in a subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.mockloc.MockLocationViewModel;

/**
 * Holds only view references and the view model field; it keeps no dirty flags and runs no binding
 * steps.
 */
public abstract class MockLocationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final RoundTextView frequencyFrame;
    @NonNull
    public final AppCompatImageView ivLocation;
    @NonNull
    public final AppCompatTextView ivSettings;
    @NonNull
    public final RoundTextView lagLngFrame;
    @NonNull
    public final View latLngDivider;
    @NonNull
    public final RoundTextView routePlanningBg;
    @NonNull
    public final RoundTextView shareLocationBg;
    @NonNull
    public final AppCompatTextView tvMockSettings;
    @NonNull
    public final RoundTextView tvModifyMock;
    @NonNull
    public final AppCompatTextView tvRoutePlan;
    @NonNull
    public final RoundTextView tvRunMock;
    @NonNull
    public final AppCompatTextView tvShare;
    @NonNull
    public final AppCompatTextView tvUsername;
    @NonNull
    public final AppCompatTextView tvVipExpire;
    @NonNull
    public final AppCompatTextView tvWatchAd;
    /**
     * getViewModel returns this field as it is, so it stays null until an implementation of
     * setViewModel assigns it.
     */
    @Bindable
    public MockLocationViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in the final field of the same name, and
     * _localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    public MockLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , RoundTextView frequencyFrame
        , AppCompatImageView ivLocation
        , AppCompatTextView ivSettings
        , RoundTextView lagLngFrame
        , View latLngDivider
        , RoundTextView routePlanningBg
        , RoundTextView shareLocationBg
        , AppCompatTextView tvMockSettings
        , RoundTextView tvModifyMock
        , AppCompatTextView tvRoutePlan
        , RoundTextView tvRunMock
        , AppCompatTextView tvShare
        , AppCompatTextView tvUsername
        , AppCompatTextView tvVipExpire
        , AppCompatTextView tvWatchAd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.frequencyFrame = frequencyFrame;
        this.ivLocation = ivLocation;
        this.ivSettings = ivSettings;
        this.lagLngFrame = lagLngFrame;
        this.latLngDivider = latLngDivider;
        this.routePlanningBg = routePlanningBg;
        this.shareLocationBg = shareLocationBg;
        this.tvMockSettings = tvMockSettings;
        this.tvModifyMock = tvModifyMock;
        this.tvRoutePlan = tvRoutePlan;
        this.tvRunMock = tvRunMock;
        this.tvShare = tvShare;
        this.tvUsername = tvUsername;
        this.tvVipExpire = tvVipExpire;
        this.tvWatchAd = tvWatchAd;
    }
    /**
     * An implementation has to write mViewModel, because getViewModel reads nothing else.
     */
    public abstract void setViewModel(@Nullable MockLocationViewModel viewModel);
    @Nullable
    public MockLocationViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MockLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MockLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, but inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MockLocationFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from mock_location_fragment, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MockLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters for the new view.
        return ViewDataBinding.<MockLocationFragmentBinding>inflateInternal(inflater, R.layout.mock_location_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MockLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout parameters are applied and the caller
        // must attach the returned view.
        return ViewDataBinding.<MockLocationFragmentBinding>inflateInternal(inflater, R.layout.mock_location_fragment, null, false, component);
    }
    @Deprecated
    public static MockLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from mock_location_fragment.
        return (MockLocationFragmentBinding)bind(component, view, R.layout.mock_location_fragment);
    }
}
