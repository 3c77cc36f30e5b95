package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The app store's in-app update check. When the store has a newer version that may be installed
 * at once, the update flow starts for result with request code 234, which the screen handles.
 * Without a store the info request fails and nothing starts.
 */
public class ratingclass {
    private final Activity act;
    private final AppUpdateManager manager;

    public ratingclass(Activity act) {
        this.act = act;
        manager = AppUpdateManagerFactory.create(act);
    }

    public void checkUpdate() {
        manager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, act, 234);
                    } catch (IntentSender.SendIntentException e) {
                        // the store could not start its screen: no update this time
                    }
                }
            }
        });
    }
}
