/*
 * Reads an id from a content provider and keeps it current. readId queries the URI for index 0 and
 * takes one column from the first row. Every query attempt registers a ContentObserver on that URI
 * once. When the provider reports a change, the observer calls dispatchChange, which reruns the
 * query and hands the new value to the inherited setId. lastValue starts from the preset value
 * when one is set.
 */
package cn.peldevo.commons.deviceid;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import cn.peldevo.commons.KeyNames;
import cn.peldevo.commons.StringDecoder;
import cn.peldevo.tools.FlyLog;

public class ContentUriIdSource extends IdProvider {

    private String lastValue = "";
    private UriChangeObserver observer = null;

    /**
     * Keeps the index it was created for so refresh knows which URI changed; with a null Handler,
     * onChange is not posted to any Looper.
     */
    public static class UriChangeObserver extends ContentObserver {

        private int index;
        private ContentUriIdSource owner;

        public UriChangeObserver(ContentUriIdSource owner, int index) {
            super(null);
            this.index = index;
            this.owner = owner;
        }

        @Override
        public void onChange(boolean selfChange) {
            if (owner != null) {
                ContentUriIdSource.dispatchChange(owner, selfChange, index);
            }
        }

    }

    public static void dispatchChange(ContentUriIdSource owner, boolean selfChange, int index) {
        owner.refresh(selfChange, index);
    }

    public ContentUriIdSource(Context context) {
        super(context);
        if (!TextUtils.isEmpty(KeyNames.presetValue)) {
            this.lastValue = KeyNames.presetValue;
        }
        FlyLog.getInstance().d("" + lastValue);
    }

    /**
     * Only index 0 maps to a URI; any other index yields null, which makes queryId return null
     * without touching the resolver.
     */
    private String getUri(int index) {
        if (index == 0) {
            return StringDecoder.decode("");
        }
        return null;
    }

    /**
     * Errors are swallowed so a failing requery cannot escape the change callback; indices other
     * than 0 are queried but their value is dropped.
     */
    private void refresh(boolean selfChange, int index) {
        try {
            String value = queryId(index);
            switch (index) {
                case 0:
                    setId(value);
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    private void registerObserver(int index) {
        switch (index) {
            case 0:
                // The null check keeps a single observer even though queryId calls this after
                // every query; notifyForDescendants is true, so changes below the URI also trigger
                // it.
                if (observer == null) {
                    observer = new UriChangeObserver(this, 0);
                    context.getContentResolver().registerContentObserver(Uri.parse(getUri(0)), true, observer);
                }
                break;
        }
    }

    @Override
    public IdResult readId() {
        IdResult result = new IdResult();
        result.id = queryId(0);
        return result;
    }

    public String queryId(int index) {
        String uri = getUri(index);
        if (uri != null) {
            Cursor cursor = null;
            try {
                Uri uriParse = Uri.parse(uri);
                cursor = context.getContentResolver()
                        .query(uriParse, null, null, null, null);
                // On a fresh cursor moveToNext lands on the first row, so only that row is read;
                // an empty cursor falls through to return null.
                if (cursor != null && cursor.moveToNext()) {
                    // If the column is absent, getColumnIndex gives -1 and getString throws; the
                    // catch logs it and null is returned.
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                    String value = cursor.getString(columnIndex);
                    return value;
                }
            } catch (Throwable t) {
                FlyLog.getInstance().d(t);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
                // Placed in finally so the observer is attached even when the query failed or
                // found nothing, letting a later change fill in the id.
                try {
                    registerObserver(index);
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }
}
