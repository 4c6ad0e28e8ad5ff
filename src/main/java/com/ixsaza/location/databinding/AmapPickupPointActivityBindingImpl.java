/*
 * Binds the pickup-point screen's views to an AMapPickupPointViewModel. The city, search text, tip
 * list and pickup text come from the model's LiveData, and the search field writes typed text back
 * into the model. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then reads only the LiveData
 * whose own bit, or whose model or full-rebind bit, is set. It re-registers the observers and
 * pushes the values into the views. Invalidation, pending state, lifecycle owner and execution are
 * all forwarded to the included title view's nested binding.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AmapPickupPointActivityBindingImpl extends AmapPickupPointActivityBinding  {

    /**
     * Describes the one included layout: the root at index 0 includes title_view, whose binding is
     * stored in slot 5 of the bindings array. 13 is the total number of slots, indices 0 to 12.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their fixed slots 6 to 12 in the bindings array that mapBindings fills, so
     * the constructor can pick those views out by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {5},
            new int[] {com.ixsaza.location.R.layout.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixsaza.location.R.id.mapView, 6);
        sViewsWithIds.put(com.ixsaza.location.R.id.tvNumber, 7);
        sViewsWithIds.put(com.ixsaza.location.R.id.layoutSearch, 8);
        sViewsWithIds.put(com.ixsaza.location.R.id.tvChangeCity, 9);
        sViewsWithIds.put(com.ixsaza.location.R.id.inputBg, 10);
        sViewsWithIds.put(com.ixsaza.location.R.id.ivSearch, 11);
        sViewsWithIds.put(com.ixsaza.location.R.id.layoutBottom, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The editable search field at slot 2. Its text is written from, and read back into, the
     * LiveData returned by the model's getLongitudeInput().
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView2;
    /**
     * Two-way path from the search field back to the model. On each text change it reads the
     * field's current text and sets it on the LiveData from getLongitudeInput(). It does nothing
     * when the view model or that LiveData is null. It is attached as a text watcher only during a
     * full rebind.
     */
    public androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchAddress.getValue()
            //         is viewModel.searchAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.ixsaza.location.ui.pickup.PickupPointViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.searchAddress
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchAddress = viewModel.getLongitudeInput();
                if (viewModelSearchAddress != null) {
                    viewModelSearchAddress.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Inflation path: mapBindings walks the root view tree and fills a 13-slot array from the
     * tags, sIncludes and sViewsWithIds before the array constructor runs.
     */
    public AmapPickupPointActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 as the count of observed local fields, matching localFieldId 0 to 4 in
     * onFieldChange. Each view goes to the parent by its slot, for example bindings[6] as the map
     * view and bindings[5] as the included title binding.
     */
    public AmapPickupPointActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ListView) bindings[3]
            , (com.amap.api.maps.TextureMapView) bindings[6]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[4]
            );
        // Clearing the tags on the views bound by expression removes the markers used to find them
        // during mapping.
        this.lvTips.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the title binding as a child so that its rebinds run along with this one.
        setContainedBinding(this.titleView);
        this.tvCity.setTag(null);
        this.tvPickup.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // search field's text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough to select every read and write in
                // executeBindings, since each mask there includes it. This also replaces the
                // all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        // The title binding is invalidated too, because executeBindings only runs
        // executeBindingsOn for it and never rebinds its views directly.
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
            setViewModel((com.ixsaza.location.ui.pickup.AMapPickupPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.pickup.AMapPickupPointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the title binding as well, so that LiveData observed there has an
        // owner to deliver updates to.
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTipList((androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>>) object, fieldId);
            case 4 :
                return onChangeViewModelOkText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the whole-value change. It ORs its own bit into
     * mDirtyFlags under the lock and returns true. Any other fieldId returns false and causes no
     * rebind.
     */
    private boolean onChangeTitleView(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the city read and the tvCity write.
     */
    public final boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rereads getLongitudeInput() and rewrites the search field.
     */
    public final boolean onChangeViewModelSearchAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rereads the tip list, refreshes the adapter and recomputes the list's visibility.
     */
    public final boolean onChangeViewModelTipList(androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> ViewModelTipList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rereads getAddressText() and rewrites tvPickup.
     */
    public final boolean onChangeViewModelOkText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the views are being
        // updated then sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCityGetValue = null;
        java.lang.String viewModelSearchAddressGetValue = null;
        java.util.List<com.amap.api.services.help.Tip> viewModelTipListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchAddress = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTipListGetValueJavaLangObjectNullLvTipsAndroidViewVISIBLELvTipsAndroidViewGONE = 0;
        com.ixsaza.location.ui.pickup.AMapPickupPointViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOkText = null;
        boolean viewModelTipListGetValueJavaLangObjectNull = false;
        boolean viewModelTipListEmpty = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> viewModelTipList = null;
        java.lang.String viewModelOkTextGetValue = null;

        // 0x7e covers bits 0x2 to 0x40. A pass caused only by the title binding (0x1) skips every
        // read.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.city;
                    }
                    // Points slot 1's observer at whichever city LiveData is current, so switching
                    // models stops observing the old one.
                    updateLiveDataRegistration(1, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.getValue()
                        viewModelCityGetValue = viewModelCity.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchAddress
                        viewModelSearchAddress = viewModel.getLongitudeInput();
                    }
                    // Slot 2 observes the same LiveData the search field's listener writes into.
                    // Typed text therefore comes back through onChangeViewModelSearchAddress as
                    // bit 0x4.
                    updateLiveDataRegistration(2, viewModelSearchAddress);


                    if (viewModelSearchAddress != null) {
                        // read viewModel.searchAddress.getValue()
                        viewModelSearchAddressGetValue = viewModelSearchAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tipList
                        viewModelTipList = viewModel.tips;
                    }
                    // Slot 3 observes the tip list LiveData; its value may be null.
                    updateLiveDataRegistration(3, viewModelTipList);


                    if (viewModelTipList != null) {
                        // read viewModel.tipList.getValue()
                        viewModelTipListGetValue = viewModelTipList.getValue();
                    }
                    // read viewModel.tipList.getValue() != null
                    viewModelTipListGetValueJavaLangObjectNull = viewModelTipListGetValue != null;
                    // isEmpty is only called on a non-null list.
                    if (viewModelTipListGetValueJavaLangObjectNull) {
                        // read viewModel.tipList.getValue().isEmpty()
                        viewModelTipListEmpty = viewModelTipListGetValue.isEmpty();
                    }
                    if ((dirtyFlags & 0x68L) != 0) {
                        // Records empty (0x100) or non-empty (0x80) in the local snapshot only;
                        // mDirtyFlags is not touched. For visibility, a null list gives GONE, an
                        // empty list gives GONE, and a list of three tips gives VISIBLE.
                        dirtyFlags |= viewModelTipListEmpty ? 0x100L : 0x80L;
                    }

                    // the tip list is hidden when it is absent or empty
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTipListGetValueJavaLangObjectNullLvTipsAndroidViewVISIBLELvTipsAndroidViewGONE = ((!viewModelTipListGetValueJavaLangObjectNull || viewModelTipListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.okText
                        viewModelOkText = viewModel.getAddressText();
                    }
                    // Slot 4 observes the LiveData from getAddressText(), which supplies the
                    // tvPickup text.
                    updateLiveDataRegistration(4, viewModelOkText);


                    if (viewModelOkText != null) {
                        // read viewModel.okText.getValue()
                        viewModelOkTextGetValue = viewModelOkText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Hands the list, null included, to the activity's static updateTipsAdapter before the
            // visibility is set.
            com.ixsaza.location.ui.pickup.AMapPickupPointActivity.updateTipsAdapter(this.lvTips, viewModelTipListGetValue);
            this.lvTips.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTipListGetValueJavaLangObjectNullLvTipsAndroidViewVISIBLELvTipsAndroidViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // This keeps the caret in place when the listener's own write comes back through the
            // LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSearchAddressGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind (0x40), so the watcher is installed once per
            // invalidateAll rather than on every pass. The other three callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickup, viewModelOkTextGetValue);
        }
        // Runs the title binding's pending work last, after this layout's views are updated.
        executeBindingsOn(titleView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): viewModel.city
        flag 2 (0x4L): viewModel.getLongitudeInput()
        flag 3 (0x8L): viewModel.tips
        flag 4 (0x10L): viewModel.getAddressText()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): viewModel.tips not empty
        flag 8 (0x100L): viewModel.tips empty
    flag mapping end*/
}
