/*
 * Connects the phone edit text both ways to viewModel.phone, a MutableLiveData of String.
 * setViewModel sets bit 2 and requests a rebind. executeBindings then reads getPhone(), registers
 * that LiveData as observed field 1 so that its changes set bit 1, and pushes its value into
 * etPhone. Edits go back the other way through etPhoneandroidTextAttrChanged, which is installed
 * as a text watcher only on a full invalidate and writes the text into the LiveData. The included
 * title binding is registered as field 0 and is executed after the phone text.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.mockmap.member.AddMemberViewModel;

public class MockMapMemberAddActivityBindingImpl extends MockMapMemberAddActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 root, 1 etPhone, 2 title include, 3 inputBg, 4 ivSearch, 5 tvAdd. etPhone has
    // no id entry because its bound expression lets mapping find it by tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"title_view"},
        new int[] {2},
        new int[] {R.layout.title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inputBg, 3);
    sViewsWithIds.put(R.id.ivSearch, 4);
    sViewsWithIds.put(R.id.tvAdd, 5);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  // Writes the edited text back into viewModel.phone
  public InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the edit text's current content as a String each time the text changes.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
      // viewModel.phone
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.ixsaza.location.ui.mockmap.member.AddMemberViewModel viewModel = mViewModel;



      // If there is no view model, or it has no phone LiveData, the edit is dropped without error.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPhone = viewModel.getPhone();

        boolean viewModelPhoneJavaLangObjectNull = false;
        viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
        if (viewModelPhoneJavaLangObjectNull) {




          // Setting the value notifies this binding through field 1, which sets bit 1 and rebinds.
          // The loop ends because TextViewBindingAdapter.setText leaves the view alone when the
          // text already matches.
          viewModelPhone.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  // dirty flags: bit 0 titleView, bit 1 viewModel.phone, bit 2 viewModel, bit 3 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public MockMapMemberAddActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public MockMapMemberAddActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed fields: id 0 is the title binding and id 1 is the phone LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.ixsaza.location.databinding.TitleViewBinding) bindings[2]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[5]
        );
    // etPhone was found by its binding tag, and clearing that tag leaves the view untagged once
    // mapped.
    this.etPhone.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x8 is bit 3, and only this bit makes executeBindings install the text watcher; it
          // also matches the 0xe mask, so the phone text is reloaded.
          mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (16 == variableId) {
      setViewModel((com.ixsaza.location.ui.mockmap.member.AddMemberViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddMemberViewModel ViewModel) {
    // Stores the model, sets bit 2 so the phone LiveData is looked up again, announces property 16
    // to listeners and schedules executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
      return onTitleViewChanged((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
      case 1 :
      // Field 1 is whatever LiveData the last executeBindings registered, so replacing the view
      // model moves the observation over.
      return onPhoneLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onTitleViewChanged(TitleViewBinding TitleView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * A field id of 0 sets bit 1, which falls inside the 0xe mask and makes the next pass reread the
   * phone value; other ids return false.
   */
  private boolean onPhoneLiveDataChanged(MutableLiveData<String> PhoneLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a change that arrives during this pass
      // sets new bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String phoneGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
    com.ixsaza.location.ui.mockmap.member.AddMemberViewModel viewModel = mViewModel;

    // 0xe covers bits 1, 2 and 3 (phone value, view model, invalidate all). For example, after
    // setViewModel the flags are 0x4 and 0x4 & 0xe = 4, so the phone is reread; a title-only
    // change gives 0x1 & 0xe = 0 and skips this block.
    if ((dirtyFlags & 0xeL) != 0) {



        if (viewModel != null) {
          // read viewModel.phone
          viewModelPhone = viewModel.getPhone();
        }
        // If the view model is null, registering null removes any earlier LiveData observation;
        // otherwise the current LiveData replaces the previous one in slot 1.
        updateLiveDataRegistration(1, viewModelPhone);


        // A null LiveData or a null value leaves phoneGetValue null, and that null is passed to
        // setText.
        if (viewModelPhone != null) {
          // read viewModel.phone.getValue()
          phoneGetValue = viewModelPhone.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.etPhone, phoneGetValue);
    }
    // Only a full invalidate (bit 3) installs the watcher, so setViewModel or phone updates do not
    // add it again.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
    }
    // The title binding runs after this layout's own views in every pass, whatever bits were set.
    ViewDataBinding.executeBindingsOn(titleView);
  }
}
