package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Activity for editing a plotted traverse. traverseList, len, px and scalePPIM are static, so
 * every instance and the inner road helpers share one list and one scale.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener,View.OnScrollChangeListener,coordinateplotmaininterface,isNetwork {
    public static int len;
    public static float px;
    public static float scalePPIM;
    public static ArrayList<traversemodel> traverseList;
    private int pt;
    private String cordvalue;
    private String distvalue;
    private String brgvalue;
    private float PELRARO_UNIT;
    private TextView tvplotvalue;
    private ImageView rdshiftincr;
    private ImageView rdshiftdecr;
    private DrawView main_draw_view;
    private ImageView distance;
    private ImageView shape;
    private ImageView duplicate;
    private ImageView delete;
    private boolean curve;
    private float scaleRatio;
    private float roadtextsize;
    private float rotDeg;
    private boolean rotdir;
    private int b_stroke_line, control_line_color;
    private int rdshift;//for road shift
    private int FOCUS_ON_LINE;
    private int focus;
    private String point;
    private int stn;
    private float tx;
    private float ty;
    private float offsetLength;
    private int currentStartStn;
    private int currentEndStn;
    private boolean shapemode;
    private int beacon, beaconsize, beaconthickness;
    private Integer[] size;
    private boolean polygonmode;
    private boolean Point;
    private boolean Line;
    private int copypt;
    private int copymode;


    /**
     * Edits the shared traverseList in place. East, north, bearing and distance are stored as
     * strings, so each edit parses them, computes and writes them back; most paths then call
     * redraw().
     */
    private class road {

        /**
         * Moves one end of line pt to a new bearing and distance and leaves the other end fixed.
         * "FIRST" moves the start (pt - 1) and any other value moves the end (pt). Returns the new
         * point as "east=... north=...".
         */
        private String modifyposcord(double bearing, double distance, String orientation) {
            double bEast, bNorth, lastEast, lastNorth;
            bEast = new Double(traverseList.get(pt - 1).getEast()).doubleValue();
            bNorth = new Double(traverseList.get(pt - 1).getNorth()).doubleValue();
            lastEast = new Double(traverseList.get(pt).getEast()).doubleValue();
            lastNorth = new Double(traverseList.get(pt).getNorth()).doubleValue();
            String s, e;
            // Every written coordinate is rounded to three decimals, for example 12.3456 becomes
            // "12.346".
            DecimalFormat df = new DecimalFormat("0.000");
            // The traverse field of currentEndStn must split into at least three comma fields,
            // with the polygon's start and end station indices at positions 1 and 2. Otherwise
            // this throws.
            String traverse = traverseList.get(currentEndStn).getTraverse();
            String[] trav = traverse.split(",");

            int si = new Integer(trav[1]);
            int ei = new Integer(trav[2]);
            // first and last station of the polygon, taken before any change
            String fis = traverseList.get(si).getStn().trim() + ',' + traverseList.get(si).getEast() + ',' + traverseList.get(si).getNorth();
            String las = traverseList.get(ei).getStn().trim() + ',' + traverseList.get(ei).getEast() + ',' + traverseList.get(ei).getNorth();
            if (orientation.equals("FIRST")) {
                double topBearing;

                // Reverses the bearing by half a turn to work back from the fixed end, for example
                // 45 becomes 225 and 200 becomes 20.
                if (bearing < 180) {
                    topBearing = bearing + 180;
                } else {
                    topBearing = bearing - 180;
                }
                bEast = lastEast - sin(topBearing) * distance;
                bNorth = lastNorth - cos(topBearing) * distance;

                traverseList.get(pt - 1).setEast(df.format(bEast));
                traverseList.get(pt - 1).setNorth(df.format(bNorth));

                s = df.format(bEast);
                e = df.format(bNorth);


            } else {
                lastEast = bEast + sin(bearing) * distance;
                lastNorth = bNorth + cos(bearing) * distance;

                traverseList.get(pt).setEast(df.format(lastEast));
                traverseList.get(pt).setNorth(df.format(lastNorth));
                s = df.format(lastEast);
                e = df.format(lastNorth);

            }
            // a closed polygon keeps its first and last station together
            if (las.equals(fis)) {
                // If the start station of a closed polygon moved, its duplicate end station gets
                // the same new position.
                if (pt - 1 == si) {
                    traverseList.get(si).setEast(df.format(bEast));
                    traverseList.get(si).setNorth(df.format(bNorth));
                    traverseList.get(ei).setEast(df.format(bEast));
                    traverseList.get(ei).setNorth(df.format(bNorth));

                }
                // If the end station of a closed polygon moved, its duplicate start station gets
                // the same new position.
                if (pt == ei) {
                    traverseList.get(si).setEast(df.format(lastEast));
                    traverseList.get(si).setNorth(df.format(lastNorth));
                    traverseList.get(ei).setEast(df.format(lastEast));
                    traverseList.get(ei).setNorth(df.format(lastNorth));

                }

            }
            return Consts.east.toLowerCase() + "=" + s + "  " + Consts.north.toLowerCase() + "=" + e;
        }

        /**
         * With flag false, degree is added to every bearing, which is a relative rotation. With
         * flag true, every bearing is set to degree, which is an absolute rotation.
         */
        private void rotatepolygon(boolean flag, double degree) {
            String traverse = traverseList.get(currentEndStn).getTraverse();
            String[] trav = traverse.split(",");

            int si = new Integer(trav[1]);
            int ei = new Integer(trav[2]);
            DecimalFormat df = new DecimalFormat("0.000");
            double cese = new Double(main_draw_view.polygoncentrex);
            double cesn = new Double(main_draw_view.polygoncentrey);
            double cse = new Double(traverseList.get(si).getEast());
            double csn = new Double(traverseList.get(si).getNorth());
            float cx = traverseList.get(si).getX();
            float cy = traverseList.get(si).getY();

            // The first station keeps its distance r from the polygon centre and only its bearing
            // from the centre changes.
            double Brg = line.getBrg(cese, cesn, cse, csn);
            double r = line.getDist1(cese, cesn, cse, csn);
            if (!flag) Brg = Brg + degree;
            else Brg = degree;
            double a = cese + sin(Brg) * r;
            double b = cesn + cos(Brg) * r;
            road fac = new road();
            // r is in ground units, so it is multiplied by scalePPIM to get the on-screen radius.
            String nodes[] = fac.BrgtoCord("" + cx, "" + cy, r * scalePPIM, Brg);

            traverseList.get(si).setEast(df.format(a));
            traverseList.get(si).setNorth(df.format(b));
            traverseList.get(si).setX(new Float(nodes[0]).floatValue());
            traverseList.get(si).setY(new Float(nodes[1]).floatValue());
            traverseList.get(si).setBearing("" + Brg);
            // Must run in ascending order. Each station is rebuilt from the station before it,
            // which has already been moved, plus its own stored bearing and distance, so every leg
            // keeps its length.
            for (int i = si + 1; i <= ei; i++) {

                double aEast = new Double(traverseList.get(i - 1).getEast()).doubleValue();
                double aNorth = new Double(traverseList.get(i - 1).getNorth()).doubleValue();
                double bearing = new Double(traverseList.get(i).getBearing()).doubleValue();
                double distance = new Double(traverseList.get(i).getDistance()).doubleValue();


                if (!flag) bearing = bearing + degree;
                else bearing = degree;
                traverseList.get(i).setBearing("" + bearing);
                double bEast = aEast + sin(bearing) * distance;
                double bNorth = aNorth + cos(bearing) * distance;

                traverseList.get(i).setEast(df.format(bEast));
                traverseList.get(i).setNorth(df.format(bNorth));


            }
            redraw();
        }

        private void modifytravbrgdist(double tbearing, double distance, String orientation, int index) {
            double aEast, aNorth, lastEast, lastNorth;
            aEast = new Double(traverseList.get(index - 1).getEast()).doubleValue();
            aNorth = new Double(traverseList.get(index - 1).getNorth()).doubleValue();
            lastEast = new Double(traverseList.get(index).getEast()).doubleValue();
            lastNorth = new Double(traverseList.get(index).getNorth()).doubleValue();

            DecimalFormat df = new DecimalFormat("0.000");
            // Adds 360 only once. -30 becomes 330, but -400 becomes -40 and stays negative.
            if (tbearing < 0)
                tbearing = tbearing + 360;
            if (orientation.equals("FIRST")) {
                if (tbearing < 180) {
                    tbearing = tbearing + 180;
                } else {
                    tbearing = tbearing - 180;
                }
                lastEast = lastEast - sin(tbearing) * distance;
                lastNorth = lastNorth - cos(tbearing) * distance;

                traverseList.get(index - 1).setEast(df.format(lastEast));
                traverseList.get(index - 1).setNorth(df.format(lastNorth));
            } else {
                lastEast = aEast + sin(tbearing) * distance;
                lastNorth = aNorth + cos(tbearing) * distance;

                traverseList.get(index).setEast(df.format(lastEast));
                traverseList.get(index).setNorth(df.format(lastNorth));
            }
            cordvalue = Consts.east.toLowerCase() + "=" + df.format(lastEast) + "  " + Consts.north.toLowerCase() + "=" + df.format(lastNorth);
            distvalue = df.format(distance);
            // In "FIRST" mode this holds the reversed bearing, not the one passed in.
            brgvalue = df.format(tbearing);
            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + df.format(tbearing) + "°  " + Consts.distance.toLowerCase() + "=" + df.format(distance) + "m   "+Consts.curve+"=" + traverseList.get(index).getRadius() + "°");
            removetxlistener(brgvalue);
            redraw();
        }

        /**
         * Rotates the selected line once by an absolute angle. It sets rotdir and rotDeg only for
         * this call and then restores the user's values. A non-numeric degree throws before
         * anything changes.
         */
        public void temprotate(String degree) {
            boolean t = rotdir;
            rotdir = true;
            float temp = rotDeg;

            rotDeg = new Float(degree).floatValue();
            rotate(pt, true);
            rotDeg = temp;
            rotdir = t;
        }

        /**
         * Copies the bearing and/or length of line copypt onto line pt in screen coordinates.
         * copymode 2 keeps pt's own length and copymode 3 keeps pt's own bearing. Any other value
         * copies both.
         */
        public void copybrg() {
            try {
                if (pt == -1) {
                    showToast(Consts.selectaline);
                    return;
                }


                float Px = traverseList.get(copypt).getX();
                float Py = traverseList.get(copypt).getY();
                float Px1 = traverseList.get(copypt).getX1();
                float Py1 = traverseList.get(copypt).getY1();
                double dist = line.getDist2(Px, Py, Px1, Py1);
                double brg = line.getBrg(Px, Py, Px1, Py1);

                Px = traverseList.get(pt).getX();
                Py = traverseList.get(pt).getY();
                Px1 = traverseList.get(pt).getX1();
                Py1 = traverseList.get(pt).getY1();

                if (copymode == 2) dist = line.getDist2(Px, Py, Px1, Py1);
                else if (copymode == 3) brg = line.getBrg(Px, Py, Px1, Py1);

                // "FIRST" keeps the end point and moves the start. Any other value keeps the start
                // and moves the end.
                if (point.equals("FIRST")) {
                    Px = (float) (Px1 - sin(brg) * dist);
                    Py = (float) (Py1 - cos(brg) * dist);
                } else {
                    Px1 = (float) (Px + sin(brg) * dist);
                    Py1 = (float) (Py + cos(brg) * dist);
                }
                traverseList.get(pt).setX(Px);
                traverseList.get(pt).setY(Py);
                traverseList.get(pt).setX1(Px1);
                traverseList.get(pt).setY1(Py1);
                Point = true;
                Line = true;
                redraw();
                rotateKey(false);
                showBearingAndDist();
            } catch (Exception e) {
                showToast(e.getMessage());
            }

        }

        /**
         * Adds a new line with the same bearing and length as the source, centred on the last
         * touch point (tx, ty).
         */
        public void copy() {
            try {
                // From here pt refers to the copy source, not the current selection.
                if (copypt != -1) pt = copypt;
                float Px = traverseList.get(pt).getX();
                float Py = traverseList.get(pt).getY();
                float Px1 = traverseList.get(pt).getX1();
                float Py1 = traverseList.get(pt).getY1();
                double brg = line.getBrg(Px, Py, Px1, Py1);
                // Half the stored length, converted to pixels. For example a distance of "10" with
                // scalePPIM 20 puts each end 100 px from the centre.
                double smallDist = new Double(traverseList.get(pt).getDistance()) / 2;
                smallDist *= scalePPIM;

                float startX = (float) (tx - sin(brg) * smallDist);
                float startY = (float) (ty - cos(brg) * smallDist);
                float endX = (float) (tx + sin(brg) * smallDist);
                float endY = (float) (ty + cos(brg) * smallDist);
                traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, startX, startY, endX, endY,
                        traverseList.get(pt).getDegree(), traverseList.get(pt).getDistance(),
                        traverseList.get(pt).getBearing(), traverseList.get(pt).getString(),
                        traverseList.get(pt).getTextSize(), traverseList.get(pt).getLine(),
                        traverseList.get(pt).getOriginX(), traverseList.get(pt).getOriginY(),
                        traverseList.get(pt).getThickness(), traverseList.get(pt).getColor(), false, false, false
                        , -1, -1, -1, -1, -1, -1, -1, -1, -1, traverseList.get(pt).getRadius(), traverseList.get(pt).getCurve(),0,50.0f));


                Point = true;
                Line = true;
                focus = FOCUS_ON_LINE;
                enablelinetexttools();
                // In copymode 1, delete() runs while pt still refers to the source line. Otherwise
                // the new line, which is last in the list, becomes the selection.
                if (copymode == 1) delete();
                else {
                    pt = traverseList.size() - 1;
                    redraw();
                }
                showBearingAndDist();

            } catch (Exception e) {
                showToast(e.getMessage());
            }

        }

        /**
         * Duplicates the selection. A shape gets a shape copy, a line at or past len gets an
         * offset line, and a polygon gets a shifted copy of all its stations. Any other line
         * becomes a new line at the end of the list.
         */
        public void duplicate() {
            try {
                if (shapemode) {
                    float shape = traverseList.get(pt).getShapeSize();
                    // Places the copy two shape sizes to the right. For example size 10 at x 100
                    // gives x 120.
                    float x = 2 * shape + traverseList.get(pt).getX();
                    float y = traverseList.get(pt).getY();
                    String dist = traverseList.get(pt).getDistance();
                    int shapetype = traverseList.get(pt).getShape();
                    // pt is advanced first, so the copy goes right after the original. The early
                    // return skips the pt++ at the end of the method.
                    pt++;
                    traverseList.add(pt, new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, x, y, x, y,
                            0, "" + dist, "90", "null", roadtextsize, "NORMAL LINE", 0, 0, b_stroke_line * PELRARO_UNIT, control_line_color,
                            false, false, false, -1f, 0f, -1, -1, -1, -1, -1, -1, -1, 0, false, shapetype, shape));
                    redraw();
                    return;
                } else {
                    // The copy is offset by offsetLength ground units, converted to pixels.
                    float[] node = line.duplicateline(pt, traverseList, offsetLength * scalePPIM, 90);
                    if (pt >= len)
                        traverseList.add(pt + 1, new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, node[0], node[1], node[2], node[3]
                                , traverseList.get(pt).getDegree(), traverseList.get(pt).getDistance(),
                                traverseList.get(pt).getBearing(), traverseList.get(pt).getString(), traverseList.get(pt).getTextSize(),
                                traverseList.get(pt).getLine(), traverseList.get(pt).getOriginX(), traverseList.get(pt).getOriginY(),
                                traverseList.get(pt).getThickness(), traverseList.get(pt).getColor(), false, false, false, -1, 0, -1, -1, -1, -1, -1, -1, -1, 0, false,0,50.0f));
                    else {
                        if (polygonmode) {
                            delete.setEnabled(true);
                            delete.setImageAlpha(255);
                            int index = -1;
                            String traverse = traverseList.get(currentEndStn).getTraverse();
                            String[] trav = traverse.split(",");
                            int si = new Integer(trav[1]);//old start stn index
                            int ei = new Integer(trav[2]);//old end stn index

                            int v = traverseList.get(si).getIsTrav() + 1;//old + 1
                            // Copies run from si through ei inclusive, so ei - si + 1 stations are
                            // copied.
                            int i = si;

                            // copy every station of the polygon, shifted by 5 * scaleRatio, after its end
                            while (i < ei + 1) {

                                index++;
                                String stn = traverseList.get(i).getStn();
                                // Shifted 5 * scaleRatio east and the same amount south. For
                                // example scaleRatio 2 gives +10 east and -10 north.
                                String east = "" + (new Double(traverseList.get(i).getEast()).doubleValue() + (5 * scaleRatio));
                                String north = "" + (new Double(traverseList.get(i).getNorth()).doubleValue() - (5 * scaleRatio));
                                String traverse2 = traverseList.get(i).getTraverse();
                                int color = traverseList.get(i).getColor();
                                int beaconindex = traverseList.get(i).getBeacon();
                                int beaconsize = traverseList.get(i).getBeaconsize();
                                int beaconthickness = traverseList.get(i).getBeaconthickness();
                                float originX = traverseList.get(i).getOriginX();
                                float originY = traverseList.get(i).getOriginY();
                                boolean showbearing = traverseList.get(i).getShowBearing();
                                boolean showdistance = traverseList.get(i).getShowDistance();
                                boolean showstation = traverseList.get(i).getShowStation();

                                float textstnSize = traverseList.get(i).getTextStnSize();
                                float textbrgSize = traverseList.get(i).getTextBrgSize();
                                float textbrgPadding = traverseList.get(i).getTextBrgPadding();
                                float textstnposx = traverseList.get(i).getStnLeftPos();
                                float textstnposy = traverseList.get(i).getStnUpPos();
                                float texthourposexact = traverseList.get(i).getHourPos();
                                float textminutesposexact = traverseList.get(i).getMinutePos();
                                float texthiddenexact = traverseList.get(i).getDistPos();
                                int teststnRotation =traverseList.get(i).getStnRotation();
                                int cradius = traverseList.get(i).getRadius();
                                boolean ccurve =traverseList.get(i).getCurve();

                                // Inserting at ei + 1 + index keeps the copies in their original
                                // order directly after the polygon's last station.
                                traverseList.add((ei + 1) + index, new traversemodel(stn, east, north, traverse2, 0, beaconindex, beaconsize, beaconthickness, tx, ty, PELRARO_UNIT * 150 + px, ty, 0, "0", "0", "null", roadtextsize, "NORMAL LINE", originX, originY, b_stroke_line * PELRARO_UNIT, color,
                                        showbearing, showdistance, showstation, textstnSize, textbrgSize,
                                        textbrgPadding, textstnposx,
                                        textstnposy, texthourposexact, textminutesposexact, texthiddenexact, teststnRotation,cradius,ccurve,0,50.0f));
                                i++;


                            }
                            // Only the copy's first station gets the next isTrav number.
                            traverseList.get(ei + 1).setIsTrav(v);
                            // Balances the pt++ at the end of the method.
                            pt = pt - 1;
                            // The copied station count is added to len, for example si 3 and ei 7
                            // adds 5.
                            len = len + (ei + 1 - si);
                            Const.noplot = Const.noplot + 1;

                        } else {
                            traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, node[0], node[1], node[2], node[3]
                                    , traverseList.get(pt).getDegree(), traverseList.get(pt).getDistance(),
                                    traverseList.get(pt).getBearing(), traverseList.get(pt).getString(), traverseList.get(pt).getTextSize(),
                                    traverseList.get(pt).getLine(), traverseList.get(pt).getOriginX(), traverseList.get(pt).getOriginY(),
                                    traverseList.get(pt).getThickness(), traverseList.get(pt).getColor(), false, false, false, -1, -1, -1, -1, -1, -1, -1, -1, -1, traverseList.get(pt).getRadius(),traverseList.get(pt).getCurve(),0,50.0f));

                            modifybrgdist(node[5]);
                            pt = traverseList.size() - 2;
                        }

                        rdshift++;
                        getTraverseIndexPolygon();
                        pt = currentStartStn;

                        rdshiftdecr.setEnabled(true);
                        rdshiftdecr.setImageAlpha(255);
                        // Increase is enabled only while rdshift < Const.noplot - 1. Alpha 100 of
                        // 255 shows the disabled state.
                        if (rdshift < Const.noplot - 1) {
                            rdshiftincr.setEnabled(true);
                            rdshiftincr.setImageAlpha(255);


                        } else {
                            rdshiftincr.setEnabled(false);
                            rdshiftincr.setImageAlpha(100);


                        }
                    }
                }
                pt++;
                // Keeps pt within the list after the increment.
                if (pt >= traverseList.size()) pt = traverseList.size() - 1;
                Point = true;
                Line = true;
                redraw();
            } catch (Exception e) {
                // Any failure, including bad number text or a malformed traverse field, ends here.
                // Changes made before the failure stay in the list.
                showToast("46: " + Consts.loading_error);
            }

        }

    }

}
