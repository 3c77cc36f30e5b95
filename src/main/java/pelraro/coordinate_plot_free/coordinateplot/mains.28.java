package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.PopupMenu;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;

public class mains extends Activity implements
        PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {


    public static int len;// total nos. of lines to be drawn
    public static float scalePPIM; //number of dots of mobile to be used for one metre.
    public static ArrayList<traversemodel> traverseList; // arraylist of traverse objects
    private float PELRARO_UNIT;
    private int origin1w, origin2h, origin3h, mainstartStn;
    private ArrayList<String> bs;

    private Paint roadline;
    private int b_stroke_projectbndline;
    private boolean showpropboundary;
    private float originsize, titlesize;
    private int borderPos;
    private String[] originText;
    private class DrawView extends View {
        private String ds = "", brgh = "", brgm = "", brg;
        private Paint origin_text,originh_text, stn_text, rect, origin_line, boundary_line, propertyboundary_line,pointpaint;
        private double B, D, revB;


        private void stnLabel(int i, int stnlblnumber, Canvas canvas, int deg, int adj, float evalue[], float nvalue[], float mdpt_x, float mdpt_y) {
            boolean label = false;
            // The bounds check has to come before get(), because the last station has no next one.
            // A next station with getIsTrav() > 1 marks a point shared between traverses.
            if (stnlblnumber + 1 < len && traverseList.get(stnlblnumber + 1).getIsTrav() > 1) {// stn label of stations which are common between lines.
                label = true;
            }
            if (stnlblnumber == len - 1) {
                label = true;
            }

            if (stnlblnumber == i) {
                drawBeacon(canvas, stnlblnumber, mdpt_x, mdpt_y);
                if (traverseList.get(stnlblnumber).getShowStation()) {
                    canvas.save();
                    canvas.rotate(deg, evalue[stnlblnumber], nvalue[stnlblnumber]);

                    canvas.drawText(traverseList.get(stnlblnumber).getStn(), evalue[stnlblnumber], nvalue[stnlblnumber], stn_text);

                    canvas.restore();
                }
            }

            if (label) {     // skipped when the station is the same as the starting station i
                // Station i was already drawn above. Comparing name, easting and northing stops it
                // from being drawn a second time when this station is the same point.
                if (!(traverseList.get(stnlblnumber).getStn() + "," + traverseList.get(stnlblnumber).getEast() + "," + traverseList.get(stnlblnumber).getNorth()).equals(traverseList.get(i).getStn() + "," + traverseList.get(i).getEast() + "," + traverseList.get(i).getNorth())) {
                    drawBeacon(canvas, stnlblnumber, mdpt_x, mdpt_y);
                    if (traverseList.get(stnlblnumber).getShowStation()) {
                        canvas.save();
                        canvas.rotate(deg, evalue[stnlblnumber], nvalue[stnlblnumber]);
                        canvas.drawText(traverseList.get(stnlblnumber).getStn(), evalue[stnlblnumber], nvalue[stnlblnumber], stn_text);
                        canvas.restore();
                    }
                }
            } else if (traverseList.get(stnlblnumber).getIsTrav() == 0) {
                drawBeacon(canvas, stnlblnumber, mdpt_x, mdpt_y);
                if (traverseList.get(stnlblnumber).getShowStation()) {
                    canvas.save();
                    canvas.rotate(deg, evalue[stnlblnumber], nvalue[stnlblnumber]);
                    canvas.drawText(traverseList.get(stnlblnumber).getStn(), evalue[stnlblnumber], nvalue[stnlblnumber], stn_text);
                    canvas.restore();
                }
            }
        }

        private void setReference(Canvas canvas, float evalue[], float nvalue[], float[] origin1) {
            String n_txt, e_txt;
            Rect rt;
            float unit = PELRARO_UNIT;
            float eval = 0, nval = 0;
            int startingStn = mainstartStn;
            float fix_x = origin1[0];
            float fix_y = origin1[3];
            eval = fix_x + origin1w;
            nval = nvalue[startingStn];
            // The label underline extends past the text by two spaces of 5 units each.
            float space=unit*5;
            n_txt = traverseList.get(startingStn).getNorth() + "mN";
            canvas.drawText(n_txt, eval, nval, originh_text);
            rt = new Rect();
            originh_text.getTextBounds(n_txt, 0, n_txt.length(), rt);
            canvas.drawLine(eval, nval, eval + rt.width()+space*2, nval, origin_line);

            if(borderPos==1) {
                canvas.drawRect(eval, nval+ PELRARO_UNIT*20, eval + rt.width()+space*2, nval-rt.height()- PELRARO_UNIT*20, pointpaint);
            }
            // border rectangles: 1 northing label, 2 easting label, 3 north arrow
            bs.add("1" + "," + eval + "," + (nval+ PELRARO_UNIT*20) + "," + (eval + rt.width()+space*2) + "," + (nval-rt.height()- PELRARO_UNIT*20));

            eval = evalue[startingStn];
            nval = fix_y + origin2h;
            e_txt = traverseList.get(startingStn).getEast() + "mE";

            canvas.save();
            // The easting label is rotated -90 degrees about its anchor. Because of this, the
            // border box for case 2 below swaps text width and height.
            canvas.rotate(-90, evalue[startingStn], nval);
            canvas.drawText(e_txt, eval, nval, originh_text);
            rt = new Rect();
            originh_text.getTextBounds(e_txt, 0, e_txt.length(), rt);
            canvas.drawLine(eval, nval, eval + rt.width()+space*2, nval, origin_line);
            canvas.restore();
            if(borderPos==2) {
                canvas.drawRect(eval+ PELRARO_UNIT*20, nval , eval-rt.height()-PELRARO_UNIT*20, nval-rt.width()-space*2, pointpaint);
            }
            bs.add("2" + "," + (eval+ PELRARO_UNIT*20) + "," + nval + "," + (eval-rt.height()- PELRARO_UNIT*20) + "," + (nval - rt.width()-space*2));





            eval = evalue[startingStn];
            // All north-arrow sizes scale by originsize / 20. At originsize = 20 the shaft is 350
            // units long.
            nval = origin1[1] + origin3h + ((70 * unit*originsize)/20);


            canvas.drawLine(eval, nval, eval, nval + (unit * 350)*originsize/20, origin_line);
            canvas.drawLine(eval, nval, eval - (unit * 40)*originsize/20, nval + (unit * 130)*originsize/20, origin_line);
            RectF oval = new RectF(eval - (unit * 47)*originsize/20, nval + (unit * 130)*originsize/20 - (unit * 25)*originsize/20, eval + (unit * 47)*originsize/20, nval + (unit * 130)*originsize/20 + (unit * 70)*originsize/20);
            // The arc starts at 210 degrees and sweeps 280 degrees, leaving an 80 degree gap.
            canvas.drawArc(oval, 210, 280, false, origin_line);

        String text1 = originText[0];
        String text2 = originText[1];
        // The literal text "null" is treated the same as no text.
        if(text1.equals("null")){
            text1="";
        }
        if(text2.equals("null")){
            text2="";
        }

        // text2 is trimmed before the empty check but text1 is not, so a text1 made only of spaces
        // still draws the underline.
        if (!text1.isEmpty() || !text2.trim().isEmpty()) {
            canvas.drawLine(eval - ((unit * 30)*originsize/20), nval + (unit * 130)*originsize/20 + (unit * 120)*originsize/20, eval + ((unit * 30)*originsize/20), nval + (unit * 130)*originsize/20 + (unit * 120)*originsize/20, origin_line);
        }

        canvas.drawText(text1, eval - ((unit * 30)*originsize/20), nval + (unit * 130)*originsize/20 + (unit * 120)*originsize/20, origin_text);
        canvas.drawText(text2, eval - (unit * -8)*originsize/20, nval + (unit * 130)*originsize/20 + (unit * 120)*originsize/20, origin_text);


            if(borderPos==3) {
        canvas.drawRect(eval - (unit * 47)*originsize/20, nval, eval + (unit * 47)*originsize/20, nval + (unit * 350)*originsize/20, pointpaint);
    }
       bs.add("3" + "," + (eval - (unit * 47)*originsize/20) + "," + (nval) + "," + (eval + (unit * 47)*titlesize/20) + "," + (nval + (unit * 350)*originsize/20));
}

        private void draw_boundary(boolean hascurve, Canvas canvas, int b, int stn, float[] evalue, float[] nvalue, float unit, Paint pp, Paint ttb) {

            // Only lines with traverse level 0 or 1 get bearing and distance text.
            if (traverseList.get(stn).getIsTrav() <= 1) {   // No Boundary for line drawn beyond common points between traverses.

                Rect rt = new Rect();
                Rect rt2 = new Rect();
                String text1;

               // Text bounds of both labels are measured so the wider one decides the centring.
               int lenmin=brg.length();
                ttb.getTextBounds(brg, 0, lenmin, rt);
                text1 = this.ds;
                int lendist = text1.length();
                ttb.getTextBounds(text1, 0, lendist, rt2);
                Rect r;
                if (rt.width() < rt2.width()) {
                    r = rt2;
                } else {
                    r = rt;
                }
                int offtobrg_pos=17;
                // This centres the wider of the bearing and distance labels along the line. For
                // example, D = 20 m at scalePPIM = 10 with a 40 px label gives 100 - 20 = 80 px
                // from the start.
                float posp = ((float) D * scalePPIM) / 2 - (r.width() / 2);
                float padding=(PELRARO_UNIT*offtobrg_pos) + (PELRARO_UNIT * traverseList.get(stn).getTextBrgPadding());
                float drawdist=PELRARO_UNIT * 5;
                float boundPadding = padding;
                float boundDrawdist = drawdist;
                //Propertyboundary
                if (showpropboundary) {


                    // With the property boundary shown, the distance text moves further out by the
                    // traverse level plus the boundary stroke. The division by 2 here, and by 4
                    // below, is integer division, so odd strokes round down.
                    boundPadding = (PELRARO_UNIT*offtobrg_pos) + (PELRARO_UNIT * (traverseList.get(stn).getIsTrav()+4+b_stroke_projectbndline/2));
                    boundDrawdist = (PELRARO_UNIT * 10)+(b_stroke_projectbndline/4);
                    }

                float hos = traverseList.get(stn).getHourPos();
                float min = traverseList.get(stn).getMinutePos();
                float dist = traverseList.get(stn).getDistPos();

                dist += posp;
                // On a curve, the text positions come from station b instead of stn. The centring
                // offset is still added.
                if (hascurve) {
                    hos = traverseList.get(b).getHourPos();
                    min = traverseList.get(b).getMinutePos();
                    dist = traverseList.get(b).getDistPos() + posp;
                }

                // For bearings of 180 or more the text is rotated by the reverse bearing so it
                // does not read upside down. The distance then goes on the opposite side of the
                // line from the bearing, and both swap sides compared with the other branch.
                if (B >= 180) {

                    if (traverseList.get(stn).getShowBearing() || traverseList.get(stn).getShowDistance()) {
                        // A non-zero radius marks a curve. Curved text placement is handed to
                        // drawingtools with matching offset arrays: distance, hours, minutes.
                        if (traverseList.get(stn).getRadius() != 0) {

                            String txt[] = {this.ds, this.brgh, this.brgm};
                            float startpos_ofset[] = {dist, (hos * PELRARO_UNIT), -(min * PELRARO_UNIT)};
                            float start_y[] = {-boundDrawdist,  padding, padding};
                            drawingtools.drawTextrev(traverseList.get(stn).getShowDistance(), traverseList.get(stn).getShowBearing(), canvas, ttb, boundary_line, txt, traverseList.get(stn), startpos_ofset, start_y, scalePPIM, PELRARO_UNIT);

                        } else {
                            canvas.save();
                            canvas.rotate((float) revB - 90, evalue[stn], nvalue[stn]);
                            if (traverseList.get(stn).getShowDistance()) {
                                canvas.drawText(this.ds, evalue[stn] + dist, nvalue[stn] - boundDrawdist , ttb);
                            }
                            if (traverseList.get(stn).getShowBearing()) {
                                canvas.drawText(this.brgh, evalue[stn] + (hos * PELRARO_UNIT), nvalue[stn] + padding, ttb);
                            }

                            canvas.restore();
                            if (traverseList.get(stn).getShowBearing()) {
                                rt = new Rect();
                               int lablen=brgm.length();
                                ttb.getTextBounds(this.brgm, 0, lablen, rt);
                                canvas.save();
                                canvas.rotate((float) revB - 90, evalue[b], nvalue[b]);
                                // The minutes part is right-aligned against the far end of the
                                // line by subtracting its own width. The hours part starts from
                                // the near end.
                                canvas.drawText(this.brgm, evalue[b] - rt.width() - (min * PELRARO_UNIT), nvalue[b] + padding, ttb);
                                canvas.restore();
                            }
                        }
                    }
                } else {
                    if (traverseList.get(stn).getShowBearing() || traverseList.get(stn).getShowDistance()) {
                        if (traverseList.get(stn).getRadius() != 0) {
                            String txt[] = {this.ds, this.brgh, this.brgm};
                            float startpos_ofset[] = {dist, (hos * PELRARO_UNIT), -(min * PELRARO_UNIT)};

                            float start_y[] = {boundPadding, -drawdist, -drawdist};

                            drawingtools.drawText(traverseList.get(stn).getShowDistance(), traverseList.get(stn).getShowBearing(), canvas, ttb, boundary_line, txt, traverseList.get(stn), startpos_ofset, start_y, scalePPIM, PELRARO_UNIT);


                        } else {
                            canvas.save();
                            canvas.rotate((float) B - 90, evalue[b], nvalue[b]);
                            if (traverseList.get(stn).getShowBearing()) {
                                canvas.drawText(this.brgh, evalue[b] + (hos * PELRARO_UNIT), nvalue[b] - drawdist, ttb);
                            }

                            if (traverseList.get(stn).getShowDistance()) {
                                canvas.drawText(this.ds, evalue[b] + dist, nvalue[b] + boundPadding , ttb);
                            }
                            canvas.restore();
                            if (traverseList.get(stn).getShowBearing()) {
                                rt = new Rect();
                                int mlen=brgm.length();
                                ttb.getTextBounds(this.brgm, 0, mlen, rt);
                                canvas.save();
                                canvas.rotate((float) B - 90, evalue[stn], nvalue[stn]);
                                canvas.drawText(this.brgm, evalue[stn] - rt.width() - (min * PELRARO_UNIT), nvalue[stn] - drawdist, ttb);
                                canvas.restore();
                            }
                        }
                    }
                }
            }
        }



        private void drawline(int stn,boolean startPropbound, Canvas canvas, float a, float b, float c, float d, float evalue, Paint pp) {
            if(!startPropbound) {
                canvas.drawLine(a, b, c, d, pp);
                String whichLine = traverseList.get(stn).getLine();
                // The prefix check comes before the exact matches. "ARROW LINE" passes the
                // endpoints reversed, "ARROW LINEC" draws both directions, and any other "ARROW
                // LINE…" value passes them forward.
                if(whichLine.startsWith("ARROW LINE")){
                    if(whichLine.equals("ARROW LINE")){
                        pelraro.coordinate_plot_free.surveysoft.util.drawing.drawArrow(canvas,roadline,c,d,a,b);
                    }else if(whichLine.equals("ARROW LINEC")) {
                        pelraro.coordinate_plot_free.surveysoft.util.drawing.drawArrow(canvas, roadline, a, b, c, d);
                        pelraro.coordinate_plot_free.surveysoft.util.drawing.drawArrow(canvas,roadline,c,d,a,b);
                    }else{
                        pelraro.coordinate_plot_free.surveysoft.util.drawing.drawArrow(canvas,roadline,a,b,c,d);
                    }
                }

            }else {
                // Here the parameter named evalue is a trim distance in pixels, not an easting.
                float R, h, diff_east = 0, diff_north = 0, diff_east_abs, diff_north_abs;
                float midpoint_east1 = c;
                float midpoint_north1 = d;
                float midpoint_east = a;
                float midpoint_north = b;
                diff_east = midpoint_east1 - midpoint_east;
                diff_north = midpoint_north1 - midpoint_north;
                diff_north_abs = Math.abs(diff_north);
                diff_east_abs = Math.abs(diff_east);
                if(diff_east_abs == 0){
                    h = evalue;
                    R = 0;
                }else if(diff_north_abs == 0){
                    R = evalue;
                    h = 0;
                }else{
                    // The endpoint offset is split across the axes in proportion to the line's
                    // slope, so both ends move along the line itself. For example, an east
                    // difference of 30 and a north difference of 10 give R = evalue and h = evalue
                    // / 3. Whichever axis has the larger difference gets the full evalue.
                    R = ((diff_east_abs/diff_north_abs) * evalue);
                    h = evalue;
                }
                if(diff_north_abs >0 && diff_east_abs >0 && diff_north_abs <diff_east_abs){
                    h= ((diff_north_abs/diff_east_abs) * evalue);
                    R = evalue;
                }

                // By default each end moves toward the other. The quadrant checks below flip the
                // signs so the segment is trimmed inward whichever way it runs.
                float a1=midpoint_east+R;
                float b1=midpoint_north+h;
                float c1=midpoint_east1-R;
                float d1=midpoint_north1-h;
                if(diff_east >= 0 && diff_north <= 0){
                    b1=midpoint_north-h;
                    d1=midpoint_north1+h;
                }

                if(diff_east <= 0 && diff_north >= 0){
                    a1=midpoint_east-R;
                    c1=midpoint_east1+R;
                }
                if(diff_east <= 0 && diff_north <= 0){
                    a1=midpoint_east-R;
                    b1=midpoint_north-h;
                    c1=midpoint_east1+R;
                    d1=midpoint_north1+h;
                }
                    if (traverseList.get(stn).getCurve()) {
                        // The radius is stored in metres and converted to pixels with scalePPIM.
                        int radius = (int) (traverseList.get(stn).getRadius() * scalePPIM);
                        pp.setStyle(Paint.Style.STROKE);
                        Path p = drawingtools.drawCurvedLine(a1, b1, c1, d1, radius);
                        canvas.drawPath(p, roadline);
                        if (showpropboundary) {
                            float btwnDist=PELRARO_UNIT*3;
                            // The boundary copy is offset 3 units at -90 degrees from the trimmed
                            // line.
                            float[] offsettrav = new road().offsettrav(a1, b1, c1, d1, -90, btwnDist);
                            Path p1 = drawingtools.drawCurvedLine(offsettrav[0], offsettrav[1], offsettrav[2], offsettrav[3], radius);
                            canvas.drawPath(p1, roadline);
                        }
                        // pp is left in FILL_AND_STROKE after the curve is drawn.
                        pp.setStyle(Paint.Style.FILL_AND_STROKE);

                    } else {
                        canvas.drawLine(a1, b1, c1, d1, pp);

                        if(showpropboundary){
                            float btwnDist=PELRARO_UNIT*3;
                            float[] offsettrav = new road().offsettrav(a1, b1, c1, d1, -90, btwnDist);
                            canvas.drawLine(offsettrav[0], offsettrav[1], offsettrav[2], offsettrav[3], propertyboundary_line);
                        }
                    }
                }
        }

        private void drawTriangle(Canvas canvas, Paint p, int x, int y, int pelraro_unit) {
            // Integer halving: a pelraro_unit of 1 gives v = 0, and the triangle collapses to a
            // point.
            int v=pelraro_unit/2;
            Path path = new Path();
            // Canvas y grows downward, so y - v puts the apex at the top.
            path.moveTo(x, y - v);
            path.lineTo(x - v, y + v);
            path.lineTo(x + v, y + v);
            path.lineTo(x, y - v);
            path.close();
            canvas.drawPath(path, rect);
        }

    }
}
