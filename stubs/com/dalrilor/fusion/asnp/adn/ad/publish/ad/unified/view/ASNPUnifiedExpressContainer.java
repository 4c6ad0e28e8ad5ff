// Stand-in for the BeiZi SDK's ASNPUnifiedExpressContainer (ad SDK, not served): the layout a feed ad is shown in; a plain frame here.
package com.dalrilor.fusion.asnp.adn.ad.publish.ad.unified.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ASNPUnifiedExpressContainer extends FrameLayout {
    public ASNPUnifiedExpressContainer(Context context) {
        super(context);
    }
}
