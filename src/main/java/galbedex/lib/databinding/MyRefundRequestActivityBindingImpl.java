/*
 * Drives two views of the refund request screen from the bound view model: a progress bar shown
 * while loading, and an empty-state text shown only when loading is done and the item list is
 * empty. Changes arrive as dirty bits in mDirtyFlags from invalidateAll, from setViewModel, or
 * from the LiveData observers reached through onFieldChange. requestRebind later runs
 * executeBindings, which copies and clears those bits under the lock, reads loading and items, and
 * re-registers the LiveData it read. It then sets only the visibilities whose inputs changed.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galbedex.lib.AppResources;
import galbedex.lib.BR;
import galbedex.lib.entity.RefundRequest;
import galbedex.lib.ui.order.MyRefundRequestViewModel;

public class MyRefundRequestActivityBindingImpl extends MyRefundRequestActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 hold the root, the progress bar and the empty text, which carry binding
        // tags. These four views found only by ID take slots 3 to 6, giving the seven slots mapped
        // in the constructor.
        sViewsWithIds.put(AppResources.ViewResources.titleBar, 3);
        sViewsWithIds.put(AppResources.ViewResources.ivBack, 4);
        sViewsWithIds.put(AppResources.ViewResources.tvTitle, 5);
        sViewsWithIds.put(AppResources.ViewResources.recyclerView, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;

    public MyRefundRequestActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MyRefundRequestActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData observer slots: 0 for loading and 1
        // for items. updateLiveDataRegistration and onFieldChange use the same numbers.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Together with 0x1 for loading, 0x2 for items and
                // 0x4 for the view model, the mask 0xf means any input changed.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((MyRefundRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyRefundRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the viewModel property, then schedules executeBindings, which
        // re-reads both LiveData fields from the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onItemsChanged((MutableLiveData<List<RefundRequest>>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets the loading bit. Returning true tells
        // ViewDataBinding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onItemsChanged(MutableLiveData<List<RefundRequest>> viewModelItems, int fieldId) {
        if (fieldId == BR._all) {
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
        MyRefundRequestViewModel viewModel = mViewModel;
        List<RefundRequest> viewModelItemsValue = null;
        boolean loading = false;
        boolean itemsNotEmpty = false;
        int progressVisibility = 0;
        int emptyTextVisibility = 0;

        // Example: after invalidateAll the flags are 0x8, so this block runs. A null model or a
        // null loading value unboxes to false, which adds 0x10. Since 0x8 is inside 0xd, the
        // progress bar becomes GONE.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<Boolean> viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelLoading);
            loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if (loading) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // The mask 0xd leaves out the items bit 0x2, so a change to items alone never touches
            // the progress bar.
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= loading ? 0x80L : 0x40L;
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            }
        }
        // The item list is only read while nothing is loading
        if ((dirtyFlags & 0x10L) != 0) {
            LiveData<List<RefundRequest>> viewModelItems = null;
            if (viewModel != null) {
                viewModelItems = viewModel.getRefundRequests();
            }
            // Registering slot 1 routes later changes of items to onFieldChange with id 1, which
            // sets bit 0x2.
            updateLiveDataRegistration(1, viewModelItems);
            if (viewModelItems != null) {
                viewModelItemsValue = viewModelItems.getValue();
            }
            // A missing list counts as not empty
            itemsNotEmpty = !(viewModelItemsValue != null ? viewModelItemsValue.isEmpty() : false);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // While loading, the empty text stays hidden whatever the list holds; otherwise it
            // shows only for a non-null empty list. Example: loading false and an empty list give
            // itemsNotEmpty false, so the text is VISIBLE.
            boolean hideEmptyText = loading ? true : itemsNotEmpty;
            dirtyFlags |= hideEmptyText ? 0x200L : 0x100L;
            emptyTextVisibility = hideEmptyText ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView2.setVisibility(emptyTextVisibility);
        }
    }
    /**
     * This is declared after the methods, but as a field initializer it still runs right after the
     * super constructor and before the constructor body, so invalidateAll's 0x8 replaces this
     * all-ones value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
