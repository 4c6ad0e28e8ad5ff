package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaza.location.R2;

/**
 * Data binding for the route detail activity layout.
 */
public abstract class MockRouteDetailActivityBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleViewBinding titleView;

  public MockRouteDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TitleViewBinding titleView) {
    super(_bindingComponent,_root,_localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Binds the given view using the default binding component.
   * @param root The view to bind to
   * @return The bound binding for this view
   */
  public static  MockRouteDetailActivityBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Inflates the layout using the default binding component.
   * @param inflater The LayoutInflater used to inflate the binding
   * @param root The parent view for the binding
   * @param attachToRoot Whether the inflated layout should be attached to the parent
   * @return The new instance of the inflated binding
   */
  @NonNull
  public static  MockRouteDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Binds the given view with the given binding component.
   * @param view The view to bind to
   * @param bindingComponent The data binding component to use with this layout
   * @return The bound binding for this view
   */
  @Deprecated
  public static  MockRouteDetailActivityBinding bind(@NonNull View view,
       @Nullable  Object bindingComponent) {
    return (MockRouteDetailActivityBinding)ViewDataBinding.bind(bindingComponent,view, R2.Layout2.mock_route_detail_activity);
  }


  /**
   * Inflates the layout with the given binding component.
   * @param inflater The LayoutInflater used to inflate the binding
   * @param root The parent view for the binding
   * @param attachToRoot Whether the inflated layout should be attached to the parent
   * @param bindingComponent The data binding component to use with this layout
   * @return The new instance of the inflated binding
   */
  @Deprecated()
  @NonNull  public static  MockRouteDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable  ViewGroup root,  boolean attachToRoot,  @Nullable  Object bindingComponent) {
    return (MockRouteDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R2.Layout2.mock_route_detail_activity,
                root, attachToRoot, bindingComponent);
  }


  /**
   * Inflates the layout using the default binding component.
   * @param inflater The LayoutInflater used to inflate the binding
   * @return The new instance of the inflated binding
   */
  @NonNull
  public static  MockRouteDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Inflates the layout with the given binding component, without a parent.
   * @param inflater The LayoutInflater used to inflate the binding
   * @param bindingComponent The data binding component to use with this layout
   * @return The new instance of the inflated binding
   */
  @Deprecated()
  @NonNull  public static  MockRouteDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable  Object bindingComponent) {
    return (MockRouteDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R2.Layout2.mock_route_detail_activity,
                null, false, bindingComponent);
  }
}
