/* Stand-in for the HMS ads SDK's image of a native ad (not served): where it is. */
package com.huawei.hms.ads;

import android.net.Uri;

public class Image {
    private final Uri uri;

    public Image(Uri uri) { this.uri = uri; }

    public Uri getUri() { return uri; }
}
