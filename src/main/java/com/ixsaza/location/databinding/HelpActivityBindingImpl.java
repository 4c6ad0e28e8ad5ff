/*
 * Binds the help screen's views. mapBindings walks the root into a four-slot array: slot 0 is the
 * root layout, slot 1 is the included title view's own binding, and slots 2 and 3 are the two text
 * views. The only observed local field is the included title binding, so this class reacts to that
 * binding's changes. The dirty-flag mask records which of these changes has happened, and
 * executeBindings clears it before passing the rebind down to the included title binding.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HelpActivityBindingImpl extends HelpActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes one layout, "title_view", whose binding is stored in slot 1
        // of the four-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {1},
            new int[] {com.ixsaza.location.R2.Layout2.title_view});
        // Views with ids but no binding expressions, mapped to slots 2 and 3 so the superclass
        // constructor can pick them up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixsaza.location.R2.Id.tvOpen, 2);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.tvLabel, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Bit 0: the included title view changed; bit 1: full rebind requested
    public   long mDirtyFlags = -1L;

    public HelpActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HelpActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included title binding, which onFieldChange sees
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange and its
        // lifecycle follows this one.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, so any pending title-change bit is
                // dropped; the child binding is invalidated separately below.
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
        // Bindings count as pending if either this mask or the included title binding still has
        // work.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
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
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 only when every property of the title binding changed, which is
                    // what fieldId 0 means.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask before any work runs, so a change that arrives during the rebind
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleView);
    }
}
