/*
 * Implements the create-mock-route binding with a two-way link between routeNameEdit and the view
 * model's routeName LiveData. A new view model or a new LiveData value sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then re-registers the LiveData and copies its value into
 * the field. In the other direction, the watcher installed on a full refresh calls
 * routeNameEditandroidTextAttrChanged, which writes typed text back into routeName.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaza.location.R2;

public class CreateMockRouteActivityBindingImpl extends CreateMockRouteActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each plain view id to its slot in the array that mapBindings fills. Slots 0 and 1,
        // the root and the route name field, are not listed here and are read by index in the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.Id.titleView, 2);
        sViewsWithIds.put(R2.Id.ivBack, 3);
        sViewsWithIds.put(R2.Id.tvTitle, 4);
        sViewsWithIds.put(R2.Id.tvSave, 5);
        sViewsWithIds.put(R2.Id.labelRouteName, 6);
        sViewsWithIds.put(R2.Id.recyclerView, 7);
        sViewsWithIds.put(R2.Id.tvAdd, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText routeNameEdit;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener routeNameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.routeName.getValue()
            //         is viewModel.routeName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(routeNameEdit);
            // viewModel.routeName != null
            boolean viewModelRouteNameJavaLangObjectNull = false;
            // viewModel
            com.ixsaza.location.ui.mockmap.route.CreateMockRouteViewModel viewModel = mViewModel;
            // viewModel.routeName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRouteName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Typed text reaches routeName only when both the view model and its routeName are
            // non-null; otherwise the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRouteName = viewModel.getRouteName();

                viewModelRouteNameJavaLangObjectNull = (viewModelRouteName) != (null);
                if (viewModelRouteNameJavaLangObjectNull) {




                    viewModelRouteName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CreateMockRouteActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of binding slots, indices 0 to 8, covering the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CreateMockRouteActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the routeName LiveData, registered as field 0 in
        // executeBindings. The view arguments are picked by their slot numbers from sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.routeNameEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.routeNameEdit.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the text and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 alone stands for a full refresh,
                // and it is the only bit that installs the watcher.
                mDirtyFlags = 0x4L;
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
        // Only variable id 16 is handled, as the view model. Any other id returns false so the
        // caller knows it was not applied.
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.mockmap.route.CreateMockRouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.mockmap.route.CreateMockRouteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read routeName from the new model. Listeners of the
            // bindable property are told before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRouteName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRouteName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRouteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. Changes that arrive while the views
            // update then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRouteNameGetValue = null;
        com.ixsaza.location.ui.mockmap.route.CreateMockRouteViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRouteName = null;

        // 0x7 covers a routeName change, a new view model and a full refresh. For example, after
        // setViewModel the flags are 0x2: 0x2 & 0x7 is non-zero, so routeName is re-read and the
        // text set. But 0x2 & 0x4 is zero, so the watcher is not installed again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.routeName
                    viewModelRouteName = viewModel.getRouteName();
                }
                // Moves observation to the current LiveData under local field 0. With no view
                // model, null is registered and nothing is observed.
                updateLiveDataRegistration(0, viewModelRouteName);


                if (viewModelRouteName != null) {
                    // read viewModel.routeName.getValue()
                    viewModelRouteNameGetValue = viewModelRouteName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips text equal to what the field already shows. A value just written
            // back by the inverse listener therefore does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNameEdit, viewModelRouteNameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The three one-way callbacks are null and only the inverse listener is attached. This
            // happens once per invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.routeNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, routeNameEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getRouteName()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
