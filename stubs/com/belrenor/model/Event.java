// Stand-in for the ad SDK's Event (not in the tree): one event that the event batcher holds until it sends a batch.
package com.belrenor.model;

public class Event {
}
