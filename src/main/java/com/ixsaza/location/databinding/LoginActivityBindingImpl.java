/*
 * Implements the login screen binding, which has no variables, includes or observed fields. The
 * static table maps seven view ids to slots 1 to 7 of an eight-slot array, and slot 0 is the root
 * layout. The constructor passes these views to the base class and marks the binding dirty. The
 * later executeBindings pass only clears that flag.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixsaza.location.R2.Id.ivLogo, 1);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.tvAppName, 2);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.btnWXLogin, 3);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.tvSelectOtherType, 4);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.layoutAgree, 5);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.chkAgree, 6);
        sViewsWithIds.put(com.ixsaza.location.R2.Id.tvAgreeText, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Bit 0: full rebind requested
    public   long mDirtyFlags = -1L;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: the root at 0 and the seven mapped ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The arguments follow the base constructor's parameter
        // order, not the slot order, so, for example, btnWXLogin comes from slot 3 and chkAgree
        // from slot 6.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (cn.wandersnail.widget.RoundImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no observed fields or variables, 0x1 is the only bit this binding uses.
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
        // Reports success for any id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no id matches and every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is updated, because the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
}
