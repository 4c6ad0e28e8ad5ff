// Stand-in for the BeiZi SDK's ActivityFilter (ad SDK, not served): the packages whose activities the SDK's tracking leaves out; none is listed here.
package com.dalrilor.fusion;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class ActivityFilter {
    private static final ActivityFilter INSTANCE = new ActivityFilter();
    public final Set<String> filteredPackages = new HashSet<>();

    public static ActivityFilter getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(Context context) {
        return context != null && filteredPackages.contains(context.getPackageName());
    }
}
