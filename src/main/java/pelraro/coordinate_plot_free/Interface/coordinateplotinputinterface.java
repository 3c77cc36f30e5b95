package pelraro.coordinate_plot_free.Interface;

/** What the traverse input screen offers its editor and error list. */
public interface coordinateplotinputinterface {
    void showerror();

    void errorclick(int position);

    void setUndoState();
}
