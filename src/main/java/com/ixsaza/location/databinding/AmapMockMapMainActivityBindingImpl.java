/*
 * Connects the mock-map screen's views to a MockMapMainViewModel through bit flags in mDirtyFlags.
 * Setters and LiveData change callbacks set bits under a lock and request a rebind.
 * executeBindings later takes and clears the bits, then reads only the model values those bits
 * cover. Two click callbacks on the marker and route tabs call selectIndex(0) and selectIndex(1).
 * The selected index then shows or hides four type labels, while the loading flag shows or hides a
 * progress bar. The included title binding is invalidated, given the lifecycle owner and executed
 * alongside.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixsaza.location.R2;

import callback.ClickCallback;

public class AmapMockMapMainActivityBindingImpl extends AmapMockMapMainActivityBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view tree is scanned into 24 slots; slot 8 receives the binding for the included
        // title_view layout found under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"title_view"}, new int[]{8}, new int[]{R2.Layout2.title_view});
        // Maps plain view ids to slots 9 to 23; slots 0 to 7 are the tagged views that this class
        // binds itself.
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
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These bound views have no public field in the parent class, so they are kept here and read
     * in executeBindings.
     */
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView tvMarkerType;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView tvTypeOne;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView tvTypeTwo;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView tvTypeThree;
    @NonNull
    public final android.widget.ProgressBar progressLoading;
    /**
     * The ids 2 and 1 given to these callbacks are the source ids switched on in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Each bit marks one input needing a refresh: 0x1 loading, 0x2 title binding, 0x4 selected
     * index, 0x8 view model, 0x10 full refresh. The constructor's invalidateAll overwrites the
     * initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public AmapMockMapMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 24-slot array from the root view using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public AmapMockMapMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for loading, 1 for the title binding, 2 for the selected
        // index, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[4]
                , (com.amap.api.maps.MapView) bindings[9]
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
        // Clearing the tags the library used to find these views leaves them free for other use.
        this.layoutMarker.setTag(null);
        this.layoutRoute.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMarkerType = (cn.wandersnail.widget.textview.RoundTextView) bindings[2];
        this.tvMarkerType.setTag(null);
        this.tvTypeOne = (cn.wandersnail.widget.textview.RoundTextView) bindings[3];
        this.tvTypeOne.setTag(null);
        this.tvTypeTwo = (cn.wandersnail.widget.textview.RoundTextView) bindings[5];
        this.tvTypeTwo.setTag(null);
        this.tvTypeThree = (cn.wandersnail.widget.textview.RoundTextView) bindings[6];
        this.tvTypeThree.setTag(null);
        this.progressLoading = (android.widget.ProgressBar) bindings[7];
        this.progressLoading.setTag(null);
        // Registers the included binding so that its changes come back through onFieldChange with
        // slot 1.
        setContainedBinding(this.titleView);
        // Tags the root so that a later bind(view) can find this binding again.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Forces a first full pass so that click listeners and visibilities get set even before
        // any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment replaces all pending bits with the full-refresh bit, which by
                // itself satisfies every mask checked in executeBindings.
                mDirtyFlags = 0x10L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout also counts, since its bindings run at the end
        // of this binding's pass.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.mockmap.MockMapMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.mockmap.MockMapMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only the view-model bit is added; executeBindings then re-reads loading and selected
            // index from the new model and re-registers their LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the variable with id 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot used when the source was registered; unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleViewChange((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
            case 2 :
                return onCheckedTypeChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingChange, int fieldId) {
        // Only field id 0 sets the loading bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleViewChange(com.ixsaza.location.databinding.TitleViewBinding TitleViewChange, int fieldId) {
        // Same rule as onLoadingChange, but sets the title-binding bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckedTypeChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> CheckedTypeChange, int fieldId) {
        // Same rule, setting the selected-index bit 0x4 so that the four type labels are
        // recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixsaza.location.ui.mockmap.MockMapMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The model is read once into a local, so a concurrent setViewModel cannot make it
                // null between the check and the call; with no model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 1 is the marker tab, layoutMarker, which selects index 0.
                    viewModel.selectIndex(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixsaza.location.ui.mockmap.MockMapMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 2 is the route tab, layoutRoute, which selects index 1.
                    viewModel.selectIndex(1);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int tvMarkerTypeVisibility = 0;
        int tvTypeOneVisibility = 0;
        int tvTypeTwoVisibility = 0;
        int tvTypeThreeVisibility = 0;
        int progressLoadingVisibility = 0;

        // viewModel
        com.ixsaza.location.ui.mockmap.MockMapMainViewModel viewModel = mViewModel;
        // 0x1d is 0x10|0x8|0x4|0x1, so model values are read only when a full refresh, a new
        // model, a selected-index change or a loading change is pending.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 is 0x10|0x8|0x1; a change of selected index alone skips reading loading.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Binds slot 0 to the current loading LiveData, so that its later value changes
                // arrive in onLoadingChange.
                updateLiveDataRegistration(0, viewModelLoading);

                // read viewModel.loading.getValue()
                boolean viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // safeUnbox turns a null model, LiveData or value into false, so the progress bar
                // then gets GONE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                progressLoadingVisibility = ((viewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x10|0x8|0x4; a loading change alone leaves the type labels untouched.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> viewModelCheckedType = null;
                if (viewModel != null) {
                    // read viewModel.checkedType
                    viewModelCheckedType = viewModel.getSelectedIndex();
                }
                // Binds slot 2 to the LiveData returned by getSelectedIndex, so that its changes
                // arrive in onCheckedTypeChange.
                updateLiveDataRegistration(2, viewModelCheckedType);

                // read viewModel.checkedType.getValue()
                int viewModelCheckedTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedType != null ? viewModelCheckedType.getValue() : null);
                // A null index unboxes to 0, so with no model the screen shows the index-0 state.
                boolean viewModelCheckedTypeInt0 = (viewModelCheckedTypeValue) == (0);
                boolean viewModelCheckedTypeInt1 = (viewModelCheckedTypeValue) == (1);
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

                // Index 0 gives tvMarkerType GONE, tvTypeOne VISIBLE, tvTypeTwo VISIBLE,
                // tvTypeThree GONE. Index 1 gives VISIBLE, GONE, GONE, VISIBLE. Any other value,
                // for example 2, gives VISIBLE, GONE, VISIBLE, GONE.
                tvMarkerTypeVisibility = ((viewModelCheckedTypeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                tvTypeOneVisibility = ((viewModelCheckedTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvTypeTwoVisibility = ((viewModelCheckedTypeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                tvTypeThreeVisibility = ((viewModelCheckedTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are set only on a full refresh, since the callbacks are fixed objects and read
        // the current model when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutMarker.setOnClickListener(mCallback1);
            this.layoutRoute.setOnClickListener(mCallback2);
        }
        // Same mask as the computation above, so the visibilities written here were just computed
        // in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.tvMarkerType.setVisibility(tvMarkerTypeVisibility);
            this.tvTypeOne.setVisibility(tvTypeOneVisibility);
            this.tvTypeTwo.setVisibility(tvTypeTwoVisibility);
            this.tvTypeThree.setVisibility(tvTypeThreeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressLoading.setVisibility(progressLoadingVisibility);
        }
        // Runs last so that the included title layout applies its own pending changes in the same
        // pass.
        executeBindingsOn(titleView);
    }
}
