/*
 * Declares the binding for the web view activity layout, exposing the progress bar, the web view
 * and the included title binding as final fields. Each static inflate and bind overload creates or
 * attaches this binding for the web_view_activity layout, and the overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaza.location.R2;

public abstract class WebViewActivityBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TitleViewBinding titleView;

    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount is the number of observer slots the concrete binding reserves; the views
     * arrive already resolved by the subclass.
     */
    public WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, TitleViewBinding titleView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webView = webView;
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.<WebViewActivityBinding>inflateInternal(inflater, R2.Layout2.web_view_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WebViewActivityBinding>inflateInternal(inflater, R2.Layout2.web_view_activity, null, false, component);
    }

    public static WebViewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must have been inflated from web_view_activity; the cast
        // assumes the result is this binding type.
        return (WebViewActivityBinding)bind(component, view, R2.Layout2.web_view_activity);
    }
}
