package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

/**
 * Activity for editing plotted lines and traverses. Join and trim are toggled modes; the search
 * state in joinit, joinitd, px and py is static, so every instance shares it.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {

    public static ArrayList<traversemodel> traverseList;
    public static int len;
    public static float px, py;
    public static int joinit = -1;
    public static double dx = 0.0;
    public static double joinitd = -1.0;
    private object obj;
    private float PELRARO_UNIT;
    private DrawView main_draw_view;
    private ImageView showinput, imgdegree;
    private ImageView tvjoin, tvtrim;
    private ImageView keyUp, keyDown, keyForward, keyBack;
    private ImageView rotateplus, rotateminus;
    private ImageView lengthIncrpt1, lengthIncrpt2, lengthDecrpt1, lengthDecrpt2;
    private ImageView shape, linetouch, traversetouch;
    private AlertDialog dlg;
    private boolean isjoin, istrim, curve;
    private int joinpt, trimpt;
    private Integer[] size;
    private int pt;
    private int b_stroke_line;
    private float roadtextsize;
    private int FOCUS_ON_LINE, focus;
    private String point;
    private int stn;
    private float tx;
    private float ty;

    private int currentStartStn, currentEndStn;
    private int beacon, beaconsize, beaconthickness;

    private boolean polygonmode, autolinecreate;
    private double joinitd1;
    private int istrav;

    private void setjoin() {
        // undoCallback runs before any check, even when the call only ends in the "select a line"
        // toast; setTrim calls it only after its checks pass.
        undoCallback();
        if (!polygonmode) {
            if (pt == -1) {
                tools.showtoast(this, Consts.selectaline);
                return;
            } else {
                // A second press while join mode is on cancels it through disjoin and restores the
                // tools.
                if (!isjoin) {
                    disablealltools(2);
                    isjoin = true;
                    istrim = false;
                    if (point.equals("CENTRE")) {
                        setpoint2();
                    }

                    tvjoin.setColorFilter(Color.RED);
                    keyForward.setEnabled(true);
                    keyForward.setImageAlpha(255);
                    keyUp.setEnabled(true);
                    keyUp.setImageAlpha(255);
                    keyBack.setEnabled(true);
                    keyBack.setImageAlpha(255);
                    keyDown.setEnabled(true);
                    keyDown.setImageAlpha(255);
                    rotateplus.setEnabled(true);
                    rotateplus.setImageAlpha(255);
                    rotateminus.setEnabled(true);
                    rotateminus.setImageAlpha(255);
                    showinput.setEnabled(true);
                    showinput.setImageAlpha(255);
                    lengthIncrpt1.setEnabled(true);
                    lengthIncrpt1.setImageAlpha(255);
                    lengthIncrpt2.setEnabled(true);
                    lengthIncrpt2.setImageAlpha(255);
                    lengthDecrpt1.setEnabled(true);
                    lengthDecrpt1.setImageAlpha(255);
                    lengthDecrpt2.setEnabled(true);
                    lengthDecrpt2.setImageAlpha(255);
                    imgdegree.setEnabled(false);
                    imgdegree.setImageAlpha(100);
                    joinpt = pt;
                    // Indices below len get the other help text; setTrim refuses these same
                    // indices.
                    if (joinpt < len) {
                        dialog.dontshowagain(this, "START JOIN", Consts.startjoinpthelp);
                    } else {
                        dialog.dontshowagain(this, "START JOIN", Consts.startjoinhelp);
                    }
                } else {
                    main_draw_view.disjoin();
                    enablealltools();
                    enablelinetexttools();
                }
            }
        } else {
            // Polygon mode enters no join mode; the leg is closed at once and any pending join or
            // trim target is cleared.
            isjoin = false;
            istrim = false;
            trimpt = -1;
            joinpt = -1;

            // The traverse string must hold at least three comma-separated fields, with integers
            // in fields 1 and 2 used as indices into traverseList; otherwise the split or the
            // Integer constructor throws.
            String[] st1 = traverseList.get(currentEndStn).getTraverse().split(",");
            int st = new Integer(st1[1]);
            int fn = new Integer(st1[2]);
            // A leg whose end index does not exceed its start is refused, and the return also
            // skips redraw.
            if (fn - st < 1) {
                obj.dlg(Consts.travlegmiminimum);
                return;
            } else {
                int travDrawn = traverseList.get(st).getIsTrav();
                String stn = traverseList.get(st).getStn();
                String east = traverseList.get(st).getEast();
                String north = traverseList.get(st).getNorth();
                String s = traverseList.get(st).getTraverse();

                int b = traverseList.get(st).getBeacon();
                int bs = traverseList.get(st).getBeaconsize();
                int bt = traverseList.get(st).getBeaconthickness();
                float originX = traverseList.get(st).getOriginX();
                float originY = traverseList.get(st).getOriginY();
                int color = traverseList.get(st).getColor();
                boolean showbearing = traverseList.get(st).getShowBearing();
                boolean showdistance = traverseList.get(st).getShowDistance();
                boolean showstation = traverseList.get(st).getShowStation();
                float text_stn_size = traverseList.get(st).getTextStnSize();
                float text_brg_size = traverseList.get(st).getTextBrgSize();
                float text_brg_padding = traverseList.get(st).getTextBrgPadding();
                float stnLeftPos = traverseList.get(st).getStnLeftPos();
                float stnUpPos = traverseList.get(st).getStnUpPos();
                float hourPos = traverseList.get(st).getHourPos();
                float minutePos = traverseList.get(st).getMinutePos();
                float distPos = traverseList.get(st).getDistPos();
                int stnrotation = traverseList.get(st).getStnRotation();
                int shapesize = traverseList.get(st).getRadius();
                // These locals shadow the fields curve and shape, so the new entry takes the start
                // station's values, not the activity's.
                boolean curve = traverseList.get(st).getCurve();
                int shape = traverseList.get(st).getShape();
                float shapesize2 = traverseList.get(st).getShapeSize();

                // Removing and reinserting at fn replaces the entry in place, so the list size and
                // every other index stay the same. The new entry copies the start station's name,
                // coordinates and display settings, with px + 150 * PELRARO_UNIT among its
                // positions; with PELRARO_UNIT at 2.0 that is px + 300.
                traverseList.remove(fn);
                traverseList.add(fn, new traversemodel(stn, east, north, s, travDrawn, b, bs, bt, tx, ty, px + 150 * PELRARO_UNIT, ty, 0, "0", "0", "null",
                        roadtextsize, "NORMAL LINE", originX, originY, b_stroke_line * PELRARO_UNIT, color, showbearing, showdistance, showstation,
                        text_stn_size, text_brg_size, text_brg_padding, stnLeftPos, stnUpPos, hourPos, minutePos, distPos, stnrotation, shapesize, curve, shape, shapesize2));

                traverseList.get(fn).setIsTrav(0);
                escape(true);
            }
        }
        redraw();
    }

    private void setTrim() {
        // A refused trim returns before undoCallback and before redraw.
        if (pt == -1) {
            tools.showtoast(this, Consts.selectaline);
        } else if (pt < len) {
            obj.dlg(Consts.notimpyettrav);
        } else if (polygonmode) {
            obj.dlg(Consts.notimpyetpolygon);
        } else {
            undoCallback();
            // As with join, pressing again while trim mode is on cancels it through untrim and
            // restores the tools.
            if (!istrim) {
                disablealltools(1);
                trimpt = pt;
                istrim = true;
                isjoin = false;
                tvjoin.setColorFilter(Color.TRANSPARENT);
                tvtrim.setColorFilter(Color.RED);
                keyForward.setEnabled(true);
                keyForward.setImageAlpha(255);
                keyUp.setEnabled(true);
                keyUp.setImageAlpha(255);
                keyBack.setEnabled(true);
                keyBack.setImageAlpha(255);
                keyDown.setEnabled(true);
                keyDown.setImageAlpha(255);
                rotateplus.setEnabled(true);
                rotateplus.setImageAlpha(255);
                rotateminus.setEnabled(true);
                rotateminus.setImageAlpha(255);
                showinput.setEnabled(true);
                showinput.setImageAlpha(255);
                lengthIncrpt1.setEnabled(true);
                lengthIncrpt1.setImageAlpha(255);
                lengthIncrpt2.setEnabled(true);
                lengthIncrpt2.setImageAlpha(255);
                lengthDecrpt1.setEnabled(true);
                lengthDecrpt1.setImageAlpha(255);
                lengthDecrpt2.setEnabled(true);
                lengthDecrpt2.setImageAlpha(255);
                imgdegree.setEnabled(false);
                imgdegree.setImageAlpha(100);
                dialog.dontshowagain(this, "START TRIM", Consts.starttrimhelp);
            } else {
                main_draw_view.untrim();
                enablealltools();
                enablelinetexttools();
            }
            redraw();
        }
    }

    // Trims the selected line against line "action", or against the nearest trimmable line when action is -1
    private void trim(int action) {

        try {
            joinit = -1;
            // A direct trim falls back to the selected line when no trim target is stored.
            if (trimpt == -1) {
                trimpt = pt;
            }
            if (action != -1) {
                if (!line.trim(action, trimpt, point, false)) {
                    obj.showToast(Consts.not_successful);
                }
            } else {
                trimpt = -1;
                joinitd = -1;
                // The reference point is the selected line's X1/Y1 end, or its X/Y end when point
                // is "FIRST".
                float x = new Float(traverseList.get(pt).getX1()), y = new Float(traverseList.get(pt).getY1());
                if (point.equals("FIRST")) {
                    x = new Float(traverseList.get(pt).getX());
                    y = new Float(traverseList.get(pt).getY());
                }
                boolean b;
                // Index 0 is never a candidate, and the selected line itself is skipped.
                for (int i = 1; i < traverseList.size(); i++) {
                    if (i != pt) {
                        // Candidates are tried with the last argument true; only the chosen one is
                        // later passed false.
                        b = line.trim(i, pt, point, true);
                        if (b == true) {
                            double d = Math.round(line.getDist2(x, y, px, py));
                            // joinitd marks "nothing found yet" with -1. Distances are rounded
                            // first, so 11.6 and 12.4 both become 12 and tie; the strict
                            // comparison then keeps the lower index.
                            if (joinitd == -1.0) {
                                trimpt = i;
                                joinitd = d;
                            } else {
                                if (joinitd > d) {
                                    joinitd = d;
                                    trimpt = i;
                                }
                            }
                        }
                    }
                }
                if (action == -1) {
                    if (trimpt > -1) {
                        line.trim(trimpt, pt, point, false);
                    }

                    // With no candidate the method returns before setpoint2 and redraw; an
                    // exception is shown and still reaches them.
                    if (trimpt == -1) {
                        obj.showToast(Consts.not_successful);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            obj.showToast(e.getMessage());
        }
        setpoint2();
        redraw();
    }

    // Joins the selected line to line "action", or to the nearest joinable line when action is -1
    private void join(int action) {
        try {
            if (!polygonmode) {
                dx = -1.0;
                joinit = -1;
                boolean boo;
                if (action != -1) {
                    if (joinpt == -1) {
                        joinpt = pt;
                    }
                    boo = line.join(this, action, joinpt, point, false);
                } else {

                    // Unlike trim, the join search always measures from X1/Y1, whatever point
                    // holds.
                    float x = new Float(traverseList.get(pt).getX1());
                    float y = new Float(traverseList.get(pt).getY1());

                    joinpt = -1;
                    joinitd = -1;
                    boo = false;
                    for (int i = 1; i < traverseList.size(); i++) {
                        if (i != pt) {
                            boo = line.join(this, i, pt, point, true);
                            if (boo == true) {
                                double d = Math.round(line.getDist2(x, y, px, py));
                                // joinitd1 holds the rounded distance of the previous automatic
                                // join, and a candidate at exactly that distance is never picked,
                                // not even through the else branch, since joinitd at -1 is never
                                // greater than a distance. With a previous join at 40 and
                                // candidates at 40 and 55, the one at 55 wins. As a field it
                                // starts at 0.0, so the first search also passes over candidates
                                // at distance 0.
                                if (joinitd == -1.0 && joinitd1 != d) {
                                    joinpt = i;
                                    joinitd = d;
                                } else {
                                    if (joinitd > d && d != joinitd1) {
                                        joinitd = d;
                                        joinpt = i;
                                    }
                                }
                            }
                        }
                    }
                }

                if (action == -1) {
                    if (joinpt > -1) {
                        joinitd1 = joinitd;
                        boo = line.join(this, joinpt, pt, point, false);
                    }
                    if (joinpt == -1) {
                        obj.showToast(Consts.not_successful);
                        return;
                    }
                }
                // A failed join returns before whichpoint and redraw.
                if (!boo) {
                    obj.showToast(Consts.not_successful);
                    return;
                }
            } else {
                isjoin = false;
                // In polygon mode the end station takes the start station's easting and northing,
                // closing the figure.
                traverseList.get(currentEndStn).setEast(traverseList.get(currentStartStn).getEast());
                traverseList.get(currentEndStn).setNorth(traverseList.get(currentStartStn).getNorth());
            }
        } catch (Exception e) {
            obj.showToast("15: " + e.getMessage());
        }
        whichpoint();
        redraw();
    }

    /**
     * Line and traverse creation share the autolinecreate flag: turning either off clears both
     * highlights, and pressing one while the other is on turns creation off rather than switching.
     * istrav records the kind, 0 for lines and 1 for traverses.
     */
    private void setautolinecreate() {
        if (!autolinecreate) {
            autolinecreate = true;
            focus = FOCUS_ON_LINE;
            linetouch.setEnabled(true);
            linetouch.setImageAlpha(255);
            linetouch.setColorFilter(Color.RED);
            istrav = 0;
        } else {
            autolinecreate = false;
            linetouch.setColorFilter(Color.TRANSPARENT);
            traversetouch.setColorFilter(Color.TRANSPARENT);
        }
    }

    /**
     * Sets istrav to 1 and, unlike the line variant, leaves focus unchanged.
     */
    private void setautotravcreate() {
        if (!autolinecreate) {
            autolinecreate = true;

            traversetouch.setColorFilter(Color.RED);
            traversetouch.setEnabled(true);
            traversetouch.setImageAlpha(255);
            istrav = 1;
        } else {
            autolinecreate = false;
            traversetouch.setColorFilter(Color.TRANSPARENT);
            linetouch.setColorFilter(Color.TRANSPARENT);
        }
    }

}
