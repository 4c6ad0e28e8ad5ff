// Stand-in for the ad SDK's MraidLoader (not in the tree): fetches the MRAID script once at a time.
package com.belrenor.mraid;

public class MraidLoader {
    private static final MraidLoader INSTANCE = new MraidLoader();
    public boolean loading;

    public static MraidLoader getInstance() {
        return INSTANCE;
    }
}
