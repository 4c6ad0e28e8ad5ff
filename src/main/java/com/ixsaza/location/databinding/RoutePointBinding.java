/*
 * Gives the route point layout's views as final fields, plus one bindable point that the generated
 * subclass shows on screen. Callers get an instance in one of two ways: inflate builds
 * R2.Layout2.route_point through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. The overloads that take no component pass DataBindingUtil's default component.
 * The concrete setPoint stores the point and schedules a rebind, while getPoint only reads back
 * the stored field.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;

import galbedex.lib.entity.MockRoutePoint;

/**
 * 路径点
 */
public abstract class RoutePointBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etDesc;

  @NonNull
  public final AppCompatTextView ivDel;

  @NonNull
  public final AppCompatTextView labelDesc;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final RoundTextView tvNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the value last passed to setPoint, which the subclass reads when it binds. Assigning
   * this field directly does not mark the binding dirty, so the views are not refreshed.
   */
  @Bindable
  public MockRoutePoint mPoint;

  /**
   * The subclass finds the views before this runs. _localFieldCount is the number of observable
   * fields the binding watches for changes.
   */
  public RoutePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etDesc, AppCompatTextView ivDel, AppCompatTextView labelDesc,
      AppCompatTextView labelTitle, RoundTextView tvNum, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.ivDel = ivDel;
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the point, flags it as changed and requests a rebind. A null point
   * is allowed and empties the bound texts.
   */
  public abstract void setPoint(@Nullable MockRoutePoint point);

  @Nullable
  public MockRoutePoint getPoint() {
    return mPoint;
  }

  @NonNull
  public static RoutePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload with the default component, so both routes end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoutePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoutePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater semantics: a non-null root
    // supplies layout params even when the view is not attached.
    return ViewDataBinding.<RoutePointBinding>inflateInternal(inflater, R2.Layout2.route_point, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoutePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<RoutePointBinding>inflateInternal(inflater, R2.Layout2.route_point, null, false, component);
  }

  public static RoutePointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoutePointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from route_point, the layout id passed to
    // ViewDataBinding.bind.
    return (RoutePointBinding)ViewDataBinding.bind(component, view, R2.Layout2.route_point);
  }
}
