/*
 * Fills one route-point row from a MockRoutePoint: its address, order number and description go
 * into tvTitle, tvNum and tvDesc. No LiveData or observable is watched (local field count 0, and
 * onFieldChange always returns false). The row therefore refreshes only when setPoint or
 * invalidateAll marks mDirtyFlags and a rebind then runs executeBindings.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R;

import galbedex.lib.entity.MockRoutePoint;

public class RoutePoint1BindingImpl extends RoutePoint1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the two labels carry no expressions and are found by id
        // into slots 4 and 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelTitle, 4);
        sViewsWithIds.put(R.id.labelDesc, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public RoutePoint1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, tvNum 1, tvTitle 2, tvDesc 3, labelTitle 4, labelDesc 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RoutePoint1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (RoundTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full invalidate and 0x1 means a new point; executeBindings acts on
                // either through mask 0x3.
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
        // Only variable id 12 is accepted; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to record.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a point set mid-pass as dirty for the next
            // pass.
            mDirtyFlags = 0;
        }
        String pointAddress = null;
        Integer pointOrderNum = null;
        String pointOrderNumString = null;
        MockRoutePoint point = mPoint;
        String pointDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null point, all three values stay null.
                if (point != null) {
                    pointAddress = point.getAddress();
                    pointOrderNum = point.getOrderNum();
                    pointDescription = point.getDescription();
                }
                // String concatenation turns a null order number into the text null; an order
                // number of 3 becomes "3".
                pointOrderNumString = "" + (pointOrderNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are written together whenever the point changed or a full invalidate
            // is pending.
            TextViewBindingAdapter.setText(this.tvDesc, pointDescription);
            TextViewBindingAdapter.setText(this.tvNum, pointOrderNumString);
            TextViewBindingAdapter.setText(this.tvTitle, pointAddress);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
