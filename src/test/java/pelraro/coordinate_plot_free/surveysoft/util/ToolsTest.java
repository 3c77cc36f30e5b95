/*
 * Checks tools' angle conversions, its area from coordinate text, and the round trip of title
 * spans through text, using a Robolectric activity for the span part.
 */
package pelraro.coordinate_plot_free.surveysoft.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void dmsAndDecimalDegrees() {
        // a bearing row of the computation sheet
        assertEquals(12 + 20 / 60.0 + 44 / 3600.0, new Double(tools.DMS_DEC("012 20 44")), 1e-9);
        // the rotation dialog's fields with the minutes left empty
        assertEquals(1 + 30 / 3600.0, new Double(tools.DMS_DEC1("1  30")), 1e-9);
        // the bearing edit fields: filled from a bearing and read back
        assertArrayEquals(new String[]{"45", "30", "14"}, tools.DEC_DMS1("45.504"));
        // Through decimal and back, 45 30 15 keeps its 15 seconds.
        assertArrayEquals(new String[]{"45", "30", "15"}, tools.DEC_DMS1(tools.DMS_DEC1("45 30 15")));
    }

    @Test
    public void areaOfParcel() {
        String clockwise = "A,500000.000,200000.000\nB,500000.000,200030.000\nC,500040.000,200030.000\nD,500040.000,200000.000\n";
        // The rectangle is 40 east by 30 north, listed clockwise, and its area still comes out
        // positive at 1200.
        assertEquals(1200, tools.calculateArea(clockwise), 1e-6);
        // A right triangle with legs 40 and 30 and no closing row: 40 × 30 / 2 = 600.
        assertEquals(600, tools.calculateArea("A,0,0\nB,40,0\nC,40,30"), 1e-9);
    }

    @Test
    public void titleSpanTextRoundTrip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpannableStringBuilder title = new SpannableStringBuilder("PLAN OF LAND");
        title.setSpan(new style(Typeface.DEFAULT_BOLD, "null", 1, 0, 4), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        title.setSpan(new size(30, 5, 7), 5, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new foregroundcolor(Color.RED, 8, 12), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // getSpan writes the spans after the text, with <c> marking where they start for setSpan.
        // With factor 1.5, the size 30 span reads back as 30 / 1.5 = 20.
        Spanned back = (Spanned) tools.setSpan(activity, "PLAN OF LAND<c>" + tools.getSpan(title, title.length(), 1.5f));

        assertEquals("PLAN OF LAND", back.toString());
        style[] bold = back.getSpans(0, back.length(), style.class);
        assertEquals(1, bold.length);
        // Style 1 is Typeface.BOLD.
        assertEquals(1, bold[0].getStyle());
        assertEquals(0, back.getSpanStart(bold[0]));
        assertEquals(4, back.getSpanEnd(bold[0]));
        size[] big = back.getSpans(0, back.length(), size.class);
        assertEquals(1, big.length);
        assertEquals(20, big[0].getSize());
        assertEquals("5,7", big[0].getposition());
        foregroundcolor[] red = back.getSpans(0, back.length(), foregroundcolor.class);
        assertEquals(1, red.length);
        assertEquals(Color.RED, red[0].getColor());
        assertEquals(8, back.getSpanStart(red[0]));
    }
}
