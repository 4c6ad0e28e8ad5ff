// Stand-in for the ad SDK's ShowController (not in the tree): the shown ad an offer click comes from, handed on to the offer handler.
package com.belrenor.lifecycle;

public interface ShowController {
}
