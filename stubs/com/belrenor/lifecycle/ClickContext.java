// Stand-in for the ad SDK's ClickContext (not in the tree): an offer click: the ad view it came from and its target.
package com.belrenor.lifecycle;

import com.belrenor.view.AdView;

public class ClickContext {
    public static class Owner {
        public AdView adView;
    }

    public final Owner owner = new Owner();
    public String target;
}
