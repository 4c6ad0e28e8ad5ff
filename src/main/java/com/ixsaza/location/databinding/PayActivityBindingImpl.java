/*
 * Concrete pay-screen binding that keeps the views in step with a PayViewModel through bit flags
 * in mDirtyFlags. Setting the model, invalidating, or a change in one of three observed LiveData
 * (loading, vip and the goods list) sets a bit and requests a rebind. executeBindings later takes
 * and clears the flags under the lock, reads the current values and updates only the views whose
 * inputs changed. Input bits are 0x1 loading, 0x2 vip, 0x4 goods, 0x8 view model and 0x10
 * invalidate-all. The higher bits 0x20 to 0x1000 are set only on a local copy, to record which
 * branch each condition took.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public class PayActivityBindingImpl extends PayActivityBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that no expression touches to their slots in the bindings array. Views
     * with expressions fill slots 0 to 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.Id.webView, 6);
        sViewsWithIds.put(R2.Id.titleView, 7);
        sViewsWithIds.put(R2.Id.ivBack, 8);
        sViewsWithIds.put(R2.Id.tvTitle, 9);
        sViewsWithIds.put(R2.Id.ivProblem, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTip;

    public PayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10, matching the highest index
        // used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots (0 loading, 1 vip, 2 goods), the same ids
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.webkit.WebView) bindings[6]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views.
        this.root.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.tvTip = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvTip.setTag(null);
        this.recyclerView.setTag(null);
        this.tvService.setTag(null);
        this.tvPay.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces a complete first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x10 lies inside every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c, 0x1d), so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit has not yet been consumed by executeBindings.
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
        // 16 is the same variable id passed to notifyPropertyChanged in setViewModel. Any other id
        // returns false, telling the caller the variable is not handled here.
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.pay.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.pay.PayViewModel ViewModel) {
        // The field is assigned before the bit is set, so the rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside every update mask, so a new model re-reads and re-registers all
            // three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a dirty bit was set, which makes the base class schedule a
        // rebind. Ids 0, 1 and 2 match the registration slots.
        switch (localFieldId) {
        case 0 :
            return onViewModelLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onRenewChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onGoodsChanged((androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Each of these three handlers reacts only to field id 0, which stands for the whole
        // LiveData value, and ignores any other id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRenewChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRenew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGoodsChanged(androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>> ViewModelGoods, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixsaza.location.ui.pay.PayViewModel viewModel = mViewModel;
        java.util.List<galbedex.lib.entity.AppGoods> viewModelGoodsList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        int payVisibility = 0;
        java.lang.Boolean viewModelLoadingValue;
        int progressBarVisibility;
        java.lang.String serviceText;
        boolean viewModelGoodsIsEmpty;
        boolean loading;

        // 0x1f covers all five input bits; with none set, every view update below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is loading, model or invalidate-all. For example, if only vip changed (0x2),
            // this block is skipped and the progress bar is not touched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingLiveData();
                }
                // Observes the current loading LiveData in slot 0 and stops observing any previous
                // one; with a null model, null unregisters the slot.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                } else {
                    viewModelLoadingValue = null;
                }
                // safeUnbox turns a null value into false, so a missing loading value hides the
                // progress bar.
                loading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                progressBarVisibility = (loading) ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                progressBarVisibility = 0;
                loading = false;
                viewModelLoadingValue = null;
            }
            // 0x1a is vip, model or invalidate-all; the vip value chooses between two fixed labels
            // for tvService.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRenew = null;
                if (viewModel != null) {
                    viewModelRenew = viewModel.vip;
                }
                updateLiveDataRegistration(1, viewModelRenew);
                boolean renew = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRenew != null ? viewModelRenew.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(renew) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                serviceText = (renew) ? ("续费服务") : ("开通服务");
            } else {
                serviceText = null;
            }
            // 0x1d also includes the loading bit, because the visibility of the pay views depends
            // on both the goods list and loading.
            if ((dirtyFlags & 0x1dL) != 0) {
                androidx.lifecycle.LiveData<java.util.List<galbedex.lib.entity.AppGoods>> viewModelGoods = null;
                if (viewModel != null) {
                    viewModelGoods = viewModel.getGoodsList();
                }
                updateLiveDataRegistration(2, viewModelGoods);
                if (viewModelGoods != null) {
                    viewModelGoodsList = viewModelGoods.getValue();
                }
                // A null list counts as not empty, so with no list the pay views are hidden only
                // while loading.
                if (viewModelGoodsList != null) {
                    viewModelGoodsIsEmpty = viewModelGoodsList.isEmpty();
                } else {
                    viewModelGoodsIsEmpty = false;
                }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(viewModelGoodsIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            } else {
                viewModelGoodsIsEmpty = false;
            }
        } else {
            progressBarVisibility = 0;
            viewModelGoodsIsEmpty = false;
            loading = false;
            serviceText = null;
            viewModelLoadingValue = null;
        }
        // goods list not empty: the pay views still depend on the loading state
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading1;
            if (viewModel != null) {
                viewModelLoading1 = viewModel.getLoadingLiveData();
            } else {
                viewModelLoading1 = viewModelLoading;
            }
            // Re-reads loading even when the loading block above was skipped. For example, if only
            // goods changed (0x4), loading was still false by default; reading it here keeps
            // hidePayViews correct.
            updateLiveDataRegistration(0, viewModelLoading1);
            loading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading1 != null ? viewModelLoading1.getValue() : viewModelLoadingValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Worked cases: an empty list gives GONE; a non-empty list while loading gives GONE; a
            // non-empty list when not loading gives VISIBLE.
            boolean hidePayViews = viewModelGoodsIsEmpty || loading;
            if((dirtyFlags & 0x1dL) != 0) {
                if(hidePayViews) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            payVisibility = (hidePayViews) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // tvTip and tvPay always share the same visibility.
            this.tvTip.setVisibility(payVisibility);
            this.tvPay.setVisibility(payVisibility);
        }
        // 0x1c is goods, model or invalidate-all; the list, possibly null, is passed unchanged to
        // PayActivity.updateAdapter.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.ixsaza.location.ui.pay.PayActivity.updateAdapter(this.recyclerView, viewModelGoodsList);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvService, serviceText);
        }
    }
    /**
     * The initializer runs before the constructor body, and invalidateAll in the constructor then
     * replaces this value with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
