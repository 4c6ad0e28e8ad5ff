/*
 * Binds one mockmap_item row by writing the creation time, the map's name and its member count
 * into three text views. Each setter stores its value, ORs its bit into mDirtyFlags under the
 * object lock, notifies listeners and requests a rebind. executeBindings then takes and clears
 * that mask in one locked step and refreshes only the views whose inputs are dirty. The four image
 * views have ids but no expressions, so they are located here and never written.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

import galbedex.lib.entity.MockMap;

public class MockmapItemBindingImpl extends MockmapItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id take fixed slots 4 to 7. Slots 0 to 3 hold the root and the
        // three text views, which makes the 8 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.ivMapTip, 4);
        sViewsWithIds.put(R2.Id.ivMember, 5);
        sViewsWithIds.put(R2.Id.ivOwner, 6);
        sViewsWithIds.put(R2.Id.ivMore, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMemberNum;

    public MockmapItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-element array by slot index, which
        // the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MockmapItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so only the two setters and invalidateAll can mark this
        // binding dirty, and onFieldChange always returns false. Slot 7 feeds ivMore and slot 6
        // feeds ivOwner, matching the id table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.tvMemberNum = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvMemberNum.setTag(null);
        this.tvMapTip.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it instead of
        // creating a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x4 alone makes both guarded blocks run,
                // because the masks 0x5 and 0x6 both include it.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so a caller setting variables by id can tell that this layout
        // has no such variable.
        if (3 == variableId) {
            setCreateTime((String) variable);
        }
        else if (7 == variableId) {
            setMap((MockMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTime(@Nullable String Value) {
        this.createTime = Value;
        synchronized(this) {
            // The lock keeps this bit from being lost between executeBindings copying the mask and
            // zeroing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMap(@Nullable MockMap Value) {
        this.map = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // The copy and the reset happen under one lock. A setter that runs after this point
            // sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String createTime = this.createTime;
        MockMap map = this.map;
        java.lang.String stringValueOfTvMapTipTextJavaLangStringMap = null;
        java.lang.Object stringValueOfTvMemberNumTextJavaLangStringMapMemberNum = null;
        java.lang.String stringValueOfTvMemberNumTextJavaLangStringMapMemberNumAppendingMapName = null;
        java.lang.String stringValueOfTvTimeTextJavaLangStringCreateAppendingCreateTime = null;

        // 0x5 means createTime or a full rebind. Example: after setCreateTime alone, dirtyFlags is
        // 0x1, so this block runs, the 0x6 block is skipped, and tvMemberNum and tvMapTip keep
        // their text.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read "创建于" + createTime
                    stringValueOfTvTimeTextJavaLangStringCreateAppendingCreateTime = "创建于" + createTime;
        }
        // 0x6 means map or a full rebind. The member count is an Object joined to the suffix by
        // string concatenation, so a count of 12 becomes "12" followed by the suffix.
        if ((dirtyFlags & 0x6L) != 0) {
                if (map != null) {
                    // read map.getMemberNum()
                    stringValueOfTvMemberNumTextJavaLangStringMapMemberNum = map.getMemberNum();
                    // read map.getName()
                    stringValueOfTvMapTipTextJavaLangStringMap = map.getName();
                }

                // read (map.getMemberNum()) + ("人")
                stringValueOfTvMemberNumTextJavaLangStringMapMemberNumAppendingMapName = stringValueOfTvMemberNumTextJavaLangStringMapMemberNum + "人";
        }
        // Text is computed first and written in this second pass under the same masks, so only
        // views with dirty inputs are touched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberNum, stringValueOfTvMemberNumTextJavaLangStringMapMemberNumAppendingMapName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMapTip, stringValueOfTvMapTipTextJavaLangStringMap);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringValueOfTvTimeTextJavaLangStringCreateAppendingCreateTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: createTime
        0x2L: map
        0x4L: full rebind
    */
}
