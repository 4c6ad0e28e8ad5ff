/*
 * Exposes the views of the modify_address_activity screen and its single bindable viewModel: a
 * list, an included title bar binding, an add text view and a confirm button. The static inflate
 * and bind methods resolve to the concrete binding through the layout id. setViewModel is abstract
 * so the concrete class can flag the change and schedule a rebind, which recomputes the list
 * contents and the view visibilities.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.edit.ModifyAddressViewModel;

public abstract class ModifyAddressActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding for the included title_view layout, not a plain view. Its
   * invalidation and execution are driven from this binding.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final RoundTextView tvOk;

  /**
   * Assign this through setViewModel. A direct write to the public field sets no dirty bit, so no
   * rebind is triggered.
   */
  @Bindable
  public ModifyAddressViewModel viewModel;

  public ModifyAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleViewBinding titleView, AppCompatTextView tvAdd,
      RoundTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAdd = tvAdd;
    this.tvOk = tvOk;
  }

  public abstract void setViewModel(@Nullable ModifyAddressViewModel viewModel);

  @Nullable
  public ModifyAddressViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ModifyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyAddressActivityBinding>inflateInternal(inflater, R2.Layout2.modify_address_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModifyAddressActivityBinding>inflateInternal(inflater, R2.Layout2.modify_address_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from modify_address_activity. The cast relies on the layout id
   * selecting this binding class.
   */
  public static ModifyAddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyAddressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModifyAddressActivityBinding)bind(component, view, R2.Layout2.modify_address_activity);
  }
}
