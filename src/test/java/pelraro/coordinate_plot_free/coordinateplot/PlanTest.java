package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the layout job tests: a plot from the input screen, a tap on a border item, and what
 * the plan view draws (texts with their spans and where each line of a text box starts, lines
 * with their paint).
 */
public abstract class PlanTest extends AppTest {
    private static final String M = "VLONNDEMSYNTAXVLONN";

    /** One text run or line the view drew. x is relative to the text box for box texts. */
    protected static final class Drawn {
        final CharSequence text;
        final float x;
        final Paint paint;

        Drawn(CharSequence text, float x, Paint paint) {
            this.text = text;
            this.x = x;
            this.paint = paint;
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(mains app, String name) {
        try {
            Field f = mains.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The hit rectangle {x, y, x1, y1} a drawing of the plan leaves for a border item's tag. */
    protected static float[] hit(mains app, String tag) {
        draw(app);
        for (String b : PlanTest.<List<String>>field(app, "bs")) {
            String[] v = b.split(",");
            if (v[0].equals(tag))
                return new float[]{Float.parseFloat(v[1]), Float.parseFloat(v[2]), Float.parseFloat(v[3]), Float.parseFloat(v[4])};
        }
        throw new AssertionError("nothing drawn with tag " + tag);
    }

    /** A finger lifted at the middle of a border item, as the screen (zoomed) shows it. */
    protected static void tap(mains app, String tag) {
        float[] r = hit(app, tag);
        float z = field(app, "zooming"), x = (r[0] + r[2]) / 2 * z, y = (r[1] + r[3]) / 2 * z;
        View view = field(app, "main_draw_view");
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Draws the plan view as the next frame would, and returns what it drew. */
    protected static List<Drawn> draw(mains app) {
        final List<Drawn> out = new ArrayList<>();
        View view = field(app, "main_draw_view");
        float w = field(app, "w"), h = field(app, "h");
        view.draw(new Canvas(Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String t, float x, float y, Paint p) {
                out.add(new Drawn(t, x, p));
            }

            @Override
            public void drawText(CharSequence t, int s, int e, float x, float y, Paint p) {
                out.add(new Drawn(t.subSequence(s, e), x, p));
            }

            @Override
            public void drawTextRun(CharSequence t, int s, int e, int cs, int ce, float x, float y, boolean rtl, Paint p) {
                out.add(new Drawn(t.subSequence(s, e), x, p));
            }

            @Override
            public void drawLine(float x, float y, float x1, float y1, Paint p) {
                out.add(new Drawn(null, x, p));
            }
        });
        return out;
    }

    /** The first text drawn that reads s. */
    protected static Drawn text(List<Drawn> drawn, String s) {
        for (Drawn d : drawn) if (d.text != null && d.text.toString().equals(s)) return d;
        throw new AssertionError("\"" + s + "\" is not drawn");
    }

    protected static boolean drawsText(List<Drawn> drawn, String s) {
        for (Drawn d : drawn) if (d.text != null && d.text.toString().equals(s)) return true;
        return false;
    }

    /** A 40 m by 30 m lot from the input screen, its south-west corner at (e, e). */
    protected static void plot(mains app, int e) {
        app.findViewById(R.id.imginput).performClick();
        Intent input = shadowOf(app).getNextStartedActivityForResult().intent;
        String rows = "P1," + e + "," + e + ",Lot 7,0,1,1\nP2," + (e + 40) + "," + e + ",Lot 7,0,1,0\n"
                + "P3," + (e + 40) + "," + (e + 30) + ",Lot 7,0,1,0\nP4," + e + "," + (e + 30) + ",Lot 7,0,1,0\n"
                + "P1," + e + "," + e + ",Lot 7,0,1,0";
        Intent back = new Intent().putExtra("coordinate", rows + M + M + M + M + M + "-1" + M + "-1" + M + "-1" + M + "1" + M + "-1" + M + "-1" + M + "-1");
        shadowOf(app).receiveResult(input, 6, back);
        waitFor(() -> "P4".equals(mains.traverseList.get(3).getStn()) && new Double(mains.traverseList.get(3).getEast()) == e);
        settle();
    }
}
