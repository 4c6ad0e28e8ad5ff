/*
 * Declares the data-binding contract for the create_mock_route_activity layout. It exposes seven
 * child views as final fields and holds a bindable CreateMockRouteViewModel whose setter a
 * subclass implements. The static inflate and bind overloads add the library's default binding
 * component and delegate to ViewDataBinding with this layout's id.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.mockmap.route.CreateMockRouteViewModel;

public abstract class CreateMockRouteActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView labelRouteName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final RoundTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by getViewModel and written by the subclass's setViewModel. It stays null until a model
   * is set.
   */
  @Bindable
  public CreateMockRouteViewModel mViewModel;

  public CreateMockRouteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatTextView labelRouteName, RecyclerView recyclerView,
      ConstraintLayout titleView, RoundTextView tvAdd, AppCompatTextView tvSave,
      AppCompatTextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields. The views are only stored,
    // so callers must pass views already found in this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.labelRouteName = labelRouteName;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAdd = tvAdd;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind instead of updating
   * views right away.
   */
  public abstract void setViewModel(@Nullable CreateMockRouteViewModel viewModel);

  @Nullable
  public CreateMockRouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateMockRouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateMockRouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  @NonNull
  public static CreateMockRouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id and returns the binding the library creates for it. The
    // component argument is passed through unchanged.
    return ViewDataBinding.<CreateMockRouteActivityBinding>inflateInternal(inflater, R2.Layout2.create_mock_route_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateMockRouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateMockRouteActivityBinding>inflateInternal(inflater, R2.Layout2.create_mock_route_activity, null, false, component);
  }

  public static CreateMockRouteActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  public static CreateMockRouteActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the base class with this layout's id and casts the result to
    // this type.
    return (CreateMockRouteActivityBinding)bind(component, view, R2.Layout2.create_mock_route_activity);
  }
}
