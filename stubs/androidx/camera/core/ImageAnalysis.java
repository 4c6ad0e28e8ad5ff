/*
 * Stand-in for CameraX's ImageAnalysis (CameraX not served): the use case that hands camera frames to an analyzer.
 * The camera is a device that can't be had here: while attached to a started camera, it looks at the picture file
 * that the setting camera.picture (a system property) names, for instance the PNG that the start saved of another
 * device's screen, held so that the whole picture is in the middle of its view, and hands the analyzer, on the
 * analyzer's executor, frames of it: a square twice the picture's larger side, the picture's grey levels in the middle
 * and white around them, as the Y plane of a YUV_420_888 image; the next frame once the analyzer closes the last.
 * With no picture, no frames.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private static final long FRAME_MILLIS = 100;
    private Executor executor;
    private Analyzer analyzer;
    private volatile boolean attached;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onStateAttached() {
        if (attached || analyzer == null) return;
        attached = true;
        executor.execute(this::frame);
    }

    @Override
    public void onStateDetached() {
        attached = false;
    }

    private void frame() {
        try {
            Thread.sleep(FRAME_MILLIS);
        } catch (InterruptedException e) {
            return;
        }
        if (!attached) return;
        String path = System.getProperty("camera.picture");
        Bitmap picture = null;
        if (path != null && new File(path).isFile()) {
            try (InputStream in = new FileInputStream(path)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                picture = null;
            }
        }
        if (picture == null) {
            executor.execute(this::frame);
            return;
        }
        int w = picture.getWidth(), h = picture.getHeight(), side = 2 * Math.max(w, h);
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        // the picture in the middle of the view, white around it
        byte[] grey = new byte[side * side];
        Arrays.fill(grey, (byte) 255);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                grey[(y + (side - h) / 2) * side + x + (side - w) / 2] =
                        (byte) ((299 * (p >> 16 & 0xff) + 587 * (p >> 8 & 0xff) + 114 * (p & 0xff)) / 1000);
            }
        }
        analyzer.analyze(new ImageProxy() {
            public void close() {
                if (attached) executor.execute(ImageAnalysis.this::frame);
            }

            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            public int getWidth() {
                return side;
            }

            public int getHeight() {
                return side;
            }

            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[] {() -> ByteBuffer.wrap(grey)};
            }
        });
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** The next frame comes once the last is closed, so frames never wait: any strategy is kept. */
    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
