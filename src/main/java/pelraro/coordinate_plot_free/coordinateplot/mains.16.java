package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.print.PrintAttributes;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {
    private LinearLayout l;
    public static ArrayList<traversemodel> traverseList;
    private DrawView main_draw_view;
    private boolean isRun, touchedScrolled;
    private ScrollView vs;
    private HorizontalScrollView hs;
    private int xScrollerTracker, yScrollerTracker, xScrollerTracker1, yScrollerTracker1;
    private float w, zooming, meterToPixel, borderWidth;
    public static float h, borderLength = 1132.5197f, scalePPIM;
    private float[] xMax, yMax;
    public static int len;
    private boolean rD;
    private int currentStartStn, currentEndStn;
    private float scale;
    private boolean scrolled, auto_scale, openRecent,
    centrePlot;
    private String scaletext, TRAS, cordvalue;
    private Integer[] size;
    private ImageView distance, shape, clear;
    private AlertDialog dlg, alertDialog;
    private TextView tvplotvalue;
    private String[] Area1, perimeter1;
    private int cd, pt, rdshift, allbrg, allstn, alldist;
    private boolean polygonmode, curve;
    private float PELRARO_UNIT,
            xm, ym;
    private int b_stroke_line, beacon, beaconsize, beaconthickness;
    private object obj;


    /**
     * Parses the edited traverse on a background thread and then posts the redraw to the main
     * thread. The redraw is posted even when parsing throws, so the view always refreshes.
     */
    private void processTraverseFromInput(String values) {
        final Executor executor = ContextCompat.getMainExecutor(this);
        Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {

                    ArrayList<traversemodel> newmodel = new ArrayList<>();
                    // Entries past the first len rows are not part of the edited text. They are
                    // kept aside here and appended unchanged after the rebuilt rows.
                    newmodel.addAll(traverseList.subList(len, traverseList.size()));

                    int color;
                    boolean showBearing, showStn, showDistance;
                    float textStnSize, textBrgSize, textBrgPadding;
                    float stnLeftPos, stnUpPos;
                    float hourPos, minutePos, distPos;
                    int stnRotation;
                    boolean curve;
                    int radius, shape;
                    float shapeSize;

                    // Style defaults come from the last edited row, so len must be at least 1.
                    // Rows beyond the old count inherit these values, or those of the last copied
                    // row.
                    color = traverseList.get(len - 1).getColor();
                    showBearing = traverseList.get(len - 1).getShowBearing();
                    showStn = traverseList.get(len - 1).getShowStation();
                    showDistance = traverseList.get(len - 1).getShowDistance();
                    textStnSize = traverseList.get(len - 1).getTextStnSize();
                    textBrgSize = traverseList.get(len - 1).getTextBrgSize();
                    textBrgPadding = traverseList.get(len - 1).getTextBrgPadding();
                    stnLeftPos = traverseList.get(len - 1).getStnLeftPos();
                    stnUpPos = traverseList.get(len - 1).getStnUpPos();
                    hourPos = traverseList.get(len - 1).getHourPos();
                    minutePos = traverseList.get(len - 1).getMinutePos();
                    distPos = traverseList.get(len - 1).getDistPos();
                    stnRotation = traverseList.get(len - 1).getStnRotation();
                    curve = traverseList.get(len - 1).getCurve();
                    radius = traverseList.get(len - 1).getRadius();
                    shape = traverseList.get(len - 1).getShape();
                    shapeSize = traverseList.get(len - 1).getShapeSize();

                    ArrayList<traversemodel> copiedmodel = new ArrayList<>();
                    copiedmodel.addAll(traverseList);
                    traverseList.clear();
                    // Each line needs at least seven comma-separated fields: station, east, north,
                    // three fields joined into eastnorth, and an integer in field 6. A shorter
                    // line throws and stops the rebuild.
                    String[] inputArr = values.split("\n");
                    // Keeps the old row count so only rows that already existed keep their own
                    // styling. New rows carry over the values of the row before them.
                    int copiedmodel_len = len;
                    len = inputArr.length;
                    double[] current_x = new double[len], current_y = new double[len];
                    for (int i = 0; i < len; i++) {
                        String data[] = inputArr[i].split(",");
                        String eastnorth = data[3] + "," + data[4] + "," + data[5];
                        int baseieration = new Integer(data[6]);
                        current_x[i] = new Double(data[1].trim()).doubleValue();
                        current_y[i] = new Double(data[2].trim()).doubleValue();

                        if (i < copiedmodel_len) {
                            color = copiedmodel.get(i).getColor();
                            showBearing = copiedmodel.get(i).getShowBearing();
                            showDistance = copiedmodel.get(i).getShowDistance();
                            showStn = copiedmodel.get(i).getShowStation();
                            textStnSize = copiedmodel.get(i).getTextStnSize();
                            textBrgSize = copiedmodel.get(i).getTextBrgSize();
                            textBrgPadding = copiedmodel.get(i).getTextBrgPadding();

                            stnLeftPos = copiedmodel.get(i).getStnLeftPos();
                            stnUpPos = copiedmodel.get(i).getStnUpPos();
                            hourPos = copiedmodel.get(i).getHourPos();
                            minutePos = copiedmodel.get(i).getMinutePos();
                            distPos = copiedmodel.get(i).getDistPos();
                            stnRotation = copiedmodel.get(i).getStnRotation();
                            curve = copiedmodel.get(i).getCurve();
                            radius = copiedmodel.get(i).getRadius();
                            shape = copiedmodel.get(i).getShape();
                            shapeSize = copiedmodel.get(i).getShapeSize();


                        }



                        // A value of 0 forces the label on for every row and 1 forces it off. Any
                        // other value keeps each row's own setting.
                        if (allbrg == 0)
                            showBearing = true;
                        if (allbrg == 1)
                            showBearing = false;
                        if (allstn == 0)
                            showStn = true;
                        if (allstn == 1)
                            showStn = false;
                        if (alldist == 0)
                            showDistance = true;
                        if (alldist == 1)
                            showDistance = false;

                        traverseList.add(new traversemodel(
                                data[0].trim(), data[1].trim(), data[2].trim(), eastnorth,
                                baseieration, beacon, beaconsize, beaconthickness, 0, 0,
                                0, 0, 0, "0", "0",
                                "null", 25, "NORMAL LINE", 0.00f, 0,
                                PELRARO_UNIT * b_stroke_line, color,
                                showBearing, showDistance, showStn, textStnSize, textBrgSize,
                                textBrgPadding, stnLeftPos, stnUpPos, hourPos, minutePos, distPos,
                                stnRotation, radius, curve, shape, shapeSize));



                    }
                    traverseList.addAll(newmodel);

                    setCentrePlot(current_x, current_y);
                    if (auto_scale)
                        setAutoScale();

                    // The overrides are reset to -1 so they apply to one rebuild only. They are
                    // reset again on the main thread in case parsing threw before reaching here.
                    alldist = -1;
                    allbrg = -1;
                    allstn = -1;

                } catch (Exception exception) {

                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            allstn = -1;
                            allbrg = -1;
                            alldist = -1;
                            redraw();
                            main_draw_view.requestLayout();

                        } catch (Exception exception) {
                            dialog.shortToast(mains.this, Consts.loading_error);
                        }
                    }
                });
            }
        });
    }


    /**
     * Sorts the caller's arrays in place and keeps the smallest and largest values as the plot
     * bounds. For x = {5, 2, 9} this gives xMax = {2, 9} and xm = 2. The arrays must not be empty.
     */
    private void setCentrePlot(double current_x[], double current_y[]) {
        if (centrePlot) {
            Arrays.sort(current_x);
            xm = xMax[0] = new Float(current_x[0]);
            xMax[1] = new Float(current_x[current_x.length - 1]);
            Arrays.sort(current_y);
            ym = yMax[0] = new Float(current_y[0]);
            yMax[1] = new Float(current_y[current_y.length - 1]);
        }
    }



    /**
     * Posts the dialog to the main thread so that background code can call this method.
     */
    private void e( String messageToDisplay) {
        final Executor executor = ContextCompat.getMainExecutor(this);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Code to run on the UI thread
                obj.dlg(messageToDisplay);
            }
        });
    }


    /**
     * Scales by the larger of the east and north extents. For extents 100 and 60, x_point is 100
     * and scale becomes scale * 100 / 49.65625 (about 2.014x). The result multiplies the current
     * scale, so repeated calls compound.
     */
    private void setAutoScale() {
        try {
            float x_point = xMax[1] - xMax[0], y_point = yMax[1] - yMax[0];
            x_point = x_point < y_point ? y_point : x_point;
            scale = scale * (x_point / 49.65625f);
            scalePPIM = meterToPixel / scale;
            scaletext = "";
        } catch (Exception e) {
        }

    }

    /**
     * Sums each leg from currentStartStn to currentEndStn. dE and dN telescope to the coordinate
     * difference between the end and start stations, and sw is the total leg length.
     */
    private void getAdjustment() {
        double dE = 0, dN = 0, sw = 0;

        for (int i = currentStartStn; i <= currentEndStn; i++) {
            if (i > currentStartStn) {
                String x2 = traverseList.get(i - 1).getEast();
                String y2 = traverseList.get(i - 1).getNorth();
                String x1 = traverseList.get(i).getEast();
                String y1 = traverseList.get(i).getNorth();
                double y = new Double(y1).doubleValue() - new Double(y2).doubleValue();
                double x = new Double(x1).doubleValue() - new Double(x2).doubleValue();
                double mag = Math.sqrt(x * x + y * y);
                dE = dE + x;
                dN = dN + y;
                sw = sw + mag;
            }
        }
        String adjustment[] = getAccuracy(dE, dN, sw);
        cd = new Integer(adjustment[1]);
        TRAS = adjustment[0];
        showAdjustmentLayout();
    }

    /**
     * Returns {message, ratio}. The ratio is total length divided by linear misclosure. With sw =
     * 1000 and a misclosure of 0.2, the ratio is 5000, which lands in the 5000-10000 band (l = 4).
     */
    private String[] getAccuracy(double dE, double dN, double sw) {
        String unit = "", adj[] = {"", "0"};
        double look = Math.sqrt(Math.pow(dE, 2) + Math.pow(dN, 2));
        int acc = 0;
        // A zero misclosure leaves the message empty. showAdjustmentLayout then shows
        // notclosedloop instead of the adjust dialog.
        if (Math.abs(look) > 0.00) {
            double error = sw / look;
            // acc truncates, while the "#" format rounds. A ratio of 4999.6 stores 4999 but
            // displays 5000.
            acc = (int) error;
            if (Math.abs(error) > 0.00) {
                DecimalFormat df = new DecimalFormat("#");
                unit = df.format(error);
                int l = 0;
                String unitslog = Consts.resurvey;
                if (error < Const.JOB_ORDER_VALUE[5]) {
                    unit = Consts.resurvey1 + unit + "\n" + Consts.resurvey2;
                } else {
                    // Bands map a higher ratio to a lower JOB_ORDER index, from 5 for 2500-5000
                    // down to 0 for 100000 and above. Only the top band drops the resurvey suffix.
                    if (error >= 2500 && error < 5000) {
                        l = 5;
                    }
                    if (error >= 5000 && error < 10000) {
                        l = 4;
                    }
                    if (error >= 10000 && error < 20000) {
                        l = 3;
                    }
                    if (error >= 20000 && error < 50000) {
                        l = 2;
                    }
                    if (error >= 50000 && error < 100000) {
                        l = 1;
                    }
                    if (error >= 100000) {
                        l = 0;
                        unitslog = "";
                    }

                    unit = Consts.resurvey1 + unit + "\n" + Consts.resurvey3 + Const.JOB_ORDER_NAME[l] +
                            "; 1:" + Const.JOB_ORDER_VALUE[l] + " " + Const.JOB_ORDER_INTERVAL[l] + "\n" + Consts.resurvey4 + Const.JOB_ORDER_NAME[l] + Consts.resurvey5;
                    unit = unit + unitslog;
                }
            }
        }
        adj[0] = unit;
        adj[1] = acc + "";
        return adj;
    }

    private void showAdjustmentLayout() {
        // A null TRAS means no accuracy was computed, so nothing is shown.
        if (TRAS == null)
            return;

        if (TRAS.isEmpty()) {
            obj.dlg(Consts.notclosedloop);
            return;
        }

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        final View view = getLayoutInflater().inflate(R.layout.coordinateplotbowditchdlg, null);
        alertDialog.setView(view);

        final TextView tvaccuracy = (TextView) view.findViewById(R.id.travaccuracy);
        tvaccuracy.setText(Consts.traverse + " " + Consts.accuracystr);

        final TextView tl = (TextView) view.findViewById(R.id.tl);
        tl.setText(TRAS);

        Button OK = (Button) view.findViewById(R.id.adjust);
        OK.setText(Consts.adjust);

        Button Cancel = (Button) view.findViewById(R.id.cancel);

        OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    alertDialog.dismiss();
                    // The first line of the editable text is dropped before the text is passed to
                    // bowditch.
                    String originalValue = getEdittableTraverse(currentStartStn, currentEndStn);
                    originalValue = originalValue.substring(originalValue.indexOf("\n")+1);
                    String afterValue = new bowditch().start(originalValue);
                    // Coordinates are written back only when the adjustment changed something.
                    // undoCallback runs first so the undo snapshot holds the pre-adjustment
                    // values.
                    if (!originalValue.trim().equals(afterValue.trim())) {
                        undoCallback();
                        String[] value = afterValue.split("\n");
                        for (int i = currentStartStn; i <= currentEndStn; i++) {
                            // Result lines are indexed by traverse position, so afterValue needs
                            // at least currentEndStn + 1 lines.
                            String[] temp = value[i].split(",");
                            traverseList.get(i).setStn(temp[0]);
                            traverseList.get(i).setEast(temp[1]);
                            traverseList.get(i).setNorth(temp[2]);
                        }

                        redraw();
                    }
                    snackmsg();

                } catch (Exception e) {
                    Warning("Unknown error");
                }
            }
        });
        Cancel.setText(Consts.cancel);
        Cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    Warning("Unknown error");
                }
            }
        });
        // Opening the dialog also switches to polygon mode. If setpolygon leaves the mode off, the
        // label falls back to the bearing, distance and curve of station pt.
        if(!polygonmode) {
            undoCallback();
            setpolygon();
            if (polygonmode) {
                tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2\n" +
                        Consts.perimeter + "=" + perimeter1[rdshift] + "m");

            } else {
                tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0" +
                        "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m" +
                        "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");

            }
        }

        alertDialog.show();

    }

    private void snackmsg() {
        Snackbar.make((LinearLayout) findViewById(R.id.main), "Adjusted", Snackbar.LENGTH_SHORT).show();
    }






    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    /**
     * Loads the bundled default plan with each line trimmed. On an IO error the exception message
     * is returned in place of drawing data.
     */
    private String getDefault() {

        StringBuilder buf = new StringBuilder();
        BufferedReader json = null;
        try {
            String value;
            json = new BufferedReader(new InputStreamReader(getAssets().open("defplan.txt"), "UTF-8"));
            while ((value = json.readLine()) != null) {
                buf.append(value.trim() + "\n");
            }
            openRecent = false;
            String drawingData = buf.toString();
            setDrawingData(drawingData);
            Const.getpath = obj.getAppFolder("/image/saved/image.jpg");

            return drawingData;
        } catch (IOException e) {
            return e.getMessage();
        } finally {
            // A return inside finally replaces any earlier return value. A failed close therefore
            // yields the error message even after a successful read.
            if (json != null) try {
                json.close();
            } catch (IOException e) {
                return e.getMessage();
            }
        }
    }

    /**
     * Returns the trimmed file text, or an empty string if reading fails. setDrawingData is
     * reached only after a complete read, and it receives the untrimmed text.
     */
    private String readFile(File file) {
        StringBuilder text = new StringBuilder();
        String drawingData = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            String line;
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            while ((line = br.readLine()) != null) {
                text.append(line + "\n");
            }
            openRecent = false;
            drawingData = text.toString();
            setDrawingData(text.toString());

        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawingData.trim();

    }



    /**
     * The height adds a margin of 10 units scaled by zoom. For zooming = 2, h = 1132.5197 * 2 + 20
     * = 2285.04.
     */
    private void setZoom() {
        w = borderWidth * zooming;
        h = borderLength * zooming + zooming * 10;
    }


    private void refreshRoadList() {
        rD = true;
        main_draw_view.ap = main_draw_view.startCenterX1;
        main_draw_view.bp = main_draw_view.startCenterY1;


    }

    private void redraw() {
        main_draw_view.invalidate();
    }

    /**
     * The ScrollView nested in a HorizontalScrollView gives two-axis panning. Both views report to
     * this activity's onScrollChange.
     */
    private void getview() {


        l = (LinearLayout) findViewById(R.id.l);

        vs = new ScrollView(this);
        hs = new HorizontalScrollView(this);

        vs.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        hs.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

        main_draw_view = new DrawView(this);

        main_draw_view.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
        vs.addView(main_draw_view);

        vs.setOnScrollChangeListener(this);
        hs.addView(vs);
        hs.setOnScrollChangeListener(this);
        l.addView(hs);
    }


    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
        xScrollerTracker = i;
        yScrollerTracker = i1;

        // isRun allows only one checkScroll chain at a time. It is cleared here and set again once
        // scrolling settles.
        if (isRun && touchedScrolled){
            checkScroll();
            isRun = false;
        }

    }

    private void initadalarm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.coordinateplot);
        builder.setMessage(Consts.alarmmsg1);
        // Accepting records the first acceptance before the ad is loaded.
        builder.setPositiveButton(Consts.watch, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                fileclass.saveFirstAccExist(mains.this);
                loadAd();
            }
        });
        builder.setNegativeButton(Consts.later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Polls every 100 ms. Scrolling counts as finished when two polls in a row see the same
     * position, and only then is an undo point recorded.
     */
    private void checkScroll(){
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {

                if (xScrollerTracker==xScrollerTracker1 && yScrollerTracker==yScrollerTracker1){
                    scrolled = true;
                    undoCallback();
                    isRun = true;
                    handler.removeCallbacks(this);
                }else{
                    xScrollerTracker1 = xScrollerTracker;
                    yScrollerTracker1 = yScrollerTracker;
                    checkScroll();
                }
            }
        }, 100);

    }

    private void Print() {

        Bitmap bitmap = getDrawing();

        // Get a PrintHelper instance
        PrintHelper printManager = new PrintHelper(this);

        // Fills the page in portrait orientation, so the bitmap may be cropped to fit.
        printManager.setScaleMode(PrintHelper.SCALE_MODE_FILL);
        printManager.setOrientation(PrintHelper.ORIENTATION_PORTRAIT);


        new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4);



// Start the print job
        printManager.printBitmap("droid.jpg - test print", bitmap);

    }





    private void setTouchSel(float x, float y) {

        main_draw_view.initBo();


    }
}
