package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {

    private int pt;
    public static ArrayList<traversemodel> traverseList;

    private ImageView linetouch, texttouch, traversetouch;
    private ImageView lengthIncrpt1;
    private ImageView lengthDecrpt1;
    private int detailbar;
    public static int len;
    private Integer[] size;
    private ImageView lengthIncrpt2;
    private ImageView lengthDecrpt2;
    private ImageView duplicate, delete, keyForward, keyBack, offset, point1, point2, centre;
    private LinearLayout lcopy;
    private object obj;
    private String point;
    private boolean isb;
    private String whichdegmindist;
    private boolean adchange;
    private String which;
    private ImageView imgdegree, degree, minute, distance, showinput, showselect;
    private ImageView rotateplus, rotateminus, keyUp, keyDown;
    private ImageView brokenline, breakline, doublecurve, tvtrim, tvjoin, clear, tvpolygonmode;
    private boolean shapemode, isrot;
    private ImageView rdtxtIncr, rdtxtdecr, rdshiftincr, rdshiftdecr;
    private ImageView lenswitch;
    private ImageView cutline, shading, shape;
    private TextView linecolor;
    private AlertDialog dlg;
    private DrawView main_draw_view;

    private boolean Point;
    private boolean Line;
    private boolean Pointmark;
    private int focus;
    private int FOCUS_ON_LINE, FOCUS_ON_BOUNDARYPOINT,FOCUS_ON_BORDER;
    private boolean isbnd;
    private int degmindist;

    private boolean isoriginmove, border;
    private int currentEndStn;

    private boolean polygonmode;

    private boolean roForward, roBack;

    private Handler repeatUpdateHandler;

    private void copymode() {
        // -1 means copy is off. -65536 is opaque red (0xFFFF0000) and marks a tool as selected. A
        // filter of 0 clears the tint.
        if (copymode != -1) {
            lcopy.setVisibility(View.VISIBLE);
            duplicate.setColorFilter(-65536);
        } else {
            lcopy.setVisibility(View.GONE);
            duplicate.setColorFilter(0);
        }
    }



    private void docopy() {
        if (copymode != -1) {
            // Modes 0 and 1 (copy, cut) go to copy(). Modes 2 to 4 (bearing and/or distance) go to
            // copybrg().
            if (copymode < 2) {
                new road().copy();
            } else {
                new road().copybrg();
            }
        }
    }

    // 0 copy, 1 cut, 2 by bearing, 3 by distance, 4 by bearing and distance
    private int copymode;
    private int copypt;

    private void setcopy() {

        // Entering copy always starts in plain copy mode, with only the copy button highlighted.
        copymode = 0;
        lcopy.setVisibility(View.VISIBLE);

        dialog.dontshowagain(this, "copy.txt", Consts.copystr);

        {
            final ImageView copy, cut, copydist, copybrg;
            copy = findViewById(R.id.copy);
            cut = findViewById(R.id.cut);
            copybrg = findViewById(R.id.imgcopybrg);
            copydist = findViewById(R.id.imgcopydist);

            copy.setColorFilter(-65536);
            cut.setColorFilter(0);
            copydist.setColorFilter(0);
            copybrg.setColorFilter(0);

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copymode = 0;
                    copy.setColorFilter(-65536);
                    cut.setColorFilter(0);
                    copydist.setColorFilter(0);
                    copybrg.setColorFilter(0);
                }
            });
            cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copymode = 1;
                    // Cut remembers the point that was current when cut was chosen, not when the
                    // copy runs.
                    copypt = pt;
                    cut.setColorFilter(-65536);
                    copy.setColorFilter(0);
                    copydist.setColorFilter(0);
                    copybrg.setColorFilter(0);
                }
            });
            copybrg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Bearing and distance combine: from 4 (both) this drops bearing to 3, from 3
                    // it adds bearing to make 4, and from 0 or 1 it starts bearing-only mode 2.
                    if (copymode == 4) {
                        copymode = 3;
                        copybrg.setColorFilter(0);
                    } else {
                        if (copymode == 3) {
                            copymode = 4;
                        } else {
                            copymode = 2;
                        }
                        copybrg.setColorFilter(-65536);
                    }
                    copy.setColorFilter(0);
                    cut.setColorFilter(0);
                }
            });
            copydist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the bearing toggle: from 4 this drops distance to 2, from 2 it
                    // adds distance to make 4, and otherwise it starts distance-only mode 3.
                    if (copymode == 4) {
                        copymode = 2;
                        copydist.setColorFilter(0);
                    } else {
                        if (copymode == 2) {
                            copymode = 4;
                        } else {
                            copymode = 3;
                        }
                        copydist.setColorFilter(-65536);
                    }
                    copy.setColorFilter(0);
                    cut.setColorFilter(0);
                }
            });

        }
    }


    private void rotateminusclick() {
        // Rotation only runs while one of the change flags is "Active" or adchange is set.
        // Otherwise the alert is shown and nothing changes.
        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange){
        isrot = true;
        // Border focus ignores rotation. This returns before undoCallback, so no undo step is
        // recorded, but isrot is already true.
        if(focus==FOCUS_ON_BORDER){return;}
        // The undo state is taken before the rotation is applied, so one undo reverts the whole
        // click.
        undoCallback();
        if (focus == FOCUS_ON_BOUNDARYPOINT) {
            which = "rotate left";
            redraw();
        } else if (focus == FOCUS_ON_LINE) {
            new road().rotate(pt, false);
            rotateKey(false);
        }
    }else{
            tools.subAlert(this);
        }
    }

    private boolean rotateminuslongclick() {
        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange){
        isrot = true;
        if (focus == FOCUS_ON_BORDER) {
            return false;
        }
        which = "rotate left";
        if (focus == FOCUS_ON_LINE) {
            // With line focus, which is blanked, so a redraw does not also apply the boundary
            // rotation.
            which = "";
        }
        undoCallback();
        // The rotation repeats through RepetitiveUpdater until rotateminustouch clears roBack on
        // finger release.
        roBack = true;
        repeatUpdateHandler.post(new mains.RepetitiveUpdater());
        return false;
        }else{
            tools.subAlert(this);
        }
        return false;

    }

    private boolean rotateminustouch(MotionEvent event) {
        // Only ACTION_UP stops the repeat. Returning false leaves the event to the view's own
        // click and long-click handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (roBack) {
                roBack = false;
            }
        }
        return false;
    }


    private void rotateplusclick() {
        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange){
        isrot = true;
        if(focus==FOCUS_ON_BORDER){return;}
        undoCallback();
        if (focus == FOCUS_ON_BOUNDARYPOINT) {
            which = "rotate right";
            redraw();
        } else if (focus == FOCUS_ON_LINE) {
            new road().rotate(pt, true);
            rotateKey(false);
        }
        }else{
            tools.subAlert(this);
        }

    }

    private boolean rotateplustouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (roForward) {
                roForward = false;
            }
        }
        return false;
    }

    private boolean rotatepluslongclick() {
        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange) {
            isrot = true;
            if (focus == FOCUS_ON_BORDER) {
                return false;
            }
            undoCallback();
            which = "rotate right";
            if (focus == FOCUS_ON_LINE) {
                which = "";
            }
            roForward = true;
            // Repeats until rotateplustouch clears roForward on ACTION_UP.
            repeatUpdateHandler.post(new mains.RepetitiveUpdater());
            return false;
        }else{
            tools.subAlert(this);}
            return false;
    }

    private void setArrow() {
        // Only arrow lines are touched. The suffix records the arrow end: none for FIRST, "C" for
        // CENTRE, "L" for any other value.
        if (traverseList.get(pt).getLine().startsWith("ARROW LINE")) {
            if (point.equals("FIRST")) {
                traverseList.get(pt).setLine("ARROW LINE");
            } else if (point.equals("CENTRE")) {
                traverseList.get(pt).setLine("ARROW LINEC");
            } else {
                traverseList.get(pt).setLine("ARROW LINEL");
            }
        }
    }


    private void moveplan() {
        // Origin move and border mode always switch on and off together, with the degree icon
        // tinted while active.
        if (!isoriginmove) {
            isoriginmove = true;
            dialog.dontshowagain(this, "START TRIM", Consts.startmoveorigin);
            imgdegree.setColorFilter(-65536);
            border = true;
        } else {
            isoriginmove = false;
            imgdegree.setColorFilter(0);
            border = false;
        }
    }

    private void bndmin() {
        dialog.dontshowagain(this, "ADJUSTBRGDISTPOS1",Consts.adjustbrgdiststn1);
        minute.setColorFilter(-65536);
        degree.setColorFilter(0);
        distance.setColorFilter(0);
        focus = FOCUS_ON_BOUNDARYPOINT;
        // degmindist is 0 for degree, 1 for minute and 2 for distance. whichdegmindist must match
        // the case labels in boundarypossettingup and boundarypossettingdown.
        degmindist = 1;
        whichdegmindist = "action only on minute";
    }

    private void bnddeg() {
        dialog.dontshowagain(this, "ADJUSTBRGDISTPOS1",Consts.adjustbrgdiststn1);
        degmindist = 0;
        whichdegmindist = "action only on hour";
        focus = FOCUS_ON_BOUNDARYPOINT;
        degree.setColorFilter(-65536);
        minute.setColorFilter(0);
        distance.setColorFilter(0);
    }

    private void bnddist() {
        dialog.dontshowagain(this, "ADJUSTBRGDISTPOS1",Consts.adjustbrgdiststn1);
        focus = FOCUS_ON_BOUNDARYPOINT;
        degmindist = 2;
        whichdegmindist = "action only on distance";
        distance.setColorFilter(-65536);
        minute.setColorFilter(0);
        degree.setColorFilter(0);
    }

    private void boundarypossettingup() {
        try{
        int possn;
        int position = pt;
        // A pt of -1 (no selection) falls back to the first station.
        if (position < 0) {
            position = 0;
        }
        // The bearing is parsed and truncated, so "245.7" gives 245. At 180 or more the left/right
        // direction flips, because the line then points the other way on screen.
        int new_str = (int) new Double(traverseList.get(position).getBearing().trim()).doubleValue();
        // A whichdegmindist not listed here leaves which unchanged.
        switch (whichdegmindist) {
            case "":
                which = "move up";
                break;
            case "action only on hour":
                which = "move hour right";
                possn = new_str;
                if (possn >= 180) {
                    which = "move hour left";
                }
                break;
            case "action only on minute":
                which = "move minute right";
                possn = new_str;
                if (possn >= 180) {
                    which = "move minute left";
                }
                break;
            case "action only on distance":
                which = "move distance right";
                possn = new_str;
                if (possn >= 180) {
                    which = "move distance left";
                }
                break;
        }
    }catch(Exception e){showToast("13: "+ Consts.loading_error);}

    }

    private void boundarypossettingdown() {
        int possn;
        int position = pt;
        if (position < 0) {
            position = 0;
        }
        // Same truncation and 180 split as boundarypossettingup, with left and right swapped for
        // the down key.
        int new_str = (int) new Double(traverseList.get(position).getBearing().trim()).doubleValue();
        switch (whichdegmindist) {
            case "":
                which = "move down";
                break;
            case "action only on hour":
                which = "move hour left";
                possn = new_str;
                if (possn >= 180) {
                    which = "move hour right";
                }
                break;
            case "action only on minute":
                which = "move minute left";
                possn = new_str;
                if (possn >= 180) {
                    which = "move minute right";
                }
                break;
            case "action only on distance":
                which = "move distance left";
                possn = new_str;
                if (possn >= 180) {
                    which = "move distance right";
                }
                break;
        }
        redraw();
    }

    private void showinput(boolean forDialogShow) {

        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange){
        int currentPointIndex = pt;
        // An empty list shows a dialog. A pt of -1 with a non-empty list does nothing.
        if (traverseList.size() == 0) {

            obj.dlg(Consts.unabletocarryoutaction);}else{
            if (currentPointIndex > -1) {
            // Polygon mode sends coordinates and returns before the input sheet is closed.
            if (polygonmode) {
                sendCord(0, "", polygonmode, currentEndStn);
                return;
            }

            if (forDialogShow) {
                sheetcloseshowinput();
            }

            // Priority is shape mode, then point mark, then point label editing.
            if (shapemode) {
                new road().traversepoint(true);
            } else {
                if (Pointmark) {
                    new road().traversepoint(false);
                } else if (Point) {
                    String str = traverseList.get(pt).getString();
                    new road().editlabel(str);
                }

            }
        }
        }
        }else{
            tools.subAlert(this);
        }

    }

    private void disableforbrgdist() {
        keyForward.setEnabled(false);
        // Alpha 100 dims a disabled icon and 255 restores it.
        keyForward.setImageAlpha(100);
        keyBack.setEnabled(false);
        keyBack.setImageAlpha(100);
        tvtrim.setEnabled(false);
        tvtrim.setImageAlpha(100);
        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);
        point1.setEnabled(false);
        point1.setImageAlpha(100);
        point2.setEnabled(false);
        point2.setImageAlpha(100);
        centre.setEnabled(false);
        centre.setImageAlpha(100);
        offset.setEnabled(false);
        offset.setImageAlpha(100);
        duplicate.setEnabled(false);
        duplicate.setImageAlpha(100);

        breakline.setEnabled(false);
        breakline.setImageAlpha(100);
        delete.setEnabled(false);
        delete.setImageAlpha(100);
        // Resetting detailbar before switchdetails closes the detail bar while these tools are
        // off.
        detailbar = 0;
        switchdetails();
        linetouch.setEnabled(false);
        linetouch.setImageAlpha(100);
        texttouch.setEnabled(false);
        texttouch.setImageAlpha(100);
        traversetouch.setEnabled(false);
        traversetouch.setImageAlpha(100);
        lengthDecrpt1.setEnabled(false);
        lengthDecrpt1.setImageAlpha(100);
        lengthIncrpt1.setEnabled(false);
        lengthIncrpt1.setImageAlpha(100);
        lengthDecrpt2.setEnabled(false);
        lengthDecrpt2.setImageAlpha(100);
        lengthIncrpt2.setEnabled(false);
        lengthIncrpt2.setImageAlpha(100);
        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);
        shape.setEnabled(false);
        shape.setImageAlpha(100);
        doublecurve.setEnabled(false);
        doublecurve.setImageAlpha(100);
        showselect.setEnabled(false);
        showselect.setImageAlpha(100);
        shading.setEnabled(false);
        shading.setImageAlpha(100);
        cutline.setEnabled(false);
        cutline.setImageAlpha(100);

        keyUp.setEnabled(true);
        keyUp.setImageAlpha(255);
        keyDown.setEnabled(true);
        keyDown.setImageAlpha(255);

        rotateplus.setEnabled(true);
        rotateplus.setImageAlpha(255);
        rotateminus.setEnabled(true);
        rotateminus.setImageAlpha(255);

        imgdegree.setEnabled(true);
        imgdegree.setImageAlpha(255);

        linecolor.setEnabled(true);
        brokenline.setEnabled(true);
        brokenline.setImageAlpha(255);
        rdtxtIncr.setEnabled(true);
        rdtxtIncr.setImageAlpha(255);
        tvpolygonmode.setEnabled(true);
        tvpolygonmode.setImageAlpha(255);
        rdtxtdecr.setEnabled(true);
        rdtxtdecr.setImageAlpha(255);
        clear.setEnabled(true);
        clear.setImageAlpha(255);
        // In this mode the size buttons change text, not line thickness.
        rdtxtIncr.setImageResource(R.drawable.text_increase);
        rdtxtdecr.setImageResource(R.drawable.text_decrease);

        rdshiftincr.setEnabled(true);
        rdshiftincr.setImageAlpha(255);
        rdshiftdecr.setEnabled(true);
        rdshiftdecr.setImageAlpha(255);
        setCentre();
    }

    private void switchboundaryAction() {
        LinearLayout l1 = (LinearLayout) findViewById(R.id.rotation);
        LinearLayout l2 = (LinearLayout) findViewById(R.id.bndaction);
        // This toggles bearing/distance mode: the first branch leaves it, the else branch enters
        // it.
        if (isbnd) {
            enablealltools();
            enablelinetexttools();

            imgdegree.setEnabled(true);
            imgdegree.setImageAlpha(255);

            keyForward.setEnabled(true);
            keyForward.setImageAlpha(255);
            keyBack.setEnabled(true);
            keyBack.setImageAlpha(255);

            // Leaving the mode returns focus to the line only if a line was selected.
            if (Line) {
                focus = FOCUS_ON_LINE;
            }
            isbnd = false;
            whichdegmindist = "";
            which = "";
            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.GONE);
            imgdegree.setColorFilter(0);
            rdtxtIncr.setImageResource(R.drawable.thickness_increase);
            rdtxtdecr.setImageResource(R.drawable.thickness_decrease);

            setpoint2();
            // Polygon mode is not kept after leaving bearing/distance mode.
            if (polygonmode) {
                polygonmode = false;
                setpolygon();
            }
        } else {
            disableforbrgdist();
            imgdegree.setImageResource(R.drawable.degree);
            isbnd = true;
            isb = true;
            l1.setVisibility(View.GONE);
            l2.setVisibility(View.VISIBLE);
            imgdegree.setColorFilter(-65536);

            // A point mark is turned into a line-and-point selection, and pt is stepped back off
            // len.
            if (Pointmark) {
                Line = true;
                Point = true;
                Pointmark = false;
                if (pt == len) {
                    pt -= 1;
                }
            }

            // Reapplies the last chosen degree, minute or distance target on entry.
            if (degmindist == 0) {
                bnddeg();
            }
            if (degmindist == 1) {
                bndmin();
            }
            if (degmindist == 2) {
                bnddist();
            }
            // Shift buttons are disabled at either end of the list.
            if (pt <= 1) {
                rdshiftdecr.setEnabled(false);
                rdshiftdecr.setImageAlpha(100);
            } else if (pt == traverseList.size() - 1) {
                rdshiftincr.setEnabled(false);
                rdshiftincr.setImageAlpha(100);
            }
            // Clamps pt to len - 1, recording undo before the redraw.
            if (pt >= len - 1) {
                pt = len - 1;
                rdshiftincr.setEnabled(false);
                rdshiftincr.setImageAlpha(100);
                undoCallback();
                redraw();
            }
        }
    }

    /**
     * Resets the mode state only. Tools stay as they are and imgdegree keeps its icon.
     */
    private void clearboundaryAction() {
        LinearLayout l1 = (LinearLayout) findViewById(R.id.rotation);
        LinearLayout l2 = (LinearLayout) findViewById(R.id.bndaction);

        isbnd = false;
        whichdegmindist = "";
        which = "";
        l1.setVisibility(View.VISIBLE);
        l2.setVisibility(View.GONE);
        imgdegree.setColorFilter(0);
    }

    private void disablelinetools() {
        // Starts from all tools enabled and then disables the ones that do not apply.
        enablealltools();
        shape.setEnabled(false);
        shape.setImageAlpha(100);
        offset.setEnabled(false);
        offset.setImageAlpha(100);

        // Duplicate stays usable only while the copy bar is shown.
        if(!lcopy.isShown()) {
            duplicate.setEnabled(false);
            duplicate.setImageAlpha(100);
        }
        else{
            duplicate.setEnabled(true);
            duplicate.setImageAlpha(255);
        }

        brokenline.setEnabled(false);
        brokenline.setImageAlpha(100);
        breakline.setEnabled(false);
        breakline.setImageAlpha(100);
        delete.setEnabled(false);
        delete.setImageAlpha(100);

        tvtrim.setEnabled(false);
        tvtrim.setImageAlpha(100);
        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);
        point1.setEnabled(false);
        point1.setImageAlpha(100);
        point2.setEnabled(false);
        point2.setImageAlpha(100);
        centre.setEnabled(false);
        centre.setImageAlpha(100);

        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);

        linecolor.setEnabled(false);
        linecolor.setBackgroundColor(0);

        lenswitch.setEnabled(false);
        lenswitch.setImageAlpha(100);

        detailbar = 0;
        switchdetails();
        linetouch.setEnabled(false);
        linetouch.setImageAlpha(100);
        texttouch.setEnabled(false);
        texttouch.setImageAlpha(100);
        traversetouch.setEnabled(false);
        traversetouch.setImageAlpha(100);

        rdtxtIncr.setImageResource(R.drawable.text_increase);
        rdtxtdecr.setImageResource(R.drawable.text_decrease);
        removebrgdistboundaction();
        // At pt 1 the shift decrement is disabled. At len - 1 the increment is disabled only when
        // the draw view reports the last point.
        if (pt == 1) {
            rdshiftdecr.setEnabled(false);
            rdshiftdecr.setImageAlpha(100);
        }
        if (pt == len - 1) {
            if (main_draw_view.lastpoint) {
                rdshiftincr.setEnabled(false);
                rdshiftincr.setImageAlpha(100);
            }
        }
    }

    private void removebrgdistboundaction() {
        LinearLayout l1 = (LinearLayout) findViewById(R.id.rotation);
        LinearLayout l2 = (LinearLayout) findViewById(R.id.bndaction);
        isbnd = false;
        whichdegmindist = "";
        which = "";
        l1.setVisibility(View.VISIBLE);
        l2.setVisibility(View.GONE);
        // 0xFF000000 tints the icon opaque black, unlike 0, which clears the tint.
        imgdegree.setColorFilter(0xFF000000);
        imgdegree.setImageResource(R.drawable.nudge);
    }

    private void whichpoint() {
        // Nothing is highlighted unless a point is selected. A point value other than the three
        // names leaves the filters as they were.
        if (!Point) {
            return;
        }
        if (point.equals("FIRST")) {
            point1.setColorFilter(-65536);
            centre.setColorFilter(0);
            point2.setColorFilter(0);
        }
        if (point.equals("CENTRE")) {
            centre.setColorFilter(-65536);
            point1.setColorFilter(0);
            point2.setColorFilter(0);
        }
        if (point.equals("LAST")) {
            point2.setColorFilter(-65536);
            centre.setColorFilter(0);
            point1.setColorFilter(0);
        }
    }

}
