/*
 * Concrete binding for the app update dialog layout. A static table maps each view id to a slot,
 * and mapBindings walks the inflated tree into a 13-slot array. The constructor passes the slots
 * to the parent in its parameter order and keeps slot 0 as rootLayout. The layout has no variables
 * or observed fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags under a lock on this binding.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import galbedex.lib.AppResources;

public class BasemoduleAppUpdateDialogBindingImpl extends BasemoduleAppUpdateDialogBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewResources.webView, 1);
        sViewsWithIds.put(AppResources.ViewResources.layoutContent, 2);
        sViewsWithIds.put(AppResources.ViewResources.ivTop, 3);
        sViewsWithIds.put(AppResources.ViewResources.tvVersion, 4);
        sViewsWithIds.put(AppResources.ViewResources.tvSize, 5);
        sViewsWithIds.put(AppResources.ViewResources.tvPublishTime, 6);
        sViewsWithIds.put(AppResources.ViewResources.labelUpdateDesc, 7);
        sViewsWithIds.put(AppResources.ViewResources.tvNewFeature, 8);
        sViewsWithIds.put(AppResources.ViewResources.tvUpdate, 9);
        sViewsWithIds.put(AppResources.ViewResources.progressBar, 10);
        sViewsWithIds.put(AppResources.ViewResources.ivClose, 11);
        sViewsWithIds.put(AppResources.ViewResources.closeLine, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BasemoduleAppUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus 12 id slots, so closeLine at slot 12 is
        // the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BasemoduleAppUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match the table: ivClose is put at 11 there and read from
        // bindings[11] here. A mismatch would fail a cast or swap two views of the same type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (cn.wandersnail.widget.NumberProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
