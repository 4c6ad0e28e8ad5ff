/*
 * Concrete binding for the web page layout: it locates the views and tracks one dirty flag, with
 * no variables or observed fields to push into them. The constructor maps the inflated tree into a
 * five-slot array, hands the four views that carry IDs to the parent, keeps the root, and marks
 * itself dirty so a rebind is scheduled. executeBindings later only clears that flag.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public class BasemoduleWebviewActivityBindingImpl extends BasemoduleWebviewActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view resource ID to its slot in the bindings array. Slot 0 is kept for the
        // root layout, so these four IDs take slots 1 to 4, matching the count of 5 passed to
        // mapBindings.
        sViewsWithIds.put(AppResources.ViewResources.titleBar, 1);
        sViewsWithIds.put(AppResources.ViewResources.ivBack, 2);
        sViewsWithIds.put(AppResources.ViewResources.tvTitle, 3);
        sViewsWithIds.put(AppResources.ViewResources.webView, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public BasemoduleWebviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BasemoduleWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (WebView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers such as mDirtyFlags run before this body, so the 0x1 set here
        // replaces the initial -1.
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
        // This layout declares no variables; any id is accepted and nothing is stored.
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
}
