/*
 * Concrete binding for the web view activity layout, which has no variables, so its only tracked
 * state is the included title binding. mapBindings fills a 4-entry array whose slots feed the
 * parent's fields. invalidateAll and title changes set bits in mDirtyFlags, and executeBindings
 * only clears them and runs the title binding's pending work.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebViewActivityBindingImpl extends WebViewActivityBinding  {

    /**
     * The title_view include inside the root (index 0) lands in slot 1 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {1},
            new int[] {com.ixsaza.location.R2.Layout2.title_view});
        // The web view and progress bar carry no expressions and are found by id, in slots 2 and
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixsaza.location.R2.Id.webView, 2);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.progressBar, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public WebViewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WebViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, for the title binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first pass once all
        // fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the title binding is invalidated on its own
                // because it tracks its own state.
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
        // Only fieldId 0, a change of the whole title binding, marks bit 0x1.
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
        // No view here takes a bound value, so a pass only resets the mask and lets the title
        // binding apply its own changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleView);
    }
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): null
    flag mapping end*/
}
