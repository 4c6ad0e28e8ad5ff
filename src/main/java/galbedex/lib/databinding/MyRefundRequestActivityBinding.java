/*
 * Exposes the refund request list screen's views as typed fields (a title bar with back button and
 * title text, and a RecyclerView) and holds the MyRefundRequestViewModel the layout is bound to.
 * All inflate and bind overloads resolve to the my_refund_request_activity layout resource,
 * filling in DataBindingUtil's default component when none is given. The view model lives in the
 * @Bindable mViewModel field and is read through getViewModel. It is changed through the abstract
 * setViewModel, which the concrete binding implements to mark its inputs dirty and schedule a
 * rebind.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galbedex.lib.AppResources;
import galbedex.lib.ui.order.MyRefundRequestViewModel;

public abstract class MyRefundRequestActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * This field is public and mutable, but assigning it directly skips setViewModel, so the dirty
     * bit and property notification that setViewModel produces do not happen.
     */
    @Bindable
    public MyRefundRequestViewModel mViewModel;

    public MyRefundRequestActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivBack, RecyclerView recyclerView,
            ConstraintLayout titleBar, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleText = tvTitle;
    }

    /**
     * Implementations must store the model in mViewModel, since getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(@Nullable MyRefundRequestViewModel viewModel);

    @Nullable
    public MyRefundRequestViewModel getViewModel() {
        // Null until a model is set.
        return mViewModel;
    }

    @NonNull
    public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a fresh, unattached tree with the default component.
        return MyRefundRequestActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return MyRefundRequestActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<MyRefundRequestActivityBinding>inflateInternal(inflater, AppResources.LayoutResources.my_refund_request_activity, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<MyRefundRequestActivityBinding>inflateInternal(inflater, AppResources.LayoutResources.my_refund_request_activity, null, false, _bindingComponent);
    }

    public static MyRefundRequestActivityBinding bind(@NonNull View view) {
        return MyRefundRequestActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyRefundRequestActivityBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (MyRefundRequestActivityBinding)bind(_bindingComponent, view, AppResources.LayoutResources.my_refund_request_activity);
    }
}
