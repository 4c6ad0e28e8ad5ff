/*
 * Declares the data-binding contract for the create_update_map_activity layout. It holds a name
 * field, an input background, a save button, the binding of an included title view, and a bindable
 * CreateUpdateMapViewModel whose setter a subclass implements. The static inflate and bind
 * overloads add the default binding component and delegate to ViewDataBinding with this layout's
 * id.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.mockmap.CreateUpdateMapViewModel;

public abstract class CreateUpdateMapActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final RoundTextView inputBg;

  /**
   * This is the binding of the included title_view layout, not a view. The subclass invalidates
   * and runs it together with this binding.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final RoundTextView tvSave;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel.
   */
  @Bindable
  public CreateUpdateMapViewModel mViewModel;

  public CreateUpdateMapActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etName, RoundTextView inputBg,
      TitleViewBinding titleView, RoundTextView tvSave) {
    // _localFieldCount sizes the table of observed fields. The subclass passes 2: one for
    // titleView and one for the name LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.inputBg = inputBg;
    this.titleView = titleView;
    this.tvSave = tvSave;
  }

  public abstract void setViewModel(@Nullable CreateUpdateMapViewModel viewModel);

  @Nullable
  public CreateUpdateMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateUpdateMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the library adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateUpdateMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  @NonNull
  public static CreateUpdateMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateUpdateMapActivityBinding>inflateInternal(inflater, R2.Layout2.create_update_map_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateUpdateMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent and passes the component through unchanged.
    return ViewDataBinding.<CreateUpdateMapActivityBinding>inflateInternal(inflater, R2.Layout2.create_update_map_activity, null, false, component);
  }

  public static CreateUpdateMapActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  public static CreateUpdateMapActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout and casts the library's result to this type.
    return (CreateUpdateMapActivityBinding)bind(component, view, R2.Layout2.create_update_map_activity);
  }
}
