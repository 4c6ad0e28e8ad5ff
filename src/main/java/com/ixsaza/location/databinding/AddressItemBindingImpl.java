/*
 * Renders one MockLocation as a row: the address goes into a text view and a checked icon is shown
 * or hidden. setMockLocation stores the object and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * each requests a rebind. executeBindings takes and clears the bits; if either is set, it reads
 * the location and updates both views. No observers are registered on the location, so later
 * changes to its fields reach the views only through another setMockLocation or invalidateAll
 * call.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AddressItemBindingImpl extends AddressItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every bound view is found by its binding tag, which is why the bindings
        // array has only three slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView AddressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView CheckedIcon;

    public AddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the address text and 2 the checked icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.AddressText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.AddressText.setTag(null);
        this.CheckedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.CheckedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the mask in executeBindings includes it.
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
        // 9 is the id that setMockLocation passes to notifyPropertyChanged. Other ids are reported
        // as not set.
        if (9 == variableId) {
            setMockLocation((com.ixsaza.location.data.entity.MockLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMockLocation(@Nullable com.ixsaza.location.data.entity.MockLocation MockLocation) {
        this.mMockLocation = MockLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing ever marks this binding dirty from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a concurrent setMockLocation set a new bit and
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mockLocationChecked = false;
        java.lang.String mockLocationAddress = null;
        int mboundView2Androidx_databinding_viewDataBinding_branch0Androidx_databinding_viewDataBinding_bindingInflater1VISIBLEAndroidx_databinding_viewDataBinding_branch0Androidx_databinding_viewDataBinding_bindingInflater1GONE = 0;
        com.ixsaza.location.data.entity.MockLocation mockLocation = mMockLocation;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null location leaves checked false and the address null, so the text becomes
                // empty and the icon is hidden.
                if (mockLocation != null) {
                    // read mockLocation.checked
                    mockLocationChecked = mockLocation.getChecked();
                    // read mockLocation.address
                    mockLocationAddress = mockLocation.getAddress();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mockLocationChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read mockLocation.checked ? View.VISIBLE : View.GONE
                mboundView2Androidx_databinding_viewDataBinding_branch0Androidx_databinding_viewDataBinding_bindingInflater1VISIBLEAndroidx_databinding_viewDataBinding_branch0Androidx_databinding_viewDataBinding_bindingInflater1GONE = ((mockLocationChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, checked true gives View.VISIBLE, and checked false gives View.GONE, so the
        // hidden icon takes no space in the row.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AddressText, mockLocationAddress);
            this.CheckedIcon.setVisibility(mboundView2Androidx_databinding_viewDataBinding_branch0Androidx_databinding_viewDataBinding_bindingInflater1VISIBLEAndroidx_databinding_viewDataBinding_branch0Androidx_databinding_viewDataBinding_bindingInflater1GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mockLocation
        flag 1 (0x2L): null
        flag 2 (0x4L): mockLocation.checked ? View.VISIBLE : View.GONE
        flag 3 (0x8L): mockLocation.checked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
