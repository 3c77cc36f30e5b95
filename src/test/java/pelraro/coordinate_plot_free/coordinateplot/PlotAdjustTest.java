package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlotAdjustTest extends AppTest {
    private static final String M = "VLONNDEMSYNTAXVLONN";

    /** A finger on station i of the plan (the plan is drawn at the screen's zoom). */
    private static void tap(mains app, int i) throws ReflectiveOperationException {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) app.findViewById(R.id.l)).getChildAt(0);
        View plan = ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        Field zooming = mains.class.getDeclaredField("zooming");
        zooming.setAccessible(true);
        float x = mains.traverseList.get(i).getX() * zooming.getFloat(app);
        float y = mains.traverseList.get(i).getY() * zooming.getFloat(app);
        plan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        plan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void adjustOnThePlanRedrawsTheLotClosed() throws ReflectiveOperationException {
        subscribe();
        mains app = startApp();
        // a plotted lot whose closing station misses the first by 8 mm east and 6 mm south
        app.findViewById(R.id.imginput).performClick();
        Intent input = shadowOf(app).getNextStartedActivityForResult().intent;
        String rows = "P1,500.000,500.000,Lot 7,0,1,1\nP2,540.000,500.000,Lot 7,0,1,0\n"
                + "P3,540.010,530.000,Lot 7,0,1,0\nP4,500.000,530.000,Lot 7,0,1,0\nP1,500.008,499.994,Lot 7,0,1,0";
        shadowOf(app).receiveResult(input, 6, new Intent().putExtra("coordinate",
                rows + M + "-1" + M + "null" + M + "null" + M + M + "-1" + M + "-1" + M + "-1" + M + "1" + M + "-1" + M + "-1" + M + "-1"));
        waitFor(() -> mains.traverseList.size() == 5 && "P4".equals(mains.traverseList.get(3).getStn()));
        drawScreen(app);

        tap(app, 2);
        app.findViewById(R.id.boundary).performClick();
        app.findViewById(R.id.adjust).performClick();
        Dialog adjust = ShadowDialog.getLatestDialog();
        String accuracy = ((TextView) adjust.findViewById(R.id.tl)).getText().toString();
        assertTrue(accuracy, accuracy.contains("TRAVERSE ACCURACY: 1:14002\nORDER OF JOB: 3rd order class 1"));
        adjust.findViewById(R.id.adjust).performClick();
        drawScreen(app);
        // each station moves against the misclosure by its share of the distance run
        assertEquals("539.998", mains.traverseList.get(1).getEast());
        assertEquals("500.002", mains.traverseList.get(1).getNorth());
        assertEquals("500.000", mains.traverseList.get(4).getEast());
        assertEquals("500.000", mains.traverseList.get(4).getNorth());
    }
}
