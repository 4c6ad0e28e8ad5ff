/*
 * Binds the main screen's bottom tab bar and loading indicator to three LiveData values of a
 * MainViewModel (loading, charge and checkedIndex), and sends tab clicks back to that view model.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * and pushes visibility, colours and drawables onto the views. Bit 0x1 is loading, 0x2 charge, 0x4
 * checkedIndex, 0x8 a new view model and 0x10 a full invalidation, so 0x8 or 0x10 refreshes all
 * three groups. Clicks arrive through three ClickCallback objects, and their source ids are turned
 * into setTabIndex calls.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

/**
 * Concrete binding for the main layout that is also the ClickCallback listener, so every tab click
 * lands in _internalCallbackOnClick with the source id its ClickCallback was built with.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // layoutBottom goes to 12 and container to 13, and these are the two views handed to the
        // base class constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixsaza.location.R.id.layoutBottom, 12);
        sViewsWithIds.put(com.ixsaza.location.R.id.container, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout tabFirstContainer;
    @NonNull
    public final android.view.View loadingDivider;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tab1Icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tab1Text;
    @NonNull
    public final android.widget.LinearLayout tab1Container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tab2Icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tab2Text;
    @NonNull
    public final android.widget.LinearLayout tab2Container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tab0Icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tab0Text;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * The three listeners are built once in the constructor and attached only when bit 0x10 is
     * dirty; mCallback2, mCallback3 and mCallback4 carry source ids 1, 2 and 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and fills a 14-slot array (indices 0 to 13) with the tagged views and
     * the two id-only views, then hands the array to the second constructor.
     */
    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local slots: 0 for loading, 1 for charge and 2 for
        // checkedIndex, the same numbers used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setTag(null) clears the layout tag by which mapping found this view; every bound view
        // below gets the same treatment.
        this.rootLayout.setTag(null);
        this.tabFirstContainer = (android.widget.LinearLayout) bindings[1];
        this.tabFirstContainer.setTag(null);
        this.loadingDivider = (android.view.View) bindings[10];
        this.loadingDivider.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.tab1Icon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.tab1Icon.setTag(null);
        this.tab1Text = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tab1Text.setTag(null);
        this.tab1Container = (android.widget.LinearLayout) bindings[4];
        this.tab1Container.setTag(null);
        this.tab2Icon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.tab2Icon.setTag(null);
        this.tab2Text = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tab2Text.setTag(null);
        this.tab2Container = (android.widget.LinearLayout) bindings[7];
        this.tab2Container.setTag(null);
        this.tab0Icon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.tab0Icon.setTag(null);
        this.tab0Text = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.tab0Text.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 1);
        // Leaves only bit 0x10 set, so the first executeBindings registers all three LiveData,
        // computes every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, since 0x10 alone is enough: every mask
                // tested in executeBindings (0x19, 0x1a, 0x1c, 0x10) includes it.
                mDirtyFlags = 0x10L;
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
        // Any other variable id returns false and leaves the binding untouched.
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.main.MainViewModel ViewModel) {
        // Only the flag update is done under the lock. Bit 0x8 makes executeBindings re-read all
        // three LiveData from the new model and move the observer slots to them;
        // notifyPropertyChanged informs listeners of the bindable viewModel property.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number must match the first argument of the matching updateLiveDataRegistration
        // call, or a change would dirty the wrong group. A true return asks for a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCharge((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckedIndex((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCharge(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCharge, int fieldId) {
        // Same pattern as loading, with bit 0x2 for charge.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCheckedIndex(androidx.lifecycle.MutableLiveData<Integer> ViewModelCheckedIndex, int fieldId) {
        // Same pattern again, with bit 0x4 for checkedIndex.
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
        // Taking and clearing the bits under the lock means a change that arrives while the views
        // are updated sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every result starts at null, false or 0; a group that is skipped keeps these defaults,
        // but they are never written because the matching write is skipped too.
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelChargeGetValue = null;
        java.lang.Integer viewModelCheckedIndexGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCharge = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCheckedIndex = null;
        boolean safeUnboxViewModelLoading = false;
        boolean safeUnboxViewModelCharge = false;
        int viewModelCheckedIndexIntegerValue = 0;
        boolean viewModelCheckedIndexEquals2 = false;
        boolean viewModelCheckedIndexEquals0 = false;
        boolean viewModelCheckedIndexEquals1 = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelChargeViewVISIBLEViewGONE = 0;
        int viewModelChargeViewGONEViewVISIBLE = 0;
        int colorFromResourceTab0TextTab0TextColorTab0CheckedIndex = 0;
        int colorFromResourceTab1TextTab1TextColorTab1CheckedIndex = 0;
        int colorFromResourceTab2TextTab2CheckedIndex = 0;
        android.graphics.drawable.Drawable tab1IconAndroidxAppCompatResourcesGetDrawableTab1IconGetContextTab11Tab1CheckTab0CheckedIndex = null;
        android.graphics.drawable.Drawable tab2Icon3DrawableTab2IconAndroidxAppCompatResourcesGetDrawableTab2IconGetContextTab2Check = null;
        android.graphics.drawable.Drawable tab0Icon1DrawableTab0IconGetContextTab0IconAndroidxAppCompatResourcesGetDrawableTab0IconGetContextTab0Check = null;
        com.ixsaza.location.ui.main.MainViewModel viewModel = this.viewModel;

        // 0x1f is the union of all five bits kept in mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is loading (0x1) plus new view model (0x8) plus full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registration runs even when viewModelLoading is null, so slot 0 always
                    // follows the current view model's loading LiveData.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read safeUnbox(viewModel.loading.getValue())
                    safeUnboxViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // safeUnbox turns a missing value (no view model, no LiveData or no value yet)
                // into false, so the progress bar and divider stay GONE until loading holds true.
                // The branch bits set here go only into the local copy, never into mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxViewModelLoading) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (safeUnbox(viewModel.loading.getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelLoadingViewVISIBLEViewGONE = (safeUnboxViewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x1a is charge (0x2) plus 0x8 and 0x10. The two results are opposites: charge true
            // shows tabFirstContainer and hides tab2Container, while false or null does the
            // reverse.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.charge
                        viewModelCharge = viewModel.getEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelCharge);


                    if (viewModelCharge != null) {
                        // read viewModel.charge.getValue()
                        viewModelChargeGetValue = viewModelCharge.getValue();
                    }


                    // read safeUnbox(viewModel.charge.getValue())
                    safeUnboxViewModelCharge = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChargeGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxViewModelCharge) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (safeUnbox(viewModel.charge.getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelChargeViewVISIBLEViewGONE = (safeUnboxViewModelCharge) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read (safeUnbox(viewModel.charge.getValue())) ? (View.GONE) : (View.VISIBLE)
                    viewModelChargeViewGONEViewVISIBLE = (safeUnboxViewModelCharge) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // 0x1c is checkedIndex (0x4) plus 0x8 and 0x10. A null index unboxes to 0, so with no
            // view model the tab1 icon and text are drawn as checked.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkedIndex
                        viewModelCheckedIndex = viewModel.getTabIndex();
                    }
                    updateLiveDataRegistration(2, viewModelCheckedIndex);


                    if (viewModelCheckedIndex != null) {
                        // read viewModel.checkedIndex.getValue()
                        viewModelCheckedIndexGetValue = viewModelCheckedIndex.getValue();
                    }


                    // read safeUnbox(viewModel.checkedIndex.getValue())
                    viewModelCheckedIndexIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedIndexGetValue);


                    // read (safeUnbox(viewModel.checkedIndex.getValue()) == 2)
                    viewModelCheckedIndexEquals2 = (viewModelCheckedIndexIntegerValue) == (2);
                    // read (safeUnbox(viewModel.checkedIndex.getValue()) == 0)
                    viewModelCheckedIndexEquals0 = (viewModelCheckedIndexIntegerValue) == (0);
                    // read (safeUnbox(viewModel.checkedIndex.getValue()) == 1)
                    viewModelCheckedIndexEquals1 = (viewModelCheckedIndexIntegerValue) == (1);
                // The index-to-view mapping is shifted: 0 checks tab1Icon and tab1Text, 1 checks
                // tab2Icon and tab2Text, and 2 checks tab0Icon and tab0Text. Any other value, for
                // example 3, leaves all three in the unchecked colour and drawable.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCheckedIndexEquals2) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCheckedIndexEquals0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCheckedIndexEquals1) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (safeUnbox(viewModel.checkedIndex.getValue()) == 2) ? (@color/white) : (@color/tabUncheckTextColor)
                    colorFromResourceTab0TextTab0TextColorTab0CheckedIndex = (viewModelCheckedIndexEquals2) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tab0Text, com.ixsaza.location.R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tab0Text, com.ixsaza.location.R.color.tabUncheckTextColor));
                    // read (safeUnbox(viewModel.checkedIndex.getValue()) == 0) ? (@color/white) : (@color/tabUncheckTextColor)
                    colorFromResourceTab1TextTab1TextColorTab1CheckedIndex = (viewModelCheckedIndexEquals0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tab1Text, com.ixsaza.location.R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tab1Text, com.ixsaza.location.R.color.tabUncheckTextColor));
                    // read (safeUnbox(viewModel.checkedIndex.getValue()) == 1) ? (@color/white) : (@color/tabUncheckTextColor)
                    colorFromResourceTab2TextTab2CheckedIndex = (viewModelCheckedIndexEquals1) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tab2Text, com.ixsaza.location.R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tab2Text, com.ixsaza.location.R.color.tabUncheckTextColor));


                    // read safeUnbox(viewModel.checkedIndex.getValue()) == 0 ?   R.drawable.tab_1_checked : R.drawable.tab_1
                    tab1IconAndroidxAppCompatResourcesGetDrawableTab1IconGetContextTab11Tab1CheckTab0CheckedIndex = androidx.appcompat.content.res.AppCompatResources.getDrawable(tab1Icon.getContext(), viewModelCheckedIndexEquals0 ? com.ixsaza.location.R.drawable.tab_1_checked : com.ixsaza.location.R.drawable.tab_1);
                    // read safeUnbox(viewModel.checkedIndex.getValue()) == 2 ?   R.drawable.tab_1_checked : R.drawable.tab_1
                    tab0Icon1DrawableTab0IconGetContextTab0IconAndroidxAppCompatResourcesGetDrawableTab0IconGetContextTab0Check = androidx.appcompat.content.res.AppCompatResources.getDrawable(tab0Icon.getContext(), viewModelCheckedIndexEquals2 ? com.ixsaza.location.R.drawable.tab_1_checked : com.ixsaza.location.R.drawable.tab_1);
                    // read safeUnbox(viewModel.checkedIndex.getValue()) == 1 ?   R.drawable.tab_2_checked : R.drawable.tab_2
                    tab2Icon3DrawableTab2IconAndroidxAppCompatResourcesGetDrawableTab2IconGetContextTab2Check = androidx.appcompat.content.res.AppCompatResources.getDrawable(tab2Icon.getContext(), viewModelCheckedIndexEquals1 ? com.ixsaza.location.R.drawable.tab_2_checked : com.ixsaza.location.R.drawable.tab_2);
            }
        }
        // tabFirstContainer and tab2Container are never visible together, because both take their
        // visibility from the same charge value.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tabFirstContainer.setVisibility(viewModelChargeViewVISIBLEViewGONE);
            this.tab2Container.setVisibility(viewModelChargeViewGONEViewVISIBLE);
        }
        // The listeners depend on no variable, so they are attached only on a full invalidation,
        // which normally happens once, right after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            // Through their callbacks' source ids 1, 2 and 3, tabFirstContainer selects index 0,
            // tab1Container index 1 and tab2Container index 2.
            this.tabFirstContainer.setOnClickListener(mCallback2);
            this.tab1Container.setOnClickListener(mCallback3);
            this.tab2Container.setOnClickListener(mCallback4);
        }
        // The divider and the progress bar always share one visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            this.loadingDivider.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // All three icon and text pairs are rewritten together whenever the index, the view model
        // or everything is dirty.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tab1Icon, tab1IconAndroidxAppCompatResourcesGetDrawableTab1IconGetContextTab11Tab1CheckTab0CheckedIndex);
            this.tab1Text.setTextColor(colorFromResourceTab1TextTab1TextColorTab1CheckedIndex);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tab2Icon, tab2Icon3DrawableTab2IconAndroidxAppCompatResourcesGetDrawableTab2IconGetContextTab2Check);
            this.tab2Text.setTextColor(colorFromResourceTab2TextTab2CheckedIndex);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tab0Icon, tab0Icon1DrawableTab0IconGetContextTab0IconAndroidxAppCompatResourcesGetDrawableTab0IconGetContextTab0Check);
            this.tab0Text.setTextColor(colorFromResourceTab0TextTab0TextColorTab0CheckedIndex);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // sourceId is the id the ClickCallback was built with. A click while no view model is set
        // is dropped, and an unknown id matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixsaza.location.ui.main.MainViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 3 comes from tab2Container and selects index 2, which checks tab0Icon
                    // and tab0Text.
                    viewModel.setTabIndex(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixsaza.location.ui.main.MainViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1 comes from tabFirstContainer and selects index 0, which checks
                    // tab1Icon and tab1Text.
                    viewModel.setTabIndex(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixsaza.location.ui.main.MainViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2 comes from tab1Container and selects index 1, which checks tab2Icon
                    // and tab2Text.
                    viewModel.setTabIndex(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
