/*
 * Draws a circular progress indicator: an optional background ring, an optional centered
 * percentage, a progress arc or sector beginning at a configurable start angle, and an optional
 * dot at the arc's end. Appearance lives in a ProgressConfig whose fluent setters only store
 * values, so callers finish with invalidateView(). XML attributes seed the same config at
 * construction. onDraw reuses one Paint and one RectF, resetting style, width and shader before
 * each part, and caches the sweep gradient by center. setMax and setProgress keep progress within
 * 0..max and post a redraw.
 */
package com.github.zalrefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaza.location.R;

import java.text.DecimalFormat;

/**
 * 圆形进度条
 * <p>
 * 1、绘制方式：背景和进度都可以单独设置【背景、进度圆环同时显示】
 * 2、可配置参数：
 * 参数：起始角度、笔触类型(笔触适用于描边方式)
 */
public class CircleProgressBar extends View {
    /**
     * Values for colorStyle: solid paints progressColor, while gradient uses a SweepGradient built
     * from the start/end pair or from the color array.
     */
    public final static int STYLE_SOLID = 0;
    public final static int STYLE_GRADIENT = 1;

    /**
     * Denominator for both the sweep angle and the percentage; setMax accepts only positive values
     * and pulls progress down to fit.
     */
    private int max = 100;
    private int progress;
    /**
     * Shared by every drawing step in onDraw, so each step must set the style, width, color and
     * shader it relies on.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcBounds = new RectF();
    /**
     * Cached shader; the three fields below record the center it was built for and whether one
     * exists yet.
     */
    private SweepGradient sweepGradient;
    private float cachedCenterX;
    private float cachedCenterY;
    private boolean gradientCached;

    /**
     * Each view owns its config, and the config keeps a back-reference so invalidateView can
     * redraw this view.
     */
    private CircleProgressBar.ProgressConfig config = new ProgressConfig(this);

    public static class ProgressConfig {
        boolean textVisible;

        /**
         * These color defaults match the fallbacks in readAttributes, so the colors look the same
         * whether the view is built in code or inflated without attributes.
         */
        int startColor = 0xFFC5D534;
        int endColor = 0xFF52B7A2;
        int backgroundColor = 0xFFEFEFEF;
        int progressColor = 0xFF90EA13;
        int textColor = 0xFF90EA13;

        float textSize = 24;
        /**
         * Zero means onDraw falls back to half the progress width for the dot.
         */
        float dotRadius;
        float backgroundWidth = 5f;
        float progressWidth = 5f;
        /**
         * Degrees, clamped to 0..360; onDraw rotates by -180 plus this, so 0 starts the arc at the
         * left and 90 starts it at the top.
         */
        float startAngle;

        boolean dotVisible;
        boolean backgroundVisible = true;

        Paint.Style circleStyle = Paint.Style.STROKE;
        Paint.Cap strokeCap = Paint.Cap.BUTT; // 笔触仅存在于描边绘制时

        int colorStyle = STYLE_SOLID; // 适用于进度颜色、小球颜色
        /**
         * Picks gradientColors or the start/end pair; each of the two color setters sets it, so
         * whichever was called last wins.
         */
        boolean useColorArray;
        int[] gradientColors;
        /**
         * Pattern "#" prints the percent with no decimals, so 66.67 becomes 67.
         */
        DecimalFormat decimalFormat = new DecimalFormat("#");
        CircleProgressBar view;

        ProgressConfig(CircleProgressBar view) {
            this.view = view;
        }

        /**
         * The only way the config requests a redraw; postInvalidate may be called from any thread.
         */
        public void invalidateView() {
            view.postInvalidate();
        }

        public ProgressConfig setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ProgressConfig setBackgroundVisible(boolean backgroundVisible) {
            this.backgroundVisible = backgroundVisible;
            return this;
        }

        public ProgressConfig setBackgroundWidth(float backgroundWidth) {
            this.backgroundWidth = backgroundWidth;
            return this;
        }

        public ProgressConfig setCircleStyle(Paint.Style circleStyle) {
            this.circleStyle = circleStyle;
            return this;
        }

        public ProgressConfig setColorStyle(int colorStyle) {
            this.colorStyle = colorStyle;
            return this;
        }

        public ProgressConfig setDotRadius(float dotRadius) {
            this.dotRadius = dotRadius;
            return this;
        }

        public ProgressConfig setDotVisible(boolean dotVisible) {
            this.dotVisible = dotVisible;
            return this;
        }

        public ProgressConfig setProgressColor(int progressColor) {
            this.progressColor = progressColor;
            return this;
        }

        public ProgressConfig setStartEndColors(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.useColorArray = false;
            return this;
        }

        /**
         * Stored as given; SweepGradient needs at least two colors, and the dot reads the first
         * and last entries.
         */
        public ProgressConfig setGradientColors(@NonNull int[] gradientColors) {
            this.gradientColors = gradientColors;
            this.useColorArray = true;
            return this;
        }

        public ProgressConfig setProgressWidth(float progressWidth) {
            this.progressWidth = progressWidth;
            return this;
        }

