package pelraro.coordinate_plot_free.surveysoft.util;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Drawing helpers of the plotting screen. */
public class drawing {
    /**
     * Line from (x1,y1) to (x2,y2) with an arrow head at (x2,y2): two strokes 30° either side of
     * the line, five stroke widths long (at least 10 px).
     */
    public static void drawArrow(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2) {
        canvas.drawLine(x1, y1, x2, y2, paint);
        double angle = Math.atan2(y2 - y1, x2 - x1);
        float head = Math.max(10, paint.getStrokeWidth() * 5);
        for (int side = -1; side <= 1; side += 2) {
            double a = angle + Math.PI + side * Math.PI / 6;
            canvas.drawLine(x2, y2, x2 + (float) (head * Math.cos(a)), y2 + (float) (head * Math.sin(a)), paint);
        }
    }
}
