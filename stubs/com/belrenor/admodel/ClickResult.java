// Stand-in for the ad SDK's ClickResult (not in the tree): whether a click was handled, and the url it leads to.
package com.belrenor.admodel;

public class ClickResult {
    public final boolean handled;
    public final String url;

    public ClickResult(boolean handled, String url) {
        this.handled = handled;
        this.url = url;
    }
}
