/*
 * Binds a QR-code sign-in screen to a RequestPwdLoginAuthViewModel and hosts an included
 * title_view binding. The view model's QR content LiveData decides whether refreshView is shown.
 * Setters and observer callbacks record each change as a bit in mDirtyFlags: 0x1 for QR content,
 * 0x2 for the title binding, 0x4 for the view model and 0x8 for a full invalidate. executeBindings
 * takes and clears those bits, then applies only the view updates they select. The title binding
 * is invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.login.RequestPwdLoginAuthViewModel;

public class RequestPwdLoginAuthActivityBindingImpl extends RequestPwdLoginAuthActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots; slot 2 receives the included title_view layout, which
        // sits under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {2},
            new int[] {R.layout.title_view});
        // ivQrCode and tvTips carry no bound expressions, so they are found by id and placed into
        // slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivQrCode, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public RequestPwdLoginAuthActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-element array from these two tables; the
        // second constructor then takes the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RequestPwdLoginAuthActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 means slot 0 is the QR content LiveData and slot 1 is the title
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[3]
            , (TitleViewBinding) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding so that its changes arrive through onFieldChange as local
        // field 1.
        setContainedBinding(this.titleView);
        this.refreshView.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every bound view is set before anything else changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value; 0x8 falls inside the 0xd mask, so the
                // next pass re-reads the QR content.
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
        // Pending work in the included title binding also counts as pending for this binding.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false so the caller can see that
        // nothing was set.
        if (16 == variableId) {
            setViewModel((RequestPwdLoginAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RequestPwdLoginAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside mask 0xd, so a new view model makes the next pass call getQrContent
            // again and re-register its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title binding's LiveData observers follow the same lifecycle as this
        // binding's.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQrCodeContent((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeTitleView((TitleViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeQrCodeContent(MutableLiveData<String> QrCodeContent, int fieldId) {
        // Only fieldId 0 (the whole value changed) marks the binding dirty; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleView(TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies outside mask 0xd, so a title change leaves refreshView untouched
                    // and is handled only by executeBindingsOn(titleView).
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
            // Copying and clearing under the lock means changes that arrive mid-pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String qrCodeContentGetValue = null;
        RequestPwdLoginAuthViewModel viewModel = mViewModel;
        LiveData<String> qrCodeContent = null;
        boolean qrCodeContentGetValueIsNotNull = false;
        boolean qrCodeContentIsEmpty = false;
        int viewVISIBLEViewGONE = 0;

        // 0xd is QR content (0x1), view model (0x4) and full invalidate (0x8) combined.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    qrCodeContent = viewModel.getQrContent();
                }
                // Moves the slot-0 observer to whichever LiveData the current view model returns;
                // that LiveData is null when there is no view model.
                updateLiveDataRegistration(0, qrCodeContent);

                if (qrCodeContent != null) {
                    qrCodeContentGetValue = qrCodeContent.getValue();
                }

                qrCodeContentGetValueIsNotNull = (qrCodeContentGetValue) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(qrCodeContentGetValueIsNotNull) {
                        // 0x20 (value non-null) and 0x10 (value null) are pass-local bits; they
                        // are never written back to mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0 && qrCodeContentGetValue != null) {
            qrCodeContentIsEmpty = qrCodeContentGetValue.isEmpty();
        }
        // Worked cases: a value of "" gives isEmpty true and VISIBLE; a null value gives false and
        // GONE; "abc" gives GONE.
        if((dirtyFlags & 0xdL) != 0) {
            if (!qrCodeContentGetValueIsNotNull) {
                qrCodeContentIsEmpty = false;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(qrCodeContentIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // shown only while the QR code content is present but empty
                viewVISIBLEViewGONE = ((qrCodeContentIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Visibility is only written when a 0xd bit is set, so a pass triggered only by the
            // title binding keeps it as it is.
            this.refreshView.setVisibility(viewVISIBLEViewGONE);
        }
        // Runs on every pass so the title binding's own pending changes are flushed together with
        // this binding's.
        executeBindingsOn(titleView);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
