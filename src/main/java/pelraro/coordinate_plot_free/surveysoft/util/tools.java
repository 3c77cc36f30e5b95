package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Billing;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.coordinateplot.line;
import pelraro.coordinate_plot_free.coordinateplot.object;
import pelraro.coordinate_plot_free.model.traversemodel;

/**
 * Static helpers shared by the screens, and the subscription state. change and change1 read
 * "Active" only for a subscriber; nothing here sets them.
 */
public class tools {
    public static String change = "";
    public static String change1 = "";
    /** Zone of the UTM datum in use, e.g. "33S", and its EPSG code; set by the datum settings. */
    public static String utmzone = "";
    public static String datumCode = "";
    /** Index of the intersection point found last by the parcel divider. */
    public static int startIntersectioncheckpos = 0;

    public static double sin(double degree) {
        return Math.sin(Math.toRadians(degree));
    }

    public static double cos(double degree) {
        return Math.cos(Math.toRadians(degree));
    }

    /**
     * "deg min sec" to decimal degrees, e.g. "012 20 44" gives 12.345555…. Parts are separated by
     * one or more spaces; missing minutes or seconds count as 0.
     */
    public static String DMS_DEC(String dms) {
        return "" + toDec(dms.trim().split("\\s+"));
    }

    /**
     * The same for the three edit fields joined by single spaces ("deg min sec"), where an empty
     * field counts as 0: "1  30" is 1° 0' 30".
     */
    public static String DMS_DEC1(String dms) {
        return "" + toDec(dms.split(" "));
    }

    private static double toDec(String[] part) {
        double[] v = new double[3];
        for (int i = 0; i < part.length && i < 3; i++) {
            if (!part[i].trim().isEmpty()) v[i] = Math.abs(new Double(part[i].trim()));
        }
        double dec = v[0] + v[1] / 60 + v[2] / 3600;
        return part[0].trim().startsWith("-") ? -dec : dec;
    }

    /**
     * Decimal degrees to the three edit fields {deg, min, sec}, rounded to the whole second:
     * "45.504" gives {"45", "30", "14"}.
     */
    public static String[] DEC_DMS1(String dec) {
        double value = new Double(dec.trim());
        long sec = Math.round(Math.abs(value) * 3600);
        String deg = (value < 0 ? "-" : "") + sec / 3600;
        return new String[]{deg, "" + sec % 3600 / 60, "" + sec % 60};
    }

    public static boolean isNumeric(String str) {
        return object.isNumeric(str);
    }

    /**
     * Area of the polygon through "stn,east,north" lines in order (shoelace), always positive.
     * Blank lines are skipped.
     */
    public static double calculateArea(String lines) {
        ArrayList<double[]> pt = new ArrayList<>();
        for (String line : lines.trim().split("\n")) {
            if (line.trim().isEmpty()) continue;
            String[] s = line.split(",");
            pt.add(new double[]{new Double(s[1].trim()), new Double(s[2].trim())});
        }
        double sum = 0;
        for (int i = 0; i < pt.size(); i++) {
            double[] a = pt.get(i), b = pt.get((i + 1) % pt.size());
            sum += a[0] * b[1] - b[0] * a[1];
        }
        return Math.abs(sum) / 2;
    }

    /**
     * Ground east/north of drawing point (x,y) on the plan of list (mains.traverseList):
     * line.getcordofpoint, with the arguments in the order this project's callers give them.
     */
    public static String[] getcordofpoint(float x, float y, float borderLength, float scalePPIM, ArrayList<traversemodel> list) {
        return line.getcordofpoint(x, y, scalePPIM, borderLength);
    }

    public static Spannable Bold(String num, int sp) {
        return object.Bold(num, sp);
    }

