package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;

/**
 * Timer of the free mode: after a rewarded ad, and after the first plot, it calls the plotting
 * screen's alarm() once the time is up, which asks the user to watch an ad or subscribe again.
 */
public class alarm {
    /**
     * Ten minutes, as Consts.alarmduration tells the user.
     */
    private static final long DURATION = 10 * 60 * 1000;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called when a rewarded ad has been watched: the reward runs out ten minutes later.
     */
    public static void start(Activity act) {
        later(act);
    }

    /**
     * Called after the first plot of a user without a reward: the reminder comes ten minutes later.
     */
    public static void startInitAd(Activity act) {
        later(act);
    }

    /**
     * A new start replaces the one pending, so the time runs from the latest call. A screen that
     * has been closed in the meantime is not called back.
     */
    private static void later(final Activity act) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!act.isFinishing()) ((coordinateplotmaininterface) act).alarm();
            }
        }, DURATION);
    }
}
