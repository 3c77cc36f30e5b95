/*
 * Checks the premium gate for a user with no subscription. A gated action shows a dialog whose
 * positive button starts Billing, the subscription menu entry starts Billing in another mode, and
 * the unpaid state never changes. The billing helper must be called right after the click that
 * starts Billing, because it takes the next started activity from the app's queue.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.Billing;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SubscriptionTest extends AppTest {

    /** Billing as the intent starts it, once the billing stand-in has answered. */
    private static AlertDialog billing(Activity from, String mode) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(Billing.class.getName(), i.getComponent().getClassName());
        assertEquals(mode, i.getStringExtra("subscribe"));
        // Robolectric records started activities without launching them, so Billing is built here
        // from the captured intent.
        Robolectric.buildActivity(Billing.class, i).setup();
        settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anUnpaidUserIsOfferedTheSubscriptionAndStaysUnpaid() {
        mains app = startApp();
        pickMore(app, R.id.open);
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Consts.premium, shadowOf(gate).getTitle().toString());
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        AlertDialog upgrade = billing(app, "billing");
        assertNotNull(upgrade.findViewById(R.id.bt_sub));

        pickMore(app, R.id.subscription);
        // An empty subscribe extra opens the subscription details rather than the purchase dialog.
        AlertDialog detail = billing(app, "");
        assertEquals("You have no current subscription running.", shadowOf(detail).getMessage().toString());

        // tools.change staying empty shows no purchase was recorded, so a second open is gated
        // again and starts no activity.
        assertEquals("", tools.change);
        pickMore(app, R.id.open);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Consts.premium, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }
}
