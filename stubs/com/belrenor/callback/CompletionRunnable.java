// Stand-in for the ad SDK's CompletionRunnable (not in the tree): runs once a download clean-up is done.
package com.belrenor.callback;

public interface CompletionRunnable extends Runnable {
}
