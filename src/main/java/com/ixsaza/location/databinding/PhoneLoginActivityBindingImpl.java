/*
 * Keeps the phone-login screen's views in step with a PhoneLoginViewModel in both directions. A
 * change to the model's canLogin, phone or password LiveData, a new view model or a full
 * invalidation sets bits in mDirtyFlags. executeBindings later takes and clears those bits under
 * the object lock, re-reads only the affected values and writes them into the two edit texts and
 * the login button. Typed text flows back through the two inverse listeners, which write the
 * current text into the matching LiveData. The included title layout is invalidated, given the
 * lifecycle owner and rebound alongside this binding.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneLoginActivityBindingImpl extends PhoneLoginActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers one included layout on the root at slot 0: title_view lands in bindings slot 4
        // of the five slots. No id-only views need mapping, so sViewsWithIds stays null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {4},
            new int[] {com.ixsaza.location.R2.Layout2.title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etPassword once a full invalidation has attached the
        // watcher. It reads mViewModel at call time, so a view model set later receives input
        // without re-attaching. If the view model or its password LiveData is null, the typed text
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.setValue(text of etPassword)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.login.PhoneLoginViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // setValue reaches this binding's own observer at local field 3, which raises
                    // flag 0x8 and schedules a rebind that writes the same text back. The
                    // adapter's setText leaves the view alone when the text is unchanged, so
                    // typing does not loop. MutableLiveData.setValue must run on the main thread,
                    // where text-change callbacks arrive.
                    viewModelPassword.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Mirrors the password listener for etPhone and viewModel.phone; the write-back returns
     * through local field 1 as flag 0x2.
     */
    public androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.setValue(text of etPhone)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.login.PhoneLoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhone = viewModel.getUsername();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a five-slot array: root, phone field, password
     * field, login button and the included title binding.
     */
    public PhoneLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PhoneLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots, the local field ids 0–3 used by
        // updateLiveDataRegistration and dispatched in onFieldChange. Arguments follow the base
        // constructor's order, not slot order: password comes from slot 2 before phone from slot
        // 1.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[4]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
            );
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches the included title binding as a child of this one so that it takes part in this
        // binding's rebinding.
        setContainedBinding(this.titleBinding);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // Done last so the first executeBindings writes every value and attaches both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone selects every group in executeBindings,
                // because each of the masks 0x31, 0x32 and 0x38 contains it, and it is the only
                // bit that attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        // The title binding keeps its own flags, so it must be invalidated separately.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout also counts, since executeBindings finishes by
        // running it.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            // Any other variable id returns false, telling the caller this layout has no such
            // variable.
            setViewModel((com.ixsaza.location.ui.login.PhoneLoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.login.PhoneLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all three read masks, so a new view model forces canLogin, phone and
            // password to be re-read and re-registered against its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData changes reach a binding only while it has an owner, so the included title
        // binding is given the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 canLogin, 1 phone, 2 the
        // title view, 3 password. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onCanLoginChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPhoneChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleViewChange((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
            case 3 :
                return onPasswordChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCanLoginChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanLogin, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Returning true tells the caller that a rebind is
        // needed, and any other fieldId leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleViewChange(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while bindings run
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixsaza.location.ui.login.PhoneLoginViewModel viewModel = mViewModel;
        boolean viewModelCanLoginGetValue = false;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;

        // 0x3b is the union of the three read masks below, so a pass raised only by the title flag
        // 0x4 skips every read.
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: canLogin changes, so the flags equal 0x1. 0x1 & 0x31 is nonzero and this
            // block runs, while 0x1 & 0x32 and 0x1 & 0x38 are zero, so phone and password are
            // neither read nor written.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanLogin = null;
                if (viewModel != null) {
                    // read viewModel.canLogin
                    viewModelCanLogin = viewModel.getLoginEnabled();
                }
                // Re-points slot 0 at the current LiveData. With a null view model it passes null,
                // which drops the old observer. safeUnbox then turns a missing LiveData or a null
                // value into false.
                updateLiveDataRegistration(0, viewModelCanLogin);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canLogin.getValue())
                viewModelCanLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanLogin != null ? viewModelCanLogin.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getUsername();
                }
                updateLiveDataRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full invalidation, not on a view model change,
            // because the listeners look up mViewModel each time they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null canLogin value unboxes to false, so the login button stays disabled until the
            // model sets true.
            this.tvLogin.setEnabled(viewModelCanLoginGetValue);
        }
        // Runs after this binding's own writes and lets the included title binding apply its
        // pending changes.
        executeBindingsOn(titleBinding);
    }
    // dirty flag


    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoginEnabled()
        flag 1 (0x2L): viewModel.getUsername()
        flag 2 (0x4L): titleView
        flag 3 (0x8L): viewModel.getPassword()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
