/*
 * Declares the view references and view-model slot for the recommended-app layout, along with the
 * static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the recommend_app_fragment layout id. bind wraps a view
 * already inflated from that layout. The concrete subclass supplies setViewModel and all update
 * logic.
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

public abstract class RecommendAppFragmentBinding extends ViewDataBinding {

    // Non-Null
    public final com.youth.banner.Banner banner;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatImageView ivImage;
    // Non-Null
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @Bindable
    public galbedex.lib.ui.recommendapp.RecommendAppViewModel mViewModel;

    /**
     * The view arguments arrive in field order and are stored once; _localFieldCount goes to the
     * base class, which sizes its observer slots from it.
     */
    public RecommendAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.youth.banner.Banner banner, androidx.appcompat.widget.AppCompatImageView ivImage, androidx.appcompat.widget.AppCompatImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);

        this.banner = banner;
        this.ivImage = ivImage;
        this.ivClose = ivClose;

    }

    public abstract void setViewModel(@Nullable galbedex.lib.ui.recommendapp.RecommendAppViewModel ViewModel);

    @Nullable
    public galbedex.lib.ui.recommendapp.RecommendAppViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the view itself.
        return (RecommendAppFragmentBinding) ViewDataBinding.inflateInternal(inflater, galbedex.lib.R.layout.recommend_app_fragment, root,
            attachToRoot, component);
    }

    @NonNull
    public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent here, so the inflated view is not attached and gets no layout
        // parameters from a container.
        return (RecommendAppFragmentBinding) ViewDataBinding.inflateInternal(inflater, galbedex.lib.R.layout.recommend_app_fragment,
            null, false, component);
    }

    public static RecommendAppFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendAppFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects a view inflated from recommend_app_fragment; the cast assumes the binding found
        // for it is of this type.
        return (RecommendAppFragmentBinding)bind(component, view, galbedex.lib.R.layout.recommend_app_fragment);
    }
}
