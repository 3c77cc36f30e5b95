package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.util.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageTest extends AppTest {

    @Test
    public void russianFromTheMenuRestartsThePlotInRussian() {
        mains app = startApp();
        pickMore(app, R.id.language);
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(7, pick.getListView().getCount());
        shadowOf(pick).clickOnItem(6);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(mains.class.getName(), restart.getComponent().getClassName());
        assertTrue(app.isFinishing());

        mains.len = 0;
        Const.initial_details = null;
        mains again = Robolectric.buildActivity(mains.class, restart).setup().get();
        waitFor(() -> Const.initial_details != null);
        assertEquals("Координация сюжет", ((TextView) again.findViewById(R.id.titlehome)).getText().toString());
        pickMore(again, R.id.language);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Выберите язык", shadowOf(shown).getTitle().toString());
        assertEquals(6, shown.getListView().getCheckedItemPosition());
    }
}
