/*
 * Binds the help screen's layout, a ConstraintLayout root that includes one title_view layout, and
 * holds no variables of its own. The constructor maps the views into a two-slot array (slot 0 the
 * root, slot 1 the included title binding) and passes the title binding to the superclass. It then
 * marks everything dirty. State lives in mDirtyFlags: a change reported by the title binding sets
 * bit 0 and invalidateAll sets bit 1. executeBindings clears the flags and only runs the title
 * binding, and pending-binding checks and the lifecycle owner are also passed on to that included
 * binding.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MockMapHelpActivityBindingImpl extends MockMapHelpActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 2 matches the two binding slots; setIncludes on index 0 says the root view
        // holds one title_view include, which goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {1},
            new int[] {com.ixsaza.location.R.layout.title_view});
        // No view is looked up by id here, so mapBindings gets no id table.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MockMapHelpActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 2-slot array using sIncludes, and the
        // second constructor takes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MockMapHelpActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0, which onFieldChange routes to the
        // title binding.
        super(bindingComponent, root, 1
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that was used to find the root while mapping, so only setRootTag
        // below leaves a tag on it.
        this.mboundView0.setTag(null);
        // Registering the included binding lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.titleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the invalidate-all bit, and it replaces any older bits rather than
                // being added to them.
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
        // Even with this binding's own flags at 0, a pending title binding counts as pending here.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
                return onTitleViewChanged((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 from the title binding sets bit 0, which makes hasPendingBindings true until
     * the next execution; other field ids are ignored and return false.
     */
    private boolean onTitleViewChanged(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no expressions of this layout
            // depend on them.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleView);
    }
    // dirty flags: bit 0 titleView changed, bit 1 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
