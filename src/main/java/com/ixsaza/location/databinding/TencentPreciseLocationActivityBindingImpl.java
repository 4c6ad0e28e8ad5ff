/*
 * Connects the precise-location screen's two edit texts to a PreciseLocationViewModel in both
 * directions. executeBindings copies viewModel.coordinates into the first edit text and
 * viewModel.address into the second, observing each LiveData through local fields 0 and 1. Two
 * InverseBindingListeners write typed text back into the same LiveData. mDirtyFlags bits are 0x1
 * coordinates, 0x2 address, 0x4 title, 0x8 view model and 0x10 full rebind; they are set under the
 * instance lock and consumed in one pass.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public class TencentPreciseLocationActivityBindingImpl extends TencentPreciseLocationActivityBinding  {

    /**
     * Size 12 matches the bindings array. The title_view include sits under slot 0 and is stored
     * at slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Ids for slots 4 to 11. Slots 0 to 2 are the root and the two edit texts, which are reached
     * without an id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * First edit text. It shows viewModel.coordinates and feeds edits back through
     * latEditTextandroidTextAttrChanged.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * Second edit text. It shows viewModel.address and feeds edits back through
     * lngEditTextandroidTextAttrChanged.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener latEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher after the text changes. Nothing is stored while the view model
        // or its coordinates LiveData is null, so text typed before setViewModel is not written
        // anywhere.
        @Override
        public void onChange() {
            // writes the first edit text back into viewModel.coordinates
            java.lang.String androidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.coordinates != null
            boolean viewModelCoordinatesJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.pickup.PreciseLocationViewModel viewModel = mViewModel;
            // viewModel.coordinates
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCoordinates = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCoordinates = viewModel.coordinates;

                viewModelCoordinatesJavaLangObjectNull = (viewModelCoordinates) != (null);
                if (viewModelCoordinatesJavaLangObjectNull) {


                    // LiveData.setValue requires the main thread, which holds here because the
                    // watcher fires from the edit text. This change in turn sets bit 0x1 and
                    // triggers a rebind.
                    viewModelCoordinates.setValue(((java.lang.String) androidTextAttrChanged));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener lngEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the first listener, reading the second edit text and writing to
        // viewModel.address with the same two null checks.
        @Override
        public void onChange() {
            // writes the second edit text back into viewModel.address
            java.lang.String androidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.address
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.pickup.PreciseLocationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {


                    viewModelAddress.setValue(((java.lang.String) androidTextAttrChanged));
                }
            }
        }
    };

    static {
        sIncludes.setIncludes(0, new String[]{"title_view"}, new int[]{3}, new int[]{R2.Layout2.title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.layoutLocation, 4);
        sViewsWithIds.put(R2.Id.lngBg, 5);
        sViewsWithIds.put(R2.Id.latBg, 6);
        sViewsWithIds.put(R2.Id.tvLocate, 7);
        sViewsWithIds.put(R2.Id.mapView, 8);
        sViewsWithIds.put(R2.Id.tvNumber, 9);
        sViewsWithIds.put(R2.Id.layoutBottom, 10);
        sViewsWithIds.put(R2.Id.tvOk, 11);
    }

    /**
     * mapBindings fills the 12 slots from the root view before the main constructor casts them.
     */
    public TencentPreciseLocationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Three local field slots: coordinates at 0, address at 1 and the title case at 2 in
     * onFieldChange. The casts follow the parent constructor's parameter order; for example, slot
     * 6 goes to latBg, slot 3 to titleView and slot 11 to tvOk.
     */
    public TencentPreciseLocationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[3]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x10 and schedules the first full pass,
        // which also attaches the text watchers.
        invalidateAll();
    }

    /**
     * Assigns 0x10 outright. Every mask in executeBindings (0x1b, 0x19, 0x1a, 0x10) includes it,
     * so narrower pending bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the included title binding still has dirty bits.
     */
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

    /**
     * Only variable id 16 is accepted, cast to PreciseLocationViewModel. Other ids return false
     * without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.pickup.PreciseLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model makes the next pass unregister both LiveData observers and set both edit texts
     * to null text.
     */
    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.pickup.PreciseLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the title binding so that its LiveData follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Case 0 receives the coordinates LiveData registered in executeBindings, and case 1 the
     * address LiveData. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLngChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLatChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleViewChanged((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 hits only the 0x19 blocks, so just the first edit text is refreshed.
     */
    private boolean onLngChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LngObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 hits only the 0x1a blocks, so just the second edit text is refreshed.
     */
    private boolean onLatChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LatObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of the masks, so a title change alone only runs
     * executeBindingsOn(titleView).
     */
    private boolean onTitleViewChanged(com.ixsaza.location.databinding.TitleViewBinding TitleViewObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, then reads each LiveData only when its mask
     * is hit: 0x19 for full, view model or coordinates, and 0x1a for full, view model or address.
     * For example, after setViewModel, bit 0x8 hits both masks, so both observers move to the new
     * model and both texts are rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lng = null;
        java.lang.String lat = null;
        com.ixsaza.location.ui.pickup.PreciseLocationViewModel viewModel = mViewModel;
        java.lang.String latGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCoordinates = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        java.lang.String lngGetValue = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.coordinates
                        viewModelCoordinates = viewModel.coordinates;
                    }
                    // Moves local field 0 onto the current coordinates LiveData, or unregisters it
                    // when that is null.
                    updateLiveDataRegistration(0, viewModelCoordinates);


                    if (viewModelCoordinates != null) {
                        // read viewModel.coordinates.getValue()
                        lngGetValue = viewModelCoordinates.getValue();
                    }


                    lng = lngGetValue;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    // Same for local field 1 and the address LiveData.
                    updateLiveDataRegistration(1, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        latGetValue = viewModelAddress.getValue();
                    }


                    lat = latGetValue;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the contents already match, so
            // text that arrives back from the view's own edit does not reset the view or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lng);
        }
        // Watchers are attached only on a full rebind. They read mViewModel when fired, so a later
        // setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, latEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lngEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lat);
        }
        // The title binding's pending work runs at the end of the same pass.
        executeBindingsOn(titleView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
