/*
 * Tests the edit toolbar against mains.traverseList. Lines are drawn with plantouch.lines and
 * picked with tap, and each tool's effect is read back as row coordinates in screen pixels,
 * bearings, distances or the drawn area. The starting lot occupies rows 0 to 4, so the first drawn
 * line is row 5. Inserts and deletes shift the rows after them, which is why indices change
 * between steps. Pixel lengths are compared with metres through mains.scalePPIM, the pixels per
 * metre.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static pelraro.coordinate_plot_free.coordinateplot.plantouch.lines;
import static pelraro.coordinate_plot_free.coordinateplot.plantouch.tap;

/** Operations of the edit toolbar on lines picked by touch, and on a whole traverse. */
public class LineOpsTest extends AppTest {
    private mains app;

    private static List<traversemodel> list() {
        return mains.traverseList;
    }

    private static traversemodel at(int i) {
        return list().get(i);
    }

    private void start() {
        app = startApp();
        subscribe();
        drawScreen(app);
        app.findViewById(R.id.direction).performClick();
    }

    private void click(int id) {
        app.findViewById(id).performClick();
    }

    /** Escape, touch the plan at x,y, then press the tool. */
    private void onLine(float x, float y, int tool) {
        // Escape comes first so that an earlier pick does not carry over into the next touch.
        click(R.id.escape);
        tap(app, x, y);
        click(tool);
    }

    private static float length(traversemodel m) {
        // Gives the length in pixels of the row's segment from X,Y to X1,Y1.
        return (float) Math.hypot(m.getX1() - m.getX(), m.getY1() - m.getY());
    }

