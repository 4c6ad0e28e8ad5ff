// Stand-in for the ad SDK's EventPayload (not in the tree): the body of a tracking event.
package com.belrenor.payload;

public class EventPayload {
}
