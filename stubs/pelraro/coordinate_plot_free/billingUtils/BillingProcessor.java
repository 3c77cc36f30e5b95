/*
 * Stand-in for the in-app billing library (a billing service, not served by any registry here).
 * Only the members the app calls. It always answers unpaid: nothing is subscribed or purchased,
 * no listing is had, and a subscribe call starts no purchase flow.
 */
package pelraro.coordinate_plot_free.billingUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** onBillingInitialized is posted, not called: the caller has not stored this object yet. */
    public BillingProcessor(Context context, String licenseKey, String merchantId, final IBillingHandler handler) {
        new Handler(Looper.getMainLooper()).post(handler::onBillingInitialized);
    }

    public void release() {
    }

    public boolean isSubscribed(String productId) {
        return false;
    }

    public SkuDetails getSubscriptionListingDetails(String productId) {
        return null;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean subscribe(Activity activity, String productId) {
        return false;
    }
}
