/*
 * Exercises the plot size screen opened from mains. It covers the width, length and name fields,
 * the add button, and a list dialog whose rows can be selected or removed. It also covers the OK
 * button, which returns the chosen plot to mains, and mains hands that plot back the next time it
 * opens the screen.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlotSizeTest extends AppTest {

    /** Opens the plot list and returns its row at position. */
    private static View listRow(layout_setting s, int position) {
        s.findViewById(R.id.list).performClick();
        settle();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Measuring and laying out the list by hand binds its rows, so
        // findViewHolderForAdapterPosition can return them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void plot(layout_setting s, String width, String length, String name) {
        ((EditText) s.findViewById(R.id.width)).setText(width);
        ((EditText) s.findViewById(R.id.length)).setText(length);
        ((EditText) s.findViewById(R.id.title)).setText(name);
    }

    /**
     * Width and length in feet give the plot size in square metres; a selected plot keeps taking
     * the edits after another plot is removed; OK hands width;length, size and name to mains.
     */
    @Test
    public void plotsAreAddedSelectedRemovedAndTheChoiceReachesThePlan() {
        subscribe();
        mains app = startApp();
        app.findViewById(R.id.boundary).performClick();
        app.findViewById(R.id.plotsize).performClick();
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        layout_setting s = Robolectric.buildActivity(layout_setting.class, started.intent).setup().get();

        plot(s, "10", "20", "Lot 1");
        // 10 ft × 20 ft = 200 ft², and at 0.09290304 m² per ft² that is 18.581 m².
        assertEquals("18.581", ((EditText) s.findViewById(R.id.plotsize)).getText().toString());
        s.findViewById(R.id.add).performClick();
        plot(s, "30", "40", "Lot 2");
        s.findViewById(R.id.add).performClick();

        // Row 1 (Lot 2) is selected and then row 0 (Lot 1) is removed, so the title edit that
        // follows must still reach Lot 2, which is now at position 0.
        listRow(s, 1).findViewById(R.id.l).performClick();
        listRow(s, 0).findViewById(R.id.cancel).performClick();
        ((EditText) s.findViewById(R.id.title)).setText("Lot 2B");
        View left = listRow(s, 0);
        assertEquals("Lot 2B", ((TextView) left.findViewById(R.id.tvCountry)).getText().toString());
        // 30 ft × 40 ft = 1200 ft², which is 111.484 m².
        assertEquals("111.484m\u00B2", ((TextView) left.findViewById(R.id.tvPlotSize)).getText().toString());

        s.findViewById(R.id.ok).performClick();
        // The plot size screen's result code and intent are handed to mains as the system would
        // deliver them.
        shadowOf(app).receiveResult(started.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // the plan keeps the choice: the plot size screen opens with it next time
        app.findViewById(R.id.plotsize).performClick();
        assertEquals("30;40bchat-----ulzi-----bchat111.484bchat-----ulzi-----bchatLot 2B",
                shadowOf(app).getNextStartedActivityForResult().intent.getStringExtra("coordinate"));
    }
}
