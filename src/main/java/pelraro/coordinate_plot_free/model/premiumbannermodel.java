package pelraro.coordinate_plot_free.model;

/** A feature row of the premium table: what the free and the premium plan give, with colours. */
public class premiumbannermodel {
    private final String feature;
    private final String free;
    private final int freeColor;
    private final String premium;
    private final int premiumColor;

    public premiumbannermodel(String feature, String free, int freeColor, String premium, int premiumColor) {
        this.feature = feature;
        this.free = free;
        this.freeColor = freeColor;
        this.premium = premium;
        this.premiumColor = premiumColor;
    }
}
