package pelraro.coordinate_plot_free.Interface;

/** What the title screen offers its text boxes and colour picker. */
public interface coordinateplottitleinterface {
    void selection(int start, int selend);

    void selection1(int start, int selend);

    void selection2(int start, int selend);

    void selection3(int start, int selend);

    void color(int color, int id);
}
