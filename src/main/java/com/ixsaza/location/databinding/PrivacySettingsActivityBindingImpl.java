/*
 * Keeps the privacy settings views up to date with the view model. A 64-bit dirty mask is set by
 * setViewModel, invalidateAll and the field-change callbacks, and executeBindings later reads and
 * clears it. Two observed local fields are tracked: slot 0 is the model's personalAds LiveData and
 * slot 1 is the included title binding. On each pass the icon drawable is chosen from the
 * LiveData's boolean, and the title binding is then run as well.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public class PrivacySettingsActivityBindingImpl extends PrivacySettingsActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover the root, the icon, the included title and four id-mapped views. Slot
        // 0 holds the title_view include, and its binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {2},
            new int[] {R2.Layout2.title_view});
        // Maps view ids to the binding slots used below: 3 per-manager tip, 4 container, 5 ad tip,
        // 6 personal ads label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.tvPerMgrTip, 3);
        sViewsWithIds.put(R2.Id.container, 4);
        sViewsWithIds.put(R2.Id.tvAdTip, 5);
        sViewsWithIds.put(R2.Id.tvPersonalAds, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PrivacySettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of seven slots from the include and id
        // tables. That array is passed to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PrivacySettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable local fields (the LiveData and the title binding) and hands each
        // slot to the base class in its declared order.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags on the icon and on the root layout after slots are mapped, so those
        // views no longer carry data binding tags.
        this.personalAdsIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its changes and lifecycle follow this
        // binding.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Replaces the initial all-ones mask with the full-rebind bit so the first pass computes
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 on its own already covers the drawable mask 0xd, so
                // bits set earlier add nothing to the next pass.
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
        // Variable id 16 is the viewModel. Any other id is ignored and reported as not set by
        // returning false.
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.settings.PrivacySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.settings.PrivacySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the model marks 0x4 so the next pass re-reads personalAds from the new model
            // and re-registers the observer.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on property 16 before scheduling the rebind.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData observed through updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelPersonalAdsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPersonalAdsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPersonalAdsEnabled, int fieldId) {
        // Only a fieldId of 0 counts as a change, and for this slot it sets bit 0x1. Any other
        // fieldId leaves the mask untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
        synchronized(this) {
            // Copies and clears the mask under the lock, so changes that arrive during this pass
            // set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPersonalAdsEnabled = null;
        java.lang.Boolean viewModelPersonalAdsEnabledGetValue = null;
        com.ixsaza.location.ui.settings.PrivacySettingsViewModel viewModel = mViewModel;
        boolean viewModelPersonalAdsEnabledBoolean = false;
        android.graphics.drawable.Drawable viewModelPersonalAdsEnabledInt0IdrawableIcToggleOnViewModelPersonalAdsEnabledInt1IdrawableIcToggleOff = null;

        // 0xd combines the personalAds, viewModel and full-rebind bits. For example, a title-only
        // change gives 0x2 & 0xd = 0, so the drawable is left alone and only the title binding
        // runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.personalAdsEnabled
                    viewModelPersonalAdsEnabled = viewModel.personalAds;
                }
                // Moves the slot 0 observer to the current LiveData. When the model is null, the
                // LiveData is null and nothing is observed.
                updateLiveDataRegistration(0, viewModelPersonalAdsEnabled);


                if (viewModelPersonalAdsEnabled != null) {
                    // read viewModel.personalAdsEnabled.getValue()
                    viewModelPersonalAdsEnabledGetValue = viewModelPersonalAdsEnabled.getValue();
                }


                // A null model, a null LiveData or a null value each unbox to false, which selects
                // ic_toggle_off.
                viewModelPersonalAdsEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPersonalAdsEnabledGetValue);
            // Records in the local mask copy which branch of the toggle choice applies, 0x20 for
            // on and 0x10 for off.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPersonalAdsEnabledBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // viewModel.personalAdsEnabled.getValue() ? @drawable/ic_toggle_on : @drawable/ic_toggle_off
                viewModelPersonalAdsEnabledInt0IdrawableIcToggleOnViewModelPersonalAdsEnabledInt1IdrawableIcToggleOff = viewModelPersonalAdsEnabledBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(personalAdsIcon.getContext(), R2.Drawable2.ic_toggle_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(personalAdsIcon.getContext(), R2.Drawable2.ic_toggle_off);
        }
        // The same 0xd test guards the setter, so the icon is updated only when its drawable was
        // recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.personalAdsIcon, viewModelPersonalAdsEnabledInt0IdrawableIcToggleOnViewModelPersonalAdsEnabledInt1IdrawableIcToggleOff);
        }
        // Runs the included title binding every time, whichever bits were dirty.
        executeBindingsOn(titleView);
    }
    // Dirty bits: 0x1 personalAdsEnabled, 0x2 titleView, 0x4 viewModel, 0x8 full rebind,
    // 0x10 / 0x20 toggle drawable off / on.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
