/*
 * Declares the data binding for a goods_item row: three text views and a bindable AppGoods, with
 * the setter left to a subclass that refreshes the row. All the static bind and inflate methods
 * resolve to the goods_item layout. The plain overloads pass DataBindingUtil's default component,
 * and the deprecated ones take an explicit component.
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

import com.ixsaza.location.R2;

import galbedex.lib.entity.AppGoods;

public abstract class GoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView priceView;

  @Bindable
  public AppGoods mGoods;

  @NonNull
  public final AppCompatTextView symbolView;

  /**
   * The views arrive in the order symbol, name, price and are stored to symbolView, nameView and
   * priceView.
   */
  public GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView symbol, AppCompatTextView tvName, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symbolView = symbol;
    this.nameView = tvName;
    this.priceView = tvPrice;
  }

  public abstract void setGoods(@Nullable AppGoods goods);

  @Nullable
  public AppGoods getGoods() {
    return mGoods;
  }

  public static GoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the view against goods_item and casts the result, so the view must come from that
    // layout.
    return (GoodsItemBinding)bind(component, view, R2.Layout2.goods_item);
  }

  @Deprecated
  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (GoodsItemBinding)inflateInternal(inflater, R2.Layout2.goods_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root itself.
    return (GoodsItemBinding)inflateInternal(inflater, R2.Layout2.goods_item, null, false, component);
  }
}
