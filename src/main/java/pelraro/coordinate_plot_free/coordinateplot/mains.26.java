package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {

    private Paint roadtext,roadline;
    private AlertDialog dlg;
    private ImageView shape;
    private object obj;
    private Paint scale_text, scale_line,control_line;
    /**
     * Shared with the rest of the app through the static field. setEditableTraverse resets it to
     * traverseList.size() after every import, and the import code reads entry len - 1.
     */
    public static int len;
    private float roadtextsize, PELRARO_UNIT;
    public static ArrayList<traversemodel> traverseList;
    private boolean istrim,isjoin,curve,Point,polygonmode,rotateangle,Pointmark,Line;
    public static float px,py, h;
    private ImageView tvtrim,tvjoin,clear;
    private Integer[] size;
    private int gridcolor, gridtextcolor, control_line_color,connection_line_color,boundary_line_color,propertyboundaryColor,b_stroke_line,pt,focusselectioncolor,trimselectioncolor,joinselectioncolor,touchselectioncolor;
    private float w;


    /**
     * Canvas view for the traverse. compute() adds to areaSum and perimeterSum on every call, and
     * each toDegMinSec overload overwrites the shared df, degrees, minutes and seconds fields.
     */
    private class DrawView extends View {
        private Paint propertyboundary_line, control_text,stn_text,boundary_line, border_line,boundary_text, connection_line, connection_text, gridlinepaint, gridtextpaint, rect, origin_line, origin_text, originh_text, poin, parcelpaint, pointpaint, trimpaint, polypaint, joinpaint, roadl, roadred;
        private Context app_context;
        private double pi,radiansToDegrees;
        TextPaint planno1_text,planno2_text,cert_text;
        private String ds = "", brg,degrees,minutes, seconds,brgh = "", brgm = "";
        private float startCenterX1,startCenterX2,startCenterY1,startCenterY2, beaconRadius, ap = 0, bp = 0, cp = 0, density = 0;
        private float[] coordX, coordY;
        private boolean NoPoint = false, lastpoint = false, bpt = false;
        private int traverseStep = -1;
        private double[] stationEast,stationNorth;
        private road rod = new road();
        private DecimalFormat df;
        private double deltaEast, deltaNorth, distance, bearing, reverseBearing, areaSum = 0, Area = 0, perimeterSum = 0, polygoncentrex = 0, polygoncentrey = 0,parcelLeftEast,parcelRightEast,parcelTopNorth,parcelBottomNorth;
        private int isTrav = 0;
        private boolean bordergrid = false;

        private DrawView(Context context) {

            super(context);
            app_context = context;
            // 4·atan(1) is π, so radiansToDegrees is 180/π.
            pi = Math.atan(1) * 4;
            radiansToDegrees = 180.0 / pi;
            SetUpPaint();
        }

        /**
         * Clears the drawing-mode flags only while neither trim nor join is active, so an active
         * trim or join keeps its mode.
         */
        public void initBo() {
            if(!(istrim||isjoin)){
            Point=false;
            Line=false;
            Pointmark=false;
            polygonmode=false;}
        }

        /**
         * Switches point-marking on or off after leaving the other modes, unless trim or join is
         * active.
         */
        public void pointmark(boolean state) {
            initBo();
            Pointmark=state;
        }

        public void disjoin() {

            untrim();
        }


        /**
         * Turns off both trim and join and clears both toolbar tints, so disjoin() and untrim()
         * have the same effect.
         */
        public void untrim() {
            tvtrim.setColorFilter(Color.TRANSPARENT);
            istrim = false;
            tvjoin.setColorFilter(Color.TRANSPARENT);
            isjoin = false;
            istrim = false;
        }


        /**
         * Colours and stroke sizes are copied from the outer fields when this runs. Changing a
         * colour field or PELRARO_UNIT later has no effect on these paints until this method runs
         * again.
         */
        public void SetUpPaint() {
            boundary_line = new Paint();
            boundary_line.setColor(boundary_line_color);
            boundary_line.setStyle(Paint.Style.FILL_AND_STROKE);
            boundary_line.setAntiAlias(true);

            propertyboundary_line = new Paint();
            propertyboundary_line.setColor(propertyboundaryColor);
            propertyboundary_line.setStyle(Paint.Style.FILL_AND_STROKE);
            propertyboundary_line.setAntiAlias(true);


            boundary_text = new Paint();
            boundary_text.setColor(boundary_line_color);
            boundary_text.setStyle(Paint.Style.FILL_AND_STROKE);
            boundary_text.setAntiAlias(true);

            control_text = new Paint();
            control_text.setColor(control_line_color);
            control_text.setStyle(Paint.Style.FILL_AND_STROKE);
            control_text.setAntiAlias(true);

            stn_text = new Paint();
            stn_text.setColor(control_line_color);
            stn_text.setStyle(Paint.Style.FILL_AND_STROKE);
            stn_text.setTextSize(Integer.valueOf("20")*PELRARO_UNIT);
            stn_text.setAntiAlias(true);

            scale_text = new Paint();
            scale_text.setColor(control_line_color);
            scale_text.setStyle(Paint.Style.FILL_AND_STROKE);
            scale_text.setTextSize(15 * PELRARO_UNIT);
            scale_text.setAntiAlias(true);
            scale_line = new Paint();
            scale_line.setColor(control_line_color);
            scale_line.setStyle(Paint.Style.STROKE);
            scale_line.setAntiAlias(true);

            border_line = new Paint();
            border_line.setColor(control_line_color);
            border_line.setStyle(Paint.Style.STROKE);
            border_line.setAntiAlias(true);
            origin_line = new Paint();
            origin_line.setColor(connection_line_color);
            origin_line.setStyle(Paint.Style.STROKE);
            origin_line.setAntiAlias(true);
            poin = new Paint();
            poin.setColor(control_line_color);
            poin.setStyle(Paint.Style.FILL);
            poin.setAntiAlias(true);
            origin_text = new Paint();
            origin_text.setColor(connection_line_color);
            origin_text.setStyle(Paint.Style.FILL_AND_STROKE);
            origin_text.setAntiAlias(true);
            originh_text = new Paint();
            originh_text.setColor(connection_line_color);
            originh_text.setStyle(Paint.Style.FILL_AND_STROKE);
            originh_text.setAntiAlias(true);
            gridlinepaint = new Paint();
            gridlinepaint.setColor(gridcolor);
            gridlinepaint.setStyle(Paint.Style.FILL_AND_STROKE);
            gridlinepaint.setAntiAlias(true);
            // Color.rgb always sets alpha to 255, so grid text is drawn opaque even when gridcolor
            // is translucent.
            gridtextcolor = Color.rgb((Color.red(gridcolor)), (Color.green(gridcolor)), (Color.blue(gridcolor)));
            gridtextpaint = new Paint();
            gridtextpaint.setColor(gridtextcolor);
            gridtextpaint.setStyle(Paint.Style.FILL_AND_STROKE);
            gridtextpaint.setAntiAlias(true);

            planno1_text = new TextPaint();
            planno1_text.setColor(control_line_color);
            planno1_text.setStyle(Paint.Style.FILL_AND_STROKE);
            planno1_text.setAntiAlias(true);
            planno2_text = new TextPaint();
            planno2_text.setColor(control_line_color);
            planno2_text.setStyle(Paint.Style.FILL_AND_STROKE);
            planno2_text.setAntiAlias(true);
            cert_text = new TextPaint();
            cert_text.setColor(control_line_color);
            cert_text.setStyle(Paint.Style.FILL_AND_STROKE);
            cert_text.setAntiAlias(true);

            control_line = new Paint();
            control_line.setColor(control_line_color);
            control_line.setStyle(Paint.Style.FILL_AND_STROKE);
            control_line.setAntiAlias(true);

            rect = new Paint();
            rect.setColor(control_line_color);
            rect.setStyle(Paint.Style.STROKE);
            rect.setAntiAlias(true);
            connection_line = new Paint();
            connection_line.setColor(connection_line_color);
            connection_line.setStyle(Paint.Style.FILL_AND_STROKE);
            connection_line.setAntiAlias(true);
            connection_text = new Paint();
            connection_text.setColor(connection_line_color);
            connection_text.setStyle(Paint.Style.FILL_AND_STROKE);
            connection_text.setAntiAlias(true);
            roadline = new Paint();
            roadline.setColor(control_line_color);
            roadline.setStyle(Paint.Style.FILL_AND_STROKE);
            roadline.setAntiAlias(true);
            polypaint = new Paint();
            polypaint.setColor(touchselectioncolor);
            polypaint.setStyle(Paint.Style.STROKE);
            polypaint.setAntiAlias(true);
            parcelpaint = new Paint();
            parcelpaint.setColor(trimselectioncolor);
            parcelpaint.setStyle(Paint.Style.STROKE);
            parcelpaint.setAntiAlias(true);
            roadtext = new Paint();
            roadtext.setColor(control_line_color);
            roadtext.setStyle(Paint.Style.FILL_AND_STROKE);
            roadtext.setAntiAlias(true);
            roadl = new Paint();
            roadl.setColor(focusselectioncolor);
            roadl.setStrokeWidth(4*PELRARO_UNIT);
            roadl.setStyle(Paint.Style.STROKE);
            roadl.setAntiAlias(true);
            roadred = new Paint();
            roadred.setColor(touchselectioncolor);
            roadred.setStrokeWidth(3*PELRARO_UNIT);
            roadred.setStyle(Paint.Style.FILL_AND_STROKE);
            roadred.setAntiAlias(true);
            pointpaint = new Paint();
            pointpaint.setColor(touchselectioncolor);
            pointpaint.setStrokeWidth(5*PELRARO_UNIT);
            pointpaint.setStyle(Paint.Style.STROKE);
            pointpaint.setAntiAlias(true);
            joinpaint = new Paint();
            joinpaint.setColor(joinselectioncolor);
            joinpaint.setStrokeWidth(5*PELRARO_UNIT);
            joinpaint.setStyle(Paint.Style.STROKE);
            joinpaint.setAntiAlias(true);
            trimpaint = new Paint();
            trimpaint.setColor(trimselectioncolor);
            trimpaint.setStrokeWidth(5*PELRARO_UNIT);
            trimpaint.setStyle(Paint.Style.STROKE);
            trimpaint.setAntiAlias(true);
        }


        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the outer w and h and ignores the parent's measure specs, so both must be set
            // before layout.
            setMeasuredDimension((int)w,(int)(h));
        }


        /**
         * Computes the leg from station k to station n: distance, whole-circle bearing, reverse
         * bearing and a DMS string. Coordinates are decimal strings, and new Double throws on text
         * that cannot be parsed.
         */
        private void compute(int n, int k) {
            String east = traverseList.get(n).getEast();
            String north = traverseList.get(n).getNorth();
            String pointkeast = traverseList.get(k).getEast();
            String pointknorth = traverseList.get(k).getNorth();
            deltaNorth = (new Double(north) - new Double(pointknorth));
            deltaEast = (new Double(east) - new Double(pointkeast));
            distance = (Math.sqrt((deltaNorth * deltaNorth) + (deltaEast * deltaEast)));
            df = new DecimalFormat("0.000");
            // Rounds to millimetres before formatting. For example, 12.34567 becomes 12346 /
            // 1000.0, shown as "12.346m".
            ds = df.format(Math.round(distance * 1 * 1000.0) / (1 * 1000.0)) + "m";
            // atan only returns -90° to 90°, so the quadrant checks below map the result to
            // 0–360°. For dN=-1, dE=1, atan gives -45°, and adding 180° gives 135°. For dN=1,
            // dE=-1, atan gives -45°, and adding 360° gives 315°. When dN=0, the division gives
            // ±Infinity, which gives 90° or 270°. When both deltas are 0, the bearing is NaN.
            bearing = Math.atan((deltaEast / deltaNorth));
            if ((deltaNorth < 0) && (deltaEast >= 0)) {
                bearing += pi;
            }
            if ((deltaNorth < 0) && (deltaEast < 0)) {
                bearing += pi;
            }
            if ((deltaNorth >= 0) && (deltaEast < 0)) {
                bearing += 2 * pi;
            }

            bearing = bearing * radiansToDegrees;
            // Adding 2π to a tiny negative angle can round to exactly 360, which is folded back to
            // 0.
            if (bearing >= 360.0) {
                bearing -= 360.0;
            }
            toDegMinSec(bearing);

            // Keeps the reverse bearing within 0–360°.
            if (bearing < 180) {
                reverseBearing = (bearing + 180);
            } else {
                reverseBearing = (bearing - 180);
            }


            // One shoelace cross-product term. Over a closed ring of legs, half the absolute sum
            // is the enclosed area. The caller must reset areaSum before each ring.
            areaSum += (new Double(pointkeast) * new Double(north)) - (new Double(east) * new Double(pointknorth));

            perimeterSum += distance;
            df = new DecimalFormat("0.000");
            // With rotation off, the computed bearing and distance are written back into the model
            // as 3-decimal strings. With rotation on, the stored bearing is kept and only
            // reformatted for station pt.
            if (!rotateangle) {

                traverseList.get(n).setBearing(df.format(bearing));
                traverseList.get(n).setDistance(df.format(distance));

            } else {
                if (n == pt) {
                    toDegMinSec(new Double(traverseList.get(n).getBearing()));

                }

            }
        }

        /**
         * Truncates rather than rounds. For example, 123.456 gives degrees "123", minutes 27.36 →
         * "27", and seconds 21.6 → "21".
         */
        private String[] toDegMinSec(String num) {

            double value = new Double(num);
            df = new DecimalFormat("###");
            df.setRoundingMode(RoundingMode.DOWN);
            degrees = df.format(value);
            df = new DecimalFormat("#");
            df.setRoundingMode(RoundingMode.DOWN);
            minutes = df.format((value - new Double(degrees)) * 60);
            seconds = df.format(Math.abs((((value - new Double(degrees)) * 60) - new Double(minutes)) * 60));
            return new String[]{degrees, minutes, seconds};
        }


        /**
         * Zero-padded form used for labels. For example, 45.5 gives "045° 30' 00''". brgh and brgm
         * hold the degree and minute parts separately.
         */
        private void toDegMinSec(double value) {
            df = new DecimalFormat("000");
            df.setRoundingMode(RoundingMode.DOWN);
            degrees = df.format(value);
            df = new DecimalFormat("00");
            df.setRoundingMode(RoundingMode.DOWN);
            minutes = df.format((value - new Double(degrees)) * 60);
            seconds = df.format(Math.abs((((value - new Double(degrees)) * 60) - new Double(minutes)) * 60));
            brg = degrees + "° " + minutes + "' " + seconds + "''";
            brgh = degrees + "°";
            brgm = minutes + "'";
        }
    }

    private class Import extends Thread {
        private String path, st;
        private String[] parts = {"", ""};
        /**
         * Bound to the Looper of the thread that constructs this Import, so that thread must have
         * one. Messages are then handled there, which lets onPostExecute show dialogs.
         */
        private Handler handler = new Handler(new Handler().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        try {
                            onPostExecute();
                        } catch (Exception e) {
                            showToast("5: "+Consts.loading_error);
                        }
                        break;
                    case 2:
                        obj.dlg(msg.getData().getString("RECEIVE"));
                        break;
                }
                return false;
            }
        });

        private Import(String path) {
            this.st = "";
            this.path = path;
        }

        /**
         * what=1 signals success. what=2 carries an error text under the "RECEIVE" key.
         */
        private void RECEIVE(Handler handler, int a, String b) {
            Message msg = handler.obtainMessage(a);
            Bundle data = new Bundle();
            data.putString("RECEIVE", b);
            msg.setData(data);
            handler.sendMessage(msg);
        }

        /**
         * Starts the worker thread. Calling it a second time on the same Import throws
         * IllegalThreadStateException.
         */
        public void onPreExecute() {
            start();
        }

        @Override
        public void run() {
            super.run();
            try {
                parts[0] = path;
                // The extension is the text after the last dot. A path with no dot yields the
                // whole path, and no case matches.
                parts[1] = path.substring(path.lastIndexOf(".") + 1);
                final String file = parts[0];
                String ext = parts[1];
                // The match is case-sensitive, so "CSV" or "TXT" matches no case.
                switch (ext) {
                    case "txt":
                        if(obj.read(file).equals("error")) return;
                        getRawData();
                        break;
                    case "csv":
                        if(obj.read(file).equals("error")){
                            RECEIVE(handler, 2, Consts.loading_error);
                            return;}
                        getRawData();
                        break;
                    case "xls":
                        excel rd = new excel();
                        rd.read(new File(file));
                        getRawData();
                        break;
                }
                // This also runs when no case matched. Any exception here, including one from an
                // empty traverseList, is reported as a loading error.
                setEditableTraverse(st);
            } catch (Exception e) {
                RECEIVE(handler, 2, Consts.loading_error);
                return;
            }
            RECEIVE(handler, 1, "");
        }



        /**
         * Rebuilds traverseList from text. Lines that contain a comma are "a,b,c" point rows and
         * need at least three fields. A non-blank line without a comma starts a new named
         * traverse. Blank lines are skipped.
         */
        private void setEditableTraverse(String t) {
            // Styling is taken from the last existing entry before the list is cleared, so every
            // imported row inherits it. An empty list throws here.
            int color = traverseList.get(len - 1).getColor();
            boolean showBearing = traverseList.get(len - 1).getShowBearing();
            boolean showDistance = traverseList.get(len - 1).getShowDistance();
            boolean showStation = traverseList.get(len - 1).getShowStation();
            float textStnSize=traverseList.get(len-1).getTextStnSize();
            float textBrgSize=traverseList.get(len-1).getTextBrgSize();
            float textBrgPadding=traverseList.get(len-1).getTextBrgPadding();
            float stnLeftPos=traverseList.get(len-1).getStnLeftPos();
            float stnUpPos=traverseList.get(len-1).getStnUpPos();
            float hourPos=traverseList.get(len-1).getHourPos();
            float minutePos=traverseList.get(len-1).getMinutePos();
            float distPos=traverseList.get(len-1).getDistPos();
            int stnRotation=traverseList.get(len-1).getStnRotation();
            int radius= traverseList.get(len-1).getRadius();
            boolean curve= traverseList.get(len-1).getCurve();
            int shape=traverseList.get(len-1).getShape();
            float shapeSize=traverseList.get(len-1).getShapeSize();
            String rt = "Traverse one,0,1";
            int t_chunk=0;
            int st_chunk=1;
            traverseList.clear();
            String[] fill = t.split("\n");
            for (int i = 0; i < fill.length; i++) {
                String fi = fill[i];
                if (fi.contains(",")) {
                    String[] tf = fi.split(",");
                    traverseList.add(new traversemodel(tf[0].trim(), tf[1].trim(), tf[2].trim(), rt, st_chunk, 2, 10, 1, px, py, px + PELRARO_UNIT * 150.0F, py, 0f, "0", "0", "null", roadtextsize, "NORMAL LINE", 0f, 0f, b_stroke_line * PELRARO_UNIT, color,showBearing,showDistance,showStation,textStnSize,textBrgSize,textBrgPadding,stnLeftPos,stnUpPos,hourPos,minutePos,distPos,stnRotation,radius,curve,shape,shapeSize));
                    // Only the first row after a header carries the traverse's chunk number, and
                    // later rows get 0. For "A\n1,2,3\n4,5,6" the rows get chunks 1 and 0.
                    st_chunk = 0;
                } else {
                    // a line without commas names a new traverse
                    if (!fi.trim().isEmpty()) {
                        rt = (fi + ",0,1");
                        t_chunk++;
                        st_chunk = t_chunk;
                    }
                }
            }

            // Text with no point rows leaves the list empty and len at 0.
            len = traverseList.size();
        }

        private void onPostExecute() {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(mains.this);
                // "No" sits on the positive button and Save on the negative one, so the button
                // roles are swapped relative to their labels.
                builder.setMessage(Consts.saveimportreq).setCancelable(true).setPositiveButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(Consts.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // The image is saved beside the imported file under the same base
                            // name, for example /x/plan.csv becomes /x/plan.jpg.
                            String jpgfile = parts[0].substring(0, parts[0].lastIndexOf(".")) + ".jpg";
                            new save(new File(jpgfile)).onPreExecute();
                        } catch (Error e) {
                            showToast("6: "+Consts.loading_error);
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception e) {
            }
        }
    }



}
