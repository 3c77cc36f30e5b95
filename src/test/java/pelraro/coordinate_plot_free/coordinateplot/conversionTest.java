/*
 * Converts bearings on plot text whose first line is a title, in both directions, between
 * whole-circle and quadrant forms and between decimal and degree-minute-second forms. It also
 * checks turning bearing rows into coordinates worked from the row above.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class conversionTest {
    @Test
    public void wholeCircleAndReducedBearings() {
        // 135°30'15" is in the south-east quadrant: 180° minus it gives S44°29'45"E, and 360° −
        // 300° gives N60°W.
        String rb = conversion.toRB("T\nB,135°30'15\",100\nC,300°,50", 0, 2);
        assertEquals("T\nB,S44°29'45\"E,100\nC,N60°W,50\n", rb);
        assertEquals("T\nB,135°30'15\",100\nC,300°,50\n", conversion.toWCB(rb, 0, 2));
    }

    @Test
    public void decimalAndDmsBearings() {
        String dec = conversion.toDEC("T\nB,135°30'15\",100", 1, 1);
        // 30'15" is 30.25', or 0.504167°.
        assertEquals("T\nB,135.504167°,100\n", dec);
        assertEquals("T\nB,135°30'15\",100\n", conversion.toDMS(null, dec, 1, 1));
    }

    @Test
    public void plotTextRunsBearingsFromTheRowAboveAndSetsControlsApart() {
        String[] trav = conversion.returnTrav(new ArrayList<>(Arrays.asList("<s>", "<c>", "<s>")), "T\nK,1000,1000\nA,90°00'00\",100");
        assertEquals("K,1000,1000\n", trav[0]);
        // A is worked from K at 1000,1000: 100 m on 90° gives 1100,1000, while the control row K
        // comes back alone in trav[0].
        assertEquals("T\nA,1100.000,1000.000\n", trav[1]);
    }

    @Test
    public void coordinatesForTheEditorAndBearingRangeForTheOutputScreen() {
        String text = "T\nA,1000,1000\nB,90°00'00\",100\nC,1100,1100\nD,S90°00'00\"W,100";
        // With 2 and 2, only row 2, B, becomes coordinates and D keeps its bearing; the output
        // form instead writes bearings as spaced whole-circle figures.
        assertEquals("T\nA,1000,1000\nB,1100.000,1000.000\nC,1100,1100\nD,S90°00'00\"W,100\n", conversion.toCord(false, text, 2, 2));
        assertEquals("T;2;4\nA,1000,1000\nB,090 00 00,100\nC,000 00 00,100.000\nD,270 00 00,100\n", conversion.toCord(true, text, 0, 5));
    }

    @Test
    public void adjustedLinesKeepTheEditorsBearingForm() {
        String[] adjusted = {"T;2;2", "A,1000.000,1000.000", "B,089 59 39,100.000", "C,1100.000,1100.000"};
        String[] editor = {"T", "A,1000,1000", "B,N90°00'00\"E,100", "C,1100,1100"};
        // The adjusted bearing 089 59 39 is written back in the editor's quadrant form,
        // N89°59'39"E.
        assertEquals("T\nA,1000.000,1000.000\nB,N89°59'39\"E,100.000\nC,1100.000,1100.000\n",
                conversion.toADJUSTMENT(adjusted, editor, 0, adjusted.length));
    }
}
