package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.alarm;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.network;
import pelraro.coordinate_plot_free.surveysoft.util.ratingclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains  extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface,isNetwork{

    public static double[] parxy;
    public static String cert = "", plan_no1="", plan_no2="";
    public static ArrayList<traversemodel> traverseList;
    public static int certalignment =1, planalignment1 =1, planalignment2 =1;
    public static int len;

    static {
        // -1 in every slot means no parcel line is active.
        parxy = new double[]{-1.0, -1.0, -1.0};
    }

    private AdView mAdView;
    private RewardedAd rewardedAd;
    private BottomSheetBehavior sheetBehaviorparcelation = null;
    private String scaletext, origin, totalArea, plan;
    private boolean calArea;
    private AlertDialog dlg;
    private int bordertype;
    private boolean borderdef, borderdef1, polygonmode;
    private boolean Point, Line;
    private boolean adchange;
    private boolean subclick;
    private boolean parcellationmode;

    private TextView touchcolor, focuscolor, trimcolor, joincolor, linecolor, tvgridcolor, tvplotvalue;

    private int touchselectioncolor, pt, focus, FOCUS_ON_LINE, focusselectioncolor, currentStartStn , currentEndStn, ptparcel, trimselectioncolor, joinselectioncolor, control_line_color, connection_line_color, boundary_line_color, gridcolor, gridtextcolor;

    private Integer[] size;
    private ImageView showinput;
    private DrawView main_draw_view;
    private float PELRARO_UNIT, pla, plc, plb, pld;
    private float[] parcelposline;
    private object obj;
    private ArrayList<String> bs;

    @Override
    public boolean setrotate(int setrote){
        double cmpbrg = new Double(traverseList.get(pt).getBearing());
        switch(setrote){
            case 0:
                // Only bearings within 45 degrees either side of north are rotated. For example,
                // 30 and 330 pass, and 46 is rejected. Exactly 45 and 315 pass.
                if (cmpbrg > 45 && cmpbrg <315) {
                    showToast("currently doesn't support angle more than N45°E or N45°W");
                    return false;
                }
                rotateminusclick();
                break;
            case 1:
                if (cmpbrg > 45 && cmpbrg <315) {
                    showToast("currently doesn't support angle more than N45°E or N45°W");
                    return false;
                }
                rotateplusclick();
            default: break;
        }
        return false;
    }
    @Override
    public boolean showinput(int showinput) {
        showinput(true);
        return false;
    }

    @Override
    public void parcellinedivisor(double[] nl){
        // parxy[0] of -1 means no parcel line exists yet, so the line is created only on the first
        // call. This check must run before parxy is replaced below.
        if (parxy[0]==-1)new road().createLine(100,100);//first parcel

        setParcellationView();
        parxy=nl;
        focus = FOCUS_ON_LINE;
        // The divisor line is always the last traverse entry. parcellinedivisor1 depends on this,
        // because it removes the last entry when parcelling ends.
        pt = traverseList.size()-1;
        ptparcel = currentStartStn;

        // The margin is 25 * PELRARO_UNIT * 2, so with PELRARO_UNIT 2 it is 100. The frame below is
        // four segments of x1,y1,x2,y2: top, right, bottom and left. Together they form the box
        // pla..plc by plb..pld, grown by that margin on every side.
        float ln=25*PELRARO_UNIT *2;
        float[] pos = new float[]{
                pla-ln, plb-ln,
                plc+ln, plb-ln,
                plc+ln, plb-ln,
                plc+ln, pld+ln,
                pla-ln, pld+ln,
                plc+ln, pld+ln,
                pla-ln, plb-ln,
                pla-ln, pld+ln};

        // This uses the new parxy, so it must follow the assignment above. parxy[2] divides the
        // box width: a width of 600 with parxy[2] of 3 places the line at pla + 200.
        float deltaPx = (float)((plc - pla)/parxy[2]);
        // A vertical line at pla + deltaPx, running across the whole enlarged box, top to bottom.
        float[] nlxy = new float[]{pla+deltaPx, plb-ln, pla+deltaPx, pld+ln};
        traverseList.get(pt).setX1(nlxy[0]);
        traverseList.get(pt).setY1(nlxy[1]);
        traverseList.get(pt).setX(nlxy[2]);
        traverseList.get(pt).setY(nlxy[3]);
        traverseList.get(pt).setLine("ARROW LINEC");
        traverseList.get(pt).setThickness(2f);
        traverseList.get(pt).setBearing(new DecimalFormat("0.000").format(line.getBrg(nlxy[0], nlxy[1], nlxy[2], nlxy[3])));

        // parcelposline must hold at least 16 floats, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(pos, 0, parcelposline, 0, pos.length);
        Point = true;
        Line = true;
        setCentre();
        redraw();
    }
    @Override
    public void parcellinedivisor1(String j){
        parcellationmode = false;
        // Restores the -1 sentinel, so the next parcellinedivisor call creates a fresh line.
        parxy[0]=-1;
        parxy[1]=-1;
        parxy[2]=-1;
        // Drops the divisor line added for parcelling. This throws if the list is empty.
        traverseList.remove(traverseList.size()-1);
        if (sheetBehaviorparcelation.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorparcelation.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        disablealltools(0);
        setSingleTraverse(j);
        showToast(Consts.successful);
    }

    @Override
    public void linecolor(int a, int r, int g, int b, int c){
        undoCallback();
        switch(c){
            case 0:
                // Outside polygon mode only the entry at pt is recoloured.
                int i = pt, last = pt+1;
                if (polygonmode){
                    // In polygon mode the traverse field is comma-separated. Field 1 is the first
                    // point and field 2 is the last point, inclusive, hence the +1. With "x,3,7",
                    // entries 3 to 7 are recoloured.
                    i = new Integer(traverseList.get(currentEndStn).getTraverse().split(",")[1]);//start pts of completed traverse
                    last = new Integer(traverseList.get(currentEndStn).getTraverse().split(",")[2])+1;//last pts of completed traverse
                }
                int color = Color.argb(a,r,g,b);
                for(;i<last;i++){
                    traverseList.get(i).setColor(color);
                }
                linecolor.setBackgroundColor(color);
                break;
            case 1:
                touchselectioncolor = Color.argb(a,r,g,b);
                touchcolor.setBackgroundColor(touchselectioncolor);
                break;
            case 2:
                focusselectioncolor = Color.argb(a,r,g,b);
                focuscolor.setBackgroundColor(focusselectioncolor);
                break;
            case 3:
                trimselectioncolor = Color.argb(a,r,g,b);
                trimcolor.setBackgroundColor(trimselectioncolor);
                break;
            case 4:
                joinselectioncolor = Color.argb(a,r,g,b);
                joincolor.setBackgroundColor(joinselectioncolor);
                break;
            case 5:
                gridcolor = Color.argb(a,r,g,b);
                // Grid text uses the same colour without alpha, so labels stay opaque when the
                // grid is translucent.
                gridtextcolor = Color.rgb(r,g,b);
                tvgridcolor.setBackgroundColor(gridcolor);
                break;
            default:break;
        }
        // Paints are rebuilt here, before redraw, so the new colours are used.
        main_draw_view.SetUpPaint();
        redraw();
    }

    @Override
    public void borderview(int bt, String bsize){
        // Allowed when either subscription flag is "Active" or a rewarded ad has been watched,
        // which sets adchange.
        if (!tools.change.equals("Active") && !tools.change1.equals("Active")&& !adchange) {//restricted feature

            tools.subAlert(this);
            return;
        }
        undoCallback();
        sheetclose(0);
        bordertype = bt;

        enablegridtools();
        // Border types 3 and 4 first ask whether to use the default border. The dialog buttons do
        // the redraw for them.
        if (bt==3)dlgborderreq(0);
        else if (bt==4)dlgborderreq(1);
        else redraw();

    }
    private void share() {

        // Sharing has no rewarded-ad bypass: only a subscription unlocks it.
        if (!tools.change.equals("Active")&& !tools.change1.equals("Active") ) {//restricted feature
            tools.subAlert(this);
            return;
        }
        escape(false);


        final File file = new File(obj.getsharepath());

        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // JPEG at quality 100, written into memory before any file is opened.
            getDrawing().compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            byte[] bitmapdata = bytes.toByteArray();

            File f=file.getParentFile();
            // The share path's folders may not exist yet.
            if(!f.exists())f.mkdirs();
            FileOutputStream fos=new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.close();


            obj.share(this, "image/*", file);
        }catch(Exception e){
            e(e.getMessage());
        }

    }

    private void showlanguage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Consts.selectlanguage);

        String[] lng = {"English","Français","Española","हिन्दी","Deutsch","Português","Русский"};
        builder.setSingleChoiceItems(lng, fileclass.language(this), new DialogInterface.OnClickListener() {//lng dialog
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: fileclass.savelanguage(mains.this,"0");
                        break;
                    case 1: fileclass.savelanguage(mains.this,"1");
                        break;
                    case 2: fileclass.savelanguage(mains.this,"2");
                        break;
                    case 3: fileclass.savelanguage(mains.this,"3");
                        break;
                    case 4: fileclass.savelanguage(mains.this,"4");
                        break;
                    case 5: fileclass.savelanguage(mains.this,"5");
                        break;
                    // Stored codes are not list positions: the seventh choice saves "9". Keep this
                    // list's order in step with those codes.
                    case 6: fileclass.savelanguage(mains.this,"9");
                        break;
                }
                fileclass.language(mains.this);
                dialog.dismiss();
                // The activity restarts itself so the chosen language takes effect.
                Intent i = new Intent(mains.this, mains.class);
                startActivity(i);
                finish();
            }
        });
        final AlertDialog ad = builder.create();
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }



    @Override
    public void alarm() {
        // Shown only to users without a subscription and without an active reward.
        if (!tools.change.equals("Active")&& !tools.change1.equals("Active") && !adchange) {
            adchange = false;
            subclick = false;
            // Any earlier alarm dialog is dismissed first, so only one is open. It is kept in
            // Consts so showAd can close it after the reward.
            if (Consts.alertDialogalarm != null) Consts.alertDialogalarm.dismiss();
            AlertDialog.Builder dialog = new AlertDialog.Builder(mains.this);
            dialog.setTitle(Consts.alert);
            dialog.setCancelable(false);
            dialog.setMessage(Consts.alarmmsg);
            dialog.setPositiveButton(Consts.watch.toUpperCase(), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface arg0, int arg1) {
                    loadAd();

                }
            });
            dialog.setNegativeButton(Consts.subscribe.toUpperCase(), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface arg0, int arg1) {
                    tools.subscribe(mains.this);
                    // Lets onResume show the alarm again if the user comes back without
                    // subscribing.
                    subclick = true;
                }
            });

            Consts.alertDialogalarm = dialog.create();
            Consts.alertDialogalarm.show();
        }
    }

    private void dlgborderreq(final int i){
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(Consts.alert);
        b.setIcon(R.drawable.coordinateplot);
        b.setMessage(Consts.borderreq);

        b.setPositiveButton(Consts.borderdefault.toUpperCase(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                // i selects which flag the answer sets: 0 sets borderdef, any other value sets
                // borderdef1.
                if (i==0) borderdef=true;else borderdef1=true;
                redraw();
            }
        });
        b.setNegativeButton(Consts.bordermaintain.toUpperCase(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                if (i==0) borderdef=false;else borderdef1=false;
                redraw();
            }
        });
        b.show();
    }

    @Override
    protected void onResume(){
        super.onResume();
        ratingclass rate = new ratingclass(mains.this);
        rate.checkUpdate();
        // Returning from the subscribe flow while still unsubscribed reopens the alarm.
        if (!tools.change.equals("Active") && !tools.change1.equals("Active") && subclick && fileclass.isAppFirstAccExist(this)) {
            alarm();
        }
        // Once subscribed, the banner is hidden and any pending alarm dialog is closed.
        if (tools.change.equals("Active") || tools.change1.equals("Active")) {

            adchange = false;
            if (Consts.alertDialogalarm != null) Consts.alertDialogalarm.dismiss();
            if (mAdView != null)mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle b){
        super.onCreate(b);
        try {

            // FLAG_SECURE blocks screenshots and screen recording of this window for
            // non-subscribers.
            if (!tools.change.equals("Active")&& !tools.change1.equals("Active")) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            setContentView(R.layout.coordinateplotactivitymain1);
            loadAdBanner();
            adchange = false;


            tvplotvalue = findViewById(R.id.plotvalue);


            // From Android 13 the program starts without requesting the write permission. Below
            // that it starts here only if the permission is already granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){//13
                callPrg();
            }else{
                if(checkAndRequestPermissions("write")) {
                    callPrg();
                }
            }


        }catch (Exception e){showToast("1: "+e.getMessage());}

    }


    private void registerNetwork() {

        network.registerNetworkCallback(this);

    }

    private void showAd() {
        // A local copy is taken, so the null check and the show call use the same ad.
        final RewardedAd ad = rewardedAd;
        if (ad != null) {
            ad.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {

                    if (Consts.alertDialogalarm != null) {

                        Consts.alertDialogalarm.dismiss();
                        Consts.alertDialogalarm = null;
                    }
                    obj.dlg(Consts.alarmduration);
                    // Unlocks the restricted features in this activity until adchange is reset.
                    adchange = true;
                    fileclass.savealarm(mains.this);
                    alarm.start(mains.this);
                }
            });
        }
    }

    @Override
    public void IsOn(boolean isOn) {
        if (!isOn) {
            // Subscribers may work offline, so no network dialog is shown for them.
            if (tools.change.equals("Active") || tools.change1.equals("Active")) return;
            dialog.networkdlg(this, "Working without network is for subscribers. put on your cellular data.");

        } else
            dialog.removenetwork(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        try {
            // Request codes pick the action: 32 to 39 import in the named format, 22, 23 and 26
            // export, 27 writes the raw drawing, and 234 is the update flow. A null intent returns
            // early and skips the result handling below.
            switch (requestCode) {
                case 32:
                    if (null == intent) {
                        return;
                    }
                    processimport(this, intent.getData(), "mcad");

                    break;
                case 35:

                    if (null == intent) {
                        return;
                    }
                    processimport(this, intent.getData(), "csv");

                    break;
                case 34:

                    if (null == intent) {
                        return;
                    }
                    processimport(this, intent.getData(), "txt");


                    break;
                case 33:

                    if (null == intent) {
                        return;
                    }
                    processimport(this, intent.getData(), "xls");

                    break;
                case 39:
                    if (null == intent) {
                        return;
                    }
                    processimport(this, intent.getData(), "xlsany");


                    break;
                case 38:
                    if (null == intent) {
                        return;
                    }
                    processimport(this, intent.getData(), "mobiletopographer");


                    break;
                case 22:
                    if (null == intent) {//null checker

                        return;
                    }

                    fileclass.processexport(this, intent.getData(), traverseList, "xls", len);


                    break;
                case 23:
                    if (null == intent) {//null checker

                        return;
                    }

                    fileclass.processexport(this, intent.getData(), traverseList, "txt", len);

                    break;
                case 26:
                    if (null == intent) {//null checker

                        return;
                    }

                    fileclass.processexport(this, intent.getData(), traverseList, "csv", len);

                    break;
                case 27:
                    if (null == intent) {//null checker

                        return;
                    }

                    fileclass.writeUritxt(this, intent.getData(), getDrawingRawData());
                    showToast(Consts.successful);
                    break;
                case 234:
                    if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(getApplicationContext(), "Update canceled", Toast.LENGTH_LONG).show();
                    } else if (resultCode == RESULT_OK) {
                        Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                        ratingclass rate = new ratingclass(mains.this);
                        rate.checkUpdate();
                    }
                    break;
            }
            // This dispatch runs on resultCode alone, for any request code. A null intent here
            // throws and ends in the "54" toast.
            try {

                if (resultCode == 6) {//coordinate result
                    GetFromActivity("coordinate", intent.getStringExtra("coordinate"));

                } else if (resultCode == 51) {//GO==51 from view title
                    undoCallback();
                    // TITLE holds six fields: plan, origin, total area, the scale input passed to
                    // calculateScale, the scale text, and the area flag.
                    String[] ts = intent.getStringArrayExtra("TITLE");
                    plan = ts[0];
                    origin = ts[1];
                    totalArea = ts[2];
                    scaletext = ts[4];
                    // This is true only for the text "true", ignoring case.
                    calArea = new Boolean(ts[5]);
                    setUpSpanTheme(false,boundary_line_color, connection_line_color, control_line_color);
                    calculateScale(ts[3]);


                } else if (resultCode == 52) {//GO == 52 from view title
                    undoCallback();


                    String[] v = intent.getStringArrayExtra("TITLE");
                    // v[1] picks the target: 1 and 2 are the plan numbers, 3 is the certificate.
                    // v[2] must be an integer alignment, or the "54" toast is shown.
                    switch (v[1].trim()) {
                        case "1":
                            planalignment1 = new Integer(v[2]);
                            plan_no1 = v[0];
                            break;
                        case "2":
                            planalignment2 = new Integer(v[2]);
                            plan_no2 = v[0];
                            break;
                        case "3":
                            certalignment = new Integer(v[2]);
                            cert = v[0];
                            break;

                    }
                    setUpSpanTheme(false,boundary_line_color, connection_line_color, control_line_color);
                    redraw();
                } else if (resultCode == 40) {
                    GetFromActivity("bowditch_coordinate", intent.getStringExtra("bowditch_coordinate"));
                } else if (resultCode == 25) {

                    // Request code 20 marks this save as "save and quit". Any other request code
                    // is treated as "save as".
                    GetFromActivity("saveAs", intent.getStringExtra("saveAs") + "\n" + ((requestCode == 20) ? "save and quit" : "save as"));

                } else if (resultCode == 19) {
                    GetFromActivity("open", intent.getStringExtra("open"));
                } else if (resultCode == 41) {
                    String txtvalue = intent.getStringExtra("coordinate");
                    try {
                        GetFromActivity("plotsize", txtvalue);
                    }catch(Exception e){ obj.showToast(e.getMessage());}

                }
                else if (resultCode == 10) {
                    GetFromActivity("SETTING", intent.getStringExtra("intent_setting_adapter"));
                }
                else if (resultCode == 31) {
                    GetFromActivity("pick", intent.getStringExtra("pick"));
                }


            } catch (Exception e) {
                Toast.makeText(this, "54: "+Consts.loading_error, Toast.LENGTH_LONG).show();
                super.onActivityResult(requestCode, resultCode, intent);
            }

        } catch (Exception e) {
            Toast.makeText(this, "54: "+Consts.loading_error, Toast.LENGTH_LONG).show();
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

}
