/*
 * Concrete binding for the pickup-point screen: it places the inflated views in fields, observes
 * six sources and pushes their values into the search box, city label, tip label, suggestion list
 * and pickup button text. The six sources are the included title binding and five LiveData values
 * of the view model, each with a local field id and a dirty bit. Change callbacks set bits and a
 * rebind is requested, then executeBindings reads and clears the bits under the lock and touches
 * only views whose inputs changed. Text typed into the search box flows back through
 * searchChangeListener. A lifecycle owner must be set for LiveData changes to be observed.
 */
package com.ixsaza.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.wandersnail.widget.textview.RoundTextView;

import com.ixsaza.location.R2;
import com.ixsaza.location.ui.pickup.PickupPointViewModel;
import com.ixsaza.location.ui.pickup.TencentMapPickupPointViewModel;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.List;

public class TencentMapPickupPointActivityBindingImpl extends TencentMapPickupPointActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 14-slot binding array; the title layout is included under the root (slot 0) and
    // its binding stored at slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {6},
            new int[] {R2.Layout2.title_view});
    // Views without expressions are found by id and stored at slots 7 to 13; the casts in the
    // three-argument constructor depend on these slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.Id.mapContainer, 7);
    sViewsWithIds.put(R2.Id.tvNumber, 8);
    sViewsWithIds.put(R2.Id.layoutSearch, 9);
    sViewsWithIds.put(R2.Id.inputBg, 10);
    sViewsWithIds.put(R2.Id.ivSearch, 11);
    sViewsWithIds.put(R2.Id.tvChangeCity, 12);
    sViewsWithIds.put(R2.Id.layoutBottom, 13);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatEditText etSearch;
  // writes the edited search text back into the view model
  public InverseBindingListener searchChangeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Nothing is written when the model or its LiveData is null, so edits made before
      // setViewModel are not kept.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
      PickupPointViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelSearchAddress = viewModel.getLongitudeInput();
        if (viewModelSearchAddress != null) {
          viewModelSearchAddress.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Bits: 0x1 title, 0x2 coordinate text, 0x4 keyword, 0x8 search text, 0x10 suggestions, 0x20
   * address text, 0x40 model replaced, 0x80 full refresh. Bits from 0x100 up exist only in
   * executeBindings' local copy. The initial -1 is replaced by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public TencentMapPickupPointActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a 14-element array using the include and id tables
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public TencentMapPickupPointActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the count of local field ids, 0 through 5, dispatched in onFieldChange.
    super(bindingComponent, root, 6
        , (RoundTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[9]
        , (ListView) bindings[3]
        , (FrameLayout) bindings[7]
        , (TitleViewBinding) bindings[6]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (RoundTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        );
    // These tags only marked the views for mapBindings; they are cleared once the views are held
    // in fields.
    this.lvTips.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.etSearch = (AppCompatEditText) bindings[1];
    this.etSearch.setTag(null);
    setContainedBinding(this.titleView);
    this.tvCity.setTag(null);
    this.tvPickup.setTag(null);
    this.tvTip.setTag(null);
    // Ties the root view to this binding so a later lookup from the root returns this instance.
    setRootTag(root);
    // Schedules the first full binding pass and installs the search text watcher through bit 0x80.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough because 0x80 is part of every mask tested in
      // executeBindings, so all views are refreshed anyway.
      mDirtyFlags = 128L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending means any own dirty bit or pending work in the included title binding.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 16 is the same id passed to notifyPropertyChanged in setViewModel; any other id returns
    // false so callers can tell the variable is not used here.
    if (16 == variableId) {
      setViewModel((TencentMapPickupPointViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TencentMapPickupPointViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 appears in every per-value mask, so the next pass reads each LiveData from the new
      // model and moves the observer registrations to it.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included title binding observe its own LiveData too.
    this.titleView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration for that source; returning true
    // makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleView((TitleViewBinding) object, fieldId);
      case 1 :
        return onChangeViewModelLatlng((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelCity((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelSearchAddress((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelTipList((MutableLiveData<List<SuggestionResultObject.SuggestionData>>) object, fieldId);
      case 5 :
        return onChangeViewModelOkText((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleView(TitleViewBinding TitleView, int fieldId) {
    // Only fieldId 0 marks the source dirty; other field ids are ignored and cause no rebind. The
    // handlers below follow the same rule, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLatlng(MutableLiveData<String> ViewModelLatlng, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCity(MutableLiveData<String> ViewModelCity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchAddress(MutableLiveData<String> ViewModelSearchAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTipList(MutableLiveData<List<SuggestionResultObject.SuggestionData>> ViewModelTipList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOkText(MutableLiveData<String> ViewModelOkText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    TencentMapPickupPointViewModel viewModel = mViewModel;
    String tipText;
    boolean latlngEmpty;
    boolean hideTip = true;
    String cityValue;
    String searchAddressValue;
    LiveData<List<SuggestionResultObject.SuggestionData>> viewModelTipList;
    List<SuggestionResultObject.SuggestionData> tipListValue;
    boolean tipListEmpty;
    int lvTipsVisibility;
    String okTextValue;

    // 0xfe covers every bit but the title's 0x1, so a title-only change skips to the title binding
    // with no view updates here.
    if ((dirtyFlags & 0xfeL) != 0L) {
      long latlngFlags = dirtyFlags & 0xd2L;
      if (latlngFlags != 0L) {
        // Registering under id 1 observes the current model's LiveData and drops any earlier one,
        // or stops observing when it is null.
        LiveData<String> viewModelLatlng = viewModel != null ? viewModel.getCoordinateText() : null;
        updateLiveDataRegistration(1, viewModelLatlng);
        String latlngValue = viewModelLatlng != null ? viewModelLatlng.getValue() : null;
        // Built only when the coordinate, model or full-refresh bit is set; the text is a fixed
        // prefix followed by the coordinate value.
        tipText = (dirtyFlags & 0xc2L) != 0L ? "\u6240\u9009\u4f4d\u7f6e\uff1a" + latlngValue : null;
        // Only a non-null empty string counts as empty; a null value is treated as non-empty and
        // leads into the suggestion check below.
        latlngEmpty = latlngValue != null && latlngValue.isEmpty();
        if (latlngFlags != 0L) {
          if (latlngEmpty) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
      } else {
        tipText = null;
        latlngEmpty = false;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        // keyword is read as a field of the view model, not through a getter.
        LiveData<String> viewModelCity = viewModel != null ? viewModel.keyword : null;
        updateLiveDataRegistration(2, viewModelCity);
        cityValue = viewModelCity != null ? viewModelCity.getValue() : null;
      } else {
        cityValue = null;
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
        LiveData<String> viewModelSearchAddress = viewModel != null ? viewModel.getLongitudeInput() : null;
        updateLiveDataRegistration(3, viewModelSearchAddress);
        searchAddressValue = viewModelSearchAddress != null ? viewModelSearchAddress.getValue() : null;
      } else {
        searchAddressValue = null;
      }
      long tipListFlags = dirtyFlags & 0xd0L;
      if (tipListFlags != 0L) {
        viewModelTipList = viewModel != null ? viewModel.suggestions : null;
        updateLiveDataRegistration(4, viewModelTipList);
        tipListValue = viewModelTipList != null ? viewModelTipList.getValue() : null;
        // Empty only for a non-null empty list, so a null list leaves lvTips visible; e.g. an
        // empty list gives GONE, a list of three suggestions gives VISIBLE.
        tipListEmpty = tipListValue != null && tipListValue.isEmpty();
        if (tipListFlags != 0L) {
          if (tipListEmpty) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        lvTipsVisibility = tipListEmpty ? View.GONE : View.VISIBLE;
      } else {
        viewModelTipList = null;
        tipListValue = null;
        // This default is never applied, since lvTips is only updated when 0xd0 bits are set.
        lvTipsVisibility = 0;
        tipListEmpty = false;
      }
      if ((dirtyFlags & 0xe0L) != 0L) {
        LiveData<String> viewModelOkText = viewModel != null ? viewModel.getAddressText() : null;
        updateLiveDataRegistration(5, viewModelOkText);
        okTextValue = viewModelOkText != null ? viewModelOkText.getValue() : null;
      } else {
        okTextValue = null;
      }
    } else {
      cityValue = null;
      searchAddressValue = null;
      tipText = null;
      viewModelTipList = null;
      tipListValue = null;
      okTextValue = null;
      latlngEmpty = false;
      lvTipsVisibility = 0;
      tipListEmpty = false;
    }
    // with a non-empty position the tip is hidden while suggestions are shown
    boolean tipsShown;
    // The suggestions are re-read here because they may not have been loaded above: with dirty
    // bits 0x2 alone, tipListFlags is 0 and the list was skipped.
    if ((dirtyFlags & 0x1000L) != 0L) {
      if (viewModel != null) {
        viewModelTipList = viewModel.suggestions;
      }
      updateLiveDataRegistration(4, viewModelTipList);
      if (viewModelTipList != null) {
        tipListValue = viewModelTipList.getValue();
      }
      if (tipListValue != null) {
        tipListEmpty = tipListValue.isEmpty();
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        if (tipListEmpty) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      tipsShown = !tipListEmpty;
    } else {
      tipsShown = false;
    }
    long tipFlags = dirtyFlags & 0xd2L;
    int tvTipVisibility;
    // Example: coordinate text set, suggestion list empty gives tipsShown false, so hideTip false
    // and tvTip VISIBLE; a null or non-empty list hides it, and an empty coordinate string keeps
    // hideTip true.
    if (tipFlags != 0L) {
      if (!latlngEmpty) {
        hideTip = tipsShown;
      }
      if (tipFlags != 0L) {
        dirtyFlags |= hideTip ? 0x800L : 0x400L;
      }
      tvTipVisibility = hideTip ? View.GONE : View.VISIBLE;
    } else {
      tvTipVisibility = 0;
    }

    if ((dirtyFlags & 0xd0L) != 0L) {
      this.lvTips.setVisibility(lvTipsVisibility);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
      // setText leaves the view alone when the text is unchanged, so a value written back by
      // searchChangeListener does not reset the editor.
      TextViewBindingAdapter.setText(this.etSearch, searchAddressValue);
    }
    if ((dirtyFlags & 0x80L) != 0L) {
      // Installed only on a full refresh, so replacing the model with setViewModel keeps the
      // existing watcher.
      TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchChangeListener);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      TextViewBindingAdapter.setText(this.tvCity, cityValue);
    }
    if ((dirtyFlags & 0xe0L) != 0L) {
      TextViewBindingAdapter.setText(this.tvPickup, okTextValue);
    }
    if ((dirtyFlags & 0xd2L) != 0L) {
      this.tvTip.setVisibility(tvTipVisibility);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
      TextViewBindingAdapter.setText(this.tvTip, tipText);
    }
    // The included title binding runs after this binding's own updates in the same pass.
    executeBindingsOn(titleView);
  }
}
