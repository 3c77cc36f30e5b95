package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener,
        coordinateplotmaininterface, isNetwork {

    /**
     * Height of the drawing area. Y values are flipped against it (borderLength - y) so that north
     * grows upward while screen y grows downward.
     */
    public static float borderLength = 1132.5197F;
    // intersection point, set by calculateintersection
    public static float px, py;
    public static float scalePPIM;
    /**
     * Entry 0 supplies the reference east/north and screen X/Y for coordinate conversion. Line
     * hit-testing starts at index 1, treating each later entry as a segment from (X,Y) to (X1,Y1).
     */
    public static ArrayList<traversemodel> traverseList;

    private float tx, ty;
    private int beaconsize, beaconthickness, beacon;
    private String which, whichdegmindist;
    private boolean border;

    private float scale;
    private float tsp, tspdef;
    private String cordvalue;
    private float PELRARO_UNIT;
    private float[] p;
    //draw view
    private DrawView main_draw_view;
    private int pt;
    private int stn;
    private Integer[] size;

    private object obj;
    private LinearLayout leditpt;
    private LinearLayout ledit;
    private int focus;
    private int FOCUS_ON_LINE;
    private int FOCUS_ON_BOUNDARYPOINT;
    private boolean indbrg;
    private boolean polygonmode, shapemode;
    //decide to work of point or line
    private boolean Point, Line;

    //line selection
    private float roadtextsize;
    private int b_stroke_line;

    private ImageView rdshiftdecr, rdshiftincr;

    private LinearLayout lcopy;

    private ImageView showinput, shape;
    private BottomSheetBehavior sheetBehaviorshowinput = null;
    private TextView tvplotvalue, linecolor;

    private ImageView tvpolygonmode;

    private boolean istrim, isjoin;
    private int joinpt, trimpt;

    private Integer[] ptc;
    private boolean doublelinesel;
    private int copypt, curveradius, ptcurve;
    private float[] ptcpox;

    /**
     * Converts a screen point to east/north relative to entry 0, formatted to three decimals.
     * Returns null on an empty list, and then only raw x/y is shown.
     */
    private String[] getcordofpoint(float x, float y) {
        String[] cord = null;

        if (traverseList.size() > 0) {
            String ee = traverseList.get(0).getEast(), nn = traverseList.get(0).getNorth();

            float xx = traverseList.get(0).getX(), yy = traverseList.get(0).getY();

            double bb = line.getBrg(xx, yy, x, y);
            double dd = new Double(line.getDist(xx, yy, x, y, scalePPIM)).doubleValue();

            // Bearing and distance are taken again with y flipped. North comes from this pair
            // while east comes from the unflipped pair above.
            double bb1 = line.getBrg(xx, borderLength - yy, x, borderLength - y);
            double dd1 = new Double(line.getDist(xx, borderLength - yy, x, borderLength - y, scalePPIM)).doubleValue();

            double finale = new Double(ee).doubleValue() + dd * sin(bb);
            double finaln = new Double(nn).doubleValue() + dd1 * cos(bb1);

            NumberFormat formatter = new DecimalFormat("0.000");

            cord = new String[]{formatter.format(finale), formatter.format(finaln)};

            cordvalue = Consts.east.toLowerCase() + "=" + cord[0] + "  " + Consts.north.toLowerCase() + "=" + cord[1];

        } else {
            cordvalue = "x=" + x + "  y=" + y + "\n";
        }
        if (!polygonmode)
            tvplotvalue.setText(cordvalue + "\nx=" + tx + " y=" + ty);

        return cord;
    }

    /**
     * Unlike getcordofpoint, this has no empty-list check. If (x,y) equals entry 0's position, the
     * list must hold at least three entries, or get(2) throws.
     */
    private String[] getcordofpoint1(float x, float y) {
        String[] cord;

        String ee = traverseList.get(0).getEast(), nn = traverseList.get(0).getNorth();

        float xx = traverseList.get(0).getX(), yy = traverseList.get(0).getY();
        // A reference equal to the point itself would give zero distance, so another entry's
        // position and coordinates are used instead.
        if (xx == x && yy == y) {
            xx = traverseList.get(2).getX();
            yy = traverseList.get(2).getY();

            ee = traverseList.get(1).getEast();
            nn = traverseList.get(1).getNorth();
        }

        double bb = line.getBrg(xx, yy, x, y);
        double dd = new Double(line.getDist(xx, yy, x, y, scalePPIM)).doubleValue();

        double bb1 = line.getBrg(xx, borderLength - yy, x, borderLength - y);
        double dd1 = new Double(line.getDist(xx, borderLength - yy, x, borderLength - y, scalePPIM)).doubleValue();

        double finale = new Double(ee).doubleValue() + dd * sin(bb);
        double finaln = new Double(nn).doubleValue() + dd1 * cos(bb1);

        NumberFormat formatter = new DecimalFormat("0.000");

        cord = new String[]{formatter.format(finale), formatter.format(finaln)};

        return cord;
    }

    //shape
    private boolean getShape(int i, float x, float y) {
        try {
            if (traverseList.get(i).getShape() == 0) return false;
            float mval = ((float) traverseList.get(i).getShapeSize() / 2);
            if ((tx >= (x - mval) && tx <= (x + mval)) &&
                    (ty >= (y - mval) && ty <= (y + mval))) {

                shapemode = true;
                pt = i;
                disableShape();
                rdshiftincr.setEnabled(true);
                rdshiftincr.setImageAlpha(255);
                rdshiftdecr.setEnabled(true);
                rdshiftdecr.setImageAlpha(255);

                // Index 1 is the first line and the last index the last line, so shifting past
                // either end is disabled.
                if (pt == 1) {
                    rdshiftdecr.setEnabled(false);
                    rdshiftdecr.setImageAlpha(100);
                }
                if (pt == traverseList.size() - 1) {
                    rdshiftincr.setEnabled(false);
                    rdshiftincr.setImageAlpha(100);
                }
                redraw();
                if (ledit.isShown() || leditpt.isShown()) showinput(false);
                return true;
            }
        } catch (Exception e) {
            showToast("40: " + Consts.loading_error);
        }
        return false;
    }

    //line
    private boolean getLine(float x, float y) {
        try {
            if (traverseList.size() <= 0) return false;

            float xlast, ylast, xcurrent, ycurrent, stn_size;
            double brg;

            for (int i = 1; i < traverseList.size(); i++) {

                xlast = new Float(traverseList.get(i).getX());
                ylast = new Float(traverseList.get(i).getY());
                xcurrent = new Float(traverseList.get(i).getX1());
                ycurrent = new Float(traverseList.get(i).getY1());

                //shape
                if (getShape(i, xcurrent, ycurrent)) return true;

                stn_size = new Float(traverseList.get(i).getTextSize());
                brg = line.getBrg(xlast, ylast, xcurrent, ycurrent);

                // An exact multiple of 90 gives a text box with zero width or height around the
                // intersection. The strict comparisons below would then never match, so the
                // bearing is nudged by one degree, e.g. 90 becomes 91.
                int calbrg = (int) brg;
                if (calbrg % 90 == 0) calbrg = calbrg + 1;

                double ghum = calbrg + 90;

                // Text size is floored at 25, so tsp is at least tspdef * PELRARO_UNIT. Size 50
                // doubles it.
                if (stn_size <= 25) stn_size = 25;

                tsp = stn_size / 25 * tspdef * PELRARO_UNIT;

                double xb, yb;
                xb = new Double(tsp) * Math.cos(Math.toRadians(ghum));
                yb = new Double(tsp) * Math.sin(Math.toRadians(ghum));

                // Cos goes to y and sin to x, the same bearing convention as east = dist *
                // sin(bearing) in getcordofpoint.
                p[0] = x + (float) yb;
                p[1] = y + (float) xb;

                ghum = calbrg - 90;

                double xa, ya;
                xa = new Double(tsp) * Math.cos(Math.toRadians(ghum));
                ya = new Double(tsp) * Math.sin(Math.toRadians(ghum));

                p[2] = x + (float) ya;
                p[3] = y + (float) xa;

                // itIntersect writes the static px/py. They are read right after, before any other
                // intersection call can overwrite them.
                calculateintersection cs = new calculateintersection(xlast, ylast, xcurrent, ycurrent, p[0], p[1], p[2], p[3]);
                cs.itIntersect();

                // text box around the intersection point
                p[0] = (float) yb + px;
                p[1] = py + (float) xb;
                p[2] = px + (float) ya;
                p[3] = py + (float) xa;

                //if is greater then swap
                float text_ltx = p[0], text_lty = p[1], text_rbx = p[2], text_rby = p[3];

                // Corners are sorted so the strict inside test works whatever direction the line
                // runs.
                if (text_ltx > text_rbx) {
                    text_ltx = p[2];
                    text_rbx = p[0];
                }
                if (text_lty > text_rby) {
                    text_lty = p[3];
                    text_rby = p[1];
                }

                if ((x > text_ltx && x < text_rbx) && (y > text_lty && y < text_rby)) {

                    float xlast1, ylast1, xcurrent1, ycurrent1;

                    if (xlast > xcurrent) {
                        xlast1 = xcurrent;
                        xcurrent1 = xlast;
                    } else {
                        xlast1 = xlast;
                        xcurrent1 = xcurrent;
                    }
                    if (ylast > ycurrent) {
                        ylast1 = ycurrent;
                        ycurrent1 = ylast;
                    } else {
                        ylast1 = ylast;
                        ycurrent1 = ycurrent;
                    }
                    // Either extent is enough. A vertical or horizontal line has an empty range on
                    // one axis, so the other axis still catches it.
                    if ((x > xlast1 && x < xcurrent1)) {
                        return getTouchedInception(i, brg, xlast, ylast, xcurrent, ycurrent);
                    } else if ((y > ylast1 && y < ycurrent1)) {
                        return getTouchedInception(i, brg, xlast, ylast, xcurrent, ycurrent);
                    }
                }

            }
        } catch (Exception e) {
            showToast("41: " + Consts.loading_error);
        }

        return false;
    }

    /**
     * calcpt true builds a preview and a default radius. False rebuilds the curve from the stored
     * points and removes entry pt before setPointCurve inserts the new one.
     */
    private void setTwoWayCurve(boolean calcpt) {
        try {

            // Curve distance in drawing units scales with the plot scale. ptcurve 10, scalePPIM 2,
            // scale 500 gives 20.
            float meter = (ptcurve) * scalePPIM * (scale / 500f);

            if (calcpt) {
                ptcpox = drawingtools.getcurvepoints(this, traverseList, ptc[0], ptc[1], (int) meter, false);
            } else {
                ptcpox = drawingtools.getcurvepoints(this, traverseList, ptc[0], ptc[1], (int) meter, true);
                traverseList.remove(pt);
            }

            if (ptcpox.length < 4) {
                obj.showToast(Consts.linenomeet);
                return;
            }

            if (calcpt) {
                // scale * 5 / 500 is scale / 100, e.g. 1000 gives 10. Below 100 it truncates to 0,
                // so 5 is used. Set only on preview, so an edited radius survives the final pass.
                curveradius = (int) (scale * 5 / 500f);
                if (curveradius == 0) curveradius = 5;
            }

            setPointCurve(calcpt);

            if (calcpt) {
                sheetBehaviorshowinput.setState(BottomSheetBehavior.STATE_EXPANDED);
                new road().editcurve(false);
                tools.showcustomtoast(this, Consts.reviewcurve);
            }

        } catch (Exception e) {
            tools.showtoast(mains.this, Consts.loading_error);
        }
    }

    private boolean getTouchedInception(int i, double brg, float xlast, float ylast, float xcurrent, float ycurrent) {
        try {
            pt = i;
            shapemode = false;

            enablealltools();
            enablelinetexttools();

            getTraverseIndex();

            main_draw_view.initBo();
            border = false;
            which = "";
            focus = FOCUS_ON_LINE;
            indbrg = true;
            if (polygonmode) {
                polygonmode = false;
                tvpolygonmode.setColorFilter(0);
            }
            // While the copy panel is open, the copy source stays the line picked earlier.
            if(!lcopy.isShown()) copypt = pt;
            // With trim or join active, pt goes back to the first picked line and the tapped line
            // i is passed as the second. Otherwise i is remembered as the first pick.
            if (!istrim) {
                trimpt = i;
            } else {
                pt = trimpt;
                trim(i);
            }
            if (!isjoin) {
                joinpt = i;
            } else {
                pt = joinpt;
                join(i);
            }
            Point = true;
            Line = true;
            direction();
            // A non-empty whichdegmindist after direction() overrides the line focus set above.
            if (!whichdegmindist.isEmpty()) focus = FOCUS_ON_BOUNDARYPOINT;

            if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED)
                showinput(false);

            // The tapped line becomes the second end of a two-line curve. ptc[0] must already hold
            // the first.
            if(doublelinesel){
                ptc[1]=pt;
                setTwoWayCurve(true);
            }

            showBearingAndDist();

            int color = traverseList.get(i).getColor();

            // Rebuilt from RGB only, so the swatch is always opaque whatever alpha the line colour
            // has.
            linecolor.setBackgroundColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));

            return true;
        } catch (Exception e) {
            e(" " + e.getMessage());
        }
        return false;
    }

    /**
     * ptcpox[0..3] are the curve's two tangent points. ptcpox[4..5] and [6..7] are the old meeting
     * point on the first and second line.
     */
    private void setPointCurve(boolean add) {

        try {
            float x1, y1, x2, y2, xx1, yy1, xx2, yy2;
            String eee, nnn, tstn, trav;
            boolean showBearing, showDistance, showStation;
            int isTrav, color, beacon, beaconsize, beaconthickness;
            float originX, originY, distPos, stnUpPos, stnLeftPos, hourPos, minutePos, textStnSize, textBrgSize, textBrgPadding;
            int stnRotation;
            int shape;
            float shapesize;

            int lastindex = ptc[1];

            x1 = traverseList.get(ptc[0]).getX();
            y1 = traverseList.get(ptc[0]).getY();

            xx1 = traverseList.get(ptc[0]).getX1();
            yy1 = traverseList.get(ptc[0]).getY1();

            x2 = traverseList.get(ptc[1]).getX();
            y2 = traverseList.get(ptc[1]).getY();

            xx2 = traverseList.get(ptc[1]).getX1();
            yy2 = traverseList.get(ptc[1]).getY1();


            // When rebuilding, endpoints come from the drawingtools statics instead of the list
            // entries.
            if (!add) {
                x1 = drawingtools.x1;
                y1 = drawingtools.y1;
                xx1 = drawingtools.x2;
                yy1 = drawingtools.y2;
                x2 = drawingtools.x3;
                y2 = drawingtools.y3;
                xx2 = drawingtools.x4;
                yy2 = drawingtools.y4;
            }


            // Exact float equality picks which end of each line, start or end, moves to the
            // tangent point. If neither end matches, that line is left unchanged.
            if (x1 == ptcpox[4] && y1 == ptcpox[5]) {
                traverseList.get(ptc[0]).setX(ptcpox[0]);
                traverseList.get(ptc[0]).setY(ptcpox[1]);
            } else if (xx1 == ptcpox[4] && yy1 == ptcpox[5]) {
                traverseList.get(ptc[0]).setX1(ptcpox[0]);
                traverseList.get(ptc[0]).setY1(ptcpox[1]);
            }

            if (x2 == ptcpox[6] && y2 == ptcpox[7]) {
                traverseList.get(ptc[1]).setX(ptcpox[2]);
                traverseList.get(ptc[1]).setY(ptcpox[3]);
            } else if (xx2 == ptcpox[6] && yy2 == ptcpox[7]) {
                traverseList.get(ptc[1]).setX1(ptcpox[2]);
                traverseList.get(ptc[1]).setY1(ptcpox[3]);
            }

            // The curve copies labels and style from the second line.
            tstn = traverseList.get(lastindex).getStn();
            eee = traverseList.get(lastindex).getEast();
            nnn = traverseList.get(lastindex).getNorth();
            trav = traverseList.get(lastindex).getTraverse();
            isTrav = traverseList.get(lastindex).getIsTrav();
            color=traverseList.get(lastindex).getColor();

            showBearing = traverseList.get(lastindex).getShowBearing();
            showDistance = traverseList.get(lastindex).getShowDistance();
            showStation = traverseList.get(lastindex).getShowStation();

            beacon = traverseList.get(lastindex).getBeacon();
            beaconsize = traverseList.get(lastindex).getBeaconsize();
            beaconthickness = traverseList.get(lastindex).getBeaconthickness();

            originX = traverseList.get(lastindex).getOriginX();
            originY = traverseList.get(lastindex).getOriginY();
            distPos = traverseList.get(lastindex).getDistPos();
            stnUpPos = traverseList.get(lastindex).getStnUpPos();
            stnLeftPos = traverseList.get(lastindex).getStnLeftPos();
            hourPos = traverseList.get(lastindex).getHourPos();
            minutePos = traverseList.get(lastindex).getMinutePos();
            textBrgPadding = traverseList.get(lastindex).getTextBrgPadding();
            textStnSize = traverseList.get(lastindex).getTextStnSize();
            textBrgSize = traverseList.get(lastindex).getTextBrgSize();
            stnRotation = traverseList.get(lastindex).getStnRotation();

            shape = traverseList.get(lastindex).getShape();
            shapesize = traverseList.get(lastindex).getShapeSize();

            // Inserting at ptc[1] shifts the second line to ptc[1] + 1. Any index saved before
            // this call now points at the curve.
            traverseList.add(lastindex, new traversemodel(tstn, eee, nnn, trav, isTrav, beacon, beaconsize, beaconthickness, ptcpox[0], ptcpox[1], ptcpox[2], ptcpox[3], 0, "0", "0", "null",
                    roadtextsize, "NORMAL LINE", originX, originY, b_stroke_line * PELRARO_UNIT, color, showBearing, showDistance, showStation, textStnSize, textBrgSize, textBrgPadding,
                    stnLeftPos, stnUpPos, hourPos, minutePos, distPos, stnRotation, curveradius, true,shape,shapesize));

            doublelinesel=false;
            redraw();
        } catch (Exception e) {
            showToast(Consts.loading_error);
        }
    }
}
