// Stand-in for the ad SDK's CloseListener (not in the tree): the base of an ad's close handling; the ad classes here bring its members.
package com.belrenor.ads2;

public class CloseListener {
    public void onClose() {
    }
}
