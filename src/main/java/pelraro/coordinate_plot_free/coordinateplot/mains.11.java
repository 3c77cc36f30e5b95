package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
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

/**
 * Activity for plotting traverses, lines and text. Every tool is an ImageView whose enabled state
 * is mirrored by its alpha: 255 when enabled, 100 or 130 when disabled. Keep each setEnabled
 * paired with setImageAlpha, or a button will look usable when it is not.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener,
    coordinateplotmaininterface, isNetwork {
    /**
     * This list is static and shared; pt indexes into it, so pt must stay below its size wherever
     * get(pt) is reached.
     */
    public static ArrayList<traversemodel> traverseList; // array list to store readings
    public static int len;
    private ImageView clear;
    // point-of-interest indexing
    private int pt; // current station being displayed
    private int rdshift; // no of traverse being shown, starts from 0
    private int currentStartStn; // start station of traverse on display
    private int currentEndStn; // end station of traverse being displayed
    private int focus;
    private boolean polygonmode, shapemode, Point, Line, Pointmark;
    private String point, which, whichdegmindist;
    private TextView linecolor;
    private ImageView centre;
    private ImageView tvtrim, tvjoin, point1, point2;
    private ImageView traversetouch, keyBack, keyForward, imgdegree;
    private ImageView lengthDecrpt1, lengthDecrpt2;
    private ImageView lengthIncrpt1, lengthIncrpt2;
    private object obj;
    private ImageView offset, rotateplus, rotateminus;
    private ImageView brokenline, breakline, linetouch, lenswitch, keyUp, keyDown;
    private ImageView showinput, tvpolygonmode, shading;
    private ImageView texttouch;
    private ImageView doublecurve, cutline;
    private ImageView duplicate, delete;
    private ImageView rdtxtIncr, rdtxtdecr, shape;
    private TextView lengthcentredecr, lengthcentreincr;
    private boolean isjoin, istrim;
    private boolean isbnd;
    private boolean isb;
    private AlertDialog dlg;
    private int detailbar; // selects the top bar shown by switchdetails()
    private Integer[] size;
    private LinearLayout lcopy;
    // polygon operation indexing
    private Integer[] TravMinIndex, TravMaxIndex;
    private int FOCUS_ON_LINE;
    private ImageView rdshiftdecr, rdshiftincr;
    private ImageView showselect;
    private float tx, ty;

    private void enableCreate() {
        if (!istrim && !isjoin) {                                   //for creating traverse not editing
            linetouch.setEnabled(true);
            linetouch.setImageAlpha(255);
            texttouch.setEnabled(true);
            texttouch.setImageAlpha(255);
            traversetouch.setEnabled(true);
            traversetouch.setImageAlpha(255);
            shape.setEnabled(true);
            shape.setImageAlpha(255);
            disableShape();
        }
    }

    private void disableShape() {

        if (shapemode) {
            showinput.setEnabled(true);
            showinput.setImageAlpha(255);
            rdtxtIncr.setEnabled(true);
            rdtxtIncr.setImageAlpha(255);
            rdtxtdecr.setEnabled(true);
            rdtxtdecr.setImageAlpha(255);
            delete.setEnabled(true);
            delete.setImageAlpha(255);
            duplicate.setEnabled(true);
            duplicate.setImageAlpha(255);

            shape.setEnabled(false);
            shape.setImageAlpha(100);
            linetouch.setEnabled(false);  //for creating traverse not editing
            linetouch.setImageAlpha(100);
            texttouch.setEnabled(false);
            texttouch.setImageAlpha(100);
            traversetouch.setEnabled(false);
            traversetouch.setImageAlpha(100);
        }
    }

    private void enablealltools() {
        if (!istrim && !isjoin) {
            offset.setEnabled(true);
            offset.setImageAlpha(255);
            duplicate.setEnabled(true);
            duplicate.setImageAlpha(255);
            brokenline.setEnabled(true);
            brokenline.setImageAlpha(255);
            breakline.setEnabled(true);
            breakline.setImageAlpha(255);
            delete.setEnabled(true);
            delete.setImageAlpha(255);

            tvtrim.setEnabled(true);
            tvtrim.setImageAlpha(255);
            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);

            point1.setEnabled(true);
            point1.setImageAlpha(255);
            point2.setEnabled(true);
            point2.setImageAlpha(255);
            centre.setEnabled(true);
            centre.setImageAlpha(255);

            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);
            lenswitch.setEnabled(true);
            lenswitch.setImageAlpha(255);
            imgdegree.setEnabled(true);
            imgdegree.setImageAlpha(255);

            linetouch.setEnabled(true);
            linetouch.setImageAlpha(255);
            texttouch.setEnabled(true);
            texttouch.setImageAlpha(255);
            traversetouch.setEnabled(true);
            traversetouch.setImageAlpha(255);

            lengthIncrpt1.setEnabled(true);
            lengthIncrpt1.setImageAlpha(255);
            lengthIncrpt2.setEnabled(true);
            lengthIncrpt2.setImageAlpha(255);
            lengthDecrpt1.setEnabled(true);
            lengthDecrpt1.setImageAlpha(255);
            lengthDecrpt2.setEnabled(true);
            lengthDecrpt2.setImageAlpha(255);

            lengthcentredecr.setEnabled(false);
            lengthcentreincr.setEnabled(false);
            rotateplus.setEnabled(true);
            rotateplus.setImageAlpha(255);
            rotateminus.setEnabled(true);
            rotateminus.setImageAlpha(255);
            rdshiftincr.setEnabled(true);
            rdshiftincr.setImageAlpha(255);
            rdshiftdecr.setEnabled(true);
            rdshiftdecr.setImageAlpha(255);
            rdtxtIncr.setEnabled(true);
            rdtxtIncr.setImageAlpha(255);
            rdtxtdecr.setEnabled(true);
            rdtxtdecr.setImageAlpha(255);

            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);

            tvpolygonmode.setEnabled(true);
            tvpolygonmode.setImageAlpha(255);
            clear.setEnabled(true);
            clear.setImageAlpha(255);
            showinput.setEnabled(true);
            showinput.setImageAlpha(255);
            keyBack.setEnabled(true);
            keyBack.setImageAlpha(255);
            keyForward.setEnabled(true);
            keyForward.setImageAlpha(255);
            keyUp.setEnabled(true);
            keyUp.setImageAlpha(255);
            keyDown.setEnabled(true);
            keyDown.setImageAlpha(255);
            shape.setEnabled(true);
            shape.setImageAlpha(255);
            doublecurve.setEnabled(true);
            doublecurve.setImageAlpha(255);
            showselect.setEnabled(true);
            showselect.setImageAlpha(255);
            shading.setEnabled(true);
            shading.setImageAlpha(255);
            cutline.setEnabled(true);
            cutline.setImageAlpha(255);
            linecolor.setEnabled(true);
        }
    }

    private void enableborder() {
        rdtxtIncr.setEnabled(true);
        rdtxtIncr.setImageAlpha(255);
        rdtxtdecr.setEnabled(true);
        rdtxtdecr.setImageAlpha(255);
        rotateminus.setEnabled(false);
        rotateminus.setImageAlpha(100);
        rotateplus.setEnabled(false);
        rotateplus.setImageAlpha(100);
    }

    private void enablelinetexttools() {
        try {
            if (!istrim && !isjoin) {
                rdtxtIncr.setImageResource(R.drawable.text_increase);
                rdtxtdecr.setImageResource(R.drawable.text_decrease);
                shape.setEnabled(false);
                shape.setImageAlpha(100);
                breakline.setEnabled(true);
                breakline.setImageAlpha(255);

                // Entries below len take the station branch. Entries at or past len read
                // traverseList.get(pt). An index out of range there is caught below and only shows
                // the toast, leaving the tools set up to that point as they are.
                if (pt < len) {
                    imgdegree.setImageResource(R.drawable.degree);
                    tvtrim.setEnabled(false);
                    tvtrim.setImageAlpha(100);
                    tvjoin.setEnabled(false);
                    tvjoin.setImageAlpha(100);

                    // A traverse whose end is exactly one station after its start turns polygon
                    // mode off and greys out the polygon button.
                    if ((currentEndStn - currentStartStn) == 1)
                        removepolygon();                                                //TVPOLYGONBUTTON NOT CLICKABLE
                    if (isb) {
                        // Both flags are cleared before switchboundaryAction runs, so it sees them
                        // as false.
                        isb = false;
                        isbnd = false;
                        switchboundaryAction();
                    }

                    // The icons switch to line width only when the bearing and distance box is not
                    // being edited. Otherwise the text size icons set above stay.
                    if (whichdegmindist.isEmpty()) {           //not editing brg dist box
                        rdtxtIncr.setImageResource(R.drawable.thickness_increase);         //linewidth
                        rdtxtdecr.setImageResource(R.drawable.thickness_decrease);
                    }
                } else {
                    tvpolygonmode.setEnabled(false);
                    tvpolygonmode.setImageAlpha(100);
                    removebrgdistboundaction();

                    imgdegree.setEnabled(false);
                    imgdegree.setImageAlpha(130);
                    // This compares against the four-letter text "null", not a null reference. A
                    // null return would throw and end in the catch.
                    if (traverseList.get(pt).getString().equals("null")) {            //if not boundary
                        breakline.setEnabled(true);
                        breakline.setImageAlpha(255);

                        if (whichdegmindist.isEmpty()) {           //not editing brg dist box
                            rdtxtIncr.setImageResource(R.drawable.thickness_increase);         //linewidth
                            rdtxtdecr.setImageResource(R.drawable.thickness_decrease);
                        }
                    } else {                                         //if traverse is boundary
                        offset.setEnabled(false);
                        offset.setImageAlpha(100);
                        brokenline.setEnabled(false);
                        brokenline.setImageAlpha(100);
                        breakline.setEnabled(false);
                        breakline.setImageAlpha(100);
                        lengthDecrpt1.setEnabled(false);
                        lengthDecrpt1.setImageAlpha(100);
                        lengthIncrpt1.setEnabled(false);
                        lengthIncrpt1.setImageAlpha(100);
                        lengthDecrpt2.setEnabled(false);
                        lengthDecrpt2.setImageAlpha(100);
                        lengthIncrpt2.setEnabled(false);
                        lengthIncrpt2.setImageAlpha(100);
                        tvtrim.setEnabled(false);
                        tvtrim.setImageAlpha(100);
                        tvjoin.setEnabled(false);
                        tvjoin.setImageAlpha(100);
                    }
                }
                // pt 1 counts as the first traverse and pt at size minus 1 as the last. The
                // matching shift button is disabled at either end.
                if (pt == 1) {
                    rdshiftdecr.setEnabled(false);                                  //if first traverse
                    rdshiftdecr.setImageAlpha(100);
                }

                if (pt == traverseList.size() - 1) {
                    rdshiftincr.setEnabled(false);                                    //if last traverse
                    rdshiftincr.setImageAlpha(100);
                }

            }
        } catch (Exception E) {

            showToast("17: " + Consts.loading_error);
        }
    }

    /**
     * b above 0 hands over to enableTrim: 1 means trim and any other positive value means join. At
     * 0 or below, trim and join both end up disabled.
     */
    private void disablealltools(int b) {
        if (!istrim && !isjoin) {
            keyForward.setEnabled(true);
            keyForward.setImageAlpha(255);
            keyUp.setEnabled(true);
            keyUp.setImageAlpha(255);
            keyBack.setEnabled(true);
            keyBack.setImageAlpha(255);
            keyDown.setEnabled(true);
            keyDown.setImageAlpha(255);

            tvtrim.setEnabled(false);
            tvtrim.setImageAlpha(100);
            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);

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

            // The unconditional disable above is overridden here, so duplicate always ends up
            // following whether lcopy is shown.
            if (!lcopy.isShown()) {
                duplicate.setEnabled(false);
                duplicate.setImageAlpha(100);
            } else {
                duplicate.setEnabled(true);
                duplicate.setImageAlpha(255);
            }

            brokenline.setEnabled(false);
            brokenline.setImageAlpha(100);
            breakline.setEnabled(false);
            breakline.setImageAlpha(100);
            delete.setEnabled(false);
            delete.setImageAlpha(100);

            // detailbar has to be set before switchdetails, which picks the top bar from it.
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
            rdshiftdecr.setEnabled(false);
            rdshiftdecr.setImageAlpha(100);
            rdshiftincr.setEnabled(false);
            rdshiftincr.setImageAlpha(100);
            rdtxtIncr.setEnabled(false);
            rdtxtIncr.setImageAlpha(100);
            rdtxtdecr.setEnabled(false);
            rdtxtdecr.setImageAlpha(100);

            // tvjoin was enabled above but is disabled here, so only enableTrim can leave it
            // enabled on exit.
            tvjoin.setEnabled(false);
            tvjoin.setImageAlpha(100);
            tvpolygonmode.setEnabled(false);
            tvpolygonmode.setImageAlpha(100);
            showinput.setEnabled(false);
            showinput.setImageAlpha(100);
            rotateplus.setEnabled(true);
            rotateplus.setImageAlpha(255);
            rotateminus.setEnabled(true);
            rotateminus.setImageAlpha(255);

            removebrgdistboundaction();
            linecolor.setEnabled(false);
            linecolor.setBackgroundColor(Color.TRANSPARENT);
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
            imgdegree.setEnabled(true);
            imgdegree.setImageAlpha(255);
            if (b > 0)
                enableTrim(b);
        }
    }

    /**
     * Enables only the chosen end tool plus the point and centre selectors. It locks creation,
     * rotation, navigation keys and clear so that the focused line cannot change mid-edit.
     */
    private void enableTrim(int b) {
        if (b == 1) {
            tvtrim.setEnabled(true);
            tvtrim.setImageAlpha(255);
        } else {

            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);
        }

        focus = FOCUS_ON_LINE;
        clear.setEnabled(false);
        clear.setImageAlpha(100);
        linetouch.setEnabled(false);
        linetouch.setImageAlpha(100);
        texttouch.setEnabled(false);
        texttouch.setImageAlpha(100);
        traversetouch.setEnabled(false);
        traversetouch.setImageAlpha(100);
        rotateplus.setEnabled(false);
        rotateplus.setImageAlpha(130);
        rotateminus.setEnabled(false);
        rotateminus.setImageAlpha(130);

        keyForward.setEnabled(false);
        keyForward.setImageAlpha(130);
        keyBack.setEnabled(false);
        keyBack.setImageAlpha(130);
        keyUp.setEnabled(false);
        keyUp.setImageAlpha(130);
        keyDown.setEnabled(false);
        keyDown.setImageAlpha(130);
        point1.setEnabled(true);
        point1.setImageAlpha(255);
        point2.setEnabled(true);
        point2.setImageAlpha(255);
        centre.setEnabled(true);
        centre.setImageAlpha(255);
    }

    private void removepolygon() {
        tvpolygonmode.setColorFilter(Color.TRANSPARENT);
        polygonmode = false;
        tvpolygonmode.setEnabled(false);                                                 //TVPOLYGONBUTTON NOT CLICKABLE
        tvpolygonmode.setImageAlpha(100);
    }

    /**
     * Toggles polygon mode on its own, used while the bearing and distance box is open. Entering
     * it locks both shift buttons. Leaving it re-enables previous, and re-enables next unless pt
     * is the last entry. pt 1 keeps previous disabled.
     */
    private void enablebnd() {
        if (!polygonmode) {
            polygonmode = true;
            tvpolygonmode.setColorFilter(Color.RED);
            rdshiftdecr.setEnabled(false);
            rdshiftdecr.setImageAlpha(100);
            rdshiftincr.setEnabled(false);
            rdshiftincr.setImageAlpha(100);
        } else {
            polygonmode = false;
            tvpolygonmode.setColorFilter(Color.TRANSPARENT);
            rdshiftdecr.setEnabled(true);
            rdshiftdecr.setImageAlpha(255);

            if (pt < traverseList.size() - 1) {
                rdshiftincr.setEnabled(true);
                rdshiftincr.setImageAlpha(255);
                if (pt == 1) {
                    rdshiftdecr.setEnabled(false);                                  //if first traverse
                    rdshiftdecr.setImageAlpha(100);
                }

            } else {
                rdshiftincr.setEnabled(false);
                rdshiftincr.setImageAlpha(100);
            }
        }
        redraw();
    }

    private void setpolygon() {

        // While the bearing and distance box is being edited, only the mode is toggled and the
        // tool layout is left alone. direction is skipped on this path.
        if (!whichdegmindist.isEmpty()) {
            enablebnd();
            return;
        }
        if (polygonmode) {
            polygonmode = false;
            tvpolygonmode.setColorFilter(Color.TRANSPARENT);
            enablealltools();
            if (Line)
                enablelinetexttools();
            else
                disablelinetools();
        } else {
            polygonmode = true;
            tvpolygonmode.setColorFilter(Color.RED);
            // enablealltools must run first, because the disables that follow narrow its result.
            // Reordering would re-enable offset, trim and the point tools.
            enablealltools();               //polygonmode
            //remove points 1 2 Center
            offset.setEnabled(false);
            offset.setImageAlpha(100);
            breakline.setEnabled(false);
            breakline.setImageAlpha(100);
            tvtrim.setEnabled(false);
            tvtrim.setImageAlpha(100);
            point1.setEnabled(false);
            point1.setImageAlpha(100);
            point2.setEnabled(false);
            point2.setImageAlpha(100);
            centre.setEnabled(false);
            centre.setImageAlpha(100);
            // The centre is selected even though its button was just disabled, so polygon edits
            // act on the centre.
            setCentre();

            focus = FOCUS_ON_LINE;
            Pointmark = false;
            Line = true;
            Point = true;

            linetouch.setEnabled(false);
            linetouch.setImageAlpha(100);
            texttouch.setEnabled(false);
            texttouch.setImageAlpha(100);
            //dimension
            lengthDecrpt1.setEnabled(false);
            lengthDecrpt1.setImageAlpha(100);
            lengthIncrpt1.setEnabled(false);
            lengthIncrpt1.setImageAlpha(100);
            lengthDecrpt2.setEnabled(false);
            lengthDecrpt2.setImageAlpha(100);
            lengthIncrpt2.setEnabled(false);
            lengthIncrpt2.setImageAlpha(100);

            traversetouch.setEnabled(false);
            traversetouch.setImageAlpha(100);

            rdshiftincr.setEnabled(true);
            rdshiftincr.setImageAlpha(255);
            // rdshift below 1 is the first traverse, so delete and previous are off. With only one
            // plot, next is off as well. rdshift equal to noplot minus 1 is the last traverse.
            if (rdshift < 1) {
                delete.setEnabled(false);
                delete.setImageAlpha(100);
                rdshiftdecr.setEnabled(false);
                rdshiftdecr.setImageAlpha(100);

                if (Const.noplot == 1) {
                    rdshiftincr.setEnabled(false);
                    rdshiftincr.setImageAlpha(100);
                }
            } else {
                if (rdshift == Const.noplot - 1) {                                //if traverse at last
                    rdshiftincr.setEnabled(false);
                    rdshiftincr.setImageAlpha(100);
                }
            }
        }

        // This runs after either branch, so the view reflects the new mode.
        direction();
        redraw();
    }

    /**
     * v 0 creates a traverse, 1 a line and 2 text. Any other v creates nothing but still resets
     * rotation, point selection and the drawing. undoCallback runs before creation.
     */
    private void createlinetext(int v) {
        try {
            String txt;
            focus = FOCUS_ON_LINE;
            undoCallback();
            Point = true;
            Line = true;

            switch (v) {
                case 0:
                    new road().createTraverse(tx, ty);
                    enablealltools();
                    enablelinetexttools();

                    // After a new traverse, the last point is selected.
                    setpoint2();
                    break;
                case 1:
                    new road().createLine(tx, ty);
                    // pt must point at the new line before enablelinetexttools reads
                    // traverseList.get(pt). Cases 0 and 2 leave pt unchanged here.
                    pt = traverseList.size() - 1;

                    enablealltools();
                    enablelinetexttools();
                    break;
                case 2:
                    new road().createText(tx, ty);

                    txt = "Text";
                    // New text starts with the label "Text".
                    new road().editlabel(txt);

                    enablealltools();
                    enablelinetexttools();
                    break;
            }
            rotateKey(false);
            whichpoint();
            redraw();

        } catch (Exception e) {
            // Errors here are shown in a dialog through obj, not as a toast.
            obj.dlg("17: " + Consts.loading_error);
        }
    }

    /**
     * Exactly one of point1, point2 and centre is tinted red, matching point. Clearing which
     * resets any pending selection before bearing, distance and arrow are refreshed.
     */
    private void setpoint1() {
        point = "FIRST";
        which = "";

        point1.setColorFilter(Color.RED);
        centre.setColorFilter(Color.TRANSPARENT);
        point2.setColorFilter(Color.TRANSPARENT);
        rotateKey(false);
        showBearingAndDist();
        setArrow();
    }

    private void setpoint2() {
        point = "LAST";
        which = "";

        point2.setColorFilter(Color.RED);
        centre.setColorFilter(Color.TRANSPARENT);
        point1.setColorFilter(Color.TRANSPARENT);
        rotateKey(false);

        showBearingAndDist();
        setArrow();
    }

    private void setCentre() {
        point = "CENTRE";
        which = "";

        centre.setColorFilter(Color.RED);
        point2.setColorFilter(Color.TRANSPARENT);
        point1.setColorFilter(Color.TRANSPARENT);
        rotateKey(false);

        showBearingAndDist();
        setArrow();
    }

    // start and end index of traverses
    private void getTraverseIndex() {

        // This lowers the shared Const.noplot to the array length, so the change lasts beyond this
        // call. TravMaxIndex must be at least that long.
        if (TravMinIndex.length < Const.noplot)
            Const.noplot = TravMinIndex.length;
        for (int ST = 0; ST < Const.noplot; ST++) {

            //if point index within range of traverse
            if (pt < TravMaxIndex[ST]) {
                currentStartStn = TravMinIndex[ST];                                 //current traverse min index
                currentEndStn = TravMaxIndex[ST];                                   //current traverse max index
                rdshift = ST;                                                       //current traverse number
                break;
            }
        }

    }

    // shift start and end index past the current traverse
    private void getTraverseIndexPolygon() {

        int s = currentEndStn - currentStartStn;
        s++;

        currentEndStn = currentEndStn + s;
        currentStartStn = currentStartStn + s;
    }

    /**
     * Resets the window from the arrays at rdshift and puts pt on the station after the start.
     * rdshift must be a valid index into both arrays.
     */
    private void getTraverseIndexPolygonDelete() {

        currentStartStn = TravMinIndex[rdshift];
        currentEndStn = TravMaxIndex[rdshift];
        pt = currentStartStn + 1;
    }
}
