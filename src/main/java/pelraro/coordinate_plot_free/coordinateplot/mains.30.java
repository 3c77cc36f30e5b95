package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Main plotting screen. It keeps the shared traverse list and the flags that decide how touches
 * are read and how each item is drawn.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener,View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {

    private String cordvalue;
    private String point;
    private Paint roadline, roadtext;
    public static ArrayList<traversemodel> traverseList;
    public static int len;
    private DrawView main_draw_view;
    private ScrollView vs;
    private HorizontalScrollView hs;
    private LinearLayout loriginlabel,leditcurve;
    private TextView tvplotvalue;
    private ImageView shape, distance;
    public static float px, py, scalePPIM;
    private float PELRARO_UNIT,  zooming, dp, tspdef, tsp,ptx,pty,tx,ty, scaleRatio;

    private boolean indstn, indbrg,istrim,isjoin, border, input, sD, rD, shiftx, shifty,polygonmode, curve,editMode;
    private int joinpt,trimpt,xScroll, yScroll,focus, pt, origin1h, origin2w,borderPos, FOCUS_ON_LINE, FOCUS_ON_BOUNDARYPOINT;
    int pti;
    private boolean shapemode,touchedScrolled,touchmodeboolean,Point,showselcolor,Line,Pointmark,autolinecreate;
    private Integer[] size;

    /**
     * Canvas view that draws every traverse item and turns a finger lift into selection, editing
     * or a rotate preview.
     */
    private class DrawView extends View {
        private Paint rect, pointpaint, roadred,joinpaint,trimpaint;
        private String brg;
        private float ap = 0;
        private float bp = 0;
        private float cp = 0;
        private float dp = 0;
        private float startCenterX1, startCenterY1;
        private float startCenterX2, startCenterY2;
        private float r1;
        private boolean NoPoint = false,lastpoint=false;

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_UP does any work. Other actions just set touchedScrolled. True is always
            // returned, so the view keeps getting the rest of the gesture, even after an
            // exception.
            try {
                float toucx = event.getX();
                float touchy = event.getY();
                int actionPerformed = event.getAction();
                touchedScrolled = true;
                if (actionPerformed == MotionEvent.ACTION_UP) {

                    undoCallback();
                    // Saves the last selection in pti before pt may be cleared below. The Line
                    // branch reads its end point through pti.
                    if (pt != -1)
                        pti = pt;
                    shapemode = false;
                    borderPos = -1;
                    if (!touchmodeboolean) pt = -1;
                    // These focus and indicator flags are reset unless trim and join are both on.
                    if (!(istrim && isjoin)) {
                        focus = FOCUS_ON_BOUNDARYPOINT;
                        border = false;
                        rotateKey(false);
                        main_draw_view.NoPoint = false;
                        indbrg = false;
                        indstn = false;
                    }
                    loriginlabel.setVisibility(View.GONE);
                    leditcurve.setVisibility(View.GONE);
                    tsp = tspdef * PELRARO_UNIT;
                    xScroll = hs.getScrollX();
                    yScroll = vs.getScrollY();

                    if (editMode) {
                        // Converts view pixels to drawing units. For example, a touch at 400 with
                        // zooming 2 gives 200.
                        float x = toucx / zooming;
                        float y = touchy / zooming;
                        tx = x;
                        ty = y;

                        main_draw_view.NoPoint = true;
                        // Auto line creation returns early, so no hit test or selection happens on
                        // this lift.
                        if (autolinecreate) {
                            road road1 = new road();
                            road1.createautoLine();
                            redraw();
                            return true;
                        }
                        getcordofpoint(x, y);

                        if (Line) {

                            pty = traverseList.get(pti).getY1();
                            ptx = traverseList.get(pti).getX1();

                            if (touchmodeboolean) {

                                double brg = line.getBrg(traverseList.get(pt).getX(), traverseList.get(pt).getY(), x, y, point);

                                // For the FIRST end the bearing is taken from the segment's end
                                // point and then mirrored. For example, 30 becomes 150 and 200
                                // becomes 340 (540 - 200).
                                if (point.equals("FIRST")) {
                                    double xy = line.getBrg(traverseList.get(pt).getX1(), traverseList.get(pt).getY1(), x, y, point);
                                    if (xy <= 180)
                                        xy = 180 - xy;
                                    else xy = 360 - (xy - 180);

                                    brg = xy;

                                }

                                Line = true;
                                Point = true;
                                focus = FOCUS_ON_LINE;
                                road road = new road();
                                road.temprotate("" + brg);


                                rotateKey(false);

                                // The rotate preview returns before the hit tests, so the current
                                // selection stays as it is.
                                return true;
                            }

                        }

                        disablealltools(0);
                        enableCreate();

                        setTouchSel(x, y);

                        // Hit tests run in order and the first hit wins: traverse point, then
                        // line, then origin.
                        boolean cal = getTraversePoint(x, y);
                        if (!cal) {
                            cal = getLine(x, y);
                        }
                        if (!cal) {
                            getOrigin(x, y);
                        }

                        ptx = tx;
                        pty = ty;
                        docopy();
                        redraw();
                    }

                }
            } catch (Exception ex) {
                showToast(ex.getMessage());
            }
            return true;

        }

        /**
         * Draws item i. Index 0 is never drawn. When input is set, index 0 takes the passed
         * segment once, and then input is cleared.
         */
        private void drawdetails(int i, Canvas canvas, float sx1, float sy1, float sx2, float sy2, float size, Paint linePaint, Paint rect) {

            String string;
            if (i == 0) return;
            if (input) {
                input = false;
                traverseList.get(0).setX(sx1);
                traverseList.get(0).setY(sy1);
                traverseList.get(0).setX1(sx2);
                traverseList.get(0).setY1(sy2);

            }

            float ox = traverseList.get(i).getOriginX();
            float oy = traverseList.get(i).getOriginY();
            float x1 = traverseList.get(i).getX();
            float y1 = traverseList.get(i).getY();

            float x2 = traverseList.get(i).getX1();
            float y2 = traverseList.get(i).getY1();

            // Only items at index len or above are moved by zoom, pan or origin shift. The results
            // are written back to the list, so each draw with sD or rD still set applies the
            // change again.
            if (i >= len) {


                    if (sD) {
                        // Each end is scaled about its own anchor. With ap=100, startCenterX1=100
                        // and scaleRatio=2, x1=150 becomes 200. Here dp is this view's field, not
                        // the activity's.
                        x1 = startCenterX1 - (scaleRatio * (ap - x1));
                        y1 = startCenterY1 + (scaleRatio * (y1 - bp));
                        x2 = startCenterX2 + (scaleRatio * (x2 - cp));
                        y2 = startCenterY2 - (scaleRatio * (dp - y2));
                        traverseList.get(i).setX(x1);
                        traverseList.get(i).setY(y1);
                        traverseList.get(i).setX1(x2);
                        traverseList.get(i).setY1(y2);
                    }
                    if (rD) {

                        // The pan offset is the old anchor minus the new one, and both ends are
                        // moved by it. For example, ap=300 and startCenterX1=250 move everything
                        // 50 to the left.
                        float panx = (ap - startCenterX1);
                        float pany = (bp - startCenterY1);
                        x1 -= panx;
                        y1 -= pany;
                        x2 -= panx;
                        y2 -= pany;
                        traverseList.get(i).setX(x1);
                        traverseList.get(i).setY(y1);
                        traverseList.get(i).setX1(x2);
                        traverseList.get(i).setY1(y2);
                    }

                    if (shiftx) {
                        // The position relative to the origin is kept while the origin is
                        // replaced. For example, ox=100, origin2w=160 and x1=130 give 190.
                        x1 = x1 - ox + origin2w;
                        traverseList.get(i).setX(x1);
                        x2 = x2 - ox + origin2w;
                        traverseList.get(i).setX1(x2);
                        traverseList.get(i).setOriginX(origin2w);

                    }
                    if (shifty) {
                        y1 = y1 - oy + origin1h;
                        traverseList.get(i).setY(y1);
                        y2 = y2 - oy + origin1h;
                        traverseList.get(i).setY1(y2);
                        traverseList.get(i).setOriginY(origin1h);

                    }
                    // The shift flags are cleared only after the last item, so every item in this
                    // pass gets the same shift.
                    if (i == (traverseList.size() - 1)) {
                        shiftx = false;
                        shifty = false;
                    }

            }

            float azm=traverseList.get(i).getDegree();
            string = traverseList.get(i).getString();
            String line = traverseList.get(i).getLine();
            roadtext.setTextSize(PELRARO_UNIT *traverseList.get(i).getTextSize());

            float thickness = traverseList.get(i).getThickness();
            int q = traverseList.get(i).getColor();
            roadline.setColor(q);
            roadtext.setColor(q);

            // The text "null" marks a line or shape item. Any other string is drawn as a label.
            if (!string.equals("null")) {

                Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                // For labels, thickness holds the font style: 1 bold, 2 italic, 3 bold italic,
                // anything else normal.
                if (thickness == 1) font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                else if (thickness == 2)
                    font = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                else if (thickness == 3) font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                roadtext.setTextSize(PELRARO_UNIT *traverseList.get(i).getTextSize());

                roadtext.setTypeface(font);
                canvas.save();
                // The label and its selection box are drawn in a frame rotated by azm about the
                // anchor. The restore below must match this save.
                canvas.rotate(azm, x1, y1);
                drawingtools.drawText1(canvas, roadtext, string, (int) (traverseList.get(i).getRadius() * scalePPIM), x1, y1);

                 if(Point && pt==i){
                float radius = 25;
                radius=PELRARO_UNIT *radius;


                    // Crosshair at the touch point: a 10-unit circle with 25-unit arms.
                    canvas.drawCircle(px, py, (float) (PELRARO_UNIT *10), roadred);
                    canvas.drawLine(px, py - radius, px, py + radius ,roadred);
                    canvas.drawLine(px - radius, py, px + radius, py,roadred);
                    Rect bounds = new Rect();

                     // Bounds from getTextBounds leave out edge whitespace, so a "g" is added on a
                     // blank side to make the box cover it. This changes only the local copy.
                     String r=string.substring(string.length()- 1, string.length());
                     String l=string.substring(0,1);
                    if (r.trim().isEmpty())string+="g";
                    if (l.trim().isEmpty())string="g"+string;
                    float xpandscale= PELRARO_UNIT *4;
                    roadtext.getTextBounds(string, 0, string.length(), bounds);
                    canvas.drawRect(x1-xpandscale,y1+ xpandscale, x1 + bounds.width() + xpandscale, y1 - bounds.height()- xpandscale, rect);

                     if(showselcolor){
                    if(point.equals("FIRST"))
                        canvas.drawRect(x1-xpandscale*4,y1+ xpandscale*4,x1, y1 - bounds.height()- xpandscale*4, rect);
                    if(point.equals("LAST"))
                        canvas.drawRect(x1 + bounds.width(),y1+ xpandscale*4, x1 + bounds.width() + xpandscale*4, y1 - bounds.height()- xpandscale*4, rect);
                   }
                    // The label end point is projected along azm. For example, base 100 and azm 0
                    // give x4 = x1 + 100 and y4 = y1.
                    float base = bounds.width();
                    // sin() and cos() take the angle in degrees
                    double rb = azm;
                     float oppos = (float) (base * sin(rb));
                    float adjac = (float) (base * cos(rb));
                    float x4 = (x1+adjac) ;
                    float y4 = (float) (y1 + oppos);
                    // Here pt equals i. Distance is pixel width over scalePPIM, so 250 px at 50
                    // gives "5.000". Bearing is stored as azm + 90.
                    traverseList.get(pt).setDistance(new DecimalFormat("0.000").format(base / scalePPIM));
                    traverseList.get(pt).setBearing(new DecimalFormat("0.000").format(azm+90));
                    traverseList.get(pt).setX1(x4);
                    traverseList.get(pt).setY1(y4);
                    if (!polygonmode) tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0  " + Consts.distance.toLowerCase() + "=" + traverseList.get(pt).getDistance() + "m   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");

                }

                canvas.restore();

            } else {

                // For lines and shapes, thickness is the stroke width.
                roadline.setStrokeWidth(thickness);


                if(!line.equals("BROKEN LINE")) roadline.setPathEffect(null);
                else {

                    // The dash is 20 on and 10 off. A phase of 50 wraps to 20 within the 30-unit
                    // cycle.
                    roadline.setPathEffect(new DashPathEffect(new float[]{20, 10}, 50));
                }

                // Items below len go through drawline with true. Later items draw by shape code: 0
                // is a line, 1 a square, 2 a circle, 3 a triangle and 4 a filled circle, each
                // centred on the start point.
                if (i < len) drawline(i, true, canvas,x1, y1, x2, y2, r1, roadline);
                else {
                    if (traverseList.get(i).getShape() == 0) {
                        if (traverseList.get(i).getCurve()) {
                            // The stored radius is turned into whole pixels for the curve. Stroke
                            // style keeps the path unfilled. FILL_AND_STROKE is set back
                            // afterwards because later drawing expects it.
                            int rotation = (int) (traverseList.get(i).getRadius() * scalePPIM);
                            roadline.setStyle(Paint.Style.STROKE);
                            canvas.drawPath(drawingtools.drawCurvedLine(x1, y1, x2, y2, rotation), roadline);
                            roadline.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else
                            drawline(i, false,  canvas, x1, y1, x2, y2, r1, roadline);
                    } else {

                        roadline.setStyle(Paint.Style.STROKE);
                        int shape=traverseList.get(i).getShape();
                        float shapesize=traverseList.get(i).getShapeSize();
                        float halfsize=(shapesize / 2);

                        float x5 = x1 - halfsize;
                        float y5 = y1 - halfsize;
                        float x6 = x1 + halfsize;
                        float y6 = y1 + halfsize;

                        if(shape==1) canvas.drawRect(x5, y5, x6, y6, roadline);
                        if (shape==2) canvas.drawCircle(x1, y1, halfsize, roadline);
                        if (shape==3) drawTriangle(canvas,roadline,(int)x1, (int)y1, (int)shapesize);
                        if(shape==4){
                            // The previous style is saved and restored so the fill does not carry
                            // over to the next item.
                            Paint.Style f=roadline.getStyle();
                            roadline.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(x1, y1, halfsize, roadline);
                            roadline.setStyle(f);
                        }

                        if(shapemode && (pt==i)){
                            if(showselcolor)canvas.drawRect(x5-(PELRARO_UNIT *10), y5-(PELRARO_UNIT *10), x6 +(PELRARO_UNIT *10), y6 +(PELRARO_UNIT *10), pointpaint);
                        }

                        roadline.setStyle(Paint.Style.FILL_AND_STROKE);
                    }

                }
                if(showselcolor){

                    // End markers use the join or trim paint when this item is the join or trim
                    // target, and otherwise rect.
                    Paint ps=rect;

                    if(isjoin && joinpt==i) {
                        ps=joinpaint;
                        canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT * 10), joinpaint);
                        canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT * 10), joinpaint);
                        canvas.drawLine(x1 , y1 , x2 , y2 , joinpaint);
                        canvas.drawLine(x1 , y1 , x2 , y2 , joinpaint);
                    }

                    if(istrim && i==trimpt) {
                        ps=trimpaint;
                        canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT * 10), trimpaint);
                        canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT * 10), trimpaint);
                        canvas.drawLine(x1, y1, x2, y2, trimpaint);

                    }

                    if(pt==i){

                        if(Pointmark) {
                            // The start point is marked unless lastpoint is set, in which case the
                            // end point is marked. The size scales with r1.
                            if(!lastpoint)canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *5)*r1, pointpaint);
                            else canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *5)*r1, pointpaint);
                        }

                        if(Point) {
                            float radius = 25;
                            radius=PELRARO_UNIT *radius;

                            canvas.drawCircle(px, py, (float) (PELRARO_UNIT *10), roadred);
                            canvas.drawLine(px, py - radius, px, py + radius, roadred);
                            canvas.drawLine(px - radius, py, px + radius, py, roadred);
                        }

                        if(Line){
                            canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *4), linePaint);
                            canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *4), linePaint);
                            // The chosen handle (FIRST, LAST or CENTRE) gets a 20-unit circle, and
                            // the other points get 10-unit circles.
                            if (point.equals("FIRST")){
                                canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *20), ps);
                                canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *10), ps);
                            }

                            if (point.equals("LAST")){
                                canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *20), ps);
                                canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *10), ps);
                            }

                            if (point.equals("CENTRE")){
                                canvas.drawCircle(px, py, (float) (PELRARO_UNIT *20), ps);
                                canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *10), ps);
                                canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *10), ps);
                            }

                        }

                    }
                }
            }
        }

    }

}
