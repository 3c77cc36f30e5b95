/*
 * Drives the plan screen as a subscribed user would, tapping the plan and pressing edit-toolbar
 * buttons, then checks the items in mains.traverseList and the station count mains.len. Every test
 * starts from plan(): app loaded, subscription set, one frame drawn and the direction button
 * pressed. The list starts with five stations; new stations go in after them, ahead of drawn
 * lines, which shift back.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.widget.EditText;

import org.junit.Test;

import java.util.List;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static pelraro.coordinate_plot_free.coordinateplot.plantouch.lines;
import static pelraro.coordinate_plot_free.coordinateplot.plantouch.tap;

/** Creating, picking and editing items of the plan by touch, from the edit toolbar. */
public class DrawToolsTest extends AppTest {
    /**
     * Read anew on each call, so asserts see the list as the last action left it.
     */
    private static List<traversemodel> list() {
        return mains.traverseList;
    }

    private static traversemodel last() {
        return list().get(list().size() - 1);
    }

    private static mains plan() {
        mains app = startApp();
        subscribe();
        drawScreen(app);
        app.findViewById(R.id.direction).performClick();
        return app;
    }

    /**
     * No button follows, so the asserts after it rely on the field's listeners writing the value
     * straight into the picked item.
     */
    private static void type(mains app, int id, String text) {
        ((EditText) app.findViewById(id)).setText(text);
    }

    @Test
    public void touchCreatesLinesTraversesTextAndShapes() {
        mains app = plan();
        // a chain of lines from touch to touch, drawn after the five stations of the plan
        lines(app, 700, 800, 700, 900, 850, 900);
        // mains.len counts stations only: the two lines leave it at 5 while the list grows from 5
        // to 7.
        assertEquals(5, mains.len);
        assertEquals(7, list().size());
        assertEquals("B", list().get(1).getStn());
        assertEquals(700f, list().get(5).getX1(), 0.01f);
        assertEquals(900f, list().get(5).getY1(), 0.01f);
        // The first line runs from y 800 down the screen to y 900, due south, so its bearing is
        // 180.
        assertEquals("180.000", list().get(5).getBearing());
        assertEquals(850f, last().getX1(), 0.01f);

        // a traverse from touch to touch: a start station and one per touch
        app.findViewById(R.id.escape).performClick();
        tap(app, 700, 400);
        // A long click starts a traverse at the last tap; each further tap adds a station until
        // escape.
        app.findViewById(R.id.traversetouch).performLongClick();
        tap(app, 900, 400);
        tap(app, 900, 500);
        app.findViewById(R.id.escape).performClick();
        // Three stations PS01 to PS03 go in at indexes 5 to 7, ahead of the two lines, which move
        // to 8 and 9.
        assertEquals(8, mains.len);
        assertEquals("PS01", list().get(5).getStn());
        assertEquals("PS03", list().get(7).getStn());
        // PS01 and PS02 share screen y 400, so the same north; PS02 and PS03 share x 900, so the
        // same east.
        assertEquals(list().get(5).getNorth(), list().get(6).getNorth());
        assertEquals(list().get(6).getEast(), list().get(7).getEast());
        assertTrue(Double.parseDouble(list().get(6).getEast()) > Double.parseDouble(list().get(5).getEast()));
        // the lines after the traverse keep their own bearing
        assertEquals("180.000", list().get(8).getBearing());

        // one tap, then the line, text and traverse tools place their item there
        tap(app, 700, 650);
        app.findViewById(R.id.linetouch).performClick();
        // With a tap pending, the line tool starts a horizontal line at the tap, running towards
        // larger x.
        assertEquals(700f, last().getX(), 0.01f);
        assertEquals(650f, last().getY1(), 0.01f);
        assertTrue(last().getX1() > 700f);
        app.findViewById(R.id.texttouch).performClick();
        assertEquals("Text", last().getString());
        assertEquals(650f, last().getY(), 0.01f);
        // A plain click adds a two-station traverse at once; numbering restarts at PS01 and len
        // goes from 8 to 10.
        app.findViewById(R.id.traversetouch).performClick();
        assertEquals(10, mains.len);
        assertEquals("PS01", list().get(8).getStn());
        assertEquals("PS02", list().get(9).getStn());
        drawScreen(app);
        // Bearing 90 puts PS02 due east of PS01; it is read after a frame has been drawn.
        assertEquals("90.000", list().get(9).getBearing());

        tap(app, 950, 300);
        app.findViewById(R.id.shape).performClick();
        assertEquals(1, last().getShape());
        assertEquals(950f, last().getX(), 0.01f);
    }

