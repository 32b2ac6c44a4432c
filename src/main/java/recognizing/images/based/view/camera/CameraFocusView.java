/*
 * Draws white corner brackets around a 100-pixel square centred on a given point, on top of an
 * image view. showFocusAt builds the square and hideFocus clears it, and each then calls
 * postInvalidate, which can be called from any thread, to schedule a repaint. drawFocusCorners
 * draws nothing while the square is null.
 */
package recognizing.images.based.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Description: 相机焦点View.
 */
public class CameraFocusView extends AppCompatImageView {

    private Paint paint;
    private Rect focusRect;

    public CameraFocusView(Context context) {
        this(context,null);
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CameraFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Each corner gets two filled bars, 2 px thick, laid just outside the square: one runs 22 px
     * along the top or bottom edge and one runs 20 px along the side. For left=100 and bottom=300,
     * the first bar spans x 98..120 and y 300..302. The paint is STROKE with width 3, so each
     * outline comes out slightly wider than its rect.
     */
    private void drawFocusCorners(Canvas canvas) {
        if (null != focusRect) {
            //从左下角顺时针开始画
            canvas.drawRect(focusRect.left - 2, focusRect.bottom, focusRect.left + 20, focusRect.bottom + 2, paint);
            canvas.drawRect(focusRect.left - 2, focusRect.bottom - 20, focusRect.left, focusRect.bottom, paint);
            canvas.drawRect(focusRect.left - 2, focusRect.top - 2, focusRect.left + 20, focusRect.top, paint);
            canvas.drawRect(focusRect.left - 2, focusRect.top, focusRect.left, focusRect.top + 20, paint);
            canvas.drawRect(focusRect.right - 20, focusRect.top - 2, focusRect.right + 2, focusRect.top, paint);
            canvas.drawRect(focusRect.right, focusRect.top, focusRect.right + 2, focusRect.top + 20, paint);
            canvas.drawRect(focusRect.right - 20, focusRect.bottom, focusRect.right + 2, focusRect.bottom + 2, paint);
            canvas.drawRect(focusRect.right, focusRect.bottom - 20, focusRect.right + 2, focusRect.bottom, paint);
        }
    }

    private void initPaint() {
        // Created once in the constructor chain, and every repaint reads it.
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    /**
     * 清除焦点
     */
    public void hideFocus() {
        focusRect = null;
        postInvalidate();
    }

    /**
     * 显示聚焦处的方框
     */
    public void showFocusAt(float x, float y) {
        // Half the square's side. A point at (200, 400) gives Rect(150, 350, 250, 450), and the
        // int casts truncate toward zero.
        float halfFocusSize = 50F;
        focusRect = new Rect((int) (x - halfFocusSize), (int) (y - halfFocusSize), (int) (x + halfFocusSize), (int) (y + halfFocusSize));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The brackets are drawn first and the image view's own content is drawn over them.
        drawFocusCorners(canvas);
        super.onDraw(canvas);
    }
}
