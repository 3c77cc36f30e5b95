package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

/**
 * The plan borders that mains' DrawView.setBorder draws over the frame it has already drawn at
 * left, top, right, bottom. Each border draws its frame, the title block (plan title, area, origin
 * and scale text, with a scale bar), the plan numbers and the certificate, outlines the item that
 * borderPos picks with pointpaint, and adds to bs the hit rectangles "tag,x,y,x1,y1" (x &lt; x1,
 * y &lt; y1) that mains.getOrigin reads:
 * 0 title block, 4 plan number 1, 5 plan number 2, 6 certificate; the red copy also
 * 7 north arrow, 8 northing and 9 easting label of the first station, 15 to 18 grid labels of
 * the west, north, east and south sides; cadastral 3 also 19 its origin figure.
 * Offsets (tw, th, p1w, ..., certh, originredgrid1wpos, gridwest, ..., originxcad3) are pixels
 * added to an item's place. Alignments: 0 left, 1 centre, 2 right.
 */
public class borders {

    // Paper pixels per millimetre (96 dpi, mains' meterToPixel / 1000).
    private static final float PX_PER_MM = 3.7795276f;

    /** Double line frame. Returns the drawing area {left, top, right, bottom} for mains.setReference. */
    public static float[] setBorderCadastral1(Activity act, Canvas canvas, float left, float top, float right, float bottom, float h,
                                              float PELRARO_UNIT, float titlesize, int th, float scale, String scaletext, int borderPos,
                                              int p1w, int p1h, int p2w, int p2h, int planalignment1, int planalignment2, int certalignment, int certw,
                                              int certh, int backgroundColor,
                                              Paint pointpaint, Paint border_line, TextPaint planno1_text, TextPaint planno2_text, TextPaint cert_text,
                                              String plan, String plan_no1, String plan_no2, String cert, ArrayList<String> bs, String origin, String totalArea,
                                              int tw, float text, int control_line_color, int boundary_line_color, int connection_line_color, int defGrid,
                                              Paint scale_line, Paint scale_text, Paint.Style[] pL) {
        float g = 8 * PELRARO_UNIT;
        float[] in = {left + g, top + g, right - g, bottom - g};
        canvas.drawRect(in[0], in[1], in[2], in[3], border_line);
        return sheet(act, canvas, in, false, null, PELRARO_UNIT, titlesize, tw, th, scale, scaletext, borderPos,
                p1w, p1h, p2w, p2h, planalignment1, planalignment2, certalignment, certw, certh,
                pointpaint, border_line, planno1_text, planno2_text, cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL);
    }

    /** Heavy inner frame, the title block boxed and a ruled row for plan numbers and certificate. */
    public static float[] setBorderCadastral2(Activity act, Canvas canvas, float left, float top, float right, float bottom, float h,
                                              float PELRARO_UNIT, float titlesize, int th, String scaletext, float scale, int borderPos,
                                              int p1w, int p1h, int p2w, int p2h, int planalignment1, int planalignment2, int certalignment, int certw,
                                              int certh, int backgroundColor,
                                              Paint pointpaint, Paint border_line, TextPaint planno1_text, TextPaint planno2_text, TextPaint cert_text,
                                              String plan, String plan_no1, String plan_no2, String cert, ArrayList<String> bs, String origin, String totalArea,
                                              int tw, float text, int control_line_color, int boundary_line_color, int connection_line_color, int defGrid,
                                              Paint scale_line, Paint scale_text, Paint.Style[] pL) {
        float g = 8 * PELRARO_UNIT;
        float[] in = {left + g, top + g, right - g, bottom - g};
        Paint heavy = new Paint(border_line);
        heavy.setStrokeWidth(border_line.getStrokeWidth() * 3);
        canvas.drawRect(in[0], in[1], in[2], in[3], heavy);
        return sheet(act, canvas, in, true, null, PELRARO_UNIT, titlesize, tw, th, scale, scaletext, borderPos,
                p1w, p1h, p2w, p2h, planalignment1, planalignment2, certalignment, certw, certh,
                pointpaint, border_line, planno1_text, planno2_text, cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL);
    }

