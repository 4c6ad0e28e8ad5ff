// Stand-in for the ad SDK's LoadListener (not in the tree): told how a preload request's video load went.
package com.belrenor.loader;

public interface LoadListener {
}
