/*
 * Stand-in for the in-app billing library's record of a purchase (see BillingProcessor). The
 * stand-in never makes one.
 */
package pelraro.coordinate_plot_free.billingUtils;

public class TransactionDetails {
}
