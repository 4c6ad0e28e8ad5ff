// Stand-in for the ad SDK's LetterSizeListener (not in the tree): told of a view's progress events.
package com.belrenor.control;

public interface LetterSizeListener {
    void onProgress(int event, int detail);
}
