/*
 * Binds the map help activity layout, which exposes only an included title bar through its own
 * TitleViewBinding and declares no variable setter. The static inflate and bind overloads all pass
 * mock_map_help_activity to ViewDataBinding's inflateInternal or bind, using the default
 * DataBindingComponent when none is given.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MockMapHelpActivityBinding extends ViewDataBinding {
    /**
     * Binding of the included title layout, supplied through the constructor, so its views are
     * reached as fields of titleView.
     */
    @NonNull
    public final TitleViewBinding titleView;

    public MockMapHelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleViewBinding titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    @NonNull
    public static MockMapHelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MockMapHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MockMapHelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<MockMapHelpActivityBinding>inflateInternal(inflater, com.ixsaza.location.R2.Layout2.mock_map_help_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MockMapHelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MockMapHelpActivityBinding>inflateInternal(inflater, com.ixsaza.location.R2.Layout2.mock_map_help_activity, null, false, component);
    }

    /**
     * The cast assumes the view was inflated from mock_map_help_activity.
     */
    public static MockMapHelpActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MockMapHelpActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (MockMapHelpActivityBinding)bind(component, view, com.ixsaza.location.R2.Layout2.mock_map_help_activity);
    }
}
