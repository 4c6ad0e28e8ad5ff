/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served here), which zxing-lite's
 * CaptureActivity finds in its layout: a plain area where the camera preview would be drawn. No camera is opened.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
