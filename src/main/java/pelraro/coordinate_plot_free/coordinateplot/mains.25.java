package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.activity.webview;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements
        PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener,
        coordinateplotmaininterface, isNetwork {
    public static int len;
    public static float scalePPIM;
    public static ArrayList<traversemodel> traverseList;
    public static double[] parxy = {-1.0, -1.0, -1.0};

    private object obj;

    private AlertDialog alertDialog;
    private AlertDialog dlg;
    private float dp;

    private ImageView zoom;
    private ImageView unzoom;
    private float zooming;
    private boolean first;
    private int pt;

    private int xScroll;
    private int yScroll;


    private float scale;
    private String scaletext;


    private boolean zoomIncrement;
    private boolean unzoomIncrement;

    private boolean roForward;
    private boolean roBack;

    private boolean keyupIncrement;
    private boolean keybackIncrement;
    private boolean keydownIncrement;
    private boolean keyforwardIncrement;

    private boolean roadtextincrement;
    private boolean roadtextdecrement;

    private boolean borderincrement;
    private boolean borderdecrement;

    private boolean textboundaryIncrement;
    private boolean textboundarydecrement;
    private boolean textstationIncrement;
    private boolean textstationdecrement;
    private boolean gridintervalIncrement;
    private boolean gridintervaldecrement;

    private boolean projgridstrokeIncrement;
    private boolean projgridstrokedecrement;

    private boolean hourIncrement;
    private boolean minuteIncrement;
    private boolean distanceIncrement;

    private Handler repeatUpdateHandler;
    private int REPEAT_DELAY;

    private boolean open;
    private boolean auto_scale;
    private boolean openRecent;
    private String point;
    private int bnd;
    private int stn;
    private String which;
    private boolean border;
    private boolean increment1;
    private boolean decrement1;
    private boolean increment2;
    private boolean decrement2;
    private boolean scaleincrement;
    private boolean scaledecrement;

    private int currentStartStn;
    private int currentEndStn;
    private boolean polygonmode;
    private boolean shapemode;

    private float gridinterval;
    private double interval;
    private boolean isrot;
    float scaleIncr;


    // Repeats the action of whichever button is held down until it is released.
    private class RepetitiveUpdater implements Runnable {

        /**
         * Each run handles only the first flag that is set, so the order of this chain is the
         * priority when several are set. A branch reposts a fresh updater after REPEAT_DELAY only
         * while its flag stays set, so clearing the flag ends the repeat.
         */
        @Override
        public void run() {
            if (unzoomIncrement) {
                unzoom();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (zoomIncrement) {
                zoom();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (roadtextincrement) {
                roadTextline(true);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (roadtextdecrement) {
                roadTextline(false);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (borderincrement) {
                borderText(true);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (borderdecrement) {
                borderText(false);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (roadtextdecrement) {
                borderText(false);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (roForward) {
                isrot = true;
                if (which.isEmpty()) {
                    new road().rotate(pt, true);
                    rotateKey(false);
                }
                redraw();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (roBack) {
                isrot = true;
                if (which.isEmpty()) {
                    new road().rotate(pt, false);
                    rotateKey(false);
                }
                redraw();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (keyupIncrement) {
                // In shape mode the arrow codes 0 up, 1 forward, 2 down, 3 back go to
                // increaseshape, but only when the selected traverse has a shape greater than
                // zero. With a non-empty which they go to posborder with the same codes.
                if (shapemode) {
                    if (traverseList.get(pt).getShape() > 0) {
                        increaseshape(0);
                    }
                } else if (!which.isEmpty()) {
                    if (!border) redraw();
                    else posborder(0);
                } else if (point.equals("CENTRE")) {
                    // For CENTRE and LAST the road moves with the opposite flag from the other
                    // points, so each arrow direction flips with the point choice.
                    posuRoad(true);
                } else if (point.equals("LAST")) {
                    posuRoad(true);
                } else {
                    posuRoad(false);
                }
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (keyforwardIncrement) {
                if (shapemode) {
                    if (traverseList.get(pt).getShape() > 0) {
                        increaseshape(1);
                    }
                } else if (!which.isEmpty()) {
                    if (!border) redraw();
                    else posborder(1);
                } else if (point.equals("CENTRE")) {
                    poslRoad(false);
                } else if (point.equals("LAST")) {
                    poslRoad(false);
                } else {
                    poslRoad(true);
                }
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (keydownIncrement) {
                if (shapemode) {
                    if (traverseList.get(pt).getShape() > 0) {
                        increaseshape(2);
                    }
                } else if (!which.isEmpty()) {
                    if (!border) redraw();
                    else posborder(2);
                } else if (point.equals("CENTRE")) {
                    posuRoad(false);
                } else if (point.equals("LAST")) {
                    posuRoad(false);
                } else {
                    posuRoad(true);
                }
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (keybackIncrement) {
                if (shapemode) {
                    if (traverseList.get(pt).getShape() > 0) {
                        increaseshape(3);
                    }
                } else if (!which.isEmpty()) {
                    if (!border) redraw();
                    else posborder(3);
                } else if (point.equals("CENTRE")) {
                    poslRoad(true);
                } else if (point.equals("LAST")) {
                    poslRoad(true);
                } else {
                    poslRoad(false);
                }
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (decrement1) {
                decr1();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (decrement2) {
                decr2();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (increment1) {
                incr1();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (increment2) {
                incr2();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (scaleincrement) {
                // The increase button passes the step negated, and the decrease button passes it
                // as is.
                scaleIncrease(-scaleIncr);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (scaledecrement) {
                scaleDecrease(scaleIncr);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (gridintervalIncrement) {
                gridinterval(true);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (gridintervaldecrement) {
                gridinterval(false);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (projgridstrokeIncrement) {
                projgridstroke(true);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (projgridstrokedecrement) {
                projgridstroke(false);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (hourIncrement) {
                redraw();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (minuteIncrement) {
                redraw();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (distanceIncrement) {
                redraw();
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (textboundaryIncrement) {
                bnd(true);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (textstationIncrement) {
                stn(true);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (textboundarydecrement) {
                bnd(false);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            } else if (textstationdecrement) {
                stn(false);
                repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
            }
        }
    }
    private class export extends Thread {
        private String exp;

        // parts[0] is the target file path, parts[1] the format
        private String[] parts;
        private String mimeType;
        private export(String str) {
            this.str = str;
        }
        private String str;
        /**
         * A Handler built in a field initializer binds to the Looper of the thread that constructs
         * this object, not the worker thread, so results are handled there; constructing it on a
         * thread without a Looper throws.
         */
        private Handler handler = new Handler(new Handler().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        try {
                            onPostExecute();
                        } catch (Exception e) {
                            showToast("4: " + Consts.loading_error);
                        }
                        break;
                    case 2:
                        String message = msg.getData().getString("RECEIVE");
                        obj.dlg(message);
                        break;
                }
                return false;
            }
        });

        private void RECEIVE(Handler handler, int what, String rec) {
            Message msg = handler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString("RECEIVE", rec);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        public void onPreExecute() {
            // parts[0] is the file path and parts[1] the format, so str needs at least two lines
            // or parts[1] throws.
            parts = str.split("\n");
            // When this check refuses, start is never called, so no message ever reaches the
            // handler.
            if (parts[1].equals(".xls") && !polygonmode && Const.noplot > 1) {
                obj.showToast("select individual traverse before exporting this format.");
                return;
            }
            start();
        }

        @Override
        public void run() {
            super.run();
            try {
                int start = 0;
                // The whole traverse, stations 0 to len - 1, is exported unless polygon mode
                // limits it to the current start and end stations.
                int end = len - 1;
                String data;
                if (polygonmode) {
                    start = currentStartStn;
                    end = currentEndStn;
                }
                data = getEdittableTraverse(start, end);

                String ext = parts[1];
                switch (ext) {
                    case "txt":
                        txt(parts[0], data);
                        break;
                    case "xls":
                        xls(parts[0], data);
                        break;
                    case "csv":
                        csv(parts[0], data);
                        break;
                }
            } catch (Exception e) {
                // Any failure in building or writing the file is shown as a dialog through message
                // 2; the return keeps the success message 1 from being sent.
                RECEIVE(handler, 2, e.getMessage());
                return;
            }
            RECEIVE(handler, 1, "");
        }

        private void onPostExecute() {
            try {
                exp = Consts.successful;
                final AlertDialog.Builder builder = new AlertDialog.Builder(mains.this);
                builder.setMessage(exp);
                builder.setPositiveButton(Consts.VIEW, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        alertDialog.dismiss();

                        // mimeType is set by txt, xls or csv on the worker thread before message 1
                        // is sent, so it is filled in by the time this button is pressed.
                        obj.share(mains.this, mimeType, new File(parts[0]));

                    }
                });
                builder.setNegativeButton(Consts.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            } catch (Exception e) {
            }
        }

        private void txt(String uri, String data) {
            mimeType = "text/plain";
            File file = new File(uri);
            obj.saveFile(file, data.trim());
        }

        private void xls(String uri, String data) {
            // first line holds the header, the rest comma separated rows
            String type = data.substring(0, data.indexOf("\n"));
            // After this, str holds only the body rows, not the original path and format text.
            data = data.substring(data.indexOf("\n") + 1);
            mimeType = "application/vnd.ms-excel";
            str = data;
            excel excel = new excel();
            excel.initialise(type);
            File file = new File(uri);
            String[] rows = str.trim().split("\n");
            for (int i = 0; i < rows.length; i++) {
                // A row is created for every line, but a line without a comma gets no cells and
                // stays empty in the sheet.
                excel.row(i);
                if (rows[i].contains(",")) {
                    String[] cells = rows[i].split(",");
                    for (int j = 0; j < cells.length; j++) {
                        excel.cell(cells[j], j);
                    }
                }
            }
            excel.save(file);
        }

        private void csv(String uri, String data) {
            File file;
            mimeType = "text/plain";
            file = new File(uri);
            data = data.trim();
            obj.saveFile(file, data);
        }
    }

    private class open_recentList extends Thread {
        private String path;

        private open_recentList(String path) {
            this.path = path;
        }

        private Handler handler = new Handler(new Handler().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        try {
                            onPostExecute();
                        } catch (Exception e) {
                            showToast("31: " + Consts.loading_error);
                        }
                        break;
                    case 2:
                        String message = msg.getData().getString("RECEIVE");
                        obj.dlg(message);
                        break;
                }
                return false;
            }
        });

        private void RECEIVE(Handler handler, int what, String rec) {
            Message msg = handler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString("RECEIVE", rec);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        public void onPreExecute() {
            start();
        }

        @Override
        public void run() {
            super.run();
            try {
                // The path is recorded in the recent list and in Const.getpath before the file is
                // read.
                obj.recentList(path, 0, false);
                open = true;
                Const.getpath = path;
                readFile(new File(obj.getRawFile(path)));
            } catch (Exception e) {
                // Message 1 below is still sent after this failure, so initopen runs in either
                // case.
                RECEIVE(handler, 2, Consts.loading_error);
            }
            RECEIVE(handler, 1, path);
        }

        private void onPostExecute() {
            try {
                fileclass.checkundolist(mains.this);
                initopen(path);
            } catch (Exception e) {

            }
        }
    }

    private class lunchTraverse extends Thread {
        private String error = "";
        private String data = "";

        public void onPreExecute(String data) {
            this.data = data;
            start();
        }

        @Override
        public void run() {
            super.run();
            try {

                // Pixel constants are set before any drawing is read, since the readers below
                // depend on them.
                pixelToPelraroConst();

                readRecent();
            } catch (Exception e) {
                try {
                    // The error is kept and shown later in onPostExecute on the handler thread,
                    // and the default drawing is loaded in its place.
                    error = "37: " + Consts.loading_error;
                    getDefault();
                } catch (Exception ee) {
                    e(ee.getMessage());
                }
            }
            // Message 1 is always sent, so onPostExecute runs after success and after failure.
            RECEIVE(handler, 1, "");

        }

        int count = 0;
        private Handler handler = new Handler(new Handler().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        try {
                            onPostExecute();
                        } catch (Exception e) {
                            showToast("36: " + Consts.loading_error);
                        }
                        break;
                    case 2:
                        String message = msg.getData().getString("RECEIVE");
                        obj.dlg(message);
                        break;
                }
                return false;
            }
        });

        private void RECEIVE(Handler handler, int what, String rec) {
            Message msg = handler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString("RECEIVE", rec);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        private void onPostExecute() {
            try {
                fileclass.checkundolist(mains.this);
                // A zooming value of exactly 1 is replaced by half of dp.
                if (zooming == 1) {
                    zooming = dp / 2;
                }
                if (!error.isEmpty()) {
                    obj.dlg(error);
                }
                if (scaletext.isEmpty()) {
                    // The scale is written with no decimals, e.g. 2500.4 gives "SCALE: 1: 2500". A
                    // label that already has text is kept.
                    scaletext = "SCALE: 1: " + new DecimalFormat("0").format(scale);
                }

                parxy[0] = -1;

                // initialise comes before setZoom, getview and Scroll, which work on the view it
                // sets up.
                initialise();

                welcomedlg();

                auto_scale = false;

                setZoom();

                getview();

                Scroll(xScroll, yScroll);

                // The drawing data is captured as the starting state only after the view is set up
                // and scrolled.
                Const.initial_details = getDrawingRawData();

                first = false;
                // first was set false just above, so that term always passes; the alarm depends on
                // the two change flags and the first-access marker.
                if (!tools.change.equals("Active") && !tools.change1.equals("Active") && !first
                        && fileclass.isAppFirstAccExist(mains.this)) alarm();

                setUndoSpeed();

                setPreviousButtonAppearance();

                enablegridtools();

                // This divides scaleIncr by scalePPIM each time this runs, e.g. 10 / 4 = 2.5, and
                // interval takes the same value.
                scaleIncr = scaleIncr / scalePPIM;
                interval = scaleIncr;

            } catch (Exception e) {
                showToast("38: " + e.getMessage());
            }
        }

        private void welcomedlg() {
            // The dialog appears only while the first-access marker is missing. It cannot be
            // cancelled, so one of the two buttons always runs, and both save the marker and call
            // initadalarm.
            if (!fileclass.isAppFirstAccExist(mains.this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mains.this);
                builder.setTitle(Consts.getstarted);
                builder.setIcon(R.drawable.coordinateplot);
                builder.setCancelable(false);
                builder.setMessage(Consts.getstartedvideo);
                builder.setPositiveButton(Consts.watch, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(mains.this, webview.class);
                        intent.putExtra("WEB", Consts.helpeditcord);
                        startActivity(intent);
                        fileclass.saveFirstAccExist(mains.this);
                        initadalarm();
                    }
                });
                builder.setNegativeButton(Consts.ignore, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        fileclass.saveFirstAccExist(mains.this);
                        initadalarm();
                    }
                });
                builder.show();

            }
        }

        private void readRecent() {
            // A recent drawing is restored only when one of the two change flags is "Active";
            // otherwise the default is loaded.
            if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                // Drawing data passed to onPreExecute comes before the recent-list file and clears
                // openRecent.
                if (!data.isEmpty()) {
                    openRecent = false;
                    setDrawingData(data);
                } else if (new File(obj.getDrawingRecentListFile()).exists()) {

                    // With the recent-list file present, the entry it returns for these arguments
                    // is opened as a raw file.
                    String s = obj.recentList("", -1, true);
                    String f = obj.getRawFile(s);
                    readFile(new File(f));
                } else getDefault();
            } else getDefault();
        }
    }
}
