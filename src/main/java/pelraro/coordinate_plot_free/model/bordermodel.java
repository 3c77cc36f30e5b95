package pelraro.coordinate_plot_free.model;

/** A row of the border list: its name and its thumbnail. */
public class bordermodel {
    private final String title;
    private final int image;

    public bordermodel(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
