/*
 * Keeps the settings screen's views in step with a SettingsViewModel by tracking in one bit mask
 * what has changed since the last pass. Setting the view model, invalidateAll and LiveData
 * callbacks routed through onFieldChange each OR in a bit and ask for a rebind. executeBindings
 * then takes and clears the mask under the object lock, recomputes only the values whose bits are
 * set, and writes them to the toggle icons, the developer-mode block and the display-name text. It
 * finishes by letting the included title view bind. The three LiveData sources are registered
 * again in each pass that reads them, so observation follows whichever view model is current.
 */
package com.ixsaza.location.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.widget.RoundImageView;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.settings.SettingsViewModel;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The root view (slot 0) holds an included title_view layout, whose binding lands in slot 5 of
    // the 11-slot array.
    sIncludes.setIncludes(0, 
        new String[] {"title_view"},
        new int[] {5},
        new int[] {R.layout.title_view});
    // Views found by id rather than by binding tag fill slots 6 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutUserCenter, 6);
    sViewsWithIds.put(R.id.ivHead, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.tvDevMode, 9);
    sViewsWithIds.put(R.id.tvLogEnabled, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final ConstraintLayout layoutDevMode;

  /**
   * Bits: 0x1 developmentMode changed, 0x2 title view changed, 0x4 display name changed, 0x8
   * logEnabled changed, 0x10 view model replaced, 0x20 full invalidation. The starting value of -1
   * is replaced by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Resolves the 11 views once: slots 0 to 4 by binding tag, slot 5 as the included title
    // binding, and slots 6 to 10 through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of local field slots. Ids 0, 2 and 3 are the LiveData sources registered in
    // executeBindings, and id 1 is the title view handled in onFieldChange.
    super(bindingComponent, root, 4
        , (AppCompatImageView) bindings[3]
        , (RoundImageView) bindings[7]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[6]
        , (RecyclerView) bindings[8]
        , (TitleViewBinding) bindings[5]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[10]
        );
    // Views that were mapped by binding tag have that tag removed once they are held in fields.
    this.ivDevMode.setTag(null);
    this.ivLogEnabled.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvValue = (AppCompatTextView) bindings[1];
    this.tvValue.setTag(null);
    this.layoutDevMode = (ConstraintLayout) bindings[2];
    this.layoutDevMode.setTag(null);
    setContainedBinding(this.titleView);
    setRootTag(root);
    // Forces the first pass to compute every value, because 0x20 is part of each mask tested in
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough because it appears in 0x31, 0x34 and 0x38. The title view is
        // invalidated separately because its flags live in its own binding.
        dirtyFlags = 0x20L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title view also counts, so a caller waiting on this binding
    // covers the title bar too.
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 16 is the view model's variable id, the same id announced in setViewModel. Any other id
    // returns false and changes nothing.
    if (16 == variableId) {
      setViewModel((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsViewModel ViewModel) {
    // The field is written before the flag is set, so a pass scheduled by this call reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in all three sub-masks, so a new model recomputes dev mode, display name and log
      // state together.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included title view observe its own LiveData. Without an
    // owner, LiveData emissions do not reach onFieldChange.
    titleView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, or 1 for the title view. Each
    // handler returns true only for fieldId 0, the whole-object change, and a true return leads to
    // a rebind.
    switch (localFieldId) {
      case 0 :
        return onDevModeChange((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onTitleViewChange((TitleViewBinding) object, fieldId);
      case 2 :
        return onHiddenUsernameChange((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onLogEnabledChange((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Set when the developmentMode LiveData in slot 0 emits. The next pass redraws only the dev-mode
   * icon and block.
   */
  public final boolean onDevModeChange(MutableLiveData<Boolean> ViewModelDevelopmentMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleViewChange(TitleViewBinding TitleView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Set when the display-name LiveData in slot 2 emits. Only tvValue is rewritten for this bit.
   */
  public final boolean onHiddenUsernameChange(MutableLiveData<String> ViewModelHiddenUsername, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Set when the logEnabled LiveData in slot 3 emits. Only the log toggle icon is redrawn.
   */
  public final boolean onLogEnabledChange(MutableLiveData<Boolean> ViewModelLogEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock means a change arriving mid-pass sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once so the whole pass works against one model even if setViewModel replaces it
    // meanwhile.
    SettingsViewModel viewModel = mViewModel;
    // These defaults are what a missing model produces: visible (0), no drawables, null text. Each
    // is applied only when its mask bit is set.
    int layoutDevModeVisibility = 0;
    Drawable devModeDrawable = null;
    Drawable logEnabledDrawable = null;
    String hiddenUsername = null;

    // 0x3d covers every bit except 0x2, so a title-only change skips all view-model reads.
    // Example: a display-name emission sets 0x4; 0x4 & 0x31 and 0x4 & 0x38 are both 0, so only the
    // username block runs.
    if ((dirtyFlags & 0x3dL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelDevelopmentMode = null;
                if (viewModel != null) {
                    viewModelDevelopmentMode = viewModel.getDevelopmentMode();
                }
                // Registering again on each pass keeps slot 0 pointed at the current model's
                // LiveData. Null, for a missing model, leaves nothing observed in that slot.
                updateLiveDataRegistration(0, viewModelDevelopmentMode);

                // safeUnbox turns a null model, a null LiveData or an unset value into false, so
                // the toggle shows off and the block hides.
                boolean developmentModeOn = safeUnbox(viewModelDevelopmentMode != null ? viewModelDevelopmentMode.getValue() : null);
                dirtyFlags |= developmentModeOn ? 0xa00L : 0x500L;

                devModeDrawable = AppCompatResources.getDrawable(ivDevMode.getContext(),
                        developmentModeOn ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
                if (!developmentModeOn) {
                    // 8 is View.GONE. When the mode is on, the default 0 (View.VISIBLE) applies.
                    layoutDevModeVisibility = 8;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelHiddenUsername = null;
                if (viewModel != null) {
                    viewModelHiddenUsername = viewModel.getDisplayName();
                }
                updateLiveDataRegistration(2, viewModelHiddenUsername);

                if (viewModelHiddenUsername != null) {
                    // A null LiveData or an unset value leaves the text null, which the TextView
                    // shows as empty.
                    hiddenUsername = viewModelHiddenUsername.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelLogEnabled = null;
                if (viewModel != null) {
                    viewModelLogEnabled = viewModel.getLogEnabled();
                }
                updateLiveDataRegistration(3, viewModelLogEnabled);

                boolean logEnabledOn = safeUnbox(viewModelLogEnabled != null ? viewModelLogEnabled.getValue() : null);
                dirtyFlags |= logEnabledOn ? 0x80L : 0x40L;

                logEnabledDrawable = AppCompatResources.getDrawable(ivLogEnabled.getContext(),
                        logEnabledOn ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
        }
    }
    // Views are written only for the bits that changed, so a username-only pass leaves both
    // toggles untouched.
    if ((dirtyFlags & 0x31L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.ivDevMode, devModeDrawable);
        this.layoutDevMode.setVisibility(layoutDevModeVisibility);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.ivLogEnabled, logEnabledDrawable);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.tvValue, hiddenUsername);
    }
    // Runs on every pass, whatever bits were set, so the title view applies its own pending
    // changes here.
    executeBindingsOn(titleView);
  }
}