    /**
     * Cadastral 1 with a coordinate grid every gridinterval metres inside the neat line (full
     * lines when showgrid is 1, else edge ticks) and its labels between the neat line and the frame.
     */
    public static float[] setBorderGrid(Activity act, Canvas canvas, float left, float top, float right, float bottom, float h,
                                        float PELRARO_UNIT, float titlesize, int th, float scale, String scaletext, int borderPos,
                                        int p1w, int p1h, int p2w, int p2h, int planalignment1, int planalignment2, int certalignment, int certw,
                                        int certh, int backgroundColor,
                                        Paint pointpaint, Paint border_line, TextPaint planno1_text, TextPaint planno2_text, TextPaint cert_text,
                                        String plan, String plan_no1, String plan_no2, String cert, ArrayList<String> bs, String origin, String totalArea,
                                        int tw, float text, int control_line_color, int boundary_line_color, int connection_line_color, int defGrid,
                                        Paint scale_line, Paint scale_text, Paint.Style[] pL,
                                        float gridinterval, float scalePPIM, double[] SE, double[] SN, float[] CX1, float[] CY1,
                                        Paint gridtextpaint, Paint gridlinepaint, int showgrid, int len, ArrayList<traversemodel> traverseList, int mainstartStn) {
        float g = 6 * PELRARO_UNIT;
        float band = gridtextpaint.getTextSize() + 10 * PELRARO_UNIT;
        float[] in = {left + g + band, top + g + band, right - g - band, bottom - g - band};
        canvas.drawRect(left + g, top + g, right - g, bottom - g, border_line);
        canvas.drawRect(in[0], in[1], in[2], in[3], border_line);
        grid(canvas, in, gridinterval, scalePPIM, SE, SN, CX1, CY1, mainstartStn, gridtextpaint, gridlinepaint, showgrid,
                PELRARO_UNIT, null, bs, borderPos, pointpaint);
        return sheet(act, canvas, in, false, fill(backgroundColor), PELRARO_UNIT, titlesize, tw, th, scale, scaletext, borderPos,
                p1w, p1h, p2w, p2h, planalignment1, planalignment2, certalignment, certw, certh,
                pointpaint, border_line, planno1_text, planno2_text, cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL);
    }

