/*
 * Binds the mock-map main screen's views to a MockMapMainViewModel. Four RoundTextViews switch
 * between two states according to the view model's selected-index LiveData. A ProgressBar follows
 * its loading LiveData. Taps on two layouts become selectIndex calls. setViewModel, invalidateAll
 * and onFieldChange only OR a bit into mDirtyFlags under the instance lock; executeBindings later
 * takes and clears those bits and updates just the views they cover. The bits are 0x1 loading, 0x2
 * title, 0x4 selected index, 0x8 view model and 0x10 full rebind. The included title binding is
 * invalidated, executed and given the lifecycle owner together with this one.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so that the two ClickCallback objects created in the
 * constructor can route clicks back into _internalCallbackOnClick, each with its own numeric
 * source id.
 */
public class TencentMockMapMainActivityBindingImpl extends TencentMockMapMainActivityBinding implements ClickCallback.Listener {

    /**
     * Describes one include. Slot 8 of the 24-slot bindings array receives the title_view binding,
     * which sits under the root at slot 0. 24 is the same size that the first constructor passes
     * to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Maps view ids to bindings slots 9 to 23. Slots 0 to 7 are filled from the layout without an
     * id lookup, and slot 8 is filled by the include.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 to mboundView6 are the RoundTextViews whose visibility follows the selected
     * index. The pairs 2/3 and 5/6 are always given opposite visibilities.
     */
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView mboundView2;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView mboundView3;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView mboundView5;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView mboundView6;
    /**
     * Shown only while viewModel.loading holds true. A null or false value hides it with GONE.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 (source 1) goes to layoutMarker and mCallback2 (source 2) to layoutRoute. Both
     * are attached whenever executeBindings sees the full-rebind bit 0x10.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    static {
        sIncludes.setIncludes(0, new String[]{"title_view"}, new int[]{8}, new int[]{R2.Layout2.title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.mapView, 9);
        sViewsWithIds.put(R2.Id.recyclerView, 10);
        sViewsWithIds.put(R2.Id.tvNumber, 11);
        sViewsWithIds.put(R2.Id.layoutBottom, 12);
        sViewsWithIds.put(R2.Id.tabRoute, 13);
        sViewsWithIds.put(R2.Id.tabMarker, 14);
        sViewsWithIds.put(R2.Id.tabMember, 15);
        sViewsWithIds.put(R2.Id.tvMember, 16);
        sViewsWithIds.put(R2.Id.layoutMarkerInfo, 17);
        sViewsWithIds.put(R2.Id.ivClose, 18);
        sViewsWithIds.put(R2.Id.tvDel, 19);
        sViewsWithIds.put(R2.Id.tvRoutePlan, 20);
        sViewsWithIds.put(R2.Id.tvTitle, 21);
        sViewsWithIds.put(R2.Id.tvDistance, 22);
        sViewsWithIds.put(R2.Id.tvDescription, 23);
    }

    /**
     * mapBindings walks the root view and fills the 24 slots, then the array is handed to the main
     * constructor.
     */
    public TencentMockMapMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count, matching the three sources that onFieldChange dispatches:
     * loading at 0, the title binding at 1 and the selected index at 2. The casts follow the
     * parent constructor's parameter order, so a view of another class in a slot fails here with
     * ClassCastException.
     */
    public TencentMockMapMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        this.layoutMarker.setTag(null);
        this.layoutRoute.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (cn.wandersnail.widget.textview.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.wandersnail.widget.textview.RoundTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (cn.wandersnail.widget.textview.RoundTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.wandersnail.widget.textview.RoundTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        // Registers the title binding as a child, so it takes part in this binding's invalidate,
        // pending-check and execute steps below.
        setContainedBinding(this.titleView);
        // Associates the root view with this binding, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // Both callbacks are assigned before invalidateAll, whose scheduled rebind passes them to
        // setOnClickListener.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it. Every mask that executeBindings tests includes 0x10, so
     * any narrower pending bits are covered anyway. The title binding is invalidated too, then a
     * rebind is requested.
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
     * Reports pending work if any dirty bit is set here or if the title binding has its own
     * pending work. The lock guards only the read of mDirtyFlags.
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
     * Accepts only variable id 16 and casts the value to MockMapMainViewModel. Any other id
     * returns false and changes nothing, and a non-null value of another type fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.mockmap.MockMapMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x8, notifies property 16 and requests a rebind. The next pass
     * rereads both LiveData fields from the new model and re-registers their observers. A null
     * model therefore hides the ProgressBar and shows the index-0 state.
     */
    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.mockmap.MockMapMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the title binding as well, so the LiveData in both bindings is
     * observed against the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed source changes. Returning true tells the base class that a dirty bit
     * was set and a rebind is needed, while an unknown localFieldId returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleViewChanged((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
            case 2 :
                return onCheckedTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks bit 0x1, which hits only the 0x19 blocks in executeBindings, so only the
     * ProgressBar is refreshed. Other field ids are ignored.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in none of the masks in executeBindings, so a title change alone leads to a pass
     * that only ends in executeBindingsOn(titleView).
     */
    private boolean onTitleViewChanged(com.ixsaza.location.databinding.TitleViewBinding TitleViewObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 hits the 0x1c blocks, so the next pass recomputes and reapplies the four
     * RoundTextView visibilities.
     */
    private boolean onCheckedTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CheckedTypeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a change arriving mid-pass sets fresh
     * bits for the next pass rather than being lost. Each block is guarded by the bits that feed
     * it: 0x19 covers full, view model or loading; 0x1c covers full, view model or selected index;
     * 0x1d is their union. Views whose mask is not hit are left untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCheckedTypeInt0ViewGONEViewVISIBLE = 0;
        int viewModelLoadingBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelLoadingBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelCheckedTypeInt0ViewVISIBLEViewGONE = 0;
        int viewModelCheckedTypeInt1ViewVISIBLEViewGONE = 0;
        int viewModelCheckedTypeInt1ViewGONEViewVISIBLE = 0;
        java.lang.Integer viewModelCheckedTypeInt1Int = 0;
        int viewModelCheckedTypeInt1Int1 = 0;
        boolean viewModelCheckedTypeInt0 = false;
        boolean viewModelCheckedTypeInt1 = false;
        com.ixsaza.location.ui.mockmap.MockMapMainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCheckedType = null;

        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves local field 0 onto the current loading LiveData and drops any observer
                    // on a previous one. A null argument unregisters it.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingBoolean = viewModelLoading.getValue();
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        // safeUnbox turns a null Boolean into false, so a loading LiveData with no
                        // value hides the ProgressBar.
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingBoolean)) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingBooleanTrueViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingBoolean)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkedType
                        viewModelCheckedType = viewModel.getSelectedIndex();
                    }
                    // Registers local field 2 on the LiveData returned by getSelectedIndex, so its
                    // changes arrive through onCheckedTypeChanged.
                    updateLiveDataRegistration(2, viewModelCheckedType);


                    // The value may be null; the safeUnbox below turns null into 0, so an unset
                    // index shows the index-0 state.
                    if (viewModelCheckedType != null) {
                        // read viewModel.checkedType.getValue()
                        viewModelCheckedTypeInt1Int = viewModelCheckedType.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedType.getValue())
                    viewModelCheckedTypeInt1Int1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedTypeInt1Int));
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedType.getValue())) == (0)
                    viewModelCheckedTypeInt0 = ((viewModelCheckedTypeInt1Int1) == (0));
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedType.getValue())) == (1)
                    viewModelCheckedTypeInt1 = ((viewModelCheckedTypeInt1Int1) == (1));
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCheckedTypeInt0) {
                            dirtyFlags |= 0x4040L;
                    }
                    else {
                            dirtyFlags |= 0x2020L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCheckedTypeInt1) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedType.getValue())) == (0) ? View.VISIBLE : View.GONE
                    viewModelCheckedTypeInt0ViewVISIBLEViewGONE = ((viewModelCheckedTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedType.getValue())) == (0) ? View.GONE : View.VISIBLE
                    viewModelCheckedTypeInt0ViewGONEViewVISIBLE = ((viewModelCheckedTypeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedType.getValue())) == (1) ? View.VISIBLE : View.GONE
                    viewModelCheckedTypeInt1ViewVISIBLEViewGONE = ((viewModelCheckedTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkedType.getValue())) == (1) ? View.GONE : View.VISIBLE
                    viewModelCheckedTypeInt1ViewGONEViewVISIBLE = ((viewModelCheckedTypeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full rebind, not when the model changes, because the
        // click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.layoutMarker.setOnClickListener(mCallback1);
            this.layoutRoute.setOnClickListener(mCallback2);
        }
        // Worked values: index 0 gives mboundView2 GONE, 3 VISIBLE, 5 VISIBLE and 6 GONE. Index 1
        // gives 2 VISIBLE, 3 GONE, 5 GONE and 6 VISIBLE. Any other index, such as 2, makes 2 and 5
        // VISIBLE and 3 and 6 GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(viewModelCheckedTypeInt0ViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelCheckedTypeInt0ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelCheckedTypeInt1ViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelCheckedTypeInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView7.setVisibility(viewModelLoadingBooleanTrueViewVISIBLEViewGONE);
        }
        // Runs the title binding's pending work at the end of the same pass, so both bindings
        // update together.
        executeBindingsOn(titleView);
    }

    /**
     * Reads mViewModel at click time, so a later setViewModel takes effect without re-attaching
     * listeners. A click made while no model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixsaza.location.ui.mockmap.MockMapMainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // source 1 is the marker tab, source 2 the route tab
        if (sourceId == 1) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.selectIndex(0);
            }
        }
        else if (sourceId == 2) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.selectIndex(1);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
