/*
 * Checks that undo restores the drawing as it was before a traverse arrived from the input screen,
 * and that redo brings the new traverse back. Each stage is compared by its raw drawing text,
 * trimmed.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Intent;

import org.junit.Test;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UndoTest extends AppTest {
    private static final String M = "VLONNDEMSYNTAXVLONN";

    @Test
    public void undoThenRedoComesBackToTheChange() {
        subscribe();
        mains app = startApp();
        String before = app.getDrawingRawData().trim();
        // a change: a new traverse from the input screen, kept as an undo snapshot first
        app.findViewById(R.id.imginput).performClick();
        Intent input = shadowOf(app).getNextStartedActivityForResult().intent;
        String rows = "P1,500.000,500.000,Lot 7,0,1,1\nP2,540.000,500.000,Lot 7,0,1,0\nP3,540.000,530.000,Lot 7,0,1,0\nP1,500.000,500.000,Lot 7,0,1,0";
        shadowOf(app).receiveResult(input, 6, new Intent().putExtra("coordinate",
                rows + M + M + M + M + M + "-1" + M + "-1" + M + "-1" + M + "1" + M + "-1" + M + "-1" + M + "-1"));
        // Index 2 holding P3 shows the new triangle has replaced the default plan before the after
        // text is taken.
        waitFor(() -> "P3".equals(mains.traverseList.get(2).getStn()));
        settle();
        String after = app.getDrawingRawData().trim();

        app.findViewById(R.id.undo).performClick();
        settle();
        // Undo must give back exactly the text drawn before the input result arrived.
        assertEquals(before, app.getDrawingRawData().trim());
        app.findViewById(R.id.redo).performClick();
        settle();
        assertEquals(after, app.getDrawingRawData().trim());
    }
}
