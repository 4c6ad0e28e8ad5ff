/*
 * Stand-in for the data-binding adapters library's CompoundButtonBindingAdapter (databinding-adapters is not
 * served): sets the checked state only when it changed, and forwards check changes to a listener and to a two-way
 * binding's InverseBindingListener, which writes the state back.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }

    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) listener.onCheckedChanged(buttonView, isChecked);
            attrChange.onChange();
        });
    }
}
