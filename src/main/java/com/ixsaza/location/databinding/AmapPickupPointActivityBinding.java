/*
 * Declares the typed handle for the amap_pickup_point_activity layout. It holds final references
 * to the search box, the tips list, the map view, the included title binding, the city labels and
 * the pickup button, plus a bindable AMapPickupPointViewModel. The static inflate and bind methods
 * pass this layout id to the data-binding library. That library creates a concrete subclass, which
 * hands the located views to the constructor. The subclass also implements setViewModel, and
 * getViewModel returns whatever that setter last stored.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.amap.api.maps.TextureMapView;
import com.ixsaza.location.R2;
import com.ixsaza.location.ui.pickup.AMapPickupPointViewModel;

/**
 * Abstract so that a concrete subclass supplies setViewModel and the refresh logic, while callers
 * use only these fields.
 */
public abstract class AmapPickupPointActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView inputBg;

  @NonNull
  public final AppCompatTextView ivSearch;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ListView lvTips;

  /**
   * This is a TextureMapView from the AMap SDK, unlike the MapView type held by the mock-map
   * binding.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * This is a nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvChangeCity;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final RoundTextView tvPickup;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Bindable
  public AMapPickupPointViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the concrete subclass may
   * register.
   */
  public AmapPickupPointActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView inputBg, AppCompatTextView ivSearch,
      ConstraintLayout layoutBottom, ConstraintLayout layoutSearch, ListView lvTips,
      TextureMapView mapView, TitleViewBinding titleView, AppCompatTextView tvChangeCity,
      AppCompatTextView tvCity, AppCompatTextView tvNumber, RoundTextView tvPickup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBg = inputBg;
    this.ivSearch = ivSearch;
    this.layoutBottom = layoutBottom;
    this.layoutSearch = layoutSearch;
    this.lvTips = lvTips;
    this.mapView = mapView;
    this.titleView = titleView;
    this.tvChangeCity = tvChangeCity;
    this.tvCity = tvCity;
    this.tvNumber = tvNumber;
    this.tvPickup = tvPickup;
  }

  /**
   * Callers set the model through this setter rather than the field so that the subclass can
   * schedule a refresh.
   */
  public abstract void setViewModel(@Nullable AMapPickupPointViewModel viewModel);

  @Nullable
  public AMapPickupPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AmapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view tree is
    // returned unattached.
    return ViewDataBinding.<AmapPickupPointActivityBinding>inflateInternal(inflater, R2.Layout2.amap_pickup_point_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AmapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for a caller such as an activity that will set
    // the root as its content view.
    return ViewDataBinding.<AmapPickupPointActivityBinding>inflateInternal(inflater, R2.Layout2.amap_pickup_point_activity, null, false, component);
  }

  public static AmapPickupPointActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmapPickupPointActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view against this layout id before the cast, so views from other
    // layouts do not produce this binding.
    return (AmapPickupPointActivityBinding)bind(component, view, R2.Layout2.amap_pickup_point_activity);
  }
}
