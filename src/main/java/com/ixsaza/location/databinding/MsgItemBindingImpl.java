/*
 * Binds one msg_item row by showing the message's content in tvContent. The head image and the
 * three action buttons are only located here, never written. setMsg sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings consumes the mask under the object lock and rewrites the text when
 * either bit is present.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

import galbedex.lib.entity.Msg;

public class MsgItemBindingImpl extends MsgItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 2 to 5, after the root (0) and tvContent (1), for the 6 slots
        // passed to mapBindings. tvAgree comes from slot 4 and tvMarkRead from slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.ivHead, 2);
        sViewsWithIds.put(R2.Id.tvRefuse, 3);
        sViewsWithIds.put(R2.Id.tvAgree, 4);
        sViewsWithIds.put(R2.Id.tvMarkRead, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent;

    public MsgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MsgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[4]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[5]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones mask. Because 0x3 covers 0x2, the
                // first pass writes the content.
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
        // Only variable id 10 is accepted, the same id that setMsg sends to notifyPropertyChanged;
        // other ids return false.
        if (10 == variableId) {
            setMsg((Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable Msg Value) {
        this.msg = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        String msgContent = null;
        Msg msg = this.msg;
        java.lang.String stringValueOfTvContentTextJavaLangStringMsgContent = null;

        // 0x3 means msg or a full rebind. A null msg, or one with null content, passes null to
        // setText, so the view shows no text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (msg != null) {
                    // read msg.content
                    msgContent = msg.content;
                }

                stringValueOfTvContentTextJavaLangStringMsgContent = msgContent;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, stringValueOfTvContentTextJavaLangStringMsgContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: msg
        0x2L: full rebind
    */
}
