/*
 * Declares the view handles and the two bindable values, createTime and map, for the mockmap_item
 * layout, and offers static entry points that either inflate that layout or attach to a view
 * already built from it. Every entry point ends in ViewDataBinding.inflateInternal or bind with
 * the layout id, and that id selects the concrete binding that is returned. The setters are
 * abstract, so the concrete class can mark the changed value dirty and schedule a rebind. Reading
 * a value goes through the plain getters.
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

import com.ixsaza.location.R2;

import galbedex.lib.entity.MockMap;

public abstract class MockmapItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMapTip;

  @NonNull
  public final AppCompatImageView ivMember;

  @NonNull
  public final AppCompatTextView ivMore;

  @NonNull
  public final AppCompatImageView ivOwner;

  @NonNull
  public final AppCompatTextView tvMapTip;

  @NonNull
  public final AppCompatTextView tvTime;

  @Bindable
  protected String createTime;

  @Bindable
  protected MockMap map;

  /**
   * The six views arrive already located in the inflated tree. _localFieldCount is how many
   * observable fields the binding watches.
   */
  public MockmapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMapTip, AppCompatImageView ivMember, AppCompatTextView ivMore,
      AppCompatImageView ivOwner, AppCompatTextView tvMapTip, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapTip = ivMapTip;
    this.ivMember = ivMember;
    this.ivMore = ivMore;
    this.ivOwner = ivOwner;
    this.tvMapTip = tvMapTip;
    this.tvTime = tvTime;
  }

  public abstract void setCreateTime(@Nullable String createTime);

  @Nullable
  public String getCreateTime() {
    return this.createTime;
  }

  public abstract void setMap(@Nullable MockMap map);

  @Nullable
  public MockMap getMap() {
    return this.map;
  }

  @NonNull
  public static MockmapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockmapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MockmapItemBinding>inflateInternal(inflater, R2.Layout2.mockmap_item, root, attachToRoot, component);
  }

  @NonNull
  public static MockmapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockmapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MockmapItemBinding>inflateInternal(inflater, R2.Layout2.mockmap_item, null, false, component);
  }

  /**
   * Use this for a view already inflated from mockmap_item. The cast holds because the layout id
   * picks this binding type.
   */
  public static MockmapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockmapItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MockmapItemBinding)bind(component, view, R2.Layout2.mockmap_item);
  }
}
