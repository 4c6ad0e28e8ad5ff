/*
 * Concrete binding for the customer service screen: it collects the five views plus the root into
 * a six-slot array, passes them to the parent and tracks pending rebinds with a single dirty flag.
 * There are no variables or observable fields, so setVariable stores nothing, onFieldChange always
 * reports false and executeBindings only clears the flag.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public class BasemoduleOnlineCustomerServiceActivityBindingImpl extends BasemoduleOnlineCustomerServiceActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the three-argument constructor. statusBar is slot 1
        // and is cast to View, webView is slot 2 and is cast to WebView, and so on up to
        // progressBar in slot 5. Swapping two entries would cause a ClassCastException or put a
        // view in the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewResources.statusBar, 1);
        sViewsWithIds.put(AppResources.ViewResources.webView, 2);
        sViewsWithIds.put(AppResources.ViewResources.ivClose, 3);
        sViewsWithIds.put(AppResources.ViewResources.tvErrMsg, 4);
        sViewsWithIds.put(AppResources.ViewResources.progressBar, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public BasemoduleOnlineCustomerServiceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BasemoduleOnlineCustomerServiceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (ProgressBar) bindings[5]
            , (View) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (WebView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout, which has no entry in sViewsWithIds. Its tag is
        // cleared and the binding is stored on root through setRootTag.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // Returns true from construction until executeBindings runs, because the constructor
            // leaves the flag at 0x1.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
