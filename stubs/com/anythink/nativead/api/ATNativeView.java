/* Stand-in for the AnyThink (Taku) SDK's native ad container view: a plain FrameLayout. */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeView extends FrameLayout {
    public ATNativeView(Context context) { super(context); }
    public ATNativeView(Context context, AttributeSet attrs) { super(context, attrs); }
}
