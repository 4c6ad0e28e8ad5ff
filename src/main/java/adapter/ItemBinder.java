package adapter;

import android.view.View;

/** Makes and fills the view of one list item. */
public interface ItemBinder<T> {
    View createView();

    void bind(T item, int position);
}
