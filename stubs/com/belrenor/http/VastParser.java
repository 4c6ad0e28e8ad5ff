// Stand-in for the ad SDK's VastParser (not in the tree): reads a VAST document's first media file url and tells its callback.
package com.belrenor.http;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

public class VastParser {
    public final Context context;
    public final boolean local;
    public final VastErrorReporter callback;

    public VastParser(Context context, boolean local, VastErrorReporter callback) {
        this.context = context;
        this.local = local;
        this.callback = callback;
    }

    public void parse(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "MediaFile".equals(parser.getName())) {
                String url = parser.nextText().trim();
                if (!url.isEmpty()) {
                    callback.onMediaFile(url);
                    return;
                }
            }
        }
        callback.onError(-3, "VAST has no media file.");
    }
}
