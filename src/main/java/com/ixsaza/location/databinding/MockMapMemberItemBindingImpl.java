/*
 * Binds one member row by writing the member's username into a text view. Five slots are mapped: 0
 * root, 1 username text, 2 ivHead, 3 tvDistance, 4 tvDel. There are no included layouts and no
 * observed fields. setMember sets bit 0, announces property 8 and requests a rebind, and the
 * constructor and invalidateAll set bit 1. executeBindings copies and clears the flags, then
 * writes the username whenever either bit was set.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R;

import galbedex.lib.entity.MockMapMember;

public class MockMapMemberItemBindingImpl extends MockMapMemberItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The row contains no included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHead, 2);
    sViewsWithIds.put(R.id.tvDistance, 3);
    sViewsWithIds.put(R.id.tvDel, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final AppCompatTextView mboundView1;

  // dirty flags: bit 0 member, bit 1 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public MockMapMemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MockMapMemberItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing inside a MockMapMember is observed. If fields of the
    // same object change, the text stays the same until setMember or invalidateAll runs again.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 has no id entry; it is the username text view, found through its binding tag.
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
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
    // 8 is the only variable id taken; any other id returns false.
    if (8 == variableId) {
      setMember((galbedex.lib.entity.MockMapMember) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMember(@Nullable MockMapMember Member) {
    // Only schedules the rebind, so a RecyclerView adapter that needs the text at once must call
    // executePendingBindings after this.
    this.mMember = Member;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so there is never a change to report.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String memberUsername = null;
    galbedex.lib.entity.MockMapMember member = mMember;

    // 0x3 covers bit 0 (member) and bit 1 (invalidate all). After construction the flags are 0x2,
    // and 0x2 & 0x3 = 2, so the text is set; after setMember they are 0x1.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null member leaves memberUsername null, and the text view is set from that null.
        if (member != null) {
          // read member.username
          memberUsername = member.getUsername();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, memberUsername);
    }
  }
}
