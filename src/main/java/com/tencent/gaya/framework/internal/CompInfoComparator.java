/*
 * Raw comparator that orders ComponentInfo objects by descending depth, so dependencies sort
 * before their dependents.
 */
package com.tencent.gaya.framework.internal;

import java.util.Comparator;

public final class CompInfoComparator implements Comparator {

    public CompInfoComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComponentRegistry.Layout.compareByDepth((ComponentRegistry.ComponentInfo)a, (ComponentRegistry.ComponentInfo)b);
    }
}
