/*
 * Declares the typed view holder for the settings_activity layout: final references to the two
 * toggle icons and their labels, the user-center block, the list, the included title bar, and the
 * bindable SettingsViewModel. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.settings_activity. The concrete subclass for that layout hands the mapped views to the
 * constructor and implements setViewModel.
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

import cn.wandersnail.widget.RoundImageView;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.settings.SettingsViewModel;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDevMode;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLogEnabled;

  @NonNull
  public final ConstraintLayout layoutUserCenter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvDevMode;

  @NonNull
  public final AppCompatTextView tvLogEnabled;

  /**
   * Stays null until setViewModel is called. getViewModel returns it as is, and the subclass reads
   * it once per binding pass.
   */
  @Bindable
  public SettingsViewModel mViewModel;

  /**
   * Only stores the views it is handed. The subclass decides which mapped slot becomes which field
   * and passes _localFieldCount for the sources it observes.
   */
  public SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDevMode, RoundImageView ivHead, AppCompatImageView ivLogEnabled,
      ConstraintLayout layoutUserCenter, RecyclerView recyclerView, TitleViewBinding titleView,
      AppCompatTextView tvDevMode, AppCompatTextView tvLogEnabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevMode = ivDevMode;
    this.ivHead = ivHead;
    this.ivLogEnabled = ivLogEnabled;
    this.layoutUserCenter = layoutUserCenter;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvDevMode = tvDevMode;
    this.tvLogEnabled = tvLogEnabled;
  }

  /**
   * The subclass implements this by also setting its view-model dirty bit and asking for a rebind.
   * Assigning mViewModel directly skips both, so the screen would not refresh.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class comes back; root and attachToRoot are passed
    // straight through to the inflation.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  /**
   * Expects the root view of an already inflated settings_activity layout and uses the default
   * binding component.
   */
  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
