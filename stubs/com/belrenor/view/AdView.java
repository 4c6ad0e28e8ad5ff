// Stand-in for the ad SDK's AdView (not in the tree): an ad view that can be dismissed.
package com.belrenor.view;

public interface AdView {
    void dismiss();
}
