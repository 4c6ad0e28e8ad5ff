// Stand-in for the ad SDK's NoteSource (not in the tree): a special-note controller as its wrappers hold it.
package com.belrenor.creative;

public class NoteSource {
}
