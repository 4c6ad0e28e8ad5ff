/*
 * Declares the typed view fields and the bindable view model for the pickup_latlng_fragment
 * layout. Static inflate and bind methods create or attach the concrete binding through
 * ViewDataBinding. Subclasses supply setViewModel and store the model in mViewModel, which
 * getViewModel returns.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.free.PickupLatlngViewModel;

public abstract class PickupLatlngFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLocation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ivSettings;

  @NonNull
  public final cn.wandersnail.widget.textview.RoundTextView lagLngFrame;

  @NonNull
  public final View latLngDivider;

  @NonNull
  public final cn.wandersnail.widget.textview.RoundTextView routePlanningBg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout shareLocationBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoPermission;

  @NonNull
  public final cn.wandersnail.widget.textview.RoundTextView tvPickup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRequestPermission;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRoutePlan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShare;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUsername;

  @Bindable
  public PickupLatlngViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots a subclass fills with updateLiveDataRegistration.
   * The views come from the subclass's slot array and are stored as given.
   */
  public PickupLatlngFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLocation, AppCompatTextView ivSettings, RoundTextView lagLngFrame,
      View latLngDivider, RoundTextView routePlanningBg, ConstraintLayout shareLocationBg,
      AppCompatTextView tvNoPermission, RoundTextView tvPickup, AppCompatTextView tvRequestPermission,
      AppCompatTextView tvRoutePlan, AppCompatTextView tvShare, AppCompatTextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.ivSettings = ivSettings;
    this.lagLngFrame = lagLngFrame;
    this.latLngDivider = latLngDivider;
    this.routePlanningBg = routePlanningBg;
    this.shareLocationBg = shareLocationBg;
    this.tvNoPermission = tvNoPermission;
    this.tvPickup = tvPickup;
    this.tvRequestPermission = tvRequestPermission;
    this.tvRoutePlan = tvRoutePlan;
    this.tvShare = tvShare;
    this.tvUsername = tvUsername;
  }

  /**
   * Null is accepted. The concrete class stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PickupLatlngViewModel viewModel);

  @Nullable
  public PickupLatlngViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PickupLatlngFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the DataBindingComponent set as default on DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickupLatlngFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view comes
    // back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupLatlngFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R2.Layout2.pickup_latlng_fragment and returns the binding created for that layout
    // id.
    return ViewDataBinding.<PickupLatlngFragmentBinding>inflateInternal(inflater, R2.Layout2.pickup_latlng_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PickupLatlngFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root receives no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<PickupLatlngFragmentBinding>inflateInternal(inflater, R2.Layout2.pickup_latlng_fragment, null, false, component);
  }

  public static PickupLatlngFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupLatlngFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a pickup_latlng_fragment layout; the cast relies on that layout id
    // producing this binding type.
    return (PickupLatlngFragmentBinding)bind(component, view, R2.Layout2.pickup_latlng_fragment);
  }
}
