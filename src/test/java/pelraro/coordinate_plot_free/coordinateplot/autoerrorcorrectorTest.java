/*
 * Checks how autoerrorcorrector.process repairs pasted plan text. Element 0 of its result is the
 * corrected text, which starts with an empty line. The remaining elements give one tag per line of
 * that text, counting the empty first line.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class autoerrorcorrectorTest {
    @Test
    public void correctsFlaggedLinesAndCarriesTags() {
        String text = "Plot\none\nA,1000,1000\n\nB, 45°30',100\nC,1100 1100\nC,1100,1100\nD,s10 30 00w,50\nF,5000,1000";
        ArrayList<String> format = new ArrayList<>(Arrays.asList("<s>", "<s>", "<s>", "<s>", "<c>", "<s>", "<s>", "<s>", "<c>"));
        // easting bounds 900..1200, northing bounds 0..6000
        ArrayList<String> result = autoerrorcorrector.process(null, text, format, 1200, 6000, 900, 0, new String[]{"a", "utm", "b", "c"});

        // Traced: "Plot" and "one" join into one line and the blank line goes. B's bearing gains
        // 00" seconds, and of the two C rows one stays. D's spaced quadrant bearing is rewritten
        // in degrees. F's 5000 lies outside the east bounds 900..1200 while 1000 fits, so its two
        // values swap.
        assertEquals("\nPlot one\nA,1000,1000\nB,45°30'00\",100\nC,1100,1100\nD,S10°30'00\"W,50\nF,1000,5000\n", result.get(0));
        // B's control tag sat between two station rows and is dropped; F keeps its tag on its new line
        assertEquals(Arrays.asList("<s>", "<s>", "<s>", "<s>", "<s>", "<s>", "<c>"), result.subList(1, result.size()));
    }

    @Test
    public void rowsSeparatedBySemicolonsOrTabsAreRowsAndALineOfCommasGoes() {
        String text = "Plot\nA;1000;1000\nB\t1100\t1000\n,,,\nC,1100,1100";
        ArrayList<String> format = new ArrayList<>(Arrays.asList("<s>", "<c>", "<s>", "<s>", "<s>"));
        ArrayList<String> result = autoerrorcorrector.process(null, text, format, 0, 0, 0, 0, new String[0]);

        // Semicolons and tabs become commas, and the line of bare commas is dropped with its tag.
        assertEquals("\nPlot\nA,1000,1000\nB,1100,1000\nC,1100,1100\n", result.get(0));
        assertEquals(Arrays.asList("<s>", "<s>", "<c>", "<s>", "<s>"), result.subList(1, result.size()));
    }
}
