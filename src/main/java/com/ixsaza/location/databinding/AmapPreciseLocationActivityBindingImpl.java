/*
 * Binds the two edit fields of the precise-location screen both ways to a
 * PreciseLocationViewModel. mboundView1 shows and writes back the model's address LiveData, and
 * mboundView2 does the same for its coordinates LiveData. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * rereads the LiveData whose bits (or the model or full-rebind bits) are set, re-registers the
 * observers and writes the text. The included title view is a nested binding that is invalidated,
 * checked, given the lifecycle owner and executed alongside this one.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AmapPreciseLocationActivityBindingImpl extends AmapPreciseLocationActivityBinding  {

    /**
     * The root at slot 0 includes title_view into slot 3. 12 is the size of the bindings array,
     * slots 0 to 11.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the remaining views to slots 4 to 11, which the constructor reads by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {3},
            new int[] {com.ixsaza.location.R.layout.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixsaza.location.R.id.layoutLocation, 4);
        sViewsWithIds.put(com.ixsaza.location.R.id.lngBg, 5);
        sViewsWithIds.put(com.ixsaza.location.R.id.latBg, 6);
        sViewsWithIds.put(com.ixsaza.location.R.id.tvLocate, 7);
        sViewsWithIds.put(com.ixsaza.location.R.id.mapView, 8);
        sViewsWithIds.put(com.ixsaza.location.R.id.tvNumber, 9);
        sViewsWithIds.put(com.ixsaza.location.R.id.layoutBottom, 10);
        sViewsWithIds.put(com.ixsaza.location.R.id.tvOk, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Edit field at slot 1, tied in both directions to the model's address LiveData.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * Edit field at slot 2, tied in both directions to the model's coordinates LiveData.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView2;
    /**
     * On each text change in mboundView1, copies the current text into viewModel.address; the
     * local viewModelLng holds that LiveData. Nothing happens when the model or the LiveData is
     * null.
     */
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lng.getValue()
            //         is viewModel.lng.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.ixsaza.location.ui.pickup.PreciseLocationViewModel viewModel = AmapPreciseLocationActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.lng
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLng = viewModel.address;
                if (viewModelLng != null) {
                    viewModelLng.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * On each text change in mboundView2, copies the current text into viewModel.coordinates; the
     * local viewModelLat holds that LiveData. Nothing happens when the model or the LiveData is
     * null.
     */
    public androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lat.getValue()
            //         is viewModel.lat.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.ixsaza.location.ui.pickup.PreciseLocationViewModel viewModel = AmapPreciseLocationActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.lat
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLat = viewModel.coordinates;
                if (viewModelLat != null) {
                    viewModelLat.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings fills the 12-slot array from the root's tags, sIncludes and sViewsWithIds before
     * the array constructor runs.
     */
    public AmapPreciseLocationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Declares 3 observed slots, matching onFieldChange: 0 is address, 1 is coordinates and 2 is
     * the title binding. Views go to the parent by slot, for example bindings[6] becomes
     * latBackground and bindings[11] becomes okButton.
     */
    public AmapPreciseLocationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[5]
            , (com.amap.api.maps.MapView) bindings[8]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[3]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[11]
            );
        // Tags on the root and both edit fields are cleared once those views have been found.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the title binding as a child so that its rebinds run with this one.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Sets the full-rebind bit 0x10 so the first pass fills both fields and attaches their
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value. 0x10 alone is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.ixsaza.location.ui.pickup.PreciseLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.pickup.PreciseLocationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The title binding gets the same owner so that its LiveData updates reach it.
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLng((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change. It ORs its bit into
     * mDirtyFlags under the lock and returns true to request a rebind. Any other fieldId is
     * ignored.
     */
    public final boolean onChangeViewModelLng(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLng, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 rereads coordinates and rewrites mboundView2.
     */
    public final boolean onChangeViewModelLat(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks the title binding. No mask in executeBindings contains it, so such a pass only
     * runs executeBindingsOn(titleView).
     */
    private boolean onChangeTitleView(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass leaves fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLngGetValue = null;
        java.lang.String viewModelLatGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLng = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLat = null;
        com.ixsaza.location.ui.pickup.PreciseLocationViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lng
                        viewModelLng = viewModel.address;
                    }
                    // Points slot 0's observer at the current address LiveData, so switching
                    // models stops observing the old one.
                    updateLiveDataRegistration(0, viewModelLng);


                    if (viewModelLng != null) {
                        // read viewModel.lng.getValue()
                        viewModelLngGetValue = viewModelLng.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lat
                        viewModelLat = viewModel.coordinates;
                    }
                    // Points slot 1's observer at the current coordinates LiveData in the same
                    // way.
                    updateLiveDataRegistration(1, viewModelLat);


                    if (viewModelLat != null) {
                        // read viewModel.lat.getValue()
                        viewModelLatGetValue = viewModelLat.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setText leaves the field unchanged when the text already matches, so a value the
            // listener just wrote back does not reset the caret.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLngGetValue);
        }
        // Both watchers are attached only on a full rebind, once per invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLatGetValue);
        }
        // The title binding's pending work runs last, after both fields are written.
        executeBindingsOn(titleView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.address
        flag 1 (0x2L): viewModel.coordinates
        flag 2 (0x4L): titleView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
