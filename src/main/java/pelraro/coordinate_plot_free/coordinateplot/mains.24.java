package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

/**
 * Entries of traverseList below index len are edited through bearing and distance, and entries
 * from len on through their end coordinates. The static fields are visible to other classes.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener,
        View.OnScrollChangeListener,coordinateplotmaininterface,
        isNetwork {
    private boolean Point;
    private String point;
    public static float px;
    public static float py;
    private float rotDeg;
    private int pt;
    public static float scalePPIM;
    private String cordvalue;
    private float posincrement;
    public static int len;
    private ImageView degree;
    private TextView tvplotvalue;
    private float rotIncr;
    public static ArrayList<traversemodel> traverseList;
    private ImageView rdshiftincr;
    private int currentStartStn;
    private boolean parcellationmode;
    private int rdshift;
    private String[] Area1;
    private String[] perimeter1;
    private object obj;
    private int beacon;
    private int beaconsize;
    private int beaconthickness;
    private ImageView distance;
    private boolean rotateangle;
    private boolean rotdir;
    private boolean curve;
    private boolean polygonmode;
    private ImageView shape;
    private ImageView breakline;
    private boolean isrot;
    private AlertDialog dlg;
    private LinearLayout ledit;
    private EditText edit_deg;
    private EditText edit_min;
    private EditText edit_sec;

    /**
     * Edits on traverseList entries that read and write the enclosing activity's fields.
     */
    private class road {

        /**
         * Holds its value between calls and is set only in the coordinate branch of rotate.
         */
        private float rot;

        private void breakline(boolean bool) {
            try {
                if (traverseList.get(pt).getString().equals("null")) {
                    float x = traverseList.get(pt).getX();
                    float y = traverseList.get(pt).getY();
                    float x1 = traverseList.get(pt).getX1();
                    float y1 = traverseList.get(pt).getY1();
                    if (pt < len) {
                        String[] center = getcordofpoint1(px, py);
                        String newdist = line.getDist1(x, y, new Double(center[0]), new Double(center[1]));
                        String newbearing = traverseList.get(pt).getBearing();

                        // With pt 3 the new station is named NS31.
                        String station = "NS" + pt + "1";
                        String newdistance = newdist;
                        String lime = "null";
                        float textStnSize = traverseList.get(pt).getTextStnSize();
                        String string = "NORMAL LINE";
                        float originx = traverseList.get(pt).getOriginX();
                        float originy = traverseList.get(pt).getOriginY();
                        float thickness = traverseList.get(pt).getThickness();
                        int bearingcol = traverseList.get(pt).getColor();
                        boolean showbrg = traverseList.get(pt).getShowBearing();
                        boolean showdist = traverseList.get(pt).getShowDistance();
                        boolean showstn = traverseList.get(pt).getShowStation();
                        float targw = traverseList.get(pt).getTextBrgSize();
                        float textBrgPadding = traverseList.get(pt).getTextBrgPadding();
                        float stnLeftPos = traverseList.get(pt).getStnLeftPos();
                        float stnUpPos = traverseList.get(pt).getStnUpPos();
                        float hourPos = traverseList.get(pt).getHourPos();
                        float minutePos = traverseList.get(pt).getMinutePos();
                        float distPos = traverseList.get(pt).getDistPos();
                        int stnRotation = traverseList.get(pt).getStnRotation();
                        int radius = traverseList.get(pt).getRadius();
                        float shapeSize = traverseList.get(pt).getShapeSize();
                        // These locals shadow the fields curve, beacon, beaconsize,
                        // beaconthickness, degree and shape, which are left unchanged.
                        boolean curve = traverseList.get(pt).getCurve();
                        int beacon = traverseList.get(pt).getBeacon();
                        int beaconsize = traverseList.get(pt).getBeaconsize();
                        int beaconthickness = traverseList.get(pt).getBeaconthickness();
                        float degree = traverseList.get(pt).getDegree();
                        float textsize = traverseList.get(pt).getTextSize();
                        int shape = traverseList.get(pt).getShape();
                        String traverse = traverseList.get(pt).getTraverse();

                        len++;
                        // len is raised before the insert, so the entry pushed from pt to pt + 1
                        // still lies below len. The new station goes in front of the old entry at
                        // pt.
                        traverseList.add(pt, new traversemodel(station,
                                center[0], center[1], traverse, 0, beacon, beaconsize, beaconthickness, x, y,
                                px, py, degree, newdistance, newbearing, lime, textsize, string, originx,
                                originy, thickness,bearingcol, showbrg, showdist, showstn, textStnSize, targw,
                                textBrgPadding, stnLeftPos, stnUpPos, hourPos, minutePos, distPos,
                                stnRotation, radius, curve, shape, shapeSize));
                        // The distance given to the constructor above is replaced here by the
                        // distance from the entry before pt, so pt must be at least 1. At pt 0,
                        // get(pt - 1) throws and the catch shows it as a toast.
                        String pointdist = line.getDist1(new Double(traverseList.get(pt - 1).getEast()),
                                new Double(traverseList.get(pt - 1).getNorth()),
                                new Double(traverseList.get(pt).getEast()),
                                new Double(traverseList.get(pt).getNorth()));
                        traverseList.get(pt).setDistance(pointdist);
                        String nextbearing = newbearing;
                        if (point.equals("FIRST"))
                            nextbearing = setSwapfocus("FIRST", nextbearing);
                        temprotate(nextbearing);

                        if (bool) {
                            int index;
                            // FIRST drops the station before the new one; otherwise the original
                            // entry, now at pt + 1, is dropped.
                            if (point.equals("FIRST"))
                                index = pt - 1;
                            else
                                index = pt + 1;

                            int trav = traverseList.get(index).getIsTrav();

                            // After the removal the following entry slides into index. It takes
                            // over the removed entry's trav flag only when index is at or before
                            // currentStartStn.
                            traverseList.remove(index);
                            len--;

                            if (index <= currentStartStn) {
                                traverseList.get(index).setIsTrav(trav);
                            }
                            redraw();
                        }
                    } else {
                        // Entries at or past len are not counted in len. The line is split at the
                        // point into two entries marked "null" that copy the old styling, and len
                        // stays as it is.
                        float cx = px;
                        float cy = py;
                        float olddegree = traverseList.get(pt).getDegree();
                        String distance3 = traverseList.get(pt).getDistance();
                        String bearing3 = traverseList.get(pt).getBearing();
                        String plotline3 = traverseList.get(pt).getString();
                        float textsize3 = traverseList.get(pt).getTextSize();
                        String line3 = traverseList.get(pt).getLine();
                        float originx3 = traverseList.get(pt).getOriginX();
                        float originy3 = traverseList.get(pt).getOriginY();
                        float thickness3 = traverseList.get(pt).getThickness();
                        int bearingcol3 = traverseList.get(pt).getColor();


                        // Removing first makes the two adds replace the entry instead of pushing
                        // it along. pt gets the line from the old start to the split point, and pt
                        // + 1 gets the line from the split point to the old end.
                        traverseList.remove(pt);
                        traverseList.add(pt, new traversemodel("null", "null", "null", "null", -1, -1, -1,
                                0, x, y, cx, cy, olddegree, distance3, bearing3, plotline3, textsize3,
                                line3, originx3, originy3, thickness3, bearingcol3, false, false, false, -1,
                                0, -1, -1, -1, -1, -1, -1, -1, 0, false, 0, 50f));
                        traverseList.add(pt + 1, new traversemodel("null", "null", "null", "null", -1, -1, -1,
                                0, cx, cy, x1, y1, olddegree, distance3, bearing3, plotline3, textsize3,
                                line3, originx3, originy3, thickness3, bearingcol3, false, false, false, -1,
                                0, -1, -1, -1, -1, -1, -1, -1, 0, false, 0, 50f));

                        // FIRST keeps the half from the split point to the old end; any other
                        // point keeps the half from the old start to the split point.
                        if (bool) {
                            if (point.equals("FIRST"))
                                traverseList.remove(pt);
                            else
                                traverseList.remove(pt + 1);
                        }
                        rdshiftincr.setEnabled(true);
                        rdshiftincr.setImageAlpha(255);
                        redraw();
                    }
                } else {
                    // Only entries whose string is "null" can be broken; any other entry shows a
                    // message and stays unchanged.
                    obj.dlg(Consts.unabletocarryoutaction);
                }
            } catch (Exception er) {
                // Any exception in this method, including an index out of range, ends up here with
                // the prefix 50.
                tools.showtoast(mains.this,"50: " + er.getMessage());
            }
        }

        // Step of scaleppi along the line's longer axis, with the other axis scaled by the line's slope.
        private float[] estimate(float scaleppi, float x, float y, float x1, float y1) {
            // Callers reach this only when both axis differences are non-zero, because a zero on
            // either axis would divide by zero. The result works out to {s·xx/yy, s} when yy is
            // larger, else {s, s·yy/xx}. With s = 10, xx = 40 and yy = 20 it returns {10, 5}; with
            // xx = 20 and yy = 40 it returns {5, 10}.
            float xx = (float) Math.abs(x1 - x);
            float yy = (float) Math.abs(y1 - y);
            float y2 = (yy / xx) * scaleppi;
            float h = y2 / scaleppi;
            float[] lengths = new float[]{scaleppi / h, y2 / h};
            if (xx >= yy) {
                float x2 = (xx / yy) * scaleppi;
                h = x2 / scaleppi;
                lengths[0] = x2 / h;
                lengths[1] = scaleppi / h;
            }
            return lengths;
        }



        /**
         * Turns entry index by rotIncr in either direction, or to rotDeg when rotdir is set.
         * Entries below len change through bearing and distance; the rest change by rotating their
         * end coordinates about the end chosen by point.
         */
        private void rotate(int index, boolean dirPositive) {
            if (index < len) {
                String rotbearing = setSwapfocus(point, traverseList.get(index).getBearing());
                // new Double throws NumberFormatException on non-numeric text, so setSwapfocus
                // must return a number here.
                double newbearing = new Double(rotbearing);
                double rotangle;
                if (rotdir) {
                    rotangle = rotDeg;
                    newbearing = rotangle;
                } else if (dirPositive) {
                    rotangle = rotIncr;
                    newbearing = newbearing + rotIncr;
                } else {
                    rotangle = rotIncr * -1;
                    newbearing = newbearing - rotIncr;
                }
                final String x = point;
                if (polygonmode) {
                    rotatepolygon(rotdir, rotangle);
                } else {
                    // The flag is set before modifytravbrgdist is called, so it is already true
                    // during that call.
                    rotateangle = true;
                    // Three decimals, so 45.12345 becomes "45.123". The bearing is not wrapped
                    // into 0–360 here.
                    traverseList.get(index).setBearing(setSwapfocus(point, new DecimalFormat("0.000").format(newbearing)));
                    modifytravbrgdist(newbearing, new Double(traverseList.get(index).getDistance()), x, index);
                }
                isrot = false;
            } else if (!polygonmode) {
                float x = traverseList.get(index).getX();
                float y = traverseList.get(index).getY();
                float x1 = traverseList.get(index).getX1();
                float y1 = traverseList.get(index).getY1();
                String plotline = traverseList.get(index).getString();

                float degree = traverseList.get(index).getDegree();
                if (rotdir) {
                    rot = rotDeg;
                    // In absolute mode degree stays 90 below the target, so rotDeg 90 gives degree
                    // 0.
                    degree = rotDeg - 90;
                } else {
                    if (dirPositive)
                        rot = rotIncr;
                    else
                        rot = rotIncr * -1;
                    degree += rot;
                }

                double alpha;
                // end of the line whose coordinates are shown after rotating
                float endX = x;
                float endY = y;
                // A point value other than FIRST, LAST or CENTRE leaves the coordinates unchanged,
                // and a null point throws.
                switch (point) {
                    case "FIRST":

                        // FIRST rotates the start (x, y) about the fixed end (x1, y1) by rotating
                        // its offset. In absolute mode 180 - rot + 180 equals 360 - rot.
                        alpha = 0 + rot;
                        if (rotdir)
                            alpha = (float) line.getBrg(x, y, x1, y1) - (180 - rot + 180);


                        float sx = 0;
                        float dx = x - x1;
                        sx = (float) ((cos(alpha) * dx) - (sin(alpha) * (y - y1)));
                        x = x1 + sx;

                        float sy = 0;
                        float dy = y - y1;
                        sy = (float) ((sin(alpha) * dx) + (cos(alpha) * dy));
                        y = y1 + sy;
                        endX = x;
                        endY = y;
                        break;
                    case "LAST":
                        alpha = 0 + rot;
                        // LAST rotates (x1, y1) about the fixed start (x, y). Here 90 - rot + 90
                        // equals 180 - rot.
                        if (rotdir)
                            alpha = (float) line.getBrg(x, y, x1, y1) - (90 - rot + 90);


                        float x1x = 0;
                        float x1dx = x1 - x;
                        x1x = (float) ((cos(alpha) * x1dx) - (sin(alpha) * (y1 - y)));
                        x1 = x + x1x;

                        float y1y = 0;
                        float y1dy = y1 - y;
                        y1y = (float) ((sin(alpha) * x1dx) + (cos(alpha) * y1dy));
                        y1 = y + y1y;
                        endX = x1;
                        endY = y1;
                        break;
                    case "CENTRE":

                        alpha = 0 + rot;
                        if (rotdir)
                            alpha = (float) line.getBrg(x, y, x1, y1) - (90 - rot + 90);


                        // CENTRE turns both ends about the midpoint; for example, x = 0 and x1 =
                        // 10 give cX = 5.
                        float dX = (x1 - x) / 2;
                        float cX = x + dX;
                        float dY = (y1 - y) / 2;
                        float cY = y + dY;

                        float sxr = 0;
                        float dxr = x - cX;
                        sxr = (float) ((cos(alpha) * dxr) - (sin(alpha) * (y - cY)));
                        x = cX + sxr;

                        float syr = 0;
                        float dyr = y - cY;
                        syr = (float) ((sin(alpha) * dxr) + (cos(alpha) * dyr));
                        y = cY + syr;


                        float x1xs = 0;
                        float x1dxs = x1 - cX;
                        x1xs = (float) ((cos(alpha) * x1dxs) - (sin(alpha) * (y1 - cY)));
                        x1 = cX + x1xs;

                        float y1ys = 0;
                        float y1dys = y1 - cY;
                        y1ys = (float) ((sin(alpha) * x1dxs) + (cos(alpha) * y1dys));
                        y1 = cY + y1ys;
                        endX = x1;
                        endY = y1;

                        break;
                }
                traverseList.get(index).setX(x);
                traverseList.get(index).setY(y);
                traverseList.get(index).setX1(x1);
                traverseList.get(index).setY1(y1);

                // Only entries whose string is not "null" take the new degree.
                if (!plotline.equals("null")) {
                    traverseList.get(index).setDegree(degree);
                }

                double newb = (double) line.getBrg(x, y, x1, y1);
                String brg = new DecimalFormat("0.000").format(newb);


                if (index >= len) {
                    // The stored bearing is 180 minus the screen bearing, wrapped into range. A
                    // screen bearing of 200 gives -20, which is stored as 340.
                    newb = 180 - line.getBrg(x, y, x1, y1);
                    if (newb < 0)
                        newb += 360;
                    traverseList.get(index).setBearing(new DecimalFormat("0.000").format(newb));

                    // For FIRST only the displayed value is turned round by 180, so 90 shows as
                    // 270 and 180 shows as 0. The stored bearing keeps the unturned value.
                    if (point.equals("FIRST")) {
                        if (new Double(newb) <= 180)
                            newb += 180;
                        else
                            newb -= 180;
                        if (new Double(newb) == 360)
                            newb = 0;
                    }
                    brg = new DecimalFormat("0.000").format(newb);
                }
                if(!polygonmode && !parcellationmode) {
                    getcordofpoint(endX, endY);
                    tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + brg + "\u00b0  " + Consts.distance + "=" +
                            traverseList.get(index).getDistance() + "m" + "   " + Consts.curve + "=" +
                            traverseList.get(index).getRadius() + "\u00b0");
                }
                else {
                    // Area1 and perimeter1 need an element at index rdshift.
                    tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00b2" + "\n" +
                            Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                }
                Point = true;
                isrot = false;
                redraw();
            }
        }

        /**
         * Fills the degree, minute and second fields from ss only while the edit row is shown and
         * isrot is set. Each cursor is moved to the end of its text.
         */
        private void removetxlistener(String ss) {
            if (ledit.isShown()) {
                if (isrot) {
                    String[] words = tools.DEC_DMS1(ss);
                    edit_deg.setText(words[0]);
                    edit_deg.setSelection(edit_deg.getText().length());
                    edit_min.setText(words[1]);
                    edit_min.setSelection(edit_min.getText().length());
                    edit_sec.setText(words[2]);
                    edit_sec.setSelection(edit_sec.getText().length());
                }

            }
        }

        /**
         * Lengthens entry index by one step at the end with the larger x, or at the larger y when
         * the line is vertical; the other end stays fixed. With posincrement 0.5 and scalePPIM 20
         * the step is 10.
         */
        public void increase2(int index) {
            final float scaleppi = posincrement * scalePPIM;
            float x = traverseList.get(index).getX();
            float y = traverseList.get(index).getY();
            float x1 = traverseList.get(index).getX1();
            float y1 = traverseList.get(index).getY1();

            // The vertical and horizontal cases are handled before the sloped ones so that
            // estimate never sees a zero difference. Pushing the larger end outward keeps it on
            // the same side, so only one adjustment runs per call.
            if (x == x1) {
                if (y < y1)
                    y1 = y1 + scaleppi;
                if (y > y1)
                    y = y + scaleppi;
            }


            if (y == y1) {
                if (x < x1)
                    x1 += scaleppi;
                if (x > x1)
                    x += scaleppi;
            }

            if (x < x1) {
                if (y < y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x1 = x1 + lengths[0];
                    y1 = y1 + lengths[1];
                }
                if (y > y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x1 = x1 + lengths[0];
                    y1 = y1 - lengths[1];
                }
            }

            if (x > x1) {
                if (y < y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x = x + lengths[0];
                    y = y - lengths[1];
                }
                if (y > y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x = x + lengths[0];
                    y = y + lengths[1];
                }
            }

            traverseList.get(index).setX(x);
            traverseList.get(index).setY(y);
            traverseList.get(index).setX1(x1);
            traverseList.get(index).setY1(y1);
            showBearingAndDist();
        }

        /**
         * Pulls the end that increase2 pushes back by one step, working on entry pt instead of a
         * given index.
         */
        public void decrease2() {

            final float scaleppi = posincrement * scalePPIM;

            float x = traverseList.get(pt).getX();
            float y = traverseList.get(pt).getY();
            float x1 = traverseList.get(pt).getX1();
            float y1 = traverseList.get(pt).getY1();


            if (x == x1) {
                if (y < y1)
                    y1 = y1 - scaleppi;
                if (y > y1)
                    y = y - scaleppi;
            }


            if (y == y1) {
                if (x < x1)
                    x1 -= scaleppi;
                if (x > x1)
                    x -= scaleppi;
            }

            if (x < x1) {
                if (y < y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x1 = x1 - lengths[0];
                    y1 = y1 - lengths[1];
                }
                if (y > y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x1 = x1 - lengths[0];
                    y1 = y1 + lengths[1];
                }
            }

            if (x > x1) {
                if (y < y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x = x - lengths[0];
                    y = y + lengths[1];
                }
                if (y > y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x = x - lengths[0];
                    y = y - lengths[1];
                }
            }
            traverseList.get(pt).setX(x);
            traverseList.get(pt).setY(y);
            traverseList.get(pt).setX1(x1);
            traverseList.get(pt).setY1(y1);
            showBearingAndDist();
        }

        /**
         * Lengthens from the other end: the one with the smaller x, or the smaller y when the line
         * is vertical. Only entries whose string is "null" change; others are left alone and
         * nothing is shown.
         */
        public void increase1(int index) {

            final float scaleppi = posincrement * scalePPIM;
            float x = traverseList.get(index).getX();
            float y = traverseList.get(index).getY();
            float x1 = traverseList.get(index).getX1();
            float y1 = traverseList.get(index).getY1();
            String plotline = traverseList.get(index).getString();
            if (plotline.equals("null")) {

                if (x == x1) {
                    if (y < y1)
                        y = y - scaleppi;
                    if (y > y1)
                        y1 = y1 - scaleppi;
                }


                if (y == y1) {
                    if (x < x1)
                        x -= scaleppi;
                    if (x > x1)
                        x1 -= scaleppi;
                }

                if (x < x1) {
                    if (y < y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x = x - lengths[0];
                        y = y - lengths[1];
                    }
                    if (y > y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x = x - lengths[0];
                        y = y + lengths[1];
                    }
                }

                if (x > x1) {
                    if (y < y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x1 = x1 - lengths[0];
                        y1 = y1 + lengths[1];
                    }
                    if (y > y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x1 = x1 - lengths[0];
                        y1 = y1 - lengths[1];
                    }
                }

                traverseList.get(index).setX(x);
                traverseList.get(index).setY(y);
                traverseList.get(index).setX1(x1);
                traverseList.get(index).setY1(y1);
                showBearingAndDist();
            }
        }

        /**
         * Pulls the end that increase1 pushes back by one step on entry pt. This also applies only
         * to entries whose string is "null".
         */
        public void decrease1() {

            final float scaleppi = posincrement * scalePPIM;
            float x = traverseList.get(pt).getX();
            float y = traverseList.get(pt).getY();
            float x1 = traverseList.get(pt).getX1();
            float y1 = traverseList.get(pt).getY1();
            String plotline = traverseList.get(pt).getString();
            if (plotline.equals("null")) {
                if (x == x1) {
                    if (y < y1)
                        y = y + scaleppi;
                    if (y > y1)
                        y1 = y1 + scaleppi;
                }


                if (y == y1) {
                    if (x < x1)
                        x += scaleppi;
                    if (x > x1)
                        x1 += scaleppi;
                }

                if (x < x1) {
                    if (y < y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x = x + lengths[0];
                        y = y + lengths[1];
                    }
                    if (y > y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x = x + lengths[0];
                        y = y - lengths[1];
                    }
                }

                if (x > x1) {
                    if (y < y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x1 = x1 + lengths[0];
                        y1 = y1 - lengths[1];
                    }
                    if (y > y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x1 = x1 + lengths[0];
                        y1 = y1 + lengths[1];
                    }
                }

                traverseList.get(pt).setX(x);
                traverseList.get(pt).setY(y);
                traverseList.get(pt).setX1(x1);
                traverseList.get(pt).setY1(y1);
                showBearingAndDist();
            }
        }
    }

}
