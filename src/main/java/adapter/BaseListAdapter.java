package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter whose items are made by one {@link ItemBinder} per view. */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> items;

    public BaseListAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    protected abstract ItemBinder<T> createItemBinder(int viewType);

    public void setData(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<T> items) {
        setData(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemBinder<T> binder;
        if (convertView == null) {
            binder = createItemBinder(getItemViewType(position));
            convertView = binder.createView();
            convertView.setTag(binder);
        } else {
            binder = (ItemBinder<T>) convertView.getTag();
        }
        binder.bind(getItem(position), position);
        return convertView;
    }
}
