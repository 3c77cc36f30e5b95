package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

/**
 * Plot activity. Taps are hit-tested against the border rectangles in bs and the traverse points
 * in traverseList, and the hit item gets focus and is shown in tvplotvalue.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork
{

    private boolean isoriginmove;
    /**
     * These are static, so the list and len are shared by every instance of this activity and
     * outlive it. len, not the list size, bounds the hit test.
     */
    public static ArrayList<traversemodel> traverseList;
    public static int len;
    private float tx, ty;
    private boolean Point;
    private boolean quit;
    private ImageView showselect, showinput;
    private boolean indstn;
    /**
     * Static texts and alignments handed to cert when border tags 4, 5 and 6 are hit.
     */
    public static String plan_no1 = "", plan_no2 = "", cert = "";
    public static int planalignment1 = 1, planalignment2 = 1, certalignment = 1;
    private ScrollView vs;
    private HorizontalScrollView hs;
    private DrawView main_draw_view;
    private float tsp;
    private boolean border;
    private String cordvalue;
    private int borderPos;
    private String[] originText;
    private Integer[] size;
    private ArrayList<String> bs;
    private TextView tvplotvalue;
    private BottomSheetBehavior sheetBehavior = null, sheetBehaviorshowinput = null, sheetBehaviorparcelation = null;
    private int pt;
    private String which;
    private boolean showselcolor;
    private object obj;
    private boolean isjoin;
    private int mainstartStn;
    private int FOCUS_ON_BORDER;
    private int FOCUS_ON_BOUNDARYPOINT;
    private int focus;

    /**
     * Each entry of bs is "tag,bx,by,bx1,by1", and the tag picks which border item was hit.
     * Entries are tested in list order and the first hit wins, because every branch breaks. A tap
     * inside no rectangle, or an unknown tag, leaves border, focus and borderPos unchanged; only
     * isoriginmove is reset.
     */
    private void getOrigin(float tx, float ty) {
        try {
            isoriginmove = false;
            for (int i = 0; i < bs.size(); i++) {

                String[] value = bs.get(i).split(",");

                float bx, by, bx1, by1;
                // Fields 1 to 4 are parsed for every entry before the tag is checked, so even an
                // unknown tag needs four numeric values. A malformed entry throws here, which ends
                // the scan, and later entries are not checked.
                bx = new Float(value[1]);
                by = new Float(value[2]);
                bx1 = new Float(value[3]);
                by1 = new Float(value[4]);

                if (value[0].equals("0")) {
                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 0;
                        border = true;
                        titledlg();
                        focus = FOCUS_ON_BORDER;
                        this.Point = false;
                        enableborder();
                        direction();
                        rotateKey(false);
                        // This line shows the fields this.tx and this.ty, not the tapped point.
                        // The parameters of the same name shadow those fields.
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        break;
                    }

                } else if (value[0].equals("1")) {
                    // Tag "1" rectangles keep their y bounds reversed, with by as the larger
                    // value, so the test runs from by1 up to by.
                    if (tx >= bx && tx <= bx1 && ty >= by1 && ty <= by) {
                        this.Point = false;
                        borderPos = 1;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        enableborder();
                        direction();
                        rotateKey(false);
                        // These branches show the east/north and x/y of the start station, so
                        // mainstartStn must be a valid index into traverseList.
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        break;
                    }

                } else if (value[0].equals("2")) {

                    // Tag "2" has both bounds reversed: bx and by are the larger x and y.
                    if (tx >= bx1 && tx <= bx && ty >= by1 && ty <= by) {
                        borderPos = 2;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("3")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 3;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        new road().editlabelOrigin(originText);
                        break;
                    }

                } else if (value[0].equals("4")) {

                    // Tags 4, 5 and 6 open cert with plan_no1, plan_no2 or cert, together with the
                    // matching alignment and the index 1, 2 or 3. Unlike the other tags, they
                    // neither set border nor call rotateKey.
                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        this.Point = false;
                        borderPos = 4;
                        focus = FOCUS_ON_BORDER;
                        cert(plan_no1, 1, planalignment1);
                        enableborder();
                        redraw();
                        direction();
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        break;
                    }

                } else if (value[0].equals("5")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        this.Point = false;
                        borderPos = 5;
                        focus = FOCUS_ON_BORDER;
                        cert(plan_no2, 2, planalignment2);
                        enableborder();
                        direction();
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        break;
                    }
                } else if (value[0].equals("6")) {
                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        this.Point = false;
                        borderPos = 6;
                        focus = FOCUS_ON_BORDER;
                        cert(cert, 3, certalignment);
                        enableborder();
                        direction();
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        break;
                    }


                } else if (value[0].equals("7")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 7;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;

                    }

                } else if (value[0].equals("8")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 8;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }

                } else if (value[0].equals("9")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 9;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }

                } else if (value[0].equals("10")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 10;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("11")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 11;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("12")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 12;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }


                } else if (value[0].equals("13")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 13;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("14")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 14;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }


                } else if (value[0].equals("15")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 15;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("16")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 16;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("17")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 17;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }

                } else if (value[0].equals("18")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 18;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("19")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 19;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        rotateKey(false);
                        break;
                    }
                }

            }
        } catch (Exception e) {
            // A parse or index error stops the scan at that entry; the message goes to e and no
            // further rectangles are checked.
            e(e.getMessage());
        }
    }

    // Hit-tests the traverse points; the last leg also checks its end point (x1, y1).
    private boolean getTraversePoint(float tx, float ty) {
        try {
            int i;
            boolean result = false;
            boolean lastpt = false;
            // Index 0 is never hit-tested. The loop starts at 1 and stops before len, so len must
            // not exceed traverseList.size(). With len of 0 or 1 nothing is tested and the method
            // returns false.
            for (i = 1; i < len; i++) {
                float bx, by;
                bx = new Float(traverseList.get(i).getX());
                by = new Float(traverseList.get(i).getY());
                float x, y, x1, y1;
                // The hit box is a square of half-width tsp around the point. A point at (100,
                // 200) with tsp 10 accepts taps from x 90 to 110 and y 190 to 210.
                x = bx - tsp;
                x1 = bx + tsp;
                y = by - tsp;
                y1 = by + tsp;
                if (i == (len - 1)) {
                    if (tx >= x && tx <= x1 && ty >= y && ty <= y1) {
                        pt = i;
                        result = true;
                        main_draw_view.pointmark(true);
                        break;
                    } else {
                        bx = new Float(traverseList.get(i).getX1());
                        by = new Float(traverseList.get(i).getY1());
                        x = bx - tsp;
                        x1 = bx + tsp;
                        y = by - tsp;
                        y1 = by + tsp;

                        if (tx >= x && tx <= x1 && ty >= y && ty <= y1) {
                            pt = i;
                            lastpt = true;
                            main_draw_view.pointmark(true);
                            result = true;
                            break;
                        }
                    }

                } else if (tx >= x && tx <= x1 && ty >= y && ty <= y1) {
                    pt = i;
                    result = true;
                    main_draw_view.pointmark(true);
                    break;

                }

            }
            // join runs first, using the index just hit, and only then are the boundary action and
            // line tools cleared.
            if (result) {
                if (isjoin) join(pt);

                clearboundaryAction();
                disablelinetools();
                which = "";
                redraw();
                indstn = true;
                focus = FOCUS_ON_BOUNDARYPOINT;
                direction();
                // sheetBehaviorshowinput must be set. A null here throws after the selection state
                // has changed, and the method then reports error 43 and returns false.
                if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    showinput(false);
                }
                if (!lastpt) {
                    main_draw_view.lastpoint = false;
                    // A normal point shows the east/north of the previous entry (pt - 1) with its
                    // own x/y. Since pt starts at 1, pt - 1 is never below 0. The end point of the
                    // last leg shows its own entry.
                    tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(pt - 1).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt - 1).getNorth() + "\nx=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getY());
                } else {
                    main_draw_view.lastpoint = true;
                    tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(pt).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt).getNorth() + "\nx=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getNorth());
                }
                return true;
            } else return false;
        } catch (Exception ex) {
            // Any failure, including an index past the end of the list, shows this toast and
            // returns false.
            obj.showToast("43: "+ Consts.loading_error);
        }
        return false;
    }
