// Stand-in for the ad SDK's MraidReloadHandler (not in the tree): a reload listener that loads the MRAID view again.
package com.belrenor.viewhandler;

public class MraidReloadHandler implements ReloadListener {
    public final Loader mraidLoader;

    public MraidReloadHandler(Loader mraidLoader) {
        this.mraidLoader = mraidLoader;
    }

    public interface Loader {
        void loadMraidWebView(int reason);
    }
}
