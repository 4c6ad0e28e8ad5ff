/*
 * Connects the splash layout's views to SplashActivityBinding without any data expressions. The
 * constructor takes the root by binding tag and seven more views by id, passes the seven up, and
 * calls invalidateAll. Since there are no variables or observed sources, executeBindings only
 * clears the pending flag.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.RoundImageView;

import com.ixsaza.location.R;

public class SplashActivityBindingImpl extends SplashActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 7 are found by id and slot 0 is the root, which gives the 8 slots passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.tvAppName, 2);
    sViewsWithIds.put(R.id.tvVersion, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.tvProgress, 5);
    sViewsWithIds.put(R.id.customSplashContainer, 6);
    sViewsWithIds.put(R.id.container, 7);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A single bit, 0x1, marks a pending pass. invalidateAll sets it and executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public SplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local field slots. The argument order follows the base constructor, so container comes
    // from slot 7 and the logo from slot 1.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[6]
        , (RoundImageView) bindings[1]
        , (ProgressBar) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Only the root was mapped by binding tag, so it is the only view whose tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on data, so clearing the flag is all a pass does, after which
      // hasPendingBindings returns false.
      dirtyFlags = 0;
    }
  }
}
