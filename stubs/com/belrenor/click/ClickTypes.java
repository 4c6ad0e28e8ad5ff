// Stand-in for the ad SDK's ClickTypes (not in the tree): the interaction (shake, twist, slide) a click came from; no interaction views run here, so every click is a plain tap (0).
package com.belrenor.click;

public class ClickTypes {
    public static int resolveType(int clickType, int clickArea) {
        return 0;
    }
}
