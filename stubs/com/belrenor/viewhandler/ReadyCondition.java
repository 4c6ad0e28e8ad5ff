// Stand-in for the ad SDK's ReadyCondition (not in the tree).
package com.belrenor.viewhandler;

public interface ReadyCondition {
    boolean isReady();
}