    /**
     * The official (red) copy: a red frame, the grid with movable labels sized originsizegrid1,
     * a north arrow and the first station's northing and easting labels at (x0, y0).
     * borderdef puts in the default plan number 2 and certificate, kept in mains' fields.
     */
    public static float[] setBorderGridOfficialcopy1(Activity act, Canvas canvas, float left, float top, float right, float bottom, float h,
                                                     float PELRARO_UNIT, float titlesize, int th, String scaletext, float scale, int borderPos,
                                                     int p1w, int p1h, int p2w, int p2h, int planalignment1, int planalignment2, int certalignment, int certw,
                                                     int certh, int backgroundColor,
                                                     Paint pointpaint, Paint border_line, TextPaint planno1_text, TextPaint planno2_text, TextPaint cert_text,
                                                     String plan, String plan_no1, String plan_no2, String cert, ArrayList<String> bs, String origin, String totalArea,
                                                     int tw, float text, int control_line_color, int boundary_line_color, int connection_line_color, int defGrid,
                                                     Paint scale_line, Paint scale_text, Paint.Style[] pL,
                                                     float gridinterval, float scalePPIM, double[] SE, double[] SN, float[] CX1, float[] CY1,
                                                     Paint gridtextpaint, Paint gridlinepaint, int showgrid, int len, ArrayList<traversemodel> traverseList, int mainstartStn,
                                                     float originsizegrid1, int originredgrid1wpos, int originredgrid1hpos, boolean borderdef, Float x0, Float y0,
                                                     int gridwest, int gridnorth, int grideast, int gridsouth, int origin2w, int origin1h, boolean fixedsize) {
        if (borderdef) {
            mains.plan_no2 = plan_no2 = Consts.planno2;
            mains.cert = cert = Consts.cert;
        }
        float u = PELRARO_UNIT, g = 6 * u;
        Paint red = new Paint(border_line);
        red.setColor(Color.RED);
        red.setStrokeWidth(border_line.getStrokeWidth() * 3);
        canvas.drawRect(left + g, top + g, right - g, bottom - g, red);
        Paint gtp = new Paint(gridtextpaint);
        gtp.setTextSize(originsizegrid1 * u);
        float band = gtp.getTextSize() + 14 * u;
        float[] in = {left + g + band, top + g + band, right - g - band, bottom - g - band};
        canvas.drawRect(in[0], in[1], in[2], in[3], border_line);
        grid(canvas, in, gridinterval, scalePPIM, SE, SN, CX1, CY1, mainstartStn, gtp, gridlinepaint, showgrid,
                u, new int[]{gridwest, gridnorth, grideast, gridsouth}, bs, borderPos, pointpaint);
        float[] rect = sheet(act, canvas, in, false, fill(backgroundColor), u, titlesize, tw, th, scale, scaletext, borderPos,
                p1w, p1h, p2w, p2h, planalignment1, planalignment2, certalignment, certw, certh,
                pointpaint, border_line, planno1_text, planno2_text, cert_text, plan, plan_no1, plan_no2, cert, bs, origin, totalArea,
                text, control_line_color, boundary_line_color, connection_line_color, defGrid, scale_line, scale_text, pL);

        float f = originsizegrid1 / 20;
        hit(canvas, bs, 7, northArrow(canvas, rect[2] - 40 * u * f, rect[1], 150 * u * f, border_line), borderPos, pointpaint);

        TextPaint op = textPaint(originsizegrid1 * u, text, connection_line_color);
        Paint ol = new Paint(border_line);
        ol.setColor(connection_line_color);
        float space = 5 * u, ah = -op.ascent();
        String n = traverseList.get(0).getNorth() + "mN";
        float x = rect[0] + originredgrid1wpos, w = op.measureText(n) + space * 2;
        canvas.drawText(n, x, y0, op);
        canvas.drawLine(x, y0, x + w, y0, ol);
        hit(canvas, bs, 8, new float[]{x, y0 - ah - space, x + w, y0 + space}, borderPos, pointpaint);

        String e = traverseList.get(0).getEast() + "mE";
        float y = rect[3] + originredgrid1hpos;
        w = op.measureText(e) + space * 2;
        canvas.save();
        // A quarter turn anticlockwise: the label reads upward along the station's easting.
        canvas.rotate(-90, x0, y);
        canvas.drawText(e, x0, y, op);
        canvas.drawLine(x0, y, x0 + w, y, ol);
        canvas.restore();
        hit(canvas, bs, 9, new float[]{x0 - ah - space, y - w, x0 + space, y}, borderPos, pointpaint);
        return rect;
    }

