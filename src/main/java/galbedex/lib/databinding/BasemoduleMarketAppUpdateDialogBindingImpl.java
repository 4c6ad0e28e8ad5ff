/*
 * Concrete binding for the update dialog: it maps the inflated views into an array, hands them to
 * the parent constructor and keeps a dirty flag that shows whether a rebind is pending. The layout
 * binds no variables and observes no fields, so the rebind cycle only clears the flag.
 * Construction marks the binding dirty and asks the library to rebind, and executeBindings later
 * resets the flag to zero.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public class BasemoduleMarketAppUpdateDialogBindingImpl extends BasemoduleMarketAppUpdateDialogBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // so these views fill slots 1 to 8 and the array needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewResources.layoutContent, 1);
        sViewsWithIds.put(AppResources.ViewResources.ivTop, 2);
        sViewsWithIds.put(AppResources.ViewResources.tvTip, 3);
        sViewsWithIds.put(AppResources.ViewResources.labelNewFeature, 4);
        sViewsWithIds.put(AppResources.ViewResources.tvNewFeature, 5);
        sViewsWithIds.put(AppResources.ViewResources.tvUpdate, 6);
        sViewsWithIds.put(AppResources.ViewResources.ivClose, 7);
        sViewsWithIds.put(AppResources.ViewResources.closeLine, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public BasemoduleMarketAppUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array from sViewsWithIds before the three-argument
        // constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BasemoduleMarketAppUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            );
        // rootLayout comes from slot 0. Its tag is cleared, then setRootTag records this binding
        // on root so later lookups on that view find it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags. This call narrows it to
        // 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because there are no expressions to evaluate. For example, 0x1
        // becomes 0 and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
