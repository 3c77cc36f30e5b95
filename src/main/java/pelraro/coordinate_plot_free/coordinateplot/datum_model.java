package pelraro.coordinate_plot_free.coordinateplot;

/** A row of the settings list: its title, what it means, its projection mark and its index. */
public class datum_model {
    private final String title;
    private final String meaning;
    private final String projCheck;
    private final int check;

    public datum_model(String title, String meaning, String projCheck, int check) {
        this.title = title;
        this.meaning = meaning;
        this.projCheck = projCheck;
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getProjCheck() {
        return projCheck;
    }

    public int getCheck() {
        return check;
    }
}
