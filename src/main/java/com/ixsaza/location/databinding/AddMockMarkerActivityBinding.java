/*
 * Holds typed references to the views of the add-marker screen layout, plus the bound
 * AddMarkerViewModel, and offers static inflate and bind factories. Every inflate overload ends in
 * inflateInternal with the same layout id. When no component is given, the default binding
 * component is used. bind ties an already inflated view tree to that layout. The concrete subclass
 * supplies setViewModel and the actual view updates, so no data reaches the views until a view
 * model is set.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.mockmap.marker.AddMarkerViewModel;

public abstract class AddMockMarkerActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView labelDes;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the last view model passed to setViewModel, which getViewModel and the subclass's
   * binding pass read. It stays null until set.
   */
  @Bindable
  public AddMarkerViewModel mViewModel;

  /**
   * Only stores the view references the subclass found. _localFieldCount tells the base class how
   * many observable sources the subclass may register.
   */
  public AddMockMarkerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etName, AppCompatImageView ivBack, AppCompatTextView labelDes,
      AppCompatTextView labelName, ConstraintLayout titleView, AppCompatTextView tvSave,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivBack = ivBack;
    this.labelDes = labelDes;
    this.labelName = labelName;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AddMarkerViewModel viewModel);

  @Nullable
  public AddMarkerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form of the four-argument overload that uses whatever default binding component
   * DataBindingUtil holds.
   */
  @NonNull
  public static AddMockMarkerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddMockMarkerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout's root is not measured against any container's layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static AddMockMarkerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddMockMarkerActivityBinding>inflateInternal(inflater, R2.Layout2.add_mock_marker_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AddMockMarkerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddMockMarkerActivityBinding>inflateInternal(inflater, R2.Layout2.add_mock_marker_activity, root, attachToRoot, component);
  }

  public static AddMockMarkerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the view was inflated from the add-marker layout, because the base
   * bind picks the concrete binding from the layout id.
   */
  @Deprecated
  public static AddMockMarkerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddMockMarkerActivityBinding)bind(component, view, R2.Layout2.add_mock_marker_activity);
  }
}
