/*
 * Declares the message screen's binding: the message list, the included title bar binding and the
 * bindable MessageViewModel, plus static factories that inflate R.layout.message_activity or bind
 * an existing view of it.
 */
package com.ixsaza.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.mockmap.msg.MessageViewModel;

public abstract class MessageActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final TitleViewBinding titleView;
    @Bindable
    public MessageViewModel mViewModel;

    /**
     * The count of observable slots is passed on to ViewDataBinding; the list and title binding
     * arrive already resolved from the mapped views.
     */
    public MessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView messageList
        , TitleViewBinding titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.titleView = titleView;
    }
    /**
     * getViewModel only reads mViewModel, so an implementation must assign that field for the
     * getter to see the new model.
     */
    public abstract void setViewModel(@Nullable MessageViewModel viewModel);
    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component and delegate
        // to the deprecated forms below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MessageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.message_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.message_activity, null, false, component);
    }
    @Deprecated
    public static MessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from message_activity.
        return (MessageActivityBinding)bind(component, view, R.layout.message_activity);
    }
}
