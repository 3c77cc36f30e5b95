package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Context;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Corrects what the traverse editor's error check flags, where the intent is plain, and lays the
 * text out as the editor's aligner does (a blank line before each traverse name, none among the
 * rows). Returns [0] the corrected text and then one format tag per line of it ("<c>" control row,
 * "<s>" the rest).
 */
public class autoerrorcorrector {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * Per line: a traverse name on two lines is joined; blank lines above rows go; ";" or a tab
     * between fields becomes a comma, empty extra fields go, and "stn,east north" gets its missing
     * comma; a bearing ("45 30 15", "N24.688E", signs missing or out of place) is rewritten with
     * its degree, minute and second signs, minutes and seconds over 59 carried, a whole-circle
     * bearing brought into 0-360; where datum bounds are set (datum of more than three entries:
     * easting datumE..datumE1, northing datumN..datumN1), easting and northing that each fit
     * only the other's bounds are swapped; a row repeating the easting and northing of the row
     * above goes. Tags follow their lines from format; a control row between two other rows
     * becomes "<s>".
     */
    public static ArrayList<String> process(Context context, String text, ArrayList<String> format, double datumE1, double datumN1,
                                            double datumE, double datumN, String[] datum) {
        ArrayList<String> lines = new ArrayList<>(), tags = new ArrayList<>();
        String[] source = text.split("\n");
        for (int i = 0; i < source.length; i++) {
            String line = source[i].trim();
            String tag = i < format.size() ? format.get(i) : "<s>";
            String above = lines.isEmpty() ? "" : lines.get(lines.size() - 1);
            if (line.isEmpty()) continue;
            if (!line.contains(",") && !line.contains(";") && !line.contains("\t")) {
                if (!above.isEmpty() && !above.contains(",")) {
                    lines.set(lines.size() - 1, above + " " + line);
                } else {
                    lines.add("");
                    tags.add("<s>");
                    lines.add(line);
                    tags.add("<s>");
                }
                continue;
            }
            String[] fields = line.replace(';', ',').replace('\t', ',').split(",");
            ArrayList<String> f = new ArrayList<>();
            for (String field : fields) {
                if (fields.length <= 3 || !field.trim().isEmpty()) f.add(field.trim());
            }
            if (f.isEmpty()) continue;
            String[] pair = f.size() == 2 ? f.get(1).split("\\s+") : new String[0];
            if (pair.length == 2 && isNumber(pair[0]) && isNumber(pair[1]) && !conversion.isBearing(f.get(1))) {
                f.set(1, pair[0]);
                f.add(pair[1]);
            }
            if (f.size() > 1 && isBearing(f.get(1), f.size())) {
                f.set(1, bearing(f.get(1)));
            } else if (f.size() == 3 && datum.length > 3 && isNumber(f.get(1)) && isNumber(f.get(2))) {
                double e = Double.parseDouble(f.get(1)), n = Double.parseDouble(f.get(2));
                boolean fits = e >= datumE && e <= datumE1 && n >= datumN && n <= datumN1;
                boolean swapped = n >= datumE && n <= datumE1 && e >= datumN && e <= datumN1;
                if (!fits && swapped) {
                    f.add(1, f.remove(2));
                }
            }
            String[] up = above.split(",");
            if (f.size() == 3 && up.length == 3 && up[1].equals(f.get(1)) && up[2].equals(f.get(2))) continue;
            StringBuilder row = new StringBuilder(f.get(0));
            for (int k = 1; k < f.size(); k++) row.append(",").append(f.get(k));
            lines.add(row.toString());
            tags.add(tag);
        }
        for (int i = 1; i < lines.size() - 1; i++) {
            if (tags.get(i).equals("<c>") && lines.get(i - 1).contains(",") && lines.get(i + 1).contains(",")
                    && !tags.get(i - 1).equals("<c>") && !tags.get(i + 1).equals("<c>")) {
                tags.set(i, "<s>");
            }
        }
        StringBuilder corrected = new StringBuilder();
        for (String line : lines) corrected.append(line).append("\n");
        ArrayList<String> result = new ArrayList<>();
        result.add(corrected.toString());
        result.addAll(tags);
        return result;
    }

    private static boolean isNumber(String s) {
        return s.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * A bearing field: one with a degree, minute or second sign, a reduced bearing (N/S … E/W)
     * with a number in it, or, in a three-field row, two or three numbers apart ("45 30 15").
     */
    private static boolean isBearing(String field, int fields) {
        String b = field.toUpperCase();
        return conversion.isBearing(field) || (conversion.isReduced(b) && NUMBER.matcher(b).find())
                || (fields == 3 && field.matches("\\d+(\\.\\d+)?(\\s+\\d+(\\.\\d+)?){1,2}"));
    }

    /**
     * The bearing rewritten from its numbers in order: one number as decimal degrees, two or three
     * as degrees, minutes and seconds. A field starting with N/S but not ending with E/W, or the
     * other way round, is left as it is, as its quadrant is not known.
     */
    private static String bearing(String field) {
        String b = field.toUpperCase().trim();
        boolean starts = b.startsWith("N") || b.startsWith("S"), ends = b.endsWith("E") || b.endsWith("W");
        if (starts != ends) return field;
        int numbers = 0;
        for (Matcher m = NUMBER.matcher(b); m.find(); ) numbers++;
        boolean dms = numbers > 1;
        double angle = conversion.degrees(b);
        if (starts) return b.charAt(0) + conversion.angle(angle, dms) + b.charAt(b.length() - 1);
        return conversion.angle(((angle % 360) + 360) % 360, dms);
    }
}
