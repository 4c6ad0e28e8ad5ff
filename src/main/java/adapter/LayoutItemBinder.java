package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** An item binder whose view is inflated from a layout. */
public abstract class LayoutItemBinder<T> implements ItemBinder<T> {
    private final View itemView;

    public LayoutItemBinder(Context context, int layoutId) {
        itemView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    public View createView() {
        return itemView;
    }
}
