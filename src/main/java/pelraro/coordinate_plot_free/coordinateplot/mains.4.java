package pelraro.coordinate_plot_free.coordinateplot;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.print.PrintAttributes;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.alarm;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener , coordinateplotmaininterface , isNetwork {
    private DrawView main_draw_view;
    private TextView tvundovalue;
    private ImageView tvgridIntervalDecr, tvgridIntervalIncr, shape,imgdegree,cutline, tvpolygonmode, showinput, showselect, shading, tvjoin, tvtrim, touchmode,
            texttouch, linetouch, traversetouch, lenswitch, lengthDecrpt1, lengthIncrpt1, lengthDecrpt2,lengthIncrpt2,
            rotateplus, rotateminus, rdshiftdecr, rdshiftincr, clear, rdtxtIncr, rdtxtdecr, offset,
            undo, redo, breakline,delete, brokenline,duplicate,point1,point2,centre,doublecurve, keyBack, keyForward, keyUp, keyDown, more;
    private TextView lengthcentredecr,lengthcentreincr, linecolor,path;
    private LinearLayout lcopy, ldt1, lvar;
    private float tsp, dp, tspdef, brgIncr, PELRARO_UNIT;
    private String saveAndQuit, plan, plot_size, plot_location, plot_dimen, gps_string;
    private int undoIndex, undoRecord, detailbar, undoPos, beaconsize, beacon,
            beaconthickness, allbrg, allstn, alldist, currentStartStn, currentEndStn,IsUndo;
    private boolean undopress, input, auto_scale, adchange,polygonmode;
    private object obj;
    private String permissionOption;
    private AlertDialog dlg;
    public static int len;
    public static float px, py;
    bottomsheetlist bottomsheet;
    public static double[] parxy = {-1, -1, -1};
    public static ArrayList<traversemodel> traverseList;

    private BottomSheetBehavior sheetBehavior = null,sheetBehaviorshowinput=null,sheetBehaviorparcelation=null;

    private void print() {
        // Printing needs one of the two tools flags to be "Active". Otherwise only subAlert is
        // shown.
        if (tools.change.equals("Active") ||tools.change1.equals("Active")) {
            Bitmap bm = getDrawing();
            PrintHelper photoPrinter = new PrintHelper(this);
            photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FILL);
            photoPrinter.setOrientation(PrintHelper.ORIENTATION_PORTRAIT);


            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);

            photoPrinter.printBitmap("droid.jpg - test print", bm);
        } else {
            tools.subAlert(this);
        }

    }

    /**
     * This routes through GetFromActivity, which stores the message and opens the input screen
     * with option 1.
     */
    private void gps(String b) {
        GetFromActivity("gps", "gps");
    }

    private void setting() {
        // Request code 10 identifies this screen's result.
        Intent i = new Intent(this, settings.class);
        startActivityForResult(i, 10);
    }

    /**
     * Only the "write" option requests anything. The method returns true when nothing needs
     * asking. permissionOption is kept so the result handler knows what to resume, and request
     * code 1 must match the one in onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions(String option) {
        int externalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionOption = option;

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (option.equals("write")) {
            if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    1);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 1: {

                Map<String, Integer> perms = new HashMap<>();

                // Storage permission counts as granted unless the results say otherwise
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with actual results from user
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    if (permissionOption.equals("write")) {
                        if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            callPrg();
                        } else {

                            // If the rationale applies, the dialog asks again. If the user chose
                            // not to be asked again, the activity shows a toast and closes.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                dlg(Consts.externalstoragepermision, "write");
                            } else {
                                showToast(Consts.settingspermission);
                                finish();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * OK repeats the permission request and Cancel closes the activity. The dialog cannot be
     * dismissed without choosing.
     */
    private void dlg(String mess, final String option) {
        showDialogOK(mess, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        checkAndRequestPermissions(option);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:

                        break;
                }

            }
        });
    }

    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", okListener).setNegativeButton("Cancel", okListener).create().show();
    }

    /**
     * Every branch runs inside one catch that ignores errors, so a failing case leaves no trace.
     */
    @Override
    public void GetFromActivity(String option, String message) {
        try {
            switch (option) {
                case "coordinate":
                    // The message is split on a fixed marker. Field 0 is the traverse text, fields
                    // 1 to 3 are plot size, location and dimension, 5 to 7 are beacon settings, 8
                    // is noplot, and 9 to 11 are allbrg, allstn and alldist. A missing or
                    // non-numeric field throws, and the outer catch silently drops the rest of
                    // this case.
                    String[] splitvalues = message.split("VLONNDEMSYNTAXVLONN");
                    // The current drawing is stored before it is replaced, so the new plot can be
                    // undone.
                    undoCallback();
                    plot_size = splitvalues[1];
                    plot_location = splitvalues[2];
                    plot_dimen = splitvalues[3];
                    int tmpbeacon = new Integer(splitvalues[5]);
                    if (tmpbeacon > -1) {
                        beacon = tmpbeacon;
                    }
                    int tmpbeaconsize = new Integer(splitvalues[6]);
                    if (tmpbeaconsize > -1) {
                        beaconsize = tmpbeaconsize;
                    }
                    int tmpbeaconthickness = new Integer(splitvalues[7]);
                    if (tmpbeaconthickness > -1) {
                        beaconthickness = tmpbeaconthickness;
                    }
                    int tmpnoplot = new Integer(splitvalues[8]);
                    allbrg=new Integer(splitvalues[9]);
                    allstn=new Integer(splitvalues[10]);
                    alldist=new Integer(splitvalues[11]);

                    // More than five lines of traverse text need tools.change or tools.change1 to
                    // be "Active". Otherwise subAlert is shown and nothing is plotted.
                    if(splitvalues[0].trim().split("\n").length>5) {
                        if (!tools.change.equals("Active") && !tools.change1.equals("Active")) {
                            tools.subAlert(this);
                            break;
                        }
                    }
                    // The ad starts only when neither flag is "Active", adchange is false and
                    // fileclass.alarm returns false.
                    if (!tools.change.equals("Active") && !(tools.change1.equals("Active")) &&!adchange&&!fileclass.alarm(this)) {
                        alarm.startInitAd(this);
                    }
                    // Polygon mode hands the text to setSingleTraverse. Otherwise noplot must be
                    // set in Const before plot runs.
                    if(polygonmode){
                        setSingleTraverse(splitvalues[0]);
                    }else{
                        Const.noplot = tmpnoplot;
                        input = true;
                        plot(splitvalues[0].trim(),auto_scale);
                    }
                    break;
                case "SETTING":
                    setUndoSpeed();
                    break;
                case "PRINT":
                    Print();
                    break;
                case "saveAs":
                    // The first line is the file path and the second is the saveAndQuit value. A
                    // single-line message throws here.
                    String getpath1[] = message.split("\n");
                    saveAndQuit = getpath1[1];
                    new save(new File(getpath1[0])).onPreExecute();
                    break;
                case "save":
                    saveAndQuit = message;
                    // A plain save writes to the path shown in the path view, not to a path taken
                    // from the message.
                    Const.getpath = path.getText().toString();
                    new save(new File(Const.getpath)).onPreExecute();
                    break;
                case "bowditch_coordinate":
                    undoCallback();
                    plot(message,false);
                    break;
                case "open":
                    undoCallback();
                    new open_recentList(message).onPreExecute();
                    break;
                case "pick":
                    undoCallback();
                    new Import(message).onPreExecute();
                    break;
                case "gps":
                    gps_string = message;
                    sendCord(1, "",polygonmode,0);
                    break;
                case "undo":
                    setUndoRedo(message);
                    break;
                case "share via other apps":
                    obj.share(this, "image/*", new File(Const.getpath));
                    break;
                case "export":
                    new export(message).onPreExecute();
                    break;
                case "plotsize":
                    String value = message;
                    if (!value.trim().isEmpty()) {
                        try {
                            // Field order differs from the "coordinate" case: dimension first,
                            // then size, then location. A blank message resets to "-1" and the
                            // string "null".
                            String Values[] = value.split("bchat-----ulzi-----bchat");
                            plot_size = Values[1];
                            plot_location = Values[2];
                            plot_dimen = Values[0];
                        } catch (Exception e) {
                            obj.showToast(e.getMessage());
                        }
                    } else {
                        plot_size = "-1";
                        plot_location = "null";
                        plot_dimen = "null";
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads an index into Consts.undo_speed from undo_speed.txt and falls back to 0 when the file
     * is absent. An index past the table throws.
     */
    private void setUndoSpeed () {
        undoPos = 0;
        File fil = new File(getFilesDir(), "undo_speed.txt");
        if (fil.exists()) {
            undoPos = new Integer(obj.read(fil.toString()).trim());
        }
        Const.UndoSpeedNo = new Integer(Consts.undo_speed[undoPos]);
        tvundovalue.setText("" + Const.UndoSpeedNo);
    }

    /**
     * Saves a snapshot of the drawing at undoIndex. It does nothing when IsUndo is 1, the value
     * read from undo_redo.txt in init. If saving throws, the counters stay unchanged.
     */
    private void undoCallback () {
        try {
            if (IsUndo == 1) {
                return;
            }
            String rawData = getDrawingRawData();
            new fileclass().saveUndo(this, rawData, undoIndex);
            // After an undo press, undoRecord is pulled back to undoIndex before both are
            // incremented. For example, undoIndex 3 and undoRecord 7 both become 4.
            if (undopress) {
                undopress = false;
                undoRecord = undoIndex;
            }
                    undoIndex++;
                    undoRecord++;
            onPrepareOptionsMenu("state");
        } catch (Exception ignored) {
        }

    }

    /**
     * Call this once only, because brgIncr is divided in place and each extra call divides it
     * again. With Const.PELRARO_NUM1 = 4, PELRARO_UNIT is 0.5, tsp becomes half of tspdef, and brgIncr
     * doubles.
     */
    private void pixelToPelraroConst () {
        dp = getResources().getDisplayMetrics().density;
        PELRARO_UNIT = 2f / Const.PELRARO_NUM1;
        tsp = tspdef * PELRARO_UNIT;
        brgIncr = brgIncr / PELRARO_UNIT;
    }

    private void getRawData () {
        main_draw_view.SetUpPaint();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * detailbar alternates between 0 and 1. It is set to -1 and then incremented back to 0, and
     * the red filter marks the variation bar as shown.
     */
    private void switchdetails () {
        if (detailbar == 0) {

            ldt1.setVisibility(View.VISIBLE);
            lvar.setVisibility(View.GONE);
            lenswitch.setColorFilter(Color.TRANSPARENT);

        } else {
            lengthVariation();
            ldt1.setVisibility(View.GONE);
            lvar.setVisibility(View.VISIBLE);
            detailbar = -1;
            lenswitch.setColorFilter(Color.RED);

        }
        detailbar++;

    }

    /**
     * Titles are set by position, so the menu resource needs at least 14 items in this order.
     */
    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.coordinateplotmore, popup.getMenu());
        popup.show();
        popup.getMenu().getItem(0).setTitle(Consts.language);
        popup.getMenu().getItem(1).setTitle(Consts.help);
        popup.getMenu().getItem(2).setTitle(Consts.subscription);
        popup.getMenu().getItem(3).setTitle(Consts.watchad);
        popup.getMenu().getItem(4).setTitle(Consts.rate);
        popup.getMenu().getItem(5).setTitle(Consts.open);
        popup.getMenu().getItem(6).setTitle(Consts.save);
        popup.getMenu().getItem(7).setTitle(Consts.saveas);
        popup.getMenu().getItem(8).setTitle(Consts.print);
        popup.getMenu().getItem(9).setTitle(Consts.export);
        popup.getMenu().getItem(10).setTitle(Consts.Import);
        popup.getMenu().getItem(11).setTitle(Consts.Share);
        popup.getMenu().getItem(12).setTitle(Consts.setting);
        popup.getMenu().getItem(13).setTitle(Consts.privacypolicy);
    }

    /**
     * obj must be created before undo_redo.txt is read, because the read goes through it. Any
     * failure during setup shows the loading error prefixed with "4: ".
     */
    private void init () {
        try {
            obj = new object(this);
            px = 0f;
            py = 0f;
            File f = new File(getFilesDir(), "undo_redo.txt");
            registerNetwork();
            if (f.exists()) {
                IsUndo = new Integer(obj.read(f.toString()).trim());
            }
            parxy[0] = -1;
            bottomsheet=new bottomsheetlist();
            lcopy=findViewById(R.id.dupview);
            TextView titlehome=findViewById(R.id.titlehome);
            titlehome.setText(Consts.coordinate+" "+Consts.plot.toLowerCase());
            shape = findViewById(R.id.shape);
            doublecurve = findViewById(R.id.doublecurve);
            showinput = findViewById(R.id.showinput);
            showselect = findViewById(R.id.showselectioncolor);
            shading = findViewById(R.id.shading);
            touchmode = findViewById(R.id.touchmode);
            cutline = findViewById(R.id.cutline);
            tvtrim = findViewById(R.id.trim);
            tvjoin = findViewById(R.id.join);
            tvpolygonmode = findViewById(R.id.polygonmode);
            imgdegree = findViewById(R.id.circle1);
            imgdegree.setImageResource(R.drawable.nudge);
            linecolor = findViewById(R.id.color);
            duplicate = findViewById(R.id.duplicate);
            breakline = findViewById(R.id.Breakline);
            offset = findViewById(R.id.offset);
            delete = findViewById(R.id.deleteLine);
            point1 = findViewById(R.id.point1);
            point2= findViewById(R.id.point2);
            centre= findViewById(R.id.centre);
            brokenline= findViewById(R.id.line);
            texttouch = findViewById(R.id.texttouch);
            linetouch = findViewById(R.id.linetouch);
            traversetouch = findViewById(R.id.traversetouch);
            lenswitch = findViewById(R.id.lenswitch);
            lengthcentredecr = findViewById(R.id.scaledecr);
            lengthcentreincr = findViewById(R.id.scaleincr);
            lengthDecrpt1 = findViewById(R.id.length_decrementpt1);
            lengthIncrpt1 = findViewById(R.id.length_incrementpt1);
            lengthDecrpt2 = findViewById(R.id.length_decrementpt2);
            lengthIncrpt2 = findViewById(R.id.length_incrementpt2);
            rotateminus=findViewById(R.id.rotate_left);
            rotateplus=findViewById(R.id.rotate_right);
            rdshiftdecr=findViewById(R.id.rdshiftdecr);
            rdshiftincr=findViewById(R.id.rdshiftIncr);
            clear = findViewById(R.id.clearroad);
            rdtxtIncr = findViewById(R.id.text_increment);
            rdtxtdecr = findViewById(R.id.text_decrement);
            tvgridIntervalIncr = findViewById(R.id.gridintervalincrease);
            tvgridIntervalDecr = findViewById(R.id.gridintervaldecrease);
            keyBack = findViewById(R.id.key_back);
            keyForward = findViewById(R.id.key_forward);
            keyUp = findViewById(R.id.key_up);
            keyDown = findViewById(R.id.key_down);
            undo = findViewById(R.id.undo);
            undo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    undoClick();
                }
            });
            redo = findViewById(R.id.redo);
            redo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    redoClick();
                }
            });
            more = findViewById(R.id.more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopup(view);
                }
            });
            // Undo and redo start disabled and dimmed until there is history.
            undo.setEnabled(false);
            undo.setAlpha(130);
            redo.setEnabled(false);
            redo.setAlpha(130);
            path = findViewById(R.id.path);
            path.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            path.setSingleLine(true);
            path.setSelected(true);
            LinearLayout bottomLayoutshowinput = findViewById(R.id.bottom_sheet_layout2);
            sheetBehaviorshowinput = BottomSheetBehavior.from(bottomLayoutshowinput);
            LinearLayout bottomLayout = findViewById(R.id.bottom_sheet_layout);
            sheetBehavior = BottomSheetBehavior.from(bottomLayout);
            LinearLayout bottomLayoutparcelation = findViewById(R.id.bottom_sheet_layout_parcelation);
            sheetBehaviorparcelation = BottomSheetBehavior.from(bottomLayoutparcelation);
        } catch (Exception e) {
            Warning("4: " + Consts.loading_error);
        }
    }

    /**
     * The range is inclusive at both ends. An entry whose getIsTrav is above 0 first gets its own
     * line holding the part of getTraverse before the first comma. Every entry then gets a
     * "stn,east,north" line.
     */
    private String getEdittableTraverse(int startindex,int endindex){
        StringBuilder lines = new StringBuilder();
        for (int i = startindex; i <= endindex; i++) {
            int checkIsParcel=traverseList.get(i).getIsTrav();
            String pickbearing=traverseList.get(i).getTraverse().split(",")[0];
            if(checkIsParcel>0){
                String parcel_trav=pickbearing;
                lines.append(parcel_trav+"\n");
            }
            String trav=traverseList.get(i).getStn()+","+traverseList.get(i).getEast()+","+traverseList.get(i).getNorth();
            lines.append(trav+"\n");
        }
        return lines.toString();
    }
    private void sendCord(int option,String text,boolean extracttraverse,int startpoint) {
        // The whole list 0..len-1 is the default. A non-empty text replaces it, and polygon mode
        // replaces both with the current station range.
        String content=getEdittableTraverse(0,len-1);
        if(!text.isEmpty()){
            content=text;
        }
        int ext_traverse=1;
        if(polygonmode){
            // in polygon mode only the current station range is sent
            ext_traverse=traverseList.get(currentStartStn).getIsTrav();
            content=getEdittableTraverse(currentStartStn,currentEndStn);
        }
        // coordinateplotinput reads this array by position. Index 0 is the request kind: empty,
        // "gps" or "bowditch_coordinate". The last three entries are the extract flag, the start
        // point and ext_traverse, which is 1 unless polygon mode takes it from the start station.
        String data[] = {"", plot_size, plot_location,plot_dimen,plan,content,extracttraverse+"",startpoint+"",ext_traverse+""};
        if(option==1){
            data[0]="gps";
        }
        if(option==2){
            data[0]="bowditch_coordinate";
        }
        Intent i = new Intent(this, coordinateplotinput.class);
        i.putExtra("coordinate", data);
        // Request code 6 identifies the result returned from the input screen.
        startActivityForResult(i, 6);
    }

}
