/*
 * Completes the title bar binding with nothing to observe or bind. It resolves four view slots,
 * and its dirty flag only records whether an invalidation is still waiting to be consumed by
 * executeBindings. TencentShareLocationActivityBindingImpl invalidates it, checks it and executes
 * it as part of its own pass.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public class TitleViewBindingImpl extends TitleViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // ivBack, tvTitle and ivEnd fill slots 1 to 3, and slot 0 is the root ConstraintLayout, for
    // four slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.Id.ivBack, 1);
    sViewsWithIds.put(R2.Id.tvTitle, 2);
    sViewsWithIds.put(R2.Id.ivEnd, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public TitleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public TitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed slots, so onFieldChange never has a field to handle and returns false.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is only one thing to refresh.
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
    // Nothing is written to the views; clearing the flag just ends the pending state that
    // hasPendingBindings reports.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
