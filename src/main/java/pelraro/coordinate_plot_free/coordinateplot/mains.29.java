package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.PopupMenu;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {
    public static ArrayList<traversemodel> traverseList;
    private float PELRARO_UNIT;
    private ArrayList<String> bs;
    private String plan;
    private Paint scale_line, scale_text;
    private int mainstartStn;

    private float scale, titlesize, text, originsize1, originsizegrid1, borderWidth;
    private int originredgrid1wpos, originredgrid1hpos;
    public static float scalePPIM;
    private boolean borderdef1, borderdef;
    private int tw, p1w, p1h, p2w, p2h, certw, certh, th, borderPos, bordertype;
    private String scaletext, origin, totalArea;
    private String[] Area1, perimeter1;
    public static String plan_no1 = "", plan_no2 = "", cert = "";
    public static float h;
    public static float borderLength = 1132.5197F;

    private int grideast, gridwest, gridnorth, gridsouth, origin1h, origin2w, originxcad3, originycad3;
    private float gridinterval;

    private boolean fixedsize;
    private int control_line_color, boundary_line_color, backgroundColor, connection_line_color, defGrid, showgrid, rdshift;
    public static int planalignment2 = 1, certalignment = 1, planalignment1 = 1;
    public static int len;
    private Paint.Style[] pL;

    private class DrawView extends View {
        private float[] CX1;
        private float[] CY1;
        private Paint pointpaint, border_line, origin_line, gridlinepaint, gridtextpaint;
        TextPaint planno1_text;
        TextPaint planno2_text;
        TextPaint cert_text;
        private boolean bordergrid = false;
        private double[] SE;
        private double[] SN;

        // Draws the plan frame and the layout for the current border type.
        private float[] setBorder(Canvas canvas) {
            // Reset on every draw so that only border types 3 and 4 leave the grid flag set.
            bordergrid = false;
            float left = PELRARO_UNIT * (10f);
            float top = (10f) * PELRARO_UNIT;
            // The right margin matches the left one, so the frame is centred across borderWidth.
            float right = (borderWidth - (left));
            // This reduces to borderLength, so the frame's bottom edge sits at borderLength itself
            // rather than a top margin below it.
            float bottom = ((borderLength) + top - (top));
            // Any bordertype outside 0 to 4 returns this plain frame rectangle unchanged.
            float[] rect = new float[]{left, top, right, bottom};
            canvas.drawRect(left, top, right, bottom, border_line);
            // The label is only built when empty, so a custom scale text is kept.
            // DecimalFormat("0") drops decimals, so a scale of 2500.0 gives "SCALE: 1:2500".
            if (scaletext.isEmpty()) {
                scaletext = "SCALE: 1:" + (new DecimalFormat("0").format(scale));
            }

            switch (bordertype) {
                case 0:
                    rect = borders.setBorderCadastral1(mains.this, canvas, left, top, right, bottom, h,
                            PELRARO_UNIT, titlesize, th, scale, scaletext, borderPos,
                            p1w, p1h,
                            p2w, p2h, planalignment1, planalignment2, certalignment, certw,
                            certh, backgroundColor,
                            pointpaint, border_line, planno1_text, planno2_text,
                            cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                            tw, text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL);
                    break;
                case 1:
                    // Cases 1, 3 and 4 pass scaletext before scale, while cases 0 and 2 pass scale
                    // first, matching each helper's own parameter order.
                    rect = borders.setBorderCadastral2(mains.this, canvas, left, top, right, bottom, h,
                            PELRARO_UNIT, titlesize, th, scaletext, scale, borderPos,
                            p1w, p1h,
                            p2w, p2h, planalignment1, planalignment2, certalignment, certw,
                            certh, backgroundColor,
                            pointpaint, border_line, planno1_text,
                            planno2_text, cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                            tw, text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL);
                    break;
                case 2:
                    rect = borders.setBorderGrid(mains.this, canvas, left, top, right, bottom, h,
                            PELRARO_UNIT, titlesize, th, scale, scaletext, borderPos,
                            p1w, p1h,
                            p2w, p2h, planalignment1, planalignment2, certalignment, certw,
                            certh, backgroundColor,
                            pointpaint, border_line, planno1_text,
                            planno2_text, cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                            tw, text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL,
                            gridinterval, scalePPIM, SE, SN, CX1, CY1, gridtextpaint, gridlinepaint, showgrid, len, traverseList, mainstartStn);

                    break;
                case 3:
                    bordergrid = true;

                    // Reads the first traverse point's X and Y, so traverseList must hold at least
                    // one entry here.
                    rect = borders.setBorderGridOfficialcopy1(mains.this, canvas, left, top, right, bottom, h,
                            PELRARO_UNIT, titlesize, th, scaletext, scale, borderPos,
                            p1w, p1h,
                            p2w, p2h, planalignment1, planalignment2, certalignment, certw,
                            certh, backgroundColor,
                            pointpaint, border_line, planno1_text,
                            planno2_text, cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                            tw, text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL,

                            gridinterval, scalePPIM, SE, SN, CX1, CY1, gridtextpaint, gridlinepaint, showgrid, len, traverseList, mainstartStn, originsizegrid1,
                            originredgrid1wpos, originredgrid1hpos, borderdef, new Float(traverseList.get(0).getX()), new Float(traverseList.get(0).getY()),
                            gridwest, gridnorth, grideast, gridsouth, origin2w, origin1h, fixedsize);
                    // Cleared after the first draw so later redraws pass false for this border.
                    borderdef = false;
                    break;
                case 4:
                    bordergrid = true;
                    String plan1, cert1;
                    // An rdshift equal to the array length is stepped back to the last entry, for
                    // example length 3 and rdshift 3 gives index 2. Area1 is read at the same
                    // index, so it must be at least as long as perimeter1.
                    int start = rdshift;
                    if (start >= perimeter1.length) {
                        start = start - 1;
                    }
                    // mainstartStn must be a valid index into traverseList, since its east, north
                    // and station are read here.
                    String[] cadastral3 = borders.setBorderCadastral3(mains.this, canvas, left, top, right, bottom, h, PELRARO_UNIT, titlesize, th, scaletext, scale, borderPos,
                            p1w, p1h,
                            p2w, p2h, planalignment1, planalignment2, certalignment, certw,
                            certh, backgroundColor,
                            pointpaint, border_line, origin_line, planno1_text,
                            planno2_text, cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                            tw, text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL, borderdef1,
                            new Double(perimeter1[start]), new Double(Area1[start]), traverseList.get(mainstartStn).getEast(), traverseList.get(mainstartStn).getNorth(), traverseList.get(mainstartStn).getStn(),
                            originxcad3, originycad3, originsize1);
                    // The returned array must hold at least 14 entries. Entries 6 to 13 must be
                    // integer text, or the parse throws NumberFormatException.
                    plan1 = cadastral3[0];
                    // plan_no2 and cert are static, so these values carry over to every later draw
                    // and to any other border type chosen afterwards.
                    plan_no2 = plan1;
                    cert1 = cadastral3[1];
                    cert = cert1;
                    new Float(cadastral3[2]).floatValue();
                    new Float(cadastral3[3]).floatValue();
                    new Float(cadastral3[4]).floatValue();
                    new Float(cadastral3[5]).floatValue();
                    // The new sizes and alignments overwrite the fields, so the next call receives
                    // what this call returned.
                    p1w = new Integer(cadastral3[6]).intValue();
                    p1h = new Integer(cadastral3[7]).intValue();
                    p2w = new Integer(cadastral3[8]).intValue();
                    p2h = new Integer(cadastral3[9]).intValue();
                    certw = new Integer(cadastral3[10]).intValue();
                    certh = new Integer(cadastral3[11]).intValue();
                    certalignment = new Integer(cadastral3[12]).intValue();
                    planalignment2 = new Integer(cadastral3[13]).intValue();
                    // Cleared after the first draw so later redraws pass false for this border.
                    borderdef1 = false;
                    break;
            }

            return rect;
        }
    }
}
