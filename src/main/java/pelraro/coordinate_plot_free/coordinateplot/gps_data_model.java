package pelraro.coordinate_plot_free.coordinateplot;

/** A GPS fix kept as a station of a traverse, with its projected coordinates. */
public class gps_data_model {
    private final String traverse;
    private final String stn;
    private final String east;
    private final String north;

    public gps_data_model(String traverse, String stn, String east, String north) {
        this.traverse = traverse;
        this.stn = stn;
        this.east = east;
        this.north = north;
    }

    public String getTraverse() {
        return traverse;
    }

    public String getStn() {
        return stn;
    }

    public String getEast() {
        return east;
    }

    public String getNorth() {
        return north;
    }
}
