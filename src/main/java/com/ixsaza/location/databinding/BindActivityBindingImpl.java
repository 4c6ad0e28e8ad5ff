/*
 * Keeps a phone-number field in step with a view model's MutableLiveData in both directions, and
 * passes lifecycle, invalidation and rebinding on to one included title layout. Setting the view
 * model, or a change in its LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and pushes the current
 * value into etPhone. Text typed into etPhone goes back through textListener into the view model's
 * LiveData. textListener is attached only on a pass that follows construction or invalidateAll.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public class BindActivityBindingImpl extends BindActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the eight binding slots that mapBindings also fills; the include on the root
        // (slot 0) puts the title layout's binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {2},
            new int[] {R2.Layout2.title_view});
        // These views are found by id rather than by tag, and each id maps to its slot in the
        // bindings array, so the casts in the three-argument constructor must use the same slot
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.inputBg, 3);
        sViewsWithIds.put(R2.Id.ivSearch, 4);
        sViewsWithIds.put(R2.Id.tvAdd, 5);
        sViewsWithIds.put(R2.Id.tvAuthTip, 6);
        sViewsWithIds.put(R2.Id.adContainer, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BindActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an 8-slot array, which the next
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BindActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the view model's phone LiveData and slot 1 is the
        // included title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[2]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The tags used to find views during mapBindings are cleared here; setRootTag then links
        // the root view to this binding.
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title binding as a child, so its pending work counts in hasPendingBindings
        // and runs from executeBindingsOn.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings both sets the text and installs
        // textListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It is part of the 0xd mask that refreshes
                // etPhone, and it is the only bit that attaches textListener.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own dirty state apart from mDirtyFlags, so it must be invalidated
        // separately.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is still due if any dirty bit is left here or the title binding has pending
            // work.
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
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.share.BindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.share.BindViewModel ViewModel) {
        // The field is assigned before bit 0x4 is set, so the next executeBindings reads the new
        // model and re-registers slot 0 against its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the contained
        // binding. Returning true tells the base class to schedule a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not in the 0xd mask, so a title change by itself only leads to
     * executeBindingsOn(titleView).
     */
    private boolean onChangeTitleView(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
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
        // The flags are read and reset inside the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleMutableLiveDataStringViewModelPhoneNumber = null;
        com.ixsaza.location.ui.share.BindViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue = null;
        long dirtyFlagsAndDirtyFlagsInvalidate012 = 0;

        // 0xd = 0x1 | 0x4 | 0x8, so a LiveData change, a new view model or a full invalidation
        // each refresh etPhone.
        dirtyFlagsAndDirtyFlagsInvalidate012 = dirtyFlags & 0xdL;
        if (dirtyFlagsAndDirtyFlagsInvalidate012 != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    androidxLifecycleMutableLiveDataStringViewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // This call runs even when the LiveData is null, which drops the old slot-0
                // registration when the model or its LiveData goes away.
                updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataStringViewModelPhoneNumber);


                if (androidxLifecycleMutableLiveDataStringViewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue = androidxLifecycleMutableLiveDataStringViewModelPhoneNumber.getValue();
                }
        }
        if (dirtyFlagsAndDirtyFlagsInvalidate012 != 0) {

            // With no view model or no LiveData, the value stays null and is passed to setText as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue);
        }
        // The watcher is attached once per full invalidation; later changes to the view model or
        // its LiveData leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        // Runs the included title layout's pending bindings after this layout's own.
        executeBindingsOn(titleView);
    }
    /**
     * Inverse binding for etPhone: it reads the current text and stores it into the view model's
     * phone LiveData, and it drops the edit when the model or that LiveData is null. The resulting
     * LiveData change comes back as bit 0x1 and a rebind that sets etPhone's text again.
     */
    public androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.share.BindViewModel viewModel = mViewModel;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
