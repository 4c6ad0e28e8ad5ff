/*
 * Binds the user center screen's layout to a UserCenterViewModel: seven LiveData values from the
 * view model set the text of four text views and the visibility of four other views, and an
 * included title binding is carried along. Changes are tracked in the bit mask mDirtyFlags, where
 * each observer slot, the view model itself and a full invalidation each own one bit. The onChange
 * handlers, setViewModel and invalidateAll set bits; executeBindings takes and clears the mask,
 * reads only the LiveData whose bits are set, and then writes only the views those bits cover. The
 * included title binding is invalidated, given the lifecycle owner and executed together with this
 * one. The constructor must end with invalidateAll so the first pass evaluates everything.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserCenterActivityBindingImpl extends UserCenterActivityBinding  {

    /**
     * Describes the single included title_view layout: it sits inside the root at index 0, and its
     * binding goes to slot 9 of the 16-entry bindings array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to fixed slots 10 to 15 of the bindings
     * array, so mapBindings can place those views by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {9},
            new int[] {com.ixsaza.location.R2.Layout2.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixsaza.location.R2.Id.itemLoginType, 10);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.itemId, 11);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.itemUsername, 12);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.itemCancelAccount, 13);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.tvLogout, 14);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.layoutRenew, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text targets: slot 1 shows the login type text, slot 2 the user id, slot 3 the username and
     * slot 5 the VIP expiry string, each written only in executeBindings.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Lets mapBindings walk the inflated root and collect the 16 views and included bindings into
     * an array indexed as sIncludes and sViewsWithIds lay out, then hands that array to the main
     * constructor.
     */
    public UserCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public UserCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observer slots, one for each localFieldId handled in onFieldChange;
        // the other arguments are views and the title binding taken from fixed slots of the array.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[9]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[14]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[8]
            );
        // Clears the tags that marked bound views in the layout now that each view has been
        // located and stored.
        this.itemPwdLoginDevAuth.setTag(null);
        this.itemResetPwd.setTag(null);
        this.itemVipExpire.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included title binding as a child of this binding.
        setContainedBinding(this.titleView);
        this.tvRenew.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Must come last: it replaces the field's all-ones initial value with 0x200 and schedules
        // the first full pass only after every field above has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so the next pass re-reads
                // all view model values and rewrites every bound view.
                mDirtyFlags = 0x200L;
        }
        // The title binding keeps its own dirty state, so it has to be invalidated separately.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any bit set or the included title binding still
            // has changes to apply.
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
        // 16 is the variable id of the view model, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false to show it isn't handled here. A value
        // of another type for id 16 makes the cast throw.
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.account.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.account.UserCenterViewModel ViewModel) {
        // Bit 0x100 marks every value derived from the view model for re-reading, because each
        // mask in executeBindings includes it; on that pass the observers move to the new model's
        // LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the title binding ties its LiveData observation to the same
        // lifecycle.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateLiveDataRegistration (0 and 2 to 7), or
        // 1 for the title binding, and each handler sets bit 1 << localFieldId. For example, a
        // username change arrives as slot 3 and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCanAuthPwdLoginDev((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowPwdAction((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCanReview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelVipExpires((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUserId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoginType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginType, int fieldId) {
        // Only fieldId 0, a change of the value as a whole, marks the bit; any other id is
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleView(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
        // Bit 0x2 is left out of every view-model mask in executeBindings, so a title change only
        // brings on a pass whose work is executeBindingsOn for the title binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanAuthPwdLoginDev(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanAuthPwdLoginDev, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowPwdAction(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPwdAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanReview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanReview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVipExpires(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVipExpires, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a change reported while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixsaza.location.ui.account.UserCenterViewModel viewModel = mViewModel;
        // Locals keep these defaults for any value whose bit is clear; the view writes below test
        // the same masks, so a default never reaches a view.
        int viewModelCanAuthPwdLoginDevViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLoginType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanReview = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanAuthPwdLoginDev = null;
        java.lang.Boolean viewModelCanAuthPwdLoginDevGetValue = null;
        int viewModelVipExpiresIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelVipExpiresIsEmpty = false;
        java.lang.String viewModelUserIdGetValue = null;
        java.lang.String viewModelLoginTypeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameValue = null;
        int viewModelCanReviewViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelCanReviewGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanReview = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowPwdAction = null;
        java.lang.Boolean viewModelShowPwdActionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowPwdAction = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVipExpires = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserId = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanAuthPwdLoginDev = false;
        java.lang.String viewModelVipExpiresValue = null;
        int viewModelShowPwdActionViewVISIBLEViewGONE = 0;

        // 0x3fd is every bit except the title binding's 0x2 and guards all view model reads; each
        // inner mask is 0x300 (full invalidation or new view model) plus one LiveData bit.
        if ((dirtyFlags & 0x3fdL) != 0) {


                // Example: after a login type change only 0x1 is set, 0x1 & 0x301 is nonzero while
                // the other masks give zero, so just this block runs and only mboundView1 is
                // rewritten.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loginType
                            viewModelLoginType = viewModel.getLoginTypeText();
                        }
                        // Re-registering on each pass points observer slot 0 at whatever LiveData
                        // the current view model returns, or at null when there is no view model.
                        updateLiveDataRegistration(0, viewModelLoginType);


                        if (viewModelLoginType != null) {
                            // read viewModel.loginType.getValue()
                            viewModelLoginTypeValue = viewModelLoginType.getValue();
                        }
                }
                // safeUnbox turns a null Boolean into false, so with no view model or an unset
                // value itemPwdLoginDevAuth becomes GONE; only true makes it VISIBLE.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canAuthPwdLoginDev
                            viewModelCanAuthPwdLoginDev = viewModel.getCanAuthPwdLogin();
                        }
                        updateLiveDataRegistration(2, viewModelCanAuthPwdLoginDev);


                        if (viewModelCanAuthPwdLoginDev != null) {
                            // read viewModel.canAuthPwdLoginDev.getValue()
                            viewModelCanAuthPwdLoginDevGetValue = viewModelCanAuthPwdLoginDev.getValue();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(viewModel.canAuthPwdLoginDev.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCanAuthPwdLoginDev = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAuthPwdLoginDevGetValue);
                    if((dirtyFlags & 0x304L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanAuthPwdLoginDev) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.canAuthPwdLoginDev.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCanAuthPwdLoginDevViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCanAuthPwdLoginDev) ? (View.VISIBLE) : (View.GONE));
                }
                // The username feeds only the text of mboundView3, so no visibility is derived
                // from it.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.username
                            viewModelUsername = viewModel.getUsername();
                        }
                        updateLiveDataRegistration(3, viewModelUsername);


                        if (viewModelUsername != null) {
                            // read viewModel.username.getValue()
                            viewModelUsernameValue = viewModelUsername.getValue();
                        }
                }
            // Reads getThirdPartyLogin into the ShowPwdAction locals; true makes itemResetPwd
            // VISIBLE, while false or null makes it GONE.
            if((dirtyFlags & 0x310L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.thirdPartyLogin
                        viewModelShowPwdAction = viewModel.getThirdPartyLogin();
                    }
                updateLiveDataRegistration(4, viewModelShowPwdAction);


                    if (viewModelShowPwdAction != null) {
                        // read viewModel.thirdPartyLogin.getValue()
                        viewModelShowPwdActionGetValue = viewModelShowPwdAction.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.thirdPartyLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowPwdAction = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPwdActionGetValue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowPwdAction) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.thirdPartyLogin.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowPwdActionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowPwdAction) ? (View.VISIBLE) : (View.GONE));
            }
                // Reads getVip into the CanReview locals; true makes tvRenew VISIBLE, while false
                // or null makes it GONE.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canReview
                            viewModelCanReview = viewModel.getVip();
                        }
                        updateLiveDataRegistration(5, viewModelCanReview);


                        if (viewModelCanReview != null) {
                            // read viewModel.canReview.getValue()
                            viewModelCanReviewGetValue = viewModelCanReview.getValue();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(viewModel.canReview.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCanReview = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanReviewGetValue);
                    if((dirtyFlags & 0x320L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanReview) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read android.databinding.ViewDataBinding.safeUnbox(viewModel.canReview.getValue()) ? View.VISIBLE : View.GONE
                        viewModelCanReviewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCanReview) ? (View.VISIBLE) : (View.GONE));
                }
            // Visibility is inverted here: an empty expiry string makes itemVipExpire GONE, but a
            // null value (no view model or an unset LiveData) leaves isEmpty false, so the item
            // stays VISIBLE with null text. A non-empty string is shown in mboundView5.
            if((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.vipExpires
                        viewModelVipExpires = viewModel.getVipExpiry();
                    }
                updateLiveDataRegistration(6, viewModelVipExpires);


                    if (viewModelVipExpires != null) {
                        // read viewModel.vipExpires.getValue()
                        viewModelVipExpiresValue = viewModelVipExpires.getValue();
                    }



                    if (viewModelVipExpiresValue != null) {
                        // read viewModel.vipExpires.getValue().isEmpty()
                        viewModelVipExpiresIsEmpty = viewModelVipExpiresValue.isEmpty();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelVipExpiresIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.vipExpires.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewModelVipExpiresIsEmptyViewGONEViewVISIBLE = ((viewModelVipExpiresIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // The user id is used only as text, so no visibility is derived from it.
            if((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = viewModel.getUserId();
                    }
                updateLiveDataRegistration(7, viewModelUserId);


                    if (viewModelUserId != null) {
                        // read viewModel.userId.getValue()
                        viewModelUserIdGetValue = viewModelUserId.getValue();
                    }
            }
        }

        // View writes run only after all reads, and each one is guarded by the same mask as its
        // read, so only views whose inputs changed are touched.
        if ((dirtyFlags & 0x304L) != 0) {

            this.itemPwdLoginDevAuth.setVisibility(viewModelCanAuthPwdLoginDevViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.itemResetPwd.setVisibility(viewModelShowPwdActionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.itemVipExpire.setVisibility(viewModelVipExpiresIsEmptyViewGONEViewVISIBLE);
            // The expiry item's visibility and its text share the 0x340 mask, so the two always
            // update together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVipExpiresValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginTypeValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserIdGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUsernameValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.tvRenew.setVisibility(viewModelCanReviewViewVISIBLEViewGONE);
        }
        // Runs the title binding's pending work on every pass, which is also the only effect of a
        // 0x2 change.
        executeBindingsOn(titleView);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoginTypeText()
        flag 1 (0x2L): titleView
        flag 2 (0x4L): viewModel.getCanAuthPwdLogin()
        flag 3 (0x8L): viewModel.getUsername()
        flag 4 (0x10L): viewModel.getThirdPartyLogin()
        flag 5 (0x20L): viewModel.getVip()
        flag 6 (0x40L): viewModel.getVipExpiry()
        flag 7 (0x80L): viewModel.getUserId()
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
