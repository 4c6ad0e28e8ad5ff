/*
 * Gives typed access to the refund screen's container frame and its included title binding, and
 * has no bindable variables. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the refund layout id, and the bind overloads go through ViewDataBinding.bind. The default
 * component is used wherever none is passed.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public abstract class RefundActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleViewBinding titleView;

  /**
   * The local field count is passed on to the base class, so the concrete subclass chooses how
   * many observed fields it tracks.
   */
  public RefundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
  }

  @NonNull
  public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the refund layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<RefundActivityBinding>inflateInternal(inflater, R2.Layout2.refund_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundActivityBinding>inflateInternal(inflater, R2.Layout2.refund_activity, null, false, component);
  }

  public static RefundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, so the view passed in must come from the refund layout.
    return (RefundActivityBinding)bind(component, view, R2.Layout2.refund_activity);
  }
}
