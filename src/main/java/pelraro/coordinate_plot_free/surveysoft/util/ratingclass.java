package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;

/**
 * Stand-in for the app store's in-app update service. There is no store here: checkUpdate never
 * finds an update, so it starts no update flow (request 234 is never sent) and does nothing else.
 */
public class ratingclass {

    public ratingclass(Activity act) {
    }

    public void checkUpdate() {
    }
}
