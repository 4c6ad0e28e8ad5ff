/*
 * Abstract data-binding base for the pay screen layout: it exposes eight views and a bindable view
 * model field, and leaves setViewModel to a subclass that updates the views. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the pay_activity layout. When
 * no binding component is given, DataBindingUtil's default component is used.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import com.ixsaza.location.ui.pay.PayViewModel;

public abstract class PayActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivProblem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final RoundTextView tvPay;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  public PayViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the argument named tv
   * is stored as tvService.
   */
  public PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivProblem, RecyclerView recyclerView,
      ConstraintLayout titleView, AppCompatTextView tv, RoundTextView tvPay,
      AppCompatTextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivProblem = ivProblem;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvService = tv;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * An implementation must store the model in mViewModel and schedule a rebind so the views
   * reflect it.
   */
  public abstract void setViewModel(@Nullable PayViewModel viewModel);

  @Nullable
  public PayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: the parent is null and attachToRoot is false.
    return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, R2.Layout2.pay_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, R2.Layout2.pay_activity, root, attachToRoot, component);
  }

  public static PayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to build; the cast assumes
    // that class is a PayActivityBinding.
    return (PayActivityBinding)bind(component, view, R2.Layout2.pay_activity);
  }
}
