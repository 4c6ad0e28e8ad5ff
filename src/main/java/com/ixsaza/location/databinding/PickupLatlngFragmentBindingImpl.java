/*
 * Binds the pickup-location fragment's views one way to six LiveData values of a
 * PickupLatlngViewModel. loading switches between an idle icon and a progress bar, and
 * hasPermission shows or hides two permission hints. username and address appear as text, and
 * latitude and longitude appear as text, with "-" when no value is set. Each LiveData sits in
 * observer slot 0–5, and a change routed through onFieldChange sets its bit in mDirtyFlags;
 * setViewModel adds 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the bits
 * under the object lock, re-reads only the matching groups, then writes the views.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaza.location.R2;

public class PickupLatlngFragmentBindingImpl extends PickupLatlngFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Views with an id but no bound value get fixed slots 9–17 so
        // mapBindings can place them. Slots 0–8 hold the root and the views written in
        // executeBindings, giving the 18 slots requested below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.Id.ivSettings, 9);
        sViewsWithIds.put(R2.Id.ivLocation, 10);
        sViewsWithIds.put(R2.Id.lagLngFrame, 11);
        sViewsWithIds.put(R2.Id.latLngDivider, 12);
        sViewsWithIds.put(R2.Id.tvPickup, 13);
        sViewsWithIds.put(R2.Id.shareLocationBg, 14);
        sViewsWithIds.put(R2.Id.tvShare, 15);
        sViewsWithIds.put(R2.Id.routePlanningBg, 16);
        sViewsWithIds.put(R2.Id.tvRoutePlan, 17);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;
    /**
     * Only this class holds these views. tvAddress, tvLatitude, tvLongitude, ivIdle and
     * progressBar receive values in executeBindings.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLatitude;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLongitude;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIdle;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public PickupLatlngFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 18-slot array from the inflated tree, using the markers on bound
        // views and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public PickupLatlngFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observer slots, one per LiveData in onFieldChange. Arguments follow
        // the base constructor's order: ivLocation comes from slot 10 and ivSettings from slot 9.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[11]
            , (android.view.View) bindings[12]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvAddress = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvLatitude = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvLatitude.setTag(null);
        this.tvLongitude = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvLongitude.setTag(null);
        this.ivIdle = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.ivIdle.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        // Only bound views have their tags cleared; the id-only views in slots 9–17 keep theirs.
        this.tvNoPermission.setTag(null);
        this.tvRequestPermission.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Done last so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every group mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a full
                // invalidation re-reads and rewrites everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included layout, so only this binding's own flags decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            // Only variable id 16 is accepted; any other id returns false.
            setViewModel((com.ixsaza.location.ui.free.PickupLatlngViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.free.PickupLatlngViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is also part of every group mask, so a new model re-registers all six slots
            // against its LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 loading, 1 hasPermission, 2 username, 3 address, 4 latitude, 5 longitude. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPermissionChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onUsernameChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onAddressChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onLatitudeChange((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 5 :
                return onLongitudeChange((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPermissionChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUsernameChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLatitudeChange(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelLatitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLongitudeChange(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelLongitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving mid-pass sets a new bit for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixsaza.location.ui.free.PickupLatlngViewModel viewModel = mViewModel;
        int viewModelLoadingIdleVisibility = 0;
        int viewModelLoadingProgressVisibility = 0;
        int viewModelHasPermissionHintVisibility = 0;
        java.lang.String viewModelUsernameGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.Double viewModelLatitudeGetValue = null;
        boolean viewModelLatitudeIsNull = false;
        java.lang.Double viewModelLongitudeGetValue = null;
        boolean viewModelLongitudeIsNull = false;

        // 0xff covers bits 0–7, the change sources. Higher bits are only added to the local copy
        // here, to record which way a condition went.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: loading becomes true, so the flags equal 0x1. Only 0x1 & 0xc1 is nonzero,
            // so only ivIdle and progressBar are touched.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-points slot 0 at the current LiveData, or drops the old observer when the
                // model is null.
                updateLiveDataRegistration(0, viewModelLoading);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                boolean viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // safeUnbox maps a missing LiveData or a null value to false, so an unknown
                // loading state shows the idle icon and hides the progress bar. The outcome is
                // recorded as 0x20800 or 0x10400 on the local copy only.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelLoadingGetValue) {
                            dirtyFlags |= 0x20800L;
                    }
                    else {
                            dirtyFlags |= 0x10400L;
                    }
                }
                // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                viewModelLoadingIdleVisibility = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingProgressVisibility = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A false or null hasPermission makes both hints VISIBLE and true makes them GONE; the
            // outcome is recorded as 0x8000 or 0x4000.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasPermission = null;
                if (viewModel != null) {
                    // read viewModel.hasPermission
                    viewModelHasPermission = viewModel.getLocationPermissionGranted();
                }
                updateLiveDataRegistration(1, viewModelHasPermission);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPermission.getValue())
                boolean viewModelHasPermissionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPermission != null ? viewModelHasPermission.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelHasPermissionGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.hasPermission.getValue() ? View.GONE : View.VISIBLE
                viewModelHasPermissionHintVisibility = ((viewModelHasPermissionGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Username is passed through unchanged; a null LiveData or value leaves the text value
            // null.
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
                updateLiveDataRegistration(2, viewModelUsername);
                if (viewModelUsername != null) {
                    // read viewModel.username.getValue()
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(3, viewModelAddress);
                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            // After reading the value, records null as 0x200 and non-null as 0x100; the text step
            // after these reads chooses between them.
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelLatitude = null;
                if (viewModel != null) {
                    // read viewModel.latitude
                    viewModelLatitude = viewModel.getLatitude();
                }
                updateLiveDataRegistration(4, viewModelLatitude);
                if (viewModelLatitude != null) {
                    // read viewModel.latitude.getValue()
                    viewModelLatitudeGetValue = viewModelLatitude.getValue();
                }
                viewModelLatitudeIsNull = (viewModelLatitudeGetValue) == (null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelLatitudeIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Same as latitude, with 0x2000 for null and 0x1000 for non-null.
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelLongitude = null;
                if (viewModel != null) {
                    // read viewModel.longitude
                    viewModelLongitude = viewModel.getLongitude();
                }
                updateLiveDataRegistration(5, viewModelLongitude);
                if (viewModelLongitude != null) {
                    // read viewModel.longitude.getValue()
                    viewModelLongitudeGetValue = viewModelLongitude.getValue();
                }
                viewModelLongitudeIsNull = (viewModelLongitudeGetValue) == (null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelLongitudeIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // Text is built only when the non-null bit is set. "" + value uses Double.toString, so
        // 31.5 becomes "31.5" and 0.0005 becomes "5.0E-4"; otherwise the text starts null.
        java.lang.String viewModelLongitudeText = ((dirtyFlags & 0x1000L) != 0) ? ("") + (viewModelLongitudeGetValue) : null;
        java.lang.String viewModelLatitudeText = ((dirtyFlags & 0x100L) != 0) ? ("") + (viewModelLatitudeGetValue) : null;
        // viewModel.latitude.getValue() == null ? "-" : "" + viewModel.latitude.getValue()
        if ((dirtyFlags & 0xd0L) != 0) {
            // Trace: latitude is null, so 0x200 is set and 0x100 is clear; the text starts null
            // and becomes "-" here.
            if (viewModelLatitudeIsNull) {
                viewModelLatitudeText = "-";
            }
        } else {
            // With no latitude group pending the text stays null, and the setText below is skipped
            // by the same mask, so the view keeps its text.
            viewModelLatitudeText = null;
        }
        // viewModel.longitude.getValue() == null ? "-" : "" + viewModel.longitude.getValue()
        if ((dirtyFlags & 0xe0L) != 0) {
            if (viewModelLongitudeIsNull) {
                viewModelLongitudeText = "-";
            }
        } else {
            viewModelLongitudeText = null;
        }
        // Every write comes after all reads and uses its read's mask, so a view changes only when
        // its source, the model or a full invalidation did.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLatitude, viewModelLatitudeText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLongitude, viewModelLongitudeText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.ivIdle.setVisibility(viewModelLoadingIdleVisibility);
            this.progressBar.setVisibility(viewModelLoadingProgressVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Both hints share one visibility value, so they always appear or disappear together.
            this.tvNoPermission.setVisibility(viewModelHasPermissionHintVisibility);
            this.tvRequestPermission.setVisibility(viewModelHasPermissionHintVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Written only when the username, the model or a full invalidation is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUsernameGetValue);
        }
    }
    // dirty flag


    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoading()
        flag 1 (0x2L): viewModel.getLocationPermissionGranted()
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): viewModel.getAddress()
        flag 4 (0x10L): viewModel.getLatitude()
        flag 5 (0x20L): viewModel.getLongitude()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !(viewModel.getLatitude().getValue() == null)
        flag 9 (0x200L): viewModel.getLatitude().getValue() == null
        flag 10 (0x400L): !viewModel.getLoading().getValue()
        flag 11 (0x800L): viewModel.getLoading().getValue()
        flag 12 (0x1000L): !(viewModel.getLongitude().getValue() == null)
        flag 13 (0x2000L): viewModel.getLongitude().getValue() == null
        flag 14 (0x4000L): !viewModel.getLocationPermissionGranted().getValue()
        flag 15 (0x8000L): viewModel.getLocationPermissionGranted().getValue()
        flag 16 (0x10000L): !viewModel.getLoading().getValue()
        flag 17 (0x20000L): viewModel.getLoading().getValue()
    flag mapping end*/
}
