/*
 * Declares the data binding for the floating_mock_view layout, holding the root LinearLayout and
 * three LinearLayout items: itemBack, itemMove and itemStop. It has no bindable variables. The
 * bind and inflate overloads all resolve to floating_mock_view, using DataBindingUtil's default
 * component unless one is passed in.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public abstract class LanteBexViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemBack;

  @NonNull
  public final LinearLayout itemMove;

  @NonNull
  public final LinearLayout itemStop;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Arguments arrive in the order back, move, stop, root; swapping them would hand each field the
   * wrong view.
   */
  public LanteBexViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemBack, LinearLayout itemMove, LinearLayout itemStop, LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBack = itemBack;
    this.itemMove = itemMove;
    this.itemStop = itemStop;
    this.layoutRoot = layoutRoot;
  }

  public static LanteBexViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LanteBexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanteBexViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the view against floating_mock_view and casts the result, so the view must come from
    // that layout.
    return (LanteBexViewBinding)bind(component, view, R2.Layout2.floating_mock_view);
  }

  @Deprecated
  @NonNull
  public static LanteBexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LanteBexViewBinding)inflateInternal(inflater, R2.Layout2.floating_mock_view, root, attachToRoot, component);
  }

  @NonNull
  public static LanteBexViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanteBexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root must be added by the caller.
    return (LanteBexViewBinding)inflateInternal(inflater, R2.Layout2.floating_mock_view, null, false, component);
  }
}
