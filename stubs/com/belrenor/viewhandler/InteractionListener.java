// Stand-in for the ad SDK's InteractionListener (not in the tree): an event listener that hands interactions to its target.
package com.belrenor.viewhandler;

public class InteractionListener implements AdEventListener {
    public Target target;

    @Override
    public void onEvent(int event) {
    }

    public interface Target {
        void handleInteraction(int type, boolean byUser);
    }
}