    /**
     * Span text of a title field: one "start,end,kind,value<d>" record per span, kinds color
     * (int), size (px / dp, so density independent), style (code 1 bold, 2 italic, 3 both,
     * followed by ",fontName"), font (fontName) and underline (true/false). Spans are cut at
     * length; none gives "".
     */
    public static String getSpan(Editable sp, int length, float dp) {
        StringBuilder span = new StringBuilder();
        for (Object o : sp.getSpans(0, length, Object.class)) {
            int start = sp.getSpanStart(o), end = Math.min(sp.getSpanEnd(o), length);
            if (start >= end) continue;
            String at = start + "," + end + ",";
            if (o instanceof foregroundcolor) span.append(at + "color," + ((foregroundcolor) o).getColor() + "<d>");
            else if (o instanceof size) span.append(at + "size," + Math.round(((size) o).getSize() / dp) + "<d>");
            else if (o instanceof style) span.append(at + "style," + ((style) o).getStyle() + "," + ((style) o).getFontName() + "<d>");
            else if (o instanceof font) span.append(at + "font," + ((font) o).getFontName() + "<d>");
            else if (o instanceof underline) span.append(at + "underline," + ((underline) o).isUnderline() + "<d>");
        }
        return span.toString();
    }

    /**
     * Turns "text<c>records" (see getSpan) back into styled text; text without "<c>" stays plain.
     * Sizes come back density independent (the title screen multiplies them by its density).
     * Fonts are loaded from the app's external "fonts" folder.
     */
    public static CharSequence setSpan(Context context, String text) {
        if (!text.contains("<c>")) return text;
        SpannableString str = new SpannableString(text.substring(0, text.indexOf("<c>")));
        for (String record : text.substring(text.indexOf("<c>") + 3).split("<d>")) {
            String[] s = record.split(",");
            if (s.length < 4) continue;
            int start = new Integer(s[0].trim()), end = new Integer(s[1].trim());
            Object span = null;
            switch (s[2]) {
                case "color":
                    span = new foregroundcolor(new Integer(s[3]), start, end);
                    break;
                case "size":
                    span = new size(new Integer(s[3]), start, end);
                    break;
                case "style":
                    String name = s.length > 4 ? s[4] : "null";
                    span = new style(Typeface.create(getfont(context, name), new Integer(s[3])), name, new Integer(s[3]), start, end);
                    break;
                case "font":
                    span = new font(getfont(context, s[3]), s[3], start + "," + end);
                    break;
                case "underline":
                    span = new underline(new Boolean(s[3]), start, end);
                    break;
            }
            if (span != null) str.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    /** "null" (no font chosen) or a font file that is gone gives the default typeface. */
    private static Typeface getfont(Context context, String name) {
        File f = new File(context.getExternalFilesDir("fonts"), name);
        if (name.equals("null") || !f.exists()) return Typeface.DEFAULT;
        return Typeface.createFromFile(f);
    }

    /** The alert of every screen, object.dlg's too: the message with an OK button. */
    public static void dlg(Activity activity, String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Consts.alert);
        builder.setIcon(R.drawable.coordinateplot);
        builder.setMessage(s);
        builder.setPositiveButton(Consts.ok.toUpperCase(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static void showtoast(Activity activity, String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }

    /** A long toast in the middle of the screen, white on dark so it stands out on the plan. */
    public static void showcustomtoast(Activity activity, String s) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.rgb(40, 40, 40));
        tv.setPadding(32, 24, 32, 24);
        Toast toast = new Toast(activity);
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /** The premium-feature prompt: SUBSCRIBE leads to the subscription offer, LATER closes. */
    public static void subAlert(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Consts.premium);
        builder.setIcon(R.drawable.coordinateplot);
        builder.setMessage(Consts.unable_to_access_this_feature);
        builder.setPositiveButton(Consts.subscribe.toUpperCase(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                subscribe(activity);
            }
        });
        builder.setNegativeButton(Consts.later.toUpperCase(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /** Billing in "billing" mode: the upgrade offer, unless a subscription is already active. */
    public static void subscribe(Activity activity) {
        activity.startActivity(new Intent(activity, Billing.class).putExtra("subscribe", "billing"));
    }

    /** Billing with an empty mode: the details of the running subscription, if any. */
    public static void viewsubdetail(Activity activity) {
        activity.startActivity(new Intent(activity, Billing.class).putExtra("subscribe", ""));
    }
}
