/*
 * Binds two nullable Boolean variables, agree and showAgree, to a payment-method dialog layout.
 * The agree value picks the check icon and its tint on ivPayCheck, and showAgree shows or hides
 * alipayOption. Each setter records a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits under the object lock and updates only the views whose bits were
 * set. The constructor pulls the inflated views into an array, keeps the root and check image, and
 * schedules a first full bind.
 */
package com.github.dormedor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ixsaza.location.R;

import bindings.BR;

public class SelectPayMethodDialogBindingImpl extends SelectPayMethodDialogBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0, 1 and 2 are absent from this map, yet the constructor reads them, so
        // mapBindings fills those slots from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.layoutNormalPayMethod, 5);
        sViewsWithIds.put(R.id.layoutShowMoreMethod, 6);
        sViewsWithIds.put(R.id.tvShowMoreMethod, 7);
        sViewsWithIds.put(R.id.tvMoreMethodTitle, 8);
        sViewsWithIds.put(R.id.layoutMorePayMethod, 9);
        sViewsWithIds.put(R.id.btnPay, 10);
        sViewsWithIds.put(R.id.tvAgreeText, 11);
    }
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final AppCompatImageView ivPayCheck;
    // Bit 0x1: agree changed, 0x2: showAgree changed, 0x4: full rebind requested
    public long mDirtyFlags = -1L;

    public SelectPayMethodDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 is one more than the highest slot, 11, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public SelectPayMethodDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[10]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (FrameLayout) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
        );
        // Clearing the tags removes the binding markers the layout put on these views.
        this.alipayOption.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivPayCheck = (AppCompatImageView) bindings[2];
        this.ivPayCheck.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies both variables even if neither
        // setter is ever called; null variables then unbox to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in the setters and executeBindings, so a bit set at the
        // same moment is not lost.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x4 full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows nothing was set; a non-Boolean value throws
        // ClassCastException at the cast.
        if (BR.agree == variableId) {
            setAgree((Boolean) variable);
        } else if (BR.showAgree == variableId) {
            setShowAgree((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAgree(@Nullable Boolean Agree) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.mAgree = Agree;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.agree);
        super.requestRebind();
    }

    @Override
    public void setShowAgree(@Nullable Boolean ShowAgree) {
        this.mShowAgree = ShowAgree;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showAgree);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter that runs after this point sets a fresh bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Agree = this.mAgree;
        Boolean ShowAgree = this.mShowAgree;
        int viewVisibility_alipayOptionAndroidVisibilityIsShowVisibleVisibleGone = 0;
        int agreeAndroidColorIsAgreeDormedorCheckedColorDormedorUncheckColor = 0;
        Drawable agreeAppCompatResourcesGetDrawableIvPayCheckContextIsAgreeDormedor_check_circle_24Dormedor_unchecked_24 = null;

        // Mask 0x5 covers agree changes and full rebinds. After invalidateAll the flags are 0x4,
        // and 0x4 & 0x5 is nonzero. After setAgree alone they are 0x1, which passes here but fails
        // the 0x6 test below.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null agree unboxes to false, which selects the unchecked drawable and the
            // unchecked color.
            boolean isAgree = ViewDataBinding.safeUnbox(Agree);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (isAgree) ? 0x140L : 0xa0L;
            }
            agreeAndroidColorIsAgreeDormedorCheckedColorDormedorUncheckColor = ViewDataBinding.getColorFromResource(
                    ivPayCheck,
                    (isAgree) ?
                            R.color.dormedorCheckedColor
                            : R.color.dormedorUncheckColor
            );
            agreeAppCompatResourcesGetDrawableIvPayCheckContextIsAgreeDormedor_check_circle_24Dormedor_unchecked_24 = AppCompatResources.getDrawable(
                    ivPayCheck.getContext()
                    , ((isAgree) ? R.drawable.dormedor_check_circle_24 : R.drawable.dormedor_unchecked_24)
            );
        }
        // Mask 0x6 covers showAgree changes and full rebinds. For example, setShowAgree alone
        // gives 0x2, and 0x2 & 0x5 is zero, so the icon is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean isShow = ViewDataBinding.safeUnbox(ShowAgree);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (isShow) ? 0x10L : 0x8L;
            }
            // GONE rather than INVISIBLE, so a hidden option takes no space; a null showAgree
            // hides it.
            viewVisibility_alipayOptionAndroidVisibilityIsShowVisibleVisibleGone = (isShow) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.alipayOption.setVisibility(viewVisibility_alipayOptionAndroidVisibilityIsShowVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setImageTintList exists only from API 21, so older devices get the drawable without
            // the tint.
            if (getBuildSdkInt() >= 21) {
                this.ivPayCheck.setImageTintList(
                        Converters.convertColorToColorStateList(agreeAndroidColorIsAgreeDormedorCheckedColorDormedorUncheckColor)
                );
            }
            ImageViewBindingAdapter.setImageDrawable(this.ivPayCheck, agreeAppCompatResourcesGetDrawableIvPayCheckContextIsAgreeDormedor_check_circle_24Dormedor_unchecked_24);
        }
    }
}
