/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served here), which zxing-lite's
 * CaptureActivity finds in its layout: a plain area where the camera preview would be drawn (the stand-in camera
 * draws none; its frames go to the ImageAnalysis only).
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return new Preview.SurfaceProvider() {
        };
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory();
    }
}
