package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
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

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {

    public static int len;
    public static float px;
    public static float py;
    public static float scalePPIM;
    public static ArrayList<traversemodel> traverseList;
    private float PELRARO_UNIT;
    private boolean curve;
    private ImageView delete;
    private ImageView distance;
    private AlertDialog dlg;
    private object obj;
    private ImageView offset;
    private ImageView rdshiftdecr;
    private ImageView rdshiftincr;
    private TextView tvplotvalue;
    private ImageView tvpolygonmode;
    private String cordvalue;
    private String brgvalue;
    private String distvalue;
    private Integer[] size;
    private int pt;
    private int rdshift;
    private int b_stroke_line;
    private float roadtextsize;
    private int FOCUS_ON_LINE;
    private int focus;
    private String point;
    private float offsetLength;
    private float posincrement;
    private int mainstartStn;
    private int currentStartStn;
    private int currentEndStn;
    private String[] Area1;
    private String[] perimeter1;
    private boolean polygonmode;
    private boolean shapemode;
    private boolean Point;
    private boolean Line;

    /**
     * Edits rows of the shared static traverseList and keeps pt, len and the current traverse
     * bounds in step with it.
     */
    private class road {
        /**
         * Shifts both ends of a segment by the same distance along the bearing plus
         * degreeOperator, giving a parallel segment.
         */
        private float[] offsettrav(float slon, float slan, float elon, float elan, int degreeOperator, float distance) {
            double bearingAngle;
            double angle;
            bearingAngle = line.getBrg(slon, slan, elon, elan);

            angle = bearingAngle + (double) degreeOperator;

            float oslon = slon + (float) (new Double(distance) * Math.sin(Math.toRadians(angle)));
            float oslan = slan + (float) (new Double(distance) * Math.cos(Math.toRadians(angle)));

            bearingAngle = line.getBrg(slon, slan, elon, elan);
            angle = bearingAngle + (double) degreeOperator;

            float oelon = elon + (float) (new Double(distance) * Math.sin(Math.toRadians(angle)));
            float oelan = elan + (float) (new Double(distance) * Math.cos(Math.toRadians(angle)));

            return new float[]{oslon, oslan,
                    oelon, oelan};
        }

        /**
         * Uses rows stn-1 and stn as the two ends of a leg, so stn must be at least 1 and below
         * the list size. Results are text rounded to three decimals.
         */
        private String[] duplicateTraverseline(int stn, double offset, double degreeOperator) {
            double angle;
            int index = stn - 1;
            double slon = new Double(mains.traverseList.get(index).getEast());
            double slan = new Double(mains.traverseList.get(index).getNorth());
            double elon = new Double(mains.traverseList.get(stn).getEast());
            double elan = new Double(mains.traverseList.get(stn).getNorth());

            angle = line.getBrg(slon, slan, elon, elan) + degreeOperator;

            // Example: a bearing of 0 plus 90 gives an angle of 90, so an offset of 10 adds 10 to
            // east and leaves north unchanged.
            double oslon = slon + offset * Math.sin(Math.toRadians(angle));
            double oslan = slan + offset * Math.cos(Math.toRadians(angle));
            double oelon = elon + offset * Math.sin(Math.toRadians(angle));
            double oelan = elan + offset * Math.cos(Math.toRadians(angle));
            DecimalFormat df = new DecimalFormat("0.000");
            return new String[]{df.format(oslon), df.format(oslan),
                    df.format(oelon), df.format(oelan)};
        }

        private float[] duplicateline_accurately(int stn, double distance, int degreeOperator) {
            float slon = traverseList.get(stn).getX();
            float slan = traverseList.get(stn).getY();
            float elon = traverseList.get(stn).getX1();
            float elan = traverseList.get(stn).getY1();

            double angle;
            angle = line.getBrg(slon, slan, elon, elan) + degreeOperator;

            // distance is in ground units and scalePPIM turns it into screen units. Both ends move
            // by the same amount, so the copy stays parallel.
            float xOffset = (float) (Math.sin(Math.toRadians(angle)) * distance * scalePPIM);
            float yOffset = (float) (Math.cos(Math.toRadians(angle)) * distance * scalePPIM);
            float oslon = slon + xOffset;
            float oslan = slan + yOffset;
            float oelon = elon + xOffset;
            float oelan = elan + yOffset;

            // yangle works out to 180 minus the stored bearing. For a stored bearing of 30, yangle
            // is 150.
            float bearing = new Float(mains.traverseList.get(stn).getBearing());
            float yangle1 = (float) (90.f - bearing);
            float yangle = 90f + yangle1;
            float zangle = (float) line.getBrg(oslon, oslan, oelon, oelan) - yangle;

            // rotate the end point about the start point by zangle
            float dx = oelon - oslon;
            float dy = oelan - oslan;
            float relon = (float) (dx * cos(zangle) - sin(zangle) * dy) + oslon;
            float relan = (float) (dx * sin(zangle) + dy * cos(zangle)) + oslan;

            return new float[]{oslon, oslan,
                    relon, relan, (float) (angle - 90), (float) angle};
        }

        private String[] BrgtoCord(String slon, String slan, double distance, double bearingangle) {
            double oelon = new Double(slon) + distance * sin(bearingangle);
            double oelan = new Double(slan) + distance * cos(bearingangle);
            DecimalFormat df = new DecimalFormat("0.000");
            return new String[]{df.format(oelon), df.format(oelan)};

        }

        private int offset() {
            try {
                // Only rows whose string field is the text "null" can be offset. Other rows get a
                // dialog and pt is returned unchanged.
                if (!mains.traverseList.get(pt).getString().equals("null")) {
                    obj.dlg(Consts.unabletocarryoutaction);
                    return pt;
                }

                float slon = mains.traverseList.get(pt).getX();
                float slan = mains.traverseList.get(pt).getY();
                float elon = mains.traverseList.get(pt).getX1();
                float elan = mains.traverseList.get(pt).getY1();
                String r_stroke_width = mains.traverseList.get(pt).getLine();

                double angle;
                // Subtracting 90 from the line's bearing gives the perpendicular to one side. sin
                // drives x and cos drives y, so bearings are measured from the y axis.
                angle = line.getBrg(slon, slan, elon, elan) - 90;

                float xOffset = (float) (new Double(offsetLength * scalePPIM) * Math.sin(Math.toRadians(angle)));
                float yOffset = (float) (new Double(offsetLength * scalePPIM) * Math.cos(Math.toRadians(angle)));
                float oslon = slon + xOffset;
                float oslan = slan + yOffset;

                // The perpendicular starts at the line's first point by default. "LAST" anchors it
                // at the end point, and "CENTRE" at the point px, py.
                if (point.equals("LAST")) {
                    oslon = elon + xOffset;
                    oslan = elan + yOffset;
                    slon = elon;
                    slan = elan;
                }
                if (point.equals("CENTRE")) {
                    slon = px;
                    slan = py;
                    oslon = px + xOffset;
                    oslan = py + yOffset;
                }
                // Indices from len upward are treated as plain drawn lines and get a plain line
                // row. Lower indices are traverse rows and get a new station.
                if (pt >= len) {
                    traverseList.add(pt + 1, new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, slon, slan, oslon, oslan, 0, "0", "0", "null", traverseList.get(pt).getTextSize(), r_stroke_width, traverseList.get(pt).getOriginX(), traverseList.get(pt).getOriginY(), traverseList.get(pt).getThickness(), traverseList.get(pt).getColor(), false, false, false, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, false, 0, 50f));
                } else {
                    String[] tra = traverseList.get(pt).getTraverse().split(",");
                    int startstn = new Integer(tra[1].trim());
                    int endstn = new Integer(tra[2].trim());
                    // k is the number of stations in the traverse. For "x,3,7", k = 5, and the new
                    // station is named after station 3 with the suffix "_06".
                    int k = (endstn + 1 - startstn);
                    String east = traverseList.get(pt).getEast();
                    String north = traverseList.get(pt).getNorth();
                    String origsx = traverseList.get(pt).getBearing();
                    boolean showbearing = traverseList.get(pt).getShowBearing();
                    boolean showdistance = traverseList.get(pt).getShowDistance();
                    boolean showstn = traverseList.get(pt).getShowStation();
                    float textstnsize = traverseList.get(pt).getTextStnSize();
                    float textbrgsize = traverseList.get(pt).getTextBrgSize();
                    float textbrgpadding = traverseList.get(pt).getTextBrgPadding();
                    float leftpostion = traverseList.get(pt).getStnLeftPos();
                    float upperpostion = traverseList.get(pt).getStnUpPos();
                    float arrowleftpostion = traverseList.get(pt).getHourPos();
                    float arrowlowerpostion = traverseList.get(pt).getMinutePos();
                    float distpos = traverseList.get(pt).getDistPos();
                    int rotation = traverseList.get(pt).getStnRotation();
                    int radiuswidth = traverseList.get(pt).getRadius();
                    boolean indicateCurve = traverseList.get(pt).getCurve();
                    // Unlike the screen offset above, this works in ground units on the stored
                    // east/north. It does not scale by scalePPIM.
                    String slon1 = new DecimalFormat("0.000").format(new Double(east) + (new Double(offsetLength) * sin(new Double(origsx) + 90)));
                    String slan1 = new DecimalFormat("0.000").format(new Double(north) + (new Double(offsetLength) * cos(new Double(origsx) + 90)));
                    String traverse = traverseList.get(pt).getTraverse();
                    String[] tra1 = traverse.split(",");
                    int color = traverseList.get(pt).getColor();

                    traverseList.add(pt + 1, new traversemodel(traverseList.get(new Integer(tra[1].trim())).getStn() + "_" + new DecimalFormat("00").format(k + 1), slon1, slan1, tra1[0] + ",0,1", 0, 2, 10, 1, slon, slan, oslon, oslan, 0, "0", "0", "null", roadtextsize, "NORMAL LINE", 0, 0, b_stroke_line * PELRARO_UNIT, color, showbearing, showdistance, showstn, textstnsize, textbrgsize, textbrgpadding, leftpostion, upperpostion, arrowleftpostion, arrowlowerpostion, distpos, rotation, radiuswidth, indicateCurve, 0, 50f));
                    traverseList.get(pt + 1).setBearing("" + (new Double(origsx) + 90));
                    traverseList.get(pt + 1).setDistance("" + new DecimalFormat("0.000").format(offsetLength));
                    traverseList.get(pt + 1).setIsTrav(0);
                    // len and currentEndStn grow only when a station is inserted into a traverse.
                    // Plain line rows sit beyond len and do not count.
                    len++;
                    currentEndStn++;
                    tvpolygonmode.setEnabled(true);
                    tvpolygonmode.setImageAlpha(255);
                }
                // The selection moves to the row just inserted after pt.
                pt++;
                setpoint2();
                rotate(pt, false);
                Point = true;
                Line = true;
                redraw();
            } catch (Exception e) {
                mains.this.e(e.getMessage());
            }
            return pt;
        }

        private void delete() {
            try {

                // With fewer than two rows nothing is removed.
                if (traverseList.size() < 2) {
                    showToast(Consts.unabletocarryoutaction);
                    return;
                }

                if (shapemode) {
                    rdshiftdecr.setEnabled(true);
                    rdshiftdecr.setImageAlpha(255);
                    rdshiftincr.setEnabled(true);
                    rdshiftincr.setImageAlpha(255);

                    traverseList.remove(pt);
                    shapemode = true;
                    // If the last row was removed, the selection steps back onto the new last row.
                    if (pt == traverseList.size()) {
                        pt--;
                    }
                    // Once the selected row is no longer a shape, shape mode ends and focus
                    // returns to the line.
                    if (traverseList.get(pt).getShape() == 0) {
                        shapemode = false;
                        focus = FOCUS_ON_LINE;
                        Point = true;
                        Line = true;
                        rotateKey(false);
                    }
                    // At the last row there is nothing further to step to, so the increment
                    // control is dimmed and disabled.
                    if (pt == traverseList.size() - 1) {
                        rdshiftincr.setEnabled(false);
                        rdshiftincr.setImageAlpha(100);
                    }
                    redraw();
                    return;
                } else {
                    Point = true;
                    Line = true;
                    if (!polygonmode) {
                        if (pt < len) {
                            // This reads the row before pt, so it needs pt >= 1 whenever pt < len.
                            int isTrav = traverseList.get(pt - 1).getIsTrav();

                            if (isTrav > 0) {
                                String[] tra = traverseList.get(currentEndStn).getTraverse().split(",");
                                int startstn = new Integer(tra[1]);
                                int endstn = new Integer(tra[2]);
                                // With a single leg, removing one station leaves no leg, so both
                                // stations go. The extra len-- here, with the one at 278, lowers
                                // len by 2 to match the two removals.
                                if (endstn - startstn == 1) {
                                    traverseList.remove(pt);
                                    pt--;
                                    traverseList.remove(pt);
                                    len--;
                                } else {
                                    // The row after the removed one takes over the traverse marker
                                    // of the row before it, so the traverse still has a starting
                                    // row.
                                    traverseList.get(pt).setIsTrav(isTrav);
                                    traverseList.remove(pt - 1);

                                }
                            } else {
                                traverseList.remove(pt);
                            }
                            len--;
                        } else {
                            traverseList.remove(pt);

                        }
                        if (pt == traverseList.size() - 1) {
                            rdshiftincr.setEnabled(false);
                            rdshiftincr.setImageAlpha(100);
                        }
                        if (pt >= traverseList.size())
                            pt--;

                        rotateKey(false);
                        redraw();

                    } else {
                        // Deleting is refused when only one plot is left, or when the current
                        // traverse is the one the plot starts with.
                        if (Const.noplot == 1) {
                            obj.showToast(Consts.donremovelasttrav);
                            return;
                        } else if (mainstartStn == currentStartStn) {
                            obj.dlg(Consts.shifttrav);
                            return;
                        }

                        // Removes the whole current traverse, both ends included. With
                        // currentStartStn 10 and currentEndStn 14, five rows go and len drops by
                        // 5.
                        traverseList.removeAll(traverseList.subList(currentStartStn, currentEndStn + 1));
                        Const.noplot--;
                        len -= (currentEndStn + 1 - currentStartStn);
                        // rdshift indexes the plots from 0 to noplot-1. After the count drops it
                        // may point one past the end, so it is pulled back.
                        if (rdshift == Const.noplot) {
                            rdshift--;
                        }
                        getTraverseIndexPolygonDelete();
                        polygonmode = false;
                        setpolygon();
                        if (polygonmode)
                            tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                        else
                            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "°" + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "°");
                    }
                    removeEdit();
                    getTraverseIndex();
                }

            } catch (Exception e) {
                showToast("47: " + Consts.loading_error);
            }
        }

        private void upperpartraverse(boolean width, int stn, double offset, float length) {

            // The argument order differs from the parameter names: length becomes the shift
            // distance and offset becomes the angle added to the bearing.
            String[] coordinate = duplicateTraverseline(stn, length, offset);


            String[] startend = traverseList.get(currentEndStn).getTraverse().split(",");
            int startstn = new Integer(startend[1]);
            int endstn = new Integer(startend[2]);

            // These station strings are built before the coordinates below are overwritten. For a
            // closed traverse, the test at 342 must compare the first and last stations as they
            // were before the move.
            String startSlashend = traverseList.get(startstn).getStn().trim() + "," + traverseList.get(startstn).getEast() + "," + traverseList.get(startstn).getNorth();
            String firstSlashlast = traverseList.get(endstn).getStn().trim() + "," + traverseList.get(endstn).getEast() + "," + traverseList.get(endstn).getNorth();

            traverseList.get(stn - 1).setEast(coordinate[0]);
            traverseList.get(stn - 1).setNorth(coordinate[1]);
            traverseList.get(stn).setEast(coordinate[2]);
            traverseList.get(stn).setNorth(coordinate[3]);

            // The first and last stations match in name and coordinates only when the traverse
            // closes on itself. Moving a leg that touches either end then moves both copies, so
            // the loop stays closed.
            if (firstSlashlast.equals(startSlashend)) {
                if (stn - 1 == startstn) {
                    traverseList.get(startstn).setEast(coordinate[0]);
                    traverseList.get(startstn).setNorth(coordinate[1]);
                    traverseList.get(endstn).setEast(coordinate[0]);
                    traverseList.get(endstn).setNorth(coordinate[1]);
                }

                if (stn == endstn) {
                    traverseList.get(startstn).setEast(coordinate[2]);
                    traverseList.get(startstn).setNorth(coordinate[3]);
                    traverseList.get(endstn).setEast(coordinate[2]);
                    traverseList.get(endstn).setNorth(coordinate[3]);
                }
            }

            if (point.equals("FIRST")) {
                cordvalue = Consts.east.toLowerCase() + "=" + coordinate[0].trim() + "  " + Consts.north.toLowerCase() + "=" + coordinate[1].trim();
            }

            if (point.equals("LAST")) {
                cordvalue = Consts.east.toLowerCase() + "=" + coordinate[2].trim() + "  " + Consts.north.toLowerCase() + "=" + coordinate[3].trim();
            }

            // Only the redraw depends on width; the label text is updated either way.
            if (width)
                redraw();
            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(stn).getBearing() + "°" + "  " + Consts.distance + "=" + traverseList.get(stn).getDistance().trim() + "m   " + Consts.curve + "=" + traverseList.get(stn).getRadius() + "°");
        }

        private void upperpar(int offsetStn, float length) {
            // length is in ground units and is scaled to screen units before the selected line is
            // moved.
            float[] NumArray = line.duplicateline(pt, traverseList, (length * scalePPIM), offsetStn);
            traverseList.get(pt).setX(NumArray[0]);
            traverseList.get(pt).setY(NumArray[1]);
            traverseList.get(pt).setX1(NumArray[2]);
            traverseList.get(pt).setY1(NumArray[3]);
            getcordofpoint(NumArray[0], NumArray[1]);
            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + brgvalue + "°" + "  " + Consts.distance.toLowerCase() + "=" + distvalue + "m   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "°");
            Point = true;
            Line = true;
            redraw();
        }
    }}
