/*
 * Declares an abstract data-binding handle for one layout that holds a map view, an included title
 * binding and several text, image and container views, plus a bindable view model slot. A concrete
 * subclass fills each view field once through the constructor and implements setViewModel and the
 * rebinding logic. Callers get an instance from inflate, which runs
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one.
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

import com.amap.api.maps.MapView;
import com.ixsaza.location.R2;
import com.ixsaza.location.ui.share.ShareLocationViewModel;

public abstract class AmapShareLocationActivityBinding extends ViewDataBinding {
  @NonNull
  public final View bTitleView;

  @NonNull
  public final AppCompatImageView ivFriendLocation;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatTextView ivRefresh;

  @NonNull
  public final AppCompatTextView labelDist;

  @NonNull
  public final AppCompatTextView labelFriendLocation;

  @NonNull
  public final AppCompatTextView labelMyLocation;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final MapView mapView;

  /**
   * This field is assigned from the constructor parameter tvMyAddress, so the argument position
   * decides which view lands here, not the field name.
   */
  @NonNull
  public final AppCompatTextView myAddressText;

  /**
   * This is the binding of the included title layout rather than a plain view, so the subclass
   * invalidates it, executes it and gives it the lifecycle owner along with its own bindings.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final RoundTextView tvRoutePlan;

  @NonNull
  public final AppCompatTextView tvUnbind;

  /**
   * Holds the last value passed to setViewModel, which may be null; the subclass reads it on each
   * binding pass.
   */
  @Bindable
  public ShareLocationViewModel mViewModel;

  /**
   * _localFieldCount sets how many observed fields the base class tracks. The view arguments must
   * arrive in exactly this order, because each one is stored straight into its matching final
   * field.
   */
  public AmapShareLocationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bTitleView, AppCompatImageView ivFriendLocation, AppCompatImageView ivMyLocation,
      AppCompatTextView ivRefresh, AppCompatTextView labelDist, AppCompatTextView labelFriendLocation,
      AppCompatTextView labelMyLocation, ConstraintLayout layoutBottom, ConstraintLayout layoutLocation,
      MapView mapView, TitleViewBinding titleView, AppCompatTextView tvMyAddress, AppCompatTextView tvNumber,
      RoundTextView tvRoutePlan, AppCompatTextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bTitleView = bTitleView;
    this.ivFriendLocation = ivFriendLocation;
    this.ivMyLocation = ivMyLocation;
    this.ivRefresh = ivRefresh;
    this.labelDist = labelDist;
    this.labelFriendLocation = labelFriendLocation;
    this.labelMyLocation = labelMyLocation;
    this.layoutBottom = layoutBottom;
    this.layoutLocation = layoutLocation;
    this.mapView = mapView;
    this.titleView = titleView;
    this.myAddressText = tvMyAddress;
    this.tvNumber = tvNumber;
    this.tvRoutePlan = tvRoutePlan;
    this.tvUnbind = tvUnbind;
  }

  /**
   * The subclass stores the value in mViewModel and schedules a rebind, rather than updating the
   * views at once.
   */
  public abstract void setViewModel(@Nullable ShareLocationViewModel viewModel);

  @Nullable
  public ShareLocationViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static AmapShareLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static AmapShareLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmapShareLocationActivityBinding>inflateInternal(inflater, R2.Layout2.amap_share_location_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AmapShareLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static AmapShareLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<AmapShareLocationActivityBinding>inflateInternal(inflater, R2.Layout2.amap_share_location_activity, null, false, component);
  }

  public static AmapShareLocationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static AmapShareLocationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast is needed because the base bind returns a
    // plain ViewDataBinding.
    return (AmapShareLocationActivityBinding)bind(component, view, R2.Layout2.amap_share_location_activity);
  }
}
