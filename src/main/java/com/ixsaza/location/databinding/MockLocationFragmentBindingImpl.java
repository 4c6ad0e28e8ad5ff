/*
 * Connects a MockLocationViewModel's eight LiveData values to the views of the mock location
 * screen. Each LiveData is registered under a local field id from 0 to 7. A change arrives through
 * onFieldChange, which sets that id's bit in mDirtyFlags; setViewModel sets bit 0x100 and
 * invalidateAll sets bit 0x200. executeBindings later takes and clears all bits at once, re-reads
 * only the groups whose own bit, the view model bit or the invalidate bit is set, and pushes the
 * results into text, drawable and visibility properties. mDirtyFlags is the shared state, and it
 * is only read or written while holding the lock on this object.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaza.location.R2;

public class MockLocationFragmentBindingImpl extends MockLocationFragmentBinding {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to create for this
     * layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to their slot in the bindings array. The constructor reads slots 13 to 23
        // by these same numbers, so each value here must match the index cast there. For example,
        // ivSettings goes to slot 13 and becomes the fourth view argument of the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.Id.ivSettings, 13);
        sViewsWithIds.put(R2.Id.ivLocation, 14);
        sViewsWithIds.put(R2.Id.frequencyFrame, 15);
        sViewsWithIds.put(R2.Id.lagLngFrame, 16);
        sViewsWithIds.put(R2.Id.latLngDivider, 17);
        sViewsWithIds.put(R2.Id.tvModifyMock, 18);
        sViewsWithIds.put(R2.Id.adContainer, 19);
        sViewsWithIds.put(R2.Id.shareLocationBg, 20);
        sViewsWithIds.put(R2.Id.routePlanningBg, 21);
        sViewsWithIds.put(R2.Id.tvShare, 22);
        sViewsWithIds.put(R2.Id.tvRoutePlan, 23);
    }
    /**
     * Bits 0x1 to 0x80 mark a changed LiveData, in local field order: running, frequency, address,
     * loading, lng, lat, vip and username. Bit 0x100 marks a new view model and 0x200 a full
     * invalidation. The field starts at -1 with all bits set, and the constructor's invalidateAll
     * call replaces that with 0x200.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * mboundView11 and mboundView12 are never visible at the same time: executeBindings gives them
     * opposite visibilities from the one loading value.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    public final android.widget.ProgressBar mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRunState;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFrequency;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLatitude;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLongitude;

    /**
     * Builds a bindings array of 24 slots from the inflated root. Slots 13 to 23 are found by view
     * id through sViewsWithIds, and the rest are filled by mapBindings from the layout's own tags.
     * It then delegates to the array constructor.
     */
    public MockLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the base constructor is the number of local field ids, one per observed
     * LiveData, and it matches cases 0 to 7 in onFieldChange. Each slot is cast to the view type
     * the layout places there, so a layout change that swaps a view's type fails here with a
     * ClassCastException.
     */
    public MockLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[19]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[16]
            , (android.view.View) bindings[17]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[21]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Views driven by expressions have their tags cleared here, after mapBindings has already
        // located them by tag.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.tvAddress = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvAddress.setTag(null);
        this.ivRunState = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.ivRunState.setTag(null);
        this.tvFrequency = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvFrequency.setTag(null);
        this.tvLatitude = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvLatitude.setTag(null);
        this.tvLongitude = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.tvLongitude.setTag(null);
        // tvMockSettings, tvRunMock, tvUsername, tvVipExpire and tvWatchAd are base class fields,
        // set by the super call above, and they are cleared the same way.
        this.tvMockSettings.setTag(null);
        this.tvRunMock.setTag(null);
        this.tvUsername.setTag(null);
        this.tvVipExpire.setTag(null);
        this.tvWatchAd.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // executeBindings pass, which fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.mockloc.MockLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.mockloc.MockLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRunning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFrequency((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLng((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change always arrives with fieldId 0. That case sets the running bit 0x1 and
     * returns true so the base class schedules a rebind; any other fieldId is ignored. The seven
     * handlers below follow the same pattern with bits 0x2 to 0x80.
     */
    public final boolean onChangeViewModelRunning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFrequency(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFrequency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLng(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLng, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLat(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The vip bit 0x40 later drives the visibility of three views at once.
     */
    public final boolean onChangeViewModelVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance.
        com.ixsaza.location.ui.mockloc.MockLocationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRunning = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFrequency = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLng = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLat = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVip = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsername = null;
        java.lang.Boolean viewModelRunningGetValue = null;
        java.lang.Integer viewModelFrequencyGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelVipGetValue = null;
        java.lang.String viewModelFrequencyGetValueStringValueMs = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelLatGetValue = null;
        java.lang.String viewModelLngGetValue = null;
        java.lang.String viewModelUsernameGetValue = null;
        android.graphics.drawable.Drawable viewModelRunningDrawableIcOpenedDrawableIcNotOpen = null;
        java.lang.String viewModelRunningStopTextRunText = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelVipViewVISIBLEViewGONE = 0;

        // 0x3ff covers all ten flag bits. Each group below runs when its own bit, the view model
        // bit 0x100 or the invalidate bit 0x200 is set. Example: if only lat changed, dirtyFlags
        // is 0x20, so only the 0x320 group reads lat and only tvLatitude is updated.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.running
                    viewModelRunning = viewModel.isMocking();
                }
                // Registers this binding as observer of running under local field id 0, replacing
                // any earlier registration, so later changes come back through onFieldChange case
                // 0. Passing a null LiveData only removes the old registration. Every group below
                // uses its bit position as its field id in the same way.
                updateLiveDataRegistration(0, viewModelRunning);

                if (viewModelRunning != null) {
                    // read viewModel.running.getValue()
                    viewModelRunningGetValue = viewModelRunning.getValue();
                }

                // safeUnbox turns a null or unset value into false, so a running LiveData with no
                // value yet shows ic_not_open and the label chosen for false.
                boolean viewModelRunningGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRunningGetValue);
                if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModelRunningGetValueBooleanFalse) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.running.getValue() ? @drawable/ic_opened : @drawable/ic_not_open
                viewModelRunningDrawableIcOpenedDrawableIcNotOpen = viewModelRunningGetValueBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRunState.getContext(), R2.Drawable2.ic_opened) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRunState.getContext(), R2.Drawable2.ic_not_open);

                // read viewModel.running.getValue() ? stop text : run text
                viewModelRunningStopTextRunText = viewModelRunningGetValueBooleanFalse ? "\u505c\u6b62\u6a21\u62df\u5730\u5740" : "\u8fd0\u884c\u6a21\u62df\u5730\u5740";
            }
            // The frequency number is turned into text by appending ms, so a value of 500 is shown
            // as 500ms.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.frequency
                    viewModelFrequency = viewModel.getFrequency();
                }
                updateLiveDataRegistration(1, viewModelFrequency);

                if (viewModelFrequency != null) {
                    // read viewModel.frequency.getValue()
                    viewModelFrequencyGetValue = viewModelFrequency.getValue();
                }

                // read viewModel.frequency.getValue() + "ms"
                viewModelFrequencyGetValueStringValueMs = ((viewModelFrequencyGetValue) + ("ms"));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(2, viewModelAddress);

                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            // Loading yields two opposite visibilities. When it is true, mboundView12 is VISIBLE
            // and mboundView11 is GONE; when it is false or null, the reverse.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                boolean viewModelLoadingGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelLoadingGetValueBooleanFalse) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = (viewModelLoadingGetValueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = (viewModelLoadingGetValueBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lng
                    viewModelLng = viewModel.getLongitudeText();
                }
                updateLiveDataRegistration(4, viewModelLng);

                if (viewModelLng != null) {
                    // read viewModel.lng.getValue()
                    viewModelLngGetValue = viewModelLng.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lat
                    viewModelLat = viewModel.getLatitudeText();
                }
                updateLiveDataRegistration(5, viewModelLat);

                if (viewModelLat != null) {
                    // read viewModel.lat.getValue()
                    viewModelLatGetValue = viewModelLat.getValue();
                }
            }
            // One vip value sets the visibility of tvMockSettings, tvVipExpire and tvWatchAd
            // together: all VISIBLE when vip is true, all GONE when it is false or null.
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vip
                    viewModelVip = viewModel.getVip();
                }
                updateLiveDataRegistration(6, viewModelVip);

                if (viewModelVip != null) {
                    // read viewModel.vip.getValue()
                    viewModelVipGetValue = viewModelVip.getValue();
                }
                boolean viewModelVipGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVipGetValue);
                if ((dirtyFlags & 0x340L) != 0) {
                    if(viewModelVipGetValueBooleanFalse) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.vip.getValue() ? View.VISIBLE : View.GONE
                viewModelVipViewVISIBLEViewGONE = (viewModelVipGetValueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUserName();
                }
                updateLiveDataRegistration(7, viewModelUsername);

                if (viewModelUsername != null) {
                    // read viewModel.username.getValue()
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                }
            }
        }
        // Setters run only for groups whose bits are set, so views for unchanged values keep their
        // current state. The locals of skipped groups still hold their defaults and must not be
        // applied.
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView11.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGetValue);
        }
        // The drawable and the label are applied together because both come from the single
        // running value.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRunState, viewModelRunningDrawableIcOpenedDrawableIcNotOpen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunMock, viewModelRunningStopTextRunText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrequency, viewModelFrequencyGetValueStringValueMs);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLatitude, viewModelLatGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLongitude, viewModelLngGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.tvMockSettings.setVisibility(viewModelVipViewVISIBLEViewGONE);
            this.tvVipExpire.setVisibility(viewModelVipViewVISIBLEViewGONE);
            this.tvWatchAd.setVisibility(viewModelVipViewVISIBLEViewGONE);
        }
        // The username text is passed to setText exactly as the LiveData holds it, with no
        // formatting.
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUsernameGetValue);
        }
    }
}
