/*
 * Puts a MockRoutePoint's address, description and order number into tvTitle, etDesc and tvNum. A
 * bit mask in dirtyFlags records what changed: setPoint sets 0x1, and invalidateAll replaces the
 * mask with 0x2. executeBindings takes and clears the mask under the object's lock, then writes
 * all three texts if either bit is set. Every change ends in requestRebind, so the texts are
 * written by a later executeBindings pass and not inside setPoint.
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

import galbedex.lib.entity.MockRoutePoint;

/**
 * 路径点
 */
public class RoutePointBindingImpl extends RoutePointBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with no binding expression are listed here by id, so mapBindings still stores them, in
    // slots 4 to 6. The root and the three bound views take slots 0 to 3.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.Id.labelTitle, 4);
    sViewsWithIds.put(R2.Id.ivDel, 5);
    sViewsWithIds.put(R2.Id.labelDesc, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public RoutePointBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 7 slots. The indexes read in the other constructor must match
    // this size and the slots given in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RoutePointBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to fields as follows: 3 etDesc, 5 ivDel, 6 labelDesc, 4 labelTitle, 1 tvNum, 2
    // tvTitle. The local field count is 0 because no observable fields are tracked.
    super(bindingComponent, root, 0
        
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The tags on the bound views and the root are cleared once those views are mapped. setRootTag
    // then ties the root to this binding.
    this.etDesc.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvNum.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass writes texts even if no point has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the mask instead of OR-ing into it. Value 2 alone makes the 0x3 test pass, so a
        // pending 0x1 bit is not needed.
        dirtyFlags = 2L;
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
    boolean variableSet = true;
    // 12 is the id this binding uses for point, and setPoint passes the same value to
    // notifyPropertyChanged. Any other id returns false, meaning the variable does not belong to
    // this layout.
    if (12 == variableId) {
      setPoint((MockRoutePoint) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPoint(@Nullable MockRoutePoint Point) {
    this.mPoint = Point;
    synchronized(this) {
      // OR keeps an invalidateAll bit that is still pending, so a point set right after
      // construction still gets a full pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    // The mask is copied and zeroed under the lock. A setPoint that arrives during this pass sets
    // a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MockRoutePoint point = mPoint;
    String pointDescription = null;
    Object pointOrderNum = null;
    String stringValueOfPointOrderNum = null;
    String pointAddress = null;

    // 0x3 covers both the point bit and the invalidate-all bit.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null point all three values stay null. pointOrderNum is an Object, so
        // String.valueOf(Object) returns "null", and tvNum shows the text "null" while the other
        // two views get null.
        if (point != null) {
            // read point.address
            pointAddress = point.getAddress();
            // read point.description
            pointDescription = point.getDescription();
            // read point.orderNum
            pointOrderNum = point.getOrderNum();
        }


        // read String.valueOf(point.orderNum)
        stringValueOfPointOrderNum = String.valueOf(pointOrderNum);
    }
    // Tests the same mask again, so the three setters run only in a pass where something changed.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, pointDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, stringValueOfPointOrderNum);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, pointAddress);
    }
  }
}
