/*
 * Holds the MockLocation shown by one address row and provides inflate and bind factories tied to
 * the address item layout. It declares no view fields; the subclass keeps its own view references
 * and renders the address and checked state. Overloads without a component fall back to
 * DataBindingUtil's default component.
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
import com.ixsaza.location.data.entity.MockLocation;

public abstract class AddressItemBinding extends ViewDataBinding {
  /**
   * Stays null until setMockLocation is called; getMockLocation returns it unchanged.
   */
  @Bindable
  public MockLocation mMockLocation;

  /**
   * Passes the subclass's count of observable fields to the base class; the implementation shown
   * passes zero.
   */
  public AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMockLocation(@Nullable MockLocation mockLocation);

  @Nullable
  public MockLocation getMockLocation() {
    return mMockLocation;
  }

  /**
   * Convenience form that forwards to the four-argument overload with the default component.
   */
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R2.Layout2.address_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R2.Layout2.address_item, root, attachToRoot, component);
  }

  /**
   * The cast fails unless the view tree came from the address item layout.
   */
  public static AddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddressItemBinding)bind(component, view, R2.Layout2.address_item);
  }
}
