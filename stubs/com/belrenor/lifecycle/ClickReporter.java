// Stand-in for the ad SDK's ClickReporter (not in the tree): reports an offer click; with no ad server the click is only noted.
package com.belrenor.lifecycle;

public class ClickReporter {
    public static volatile String lastTarget;

    public static void report(ClickContext.Owner owner, String target) {
        lastTarget = target;
    }
}
