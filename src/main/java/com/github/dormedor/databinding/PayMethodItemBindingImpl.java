/*
 * Binds one payment-method row. payMethod picks the icon and label, recommend shows or hides a
 * marker image, and selected switches the check image and its tint. Each setter stores its value,
 * ORs in its own dirty bit and requests a rebind. executeBindings later copies and clears the bits
 * under the lock. It then recomputes and applies only the groups whose own bit, or the
 * invalidate-all bit 0x8, is set. Null values unbox to 0 or false.
 */
package com.github.dormedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;

import com.ixsaza.location.R;

import bindings.BR;

public class PayMethodItemBindingImpl extends PayMethodItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no views mapped by id alone. The five slots, the root plus four bound
        // views, come from the layout's own binding markers.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is payMethod, 0x2 is recommend, 0x4 is selected and 0x8 is invalidate-all. Starting
     * at -1 keeps hasPendingBindings true until the first execute.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Recommend marker. Only its visibility is bound.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Selection indicator. Its drawable and tint both follow selected.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public PayMethodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PayMethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags on every bound view are cleared after mapping, the named icon and name views as
        // well as the three unnamed ones.
        this.payMethodIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.payMethodName.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first executeBindings computes every group, even while all three
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three group masks, 0x9, 0xa and 0xc, so a full invalidate
                // recomputes the icon and label, the marker visibility and the check state
                // together.
                mDirtyFlags = 0x8L;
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
        // Routes a generic variable id to its typed setter. Another layout's id returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (BR.payMethod == variableId) {
            setPayMethod((Integer) variable);
        }
        else if (BR.recommend == variableId) {
            setRecommend((Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayMethod(@Nullable Integer PayMethod) {
        this.mPayMethod = PayMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payMethod);
        super.requestRebind();
    }
    @Override
    public void setRecommend(@Nullable Boolean Recommend) {
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommend);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags together under the lock. A setter running concurrently
            // then sets its bit for the following pass, and the bit is not lost between the read
            // and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so one pass works with a single consistent set
        // of values.
        java.lang.Integer payMethod = mPayMethod;
        java.lang.Boolean recommend = mRecommend;
        java.lang.Boolean selected = mSelected;
        java.lang.String payMethodMobclickPayTypeJavaLangStringPayMethodName = null;
        boolean payMethodNull19Select0Select1;
        boolean selectedChecked;
        android.graphics.drawable.Drawable payMethodMobclickPayType = null;
        android.graphics.drawable.Drawable javaLangObjectSelectedViewDormedorCheckCircle24Selected1DormedorUnchecked24 = null;
        int selectedViewDormedorCheckedColorCastIntSelectedViewDormedorUncheckColorCastInt = 0;
        boolean recommendJavaLangObjectNull = false;
        int recommendJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0x9 is the payMethod bit 0x1 or'd with the invalidate bit 0x8. For example,
        // setPayMethod(1) leaves the flags at 0x1, so only this group and the matching icon and
        // name update run. safeUnbox turns a null payMethod into 0, which picks the first branch.
        if ((dirtyFlags & 0x9L) != 0) {

                // pay method 0 is Alipay, any other value WeChat Pay
                payMethodNull19Select0Select1 = (androidx.databinding.ViewDataBinding.safeUnbox(payMethod)) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(payMethodNull19Select0Select1) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
            // Each branch pairs a fixed label literal with a drawable resource. AppCompatResources
            // loads the drawable using the icon's own context.
            if(payMethodNull19Select0Select1) {
                    payMethodMobclickPayTypeJavaLangStringPayMethodName = "\u652f\u4ed8\u5b9d\u652f\u4ed8";
                    payMethodMobclickPayType = androidx.appcompat.content.res.AppCompatResources.getDrawable(payMethodIcon.getContext(), R.drawable.dormedor_alipay);
            }
            else {
                    payMethodMobclickPayTypeJavaLangStringPayMethodName = "\u5fae\u4fe1\u652f\u4ed8";
                    payMethodMobclickPayType = androidx.appcompat.content.res.AppCompatResources.getDrawable(payMethodIcon.getContext(), R.drawable.dormedor_wxpay);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null recommend unboxes to false.
                recommendJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(recommend);
            if((dirtyFlags & 0xaL) != 0) {
                if(recommendJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // GONE removes the marker from layout entirely rather than leaving blank space.
                recommendJavaLangObjectNullViewVISIBLEViewGONE = ((recommendJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null selected unboxes to false, which picks the unchecked color and drawable.
                selectedChecked = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedChecked) {
                        dirtyFlags |= 0x2020L;
                }
                else {
                        dirtyFlags |= 0x1010L;
                }
            }

                // The color and the drawable are chosen from the same flag, so the tint and the
                // image match within a pass.
                selectedViewDormedorCheckedColorCastIntSelectedViewDormedorUncheckColorCastInt = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, selectedChecked ? R.color.dormedorCheckedColor : R.color.dormedorUncheckColor);

                javaLangObjectSelectedViewDormedorCheckCircle24Selected1DormedorUnchecked24 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), selectedChecked ? R.drawable.dormedor_check_circle_24 : R.drawable.dormedor_unchecked_24);
        }
        // Views are written only after all the values are computed, and the same masks decide
        // which groups are applied.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.payMethodIcon, payMethodMobclickPayType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMethodName, payMethodMobclickPayTypeJavaLangStringPayMethodName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setVisibility(recommendJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // image tint lists need API 21
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(selectedViewDormedorCheckedColorCastIntSelectedViewDormedorUncheckColorCastInt));
            }
            // The drawable is set on every API level. Below API 21 it shows without the tint.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, javaLangObjectSelectedViewDormedorCheckCircle24Selected1DormedorUnchecked24);
        }
    }
}
