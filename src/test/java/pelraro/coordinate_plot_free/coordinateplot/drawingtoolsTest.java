/*
 * Checks where getcurvepoints puts the ends of a curve between two lines at the end they share.
 * Each line is built by the helper from its two end points alone.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import pelraro.coordinate_plot_free.model.traversemodel;

public class drawingtoolsTest {
    private static traversemodel line(float x, float y, float x1, float y1) {
        return new traversemodel("s", "0", "0", "t", 0, 0, 0, 0, x, y, x1, y1, 0, "0", "0", "null", 0, "NORMAL LINE",
                0, 0, 1, 0, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0);
    }

    @Test
    public void curvePointsLieAlongBothLinesFromTheirMeetingEnd() {
        ArrayList<traversemodel> list = new ArrayList<>();
        list.add(line(10, 0, 0, 0));
        list.add(line(0, 0, 0, 20));
        assertArrayEquals(new float[]{3, 0, 0, 3, 0, 0, 0, 0}, drawingtools.getcurvepoints(null, list, 0, 1, 3, false), 1e-4f);

        // once the lines are cut back to the curve, a new curve distance works from the stored ends
        list.set(0, line(10, 0, 3, 0));
        list.set(1, line(0, 3, 0, 20));
        // With true, distance 5 is measured from the corner at the origin, not from the cut ends,
        // which would give 8.
        assertArrayEquals(new float[]{5, 0, 0, 5, 0, 0, 0, 0}, drawingtools.getcurvepoints(null, list, 0, 1, 5, true), 1e-4f);

        list.set(1, line(0, 5, 0, 20));
        assertEquals(0, drawingtools.getcurvepoints(null, list, 0, 1, 3, false).length);
    }
}
