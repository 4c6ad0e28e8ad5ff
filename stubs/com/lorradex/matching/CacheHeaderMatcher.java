// Stand-in for the lorradex SDK's CacheHeaderMatcher (not in the tree): a cached response serves a request whose headers are the same.
package com.lorradex.matching;

import com.lorradex.header.Header;

import java.util.List;
import java.util.Objects;

public final class CacheHeaderMatcher {
    private CacheHeaderMatcher() {
    }

    public static boolean matches(List<Header> cached, List<Header> requested) {
        int size = cached == null ? 0 : cached.size();
        if (size != (requested == null ? 0 : requested.size())) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Header a = cached.get(i);
            Header b = requested.get(i);
            if (!Objects.equals(a.name, b.name) || !Objects.equals(a.value, b.value)) {
                return false;
            }
        }
        return true;
    }
}
