/*
 * Keeps three text views in step with three LiveData string holders on ShareLocationViewModel, and
 * drives the included title binding alongside its own views. Change callbacks and setViewModel
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the instance lock, re-reads just the holders whose bits are set, re-registers
 * observation on them and pushes their values into the views. The included titleView is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * binding, so both update in one cycle.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.share.ShareLocationViewModel;

public class TencentShareLocationActivityBindingImpl extends TencentShareLocationActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, and its included title_view goes into slot 4 of the 18-slot array that
    // mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {4},
            new int[] {R2.Layout2.title_view});
    // Maps view ids to slots 5 to 17; slots 1 to 3 appear in neither table and are the bound views
    // whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.Id.layoutBottom, 5);
    sViewsWithIds.put(R2.Id.bTitleView, 6);
    sViewsWithIds.put(R2.Id.labelDist, 7);
    sViewsWithIds.put(R2.Id.tvUnbind, 8);
    sViewsWithIds.put(R2.Id.layoutLocation, 9);
    sViewsWithIds.put(R2.Id.ivMyLocation, 10);
    sViewsWithIds.put(R2.Id.labelMyLocation, 11);
    sViewsWithIds.put(R2.Id.ivFriendLocation, 12);
    sViewsWithIds.put(R2.Id.labelFriendLocation, 13);
    sViewsWithIds.put(R2.Id.tvRoutePlan, 14);
    sViewsWithIds.put(R2.Id.mapView, 15);
    sViewsWithIds.put(R2.Id.tvNumber, 16);
    sViewsWithIds.put(R2.Id.ivRefresh, 17);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final AppCompatTextView mboundView1;
  @NonNull
  public final AppCompatTextView mboundView3;

  public TencentShareLocationActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public TencentShareLocationActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observed slots: 0 for the getLocationText holder, 1 for titleView, 2 for
    // getNickname and 3 for getStatusText, matching onFieldChange. Array slot 2 becomes
    // tvMyAddress.
    super(bindingComponent, root, 4
      , (android.view.View) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.FrameLayout) bindings[15]
      , (com.ixsaza.location.databinding.TitleViewBinding) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (cn.wandersnail.widget.textview.RoundTextView) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    setContainedBinding(this.titleView);
    this.tvMyAddress.setTag(null);
    setRootTag(root);
    // Replaces the all-ones value left by the field initializer with the 0x20 full-refresh bit, so
    // the first pass reads all three holders and registers observers on them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough because every view mask in executeBindings (0x31, 0x34, 0x38)
        // contains it; the title binding is invalidated separately.
        mDirtyFlags = 0x20L;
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
    // Pending work in the included title binding counts too, because executeBindings here also
    // runs it.
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 16 is handled, the same id setViewModel reports through notifyPropertyChanged. Any
    // other id returns false, and a value of the wrong type throws ClassCastException at the cast.
    if (16 == variableId) {
      setViewModel((ShareLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShareLocationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 forces all three holders to be re-read, since a new model may return different
      // LiveData objects.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so it follows the same lifecycle as this one.
    titleView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration (0, 2, 3) or the contained
    // title slot 1. Each handler sets its own bit only for fieldId 0 and returns true so a rebind
    // follows; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onFriendAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onTitleViewChanged((com.ixsaza.location.databinding.TitleViewBinding) object, fieldId);
      case 2 :
        return onDistanceChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onMyAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onFriendAddressChanged(MutableLiveData<java.lang.String> ViewModelFriendAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x2, which no view mask in executeBindings tests, so it only makes this binding pending;
   * the title binding itself is still run through executeBindingsOn.
   */
  private boolean onTitleViewChanged(TitleViewBinding TitleView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onDistanceChanged(MutableLiveData<java.lang.String> ViewModelDistance, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onMyAddressChanged(MutableLiveData<java.lang.String> ViewModelMyAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed inside the lock, so a change that arrives during this pass
    // sets a fresh bit and is handled by the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelFriendAddressGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFriendAddress = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
    java.lang.String viewModelDistanceGetValue = null;
    com.ixsaza.location.ui.share.ShareLocationViewModel viewModel = mViewModel;
    java.lang.String viewModelMyAddressGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyAddress = null;

    // 0x3d is every bit except the title bit 0x2. For example, if only the nickname holder
    // changed, the flags are 0x4: 0x4 & 0x34 is nonzero while 0x4 & 0x31 and 0x4 & 0x38 are zero,
    // so only mboundView1 is read and updated.
    if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.friendAddress
                    viewModelFriendAddress = viewModel.getLocationText();
                }
                // Runs even when the holder is null, so the slot stops observing a holder that an
                // earlier model supplied.
                updateLiveDataRegistration(0, viewModelFriendAddress);
                if (viewModelFriendAddress != null) {
                    // read viewModel.friendAddress.getValue()
                    viewModelFriendAddressGetValue = viewModelFriendAddress.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.getNickname();
                }
                updateLiveDataRegistration(2, viewModelDistance);
                if (viewModelDistance != null) {
                    // read viewModel.distance.getValue()
                    viewModelDistanceGetValue = viewModelDistance.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.myAddress
                    viewModelMyAddress = viewModel.getStatusText();
                }
                updateLiveDataRegistration(3, viewModelMyAddress);
                if (viewModelMyAddress != null) {
                    // read viewModel.myAddress.getValue()
                    viewModelMyAddressGetValue = viewModelMyAddress.getValue();
                }
            }
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // mboundView1 shows getNickname's value, mboundView3 shows getLocationText's value and
        // tvMyAddress shows getStatusText's value. A null model or holder leaves the value null,
        // and that null is passed to setText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDistanceGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFriendAddressGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyAddress, viewModelMyAddressGetValue);
    }
    // Called on every pass, whatever bits were set here, so the title binding's pending work is
    // handled together with this binding's.
    executeBindingsOn(titleView);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getLocationText()
      flag 1 (0x2L): titleView
      flag 2 (0x4L): viewModel.getNickname()
      flag 3 (0x8L): viewModel.getStatusText()
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
