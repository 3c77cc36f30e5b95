/*
 * Projects longitude 12, latitude 55 from WGS84 to UTM zone 32N twice: once naming the target by
 * its EPSG code and once by a parameter string. Both results must fall within one metre of the
 * same easting and northing.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class datum_transformTest {
    /** 55°N 12°E in UTM zone 32N is E 691875.63, N 6098907.83 (PROJ's own worked example). */
    @Test
    public void wgs84ToUtmByEpsgNameAndByParameters() {
        String[] byName = new datum_transform().start(12, 55, 0, "EPSG:4326", "EPSG:32632", true, true);
        assertEquals(691875.63, Double.parseDouble(byName[0]), 1);
        assertEquals(6098907.83, Double.parseDouble(byName[1]), 1);

        // Only the last flag differs from the call by name: false with a parameter string.
        String[] byParameters = new datum_transform().start(12, 55, 0, "EPSG:4326", "+proj=utm +zone=32 +datum=WGS84 +units=m +no_defs", true, false);
        assertEquals(691875.63, Double.parseDouble(byParameters[0]), 1);
        assertEquals(6098907.83, Double.parseDouble(byParameters[1]), 1);
    }
}
