/*
 * Data binding for a layout whose ConstraintLayout root holds a RecyclerView and an included title
 * layout with its own binding. The constructor maps the inflated tree into a three-slot array,
 * passes the recycler and the nested binding to the parent class, and registers the nested binding
 * as its child. After that, invalidation, pending checks, the lifecycle owner and binding
 * execution are each forwarded to the nested binding. The only state kept here is dirtyFlags,
 * updated under the object's lock.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaza.location.R2;

public class MockRouteDetailActivityBindingImpl extends MockRouteDetailActivityBinding  {
    
    	// Included layouts
      @Nullable
      public static final ViewDataBinding.IncludedLayouts sIncludes;
    	// Views
      @Nullable
      public static final SparseIntArray sViewsWithIds;
    	static {
        // Slots are 0 for the root, 1 for the included title layout and 2 for the recycler view.
        // The include is declared inside slot 0, and the recycler is located by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,new String[]{"title_view"},new int[]{1},new int[]{R2.Layout2.title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.recyclerView, 2);
    }
      // views
      @NonNull
      public final ConstraintLayout rootLayout;

      // state
      public long dirtyFlags = -1;
      /**
       * Instantiates a new MockRouteDetailActivityBindingImpl.
       */
      public MockRouteDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

      /**
       * Instantiates a new MockRouteDetailActivityBindingImpl.
       */
    public MockRouteDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the nested title binding, which is the
        // id that onFieldChange dispatches on.
        super(bindingComponent, root, 1,
            (RecyclerView) bindings[2],
            (TitleViewBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bit with the invalidate-all
                // bit. The nested binding is then invalidated as well, so its views are rebound in
                // the same pass.
                dirtyFlags = 0x2L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleViewChange((TitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleViewChange(TitleViewBinding TitleView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Only field 0 of the nested binding sets bit 0x1; any other field id
                        // leaves the flags unchanged and reports no change.
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because, whichever bit was set, the only
            // work here is running the nested binding's pending bindings.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleView);
    }
    
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
