// Stand-in for the ad SDK's ShakeCheckListener (not in the tree): asked whether a shake may count.
package com.belrenor.shake;

public interface ShakeCheckListener {
    boolean isShakeAllowed();
}