    /**
     * A right-hand panel with the title block (area and perimeter of the traverse on display in
     * place of the total area), plan number 2 and the certificate; plan number 1 under the
     * drawing area and an origin figure (north arrow and the start station) in its corner.
     * borderdef1 puts back the default plan number 2, certificate, places and alignments.
     * Returns {plan_no2, cert, drawing area left, top, right, bottom, p1w, p1h, p2w, p2h, certw,
     * certh, certalignment, planalignment2}.
     */
    public static String[] setBorderCadastral3(Activity act, Canvas canvas, float left, float top, float right, float bottom, float h,
                                               float PELRARO_UNIT, float titlesize, int th, String scaletext, float scale, int borderPos,
                                               int p1w, int p1h, int p2w, int p2h, int planalignment1, int planalignment2, int certalignment, int certw,
                                               int certh, int backgroundColor,
                                               Paint pointpaint, Paint border_line, Paint origin_line, TextPaint planno1_text, TextPaint planno2_text, TextPaint cert_text,
                                               String plan, String plan_no1, String plan_no2, String cert, ArrayList<String> bs, String origin, String totalArea,
                                               int tw, float text, int control_line_color, int boundary_line_color, int connection_line_color, int defGrid,
                                               Paint scale_line, Paint scale_text, Paint.Style[] pL, boolean borderdef1,
                                               Double perimeter, Double area, String east0, String north0, String stn0,
                                               int originxcad3, int originycad3, float originsize1) {
        if (borderdef1) {
            plan_no2 = Consts.planno2;
            cert = Consts.cert;
            p1w = p1h = p2w = p2h = certw = certh = 0;
            certalignment = planalignment2 = 1;
        }
        float u = PELRARO_UNIT, m = 10 * u, g = 8 * u;
        float[] in = {left + g, top + g, right - g, bottom - g};
        canvas.drawRect(in[0], in[1], in[2], in[3], border_line);
        float px = in[2] - (in[2] - in[0]) * 0.3f, pw = in[2] - px;
        canvas.drawLine(px, in[1], px, in[3], border_line);

        DecimalFormat df = new DecimalFormat("0.000");
        String a = Consts.area.toUpperCase() + ": " + (area >= 10000 ? df.format(area / 10000) + " Ha" : df.format(area) + " Sq. metres")
                + "\n" + Consts.perimeter.toUpperCase() + ": " + df.format(perimeter) + " m";
        float[] r = titleBlock(act, canvas, px + tw, in[1] + th, pw - 20, null, u, titlesize, text,
                control_line_color, boundary_line_color, connection_line_color, plan, a, origin, scaletext, scale, defGrid, scale_line, scale_text, pL);
        hit(canvas, bs, 0, r, borderPos, pointpaint);
        float y = r[3] - th + m;
        canvas.drawLine(px, y, in[2], y, border_line);
        r = item(act, canvas, bs, 5, borderPos, pointpaint, plan_no2, planno2_text, planalignment2, px + m + p2w, y + m + p2h, pw - 2 * m, false, null);
        y = r[3] - p2h + m;
        canvas.drawLine(px, y, in[2], y, border_line);
        r = item(act, canvas, bs, 6, borderPos, pointpaint, cert, cert_text, certalignment, px + m + certw, in[3] - m + certh, pw - 2 * m, true, null);
        canvas.drawLine(px, r[1] - certh - m, in[2], r[1] - certh - m, border_line);
        r = item(act, canvas, bs, 4, borderPos, pointpaint, plan_no1, planno1_text, planalignment1, in[0] + m + p1w, in[3] - m + p1h, px - in[0] - 2 * m, true, null);

        float[] rect = {in[0] + m / 2, in[1] + m / 2, px - m / 2, r[1] - p1h - m};
        // Origin figure at originsize1 of its full size: a north arrow over the start station's
        // name and coordinates.
        float f = originsize1, x = rect[0] + m + originxcad3, y0 = rect[1] + m + originycad3;
        TextPaint op = textPaint(30 * u * f, text, connection_line_color);
        String s = stn0 + "\n" + east0 + "mE\n" + north0 + "mN";
        float w = Layout.getDesiredWidth(s, op) + m;
        float[] arrow = northArrow(canvas, x + w / 2, y0, 200 * u * f, origin_line);
        canvas.drawLine(x, arrow[3] + m / 2, x + w, arrow[3] + m / 2, origin_line);
        r = textBox(act, canvas, s, op, 1, x, arrow[3] + m, w, false, null);
        hit(canvas, bs, 19, new float[]{x, y0, x + w, r[3]}, borderPos, pointpaint);

        return new String[]{plan_no2, cert, rect[0] + "", rect[1] + "", rect[2] + "", rect[3] + "", p1w + "", p1h + "", p2w + "",
                p2h + "", certw + "", certh + "", certalignment + "", planalignment2 + ""};
    }

