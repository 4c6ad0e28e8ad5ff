/*
 * Binds a refund screen's views to a RefundViewModel whose properties are LiveData values, and
 * tracks which inputs changed in a bit mask. Setting the view model, or any observed LiveData
 * changing, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears that mask, re-reads only the values whose bits are set, derives visibility, labels and
 * enabled state from them, and writes only the affected views. The order-number edit box works in
 * both directions: the inverse listener pushes typed text into the same LiveData that
 * executeBindings reads to fill the box. After construction, every update of the shared mask
 * happens inside synchronized(this).
 */
package galbedex.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galbedex.lib.BR;

/**
 * Each of the 17 LiveData properties it watches has a fixed slot number. That number is used in
 * three places: the slot passed to updateLiveDataRegistration, the case in onFieldChange, and the
 * bit position in mDirtyFlags. For example, slot 9 (the entered order number) is bit 0x200. Bit 17
 * (0x20000) marks a new view model and bit 18 (0x40000) a full invalidation. Every top-level read
 * block's mask includes both, so either one forces all values to be re-read.
 */
public class RefundFragmentBindingImpl extends RefundFragmentBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 20 to 29 of the bindings array. Views that carry an id but
     * no binding expression are still found by mapBindings and reach the superclass constructor.
     * Slots 0 to 19 hold the bound views, each of which the constructor also reads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must be unique, must stay below the 30 passed to mapBindings, and
        // must match the index the constructor casts for that view.
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.tvTip, 20);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.tvMyRequests, 21);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.tvDetail, 22);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.labelAmount, 23);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.labelId, 24);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.labelTradeNo, 25);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.labelStatus, 26);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.labelGoodsName, 27);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.labelCreateTime, 28);
        sViewsWithIds.put(galbedex.lib.AppResources.ViewResources.labelPayTime, 29);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Bound views that the superclass does not expose. The numeric suffix is the slot in the
     * bindings array, so mboundView10 comes from bindings[10] and receives the status text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView17;
    /**
     * Two progress bars. Slot 19 is shown only while a refund is running and refunds are allowed.
     * Slot 3 is shown while a query is loading.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView19;
    @NonNull
    public final android.widget.ProgressBar mboundView3;
    /**
     * Slot 4 is only shown or hidden, by the noOrderInfo flag; slot 5 receives the error message
     * text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Slots 8 and 9 show the looked-up order id and trade number as plain text written from the
     * model.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener textChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits etOrderId and the text watcher installed in executeBindings
        // reports it. It copies the current text into viewModel.getOrderNo() with setValue, which
        // LiveData allows only on the main thread. With no view model, or a null LiveData, the
        // edit is not stored anywhere. A successful store marks slot 9 dirty. The following rebind
        // writes the same text back into the box, and the library's setText adapter skips that
        // write when the contents are unchanged, so the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.orderIdOrTradeNo.get()
            //         is viewModel.orderIdOrTradeNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOrderId);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderIdOrTradeNo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderIdOrTradeNo = null;
            // viewModel
            galbedex.lib.ui.order.RefundViewModel viewModel = mViewModel;
            // viewModel.orderIdOrTradeNo != null
            boolean viewModelOrderIdOrTradeNoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Uses getOrderNo, the same property executeBindings reads for slot 9 and shows in
                // etOrderId, so both directions work on one value.
                viewModelOrderIdOrTradeNo = viewModel.getOrderNo();

                viewModelOrderIdOrTradeNoJavaLangObjectNull = (viewModelOrderIdOrTradeNo) != (null);
                if (viewModelOrderIdOrTradeNoJavaLangObjectNull) {




                    viewModelOrderIdOrTradeNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change mask shared by the setters, the LiveData callbacks and executeBindings. It
     * starts as -1 (every bit set), but the constructor's invalidateAll call overwrites it with
     * just 0x40000 before any binding pass. Only bits 0 to 18 are ever stored here. The higher
     * bits seen in executeBindings exist only in that method's local copy.
     */
    public long mDirtyFlags = -1L;
    /**
     * Inflation entry point. mapBindings walks the root's view tree into a 30-slot array, placing
     * tagged bound views at 0 to 19 and the id-only views from sViewsWithIds at 20 to 29. It then
     * hands that array to the array-taking constructor.
     */
    public RefundFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 passed to super is the number of LiveData observer slots, matching onFieldChange
     * cases 0 to 16. Each cast must match the view type at that slot in the layout, or
     * construction fails with ClassCastException. The argument order must follow the superclass
     * constructor's parameters.
     */
    public RefundFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // The binding tags were needed only to locate views during mapBindings. Clearing them
        // leaves each bound view's tag empty, while the binding keeps its own field references.
        this.etOrderId.setTag(null);
        this.labelCanRefundAmount.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.ProgressBar) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.labelRefundAmount.setTag(null);
        this.layoutOrderInfo.setTag(null);
        this.tvAmount.setTag(null);
        this.tvQuery.setTag(null);
        this.tvRefund.setTag(null);
        // Tags the root view with this binding, which is how the library later finds the existing
        // binding for that view.
        setRootTag(root);
        // Schedules the first full binding pass. Until that pass runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending per-slot bits are replaced by the single 0x40000
     * bit. Nothing is lost, because every top-level read block's mask contains 0x40000 and the
     * next pass re-reads everything anyway. The 0x40000 bit is also the only trigger for
     * installing the text watcher on etOrderId.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a change is waiting. Only executeBindings clears the mask back to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for when the variable id is known only at runtime. Only BR.viewModel is
     * accepted. Any other id leaves the binding untouched and returns false, so the caller can
     * tell this layout has no such variable. An object that is not a RefundViewModel makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((galbedex.lib.ui.order.RefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model first, then sets bit 0x20000. The next pass therefore re-reads every
     * LiveData from this model and moves each slot's observer to the new LiveData through
     * updateLiveDataRegistration. Null is accepted: every slot is then registered with null, and
     * all boolean flags read as false, so the flag-driven views are GONE.
     */
    @Override
    public void setViewModel(@Nullable galbedex.lib.ui.order.RefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the library's LiveData observer with the slot that changed. The switch maps each
     * slot to the handler for the property registered at that slot in executeBindings, so these
     * numbers must stay in step with the updateLiveDataRegistration calls. Returning true requests
     * a rebind; an unknown slot returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanRefund((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefunded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCanRefundAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRefunding((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDebugMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelOrderIdOrTradeNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCreateTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelRefundedAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelPayTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelNoOrderInfo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelTradeNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, so only that id marks bit 0x1 (slot 0); any
     * other id is ignored and returns false. The sixteen handlers below follow the same pattern,
     * each setting the bit equal to 1 shifted left by its slot number, up to 0x10000 for slot 16.
     */
    public final boolean onChangeViewModelCanRefund(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanRefund, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRefunded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefunded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 also feeds tvQuery's enabled state, because the 0x60244 mask in executeBindings
     * includes it alongside the spinner's 0x60004.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGoodsName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanRefundAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCanRefundAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears in three masks: the refund button text (0x60040), the refund progress bar
     * (0x60041) and tvQuery's enabled state (0x60244).
     */
    public final boolean onChangeViewModelRefunding(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefunding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives both the order id text (mask 0x60080) and layoutOrderInfo visibility (mask
     * 0x60880).
     */
    public final boolean onChangeViewModelOrderId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDebugMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDebugMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fired both by model updates and by the inverse listener after the user types. Bit 0x200
     * refreshes etOrderId's text and tvQuery's enabled state.
     */
    public final boolean onChangeViewModelOrderIdOrTradeNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderIdOrTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCreateTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 updates tvAmount and, through mask 0x60880, re-checks whether layoutOrderInfo is
     * visible.
     */
    public final boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRefundedAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRefundedAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPayTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 controls only mboundView4's visibility.
     */
    public final boolean onChangeViewModelNoOrderInfo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoOrderInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTradeNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the mask in one synchronized step, so a change arriving mid-pass sets a
     * fresh bit and triggers another pass instead of being lost. It then reads only the LiveData
     * whose bits are set, registers each with its slot, derives display values, and writes only
     * the views whose mask matches. Bits above 0x40000 are added to the local copy as it goes and
     * record which side of a condition was taken. This lets a value that only one branch needs be
     * read only when that branch applies, mirroring the short-circuit of && and ||.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        galbedex.lib.ui.order.RefundViewModel viewModel = mViewModel;
        // viewModel.canRefund
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanRefund = null;
        // viewModel.canRefund.get()
        java.lang.Boolean viewModelCanRefundGet = null;
        // viewModel.canRefund.get()
        boolean viewModelCanRefundGetBoolean = false;
        // viewModel.canRefund.get() ? View.VISIBLE : View.GONE
        int viewModelCanRefundGetViewVISIBLEViewGONE = 0;
        // viewModel.refunded
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefunded = null;
        // viewModel.refunded.get()
        java.lang.Boolean viewModelRefundedGet = null;
        // viewModel.refunded.get()
        boolean viewModelRefundedGetBoolean = false;
        // viewModel.refunded.get() ? View.VISIBLE : View.GONE
        int viewModelRefundedGetViewVISIBLEViewGONE = 0;
        // viewModel.loading
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel.loading.get()
        java.lang.Boolean viewModelLoadingGet = null;
        // viewModel.loading.get()
        boolean viewModelLoadingGetBoolean = false;
        // !viewModel.loading.get()
        boolean notViewModelLoadingGet = false;
        // viewModel.loading.get() ? View.VISIBLE : View.GONE
        int viewModelLoadingGetViewVISIBLEViewGONE = 0;
        // viewModel.loading.get() ? "" : "查询"
        java.lang.String viewModelLoadingGetStringEmpty = null;
        // viewModel.goodsName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGoodsName = null;
        // viewModel.goodsName.get()
        java.lang.String viewModelGoodsNameGet = null;
        // viewModel.canRefundAmount
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCanRefundAmount = null;
        // "¥" + viewModel.canRefundAmount.get()
        java.lang.String viewModelCanRefundAmountView = null;
        // viewModel.status
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = null;
        // viewModel.status.get()
        java.lang.String viewModelStatusGet = null;
        // viewModel.refunding
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefunding = null;
        // viewModel.refunding.get()
        java.lang.Boolean viewModelRefundingGet = null;
        // viewModel.refunding.get()
        boolean viewModelRefundingGetBoolean = false;
        // !viewModel.refunding.get()
        boolean notViewModelRefundingGet = false;
        // viewModel.refunding.get() ? "" : "申请退款"
        java.lang.String viewModelRefundingGetStringEmpty = null;
        // viewModel.orderId
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderId = null;
        // viewModel.orderId.get()
        java.lang.String viewModelOrderIdGet = null;
        // viewModel.orderId.get() == null
        boolean viewModelOrderIdGetJavaLangObjectNull = false;
        // viewModel.debugMode
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDebugMode = null;
        // viewModel.debugMode.get()
        java.lang.Boolean viewModelDebugModeGet = null;
        // viewModel.debugMode.get()
        boolean viewModelDebugModeGetBoolean = false;
        // viewModel.debugMode.get() ? View.VISIBLE : View.GONE
        int viewModelDebugModeGetViewVISIBLEViewGONE = 0;
        // viewModel.orderIdOrTradeNo
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderIdOrTradeNo = null;
        // viewModel.orderIdOrTradeNo.get()
        java.lang.String viewModelOrderIdOrTradeNoGet = null;
        // viewModel.createTime
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreateTime = null;
        // viewModel.createTime.get()
        java.lang.String viewModelCreateTimeGet = null;
        // viewModel.amount
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        // viewModel.amount.get()
        java.lang.String viewModelAmountGet = null;
        // "¥" + viewModel.amount.get()
        java.lang.String viewModelAmountView = null;
        // viewModel.refundedAmount
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRefundedAmount = null;
        // "¥" + viewModel.refundedAmount.get()
        java.lang.String viewModelRefundedAmountView = null;
        // viewModel.payTime
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayTime = null;
        // viewModel.payTime.get()
        java.lang.String viewModelPayTimeGet = null;
        // viewModel.noOrderInfo
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoOrderInfo = null;
        // viewModel.noOrderInfo.get()
        boolean viewModelNoOrderInfoGetBoolean = false;
        // viewModel.noOrderInfo.get() ? View.VISIBLE : View.GONE
        int viewModelNoOrderInfoGetViewVISIBLEViewGONE = 0;
        // viewModel.errorMsg
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMsg = null;
        // viewModel.errorMsg.get()
        java.lang.String viewModelErrorMsgGet = null;
        // viewModel.tradeNo
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTradeNo = null;
        // viewModel.tradeNo.get()
        java.lang.String viewModelTradeNoGet = null;
        // viewModel.amount.get() == null
        boolean viewModelAmountGetJavaLangObjectNull = false;
        // !viewModel.loading.get() && !viewModel.refunding.get()
        boolean notLoadingAndNotRefunding = false;
        // viewModel.orderId.get() == null || viewModel.amount.get() == null
        boolean viewModelOrderIdGetJavaLangObjectNullViewModelAmountGetJavaLangObjectNull = false;
        // (viewModel.orderId.get() == null || viewModel.amount.get() == null) ? View.GONE : View.VISIBLE
        int viewModelOrderIdGetJavaLangObjectNullViewModelAmountGetJavaLangObjectNullViewOrderInfoGone = 0;
        // !viewModel.canRefund.get(), later also true when not refunding
        boolean hideRefundProgress = false;
        // viewModel.orderIdOrTradeNo.get() != null
        boolean viewModelOrderIdOrTradeNoGetNotNull = false;
        // (!viewModel.refunding.get() || !viewModel.canRefund.get()) ? View.GONE : View.VISIBLE
        int refundProgressVisibility = 0;
        // !viewModel.loading.get() && !viewModel.refunding.get() && !(viewModel.orderIdOrTradeNo.get()).isEmpty()
        boolean viewModelLoadingGetJavaLangObjectNullViewModelOrderIdOrTradeNoGetIsEmptyViewModelLoadingGetBoolean = false;

        // 0x7ffff covers all 19 stored bits (slots 0 to 16, new model, full invalidation). With
        // none of them set, no LiveData is read in this part.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Mask 0x60001 is full invalidation 0x40000, plus new model 0x20000, plus canRefund
            // slot 0x1; every block below follows this pattern. safeUnbox turns a null value into
            // false, so a missing flag leaves tvRefund GONE.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRefund
                        viewModelCanRefund = viewModel.getRefundEnabled();
                    }
                    // Registering even a null LiveData is needed: it removes the observer left in
                    // slot 0 by an earlier model.
                    updateLiveDataRegistration(0, viewModelCanRefund);


                    if (viewModelCanRefund != null) {
                        // read viewModel.canRefund.get()
                        viewModelCanRefundGet = viewModelCanRefund.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canRefund.get())
                    viewModelCanRefundGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanRefundGet);
                // Records the branch taken in local-only bits (0x10000000000 for true,
                // 0x8000000000 for false). The visibility on the next lines is computed from the
                // boolean itself.
                if((dirtyFlags & 0x60001L) != 0) {
                    if(viewModelCanRefundGetBoolean) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read viewModel.canRefund.get() ? View.VISIBLE : View.GONE
                    viewModelCanRefundGetViewVISIBLEViewGONE = ((viewModelCanRefundGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: refunded true gives VISIBLE for both labelRefundAmount and mboundView12.
            // False, null or no model gives GONE.
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refunded
                        viewModelRefunded = viewModel.getRefundSuccess();
                    }
                    updateLiveDataRegistration(1, viewModelRefunded);


                    if (viewModelRefunded != null) {
                        // read viewModel.refunded.get()
                        viewModelRefundedGet = viewModelRefunded.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refunded.get())
                    viewModelRefundedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefundedGet);
                if((dirtyFlags & 0x60002L) != 0) {
                    if(viewModelRefundedGetBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read viewModel.refunded.get() ? View.VISIBLE : View.GONE
                    viewModelRefundedGetViewVISIBLEViewGONE = ((viewModelRefundedGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x60244 adds orderIdOrTradeNo (0x200) and refunding (0x40) to loading (0x4),
            // because all three feed tvQuery's enabled state. A change to any of them must
            // therefore re-read loading.
            if ((dirtyFlags & 0x60244L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get())
                    viewModelLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                // The narrower mask 0x60004 covers work that depends on loading alone: the query
                // spinner and tvQuery's label.
                if((dirtyFlags & 0x60004L) != 0) {
                    if(viewModelLoadingGetBoolean) {
                            dirtyFlags |= 0x40400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20200000000L;
                    }
                }
                // read !viewModel.loading.get()
                notViewModelLoadingGet = !(viewModelLoadingGetBoolean);
                // Bit 0x400000 (not loading) later makes the pass read refunding even when the
                // 0x60041 block did not run. Example: with only 0x4 dirty, that block is skipped,
                // so the refunding read happens under 0x400000 instead. When loading is true,
                // refunding is not needed because the && chain is already false.
                if((dirtyFlags & 0x60244L) != 0) {
                    if(notViewModelLoadingGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Example: loading true makes the spinner mboundView3 VISIBLE and blanks tvQuery's
                // label. Loading false hides the spinner and restores the fixed label text.
                if((dirtyFlags & 0x60004L) != 0) {
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetViewVISIBLEViewGONE = ((viewModelLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loading.get() ? "" : "查询"
                    viewModelLoadingGetStringEmpty = ((viewModelLoadingGetBoolean) ? ("") : ("查询"));
                }
            }
            // Plain texts such as this one are read and passed straight to setText. A null
            // LiveData or a null value leaves the variable null, which clears the view's text.
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsName
                        viewModelGoodsName = viewModel.getGoodsName();
                    }
                    updateLiveDataRegistration(3, viewModelGoodsName);


                    if (viewModelGoodsName != null) {
                        // read viewModel.goodsName.get()
                        viewModelGoodsNameGet = viewModelGoodsName.getValue();
                    }
            }
            // Prefixes ¥ to the model's text as it stands; no number formatting happens here.
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRefundAmount
                        viewModelCanRefundAmount = viewModel.getCanRefundAmountText();
                    }
                    updateLiveDataRegistration(4, viewModelCanRefundAmount);


                    // read ("¥") + (viewModel.canRefundAmount.get())
                    viewModelCanRefundAmountView = "¥" + (viewModelCanRefundAmount != null ? viewModelCanRefundAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatusText();
                    }
                    updateLiveDataRegistration(5, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.getValue();
                    }
            }
            // Mask 0x60041 pairs refunding with canRefund (0x1), because the refund progress bar
            // depends on both. A canRefund change on its own still re-reads refunding here.
            if ((dirtyFlags & 0x60041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refunding
                        viewModelRefunding = viewModel.getRefundLoading();
                    }
                    updateLiveDataRegistration(6, viewModelRefunding);


                    if (viewModelRefunding != null) {
                        // read viewModel.refunding.get()
                        viewModelRefundingGet = viewModelRefunding.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refunding.get())
                    viewModelRefundingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefundingGet);
                // Mask 0x60040 limits the button label to refunding changes. The label is blank
                // while refunding and the fixed text otherwise.
                if((dirtyFlags & 0x60040L) != 0) {
                    if(viewModelRefundingGetBoolean) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // read !viewModel.refunding.get()
                notViewModelRefundingGet = !(viewModelRefundingGetBoolean);
                // Bit 0x80000 (refunding) later triggers the canRefund read for the progress bar.
                // When not refunding, the bar is hidden without needing canRefund.
                if((dirtyFlags & 0x60041L) != 0) {
                    if(notViewModelRefundingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x60040L) != 0) {
                    // read viewModel.refunding.get() ? "" : "申请退款"
                    viewModelRefundingGetStringEmpty = ((viewModelRefundingGetBoolean) ? ("") : ("申请退款"));
                }
            }
            // Mask 0x60880 includes amount (0x800), because layoutOrderInfo visibility depends on
            // orderId and amount together. An amount change on its own still re-reads orderId
            // here.
            if ((dirtyFlags & 0x60880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderId
                        viewModelOrderId = viewModel.getOrderId();
                    }
                    updateLiveDataRegistration(7, viewModelOrderId);


                    if (viewModelOrderId != null) {
                        // read viewModel.orderId.get()
                        viewModelOrderIdGet = viewModelOrderId.getValue();
                    }


                    // read (viewModel.orderId.get()) == (null)
                    viewModelOrderIdGetJavaLangObjectNull = (viewModelOrderIdGet) == (null);
                // Bit 0x80000000000 (order id present) makes the pass read amount afterwards,
                // following the short-circuit of orderId == null || amount == null. With a null
                // order id, amount is not read and the result is already true.
                if((dirtyFlags & 0x60880L) != 0) {
                    if(viewModelOrderIdGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
            }
            // Example: debugMode true shows labelCanRefundAmount and mboundView14. False, unset or
            // no model hides both.
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.debugMode
                        viewModelDebugMode = viewModel.getDebugMode();
                    }
                    updateLiveDataRegistration(8, viewModelDebugMode);


                    if (viewModelDebugMode != null) {
                        // read viewModel.debugMode.get()
                        viewModelDebugModeGet = viewModelDebugMode.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.debugMode.get())
                    viewModelDebugModeGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDebugModeGet);
                if((dirtyFlags & 0x60100L) != 0) {
                    if(viewModelDebugModeGetBoolean) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                    // read viewModel.debugMode.get() ? View.VISIBLE : View.GONE
                    viewModelDebugModeGetViewVISIBLEViewGONE = ((viewModelDebugModeGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs only for 0x200 or the model or invalidate bits. When only loading or refunding
            // changed, the value tvQuery needs is read instead in the later 0x40000000 branch.
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderIdOrTradeNo
                        viewModelOrderIdOrTradeNo = viewModel.getOrderNo();
                    }
                    updateLiveDataRegistration(9, viewModelOrderIdOrTradeNo);


                    if (viewModelOrderIdOrTradeNo != null) {
                        // read viewModel.orderIdOrTradeNo.get()
                        viewModelOrderIdOrTradeNoGet = viewModelOrderIdOrTradeNo.getValue();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createTime
                        viewModelCreateTime = viewModel.getCreateTimeText();
                    }
                    updateLiveDataRegistration(10, viewModelCreateTime);


                    if (viewModelCreateTime != null) {
                        // read viewModel.createTime.get()
                        viewModelCreateTimeGet = viewModelCreateTime.getValue();
                    }
            }
            // This read serves tvAmount. The separate read under 0x80000000000 serves the
            // layoutOrderInfo check, and both may happen in the same pass.
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateLiveDataRegistration(11, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.getValue();
                    }


                    // read ("¥") + (viewModel.amount.get())
                    viewModelAmountView = "¥" + viewModelAmountGet;
            }
            // Same ¥ prefix as the can-refund amount; the result goes to mboundView12, whose
            // visibility follows the refunded flag.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundedAmount
                        viewModelRefundedAmount = viewModel.getRefundedAmountText();
                    }
                    updateLiveDataRegistration(12, viewModelRefundedAmount);


                    // read ("¥") + (viewModel.refundedAmount.get())
                    viewModelRefundedAmountView = "¥" + (viewModelRefundedAmount != null ? viewModelRefundedAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payTime
                        viewModelPayTime = viewModel.getPaymentTimeText();
                    }
                    updateLiveDataRegistration(13, viewModelPayTime);


                    if (viewModelPayTime != null) {
                        // read viewModel.payTime.get()
                        viewModelPayTimeGet = viewModelPayTime.getValue();
                    }
            }
            // Example: noOrderInfo true makes mboundView4 VISIBLE. False, a null value or no model
            // hides it.
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noOrderInfo
                        viewModelNoOrderInfo = viewModel.getEmptyInfo();
                    }
                    updateLiveDataRegistration(14, viewModelNoOrderInfo);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noOrderInfo.get())
                    viewModelNoOrderInfoGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoOrderInfo != null ? viewModelNoOrderInfo.getValue() : null);
                    // read viewModel.noOrderInfo.get() ? View.VISIBLE : View.GONE
                    viewModelNoOrderInfoGetViewVISIBLEViewGONE = ((viewModelNoOrderInfoGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x64000L) != 0) {
                    if(viewModelNoOrderInfoGetBoolean) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            // The error message is passed through unchanged to mboundView5.
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMsg
                        viewModelErrorMsg = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(15, viewModelErrorMsg);


                    if (viewModelErrorMsg != null) {
                        // read viewModel.errorMsg.get()
                        viewModelErrorMsgGet = viewModelErrorMsg.getValue();
                    }
            }
            // The trade number is passed through unchanged to mboundView9.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tradeNo
                        viewModelTradeNo = viewModel.getTradeNo();
                    }
                    updateLiveDataRegistration(16, viewModelTradeNo);


                    if (viewModelTradeNo != null) {
                        // read viewModel.tradeNo.get()
                        viewModelTradeNoGet = viewModelTradeNo.getValue();
                    }
            }
        }
        // not loading: the refunding state is needed as well
        if ((dirtyFlags & 0x400000L) != 0) {

                // Reached only when not loading. It repeats the refunding read and the slot 6
                // registration because the 0x60041 block may not have run in this pass.
                // Registering the same LiveData again in slot 6 leaves the existing observer in
                // place.
                if (viewModel != null) {
                    // read viewModel.refunding
                    viewModelRefunding = viewModel.getRefundLoading();
                }
                updateLiveDataRegistration(6, viewModelRefunding);


                if (viewModelRefunding != null) {
                    // read viewModel.refunding.get()
                    viewModelRefundingGet = viewModelRefunding.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refunding.get())
                viewModelRefundingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefundingGet);
            // These branch bits matter only when mask 0x60041 also matches, since only then is the
            // refund progress bar recomputed and canRefund read under 0x80000.
            if((dirtyFlags & 0x60040L) != 0) {
                if(viewModelRefundingGetBoolean) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // read !viewModel.refunding.get()
            notViewModelRefundingGet = !(viewModelRefundingGetBoolean);
            if((dirtyFlags & 0x60041L) != 0) {
                if(notViewModelRefundingGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // order id present: the amount is needed as well
        if ((dirtyFlags & 0x80000000000L) != 0) {

                // Reached only when the order id is present. It reads amount so that
                // layoutOrderInfo is shown only when both values are non-null. Slot 11 is
                // registered again for the same reason as the repeated refunding read.
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }
                updateLiveDataRegistration(11, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    viewModelAmountGet = viewModelAmount.getValue();
                }


                // read (viewModel.amount.get()) == (null)
                viewModelAmountGetJavaLangObjectNull = (viewModelAmountGet) == (null);
        }
        if ((dirtyFlags & 0x60244L) != 0) {

                // read !viewModel.loading.get() && !viewModel.refunding.get()
                notLoadingAndNotRefunding = (notViewModelLoadingGet) ? (notViewModelRefundingGet) : (false);
            // Example: loading false and refunding false give true and set bit 0x40000000, which
            // triggers the order-number read below. Either flag being true gives false, and the
            // number is not read.
            if((dirtyFlags & 0x60244L) != 0) {
                if(notLoadingAndNotRefunding) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        if ((dirtyFlags & 0x60880L) != 0) {

                // read (viewModel.orderId.get()) == (null) || (viewModel.amount.get()) == (null)
                viewModelOrderIdGetJavaLangObjectNullViewModelAmountGetJavaLangObjectNull = (viewModelOrderIdGetJavaLangObjectNull) || (viewModelAmountGetJavaLangObjectNull);
            // Example: an order id "A1" with amount "9.90" gives false and makes layoutOrderInfo
            // VISIBLE. A null in either value gives GONE.
            if((dirtyFlags & 0x60880L) != 0) {
                if(viewModelOrderIdGetJavaLangObjectNullViewModelAmountGetJavaLangObjectNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read ((viewModel.orderId.get()) == (null) || (viewModel.amount.get()) == (null)) ? View.GONE : View.VISIBLE
                viewModelOrderIdGetJavaLangObjectNullViewModelAmountGetJavaLangObjectNullViewOrderInfoGone = ((viewModelOrderIdGetJavaLangObjectNullViewModelAmountGetJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // refunding: the refund permission is needed as well
        if ((dirtyFlags & 0x80000L) != 0) {

                // Reached only while refunding, where canRefund decides whether the refund
                // progress bar shows. It is read again because the 0x60001 block may not have run,
                // for example when only refunding (0x40) changed.
                if (viewModel != null) {
                    // read viewModel.canRefund
                    viewModelCanRefund = viewModel.getRefundEnabled();
                }
                updateLiveDataRegistration(0, viewModelCanRefund);


                if (viewModelCanRefund != null) {
                    // read viewModel.canRefund.get()
                    viewModelCanRefundGet = viewModelCanRefund.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canRefund.get())
                viewModelCanRefundGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanRefundGet);
            if((dirtyFlags & 0x60001L) != 0) {
                if(viewModelCanRefundGetBoolean) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            // read !viewModel.canRefund.get()
            hideRefundProgress = !(viewModelCanRefundGetBoolean);
        }
        // neither loading nor refunding: the entered number is needed
        if ((dirtyFlags & 0x40000000L) != 0) {

                // Reached only when neither loading nor refunding, matching the short-circuit of
                // the && chain. It reads the entered number so the chain can continue with its
                // null check.
                if (viewModel != null) {
                    // read viewModel.orderIdOrTradeNo
                    viewModelOrderIdOrTradeNo = viewModel.getOrderNo();
                }
                updateLiveDataRegistration(9, viewModelOrderIdOrTradeNo);


                if (viewModelOrderIdOrTradeNo != null) {
                    // read viewModel.orderIdOrTradeNo.get()
                    viewModelOrderIdOrTradeNoGet = viewModelOrderIdOrTradeNo.getValue();
                }


                // read (viewModel.orderIdOrTradeNo.get()) != (null)
                viewModelOrderIdOrTradeNoGetNotNull = (viewModelOrderIdOrTradeNoGet) != (null);
        }
        // Uses the same mask that writes mboundView19 below, so the progress bar's visibility is
        // recomputed whenever refunding, canRefund or the model changes.
        if ((dirtyFlags & 0x60041L) != 0) {

                // read !viewModel.refunding.get() || !viewModel.canRefund.get()
                if (notViewModelRefundingGet) {
                    // Not refunding decides the OR on its own, so canRefund need not have been
                    // read in this case.
                    hideRefundProgress = true;
                }
            if((dirtyFlags & 0x60041L) != 0) {
                if(hideRefundProgress) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                // Example: refunding true and canRefund true leave hideRefundProgress false and
                // the bar VISIBLE. Refunding false gives GONE whatever canRefund holds.
                refundProgressVisibility = ((hideRefundProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x60244L) != 0) {

                // read !viewModel.loading.get() && !viewModel.refunding.get() && (viewModel.orderIdOrTradeNo.get()) != (null)
                if (!notLoadingAndNotRefunding) {
                    // A loading or refunding state ends the && chain, so the entered number's null
                    // check is overridden to false.
                    viewModelOrderIdOrTradeNoGetNotNull = false;
                }
            if((dirtyFlags & 0x60244L) != 0) {
                // Bit 0x4000000000 means the chain is still true and the number is non-null, which
                // triggers the isEmpty check below.
                if(viewModelOrderIdOrTradeNoGetNotNull) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        else {
            // When none of tvQuery's inputs changed, the chain is not evaluated and tvQuery's
            // enabled state is not written in this pass.
            viewModelOrderIdOrTradeNoGetNotNull = false;
        }
        // entered number present: check that it is not empty
        if ((dirtyFlags & 0x4000000000L) != 0) {

                // Reached only when the chain so far is true and the number is non-null. An empty
                // string then turns the result false.
                if (viewModel != null) {
                    // read viewModel.orderIdOrTradeNo
                    viewModelOrderIdOrTradeNo = viewModel.getOrderNo();
                }
                updateLiveDataRegistration(9, viewModelOrderIdOrTradeNo);


                if (viewModelOrderIdOrTradeNo != null) {
                    // read viewModel.orderIdOrTradeNo.get()
                    viewModelOrderIdOrTradeNoGet = viewModelOrderIdOrTradeNo.getValue();
                }


                // read !(viewModel.orderIdOrTradeNo.get()).isEmpty()
                viewModelLoadingGetJavaLangObjectNullViewModelOrderIdOrTradeNoGetIsEmptyViewModelLoadingGetBoolean = !((viewModelOrderIdOrTradeNoGet != null) ? (viewModelOrderIdOrTradeNoGet.isEmpty()) : (false));
        }
        // Forces false whenever the chain stopped before the isEmpty check, so tvQuery is enabled
        // only when all four conditions hold. Example: not loading, not refunding and number "123"
        // give true. "" fails at isEmpty, null stops at the null check, and loading true stops at
        // the first step.
        if ((dirtyFlags & 0x60244L) == 0 || !viewModelOrderIdOrTradeNoGetNotNull) {
            viewModelLoadingGetJavaLangObjectNullViewModelOrderIdOrTradeNoGetIsEmptyViewModelLoadingGetBoolean = false;
        }
        // Writes the model's order number into etOrderId. This also runs after each edit, because
        // the inverse listener updates this same LiveData.
        if ((dirtyFlags & 0x60200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOrderId, viewModelOrderIdOrTradeNoGet);
        }
        // The watcher is installed only when 0x40000 is set, that is, after invalidateAll, and not
        // on every text change. Without it, typing would never reach the model.
        if ((dirtyFlags & 0x40000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOrderId, null, null, null, textChangeListener);
        }
        // Debug mode alone decides whether the can-refund amount and its label are visible. The
        // amount text itself is written under mask 0x60010.
        if ((dirtyFlags & 0x60100L) != 0) {

            this.labelCanRefundAmount.setVisibility(viewModelDebugModeGetViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelDebugModeGetViewVISIBLEViewGONE);
        }
        // The refunded flag shows or hides the refunded amount and its label together. The amount
        // text is written separately under mask 0x61000.
        if ((dirtyFlags & 0x60002L) != 0) {

            this.labelRefundAmount.setVisibility(viewModelRefundedGetViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelRefundedGetViewVISIBLEViewGONE);
        }
        // Hidden whenever the order id or the amount is null, as computed under mask 0x60880.
        if ((dirtyFlags & 0x60880L) != 0) {

            this.layoutOrderInfo.setVisibility(viewModelOrderIdGetJavaLangObjectNullViewModelAmountGetJavaLangObjectNullViewOrderInfoGone);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelStatusGet);
        }
        // Each ¥-prefixed string built above is written only when its own slot, the model or
        // invalidation is dirty.
        if ((dirtyFlags & 0x61000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelRefundedAmountView);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelCanRefundAmountView);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelCreateTimeGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelPayTimeGet);
        }
        // Uses refundProgressVisibility, so the bar shows only while a refund is running with
        // refunds allowed.
        if ((dirtyFlags & 0x60041L) != 0) {

            this.mboundView19.setVisibility(refundProgressVisibility);
        }
        // Loading drives the query spinner and tvQuery's label together, so the label clears
        // whenever the spinner shows.
        if ((dirtyFlags & 0x60004L) != 0) {

            this.mboundView3.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuery, viewModelLoadingGetStringEmpty);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            this.mboundView4.setVisibility(viewModelNoOrderInfoGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorMsgGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelOrderIdGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTradeNoGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelAmountView);
        }
        // Uses the wider mask 0x60244, because tvQuery's enabled state depends on loading,
        // refunding and the entered number.
        if ((dirtyFlags & 0x60244L) != 0) {

            this.tvQuery.setEnabled(viewModelLoadingGetJavaLangObjectNullViewModelOrderIdOrTradeNoGetIsEmptyViewModelLoadingGetBoolean);
        }
        // tvRefund's visibility follows canRefund. Its text follows refunding, so each is written
        // under its own mask.
        if ((dirtyFlags & 0x60001L) != 0) {

            this.tvRefund.setVisibility(viewModelCanRefundGetViewVISIBLEViewGONE);
        }
        // Blank while a refund is running, otherwise the fixed label text.
        if ((dirtyFlags & 0x60040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefund, viewModelRefundingGetStringEmpty);
        }
    }
}
