/*
 * Declares the binding type for the mock_map_member_add_activity layout. It exposes the phone edit
 * text, an input background, a search icon, the included title binding, an add button and a
 * bindable AddMemberViewModel. Each static inflate and bind overload without a component fetches
 * DataBindingUtil's default component and passes it on. The overloads that take a component give
 * the layout id to ViewDataBinding, which returns the subclass instance for that layout.
 * Subclasses supply setViewModel, and getViewModel returns the stored field.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.ui.mockmap.member.AddMemberViewModel;

public abstract class MockMapMemberAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final RoundTextView inputBg;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView tvAdd;

  /**
   * Written by the subclass's setViewModel and read by its binding code and its text-change
   * listener.
   */
  @Bindable
  public AddMemberViewModel mViewModel;

  public MockMapMemberAddActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etPhone, RoundTextView inputBg,
      AppCompatImageView ivSearch, TitleViewBinding titleView, RoundTextView tvAdd) {
    // The count passed here sizes the subclass's observed fields, which are the title binding and
    // the phone LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.inputBg = inputBg;
    this.ivSearch = ivSearch;
    this.titleView = titleView;
    this.tvAdd = tvAdd;
  }

  /**
   * Implementations decide what a new view model triggers, such as setting dirty bits or
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable AddMemberViewModel viewModel);

  @Nullable
  public AddMemberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MockMapMemberAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockMapMemberAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockMapMemberAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<MockMapMemberAddActivityBinding>inflateInternal(inflater, com.ixsaza.location.R.layout.mock_map_member_add_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MockMapMemberAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root layout parameters from the layout are not applied.
    return ViewDataBinding.<MockMapMemberAddActivityBinding>inflateInternal(inflater, com.ixsaza.location.R.layout.mock_map_member_add_activity, null, false, component);
  }

  public static MockMapMemberAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockMapMemberAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mock_map_member_add_activity layout for the lookup
    // and the cast to fit.
    return (MockMapMemberAddActivityBinding)bind(component, view, com.ixsaza.location.R.layout.mock_map_member_add_activity);
  }
}
