package pelraro.coordinate_plot_free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.Callable;

import pelraro.coordinate_plot_free.coordinateplot.mains;
import pelraro.coordinate_plot_free.surveysoft.util.tools;
import pelraro.coordinate_plot_free.util.Const;


/**
 * Base of the job tests: starts the app the way the launcher does, and waits for the work it
 * hands to its own threads. The licence flags are set by tests alone, and reset after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class AppTest {

    /** The manifest's launcher activity, started with its launcher intent, plan loaded. */
    protected static mains startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        mains.len = 0;
        Const.initial_details = null;
        try {
            Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(start, launch).setup().get();
            // onPostExecute of the start thread keeps the loaded plan as the starting state
            waitFor(() -> Const.initial_details != null);
            return (mains) a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, letting background threads post back, until the condition holds. A
     * condition that throws (the app's thread is still rebuilding the list) counts as not yet.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            try {
                if (condition.call()) return;
            } catch (Exception notYet) {
                // checked again on the next round
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lets pending background work finish and its results reach the main thread. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the screen as the device's next frame would, and returns it. */
    protected static Bitmap drawScreen(Activity a) {
        View root = a.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
        settle();
        return frame;
    }

    /** Opens mains' "more" menu and picks the item with this id, as a user taps it. */
    protected static void pickMore(mains app, int id) {
        app.findViewById(R.id.more).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(id));
        settle();
    }

    /** The paid state, which only test code may set. */
    protected static void subscribe() {
        tools.change = "Active";
    }

    @After
    public void unpaid() {
        tools.change = "";
        tools.change1 = "";
    }
}
