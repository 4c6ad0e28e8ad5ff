/*
 * Exposes the views of the web page screen as typed final fields: a title bar holding a back
 * button and a title text, plus a WebView. It also supplies the static ways to get an instance.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * basemodule_webview_activity layout resource, and both bind overloads end in ViewDataBinding's
 * bind with that same resource. A caller therefore gets an instance either by inflating a new tree
 * or by wrapping an existing root view. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;

public abstract class BasemoduleWebviewActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * Subclasses pass the views they have located. The parameter names differ from the field names
     * (ivBack becomes backButton, tvTitle becomes titleText), so the argument order, not the
     * names, decides which view lands in which field.
     */
    public BasemoduleWebviewActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivBack, ConstraintLayout titleBar,
            AppCompatTextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.titleBar = titleBar;
        this.titleText = tvTitle;
        this.webView = webView;
    }

    @NonNull
    public static BasemoduleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent and no attaching: the component overload it calls inflates with a null
        // root and attachToRoot false.
        return BasemoduleWebviewActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BasemoduleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return BasemoduleWebviewActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BasemoduleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<BasemoduleWebviewActivityBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_webview_activity, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BasemoduleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<BasemoduleWebviewActivityBinding>inflateInternal(inflater, AppResources.LayoutResources.basemodule_webview_activity, null, false, _bindingComponent);
    }

    public static BasemoduleWebviewActivityBinding bind(@NonNull View view) {
        return BasemoduleWebviewActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BasemoduleWebviewActivityBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (BasemoduleWebviewActivityBinding)bind(_bindingComponent, view, AppResources.LayoutResources.basemodule_webview_activity);
    }
}
