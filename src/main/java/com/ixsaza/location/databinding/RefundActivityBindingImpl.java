/*
 * Runs the refund screen's bindings, which amount to forwarding work to the included title
 * binding. A dirty mask tracks a full rebind (0x2) and title changes (0x1). executeBindings only
 * clears that mask and then runs the title binding, since no views of this layout read any
 * variable.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public class RefundActivityBindingImpl extends RefundActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in 0, the title_view include from root slot 0 placed in slot 1,
        // and the container mapped by id to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {1},
            new int[] {R2.Layout2.title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.container, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RefundActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RefundActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which is the included title binding watched by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Replaces the initial all-ones mask with the full-rebind bit and also invalidates the
        // title binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
        // A fieldId of 0 from the title binding marks bit 0x1 and reports a change. Other fieldIds
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit without reading it, because no view here depends on which change
        // occurred.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleView);
    }
    // Dirty bits: 0x1 titleView, 0x2 full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
