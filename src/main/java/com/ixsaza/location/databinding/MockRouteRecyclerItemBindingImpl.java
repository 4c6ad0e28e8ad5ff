/*
 * Binds one list row to a MockRouteHolder. The holder's route name is written into two
 * RoundTextView labels, and its checked state decides which label is visible. setHolder stores the
 * holder, marks it dirty and schedules a rebind. executeBindings later copies and clears the dirty
 * flags under the object's lock, then applies the text and visibility. The more icon is held only
 * as a reference; executeBindings does not touch it.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.entity.MockRouteHolder;

import galbedex.lib.entity.MockRoute;

public class MockRouteRecyclerItemBindingImpl extends MockRouteRecyclerItemBinding  {
    
    	// Included layouts
      @Nullable
      public static final ViewDataBinding.IncludedLayouts sIncludes;
    	// Views
      @Nullable
      public static final SparseIntArray sViewsWithIds;
    	static {
        // There are no included layouts. Slots 1 and 2 (name and the second label) are found by
        // tag, while the more icon is found by its id at slot 3 of the four-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.ivMore, 3);
    }
      // views
      @NonNull
      public final ConstraintLayout rootLayout;
      @NonNull
      public final RoundTextView altName;

      // state
      public long dirtyFlags = -1;
      /**
       * Instantiates a new MockRouteRecyclerItemBindingImpl.
       */
      public MockRouteRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

      /**
       * Instantiates a new MockRouteRecyclerItemBindingImpl.
       */
    public MockRouteRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (RoundTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.altName = (RoundTextView) bindings[2];
        this.altName.setTag(null);
        // The tags that mapBindings used to find the tagged views are cleared here; the more icon
        // was found by id and is left as it is.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the constructor-time value of all bits set. Bit 0x2 comes only
                // from here and bit 0x1 only from setHolder.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id that setHolder announces through
        // notifyPropertyChanged; any other id is reported back as not set.
        if (5 == variableId) {
            setHolder((MockRouteHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable MockRouteHolder Holder) {
        this.holder = Holder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        String holderRouteName = null;
        MockRouteHolder holder = this.holder;
        boolean holderChecked = false;
        MockRoute holderRoute = null;
        int altNameVisibility = 0;
        int nameVisibility = 0;

        synchronized(this) {
            // Copying and clearing under the lock means a setHolder that arrives during binding
            // sets fresh flags and is picked up by the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
                // A null holder leaves route null and checked false, so both labels get null text,
                // name is VISIBLE and the second label is INVISIBLE.
                if (holder != null) {
                    // read holder.route
                    holderRoute = holder.getRoute();
                    // read holder.checked
                    holderChecked = holder.getChecked();
                }
            if((dirtyFlagsLocal & 0x3L) != 0) {
                if(holderChecked) {
                        dirtyFlagsLocal |= 0x28L;
                }
                else {
                        dirtyFlagsLocal |= 0x14L;
                }
            }
                if (holderRoute != null) {
                    // read holder.route.name
                    holderRouteName = holderRoute.getName();
                }

            // the second label is shown while checked, the name label otherwise
            altNameVisibility = ((holderChecked) ? (View.VISIBLE) : (View.INVISIBLE));
                nameVisibility = ((holderChecked) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // Both labels always receive the same route name. With checked true and a route named
            // "A", the second label shows "A" and name is INVISIBLE, which still keeps its layout
            // space.
            TextViewBindingAdapter.setText(this.altName, holderRouteName);
            this.altName.setVisibility(altNameVisibility);
            TextViewBindingAdapter.setText(this.name, holderRouteName);
            this.name.setVisibility(nameVisibility);
        }
    }
}
