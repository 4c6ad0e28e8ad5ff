/*
 * Drives the visibility of a banner and a single image from a view model's two LiveData Boolean
 * values, single and show. setViewModel sets bit 0x4. Each LiveData is registered as a local field
 * (0 for single, 1 for show), so a value change reaches onFieldChange and sets bit 0x1 or 0x2.
 * executeBindings takes and clears the bits, re-reads both values and re-registers the current
 * LiveData objects. It then makes exactly one view visible when show is true, or hides both. All
 * dirty-bit access happens under this object's lock.
 */
package galbedex.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galbedex.lib.BR;

public class RecommendAppFragmentBindingImpl extends RecommendAppFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only ivClose is found by id, at slot 3; banner and ivImage are tagged views at slots 1
        // and 2.
        sViewsWithIds.put(galbedex.lib.R.id.ivClose, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // umbrella dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RecommendAppFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the banner at 1, ivImage at 2 and ivClose at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecommendAppFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, matching the two LiveData registrations made in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.banner.setTag(null);
        this.ivImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside mask 0xf, so the next pass recomputes both visibilities.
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
            setViewModel((galbedex.lib.ui.recommendapp.RecommendAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable galbedex.lib.ui.recommendapp.RecommendAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSingle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSingle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSingle, int fieldId) {
        // Only the all-fields id marks the binding dirty; returning true tells the caller a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShow, int fieldId) {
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
        galbedex.lib.ui.recommendapp.RecommendAppViewModel viewModel = mViewModel;
        boolean single = false;
        boolean notSingle = false;
        boolean show = false;
        int bannerVisibility = View.VISIBLE;
        int ivImageVisibility = View.VISIBLE;

        if ((dirtyFlags & 0xfL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSingle = null;
            // With no view model the LiveData stays null, so the registration at slot 0 is dropped
            // and single falls back to false.
            if (viewModel != null) {
                // read ViewModel.single
                viewModelSingle = viewModel.getSingleLiveData();
            }
            // The registration replaces whatever LiveData slot 0 held before, so switching view
            // models stops observing the old value.
            updateLiveDataRegistration(0, viewModelSingle);
            single = safeUnbox(viewModelSingle != null ? viewModelSingle.getValue() : null);
            dirtyFlags |= single ? 0x20L : 0x10L;
            notSingle = !single;
            dirtyFlags |= notSingle ? 0x200L : 0x100L;
        }
        // Mask 0x220 covers the single bit 0x20 and the notSingle bit 0x200. The block above
        // always sets one of them, so show is read and registered on every pass that passed the
        // 0xf test.
        if ((dirtyFlags & 0x220L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShow = null;
            if (viewModel != null) {
                // read ViewModel.show
                viewModelShow = viewModel.getShowBannerLiveData();
            }
            updateLiveDataRegistration(1, viewModelShow);
            // A missing view model, a missing LiveData or a null value all unbox to false, which
            // hides both views.
            show = safeUnbox(viewModelShow != null ? viewModelShow.getValue() : null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // the image is shown in single mode, the banner otherwise
            boolean showImage = single && show;
            // Worked cases: single true and show true gives image VISIBLE and banner GONE; single
            // false and show true gives banner VISIBLE and image GONE; show false gives both GONE.
            boolean showBanner = notSingle && show;
            dirtyFlags |= showImage ? 0x800L : 0x400L;
            dirtyFlags |= showBanner ? 0x80L : 0x40L;
            ivImageVisibility = showImage ? View.VISIBLE : View.GONE;
            bannerVisibility = showBanner ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // Visibility is written only when an input bit was dirty; otherwise the VISIBLE
            // defaults above never reach the views.
            this.banner.setVisibility(bannerVisibility);
            this.ivImage.setVisibility(ivImageVisibility);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): ViewModel.single
        flag 1 (0x2L): ViewModel.show
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
