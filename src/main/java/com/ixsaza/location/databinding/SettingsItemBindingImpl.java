/*
 * Fills one settings row from a SettingItem: its title, its value, and whether the arrow shows.
 * setItem or invalidateAll sets a flag bit and asks for a rebind. executeBindings takes and clears
 * the bits, reads the item's three getters once and writes all three views. Nothing on the item is
 * observed, so later edits to a SettingItem reach the screen only when setItem is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixsaza.location.entity.SettingItem;

public class SettingsItemBindingImpl extends SettingsItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Both are null, so all four views are located by binding tag: slot 0 the root, 1 the title, 2
    // the arrow, 3 the value.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * 0x1 means a new item was set and 0x2 a full invalidation. The starting -1 is replaced by
   * invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public SettingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local field slots, because the row registers no observable sources.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.ivArrow.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle = (AppCompatTextView) bindings[1];
    this.tvTitle.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the item's variable id, the one announced in setItem. Any other id returns false.
    if (6 == variableId) {
      setItem((SettingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SettingItem Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field slots are ever registered, so there is no change to act on.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a setItem during the pass schedules a fresh one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingItem item = mItem;
    String stringValueItemGetTitleGetShowView = null;
    String stringValueItemGetValueGetShowView = null;
    boolean itemGetShowView = false;
    int itemGetShowViewInt0Int8Int0 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves title and value null and the arrow flag false, so the row
                // shows empty texts and a hidden arrow.
                if (item != null) {
                    // read item.getTitle()
                    stringValueItemGetTitleGetShowView = item.getTitle();
                    // read item.getValue()
                    stringValueItemGetValueGetShowView = item.getValue();
                    // read item.getShowArrow()
                    itemGetShowView = item.getShowArrow();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(itemGetShowView) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // Example: getShowArrow() true gives 0 (View.VISIBLE). False gives 8 (View.GONE),
            // which also removes the arrow from the layout.
            if((itemGetShowView)) {
                    // read item.getShowArrow() ? 0 : 8
                    itemGetShowViewInt0Int8Int0 = 0;
            }
            else {
                    // read item.getShowArrow() ? 0 : 8
                    itemGetShowViewInt0Int8Int0 = 8;
            }
    }
    // Either bit, 0x1 or 0x2, rewrites all three views together, since they all come from the same
    // item.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivArrow.setVisibility(itemGetShowViewInt0Int8Int0);
        TextViewBindingAdapter.setText(this.tvTitle, stringValueItemGetTitleGetShowView);
        TextViewBindingAdapter.setText(this.tvValue, stringValueItemGetValueGetShowView);
    }
  }
}
