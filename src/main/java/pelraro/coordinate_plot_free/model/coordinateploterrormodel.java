package pelraro.coordinate_plot_free.model;

/** The mark of one line of the traverse editor: 1 underlines it as wrong. */
public class coordinateploterrormodel {
    private int pos;

    public coordinateploterrormodel(int pos) {
        this.pos = pos;
    }

    public int getpos() {
        return pos;
    }

    public void setpos(int pos) {
        this.pos = pos;
    }
}
