package pelraro.coordinate_plot_free.Interface;

/** What the plotting screen offers the sheets, adapters and dialogs that work on it. */
public interface coordinateplotmaininterface {
    boolean setrotate(int setrote);

    boolean showinput(int showinput);

    void parcellinedivisor(double[] nl);

    void parcellinedivisor1(String j);

    void linecolor(int a, int r, int g, int b, int c);

    void borderview(int bt, String bsize);

    void alarm();

    void GetFromActivity(String option, String message);
}
