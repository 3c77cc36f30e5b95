package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.lang.reflect.Method;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parcellation sheet. Nothing in the program opens it (the toolbar's parcellation button only
 * shows a "not available" toast), so it is opened through mains' own entry, parcelation(), which
 * hands the traverse to bottomsheetlist.parcelationtools.
 */
public class ParcelTest extends AppTest {
    private static final String M = "VLONNDEMSYNTAXVLONN";

    @Test
    public void ratioDividesTheTraverseAlongTheTurnedDivisorIntoTwoParcels() throws Exception {
        mains app = startApp();
        subscribe();
        // a 40 m square lot, run clockwise
        app.findViewById(R.id.imginput).performClick();
        Intent input = shadowOf(app).getNextStartedActivityForResult().intent;
        String rows = "P1,500.000,500.000,Lot 7,0,1,1\nP2,500.000,540.000,Lot 7,0,1,0\n"
                + "P3,540.000,540.000,Lot 7,0,1,0\nP4,540.000,500.000,Lot 7,0,1,0\nP1,500.000,500.000,Lot 7,0,1,0";
        shadowOf(app).receiveResult(input, 6, new Intent().putExtra("coordinate",
                rows + M + M + M + M + M + "-1" + M + "-1" + M + "-1" + M + "1" + M + "-1" + M + "-1" + M + "-1"));
        waitFor(() -> "P1".equals(mains.traverseList.get(4).getStn()));
        drawScreen(app);

        Method open = mains.class.getDeclaredMethod("parcelation");
        open.setAccessible(true);
        open.invoke(app);
        drawScreen(app);
        // the lot's area in acres of 4046.856 m², and back in square metres
        Spinner unit = app.findViewById(R.id.sp);
        TextView area = app.findViewById(R.id.area);
        unit.setSelection(1);
        settle();
        assertEquals("0.395 acre", area.getText().toString());
        unit.setSelection(0);
        settle();
        assertEquals("1600.000 Sq.m", area.getText().toString());
        // sizes typed straight in: the divisor is drawn a quarter of the way across
        ((EditText) app.findViewById(R.id.txtsize)).setText("400,1200");
        assertEquals(6, mains.traverseList.size());
        float quarter = mains.traverseList.get(5).getX();
        ((EditText) app.findViewById(R.id.txtratio)).setText("1:1");
        assertEquals("800.000 : 800.000", ((EditText) app.findViewById(R.id.txtsize)).getText().toString().trim());
        // the divisor, drawn down the middle of the lot, then turned 3°
        traversemodel divisor = mains.traverseList.get(5);
        assertEquals(divisor.getX(), divisor.getX1(), 0.01f);
        assertTrue(divisor.getX() > quarter);
        for (int i = 0; i < 3; i++) app.findViewById(R.id.rotateplusp).performClick();
        assertEquals("3.000", divisor.getBearing());

        app.findViewById(R.id.start).performClick();
        // the lot, then the two parcels as traverses of their own
        assertEquals(15, mains.len);
        String[] parcel1 = new String[5], parcel2 = new String[5];
        for (int i = 0; i < 5; i++) {
            traversemodel a = mains.traverseList.get(5 + i), b = mains.traverseList.get(10 + i);
            parcel1[i] = a.getStn() + " " + a.getEast() + " " + a.getNorth();
            parcel2[i] = b.getStn() + " " + b.getEast() + " " + b.getNorth();
            assertTrue(a.getTraverse().startsWith("Parcellated traverse 1"));
            assertTrue(b.getTraverse().startsWith("Parcellated traverse 2"));
        }
        assertEquals("P1 500.000 500.000,P2 500.000 540.000,D1 521.048 540.000,D2 521.048 500.000,P1 500.000 500.000",
                String.join(",", parcel1));
        assertEquals("D1 521.048 540.000,P3 540.000 540.000,P4 540.000 500.000,D2 521.048 500.000,D1 521.048 540.000",
                String.join(",", parcel2));
        drawScreen(app);
        assertTrue(app.getDrawingRawData().contains("AREA: 3200.000 Sq. metres"));
    }
}
