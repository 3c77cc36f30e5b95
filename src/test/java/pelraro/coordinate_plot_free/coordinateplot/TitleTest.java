/*
 * Drives the title and certificate editors from the plan and checks the text the plan then draws.
 * Each edit follows one order. A tap on a tagged part of the plan starts an editor for a result,
 * and the test builds that editor from the captured intent and changes it. It then presses ok, and
 * back forwards the editor's result code and intent to the app. draw collects the drawn text so
 * its spans and x positions can be checked.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import pelraro.coordinate_plot_free.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The texts of the plan's border: the title block and the plan numbers and certificate. */
public class TitleTest extends PlanTest {

    @Test
    public void stylesAndTypedAreaFromTheTitleScreenAreDrawn() {
        mains app = startApp();
        subscribe();
        app.findViewById(R.id.boundary).performClick();
        app.findViewById(R.id.calarea).performClick(); // area written by hand
        // Tapping tag "0" starts the title screen for a result.
        tap(app, "0");
        Intent in = shadowOf(app).getNextStartedActivityForResult().intent;
        title screen = Robolectric.buildActivity(title.class, in).setup().get();
        // Because the area was set to be written by hand, the title screen opens with its
        // calculated-area box cleared, so the typed area is the one drawn.
        assertFalse(((CheckBox) screen.findViewById(R.id.calcarea)).isChecked());
        ((TextView) screen.findViewById(R.id.area)).setText("AREA: 2.5 Ha");
        titleedit txt = screen.findViewById(R.id.txt);
        txt.requestFocus();
        txt.setSelection(0, 6); // "SURVEY" of "SURVEY PLAN"
        screen.findViewById(R.id.bt1).performClick(); // bold
        screen.findViewById(R.id.bt5).performClick(); // colour
        // Red 255, green 0 and blue 0 make Color.RED, the colour the drawn span must carry.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.seekR)).setProgress(255);
        ((SeekBar) picker.findViewById(R.id.seekG)).setProgress(0);
        ((SeekBar) picker.findViewById(R.id.seekB)).setProgress(0);
        picker.findViewById(R.id.pick).performClick();
        screen.findViewById(R.id.ok).performClick();
        back(app, in, screen);

        List<Drawn> drawn = draw(app);
        Spanned survey = (Spanned) text(drawn, "SURVEY").text;
        assertEquals(Color.RED, survey.getSpans(0, 6, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(Typeface.BOLD, survey.getSpans(0, 6, StyleSpan.class)[0].getStyle());
        // The styled word is drawn as its own piece, so the rest of the title shows up as a
        // separate " PLAN" run.
        assertTrue(drawsText(drawn, " PLAN"));
        assertTrue(drawsText(drawn, "AREA: 2.5 Ha"));
    }

    @Test
    public void certificateAndPlanNumberAreDrawnAsAligned() {
        mains app = startApp();
        edit(app, "6", "CERTIFIED CORRECT", R.id.right);
        edit(app, "4", "PLAN NO: 12/2024", R.id.left);

        List<Drawn> drawn = draw(app);
        float[] box = hit(app, "6");
        // box[2] − box[0] is the width of tag 6's hit box, so right alignment puts the
        // certificate's x past its middle.
        assertTrue(text(drawn, "CERTIFIED CORRECT").x > (box[2] - box[0]) / 2);
        // Left alignment starts the plan number at x 0.
        assertEquals(0, text(drawn, "PLAN NO: 12/2024").x, 0);
    }

    /** A tap on a plan number or the certificate, its text and alignment set on the cert screen. */
    private static void edit(mains app, String tag, String text, int alignment) {
        tap(app, tag);
        Intent in = shadowOf(app).getNextStartedActivityForResult().intent;
        cert screen = Robolectric.buildActivity(cert.class, in).setup().get();
        ((TextView) screen.findViewById(R.id.txt)).setText(text);
        screen.findViewById(alignment).performClick();
        screen.findViewById(R.id.ok).performClick();
        back(app, in, screen);
    }

    private static void back(mains app, Intent in, Activity screen) {
        // Must run after ok, since the editor's result code and intent are only set once it
        // finishes; settle then lets the app finish handling them.
        shadowOf(app).receiveResult(in, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }
}