    /**
     * Title block at the top of the inner frame in, plan numbers and certificate along its
     * bottom (boxed and ruled when boxed is set, on fill when given). Returns the drawing area
     * between them, taken at the items' unmoved places.
     */
    private static float[] sheet(Activity act, Canvas canvas, float[] in, boolean boxed, Paint fill, float u, float titlesize, int tw, int th,
                                 float scale, String scaletext, int borderPos,
                                 int p1w, int p1h, int p2w, int p2h, int planalignment1, int planalignment2, int certalignment, int certw, int certh,
                                 Paint pointpaint, Paint border_line, TextPaint planno1_text, TextPaint planno2_text, TextPaint cert_text,
                                 String plan, String plan_no1, String plan_no2, String cert, ArrayList<String> bs, String origin, String totalArea,
                                 float text, int control_line_color, int boundary_line_color, int connection_line_color, int defGrid,
                                 Paint scale_line, Paint scale_text, Paint.Style[] pL) {
        float m = 10 * u;
        // tw and th start at 10: the title block then has 10 pixels clear on each side.
        float[] r0 = titleBlock(act, canvas, in[0] + tw, in[1] + th, in[2] - in[0] - 20, fill, u, titlesize, text,
                control_line_color, boundary_line_color, connection_line_color, plan, totalArea, origin, scaletext, scale, defGrid,
                scale_line, scale_text, pL);
        if (boxed) canvas.drawRect(r0[0] - m / 2, r0[1] - m / 2, r0[2] + m / 2, r0[3] + m / 2, border_line);
        hit(canvas, bs, 0, r0, borderPos, pointpaint);

        float cw = (in[2] - in[0] - 4 * m) / 3, b = in[3] - m;
        float[] r4 = item(act, canvas, bs, 4, borderPos, pointpaint, plan_no1, planno1_text, planalignment1, in[0] + m + p1w, b + p1h, cw, true, fill);
        float[] r5 = item(act, canvas, bs, 5, borderPos, pointpaint, plan_no2, planno2_text, planalignment2, in[0] + 2 * m + cw + p2w, b + p2h, cw, true, fill);
        float[] r6 = item(act, canvas, bs, 6, borderPos, pointpaint, cert, cert_text, certalignment, in[0] + 3 * m + 2 * cw + certw, b + certh, cw, true, fill);
        float row = Math.min(r4[1] - p1h, Math.min(r5[1] - p2h, r6[1] - certh)) - m / 2;
        if (boxed) {
            canvas.drawLine(in[0], row, in[2], row, border_line);
            canvas.drawLine(in[0] + 1.5f * m + cw, row, in[0] + 1.5f * m + cw, in[3], border_line);
            canvas.drawLine(in[0] + 2.5f * m + 2 * cw, row, in[0] + 2.5f * m + 2 * cw, in[3], border_line);
        }
        return new float[]{in[0] + m / 2, r0[3] - th + m, in[2] - m / 2, row - m / 2};
    }

    /**
     * Title, area, origin text, scale text and scale bar, centred one under the other in a block
     * w wide with its top left at (x, y). An empty area or origin text takes no room.
     */
    private static float[] titleBlock(Activity act, Canvas canvas, float x, float y, float w, Paint fill, float u, float titlesize, float text,
                                      int control_line_color, int boundary_line_color, int connection_line_color,
                                      String plan, String totalArea, String origin, String scaletext, float scale, int defGrid,
                                      Paint scale_line, Paint scale_text, Paint.Style[] pL) {
        float gap = 4 * u;
        StaticLayout[] ls = {
                layout(act, plan, textPaint(titlesize * u, text, control_line_color), w, 1),
                plain(totalArea).isEmpty() ? null : layout(act, totalArea, textPaint(titlesize * u * 0.7f, text, boundary_line_color), w, 1),
                plain(origin).isEmpty() ? null : layout(act, origin, textPaint(titlesize * u * 0.7f, text, connection_line_color), w, 1),
                layout(act, scaletext, new TextPaint(scale_text), w, 1)};
        float height = 8 * u + scale_text.getFontSpacing() + gap;
        for (StaticLayout l : ls) if (l != null) height += l.getHeight() + gap;
        float[] r = {x, y, x + w, y + height};
        if (fill != null) canvas.drawRect(r[0], r[1], r[2], r[3], fill);
        for (StaticLayout l : ls) {
            if (l == null) continue;
            canvas.save();
            canvas.translate(x, y);
            l.draw(canvas);
            canvas.restore();
            y += l.getHeight() + gap;
        }
        scaleBar(canvas, x + w / 2, y, w, u, scale, defGrid, scale_line, scale_text, pL);
        return r;
    }

