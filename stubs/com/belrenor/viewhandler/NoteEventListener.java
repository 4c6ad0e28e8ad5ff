// Stand-in for the ad SDK's NoteEventListener (not in the tree): told of a special note's events.
package com.belrenor.viewhandler;

public interface NoteEventListener {
}
