// Stand-in for the ad SDK's DialogHolder (not in the tree): shows the offer's dialog; its confirm tells the ready callback.
package com.belrenor.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.callback.ReadyCallback;

public class DialogHolder {
    public Dialog dialog;

    public void show(Context context, AdItem offer, AdSettings setting, ReadyCallback callback) {
        dialog = new AlertDialog.Builder(context).setMessage(offer == null ? null : offer.headline)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.onReady()).create();
        dialog.show();
    }
}
