/*
 * Stand-in for the in-app billing library's listing of a product (see BillingProcessor). The
 * stand-in never hands one out.
 */
package pelraro.coordinate_plot_free.billingUtils;

public class SkuDetails {
    public String title;
    public String priceText;
    public String description;
}
