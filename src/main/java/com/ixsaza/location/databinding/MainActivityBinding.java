/*
 * Declares the data-binding base for the main screen. It exposes a frame container, a bottom
 * linear layout and a bindable main view-model. Subclasses must implement setViewModel, and
 * getViewModel returns whatever value the viewModel field holds. The inflate and bind overloads
 * supply the default component and use ViewDataBinding's factories keyed by the main layout id.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.main.MainViewModel;

/**
* Binding class for the <code>main_activity.xml</code> layout file.
*/
public abstract class MainActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Starts as null, which getViewModel returns until a subclass's setViewModel assigns a value.
   */
  @Bindable
  public MainViewModel viewModel;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout layoutBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutBottom = layoutBottom;
  }

  /**
   * Subclasses implement this. The parameter may be null.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the globally configured default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R2.Layout2.main_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete binding registered for the main layout id.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R2.Layout2.main_activity, root, attachToRoot, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from the main layout.
    return (MainActivityBinding)bind(component, view, R2.Layout2.main_activity);
  }
}
