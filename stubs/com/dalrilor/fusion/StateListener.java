// Stand-in for the BeiZi SDK's StateListener (ad SDK, not served): a listener held by ListenerRegistry.
package com.dalrilor.fusion;

public interface StateListener {
}