    /**
     * A bar of pL.length divisions, each defGrid millimetres of paper (halved until the bar fits
     * in w), in the styles of pL, centred on cx, with the ground distance in metres under the
     * divisions.
     */
    private static void scaleBar(Canvas canvas, float cx, float y, float w, float u, float scale, int defGrid,
                                 Paint scale_line, Paint scale_text, Paint.Style[] pL) {
        float seg = defGrid * PX_PER_MM, metres = defGrid * scale / 1000, bh = 6 * u;
        while (seg * pL.length > w) {
            seg /= 2;
            metres /= 2;
        }
        float x = cx - seg * pL.length / 2;
        Paint p = new Paint(scale_line);
        for (int i = 0; i < pL.length; i++) {
            p.setStyle(pL[i]);
            canvas.drawRect(x + i * seg, y, x + (i + 1) * seg, y + bh, p);
        }
        Paint t = new Paint(scale_text);
        t.setTextAlign(Paint.Align.CENTER);
        DecimalFormat df = new DecimalFormat("0.##");
        // Every second division is labelled when the longest label is wider than a division.
        int step = t.measureText(df.format(pL.length * metres) + "m") + 2 * u > seg ? 2 : 1, last = pL.length - pL.length % step;
        for (int i = 0; i <= last; i += step)
            canvas.drawText(df.format(i * metres) + (i == last ? "m" : ""), x + i * seg, y + 8 * u - t.ascent(), t);
    }

    /**
     * Grid lines every gridinterval metres through the neat line in, placed from station ref
     * (SE/SN ground, CX1/CY1 canvas), with eastings labelled above and below and northings left
     * and right (reading upward). With shift (west, north, east, south offsets) each side's
     * labels move and get tags 15 to 18.
     */
    private static void grid(Canvas canvas, float[] in, float gridinterval, float scalePPIM, double[] SE, double[] SN, float[] CX1, float[] CY1,
                             int ref, Paint gridtextpaint, Paint gridlinepaint, int showgrid, float u, int[] shift,
                             ArrayList<String> bs, int borderPos, Paint pointpaint) {
        Paint tp = new Paint(gridtextpaint);
        tp.setTextAlign(Paint.Align.CENTER);
        DecimalFormat df = new DecimalFormat("0.##");
        float gap = 4 * u, tick = 10 * u, ah = -tp.ascent();
        int[] s = shift == null ? new int[4] : shift;
        float[][] box = new float[4][];
        double e0 = SE[ref], n0 = SN[ref];
        float x0 = CX1[ref], y0 = CY1[ref];

        for (double e = Math.ceil((e0 + (in[0] - x0) / scalePPIM) / gridinterval) * gridinterval; ; e += gridinterval) {
            float x = (float) (x0 + (e - e0) * scalePPIM);
            if (x > in[2]) break;
            if (showgrid == 1) canvas.drawLine(x, in[1], x, in[3], gridlinepaint);
            else {
                canvas.drawLine(x, in[1], x, in[1] + tick, gridlinepaint);
                canvas.drawLine(x, in[3] - tick, x, in[3], gridlinepaint);
            }
            String t = df.format(e) + "mE";
            float w = tp.measureText(t) / 2, yn = in[1] - gap + s[1], ys = in[3] + gap + ah + s[3];
            canvas.drawText(t, x, yn, tp);
            canvas.drawText(t, x, ys, tp);
            box[1] = grow(box[1], x - w, yn - ah, x + w, yn);
            box[3] = grow(box[3], x - w, ys - ah, x + w, ys);
        }
        for (double n = Math.ceil((n0 - (in[3] - y0) / scalePPIM) / gridinterval) * gridinterval; ; n += gridinterval) {
            float y = (float) (y0 - (n - n0) * scalePPIM);
            if (y < in[1]) break;
            if (showgrid == 1) canvas.drawLine(in[0], y, in[2], y, gridlinepaint);
            else {
                canvas.drawLine(in[0], y, in[0] + tick, y, gridlinepaint);
                canvas.drawLine(in[2] - tick, y, in[2], y, gridlinepaint);
            }
            String t = df.format(n) + "mN";
            float w = tp.measureText(t) / 2, xw = in[0] - gap + s[0], xe = in[2] + gap + ah + s[2];
            // A quarter turn anticlockwise about the baseline point: the text's top faces left.
            canvas.save();
            canvas.rotate(-90, xw, y);
            canvas.drawText(t, xw, y, tp);
            canvas.restore();
            canvas.save();
            canvas.rotate(-90, xe, y);
            canvas.drawText(t, xe, y, tp);
            canvas.restore();
            box[0] = grow(box[0], xw - ah, y - w, xw, y + w);
            box[2] = grow(box[2], xe - ah, y - w, xe, y + w);
        }
        if (shift != null)
            for (int i = 0; i < 4; i++) if (box[i] != null) hit(canvas, bs, 15 + i, box[i], borderPos, pointpaint);
    }

