/*
 * Concrete binding for the member list screen. It maps four slots: root, included title,
 * RecyclerView and add button. The view model is stored when setViewModel is called, but
 * executeBindings never reads it. In mDirtyFlags, a title change sets bit 0 and invalidateAll sets
 * bit 2, and executeBindings clears both and then runs the title binding. The lifecycle owner and
 * pending checks are passed on to the title binding, so the two stay in step.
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

import com.ixsaza.location.R;
import com.ixsaza.location.ui.mockmap.member.MemberMgrViewModel;

public class MockMapMemberActivityBindingImpl extends MockMapMemberActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 root, 1 title include, 2 recyclerView, 3 tvAdd.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"title_view"},
        new int[] {1},
        new int[] {R.layout.title_view});
    // Views with no binding expression are found by resource id, and this table maps each id to
    // its slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.tvAdd, 3);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  // dirty flags: bit 0 titleView changed, bit 2 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public MockMapMemberActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MockMapMemberActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array order does not follow the parameter order: recyclerView comes from slot 2,
    // titleView from slot 1 and tvAdd from slot 3. The local field count of 1 reserves id 0 for
    // the title binding.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.ixsaza.location.databinding.TitleViewBinding) bindings[1]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4 is bit 2, the invalidate-all bit; no code here sets bit 1.
          mDirtyFlags = 0x4L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
    // 16 is the only variable id taken here; any other id returns false, which tells the caller
    // the variable does not belong to this layout.
    if (16 == variableId) {
      setViewModel((com.ixsaza.location.ui.mockmap.member.MemberMgrViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MemberMgrViewModel ViewModel) {
    // Only stores the reference: no dirty bit is set, no property change is announced and no
    // rebind is requested.
    this.mViewModel = ViewModel;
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
      return onTitleViewChanged((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onTitleViewChanged(TitleViewBinding TitleView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0 marks the included title as changed, so hasPendingBindings reports true until
          // executeBindings clears it.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions here read the flags, so they are simply reset before the title binding
      // runs.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(titleView);
  }
}
