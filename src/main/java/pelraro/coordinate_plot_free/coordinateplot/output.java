/*
 * Renders traverses, passed in as text rows, as tables of bearings, distances, coordinate
 * differences, misclosure, area and plot count, and can spread a closed traverse's misclosure over
 * its legs in proportion to leg length. onCreate starts the compute thread, which draws the
 * unadjusted tables, rewrites rows as plain coordinate lines and queues misclosed closed traverses
 * in startAr. Then either one automatic adjust pass runs or the user is asked; each adjust pass
 * resumes at start and can halt at the next queued header so showAdjustmentLayout asks again.
 * Passes append to fullText and savedLines, which getData returns when leaving after an
 * adjustment.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;
import pelraro.coordinate_plot_free.util.Const;

public class output extends Activity {

    /**
     * Drives the press-and-hold zoom; it is created with the activity, so its RepetitiveUpdater1
     * callbacks run on the main thread.
     */
    private Handler repeatUpdateHandler1 = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.coordinateplotoutput);
            // initialise must run before compute starts, because process adds to savedLines and
            // each adjust pass appends to fullText.
            initialise();

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            FileAction = new object(output.this);
            ((TextView) findViewById(R.id.titleoutput)).setText(Consts.computation);

            txt = ((TextView) findViewById(R.id.txt));
            // The space-padded columns built by format only line up if this asset font has
            // fixed-width glyphs.
            Typeface font = Typeface.createFromAsset( getAssets(), "fonts/veramono.ttf" );
            txt.setTypeface(font);

            prg = (ProgressBar)findViewById(R.id.prg);

            // The extra holds four strings: the rows text, details, the plot size and the
            // auto-adjust flag; fewer than four throws, and the catch below reports it as a toast.
            String[] values = getIntent().getStringArrayExtra("computed");

            // Each "<c>" becomes "!"; station rows whose name starts with "!" get a plain newline
            // in place of a dashed separator in places, and in adjust passes their legs are left
            // out of the totals.
            if(values[0].trim().contains("<c>")) {
                values[0] = values[0].replace("<c>", "!");
            }
            if(values[0].trim().contains("<c> ")) {
                values[0] = values[0].replace("<c> ", "!");
            }

            // rows is shared by both worker threads; compute.onPostExecute later replaces it with
            // coordinate-only lines, so the row indices seen by adjust passes are those of that
            // copy, not of this split.
            rows = values[0].split("\n");
            rowsBackup = rows;
            details = values[1];
            // A non-numeric plot size throws NumberFormatException into the catch below; the field
            // default of -1 means no plot count.
            plotsize = new Double(values[2]);
            // new Boolean gives true only for "true" in any letter case; any other text gives
            // false.
            autoadjustment = new Boolean(values[3]);
            // Get the current text size
            cnt = getTextSize();


            // onPreExecute sets the progress maximum and starts the thread; compute's handler is
            // built during this construction, on the main thread, so its results come back there.
            new compute().onPreExecute();

            ((ImageView)findViewById(R.id.activity_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            ImageView zoomin=(ImageView)findViewById(R.id.zoomIn);
            zoomin.setOnClickListener(new  View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zoomIn();
                }
            });

            ImageView zoomout=(ImageView)findViewById(R.id.zoomOut);
            zoomout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zoomOut();
                }
            });

            // A long press sets move and posts the first step; RepetitiveUpdater1 keeps stepping
            // every REPEAT_DELAY ms until the touch listener clears move on ACTION_UP.
            zoomin.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    move=true;
                    repeatUpdateHandler1.post( new RepetitiveUpdater1(true));
                    return false;
                }
            });

            zoomout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    move=true;
                    repeatUpdateHandler1.post( new RepetitiveUpdater1(false) );
                    return false;
                }
            });

            // Only ACTION_UP ends a hold; returning false leaves the event to the view, so its
            // click and long-click handling still run.
            zoomin.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(motionEvent.getAction()==MotionEvent.ACTION_UP) {
                        move=false;
                    }
                    return false;
                }
            });

            zoomout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(motionEvent.getAction()==MotionEvent.ACTION_UP) {
                        move=false;
                    }
                    return false;
                }
            });

        }catch (Exception e){
            // Any failure while reading the extras or wiring the views lands here, leaving
            // whatever part of the screen was already set up.
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * One step of a press-and-hold zoom: each run checks move and, while it is still set, zooms
     * once and posts a fresh instance after REPEAT_DELAY ms. Holding zoom-in from 14 up to the max
     * of 30 takes 16 steps, at least 320 ms.
     */
    private class  RepetitiveUpdater1 implements Runnable {
        private boolean zoom;
        private RepetitiveUpdater1( boolean zoom ) {
            this.zoom=zoom;
        }

        @Override
        public void run() {
            // move is cleared by the ACTION_UP listeners; returning here posts nothing further,
            // which ends the chain.
            if(!move)
                return;

            if(!zoom) {
                zoomOut();
                repeatUpdateHandler1.postDelayed( new RepetitiveUpdater1(zoom), REPEAT_DELAY );
            }else{
                zoomIn();
                repeatUpdateHandler1.postDelayed( new RepetitiveUpdater1(zoom), REPEAT_DELAY );
            }
        }
    }

    /**
     * Steps the size down by one unit and refuses a step below min by undoing it, so repeated
     * presses at the limit leave cnt unchanged. At 10, cnt becomes 9, which is below min, so it
     * returns to 10 and the view is not resized.
     */
    private void zoomOut() {
        cnt=cnt-1;
        if(cnt<min)
            cnt=cnt+1;
        else {
            txt.onRestoreInstanceState(txt.onSaveInstanceState());
            txt.setTextSize(cnt);
        }
    }

    /**
     * Mirror of zoomOut against max: at 30 the step to 31 is undone and nothing is redrawn.
     */
    private void zoomIn() {
        cnt=cnt+1;
        if(cnt>max)
            cnt=cnt-1;
        else {
            txt.onRestoreInstanceState(txt.onSaveInstanceState());
            txt.setTextSize(cnt);
        }
    }

    /**
     * Returns the view's pixel text size divided by the display density; setTextSize(float) reads
     * scaled pixels, so with the default font scale this is the starting size, e.g. 28 pixels at
     * density 2.0 gives 14.
     */
    private float getTextSize() {
        final float scale = getResources().getDisplayMetrics().density;
        float fpixels = (txt.getTextSize()/scale);
        return fpixels;
    }

    /**
     * Current text size in setTextSize units, moved one step at a time by the zoom methods within
     * min..max.
     */
    private float cnt;
    /**
     * fullText collects every adjust pass's output and savedLines every line kept for return; both
     * must exist before the compute thread runs.
     */
    private void initialise(){
        fullText=new SpannableStringBuilder();
        savedLines = new ArrayList<>();
    }

    private AlertDialog alertDialog;
    /**
     * Asks whether to adjust the queued traverses. Turning adjustment on writes "true" to the
     * "adjustment" file, clears the accumulated output and kept lines and resets the pass flags,
     * so the first adjust pass starts from nothing and showAdjustmentLayout treats the next entry
     * as the first; turning it off only closes the dialog, leaving the unadjusted tables.
     */
    private void adjustmentDlg(String msgstr){
        // startAr is filled by compute.getArea; it is empty when no traverse with matching first
        // and last station names had nonzero summed differences at three decimals.
        if(startAr.isEmpty()){
            Toast.makeText(this,Consts.no_traverse_to_adjust,Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msgstr);
        builder.setPositiveButton(Consts.turnON, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                alertDialog.cancel();
                final File adjustmentfile = new File(getFilesDir(), "adjustment");
                FileAction.saveFile(adjustmentfile, "true");

                // savedLines is cleared because adjust passes add every line they keep again;
                // without this the returned coordinates would also hold the copy process added.
                fullText.clear();
                st=false;
                savedLines.clear();
                // firstAdj false makes showAdjustmentLayout begin the first pass at row 0, so
                // traverses before the first queued one are printed too.
                firstAdj=false;
                replaceAdjustment=false;
                end=false;
                showAdjustmentLayout();
            }
        });

        builder.setNegativeButton(Consts.turnOFF, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                alertDialog.cancel();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Set once the first title has been printed by contd, so later passes do not print it again.
     */
    private boolean firstplot=false;
    /**
     * Lines handed back by getData; adjust passes add headers and station lines, and bowditch
     * replaces station lines with adjusted values.
     */
    private ArrayList<String>savedLines;
    /**
     * Queue of misclosed closed traverses as "title,closure ratio,header row index", filled by
     * compute and consumed from the front by showAdjustmentLayout.
     */
    private ArrayList<String>startAr;
    /**
     * Input lines; after compute they are the coordinate-only lines of savedText, the rows that
     * the header indices in startAr refer to.
     */
    private String[] rows;
    private String[] rowsBackup;
    private SpannableStringBuilder fullText;
    /**
     * Plain-text copy built by compute with each station as "name,easting,northing" and each
     * header as given (the first uppercased); it becomes rows.
     */
    private StringBuilder savedText;
    /**
     * Row index where the next adjust pass begins: the queued header row from
     * showAdjustmentLayout, or 0 for the first and automatic passes.
     */
    private int start=1;
    private object FileAction;
    private String travTitle="";
    private TextView txt;
    private boolean st=false;
    private boolean move=false;
    /**
     * Bounds for cnt in setTextSize units; a zoom step past either is undone.
     */
    private int min = 10;
    private int max = 30;
    /**
     * Delay in milliseconds between hold-to-zoom steps.
     */
    private int REPEAT_DELAY=20;
    private ProgressBar prg;
    private String details="";
    /**
     * Set whenever getAccuracy computes a ratio and cleared by process at each new header.
     */
    private boolean bowditch_adj=false;
    /**
     * From the dialog checkbox; when set, contd never halts a pass at a queued header and the
     * queue is cleared afterwards, so one pass handles all remaining traverses.
     */
    private boolean applyAll=false;
    /**
     * Chooses the wide table, with correction, adjusted bearing, adjusted difference and adjusted
     * coordinate columns, over the short one; forced on for automatic adjustment.
     */
    private boolean showFullAdjustment=false;
    /**
     * Set once the user picks Adjust; onBackPressed then returns savedLines through getData
     * instead of leaving normally.
     */
    private boolean replaceAdjustment=false;
    /**
     * Last ratio of traverse length to linear misclosure, written by getAccuracy and by
     * showAdjustmentLayout from the queue entry, and read by getAccuracyBowditch.
     */
    private double closure=0;
    private boolean firstAdj=false;
    private boolean end=false;
    /**
     * Area per plot; -1 means none was given, and no plot count is printed.
     */
    private double plotsize=-1;
    /**
     * When true, compute's result starts one full adjust pass with no dialogs.
     */
    private boolean autoadjustment=false;

    /**
     * Column widths for one traverse's table, scanning rows from start (its first station) to the
     * next header or the end. Widths start at {8,7,8,2,2,9,8} for station, bearing, distance, dN,
     * dE, northing and easting, grow to the longest formatted value, and each gets 5 added as a
     * gap; a traverse whose longest name has 12 characters gets a station width of 17. Only
     * lengths are kept; the computed values are discarded.
     */
    private int[] checkLength(int start) {

        int al[];
        al = new int[]{8, 7, 8, 2, 2, 9, 8};

        String[] stations = new String[rows.length];
        String[] eastings = new String[rows.length];
        String[] northings = new String[rows.length];
        double totalDist = 0;
        double totalDn = 0;
        double totalDe = 0;
        String totalStr;

        int y = 0;
        double pi = 4 * Math.atan(1D);
        double radToDeg = 180 / pi;
        DecimalFormat df;
        for (int i = start; i < rows.length; i++) {
            int prevIdx = i - 1;

            // A row with no comma is the next header, so the traverse ends there and the widths
            // are returned early with the same padding.
            if (rows[i].contains(",")) {
                y++;

                String[] cols = rows[i].split(",");
                stations[i] = cols[0].trim();
                eastings[i] = cols[1].trim();
                northings[i] = cols[2].trim();
                if (al[0] < stations[i].length())
                    al[0] = stations[i].length();

                // y counts stations; the first has no incoming leg, so only its name is measured
                // here.
                if (y > 1) {
                    // Differences are rounded to three decimals through Math.round(x * 1000) /
                    // 1000, as departure does, so the widths fit the printed values: 10.12345
                    // becomes 10123.45, then 10123, then 10.123.
                    double deltaN = (Math.round((new Double(northings[i]) - new Double(northings[prevIdx])) * 1000)) / (double) 1000;
                    double deltaE = (Math.round((new Double(eastings[i]) - new Double(eastings[prevIdx])) * 1000)) / (double) 1000;
                    double dist = (Math.round(Math.sqrt(Math.pow(deltaN, 2) + Math.pow(deltaE, 2)) * 1000)) / (double) 1000;
                    totalDist += dist;

                    totalDn = (Math.round(totalDn * 1000)) / (double) 1000 + deltaN;
                    totalDe = (Math.round(totalDe * 1000)) / (double) 1000 + deltaE;
                    totalStr = String.valueOf((Math.round(totalDist * 1000)) / (double) 1000);
                    df = new DecimalFormat("0.000");

                    String de = df.format(deltaE);
                    String dn = df.format(deltaN);
                    String dist_str = df.format(dist);

                    northings[i] = df.format(new Double(northings[i]));
                    eastings[i] = df.format(new Double(eastings[i]));

                    // Whole-circle bearing from north: atan gives a value between -90 and 90
                    // degrees and the quadrant checks move it into the right quadrant. For dN -10
                    // and dE 10, atan(-1) is -45 degrees and adding 180 gives 135; for dN 10 and
                    // dE -10 it is -45 plus 360, about 315.
                    double bearing = Math.atan(deltaE / deltaN);
                    if (deltaN < 0 && deltaE > 0) bearing = bearing + pi;
                    if (deltaN < 0 && deltaE < 0) bearing = bearing + pi;
                    if (deltaN > 0 && deltaE < 0) bearing = bearing + 2 * pi;
                    double brg = Math.abs(bearing) * radToDeg;
                    // Degrees, minutes and seconds are each truncated, not rounded: 45.25 degrees
                    // gives "045", then 0.25 × 60 = 15 gives "15", and the zero remainder gives
                    // "00", so "045 15 00".
                    df = new DecimalFormat("000");
                    df.setRoundingMode(RoundingMode.DOWN);
                    String degStr = df.format(brg);
                    df = new DecimalFormat("00");
                    df.setRoundingMode(RoundingMode.DOWN);
                    String minStr = df.format((brg - new Double(degStr)) * 60);
                    String secStr = df.format(((brg - new Double(degStr)) * 60 - new Double(minStr)) * 60);
                    String brgStr = degStr + " " + minStr + " " + secStr;

                    if (al[1] < brgStr.length()) al[1] = brgStr.length();
                    if (al[2] < dist_str.length()) al[2] = dist_str.length();
                    if (al[2] < totalStr.length()) al[2] = totalStr.length();
                    if (al[3] < dn.length()) al[3] = dn.length();
                    if (al[3] < df.format(totalDn).length()) al[3] = df.format(totalDn).length();
                    if (al[4] < de.length()) al[4] = de.length();
                    if (al[4] < df.format(totalDe).length()) al[4] = df.format(totalDe).length();

                    if (al[5] < northings[i].length()) al[5] = northings[i].length();
                    if (al[6] < eastings[i].length()) al[6] = eastings[i].length();
                }
            } else {
                al[0] = al[0] + 5;
                al[1] = al[1] + 5;
                al[2] = al[2] + 5;
                al[3] = al[3] + 5;
                al[4] = al[4] + 5;
                al[5] = al[5] + 5;
                al[6] = al[6] + 5;
                return al;
            }
        }

        al[0] = al[0] + 5;
        al[1] = al[1] + 5;
        al[2] = al[2] + 5;
        al[3] = al[3] + 5;
        al[4] = al[4] + 5;
        al[5] = al[5] + 5;
        al[6] = al[6] + 5;

        return al;
    }

    /**
     * Misclosure ratio: traverse length over the straight-line misclosure, stored in closure and
     * rendered as "1:N" with a class label chosen by band. A 1000 m traverse misclosing by dN 0.3
     * and dE 0.4 misses by 0.5, giving 2000, below 2500, so Consts.lessfourthorderoutput is
     * appended. The other bands are half-open: 2500–5000, 5000–10000, 10000–20000, 20000–50000,
     * 50000–100000, and 100000 and up.
     */
    private String getAccuracy(double deltaN, double deltaE, double totalDist) {
        String ac=Consts.TRAVERSEACC;
        closure=(totalDist)/Math.abs(Math.sqrt(Math.pow(deltaE,2D)+Math.pow( deltaN,2D)));

        // The "#" pattern rounds the ratio to a whole number for display only; closure keeps the
        // full value.
        DecimalFormat dfd=new DecimalFormat("#");
        String closuredms=dfd.format(closure);
        ac+=": 1:"+closuredms;
        bowditch_adj=true;

        if(closure < 2500)
            ac+=Consts.lessfourthorderoutput;
        else {
            if(closure >=2500 && closure<5000){
                ac+=Consts.fourthorderoutput;
            }

            if(closure >=5000 && closure<10000){
                ac+=Consts.thirdorder1output;
            }

            if(closure >=10000 && closure<20000){
                ac+=Consts.thirdorder2output;
            }

            if(closure >=20000 && closure<50000){
                ac+=Consts.secondorder1output;
            }

            if(closure >=50000 && closure<100000){
                ac+=Consts.secondorder2output;
            }

            if(closure >=100000)
                ac+=Consts.firstorderoutput;
        }
        return ac;
    }

    /**
     * Background pass over the raw rows that draws the unadjusted table of each traverse into text
     * and a coordinate-only copy into savedText. process runs on the worker thread and reports
     * through handler with code 1 when finished and 4 with error text; onPostExecute then runs on
     * the main thread. The fields carry one leg's values and one traverse's running totals between
     * departure, IncrMnt and getArea, so they only hold meaning in process's loop order.
     */
    private class compute extends Thread {
        private String[] stations;
        private String[] eastings;
        private String[] northings;
        private String[] stationNames;
        private double totalDe=0;
        private double totalDn=0;
        private double area=0;
        private String totalStr="";
        double dist;
        private double deltaN;
        String distStr;
        private double deltaE;
        String dnStr, deStr;
        private DecimalFormat df;
        private double pi;
        private double radToDeg;
        String degStr;
        String minStr;
        String secStr;
        private int stationCount=0;
        private int arcCount=0;
        /**
         * Row of the traverse's first station; 0 means none yet, and getArea resets it at each new
         * header.
         */
        private int startStn=0;
        private int lastStn=0;
        private boolean newFlag=false;
        private double totalDist=0;
        private String[] cols;
        private String space=" ";
        /**
         * Placeholder widths, replaced when each traverse's first station is read.
         */
        private int[] colWidths={15,15,15,15,15,15,15};
        private double bearing;
        private int traverse=0;
        private boolean stopThread=false;
        private String line, line1;
        private SpannableStringBuilder text;
        private int index;

        private String bearingStr;
        String gStr;
        String metres;
        String hectares;
        String traverseAcc;
        String acres;

        private String startStnName="";
        private String lastStnName="";
        private int firstIdx=0;
        int prevIdx;
        /**
         * Station range, counted from 1 within a traverse, whose rows give bearing and distance
         * instead of easting and northing; both are -1 after a header without a range.
         */
        private int startBrg=1;
        private int endBrg=-1;


        private boolean subFlag=true;
        /**
         * Packs the text under "RECEIVE" into a message with code what and sends it to handler,
         * which handles it on its own looper's thread.
         */
        private void RECEIVE(Handler handler, int what, String expenses_total) {
            Message msg = handler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString("RECEIVE", expenses_total);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        public void stopThread(boolean stop){
            stopThread=stop;
        }

        /**
         * Touches prg, so it must be called on the main thread; start then runs process on the
         * worker thread.
         */
        public void onPreExecute() {
            prg.setMax(rows.length);
            start();
        }


        /**
         * Same width scan as checkLength, for traverses whose header carries a bearing range:
         * stations inside it go through departure, so their widths follow the bearing and distance
         * as departure prints them. It fills the shared stations, eastings and northings arrays
         * and moves the totals, so the totals are zeroed at every exit before process starts
         * summing.
         */
        private int[] checkLength1(int start) {

            int al[];
            al = new int[]{8, 7, 8, 2, 2, 9, 8};

            stations = new String[rows.length];
            eastings = new String[rows.length];
            northings = new String[rows.length];

            totalDe = 0;
            totalDn = 0;
            totalDist = 0;

            int y = 0;
            pi = 4 * Math.atan(1D);
            radToDeg = 180 / pi;

            for (int i = start; i < rows.length; i++) {
                prevIdx = i - 1;
                if (rows[i].contains(",")) {
                    y++;

                    cols = rows[i].split(",");
                    stations[i] = cols[0];
                    eastings[i] = cols[1].trim();
                    northings[i] = cols[2].trim();
                    if (al[0] < stations[i].length())
                        al[0] = stations[i].length();

                    if (y > 1) {

                        // y is the station's ordinal in the traverse, the same count process
                        // checks against startBrg and endBrg.
                        if(y>=startBrg && y<=endBrg)
                            departure(i,true);
                        else
                            departure(i,false);

                        totalDe+= new Double(deStr);
                        totalDn+= new Double(dnStr);

                        totalDist+=new Double(distStr);

                        if (al[1] < bearingStr.length()) al[1] = bearingStr.length();
                        if (al[2] < distStr.length()) al[2] = distStr.length();
                        if (al[2] < totalStr.length()) al[2] = totalStr.length();
                        if (al[3] < dnStr.length()) al[3] = dnStr.length();
                        if (al[3] < df.format(totalDn).length()) al[3] = df.format(totalDn).length();
                        if (al[4] < deStr.length()) al[4] = deStr.length();
                        if (al[4] < df.format(totalDe).length()) al[4] = df.format(totalDe).length();

                        if (al[5] < northings[i].length()) al[5] = northings[i].length();
                        if (al[6] < eastings[i].length()) al[6] = eastings[i].length();

                    }
                } else {
                    totalDe=0;
                    totalDn=0;
                    totalDist=0;
                    al[0] = al[0] + 5;
                    al[1] = al[1] + 5;
                    al[2] = al[2] + 5;
                    al[3] = al[3] + 5;
                    al[4] = al[4] + 5;
                    al[5] = al[5] + 5;
                    al[6] = al[6] + 5;
                    return al;
                }
            }
            totalDe=0;
            totalDn=0;
            totalDist=0;
            al[0] = al[0] + 5;
            al[1] = al[1] + 5;
            al[2] = al[2] + 5;
            al[3] = al[3] + 5;
            al[4] = al[4] + 5;
            al[5] = al[5] + 5;
            al[6] = al[6] + 5;

            return al;
        }

        /**
         * Walks every row once. Blank rows are skipped; rows without a comma are headers that
         * close the traverse above through getArea and open the next; comma rows are stations,
         * "name,easting,northing" or, inside a header's range, "name,bearing,distance". The first
         * station of a traverse sets its widths and heading, and each later one gets a leg row
         * from row i - 1, so a traverse's stations must sit on consecutive rows. Code 1 is sent
         * even after an error.
         */
        private void process() {
            try{
                int length=rows.length;
                startAr = new ArrayList<String>();
                // Left margin of five spaces plus one per digit of the row count; 120 rows give 8
                // spaces.
                space = formatInCr(space, (""+length).length()+5);

                stations = new String[length];
                eastings = new String[length];
                northings = new String[length];
                stationNames = new String[length];
                text=new SpannableStringBuilder();
                savedText=new StringBuilder();
                totalDist=0;

                pi = 4 * Math.atan(1D);
                radToDeg = 180 / pi;
                text.append("\n");
                for (int i = 0; i < rows.length; i++) {

                    if (rows[i].trim().isEmpty())
                        continue;

                    prevIdx = i - 1;
                    // Every non-blank input row is kept in savedLines as given; the turn-on choice
                    // in adjustmentDlg clears it before adjusting.
                    savedLines.add(rows[i]);

                    if (!rows[i].contains(",")) {
                        startBrg=-1;
                        endBrg=-1;
                        // A header "title;a;b" marks stations a through b as bearing/distance
                        // rows; a comes from the second field and b from the third, and a
                        // non-number aborts the pass through the catch.
                        if(rows[i].contains(";")){
                            String split[]=rows[i].split(";");
                            startBrg=new Integer(split[1].trim());
                            endBrg=new Integer(split[2].trim());
                        }

                        // A header after row 0 closes the traverse above: getArea prints its
                        // totals, accuracy and area, then prints this header as the next title and
                        // resets the counters.
                        if(i>=1) {
                            bowditch_adj=false;
                            getArea(i, true);

                            if(stationCount>5)
                                subFlag=false;

                            newFlag=false;
                        }else {
                            // Row 0 is the first title; only the text before ";" is shown, but
                            // savedText keeps the whole row uppercased.
                            text.append(space);
                            travTitle = rows[i].toUpperCase();

                            if (travTitle.contains(";")) {
                                String[] keys = travTitle.split(";");
                                text.append(Bold(keys[0].toUpperCase() + "\n"));
                            } else
                                text.append(Bold(travTitle + "\n"));

                            savedText.append(travTitle+"\n");
                        }

                    } else {

                        stationCount++;
                        if(stationCount==1)
                            firstIdx=i;

                        // Field order is name, easting, northing; a row with fewer than three
                        // fields throws ArrayIndexOutOfBoundsException into the catch.
                        cols = rows[i].split(",");
                        stations[i] =  cols[0].trim();
                        stationNames[i] = stations[i];
                        eastings[i] = cols[1].trim();
                        northings[i] = cols[2].trim();

                        lastStnName=stations[i];
                        lastStn=i;

                        if(startStn==0) {
                            startStn=i;
                            startStnName=stations[i];
                        }

                        // The first station draws the table heading and a row holding only its
                        // coordinates and name, since it has no incoming leg.
                        if (stationCount == 1) {

                            // startBrg is -1 unless the header gave a range, which needs
                            // checkLength1 so bearing/distance rows are measured as departure will
                            // print them.
                            if(startBrg!=-1)
                                colWidths=checkLength1(firstIdx);
                            else
                                colWidths=checkLength(firstIdx);

                            String text1=format(Consts.STN_FROM, colWidths[0])
                                    + format(Consts.BEARING, colWidths[1])
                                    + format(Consts.DISTANCE, colWidths[2])
                                    + format(Consts.DN, colWidths[3])
                                    + format(Consts.DE, colWidths[4])
                                    + format(Consts.NORTHINGS, colWidths[5])
                                    + format(Consts.EASTINGS, colWidths[6])
                                    + format(Consts.TO_STN, colWidths[0]);

                            // Blank cells under the five leg columns keep the first station's
                            // coordinates in the same columns as later rows.
                            String emptyCols=format(" ", colWidths[0])
                                    +format(" ", colWidths[1])
                                    +format(" ", colWidths[2])
                                    +format(" ", colWidths[3])
                                    +format(" ", colWidths[4]);

                            Spannable northeastings=Color(
                                    format(northings[i], colWidths[5])
                                            +format(eastings[i], colWidths[6]),-65536);

                            String stn=format(stations[i], colWidths[0]);
                            // line (hyphens) separates stations and line1 (em dashes) frames the
                            // heading and ends the traverse; both span the heading's width and
                            // stay in use for the traverse's later rows.
                            line=formatInCr("-", text1.length());
                            line1=formatInCr("\u2014", text1.length());
                            String stationSeparator;
                            // A first station whose name starts with "!" gets only a newline under
                            // it instead of a dashed line.
                            if(!stationNames[i].startsWith("!"))
                                stationSeparator=space+line+space+"\n";
                            else
                                stationSeparator="\n";
                            text.append(space);
                            text.append(line1+"\n");
                            text.append(space);
                            text.append(Bold(text1+"\n"));
                            text.append(space);
                            text.append(line1+"\n");
                            text.append(space);
                            text.append(emptyCols);
                            text.append(northeastings);
                            text.append(stn+"\n"+stationSeparator);

                        }

                        // A later station prints the leg from the row above: its start name,
                        // bearing, distance and differences, then this station's coordinates and
                        // name.
                        if (stationCount > 1) {

                            // Inside the header's range, departure reads the easting field as a
                            // bearing and the northing field as a distance, and rewrites both as
                            // coordinates.
                            if(startBrg!=-1 && stationCount>=startBrg && stationCount<=endBrg)
                                departure(i,true);
                            else
                                departure(i,false);

                            // IncrMnt adds the leg to the totals and the area sum; it must follow
                            // departure, which sets the strings and coordinates it reads.
                            IncrMnt(i);

                            String stationSeparator;

                            stationSeparator=space+line+space+"\n";

                            text.append(space);
                            text.append(format(stations[prevIdx], colWidths[0])
                                    + format(bearingStr, colWidths[1])
                                    + format(distStr, colWidths[2])
                                    + format(dnStr, colWidths[3])
                                    + format(deStr, colWidths[4]));

                            Spannable northeastings=Color(
                                    format(northings[i], colWidths[5])
                                            +format(eastings[i], colWidths[6]),-65536);
                            text.append(northeastings);

                            // The last station of a traverse, where the next row is a header or
                            // there is none, closes with an em-dash line; others get the dashed
                            // separator.
                            if(i<(rows.length-1)) {
                                if (!rows[i + 1].contains(",")) {
                                    text.append(format(stations[i], colWidths[0]) + space+"\n"+space +line1+space+"\n");
                                } else

                                    text.append(format(stations[i], colWidths[0])+ space + "\n" + stationSeparator);

                            }else {
                                text.append(format(stations[i], colWidths[0])+ space + "\n" +space + line1+space+"\n");
                            }
                        }
                        // For bearing/distance rows departure has already replaced the two fields
                        // with computed easting and northing, so savedText holds coordinates for
                        // those stations too.
                        savedText.append(stationNames[i]+","+eastings[i] + "," + northings[i] + "\n");
                    }
                }
                // Closes the last traverse; with sub false the index argument is not read.
                getArea(index,false);
            }catch (Exception e){
                // Code 4 shows the message as a toast; code 1 still follows, so the partly built
                // table is shown.
                RECEIVE(handler, 4, e.getMessage()+"");
            }
            RECEIVE(handler, 1, "");
        }


        /**
         * Computes the leg from row i - 1 to row i into deltaN, deltaE, dist, their strings and
         * bearingStr. From coordinates, differences are rounded to three decimals, the distance
         * taken from them and the bearing written as degrees, minutes and seconds. From bearing
         * and distance, the new coordinates are the previous ones plus distance × cos and × sin of
         * the bearing: distance 100 on bearing 90 from E 500, N 1000 gives E 600.000, N 1000.000.
         */
        private void departure(int i, boolean useBearingDistance){
            if(!useBearingDistance) {
                deltaN =  (Math.round((new Double(northings[i]) - new Double(northings[prevIdx])) * 1000)) / (double) 1000;
                deltaE =  (Math.round((new Double(eastings[i]) - new Double(eastings[prevIdx])) * 1000)) / (double) 1000;
                dist =  (Math.round(Math.sqrt(Math.pow(deltaN, 2) + Math.pow(deltaE, 2)) * 1000)) / (double) 1000;

                df = new DecimalFormat("0.000");

                deStr = df.format(deltaE);
                dnStr = df.format(deltaN);
                distStr = df.format(dist);

                // The row's coordinates are rewritten with three decimals, so IncrMnt, savedText
                // and the printed row all use the same values.
                northings[i] = df.format(new Double(northings[i]));
                eastings[i] = df.format(new Double(eastings[i]));

                // A deltaN of 0 gives an infinite ratio and atan of ±90 degrees; with dE negative
                // the >= check adds 360, giving about 270, and with dE positive no check applies,
                // giving 90.
                bearing = Math.atan(deltaE / deltaN);
                if (deltaN < 0 && deltaE >= 0) bearing = bearing + pi;
                if (deltaN < 0 && deltaE < 0) bearing = bearing + pi;
                if (deltaN >= 0 && deltaE < 0) bearing = bearing + 2 * pi;
                bearing = Math.abs(bearing) * radToDeg;
                df = new DecimalFormat("000");
                df.setRoundingMode(RoundingMode.DOWN);
                degStr = df.format(bearing);
                df = new DecimalFormat("00");
                df.setRoundingMode(RoundingMode.DOWN);
                minStr = df.format((bearing - new Double(degStr)) * 60);
                secStr = df.format(((bearing - new Double(degStr)) * 60 - new Double(minStr)) * 60);
                bearingStr = degStr + " " + minStr + " " + secStr;

            }else{
                df = new DecimalFormat("0.000");
                // The distance is taken straight from the row's text, so it prints as entered
                // rather than with three decimals.
                distStr=northings[i];
                bearingStr=eastings[i].trim();
                dist=new Double(northings[i]);
                // A bearing containing a space is passed through tools.DMS_DEC before it is parsed
                // as a number.
                if(bearingStr.contains(" "))
                    bearingStr = tools.DMS_DEC(bearingStr);

                deltaN=new Double(distStr)*Math.cos(Math.toRadians(new Double(bearingStr)))*1000/1000;
                deltaE=new Double(distStr)*Math.sin(Math.toRadians(new Double(bearingStr)))*1000/1000;
                dnStr = df.format(deltaN);
                deStr = df.format(deltaE);

                eastings[i]=df.format(new Double(eastings[prevIdx])+deltaE);
                northings[i]=df.format(new Double(northings[prevIdx])+deltaN);

                // When the rewritten easting holds no space, bearingStr is rebuilt from the deltas
                // by DEC_DMS, so a bearing entered in decimal form is displayed in degrees,
                // minutes and seconds.
                if(!eastings[i].trim().contains(" ")) {
                    this.bearingStr = DEC_DMS();
                }
            }
        }

        /**
         * Same quadrant rule as departure, but the absolute value is taken of each formatted part
         * rather than of the whole bearing, using the deltaN and deltaE left by departure.
         */
        private String DEC_DMS(){
            bearing = Math.atan(deltaE / deltaN);
            if (deltaN < 0 && deltaE >= 0) bearing = bearing + pi;
            if (deltaN < 0 && deltaE < 0) bearing = bearing + pi;
            if (deltaN >= 0 && deltaE < 0) bearing = bearing + 2 * pi;
            bearing = bearing * radToDeg;
            df = new DecimalFormat("000");
            df.setRoundingMode(RoundingMode.DOWN);
            degStr = df.format(Math.abs(bearing));
            df = new DecimalFormat("00");
            df.setRoundingMode(RoundingMode.DOWN);
            minStr = df.format(Math.abs((bearing - new Double(degStr)) * 60));
            secStr = df.format(Math.abs(((bearing - new Double(degStr)) * 60 - new Double(minStr)) * 60));
            return degStr + " " + minStr + " " + secStr;
        }

        /**
         * Adds the leg to the running totals and one shoelace term, previous easting × this
         * northing minus this easting × previous northing; the guard leaves out the traverse's
         * first station. The totals parse the formatted strings, so they sum three-decimal values.
         */
        private void IncrMnt(int i) {
            if (i>startStn) {

                totalDe += new Double(deStr);
                totalDn += new Double(dnStr);
                totalDist += new Double(distStr);
                area += new Double(eastings[prevIdx]) * new Double(northings[i]) -
                        new Double(eastings[i]) * new Double(northings[prevIdx]);

            }
        }

        /**
         * Ends a traverse: picks the accuracy line, adds the closing shoelace term, prints totals,
         * accuracy, area in square metres, acres and hectares, and the plot count, then with sub
         * set prints row idx as the next title and resets the traverse's state. A traverse counts
         * as closed when its first and last station names match; it reads "accurate" unless the
         * summed differences are nonzero at three decimals, when getAccuracy gives the ratio and
         * the traverse is queued.
         */
        private void getArea(int idx, boolean sub) {

            traverseAcc="";
            df=new DecimalFormat("0.000");
            String totale=df.format(Math.abs(totalDe));
            String totaln=df.format(Math.abs(totalDn));

            if(startStnName.equals(lastStnName)) {
                traverseAcc = Consts.TRAVERSEACC + ": " + Consts.accurate;
                if(!totale.equals("0.000") || !totaln.equals("0.000")) {
                    traverseAcc = getAccuracy(totalDn, totalDe, totalDist);
                    bowditch_adj = true;
                    // Queue entry format read by showAdjustmentLayout and contd: "title,closure
                    // ratio,header row index". The index counts savedText lines, so it is the
                    // header line just above the first station.
                    startAr.add(travTitle + "," + closure + "," + (savedText.toString().split("\n").length - stationCount - 1));
                }
            }

            // A blank accuracy line becomes 30 spaces, so the rules and centered area text sized
            // from its length still have a width.
            if(traverseAcc.isEmpty())
                traverseAcc=format(" ",30);

            // The closing term, from the last station back to the first; zero when they coincide.
            if(stationCount>1)
                area += new Double(eastings[lastStn]) * new Double(northings[startStn]) -
                        new Double(eastings[startStn]) * new Double(northings[lastStn]);
            // The shoelace sum's sign follows the direction of travel; the absolute value gives
            // both directions the same area, halved below.
            area=Math.abs(area);

            metres= df.format(area/2)+ Consts.metrel;
            // Acres divide the square-metre area by a fixed factor and hectares by 10000; a
            // shoelace sum of 50000 gives 25000.000 m² and 2.500 hectares.
            acres= df.format((area/2)/4046.8561188869207)+ Consts.acrel;
            hectares= df.format((area/2)/10000)+ Consts.hestr;
            int len=traverseAcc.length();
            String equals=formatInCr("=", len);
            String bar=formatInCr("\u2014", len);

            // The centered metres line also returns its left padding, which the acres and hectares
            // lines reuse so all three start in one column.
            String[] format_area=formatCenterArea(format(Consts.metre,10)+metres,len);

            text.append(space);
            String text2=format(Consts.total, colWidths[0])
                    + format(" ", colWidths[1])
                    + format(df.format(totalDist), colWidths[2])
                    + format(df.format(totalDn), colWidths[3])
                    + format(df.format(totalDe), colWidths[4]);
            text.append(Bold(text2));

            if(!traverseAcc.trim().isEmpty())
                traverseAcc="\n"+space+traverseAcc;

            text.append("\n"+space +line1);

            text.append(Bold("\n"+traverseAcc+"\n"+space));
            text.append(equals);
            text.append(Bold("\n"+space+formatCenter(Consts.area,len)));
            text.append("\n"+space+equals+"\n"+space+format_area[0]+"\n"+space+format_area[1]+format(Consts.acre,10)+ acres+"\n"
                    +space+format_area[1]+format(Consts.hectare,10)+ hectares+"\n");

            // The plot count is shown only for closed traverses without misclosure and when a plot
            // size was passed in (plotsize -1 means none).
            if(plotsize>-1 && startStnName.equals(lastStnName)&&totale.equals("0.000")&&totaln.equals("0.000")) {
                DecimalFormat df1 = new DecimalFormat("0.###");
                String plot = df1.format(new Double(area / 2).doubleValue() / plotsize) + " " + Consts.plot.toUpperCase();

                text.append(space + equals + "\n");

                text.append(Bold(space +formatCenter(Consts.plotsize, len)));
                text.append("\n" + space + equals + "\n"+space + formatCenter(plot, len)+"\n" + space + bar + "\n\n\n");
            }else
                text.append(space + bar + "\n\n\n");

            // A header follows: row idx becomes the next title (text before ";" if any), savedText
            // keeps the row as given, and area, totals, station count and first and last station
            // are reset so the next traverse starts from zero; the station names are overwritten
            // by its first station.
            if(sub){
                traverse++;
                text.append(space);
                if(rows[idx].contains(";")){
                    String[] keys = rows[idx].split(";");
                    travTitle=keys[0].toUpperCase();
                    text.append(Bold(keys[0].toUpperCase()+"\n"));
                }else{
                    travTitle=rows[idx].toUpperCase();
                    text.append(Bold(rows[idx].toUpperCase()+"\n"));
                }

                lastStn = 0;
                startStn = 0;
                stationCount = 0;
                area = 0;
                totalDist = 0;
                totalDe = 0;
                totalDn = 0;
                savedText.append(rows[idx]+"\n");
            }
        }

        /**
         * Thread.run with no Runnable does nothing, so super.run() only precedes process; process
         * catches its own errors, and this catch drops anything else.
         */
        @Override
        public void run() {
            super.run();
            try {
                process();
            }catch(Exception e){

            }
        }

        /**
         * Runs on the main thread through code 1. Shows the table, then replaces rows with
         * savedText's lines, trimmed and split, so adjust passes see coordinates only and the
         * header indices in startAr match rows. Automatic mode runs one full-table adjust pass
         * from row 0; otherwise adjustmentDlg asks, or shows a toast when nothing is queued.
         */
        private void onPostExecute() {
            try {
                prg.setProgress(0);
                txt.setText(text);
                rows=savedText.toString().trim().split("\n");
                if(autoadjustment) {
                    replaceAdjustment = false;
                    showFullAdjustment = true;
                    start = 0;
                    final String adj = Consts.adjust;
                    new adjust(adj).onPreExecute();
                }else
                    adjustmentDlg(Consts.misclosurereq);
            }catch(Exception e){
                Toast.makeText(output.this,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Built during new compute(), on the main thread in onCreate, so new Handler().getLooper()
         * is the main looper and every case runs there; code 2 also ends the pass after showing
         * Consts.stopped.
         */
        private Handler handler=new Handler(new Handler().getLooper(),new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        onPostExecute();
                        break;
                    case 2:
                        Toast.makeText(output.this, Consts.stopped, Toast.LENGTH_LONG).show();
                        onPostExecute();
                        break;
                    case 3:
                        prg.setProgress(index);
                        break;
                    case 4:
                        FileAction.showToast(msg.getData().getString("RECEIVE"));
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Colors and bolds the whole string; the spans are exclusive at both ends, so text appended
     * after it in a builder is not styled.
     */
    private Spannable ColorBold(String str, int color){
        Spannable sb=new SpannableString(str);
        sb.setSpan(new ForegroundColorSpan(color), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private Spannable Color(String str, int color){
        Spannable sb=new SpannableString(str);
        sb.setSpan(new ForegroundColorSpan(color), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public Spannable Bold(String str){
        Spannable sb=new SpannableString(str);
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Left-aligns str in a column: when shorter than len it appends len - length + 1 spaces, so
     * the cell is len + 1 wide; when as long or longer nothing is appended and the next cell
     * follows directly. format("AB", 5) gives "AB" plus 4 spaces, 6 characters, while
     * format("ABCDE", 5) stays "ABCDE".
     */
    private String format(String str, int len){
        int space_al=len-str.length();
        String space="";
        if(space_al>0)
            for(int i=0;i<=space_al;i++)
                space+=" ";

        return str+space;
    }

    /**
     * Repeats str len times; a len of 0 or less gives "". Used for the margin and the rules.
     */
    private String formatInCr(String str, int len){
        String outstr="";
        for(int i=0;i<len;i++)
            outstr+=str;

        return outstr;
    }

    /**
     * Centers str within len and also returns the left padding. With pad = len - length, an even
     * pad gives pad/2 - 1 spaces left and pad/2 right, an odd pad gives pad/2, rounded down, on
     * both sides, so the result is len - 1 wide; len 30 with a 20-character str gives 4 and 5
     * spaces. A pad of 0 or less returns str and an empty pad.
     */
    private String[] formatCenterArea(String str, int len){
        int space_al=len-str.length();
        String space="";
        String space1="";
        if(space_al>0){
            if(space_al%2==0){
                for(int i=0;i<(space_al/2)-1;i++) {
                    space += " ";
                    space1 += " ";
                }
                space1+=" ";
            }else{
                for(int i=0;i<(space_al/2);i++) {
                    space += " ";
                    space1 += " ";
                }
            }
        }
        return new String[]{space+str+space1,space};
    }

    /**
     * Same centering as formatCenterArea, returning only the centered text.
     */
    private String formatCenter(String str, int len){
        int space_al=len-str.length();
        String space="";
        String space1="";
        if(space_al>0){
            if(space_al%2==0){
                for(int i=0;i<(space_al/2)-1;i++) {
                    space += " ";
                    space1 += " ";
                }

                space1+=" ";
            }else{
                for(int i=0;i<(space_al/2);i++) {
                    space += " ";
                    space1 += " ";
                }
            }
        }
        return space+str+space1;
    }

    /**
     * Reads the file as text lines joined by "\n" with no trailing newline; an IOException is
     * printed and whatever was read so far is returned, empty if opening failed.
     */
    public String ReadFile(File file){
        StringBuilder sb= new StringBuilder();
        try{
            FileInputStream fstream = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            while ((strLine = br.readLine()) != null)
                if(sb.toString().isEmpty())
                    sb.append(strLine);
                else sb.append("\n"+strLine);
            in.close();
        }catch (IOException e){
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Turns savedLines into the coordinate text returned to the caller. run builds it on a worker
     * thread, and code 1, sent even after an error, brings onPostExecute to the thread that
     * created the handler, which dismisses the spinner, sets the result and finishes the activity.
     */
    private class getData extends Thread {
        /**
         * Created with the thread, so new getData() must run on the main thread, as it does in
         * onBackPressed.
         */
        ProgressDialog progress=new ProgressDialog(output.this);
        boolean stopThread=false;
        private void RECEIVE(Handler handler, int what, String coordinates) {
            Message msg = handler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString("RECEIVE", coordinates);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        public void stopThread(boolean stop){
            stopThread=stop;
        }

        public void onPreExecute() {
            progress.setProgressStyle(progress.STYLE_SPINNER);
            progress.setMessage(Consts.processing);
            progress.setCancelable(true);
            progress.show();
            start();
        }

        private StringBuilder result;
        @Override
        public void run() {
            super.run();
            try {
                result=new StringBuilder();
                // keep every coordinate line and the first other line after each of them
                boolean notheader=true;
                for (String s : savedLines) {
                    // Coordinate lines are cut to their first three fields, each trimmed, which
                    // also drops the column padding bowditch leaves on a traverse's first station
                    // line. A line with fewer than three fields throws, and the catch still
                    // finishes with what was built.
                    if(s.contains(",")) {
                        String[] tmp = s.split(",");
                        result.append(tmp[0].trim() + "," + tmp[1].trim() + "," + tmp[2].trim() + "\n");
                        notheader=true;
                    }else if(notheader) {
                        result.append(s + "\n");
                        notheader=false;
                    }
                }

                RECEIVE(handler, 1, "");
            }catch (Exception e){
                RECEIVE(handler, 1, "");
            }
        }

        private void onPostExecute() {
            progress.dismiss();
            try{
                Intent intent =new Intent();
                // The text is trimmed, so it has no trailing newline; Const.INTENT_COORDINATE is
                // passed as the result code.
                intent.putExtra("coordinate",result.toString().trim());
                setResult(Const.INTENT_COORDINATE, intent);
                finish();
            }catch (Exception e){
                Toast.makeText(output.this, Consts.loading_error, Toast.LENGTH_LONG).show();
            }
        }

        private Handler handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        onPostExecute();
                        break;
                    case 2:
                        FileAction.showToast(msg.getData().getString("RECEIVE"));
                        break;
                }
                return false;
            }
        });

    }

    /**
     * One pass over rows from start that prints each traverse either as measured or adjusted. run
     * gathers a traverse's stations into textFull (wide heading), text2 (short heading), text3
     * (unadjusted rows) and pendingLines; at each header contd commits one of them, adjusting
     * through bowditch when adj is non-empty, and may halt the pass there, while stopNow handles
     * the last traverse. An empty adj prints every traverse as measured. Results reach the main
     * thread through handler codes 1 and 4.
     */
    private class adjust extends Thread {
        private String adj;
        private double bearing;

        private adjust(String a){
            adj=a;
        }

        private String[] stations;
        private String[] eastings;
        private String[] northings;
        private String[] stationNames;
        private double totalDe=0;
        private double totalDn=0;
        private double corrTotalDn=0;
        private double corrTotalDe=0;
        private String space=" ";
        private double totalDist=0;
        private double area=0;
        private String totalStr="";
        /**
         * Per-leg arrays are indexed by the leg's start row, so the leg from row i - 1 to row i
         * sits at i - 1; that is why they have rows.length - 1 entries.
         */
        double[] dist;
        private double[] deltaN;
        String distStr="";
        private double[] deltaE;
        String dnStr, deStr;
        private double[] corrDn;
        private double[] corrDe;
        private DecimalFormat df;
        private double pi;
        private double radToDeg;
        String degStr;
        String minStr;
        String secStr;
        int stationCount=0;
        int firstIdx=1;
        private String[] cols;
        private int[] colWidths={15,15,15,15,15,15,15};
        private String[]cBrg;
        /**
         * Adjusted coordinates by row, filled by bowditch and read by calculateAreaBowditch.
         */
        private double[] corrN;
        private double[] corrE;
        private String[] bearings;
        private String line;
        private String line1;
        private String line2;
        private String line3;
        private SpannableStringBuilder text;
        private SpannableStringBuilder text2;
        private SpannableStringBuilder text3;
        private SpannableStringBuilder textFull;
        int prevIdx;
        /**
         * -1 until the traverse's first station is read; lastStn is its latest station row.
         */
        private int startStn=-1;
        private int lastStn=0;
        private boolean newFlag=false;
        private double[] cDe;
        private double[] cDn;
        /**
         * Header row of the traverse being gathered; bowditch starts one row below it.
         */
        private int startX;
        /**
         * Header row of the current traverse, whose ";a;b" range bowditch reads.
         */
        private int travStart=0;
        String traverseAcc;
        private String acres;
        private String metres;
        private String hectares;
        private void RECEIVE(Handler handler, int what, String expenses_total) {
            Message msg = handler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString("RECEIVE", expenses_total);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        public void onPreExecute() {
            prg.setMax(rows.length);
            start();
        }

        @Override
        public void run() {
            super.run();

            // Tracks the row being read so an error message can name it.
            int idx=0;
            try {
                pendingLines = new ArrayList<String>();
                stationNames = new String[rows.length];

                int length = rows.length;
                space = formatInCr(space, (length + "").length() + 5);
                stations = new String[length];
                eastings = new String[length];
                northings = new String[length];
                corrE = new double[length];
                corrN = new double[length];
                bearings = new String[length - 1];
                cBrg = new String[length - 1];
                dist = new double[length - 1];
                deltaE = new double[length - 1];
                deltaN = new double[length - 1];
                cDe = new double[length - 1];
                cDn = new double[length - 1];
                corrDn = new double[length - 1];
                corrDe = new double[length - 1];
                text = new SpannableStringBuilder();
                textFull = new SpannableStringBuilder();
                text2 = new SpannableStringBuilder();
                text3 = new SpannableStringBuilder();
                totalDist = 0;
                pi = 4 * Math.atan(1D);
                radToDeg = 180 / pi;
                // start comes from showAdjustmentLayout, where it is the queued header's row, or 0
                // for the first or automatic pass.
                startX = start;
                boolean halted=false;
                for (int i = start; i < rows.length; i++) {
                    idx=i;
                    prevIdx = i - 1;

                    if (!rows[i].contains(",")) {

                        // contd closes the traverse above and returns false when the pass must
                        // stop at this header to ask about the next queued traverse; halted then
                        // keeps stopNow from running, since the traverse above has already been
                        // printed.
                        if(!contd(i)) {
                            halted=true;
                            break;
                        }
                        continue;
                    }
                    stationCount++;
                    pendingLines.add(rows[i]);
                    cols = rows[i].split(",");
                    stations[i] = cols[0].trim();
                    stationNames[i] = stations[i];
                    eastings[i] = cols[1].trim();
                    northings[i] = cols[2].trim();
                    lastStn=i;

                    if(startStn==-1) {
                        startStn = i;
                    }

                    // As in compute, the first station sets widths and headings, here twice: the
                    // wide heading with correction, adjusted bearing, difference and coordinate
                    // columns goes to textFull, the short one to text2, each followed by the first
                    // station's coordinates.
                    if (stationCount == 1) {

                        // checkLength starts at the station row itself, so its station count
                        // begins with this station.
                        colWidths = checkLength(i);
                        String text1=format(Consts.STN_FROM, colWidths[0])
                                + format(Consts.BEARING, colWidths[1])
                                + format(Consts.DISTANCE, colWidths[2])
                                + format(Consts.DN, colWidths[3])
                                + format(Consts.DE, colWidths[4])
                                + format(Consts.NORTHINGS, colWidths[5])
                                + format(Consts.EASTINGS, colWidths[6])
                                + format(Consts.CORRDN, colWidths[1])
                                + format(Consts.CORRDE, colWidths[1])
                                + format(Consts.BEARING, colWidths[1])
                                + format(Consts.DN, colWidths[3])
                                + format("DE", colWidths[4])
                                + format(Consts.NORTHINGS, colWidths[5])
                                + format(Consts.EASTINGS, colWidths[6])
                                + format(Consts.TO_STN, colWidths[0]);

                        String text22=format(" ", colWidths[0])
                                +format(" ", colWidths[1])
                                +format(" ", colWidths[2])
                                +format(" ", colWidths[3])
                                +format(" ", colWidths[4])
                                + format(northings[i], colWidths[5])
                                + format(eastings[i], colWidths[6]);

                        Spannable northeastings=Color(
                                format(" ", colWidths[1])+format(" ", colWidths[1])
                                        +format(" ", colWidths[1])+format(" ", colWidths[3])+format(" ", colWidths[4])
                                        +format(northings[i], colWidths[5])
                                        +format(eastings[i], colWidths[6]),-65536);

                        String stn=format(stations[i], colWidths[0]);

                        // headings above the unadjusted and the adjusted column groups
                        String adjHeader=format(" ", colWidths[0])
                                + format(" ", colWidths[1])
                                + format(" ", colWidths[2])
                                + formatCenter(Consts.unadjustedstr, colWidths[3] + 4)
                                + format(" ", colWidths[4] - 3)
                                + format(" ", colWidths[5])
                                + format(" ", colWidths[6])
                                + format(" ", colWidths[1])
                                + format(" ", colWidths[1])
                                + format(" ", colWidths[1])
                                + formatCenter(Consts.adjustedstr, colWidths[2] + 4);

                        line=formatInCr("-", text1.length());
                        line1=formatInCr("\u2014", text1.length());

                        String stationSeparator=space+line+space+"\n";
                        textFull.append(space);
                        textFull.append(line1+"\n");
                        textFull.append(space);
                        textFull.append(Bold(adjHeader));
                        textFull.append("\n");
                        textFull.append(space);
                        textFull.append(Bold(text1+"\n"));
                        textFull.append(space);
                        textFull.append(line1+"\n");
                        textFull.append(space);
                        textFull.append(text22);
                        textFull.append(northeastings);
                        textFull.append(stn+"\n"+stationSeparator);

                        String text12=format(Consts.STN_FROM, colWidths[0])
                                + format(Consts.BEARING, colWidths[1])
                                + format(Consts.DISTANCE, colWidths[2])
                                + format(Consts.DN, colWidths[3])
                                + format(Consts.DE, colWidths[4])
                                + format(Consts.NORTHINGS, colWidths[5])
                                + format(Consts.EASTINGS, colWidths[6])
                                + format(Consts.TO_STN, colWidths[0]);

                        text1=format(" ", colWidths[0])
                                +format(" ", colWidths[1])
                                +format(" ", colWidths[2])
                                +format(" ", colWidths[3])
                                +format(" ", colWidths[4]);

                        northeastings=Color(
                                format(northings[i], colWidths[5])
                                        +format(eastings[i], colWidths[6]),-65536);

                        String stn1=format(stations[i], colWidths[0]);
                        line2=formatInCr("-", text12.length());
                        line3=formatInCr("\u2014", text12.length());

                        stationSeparator=space+line2+space+"\n";
                        text2.append(space);
                        text2.append(line3+"\n");
                        text2.append(space);
                        text2.append(Bold(text12+"\n"));
                        text2.append(space);
                        text2.append(line3+"\n");
                        text2.append(space);
                        text2.append(text1);
                        text2.append(northeastings);
                        text2.append(stn1+"\n"+stationSeparator);
                    }

                    if (stationCount > 1) {
                        // Leg values are kept per leg because bowditch needs every leg's length
                        // and differences once the traverse's totals are known.
                        deltaN[prevIdx] = (Math.round((new Double(northings[i]) - new Double(northings[prevIdx])) * 1000)) / (double) 1000;
                        deltaE[prevIdx] = (Math.round((new Double(eastings[i]) - new Double(eastings[prevIdx])) * 1000)) / (double) 1000;
                        dist[prevIdx] = (Math.round(Math.sqrt(Math.pow(deltaN[prevIdx], 2) + Math.pow(deltaE[prevIdx], 2)) * 1000)) / (double) 1000;

                        df = new DecimalFormat("0.000");

                        deStr = df.format(deltaE[prevIdx]);
                        dnStr = df.format(deltaN[prevIdx]);
                        distStr = df.format(dist[prevIdx]);

                        northings[i] = df.format(new Double(northings[i]));
                        eastings[i] = df.format(new Double(eastings[i]));

                        bearing = Math.atan(deltaE[prevIdx] / deltaN[prevIdx]);
                        if (deltaN[prevIdx] < 0 && deltaE[prevIdx] >= 0) bearing = bearing + pi;
                        if (deltaN[prevIdx] < 0 && deltaE[prevIdx] < 0) bearing = bearing + pi;
                        if (deltaN[prevIdx] >= 0 && deltaE[prevIdx] < 0) bearing = bearing + 2 * pi;
                        bearing = Math.abs(bearing) * radToDeg;
                        df = new DecimalFormat("000");
                        df.setRoundingMode(RoundingMode.DOWN);
                        degStr = df.format(bearing);
                        df = new DecimalFormat("00");
                        df.setRoundingMode(RoundingMode.DOWN);
                        minStr = df.format((bearing - new Double(degStr)) * 60);
                        secStr = df.format(((bearing - new Double(degStr)) * 60 - new Double(minStr)) * 60);
                        bearings[prevIdx] = degStr + " " + minStr + " " + secStr;

                        // Legs ending at a station whose row starts with "!" are printed but left
                        // out of the length and difference totals, so they add nothing to the
                        // misclosure or to the length used to share it.
                        if (i>startStn && !rows[i].startsWith("!")) {
                            totalDist += dist[prevIdx];

                            // The running total is rounded to three decimals before each addition,
                            // keeping it in step with the printed differences.
                            totalDn = (Math.round(totalDn * 1000)) / (double) 1000 + deltaN[prevIdx];
                            totalDe = (Math.round(totalDe * 1000)) / (double) 1000 + deltaE[prevIdx];

                            totalStr = String.valueOf((Math.round(totalDist * 1000)) / (double) 1000);
                        }

                        text3.append(space);
                        text3.append(format(stations[prevIdx], colWidths[0])
                                + format(bearings[prevIdx], colWidths[1])
                                + format(distStr, colWidths[2])
                                + format(dnStr, colWidths[3])
                                + format(deStr, colWidths[4]));
                        Spannable northeastings=Color(
                                format(northings[i], colWidths[5])
                                        +format(eastings[i], colWidths[6]),-65536);
                        text3.append(northeastings);

                        String rowSeparator;
                        // A "!" station gets a plain newline instead of a dashed line under its
                        // row.
                        if(!rows[i].startsWith("!"))
                            rowSeparator=space+line2+space+"\n";
                        else
                            rowSeparator="\n";

                        if(i<(rows.length-1)) {
                            if (!rows[i + 1].contains(",")) {
                                text3.append(format(stations[i], colWidths[0]) + space+"\n"+space +line3+space+"\n");
                            } else
                                text3.append(format(stations[i], colWidths[0]) + space+"\n" + rowSeparator);
                        }else {
                            text3.append(format(stations[i], colWidths[0]) + space+"\n" + space+line3+space+"\n");
                        }
                    }
                }
                // Without a halt the last traverse still needs closing, which stopNow does with
                // rows.length as its end.
                if(!halted)
                    stopNow(rows.length);
            }catch (Exception e){
                RECEIVE(handler, 4, idx+": "+e.getMessage());
            }

            RECEIVE(handler, 1, "");
        }

        /**
         * Closes the final traverse of a pass. When skipping, for an open traverse, or for a
         * closed one whose first and last rows are identical in name and coordinates, it is
         * printed as measured and pendingLines kept; a closed traverse whose rows differ is
         * adjusted, with the wide or short heading, bowditch from its first station row and
         * getArea on adjusted values. idx is rows.length, so getArea takes the last row as the
         * last station.
         */
        private void stopNow(int idx) {
            String lasttravstn=rows[lastStn].trim();
            if(adj.isEmpty()){
                savedLines.addAll(pendingLines);
                text.append(text2);
                text.append(text3);
                getArea(idx,false,false);

            }else{
                if (stations[startStn].equals(stations[lastStn])) {
                    if(rows[startStn].equals(lasttravstn)) {
                        savedLines.addAll(pendingLines);
                        text.append(text2);
                        text.append(text3);
                        getArea(idx, false, false);
                    }else{
                        if(showFullAdjustment)
                            text.append(textFull);
                        else text.append(text2);
                        bowditch(startX+1);
                        getArea(idx, false, true);
                    }
                }else{
                    savedLines.addAll(pendingLines);
                    text.append(text2);
                    text.append(text3);
                    getArea(idx,false,false);
                }
            }
        }

        /**
         * Handles the header at row idx. The first header seen by any pass prints the title. If
         * stations came before it (idx > start), the traverse above is committed: through bowditch
         * when adjusting and its first and last rows differ, otherwise as measured with
         * pendingLines kept; getArea then closes it and prints idx as the next title. Returns
         * false, halting the pass, when the next queued traverse starts at idx and neither
         * applyAll nor automatic mode is on, so the user is asked first.
         */
        private boolean contd(int idx) {
            String lasttravstn=rows[lastStn].trim();

            boolean isbowditch=false;
            if (rows[idx].contains(";")) {
                String[] keys = rows[idx].split(";");
                if (!firstplot) {
                    firstplot = true;
                    text.append("\n"+space);
                    text.append(FileAction.Bold(keys[0] + "\n", keys[0].length()));
                }
            } else {
                if (!firstplot) {
                    firstplot = true;
                    text.append("\n"+space);
                    text.append(FileAction.Bold(rows[idx] + "\n", rows[idx].length()));
                }
            }

            if(idx>start) {
                if(!adj.isEmpty()) {
                    // Here the first and last station rows are compared whole; differing rows send
                    // the traverse through bowditch.
                    if (!rows[startStn].trim().equals(lasttravstn)) {
                        isbowditch=true;
                        if(showFullAdjustment)
                            text.append(textFull);
                        else text.append(text2);
                        bowditch(startX+1);
                    }else{
                        text.append(text2);
                        text.append(text3);
                        savedLines.addAll(pendingLines);
                    }
                }else{
                    text.append(text2);
                    text.append(text3);
                    savedLines.addAll(pendingLines);
                }

                // The buffers were appended to text above and are emptied so the next traverse
                // starts with none.
                pendingLines.clear();
                textFull.clear();text2.clear();text3.clear();

                // isbowditch tells getArea to use the adjusted coordinates and totals.
                getArea(idx,true,isbowditch);
                startX=idx;
                if (!startAr.isEmpty()) {
                    String initialStn = startAr.get(0);
                    String[] line = initialStn.split(",");
                    // In dialog-driven passes the head of startAr is the next queued traverse,
                    // since showAdjustmentLayout removed the current one first; its third field is
                    // compared with this header's row.
                    if (new Integer(line[2]).intValue() == idx && !applyAll && !autoadjustment)
                        return false;
                }
            }else
                savedLines.add(rows[idx]);

            //end traverse
            //start new traverse

            travStart=idx;
            // travStart, lastStn and startStn are reset so the next stations start a new traverse.
            lastStn=0;
            startStn=-1;
            return true;
        }

        private ArrayList<String>pendingLines;
        /**
         * Adjusts the traverse whose first station is row st. Each leg gets a correction of minus
         * the misclosure × leg length ÷ total length: with totals dN 0.3 and dE -0.4 over 1000 m,
         * a 250 m leg gets -0.075 north and +0.100 east. Corrected differences are added up from
         * the first station's own coordinates. Every row read, including the ending header, is
         * added to savedLines, and station lines are then replaced by adjusted text.
         */
        private void bowditch(int st) {
            newFlag=false;

            corrE[st]=new Double(eastings[st]);
            corrN[st]=new Double(northings[st]);
            df=new DecimalFormat("0.000");

            int startAdj;
            int endAdj;
            String[] split;
            // The header's ";a;b" range picks stations whose saved line is rewritten as bearing
            // and distance; without a range every station line is rewritten with coordinates.
            if(rows[travStart].contains(";")){
                split=rows[travStart].split(";");
                startAdj=new Integer(split[1].trim());
                endAdj=new Integer(split[2].trim());
            }else{
                startAdj=-1;
                endAdj=-1;
            }

            int y=0;
            for (int i = st; i < rows.length; i++) {
                int prevdx = i - 1;
                savedLines.add(rows[i]);

                if (!rows[i].contains(","))
                    return;

                // The short table uses the short heading's rules, so line and line1 switch to
                // line2 and line3.
                if (!showFullAdjustment) {
                    line = line2;
                    line1 = line3;
                }

                if(i==startStn){
                    corrE[i]=new Double(eastings[i]);
                    corrN[i]=new Double(northings[i]);
                }

                northings[i] = df.format(new Double(northings[i]));
                eastings[i] = df.format(new Double(eastings[i]));

                String northings_string=format(northings[i], colWidths[5]);
                String eastings_string=format(eastings[i], colWidths[6]);

                y++;

                if (i > st) {
                    // Corrections are printed with four decimals and a "+" on values without a
                    // minus sign; differences and coordinates with three.
                    DecimalFormat df1=new DecimalFormat("0.0000");
                    df = new DecimalFormat("0.000");
                    deStr = df.format(deltaE[prevdx]);
                    dnStr = df.format(deltaN[prevdx]);
                    distStr = df.format(dist[prevdx]);

                    String deltaDEStr=deStr;
                    String deltaDNStr=dnStr;

                    cBrg[prevdx]=bearings[prevdx];
                    String corrde="";
                    String corrdn="";

                    if (i > startStn) {
                        corrDe[prevdx]=(totalDe*dist[prevdx]*-1)/totalDist;
                        corrDn[prevdx]=(totalDn*dist[prevdx]*-1)/totalDist;

                        cDe[prevdx]=deltaE[prevdx]+corrDe[prevdx];
                        cDn[prevdx]=deltaN[prevdx]+corrDn[prevdx];

                        corrE[i]=corrE[prevdx]+cDe[prevdx];
                        corrN[i]=corrN[prevdx]+cDn[prevdx];
                        northings_string = df.format(corrN[i]);
                        eastings_string = df.format(corrE[i]);

                        deltaDEStr=df.format(cDe[prevdx]);
                        deltaDNStr=df.format(cDn[prevdx]);
                        corrde=df1.format(corrDe[prevdx]);
                        corrdn=df1.format(corrDn[prevdx]);

                        // The adjusted bearing comes from the corrected differences by the same
                        // quadrant rule as the measured one.
                        bearing = Math.atan(cDe[prevdx] / cDn[prevdx]);
                        if (cDn[prevdx] < 0 && cDe[prevdx] >= 0) bearing = bearing + pi;
                        if (cDn[prevdx] < 0 && cDe[prevdx] < 0) bearing = bearing + pi;
                        if (cDn[prevdx] >= 0 && cDe[prevdx] < 0) bearing = bearing + 2 * pi;
                        bearing = Math.abs(bearing) * radToDeg;
                        df = new DecimalFormat("000");
                        df.setRoundingMode(RoundingMode.DOWN);
                        degStr = df.format(bearing);
                        df = new DecimalFormat("00");
                        df.setRoundingMode(RoundingMode.DOWN);
                        minStr = df.format((bearing - new Double(degStr)) * 60);
                        secStr = df.format(((bearing - new Double(degStr)) * 60 - new Double(minStr)) * 60);
                        cBrg[prevdx] = degStr + " " + minStr + " " + secStr;

                        // For stations inside the header's bearing range, the returned line keeps
                        // bearing/distance form, using the corrected bearing and distance instead
                        // of coordinates.
                        if(y>=startAdj && y<=endAdj)
                            savedLines.set(savedLines.size()-1,stations[i] + "," + cBrg[prevdx] + "," + new DecimalFormat("0.000").format(Math.hypot(cDe[prevdx], cDn[prevdx])));

                        df = new DecimalFormat("0.000");
                        if (!corrde.startsWith("-"))
                            corrde = "+" + corrde;
                        else if (corrde.equals("-0.000"))
                            corrde = "+" + corrde.substring(1);

                        if (!corrdn.startsWith("-"))
                            corrdn = "+" + corrdn;
                        else if (corrdn.equals("-0.000"))
                            corrdn = "+" + corrdn.substring(1);

                    }else{
                        corrdn=" ";
                        corrde=" ";
                    }

                    // The wide row shows the measured leg and coordinates, then in color the
                    // corrections, adjusted bearing, adjusted differences and adjusted
                    // coordinates.
                    if(showFullAdjustment) {
                        text.append(space);
                        text.append(format(stations[prevdx], colWidths[0])
                                + format(bearings[prevdx], colWidths[1])
                                + format(distStr, colWidths[2])
                                + format(dnStr, colWidths[3])
                                + format(deStr, colWidths[4])
                                + format(northings[i], colWidths[5])
                                + format(eastings[i], colWidths[6]));

                        text.append(Color(
                                format(corrdn, colWidths[1])
                                        + format(corrde, colWidths[1])
                                        + format(cBrg[prevdx], colWidths[1])
                                        + format(deltaDNStr, colWidths[3])
                                        + format(deltaDEStr, colWidths[4])
                                        + format(northings_string, colWidths[5])
                                        + format(eastings_string, colWidths[6]), -65536));

                        String rowSeparator = "";
                        if(startStn!=-1) {
                            if (i >= startStn) rowSeparator = space + line + space;
                            // The adjusted differences are summed for the totals row that getArea
                            // prints.
                            if (i > startStn) {
                                corrTotalDe = corrTotalDe + cDe[prevdx];
                                corrTotalDn = corrTotalDn + cDn[prevdx];
                            }

                            if (i < (rows.length - 1)) {
                                if (!rows[i + 1].contains(",")) {
                                    text.append(format(stations[i], colWidths[0]) + space + "\n" + space + line1 + space + "\n");
                                } else
                                    text.append(format(stations[i], colWidths[0]) + space + "\n" + rowSeparator + "\n");
                            } else {
                                text.append(format(stations[i], colWidths[0]) + space + "\n" + space + line1 + space + "\n");
                            }
                        }
                    }else{
                        // The short row shows the adjusted bearing with the measured distance and
                        // differences, then the adjusted coordinates in color.
                        text.append(space);
                        text.append(
                                format(stations[prevdx], colWidths[0])
                                        + format(cBrg[prevdx], colWidths[1])
                                        + format(distStr, colWidths[2])
                                        + format(dnStr, colWidths[3])
                                        + format(deStr, colWidths[4]));

                        text.append(Color(
                                format(northings_string, colWidths[5])
                                        + format(eastings_string, colWidths[6]), -65536));

                        String rowSeparator="";
                        if(startStn!=-1) {
                            if(i>=startStn)rowSeparator=space + line + space;
                            if(i>startStn){
                                corrTotalDe = corrTotalDe + cDe[prevdx];
                                corrTotalDn = corrTotalDn + cDn[prevdx];
                            }

                            if (i < (rows.length - 1)) {
                                if (!rows[i + 1].contains(",")) {
                                    text.append(format(stations[i], colWidths[0]) + space+"\n" + space + line1 + space + "\n");
                                } else
                                    text.append(format(stations[i], colWidths[0]) + space + "\n" + rowSeparator + "\n");
                            } else {
                                text.append(format(stations[i], colWidths[0]) + space+"\n" + space + line1 + space + "\n");
                            }
                        }
                    }
                }

                // Without a range each station's saved line becomes "name,easting,northing" from
                // adjusted values; on the first station these strings still carry format's column
                // padding, which getData trims. With a range, stations outside it keep their rows
                // as read.
                if(startAdj==-1)
                    savedLines.set(savedLines.size()-1,stations[i] + "," + eastings_string + "," + northings_string);
            }
        }

        /**
         * Ends a traverse for adjust: accuracy line, area from measured or adjusted coordinates,
         * totals row, area block and plot count, then with sub set row idx as the next title and
         * reset totals. idx - 1 is the traverse's last station row. After adjustment the accuracy
         * reads "accurate"; otherwise a traverse whose first and last station names match but
         * whose coordinate strings differ gets getAccuracy's ratio.
         */
        private void getArea(int idx, boolean sub, boolean hasAdjusted) {
            traverseAcc="";
            df = new DecimalFormat("0.000");

            if(hasAdjusted) {
                traverseAcc = Consts.TRAVERSEACC + ": " + Consts.accurate;
            }else {
                if (stations[startStn].equals(stations[idx - 1])) {
                    traverseAcc = Consts.TRAVERSEACC + ": " + Consts.accurate;
                    if (!eastings[startStn].equals(eastings[idx - 1])) {
                        traverseAcc = getAccuracy(totalDn, totalDe, totalDist);
                    } else if (!northings[startStn].equals(northings[idx - 1])) {
                        traverseAcc = getAccuracy(totalDn, totalDe, totalDist);
                    }
                }
            }

            // Both sums add into area, which starts at 0 only because the previous sub call reset
            // it or the thread is new.
            if(!hasAdjusted)
                calculateArea();
            else
                calculateAreaBowditch();

            area=Math.abs(area);
            metres= df.format(area/2)+ Consts.metrel;
            acres= df.format((area/2)/4046.8561188869207)+ Consts.acrel;
            hectares= df.format((area/2)/10000)+ Consts.hestr;

            if(traverseAcc.isEmpty())
                traverseAcc=format(" ",30);

            int len=traverseAcc.length();
            String equals=formatInCr("=", len);
            String bar=formatInCr("\u2014", len);

            String[] format_area=formatCenterArea(format(Consts.metre,10)+metres,len);

            // The wide totals row shows the measured length and differences, then the absolute
            // adjusted difference totals in color and bold; the short one shows the adjusted
            // totals in the difference columns.
            if(hasAdjusted) {
                if(showFullAdjustment) {
                    text.append(space);
                    String text2 = format(Consts.total, colWidths[0])
                            + format(" ", colWidths[1])
                            + format(totalStr, colWidths[2])
                            + format(df.format(totalDn), colWidths[3])
                            + format(df.format(totalDe), colWidths[4])
                            + format(" ", colWidths[5])
                            + format(" ", colWidths[6])
                            + format(" ", colWidths[1])
                            + format(" ", colWidths[1])
                            + format(" ", colWidths[1]);

                    text.append(Bold(text2));

                    text.append(ColorBold(
                            format(df.format(Math.abs(corrTotalDn)), colWidths[3])
                                    + format(df.format(Math.abs(corrTotalDe)), colWidths[4]), -65536));

                    text.append(space + "\n" + space + line1 + "\n\n\n");

                    text.append(Bold(space + traverseAcc + "\n"));
                    text.append(space + equals + "\n");
                    text.append(Bold(space + formatCenter(Consts.area, len)));
                    text.append("\n" + space + equals + "\n" + space + format_area[0]
                            + "\n" + space + format_area[1] + format(Consts.acre, 10) + acres + "\n"
                            + space + format_area[1] + format(Consts.hectare, 10) + hectares + "\n");

                    // Adjusted traverses print the plot count whenever a plot size was given.
                    if(plotsize>-1) {
                        DecimalFormat df1 = new DecimalFormat("0.###");
                        String plot = df1.format(new Double(area / 2).doubleValue() / plotsize) + " " + Consts.plot.toUpperCase();

                        text.append(space + equals + "\n");
                        text.append(Bold(space + formatCenter(Consts.plotsize, len)));
                        text.append("\n" + space + equals + "\n" + space + formatCenter(plot, len) + "\n" + space + bar + "\n\n\n");
                    }else
                        text.append(space + bar + "\n\n\n");
                }else{
                    line=line2;line1=line3;
                    text.append(space);
                    String corrTotalStr = format(Consts.total, colWidths[0])
                            + format(" ", colWidths[1])
                            + format(totalStr, colWidths[2])
                            + format(df.format(corrTotalDn), colWidths[3])
                            + format(df.format(corrTotalDe), colWidths[4]);

                    text.append(Bold(corrTotalStr));

                    if(!traverseAcc.trim().isEmpty())
                        traverseAcc="\n"+space+traverseAcc;
                    text.append("\n"+space +line1+"\n");

                    text.append(Bold(traverseAcc + "\n"));

                    text.append(space + equals + "\n");
                    text.append(space + formatCenter(Consts.area,len));

                    text.append("\n" + space + equals + "\n" + space + format_area[0] + "\n"
                            + space + format_area[1] + format(Consts.acre, 10) + acres + "\n"
                            + space + format_area[1] + format(Consts.hectare, 10) + hectares + "\n");

                    if(plotsize>-1) {
                        DecimalFormat df1 = new DecimalFormat("0.###");
                        String plot = df1.format(new Double(area / 2).doubleValue() / plotsize) + " " + Consts.plot.toUpperCase();

                        text.append(space + equals + "\n");
                        text.append(Bold(space + formatCenter(Consts.plotsize, len)));
                        text.append("\n" + space + equals + "\n" + space + formatCenter(plot, len) + "\n" + space + bar + "\n\n\n");
                    }else
                        text.append(space + bar + "\n\n\n");
                }
            }else {
                line=line2;line1=line3;
                text.append(space);
                String text2 = format(Consts.total, colWidths[0])
                        + format(" ", colWidths[1])
                        + format(totalStr, colWidths[2])
                        + format(df.format(totalDn), colWidths[3])
                        + format(df.format(totalDe), colWidths[4]);

                text.append(Bold(text2));

                if(!traverseAcc.isEmpty())
                    traverseAcc="\n"+space+traverseAcc;
                text.append("\n"+space +line1+"\n");
                text.append(Bold(traverseAcc+"\n"));
                text.append(space + equals+"\n");

                text.append(Bold(space + formatCenter(Consts.area, len)));
                text.append("\n" + space + equals + "\n" + space + format_area[0]
                        + "\n" + space + format_area[1] + format(Consts.acre, 10) + acres + "\n"
                        + space + format_area[1] + format(Consts.hectare, 10) + hectares + "\n");

                // As measured, the plot count also needs the first and last station rows to be
                // identical, a traverse that closes exactly.
                if(plotsize>-1 && rows[startStn].equals(rows[idx-1])) {
                    DecimalFormat df1 = new DecimalFormat("0.###");
                    String plot = df1.format(new Double(area / 2).doubleValue() / plotsize) + " " + Consts.plot.toUpperCase();

                    text.append(space + equals + "\n");
                    text.append(Bold(space + formatCenter(Consts.plotsize, len)));
                    text.append("\n" + space + equals + "\n" + space + formatCenter(plot, len) + "\n" + space + bar + "\n\n\n");
                }else
                    text.append(space + bar + "\n\n\n");
            }

            // The header is added to savedLines, printed as the next title, and the per-traverse
            // totals reset; stationCount is reset on every call.
            if(sub){
                savedLines.add(rows[idx]);

                if(rows[idx].contains(";")){
                    String[] keys = rows[idx].split(";");
                    text.append(space);
                    text.append(Bold(keys[0].toUpperCase()+"\n"));
                }else{
                    text.append(space);
                    text.append(Bold(rows[idx].toUpperCase()+"\n"));
                }

                area = 0;totalDist = 0;corrTotalDn=0;corrTotalDe=0; totalDe = 0; totalDn = 0;startStn=0;
            }
            stationCount=0;
        }

        /**
         * Shoelace sum over consecutive stations; half the absolute value is the enclosed area.
         * For example, the square (0,0),(0,10),(10,10),(10,0),(0,0) as (E,N) sums to -200, giving
         * 100 m². The last term closes the ring from the last station back to the first.
         */
        private void calculateArea() {
            for(int idx=(startStn+1);idx<=lastStn;idx++) {
                area += new Double(eastings[idx - 1]) * new Double(northings[idx]) -
                        new Double(eastings[idx]) * new Double(northings[idx - 1]);
            }
            area += new Double(eastings[lastStn]) * new Double(northings[startStn]) -
                    new Double(eastings[startStn]) * new Double(northings[lastStn]);
        }

        /**
         * Same shoelace sum as calculateArea over bowditch's corrected coordinates; corrE and
         * corrN must hold every station from startStn to lastStn.
         */
        private void calculateAreaBowditch(){
            for(int idx=(startStn+1);idx<=lastStn;idx++) {
                area += new Double(corrE[idx - 1]) * new Double(corrN[idx]) -
                        new Double(corrE[idx])* new Double(corrN[idx - 1]);
            }
            area += new Double(corrE[lastStn]) * new Double(corrN[startStn]) -
                    new Double(corrE[startStn]) * new Double(corrN[lastStn]);
        }

        /**
         * Main thread. Appends this pass's text to fullText so earlier passes stay on screen; with
         * applyAll the queue is dropped since the pass did not stop, automatic mode never asks,
         * and otherwise the next queued traverse, if any, gets the dialog.
         */
        private void onPostExecute() {

            prg.setProgress(0);
            try {

                fullText.append(text);
                txt.setText(fullText);
                end=true;

                if(applyAll)
                    startAr.clear();
                if(autoadjustment)
                    return;

                if(!startAr.isEmpty()) {
                    showAdjustmentLayout();
                }
            }catch(Exception e){
                Toast.makeText(output.this,Consts.loading_error,Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Built during new adjust(), and every place that creates it runs on the main thread, so
         * results are handled there; code 3 expects an integer string.
         */
        private Handler handler=new Handler(new Handler().getLooper(),new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        onPostExecute();
                        break;
                    case 3:
                        int i= new Integer(msg.getData().getString("RECEIVE"));
                        prg.setProgress(i);
                        break;
                    case 4:
                        FileAction.showToast(msg.getData().getString("RECEIVE"));
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Builds the dialog text for a queued traverse from closure: its title, the ratio and a note.
     * Below Const.JOB_ORDER_VALUE[5] only Consts.resurvey2 follows; otherwise the band picks an
     * index into the Const.JOB_ORDER tables, 5 for 2500–5000 down to 0 for 100000 and up, whose
     * name, value and interval are quoted, followed by Consts.resurvey except in the top band. A
     * ratio of 0 gives an empty string.
     */
    private String getAccuracyBowditch(String travacc){

        String ac="";

        if (Math.abs(closure) > 0) {
            DecimalFormat dfd = new DecimalFormat("#");
            String closuredms = dfd.format(closure);
            ac = Consts.resurvey;

            if (closure < Const.JOB_ORDER_VALUE[5])
                ac = travacc+"\n\n" + Consts.resurvey1 + closuredms + "\n"+Consts.resurvey2;
            else {

                int order = 0;

                if ((closure >= 2500 && closure < 5000))
                    order = 5;

                if ((closure >= 5000 && closure < 10000))
                    order = 4;

                if ((closure >= 10000 && closure < 20000))
                    order = 3;

                if ((closure >= 20000 && closure < 50000))
                    order = 2;

                if ((closure >= 50000 && closure < 100000)) {
                    order = 1;
                }

                if ((closure >= 100000)) {
                    order = 0;
                    ac = "";
                }

                ac = travacc+"\n\n" +  Consts.resurvey1 + closuredms + "\n"+Consts.resurvey3 + Const.JOB_ORDER_NAME[order] + "; 1:" + Const.JOB_ORDER_VALUE[order] + " " +
                        Const.JOB_ORDER_INTERVAL[order]+"\n"+Consts.resurvey4 + Const.JOB_ORDER_NAME[order] + Consts.resurvey5 + ac;
            }
        }

        return ac;
    }

    /**
     * Shows the dialog for the traverse at the head of startAr, removing it first: closure and the
     * header row come from the entry, and start is set to that row, except on the first dialog,
     * where it is 0 so the pass also prints the traverses before it. Adjust starts an adjusting
     * pass and sets replaceAdjustment, Skip starts a pass that prints as measured, and Cancel only
     * closes, leaving the rest of the queue unasked. The checkboxes set showFullAdjustment and
     * applyAll for the next pass.
     */
    private void showAdjustmentLayout(){
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            final AlertDialog alertDialog = alert.create();
            // Not cancelable, so back or an outside touch cannot dismiss it; one of the buttons
            // must be used.
            alertDialog.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.coordinateplotbowditchdlg1, null);
            alertDialog.setView(v);

            // The entry's fields are read by position: title, closure ratio, header row.
            String str = startAr.get(0);
            String[] acc = str.split(",");
            closure=new Double(acc[1]);
            start=new Integer(acc[2]);
            startAr.remove(0);

            if(!firstAdj) {
                start = 0;
                firstAdj=true;
            }

            TextView title = (TextView) v.findViewById(R.id.title);
            title.setText(Consts.travacc);

            TextView accuracy = (TextView) v.findViewById(R.id.tl);

            String ac=getAccuracyBowditch(acc[0]);
            accuracy.setText(ac);

            final Button adjust= (Button) v.findViewById(R.id.adjust);
            adjust.setText(Consts.adjust);

            final Button skip= (Button) v.findViewById(R.id.skip);
            skip.setText(Consts.skip);

            final Button cancel= (Button) v.findViewById(R.id.cancel);

            adjust.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        alertDialog.dismiss();
                        replaceAdjustment=true;
                        final String adj = Consts.adjust;
                        new adjust(adj).onPreExecute();
                    }catch (Exception e){

                    }
                }
            });

            skip.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        alertDialog.dismiss();
                        new adjust("").onPreExecute();
                    }catch (Exception e){
                    }
                }
            });

            cancel.setText(Consts.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }
                }
            });

            final CheckBox show_fullAdjustment= (CheckBox)v.findViewById(R.id.showFullAdjustment);
            show_fullAdjustment.setText(Consts.showfulladj);
            show_fullAdjustment.setChecked(showFullAdjustment);
            show_fullAdjustment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    if(b)
                        showFullAdjustment=true;
                    else showFullAdjustment=false;

                }
            });

            final CheckBox applyall= (CheckBox)v.findViewById(R.id.apply_all);
            applyall.setText(Consts.applyall);
            applyall.setChecked(applyAll);
            applyall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b)
                        applyAll=true;
                    else applyAll=false;

                }
            });
            alertDialog.show();

        }catch (Exception e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * After an Adjust choice, back returns the kept lines through getData as this activity's
     * result; otherwise it leaves as usual.
     */
    @Override
    public void onBackPressed() {
        if(replaceAdjustment)
            new getData().onPreExecute();
        else super.onBackPressed();
    }
}
