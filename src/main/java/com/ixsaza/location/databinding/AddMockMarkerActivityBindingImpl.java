/*
 * Keeps the add-marker form's two text fields and the view model's name and description LiveData
 * in sync in both directions. Setting the view model, or a LiveData change, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, re-registers observers on the LiveData it needs and pushes the current values into the
 * fields. In the other direction, text watchers attached on the first full bind call the two
 * inverse listeners, which write the typed text back into the LiveData. Bits are 0x1 description
 * changed, 0x2 name changed, 0x4 view model replaced and 0x8 full invalidate.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public class AddMockMarkerActivityBindingImpl extends AddMockMarkerActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain child view id to its slot in the bindings array. Slots 0 to 2 hold the
        // root and the two edit texts, which are found by tag instead, so these entries start at
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.titleView, 3);
        sViewsWithIds.put(R2.Id.ivBack, 4);
        sViewsWithIds.put(R2.Id.tvTitle, 5);
        sViewsWithIds.put(R2.Id.tvSave, 6);
        sViewsWithIds.put(R2.Id.labelName, 7);
        sViewsWithIds.put(R2.Id.labelDes, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the description edit text, read by the description inverse listener and filled from
     * viewModel.getDescription().
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView2;
    // listeners
    public InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Fired by the text watcher on etName; copies its text into viewModel.name. Nothing
        // happens when the view model or its name LiveData is null. Reading mViewModel into a
        // local once keeps both checks and the write on the same object.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            com.ixsaza.location.ui.mockmap.marker.AddMarkerViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the name listener, but it reads the description edit text mboundView2 and writes
     * viewModel.getDescription().
     */
    public InverseBindingListener etDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.get()
            //         is viewModel.description.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel
            com.ixsaza.location.ui.mockmap.marker.AddMarkerViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AddMockMarkerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the two tagged edit texts and the six id-mapped views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AddMockMarkerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are used: slot 0 for the description LiveData and slot 1 for the name
        // LiveData, matching updateLiveDataRegistration and onFieldChange. The array indices here
        // must match sViewsWithIds, for example tvTitle at 5.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind with only the 0x8 bit set, which makes executeBindings read
        // both LiveData values and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x8 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // ignored and reported as not set.
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.mockmap.marker.AddMarkerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.mockmap.marker.AddMarkerViewModel ViewModel) {
        // Marking 0x4 makes the next bind re-read both LiveData from the new model and move the
        // observers off the old ones. The text watchers are not re-attached, because 0x8 is not
        // set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the slot given to updateLiveDataRegistration: 0 for
                // description and 1 for name. Other ids report no change.
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // Only fieldId 0 marks the description dirty. Any other field id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Same rule for the name LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGet = null;
        com.ixsaza.location.ui.mockmap.marker.AddMarkerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers description, view model or full invalidate. For example, a
                // description LiveData change sets 0x1, so this branch runs but the 0xe branch
                // does not, and etName is left untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.getDescription();
                        }
                    // Registers an observer on the current description LiveData in slot 0, or
                    // drops the old one when it is null, so later values arrive through
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelDescription);


                    // With no view model or no LiveData, the value stays null and the field is set
                    // to null text below.
                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.getValue();
                    }
                }
                // 0xe covers name, view model or full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getTitle();
                        }
                    updateLiveDataRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNameGet);
        }
        // Only a full invalidate attaches the watchers, so they are added once per invalidateAll
        // rather than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getDescription()
        flag 1 (0x2L): viewModel.getTitle()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
