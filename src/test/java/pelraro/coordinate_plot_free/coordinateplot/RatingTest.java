/*
 * Checks that starting mains starts no other activity, and that the rate item in the more menu
 * opens a VIEW intent on the app's market details page.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Intent;

import org.junit.Test;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RatingTest extends AppTest {

    @Test
    public void noUpdateFlowOnResumeAndRateOpensTheStorePage() {
        mains app = startApp();
        // the update check on resume finds no update: nothing is started
        assertNull(shadowOf(app).getNextStartedActivity());
        pickMore(app, R.id.rate);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market URI is built from the running package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
