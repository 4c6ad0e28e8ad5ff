// Stand-in for the ad SDK's VideoSize (not in the tree): the width and height of a video file.
package com.belrenor.preload;

public class VideoSize {
    public int width;
    public int height;
}
