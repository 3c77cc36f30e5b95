package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pelraro.coordinate_plot_free.R;

/**
 * Dialogs and toasts of the screens. The progress and network dialogs are kept statically, so a
 * new dialog() can remove the one an earlier instance showed.
 */
public class dialog {
    private static AlertDialog progress;
    private static AlertDialog network;

    /** A dialog that cannot be cancelled by the user, until removeprogress. */
    public void showprogress(Activity activity, String s) {
        View layout = activity.getLayoutInflater().inflate(R.layout.progress, null);
        ((TextView) layout.findViewById(R.id.rv)).setText(s);
        progress = new AlertDialog.Builder(activity).setCancelable(false).setView(layout).create();
        progress.show();
    }

    public void removeprogress(Activity activity) {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    public static void shortToast(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows message unless the user chose "don't show this again" for fileName before; that
     * choice is remembered by the marker file fileName (fileclass.savedontshowagain).
     */
    public static void dontshowagain(final Activity activity, final String fileName, String message) {
        if (fileclass.dontshowagain(activity, fileName)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Consts.alert);
        builder.setIcon(R.drawable.coordinateplot);
        builder.setMessage(message);
        builder.setPositiveButton(Consts.ok.toUpperCase(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
        builder.setNegativeButton(Consts.dontshowthisagain, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                fileclass.savedontshowagain(activity, fileName);
                d.dismiss();
            }
        });
        builder.show();
    }

    /** The "network required" dialog: shown once per screen while offline, it stays until removenetwork. */
    public static void networkdlg(Activity activity, String s) {
        if (network != null && network.isShowing() && network.getOwnerActivity() == activity) return;
        network = new AlertDialog.Builder(activity).setTitle(Consts.alert).setIcon(R.drawable.coordinateplot)
                .setMessage(s).setCancelable(false).create();
        network.setOwnerActivity(activity);
        network.show();
    }

    public static void removenetwork(Activity activity) {
        if (network != null) network.dismiss();
        network = null;
    }
}
