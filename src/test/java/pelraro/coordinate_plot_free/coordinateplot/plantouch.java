package pelraro.coordinate_plot_free.coordinateplot;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import pelraro.coordinate_plot_free.R;

/** Touches on the plan of the job tests, at plan positions (the plan's x,y before zooming). */
final class plantouch {
    private plantouch() {
    }

    /** A finger put down and lifted at plan position x,y. */
    static void tap(mains app, float x, float y) {
        float z = zoom(app);
        View plan = plan(app.getWindow().getDecorView());
        long t = SystemClock.uptimeMillis();
        plan.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * z, y * z, 0));
        plan.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x * z, y * z, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Lines drawn by touch from the first point through the others (long press on the line tool). */
    static void lines(mains app, float... xy) {
        app.findViewById(R.id.escape).performClick();
        tap(app, xy[0], xy[1]);
        app.findViewById(R.id.linetouch).performLongClick();
        for (int i = 2; i < xy.length; i += 2) tap(app, xy[i], xy[i + 1]);
        app.findViewById(R.id.escape).performClick();
    }

    private static View plan(View v) {
        if (v.getClass().getSimpleName().equals("DrawView")) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = plan(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The plan's zoom, which turns plan positions into the positions a finger touches. */
    private static float zoom(mains app) {
        try {
            Field f = mains.class.getDeclaredField("zooming");
            f.setAccessible(true);
            return f.getFloat(app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