    private void pickColour(int seekbar) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(seekbar)).setProgress(200);
        picker.findViewById(R.id.pick).performClick();
    }

    private double area() {
        drawScreen(app);
        // Fails the test if the drawing data holds no area label.
        Matcher m = Pattern.compile("AREA: ([0-9.]+) Sq").matcher(app.getDrawingRawData());
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void duplicateBreakCutOffsetDeleteAndClear() {
        start();
        // A level line from x 700 to 900 at y 300 becomes row 5.
        lines(app, 700, 300, 900, 300);
        onLine(800, 300, R.id.duplicate);
        // The copy is inserted as row 6, with the same x ends, moved off y 300 and still level.
        assertEquals(7, list().size());
        assertEquals(at(5).getX(), at(6).getX(), 0.01f);
        assertEquals(at(5).getX1(), at(6).getX1(), 0.01f);
        assertNotEquals(300f, at(6).getY(), 0.01f);
        assertEquals(at(6).getY(), at(6).getY1(), 0.01f);

        // broken where it is touched, then the touched half is cut back
        onLine(800, 300, R.id.Breakline);
        // Breaking at x 800 ends row 5 there and inserts 800 to 900 as row 6, which pushes the
        // copy to row 7.
        assertEquals(8, list().size());
        assertEquals(800f, at(5).getX1(), 0.01f);
        assertEquals(800f, at(6).getX(), 0.01f);
        assertEquals(900f, at(6).getX1(), 0.01f);
        // Touched at 850, the half from 800 to 900 is shortened so that it ends at the touch.
        onLine(850, 300, R.id.cutline);
        assertEquals(8, list().size());
        assertEquals(800f, at(6).getX(), 0.01f);
        assertEquals(850f, at(6).getX1(), 0.01f);

        // an offset of 10 m square off the touched line's end
        onLine(750, 300, R.id.offset);
        // Touching row 5, which runs from 700 to 800, inserts the offset as row 6, starting at row
        // 5's end, x 800.
        assertEquals(9, list().size());
        assertEquals(800f, at(6).getX(), 0.01f);
        assertEquals("10.000", at(6).getDistance());
        // 10 m times scalePPIM pixels per metre, within half a pixel.
        assertEquals(10 * mains.scalePPIM, length(at(6)), 0.5f);

        onLine(750, 300, R.id.deleteLine);
        assertEquals(8, list().size());
        // Deleting at 750 removes row 5, so the offset row moves up to row 5 with its start at
        // 800.
        assertEquals(800f, at(5).getX(), 0.01f);
        click(R.id.clearroad);
        // Clear road removes every drawn row and leaves the mains.len rows of the lot in place.
        assertEquals(mains.len, list().size());
        assertEquals("D", at(3).getStn());
    }

    @Test
    public void trimAndJoinAtTheCrossingLine() {
        start();
        lines(app, 700, 300, 900, 300);
        // A vertical line at x 850 crosses the first line, while the short one, from y 450 up to
        // 400, stops short of it.
        lines(app, 850, 200, 850, 400);
        lines(app, 750, 450, 750, 400);
        // the end of the first line past the crossing line is trimmed off
        tap(app, 880, 300);
        click(R.id.trim);
        // Row 5 now ends at the crossing, x 850, and its start at 700 is kept.
        assertEquals(700f, at(5).getX(), 0.01f);
        assertEquals(850f, at(5).getX1(), 0.01f);
        // the short line is drawn on to meet the first one
        onLine(750, 420, R.id.join);
        // The short line's start stays at y 450, and its end reaches y 300, the height of the
        // first line.
        assertEquals(450f, at(7).getY(), 0.01f);
        assertEquals(300f, at(7).getY1(), 0.01f);
    }

    @Test
    public void copyCutAndCopyBearing() {
        start();
        lines(app, 700, 300, 900, 300);
        lines(app, 700, 500, 750, 550);
        tap(app, 800, 300);
        // A long click on duplicate starts a copy, which the next tap places.
        app.findViewById(R.id.duplicate).performLongClick();
        // copy: the picked line again, centred where the plan is touched next
        tap(app, 800, 700);
        // The copy, row 7, keeps the 200 px span from 700 to 900, centred on the tap's x of 800,
        // at the tap's y of 700.
        assertEquals(8, list().size());
        assertEquals(700f, at(7).getX(), 0.01f);
        assertEquals(700f, at(7).getY1(), 0.01f);
        assertEquals(900f, at(7).getX1(), 0.01f);
        // copy bearing: the line touched next turns to the picked line's bearing, keeping its length
        float before = length(at(6));
        click(R.id.imgcopybrg);
        // Touching the diagonal row 6, from 700,500 to 750,550, turns it level like row 5 while
        // its length stays the same.
        tap(app, 725, 525);
        assertEquals(before, length(at(6)), 0.01f);
        assertEquals(at(6).getY(), at(6).getY1(), 0.01f);
        // cut: moved to the touch, the picked line goes
        click(R.id.escape);
        tap(app, 800, 300);
        app.findViewById(R.id.duplicate).performLongClick();
        click(R.id.cut);
        tap(app, 800, 800);
        // The size stays 8 because the cut row 5 is removed and re-added as row 7 at y 800. The
        // diagonal moves up to row 5, and the y 700 copy moves up to row 6.
        assertEquals(8, list().size());
        assertEquals(800f, at(7).getY(), 0.01f);
        assertEquals(700f, at(6).getY(), 0.01f);
    }

    @Test
    public void styleColourSizeLengthPositionAndRotation() {
        start();
        lines(app, 700, 300, 900, 300);
        onLine(800, 300, R.id.line);
        // Each press of the line tool moves the picked row on to the next style: the first press
        // gives broken, the second gives arrow.
        assertEquals("BROKEN LINE", at(5).getLine());
        click(R.id.line);
        assertEquals("ARROW LINEL", at(5).getLine());
        click(R.id.color);
        pickColour(R.id.seekR);
        assertEquals(200, android.graphics.Color.red(at(5).getColor()));
        float thick = at(5).getThickness();
        click(R.id.text_increment);
        // Thickness rises by exactly one per press.
        assertEquals(thick + 1, at(5).getThickness(), 0f);

        // moved by the arrow keys, keeping its length
        float y = at(5).getY(), x = at(5).getX(), len = length(at(5));
        click(R.id.key_up);
        click(R.id.key_forward);
        // Up then forward moves both ends, so X and Y change while the length does not.
        assertNotEquals(x, at(5).getX(), 0.01f);
        assertNotEquals(y, at(5).getY(), 0.01f);
        assertEquals(len, length(at(5)), 0.01f);

        // lengthened at each end
        click(R.id.lenswitch);
        // In length mode, pt1 moves X1 one metre's worth of pixels further along x, and pt2 moves
        // X back by the same amount, because the line runs from lower to higher x.
        float x1 = at(5).getX1();
        click(R.id.length_incrementpt1);
        assertEquals(x1 + mains.scalePPIM, at(5).getX1(), 0.01f);
        x = at(5).getX();
        click(R.id.length_incrementpt2);
        assertEquals(x - mains.scalePPIM, at(5).getX(), 0.01f);
        // the length buttons at the centre change the plan's scale
        click(R.id.scaleincr);
        drawScreen(app);
        // One press of the centre button moves the drawn scale to 1:499.
        assertTrue(app.getDrawingRawData().contains("SCALE: 1:499"));
        // Pressed again to leave length mode before rotating.
        click(R.id.lenswitch);

        // rotated about its far end, then about its centre
        x1 = at(5).getX1();
        float y1 = at(5).getY1();
        // point1 makes the far end, X1,Y1, the pivot.
        click(R.id.point1);
        click(R.id.rotate_right);
        assertEquals(x1, at(5).getX1(), 0.01f);
        assertEquals(y1, at(5).getY1(), 0.01f);
        // The line was level, so a real rotation leaves its two ends at y values more than half a
        // pixel apart.
        assertNotEquals(at(5).getY(), at(5).getY1(), 0.5f);
        float cx = (at(5).getX() + at(5).getX1()) / 2;
        click(R.id.centre);
        click(R.id.rotate_left);
        // Rotated about the centre, the midpoint stays within 0.01 px while the far end moves.
        assertEquals(cx, (at(5).getX() + at(5).getX1()) / 2, 0.01f);
        assertNotEquals(x1, at(5).getX1(), 0.01f);

        // the degree, minute and distance texts of leg C-D nudged along it
        click(R.id.escape);
        // This point lies on leg C-D, which is row 3 of the lot.
        tap(app, 394.3f, 381.1f);
        traversemodel cd = at(3);
        float hour = cd.getHourPos(), minute = cd.getMinutePos(), dist = cd.getDistPos();
        int[] modes = {R.id.degree, R.id.minute, R.id.distance};
        // Each mode selects one label and key_up nudges it, with a redraw after each before the
        // next mode.
        for (int mode : modes) {
            click(mode);
            click(R.id.key_up);
            drawScreen(app);
        }
        assertNotEquals(hour, cd.getHourPos(), 0.01f);
        assertNotEquals(minute, cd.getMinutePos(), 0.01f);
        assertNotEquals(dist, cd.getDistPos(), 0.01f);
    }

    /** Previous from the last leg of a three-station lot goes back to the leg before it. */
    @Test
    public void previousFromTheLastLegOfAShortLot() {
        start();
        app.findViewById(R.id.imginput).performClick();
        android.content.Intent input = org.robolectric.Shadows.shadowOf(app).getNextStartedActivityForResult().intent;
        // This separator goes between the station rows and each later field of the result payload;
        // the field values are passed as they stand.
        String m = "VLONNDEMSYNTAXVLONN";
        // Three stations, P1, P2 and P3, are given by easting and northing, each followed by
        // further comma-separated fields.
        String rows = "P1,500.000,500.000,Lot 7,0,1,1\nP2,540.000,500.000,Lot 7,0,1,0\nP3,540.000,530.000,Lot 7,0,1,0";
        // The payload goes back to the plan screen with result code 6, as if from the input
        // screen, without opening it.
        org.robolectric.Shadows.shadowOf(app).receiveResult(input, 6, new android.content.Intent().putExtra("coordinate",
                rows + m + m + m + m + m + "-1" + m + "-1" + m + "-1" + m + "1" + m + "-1" + m + "-1" + m + "-1"));
        waitFor(() -> list().size() == 3 && "P3".equals(at(2).getStn()));
        drawScreen(app);
        // Touches the middle of row 2, the leg from P2 to P3, and presses previous.
        onLine((at(2).getX() + at(2).getX1()) / 2, (at(2).getY() + at(2).getY1()) / 2, R.id.rdshiftdecr);
        String shown = ((android.widget.TextView) app.findViewById(R.id.plotvalue)).getText().toString();
        // P1 to P2 runs 40 m east and 0 m north, so its bearing shows as 90.000°.
        assertTrue(shown, shown.contains("=90.000\u00B0"));
    }

    @Test
    public void polygonNextPreviousSettingsViewModeAndEscape() {
        start();
        // polygon mode: colour, rotation and area apply to the whole traverse
        tap(app, 394.3f, 381.1f);
        // Polygon mode makes the following tools act on every row of the lot.
        click(R.id.polygonmode);
        click(R.id.color);
        pickColour(R.id.seekG);
        for (int i = 0; i < mains.len; i++) assertEquals(200, android.graphics.Color.green(at(i).getColor()));
        click(R.id.rotate_right);
        assertEquals("88.709", at(1).getBearing());
        // Rotation turns every leg's bearing together, as rows 1 and 3 show.
        assertEquals("268.663", at(3).getBearing());
        click(R.id.lenswitch);
        ((EditText) app.findViewById(R.id.txtarea)).setText("3000");
        click(R.id.btarea);
        // The area button rescales the lot until its area is 3000, within 2 square metres.
        assertEquals(3000, area(), 2);
        click(R.id.lenswitch);

        // next and previous step through the lines
        lines(app, 700, 300, 900, 300, 900, 500);
        // Next from row 5 picks row 6, so the style change lands on row 6 and row 5 stays normal.
        onLine(800, 300, R.id.rdshiftIncr);
        click(R.id.line);
        assertEquals("BROKEN LINE", at(6).getLine());
        assertEquals("NORMAL LINE", at(5).getLine());
        click(R.id.rdshiftdecr);
        click(R.id.line);
        // Previous goes back to row 5.
        assertEquals("BROKEN LINE", at(5).getLine());

        // the line settings: a 5 m offset and a 5° rotation step
        click(R.id.linetextsetting);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((EditText) settings.findViewById(R.id.edit_dist)).setText("500");
        ((EditText) settings.findViewById(R.id.edit_deg_offset)).setText("5");
        settings.findViewById(R.id.bt).performClick();
        onLine(800, 300, R.id.offset);
        // The 500 entered in the distance field gives an offset of 5.000, inserted as row 6.
        assertEquals("5.000", at(6).getDistance());
        onLine(900, 400, R.id.rotate_right);
        // The vertical row, now row 7, runs from y 300 down to y 500, due south at 180° on screen,
        // and one right step of 5° makes 185.
        assertEquals(185, Double.parseDouble(at(7).getBearing()), 0.01);

        // view mode: touches draw nothing; escape ends line drawing
        int size = list().size();
        click(R.id.view);
        click(R.id.escape);
        tap(app, 700, 700);
        app.findViewById(R.id.linetouch).performLongClick();
        tap(app, 800, 700);
        // In view mode, neither the tap nor the line drawn after the long click on linetouch adds
        // a row.
        assertEquals(size, list().size());
        click(R.id.view);
        tap(app, 900, 700);
        // With view turned off, the next tap adds exactly one row.
        assertEquals(size + 1, list().size());
        click(R.id.escape);
        tap(app, 900, 800);
        // After escape, a further tap adds nothing.
        assertEquals(size + 1, list().size());
    }
}
