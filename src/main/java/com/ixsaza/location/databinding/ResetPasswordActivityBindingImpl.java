/*
 * Two-way binds the reset-password screen. The password field and the show-password checkbox
 * mirror the view model's password and passwordVisible LiveData, and tvAction is enabled only
 * while the password is non-empty. User edits flow back through two InverseBindingListeners that
 * write into those LiveData. LiveData changes flow forward through onFieldChange, which sets bits
 * in mDirtyFlags: title 0x1, password 0x2, visibility 0x4, view model 0x8 and full invalidate
 * 0x10. executeBindings consumes those bits and updates the views; the included title binding is
 * invalidated, given the lifecycle owner and executed alongside.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.account.ResetPasswordViewModel;

public class ResetPasswordActivityBindingImpl extends ResetPasswordActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 4 holds the included title_view; sViewsWithIds is null because every other view in
    // slots 0–3 takes part in a binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"title_view"},
        new int[] {4},
        new int[] {R.layout.title_view});
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final AppCompatCheckBox mboundView2;

  /**
   * Pushes the edited text into getPassword(); it does nothing when no view model is set or the
   * LiveData is null.
   */
  public InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        String etPasswordTextString = TextViewBindingAdapter.getTextString(etPassword);
        ResetPasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            MutableLiveData<String> viewModelPassword = viewModel.getPassword();
            if (viewModelPassword != null) {
                viewModelPassword.setValue(etPasswordTextString);
            }
        }
    }
};
  /**
   * Pushes the checkbox state into getPasswordVisible(), with the same null guards as the password
   * listener.
   */
  public InverseBindingListener showPwdCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        boolean showPwdCheckBoxChecked = mboundView2.isChecked();
        ResetPasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            MutableLiveData<Boolean> viewModelShowPwd = viewModel.getPasswordVisible();
            if (viewModelShowPwd != null) {
                viewModelShowPwd.setValue(showPwdCheckBoxChecked);
            }
        }
    }
};

  /**
   * All bits set until the constructor's invalidateAll narrows the value to 0x10.
   */
  public long mDirtyFlags = -1L;

  public ResetPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ResetPasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 3 matches onFieldChange: 0 is the title, 1 is the password and 2 is the
    // visibility LiveData.
    super(bindingComponent, root, 3
        , (AppCompatEditText) bindings[1]
        , (TitleViewBinding) bindings[4]
        , (RoundTextView) bindings[3]
        );
    this.etPassword.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AppCompatCheckBox) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.titleView);
    this.tvAction.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside every mask used in executeBindings, so the next pass reads both
        // LiveData values and also attaches the listeners.
        mDirtyFlags = 0x10L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 16 is accepted; any other id returns false.
    if (16 == variableId) {
      setViewModel((ResetPasswordViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 lies inside both 0x1a and 0x1c, so both LiveData getters are called again and both
      // observers are re-registered.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleView((TitleViewBinding) object, fieldId);
      case 1 :
        return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelShowPwd((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleView(
      TitleViewBinding TitleView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x1 lies outside every mask, so a title change only runs executeBindingsOn(titleView).
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPassword(
      MutableLiveData<String> ViewModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x2 falls only in 0x1a: the password text and the enabled state are refreshed, and the
        // checkbox is not.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelShowPwd(
      MutableLiveData<Boolean> ViewModelShowPwd, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x4 falls only in 0x1c, so only the checkbox state is reapplied.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps changes that arrive mid-pass as dirty for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResetPasswordViewModel viewModel = mViewModel;
    boolean tvActionEnabled = false;
    String viewModelPasswordGetValue = null;
    boolean viewModelPasswordGetValueIsNotNull = false;
    boolean viewModelShowPwdChecked = false;

    // 0x1e groups password (0x2), visibility (0x4), view model (0x8) and full (0x10); 0x1a and
    // 0x1c are its password and visibility halves.
    if ((dirtyFlags & 0x1eL) != 0) {
        if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                // Moves the slot-1 observer to the current view model's password LiveData, which
                // is null when there is no model.
                updateLiveDataRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }

                viewModelPasswordGetValueIsNotNull = (viewModelPasswordGetValue) != (null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelPasswordGetValueIsNotNull) {
                        // 0x40 (non-null) and 0x20 (null) are pass-local bits; only 0x40 is read
                        // later.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelShowPwd = null;
                if (viewModel != null) {
                    viewModelShowPwd = viewModel.getPasswordVisible();
                }
                updateLiveDataRegistration(2, viewModelShowPwd);

                // safeUnbox turns a missing Boolean into false, so the checkbox is unchecked when
                // there is no model or no value.
                viewModelShowPwdChecked = ViewDataBinding.safeUnbox(viewModelShowPwd != null ? viewModelShowPwd.getValue() : null);
        }
    }
    // the action is enabled only for a non-empty password
    boolean viewModelPasswordIsNotEmpty = (dirtyFlags & 0x40L) != 0
        ? !(viewModelPasswordGetValue != null ? viewModelPasswordGetValue.isEmpty() : false) : false;
    // Worked cases: a null password leaves tvActionEnabled false; "" gives false; "abc" gives
    // true.
    if ((dirtyFlags & 0x1aL) != 0 && viewModelPasswordGetValueIsNotNull) {
        tvActionEnabled = viewModelPasswordIsNotEmpty;
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // The text and the enabled state share mask 0x1a, so they always update together.
        TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        this.tvAction.setEnabled(tvActionEnabled);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only when 0x10 is set, which is the constructor's invalidateAll or a later
        // invalidateAll, rather than on every pass.
        TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
        CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, showPwdCheckBoxandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // Applies the LiveData value to the checkbox whenever the visibility or the view model
        // changed.
        CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelShowPwdChecked);
    }
    // Flushes the included title binding's pending changes on every pass.
    executeBindingsOn(titleView);
  }
}
