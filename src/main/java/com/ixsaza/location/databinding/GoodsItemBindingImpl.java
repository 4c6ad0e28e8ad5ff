/*
 * Fills a goods row from an AppGoods: name and current price text, plus a background drawable and
 * a symbol and price colour that switch on the checked state. The goods object is not observed;
 * only setGoods or invalidateAll raises a dirty bit, and the next executeBindings reads the values
 * and applies them. A later change inside the same AppGoods stays off screen until setGoods is
 * called again.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public class GoodsItemBindingImpl extends GoodsItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    public GoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with no includes or id map: 0 root layout, 1 background view, then the three
        // text views in slots 2 to 4 as the super call orders them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so nothing is observed and onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.symbolView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 matches the 0x3 mask, so a full pass re-reads goods.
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
        // Only variable id 4 is accepted, the id setGoods reports.
        if (4 == variableId) {
            setGoods((galbedex.lib.entity.AppGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable galbedex.lib.entity.AppGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGetNowPrice = null;
        int colorAccentColorPriceView = 0;
        boolean goodsChecked = false;
        galbedex.lib.entity.AppGoods goods = mGoods;
        android.graphics.drawable.Drawable bgView = null;
        java.lang.String goodsGetName = null;
        int colorSymbolColorPriceView = 0;

        // 0x3 covers a new goods object or invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null goods, checked stays false and name and price stay null, so the row
                // shows the normal colours and background with empty text.
                if (goods != null) {
                    // read goods.nowPrice
                    goodsGetNowPrice = goods.getNowPrice();
                    // read goods.checked
                    goodsChecked = goods.getChecked();
                    // read goods.name
                    goodsGetName = goods.getName();
                }
            // Marks the branch taken in the local copy: checked adds 0x8|0x20|0x80 (0xa8),
            // unchecked adds 0x4|0x10|0x40 (0x54).
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsChecked) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }


                // read goods.checked ? @color/goodsCheckedPriceTextColor : @color/goodsNormalPriceTextColor
                colorSymbolColorPriceView = ViewDataBinding.getColorFromResource(symbolView, goodsChecked ? R2.Color2.goodsCheckedPriceTextColor : R2.Color2.goodsNormalPriceTextColor);
                // read goods.checked ? @drawable/goods_checked_bg : @drawable/goods_normal_bg
                bgView = AppCompatResources.getDrawable(mboundView1.getContext(), goodsChecked ? R2.Drawable2.goods_checked_bg : R2.Drawable2.goods_normal_bg);

                // read goods.checked ? @color/goodsCheckedPriceTextColor : @color/goodsNormalPriceTextColor
                colorAccentColorPriceView = ViewDataBinding.getColorFromResource(priceView, goodsChecked ? R2.Color2.goodsCheckedPriceTextColor : R2.Color2.goodsNormalPriceTextColor);
        }
        // Symbol and price take the same checked or normal price colour resource, so they always
        // match; the background is goods_checked_bg or goods_normal_bg, loaded through the
        // background view's context.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, bgView);
            this.symbolView.setTextColor(colorSymbolColorPriceView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, goodsGetNowPrice);
            this.priceView.setTextColor(colorAccentColorPriceView);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): invalidate all
        flags 2-7 (0x4L-0x80L): goods.checked branches
    flag mapping end*/
}
