package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;

// Activity that draws the coordinate plot and works out parcel areas, labels and boundary text.
public class mains extends Activity
        implements PopupMenu.OnMenuItemClickListener,
        View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {
    public static float borderLength = 1132.5197F;
    public static int len;
    public static float scalePPIM;
    public static ArrayList<traversemodel> traverseList;

    private float PELRARO_UNIT;
    private ArrayList<String> bs;
    private Paint control_line;
    private DrawView main_draw_view;
    private Paint roadline, roadtext;
    private Paint scale_line, scale_text;
    private TextView tvplotvalue;
    private float xm, ym;
    private boolean calArea;
    private Integer[] size;
    private boolean indbrg, indstn;
    private float[] xMax, yMax;
    private float zooming;
    private int pt;
    private int rdshift;
    private int b_stroke_text, b_stroke_line, b_stroke_projectbndline;
    private float text, originsize, originhsize, planno1size, planno2size, certsize;
    private float borderWidth;
    private int boundary_line_color, backgroundColor;
    private float scale, defscale, scaleRatio;
    private int origin1h, origin2w;
    private int FOCUS_ON_BOUNDARYPOINT;
    private int focus, bnd, stn;
    private float brgIncr;
    private String which;
    private float tx, ty;
    private float roadIncr;
    private boolean rD, sD;
    private Integer[] TravMinIndex, TravMaxIndex;
    private int currentStartStn, currentEndStn;
    private String totalArea;
    private String[] Area1, Area2, perimeter1;
    private int beaconsize, beaconthickness;
    private boolean polygonmode;
    private float gridstroke;
    private String unit;
    private float pla, plb, plc, pld;
    private boolean parcellationmode;
    private boolean areaInc;

    private class DrawView extends View {
        private float[] CX1, CY1;
        private double[] SE, SN;
        private Paint border_line, boundary_line, boundary_text;
        TextPaint cert_text;
        private Paint connection_line, connection_text, control_text;
        private DecimalFormat df;
        private Paint gridlinepaint, gridtextpaint;
        private Paint origin_line, origin_text, originh_text;
        private Paint parcelpaint;
        private double pla1;
        TextPaint planno1_text;
        TextPaint planno2_text;
        private double plb1, plc1, pld1;
        private Paint poin, pointpaint, polypaint, propertyboundary_line;
        private float r1;
        private Paint rect, roadl, roadred;
        private float startCenterX1, startCenterX2, startCenterY1, startCenterY2;
        private Paint stn_text;
        private String ds = "", brgh = "", brgm = "";
        private boolean NoPoint = false;
        private boolean lastpoint = false;
        private boolean bpt = false;
        private int z = -1;
        private double EA = 0, Area = 0, Td = 0;
        private double polygoncentrex = 0, polygoncentrey = 0;
        private int isTrav = 0;
        private boolean bordergrid = false;

        private void initialise_view() {
            Typeface tf = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            //set paints drawing style
            float l_stroke_line = b_stroke_line * PELRARO_UNIT;
            float l_stroke_projectbndline = b_stroke_projectbndline * PELRARO_UNIT;
            // Scaled strokes are clamped to at least 1 pixel. Example: a base of 2 with PELRARO_UNIT
            // 0.3 gives 0.6, which is raised to 1.
            if (l_stroke_line < 1) {
                l_stroke_line = 1;
            }
            if (l_stroke_projectbndline < 1) l_stroke_projectbndline = 1;
            text = PELRARO_UNIT * b_stroke_text;
            border_line.setStrokeWidth(l_stroke_line);
            scale_line.setStrokeWidth(l_stroke_line);
            origin_line.setStrokeWidth(l_stroke_line);
            scale_text.setStrokeWidth(text);
            originh_text.setStrokeWidth(text);
            originh_text.setTypeface(tf);
            originh_text.setTextSize(PELRARO_UNIT * originhsize);
            // The clamp is written back to the field, so gridstroke stays at least 1 afterwards.
            if (gridstroke < 1) gridstroke = 1;
            gridlinepaint.setStrokeWidth(gridstroke);
            gridtextpaint.setTextSize(PELRARO_UNIT * new Float("20"));
            origin_text.setStrokeWidth(text);
            origin_text.setTypeface(tf);
            origin_text.setTextSize(PELRARO_UNIT * originsize * 1.5f);
            planno1_text.setStrokeWidth(text);
            planno1_text.setTypeface(tf);
            planno1_text.setTextSize(PELRARO_UNIT * planno1size);
            planno2_text.setStrokeWidth(text);
            planno2_text.setTypeface(tf);
            planno2_text.setTextSize(PELRARO_UNIT * planno2size);
            cert_text.setStrokeWidth(text);
            cert_text.setTypeface(tf);
            cert_text.setTextSize(PELRARO_UNIT * certsize);
            poin.setStrokeWidth(PELRARO_UNIT * 2f);
            control_line.setStrokeWidth(l_stroke_line);
            control_text.setStrokeWidth(text);
            control_text.setTypeface(tf);
            stn_text.setStrokeWidth(text);
            stn_text.setTypeface(tf);
            rect.setStrokeWidth(beaconthickness);
            r1 = PELRARO_UNIT * beaconsize;
            propertyboundary_line.setStrokeWidth(l_stroke_projectbndline);
            boundary_line.setStrokeWidth(l_stroke_line);
            boundary_text.setStrokeWidth(text);
            boundary_text.setTypeface(tf);
            roadline.setStrokeWidth(l_stroke_line);
            roadtext.setStrokeWidth(text);
            polypaint.setStrokeWidth(PELRARO_UNIT * 7f);
            parcelpaint.setStrokeWidth(PELRARO_UNIT * 7f);
            connection_text.setStrokeWidth(text);
            connection_text.setTypeface(tf);
            connection_line.setStrokeWidth(l_stroke_line);
        }

        @Override
        public void onDraw(Canvas canvas) {

            // OutOfMemoryError is an Error, not an Exception, so the inner catch does not take it.
            // The outer try reports it separately.
            try {
                try {
                    Area = 0;
                    Td = 0;
                    EA = 0;
                    // These arrays are rebuilt on every draw and hold one entry per traverse. The
                    // number of traverses must stay within Const.noplot, or indexing by k throws
                    // and the draw ends in the "39:" toast.
                    Area1 = new String[Const.noplot];
                    Area2 = new String[Const.noplot];
                    perimeter1 = new String[Const.noplot];
                    TravMinIndex = new Integer[Const.noplot];
                    TravMaxIndex = new Integer[Const.noplot];
                    df = new DecimalFormat("0.000");
                    SE = new double[len];
                    SN = new double[len];
                    // The zoom is applied before any drawing, so every later coordinate is in
                    // unzoomed border units.
                    canvas.scale(zooming, zooming);
                    bpt = false;
                    ds = "";
                    brgh = "";
                    brgm = "";
                    pla = -1;
                    plb = -1;
                    plc = -1;
                    pld = -1;
                    bs = new ArrayList<>();
                    initialise_view();
                    canvas.drawRect(PELRARO_UNIT * 5, PELRARO_UNIT * 5, borderWidth, borderLength, border_line);
                    canvas.drawColor(backgroundColor);
                    //calculate starting position of plotted coordinates
                    float x1 = borderWidth / 2;
                    float y1 = borderLength / 2;
                    x1 += mains.this.origin2w;
                    y1 -= mains.this.origin1h;

                    // x is half the scaled span between xMax[1] and xMax[0]. With {0, 200} and
                    // scalePPIM 2, x is 200, so the plot runs from x1 - 200 to x1 + 200.
                    float x = ((xMax[1] * scalePPIM) - (xMax[0] * scalePPIM)) / 2;
                    float y = ((yMax[1] * scalePPIM) - (yMax[0] * scalePPIM)) / 2;

                    startCenterX1 = x1 - x;
                    startCenterX2 = x1 + x;

                    // The y limits are measured up from the bottom of the border, which turns
                    // screen y into a northing direction.
                    startCenterY1 = mains.borderLength - (y1 - y);
                    startCenterY2 = mains.borderLength - (y1 + y);
                    float coordStatX[] = new float[len];
                    float coordStatY[] = new float[len];
                    CX1 = new float[len];
                    CY1 = new float[len];
                    float lblX[] = new float[len];
                    float lblY[] = new float[len];

                    float easting[] = new float[len];
                    float northing[] = new float[len];

                    int sumMin = 0, sumMax = 0;
                    int k = 0;
                    for (int i = 0; i < traverseList.size(); i++) {
                        if (i < len) {
                            //note where each traverse starts and ends
                            int qMin = traverseList.get(i).getIsTrav();
                            // z is a field and is not reset at the start of a draw, so row 0 must
                            // carry a nonzero traverse flag; otherwise z continues from the
                            // previous draw and the first traverse start is never recorded.
                            if (qMin != 0) {
                                z = -1;
                                isTrav = qMin;
                                sumMax = i;
                            }
                            // A flag above 1 closes the previous traverse at i - 1 and moves to
                            // the next slot. The first traverse's flag must therefore not exceed
                            // 1, or it would record an end index of -1.
                            if (qMin > 1) {
                                TravMaxIndex[k] = i - 1;
                                k++;
                            }
                            String qMax = traverseList.get(i).getTraverse().split(",")[0];
                            // Only the first comma field is kept, and the traverse start index and
                            // row index are rewritten after it. Redrawing therefore leaves the
                            // text the same and does not grow it.
                            traverseList.get(i).setTraverse(qMax + "," + sumMax + "," + i);
                            easting[i] = new Float(traverseList.get(i).getEast());
                            northing[i] = new Float(traverseList.get(i).getNorth());

                            easting[i] = easting[i] * scalePPIM;
                            northing[i] = northing[i] * scalePPIM;

                            // Survey units become pixels relative to xm and ym, and screen y grows
                            // downward, so northing is subtracted. Example: scalePPIM 2, xm 100
                            // and east 110 give startCenterX1 + 20; ym 100 and north 105 give
                            // startCenterY1 - 10.
                            coordStatX[i] = startCenterX1 + (easting[i] - (xm * scalePPIM));
                            coordStatY[i] = startCenterY1 - (northing[i] - (ym * scalePPIM));
                            CX1[i] = coordStatX[i];
                            CY1[i] = coordStatY[i];
                            // Row i stores the segment from the previous station to itself. Row 0
                            // only gets a start point, and its X1 and Y1 are left as they were.
                            if (i > 0) {
                                //creat x and x1 as start and stop coordinate position of straight lines
                                traverseList.get(i).setX(coordStatX[i - 1]);
                                traverseList.get(i).setX1(coordStatX[i]);
                                traverseList.get(i).setY(coordStatY[i - 1]);
                                traverseList.get(i).setY1(coordStatY[i]);
                            } else {
                                //creat x, x1 same as start of traverse with value equal to station 1
                                traverseList.get(i).setX(coordStatX[i]);
                                traverseList.get(i).setY(coordStatY[i]);
                            }

                            // stnTx and boundaryTx set the paint sizes for row i. They must run
                            // before stnLabel and draw_boundary later in this iteration, or row i
                            // is drawn at the previous row's size.
                            int fff = rotatestn(i);
                            int rotation = new Integer(fff);
                            float a = 4 * PELRARO_UNIT;
                            float displx = posl(i);
                            float disply = posu(i);
                            stnTx(i);
                            boundaryTx(i);
                            posm(i);
                            posd(i);
                            posh(i);
                            lblX[i] = coordStatX[i] + a + displx;
                            lblY[i] = coordStatY[i] - a + disply;
                            z++;
                            double east = new Double(traverseList.get(i).getEast());
                            double north = new Double(traverseList.get(i).getNorth());
                            if (z == 0) {//point is either start of traverse or start of survey
                                TravMinIndex[k] = i;
                                if (k > 0) { //put the areas and perimeter of previous traverse in array
                                    // The area is taken as |EA| / 2, so the direction in which a
                                    // traverse runs does not change its area.
                                    Area += Math.abs(EA / 2);
                                    Area1[k - 1] = df.format(Math.abs(EA / 2));
                                    Area2[k - 1] = (Math.abs(EA / 2)) + "";
                                    perimeter1[k - 1] = df.format(Td);
                                }
                                Td = 0;
                                EA = 0;
                                pla = coordStatX[i];
                                plb = coordStatY[i];
                                pla1 = east;
                                plb1 = north;
                                sumMin = i;
                            }
                            if (z > 0) {
                                compute(i, i - 1);

                                //use boundary color for boundary line alone
                                draw_boundary(false, canvas, i - 1, i, coordStatX, coordStatY, r1, boundary_line, boundary_text);
                            }
                            //calculate default parcel view border
                            if (polygonmode) {
                                // This box is only drawn when the selected point pt falls inside
                                // the current range. The survey-coordinate midpoint of the box
                                // becomes the polygon centre.
                                if (pt >= currentStartStn && pt <= currentEndStn) {

                                    if (i >= currentStartStn && i <= currentEndStn) {
                                        if (pla > coordStatX[i]) {
                                            pla = coordStatX[i];
                                            pla1 = east;
                                        }
                                        if (plb > coordStatY[i]) {
                                            plb = coordStatY[i];
                                            plb1 = north;
                                        }
                                        if (plc < coordStatX[i]) {
                                            plc = coordStatX[i];
                                            plc1 = east;
                                        }

                                        if (pld < coordStatY[i]) {
                                            pld = coordStatY[i];
                                            pld1 = north;
                                        }
                                        if (i == currentEndStn) {
                                            float parcel = 25f * PELRARO_UNIT;
                                            polygoncentrex = pla1 + ((plc1 - pla1) / 2);
                                            polygoncentrey = plb1 + ((pld1 - plb1) / 2);
                                            canvas.drawRect(pla - parcel, plb - parcel,
                                                    plc + parcel, pld + parcel, polypaint);
                                        }
                                    }

                                }
                            } else {
                                // In parcellation mode the padding is doubled to 50 units on each
                                // side.
                                if (i >= currentStartStn && i <= currentEndStn && parcellationmode) {
                                    if (pla > coordStatX[i]) {
                                        pla = coordStatX[i];
                                    }
                                    if (plb > coordStatY[i]) {
                                        plb = coordStatY[i];
                                    }
                                    if (plc < coordStatX[i]) {
                                        plc = coordStatX[i];
                                    }
                                    if (pld < coordStatY[i]) {
                                        pld = coordStatY[i];
                                    }
                                    if (i == currentEndStn) {
                                        float parcel = 25f * PELRARO_UNIT;
                                        canvas.drawRect(pla - (parcel * 2), plb - (parcel * 2),
                                                plc + (parcel * 2), pld + (parcel * 2), parcelpaint);
                                    }
                                }
                            }

                            SE[i] = new Double(traverseList.get(i).getEast());
                            SN[i] = new Double(traverseList.get(i).getNorth());

                            // draw station name
                            stnLabel(sumMin, i, canvas, rotation, k, lblX, lblY, coordStatX[i], coordStatY[i]);

                            //put point
                            canvas.drawCircle(coordStatX[i], coordStatY[i], PELRARO_UNIT * 3, poin);
                        }
                        //draw station details
                        if (z > 0) {
                            // This call lies outside the i < len guard and indexes rows 0 and 1,
                            // so len must be at least 2.
                            drawdetails(i, canvas, coordStatX[0], coordStatY[0], coordStatX[1], coordStatY[1], roadIncr, roadred, roadl);
                        }
                    }

                    if (NoPoint) {
                        canvas.drawCircle(tx, ty, 3 * PELRARO_UNIT, pointpaint);
                        canvas.drawLine(tx, ty - (25 * PELRARO_UNIT), tx, ty + (25 * PELRARO_UNIT), pointpaint);
                        canvas.drawLine(tx - (25 * PELRARO_UNIT), ty, tx + (25 * PELRARO_UNIT), ty, pointpaint);
                    }
                    // Scale and increment state are reset after every draw, so a change is applied
                    // by only one frame.
                    defscale = scale;
                    scaleRatio = 1;
                    sD = false;
                    rD = false;

                    // A traverse is only closed when the next one starts, so the last one is
                    // closed here at slot k. Its end is always the final drawn row.
                    double areaTmp = Math.abs(EA / 2);
                    Area1[k] = df.format(areaTmp);
                    Area2[k] = areaTmp + "";
                    perimeter1[k] = df.format(Td);
                    Area += areaTmp;
                    TravMaxIndex[k] = len - 1;
                    // build the total area text
                    if (calArea) {
                        String totarea = Consts.area.toUpperCase();

                        if (rdshift > 0) {
                            totarea = Consts.total.toUpperCase() + " " + Consts.area.toUpperCase();
                        }
                        // 10000 square metres make one hectare. Example: an area of 12500 is shown
                        // as "1.250 Ha".
                        if (Area >= 10000) {
                            unit = "Ha";
                            setTotalArea(totarea + ": " + new DecimalFormat(
                                    "0.000").format(Area / 10000.0) + " Ha");
                        } else {
                            unit = "Sq.m";
                            setTotalArea(totarea + ": " + new DecimalFormat(
                                    "0.000").format(Area) + " Sq. metres");

                        }

                    }
                    // This is a one-shot flag, cleared so the label is written once per request.
                    if (areaInc) {
                        areaInc = false;
                        tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] +
                                "m²" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                    }
                    float[] x_cent = setBorder(canvas);
                    if (!bordergrid) setReference(canvas, coordStatX, coordStatY, x_cent);

                    // rdshift must be a traverse index no greater than k. A larger value leaves a
                    // null Integer here and fails when it is unboxed. The range stored here only
                    // takes effect on the next draw, so the polygon and parcel boxes and the
                    // bearing edits always use the range from the previous frame.
                    currentStartStn = TravMinIndex[rdshift];
                    currentEndStn = TravMaxIndex[rdshift];

                    // The drawing data is saved automatically on every draw.
                    fileclass.saveDataAuto(mains.this, getDrawingRawData());
                } catch (Exception e) {
                    showToast("39: " + e.getMessage());
                }
            } catch (OutOfMemoryError e) {
                mains.this.Warning("Out of memory error");
            }
        }

        private void setTotalArea(String totalArea) {
            // This marks a colour span from character 0 to the full text length. Example: "AREA:
            // 1.250 Ha" gives "0,14,color,…".
            String row2 = 0 + "," + totalArea.length() + ",color," +
                    boundary_line_color + "<d>";
            mains.this.totalArea = totalArea + "<c>" + row2;
        }

        private void stnTx(int i) {
            float stntText = traverseList.get(i).getTextStnSize();
            // When focus is on a boundary point with "station text" chosen, sizes grow when stn is
            // 0 and shrink otherwise. The result is stored back in the row, so the change repeats
            // on each draw while these settings hold.
            if (focus == FOCUS_ON_BOUNDARYPOINT) {
                if (which.equals("station text")) {
                    // The targeted row is pt - 1, or pt itself when the last point is selected.
                    int k = pt - 1;
                    if (main_draw_view.lastpoint) k = pt;
                    if (stn == 0) {    // positive increment
                        stntText = stntText + brgIncr;
                    } else {      // negative increment
                        stntText = stntText - brgIncr;
                    }
                    // With indstn set, only the targeted row changes and every other row keeps its
                    // stored size.
                    if (indstn && k != i) {
                        stntText = traverseList.get(i).getTextStnSize();
                    }
                    traverseList.get(i).setTextStnSize(stntText);
                }
            }
            stn_text.setTextSize(PELRARO_UNIT * stntText);
        }

        private void boundaryTx(int i) {
            float brgText = traverseList.get(i).getTextBrgSize();
            float brgPad = traverseList.get(i).getTextBrgPadding();
            if (focus == FOCUS_ON_BOUNDARYPOINT) {
                // Bearing text size and padding always change together by the same increment.
                if (which.equals("bearing text")) {
                    if (bnd == 0) {    // positive increment
                        brgText = brgText + brgIncr;
                        brgPad = brgPad + brgIncr;
                    } else {      // negative increment
                        brgText = brgText - brgIncr;
                        brgPad = brgPad - brgIncr;
                    }
                    if (indbrg && pt != i) {
                        brgText = traverseList.get(i).getTextBrgSize();
                        brgPad = traverseList.get(i).getTextBrgPadding();
                    }
                    // In polygon mode, rows outside the current station range keep their stored
                    // values.
                    if (polygonmode) {
                        if (i < currentStartStn || i > currentEndStn) {
                            brgText = traverseList.get(i).getTextBrgSize();
                            brgPad = traverseList.get(i).getTextBrgPadding();
                        }
                    }
                    traverseList.get(i).setTextBrgSize(brgText);
                    traverseList.get(i).setTextBrgPadding(brgPad);
                }
            }
            // Control, connection and boundary text all share the bearing size of row i.
            control_text.setTextSize(PELRARO_UNIT * brgText);
            connection_text.setTextSize(PELRARO_UNIT * brgText);
            boundary_text.setTextSize(PELRARO_UNIT * brgText);
        }

        private void drawBeacon(Canvas canvas, int i, float coordStatX, float coordStatY) {
            // This overrides the shared r1 with the size stored for this row.
            r1 = traverseList.get(i).getBeaconsize() * PELRARO_UNIT;
            rect.setStrokeWidth(traverseList.get(i).getBeaconthickness());
            // Beacon 1 draws a circle, 2 draws a square with side 2 × r1, and 3 draws a triangle.
            // Any other value draws nothing.
            if (traverseList.get(i).getBeacon() == 1) {
                canvas.drawCircle(coordStatX, coordStatY, r1, rect);
            } else if (traverseList.get(i).getBeacon() == 2) {
                canvas.drawRect((coordStatX - r1), (coordStatY - r1),
                        (coordStatX + r1), (coordStatY + r1), rect);
            } else if (traverseList.get(i).getBeacon() == 3) {
                // The cast applies before the doubling, so r1 is truncated first. Example: 7.8
                // gives 14, not 15.
                drawTriangle(canvas, rect, (int) coordStatX, (int) coordStatY, (int) r1 * 2);
            }
        }

    }
}
