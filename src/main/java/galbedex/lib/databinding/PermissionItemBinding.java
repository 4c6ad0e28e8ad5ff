/*
 * Describes one permission row: a name, a description, a state text, an arrow icon and a divider
 * view. It also holds two bound values: the PermissionItem shown and a nullable Boolean allowed
 * flag. Callers inflate the permission_item layout or bind an existing row root, then push data
 * through setItem and setAllowed. The getters return whatever is stored in mItem and mAllowed.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppResources;
import galbedex.lib.entity.PermissionItem;

public abstract class PermissionItemBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView state;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false; callers who unbox
     * getAllowed must handle null.
     */
    @Bindable
    public Boolean mAllowed;

    @Bindable
    public PermissionItem mItem;

    /**
     * Arguments are assigned by position: divider goes to dividerView, ivArrow to arrowIcon, and
     * the three text views to description, name and state, in that order.
     */
    public PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, AppCompatImageView ivArrow, AppCompatTextView tvDescription,
            AppCompatTextView tvName, AppCompatTextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = divider;
        this.arrowIcon = ivArrow;
        this.description = tvDescription;
        this.name = tvName;
        this.state = tvState;
    }

    /**
     * This is abstract, so the concrete binding decides which views react. Writing mAllowed
     * directly skips that path.
     */
    public abstract void setAllowed(@Nullable Boolean allowed);

    @Nullable
    public Boolean getAllowed() {
        return mAllowed;
    }

    /**
     * Same contract as setAllowed, applied to mItem.
     */
    public abstract void setItem(@Nullable PermissionItem item);

    @Nullable
    public PermissionItem getItem() {
        return mItem;
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return PermissionItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing the row's parent lets the inflater build correct layout parameters without
        // attaching; attachToRoot true would add the row to the parent at once.
        return PermissionItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, AppResources.LayoutResources.permission_item, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, AppResources.LayoutResources.permission_item, null, false, _bindingComponent);
    }

    public static PermissionItemBinding bind(@NonNull View view) {
        return PermissionItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionItemBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (PermissionItemBinding)bind(_bindingComponent, view, AppResources.LayoutResources.permission_item);
    }
}
