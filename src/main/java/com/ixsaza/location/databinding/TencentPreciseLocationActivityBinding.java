/*
 * Declares the binding contract for the precise-location screen. It holds public final fields for
 * the layout's views and the included title binding, a bindable PreciseLocationViewModel field,
 * and static factories that inflate or bind the tencent_precise_location_activity layout. A
 * concrete subclass supplies setViewModel and the rebinding logic, and the view fields are fixed
 * once the constructor returns.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.pickup.PreciseLocationViewModel;

public abstract class TencentPreciseLocationActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLocation;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;

    @NonNull
    public final android.widget.FrameLayout mapView;

    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView latBg;

    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView lngBg;

    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView tvLocate;

    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView tvOk;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNumber;

    /**
     * Holds the model most recently passed to setViewModel, and is null until one is set.
     * getViewModel returns it as is.
     */
    @Bindable
    public PreciseLocationViewModel mViewModel;

    @NonNull
    public final com.ixsaza.location.databinding.TitleViewBinding titleView;

    /**
     * Stores each view reference as given. _localFieldCount goes to the superclass, which sizes
     * the observed-source slots the subclass uses from it.
     */
    public TencentPreciseLocationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.wandersnail.widget.textview.RoundTextView latBg
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
        , androidx.constraintlayout.widget.ConstraintLayout layoutLocation
        , cn.wandersnail.widget.textview.RoundTextView lngBg
        , android.widget.FrameLayout mapView
        , com.ixsaza.location.databinding.TitleViewBinding titleView
        , cn.wandersnail.widget.textview.RoundTextView tvLocate
        , androidx.appcompat.widget.AppCompatTextView tvNumber
        , cn.wandersnail.widget.textview.RoundTextView tvOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.latBg = latBg;
        this.layoutBottom = layoutBottom;
        this.layoutLocation = layoutLocation;
        this.lngBg = lngBg;
        this.mapView = mapView;
        this.titleView = titleView;
        this.tvLocate = tvLocate;
        this.tvNumber = tvNumber;
        this.tvOk = tvOk;
    }

    /**
     * The implementation stores the model in mViewModel, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PreciseLocationViewModel viewModel);

    @Nullable
    public PreciseLocationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and does not attach the result, using the default binding component.
     */
    @NonNull
    public static TencentPreciseLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root. The binding returned is the same
     * either way.
     */
    @NonNull
    public static TencentPreciseLocationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated variants take the component as a plain Object and pass it, with the layout
     * id, to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static TencentPreciseLocationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TencentPreciseLocationActivityBinding>inflateInternal(inflater, R2.Layout2.tencent_precise_location_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static TencentPreciseLocationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TencentPreciseLocationActivityBinding>inflateInternal(inflater, R2.Layout2.tencent_precise_location_activity, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static TencentPreciseLocationActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view against this layout id and casts the result to this binding type.
     */
    @Deprecated
    public static TencentPreciseLocationActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (TencentPreciseLocationActivityBinding)bind(component, view, R2.Layout2.tencent_precise_location_activity);
    }
}
