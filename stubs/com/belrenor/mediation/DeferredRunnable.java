// Stand-in for the ad SDK's DeferredRunnable (not in the tree): a task handed on to run later.
package com.belrenor.mediation;

public interface DeferredRunnable extends Runnable {
}
