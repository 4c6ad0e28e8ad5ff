// Stand-in for the Tencent map SDK's gaya Streams helpers (not served): the callback shapes the gaya code passes, a
// left fold, a map, and searches over lists; stream reads, writes and closes.
package com.tencent.gaya.framework.tools;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class Streams {
    private Streams() {
    }

    public interface Callback<T> {
        void callback(T value);
    }

    public interface ReturnCallback<R, T> {
        R callback(T value);
    }

    public interface FuncFilter<T, R> {
        R exec(R previous, T next);
    }

    public interface FindFilter<T> {
        boolean find(T item);
    }

    public interface ListFilter<T, R> {
        R each(T item);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return items == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(items));
    }

    public static <T> boolean contains(Collection<T> items, Object item) {
        return items != null && items.contains(item);
    }

    public static <T> int index(List<T> items, Object item) {
        return items == null ? -1 : items.indexOf(item);
    }

    /** Closes the stream, if any, and ignores a failure to. */
    public static void safeClose(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void pipe(byte[] data, OutputStream out) throws IOException {
        out.write(data);
        out.flush();
    }

    /** All the stream holds (empty for no stream); the stream is closed after. */
    public static byte[] toBytesThrow(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                safeClose(in);
            }
        }
        return out.toByteArray();
    }

    /** The bytes of a followed by those of b; a missing array counts as empty. */
    public static byte[] mergeArray(byte[] a, byte[] b) {
        int la = a == null ? 0 : a.length, lb = b == null ? 0 : b.length;
        byte[] out = new byte[la + lb];
        if (la > 0) System.arraycopy(a, 0, out, 0, la);
        if (lb > 0) System.arraycopy(b, 0, out, la, lb);
        return out;
    }

    /** Hands each item to the filter until it finds one. */
    public static <T> void foreach(Collection<T> items, FindFilter<T> filter) {
        if (items != null) {
            for (T item : items) {
                if (filter.find(item)) return;
            }
        }
    }

    /** The first item the filter finds, or null. */
    public static <T> T singleWhere(Collection<T> items, FindFilter<T> filter) {
        if (items != null) {
            for (T item : items) {
                if (filter.find(item)) return item;
            }
        }
        return null;
    }

    /** The map's value under the key, or the default when there is none. */
    public static String singleWhere(Map<String, String> map, String key, String def) {
        String value = map != null ? map.get(key) : null;
        return value != null ? value : def;
    }

    /** Each item run through the filter; a missing list gives an empty one. */
    public static <T, R> List<R> map(List<T> items, ListFilter<T, R> filter) {
        List<R> out = new ArrayList<>();
        if (items != null) {
            for (T item : items) out.add(filter.each(item));
        }
        return out;
    }

    /** Folds the list from the left, starting from null; an empty or missing list gives null. */
    public static <T, R> R reduce(List<T> list, FuncFilter<T, R> filter) {
        R result = null;
        if (list != null) {
            for (T item : list) {
                result = filter.exec(result, item);
            }
        }
        return result;
    }
}
