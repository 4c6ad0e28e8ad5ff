/*
 * Binds a permission item and an allowed flag onto a list row. The constructor maps the inflated
 * views into an indexed array. setItem and setAllowed store their value, set a bit in mDirtyFlags
 * and schedule a rebind. executeBindings later takes and clears those bits and updates only the
 * texts whose inputs changed: item drives the name and description, and allowed drives the state
 * label. mDirtyFlags is the only state shared between setters and the rebind pass, so every access
 * to it holds this object's lock.
 */
package galbedex.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galbedex.lib.BR;

public class PermissionItemBindingImpl extends PermissionItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id rather than by a binding tag; the value is their slot in the bindings
        // array, so ivArrow lands at index 4 and divider at 5.
        sViewsWithIds.put(galbedex.lib.R.id.ivArrow, 4);
        sViewsWithIds.put(galbedex.lib.R.id.divider, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // umbrella dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PermissionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three text views at 1 to 3, and the two id-mapped views at
        // 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PermissionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers the binding layout put on these views; setRootTag
        // then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        this.name.setTag(null);
        this.state.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but executeBindings tests masks 0x5 and 0x6, which both
                // include it, so every text is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones start value that exists before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so callers can tell the variable does not belong
        // to this layout; a value of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((galbedex.lib.entity.PermissionItem) variable);
        }
        else if (BR.allowed == variableId) {
            setAllowed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.PermissionItem Item) {
        // The field is written before the flag is raised, so the rebind pass, which reads the
        // field after taking the flags, sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setAllowed(@Nullable java.lang.Boolean Allowed) {
        this.mAllowed = Allowed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.allowed);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during the
            // pass adds bits for a later rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galbedex.lib.entity.PermissionItem item = this.mItem;
        java.lang.Boolean allowed = this.mAllowed;
        java.lang.String itemDescription = null;
        java.lang.String itemDisplayName = null;
        java.lang.String stateText = null;

        // Mask 0x5 is the item bit plus the invalidate bit; with a null item both strings stay
        // null and the views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.description
                itemDescription = item.getDescription();
                // read item.displayName
                itemDisplayName = item.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null allowed into false, so an unset flag shows the second
                // fixed label.
                boolean allowedValue = safeUnbox(allowed);
                dirtyFlags |= allowedValue ? 0x10L : 0x8L;

                // read allowed ? 已授权 : 去设置
                stateText = ((allowedValue) ? ("已授权") : ("去设置"));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Views are written only after every value is computed; a change to allowed alone
            // (0x2) updates just the state text and leaves the name and description untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, stateText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemDisplayName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): allowed
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