        public ProgressConfig setStartAngle(float startAngle) {
            // Out-of-range angles are clamped, not wrapped, so 450 becomes 360 and -30 becomes 0.
            if (startAngle > 360) {
                startAngle = 360;
            } else if (startAngle < 0) {
                startAngle = 0;
            }

            this.startAngle = startAngle;
            return this;
        }

        public ProgressConfig setStrokeCap(@NonNull Paint.Cap cap) {
            this.strokeCap = cap;
            return this;
        }

        public ProgressConfig setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ProgressConfig setDecimalFormat(DecimalFormat decimalFormat) {
            this.decimalFormat = decimalFormat;
            return this;
        }

        public ProgressConfig setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public ProgressConfig setTextVisible(boolean textVisible) {
            this.textVisible = textVisible;
            return this;
        }
    }

    /**
     * readAttributes returns at once on null, so the config's field defaults stand, including
     * hidden text and progress 0.
     */
    public CircleProgressBar(Context context) {
        super(context);
        readAttributes(null);
    }

    /**
     * Rebuilds only when the center moves or nothing is cached yet, sparing an allocation on each
     * frame; with null positions the array colors are spaced evenly around the circle.
     */
    private SweepGradient createGradient(float centerX, float centerY) {
        if(cachedCenterX != centerX || cachedCenterY != centerY || !gradientCached){
            cachedCenterX = centerX;
            cachedCenterY = centerY;
            gradientCached = true;
            sweepGradient = config.useColorArray ?
                    new SweepGradient(centerX, centerY, config.gradientColors, null) :
                    new SweepGradient(centerX, centerY, config.startColor, config.endColor);
        }
        return sweepGradient;
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the CircleProgressBar styleable set into config, max and progress.
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar));
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0));
    }

    /**
     * Copies each attribute into config or the view's own fields, using the stated default when it
     * is absent, then recycles the array, which must not be read after that.
     */
    private void readAttributes(TypedArray typedArray) {
        if (typedArray == null)
            return;

        config.textVisible = typedArray.getBoolean(R.styleable.CircleProgressBar_wswTextVisible, true);
        config.textSize = typedArray.getDimension(R.styleable.CircleProgressBar_wswTextSize, 24);
        config.backgroundWidth = typedArray.getDimension(R.styleable.CircleProgressBar_wswBackgroundCircleWidth, 5);
        max = typedArray.getInt(R.styleable.CircleProgressBar_wswMax, 100);
        progress = typedArray.getInt(R.styleable.CircleProgressBar_wswProgress, 0);
        config.circleStyle = toPaintStyle(typedArray.getInt(R.styleable.CircleProgressBar_wswCircleStyle, Paint.Style.STROKE.ordinal()));

        config.dotVisible = typedArray.getBoolean(R.styleable.CircleProgressBar_wswDotVisible, false);
        config.backgroundVisible = typedArray.getBoolean(R.styleable.CircleProgressBar_wswBackgroundCircleVisible, true);
        config.startColor = typedArray.getColor(R.styleable.CircleProgressBar_wswStartColor, 0xFFC5D534);
        config.endColor = typedArray.getColor(R.styleable.CircleProgressBar_wswEndColor, 0xFF52B7A2);
        // Falls back to the background width read a few lines above, so that read has to come
        // first.
        config.progressWidth = typedArray.getDimension(R.styleable.CircleProgressBar_wswProgressCircleWidth, config.backgroundWidth);
        config.backgroundColor = typedArray.getColor(R.styleable.CircleProgressBar_wswBackgroundCircleColor, 0xFFEFEFEF);
        config.progressColor = typedArray.getColor(R.styleable.CircleProgressBar_wswProgressCircleColor, 0xFF90EA13);
        config.textColor = typedArray.getColor(R.styleable.CircleProgressBar_wswTextColor, 0xFF90EA13);
        config.dotRadius = typedArray.getDimension(R.styleable.CircleProgressBar_wswDotRadius, 0);
        config.startAngle = typedArray.getFloat(R.styleable.CircleProgressBar_wswStartAngle, 0);
        config.strokeCap = toStrokeCap(typedArray.getInt(R.styleable.CircleProgressBar_wswStrokeCap, Paint.Cap.BUTT.ordinal()));
        config.colorStyle = typedArray.getInt(R.styleable.CircleProgressBar_wswColorStyle, STYLE_SOLID);

        typedArray.recycle();
    }

    /**
     * Maps the attribute integer to a cap following Paint.Cap ordinals: 1 round, 2 square,
     * anything else butt.
     */
    private Paint.Cap toStrokeCap(int cap) {
        switch (cap) {
            case 1:
                return Paint.Cap.ROUND;
            case 2:
                return Paint.Cap.SQUARE;
        }

        return Paint.Cap.BUTT;
    }

    /**
     * Follows Paint.Style ordinals: 0 fill, 2 fill-and-stroke, anything else stroke, so the
     * default STROKE.ordinal() (1) yields STROKE.
     */
    private Paint.Style toPaintStyle(int style) {
        switch (style) {
            case 0:
                return Paint.Style.FILL;
            case 2:
                return Paint.Style.FILL_AND_STROKE;
        }

        return Paint.Style.STROKE;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clears any gradient shader left from the previous frame so the background and text draw
        // in flat color.
        paint.setShader(null);
        paint.setStyle(config.circleStyle);
        paint.setStrokeCap(config.strokeCap);

        // Both center coordinates come from the width, so the ring is centered only in a square
        // view, while the text below centers on the height.
        int centerX_Y = getWidth() / 2;

        float dotRadius = config.dotRadius == 0 ? config.progressWidth / 2 : config.dotRadius;
        // Insets by the dot radius and half the background stroke so neither gets clipped; e.g.
        // width 200, progressWidth 10, no dot radius, background 5: 100 - 5 - 2.5 = 92.5.
        float radius = centerX_Y - dotRadius - config.backgroundWidth / 2; //圆的半径
        if (config.backgroundVisible) { //背景边框颜色
            paint.setColor(config.backgroundColor);
            paint.setStrokeWidth(config.backgroundWidth);
            canvas.drawCircle(centerX_Y, centerX_Y, radius, paint); //绘制边框
        }

        if (config.textVisible) {
            // Text needs fill style and zero stroke width, overriding the ring settings applied
            // just before.
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(config.textColor);
            paint.setTextSize(config.textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // E.g. progress 1 of max 3 gives 33.33, shown as 33% with the default format.
            float percent = progress * 100.0F / max;

            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            // Baseline that centers the glyphs: top is negative and bottom positive, and baseline
            // + (top + bottom) / 2 equals height / 2.
            int centerY = (getHeight() - metricsInt.bottom - metricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(config.decimalFormat.format(percent) + "%", getWidth() / 2, centerY, paint);
        }

        // 按起始角度旋转画布
        canvas.rotate(-180 + config.startAngle, centerX_Y, centerX_Y);

        // Restores the configured style because the text step switched the paint to FILL.
        paint.setStyle(config.circleStyle);
        paint.setStrokeWidth(config.progressWidth);
        // Same radius as the background ring, so the progress stroke lies over it.
        arcBounds.set(centerX_Y - radius, centerX_Y - radius, centerX_Y + radius, centerX_Y + radius);

        // Declared outside the switch so the dot step can reuse the arc's shader.
        SweepGradient gradient = null;

        switch (config.colorStyle) {
            case STYLE_SOLID:
                paint.setShader(null);
                paint.setColor(config.progressColor);
                break;
            case STYLE_GRADIENT:
                gradient = createGradient(centerX_Y, centerX_Y);
                paint.setShader(gradient);
                break;
        }

        // Stroke draws an open arc; the fill styles pass useCenter true, closing it into a sector.
        // The sweep is progress / max of 360 degrees, e.g. 25 of 100 sweeps 90 degrees clockwise
        // from the rotated start.
        if (config.circleStyle == Paint.Style.STROKE) //描边
            canvas.drawArc(arcBounds, 0, progress * 360.0F / max, false, paint);
        else //扇形
            canvas.drawArc(arcBounds, 0, progress * 360.0F / max, true, paint);

        // 绘制小圆点
        if (config.dotVisible) { // 这里绘制小圆心需要动态改变Paint的shader，存在开销
            // The dot is always filled, whatever the ring style.
            paint.setStyle(Paint.Style.FILL);

            switch (config.colorStyle) {
                case STYLE_SOLID:
                    paint.setColor(config.progressColor);
                    break;
                // At each end of the range the dot gets a flat color, the first or last gradient
                // color, instead of the shader.
                case STYLE_GRADIENT:
                    // 进度为0时，仅需设置起始渐变色的小球
                    if (progress <= 0) {
                        paint.setShader(null);
                        paint.setColor(config.useColorArray ? config.gradientColors[0] : config.startColor);
                    } else if (progress < max) {
                        // Reuses the arc's shader, so the dot takes the gradient color at its
                        // place on the sweep.
                        paint.setShader(gradient);
                    } else { // 进度已满时使用结束渐变色
                        paint.setShader(null);
                        paint.setColor(config.useColorArray ? config.gradientColors[config.gradientColors.length - 1] : config.endColor);
                    }
                    break;
            }

            // Puts the dot on the ring at the sweep's end angle in the rotated frame; e.g. 50 of
            // 100 is 180 degrees, cos -1 and sin 0, giving (center - radius, center) before
            // rotation.
            canvas.drawCircle(
                    (float) (centerX_Y + radius * Math.cos(Math.toRadians(progress * 360.0F / max))),
                    (float) (centerX_Y + radius * Math.sin(Math.toRadians(progress * 360.0F / max))),
                    dotRadius,
                    paint);
        }
    }

    /**
     * Synchronized with setProgress so clamping sees a consistent max; lowering max to 50 while
     * progress is 80 leaves progress 50.
     */
    public synchronized void setMax(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("max must be greater than 0");
        }
        this.max = max;
        if (this.progress > max) {
            this.progress = max;
        }
        postInvalidate();
    }

    /**
     * Clamps into 0..max before storing, so -5 becomes 0 and 120 with max 100 becomes 100.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }
}
