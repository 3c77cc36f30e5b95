/*
 * Bundles four values that are fixed at construction and read back through plain getters. It does
 * no formatting or checking, so price and name come back exactly as they were given.
 */
package pelraro.coordinate_plot_free.model;

/** A subscription offered for sale: price, name, details and its picture. */
public class purchase_model {
    private final String price;
    private final String name;
    private final String detail;
    private final int photo;

    public purchase_model(String price, String name, String detail, int photo) {
        this.price = price;
        this.name = name;
        this.detail = detail;
        // The picture is kept only as an int, and nothing here loads it.
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public int getPhoto() {
        return photo;
    }
}
