// Stand-in for the ad SDK's DispatchTask (not in the tree): a task the SDK's dispatcher runs, once or repeating.
package com.belrenor.scheduler;

public interface DispatchTask extends Runnable {
    boolean isRepeating();
}
