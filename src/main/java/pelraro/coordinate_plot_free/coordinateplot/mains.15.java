package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener,coordinateplotmaininterface, isNetwork
{

    public static float borderLength = 1132.5197f;
    public static String cert="";
    public static int certalignment=1;
    public static float h;
    public static int len;
    public static String plan_no1="";
    public static String plan_no2="";
    public static int planalignment1=1;
    public static int planalignment2=1;
    public static float px;
    public static float py;
    public static float scalePPIM;
    public static ArrayList<traversemodel> traverseList;

    // app variables
    private float PELRARO_UNIT;
    private ImageView clear;
    private HorizontalScrollView hs;
    private object obj;
    private String plan;
    private TextView tvplotvalue;
    private ScrollView vs;
    private boolean istrim;
    private boolean calArea;
    private boolean isjoin;
    private int showgrid;
    private int gridcolor;
    private boolean rotdir;
    private boolean indbrg;
    private boolean indstn;
    private boolean showpropboundary;
    private String plot_size;
    private String plot_location;
    private String plot_dimen;
    private boolean scrolled;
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
    private float defscale;
    private String origin;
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
    private String point;
    private float tx;
    private float ty;
    private int posType;
    private float offsetLength;
    private float posincrement;
    private String[] originText;
    private int travchange;
    private int mainstartStn;
    private int currentStartStn;
    private int currentEndStn;
    private String totalArea;
    private int beacon;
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
    private int grideast;
    private int gridwest;
    private int gridnorth;
    private int gridsouth;
    private int originxcad3;
    private int originycad3;
    private boolean showselcolor;
    private int copymode;

    // app methods/functions

    private void old_plan_details(String string, String str2)
    {
        try
        {
            // Parses the old comma-separated settings by fixed index. Any parse or index exception
            // ends the whole load in the empty catch at the end. Fields assigned before the
            // failure keep their new values, and the rest keep what they held.
            String[] str = string.split(",");

            zooming = new Float(str[0]).floatValue();
            scale = new Float(str[1]).floatValue();
            defscale = scale;

            w = new Float(str[7]).floatValue();
            h = new Float(str[8]).floatValue();

            xScroll = new Integer(str[9]).intValue();
            yScroll = new Integer(str[10]).intValue();

            backgroundColor = new Integer(str[11]).intValue();

            boundary_line_color = new Integer(str[12]).intValue();
            connection_line_color = new Integer(str[13]).intValue();
            control_line_color = new Integer(str[14]).intValue();
            plot_size = str[18];
            plot_location = str[19];
            plot_dimen = str[20];

            // Const.noplot changes only when the stored value is numeric; otherwise the current
            // value stays.
            if (tools.isNumeric(str[21].trim()))
                Const.noplot = new Integer(str[21]).intValue();

            b_size = new Integer(str[22]).intValue();
            pt = new Integer(str[23]).intValue();
            indstn = new Boolean(str[24]).booleanValue();
            indbrg = new Boolean(str[26]).booleanValue();

            rotdir = new Boolean(str[33]).booleanValue();
            rotDeg = new Float(str[34]).floatValue();
            rotIncr = new Float(str[35]).floatValue();
            point = str[36];
            posincrement = new Float(str[37]).floatValue();
            // the stored offset is only parsed; the old format always uses a fixed offset
            new Float(str[38]).floatValue();

            // The old format always loads with an offset of 10, whatever was stored at index 38.
            offsetLength = 10.0f;
            posType = new Integer(str[39]).intValue();
            tw = new Integer(str[40]).intValue();
            th = new Integer(str[41]).intValue();

            origin1h = new Integer(str[43]).intValue();

            origin2w = new Integer(str[44]).intValue();
            origin2h = new Integer(str[45]).intValue();
            origin3h = new Integer(str[46]).intValue();

            titlesize = new Float(str[47]).floatValue();
            originsize = new Float(str[48]).floatValue();
            originhsize = new Float(str[49]).floatValue();

            borderLength = new Float(str[50]).floatValue();
            borderWidth = new Float(str[51]).floatValue();

            originText[0] = str[53];
            originText[1] = str[54];

            // The list is cleared only after every scalar field has parsed, so a failure above
            // leaves the previous traverse rows in place.
            traverseList.clear();

            String arrTrvList[] = str2.split("\n");
            // One traverse row per newline-separated line. The static len is shared with other
            // code that reads mains.len.
            mains.len = arrTrvList.length;

            String thicknessList[] = str[2].split(";");
            String sizeList[] = str[3].split(";");
            String colorList[] = str[4].split(";");
            String stnShowList[] = {"true", "true", "true", "true", "true"};
            String brgShowList[] = {"true", "true", "true", "true", "true"};
            // Without a ';'-separated list, every station label defaults to shown.
            if (str[17].contains(";"))
                stnShowList = str[17].split(";");

            // A shorter list is swapped for an all-null array, and new Boolean(null) is false. So
            // when the list has fewer entries than rows, every station is hidden.
            if (stnShowList.length < mains.len)
                stnShowList = new String[mains.len];

            String xList[] = str[26].split(";");
            String yList[] = str[27].split(";");
            String diaList[] = str[28].split(";");
            String lineTypeList[] = str[29].split(";");
            String RadList[] = str[30].split(";");
            String curveList[] = str[31].split(";");

            // Easting and northing of every row are collected so setCentrePlot can run once, after
            // all rows are loaded.
            double xorg[] = new double[mains.len];
            double yorg[] = new double[mains.len];

            for (int i = 0; i < mains.len; i++)
            {
                // Rows without an explicit traverse get a default spanning indexes 0 to len-1. For
                // example, 4 rows give "Traverse one,0,3".
                String trav = "Traverse one,0," + (mains.len - 1);
                // By default only the first row is a beacon (1); every later row gets 0.
                int bea = (i > 0) ? 0 : 1;

                String marList[] = arrTrvList[i].split(",");
                if (marList.length > 3)
                {
                    bea = new Integer(marList[4].trim());
                    trav = marList[3];
                }

                xorg[i] = new Double(marList[1].trim());
                yorg[i] = new Double(marList[2].trim());

                boolean shown = new Boolean(stnShowList[i]);
                boolean showb = new Boolean(brgShowList[i]);

                float thickness = new Float(thicknessList[i]).floatValue();
                float size = new Float(sizeList[i]).floatValue();
                float colorValue = new Float(colorList[i]).floatValue();
                float xValue = new Float(xList[i]).floatValue();
                float yValue = new Float(yList[i]).floatValue();
                float lineType = new Float(lineTypeList[i]).floatValue();
                float radius = new Float(RadList[i]).floatValue();
                float curve = new Float(curveList[i]).floatValue();
                int dia = new Integer(diaList[i]).intValue();
                int dia1 = new Integer(diaList[i]).intValue();
                boolean diaFlag = new Boolean(diaList[i]).booleanValue();

                // Each row is added with fixed style defaults and a NORMAL LINE type. Only the
                // per-index lists above vary between rows.
                traverseList.add(new traversemodel(marList[0].trim(),
                        marList[1].trim(),
                        marList[2].trim(),
                        trav, bea, 2, 10, 1, 0, 0, 0, 0, 0, "0", "0",
                        "null", 25, "NORMAL LINE", 0, 0,
                        PELRARO_UNIT * b_stroke_line, boundary_line_color, shown, showb, true, thickness, size,
                        colorValue, xValue, yValue, lineType, radius, curve,
                        dia, dia1, diaFlag,
                        0, 50));

            }

            setCentrePlot(xorg, yorg);

            // Fields from index 55 on were added later, so each group is read only when the string
            // is long enough.
            if (str.length > 55)
            {
                // The literal text "null" marks a plan with no drawn lines.
                if (!str[55].trim().equals("null"))
                {
                    String draws[] = str[55].trim().split("\n");
                    int u = -1;
                    // Pixels per metre at the plan scale, set before any line is built. For
                    // example, meterToPixel 100 and scale 500 give 0.2.
                    scalePPIM = meterToPixel / scale;
                    for (String d : draws)
                    {
                        u++;
                        String lines[] = d.split(";");
                        float x = new Float(lines[0]).floatValue();
                        float y = new Float(lines[1]).floatValue();
                        float x1 = new Float(lines[2]).floatValue();
                        float y1 = new Float(lines[3]).floatValue();
                        float a = new Float(lines[4]).floatValue();
                        String t = lines[5];
                        String deg;
                        // Lines that carry text get a label angle 90 degrees past their stored
                        // angle. For example, a = 30 gives "120.0".
                        if (!t.equals("null"))
                            deg = (90.0f + a) + "";
                        else
                            deg = "0";
                        String ty = lines[6];
                        // Older files store the line type as a boolean. false maps to NORMAL LINE
                        // and true to BROKEN LINE.
                        if (ty.equals("false"))
                            ty = "NORMAL LINE";
                        if (ty.equals("true"))
                            ty = "BROKEN LINE";

                        float d1 = new Float(lines[7]).floatValue();
                        float d2 = new Float(lines[8]).floatValue();
                        float d3 = new Float(lines[9]).floatValue();

                        float th = 0;

                        // Untextured lines default to the boundary stroke width. A stored width at
                        // index 10, when present, overrides this.
                        if (t.equals("null"))
                            th = PELRARO_UNIT * b_stroke_line;

                        int clr = control_line_color;

                        if (lines.length > 10)
                        {
                            th = new Float(lines[10]).floatValue();
                            String clrs[] = lines[11].split("<d>");
                            // Each of the three stored numbers is treated as a packed colour, and
                            // only its matching channel is taken. Color.rgb then forces full
                            // alpha.
                            clr = Color.rgb(Color.red(new Integer(clrs[0]).intValue()),
                                    Color.green(new Integer(clrs[1]).intValue()),
                                    Color.blue(new Integer(clrs[2]).intValue()));
                        }
                        // The first drawn line does not add a row. Instead it moves the line
                        // endpoints of the existing first row, and every later line is appended as
                        // a non-station row.
                        if (u > 0)
                            traverseList.add(new traversemodel("null",
                                    "null",
                                    "null",
                                    "null", -1, -1, -1, 0, x, y, x1, y1, a, deg, "0", t, d1, ty, d2, d3, th, clr, false, false, false, -1, 0, -1, -1, -1, -1, -1, -1, -1, 0, false, 0, 50));
                        else
                        {
                            traverseList.get(u).setX(x);
                            traverseList.get(u).setY(y);
                            traverseList.get(u).setX1(x1);
                            traverseList.get(u).setY1(y1);
                        }

                    }
                }
                if (str.length > 56)
                {
                    propertyboundaryColor = new Integer(str[56]).intValue();
                    if (str.length > 57)
                    {
                        showpropboundary = new Boolean(str[57]).booleanValue();
                        b_stroke_projectbndline = new Integer(str[58]).intValue();
                    }
                    if (str.length > 59)
                    {
                        certalignment = new Integer(str[59]).intValue();
                        planalignment1 = new Integer(str[60]).intValue();
                        certsize = new Float(str[61]).floatValue();
                    }
                    if (str.length > 62) {
                        travchange = new Integer(str[62].trim()).intValue();
                        planalignment2 = new Integer(str[63]).intValue();
                    }
                }
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Renders a fresh DrawView into a bitmap of the plan size. w and h are truncated to whole
     * pixels. createBitmap throws if either comes out below 1.
     */
    public Bitmap getDrawing()
    {
        View drawingView = new DrawView(this);
        Bitmap bmp = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas ca = new Canvas(bmp);
        drawingView.draw(ca);
        return (bmp);
    }

    /**
     * Serialises the whole plan into the new-format string that setDrawingData reads back.
     */
    public String getDrawingRawData()
    {

        StringBuilder strDataCollection = new StringBuilder();
        // Each row's fields are ';'-separated and rows end with a newline. An empty list is
        // written as the literal "null".
        if (traverseList.size() > 0)
        {
            for (int i = 0; i < traverseList.size(); i++)
            {
                strDataCollection.append(traverseList.get(i).getStn() + ";"
                        + traverseList.get(i).getEast() + ";"
                        + traverseList.get(i).getNorth() + ";"
                        + traverseList.get(i).getTraverse() + ";"
                        + traverseList.get(i).getIsTrav() + ";"
                        + traverseList.get(i).getBeacon() + ";"
                        + traverseList.get(i).getBeaconsize() + ";"
                        + traverseList.get(i).getBeaconthickness() + ";"
                        + traverseList.get(i).getX() + ";"
                        + traverseList.get(i).getY() + ";"
                        + traverseList.get(i).getX1() + ";"
                        + traverseList.get(i).getY1() + ";"
                        + traverseList.get(i).getDegree() + ";"
                        + traverseList.get(i).getDistance() + ";"
                        + traverseList.get(i).getBearing() + ";"
                        + traverseList.get(i).getString() + ";"
                        + traverseList.get(i).getTextSize() + ";"
                        + traverseList.get(i).getLine() + ";"
                        + traverseList.get(i).getOriginX() + ";"
                        + traverseList.get(i).getOriginY() + ";"
                        + traverseList.get(i).getThickness() + ";"
                        + traverseList.get(i).getColor() + ";"
                        + traverseList.get(i).getShowBearing() + ";"
                        + traverseList.get(i).getShowStation() + ";"
                        + traverseList.get(i).getTextStnSize() + ";"
                        + traverseList.get(i).getTextBrgSize() + ";"
                        + traverseList.get(i).getTextBrgPadding() + ";"
                        + traverseList.get(i).getStnLeftPos() + ";"
                        + traverseList.get(i).getStnUpPos() + ";"
                        + traverseList.get(i).getHourPos() + ";"
                        + traverseList.get(i).getMinutePos() + ";"
                        + traverseList.get(i).getDistPos() + ";"
                        + traverseList.get(i).getStnRotation() + ";"
                        + traverseList.get(i).getRadius() + ";"
                        + traverseList.get(i).getCurve() + ";"
                        + traverseList.get(i).getShape() + ";"
                        + traverseList.get(i).getShapeSize() + ";"
                        + traverseList.get(i).getShowDistance()
                        + "\n");
            }
        } else
            strDataCollection.append("null");

        // Saves the current scroll offsets so the plan reopens at the same position.
        scrolled = false;
        xScroll = hs.getScrollX();
        yScroll = vs.getScrollY();

        // Newlines in the plot text are replaced with a marker so the value stays on one line
        // inside the comma-separated settings.
        String instr = tvplotvalue.getText().toString().replace("\n", "dc-ul-dc");
        // Section order after the header is fixed: settings, rows, path, area, plan, scale text,
        // origin, plan_no1, plan_no2, cert. setDrawingData reads them back by position.
        String resStr = Const.MCAD + "2.0" +
                "VLONNDEMSYNTAXVLONN" +
                zooming + "," +
                scale + "," +
                gridinterval + "," +
                gridstroke + "," +
                showgrid + "," +
                w + "," +
                h + "," +
                xScroll + "," +
                yScroll + "," +
                backgroundColor + "," +
                boundary_line_color + "," +
                connection_line_color + "," +
                control_line_color + "," +
                gridcolor + "," +
                plot_size + "," +
                plot_location + "," +
                plot_dimen + "," + len + "," +
                Const.noplot + "," +
                b_size + "," +
                pt + "," +
                indstn + "," +
                indbrg + "," +
                rotdir + "," +
                rotDeg + "," +
                rotIncr + "," +
                point + "," +
                posincrement + "," +
                offsetLength + "," +
                bordertype + "," +
                tw + "," +
                th + "," +
                p1w + "," +
                p1h + "," +
                p2w + "," +
                p2h + "," +
                certw + "," +
                certh + "," +
                origin1w + "," +
                origin1h + "," +
                origin2w + "," +
                origin2h + "," +
                origin3h + "," +
                titlesize + "," +
                originsize + "," +
                originhsize + "," +
                borderLength + "," +
                borderWidth + "," +
                originText[0] + "," +
                originText[1] + "," + propertyboundaryColor + "," +
                showpropboundary + "," + b_stroke_projectbndline + "," + certalignment + "," + planalignment1 + "," + certsize + "," + planno1size + "," + planno2size + "," + travchange + "," + bordertype + "," +
                mainstartStn + "," + beacon + "," + Point + "," + Line + "," +
                touchselectioncolor + "," + focusselectioncolor + "," + trimselectioncolor + "," + joinselectioncolor + "," +
                xMax[0] + "," + xMax[1] + "," + yMax[0] + "," + yMax[1] + "," + Pointmark + "," + polygonmode + "," +
                currentStartStn + "," + currentEndStn + "," + pt + "," + rdshift + "," + focus + "," + instr +
                "," + tx + "," + ty + "," + px + "," + py + "," + istrim + "," + isjoin + "," + planalignment2 + "," + originsizegrid1 + "," +
                originredgrid1wpos + "," + originredgrid1hpos + "," + shapemode + "," + originxcad3 + "," + originycad3 + "," + gridnorth + "," +
                grideast + "," + gridsouth + "," + gridwest + "," + originsize1 + "," + centrePlot + "," + calArea + "," + rotstr + "," + showselcolor + "," + copymode +
                "VLONNDEMSYNTAXVLONN" +
                strDataCollection.toString().trim() +
                "VLONNDEMSYNTAXVLONN" +
                Const.getpath +
                "VLONNDEMSYNTAXVLONN" +
                totalArea +
                "VLONNDEMSYNTAXVLONN" +
                plan +
                "VLONNDEMSYNTAXVLONN" +
                scaletext +
                "VLONNDEMSYNTAXVLONN" +
                origin +
                "VLONNDEMSYNTAXVLONN" +
                plan_no1 +
                "VLONNDEMSYNTAXVLONN" +
                plan_no2 +
                "VLONNDEMSYNTAXVLONN" +
                cert;
        return (resStr);
    }

    /**
     * Splits saved data into sections. A first section without the Const.MCAD prefix is the old
     * layout: settings, path, area, plan, rows, then optional origin, plan numbers and
     * certificate.
     */
    private void setDrawingData(String rawData)
    {
        String arrStr[] = rawData.split("VLONNDEMSYNTAXVLONN");
        if (!arrStr[0].trim().startsWith(Const.MCAD))
        {
            // The stored folder path is passed through verifyappfolder before it is used.
            Const.getpath = obj.verifyappfolder(arrStr[1].trim());
            totalArea = arrStr[2];
            plan = arrStr[3].trim();
            // Origin, plan numbers and certificate exist only in old files that have more than six
            // sections.
            if (arrStr.length>6)
            {
                origin = arrStr[6].trim();
                plan_no1 = arrStr[7].trim();
                plan_no2 = arrStr[8];
                cert = arrStr[9];
            }
            // Text fields are set before parsing so they survive a parse failure inside
            // old_plan_details.
            old_plan_details(arrStr[0].trim(), arrStr[4].trim());
        } else
        {
            Const.getpath = obj.verifyappfolder(arrStr[3].trim());
            totalArea = arrStr[4].trim();
            plan = arrStr[5];
            // Eleven or more sections means the scale text section is present. Fewer means it is
            // absent, so origin and the later fields sit one index earlier.
            if (arrStr.length > 10) {
                scaletext = arrStr[6];
                origin = arrStr[7].trim();
                plan_no1 = arrStr[8];
                plan_no2 = arrStr[9];
                cert = arrStr[10];
            } else
            {
                scaletext = "";
                origin = arrStr[6].trim();
                plan_no1 = arrStr[7];
                plan_no2 = arrStr[8];
                cert = arrStr[9];
            }

            // Settings are parsed before the traverse rows.
            plan_details(arrStr[1].trim());
            setTraverseList(arrStr[2].trim());
        }
    }

    /**
     * Returns the default display size in pixels as {width, height}.
     */
    private Integer[] getScreenSize()
    {
        Integer[] screenWH = {getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight()};
        return (screenWH);
    }

}
