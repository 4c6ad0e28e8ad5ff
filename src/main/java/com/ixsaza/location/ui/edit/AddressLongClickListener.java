/*
 * Long-press handler for one address row in ModifyAddressActivity. It keeps the activity and that
 * row's binding so it can ask for delete confirmation on the right row.
 */
package com.ixsaza.location.ui.edit;

import android.view.View;

import com.ixsaza.location.databinding.AddressItemBinding;

public final class AddressLongClickListener implements View.OnLongClickListener {
    public final ModifyAddressActivity activity;
    public final AddressItemBinding itemBinding;

    public AddressLongClickListener(ModifyAddressActivity modifyAddressActivity, AddressItemBinding addressItemBinding) {
        this.activity = modifyAddressActivity;
        this.itemBinding = addressItemBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Each press builds a new AddressAdapter on the activity to show the prompt. Returning
        // true marks the long press as consumed.
        this.activity.new AddressAdapter().showDeleteConfirm(this.itemBinding, view);
        return true;
    }
}
