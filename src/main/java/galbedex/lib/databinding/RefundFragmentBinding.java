/*
 * Holds typed references to the views of the refund_fragment layout and the RefundViewModel bound
 * into it. A concrete subclass extracts the views from the layout and passes them to the
 * constructor, which stores them in final fields. That subclass also supplies setViewModel. The
 * static inflate and bind methods are the ways to obtain an instance; each routes to
 * ViewDataBinding with the refund_fragment layout id and casts the result.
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
 * Every view field is final and set once by the constructor. etOrderId is the only editable view,
 * layoutOrderInfo the only container, and all others are text views.
 */
public abstract class RefundFragmentBinding extends ViewDataBinding {

    // Non-Null
    public final androidx.appcompat.widget.AppCompatEditText etOrderId;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelAmount;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelCanRefundAmount;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelCreateTime;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelGoodsName;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelId;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelPayTime;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelRefundAmount;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelStatus;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView labelTradeNo;
    // Non-Null
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOrderInfo;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvAmount;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvDetail;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvMyRequests;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvQuery;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvRefund;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatTextView tvTip;
    @Bindable
    public galbedex.lib.ui.order.RefundViewModel mViewModel;

    /**
     * The seventeen view arguments must arrive in field order. Two text-view arguments swapped by
     * a caller would still compile but wire the wrong view. _localFieldCount goes to the base
     * class, which sizes its observer slots from it.
     */
    public RefundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatEditText etOrderId, androidx.appcompat.widget.AppCompatTextView labelAmount, androidx.appcompat.widget.AppCompatTextView labelCanRefundAmount, androidx.appcompat.widget.AppCompatTextView labelCreateTime, androidx.appcompat.widget.AppCompatTextView labelGoodsName, androidx.appcompat.widget.AppCompatTextView labelId, androidx.appcompat.widget.AppCompatTextView labelPayTime, androidx.appcompat.widget.AppCompatTextView labelRefundAmount, androidx.appcompat.widget.AppCompatTextView labelStatus, androidx.appcompat.widget.AppCompatTextView labelTradeNo,
        androidx.constraintlayout.widget.ConstraintLayout layoutOrderInfo, androidx.appcompat.widget.AppCompatTextView tvAmount, androidx.appcompat.widget.AppCompatTextView tvDetail, androidx.appcompat.widget.AppCompatTextView tvMyRequests, androidx.appcompat.widget.AppCompatTextView tvQuery, androidx.appcompat.widget.AppCompatTextView tvRefund, androidx.appcompat.widget.AppCompatTextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);

        this.etOrderId = etOrderId;
        this.labelAmount = labelAmount;
        this.labelCanRefundAmount = labelCanRefundAmount;
        this.labelCreateTime = labelCreateTime;
        this.labelGoodsName = labelGoodsName;
        this.labelId = labelId;
        this.labelPayTime = labelPayTime;
        this.labelRefundAmount = labelRefundAmount;
        this.labelStatus = labelStatus;
        this.labelTradeNo = labelTradeNo;
        this.layoutOrderInfo = layoutOrderInfo;
        this.tvAmount = tvAmount;
        this.tvDetail = tvDetail;
        this.tvMyRequests = tvMyRequests;
        this.tvQuery = tvQuery;
        this.tvRefund = tvRefund;
        this.tvTip = tvTip;

    }

    /**
     * Abstract, so only the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable galbedex.lib.ui.order.RefundViewModel ViewModel);

    @Nullable
    public galbedex.lib.ui.order.RefundViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below, passing the default component registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view to a parent itself.
        return (RefundFragmentBinding) ViewDataBinding.inflateInternal(inflater, galbedex.lib.R.layout.refund_fragment, root,
            attachToRoot, component);
    }

    @NonNull
    public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, this path always inflates a detached view, as the null and false
        // arguments below show.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The result has no layout parameters from a container, because no parent is passed.
        return (RefundFragmentBinding) ViewDataBinding.inflateInternal(inflater, galbedex.lib.R.layout.refund_fragment,
            null, false, component);
    }

    public static RefundFragmentBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects a view already inflated from refund_fragment; the cast assumes the binding found
        // for that view is a RefundFragmentBinding.
        return (RefundFragmentBinding)bind(component, view, galbedex.lib.R.layout.refund_fragment);
    }
}
