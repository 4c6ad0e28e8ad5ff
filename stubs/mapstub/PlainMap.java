/*
 * Stand-in map renderer shared by the AMap and Tencent map stand-ins: a plain area (no tiles) that keeps the
 * camera, the markers and the lines it is given, draws them as their icons (or dots) and strokes in Web-Mercator projection around
 * the camera (a box fit asked before the view has its size is worked out again when it gets one, as the SDKs do),
 * and reports taps on the map, taps on markers and drags of draggable markers to its listener.
 */
package mapstub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PlainMap extends View {
    public static final class Pt {
        public double lat, lng;
        public boolean draggable;
        public Object owner;
        public boolean visible = true;
        /** the drawable that the marker's icon names, resolved once; null: a plain dot */
        public Drawable icon;
    }

    public static final class Line {
        public final List<double[]> points = new ArrayList<>();
        public float width = 4f;
        public int color = Color.BLUE;
        public Object owner;
    }

    public interface Listener {
        void onMapTap(double lat, double lng);

        /** @return whether the tap was consumed */
        boolean onMarkerTap(Pt marker);

        /** phase 0 start, 1 move, 2 end */
        void onMarkerDrag(Pt marker, int phase);
    }

    public double cameraLat = 39.908823, cameraLng = 116.397470;
    public float zoom = 10f;
    public final List<Pt> markers = new ArrayList<>();
    public final List<Line> lines = new ArrayList<>();
    public Listener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Pt dragging;
    private float downX, downY;
    /** a box fit asked before the view had its size {south, west, north, east, padding}: applied when it gets one */
    private double[] pendingFit;

    public PlainMap(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(232, 236, 226));
    }

    private double worldSize() {
        return 256 * Math.pow(2, zoom);
    }

    private static double mercX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private int w() {
        return getWidth() > 0 ? getWidth() : 1080;
    }

    private int h() {
        return getHeight() > 0 ? getHeight() : 1920;
    }

    /** Screen position {x, y} of a point. */
    public float[] toScreen(double lat, double lng) {
        double ws = worldSize();
        return new float[]{(float) (w() / 2.0 + (mercX(lng) - mercX(cameraLng)) * ws),
                (float) (h() / 2.0 + (mercY(lat) - mercY(cameraLat)) * ws)};
    }

    /** The point {lat, lng} at a screen position. */
    public double[] fromScreen(float x, float y) {
        double ws = worldSize();
        double mx = mercX(cameraLng) + (x - w() / 2.0) / ws;
        double my = mercY(cameraLat) + (y - h() / 2.0) / ws;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new double[]{lat, mx * 360 - 180};
    }

    public void moveTo(double lat, double lng, Float newZoom) {
        cameraLat = lat;
        cameraLng = lng;
        if (newZoom != null) zoom = newZoom;
        pendingFit = null;
        invalidate();
    }

    /** Centres the camera on the box and picks the largest zoom that shows it with the padding; an empty box (NaN) leaves it. */
    public void fit(double south, double west, double north, double east, int padding) {
        if (Double.isNaN(south + west + north + east)) return;
        double spanX = Math.max(mercX(east) - mercX(west), 1e-9);
        double spanY = Math.max(mercY(south) - mercY(north), 1e-9);
        double zx = Math.log(Math.max(w() - 2 * padding, 1) / (256 * spanX)) / Math.log(2);
        double zy = Math.log(Math.max(h() - 2 * padding, 1) / (256 * spanY)) / Math.log(2);
        moveTo((south + north) / 2, (west + east) / 2, (float) Math.max(3, Math.min(19, Math.min(zx, zy))));
        if (getWidth() == 0 || getHeight() == 0) pendingFit = new double[]{south, west, north, east, padding};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        double[] f = pendingFit;
        if (f != null && w > 0 && h > 0) fit(f[0], f[1], f[2], f[3], (int) f[4]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Line line : lines) {
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            for (int i = 1; i < line.points.size(); i++) {
                float[] a = toScreen(line.points.get(i - 1)[0], line.points.get(i - 1)[1]);
                float[] b = toScreen(line.points.get(i)[0], line.points.get(i)[1]);
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        paint.setColor(Color.rgb(220, 40, 40));
        for (Pt p : markers) {
            if (!p.visible) continue;
            float[] s = toScreen(p.lat, p.lng);
            if (p.icon == null) {
                canvas.drawCircle(s[0], s[1], 18, paint);
                continue;
            }
            p.icon.setBounds((int) s[0] - 24, (int) s[1] - 24, (int) s[0] + 24, (int) s[1] + 24);
            p.icon.draw(canvas);
        }
    }

    private Pt markerAt(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Pt p = markers.get(i);
            float[] s = toScreen(p.lat, p.lng);
            if (p.visible && Math.hypot(s[0] - x, s[1] - y) < 48) return p;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                Pt hit = markerAt(downX, downY);
                dragging = hit != null && hit.draggable ? hit : null;
                if (dragging != null && listener != null) listener.onMarkerDrag(dragging, 0);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    double[] at = fromScreen(event.getX(), event.getY());
                    dragging.lat = at[0];
                    dragging.lng = at[1];
                    if (listener != null) listener.onMarkerDrag(dragging, 1);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging != null) {
                    Pt dragged = dragging;
                    dragging = null;
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) > 10) {
                        if (listener != null) listener.onMarkerDrag(dragged, 2);
                        return true;
                    }
                }
                Pt tapped = markerAt(event.getX(), event.getY());
                if (tapped != null && listener != null && listener.onMarkerTap(tapped)) return true;
                double[] at = fromScreen(event.getX(), event.getY());
                if (listener != null) listener.onMapTap(at[0], at[1]);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
