/*
 * Declares the binding type for the mock_map_member_activity layout, with a RecyclerView, the
 * included title binding, an add button and a bindable MemberMgrViewModel. Each static inflate and
 * bind overload without a component fetches DataBindingUtil's default component and passes it on.
 * The overloads that take a component give the layout id to ViewDataBinding, which builds the
 * subclass instance for that layout. Subclasses supply setViewModel, and getViewModel just returns
 * the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.ui.mockmap.member.MemberMgrViewModel;

public abstract class MockMapMemberActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView tvAdd;

  /**
   * Subclasses write this field in setViewModel; getViewModel reads it with no locking.
   */
  @Bindable
  public MemberMgrViewModel mViewModel;

  public MockMapMemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleViewBinding titleView, RoundTextView tvAdd) {
    // _localFieldCount sets how many observed fields a subclass can register, each with a local
    // field id starting at 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAdd = tvAdd;
  }

  public abstract void setViewModel(@Nullable MemberMgrViewModel viewModel);

  @Nullable
  public MemberMgrViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MockMapMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockMapMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockMapMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<MockMapMemberActivityBinding>inflateInternal(inflater, com.ixsaza.location.R.layout.mock_map_member_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MockMapMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means LayoutInflater cannot apply the layout's root layout parameters.
    return ViewDataBinding.<MockMapMemberActivityBinding>inflateInternal(inflater, com.ixsaza.location.R.layout.mock_map_member_activity, null, false, component);
  }

  public static MockMapMemberActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockMapMemberActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mock_map_member_activity layout for the layout-id
    // lookup and the cast to fit.
    return (MockMapMemberActivityBinding)bind(component, view, com.ixsaza.location.R.layout.mock_map_member_activity);
  }
}
