/*
 * Declares an abstract data-binding handle for a layout with an edit text, an image view, two
 * round text views, a text view, a frame layout and an included title binding, plus a bindable
 * view model slot. A subclass fixes the views through the constructor and implements setViewModel.
 * Instances come from inflate, which calls ViewDataBinding.inflateInternal with one layout
 * constant, or from bind on an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.share.BindViewModel;

public abstract class BindActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final RoundTextView inputBg;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * This is an included binding rather than a view, so its own views and bindings are reached
   * through this field.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAuthTip;

  /**
   * Set only through the subclass's setViewModel, and null until then.
   */
  @Bindable
  public BindViewModel mViewModel;

  /**
   * Every view argument is stored as given, in parameter order, and _localFieldCount is passed up
   * to size the base class's observer slots.
   */
  public BindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppCompatEditText etPhone, RoundTextView inputBg,
      AppCompatImageView ivSearch, TitleViewBinding titleView, RoundTextView tvAdd,
      AppCompatTextView tvAuthTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.etPhone = etPhone;
    this.inputBg = inputBg;
    this.ivSearch = ivSearch;
    this.titleView = titleView;
    this.tvAdd = tvAdd;
    this.tvAuthTip = tvAuthTip;
  }

  public abstract void setViewModel(@Nullable BindViewModel viewModel);

  @Nullable
  public BindViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout constant as the other inflate overload and both bind overloads, so all
    // of them describe the same view tree.
    return ViewDataBinding.<BindActivityBinding>inflateInternal(inflater, R2.Layout2.bind_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the caller has to add getRoot() to a hierarchy.
    return ViewDataBinding.<BindActivityBinding>inflateInternal(inflater, R2.Layout2.bind_activity, null, false, component);
  }

  public static BindActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static BindActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the same layout constant as inflate; the cast narrows the
    // ViewDataBinding that the base bind returns.
    return (BindActivityBinding)bind(component, view, R2.Layout2.bind_activity);
  }
}
