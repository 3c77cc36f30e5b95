package pelraro.coordinate_plot_free.coordinateplot;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Moves a point from one coordinate reference system to another with proj4j (EPSG tables from
 * proj4j-epsg), e.g. a GPS fix in WGS84 "EPSG:4326" to a UTM zone "EPSG:32637".
 */
public class datum_transform {
    /**
     * lon/lat (or east/north) and height in the system from, to the system to. Each system is an
     * "EPSG:n" name when its flag is true, else a proj4 parameter string
     * ("+proj=utm +zone=37 +datum=WGS84"). Returns {east, north} to three decimals.
     */
    public String[] start(double lon, double lat, double alt, String from, String to, boolean fromName, boolean toName) {
        CRSFactory factory = new CRSFactory();
        CoordinateReferenceSystem source = fromName ? factory.createFromName(from) : factory.createFromParameters(null, from);
        CoordinateReferenceSystem target = toName ? factory.createFromName(to) : factory.createFromParameters(null, to);
        ProjCoordinate result = new ProjCoordinate();
        new CoordinateTransformFactory().createTransform(source, target).transform(new ProjCoordinate(lon, lat, alt), result);
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        return new String[]{df.format(result.x), df.format(result.y)};
    }
}
