package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * The traverse editor's conversions. A line without a comma names a traverse. A comma row whose
 * second field holds a degree, minute or second sign is "stn,bearing,distance"; other comma rows
 * are "stn,east,north". A bearing is whole-circle (135°30'15") or reduced (S44°29'45"E), in
 * degrees, minutes and seconds or in decimal degrees (23.686°). start and end are the first and
 * last line (0-based, inclusive) a conversion touches; other lines come back as they are.
 */
public class conversion {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final int DMS = 0, DEC = 1, RB = 2, WCB = 3;

    /**
     * Returns {control rows, traverse}: rows tagged "<c>" in format go to [0], every other line to
     * [1]. Bearing rows come back as "stn,east,north", run on from the row above them.
     */
    public static String[] returnTrav(ArrayList<String> format, String text) {
        StringBuilder controls = new StringBuilder(), traverse = new StringBuilder();
        String[] lines = text.split("\n");
        double[][] points = points(lines);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.isEmpty()) continue;
            if (bearingRow(line) && points[i] != null) {
                line = line.split(",")[0].trim() + "," + coordinate(points[i][0]) + "," + coordinate(points[i][1]);
            }
            if (i < format.size() && format.get(i).equals("<c>")) controls.append(line).append("\n");
            else traverse.append(line).append("\n");
        }
        return new String[]{controls.toString(), traverse.toString()};
    }

    /**
     * Merges the output screen's adjusted lines (stations) into the editor lines (coords): the
     * n-th comma row of the editor takes the n-th adjusted point. A coordinate row gets its
     * coordinates; a bearing row gets the bearing and distance from the adjusted point before it,
     * written as the row was (reduced or whole-circle, DMS or decimal). Adjusted lines are read as
     * the output screen reads its input: a "title;first;last" header makes stations first..last
     * of that traverse "stn,bearing,distance".
     */
    public static String toADJUSTMENT(String[] stations, String[] coords, int start, int end) {
        ArrayList<double[]> adjusted = new ArrayList<>();
        int first = -1, last = -1, count = 0;
        double[] prev = null;
        for (int i = start; i < end; i++) {
            String line = stations[i].trim();
            if (line.isEmpty()) continue;
            if (!line.contains(",")) {
                String[] range = line.split(";");
                first = range.length > 2 ? Integer.parseInt(range[1].trim()) : -1;
                last = range.length > 2 ? Integer.parseInt(range[2].trim()) : -1;
                count = 0;
                prev = null;
                continue;
            }
            count++;
            String[] f = line.split(",");
            if (count >= first && count <= last && prev != null) {
                prev = polar(prev, wcb(f[1]), Double.parseDouble(f[2].trim()));
            } else {
                prev = new double[]{Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim())};
            }
            adjusted.add(prev);
        }
        StringBuilder text = new StringBuilder();
        int n = 0;
        double[] before = null;
        for (String row : coords) {
            String line = row.trim();
            if (line.contains(",") && n < adjusted.size()) {
                String[] f = line.split(",");
                double[] p = adjusted.get(n++);
                if (!bearingRow(line)) {
                    line = f[0].trim() + "," + coordinate(p[0]) + "," + coordinate(p[1]);
                } else if (before != null) {
                    double dE = p[0] - before[0], dN = p[1] - before[1];
                    line = f[0].trim() + "," + write(azimuth(dE, dN), isReduced(f[1]), isDMS(f[1]))
                            + "," + coordinate(Math.hypot(dE, dN));
                }
                before = p;
            } else if (!line.contains(",")) {
                before = null;
            }
            text.append(line).append("\n");
        }
        return text.toString();
    }

    /**
     * Bearing rows between start and end become coordinates. With computation set the text is
     * made ready for the output screen instead: a traverse holding bearing rows gets the header
     * "title;first;last", first and last being the station numbers (from 1) of its first and last
     * bearing row, and its rows first..last are written "stn,DDD MM SS,distance" (whole circle; a
     * coordinate row among them by the bearing and distance from the row above). Bearing rows
     * with no header above them become coordinates.
     */
    public static String toCord(boolean computation, String content, int start, int end) {
        String[] lines = content.split("\n");
        double[][] points = points(lines);
        int[] number = new int[lines.length];
        int header = -1, count = 0;
        int[] first = new int[lines.length], last = new int[lines.length];
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].contains(",")) {
                if (!lines[i].trim().isEmpty()) {
                    header = i;
                    count = 0;
                }
                continue;
            }
            number[i] = ++count;
            if (header != -1 && bearingRow(lines[i])) {
                if (first[header] == 0) first[header] = count;
                last[header] = count;
            }
        }
        StringBuilder text = new StringBuilder();
        header = -1;
        double[] before = null;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            boolean touched = i >= start && i <= end;
            if (!line.contains(",")) {
                if (!line.trim().isEmpty()) {
                    header = i;
                    before = null;
                }
                if (touched && computation && !line.trim().isEmpty() && first[i] > 0) {
                    line = line.trim() + ";" + first[i] + ";" + last[i];
                }
            } else if (touched) {
                String[] f = line.split(",");
                boolean ranged = computation && header != -1 && number[i] >= first[header] && number[i] <= last[header];
                if (ranged && bearingRow(line)) {
                    line = f[0].trim() + "," + spaced(wcb(f[1])) + "," + f[2].trim();
                } else if (ranged && before != null && points[i] != null) {
                    double dE = points[i][0] - before[0], dN = points[i][1] - before[1];
                    line = f[0].trim() + "," + spaced(azimuth(dE, dN)) + "," + coordinate(Math.hypot(dE, dN));
                } else if (bearingRow(line) && points[i] != null) {
                    line = f[0].trim() + "," + coordinate(points[i][0]) + "," + coordinate(points[i][1]);
                }
            }
            if (line.contains(",")) before = points[i];
            text.append(line).append("\n");
        }
        return text.toString();
    }

    /** Bearings between start and end in degrees, minutes and seconds. */
    public static String toDMS(Context context, String text, int start, int end) {
        return rewrite(text, start, end, DMS);
    }

    /** Bearings between start and end in decimal degrees. */
    public static String toDEC(String text, int start, int end) {
        return rewrite(text, start, end, DEC);
    }

    /** Whole-circle bearings between start and end as reduced bearings. */
    public static String toRB(String text, int start, int end) {
        return rewrite(text, start, end, RB);
    }

    /** Reduced bearings between start and end as whole-circle bearings. */
    public static String toWCB(String text, int start, int end) {
        return rewrite(text, start, end, WCB);
    }

    private static String rewrite(String text, int start, int end, int to) {
        String[] lines = text.split("\n");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (i >= start && i <= end && bearingRow(line)) {
                String[] f = line.split(",");
                String b = f[1];
                f[1] = write(wcb(b), to == RB || (to != WCB && isReduced(b)), to == DMS || ((to == RB || to == WCB) && isDMS(b)));
                StringBuilder row = new StringBuilder();
                for (int k = 0; k < f.length; k++) row.append(k > 0 ? "," : "").append(f[k].trim());
                line = row.toString();
            }
            result.append(line).append("\n");
        }
        return result.toString();
    }

    /**
     * The coordinates of every comma row (null for other lines): coordinate rows as given, bearing
     * rows from the comma row above them in the same traverse. A row that cannot be worked out
     * stays null.
     */
    private static double[][] points(String[] lines) {
        double[][] points = new double[lines.length][];
        double[] prev = null;
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].contains(",")) {
                if (!lines[i].trim().isEmpty()) prev = null;
                continue;
            }
            String[] f = lines[i].split(",");
            try {
                if (!bearingRow(lines[i])) {
                    points[i] = new double[]{Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim())};
                } else if (prev != null) {
                    points[i] = polar(prev, wcb(f[1]), Double.parseDouble(f[2].trim()));
                }
            } catch (RuntimeException e) {
                points[i] = null;
            }
            prev = points[i];
        }
        return points;
    }

    static boolean bearingRow(String line) {
        String[] f = line.split(",");
        return f.length > 1 && isBearing(f[1]);
    }

    static boolean isBearing(String field) {
        return field.contains(Consts.deg) || field.contains(Consts.min) || field.contains(Consts.sec);
    }

    /** A reduced bearing starts with N or S and ends with E or W. */
    static boolean isReduced(String bearing) {
        String b = bearing.trim().toUpperCase();
        return (b.startsWith("N") || b.startsWith("S")) && (b.endsWith("E") || b.endsWith("W"));
    }

    static boolean isDMS(String bearing) {
        return bearing.contains(Consts.min) || bearing.contains(Consts.sec);
    }

    /** The numbers of a bearing in order (degrees, minutes, seconds) as decimal degrees. */
    static double degrees(String bearing) {
        Matcher m = NUMBER.matcher(bearing);
        double value = 0, unit = 1;
        boolean negative = false;
        for (int k = 0; k < 3 && m.find(); k++) {
            double part = Double.parseDouble(m.group());
            if (k == 0) negative = part < 0;
            value += Math.abs(part) / unit;
            unit *= 60;
        }
        return negative ? -value : value;
    }

    /** Whole-circle bearing in decimal degrees; a reduced bearing is turned by its quadrant. */
    static double wcb(String bearing) {
        double angle = degrees(bearing);
        if (!isReduced(bearing)) return angle;
        String b = bearing.trim().toUpperCase();
        boolean north = b.startsWith("N"), east = b.endsWith("E");
        if (north) return east ? angle : 360 - angle;
        return east ? 180 - angle : 180 + angle;
    }

    /** Writes a whole-circle bearing, as a reduced one if asked, in DMS or decimal degrees. */
    static String write(double wcb, boolean reduced, boolean dms) {
        wcb = ((wcb % 360) + 360) % 360;
        if (!reduced) return angle(wcb, dms);
        if (wcb <= 90) return "N" + angle(wcb, dms) + "E";
        if (wcb <= 180) return "S" + angle(180 - wcb, dms) + "E";
        if (wcb <= 270) return "S" + angle(wcb - 180, dms) + "W";
        return "N" + angle(360 - wcb, dms) + "W";
    }

    /** 45.504167 as 45°30'15" (seconds to 0.01) or as 45.504167°. */
    static String angle(double degrees, boolean dms) {
        if (!dms) return format("0.######").format(degrees) + Consts.deg;
        long[] p = parts(degrees);
        return p[0] + Consts.deg + format("00").format(p[1]) + Consts.min + format("00.##").format(p[2] / 100.0) + Consts.sec;
    }

    /** The "DDD MM SS" form the output screen reads. */
    private static String spaced(double degrees) {
        long[] p = parts(((degrees % 360) + 360) % 360);
        return format("000").format(p[0]) + " " + format("00").format(p[1]) + " " + format("00.##").format(p[2] / 100.0);
    }

    /** Degrees, minutes and hundredths of seconds, rounded once so 59.999" carries over. */
    private static long[] parts(double degrees) {
        long cs = Math.round(degrees * 360000);
        return new long[]{cs / 360000, (cs / 6000) % 60, cs % 6000};
    }

    /** Whole-circle bearing of a leg from its east and north differences. */
    static double azimuth(double dE, double dN) {
        return (Math.toDegrees(Math.atan2(dE, dN)) + 360) % 360;
    }

    private static double[] polar(double[] from, double wcb, double distance) {
        return new double[]{from[0] + distance * Math.sin(Math.toRadians(wcb)), from[1] + distance * Math.cos(Math.toRadians(wcb))};
    }

    private static String coordinate(double value) {
        return format("0.000").format(value);
    }

    private static DecimalFormat format(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }
}
