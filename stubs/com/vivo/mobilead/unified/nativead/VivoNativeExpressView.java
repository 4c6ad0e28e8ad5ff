/* Stand-in for the vivo ads SDK's express feed view (never handed out: every request answers "no ad"). */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class VivoNativeExpressView extends FrameLayout {
    protected VivoNativeExpressView(Context context) { super(context); }

    public abstract int getPrice();
    public abstract void sendWinNotification(int price);
    public abstract void sendLossNotification(int reason, int winPrice, int winBidder, String extra);
    public abstract void destroy();
}
