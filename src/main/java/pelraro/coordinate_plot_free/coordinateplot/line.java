/*
 * Geometry helpers for a plotted traverse whose segments are rows of mains.traverseList, each with
 * a start (getX, getY) and an end (getX1, getY1) in drawing units. getBrg turns a segment into a
 * whole-circle bearing in degrees, measured clockwise from the +y axis, and duplicateline and
 * getcordofpoint build on it. The getDist variants give plain, scaled or formatted lengths. join,
 * checkjoin and trim read two rows of the shared list, plus the touch point mains.px/mains.py for
 * join, and hand the actual extension or trimming to calculateintersection. getcordofpoint takes
 * its survey reference from rows 0 to 2 of the list, so those rows must be filled first.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class line {

    /**
     * Shifts both ends of segment p by lineGapValue_double along its bearing plus
     * CORRECTION_ANGLE, giving a parallel copy. For a segment pointing along +y (bearing 0) with
     * CORRECTION_ANGLE 90 and gap 5, the east offset is 5 and the north offset 0, so the copy lies
     * 5 units along +x. The result is {x, y, x1, y1, corrected bearing − 90, corrected bearing}.
     */
    public static float[] duplicateline(int p,ArrayList<traversemodel> vertices_list_all,
                                 double lineGapValue_double, int CORRECTION_ANGLE) {

        float x = vertices_list_all.get(p).getX();
        float y = vertices_list_all.get(p).getY();
        float x1 = vertices_list_all.get(p).getX1();
        float y1 = vertices_list_all.get(p).getY1();

        double brg = getBrg(x, y, x1, y1);
        brg = brg + CORRECTION_ANGLE;
        double lineGapValue = lineGapValue_double;
        // Bearings are measured from +y, so the cosine gives the y change and the sine the x
        // change.
        double northing_difference = lineGapValue * Math.cos(Math.toRadians(brg));
        float east_difference = (float) (lineGapValue * Math.sin(Math.toRadians(brg)));
        float north_difference = (float) northing_difference;

        float newX = x + east_difference;
        float newY = y + north_difference;
        float newX1 = x1 + east_difference;
        float newY1 = y1 + north_difference;
        float diconbrg1 = (float) (brg - 90);
        float diconbrg = (float) (brg);
        return new float[]{newX,newY,newX1,newY1,diconbrg1,diconbrg};
    }

    /**
     * Extends segment vertices toward segment red only when checkjoin accepts it. The two rows are
     * passed to checkjoin in reverse order, so there the touch point is tested against red's
     * endpoints.
     */
    public static boolean join(Activity activity,int vertices, int red, String line,boolean eraser) {
        float o= new Float(mains.traverseList.get(vertices).getX());
        float O1=new Float(mains.traverseList.get(vertices).getY());
        float P= new Float(mains.traverseList.get(vertices).getX1());
        float P1=new Float(mains.traverseList.get(vertices).getY1());
        float C= new Float(mains.traverseList.get(red).getX());
        float C1=new Float(mains.traverseList.get(red).getY());
        float D= new Float(mains.traverseList.get(red).getX1());
        float D1=new Float(mains.traverseList.get(red).getY1());
        boolean checkJoin=checkjoin(red,vertices,line);
        if(checkJoin) {
            calculateintersection cal_inter = new calculateintersection(o, O1, P, P1, C, C1, D, D1);
            boolean answer = cal_inter.joinline(red, line, eraser);
            return answer;
        }
        else
        {
            return false;
        }
    }
    public static boolean checkjoin(int blackvertex, int redvertex, String line) {
        float o = new Float(mains.traverseList.get(blackvertex).getX());
        float O1 = new Float(mains.traverseList.get(blackvertex).getY());
        float P = new Float(mains.traverseList.get(blackvertex).getX1());
        float P1 = new Float(mains.traverseList.get(blackvertex).getY1());
        float C = new Float(mains.traverseList.get(redvertex).getX());
        float C1 = new Float(mains.traverseList.get(redvertex).getY());
        float D = new Float(mains.traverseList.get(redvertex).getX1());
        float D1 = new Float(mains.traverseList.get(redvertex).getY1());
        calculateintersection cal_inter = new calculateintersection(o, O1, P, P1, C, C1, D, D1);

        // Both side tests below run only when calculateintersection reports that the two segments
        // intersect; otherwise the result is false.
        boolean check = cal_inter.itIntersect();
        if (check) {
            // With "FIRST" the touch point must lie beyond the start (o, O1) on the side away from
            // the end, on either axis. For example, a segment from x 10 to x 20 with mains.px 5
            // passes the first test. Any other value tests beyond the end (P, P1) instead.
            if (line.equals("FIRST")) {
                //if the line intersect then assume the normal
                if (o < P && mains.px < o) {
                    return true;
                }
                if (O1 < P1 && mains.py < O1) {
                    return true;
                }
                if (o > P && mains.px > o) {
                    return true;
                }
                if (O1 > P1 && mains.py > O1) {
                    return true;
                }
            } else {
                //if the line intersect do the reverse
                if (P < o && mains.px < P) {
                    return true;
                }
                if (P1 < O1 && mains.py < P1) {
                    return true;
                }
                if (P > o&& mains.px > P) {
                    return true;
                }
                if (P1 > O1 && mains.py > P1) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Unlike join, no side check is made here; calculateintersection.trimline decides, and its
     * result is returned unchanged.
     */
    public static boolean trim(int blackvertex, int redvertex, String line, boolean drawer) {
        float o = new Float(mains.traverseList.get(blackvertex).getX());
        float O1 = new Float(mains.traverseList.get(blackvertex).getY());
        float P = new Float(mains.traverseList.get(blackvertex).getX1());
        float P1 = new Float(mains.traverseList.get(blackvertex).getY1());
        float C = new Float(mains.traverseList.get(redvertex).getX());
        float C1 = new Float(mains.traverseList.get(redvertex).getY());
        float D = new Float(mains.traverseList.get(redvertex).getX1());
        float D1 = new Float(mains.traverseList.get(redvertex).getY1());
        calculateintersection cal_inter = new calculateintersection(o, O1, P, P1, C, C1, D, D1);
        boolean answer = cal_inter.trimline(redvertex, line, drawer);
        return answer;

    }

    /**
     * atan(dx/dy) covers only −90..90 degrees, so the quadrant fixes below bring the result into
     * 0..360. dx 1, dy 1 gives 45; dx 1, dy −1 gives −45 + 180 = 135; dx −1, dy −1 gives 225; dx
     * −1, dy 1 gives −45 + 360 = 315. With dy 0 the ratio is infinite, giving 90 for dx > 0 and
     * 270 for dx < 0; coincident points give NaN.
     */
    public static double getBrg(double x, double y, double x1, double y1) {
        double pi = (Math.atan(1) * 4);
        double toDegrees = (180 / pi);
        double X1 = new Double(x1);
        double X = new Double(x);
        double Y1 = new Double(y1);
        double Y = new Double(y);

        double dx = (X1 - X);
        double dy = (Y1 - Y);
        double brg = Math.atan(dx / dy);
        if (dy < 0 && dx >= 0) {
            brg = brg + pi;

        }
        if (dy < 0 && dx < 0) {
            brg = brg + pi;

        }
        if (dy >= 0 && dx < 0) {
            brg = brg + 2 * pi;

        }
        return brg * toDegrees;
    }

    /**
     * Computes the same bearing as getBrg, but any Direction other than "FIRST" returns 180 minus
     * it. For example, 45 becomes 135, and bearings above 180 come out negative.
     */
    public static double getBrg(double x, double y, double x1, double y1, String Direction) {
        double pi = (Math.atan(1) * 4);
        double toDegrees = (180 / pi);
        double X1 = new Double(x1);
        double X = new Double(x);
        double Y1 = new Double(y1);
        double Y = new Double(y);
        double dx = (X1 - X);
        double dy = (Y1 - Y);
        double brg = Math.atan(dx / dy);
        if (dy < 0 && dx >= 0) {
            brg = brg + (pi);

        }
        if (dy < 0 && dx < 0) {
            brg = brg + pi;

        }
        if (dy >= 0 && dx < 0) {
            brg = brg + 2 * pi;

        }
        brg = brg * toDegrees;
        if (Direction.equals("FIRST")) {
            return brg;
        } else {
            return 180 - brg;
        }
    }

    /**
     * Plain Euclidean length in drawing units; the differences are taken in float before being
     * widened to double.
     */
    public static double getDist2( float x, float y, float x1, float y1) {
        double first = (x1 - x);
        double second = (y1 - y);
        return Math.sqrt((first * first) + (second * second));
    }


    public static double getDist3( double x, double y, double x1, double y1) {
        double X1 = new Double(x1);
        double X = new Double(x);
        double Y1 = new Double(y1);
        double Y = new Double(y);
        double first = (X1 - X);
        double second = (Y1 - Y);
        return Math.sqrt((first * first) + (second * second));
    }
    /**
     * Unscaled length, rounded to three places and formatted with "0.000", which uses the default
     * locale's decimal separator.
     */
    public static String getDist1(double x, double y, double x1,double y1) {
        double X1 = new Double(x1);
        double X = new Double(x);
        double Y1 = new Double(y1);
        double Y = new Double(y);
        double first = (X1 - X);
        double second = (Y1 - Y);

        Double dist = Math.sqrt((first * first) + (second * second));
        NumberFormat nf = new DecimalFormat("0.000");
        String distToString = nf.format(Math.round(dist * 1000d) / 1000d);
        return distToString;

    }
    /**
     * Divides the length by drawscale before rounding, so 150 units at drawscale 10 gives
     * "15.000", with the locale's separator.
     */
    public static String getDist(double x, double y, double x1,double y1,float drawscale) {
        double X1 = new Double(x1);
        double X = new Double(x);
        double Y1 = new Double(y1);
        double Y = new Double(y);
        double first = (X1 - X);
        double second = (Y1 - Y);

        Double dist = Math.sqrt((first * first) + (second * second));
        dist = dist / drawscale;
        NumberFormat nf = new DecimalFormat("0.000");
        String distToString = nf.format(Math.round(dist * 1000d) / 1000d);
        return distToString;



    }
    /**
     * Converts a drawing point (E1, N1) to survey easting and northing text. The reference is row
     * 0's drawing point and its east/north strings; if the point is that reference itself, row 2's
     * drawing point and row 1's east/north are used instead. The easting adds the scaled length
     * times tools.sin of the plain bearing, and the northing uses the bearing recomputed with both
     * y values flipped against cenimetre.
     */
    public static String[] getcordofpoint(float E1, float N1,float drawscale,float cenimetre) {
        String east = mains.traverseList.get(0).getEast();
        String north = mains.traverseList.get(0).getNorth();
        float X= mains.traverseList.get(0).getX();
        float Y= mains.traverseList.get(0).getY();

        if(X==E1&&Y==N1){
            X = mains.traverseList.get(2).getX();
            Y = mains.traverseList.get(2).getY();
            east = mains.traverseList.get(1).getEast();
            north = mains.traverseList.get(1).getNorth();
        }


            double x = new Double(X);
        double y = new Double(Y);
        double x1 = new Double(E1);
        double y1 = new Double(N1);
        double brg = getBrg(x,y,x1,y1);
        // Same value as getDist, rounded to three decimals, without going through locale text.
        Double ud= Math.round(getDist3(x,y,x1,y1) / drawscale * 1000d) / 1000d;
        float km = cenimetre;
// change the y axis reverse
        y = km-Y;
        // Flipping both y values keeps the length, so ud1 equals ud, but it mirrors the bearing. A
        // point 10 units toward +y from the reference gives brg 0 but brg1 180.
        y1 = km-N1;
        double brg1 =getBrg(x,y,x1,y1);
        double ud1= Math.round(getDist3(x,y,x1,y1) / drawscale * 1000d) / 1000d;

        NumberFormat nf = new DecimalFormat("0.000");
        // east and north are parsed with new Double, so non-numeric text in the reference row
        // throws NumberFormatException. Both results use the locale-dependent "0.000" format.
        return  new String[]{nf.format((new Double(east) + ud * tools.sin(brg))), nf.format((new Double(north) + ud1 * tools.cos(brg1)))};
    }

}
