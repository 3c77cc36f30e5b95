/*
 * Callbacks a fragment calls on its host activity: a settings-icon flag, checksub, toasts and undo
 * requests.
 */
package pelraro.coordinate_plot_free.util;

import android.app.Activity;

public interface FragmentToActivity {
	
	public void callback(boolean showSettingsIconShow);
	public void checksub(Activity activity, String subRef);
	public void showToast(String message, int duration);
	public void onUndoRequest();

}
