/*
 * Holds the views of one settings_item row (the arrow icon and the value text) plus the bindable
 * SettingItem the row shows. Each inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.settings_item. The subclass supplies the views through the constructor and implements
 * setItem, which marks the row for rebinding.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R;
import com.ixsaza.location.entity.SettingItem;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Null until setItem is called. Writing it directly does not refresh the row.
   */
  @Bindable
  public SettingItem mItem;

  /**
   * Only the arrow and value text are exposed here; the subclass keeps the root and title views
   * itself.
   */
  public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvValue = tvValue;
  }

  public abstract void setItem(@Nullable SettingItem item);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, null, false, component);
  }

  /**
   * Expects the root view of an inflated settings_item layout and uses the default binding
   * component.
   */
  public static SettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemBinding)bind(component, view, R.layout.settings_item);
  }
}
