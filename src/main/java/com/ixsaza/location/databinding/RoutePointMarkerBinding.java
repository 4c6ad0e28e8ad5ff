/*
 * Gives the single text view of the route point marker layout; the binding has no variables.
 * inflate builds R2.Layout2.route_point_marker through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. The overloads without a component use DataBindingUtil's
 * default.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

/**
 * 路径点标记
 */
public abstract class RoutePointMarkerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMarker;

  /**
   * tvMarker is located by the subclass and passed in. _localFieldCount is the number of
   * observable fields tracked.
   */
  public RoutePointMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMarker = tvMarker;
  }

  @NonNull
  public static RoutePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the component overload, so both inflate paths end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoutePointMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoutePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Non-null root supplies layout params; attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<RoutePointMarkerBinding>inflateInternal(inflater, R2.Layout2.route_point_marker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoutePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so no parent layout params apply.
    return ViewDataBinding.<RoutePointMarkerBinding>inflateInternal(inflater, R2.Layout2.route_point_marker, null, false, component);
  }

  public static RoutePointMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoutePointMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from route_point_marker.
    return (RoutePointMarkerBinding)ViewDataBinding.bind(component, view, R2.Layout2.route_point_marker);
  }
}
