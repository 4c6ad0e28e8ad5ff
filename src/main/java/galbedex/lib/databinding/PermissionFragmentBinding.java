/*
 * Gives typed access to the permission screen's RecyclerView and the static inflate and bind entry
 * points for the permission_fragment layout. The short overloads add DataBindingUtil's default
 * component and delegate to the longer ones, which pass the layout resource to
 * ViewDataBinding.inflateInternal or bind. With no variables declared, the binding only carries
 * the view reference.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galbedex.lib.AppResources;

public abstract class PermissionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView passed here is the only view field; the concrete binding passes the layout
   * root itself.
   */
  public PermissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return PermissionFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return PermissionFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true the tree is added to root. Either way, root supplies the layout
    // parameters.
    return ViewDataBinding.<PermissionFragmentBinding>inflateInternal(inflater, AppResources.LayoutResources.permission_fragment, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<PermissionFragmentBinding>inflateInternal(inflater, AppResources.LayoutResources.permission_fragment, null, false, _bindingComponent);
  }

  public static PermissionFragmentBinding bind(@NonNull View view) {
    return PermissionFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Looks up the binding by the permission_fragment layout ID and casts the result to this type.
    return (PermissionFragmentBinding)bind(_bindingComponent, view, AppResources.LayoutResources.permission_fragment);
  }
}
