/*
 * Declares the nine text views of a refund-request row and the RefundRequest item bound to it,
 * along with static factories that inflate or bind the refund_request_item layout. The constructor
 * only stores the views handed in by the subclass. setItem is left abstract, and getItem returns
 * the stored mItem.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * All view fields are final AppCompat text views set once by the constructor, so a binding cannot
 * be pointed at other views later.
 */
public abstract class RefundRequestItemBinding extends ViewDataBinding {

    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelOid;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelReason;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelResp;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelTradeNo;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvOid;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvReason;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvResp;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvState;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvTime;
    /**
     * Null until an item is stored; getItem reports only what was last written here.
     */
    @Bindable
    public galbedex.lib.entity.RefundRequest mItem;

    /**
     * The subclass picks these views out of a flat index array. Arguments must therefore follow
     * field order exactly: two swapped arguments of the same type still compile but wire the wrong
     * view.
     */
    public RefundRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView labelOid, androidx.appcompat.widget.AppCompatTextView labelReason, androidx.appcompat.widget.AppCompatTextView labelResp, androidx.appcompat.widget.AppCompatTextView labelTradeNo, androidx.appcompat.widget.AppCompatTextView tvOid, androidx.appcompat.widget.AppCompatTextView tvReason,
        androidx.appcompat.widget.AppCompatTextView tvResp, androidx.appcompat.widget.AppCompatTextView tvState, androidx.appcompat.widget.AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);

        this.labelOid = labelOid;
        this.labelReason = labelReason;
        this.labelResp = labelResp;
        this.labelTradeNo = labelTradeNo;
        this.tvOid = tvOid;
        this.tvReason = tvReason;
        this.tvResp = tvResp;
        this.tvState = tvState;
        this.tvTime = tvTime;

    }

    public abstract void setItem(@Nullable galbedex.lib.entity.RefundRequest Item);

    @Nullable
    public galbedex.lib.entity.RefundRequest getItem() {
        return mItem;
    }

    @NonNull
    public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must
        // attach the view.
        return (RefundRequestItemBinding) ViewDataBinding.inflateInternal(inflater, galbedex.lib.R.layout.refund_request_item, root,
            attachToRoot, component);
    }

    @NonNull
    public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false means the row is not attached and takes no layout parameters from
        // a container.
        return (RefundRequestItemBinding) ViewDataBinding.inflateInternal(inflater, galbedex.lib.R.layout.refund_request_item,
            null, false, component);
    }

    public static RefundRequestItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundRequestItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects a view inflated from refund_request_item; the cast assumes the binding found for
        // it has this type.
        return (RefundRequestItemBinding)bind(component, view, galbedex.lib.R.layout.refund_request_item);
    }
}
