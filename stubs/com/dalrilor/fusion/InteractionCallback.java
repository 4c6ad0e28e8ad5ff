// Stand-in for the BeiZi SDK's InteractionCallback (ad SDK, not served): told of a feed ad's show, click and close.
package com.dalrilor.fusion;

public interface InteractionCallback extends AdEventListener {
}
