// Stand-in for the Tencent map SDK's gaya Streams helpers (not served): the callback shapes the gaya code passes and a
// left fold over a list.
package com.tencent.gaya.framework.tools;

import java.util.List;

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
