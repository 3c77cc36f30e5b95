package pelraro.coordinate_plot_free.coordinateplot;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Bowditch (compass rule) adjustment of one closed traverse given as "stn,east,north" lines, from
 * the first station round to the closing one. The misclosure is the last point less the first,
 * as mains' getAdjustment sums it. Each station moves against it in proportion to the traverse
 * length up to that station, so the first stays and the last lands on the first; this is the
 * leg-by-leg correction of the output screen, summed. Lines without a comma pass through.
 */
public class bowditch {
    /**
     * Returns the lines adjusted, coordinates to three decimals, one line for each line given; a
     * traverse with no misclosure or no length comes back as given.
     */
    public String start(String lines) {
        String[] rows = lines.trim().split("\n");
        double[] east = new double[rows.length], north = new double[rows.length], run = new double[rows.length];
        int first = -1, last = -1;
        double total = 0;
        for (int i = 0; i < rows.length; i++) {
            if (!rows[i].contains(",")) continue;
            String[] f = rows[i].split(",");
            east[i] = Double.parseDouble(f[1].trim());
            north[i] = Double.parseDouble(f[2].trim());
            if (last != -1) total += Math.hypot(east[i] - east[last], north[i] - north[last]);
            run[i] = total;
            if (first == -1) first = i;
            last = i;
        }
        if (first == -1) return lines;
        double dE = east[last] - east[first], dN = north[last] - north[first];
        if (total == 0 || (dE == 0 && dN == 0)) return lines;
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        StringBuilder adjusted = new StringBuilder();
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].contains(",")) {
                adjusted.append(rows[i].split(",")[0].trim()).append(",")
                        .append(df.format(east[i] - dE * run[i] / total)).append(",")
                        .append(df.format(north[i] - dN * run[i] / total)).append("\n");
            } else {
                adjusted.append(rows[i]).append("\n");
            }
        }
        return adjusted.toString();
    }
}
