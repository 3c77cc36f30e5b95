/*
 * Exercises the layout buttons of the boundary tool bar on the started, subscribed plan and checks
 * what each one changes. Drawn text and paints are read back through draw, and private fields
 * through field. Every test starts from tools(), so the same starting lot, scale and paper apply
 * throughout. Colours are chosen through pick, which sets the picker's three seek bars before
 * pressing its pick button. Some tools take effect only after settle or waitFor, and screens
 * opened for a result are built from their intent and answered by hand.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import pelraro.coordinate_plot_free.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The layout tools of the boundary tool bar: scale, zoom, grid, projected boundary, theme, paper, plot size. */
public class LayoutToolsTest extends PlanTest {
    @Test
    public void scaleFromTheScaleDialogIsDrawn() {
        mains app = tools();
        app.findViewById(R.id.scale).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.txt_scaleM)).setText("1000");
        // The dialog's own button with id scale applies the 1000 typed into the scale field.
        dialog.findViewById(R.id.scale).performClick();

        List<Drawn> drawn = draw(app);
        // At 1:1000 each 10 mm division stands for 10 m, so seven divisions make 70 m.
        assertTrue(drawsText(drawn, "SCALE: 1:1000"));
        assertTrue(drawsText(drawn, "70m")); // the bar's seven 10 mm divisions
    }

    @Test
    public void zoomInAndOutResizeThePlanOnScreen() {
        mains app = tools();
        View plan = field(app, "main_draw_view");
        int width = plan.getWidth();
        app.findViewById(R.id.zoom).performClick();
        // The new width shows only after pending work on the main looper has run.
        settle();
        assertTrue(plan.getWidth() > width);
        app.findViewById(R.id.unzoom).performClick();
        settle();
        // Unzoom must restore the exact starting width, not just a smaller one.
        assertEquals(width, plan.getWidth());
    }

    @Test
    public void gridToolsDrawTheGridAsSet() {
        mains app = tools();
        app.findViewById(R.id.showgrid).performClick(); // grid border, ticks at the edges
        app.findViewById(R.id.showgrid).performClick(); // grid lines across
        app.findViewById(R.id.gridintervalincrease).performClick(); // 10 m to 11 m at 1:500
        app.findViewById(R.id.line_thick_plus).performClick();
        app.findViewById(R.id.gridcolor).performClick();
        pick(0, 0, 255);

        List<Drawn> drawn = draw(app);
        assertTrue(drawsText(drawn, "1001mE"));
        // Labels are texts such as 1001mE: digits, then m, then an axis letter.
        int labels = 0, lines = 0;
        for (Drawn d : drawn) {
            if (d.text != null && d.text.toString().matches("\\d+m[EN]")) labels++;
            // Masking with 0xffffff drops the alpha bits. Only draws without text, in pure blue
            // and at stroke width 2, count as grid lines.
            if (d.text == null && (d.paint.getColor() & 0xffffff) == 0x0000ff && d.paint.getStrokeWidth() == 2) lines++;
        }
        assertEquals(labels, 2 * lines); // each line labelled at both ends
    }

    @Test
    public void projectedBoundaryIsDrawnBesideEachLeg() {
        mains app = tools();
        List<Paint> before = new ArrayList<>();
        // Keeps the paint of every line drawn before the tool is on, so the new paints can be
        // picked out afterwards.
        for (Drawn d : draw(app)) if (d.text == null) before.add(d.paint);
        app.findViewById(R.id.showproj).performClick();
        List<Paint> projected = new ArrayList<>();
        for (Drawn d : draw(app)) if (d.text == null && !before.contains(d.paint)) projected.add(d.paint);
        // The new paints are the projected legs, four of them for the four legs of the lot.
        assertEquals(4, projected.size());
        float stroke = projected.get(0).getStrokeWidth();
        app.findViewById(R.id.line_thick_plus).performClick();
        draw(app);
        // projected still holds the Paint from the earlier draw. This assertion passes only
        // because the plan changes that same Paint object when thickness rises.
        assertTrue(projected.get(0).getStrokeWidth() > stroke);
    }

    @Test
    public void autoScaleFitsANewPlot() {
        mains app = tools();
        app.findViewById(R.id.auto_scale).performClick();
        plot(app, 1000); // 40 m across
        plot(app, 2000); // the same lot again

        assertTrue(drawsText(draw(app), "SCALE: 1:403")); // 1:500 for 49.65625 m
    }

    @Test
    public void centrePlotBringsAPlotBackToTheMiddle() {
        mains app = tools();
        app.findViewById(R.id.centreplot).performClick(); // off
        plot(app, 5000);
        app.findViewById(R.id.centreplot).performClick(); // on
        draw(app);

        float left = mains.traverseList.get(1).getX(), right = mains.traverseList.get(2).getX();
        // With centring back on, the mean screen x of rows 1 and 2 must lie at half the sheet
        // width, within one pixel.
        assertEquals((float) field(app, "borderWidth") / 2, (left + right) / 2, 1);
    }

    @Test
    public void customThemeIsDrawnAndKeptThroughTheTitleScreen() {
        mains app = tools();
        app.findViewById(R.id.theme).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2); // custom
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom theme dialog's view is a vertical list of rows, and each row opens a colour
        // picker.
        LinearLayout rows = (LinearLayout) shadowOf(custom).getView();
        rows.getChildAt(0).performClick(); // background
        pick(0, 0, 128);
        rows.getChildAt(1).performClick(); // boundary
        pick(255, 255, 0);
        custom.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The boundary colour reaches the traverse rows later, so the test waits for row 1 to turn
        // yellow.
        waitFor(() -> mains.traverseList.get(1).getColor() == Color.YELLOW);

        // Tapping the text 0 opens the title screen for a result. That screen is accepted with ok,
        // and its result is fed back to the plan screen.
        tap(app, "0");
        Intent in = shadowOf(app).getNextStartedActivityForResult().intent;
        title screen = Robolectric.buildActivity(title.class, in).setup().get();
        screen.findViewById(R.id.ok).performClick();
        shadowOf(app).receiveResult(in, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();

        // The navy background of 0,0,128 must survive the round trip through the title screen.
        assertEquals(Color.rgb(0, 0, 128), (int) field(app, "backgroundColor"));
        List<Drawn> drawn = draw(app);
        int yellow = 0;
        for (Drawn d : drawn) if (d.text == null && d.paint.getColor() == Color.YELLOW) yellow++;
        assertEquals(4, yellow); // the boundary
        Spanned area = (Spanned) text(drawn, "AREA: 2428.500 Sq. metres").text;
        // The area label is a Spanned text whose first character carries the boundary colour as a
        // foreground span.
        assertEquals(Color.YELLOW, area.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void eachPaperSizeSetsTheSheetItNames() {
        mains app = tools();
        app.findViewById(R.id.size).performClick();
        // This first click only opens the menu to count its entries.
        int sizes = ShadowPopupMenu.getLatestPopupMenu().getMenu().size();
        for (int i = 0; i < sizes; i++) {
            app.findViewById(R.id.size).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            Menu menu = popup.getMenu();
            // Each pass opens the menu anew and calls its listener directly with the i-th item.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            // "ISO B0 (1,028 mm x 1,456 mm)": length, then width, in millimetres
            String name = field(app, "papersize");
            // Commas are removed and runs of other non-digits become spaces, so "ISO B0 (1,028 mm
            // x 1,456 mm)" splits into 0, 1028 and 1456. The last two numbers are the length and
            // the width.
            String[] mm = name.replace(",", "").replaceAll("[^0-9.]+", " ").trim().split(" ");
            // 3779.5276 pixels per metre, which is 96 per inch, divided by 1000 gives about 3.78
            // pixels per millimetre.
            float px = 3779.5276f / 1000;
            // For B0, 1028 mm at 3.78 px each is about 3886 px of border length, and the check
            // allows 3 mm either way.
            assertEquals(name, new Float(mm[mm.length - 2]), mains.borderLength / px, 3);
            assertEquals(name, new Float(mm[mm.length - 1]), (float) field(app, "borderWidth") / px, 3);
        }
    }

    @Test
    public void plotSizeIsKeptAndOfferedAgain() {
        mains app = tools();
        app.findViewById(R.id.plotsize).performClick();
        // The plot size screen is built from its launch intent, and its result is handed back to
        // the plan screen by hand.
        Intent in = shadowOf(app).getNextStartedActivityForResult().intent;
        layout_setting screen = Robolectric.buildActivity(layout_setting.class, in).setup().get();
        ((TextView) screen.findViewById(R.id.width)).setText("50");
        ((TextView) screen.findViewById(R.id.length)).setText("100");
        ((TextView) screen.findViewById(R.id.title)).setText("Lot 7");
        screen.findViewById(R.id.ok).performClick();
        shadowOf(app).receiveResult(in, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        app.findViewById(R.id.plotsize).performClick();
        String again = shadowOf(app).getNextStartedActivityForResult().intent.getStringExtra("coordinate");
        // The fields of the coordinate extra are joined by this separator string.
        String sep = "bchat-----ulzi-----bchat";
        // 50 ft by 100 ft is 5000 square feet, and 5000 times 0.09290304 square metres per square
        // foot gives 464.515.
        assertEquals("50;100" + sep + "464.515" + sep + "Lot 7", again); // 50 ft x 100 ft in m²
    }

    /** The app started, paid, with the boundary tools open. */
    private static mains tools() {
        mains app = startApp();
        subscribe();
        // The boundary button opens the tool bar that holds the layout tools.
        app.findViewById(R.id.boundary).performClick();
        return app;
    }

    /** Red, green and blue set on the colour picker that is open, and picked. */
    private static void pick(int r, int g, int b) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.seekR)).setProgress(r);
        ((SeekBar) picker.findViewById(R.id.seekG)).setProgress(g);
        ((SeekBar) picker.findViewById(R.id.seekB)).setProgress(b);
        picker.findViewById(R.id.pick).performClick();
    }
}