    @Test
    public void touchPicksAndEditsPointsLegsAndLabels() {
        mains app = plan();
        // station B, then its fields and beacon
        tap(app, 594.6065f, 743.89777f);
        app.findViewById(R.id.showinput).performClick();
        assertEquals("B", ((EditText) app.findViewById(R.id.edit_stn)).getText().toString());
        type(app, R.id.edit_stn, "B2");
        type(app, R.id.edit_eastcord, "1051.000");
        type(app, R.id.edit_northcord, "1003.000");
        traversemodel b = list().get(1);
        assertEquals("B2", b.getStn());
        assertEquals("1051.000", b.getEast());
        assertEquals("1003.000", b.getNorth());
        // Each beacon button is paired with the code it stores; the last, nobeacon, resets it to
        // 0.
        int[] beacons = {R.id.circlebeacon, R.id.rectbeacon, R.id.trianglebeacon, R.id.circledotbeacon, R.id.nobeacon};
        int[] codes = {1, 2, 3, 4, 0};
        for (int i = 0; i < beacons.length; i++) {
            app.findViewById(beacons[i]).performClick();
            assertEquals(codes[i], b.getBeacon());
        }
        app.findViewById(R.id.indstn).performClick();
        assertFalse(b.getShowStation());

        // leg C-D, then its bearing and distance, and whether they are shown
        tap(app, 394.3f, 381.1f);
        app.findViewById(R.id.showinput).performClick();
        type(app, R.id.edit_deg, "270");
        type(app, R.id.edit_min, "30");
        type(app, R.id.edit_sec, "0");
        type(app, R.id.edit_dist, "50");
        traversemodel d = list().get(3);
        // 270° 30' 0" is 270 + 30/60 = 270.5 decimal degrees.
        assertEquals(270.5, Double.parseDouble(d.getBearing()), 1e-9);
        // C is at 1048.000, 1051.000: D lies 50 m from it on 270°30'
        assertEquals("998.002", d.getEast());
        // East 1048 + 50·sin 270.5° = 1048 − 49.998 = 998.002; north 1051 + 50·cos 270.5° = 1051 +
        // 0.436 = 1051.436.
        assertEquals("1051.436", d.getNorth());
        app.findViewById(R.id.indshowbrg).performClick();
        app.findViewById(R.id.indshowdist).performClick();
        assertFalse(d.getShowBearing());
        assertFalse(d.getShowDistance());
        drawScreen(app);
        assertEquals("50.000", d.getDistance());

        // a text label, renamed and set bold, then italic too
        tap(app, 700, 300);
        app.findViewById(R.id.texttouch).performClick();
        type(app, R.id.txtEdit, "Road 1");
        app.findViewById(R.id.textbold).performClick();
        assertEquals(1f, last().getThickness(), 0f);
        app.findViewById(R.id.textitalic).performClick();
        assertEquals("Road 1", last().getString());
        // Thickness holds the style code: bold gives 1, adding italic gives 3, the bold-italic
        // code of the style span.
        assertEquals(3f, last().getThickness(), 0f);

        // a shape, picked by touch and turned into a circle
        tap(app, 950, 300);
        app.findViewById(R.id.shape).performClick();
        app.findViewById(R.id.escape).performClick();
        // After escape the shape is picked again by tapping where it was placed; circlebeacon then
        // sets its code to 2.
        tap(app, 950, 300);
        app.findViewById(R.id.showinput).performClick();
        app.findViewById(R.id.circlebeacon).performClick();
        assertEquals(2, last().getShape());

        // the origin label of the border, picked by touch and rewritten
        tap(app, 216, 340);
        type(app, R.id.txtEditOrigin1, "ORIGIN: LOCAL GRID");
        app.findViewById(R.id.edit_back_origin).performClick();
        drawScreen(app);
        assertTrue(app.getDrawingRawData().contains("ORIGIN: LOCAL GRID"));
    }

    @Test
    public void curvesOnALegAndBetweenTwoLines() {
        mains app = plan();
        // a single curve on leg C-D: radius, side and step
        tap(app, 394.3f, 381.1f);
        app.findViewById(R.id.showinput).performClick();
        type(app, R.id.edit_radius_curve, "20");
        traversemodel cd = list().get(3);
        // Typing a radius turns the leg into a curve; swapcurve negates the radius and the plus
        // button adds 1, so -20 becomes -19.
        assertTrue(cd.getCurve());
        assertEquals(20, cd.getRadius());
        app.findViewById(R.id.swapcurve).performClick();
        assertEquals(-20, cd.getRadius());
        app.findViewById(R.id.bt_plus_singlecurve).performClick();
        assertEquals(-19, cd.getRadius());

        // a curve between two lines that meet at 900,300
        lines(app, 700, 300, 900, 300, 900, 500);
        tap(app, 800, 300);
        app.findViewById(R.id.doublecurve).performClick();
        tap(app, 900, 400);
        // Tapping one line, pressing doublecurve and tapping the other adds one curve: 5 stations,
        // 2 lines and the curve make 8 items.
        assertEquals(8, list().size());
        traversemodel first = list().get(5), curve = list().get(6), second = list().get(7);
        assertTrue(curve.getCurve());
        assertEquals(300f, curve.getY(), 0.01f);
        assertEquals(900f, curve.getX1(), 0.01f);
        float cut = 900f - curve.getX();
        // The lines meet at a right angle, so the curve cuts both back by the same length: 900 − x
        // equals y1 − 300.
        assertEquals(cut, curve.getY1() - 300f, 0.01f);
        assertEquals(first.getX1(), curve.getX(), 0.01f);
        assertEquals(second.getY(), curve.getY1(), 0.01f);
        // a longer curve distance cuts the lines further back
        type(app, R.id.edit_ptcurve, "15");
        // The curve is replaced, not added: still 8 items, with the first line trimmed to the new,
        // larger cut.
        assertEquals(8, list().size());
        curve = list().get(6);
        assertTrue(900f - curve.getX() > cut);
        assertEquals(list().get(5).getX1(), curve.getX(), 0.01f);
        assertNotEquals(cut, 900f - list().get(5).getX1(), 0.01f);
    }
}
