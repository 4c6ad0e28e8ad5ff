/*
 * Drives the modify address screen from its view model. It observes viewModel.locations as
 * LiveData and hands the current list to ModifyAddressActivity.updateAdapter for the
 * RecyclerView. From whether that list is missing, empty or filled, it also sets the visibility of
 * the empty-state text and the confirm button. Setters and observer callbacks set bits in
 * mDirtyFlags, and executeBindings consumes them. The included title bar is a child binding;
 * invalidation, pending state, lifecycle owner and execution are all forwarded to it from here.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.edit.ModifyAddressViewModel;

public class ModifyAddressActivityBindingImpl extends ModifyAddressActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The title_view include sits in slot 4 inside the root at slot 0,
        // and tvAdd, which has only an id, takes slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {4},
            new int[] {R2.Layout2.title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.tvAdd, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmpty;

    public ModifyAddressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModifyAddressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are watched: slot 0 for viewModel.locations and slot 1 for the title bar
        // binding. These match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmpty = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvEmpty.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the included binding as a child, so its changes reach onTitleView and it is
        // executed together with this binding.
        setContainedBinding(this.titleView);
        this.tvOk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xd mask, so a full rebind recomputes the list and both
                // visibilities. The child keeps its own flags, so it is invalidated separately.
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
        // A child with unapplied changes counts as pending here, even when this binding's own mask
        // is clear.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((ModifyAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyAddressViewModel Value) {
        this.viewModel = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the title bar's LiveData expressions are observed against the same
        // owner.
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings. Its callback only sets bit
                // 0x1, and returning true tells the caller the change matters.
                return onViewModelLocations((androidx.lifecycle.LiveData<java.util.List<com.ixsaza.location.data.entity.MockLocation>>) object, fieldId);
            case 1 :
                return onTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id is reported as unhandled.
     */
    public final boolean onViewModelLocations(androidx.lifecycle.LiveData<java.util.List<com.ixsaza.location.data.entity.MockLocation>> ViewModelLocations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A title bar change sets 0x2, which lies outside 0xd. It therefore recomputes nothing here
     * beyond executing the child.
     */
    private boolean onTitleView(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixsaza.location.ui.edit.ModifyAddressViewModel viewModel = this.viewModel;
        java.util.List<com.ixsaza.location.data.entity.MockLocation> viewModelLocationsGetValue = null;
        boolean viewModelLocationsEmpty = true;
        int viewModelLocationsEmptyTvEmptyVisibility = android.view.View.VISIBLE;
        boolean viewModelLocationsGetValueNull;
        boolean viewModelLocationsGetValueNotNull;

        // 0xd means locations, viewModel or a full rebind. Example: setViewModel sets 0x4, and 0x4
        // & 0xd is nonzero, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData<java.util.List<com.ixsaza.location.data.entity.MockLocation>> viewModelLocations = null;
                if (viewModel != null) {
                    // read viewModel.locations
                    viewModelLocations = viewModel.getRecords();
                }
                // Runs on every recompute and replaces the registration in slot 0 with the current
                // LiveData, or with none when it is null. Swapping view models therefore moves the
                // observer to the new LiveData.
                updateLiveDataRegistration(0, viewModelLocations);

                if (viewModelLocations != null) {
                    // read viewModel.locations.getValue()
                    viewModelLocationsGetValue = viewModelLocations.getValue();
                }

                viewModelLocationsGetValueNull = viewModelLocationsGetValue == null;
                viewModelLocationsGetValueNotNull = viewModelLocationsGetValue != null;
            // These bits go only into the local copy and record which branch each later expression
            // needs. 0x200 or 0x100 tracks null versus present; 0x80 or 0x40 tracks non-null
            // versus not.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLocationsGetValueNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLocationsGetValueNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        } else {
            viewModelLocationsGetValueNull = false;
            viewModelLocationsGetValueNotNull = false;
        }

        boolean viewModelLocationsGetValueEmpty;
        boolean viewModelLocationsNotEmpty;
        // isEmpty is read only when the list is present (0x80 or 0x100), so a null list never
        // reaches a method call.
        if ((dirtyFlags & 0x180L) != 0) {
                // read viewModel.locations.getValue().empty
                if (viewModelLocationsGetValue != null) {
                    viewModelLocationsGetValueEmpty = viewModelLocationsGetValue.isEmpty();
                } else {
                    viewModelLocationsGetValueEmpty = false;
                }
            if ((dirtyFlags & 0x80L) != 0) {
                    // read !viewModel.locations.getValue().empty
                    viewModelLocationsNotEmpty = !viewModelLocationsGetValueEmpty;
            } else {
                    viewModelLocationsNotEmpty = false;
            }
        } else {
            viewModelLocationsGetValueEmpty = false;
            viewModelLocationsNotEmpty = false;
        }

        int viewModelLocationsNotEmptyTvOkVisibility;
        // Worked cases. A null list keeps empty true and not-empty false, so tvEmpty shows and
        // tvOk is GONE. An empty list reaches the same result through isEmpty. A list of 3 items
        // gives not-empty true and empty false, so tvEmpty is GONE and tvOk is VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
                // non-empty only when the list exists and has items
                if (!viewModelLocationsGetValueNotNull) {
                    viewModelLocationsNotEmpty = false;
                }
                // empty when the list is missing or has no items
                if (!viewModelLocationsGetValueNull) {
                    viewModelLocationsEmpty = viewModelLocationsGetValueEmpty;
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLocationsNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLocationsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                viewModelLocationsNotEmptyTvOkVisibility = ((viewModelLocationsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (!viewModelLocationsEmpty) {
                    viewModelLocationsEmptyTvEmptyVisibility = android.view.View.GONE;
                }
        } else {
            viewModelLocationsNotEmptyTvOkVisibility = android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.tvEmpty.setVisibility(viewModelLocationsEmptyTvEmptyVisibility);
            // The list is handed over on every recompute and may be null. What the RecyclerView
            // shows is left to updateAdapter.
            com.ixsaza.location.ui.edit.ModifyAddressActivity.updateAdapter(this.recyclerView, viewModelLocationsGetValue);
            this.tvOk.setVisibility(viewModelLocationsNotEmptyTvOkVisibility);
        }
        // Runs after this binding's own views on every pass. The title bar therefore applies its
        // pending changes even when this binding had none.
        executeBindingsOn(titleView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.getRecords()
        0x2L: titleView
        0x4L: viewModel
        0x8L: full rebind
        0x10L - 0x800L: branches taken by the visibility expressions
    */
}