    /** North arrow of length s with its "N" at the top, centred on x; returns its rectangle. */
    private static float[] northArrow(Canvas canvas, float x, float y, float s, Paint line) {
        Paint p = new Paint(line);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(s / 4);
        float hw = s / 8, tip = y + s / 4 + s / 20;
        canvas.drawText("N", x, y + s / 4, p);
        canvas.drawLine(x, tip, x, y + s, line);
        Path head = new Path();
        head.moveTo(x, tip);
        head.lineTo(x - hw, tip + s / 3);
        head.lineTo(x, tip + s / 4);
        head.close();
        canvas.drawPath(head, p);
        canvas.drawLine(x, tip, x + hw, tip + s / 3, line);
        canvas.drawLine(x + hw, tip + s / 3, x, tip + s / 4, line);
        return new float[]{x - hw, y, x + hw, y + s};
    }

    /** A text box (see textBox) that is also a hit rectangle with the given tag. */
    private static float[] item(Activity act, Canvas canvas, ArrayList<String> bs, int tag, int borderPos, Paint pointpaint,
                                String s, TextPaint p, int alignment, float x, float y, float w, boolean up, Paint fill) {
        float[] r = textBox(act, canvas, s, p, alignment, x, y, w, up, fill);
        hit(canvas, bs, tag, r, borderPos, pointpaint);
        return r;
    }

    /** Lays s out w wide from (x, y), its top there or, when up, its bottom; returns its rectangle. */
    private static float[] textBox(Activity act, Canvas canvas, String s, TextPaint p, int alignment, float x, float y, float w, boolean up, Paint fill) {
        StaticLayout l = layout(act, s, p, w, alignment);
        if (up) y -= l.getHeight();
        float[] r = {x, y, x + w, y + l.getHeight()};
        if (fill != null) canvas.drawRect(r[0], r[1], r[2], r[3], fill);
        canvas.save();
        canvas.translate(x, y);
        l.draw(canvas);
        canvas.restore();
        return r;
    }

    private static void hit(Canvas canvas, ArrayList<String> bs, int tag, float[] r, int borderPos, Paint pointpaint) {
        if (borderPos == tag) canvas.drawRect(r[0], r[1], r[2], r[3], pointpaint);
        bs.add(tag + "," + r[0] + "," + r[1] + "," + r[2] + "," + r[3]);
    }

    private static float[] grow(float[] r, float l, float t, float rt, float b) {
        if (r == null) return new float[]{l, t, rt, b};
        return new float[]{Math.min(r[0], l), Math.min(r[1], t), Math.max(r[2], rt), Math.max(r[3], b)};
    }

    private static StaticLayout layout(Activity act, String s, TextPaint p, float w, int alignment) {
        Layout.Alignment a = alignment == 0 ? Layout.Alignment.ALIGN_NORMAL
                : alignment == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        return new StaticLayout(tools.setSpan(act, s == null ? "" : s), p, (int) Math.ceil(w), a, 1f, 0f, false);
    }

    /**
     * The words of a text as mains keeps it: the title screen appends "&lt;c&gt;" and the style
     * spans (drawn by layout through tools.setSpan).
     */
    private static String plain(String s) {
        return s == null ? "" : s.split("<c>")[0];
    }

    private static TextPaint textPaint(float size, float stroke, int color) {
        TextPaint p = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setStrokeWidth(stroke);
        p.setTextSize(size);
        p.setColor(color);
        return p;
    }

    private static Paint fill(int color) {
        Paint p = new Paint();
        p.setColor(color);
        return p;
    }
}
