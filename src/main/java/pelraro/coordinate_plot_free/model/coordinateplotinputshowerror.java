package pelraro.coordinate_plot_free.model;

/** An error found in the traverse input: its message, its line and the characters it covers. */
public class coordinateplotinputshowerror {
    private final String str;
    private final int pos;
    private final int start;
    private final int end;
    private final int type;

    public coordinateplotinputshowerror(String str, int pos, int start, int end, int type) {
        this.str = str;
        this.pos = pos;
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public String getstr() {
        return str;
    }

    public int getpos() {
        return pos;
    }

    public int getstart() {
        return start;
    }

    public int getend() {
        return end;
    }

    public int gettype() {
        return type;
    }
}
