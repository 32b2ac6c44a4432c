/*
 * Draws a thermometer whose red column rises with a clamped temperature. setValue keeps the value
 * inside MIN..MAX and requests a redraw, and onDraw maps it linearly onto the tube.
 */
package recognizing.images.based.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thermometer: a tube over a bulb, filled up to the temperature given by setValue (°C,
 * scale MIN..MAX).
 */
public class Thermograph extends View {

    private static final float MIN = -30f;
    private static final float MAX = 50f;

    private final Paint tubePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starting at MIN leaves the column empty until setValue is called.
     */
    private float value = MIN;

    public Thermograph(Context context) {
        this(context, null);
    }

    public Thermograph(Context context, AttributeSet attrs) {
        super(context, attrs);
        tubePaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.RED);
    }

    public void setValue(float value) {
        // Out-of-range readings are clamped, so 60 becomes 50 and -40 becomes -30.
        this.value = Math.max(MIN, Math.min(MAX, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float bulb = Math.min(getWidth(), getHeight()) / 4f;
        float half = bulb / 2f;
        float bottom = getHeight() - bulb;
        float top = half;
        canvas.drawRoundRect(cx - half, 0, cx + half, bottom, half, half, tubePaint);
        canvas.drawCircle(cx, bottom, bulb, fillPaint);
        // The value maps linearly from MIN..MAX to bottom..top. A 100×400 view gives bulb 25,
        // bottom 375 and top 12.5, so 10 °C lands at 375 - 362.5 × 0.5 = 193.75. MAX stops at top
        // rather than 0, leaving the rounded cap unfilled.
        float level = bottom - (bottom - top) * (value - MIN) / (MAX - MIN);
        canvas.drawRect(cx - half / 2, level, cx + half / 2, bottom, fillPaint);
    }
}
