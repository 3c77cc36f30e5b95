/*
 * Checks that adjusting one lot from the plan moves only that lot's stations. Two lots reach mains
 * as the input screen's result. A tap on a leg of the second lot selects it, the boundary and
 * adjust buttons open the adjustment dialog, and that dialog's adjust button rewrites the lot's
 * coordinates.
 */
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

    /** A finger on the middle of leg i of the plan (the plan is drawn at the screen's zoom). */
    private static void tap(mains app, int i) throws ReflectiveOperationException {
        // The touch goes to the view nested under R.id.l that holds the plan, not to the activity.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) app.findViewById(R.id.l)).getChildAt(0);
        View plan = ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        Field zooming = mains.class.getDeclaredField("zooming");
        zooming.setAccessible(true);
        // The leg's midpoint, from its x,y and x1,y1, is scaled by mains' zooming field to give
        // the position that is dispatched to the plan view.
        float x = (mains.traverseList.get(i).getX() + mains.traverseList.get(i).getX1()) / 2 * zooming.getFloat(app);
        float y = (mains.traverseList.get(i).getY() + mains.traverseList.get(i).getY1()) / 2 * zooming.getFloat(app);
        plan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        plan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void adjustOnThePlanRedrawsTheChosenLotClosed() throws ReflectiveOperationException {
        subscribe();
        mains app = startApp();
        // two plotted lots; the second one's closing station misses its first by 8 mm east and 6 mm south
        app.findViewById(R.id.imginput).performClick();
        Intent input = shadowOf(app).getNextStartedActivityForResult().intent;
        String rows = "P1,500.000,500.000,Lot 7,0,1,1\nP2,540.000,500.000,Lot 7,0,1,0\nP3,500.000,530.000,Lot 7,0,1,0\n"
                + "P1,500.000,500.000,Lot 7,0,1,0\nQ1,600.000,500.000,Lot 8,0,1,2\nQ2,640.000,500.000,Lot 8,0,1,0\n"
                + "Q3,640.010,530.000,Lot 8,0,1,0\nQ4,600.000,530.000,Lot 8,0,1,0\nQ1,600.008,499.994,Lot 8,0,1,0";
        shadowOf(app).receiveResult(input, 6, new Intent().putExtra("coordinate",
                rows + M + "-1" + M + "null" + M + "null" + M + M + "-1" + M + "-1" + M + "-1" + M + "2" + M + "-1" + M + "-1" + M + "-1"));
        waitFor(() -> mains.traverseList.size() == 9 && "Q4".equals(mains.traverseList.get(7).getStn()));
        drawScreen(app);

        // Index 6 is Q3 in the nine-row list, so the tap lands on a leg of lot 8.
        tap(app, 6);
        app.findViewById(R.id.boundary).performClick();
        app.findViewById(R.id.adjust).performClick();
        Dialog adjust = ShadowDialog.getLatestDialog();
        String accuracy = ((TextView) adjust.findViewById(R.id.tl)).getText().toString();
        // Lot 8 runs about 140.016 m and misses by the square root of 0.008² + 0.006², which is
        // 0.010, so 140.016 / 0.010 gives 1:14002.
        assertTrue(accuracy, accuracy.contains("TRAVERSE ACCURACY: 1:14002\nORDER OF JOB: 3rd order class 1"));
        adjust.findViewById(R.id.adjust).performClick();
        drawScreen(app);
        // each station moves against the misclosure by its share of the distance run
        assertEquals("639.998", mains.traverseList.get(5).getEast());
        assertEquals("500.002", mains.traverseList.get(5).getNorth());
        assertEquals("600.000", mains.traverseList.get(8).getEast());
        assertEquals("500.000", mains.traverseList.get(8).getNorth());
        // P2 of lot 7 keeps its east, so the lot that was not tapped is left alone.
        assertEquals("540.000", mains.traverseList.get(1).getEast());
    }
}
