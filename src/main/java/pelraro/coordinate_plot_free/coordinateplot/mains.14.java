package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {

    public static float borderLength = 1132.5197F;
    public static String cert = "";
    public static int certalignment = 1;
    public static float h;
    public static int len;    //traverse number of lines
    public static int planalignment1 = 1;
    public static int planalignment2 = 1;
    public static float px;
    public static float py;
    public static float scalePPIM;
    /**
     * Entries below len are traverse lines; entries from len onward are connection or control
     * lines.
     */
    public static ArrayList<traversemodel> traverseList;

    private float PELRARO_UNIT;
    private AlertDialog alertDialog;
    private boolean curve;
    private AlertDialog dlg;
    private LinearLayout ledit;
    private LinearLayout leditcurve;
    private LinearLayout leditpt;
    private LinearLayout loriginlabel;
    private DrawView main_draw_view;
    private TextView path;
    private String plan;
    private ImageView shape;
    private String strData;
    private float xm;
    private float ym;
    private boolean istrim;
    private boolean calArea;
    private boolean fixedsize;
    private boolean isjoin;
    private int showgrid;
    private int gridcolor;
    private Integer[] size;
    private boolean rotdir;
    private boolean indbrg;
    private boolean indstn;
    private boolean opdet;
    private boolean showpropboundary;
    private String plot_size;
    private String plot_location;
    private String plot_dimen;
    private boolean touchedScrolled;
    private float rotDeg;
    private float rotIncr;
    private String rotstr;
    private float[] xMax;
    private float[] yMax;
    private float zooming;
    private float w;
    private int pt;
    private int rdshift;
    private int b_stroke_line;
    private int b_stroke_projectbndline;
    private int xScroll;
    private int yScroll;
    private float roadtextsize;
    private float originsize;
    private float originsize1;
    private float originsizegrid1;
    private float originhsize;
    private float titlesize;
    private float planno1size;
    private float planno2size;
    private float certsize;
    private float borderWidth;
    private int boundary_line_color;
    private int connection_line_color;
    private int control_line_color;
    private int backgroundColor;
    private int propertyboundaryColor;
    private float meterToPixel;
    private float scale;
    private String scaletext;
    private String origin;
    private boolean auto_scale;
    private int b_size;
    private int tw;
    private int th;
    private int p1w;
    private int p1h;
    private int p2w;
    private int p2h;
    private int certw;
    private int certh;
    private int origin1w;
    private int origin1h;
    private int origin2w;
    private int origin2h;
    private int origin3h;
    private int originredgrid1wpos;
    private int originredgrid1hpos;
    private int focus;
    private String reading;
    private String point;
    private String which;
    private float tx;
    private float ty;
    private float offsetLength;
    private float posincrement;
    private boolean border;
    private String[] originText;
    private int travchange;
    private int mainstartStn;
    private int currentStartStn;
    private int currentEndStn;
    private String totalArea;
    private int beacon;
    private int beaconsize;
    private int beaconthickness;
    private boolean polygonmode;
    private boolean shapemode;
    private boolean Point;
    private boolean Line;
    private boolean Pointmark;
    private int bordertype;
    private int focusselectioncolor;
    private int touchselectioncolor;
    private int trimselectioncolor;
    private int joinselectioncolor;
    private float gridinterval;
    private float gridstroke;
    private boolean centrePlot;
    private int allbrg;
    private int allstn;
    private int alldist;
    private int curveradius;
    private int grideast;
    private int gridwest;
    private int gridnorth;
    private int gridsouth;
    private int originxcad3;
    private int originycad3;
    private boolean showselcolor;
    private int copypt;

    /**
     * Recolours traverse lines off the main thread, then redraws on the main executor because
     * redraw works on views. The progress dialog is removed only after redraw returns.
     */
    private void changedetailcolor(final boolean includeConnectionLine) {

        new dialog().showprogress(this, Consts.processing);
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
            @Override
            public void run() {
                int start = 0;
                int end = len - 1;
                // In polygon mode only the current polygon's stations, both ends included, get the
                // boundary colour.
                if (polygonmode) {
                    start = currentStartStn;
                    end = currentEndStn;
                }
                for (int i = 0; i < traverseList.size(); i++) {
                    // Entries from index len onward are not traverse lines. They take
                    // control_line_color, and only when includeConnectionLine is set.
                    if (i < len) {
                        if (i >= start && i <= end)
                            traverseList.get(i).setColor(boundary_line_color);
                    } else {
                        if (includeConnectionLine)
                            traverseList.get(i).setColor(control_line_color);
                    }
                }

                mainExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            redraw();
                            new dialog().removeprogress(mains.this);
                        } catch (Exception e) {
                            pelraro.coordinate_plot_free.surveysoft.util.dialog.shortToast(mains.this, "29: " + Consts.loading_error);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reopens a loaded plan: it turns auto_scale off, scrolls to the saved offsets, then redraws.
     */
    private void initopen(String smalltraverse) {
        opdet = false;
        path.setText(smalltraverse);
        auto_scale = false;
        touchedScrolled = false;
        main_draw_view.requestLayout();
        main_draw_view.SetUpPaint();
        Scroll(xScroll, yScroll);
        redraw();
        setPreviousButtonAppearance();
        enablegridtools();
    }

    private void titledlg() {
        which = "";
        border = true;
        float ss = (titlesize * PELRARO_UNIT);
        // Text size in screen units is floored at 1. For example, titlesize 0.5 with PELRARO_UNIT
        // 1.5 gives 0.75, which is sent as 1.
        if (ss < 1) ss = 1;
        Intent intent = new Intent(this, title.class);
        // The title screen reads this array by position, every value as text, so the order here is
        // part of its contract.
        intent.putExtra("TITLE", new String[]{plan, origin, totalArea, scale + "", scaletext, calArea + "", backgroundColor + "", ss + ""});
        // Request code 51 tells this result apart from 52, which cert uses.
        startActivityForResult(intent, 51);
    }

    private void cert(String bx1, int lv, int isgridlev) {
        which = "";
        border = true;
        Intent intent = new Intent(this, cert.class);
        // This uses the same positional string-array contract as the title screen, with request
        // code 52.
        intent.putExtra("TITLE", new String[]{bx1, lv + "", fixedsize + "", backgroundColor + "", isgridlev + ""});
        startActivityForResult(intent, 52);
    }

    private void initialise() {

        leditcurve = (LinearLayout) findViewById(R.id.leditcurve);
        ledit = (LinearLayout) findViewById(R.id.edit_tools);
        leditpt = (LinearLayout) findViewById(R.id.edit_tools1);
        loriginlabel = (LinearLayout) findViewById(R.id.ledit_origin);
        path = (TextView) findViewById(R.id.path);
        path.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        path.setSingleLine(true);
        // A marquee only scrolls while the view is selected.
        path.setSelected(true);
        path.setText(Const.getpath);
        path.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to path is mirrored into Const.getpath, the value it was filled from
                // above.
                Const.getpath = path.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        layoutTools();
        implementview();

    }

    private void Warning(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(Consts.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The OK button dismisses whatever alertDialog holds when it is clicked, so that
                // field must still point at this dialog.
                alertDialog.dismiss();
            }
        });
        AlertDialog created = builder.create();
        alertDialog = created;
        dlg = created;
        created.show();
    }

    /**
     * Null input replots the last stored text; any other input is stored for later replots.
     */
    private void plot(String in, boolean auto_scale) {

        try {
            if (in == null) in = strData;
            else strData = in;

            String[] lines = in.trim().split("\n");
            if (lines.length < 2) {
                showToast(Consts.min2line);
                return;
            }
            // More than five lines are accepted only when tools.change or tools.change1 is
            // "Active". Otherwise subAlert is shown and nothing is plotted.
            if (lines.length > 5 && !tools.change.equals("Active") && !tools.change1.equals("Active")) {
                tools.subAlert(this);
                return;
            }
            // The auto_scale field changes only once the input has passed both checks.
            this.auto_scale = auto_scale;
            processTraverseFromInput(in);
        } catch (Exception ex) {
            showToast("33: " + Consts.loading_error);
        }
    }

    /**
     * Replaces stations currentStartStn..currentEndStn with the comma-separated lines of ee, and
     * moves currentEndStn to the last new one. Errors, including a non-numeric survey flag, only
     * reach e().
     */
    private void setSingleTraverse(String ee) {

        try {
            String input = ee.trim();
            String[] lines = new String[]{input};
            // A single-line input is ignored, so a replacement needs at least two lines.
            if (!lines[0].contains("\n")) {
                return;
            }
            lines = lines[0].split("\n");
            int start = currentStartStn;
            int end = start + lines.length - 1;
            int mEnd = currentEndStn;

            // noplot loses one here and gains one for each new line whose survey flag is above
            // zero.
            Const.noplot--;

            int color = traverseList.get(start).getColor();
            boolean showBearing = traverseList.get(start).getShowBearing();
            boolean showDistance = traverseList.get(start).getShowDistance();
            boolean showStation = traverseList.get(start).getShowStation();
            float textStnSize = traverseList.get(start).getTextStnSize();
            float textBrgSize = traverseList.get(start).getTextBrgSize();
            float textBrgPadding = traverseList.get(start).getTextBrgPadding();
            float stnLeftPos = traverseList.get(start).getStnLeftPos();
            float stnUpPos = traverseList.get(start).getStnUpPos();
            float hourPos = traverseList.get(start).getHourPos();
            float minutePos = traverseList.get(start).getMinutePos();
            float distPos = traverseList.get(start).getDistPos();
            int stnRotation = traverseList.get(start).getStnRotation();

            int j = -1;
            // Each new line takes its style from the entry at start + j. While j stays inside the
            // old block this is the replaced entry; past it, the index reaches entries inserted by
            // earlier iterations.
            for (int i = start; i <= end; i++) {
                j++;
                int color1 = traverseList.get(start + j).getColor();
                boolean showBearing1 = traverseList.get(start + j).getShowBearing();
                boolean showDistance1 = traverseList.get(start + j).getShowDistance();
                boolean showStation1 = traverseList.get(start + j).getShowStation();
                float textStnSize1 = traverseList.get(start + j).getTextStnSize();
                float textBrgSize1 = traverseList.get(start + j).getTextBrgSize();
                float textBrgPadding1 = traverseList.get(start + j).getTextBrgPadding();
                float stnLeftPos1 = traverseList.get(start + j).getStnLeftPos();
                float stnUpPos1 = traverseList.get(start + j).getStnUpPos();
                float hourPos1 = traverseList.get(start + j).getHourPos();
                float minutePos1 = traverseList.get(start + j).getMinutePos();
                float distPos1 = traverseList.get(start + j).getDistPos();
                int stnRotation1 = traverseList.get(start + j).getStnRotation();
                int radius1 = traverseList.get(start + j).getRadius();
                boolean reverseCurve1 = traverseList.get(start + j).getCurve();
                int shape1 = traverseList.get(start + j).getShape();
                float shapeSize1 = traverseList.get(start + j).getShapeSize();

                String[] fields = lines[j].split(",");
                // Every line must have exactly 7 comma-separated fields. The first line that does
                // not stops the update here, before the length, end station and override resets
                // below.
                if (fields.length != 7) return;
                String station = fields[0];
                String bearing = fields[1];
                String distance = fields[2];
                // Only fields 0, 1, 2, 3 and 6 are read. The value gets ",0,1" appended, and
                // fields 4 and 5 are dropped.
                String value = fields[3] + ",0,1";
                String issurvey = fields[6].trim();
                int issur = new Integer(issurvey);
                if (issur > 0)
                    Const.noplot++;

                // allbrg, allstn and alldist act as overrides: 0 forces the label on, 1 forces it
                // off, and any other value keeps the entry's own setting.
                if (allbrg == 0) showBearing1 = true;
                if (allbrg == 1) showBearing1 = false;
                if (allstn == 0) showStation1 = true;
                if (allstn == 1) showStation1 = false;
                if (alldist == 0) showDistance1 = true;
                if (alldist == 1) showDistance1 = false;

                // New lines are placed at px plus 150 units across and at ty. With px = 100 and
                // PELRARO_UNIT = 2, x is 400.
                float x = px + 150f * PELRARO_UNIT;
                float y = ty;
                float rotation = 0.0f;
                String distanceText = "0";
                String labelText = "0";
                String bearingCorrection = "null";
                float labelSize = roadtextsize;
                String linetype = "NORMAL LINE";
                float scaleToPixel = 0.0f;
                float convertedBrg = 0.0f;
                float width = b_stroke_line * PELRARO_UNIT;

                traversemodel item1 = new traversemodel(station, bearing, distance, value, issur, beacon, beaconsize, beaconthickness, tx, ty, x, y, rotation, distanceText, labelText, bearingCorrection, labelSize, linetype, scaleToPixel, convertedBrg, width, color1, showBearing1, showDistance1, showStation1, textStnSize1, textBrgSize1, textBrgPadding1, stnLeftPos1, stnUpPos1, hourPos1, minutePos1, distPos1, stnRotation1, radius1, reverseCurve1, shape1, shapeSize1);
                traverseList.add(mEnd + 1 + j, item1);
            }
            // len changes by the new line count minus the replaced count, which is j - (mEnd -
            // start) because j ends at lines.length - 1. Replacing stations 3..5 (three entries)
            // with five lines gives j = 4, so len grows by 2.
            len = len - (mEnd - start) + j;
            currentEndStn = end;

            // The old entries are removed only after the new ones were inserted from mEnd + 1, so
            // removing the old block slides the new lines down to start.
            traverseList.removeAll(traverseList.subList(start, mEnd + 1));
            // Resetting to -1 makes the overrides apply to this update only.
            allbrg = -1;
            allstn = -1;
            alldist = -1;

            redraw();
        } catch (Exception ex) {
            e(ex.getMessage());
        }
    }

    /**
     * Rebuilds traverseList from saved text, one semicolon-separated entry per line. Fields 0..32
     * are required. A shorter line or a bad number throws out of this method after the list has
     * already been cleared.
     */
    private void setTraverseList(String in) {

        traverseList.clear();
        String[] lines = in.trim().split("\n");
        for (String line : lines) {

            String[] fields = line.split(";");
            String station = fields[0];
            String bearing = fields[1];
            String distance = fields[2];
            String value = fields[3];
            int issurvey = new Integer(fields[4]);
            int note_st = new Integer(fields[5]);
            int note_end = new Integer(fields[6]);
            int showstn = new Integer(fields[7]);
            float x = new Float(fields[8]);
            float y = new Float(fields[9]);
            float linelabelx = new Float(fields[10]);
            float linelabely = new Float(fields[11]);
            float rotation = new Float(fields[12]);
            String lineDull = fields[13];
            String deleteLeftRight = fields[14];
            String measY = fields[15];

            float labelSize = new Float(fields[16]);
            String linetype = fields[17];
            // The line type may be saved as a boolean: false maps to NORMAL LINE and true to
            // BROKEN LINE. Any other text is kept as is.
            if (linetype.equals("false")) linetype = "NORMAL LINE";
            if (linetype.equals("true")) linetype = "BROKEN LINE";
            float scaleToPixel = new Float(fields[18]);
            float convertedBrg = new Float(fields[19]);
            float Linewidth = new Float(fields[20]);
            int color = new Integer(fields[21]);
            boolean showBearing = new Boolean(fields[22]);
            boolean showStation = new Boolean(fields[23]);
            float textStnSize = new Float(fields[24]);
            float textBrgSize = new Float(fields[25]);
            float textBrgPadding = new Float(fields[26]);
            float stnLeftPos = new Float(fields[27]);
            float stnUpPos = new Float(fields[28]);
            float hourPos = new Float(fields[29]);
            float minutePos = new Float(fields[30]);
            float distPos = new Float(fields[31]);
            int stnRotation = new Integer(fields[32]);
            // curveradius and curve are fields reset for each line, so after the loop they hold
            // the last line's values.
            curveradius = 0;
            curve = false;
            int shape = 0;
            float shapeSize = 50f;
            boolean showDistance = true;
            // older saves end before the curve, shape and distance fields
            if (fields.length > 33) {
                curveradius = new Integer(fields[33]);
                curve = new Boolean(fields[34]);
                // Shape and size come as a pair, so a line longer than 35 fields must also have
                // field 36.
                if (fields.length > 35) {
                    shape = new Integer(fields[35]);
                    shapeSize = new Float(fields[36]);
                }
                if (fields.length > 37)
                    showDistance = new Boolean(fields[37]);
            }
            traversemodel item = new traversemodel(station, bearing, distance, value, issurvey, note_st, note_end, showstn, x, y, linelabelx, linelabely, rotation, lineDull, deleteLeftRight, measY, labelSize, linetype, scaleToPixel, convertedBrg, Linewidth, color, showBearing, showDistance, showStation, textStnSize, textBrgSize, textBrgPadding, stnLeftPos, stnUpPos, hourPos, minutePos, distPos, stnRotation, curveradius, curve, shape, shapeSize);
            traverseList.add(item);
        }
    }

    /**
     * Restores a saved plan from one comma-separated record. Fields 0..85 are required. Fields
     * 86..96, 97..99, 100 and 101 are optional groups, read only when the record is long enough.
     * xMax, yMax and originText must already be allocated.
     */
    private void plan_details(String smalltraverse) {

        String[] variables = smalltraverse.split(",");
        zooming = new Float(variables[0]);
        scale = new Float(variables[1]);
        // Pixels per metre at the plan scale: meterToPixel 100 at scale 500 gives 0.2. This is
        // float division, so scale 0 yields infinity rather than an exception.
        scalePPIM = meterToPixel / scale;
        gridinterval = new Float(variables[2]);
        gridstroke = new Float(variables[3]);
        showgrid = new Integer(variables[4]);
        w = new Float(variables[5]);
        h = new Float(variables[6]);
        xScroll = new Integer(variables[7]);
        yScroll = new Integer(variables[8]);
        backgroundColor = new Integer(variables[9]);
        boundary_line_color = new Integer(variables[10]);
        connection_line_color = new Integer(variables[11]);
        control_line_color = new Integer(variables[12]);
        gridcolor = new Integer(variables[13]);
        plot_size = variables[14];
        plot_location = variables[15];
        plot_dimen = variables[16];
        len = new Integer(variables[17]);
        Const.noplot = new Integer(variables[18]);
        b_size = new Integer(variables[19]);
        pt = new Integer(variables[20]);
        indstn = new Boolean(variables[21]);
        indbrg = new Boolean(variables[22]);
        rotdir = new Boolean(variables[23]);
        rotDeg = new Float(variables[24]);
        rotIncr = new Float(variables[25]);
        point = variables[26];
        posincrement = new Float(variables[27]);
        offsetLength = new Float(variables[28]);
        bordertype = new Integer(variables[29]);
        tw = new Integer(variables[30]);
        th = new Integer(variables[31]);
        p1w = new Integer(variables[32]);
        p1h = new Integer(variables[33]);
        p2w = new Integer(variables[34]);
        p2h = new Integer(variables[35]);
        certw = new Integer(variables[36]);
        certh = new Integer(variables[37]);
        origin1w = new Integer(variables[38]);
        origin1h = new Integer(variables[39]);
        origin2w = new Integer(variables[40]);
        origin2h = new Integer(variables[41]);
        origin3h = new Integer(variables[42]);
        titlesize = new Float(variables[43]);
        originsize = new Float(variables[44]);
        originhsize = new Float(variables[45]);
        borderLength = new Float(variables[46]);
        borderWidth = new Float(variables[47]);
        originText[0] = variables[48];
        originText[1] = variables[49];
        propertyboundaryColor = new Integer(variables[50]);
        showpropboundary = new Boolean(variables[51]);
        b_stroke_projectbndline = new Integer(variables[52]);
        certalignment = new Integer(variables[53]);
        planalignment1 = new Integer(variables[54]);
        certsize = new Float(variables[55]);
        planno1size = new Float(variables[56]);
        planno2size = new Float(variables[57]);
        travchange = new Integer(variables[58]);
        // This overwrites bordertype from field 29, so field 59 wins.
        bordertype = new Integer(variables[59]);
        mainstartStn = new Integer(variables[60]);
        beacon = new Integer(variables[61]);
        Point = new Boolean(variables[62]);
        Line = new Boolean(variables[63]);
        touchselectioncolor = new Integer(variables[64]);
        focusselectioncolor = new Integer(variables[65]);
        trimselectioncolor = new Integer(variables[66]);
        joinselectioncolor = new Integer(variables[67]);
        // xm and ym keep copies of the first maximum on each axis.
        xm = xMax[0] = new Float(variables[68]);
        xMax[1] = new Float(variables[69]);
        ym = yMax[0] = new Float(variables[70]);
        yMax[1] = new Float(variables[71]);
        Pointmark = new Boolean(variables[72]);
        polygonmode = new Boolean(variables[73]);
        currentStartStn = new Integer(variables[74]);
        currentEndStn = new Integer(variables[75]);
        // pt was already read from field 20; field 76 overwrites it, so 76 is the value that
        // counts.
        pt = new Integer(variables[76]);
        rdshift = new Integer(variables[77]);
        focus = new Integer(variables[78]);
        // Newlines in reading are stored as the token dc-ul-dc and restored here.
        reading = new String(variables[79].replace("dc-ul-dc", "\n"));
        tx = new Float(variables[80]);
        ty = new Float(variables[81]);
        px = new Float(variables[82]);
        py = new Float(variables[83]);
        istrim = new Boolean(variables[84]);
        isjoin = new Boolean(variables[85]);

        if (variables.length > 86) {
            planalignment2 = new Integer(variables[86]);
            originsizegrid1 = new Float(variables[87]);
            originredgrid1wpos = new Integer(variables[88]);
            originredgrid1hpos = new Integer(variables[89]);
            shapemode = new Boolean(variables[90]);
            originxcad3 = new Integer(variables[91]);
            originycad3 = new Integer(variables[92]);

            gridnorth = new Integer(variables[93]);
            grideast = new Integer(variables[94]);
            gridsouth = new Integer(variables[95]);
            gridwest = new Integer(variables[96]);
            if (variables.length > 97) {
                originsize1 = new Float(variables[97]);
                centrePlot = new Boolean(variables[98]);
                calArea = new Boolean(variables[99]);
                if (variables.length > 100) {
                    rotstr = variables[100];
                    // A rotation string without a space falls back to "001 00 00".
                    if (!rotstr.contains(" ")) rotstr = "001 00 00";
                }
                if (variables.length > 101) {
                    showselcolor = new Boolean(variables[101]);
                }
                // copypt follows pt only when this group is present; shorter records leave it
                // unchanged.
                copypt = pt;
            }
        }
    }
}
