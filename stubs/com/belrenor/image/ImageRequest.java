// Stand-in for the ad SDK's ImageRequest (not in the tree): which image to load: its kind and address.
package com.belrenor.image;

public class ImageRequest {
    public final int type;
    public final String url;

    public ImageRequest(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
