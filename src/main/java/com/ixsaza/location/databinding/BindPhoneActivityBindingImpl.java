/*
 * Connects the phone-binding screen to a BindPhoneViewModel through nine observed slots: the title
 * binding plus eight LiveData values, each of which sets one bit in mDirtyFlags when it changes.
 * setViewModel sets 0x200 and invalidateAll sets 0x400. executeBindings takes and clears the bits
 * under the lock, re-reads only the LiveData whose bit (or 0x200/0x400) is set, re-registers each
 * in its slot, and writes text, checked state, visibility and enabled state to the views. Edits
 * come back through four inverse listeners, and two ClickCallback objects route taps to
 * _internalCallbackOnClick, which calls sendVerifyCode or submit.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

import callback.ClickCallback;

public class BindPhoneActivityBindingImpl extends BindPhoneActivityBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The root (slot 0) includes the title layout, whose binding lands in
        // slot 8, and sViewsWithIds is null, so every view is found by its tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {8},
            new int[] {R2.Layout2.title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox tvAgree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSend;
    @NonNull
    public final android.widget.ProgressBar tvSendProgress;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public BindPhoneActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the view tree; the next constructor unpacks it by
        // fixed index, so a layout change that moves a slot must update every cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BindPhoneActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed local fields: slot 0 is the title binding and slots 1 to 8 are the view
        // model's LiveData, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[8]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[6]
            );
        // Tags used to find views during mapBindings are cleared here, once each view has been
        // cast into its field.
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.tvAgree.setTag(null);
        this.tvSend = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvSend.setTag(null);
        this.tvSendProgress = (android.widget.ProgressBar) bindings[7];
        this.tvSendProgress.setTag(null);
        // Registers the title binding as a child, so its pending state counts in
        // hasPendingBindings and executeBindingsOn runs it.
        setContainedBinding(this.titleView);
        this.tvBind.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Marks everything dirty, so the first pass reads every LiveData and attaches all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-invalidate bit. Together with 0x200 it forms the 0x600 part of
                // every read mask in executeBindings, so a full pass re-reads all eight values; it
                // is also the only bit that attaches listeners.
                mDirtyFlags = 0x400L;
        }
        // The child's dirty state is kept apart from mDirtyFlags, so it is invalidated separately.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either dirty bits are left here or the title binding still has work.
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
            setViewModel((com.ixsaza.location.ui.login.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.login.BindPhoneViewModel ViewModel) {
        // Bit 0x200 is in every read mask, so the next pass re-registers all eight LiveData slots
        // against the new model; with a null model each slot is cleared and the views get null or
        // false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the view model property changed, then schedules the
        // rebind that the 0x200 bit needs.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout needs the same owner, or its own LiveData observers would not follow
        // the lifecycle.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: 0x1 for the title binding, then 0x2, 0x4 up to 0x100 for the
        // password LiveData in slot 8.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelChecking((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVerifyCodeRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSendButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Any slot outside 0 to 8 is not observed here and never triggers a rebind.
        return false;
    }
    private boolean onChangeTitleView(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
        // Bit 0x1 is in no read mask in executeBindings, so a title change only leads to
        // executeBindingsOn(titleView).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelChecking(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecking, int fieldId) {
        // Bit 0x2 reruns the checking block, which controls tvSendProgress visibility and tvBind's
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPwd, int fieldId) {
        // Bit 0x4 refreshes tvAgree's checked state, which executeBindings takes from this
        // passwordVisible LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        // Bit 0x8 refreshes etCode's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanNext, int fieldId) {
        // Bit 0x10 refreshes whether tvBind is enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Bit 0x20 refreshes etPhone's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCodeRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeRequired, int fieldId) {
        // Bit 0x40 refreshes the visibility of both etCode and tvSend.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSendText, int fieldId) {
        // Bit 0x80 refreshes tvSend's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x100 refreshes etPassword's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset inside the lock, so changes that arrive during the pass set
        // new bits and cause another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local once, so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.ixsaza.location.ui.login.BindPhoneViewModel viewModel = mViewModel;
        int viewModelVerifyCodeRequiredViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCheckingEmptyBindText = null;
        int viewModelCheckingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisibleGetValue = false;
        java.lang.String viewModelCodeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmEnabledGetValue = false;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelSendButtonTextGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleMutableLiveDataBooleanViewModelChecking = null;
        java.lang.Boolean viewModelCheckingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleMutableLiveDataBooleanViewModelPasswordVisible = null;
        java.lang.Boolean viewModelPasswordVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleMutableLiveDataStringViewModelCode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleMutableLiveDataBooleanViewModelConfirmEnabled = null;
        java.lang.Boolean viewModelConfirmEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleMutableLiveDataStringViewModelPhone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleMutableLiveDataBooleanViewModelVerifyCodeRequired = null;
        java.lang.Boolean viewModelVerifyCodeRequiredGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeRequiredGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleMutableLiveDataStringViewModelSendButtonText = null;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleMutableLiveDataStringViewModelPassword = null;

        // 0x7fe covers every bit from 0x2 to 0x400, so a pass where only the title bit 0x1 is set
        // skips all reads.
        if ((dirtyFlags & 0x7feL) != 0) {


            // Runs on a checking change (0x2) or on a new model or full invalidation (0x600).
            if ((dirtyFlags & 0x602L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.checking
                        androidxLifecycleMutableLiveDataBooleanViewModelChecking = viewModel.getCheckingPhone();
                    }
                    // This runs even when the LiveData is null, so the old observer in slot 1 is
                    // dropped when the model or its LiveData goes away.
                    updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataBooleanViewModelChecking);


                    if (androidxLifecycleMutableLiveDataBooleanViewModelChecking != null) {
                        // read viewModel.checking.getValue()
                        viewModelCheckingGetValue = androidxLifecycleMutableLiveDataBooleanViewModelChecking.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. A missing value therefore hides
                    // the progress bar and shows the fixed label on tvBind.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckingGetValue);
                if((dirtyFlags & 0x602L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckingGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // While checking is true, tvBind's text is emptied and tvSendProgress is shown;
                // otherwise tvBind shows a fixed label and the progress bar is gone.
                viewModelCheckingEmptyBindText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckingGetValue) ? ("") : ("绑定"));


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checking.getValue()) ? View.VISIBLE : View.GONE
                viewModelCheckingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        androidxLifecycleMutableLiveDataBooleanViewModelPasswordVisible = viewModel.getPasswordVisible();
                    }
                    // Keeps slot 2 in step with the current model's passwordVisible, clearing it
                    // when there is none.
                    updateLiveDataRegistration(2, androidxLifecycleMutableLiveDataBooleanViewModelPasswordVisible);


                    if (androidxLifecycleMutableLiveDataBooleanViewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.getValue()
                        viewModelPasswordVisibleGetValue = androidxLifecycleMutableLiveDataBooleanViewModelPasswordVisible.getValue();
                    }


                    // A null value unboxes to false, which leaves tvAgree unchecked.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisibleGetValue);
            }
            if ((dirtyFlags & 0x608L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.code
                        androidxLifecycleMutableLiveDataStringViewModelCode = viewModel.getCode();
                    }
                    // Slot 3 is re-registered against the current code LiveData; with no model,
                    // etCode gets null text.
                    updateLiveDataRegistration(3, androidxLifecycleMutableLiveDataStringViewModelCode);


                    if (androidxLifecycleMutableLiveDataStringViewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGetValue = androidxLifecycleMutableLiveDataStringViewModelCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.confirmEnabled
                        androidxLifecycleMutableLiveDataBooleanViewModelConfirmEnabled = viewModel.getConfirmEnabled();
                    }
                    // Slot 4 is re-registered against the current confirmEnabled LiveData.
                    updateLiveDataRegistration(4, androidxLifecycleMutableLiveDataBooleanViewModelConfirmEnabled);


                    if (androidxLifecycleMutableLiveDataBooleanViewModelConfirmEnabled != null) {
                        // read viewModel.confirmEnabled.getValue()
                        viewModelConfirmEnabledGetValue = androidxLifecycleMutableLiveDataBooleanViewModelConfirmEnabled.getValue();
                    }


                    // A null value unboxes to false, so tvBind is disabled until the model sets
                    // true.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmEnabledGetValue);
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phone
                        androidxLifecycleMutableLiveDataStringViewModelPhone = viewModel.getPhone();
                    }
                    // Slot 5 is re-registered against the current phone LiveData; with no model,
                    // etPhone gets null text.
                    updateLiveDataRegistration(5, androidxLifecycleMutableLiveDataStringViewModelPhone);


                    if (androidxLifecycleMutableLiveDataStringViewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = androidxLifecycleMutableLiveDataStringViewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.verifyCodeRequired
                        androidxLifecycleMutableLiveDataBooleanViewModelVerifyCodeRequired = viewModel.getVerifyCodeRequired();
                    }
                    // Slot 6 is re-registered against the current verifyCodeRequired LiveData.
                    updateLiveDataRegistration(6, androidxLifecycleMutableLiveDataBooleanViewModelVerifyCodeRequired);


                    if (androidxLifecycleMutableLiveDataBooleanViewModelVerifyCodeRequired != null) {
                        // read viewModel.verifyCodeRequired.getValue()
                        viewModelVerifyCodeRequiredGetValue = androidxLifecycleMutableLiveDataBooleanViewModelVerifyCodeRequired.getValue();
                    }


                    // A null value unboxes to false, giving GONE for etCode and tvSend.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeRequiredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVerifyCodeRequiredGetValue);
                if((dirtyFlags & 0x640L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeRequiredGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.verifyCodeRequired.getValue()) ? View.VISIBLE : View.GONE
                viewModelVerifyCodeRequiredViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeRequiredGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sendButtonText
                        androidxLifecycleMutableLiveDataStringViewModelSendButtonText = viewModel.getSendButtonText();
                    }
                    // Slot 7 is re-registered against the current sendButtonText LiveData.
                    updateLiveDataRegistration(7, androidxLifecycleMutableLiveDataStringViewModelSendButtonText);


                    if (androidxLifecycleMutableLiveDataStringViewModelSendButtonText != null) {
                        // read viewModel.sendButtonText.getValue()
                        viewModelSendButtonTextGetValue = androidxLifecycleMutableLiveDataStringViewModelSendButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.password
                        androidxLifecycleMutableLiveDataStringViewModelPassword = viewModel.getPassword();
                    }
                    // Slot 8 is re-registered against the current password LiveData; with no
                    // model, etPassword gets null text.
                    updateLiveDataRegistration(8, androidxLifecycleMutableLiveDataStringViewModelPassword);


                    if (androidxLifecycleMutableLiveDataStringViewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = androidxLifecycleMutableLiveDataStringViewModelPassword.getValue();
                    }
            }
        }
        // The writes below use the same masks as the reads above, so each view is touched only
        // when its value was re-read in this pass.
        if ((dirtyFlags & 0x640L) != 0) {

            this.etCode.setVisibility(viewModelVerifyCodeRequiredViewVISIBLEViewGONE);
            this.tvSend.setVisibility(viewModelVerifyCodeRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGetValue);
        }
        // Listeners are attached only on a full-invalidate pass. A new model (0x200) re-reads
        // values but keeps the existing listeners, which read mViewModel each time they fire.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            // The user listener is null, but checkListener is still installed, so toggling tvAgree
            // writes back to passwordVisible.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tvAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkListener);
            this.tvSend.setOnClickListener(mCallback1);
            this.tvBind.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // tvAgree's checked state comes from passwordVisible, the same LiveData that
            // checkListener writes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvAgree, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordVisibleGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSend, viewModelSendButtonTextGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.tvSendProgress.setVisibility(viewModelCheckingViewVISIBLEViewGONE);
            // The text comes from the checking value, so it is updated together with the progress
            // bar visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBind, viewModelCheckingEmptyBindText);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Disabled whenever confirmEnabled is false or missing.
            this.tvBind.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmEnabledGetValue);
        }
        // Runs the title layout's pending bindings after this layout's own.
        executeBindingsOn(titleView);
    }
    /**
     * Receives taps from both ClickCallback objects, with sourceId telling them apart; when
     * mViewModel is null the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixsaza.location.ui.login.BindPhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixsaza.location.ui.login.BindPhoneViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendVerifyCode();
                }
                break;
            }
        }
    }
    /**
     * Inverse binding for tvAgree: it boxes the checked state and stores it in passwordVisible,
     * and does nothing when the model or that LiveData is null. The resulting change sets bit 0x4
     * and rebinds tvAgree with the same value.
     */
    public androidx.databinding.InverseBindingListener checkListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordVisible.getValue()
            //         is viewModel.passwordVisible.setValue(tvAgree.isChecked())
            boolean PasswordVisibleGetValue = tvAgree.isChecked();
            // localize variables for thread safety
            // viewModel.passwordVisible
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.login.BindPhoneViewModel viewModel = mViewModel;
            // viewModel.passwordVisible != null
            boolean viewModelPasswordVisibleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordVisible = viewModel.getPasswordVisible();

                viewModelPasswordVisibleJavaLangObjectNull = (viewModelPasswordVisible) != (null);
                if (viewModelPasswordVisibleJavaLangObjectNull) {




                    viewModelPasswordVisible.setValue(((java.lang.Boolean) (PasswordVisibleGetValue)));
                }
            }
        }
    };
    /**
     * Inverse binding for etCode: it reads the current text and stores it in the model's code
     * LiveData, and drops the edit when the model or that LiveData is null. The change comes back
     * as bit 0x8 and sets etCode's text again.
     */
    public androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.login.BindPhoneViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for etPassword: it stores the current text in the password LiveData,
     * skipping when the model or that LiveData is null. The change returns as bit 0x100 and a
     * rebind that refreshes etPassword.
     */
    public androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.login.BindPhoneViewModel viewModel = mViewModel;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for etPhone: it stores the current text in the phone LiveData, skipping when
     * the model or that LiveData is null. The change returns as bit 0x20 and a rebind that
     * refreshes etPhone.
     */
    public androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.login.BindPhoneViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
