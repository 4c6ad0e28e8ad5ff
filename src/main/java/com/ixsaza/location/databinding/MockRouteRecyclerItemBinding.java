package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.entity.MockRouteHolder;

/**
 * Data binding for a route item in the route list.
 */
public abstract class MockRouteRecyclerItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moreIcon;

  @NonNull
  public final RoundTextView name;
  // variables
  @Bindable
  protected MockRouteHolder holder;

  public MockRouteRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView ivMore, RoundTextView tvName) {
    super(_bindingComponent,_root,_localFieldCount);
    this.moreIcon = ivMore;
    this.name = tvName;
  }

  // properties getters and setters

    public abstract void setHolder(@Nullable MockRouteHolder holder);
    public @Nullable MockRouteHolder getHolder(){
        return holder;
    }

  /**
   * Binds the given view using the default binding component.
   * @param root The view to bind to
   * @return The bound binding for this view
   */
  public static  MockRouteRecyclerItemBinding bind(@NonNull View root) {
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
  public static  MockRouteRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static  MockRouteRecyclerItemBinding bind(@NonNull View view,
       @Nullable  Object bindingComponent) {
    return (MockRouteRecyclerItemBinding)ViewDataBinding.bind(bindingComponent,view, R2.Layout2.mock_route_recycler_item);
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
  @NonNull  public static  MockRouteRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable  ViewGroup root,  boolean attachToRoot,  @Nullable  Object bindingComponent) {
    return (MockRouteRecyclerItemBinding)ViewDataBinding.inflateInternal(inflater, R2.Layout2.mock_route_recycler_item,
                root, attachToRoot, bindingComponent);
  }


  /**
   * Inflates the layout using the default binding component.
   * @param inflater The LayoutInflater used to inflate the binding
   * @return The new instance of the inflated binding
   */
  @NonNull
  public static  MockRouteRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Inflates the layout with the given binding component, without a parent.
   * @param inflater The LayoutInflater used to inflate the binding
   * @param bindingComponent The data binding component to use with this layout
   * @return The new instance of the inflated binding
   */
  @Deprecated()
  @NonNull  public static  MockRouteRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable  Object bindingComponent) {
    return (MockRouteRecyclerItemBinding)ViewDataBinding.inflateInternal(inflater, R2.Layout2.mock_route_recycler_item,
                null, false, bindingComponent);
  }
}
