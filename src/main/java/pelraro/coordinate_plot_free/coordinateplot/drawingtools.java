package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;

import pelraro.coordinate_plot_free.model.traversemodel;

/**
 * Drawing helpers for the plotting screen: curved lines, text along them, and the points of a
 * curve between two lines that meet.
 */
public class drawingtools {
    /** The two lines of the last getcurvepoints: a from x1,y1 to x2,y2 and b from x3,y3 to x4,y4. */
    public static float x1, y1, x2, y2, x3, y3, x4, y4;

    /**
     * A curve between lines a and b, which meet where an end of one lies on an end of the other
     * (within a pixel). Returns {tangent point on a, tangent point on b, meeting end of a, meeting
     * end of b} as x,y pairs; each tangent point is meter along its line from the meeting point.
     * Lines that do not meet give an empty array. Unless stored is set, the ends of a and b are
     * read from the list into x1..y4; with stored, the ends kept from the earlier call are used,
     * as the lines have been cut back to the curve since.
     */
    public static float[] getcurvepoints(Activity activity, ArrayList<traversemodel> list, int a, int b, int meter, boolean stored) {
        if (!stored) {
            x1 = list.get(a).getX(); y1 = list.get(a).getY();
            x2 = list.get(a).getX1(); y2 = list.get(a).getY1();
            x3 = list.get(b).getX(); y3 = list.get(b).getY();
            x4 = list.get(b).getX1(); y4 = list.get(b).getY1();
        }
        float[][] lineA = {{x1, y1}, {x2, y2}}, lineB = {{x3, y3}, {x4, y4}};
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                float[] p = lineA[i], q = lineB[j];
                if (Math.hypot(p[0] - q[0], p[1] - q[1]) < 1) {
                    float[] ta = along(p, lineA[1 - i], meter), tb = along(q, lineB[1 - j], meter);
                    return new float[]{ta[0], ta[1], tb[0], tb[1], p[0], p[1], q[0], q[1]};
                }
            }
        }
        return new float[0];
    }

    private static float[] along(float[] from, float[] to, float length) {
        float d = (float) Math.hypot(to[0] - from[0], to[1] - from[1]);
        return new float[]{from[0] + (to[0] - from[0]) * length / d, from[1] + (to[1] - from[1]) * length / d};
    }

    /**
     * Circular arc from (x1,y1) to (x2,y2) of the given radius in pixels, bowing to the left of
     * the way from the first point to the second for a positive radius and to the right for a
     * negative one. A radius shorter than half the chord gives a half circle; 0 a straight line.
     */
    public static Path drawCurvedLine(float x1, float y1, float x2, float y2, int radius) {
        Path path = new Path();
        path.moveTo(x1, y1);
        float d = (float) Math.hypot(x2 - x1, y2 - y1);
        if (radius == 0 || d == 0) {
            path.lineTo(x2, y2);
            return path;
        }
        float r = Math.max(Math.abs(radius), d / 2), s = Math.signum(radius);
        float h = (float) Math.sqrt(Math.max(0, r * r - d * d / 4));
        // the centre lies on the other side of the chord from the arc
        float cx = (x1 + x2) / 2 - s * h * (y2 - y1) / d, cy = (y1 + y2) / 2 + s * h * (x2 - x1) / d;
        float startAngle = (float) Math.toDegrees(Math.atan2(y1 - cy, x1 - cx));
        float sweep = s * (float) Math.toDegrees(2 * Math.asin(Math.min(1, d / (2 * r))));
        path.arcTo(new RectF(cx - r, cy - r, cx + r, cy + r), startAngle, sweep);
        return path;
    }

    /**
     * Distance and bearing text of a curved leg, written from its start (x,y) to its end (x1,y1)
     * along the same arc as the leg: txt = {distance, bearing degrees, bearing minutes}, each
     * moved along the arc by startpos_ofset and off it by start_y (positive to the right); the
     * minutes, whose offset is negative, are measured back from the end of the arc.
     */
    public static void drawText(boolean showDistance, boolean showBearing, Canvas canvas, Paint ttb, Paint boundary_line, String[] txt,
                                traversemodel item, float[] startpos_ofset, float[] start_y, float scalePPIM, float PELRARO_UNIT) {
        int radius = (int) (item.getRadius() * scalePPIM);
        alongPath(showDistance, showBearing, canvas, ttb, txt, drawCurvedLine(item.getX(), item.getY(), item.getX1(), item.getY1(), radius), startpos_ofset, start_y);
    }

    /** As drawText, written from the end of the leg back to its start so it reads upright on legs bearing 180° and more. */
    public static void drawTextrev(boolean showDistance, boolean showBearing, Canvas canvas, Paint ttb, Paint boundary_line, String[] txt,
                                   traversemodel item, float[] startpos_ofset, float[] start_y, float scalePPIM, float PELRARO_UNIT) {
        int radius = (int) (item.getRadius() * scalePPIM);
        alongPath(showDistance, showBearing, canvas, ttb, txt, drawCurvedLine(item.getX1(), item.getY1(), item.getX(), item.getY(), -radius), startpos_ofset, start_y);
    }

    private static void alongPath(boolean showDistance, boolean showBearing, Canvas canvas, Paint ttb, String[] txt, Path path, float[] startpos_ofset, float[] start_y) {
        if (showDistance) {
            canvas.drawTextOnPath(txt[0], path, startpos_ofset[0], start_y[0], ttb);
        }
        if (showBearing) {
            canvas.drawTextOnPath(txt[1], path, startpos_ofset[1], start_y[1], ttb);
            float length = new PathMeasure(path, false).getLength();
            canvas.drawTextOnPath(txt[2], path, length - ttb.measureText(txt[2]) + startpos_ofset[2], start_y[2], ttb);
        }
    }

    /** A label from (x,y) to the right, straight for radius 0, else along an arc of that radius in pixels. */
    public static void drawText1(Canvas canvas, Paint paint, String string, int radius, float x, float y) {
        if (radius == 0) {
            canvas.drawText(string, x, y, paint);
            return;
        }
        canvas.drawTextOnPath(string, drawCurvedLine(x, y, x + paint.measureText(string), y, radius), 0, 0, paint);
    }
}
