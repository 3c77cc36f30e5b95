/*
 * Stand-in for an IDE's log hook (the app calls it once from Billing to hand its log to the IDE).
 * There is no such IDE here: it does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
    public static void onContext(Context context, String ideName) {
    }
}
