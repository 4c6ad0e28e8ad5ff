/*
 * Declares the typed binding for the route_point_1 row layout. It holds five text views (two
 * labels, a description, a number badge and a title) and a bindable MockRoutePoint that
 * RoutePoint1BindingImpl fills through setPoint. Every inflate and bind overload ends in
 * inflateInternal or bind with this layout id, and overloads called without a component use
 * DataBindingUtil's default component.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R;

import galbedex.lib.entity.MockRoutePoint;

public abstract class RoutePoint1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelDesc;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundTextView tvNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read through getPoint; it stays null until setPoint is called.
   */
  @Bindable
  public MockRoutePoint mPoint;

  /**
   * The subclass passes its views in from its bindings array; _localFieldCount is 0 there because
   * nothing is observed.
   */
  public RoutePoint1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelDesc, AppCompatTextView labelTitle, AppCompatTextView tvDesc,
      RoundTextView tvNum, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  /**
   * RoutePoint1BindingImpl stores the point, sets dirty bit 0x1, notifies id 12 and requests a
   * rebind.
   */
  public abstract void setPoint(@Nullable MockRoutePoint point);

  @Nullable
  public MockRoutePoint getPoint() {
    return mPoint;
  }

  @NonNull
  public static RoutePoint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoutePoint1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoutePoint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the row view is returned standalone.
    return ViewDataBinding.<RoutePoint1Binding>inflateInternal(inflater, R.layout.route_point_1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RoutePoint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root as part of inflation.
    return ViewDataBinding.<RoutePoint1Binding>inflateInternal(inflater, R.layout.route_point_1, root, attachToRoot, component);
  }

  public static RoutePoint1Binding bind(@NonNull View view) {
    // For a view already inflated from route_point_1, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoutePoint1Binding bind(@NonNull View view, @Nullable Object component) {
    return (RoutePoint1Binding)bind(component, view, R.layout.route_point_1);
  }
}
