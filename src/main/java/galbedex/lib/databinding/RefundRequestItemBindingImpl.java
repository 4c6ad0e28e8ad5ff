/*
 * Copies four string fields of a RefundRequest into their text views. setItem stores the item,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings takes and clears the bits under the
 * lock. If the item bit or the invalidate bit 0x2 was set, it reads oid, tradeNo, adminResponse
 * and reason and writes them to tvOid, tvTradeNo, tvResp and tvReason. The time and state views
 * are only handed to the superclass and get no values here.
 */
package galbedex.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galbedex.lib.BR;

public class RefundRequestItemBindingImpl extends RefundRequestItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Six views are found by id and placed at slots 5 to 10; slots 1 to 4 hold the tagged
        // views that receive item text.
        sViewsWithIds.put(galbedex.lib.R.id.tvTime, 5);
        sViewsWithIds.put(galbedex.lib.R.id.tvState, 6);
        sViewsWithIds.put(galbedex.lib.R.id.labelOid, 7);
        sViewsWithIds.put(galbedex.lib.R.id.labelTradeNo, 8);
        sViewsWithIds.put(galbedex.lib.R.id.labelReason, 9);
        sViewsWithIds.put(galbedex.lib.R.id.labelResp, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * tvTradeNo is kept only in this class because it receives item text but is not a field of the
     * base binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTradeNo;

    // umbrella dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RefundRequestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, the four bound text views at 1 to 4, and the id-mapped
        // views at 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public RefundRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observer slots: the item is read as a plain object, so onFieldChange
        // never has work.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTradeNo = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Tags are cleared only on the views this class writes to, plus the root, before
        // setRootTag stores the binding on the root.
        this.tvTradeNo.setTag(null);
        this.tvOid.setTag(null);
        this.tvReason.setTag(null);
        this.tvResp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within mask 0x3, so the first pass writes all four texts, as null when
                // no item has been set.
                mDirtyFlags = 0x2L;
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
        // An unknown id returns false; a value that is not a RefundRequest fails at the cast.
        if (BR.item == variableId) {
            setItem((galbedex.lib.entity.RefundRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.RefundRequest Item) {
        // The item is stored before the flag is set, so executeBindings, which reads mItem after
        // taking the flags, picks up this value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem that races with this pass leaves 0x1 set
            // for another rebind rather than being lost.
            mDirtyFlags = 0;
        }
        galbedex.lib.entity.RefundRequest item = mItem;
        java.lang.String itemOid = null;
        java.lang.String itemTradeNo = null;
        java.lang.String itemAdminResponse = null;
        java.lang.String itemReason = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all four strings stay null, so the views are cleared instead of
            // keeping an earlier row's text.
            if (item != null) {
                // read item.oid
                itemOid = item.getOid();
                // read item.tradeNo
                itemTradeNo = item.getTradeNo();
                // read item.adminResponse
                itemAdminResponse = item.getAdminResponse();
                // read item.reason
                itemReason = item.getReason();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOid, itemOid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, itemReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResp, itemAdminResponse);
            // Texts are written only when bit 0x1 or 0x2 was taken; with neither set, the views
            // keep their current values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeNo, itemTradeNo);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
