package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Border types from the border list, and border items moved with the arrow keys. */
public class BorderTest extends PlanTest {

    @Test
    public void redCopyWithItsDefaultCertificateIsDrawn() {
        mains app = startApp();
        subscribe();
        border(app, 3, AlertDialog.BUTTON_POSITIVE); // grid (red copy 1), default border

        List<Drawn> drawn = draw(app);
        hit(app, "7"); // north arrow
        assertTrue(drawsText(drawn, "1000mE"));
        assertTrue(drawsText(drawn, "CERTIFIED TRUE COPY OF ORIGINAL SITE PLAN"));
        assertEquals(Consts.cert, mains.cert);
    }

    @Test
    public void titleMovesWithTheArrowKeys() {
        mains app = startApp();
        subscribe();
        float[] before = hit(app, "0");
        tap(app, "0");
        app.findViewById(R.id.key_up).performClick();
        app.findViewById(R.id.key_forward).performClick();
        float[] after = hit(app, "0");
        float step = after[0] - before[0];
        assertTrue(step > 0);
        assertEquals(before[1] - step, after[1], 0.01);
    }

    @Test
    public void redCopyNorthingLabelMovesOnlyAcross() {
        mains app = startApp();
        subscribe();
        plot(app, 1000); // no leg in line with the label
        border(app, 3, AlertDialog.BUTTON_NEGATIVE); // maintain the plan's own texts
        float[] northing = hit(app, "8"), easting = hit(app, "9");
        tap(app, "8");
        app.findViewById(R.id.key_up).performClick();
        app.findViewById(R.id.key_forward).performClick();
        float[] moved = hit(app, "8");
        assertTrue(moved[0] > northing[0]);
        assertEquals(northing[1], moved[1], 0);
        assertArrayEquals(easting, hit(app, "9"), 0);
    }

    /** Boundary tools, border button, the row of the border list, and the answer to its question. */
    private static void border(mains app, int row, int answer) {
        app.findViewById(R.id.boundary).performClick();
        app.findViewById(R.id.border).performClick();
        settle();
        RecyclerView list = app.findViewById(R.id.rv);
        list.getChildAt(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        settle();
    }
}
