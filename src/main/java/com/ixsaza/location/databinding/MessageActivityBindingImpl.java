/*
 * Shows emptyView only when the view model's messages list is present and has no items, and
 * forwards invalidation, pending checks, the lifecycle owner and execution to the included title
 * bar binding. Bit 0x1 marks messages changed, 0x2 the title binding, 0x4 a new view model and 0x8
 * a full invalidation. executeBindings takes and clears these bits before it touches any view.
 */
package com.ixsaza.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageActivityBindingImpl extends MessageActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all: the root at 0 includes title_view into slot 2, emptyView is
        // slot 1, and recyclerView, mapped by id alone, is slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {2},
            new int[] {com.ixsaza.location.R.layout.title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixsaza.location.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyView;

    public MessageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MessageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two observable slots are 0 for messages and 1 for the title binding, as in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixsaza.location.databinding.TitleViewBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.emptyView.setTag(null);
        // Registers titleView as a child of this binding; its bindings are run at the end of every
        // executeBindings.
        setContainedBinding(this.titleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation also resets the child, so both are rebuilt together.
                mDirtyFlags = 0x8L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.ixsaza.location.ui.mockmap.msg.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixsaza.location.ui.mockmap.msg.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of the 0xd mask, so a new view model re-reads messages and moves the
            // slot-0 observer to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child needs the same owner to observe its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered in executeBindings. A title change sets 0x2, which is outside 0xd,
        // so it only leads to the child being executed again.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessages((androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.Msg>>) object, fieldId);
            case 1 :
                return onChangeTitleView((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMessages(androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.Msg>> ViewModelMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleView(com.ixsaza.location.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<galbedex.lib.entity.Msg> viewModelMessagesGetValue = null;
        boolean viewModelMessagesGetValueJavaUtilListIsEmpty = false;
        int viewModelMessagesGetValueJavaUtilListIsEmptyViewEmptyViewViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<galbedex.lib.entity.Msg>> viewModelMessages = null;
        com.ixsaza.location.ui.mockmap.msg.MessageViewModel viewModel = mViewModel;

        // 0xd is messages (0x1), view model (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages = viewModel.messages;
                }
                updateLiveDataRegistration(0, viewModelMessages);


                if (viewModelMessages != null) {
                    // read viewModel.messages.getValue()
                    viewModelMessagesGetValue = viewModelMessages.getValue();
                }


                // A null list leaves isEmpty false, so emptyView stays GONE with no view model or
                // no value yet. Only a non-null list decides: 0 items gives VISIBLE, 3 items gives
                // GONE.
                if (viewModelMessagesGetValue != null) {
                    // read viewModel.messages.getValue().isEmpty()
                    viewModelMessagesGetValueJavaUtilListIsEmpty = viewModelMessagesGetValue.isEmpty();
                }
            // These branch bits exist only in the local copy.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelMessagesGetValueJavaUtilListIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (viewModel.messages.getValue().isEmpty()) ? (View.VISIBLE) : (View.GONE)
                viewModelMessagesGetValueJavaUtilListIsEmptyViewEmptyViewViewVISIBLEViewGONE = ((viewModelMessagesGetValueJavaUtilListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyView.setVisibility(viewModelMessagesGetValueJavaUtilListIsEmptyViewEmptyViewViewVISIBLEViewGONE);
        }
        // The title bar's pending bindings run on every pass, even when none of this binding's own
        // bits were set.
        executeBindingsOn(titleView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