//Scroll view

    private void Scroll(final int xScroll, final int yScroll) {

        // Each scroll view moves on one axis only, so the y offset goes to the vertical view and
        // the x offset to the horizontal one. Posting runs each scroll later on the UI thread,
        // after work already queued for that view.
        vs.post(new Runnable() {
            @Override
            public void run() {

                vs.scrollTo(0, yScroll);
            }
        });
        hs.post(new Runnable() {
            @Override
            public void run() {

                hs.scrollTo(xScroll, 0);
            }
        });
    }



    private void mapview() {

    }

    private void fitscreen() {

    }

    private void refdesign() {

    }

    private void scaledesign() {

    }

    private void change() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage(Consts.changemade).setCancelable(true).
                setNeutralButton(Consts.quit, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Quit leaves without saving, and end() deletes the auto data.
                        end();

                    }
                }).setNegativeButton(Consts.save, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Save proceeds only when tools.change or tools.change1 is exactly
                        // "Active". Otherwise tools.subAlert is shown instead.
                        if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                            GetFromActivity("save", "save and quit");
                        } else {

                            tools.subAlert(mains.this);
                        }

                    }
                }).setPositiveButton(Consts.saveas, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                    Intent fi = new Intent(mains.this, savefile.class);
                    fi.putExtra("saveAs", new String[]{new object(mains.this).getAppFolder("/image/saved/"), Const.getpath});
                    // The result of the save-as screen comes back with request code 20.
                    startActivityForResult(fi, 20);

                } else {
                    tools.subAlert(mains.this);
                }
            }
        });

        ab.create().show();

    }

    @Override
    public void onBackPressed() {
        try {
            // One back press collapses at most one expanded sheet, checking the input sheet first,
            // then the parcelation sheet, then the main sheet. Only when all are collapsed can
            // back lead to leaving. All three behaviours must be set; otherwise the null throws,
            // back only logs the error, and nothing else happens.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || sheetBehaviorparcelation.getState() == BottomSheetBehavior.STATE_EXPANDED || sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehaviorshowinput.setState(BottomSheetBehavior.STATE_COLLAPSED);

                } else if (sheetBehaviorparcelation.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehaviorparcelation.setState(BottomSheetBehavior.STATE_COLLAPSED);

                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

            } else {
                // show a prompt to save
                String sv = getDrawingRawData();
                // If the drawing data is null or equals Const.initial_details, the activity ends
                // with no prompt. Otherwise the save dialog is shown.
                if (sv != null) {
                    if (!Const.initial_details.equals(sv)) {
                        change();
                    } else {
                        end();
                    }
                } else {
                    end();
                }
            }
        } catch (Exception ex) {
            e(ex.getMessage());
        }
    }

    private void end() {
        // quit is set before the auto data is deleted and the activity finishes.
        quit = true;
        fileclass.deleteDataAuto(this);
        finish();
    }

    /**
     * Takes degrees: sin(30) is 0.5 and sin(90) is 1.
     */
    private double sin(double angle) {
        double angle1 = Math.toRadians(angle);
        return Math.sin(angle1);

    }


    /**
     * Takes degrees: cos(60) is 0.5 and cos(0) is 1.
     */
    private double cos(double angle) {
        double angle1 = Math.toRadians(angle);
        return Math.cos(angle1);

    }

    // Brings the bearing into [0, 360) and reverses it when swap is "FIRST".
    private String setSwapfocus(String swap, String fw) {
        // Only one 360 is added or removed, so fw must lie in [-360, 720) to end in [0, 360). For
        // example -30 becomes "330.0" and 370 becomes "10.0", but -400 stays negative as "-40.0".
        if (new Double(fw) < 0) {
            fw = "" + (new Double(fw) + 360);

        }
        if (new Double(fw) >= 360) {
            fw = "" + (new Double(fw) - 360);
        }
        // With swap "FIRST" the bearing turns by 180: 30 gives "210.0" and 200 gives "20.0".
        // Exactly 180 gives "360.0" because the test is <= 180. A non-numeric fw throws
        // NumberFormatException, which this method does not catch.
        if (swap.equals("FIRST")) {
            if (new Double(fw) <= 180) {
                fw = "" + (new Double(fw) + 180);
            } else {
                fw = "" + (new Double(fw) - 180);
            }


        }
        return fw;
    }

    private void showselect() {
        undoCallback();
        // When showselcolor is true, the next call tints the icon red. Colour 0 is a fully
        // transparent tint, which leaves the icon as drawn. undoCallback runs before the toggle
        // and redraw runs after it, whichever way it flips.
        if (showselcolor) {
            showselect.setColorFilter(Color.RED);
            showselcolor = false;
        } else {
            showselect.setColorFilter(0);
            showselcolor = true;
        }
        redraw();
    }
}
