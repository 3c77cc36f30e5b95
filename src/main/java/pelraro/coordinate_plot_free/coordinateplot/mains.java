package pelraro.coordinate_plot_free.coordinateplot;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.print.PrintAttributes;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.print.PrintHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.activity.webview;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.alarm;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.network;
import pelraro.coordinate_plot_free.surveysoft.util.ratingclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;
import pelraro.coordinate_plot_free.util.ColorPicker;
import pelraro.coordinate_plot_free.util.Const;

/**
 * Main plotting screen. It holds the drawing view, the boundary toolbar state, and the
 * press-and-hold repetition flags for zoom, grid interval and line stroke.
 */
/**
 * Activity for editing plotted lines and traverses. Join and trim are toggled modes; the search
 * state in joinit, joinitd, px and py is static, so every instance shares it.
 */
/**
 * Activity for plotting traverses, lines and text. Every tool is an ImageView whose enabled state
 * is mirrored by its alpha: 255 when enabled, 100 or 130 when disabled. Keep each setEnabled
 * paired with setImageAlpha, or a button will look usable when it is not.
 */
/**
 * Plot screen of the coordinate plot. traverseList is static and shared, and pt indexes the
 * selected entry in it. Entries below len hold keyed-in bearing and distance. Entries at or above
 * len are lines whose values come from their pixel ends.
 */
/**
 * Plot screen that moves traverse stations, labels, origins and border items by posincrement steps
 * and redraws after each change.
 */
/**
 * Plot activity. Taps are hit-tested against the border rectangles in bs and the traverse points
 * in traverseList, and the hit item gets focus and is shown in tvplotvalue.
 */
/**
 * Activity for editing a plotted traverse. traverseList, len, px and scalePPIM are static, so
 * every instance and the inner road helpers share one list and one scale.
 */
/**
 * Entries of traverseList below index len are edited through bearing and distance, and entries
 * from len on through their end coordinates. The static fields are visible to other classes.
 */
// Activity that draws the coordinate plot and works out parcel areas, labels and boundary text.
/**
 * Main plotting screen. It keeps the shared traverse list and the flags that decide how touches
 * are read and how each item is drawn.
 */
/**
 * Main plotting screen. It also loads a banner and a rewarded ad, and it acts as the listener for
 * popup menus, scroll changes and the app's network interface.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener
        , View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork{
    private AlertDialog alertDialog;
    private RewardedAd rewardedAd;
    private AdView mAdView;
    private AlertDialog dlg;
    private object obj;
    bottomsheetlist bottomsheet;
    //draw view
    private DrawView main_draw_view;
    
    private BottomSheetBehavior sheetBehavior = null;
    private BottomSheetBehavior sheetBehaviorshowinput = null;
    private BottomSheetBehavior sheetBehaviorparcelation = null;

    /**
     * Public point-position labels. Other classes can compare against these; point starts at LAST.
     */
    public final static String ARROWLINEC = "ARROW LINEC", LAST = "LAST", FIRST = "FIRST",
            CENTRE = "CENTRE";
    private boolean istrim = false;
    /**
     * Static fields like this one are shared by every instance and keep their values while the
     * process lives, even when the activity is recreated.
     */
    public static float h;
    /**
     * This is static, so it is shared by every instance and kept across activity restarts. The
     * default equals the A4 length set in papersize.
     */
    /**
     * Height of the drawing area. Y values are flipped against it (borderLength - y) so that north
     * grows upward while screen y grows downward.
     */
    public static float borderLength = 1132.5197f;
    private String strData;
    private String TRAS;
    private String saveAndQuit;
    private boolean calArea = true, fixedsize = true, isbnd = false,isjoin = false;
    private int joinpt = -1, trimpt = -1, showgrid = 0;
    private boolean isgrid = false;
    /**
     * Alpha 130 of 255 leaves grid lines partly see-through, while grid text uses the same grey
     * fully opaque.
     */
    private int gridcolor = Color.argb(130, 130, 130, 130), gridtextcolor = Color.rgb(130, 130, 130);
    // selects the top bar shown by switchdetails()
    private int detailbar = 1, xScrollerTracker1 = 0, yScrollerTracker1 = 0;
    private boolean quit = false;
    private EditText edit_deg, edit_min, edit_sec, edit_dist;
    private EditText txtarea, txtinterval, txtlabel;
    private String cordvalue = "", brgvalue = "", distvalue = "";
    private ArrayList<String> bs;

    private Integer[] size = {0, 0};
    private boolean rotdir = false;
    private boolean indbrg = false;
    //whether inxoming pos is station;
    private boolean indstn = false;
    private boolean opdet = false;
    private boolean first = true;
    private boolean reset = false;
    private boolean showpropboundary = false;
    private boolean curve, isproj;
    private String plot_size = "-1", plot_location = "null", plot_dimen = "null";
    //scale in pixel / mtr
    /**
     * The multiplier from a typed distance to drawing units in distModify.
     */
    //number of dots of mobile to be used for one metre.
    public static float scalePPIM;

    private LinearLayout layoutMainTools, boundaryTools, nav,
            loriginlabel, ledit, ldt1, lcopy, lvar, leditcurve, leditpt, l;
    private boolean scroll = false, scrolled = false, touchedScrolled = false, isRun = true;
    private HorizontalScrollView hs;
    private ScrollView vs;
    private ImageView zoom, unzoom, keyUp, keyDown, keyForward, keyBack, rotateminus, rotateplus,
            offset, parcelation, distance, rdtxtIncr, rdtxtdecr, rdshiftincr, rdshiftdecr,
            tvgridIntervalIncr, tvgridIntervalDecr, tvtrim, minute, degree,
            showinput, imgdegree, showselect, tvpolygonmode,
            shading, duplicate, redo, undo, brokenline, tvjoin, lenswitch,
            clear, imginput, shape, breakline, delete, more, point1, point2, centre, texttouch,
            traversetouch, cutline, doublecurve, lengthDecrpt1, lengthDecrpt2, lengthIncrpt1, lengthIncrpt2, touchmode,
            linetouch;
    private TextView lengthcentredecr, lengthcentreincr;
    private TextView focuscolor, joincolor, linecolor, touchcolor, trimcolor;
    private float d_w, d_h, d_w1, d_h1;
    private float dp, tsp;
    private TextView tvundovalue, tvplotvalue, tvgridcolor;
    private float rotDeg = 90, rotIncr = 1;

    /**
     * This is the number of traverse points read from traverseList when centring the plot.
     */
    /**
     * len is static. Entries below this index are kept by clear, and several tools refuse to act
     * on them.
     */
    /**
     * Boundary between keyed-in legs and drawn lines in traverseList.
     */
    //traverse number of lines
    /**
     * len is shared statically. Entries with index below len are edited through modifytravbrgdist,
     * and entries from len onward are edited directly.
     */
    /**
     * Shared with the rest of the app through the static field. setEditableTraverse resets it to
     * traverseList.size() after every import, and the import code reads entry len - 1.
     */
    // total nos. of lines to be drawn
    public static int len;
    private float xm, ym;
    private String rotstr = "001 00 00";
    /**
     * These are static, so every instance of this screen shares the same traverse points and
     * count.
     */
    /**
     * traverseList and len are static, so every instance shares them and they outlive the
     * activity.
     */
    /**
     * traverseList is static, so every instance of this screen shares the same list.
     */
    /**
     * This list is static and shared; pt indexes into it, so pt must stay below its size wherever
     * get(pt) is reached.
     */
    // array list to store readings
    /**
     * Static, so the traverse list, scalePPIM and len are shared by every instance of this
     * activity.
     */
    /**
     * Entries below len are traverse lines; entries from len onward are connection or control
     * lines.
     */
    /**
     * Entry 0 supplies the reference east/north and screen X/Y for coordinate conversion. Line
     * hit-testing starts at index 1, treating each later entry as a segment from (X,Y) to (X1,Y1).
     */
    /**
     * These are static, so the list and len are shared by every instance of this activity and
     * outlive it. len, not the list size, bounds the hit test.
     */
    /**
     * traverseList is shared statically by all stations. len is the next insertion index in it.
     */
    // arraylist of traverse objects
    /**
     * Static and shared, so whatever list is stored here outlives this activity until it is
     * replaced.
     */
    public static ArrayList<traversemodel> traverseList;

    private float[] xMax = new float[]{0, 0}, yMax = new float[]{0, 0};
    // app variables
    private float zooming = 1, w = 0, Incr = 0.05f, tspdef = 20, PELRARO_UNIT;

    private final String tIncr = "20";

    // point-of-interest indexing
    // current station being displayed
    // no of traverse being shown, starts from 0
    //for road shift
    private int pt = -1, rdshift = 0;
    private boolean areaInc = false;
    // font sizes
    private float text = 0;
    /**
     * Static texts and alignments handed to cert when border tags 4, 5 and 6 are hit.
     */
    public static String cert = "", plan_no1 = "", plan_no2 = "";
    public static int certalignment = 1, planalignment1 = 1, planalignment2 = 1;
    //line selection
    private float roadtextsize = 25, originsize = Float.valueOf("20"), originsize1 = 0.7f, originsizegrid1 = Float
            .valueOf("20"), originhsize = Float.valueOf("20"), titlesize = Float
            .valueOf("20"), planno1size = Float.valueOf("20"), planno2size = Float
            .valueOf("20"), certsize = Float.valueOf("20"), borderWidth = 803.7008f;
    // colors
    private int b_stroke_text = 0, b_stroke_line = 2, b_stroke_projectbndline = 2, defGrid = 10,
            border_text = 15, boundary_line_color = Color.rgb(255, 255, 255)
            , connection_line_color = Color.argb(255, 255, 255, 255)
            , control_line_color = Color.argb(255, 255, 255, 255), backgroundColor = Color
            .argb(255, 0, 0, 0);
    private int propertyboundaryColor = Color.argb(255, 255, 0, 0);
    private int xScroll = 0, yScroll = 0;
    // paints and paint styles
    private Paint scale_text, scale_line, control_line;
    /**
     * Seven styles that alternate STROKE and FILL, starting and ending with STROKE.
     */
    private Paint.Style[] pL = {Paint.Style.STROKE, Paint.Style.FILL, Paint.Style.STROKE,
            Paint.Style.FILL, Paint.Style.STROKE, Paint.Style.FILL, Paint.Style.STROKE};
    private float meterToPixel = 3779.5276f, scale = 500;
    // intersection point, set by calculateintersection
    public static float px, py, px1 = 0, py1 = 0;
    public static double pxl = 0, pyl = 0, parxy[] = {-1, -1, -1}, parcelbrg = 180, dx = 0;
    private String scaletext = "";
    private float defscale = 500, scaleRatio = 1;
    private final float mscale = 500;
    private int xScrollerTracker = 0, yScrollerTracker = 0;

    private boolean zoomIncrement = false, unzoomIncrement = false,
            roForward = false, roBack = false,
            keyupIncrement = false, keybackIncrement = false, keydownIncrement = false,
            keyforwardIncrement = false, roadtextdecrement = false, roadtextincrement = false,
            borderdecrement = false, borderincrement = false, textboundaryIncrement = false,
            textboundarydecrement = false, textstationIncrement = false,
            textstationdecrement = false, gridintervalIncrement = false,
            gridintervaldecrement = false, projgridstrokeIncrement = false,
            projgridstrokedecrement = false;
    private boolean hourIncrement = false, minuteIncrement = false, distanceIncrement = false;
    //Repetitive buttons handler variables
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * activity.
     */
    private Handler repeatUpdateHandler = new Handler();
    private int REPEAT_DELAY = 50;
    static String g = "";


    private boolean open = false;
    private Paint roadline, roadtext;
    //is origin point move
    private boolean isb = false, isoriginmove = false;
    private String gps_string = "";
    private int undoPos = 0;
    private TextView path;
    private String origin = "ORIGIN: UTM ZONE 32N";
    private boolean auto_scale = true;
    private boolean openRecent = false;
    private int b_size = 0, tw = 10, th = 10, p1w = 0, p1h = 0,
            p2w = 0, p2h = 0, certw = 0, certh = 0;
    private int origin1w = 0, origin1h = 0, origin2w = 0, origin2h = 0, origin3h = 0, originredgrid1wpos = 0, originredgrid1hpos = 0;
    /**
     * Focus targets. The value stored in focus must be one of these three; it starts on boundary
     * points.
     */
    private int FOCUS_ON_BOUNDARYPOINT = 0, FOCUS_ON_LINE = 1, FOCUS_ON_BORDER = 2;
    private int focus = FOCUS_ON_BOUNDARYPOINT;
    private String reading = "E= N= Brg= Dist=\nx= y= ";
    private String plan;
    private static String lay;
    private final String rotR = "rotate right", rotL = "rotate left", rdt = "road text", bdt = "border text",
            stnt = "station text", brgt = "bearing text", rdl = "decrease road line",
            ril = "increase road line", pb = "move back", pf = "move forward", pu = "move up",
            pd = "move down", plh = "move hour left", prh = "move hour right",
            plm = "move minute left", prm = "move minute right", pM = "action only on minute",
            pH = "action only on hour", pD = "action only on distance";
    private boolean doublelinesel = false;
    private final String dl = "move distance left", dr = "move distance right";
    private int bnd = 0;
    private int stn = 0;
    private float brgIncr = 1;
    private String which = "", whichdegmindist = "";
    private int degmindist = 0;
    private float tx = 0, ty = 0, ptx = 0, pty = 0;
    private float[] p = {0, 0, 0, 0};
    private float roadIncr = 20;
    private int posType = 0, borderPos = -1;
    private int dirPos = 0;
    //The amount by which lengths are varied while they are incremented
    private float offsetLength = 10, defoffsetLength = 10, posincrement = 1, defposincrement = 1;
    private boolean border = false;
    private String point = LAST;
    private String papersize = "ISO A4 (297mm x 210mm)";
    private boolean rD = false;
    private boolean sD = false;
    private String[] originText = {"N", "N"};
    private boolean input = false;
    private boolean editMode = true;
    private int undoRecord = 0, undoIndex = 0;
    private boolean undopress = false;
    private int IsUndo = 0;
    private String permissionOption = "write";
    private boolean increment1 = false, decrement1 = false, increment2 = false,
            decrement2 = false, scaleincrement =
            false, scaledecrement = false;
    // polygon operation indexing
    /**
     * TravMinIndex 0 and TravMaxIndex 4 match the starting window of currentStartStn 0 and
     * currentEndStn 4.
     */
    private Integer[] TravMinIndex = {0}, TravMaxIndex = {4};
    // start station of traverse on display
    // end station of traverse being displayed
    private int travchange = 0, mainstartStn = 0, currentStartStn = 0,
            currentEndStn = 4, cd =
            0;
    private String totalArea = "", Area1[] = {""}, Area2[] = {""}, perimeter1[] =
            {""};
    private int beacon = 2, beaconsize = 10, beaconthickness = 1;
    //decide to work of point or line
    private boolean polygonmode = false, shapemode = false, Point = false, Line = false,
            Pointmark = false;
    private int bordertype = 0;
    private int focusselectioncolor = Color.BLUE, touchselectioncolor = Color.RED,
            trimselectioncolor= Color.rgb(255, 100, 0), joinselectioncolor = Color.GREEN;
    private float gridinterval = 10.0f;
    private float gridstroke = 1;
    private boolean centrePlot = true;
    private int allbrg = -1, allstn = -1, alldist = -1, curveradius = 5, ptcurve = 7;
    private Integer[] ptc = {0, 0};
    private float[] ptcpox = {-1};
    private boolean autolinecreate = false;
    private int istrav = -1, plo = 0;
    private boolean borderdef = false, borderdef1 = false;
    private int grideast = 0, gridwest = 0, gridnorth = 0, gridsouth = 0, originxcad3 = 0,
            originycad3 = 0;
    /**
     * Beacon shape codes 0 to 4, with 0 meaning no shape.
     */
    private final int NOSHAPE = 0, RECTANGLE = 1, CIRCLE = 2, TRIANGLE = 3, CIRCLEDOT = 4;
    private final String BROKENLINE = "BROKEN LINE", NORMALLINE = "NORMAL LINE", ARROWLINE =
            "ARROW LINE", ARROWLINEL = "ARROW LINEL";
    private boolean shiftx = false, shifty = false;
    private boolean showselcolor = true;
    private String unit = "Sq.m";
    private double interval = 1d;
    private boolean isrot = false, rotateangle = false;
    private float pla = -1, plb = -1, plc = -1, pld = -1;
    private int ptparcel = 0;
    private boolean adchange = true, subclick = false, parcellationmode = false;
    int parcelit = -1;
    float scaleIncr = 7.5590553f;
    public static int joinit = -1;
    public static double joinitd = -1;
    private double joinitd1 = -1;
    private boolean touchmodeboolean = false;
    // 0 copy, 1 cut, 2 by bearing, 3 by distance, 4 by bearing and distance
    private int copypt = -1, copymode = -1;
    int cnt = 0, pti = 0;
    private float[] parcelposline = new float[16];
    private boolean edit = false;

    /**
     * Shows a progress dialog and requests a rewarded ad. Both callbacks remove the progress
     * dialog, so neither outcome leaves it on screen.
     */
    private void loadAd() {
        new dialog().showprogress(this, Consts.loading);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getResources().getString(R.string.Rewarded), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The progress dialog is removed before the message dialog so the two do
                        // not stack.
                        new dialog().removeprogress(mains.this);
                        // obj must already be set when a load fails, or this call throws a
                        // NullPointerException.
                        obj.dlg("Unable to load. please put on your cellular data or check your data network status");
                        // Clearing the field means later code cannot show an ad from an earlier
                        // load.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // Must be stored before loadFullScreen, which reads rewardedAd.
                        rewardedAd = ad;
                        new dialog().removeprogress(mains.this);
                        // The content callback is attached before showAd so that the dismiss and
                        // failure events reset the field.
                        loadFullScreen();
                        showAd();
                    }
                });
    }

    /**
     * findViewById only finds the view once the content layout has been set. mAdView is assigned
     * even when no banner is requested.
     */
    private void loadAdBanner() {
        mAdView = (AdView) findViewById(R.id.adView);
        // the banner is requested only while neither activation flag is set
        if (!tools.change.equals("Active") && !tools.change1.equals("Active")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Attaches the lifecycle callback to the current rewarded ad. rewardedAd must be non-null
     * here.
     */
    private void loadFullScreen() {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // A RewardedAd can be shown only once, so the used instance is dropped and the
                // next request loads a new one.
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show also drops the instance, so the next request starts a new load.
                rewardedAd = null;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
    }

    static {
        // -1 in every slot means no parcel line is active.
        parxy = new double[]{-1.0, -1.0, -1.0};
    }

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
                case Const.INTENT_IMPORT_CSV:

                    if (null == intent) {
                        return;
                    }
                    processimport(this, intent.getData(), "csv");

                    break;
                case Const.INTENT_IMPORT_TXT:

                    if (null == intent) {
                        return;
                    }
                    processimport(this, intent.getData(), "txt");


                    break;
                case Const.INTENT_IMPORT_XLS:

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
                case Const.INTENT_SAVEEXCELAS:
                    if (null == intent) {//null checker

                        return;
                    }

                    fileclass.processexport(this, intent.getData(), traverseList, "xls", len);


                    break;
                case Const.INTENT_SAVETXTAS:
                    if (null == intent) {//null checker

                        return;
                    }

                    fileclass.processexport(this, intent.getData(), traverseList, "txt", len);

                    break;
                case Const.INTENT_SAVECSVAS:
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

                if (resultCode == Const.INTENT_COORDINATE) {//coordinate result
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
                } else if (resultCode == Const.INTENT_BOWDITCH) {
                    GetFromActivity("bowditch_coordinate", intent.getStringExtra("bowditch_coordinate"));
                } else if (resultCode == Const.INTENT_SAVEJPGAS) {

                    // Request code 20 marks this save as "save and quit". Any other request code
                    // is treated as "save as".
                    GetFromActivity("saveAs", intent.getStringExtra("saveAs") + "\n" + ((requestCode == Const.INTENT_SAVEANDQUIT) ? "save and quit" : "save as"));

                } else if (resultCode == Const.INTENT_OPEN) {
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
                else if (resultCode == Const.INTENT_PICK) {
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

    static String importedData = "";

    private void callPrg(){
        fileclass.language(mains.this);
        obj=new object(mains.this);
        // parcelbrg is static, so it is reset here rather than kept from an earlier instance.
        parcelbrg =   180;
        init();
        size=getScreenSize();
        // This adds to the current value on every call instead of setting it.
        Incr+=0.04;
        tvundovalue=findViewById(R.id.tvundovalue);
        tvundovalue.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Passes {3, undoPos} to the settings dialog; the reply comes back under
                // Const.INTENT_SETTINGS.
                int[] adapval=new int[]{3,undoPos};
                Intent intent=new Intent(mains.this,setting_dialog.class);
                intent.putExtra("intent_setting_adapter",adapval);
                startActivityForResult(intent,Const.INTENT_SETTINGS);
            }
        });
        // The static list is replaced on every start, dropping points from an earlier instance.
        traverseList = new ArrayList<>();
        String data = fileclass.readAutoDataSave(mains.this);
        // Auto-saved data from an unsaved session is offered back. With none, the traverse starts
        // empty.
        if(!data.trim().isEmpty()){
            autoreq(data);
        }else{
            new lunchTraverse().onPreExecute("");
        }
    }

    private void autoreq(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Consts.traverse.toUpperCase());
        builder.setIcon(R.drawable.coordinateplot);
        // Not cancelable, so the user must choose between restoring the data and discarding it.
        builder.setCancelable(false);
        builder.setMessage(Consts.retrieveunsaveddata);

        builder.setPositiveButton(
                Consts.proceed.toUpperCase(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new lunchTraverse().onPreExecute(data);
                    }
                });

        builder.setNegativeButton(Consts.NO, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //delete the auto-saved data
                fileclass.deleteDataAuto(mains.this);
                new lunchTraverse().onPreExecute("");
            }
        });

        builder.show();
    }

    /**
     * Sets the undo and redo buttons after a move. A button that cannot move further is disabled
     * and dimmed to alpha 130. "undo" and "redo" always re-enable the opposite button; "state"
     * disables redo and enables undo.
     */
    private void onPrepareOptionsMenu(String act){
        if(act.equals("undo")){
            if(undoIndex==0){undo.setEnabled(false);undo.setImageAlpha(130);}
            else {undo.setEnabled(true);undo.setImageAlpha(255);}
            redo.setEnabled(true);redo.setImageAlpha(255);
        }
        if(act.equals("redo")){
            if(undoIndex==undoRecord){redo.setEnabled(false);redo.setImageAlpha(130);}
            else {redo.setEnabled(true);redo.setImageAlpha(255);}
            undo.setEnabled(true);undo.setImageAlpha(255);
        }
        if(act.equals("state")){
            redo.setEnabled(false);redo.setImageAlpha(130);
            undo.setEnabled(true);undo.setImageAlpha(255);
        }
    }

    /**
     * Toggles the input sheet. Returns true only when it was expanded and is now collapsed.
     */
    private boolean sheetcloseshowinput(){
        if (sheetBehaviorshowinput.getState() !=  BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorshowinput.setState(BottomSheetBehavior.STATE_EXPANDED);
            return false;
        } else{
            sheetBehaviorshowinput.setState(BottomSheetBehavior.STATE_COLLAPSED);return true;
        }
    }

    /**
     * Same toggle for the border sheet. The border list is reloaded only when expanding.
     */
    private boolean sheetclose(int val){
        if (sheetBehavior.getState() !=  BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomsheet.loadborderlist(mains.this);
            return false;
        } else{
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);return true;
        }
    }

    //redo interface
    private void redoClick(){
        try{
           if(tools.change.equals("Active") || tools.change1.equals("Active")){
               if(IsUndo==1){
                   obj.dlg(Consts.enableundofeature);
                   return;
               }
               //save current state before moving
               new fileclass().saveUndo(mains.this,getDrawingRawData(),undoIndex);

                //add to index and load data.
                undopress=true;
                // The index moves Const.UndoSpeedNo steps at a time and is clamped to undoRecord.
                // For example, at 8 of 10 with a step of 5, it stops at 10.
                undoIndex = undoIndex + Const.UndoSpeedNo;
                if(undoIndex > undoRecord) undoIndex = undoRecord;
                String data = new fileclass().readUndo(mains.this, undoIndex);
                if (data != null) {
                    setUndoRedo(data);
                    onPrepareOptionsMenu("redo");
                }
            }else { tools.subAlert(mains.this); return; }
        }catch (Exception e){showToast("1: "+Consts.loading_error );}
        implementview();
        whichpoint();
    }

    //undo interface
    private void undoClick(){
        try {
            if(tools.change.equals("Active") || tools.change1.equals("Active")) {
                // A pending reset skips the IsUndo restriction and always jumps to the oldest
                // entry, index 0.
                if (IsUndo==1 && !reset) {
                    obj.dlg(Consts.enableundofeature);
                    return;
                }
                //save current state before moving
                new fileclass().saveUndo(mains.this, getDrawingRawData(), undoIndex);

                undopress = true;
                undoIndex = undoIndex - Const.UndoSpeedNo;
                if (undoIndex < 0) undoIndex = 0;
                if (reset) undoIndex = 0;
                String data = new fileclass().readUndo(mains.this, undoIndex);
                if (data != null) {
                    setUndoRedo(data);
                    onPrepareOptionsMenu("undo");
                }
            }else { tools.subAlert(mains.this); return; }
        } catch (Exception e) {showToast("2: "+Consts.loading_error);}
        // reset is cleared on every path that gets here, so the jump to 0 happens once.
        reset = false;
        implementview();
        whichpoint();
    }


    //import data
    private void processimport(Activity myact, Uri uri, String format) {
        Executor executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (format) {
                        case "txt":
                            importedData =
                                    fileclass.readUri(mains.this, uri).trim();
                            // Only "txt" and "xls" go through getTraverseformat; the other formats
                            // are used as the reader returns them.
                            if(importedData!=null)importedData=getTraverseformat(importedData);
                            break;
                        case "csv":
                            importedData =
                                    fileclass.readUriCsv(myact, uri);
                            break;
                        case "mobiletopographer":
                            importedData =
                                    fileclass.readUriMobileTopographerCsv(myact,uri);
                            break;
                        case "mcad":
                            importedData =
                                    fileclass.readUri(myact, uri);
                            break;

                        case "xlsany":
                            importedData = fileclass.readUriExcel(myact, uri);
                            break;
                        case "xls":
                            importedData = fileclass.readUriExcel(myact, uri);
                            if(importedData!=null)importedData=getTraverseformat(importedData);
                            break;
                    }

                    ContextCompat.getMainExecutor(myact).execute(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // A null result from the reader is reported here on the main
                                // thread, before any undo state is recorded.
                                if(importedData==null){
                                    tools.dlg(mains.this,
                                            "An error occured while reading file. File format may be unsupported.");
                                    return;
                                }

                                // The current drawing is recorded before the import replaces it,
                                // so the import can be undone.
                                undoCallback(); //add undo
                                // draw data
                                if (format.equals("mcad")) {
                                    main_draw_view.SetUpPaint();
                                    setDrawingData(importedData);
                                    initopen(Const.getpath);
                                } else if(format.equals("xlsany")){
                                    sendCord(0, importedData,polygonmode, 0);
                                } else {
                                    // One traverse for each row whose traverse-start field is set.
                                    Const.noplot = 0;
                                    for (String row : importedData.trim().split("\n"))
                                        if (new Integer(row.split(",")[6].trim()) > 0) Const.noplot++;
                                    plot(importedData,auto_scale);
                                }
                                showToast(Consts.successful);
                            } catch (Exception e) {
                                showToast("deprecated or unsupported format");
                            }
                        }
                    });

                } catch (Exception e) { }
            }
        });
    }

    /**
     * Turns plain lines into "x,y,z,bearing,count" rows. A line with a comma is a coordinate row
     * and needs at least three comma fields, or the split throws. Any other non-empty line is a
     * bearing; it becomes the current bearing with ",0,1" appended. Before the first bearing line,
     * the literal text "null" is used. Example: "B1", "1,2,3", "4,5,6", "B2", "7,8,9" gives
     * "1,2,3,B1,0,1,1", "4,5,6,B1,0,1,0" and "7,8,9,B2,0,1,2".
     */
    private String getTraverseformat(String data){
        StringBuilder replace=new StringBuilder();
        String[] dataarr=data.trim().split("\n");
        String bearing="null";int count=0;int bearingCount=0;

        for(String e:dataarr){
            if(e.contains(",")){
                String[] line = e.split(",");
                String insert =line[0].trim()+","+line[1].trim()+","+line[2].trim()+","+bearing+","+count;
                replace.append(insert+"\n");
                // Only the first coordinate row after a bearing line carries the bearing count.
                // Later rows under the same bearing get 0.
                count=0;
            }else{
                if(!e.trim().isEmpty()) {
                    bearing = e + ",0,1";
                    //running total of bearing lines, not reset by coordinate lines
                    bearingCount=bearingCount+1;
                    count=bearingCount;
                }
            }
        }
        // With no coordinate rows, the result is the empty string.
        return replace.toString().trim();
    }


    //load menu button event listeners
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Always returns false, whichever item was handled.
        switch (item.getItemId()) {
            /*
             * Create
             */
            case R.id.saveas:
                saveAs();
                break;
            case R.id.save:
                save();
                break;
            case R.id.share:
                share();
                break;
            case R.id.rate:
                object.rateApp(mains.this, getPackageName());
                break;
            case R.id.Import:
                Import();
                break;
            case R.id.export:

                export();
                break;
            case R.id.open:
                open();
                break;
            case R.id.watchad:
                loadAd();
                break;
            case R.id.setting:
                setting();
                break;
            case R.id.language:
                showlanguage();
                break;
            case R.id.policy:
                privacy();
                break;
            case R.id.help:
                help();
                break;
            case R.id.print:
                print();
                break;
            case R.id.subscription:
                tools.viewsubdetail(mains.this);
                break;
            /*
             * Papersize
             */
            case R.id.letter:
                papersize(0);break;
            case R.id.legal:
                papersize(1);break;
            case R.id.ledger:
                papersize(2);break;
            case R.id.a0:
                papersize(3);break;
            case R.id.a1:
                papersize(4);break;
            case R.id.a2:
                papersize(5);break;
            case R.id.a3:
                papersize(6);break;
            case R.id.a4:
                papersize(7);break;
            case R.id.b0:
                papersize(8);break;
            case R.id.b1:
                papersize(9);break;
            case R.id.b2:
                papersize(10);break;
            case R.id.b3:
                papersize(11);break;
            case R.id.b4:
                papersize(12);break;
            case R.id.jb0:
                papersize(13);break;
            case R.id.jb1:
                papersize(14);break;
            case R.id.jb2:
                papersize(15);break;
            case R.id.jb3:
                papersize(16);break;
            case R.id.jb4:
                papersize(17);break;
         }
        return false;
    }

    private void help(){
        Intent ww=new Intent(mains.this,webview.class);
        ww.putExtra("WEB",Consts.helplist);
        startActivity(ww);
    }
    //set paper size
    private void papersize(int format) {
        // The undo state is recorded before the border changes, so a size change can be undone.
        undoCallback();
        switch (format) {
            
            case 0:
                papersize = "LETTER 279.4mm × 215.9mm";
                borderLength = 1066;
                borderWidth = 826;
                break;
            case 1:
                papersize = "LEGAL (355.6mm × 215.9mm)";
                borderLength = 1354;
                borderWidth = 826;

                break;
            case 2:
                papersize = "LEDGER (431.8mm × 279.4mm)";
                borderLength = 1632;
                borderWidth = 1056;
                break;
            case 3:
                papersize = "ISO A0 (1189mm × 841mm)";
                borderLength = 4503.8584f;
                borderWidth = 3188.5828f;
                break;
            case 4:
                papersize = "ISO A1 (841mm x 594mm)";
                borderLength = 3188.5828f;
                borderWidth = 2255.0393f;
                break;
            case 5:
                papersize = "ISO A2 (594mm x 420mm)";
                borderLength = 2255.0393f;
                borderWidth = 1597.4016f;
                break;
            case 6:
                papersize = "ISO A3 (420mm x 297mm)";
                borderLength = 1597.4016f;
                borderWidth = 1132.5197f;
                break;
            case 7:
                papersize = "ISO A4 (297mm x 210mm)";
                borderLength = 1132.5197f;
                borderWidth = 803.7008f;
                break;
            case 8:
                papersize = "ISO B0 (1,028 mm x 1,456 mm)";
                borderLength = 3895.3542f;
                borderWidth = 5512.992f;
                break;
            case 9:
                papersize = "ISO B1 (707 mm x 1,000 mm)";
                borderLength = 2682.126f;
                borderWidth = 3789.5276f;
                break;
            case 10:
                papersize = "ISO B2 (514 mm x 728 mm)";
                borderLength = 1952.6771f;
                borderWidth = 2761.496f;
                break;
            case 11:
                papersize = "ISO B3 (364 mm x 514 mm)";
                borderLength = 1385.748f;
                borderWidth = 1952.6771f;
                break;
            case 12:
                papersize = "ISO B4 (257 mm x 364 mm)";
                borderLength = 981.33856f;
                borderWidth =  1385.748f;
                break;
            case 13:
                papersize = "JIS B0 (1030 mm x 1456 mm)";
                borderLength = 3902.9133f;
                borderWidth = 5502.992f;
                break;
            case 14:
                papersize = "JIS B1 (728 mm x 1030 mm)";
                borderLength = 2761.496f;
                borderWidth = 3902.9133f;
                break;
            case 15:
                papersize = "JIS B2 (515 mm x 728 mm)";
                borderLength = 1956.4567f;
                borderWidth =  2761.496f;
                break;
            case 16:
                papersize = "JIS B3 (364 mm x 515 mm)";
                borderLength = 1385.748f;
                borderWidth = 1956.4567f;
                break;
            case 17:
                papersize = "JIS B4: (257 x 364 mm)";
                borderLength = 981.33856f;
                borderWidth = 1385.748f;
                break;
        }

        setZoom();

        refreshRoadList();
        redraw();
        main_draw_view.requestLayout();

    }

    private void privacy() {
        Intent ww=new Intent(mains.this,webview.class);
        ww.putExtra("WEB","https://policy.example/privacy/?preview=true");
        startActivity(ww);
    }

    private void open() {
        // These features need tools.change or tools.change1 to be "Active". Otherwise the
        // subscription alert is shown instead.
        if(tools.change.equals("Active") || tools.change1.equals("Active")) {
            Intent intent=new Intent(mains.this, open.class);
            // Request code 19 tells the open result apart from the other activity results.
            startActivityForResult(intent, Const.INTENT_OPEN);
        }else tools.subAlert(mains.this);
    }
    //save file
    private void save() {
        if(tools.change.equals("Active") || tools.change1.equals("Active")) {
            //from save or saveAndQuit
            saveAndQuit = "save";
            //run save background
            new save(new File(Const.getpath)).onPreExecute();
        }else tools.subAlert(mains.this);
    }
    //save as
    private void saveAs(){
        if(tools.change.equals("Active") || tools.change1.equals("Active")) { 
            Intent extr=new Intent(mains.this, savefile.class);
            // Passes the app's saved-image folder and the current path; the reply comes back under
            // request code 5.
            String appFolder = new object(mains.this).getAppFolder("/image/saved/");
            extr.putExtra("saveAs",new String[]{appFolder,Const.getpath});
            startActivityForResult(extr, Const.INTENT_SAVEAS);
        }else tools.subAlert(mains.this);
    }
    //export interface
    private void export(){
        if(tools.change.equals("Active") || tools.change1.equals("Active")) {
            try {
                alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setCancelable(true);
                View promptsView = getLayoutInflater().inflate(R.layout.coordinateplotexport, null);
                alertDialog.setView(promptsView);

                TextView txt = promptsView.findViewById(R.id.titletxtreq);
                txt.setText(Consts.textfile);

                LinearLayout ltxt = promptsView.findViewById(R.id.ltxt);
                ltxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                        // Each export type has its own request code: 23 for text, 22 for Excel, 26
                        // for CSV and 27 for mcad. The result is told apart only by that code.
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TITLE, "export.txt");
                        startActivityForResult(intent, Const.INTENT_SAVETXTAS);
                    }
                });

                LinearLayout lexcel = promptsView.findViewById(R.id.lexcel);
                TextView txt2 = promptsView.findViewById(R.id.titlexlsreq);
                txt2.setText(Consts.excelfile);
                lexcel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("application/vnd.ms-excel");
                        intent.putExtra(Intent.EXTRA_TITLE, "export.xls"
                        );
                        startActivityForResult(intent, Const.INTENT_SAVEEXCELAS);
                    }
                });

                TextView txt1 = promptsView.findViewById(R.id.titlecsvreq);
                txt1.setText(Consts.csvfile);
                LinearLayout lcsv = promptsView.findViewById(R.id.lcsv);
                lcsv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("text/csv");
                        intent.putExtra(Intent.EXTRA_TITLE, "export.csv");
                        startActivityForResult(intent, Const.INTENT_SAVECSVAS);
                    }
                });

                LinearLayout lmcad = promptsView.findViewById(R.id.lmcad);
                lmcad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("application/mcad");
                        intent.putExtra(Intent.EXTRA_TITLE, "export.mcad");
                        startActivityForResult(intent, 27);
                    }
                });

                // A failure while building the dialog is ignored, so no export dialog appears.
                alertDialog.show();}catch (Exception ignored){}
        }else tools.subAlert(mains.this);
    }

    private void Import(){
        if(tools.change.equals("Active") || tools.change1.equals("Active")) {
            try {
                alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setCancelable(true);
                View promptsView = getLayoutInflater().inflate(R.layout.coordinateplotimports, null);
                alertDialog.setView(promptsView);

                TextView txt = promptsView.findViewById(R.id.titletxtreq);
                txt.setText(Consts.textfile);

                TextView txt2 = promptsView.findViewById(R.id.titlexlsreq);
                txt2.setText(Consts.excelfile);

                TextView txt1 = promptsView.findViewById(R.id.titlecsvreq);
                txt1.setText(Consts.csvfile);

                // Import request codes are 34 for text, 32 for mcad, 33 for Excel, 39 for Excel of
                // any layout, 38 for the Mobile Topographer CSV and 35 for CSV.
                LinearLayout ltxt = promptsView.findViewById(R.id.ltxt);
                ltxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("text/plain", Const.INTENT_IMPORT_TXT);
                    }
                });

                LinearLayout lmcad = promptsView.findViewById(R.id.lmcad);
                lmcad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("*/*", 32);
                    }
                });

                LinearLayout lexcel = promptsView.findViewById(R.id.lexcel);
                lexcel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("application/vnd.ms-excel", Const.INTENT_IMPORT_XLS);
                    }
                });


                LinearLayout lexcel1 = promptsView.findViewById(R.id.lexcel1);
                lexcel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // Accepts any file type; code 39 hands the sheet to the input screen.
                        setimport("*/*", 39);
                    }
                });

                LinearLayout lcsvmobiletopographer = promptsView.findViewById(R.id.lcsvmobiletopographer);
                lcsvmobiletopographer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("text/*", 38);
                    }
                });

                LinearLayout lcsv = promptsView.findViewById(R.id.lcsv);
                lcsv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("text/*", Const.INTENT_IMPORT_CSV);
                    }
                });

                alertDialog.show();}catch (Exception e){showToast("3: "+Consts.loading_error);}
        }else tools.subAlert(mains.this);
    }

    private void setimport(String f,int val){

        // ACTION_GET_CONTENT, wrapped in a chooser, returns a content Uri under the given request
        // code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(f);

        startActivityForResult(Intent.createChooser(intent, "Select file"), val);
    }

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
        startActivityForResult(i, Const.INTENT_COORDINATE);
    }

    private void ScaleDialog(){
        try{
            final TextView txt_scaleM;
            AlertDialog.Builder builder = new AlertDialog.Builder(mains.this);
            LayoutInflater inflater =  getLayoutInflater();
            View dialogLayout=inflater.inflate(R.layout.coordinateplotscaledialog,null);
            alertDialog=builder.create();
            alertDialog.setView(dialogLayout);
            txt_scaleM=(TextView)dialogLayout.findViewById(R.id.txt_scaleM);
            final TextView tv_scale=(TextView)dialogLayout.findViewById(R.id.tv_scale);
            final TextView tv_unit=(TextView)dialogLayout.findViewById(R.id.tv_unit);
            ((TextView)dialogLayout.findViewById(R.id.titlescale)).setText(Consts.barscale);
            ((TextView)dialogLayout.findViewById(R.id.titlescale1)).setText(Consts.barscale);
            ((TextView)dialogLayout.findViewById(R.id.titlescreenscale)).setText(Consts.screen+" "+Consts.barscale);
            ((TextView)dialogLayout.findViewById(R.id.titleunit)).setText(Consts.unit);
            txt_scaleM.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    float incscale=0;
                    if (txt_scaleM.getText().toString().isEmpty()==false){
                        incscale=new Float(txt_scaleM.getText().toString().trim());
                    }
                    // With an empty field incscale stays 0 and this float division gives Infinity
                    // rather than throwing, so ppi is only formatted when incscale is non-zero.
                    float r=meterToPixel/incscale;
                    String ppi="0";
                    if(incscale!=0){
                        ppi=new DecimalFormat("0.####").format(r*zooming*PELRARO_UNIT);
                    }

                    tv_unit.setText("(3779.527 pixels "+Consts.per+" 1 "+Consts.metre1+"/"+Consts.plotting+Consts.barscale+") \u00D7 "+Consts.zoom+" \u00D7 "+Consts.screen+" dp/Coordinate Plot "+Consts.constant
                            +"\n(3779.527/"+incscale+") \u00D7 "+zooming+" x "+dp+"/3 = "+ppi+" ppi");
                    tv_scale.setText("1:"+txt_scaleM.getText().toString().trim());
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // This must follow addTextChangedListener, because setting the text fires
            // onTextChanged and fills the scale and unit labels before the dialog is shown.
            txt_scaleM.setText(new DecimalFormat("0.000").format(scale));
           Button done= (Button)dialogLayout.findViewById(R.id.scale);
           done.setText(Consts.set);
               done.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       try {
                           String mUPM = txt_scaleM.getText().toString().trim();
                           if (mUPM.isEmpty()) {
                               return;
                           }
                           // When neither tools flag is "Active" and adchange is false, the scale
                           // is never changed and only the alert is shown.
                           if(!tools.change.equals("Active")&&!tools.change1.equals("Active")&&!adchange){
                               tools.subAlert(mains.this);
                               return;}
                           // On the adchange-only path the scale must lie between 500 and 1000
                           // inclusive, so 499 or 1001 is refused with a message.
                           if(adchange && !tools.change.equals("Active")&&!tools.change1.equals("Active")) {
                               double s = new Double(mUPM);
                               if (s > 1000||s<500) {
                                   tools.dlg(mains.this,Consts.scalereq);
                                   return;
                               }
                           }
                           // undoCallback runs before calculateScale, so it sees the state from
                           // before the new scale is applied.
                           alertDialog.dismiss();
                           undoCallback();
                           scaletext="";
                           calculateScale(txt_scaleM.getText().toString().trim());
                       }catch(Exception e){
                           showToast("7: "+Consts.loading_error);
                       }
                   } });
            Button cancel=(Button)dialogLayout.findViewById(R.id.cancel);
            cancel.setText(Consts.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();;
                }
            });
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.zoom;

            alertDialog.show();
        }catch(Exception e){
            showToast("8: "+Consts.loading_error);
        }


    }
    private void calculateScale(String incScaleTemp){
        which="";
        // Values derived from the scale, for example at 1:500 gridinterval is 10 and curveradius
        // is 5, and at 1:1000 they are 20 and 10. curveradius is cast to int, so 1:150 gives 1.
        scale =  new Float(incScaleTemp);
        scalePPIM =meterToPixel/scale;
        scaleRatio =  defscale / scale;
        sD = true;
        gridinterval=scale/50;
        curveradius=(int)((scale*5)/500);
        calculatepos();
        // The current centres are reset from the start centres, so any pan from before the scale
        // change is dropped on the redraw.
        main_draw_view.ap=main_draw_view.startCenterX1;
        main_draw_view.bp=main_draw_view.startCenterY1;
        main_draw_view.cp=main_draw_view.startCenterX2;
        main_draw_view.dp=main_draw_view.startCenterY2;
        redraw();
    }
    private void calculatepos(){
        // depend is 1 at 1:500, so the default step and offset are kept there. At 1:1000 depend is
        // 0.5 and both values double.
        float depend=500/scale;
        posincrement = defposincrement / depend;
        offsetLength =( defoffsetLength / depend);
    }

    private void setUndoRedo(String fromJs){
       try{
           // The order matters here. Drawing data is loaded before SetUpPaint and the redraw, and
           // the saved scroll is applied only after the redraw. Any exception is dropped, so a
           // failed undo or redo leaves the screen partly updated.
           Const.getpath=path.getText().toString();
           setDrawingData(fromJs);
           main_draw_view.SetUpPaint();
           rotateKey(false);
           touchedScrolled=false;
           main_draw_view.requestLayout();
           redraw();
           Scroll(xScroll,yScroll);
           setPreviousButtonAppearance();
       }catch(Exception e){

       }
    }

    private void setPreviousButtonAppearance() {
        // Polygon mode is cleared and handed to setpolygon, and the method returns at once, so the
        // copy and line tool updates below are skipped.
        if(polygonmode){
            polygonmode=false;
            setpolygon();
            return;
        }
        if (showselcolor)
            showselect.setColorFilter(Color.TRANSPARENT);
        else
            showselect.setColorFilter(Color.RED);
        copymode();
        if(Line){
            enablealltools();
            enablelinetexttools();
            // pt must be a valid index into traverseList whenever Line is true.
            linecolor.setBackgroundColor(traverseList.get(pt).getColor());
        }
        else if(Pointmark){
            clearboundaryAction();
            disablelinetools();
        }
        else {
            disablealltools(0);
            if(istrim){
                enableTrim(1);
            }
            if(isjoin){
                enableTrim(2);
            }
        }
    }

    private void layoutTools() {
        nav = (LinearLayout) findViewById(R.id.nav);
        lvar = (LinearLayout) findViewById(R.id.lenvar);
        ldt1 = (LinearLayout) findViewById(R.id.dirtools);
        layoutMainTools = (LinearLayout) findViewById(R.id.main_tools);
        boundaryTools = (LinearLayout) findViewById(R.id.lboundary);
        boundaryTool();
         imginput = (ImageView) findViewById(R.id.imginput);
        imginput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    // The input action always passes polygonmode as it is at the moment of the
                    // tap.
                    sendCord(0,"",polygonmode,0);
                }catch(Exception e){
                    obj.dlg("7: "+Consts.loading_error);
                }
            }
        });
        ImageView boundary=(ImageView)findViewById(R.id.boundary);
        boundary.setColorFilter(Color.WHITE);
        boundary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boundaryTool();
            }
        });
        ImageView direction=(ImageView)findViewById(R.id.direction);
        direction.setColorFilter(Color.WHITE);
        direction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap hides nav if it is showing, otherwise it calls direction(), so the button
                // toggles the panel.
                if(nav.isShown()){
                    nav.setVisibility(View.GONE);
                    return;}
                direction();
            }
        });
        final ImageView views=(ImageView)findViewById(R.id.view);
        views.setColorFilter(Color.WHITE);
        views.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips editMode and swaps the icon to show the other mode.
                if(editMode){
                    editMode=false;
                    obj.showToast(Consts.VEW1);
                    views.setImageResource(R.drawable.edit);
                }else{
                    editMode=true;
                    obj.showToast(Consts.EDI1);
                    views.setImageResource(R.drawable.view);
                }
            }
        });
        ImageView escape=(ImageView)findViewById(R.id.escape);
        escape.setColorFilter(Color.WHITE);
        escape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                  escape(false);
                }catch(Exception e){
                    obj.showToast(e.getMessage());
                }
            }
        });
        ImageView imggps=(ImageView)findViewById(R.id.imggps);
        imggps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gps("gps");
            }
        });
        ImageView linetextsetting=(ImageView)findViewById(R.id.linetextsetting);
        linetextsetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               linetextsetting();
            }
        });
    }
    private void escape(boolean b){
        // Only escape(false) calls undoCallback. escape(true) resets the tools without it.
        if(b==false){
            undoCallback();
        }
        disablealltools(0);
        // A copymode of -1 means no copy operation is active.
        copymode=-1;
        duplicate.setColorFilter(Color.TRANSPARENT);
        lcopy.setVisibility(View.GONE);
        touchmode.setColorFilter(Color.TRANSPARENT);
        imgdegree.setEnabled(true);
        imgdegree.setImageAlpha(255);
        rotateminus.setEnabled(true);
        rotateminus.setImageAlpha(255);
        rotateplus.setEnabled(true);
        rotateplus.setImageAlpha(255);
        rdtxtIncr.setEnabled(true);
        rdtxtIncr.setImageAlpha(255);
        rdtxtdecr.setEnabled(true);
        rdtxtdecr.setImageAlpha(255);
        rdtxtIncr.setImageResource(R.drawable.text_increase);
        rdtxtdecr.setImageResource(R.drawable.text_decrease);
        doublecurve.setColorFilter(Color.TRANSPARENT);
        linetouch.setColorFilter(Color.TRANSPARENT);
        traversetouch.setColorFilter(Color.TRANSPARENT);
        // ptcpox is replaced with a new one-element array rather than set to null.
        ptcpox=new float[1];
          ledit.setVisibility(View.GONE);
          loriginlabel.setVisibility(View.GONE);
          leditpt.setVisibility(View.GONE);
          leditcurve.setVisibility(View.GONE);
          // drop the temporary parcellation point that was appended to the list
          if(parxy[0]!=-1){
        	parxy[0]=-1;
                parxy[1]=-1;
                parxy[2]=-1;
                  traverseList.remove(traverseList.size()-1);
            
        }
        parcellationmode=false;
        borderPos=-1;
         border=false;
        shapemode=false;
        autolinecreate=false;
        opdet=false;polygonmode=false;touchmodeboolean=false;doublelinesel=false;
        indstn=false;indbrg=false;main_draw_view.NoPoint=false;showselcolor=true;
        showselect.setColorFilter(Color.TRANSPARENT);
        // Focus always returns to FOCUS_ON_BOUNDARYPOINT after an escape.
        focus=FOCUS_ON_BOUNDARYPOINT;
        new road().removeEdit();
        viewescape();
        main_draw_view.initBo();
          main_draw_view.untrim();
        rotateKey(false);
        redraw();
    }
    private void viewescape(){
        tvpolygonmode.setColorFilter(Color.TRANSPARENT);
        showinput.setColorFilter(Color.TRANSPARENT);
        tvtrim.setColorFilter(Color.TRANSPARENT);
        tvjoin.setColorFilter(Color.TRANSPARENT);
    }
    private void implementview(){
        if(polygonmode){
            tvpolygonmode.setColorFilter(Color.RED);
        }
        else{
            tvpolygonmode.setColorFilter(Color.TRANSPARENT);
        }
        if(isjoin){
            tvjoin.setColorFilter(Color.RED);
        }
        else{
            tvjoin.setColorFilter(Color.TRANSPARENT);
        }
        if(istrim){
               tvtrim.setColorFilter(Color.RED);
        }
        else{
            tvtrim.setColorFilter(Color.TRANSPARENT);
        }
        // "dc-ul-dc" stands for a line break in reading. reading must not be null here.
        if(reading.contains("dc-ul-dc")){
        	reading=reading.replace("dc-ul-dc","\n");
        }
        tvplotvalue.setText(reading);
    }
    private void proj(boolean send) {
        if (send) {
            // Increments have no upper limit. A decrement is refused when the value is exactly 2,
            // so a counter starting at 2 or above never drops below 2.
            b_stroke_projectbndline++;
        } else {
            if (b_stroke_projectbndline == 2) {
                return;
            }
            b_stroke_projectbndline--;
        }
        redraw();
    }
    private void enablegridtools() {

        // Only bordertype 2 enables the grid-interval buttons, and it also resets gridinterval to
        // scale/50, which is 10 at 1:500. Any other type shows the buttons dimmed at alpha 100.
        if (bordertype==2) {
            gridinterval=scale/50;
            tvgridIntervalIncr.setEnabled(true);
            tvgridIntervalIncr.setImageAlpha(255);
            tvgridIntervalDecr.setEnabled(true);
            tvgridIntervalDecr.setImageAlpha(255);
        }else{
            tvgridIntervalIncr.setEnabled(false);
            tvgridIntervalIncr.setImageAlpha(100);
            tvgridIntervalDecr.setEnabled(false);
            tvgridIntervalDecr.setImageAlpha(100);
        }
    }

    private void boundaryTool() {
        try {
            // Opening the boundary tools always hides nav, and each call flips boundaryTools
            // between shown and gone. isShown() is also false while a parent is hidden, so the bar
            // becomes visible in that case.
            nav.setVisibility(View.GONE);
            if (boundaryTools.isShown())
                boundaryTools.setVisibility(View.GONE);
            else
                boundaryTools.setVisibility(View.VISIBLE);
            // Views are looked up and listeners set again on every call. Each setOn…Listener keeps
            // only one listener, so repeated calls replace the handlers rather than stacking them.
            final ImageView tvshowgrid = findViewById(R.id.showgrid);
            tvgridcolor = findViewById(R.id.gridcolor);
            final ImageView projboundary = findViewById(R.id.showproj);
            projboundary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Most tools run only when tools.change or tools.change1 equals "Active", or
                    // adchange is set. Otherwise subAlert is shown instead. The adjust and reset
                    // buttons do not accept adchange, and the area, scale, theme and border
                    // buttons have no such check.
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        projboundary.setColorFilter(Color.RED);
                        tvshowgrid.setColorFilter(Color.TRANSPARENT);
                        tvgridIntervalIncr.setEnabled(false);
                        // An alpha of 100 out of 255 dims the grid interval buttons while the
                        // projected boundary is selected. Grid mode restores them to 255.
                        tvgridIntervalIncr.setImageAlpha(100);
                        tvgridIntervalDecr.setEnabled(false);
                        tvgridIntervalDecr.setImageAlpha(100);
                        undoCallback();
                        // When coming from grid mode with the projected boundary already shown,
                        // this tap only selects the boundary as the target for stroke edits. It
                        // neither toggles visibility nor redraws. Any other tap toggles
                        // showpropboundary and redraws.
                        if (isgrid && showpropboundary) {
                            isproj = true;
                            isgrid = false;
                        } else {
                            isproj = true;
                            isgrid = false;
                            if (!showpropboundary)
                                showpropboundary = true;
                            else
                                showpropboundary = false;
                            redraw();
                        }
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            final ImageView mapview =  findViewById(R.id.mapview);
            mapview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active"))
                        pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active");
                    showToast(Consts.bugfixattention);
                }
            });
            final ImageView fittoscreen =  findViewById(R.id.fittoscreen);
            fittoscreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(Consts.bugfixattention);
                }
            });
            parcelation =  findViewById(R.id.parcelation);
            parcelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(Consts.bugfixattention);
                }
            });
            final ImageView plotsize =  findViewById(R.id.plotsize);
            plotsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        plotsize();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            final ImageView tvscale =  findViewById(R.id.scaledesign);
            tvscale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(Consts.bugfixattention);
                }
            });
            ImageView s =  findViewById(R.id.refaxisdesign);
            s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(Consts.bugfixattention);
                }
            });
            zoom =  findViewById(R.id.zoom);
            zoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        zoom();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            zoom.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Lifting the finger clears the repetition flag. In the shown code these touch
                    // listeners are the only places that clear it.
                    if (event.getAction() == MotionEvent.ACTION_UP && zoomIncrement) { //if finger leaves screen
                        zoomIncrement = false;  //stop repetition
                    }
                    // Returning false lets the view go on to its own click and long-click
                    // handling. This listener only watches for the finger lifting.
                    return false;
                }
            });
            zoom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        zoomIncrement = true; //set flag for repetition
                        // A new repeater is posted on each long press. It runs while zoomIncrement
                        // stays true.
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    // Returning false leaves the long press unconsumed, so Android still performs
                    // the normal click when the finger lifts. The single-step action therefore
                    // runs once more after the repetition ends. The same applies to every
                    // long-click listener below.
                    return false;
                }
            });
            unzoom =  findViewById(R.id.unzoom);
            unzoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        unzoom();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            unzoom.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on unzoom resets which, including the "bearing text" value that
                    // bnd() sets. The zoom button does not do this.
                    which = "";
                    if (event.getAction() == MotionEvent.ACTION_UP && unzoomIncrement) { //if finger leaves screen
                        unzoomIncrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            unzoom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        unzoomIncrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            tvshowgrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        // The border type is forced to 2 (grid) when leaving another border type
                        // or the projected boundary.
                        if (bordertype != 2 || isproj) {
                            bordertype = 2;
                            // Decrementing here cancels the increment inside showgrid() below, so
                            // switching into grid mode keeps the current showgrid value. For
                            // example, 1 becomes 0 here and 1 again in showgrid(). Only a repeat
                            // tap while grid mode is already selected toggles the grid between 0
                            // and 1.
                            showgrid--;
                            enablegridtools();
                        }
                        projboundary.setColorFilter(Color.TRANSPARENT);
                        tvshowgrid.setColorFilter(Color.RED);
                        tvgridIntervalIncr.setEnabled(true);
                        tvgridIntervalIncr.setImageAlpha(255);
                        tvgridIntervalDecr.setEnabled(true);
                        tvgridIntervalDecr.setImageAlpha(255);
                        undoCallback();
                        isgrid = true;
                        isproj = false;
                        showgrid();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvgridcolor.setBackgroundColor(gridcolor);
            tvgridcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        // Grid colour applies only when the border type is the grid (2). The
                        // current colour is split into alpha, red, green and blue components to
                        // seed the picker.
                        if (bordertype != 2)
                            return;
                        // This array holds the components in alpha, red, green and blue order, as
                        // customTheme expects them.
                        Integer color[] = {Color.alpha(gridcolor), Color.red(gridcolor), Color.green(gridcolor), Color.blue(gridcolor)};
                        ColorPicker cp = new ColorPicker(mains.this, 10);
                        cp.customTheme(color[0], color[1], color[2], color[3]);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvgridIntervalIncr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        // Outside grid border mode, increment returns silently while decrement
                        // shows the selectgridborder dialog.
                        if (bordertype != 2)
                            return;
                        undoCallback();
                        gridinterval(true);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvgridIntervalIncr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && gridintervalIncrement) { //if finger leaves screen
                        gridintervalIncrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            tvgridIntervalIncr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        if (bordertype != 2)
                            return false;
                        undoCallback();
                        gridintervalIncrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            tvgridIntervalDecr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        if (bordertype != 2) {
                            // Decrement asks for the grid border to be chosen first instead of
                            // doing nothing.
                            obj.dlg(Consts.selectgridborder);
                            return;
                        }
                        undoCallback();
                        gridinterval(false);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvgridIntervalDecr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && gridintervaldecrement) { //if finger leaves screen
                        gridintervaldecrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            tvgridIntervalDecr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        if (bordertype != 2) {
                            obj.dlg(Consts.selectgridborder);
                            return false;
                        }
                        undoCallback();
                        gridintervaldecrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            final ImageView tvstrokeIncrement =  findViewById(R.id.line_thick_plus);
            tvstrokeIncrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        projgridstroke(true);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvstrokeIncrement.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && projgridstrokeIncrement) { //if finger leaves screen
                        projgridstrokeIncrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            tvstrokeIncrement.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        projgridstrokeIncrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            final ImageView tvstrokeDecrement =  findViewById(R.id.line_thick_minus);
            tvstrokeDecrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        projgridstroke(false);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvstrokeDecrement.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && projgridstrokedecrement) { //if finger leaves screen
                        projgridstrokedecrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            tvstrokeDecrement.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        projgridstrokedecrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            final ImageView tvautoscale = (ImageView) findViewById(R.id.auto_scale);
            // The tint and a toast for the auto scale state appear every time the toolbar is
            // toggled, whether it opens or closes.
            if (auto_scale) {
                tvautoscale.setColorFilter(Color.RED);
                dialog.shortToast(mains.this, Consts.autoscalingON);
            } else {
                tvautoscale.setColorFilter(Color.LTGRAY);
                dialog.shortToast(mains.this, Consts.autoscalingOFF);
            }
            tvautoscale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                            // Turning auto scale off calls setAutoScale(), while turning it on
                            // only sets the flag. Any exception here is swallowed with no message.
                            if (auto_scale) {
                                auto_scale = false;
                                setAutoScale();
                                dialog.shortToast(mains.this, Consts.autoscalingOFF);
                                tvautoscale.setColorFilter(Color.LTGRAY);
                            } else {
                                dialog.shortToast(mains.this, Consts.autoscalingON);
                                auto_scale = true;
                                tvautoscale.setColorFilter(Color.RED);
                            }
                        } else
                            pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                    } catch (Exception e) {
                    }
                }

            });
            ImageView adjust = findViewById(R.id.adjust);
            adjust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active"))
                            getAdjustment();
                        else
                            pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                    } catch (Exception e) {
                        // The numeric prefix tells apart the handler that failed. "10:" is shared
                        // by the scale, theme and centre plot buttons.
                        obj.dlg("8: " + Consts.loading_error);
                    }
                }
            });
            final ImageView tvarea = (ImageView) findViewById(R.id.calarea);
            if (calArea)
                tvarea.setColorFilter(Color.RED);
            else
                tvarea.setColorFilter(Color.TRANSPARENT);
            tvarea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (calArea) {
                            calArea = false;
                            tvarea.setColorFilter(Color.TRANSPARENT);
                            // This only switches how the area is obtained. It does not redraw or
                            // check the "Active" state.
                            showToast("Area written manually.");
                        } else {
                            calArea = true;
                            showToast("Area calculated automatically.");
                            tvarea.setColorFilter(Color.RED);
                        }
                    } catch (Exception e) {
                        obj.dlg("9: " + Consts.loading_error);
                    }
                }
            });
            ImageView scale = findViewById(R.id.scale);
            scale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ScaleDialog();
                    } catch (Exception e) {
                        obj.dlg("10: " + Consts.loading_error);
                    }
                }
            });
            ImageView themes = (ImageView) findViewById(R.id.theme);
            themes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setThemes();
                    } catch (Exception e) {
                        obj.dlg("10: " + Consts.loading_error);
                    }
                }
            });
            final ImageView tvcentreplot = (ImageView) findViewById(R.id.centreplot);
            if (centrePlot)
                tvcentreplot.setColorFilter(Color.RED);
            else
                tvcentreplot.setColorFilter(Color.TRANSPARENT);
            tvcentreplot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                            if (!centrePlot) {
                                // centrePlot and the red tint are set before the coordinates are
                                // parsed. If a trimmed east or north value is not numeric, the
                                // exception reaches the catch with both still set.
                                centrePlot = true;
                                tvcentreplot.setColorFilter(Color.RED);
                                // The arrays take the first len entries of traverseList, so len
                                // must not exceed the list size.
                                double e[] = new double[len];
                                double n[] = new double[len];
                                for (int k = 0; k < len; k++) {
                                    e[k] = new Double(traverseList.get(k).getEast().trim());
                                    n[k] = new Double(traverseList.get(k).getNorth().trim());
                                }
                                setCentrePlot(e, n);
                                pelraro.coordinate_plot_free.surveysoft.util.tools.showtoast(mains.this, Consts.plottingatcentre);
                                redraw();
                            } else {
                                // Turning centring off does not redraw, so the plot stays where it
                                // is until the next redraw.
                                centrePlot = false;
                                showToast(Consts.plottingnotatcentre);
                                tvcentreplot.setColorFilter(Color.TRANSPARENT);
                            }
                        } else
                            pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                    } catch (Exception e) {
                        showToast("10: " + Consts.loading_error);
                    }
                }
            });
            ImageView tvreset =  findViewById(R.id.reset);
            tvreset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active")) {
                        showToast(Consts.tolunchstate);
                        // reset is set before undoClick() so the undo path can tell a reset apart
                        // from an ordinary undo.
                        reset = true;
                        undoClick();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            ImageView tvborder =  findViewById(R.id.border);
            tvborder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetclose(0);
                }
            });
            ImageView tvsize =  findViewById(R.id.size);
            tvsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        PopupMenu popup = new PopupMenu(mains.this, v);
                        popup.setOnMenuItemClickListener(mains.this);
                        popup.getMenuInflater().inflate(R.menu.coordinateplotborder, popup.getMenu());
                        popup.show();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
        } catch (Exception e) {
            obj.dlg("12: " + Consts.loading_error);
        }
    }

    /**
     * Cycles showgrid between 0 and 1, for example 0 to 1 and then 1 to 0, and always redraws.
     */
    private void showgrid() {
        showgrid++;
        if (showgrid == 2)
            showgrid = 0;
        redraw();
    }

    /**
     * This is blocked while first is set and shows warning 13 instead. Here b = true stores 0 in
     * bnd and false stores 1. Polygon mode also turns indbrg off. Setting which to "bearing text"
     * marks the pending redraw.
     */
    private void bnd(boolean b) {
        if (!first) {
            if (polygonmode)
                indbrg = false;
            if (b)
                bnd = 0;
            else
                bnd = 1;
            which = "bearing text";
            redraw();
        } else
            Warning("13: " + Consts.loading_error);
    }

    /**
     * Stroke changes go to the grid lines when grid mode is selected. They go to the projected
     * boundary only while it is shown and selected, and otherwise do nothing.
     */
    private void projgridstroke(boolean b) {
        if (isgrid) {
            gridstroke(b);
            return;
        } else if (showpropboundary) {
            if (isproj)
                proj(b);
            else
                return;
        } else
            return;
    }

    /**
     * Grid line width stays between 1 and 10. At 10 an increment is ignored and nothing is
     * redrawn, and the same holds at 1 for a decrement.
     */
    private void gridstroke(boolean b) {
        if (b) {
            if (gridstroke < 10) {
                gridstroke++;
                // The paint width must be updated before redraw() so the new value is drawn.
                main_draw_view.gridlinepaint.setStrokeWidth(gridstroke);
                redraw();
            }
        } else {
            if (gridstroke > 1) {
                gridstroke--;
                main_draw_view.gridlinepaint.setStrokeWidth(gridstroke);
                redraw();
            }
        }
    }

    /**
     * Steps the grid interval by scale/500 up or down and redraws, between about scale/100 and
     * scale/10. With scale 1000 that is steps of 2 between 10 and 100.
     */
    private void gridinterval(boolean increment) {
        if (increment) {
            // Any increase leaves room to decrease, so the opposite button is restored to full
            // opacity (255) before the upper bound is checked.
            tvgridIntervalDecr.setEnabled(true);
            tvgridIntervalDecr.setImageAlpha(255);

            // The bound is tested before the step is added, so the call that reaches it still adds
            // one step. With scale 1000 and gridinterval 100 the button greys out and the value
            // becomes 102.
            if (gridinterval >= scale / 10) {
                gridintervalIncrement = false;//To stop the repetitive increase
                tvgridIntervalIncr.setEnabled(false);
                tvgridIntervalIncr.setImageAlpha(100);
            }
            gridinterval += scale / 500;
            redraw();
        } else {
            tvgridIntervalIncr.setEnabled(true);
            tvgridIntervalIncr.setImageAlpha(255);

            // With scale 1000 the lower bound is 10. As on the increase side, the step below it is
            // still applied once.
            if (gridinterval <= scale / 100) {
                gridintervaldecrement = false;
                tvgridIntervalDecr.setImageAlpha(100);
                tvgridIntervalDecr.setEnabled(false);
            }
            gridinterval -= scale / 500;
            redraw();
        }
    }

    private void stn(boolean first) {
        // The parameter first shadows the field. While the field is true, only warning 14 is
        // shown. Otherwise station text 0 or 1 is chosen and which is set before redraw runs.
        if (!this.first) {
            if (first) {
                this.stn = 0;
            } else {
                this.stn = 1;
            }
            this.which = "station text";
            redraw();
        } else {
            Warning("14: " + Consts.loading_error);
        }
    }

    private void rotateKey(boolean anglevary) {
        RelativeLayout rr = findViewById(R.id.ldir);

        LinearLayout angt = findViewById(R.id.ldir1);
        LinearLayout angle2 = findViewById(R.id.ldir2);
        if (polygonmode) {
            rr.setRotation(0);
            angt.setRotation(0);
            angle2.setRotation(0);
            return;
        }

        if (shapemode) {
            rr.setRotation(0);
            angt.setRotation(0);
            angle2.setRotation(0);

            return;
        }

        if (focus != FOCUS_ON_LINE && whichdegmindist.isEmpty()) {
            rr.setRotation(0);
            angt.setRotation(0);
            angle2.setRotation(0);

        } else {
            // A value of -1 means no line is selected. The return leaves all three rotations as
            // they were, not reset to 0.
            if (pt == -1) return;
            // For the "FIRST" end the panel is turned to 360 minus the bearing, otherwise to 180
            // minus it. The two label panels end up at 270 minus the bearing either way: with a
            // bearing of 30, the other end gives 150 + 90 = 240 and "FIRST" gives 330 - 90 = 240.
            // Only the outer panel differs, by 180 degrees.
            float angle = (float) line.getBrg(traverseList.get(pt).getX(), traverseList.get(pt).getY(), traverseList.get(pt).getX1(), traverseList.get(pt).getY1());
            if (!point.equals("FIRST")) {
                angle = 180 - angle;
                rr.setRotation(angle);
                // When anglevary is set, only the outer panel turns and the label panels keep
                // their current rotation.
                if(!anglevary){
                    angt.setRotation(angle + 90);
                    angle2.setRotation(angle+90);
                }

            }

            if (point.equals("FIRST")) {
                angle = 360 - angle;
                rr.setRotation(angle);

                if(!anglevary){
                    angt.setRotation(angle - 90);
                    angle2.setRotation(angle - 90);
                }
            }

        }
    }

    /**
     * Adds scaleIncr to the scale, so the sign of the argument decides the direction. No change is
     * made while the scale is 5.0.
     */
    private void scaleDecrease(float scaleIncr) {

        if (!polygonmode) {
            if (scale == 5.0f) {
                return;
            }
            // scaletext is cleared so calculateScale receives just the number as text, e.g. 250.0f
            // gives "250.0".
            this.scaletext = "";
            scale += scaleIncr;
            calculateScale(scale + scaletext);
        } else {
            areadecr();
        }
    }

    // scaleIncr is added to the scale; in polygon mode the area is adjusted instead
    private void scaleIncrease(float scaleIncr) {

        if (!polygonmode) {
            scale = scale + scaleIncr;
            scaletext = "";
            calculateScale(scale + scaletext);
        } else {
            areaincr();
        }
    }

    //Making length variation panel visible and hidden in according to the request
    private void lengthVariation() {
        // Any exception, such as a missing view, ends registration at that point. Listeners after
        // the failing line are not set, and the message is shown as a toast.
        try {
            LinearLayout lvar = findViewById(R.id.lvar), larea = findViewById(R.id.larea);
            // Both panels are hidden first so that exactly one of them is visible afterwards.
            lvar.setVisibility(View.GONE);
            larea.setVisibility(View.GONE);

            if (polygonmode) {
                larea.setVisibility(View.VISIBLE);
                dialog.dontshowagain(this, "area_adjustment.txt", Consts.areaadjustment
                        + "\n\nIn some complicated traverses, it may not give required outcome. We're working on it.");
            } else {
                lvar.setVisibility(View.VISIBLE);
            }

            lengthcentredecr.setOnClickListener(new View.OnClickListener() {//incr
                @Override
                public void onClick(View view) {//decrement operation increases the variable by scaleIncr

                    // The scale and area buttons act only when tools.change or tools.change1 is
                    // "Active". Otherwise subAlert is shown and nothing changes.
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                        tools.subAlert(mains.this);
                        return;
                    }
                    // undoCallback is always called after the gate passes and before any value is
                    // altered.
                    undoCallback();

                    // The button names and directions cross: lengthcentredecr adds a positive
                    // scaleIncr, and lengthcentreincr passes the negated step to scaleIncrease. In
                    // polygon mode both change the area instead.
                    scaleDecrease(scaleIncr);
                }
            });

            lengthcentredecr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning false from a touch listener leaves the event unconsumed, so click
                    // and long-click handling still run. ACTION_UP only clears the flag set by the
                    // matching long-click.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (scaledecrement) {
                            scaledecrement = false;//To prevent repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthcentredecr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    mains.this.undoCallback();

                    // scaledecrement is shared with the area decrease button, and scaleincrement
                    // with the area increase button. A release on either of a pair clears the same
                    // flag.
                    scaledecrement = true;
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    // Returning false leaves the long press unconsumed, so on release the click
                    // listener also runs once more after the repeating stops.
                    return false;
                }
            });

            lengthcentreincr.setOnClickListener(new View.OnClickListener() {//Decrement
                @Override
                public void onClick(View view) {
                    undoCallback();

                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                        tools.subAlert(mains.this);
                        return;
                    }
                    scaleIncrease(-scaleIncr);
                }
            });

            lengthcentreincr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (scaleincrement) {
                            scaleincrement = false;//To prevent repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthcentreincr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    undoCallback();
                    scaleincrement = true;
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });


            if (polygonmode) {
                txtarea = findViewById(R.id.txtarea);
                // Area1[rdshift] supplies the current area. The interval shows at most three
                // decimals, e.g. 1.23456 becomes "1.235" and 2.5 stays "2.5".
                txtarea.setText(Area1[rdshift]);
                txtinterval = findViewById(R.id.txtinterval);
                txtinterval.setText(new DecimalFormat("#.###").format(interval));

                Button btArea = findViewById(R.id.btarea);
                btArea.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return;
                        }
                        undoCallback();

                        autoareaadjust(txtarea, txtinterval);
                    }
                });

                Button areadecr = findViewById(R.id.areadecr);
                Button areaincr = findViewById(R.id.areaincr);
                areadecr.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return;
                        }

                        undoCallback();

                        areadecr();
                    }
                });
                areadecr.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            if (scaledecrement) {
                                scaledecrement = false;//To prevent repetitive increase
                            }
                        }
                        return false;
                    }
                });
                areadecr.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return false;
                        }

                        undoCallback();
                        scaledecrement = true;
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                        return false;
                    }
                });

                areaincr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return;
                        }
                        undoCallback();

                        areaincr();
                    }
                });
                areaincr.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            if (scaleincrement) {
                                scaleincrement = false;//To prevent repetitive increase
                            }
                        }
                        return false;
                    }
                });
                areaincr.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return false;
                        }
                        undoCallback();
                        scaleincrement = true;
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                        return false;
                    }
                });
            }

            lengthDecrpt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The length arrows also accept adchange as a way past the gate, and they
                    // require the focus to be on a line.
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return;
                    }

                    undoCallback();

                    decr1();
                }
            });
            lengthDecrpt1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (decrement1) {
                            decrement1 = false;//To prevent repetitive increase
                        }
                    }
                    return false;
                }
            });
            lengthDecrpt1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return false;
                    }
                    undoCallback();
                    // which is set before the updater is posted, and the repeat continues until
                    // the flag is cleared on release.
                    which = "decrease road line";
                    decrement1 = true;
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });

            lengthIncrpt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return;
                    }
                    undoCallback();

                    incr1();
                }
            });

            lengthIncrpt1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (increment1) {
                            increment1 = false;//To stop the repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthIncrpt1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return false;
                    }
                    undoCallback();
                    increment1 = true;
                    which = "increase road line";
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });

            lengthDecrpt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return;
                    }
                    undoCallback();

                    decr2();
                }
            });

            lengthDecrpt2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (decrement2) {
                            decrement2 = false;//To prevent repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthDecrpt2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return false;
                    }
                    undoCallback();
                    which = "decrease road line";
                    decrement2 = true;
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });

            lengthIncrpt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return;
                    }
                    undoCallback();

                    incr2();
                }
            });

            lengthIncrpt2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (increment2) {
                            increment2 = false;//To stop the repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthIncrpt2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return false;
                    }
                    undoCallback();
                    increment2 = true;
                    which = "increase road line";
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });

        } catch (Exception e) {
            showToast(e.getMessage());
        }
    }

    private void areaincr() {

        // An empty interval field falls back to the scale increment
        String s = txtinterval.getText().toString().trim();
        if (s.isEmpty()) {
            s = new DecimalFormat("#.###").format(scaleIncr);
        }
        // A non-numeric field makes parseDouble throw, and this method has no catch of its own.
        interval = Double.parseDouble(s);

        // The current area is treated as a square. An area of 400 gives a side of 20, which is
        // then moved by the interval. false here grows the area; areadecr passes true to shrink
        // it.
        double l = Math.sqrt(Double.parseDouble(Area1[rdshift]));
        autoareaadjust(interval, l, false);
    }

    private void areadecr() {

        // An empty interval field falls back to the scale increment
        String s = txtinterval.getText().toString().trim();
        if (s.isEmpty()) {
            s = new DecimalFormat("#.###").format(scaleIncr);
        }
        interval = Double.parseDouble(s);
        double l = Math.sqrt(Double.parseDouble(Area1[rdshift]));

        autoareaadjust(interval, l, true);
    }

    /**
     * Works out the side change needed to reach the typed area. From 400 (side 20) to 441 (side
     * 21) gives an interval of 1.0 and grows. To 361 (side 19) gives 1.0 and shrinks. An empty
     * field only shows a toast.
     */
    private void autoareaadjust(EditText txtA, EditText txtInterval) {
        try {
            String a = txtA.getText().toString().trim();
            if (a.isEmpty()) {
                showToast("Empty string");
                return;
            }
            double area = Double.parseDouble(a);

            double l = Math.sqrt(Double.parseDouble(Area1[rdshift]));//square side length

            double l2 = Math.sqrt(area);//new side required

            // The difference is rounded to three decimals before its sign is dropped. The
            // direction is passed separately as l2 < l.
            double interval = Math.abs(new Double(new DecimalFormat("0.000").format(l2 - l)));
            autoareaadjust(interval, l, l2 < l);
            // This local interval shadows the field, so the field keeps its old value. Only the
            // text box is updated.
            txtInterval.setText(interval + "");

        } catch (Exception e) {
            obj.dlg(e.getMessage());
        }
    }

    private void incr1() {
        rotateangle = false;


        // Entries below len go through setTraverseDist at the "LAST" end. Entries at len and above
        // are moved with roadIncr, except in polygon mode, where they are left unchanged.
        if (pt < len) {
            setTraverseDist("LAST", true, pt);
            return;
        }

        if (polygonmode) return;


        float x = traverseList.get(pt).getX(), y = traverseList.get(pt).getY(),
                x1 = traverseList.get(pt).getX1(), y1 = traverseList.get(pt).getY1();

        // roadIncr gets true when the start lies right of the end, with an equal x counting as
        // right only when y > y1. For (5,0) to (2,3) that is true.
        if (y <= y1) {
            if (x > x1) {
                roadIncr(true);
            } else {
                roadIncr(false);
            }
        } else {
            if (x < x1) {
                roadIncr(false);
            } else {
                roadIncr(true);
            }
        }
    }

    private void incr2() {
        rotateangle = false;


        // incr2 works like incr1 but on the "FIRST" end, and every roadIncr argument is inverted.
        if (pt < len) {
            setTraverseDist("FIRST", true, pt);
            return;
        }

        if (polygonmode) return;

        float x = traverseList.get(pt).getX(), y = traverseList.get(pt).getY(),
                x1 = traverseList.get(pt).getX1(), y1 = traverseList.get(pt).getY1();

        if (y <= y1) {
            if (x > x1) {
                roadIncr(false);

            } else {
                roadIncr(true);
            }
        } else {
            if (x < x1) {
                roadIncr(true);

            } else {
                roadIncr(false);
            }
        }

    }


    private void decr1() {
        rotateangle = false;


        // decr1 follows incr1's end and direction rule but shortens, through roadDecr.
        if (pt < len) {
            setTraverseDist("LAST", false, pt);
        } else {
            if (polygonmode) return;

            float x = traverseList.get(pt).getX(), y = traverseList.get(pt).getY(),
                    x1 = traverseList.get(pt).getX1(), y1 = traverseList.get(pt).getY1();

            if (y <= y1) {
                if (x > x1) {
                    roadDecr(true);
                } else {
                    roadDecr(false);
                }
            } else {
                if (x < x1) {
                    roadDecr(false);
                } else {
                    roadDecr(true);
                }
            }
        }
    }

    private void decr2() {
        rotateangle = false;

        // decr2 follows incr2's end and inverted direction rule but shortens.
        if (pt < len) {

            setTraverseDist("FIRST", false, pt);

            return;
        }
        if (polygonmode) return;

        float x = traverseList.get(pt).getX(), y = traverseList.get(pt).getY(),
                x1 = traverseList.get(pt).getX1(), y1 = traverseList.get(pt).getY1();

        if (y <= y1) {
            if (x > x1) {
                roadDecr(false);
            } else {
                roadDecr(true);
            }
        } else {
            if (x < x1) {
                roadDecr(true);
            } else {
                roadDecr(false);
            }
        }
    }

    private void setTraverseDist(String atpoint, boolean incr, int i) {
        // Double plus float is added as numbers before the concatenation. A distance of 120.5 with
        // posincrement 0.5 gives "121.0", or "120.0" when decreasing.
        String dist = new Double(traverseList.get(i).getDistance()) + posincrement + "";
        if (!incr) {
            dist = new Double(traverseList.get(i).getDistance()) - posincrement + "";
        }
        // The bearing is passed through setSwapfocus for the chosen end before both values are
        // parsed back into Doubles.
        String brg = setSwapfocus(atpoint, traverseList.get(i).getBearing());

        new road().modifytravbrgdist(new Double(brg), new Double(dist), atpoint, i);
    }

    private void setjoin() {
        // undoCallback runs before any check, even when the call only ends in the "select a line"
        // toast; setTrim calls it only after its checks pass.
        undoCallback();
        if (!polygonmode) {
            if (pt == -1) {
                tools.showtoast(this, Consts.selectaline);
                return;
            } else {
                // A second press while join mode is on cancels it through disjoin and restores the
                // tools.
                if (!isjoin) {
                    disablealltools(2);
                    isjoin = true;
                    istrim = false;
                    if (point.equals("CENTRE")) {
                        setpoint2();
                    }

                    tvjoin.setColorFilter(Color.RED);
                    keyForward.setEnabled(true);
                    keyForward.setImageAlpha(255);
                    keyUp.setEnabled(true);
                    keyUp.setImageAlpha(255);
                    keyBack.setEnabled(true);
                    keyBack.setImageAlpha(255);
                    keyDown.setEnabled(true);
                    keyDown.setImageAlpha(255);
                    rotateplus.setEnabled(true);
                    rotateplus.setImageAlpha(255);
                    rotateminus.setEnabled(true);
                    rotateminus.setImageAlpha(255);
                    showinput.setEnabled(true);
                    showinput.setImageAlpha(255);
                    lengthIncrpt1.setEnabled(true);
                    lengthIncrpt1.setImageAlpha(255);
                    lengthIncrpt2.setEnabled(true);
                    lengthIncrpt2.setImageAlpha(255);
                    lengthDecrpt1.setEnabled(true);
                    lengthDecrpt1.setImageAlpha(255);
                    lengthDecrpt2.setEnabled(true);
                    lengthDecrpt2.setImageAlpha(255);
                    imgdegree.setEnabled(false);
                    imgdegree.setImageAlpha(100);
                    joinpt = pt;
                    // Indices below len get the other help text; setTrim refuses these same
                    // indices.
                    if (joinpt < len) {
                        dialog.dontshowagain(this, "START JOIN", Consts.startjoinpthelp);
                    } else {
                        dialog.dontshowagain(this, "START JOIN", Consts.startjoinhelp);
                    }
                } else {
                    main_draw_view.disjoin();
                    enablealltools();
                    enablelinetexttools();
                }
            }
        } else {
            // Polygon mode enters no join mode; the leg is closed at once and any pending join or
            // trim target is cleared.
            isjoin = false;
            istrim = false;
            trimpt = -1;
            joinpt = -1;

            // The traverse string must hold at least three comma-separated fields, with integers
            // in fields 1 and 2 used as indices into traverseList; otherwise the split or the
            // Integer constructor throws.
            String[] st1 = traverseList.get(currentEndStn).getTraverse().split(",");
            int st = new Integer(st1[1]);
            int fn = new Integer(st1[2]);
            // A leg whose end index does not exceed its start is refused, and the return also
            // skips redraw.
            if (fn - st < 1) {
                obj.dlg(Consts.travlegmiminimum);
                return;
            } else {
                int travDrawn = traverseList.get(st).getIsTrav();
                String stn = traverseList.get(st).getStn();
                String east = traverseList.get(st).getEast();
                String north = traverseList.get(st).getNorth();
                String s = traverseList.get(st).getTraverse();

                int b = traverseList.get(st).getBeacon();
                int bs = traverseList.get(st).getBeaconsize();
                int bt = traverseList.get(st).getBeaconthickness();
                float originX = traverseList.get(st).getOriginX();
                float originY = traverseList.get(st).getOriginY();
                int color = traverseList.get(st).getColor();
                boolean showbearing = traverseList.get(st).getShowBearing();
                boolean showdistance = traverseList.get(st).getShowDistance();
                boolean showstation = traverseList.get(st).getShowStation();
                float text_stn_size = traverseList.get(st).getTextStnSize();
                float text_brg_size = traverseList.get(st).getTextBrgSize();
                float text_brg_padding = traverseList.get(st).getTextBrgPadding();
                float stnLeftPos = traverseList.get(st).getStnLeftPos();
                float stnUpPos = traverseList.get(st).getStnUpPos();
                float hourPos = traverseList.get(st).getHourPos();
                float minutePos = traverseList.get(st).getMinutePos();
                float distPos = traverseList.get(st).getDistPos();
                int stnrotation = traverseList.get(st).getStnRotation();
                int shapesize = traverseList.get(st).getRadius();
                // These locals shadow the fields curve and shape, so the new entry takes the start
                // station's values, not the activity's.
                boolean curve = traverseList.get(st).getCurve();
                int shape = traverseList.get(st).getShape();
                float shapesize2 = traverseList.get(st).getShapeSize();

                // Removing and reinserting at fn replaces the entry in place, so the list size and
                // every other index stay the same. The new entry copies the start station's name,
                // coordinates and display settings, with px + 150 * PELRARO_UNIT among its
                // positions; with PELRARO_UNIT at 2.0 that is px + 300.
                traverseList.remove(fn);
                traverseList.add(fn, new traversemodel(stn, east, north, s, travDrawn, b, bs, bt, tx, ty, px + 150 * PELRARO_UNIT, ty, 0, "0", "0", "null",
                        roadtextsize, "NORMAL LINE", originX, originY, b_stroke_line * PELRARO_UNIT, color, showbearing, showdistance, showstation,
                        text_stn_size, text_brg_size, text_brg_padding, stnLeftPos, stnUpPos, hourPos, minutePos, distPos, stnrotation, shapesize, curve, shape, shapesize2));

                traverseList.get(fn).setIsTrav(0);
                escape(true);
            }
        }
        redraw();
    }

    private void setTrim() {
        // A refused trim returns before undoCallback and before redraw.
        if (pt == -1) {
            tools.showtoast(this, Consts.selectaline);
        } else if (pt < len) {
            obj.dlg(Consts.notimpyettrav);
        } else if (polygonmode) {
            obj.dlg(Consts.notimpyetpolygon);
        } else {
            undoCallback();
            // As with join, pressing again while trim mode is on cancels it through untrim and
            // restores the tools.
            if (!istrim) {
                disablealltools(1);
                trimpt = pt;
                istrim = true;
                isjoin = false;
                tvjoin.setColorFilter(Color.TRANSPARENT);
                tvtrim.setColorFilter(Color.RED);
                keyForward.setEnabled(true);
                keyForward.setImageAlpha(255);
                keyUp.setEnabled(true);
                keyUp.setImageAlpha(255);
                keyBack.setEnabled(true);
                keyBack.setImageAlpha(255);
                keyDown.setEnabled(true);
                keyDown.setImageAlpha(255);
                rotateplus.setEnabled(true);
                rotateplus.setImageAlpha(255);
                rotateminus.setEnabled(true);
                rotateminus.setImageAlpha(255);
                showinput.setEnabled(true);
                showinput.setImageAlpha(255);
                lengthIncrpt1.setEnabled(true);
                lengthIncrpt1.setImageAlpha(255);
                lengthIncrpt2.setEnabled(true);
                lengthIncrpt2.setImageAlpha(255);
                lengthDecrpt1.setEnabled(true);
                lengthDecrpt1.setImageAlpha(255);
                lengthDecrpt2.setEnabled(true);
                lengthDecrpt2.setImageAlpha(255);
                imgdegree.setEnabled(false);
                imgdegree.setImageAlpha(100);
                dialog.dontshowagain(this, "START TRIM", Consts.starttrimhelp);
            } else {
                main_draw_view.untrim();
                enablealltools();
                enablelinetexttools();
            }
            redraw();
        }
    }

    // Trims the selected line against line "action", or against the nearest trimmable line when action is -1
    private void trim(int action) {

        try {
            joinit = -1;
            // A direct trim falls back to the selected line when no trim target is stored.
            if (trimpt == -1) {
                trimpt = pt;
            }
            if (action != -1) {
                if (!line.trim(action, trimpt, point, false)) {
                    obj.showToast(Consts.not_successful);
                }
            } else {
                trimpt = -1;
                joinitd = -1;
                // The reference point is the selected line's X1/Y1 end, or its X/Y end when point
                // is "FIRST".
                float x = new Float(traverseList.get(pt).getX1()), y = new Float(traverseList.get(pt).getY1());
                if (point.equals("FIRST")) {
                    x = new Float(traverseList.get(pt).getX());
                    y = new Float(traverseList.get(pt).getY());
                }
                boolean b;
                // Index 0 is never a candidate, and the selected line itself is skipped.
                for (int i = 1; i < traverseList.size(); i++) {
                    if (i != pt) {
                        // Candidates are tried with the last argument true; only the chosen one is
                        // later passed false.
                        b = line.trim(i, pt, point, true);
                        if (b == true) {
                            double d = Math.round(line.getDist2(x, y, px, py));
                            // joinitd marks "nothing found yet" with -1. Distances are rounded
                            // first, so 11.6 and 12.4 both become 12 and tie; the strict
                            // comparison then keeps the lower index.
                            if (joinitd == -1.0) {
                                trimpt = i;
                                joinitd = d;
                            } else {
                                if (joinitd > d) {
                                    joinitd = d;
                                    trimpt = i;
                                }
                            }
                        }
                    }
                }
                if (action == -1) {
                    if (trimpt > -1) {
                        line.trim(trimpt, pt, point, false);
                    }

                    // With no candidate the method returns before setpoint2 and redraw; an
                    // exception is shown and still reaches them.
                    if (trimpt == -1) {
                        obj.showToast(Consts.not_successful);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            obj.showToast(e.getMessage());
        }
        setpoint2();
        redraw();
    }

    // Joins the selected line to line "action", or to the nearest joinable line when action is -1
    private void join(int action) {
        try {
            if (!polygonmode) {
                dx = -1.0;
                joinit = -1;
                boolean boo;
                if (action != -1) {
                    if (joinpt == -1) {
                        joinpt = pt;
                    }
                    boo = line.join(this, action, joinpt, point, false);
                } else {

                    // Unlike trim, the join search always measures from X1/Y1, whatever point
                    // holds.
                    float x = new Float(traverseList.get(pt).getX1());
                    float y = new Float(traverseList.get(pt).getY1());

                    joinpt = -1;
                    joinitd = -1;
                    boo = false;
                    for (int i = 1; i < traverseList.size(); i++) {
                        if (i != pt) {
                            boo = line.join(this, i, pt, point, true);
                            if (boo == true) {
                                double d = Math.round(line.getDist2(x, y, px, py));
                                // joinitd1 holds the rounded distance of the previous automatic
                                // join, and a candidate at exactly that distance is never picked,
                                // not even through the else branch, since joinitd at -1 is never
                                // greater than a distance. With a previous join at 40 and
                                // candidates at 40 and 55, the one at 55 wins. As a field it
                                // starts at 0.0, so the first search also passes over candidates
                                // at distance 0.
                                if (joinitd == -1.0 && joinitd1 != d) {
                                    joinpt = i;
                                    joinitd = d;
                                } else {
                                    if (joinitd > d && d != joinitd1) {
                                        joinitd = d;
                                        joinpt = i;
                                    }
                                }
                            }
                        }
                    }
                }

                if (action == -1) {
                    if (joinpt > -1) {
                        joinitd1 = joinitd;
                        boo = line.join(this, joinpt, pt, point, false);
                    }
                    if (joinpt == -1) {
                        obj.showToast(Consts.not_successful);
                        return;
                    }
                }
                // A failed join returns before whichpoint and redraw.
                if (!boo) {
                    obj.showToast(Consts.not_successful);
                    return;
                }
            } else {
                isjoin = false;
                // In polygon mode the end station takes the start station's easting and northing,
                // closing the figure.
                traverseList.get(currentEndStn).setEast(traverseList.get(currentStartStn).getEast());
                traverseList.get(currentEndStn).setNorth(traverseList.get(currentStartStn).getNorth());
            }
        } catch (Exception e) {
            obj.showToast("15: " + e.getMessage());
        }
        whichpoint();
        redraw();
    }

    /**
     * Line and traverse creation share the autolinecreate flag: turning either off clears both
     * highlights, and pressing one while the other is on turns creation off rather than switching.
     * istrav records the kind, 0 for lines and 1 for traverses.
     */
    private void setautolinecreate() {
        if (!autolinecreate) {
            autolinecreate = true;
            focus = FOCUS_ON_LINE;
            linetouch.setEnabled(true);
            linetouch.setImageAlpha(255);
            linetouch.setColorFilter(Color.RED);
            istrav = 0;
        } else {
            autolinecreate = false;
            linetouch.setColorFilter(Color.TRANSPARENT);
            traversetouch.setColorFilter(Color.TRANSPARENT);
        }
    }

    /**
     * Sets istrav to 1 and, unlike the line variant, leaves focus unchanged.
     */
    private void setautotravcreate() {
        if (!autolinecreate) {
            autolinecreate = true;

            traversetouch.setColorFilter(Color.RED);
            traversetouch.setEnabled(true);
            traversetouch.setImageAlpha(255);
            istrav = 1;
        } else {
            autolinecreate = false;
            traversetouch.setColorFilter(Color.TRANSPARENT);
            linetouch.setColorFilter(Color.TRANSPARENT);
        }
    }

    // Wires up the plot screen's tool buttons.
    @SuppressLint("ClickableViewAccessibility")
    private void direction() {

        // This try only covers wiring the listeners. Exceptions thrown later inside a handler are
        // not caught here and reach the dialog below only if thrown during setup.
        try {
            boundaryTools.setVisibility(View.GONE);
            nav.setVisibility(View.VISIBLE);
            rotateKey(false);


            touchmode.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This gate also lets adchange through. The shape, curve, clear, duplicate,
                    // break, offset, delete, line and traverse buttons use a stricter gate that
                    // ignores adchange.
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // pt == -1 means nothing is selected, so the current touch position tx, ty is
                    // used as the anchor. Turning the mode on anchors at the entry's start (X, Y),
                    // and turning it off anchors at its end (X1, Y1).
                    if (!touchmodeboolean) {
                        touchmodeboolean = true;
                        // Turning the mode on forces line focus and enables the point1, point2 and
                        // centre buttons. Turning it off leaves them as they are.
                        focus = FOCUS_ON_LINE;
                        if (pt == -1) {
                            ptx = tx;
                            pty = ty;
                        } else {
                            ptx = traverseList.get(pt).getX();
                            pty = traverseList.get(pt).getY();
                        }
                        touchmode.setColorFilter(Color.RED);
                        point1.setEnabled(true);
                        point1.setImageAlpha(255);
                        point2.setEnabled(true);
                        point2.setImageAlpha(255);
                        centre.setEnabled(true);
                        centre.setImageAlpha(255);
                        showToast(Consts.activatelinetouch);
                    } else {
                        showToast(Consts.deactivatelinetouch);
                        if (pt == -1) {
                            ptx = tx;
                            pty = ty;
                        } else {
                            ptx = traverseList.get(pt).getX1();
                            pty = traverseList.get(pt).getY1();
                        }
                        touchmodeboolean = false;
                        touchmode.setColorFilter(0);

                    }
                }
            });
            shape.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    road rd = new road();
                    rd.createShape(tx, ty);
                }
            });
            shading.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    // This button only shows a toast and changes nothing.
                    showToast(Consts.bugfixattention);
                }
            });

            doublecurve.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // ptcpox is reset on every accepted press, including the one that turns the
                    // mode off.
                    ptcpox = new float[1];
                    if (doublelinesel) {
                        doublecurve.setColorFilter(0);
                        doublelinesel = false;
                        return;
                    }
                    // The flag is set before the checks. A rejected press leaves it true without
                    // the red filter, and the next press only turns it off.
                    doublelinesel = true;
                    if (pt < len) {
                        tools.showtoast(mains.this, Consts.seldetailine);
                        return;
                    }
                    if (!Line) {
                        tools.showtoast(mains.this, Consts.selectaline);
                        return;
                    }
                    // Only entries at index len or above, with a line selected, are accepted. The
                    // selected index is stored in ptc[0].
                    ptc[0] = pt;
                    doublecurve.setColorFilter(Color.RED);
                    tools.showcustomtoast(mains.this, Consts.selmeetingline);
                }
            });


            // The select button starts red when showselcolor is false and plain when it is true.
            if (showselcolor)
                showselect.setColorFilter(0);
            else
                showselect.setColorFilter(Color.RED);

            showselect.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    showselect();
                }
            });

            clear.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;
                    undoCallback();
                    // Only the first len entries are kept and everything from index len on is
                    // removed. pt then selects the last kept entry, or -1 when len is 0. For
                    // example, with 10 entries and len 4, indices 4 to 9 are removed and pt
                    // becomes 3. The undo point is taken before the removal.
                    traverseList.removeAll(traverseList.subList(len, traverseList.size()));
                    pt = len - 1;
                    redraw();
                    obj.showToast(Consts.successful);
                }
            });

            linecolor.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // This needs pt to index an entry. The picker is seeded with the entry's ARGB
                    // channels; for example, 0xFF3366CC gives alpha 255, red 51, green 102 and
                    // blue 204.
                    int color = traverseList.get(pt).getColor();
                    int alpha = Color.alpha(color);
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    ColorPicker cp = new ColorPicker(mains.this, linecolor, 5);
                    cp.customTheme(alpha, red, green, blue);
                }
            });

            showinput.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    showinput(true);
                }
            });
            duplicate.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // A copymode of -1 or below means copy mode is off. A tap while it is on only
                    // turns it off and hides lcopy.
                    if (copymode > -1) {
                        copymode = -1;
                        duplicate.setColorFilter(0);
                        lcopy.setVisibility(View.GONE);
                        return;
                    }
                    // Duplicating is allowed with line focus, in shape mode, or with border focus
                    // outside polygon mode. In every other case the tap does nothing.
                    if ((focus != FOCUS_ON_LINE) && (!shapemode) &&
                            ((polygonmode) || ((!polygonmode) && (focus != FOCUS_ON_BORDER)))) {
                        return;
                    }
                    undoCallback();
                    road rd = new road();
                    rd.duplicate();
                }
            });

            duplicate.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return true;
                    }

                    // The long press is what turns copy mode on. It marks the button red and calls
                    // setcopy.
                    duplicate.setColorFilter(Color.RED);
                    setcopy();
                    return true;
                }
            });


            breakline.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;
                    if (focus != FOCUS_ON_LINE)
                        return;

                    undoCallback();

                    road rd = new road();
                    // Break and cut share rd.breakline, with the cut passing true. Only the cut
                    // also accepts adchange.
                    rd.breakline(false);
                }
            });

            cutline.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;

                    if (focus != FOCUS_ON_LINE)
                        return;
                    undoCallback();
                    road rd = new road();
                    rd.breakline(true);
                }
            });

            offset.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (polygonmode)
                        return;
                    // which is cleared before the focus and size checks, so a press that is then
                    // rejected still resets it. Polygon mode returns before this.
                    which = "";
                    if (focus != FOCUS_ON_LINE)
                        return;
                    if (traverseList.size() == 0)
                        return;

                    undoCallback();

                    road rd = new road();
                    rd.offset();
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;

                    // Deleting needs line focus or shape mode.
                    if ((focus != FOCUS_ON_LINE) && (!shapemode))
                        return;



                    undoCallback();
                    road rd = new road();
                    rd.delete();
                }
            });


            tvtrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    // While trim is active, a tap calls setTrim instead of trimming. Outside that,
                    // trimming entries below index len is refused with a dialog.
                    if (istrim) {
                        setTrim();
                        return;
                    }

                    if (pt < len) {
                        obj.dlg(Consts.notimpyettrav);
                        return;
                    }
                    undoCallback();
                    trim(-1);
                }
            });

            tvtrim.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return true;
                    }

                    setTrim();
                    return true;

                }
            });
            tvjoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // While join is active, a tap calls setjoin. Unlike trim, there is no index
                    // limit here.
                    if (isjoin) {
                        setjoin();
                        return;
                    }
                    undoCallback();
                    join(-1);
                }
            });
            tvjoin.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return true;
                    }
                    setjoin();
                    return true;

                }
            });
            rdshiftincr.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                            tools.subAlert(mains.this);
                            return;
                        }
                        rdshiftdecr.setEnabled(true);
                        rdshiftdecr.setImageAlpha(255);

                        if (traverseList.size() == 0)
                            return;
                        rdtxtIncr.setImageResource(R.drawable.thickness_increase);
                        rdtxtdecr.setImageResource(R.drawable.thickness_decrease);

                        if (!polygonmode) {

                            if (Pointmark) {
                                // Each button is disabled before the move, so this press still
                                // moves and only the next one is blocked. In point-mark mode the
                                // limit is index len - 1.
                                if (pt == len - 1) {
                                    rdshiftincr.setEnabled(false);
                                    rdshiftincr.setImageAlpha(100);
                                }
                                rdtxtIncr.setImageResource(R.drawable.text_increase);
                                rdtxtdecr.setImageResource(R.drawable.text_decrease);

                            } else {
                                // Outside point-mark mode the limit is size - 2, so the last press
                                // lands pt on size - 1, the final entry.
                                if (pt == traverseList.size() - 2) {
                                    rdshiftincr.setEnabled(false);
                                    rdshiftincr.setImageAlpha(100);
                                }


                                // pt + 1 is the entry this press moves to. A getString() of the
                                // text "null" means it has no label, so the thickness icons stay.
                                if (!traverseList.get(pt + 1).getString().equals("null")) {
                                    rdtxtIncr.setImageResource(R.drawable.text_increase);
                                    rdtxtdecr.setImageResource(R.drawable.text_decrease);
                                }

                                if (!whichdegmindist.isEmpty()) {
                                    rdtxtIncr.setImageResource(R.drawable.text_increase);
                                    rdtxtdecr.setImageResource(R.drawable.text_decrease);
                                    // While whichdegmindist is set, the next button is also
                                    // disabled at len - 2. This keeps pt below len after the move.
                                    if (pt >= len - 2)
                                    {
                                        rdshiftincr.setEnabled(false);
                                        rdshiftincr.setImageAlpha(100);
                                    }
                                }
                            }
                        } else {
                            // The check uses the value before the increment, so the last reachable
                            // polygon is TravMinIndex.length - 1. For example, with length 4 and
                            // rdshift 2, the button is disabled and rdshift becomes 3.
                            if (rdshift == TravMinIndex.length - 2) {
                                rdshiftincr.setEnabled(false);
                                rdshiftincr.setImageAlpha(130);
                            }
                        }

                        // The undo point is taken after the limit checks and before pt or rdshift
                        // changes.
                        undoCallback();

                        which = "";
                        shapemode = false;
                        if (polygonmode) {
                            rdshift += 1;
                            // TravMinIndex, TravMaxIndex, Area1 and perimeter1 are all indexed by
                            // rdshift, so they must have the same length. pt moves to the first
                            // station of the selected polygon.
                            currentStartStn = TravMinIndex[rdshift];
                            currentEndStn = TravMaxIndex[rdshift];
                            pt = TravMinIndex[rdshift];
                            tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");

                        } else {
                            pt += 1;
                            // A shape entry switches to shape mode and returns early. It skips the
                            // coordinate text and the linecolor update.
                            if (traverseList.get(pt).getShape() != 0) {
                                shapemode = true;
                                disableShape();
                                Point = false;
                                Line = false;
                                rdtxtIncr.setImageResource(R.drawable.text_increase);
                                rdtxtdecr.setImageResource(R.drawable.text_decrease);
                                rotateKey(false);
                                redraw();
                                return;
                            }

                            rotateKey(false);
                            if (!Pointmark) {
                                Line = true;
                                Point = true;
                            } else {
                                Line = false;
                                Point = false;
                                // Stepping past the last kept entry does not leave index len. pt
                                // goes back to len - 1 and lastpoint makes the display use that
                                // entry's end point (X1, Y1). For example, with len 5, pt 4
                                // becomes 5, then returns to 4 with lastpoint true.
                                if (pt == len) {
                                    pt--;
                                    main_draw_view.lastpoint = true;
                                }
                            }
                            cordvalue = Consts.east.toLowerCase() + "=" + traverseList.get(pt).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt).getNorth();
                            // Concatenating a null east or north value yields the text "null". In
                            // that case the label falls back to plot x and y.
                            if (cordvalue.contains("null"))
                                cordvalue = "x=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getY();

                            if (!Pointmark)
                                tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0" + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m" + "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
                            else {
                                if (!main_draw_view.lastpoint) {
                                    tx = traverseList.get(pt).getX();
                                    ty = traverseList.get(pt).getY();
                                } else {
                                    tx = traverseList.get(pt).getX1();
                                    ty = traverseList.get(pt).getY1();

                                }
                                cordvalue = Consts.east.toLowerCase() + "=" + traverseList.get(pt).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt).getNorth() + "\nx=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getY();
                                tvplotvalue.setText(cordvalue);

                            }
                        }


                        linecolor.setBackgroundColor((traverseList.get(pt).getColor()));
                        redraw();
                    } catch (Exception e) {
                        showToast("12 " + Consts.loading_error);

                    }
                }
            });

            rdshiftdecr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;
                    rdshiftincr.setEnabled(true);
                    rdshiftincr.setImageAlpha(255);
                    rdtxtIncr.setImageResource(R.drawable.thickness_increase);
                    rdtxtdecr.setImageResource(R.drawable.thickness_decrease);


                    if (!polygonmode) {

                        if (!whichdegmindist.isEmpty()) {
                            rdtxtIncr.setImageResource(R.drawable.text_increase);
                            rdtxtdecr.setImageResource(R.drawable.text_decrease);
                        }

                        if (pt <= 2) {
                            if (Pointmark) {
                                // In point-mark mode the previous button is disabled anywhere at
                                // pt 2 or below, unless lastpoint is set. This press still moves.
                                if (!main_draw_view.lastpoint) {
                                    rdshiftdecr.setEnabled(false);
                                    rdshiftdecr.setImageAlpha(130);
                                } else {
                                    // With lastpoint set at pt 2, pt is raised first so the
                                    // decrement below leaves it on entry 2. Only the mark moves,
                                    // from the end of that entry to its start.
                                    if (pt == 2) {
                                        pt++;
                                        main_draw_view.lastpoint = false;
                                    }
                                }
                                rdtxtIncr.setImageResource(R.drawable.text_increase);
                                rdtxtdecr.setImageResource(R.drawable.text_decrease);
                            } else {
                                // Outside point-mark mode the lowest reachable pt is 1. The button
                                // is disabled when pressing from pt 2.
                                if (pt == 2) {
                                    rdshiftdecr.setEnabled(false);
                                    rdshiftdecr.setImageAlpha(130);
                                }
                                // pt - 1 is the entry this press moves to.
                                if (!traverseList.get(pt - 1).getString().equals("null")) {
                                    rdtxtIncr.setImageResource(R.drawable.text_increase);
                                    rdtxtdecr.setImageResource(R.drawable.text_decrease);
                                }
                            }
                        }

                    } else {
                        // In polygon mode the lowest reachable rdshift is 0.
                        if (rdshift == 1) {
                            rdshiftdecr.setEnabled(false);
                            rdshiftdecr.setImageAlpha(130);
                        }
                    }
                    undoCallback();


                    which = "";
                    shapemode = false;

                    if (polygonmode) {
                        rdshift -= 1;
                        pt = TravMinIndex[rdshift];
                        currentStartStn = TravMinIndex[rdshift];
                        currentEndStn = TravMaxIndex[rdshift];
                        tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                    } else {
                        pt -= 1;
                        if (traverseList.get(pt).getShape() != 0) {
                            shapemode = true;
                            disableShape();
                            Point = false;
                            Line = false;
                            rdtxtIncr.setImageResource(R.drawable.text_increase);
                            rdtxtdecr.setImageResource(R.drawable.text_decrease);
                            rotateKey(false);
                            redraw();
                            return;
                        }

                        rotateKey(false);
                        if (!Pointmark) {
                            Line = true;
                            Point = true;
                        } else {
                            Line = false;
                            Point = false;
                        }


                        // Here cordvalue is not rebuilt, so the coordinate line shows the value
                        // set by an earlier step.
                        if (!Pointmark)
                            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0" + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m" + "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
                        else {
                            if (!main_draw_view.lastpoint) {
                                tx = traverseList.get(pt).getX();
                                ty = traverseList.get(pt).getY();
                            } else {
                                tx = traverseList.get(pt).getX1();
                                ty = traverseList.get(pt).getY1();
                            }

                            cordvalue = Consts.east.toLowerCase() + "=" + traverseList.get(pt).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt).getNorth() + "\nx=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getY();
                            tvplotvalue.setText(cordvalue);

                        }
                    }
                    linecolor.setBackgroundColor((traverseList.get(pt).getColor()));
                    redraw();
                }
            });


            rdtxtIncr.setImageResource(R.drawable.text_increase);
            rdtxtdecr.setImageResource(R.drawable.text_decrease);

            // The default icons are the text ones. The thickness icons show only for a selected
            // line with no whichdegmindist whose getString() is the text "null".
            if (Line && (pt > -1)) {

                if (whichdegmindist.isEmpty()) {

                    if (traverseList.get(pt).getString().equals("null")) {
                        rdtxtIncr.setImageResource(R.drawable.thickness_increase);
                        rdtxtdecr.setImageResource(R.drawable.thickness_decrease);
                    }
                }
            }


            rdtxtIncr.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    roadTextline_incrClick();
                }
            });
            rdtxtIncr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returns false so the button's own click and long-click handling still run.
                    roadTextline_IncrTouch(event);
                    return false;
                }
            });

            rdtxtIncr.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }
                    roadTextline_Incrlongclick();
                    // Returning false lets the click handler also run when the long press is
                    // released.
                    return false;
                }
            });

            rdtxtdecr.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    roadTextline_decrClick();
                }
            });

            rdtxtdecr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    roadTextline_decrTouch(event);
                    return false;
                }
            });

            rdtxtdecr.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }
                    roadTextline_decrlongclick();
                    return false;
                }
            });


            // Both rotate keys are always made visible here, whatever the current mode.
            rotateminus.setVisibility(View.VISIBLE);
            rotateplus.setVisibility(View.VISIBLE);

            brokenline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    if (traverseList.size() == 0)
                        return;


                    // Border focus is skipped. Any other focus, including none, is restyled.
                    if (focus == FOCUS_ON_BORDER)
                        return;
                    undoCallback();
                    // Outside polygon mode only the selected entry, pt, is restyled.
                    int first = pt;
                    int last = pt + 1;

                    if (polygonmode) {
                        // In polygon mode the range comes from fields 1 and 2 of the end station's
                        // comma-separated traverse text, both inclusive. For example, fields "3"
                        // and "7" restyle indices 3 to 7. A non-numeric field throws
                        // NumberFormatException.
                        String line[] = traverseList.get(currentEndStn).getTraverse().split(",");
                        first = new Integer(line[1]);
                        last = new Integer(line[2]) + 1;
                    }

                    // cycles the line style: normal -> broken -> arrow -> normal
                    for (int i = first; i < last; i++) {
                        if (traverseList.get(i).getLine().equals("NORMAL LINE"))
                            traverseList.get(i).setLine("BROKEN LINE");
                        else if (traverseList.get(i).getLine().equals("BROKEN LINE")) {
                            // The arrow variant depends on which point is active. If point is none
                            // of FIRST, CENTRE or LAST, the entry stays broken, but setArrow still
                            // runs.
                            if (point.equals("FIRST"))
                                traverseList.get(i).setLine("ARROW LINE");
                            if (point.equals("CENTRE"))
                                traverseList.get(i).setLine("ARROW LINEC");
                            if (point.equals("LAST"))
                                traverseList.get(i).setLine("ARROW LINEL");

                            // setArrow runs once for each entry that was broken.
                            setArrow();
                        } else
                            traverseList.get(i).setLine("NORMAL LINE");
                    }
                    // This handler only invalidates the view and does not call redraw.
                    main_draw_view.invalidate();
                }
            });


            rotateminus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    rotateminusclick();
                }
            });

            rotateminus.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Unlike the text buttons, the result of rotateminustouch is returned, so it
                    // decides whether the event is consumed.
                    return rotateminustouch(event);
                }
            });
            rotateminus.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return rotateminuslongclick();
                }
            });
            rotateplus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    rotateplusclick();
                }
            });
            rotateplus.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return rotateplustouch(event);
                }
            });
            rotateplus.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return rotatepluslongclick();
                }
            });

            // These three views are looked up here, just before their listeners are set, instead
            // of being taken from a field set elsewhere.
            degree = (ImageView) findViewById(R.id.degree);
            minute = (ImageView) findViewById(R.id.minute);
            distance = (ImageView) findViewById(R.id.distance);


            degree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    bnddeg();
                }
            });
            minute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    bndmin();
                }
            });
            distance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    bnddist();
                }
            });

            imgdegree.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View view) {
                    try {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                            tools.subAlert(mains.this);
                            return;
                        }

                        // With nothing selected (no whichdegmindist, no line, not polygon mode),
                        // the button calls moveplan. Otherwise it clears isb and calls
                        // switchboundaryAction.
                        if (whichdegmindist.isEmpty() && (!Line) && !polygonmode) {
                            moveplan();

                            return;
                        }
                        if (isb)
                            isb = false;

                        switchboundaryAction();
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }
                }


            });


            point1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // Moving an endpoint or the centre needs line focus. undoCallback runs before
                    // the change so the change can be undone.
                    if (focus != FOCUS_ON_LINE)
                        return;
                    undoCallback();
                    setpoint1();
                    redraw();
                }
            });


            centre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (focus != FOCUS_ON_LINE)
                        return;

                    undoCallback();
                    setCentre();
                    redraw();
                }
            });

            point2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                            tools.subAlert(mains.this);
                            return;
                        }
                        if (focus != FOCUS_ON_LINE)
                            return;
                        undoCallback();
                        setpoint2();
                        redraw();
                    } catch (Exception e) {
                        mains.this.e(e.getMessage());
                    }
                }
            });

            // whichpoint() runs after the point1, centre and point2 listeners are set.
            whichpoint();


            linetouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    // While autolinecreate is set, a tap goes to setautolinecreate instead of
                    // creating a line. The mode numbers passed to createlinetext are 1 for line, 2
                    // for text and 0 for traverse.
                    if (autolinecreate) {
                        setautolinecreate();
                    } else
                        createlinetext(1);

                }
            });

            linetouch.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return true;
                    }

                    tools.showcustomtoast(mains.this, "start touching any position");
                    setautolinecreate();
                    return true;
                }
            });

            texttouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    createlinetext(2);
                }
            });

            traversetouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }


                    if (autolinecreate)
                        setautotravcreate();
                    else
                        createlinetext(0);
                }
            });
            traversetouch.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return false;
                    }


                    // This long press returns false when blocked but true here. A blocked press
                    // therefore also runs the tap handler on release.
                    setautotravcreate();
                    tools.showcustomtoast(mains.this, "start touching any position");

                    return true;
                }
            });

            lenswitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchdetails();
                }
            });

            tvpolygonmode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    undoCallback();
                    setpolygon();
                    // After the toggle, the label shows the area and perimeter of polygon rdshift,
                    // or the selected entry's bearing, distance and curve.
                    if (polygonmode)
                        tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                    else
                        tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0" + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m" + "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
                }
            });

            keyUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    undoCallback();

                    // Shape stepping needs both shape mode and a shape entry at pt. Shape mode
                    // alone falls through to the border and focus checks.
                    if ((shapemode) && (traverseList.get(pt).getShape() > 0)) {
                        increaseshape(0);
                        return;
                    }
                    if (border) {
                        posborder(0);
                        return;
                    }
                    if (focus == FOCUS_ON_BOUNDARYPOINT) {
                        boundarypossettingup();
                        redraw();
                        return;
                    }


                    // With CENTRE or LAST, up calls posuRoad(true) and any other point calls
                    // posuRoad(false). keyDown swaps the flags, so up and down always pass
                    // opposite values for the same point.
                    keyupdate:
                    {
                        if (focus == FOCUS_ON_LINE) {
                            which = "";
                            if (point.equals("CENTRE")) {
                                posuRoad(true);
                                break keyupdate;
                            } else if (point.equals("LAST")) {
                                posuRoad(true);
                                break keyupdate;
                            }
                            posuRoad(false);
                        }
                    }
                }
            });


            keyUp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP clears the flag set by the long press. Returning false keeps
                    // the normal click and long-click handling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (keyupIncrement)
                            keyupIncrement = false;
                    }
                    return false;
                }
            });

            // Returning false, including from the blocked case, lets onClick also fire on release.
            // A long press therefore does the long-press setup and then one tap step, and a
            // blocked one shows the alert twice.
            keyUp.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }

                    undoCallback();
                    keyupIncrement = true;
                    if (!shapemode) {
                        // The boundary step runs once right away, before any repeat is posted. On
                        // line focus, which is then cleared again.
                        boundarypossettingup();
                        if (focus == FOCUS_ON_LINE)
                            which = "";
                    }

                    repeatUpdateHandler.post(new RepetitiveUpdater());
                    return false;
                }
            });


            keyForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    undoCallback();


                    // Taps run the first match in this order: a shape entry in shape mode, then
                    // border, then boundary point, then line. The direction code passed along is 0
                    // up, 1 forward, 2 down, 3 back.
                    if ((shapemode) && (traverseList.get(pt).getShape() > 0)) {
                        increaseshape(1);
                        return;
                    }
                    if (border) {
                        posborder(1);
                        return;
                    }
                    if (!whichdegmindist.isEmpty())
                        return;
                    if (focus == FOCUS_ON_BOUNDARYPOINT) {
                        // For a boundary point, forward only sets which to "move forward" and
                        // redraws. No list entry is changed here.
                        which = "move forward";
                        redraw();
                        return;
                    }

                    // The labelled block is only an early exit. Moving the CENTRE or LAST point
                    // uses poslRoad(false), and any other point uses poslRoad(true). keyBack uses
                    // the opposite flags.
                    keyForwardupdate:
                    {
                        if (focus == FOCUS_ON_LINE) {
                            which = "";
                            if (point.equals("CENTRE")) {
                                poslRoad(false);
                                break keyForwardupdate;
                            } else if (point.equals("LAST")) {
                                poslRoad(false);
                                break keyForwardupdate;
                            }
                            poslRoad(true);
                        }
                    }
                }
            });


            keyForward.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (keyforwardIncrement)
                            keyforwardIncrement = false;
                    }
                    return false;
                }
            });


            // In this long press, which is set to "move forward" and then cleared again on line
            // focus. Only non-line focus keeps the value.
            keyForward.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }

                    // Forward and back moves are refused while whichdegmindist is set. Up and down
                    // are still allowed.
                    if (!whichdegmindist.isEmpty())
                        return false;
                    undoCallback();
                    keyforwardIncrement = true;
                    if (!shapemode) {
                        which = "move forward";
                        if (focus == FOCUS_ON_LINE)
                            which = "";
                    }

                    repeatUpdateHandler.post(new RepetitiveUpdater());
                    return false;
                }
            });

            keyDown.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    undoCallback();

                    if ((shapemode) && (traverseList.get(pt).getShape() > 0)) {
                        increaseshape(2);
                        return;
                    }
                    if (border) {
                        posborder(2);
                        return;
                    }

                    if (focus == FOCUS_ON_BOUNDARYPOINT) {
                        boundarypossettingdown();
                        redraw();
                        return;
                    }

                    // This is the mirror of keyUp: CENTRE and LAST pass false, and other points
                    // pass true.
                    keyDownupdate:
                    {
                        if (focus == FOCUS_ON_LINE) {
                            which = "";
                            if (point.equals("CENTRE")) {
                                posuRoad(false);
                                break keyDownupdate;
                            } else if (point.equals("LAST")) {
                                posuRoad(false);
                                break keyDownupdate;
                            }
                            posuRoad(true);
                        }
                    }
                }
            });

            keyDown.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (keydownIncrement)
                            keydownIncrement = false;
                    }
                    return false;
                }
            });


            keyDown.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }

                    undoCallback();
                    keydownIncrement = true;
                    if (!shapemode) {
                        boundarypossettingdown();
                        if (focus == FOCUS_ON_LINE)
                            which = "";
                    }

                    repeatUpdateHandler.post(new RepetitiveUpdater());
                    return false;
                }
            });
            keyBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (!whichdegmindist.isEmpty())
                        return;
                    undoCallback();
                    if ((shapemode) && (traverseList.get(pt).getShape() > 0)) {
                        increaseshape(3);
                        return;
                    }
                    if (border) {
                        posborder(3);
                        return;
                    }
                    if (focus == FOCUS_ON_BOUNDARYPOINT) {
                        // This is the boundary counterpart of keyForward, with which set to "move
                        // back".
                        which = "move back";
                        redraw();
                        return;
                    }

                    // This is the mirror of keyForward: CENTRE and LAST pass true, and other
                    // points pass false.
                    keyBackupdate:
                    {
                        if (focus == FOCUS_ON_LINE) {
                            which = "";
                            if (point.equals("CENTRE")) {
                                poslRoad(true);
                                break keyBackupdate;
                            } else if (point.equals("LAST")) {
                                poslRoad(true);
                                break keyBackupdate;
                            }
                            poslRoad(false);
                        }
                    }
                }
            });

            // Returns false so the view still sees the event and can run its own click and
            // long-click handling. Only ACTION_UP clears the held-repeat flag; a cancelled gesture
            // leaves it set.
            keyBack.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (keybackIncrement)
                            keybackIncrement = false;
                    }
                    return false;
                }
            });


            keyBack.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (!whichdegmindist.isEmpty())
                        return false;
                    undoCallback();

                    // This flag stays true only from the long press until the finger lifts; only
                    // ACTION_UP on this key clears it.
                    keybackIncrement = true;
                    if (!shapemode) {
                        which = "move back";
                        // Returning false lets the tap handler also run on release, so a long
                        // press on keyBack applies one more single step after the repeat.
                        if (focus == FOCUS_ON_LINE)
                            which = "";
                    }

                    // The repeat runs through RepetitiveUpdater on repeatUpdateHandler. It is
                    // posted after undoCallback, so the whole held move sits after a single undo
                    // point.
                    repeatUpdateHandler.post(new RepetitiveUpdater());
                    return false;
                }
            });
            // implementview() runs last, after every listener has been attached.
            implementview();

        } catch (Exception e) {
            obj.dlg("16: " + Consts.loading_error);
        }
    }

    private void copymode() {
        // -1 means copy is off. -65536 is opaque red (0xFFFF0000) and marks a tool as selected. A
        // filter of 0 clears the tint.
        if (copymode != -1) {
            lcopy.setVisibility(View.VISIBLE);
            duplicate.setColorFilter(-65536);
        } else {
            lcopy.setVisibility(View.GONE);
            duplicate.setColorFilter(0);
        }
    }



    private void docopy() {
        if (copymode != -1) {
            // Modes 0 and 1 (copy, cut) go to copy(). Modes 2 to 4 (bearing and/or distance) go to
            // copybrg().
            if (copymode < 2) {
                new road().copy();
            } else {
                new road().copybrg();
            }
        }
    }

    private void setcopy() {

        // Entering copy always starts in plain copy mode, with only the copy button highlighted.
        copymode = 0;
        lcopy.setVisibility(View.VISIBLE);

        dialog.dontshowagain(this, "copy.txt", Consts.copystr);

        {
            final ImageView copy, cut, copydist, copybrg;
            copy = findViewById(R.id.copy);
            cut = findViewById(R.id.cut);
            copybrg = findViewById(R.id.imgcopybrg);
            copydist = findViewById(R.id.imgcopydist);

            copy.setColorFilter(-65536);
            cut.setColorFilter(0);
            copydist.setColorFilter(0);
            copybrg.setColorFilter(0);

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copymode = 0;
                    copy.setColorFilter(-65536);
                    cut.setColorFilter(0);
                    copydist.setColorFilter(0);
                    copybrg.setColorFilter(0);
                }
            });
            cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copymode = 1;
                    // Cut remembers the point that was current when cut was chosen, not when the
                    // copy runs.
                    copypt = pt;
                    cut.setColorFilter(-65536);
                    copy.setColorFilter(0);
                    copydist.setColorFilter(0);
                    copybrg.setColorFilter(0);
                }
            });
            copybrg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Bearing and distance combine: from 4 (both) this drops bearing to 3, from 3
                    // it adds bearing to make 4, and from 0 or 1 it starts bearing-only mode 2.
                    if (copymode == 4) {
                        copymode = 3;
                        copybrg.setColorFilter(0);
                    } else {
                        if (copymode == 3) {
                            copymode = 4;
                        } else {
                            copymode = 2;
                        }
                        copybrg.setColorFilter(-65536);
                    }
                    copy.setColorFilter(0);
                    cut.setColorFilter(0);
                }
            });
            copydist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the bearing toggle: from 4 this drops distance to 2, from 2 it
                    // adds distance to make 4, and otherwise it starts distance-only mode 3.
                    if (copymode == 4) {
                        copymode = 2;
                        copydist.setColorFilter(0);
                    } else {
                        if (copymode == 2) {
                            copymode = 4;
                        } else {
                            copymode = 3;
                        }
                        copydist.setColorFilter(-65536);
                    }
                    copy.setColorFilter(0);
                    cut.setColorFilter(0);
                }
            });

        }
    }


    private void rotateminusclick() {
        // Rotation only runs while one of the change flags is "Active" or adchange is set.
        // Otherwise the alert is shown and nothing changes.
        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange){
        isrot = true;
        // Border focus ignores rotation. This returns before undoCallback, so no undo step is
        // recorded, but isrot is already true.
        if(focus==FOCUS_ON_BORDER){return;}
        // The undo state is taken before the rotation is applied, so one undo reverts the whole
        // click.
        undoCallback();
        if (focus == FOCUS_ON_BOUNDARYPOINT) {
            which = "rotate left";
            redraw();
        } else if (focus == FOCUS_ON_LINE) {
            new road().rotate(pt, false);
            rotateKey(false);
        }
    }else{
            tools.subAlert(this);
        }
    }

    private boolean rotateminuslongclick() {
        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange){
        isrot = true;
        if (focus == FOCUS_ON_BORDER) {
            return false;
        }
        which = "rotate left";
        if (focus == FOCUS_ON_LINE) {
            // With line focus, which is blanked, so a redraw does not also apply the boundary
            // rotation.
            which = "";
        }
        undoCallback();
        // The rotation repeats through RepetitiveUpdater until rotateminustouch clears roBack on
        // finger release.
        roBack = true;
        repeatUpdateHandler.post(new mains.RepetitiveUpdater());
        return false;
        }else{
            tools.subAlert(this);
        }
        return false;

    }

    private boolean rotateminustouch(MotionEvent event) {
        // Only ACTION_UP stops the repeat. Returning false leaves the event to the view's own
        // click and long-click handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (roBack) {
                roBack = false;
            }
        }
        return false;
    }


    private void rotateplusclick() {
        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange){
        isrot = true;
        if(focus==FOCUS_ON_BORDER){return;}
        undoCallback();
        if (focus == FOCUS_ON_BOUNDARYPOINT) {
            which = "rotate right";
            redraw();
        } else if (focus == FOCUS_ON_LINE) {
            new road().rotate(pt, true);
            rotateKey(false);
        }
        }else{
            tools.subAlert(this);
        }

    }

    private boolean rotateplustouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (roForward) {
                roForward = false;
            }
        }
        return false;
    }

    private boolean rotatepluslongclick() {
        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange) {
            isrot = true;
            if (focus == FOCUS_ON_BORDER) {
                return false;
            }
            undoCallback();
            which = "rotate right";
            if (focus == FOCUS_ON_LINE) {
                which = "";
            }
            roForward = true;
            // Repeats until rotateplustouch clears roForward on ACTION_UP.
            repeatUpdateHandler.post(new mains.RepetitiveUpdater());
            return false;
        }else{
            tools.subAlert(this);}
            return false;
    }

    private void setArrow() {
        // Only arrow lines are touched. The suffix records the arrow end: none for FIRST, "C" for
        // CENTRE, "L" for any other value.
        if (traverseList.get(pt).getLine().startsWith("ARROW LINE")) {
            if (point.equals("FIRST")) {
                traverseList.get(pt).setLine("ARROW LINE");
            } else if (point.equals("CENTRE")) {
                traverseList.get(pt).setLine("ARROW LINEC");
            } else {
                traverseList.get(pt).setLine("ARROW LINEL");
            }
        }
    }


    private void moveplan() {
        // Origin move and border mode always switch on and off together, with the degree icon
        // tinted while active.
        if (!isoriginmove) {
            isoriginmove = true;
            dialog.dontshowagain(this, "START TRIM", Consts.startmoveorigin);
            imgdegree.setColorFilter(-65536);
            border = true;
        } else {
            isoriginmove = false;
            imgdegree.setColorFilter(0);
            border = false;
        }
    }

    private void bndmin() {
        dialog.dontshowagain(this, "ADJUSTBRGDISTPOS1",Consts.adjustbrgdiststn1);
        minute.setColorFilter(-65536);
        degree.setColorFilter(0);
        distance.setColorFilter(0);
        focus = FOCUS_ON_BOUNDARYPOINT;
        // degmindist is 0 for degree, 1 for minute and 2 for distance. whichdegmindist must match
        // the case labels in boundarypossettingup and boundarypossettingdown.
        degmindist = 1;
        whichdegmindist = "action only on minute";
    }

    private void bnddeg() {
        dialog.dontshowagain(this, "ADJUSTBRGDISTPOS1",Consts.adjustbrgdiststn1);
        degmindist = 0;
        whichdegmindist = "action only on hour";
        focus = FOCUS_ON_BOUNDARYPOINT;
        degree.setColorFilter(-65536);
        minute.setColorFilter(0);
        distance.setColorFilter(0);
    }

    private void bnddist() {
        dialog.dontshowagain(this, "ADJUSTBRGDISTPOS1",Consts.adjustbrgdiststn1);
        focus = FOCUS_ON_BOUNDARYPOINT;
        degmindist = 2;
        whichdegmindist = "action only on distance";
        distance.setColorFilter(-65536);
        minute.setColorFilter(0);
        degree.setColorFilter(0);
    }

    private void boundarypossettingup() {
        try{
        int bearingDeg;
        int position = pt;
        // A pt of -1 (no selection) falls back to the first station.
        if (position < 0) {
            position = 0;
        }
        // The bearing is parsed and truncated, so "245.7" gives 245. At 180 or more the left/right
        // direction flips, because the line then points the other way on screen.
        int new_str = (int) new Double(traverseList.get(position).getBearing().trim()).doubleValue();
        // A whichdegmindist not listed here leaves which unchanged.
        switch (whichdegmindist) {
            case "":
                which = "move up";
                break;
            case "action only on hour":
                which = "move hour right";
                bearingDeg = new_str;
                if (bearingDeg >= 180) {
                    which = "move hour left";
                }
                break;
            case "action only on minute":
                which = "move minute right";
                bearingDeg = new_str;
                if (bearingDeg >= 180) {
                    which = "move minute left";
                }
                break;
            case "action only on distance":
                which = "move distance right";
                bearingDeg = new_str;
                if (bearingDeg >= 180) {
                    which = "move distance left";
                }
                break;
        }
    }catch(Exception e){showToast("13: "+ Consts.loading_error);}

    }

    private void boundarypossettingdown() {
        int bearingDeg;
        int position = pt;
        if (position < 0) {
            position = 0;
        }
        // Same truncation and 180 split as boundarypossettingup, with left and right swapped for
        // the down key.
        int new_str = (int) new Double(traverseList.get(position).getBearing().trim()).doubleValue();
        switch (whichdegmindist) {
            case "":
                which = "move down";
                break;
            case "action only on hour":
                which = "move hour left";
                bearingDeg = new_str;
                if (bearingDeg >= 180) {
                    which = "move hour right";
                }
                break;
            case "action only on minute":
                which = "move minute left";
                bearingDeg = new_str;
                if (bearingDeg >= 180) {
                    which = "move minute right";
                }
                break;
            case "action only on distance":
                which = "move distance left";
                bearingDeg = new_str;
                if (bearingDeg >= 180) {
                    which = "move distance right";
                }
                break;
        }
        redraw();
    }

    private void showinput(boolean forDialogShow) {

        if(tools.change.equals("Active")||tools.change1.equals("Active")||adchange){
        int currentPointIndex = pt;
        // An empty list shows a dialog. A pt of -1 with a non-empty list does nothing.
        if (traverseList.size() == 0) {

            obj.dlg(Consts.unabletocarryoutaction);}else{
            if (currentPointIndex > -1) {
            // Polygon mode sends coordinates and returns before the input sheet is closed.
            if (polygonmode) {
                sendCord(0, "", polygonmode, currentEndStn);
                return;
            }

            if (forDialogShow) {
                sheetcloseshowinput();
            }

            // Priority is shape mode, then point mark, then point label editing.
            if (shapemode) {
                new road().traversepoint(true);
            } else {
                if (Pointmark) {
                    new road().traversepoint(false);
                } else if (Point) {
                    String str = traverseList.get(pt).getString();
                    new road().editlabel(str);
                }

            }
        }
        }
        }else{
            tools.subAlert(this);
        }

    }

    private void disableforbrgdist() {
        keyForward.setEnabled(false);
        // Alpha 100 dims a disabled icon and 255 restores it.
        keyForward.setImageAlpha(100);
        keyBack.setEnabled(false);
        keyBack.setImageAlpha(100);
        tvtrim.setEnabled(false);
        tvtrim.setImageAlpha(100);
        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);
        point1.setEnabled(false);
        point1.setImageAlpha(100);
        point2.setEnabled(false);
        point2.setImageAlpha(100);
        centre.setEnabled(false);
        centre.setImageAlpha(100);
        offset.setEnabled(false);
        offset.setImageAlpha(100);
        duplicate.setEnabled(false);
        duplicate.setImageAlpha(100);

        breakline.setEnabled(false);
        breakline.setImageAlpha(100);
        delete.setEnabled(false);
        delete.setImageAlpha(100);
        // Resetting detailbar before switchdetails closes the detail bar while these tools are
        // off.
        detailbar = 0;
        switchdetails();
        linetouch.setEnabled(false);
        linetouch.setImageAlpha(100);
        texttouch.setEnabled(false);
        texttouch.setImageAlpha(100);
        traversetouch.setEnabled(false);
        traversetouch.setImageAlpha(100);
        lengthDecrpt1.setEnabled(false);
        lengthDecrpt1.setImageAlpha(100);
        lengthIncrpt1.setEnabled(false);
        lengthIncrpt1.setImageAlpha(100);
        lengthDecrpt2.setEnabled(false);
        lengthDecrpt2.setImageAlpha(100);
        lengthIncrpt2.setEnabled(false);
        lengthIncrpt2.setImageAlpha(100);
        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);
        shape.setEnabled(false);
        shape.setImageAlpha(100);
        doublecurve.setEnabled(false);
        doublecurve.setImageAlpha(100);
        showselect.setEnabled(false);
        showselect.setImageAlpha(100);
        shading.setEnabled(false);
        shading.setImageAlpha(100);
        cutline.setEnabled(false);
        cutline.setImageAlpha(100);

        keyUp.setEnabled(true);
        keyUp.setImageAlpha(255);
        keyDown.setEnabled(true);
        keyDown.setImageAlpha(255);

        rotateplus.setEnabled(true);
        rotateplus.setImageAlpha(255);
        rotateminus.setEnabled(true);
        rotateminus.setImageAlpha(255);

        imgdegree.setEnabled(true);
        imgdegree.setImageAlpha(255);

        linecolor.setEnabled(true);
        brokenline.setEnabled(true);
        brokenline.setImageAlpha(255);
        rdtxtIncr.setEnabled(true);
        rdtxtIncr.setImageAlpha(255);
        tvpolygonmode.setEnabled(true);
        tvpolygonmode.setImageAlpha(255);
        rdtxtdecr.setEnabled(true);
        rdtxtdecr.setImageAlpha(255);
        clear.setEnabled(true);
        clear.setImageAlpha(255);
        // In this mode the size buttons change text, not line thickness.
        rdtxtIncr.setImageResource(R.drawable.text_increase);
        rdtxtdecr.setImageResource(R.drawable.text_decrease);

        rdshiftincr.setEnabled(true);
        rdshiftincr.setImageAlpha(255);
        rdshiftdecr.setEnabled(true);
        rdshiftdecr.setImageAlpha(255);
        setCentre();
    }

    private void switchboundaryAction() {
        LinearLayout l1 = (LinearLayout) findViewById(R.id.rotation);
        LinearLayout l2 = (LinearLayout) findViewById(R.id.bndaction);
        // This toggles bearing/distance mode: the first branch leaves it, the else branch enters
        // it.
        if (isbnd) {
            enablealltools();
            enablelinetexttools();

            imgdegree.setEnabled(true);
            imgdegree.setImageAlpha(255);

            keyForward.setEnabled(true);
            keyForward.setImageAlpha(255);
            keyBack.setEnabled(true);
            keyBack.setImageAlpha(255);

            // Leaving the mode returns focus to the line only if a line was selected.
            if (Line) {
                focus = FOCUS_ON_LINE;
            }
            isbnd = false;
            whichdegmindist = "";
            which = "";
            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.GONE);
            imgdegree.setColorFilter(0);
            rdtxtIncr.setImageResource(R.drawable.thickness_increase);
            rdtxtdecr.setImageResource(R.drawable.thickness_decrease);

            setpoint2();
            // Polygon mode is not kept after leaving bearing/distance mode.
            if (polygonmode) {
                polygonmode = false;
                setpolygon();
            }
        } else {
            disableforbrgdist();
            imgdegree.setImageResource(R.drawable.degree);
            isbnd = true;
            isb = true;
            l1.setVisibility(View.GONE);
            l2.setVisibility(View.VISIBLE);
            imgdegree.setColorFilter(-65536);

            // A point mark is turned into a line-and-point selection, and pt is stepped back off
            // len.
            if (Pointmark) {
                Line = true;
                Point = true;
                Pointmark = false;
                if (pt == len) {
                    pt -= 1;
                }
            }

            // Reapplies the last chosen degree, minute or distance target on entry.
            if (degmindist == 0) {
                bnddeg();
            }
            if (degmindist == 1) {
                bndmin();
            }
            if (degmindist == 2) {
                bnddist();
            }
            // Shift buttons are disabled at either end of the list.
            if (pt <= 1) {
                rdshiftdecr.setEnabled(false);
                rdshiftdecr.setImageAlpha(100);
            } else if (pt == traverseList.size() - 1) {
                rdshiftincr.setEnabled(false);
                rdshiftincr.setImageAlpha(100);
            }
            // Clamps pt to len - 1, recording undo before the redraw.
            if (pt >= len - 1) {
                pt = len - 1;
                rdshiftincr.setEnabled(false);
                rdshiftincr.setImageAlpha(100);
                undoCallback();
                redraw();
            }
        }
    }

    /**
     * Resets the mode state only. Tools stay as they are and imgdegree keeps its icon.
     */
    private void clearboundaryAction() {
        LinearLayout l1 = (LinearLayout) findViewById(R.id.rotation);
        LinearLayout l2 = (LinearLayout) findViewById(R.id.bndaction);

        isbnd = false;
        whichdegmindist = "";
        which = "";
        l1.setVisibility(View.VISIBLE);
        l2.setVisibility(View.GONE);
        imgdegree.setColorFilter(0);
    }

    private void disablelinetools() {
        // Starts from all tools enabled and then disables the ones that do not apply.
        enablealltools();
        shape.setEnabled(false);
        shape.setImageAlpha(100);
        offset.setEnabled(false);
        offset.setImageAlpha(100);

        // Duplicate stays usable only while the copy bar is shown.
        if(!lcopy.isShown()) {
            duplicate.setEnabled(false);
            duplicate.setImageAlpha(100);
        }
        else{
            duplicate.setEnabled(true);
            duplicate.setImageAlpha(255);
        }

        brokenline.setEnabled(false);
        brokenline.setImageAlpha(100);
        breakline.setEnabled(false);
        breakline.setImageAlpha(100);
        delete.setEnabled(false);
        delete.setImageAlpha(100);

        tvtrim.setEnabled(false);
        tvtrim.setImageAlpha(100);
        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);
        point1.setEnabled(false);
        point1.setImageAlpha(100);
        point2.setEnabled(false);
        point2.setImageAlpha(100);
        centre.setEnabled(false);
        centre.setImageAlpha(100);

        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);

        linecolor.setEnabled(false);
        linecolor.setBackgroundColor(0);

        lenswitch.setEnabled(false);
        lenswitch.setImageAlpha(100);

        detailbar = 0;
        switchdetails();
        linetouch.setEnabled(false);
        linetouch.setImageAlpha(100);
        texttouch.setEnabled(false);
        texttouch.setImageAlpha(100);
        traversetouch.setEnabled(false);
        traversetouch.setImageAlpha(100);

        rdtxtIncr.setImageResource(R.drawable.text_increase);
        rdtxtdecr.setImageResource(R.drawable.text_decrease);
        removebrgdistboundaction();
        // At pt 1 the shift decrement is disabled. At len - 1 the increment is disabled only when
        // the draw view reports the last point.
        if (pt == 1) {
            rdshiftdecr.setEnabled(false);
            rdshiftdecr.setImageAlpha(100);
        }
        if (pt == len - 1) {
            if (main_draw_view.lastpoint) {
                rdshiftincr.setEnabled(false);
                rdshiftincr.setImageAlpha(100);
            }
        }
    }

    private void removebrgdistboundaction() {
        LinearLayout l1 = (LinearLayout) findViewById(R.id.rotation);
        LinearLayout l2 = (LinearLayout) findViewById(R.id.bndaction);
        isbnd = false;
        whichdegmindist = "";
        which = "";
        l1.setVisibility(View.VISIBLE);
        l2.setVisibility(View.GONE);
        // 0xFF000000 tints the icon opaque black, unlike 0, which clears the tint.
        imgdegree.setColorFilter(0xFF000000);
        imgdegree.setImageResource(R.drawable.nudge);
    }

    private void whichpoint() {
        // Nothing is highlighted unless a point is selected. A point value other than the three
        // names leaves the filters as they were.
        if (!Point) {
            return;
        }
        if (point.equals("FIRST")) {
            point1.setColorFilter(-65536);
            centre.setColorFilter(0);
            point2.setColorFilter(0);
        }
        if (point.equals("CENTRE")) {
            centre.setColorFilter(-65536);
            point1.setColorFilter(0);
            point2.setColorFilter(0);
        }
        if (point.equals("LAST")) {
            point2.setColorFilter(-65536);
            centre.setColorFilter(0);
            point1.setColorFilter(0);
        }
    }

    private void enableCreate() {
        if (!istrim && !isjoin) {                                   //for creating traverse not editing
            linetouch.setEnabled(true);
            linetouch.setImageAlpha(255);
            texttouch.setEnabled(true);
            texttouch.setImageAlpha(255);
            traversetouch.setEnabled(true);
            traversetouch.setImageAlpha(255);
            shape.setEnabled(true);
            shape.setImageAlpha(255);
            disableShape();
        }
    }

    private void disableShape() {

        if (shapemode) {
            showinput.setEnabled(true);
            showinput.setImageAlpha(255);
            rdtxtIncr.setEnabled(true);
            rdtxtIncr.setImageAlpha(255);
            rdtxtdecr.setEnabled(true);
            rdtxtdecr.setImageAlpha(255);
            delete.setEnabled(true);
            delete.setImageAlpha(255);
            duplicate.setEnabled(true);
            duplicate.setImageAlpha(255);

            shape.setEnabled(false);
            shape.setImageAlpha(100);
            linetouch.setEnabled(false);  //for creating traverse not editing
            linetouch.setImageAlpha(100);
            texttouch.setEnabled(false);
            texttouch.setImageAlpha(100);
            traversetouch.setEnabled(false);
            traversetouch.setImageAlpha(100);
        }
    }

    private void enablealltools() {
        if (!istrim && !isjoin) {
            offset.setEnabled(true);
            offset.setImageAlpha(255);
            duplicate.setEnabled(true);
            duplicate.setImageAlpha(255);
            brokenline.setEnabled(true);
            brokenline.setImageAlpha(255);
            breakline.setEnabled(true);
            breakline.setImageAlpha(255);
            delete.setEnabled(true);
            delete.setImageAlpha(255);

            tvtrim.setEnabled(true);
            tvtrim.setImageAlpha(255);
            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);

            point1.setEnabled(true);
            point1.setImageAlpha(255);
            point2.setEnabled(true);
            point2.setImageAlpha(255);
            centre.setEnabled(true);
            centre.setImageAlpha(255);

            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);
            lenswitch.setEnabled(true);
            lenswitch.setImageAlpha(255);
            imgdegree.setEnabled(true);
            imgdegree.setImageAlpha(255);

            linetouch.setEnabled(true);
            linetouch.setImageAlpha(255);
            texttouch.setEnabled(true);
            texttouch.setImageAlpha(255);
            traversetouch.setEnabled(true);
            traversetouch.setImageAlpha(255);

            lengthIncrpt1.setEnabled(true);
            lengthIncrpt1.setImageAlpha(255);
            lengthIncrpt2.setEnabled(true);
            lengthIncrpt2.setImageAlpha(255);
            lengthDecrpt1.setEnabled(true);
            lengthDecrpt1.setImageAlpha(255);
            lengthDecrpt2.setEnabled(true);
            lengthDecrpt2.setImageAlpha(255);

            lengthcentredecr.setEnabled(false);
            lengthcentreincr.setEnabled(false);
            rotateplus.setEnabled(true);
            rotateplus.setImageAlpha(255);
            rotateminus.setEnabled(true);
            rotateminus.setImageAlpha(255);
            rdshiftincr.setEnabled(true);
            rdshiftincr.setImageAlpha(255);
            rdshiftdecr.setEnabled(true);
            rdshiftdecr.setImageAlpha(255);
            rdtxtIncr.setEnabled(true);
            rdtxtIncr.setImageAlpha(255);
            rdtxtdecr.setEnabled(true);
            rdtxtdecr.setImageAlpha(255);

            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);

            tvpolygonmode.setEnabled(true);
            tvpolygonmode.setImageAlpha(255);
            clear.setEnabled(true);
            clear.setImageAlpha(255);
            showinput.setEnabled(true);
            showinput.setImageAlpha(255);
            keyBack.setEnabled(true);
            keyBack.setImageAlpha(255);
            keyForward.setEnabled(true);
            keyForward.setImageAlpha(255);
            keyUp.setEnabled(true);
            keyUp.setImageAlpha(255);
            keyDown.setEnabled(true);
            keyDown.setImageAlpha(255);
            shape.setEnabled(true);
            shape.setImageAlpha(255);
            doublecurve.setEnabled(true);
            doublecurve.setImageAlpha(255);
            showselect.setEnabled(true);
            showselect.setImageAlpha(255);
            shading.setEnabled(true);
            shading.setImageAlpha(255);
            cutline.setEnabled(true);
            cutline.setImageAlpha(255);
            linecolor.setEnabled(true);
        }
    }

    private void enableborder() {
        rdtxtIncr.setEnabled(true);
        rdtxtIncr.setImageAlpha(255);
        rdtxtdecr.setEnabled(true);
        rdtxtdecr.setImageAlpha(255);
        rotateminus.setEnabled(false);
        rotateminus.setImageAlpha(100);
        rotateplus.setEnabled(false);
        rotateplus.setImageAlpha(100);
    }

    private void enablelinetexttools() {
        try {
            if (!istrim && !isjoin) {
                rdtxtIncr.setImageResource(R.drawable.text_increase);
                rdtxtdecr.setImageResource(R.drawable.text_decrease);
                shape.setEnabled(false);
                shape.setImageAlpha(100);
                breakline.setEnabled(true);
                breakline.setImageAlpha(255);

                // Entries below len take the station branch. Entries at or past len read
                // traverseList.get(pt). An index out of range there is caught below and only shows
                // the toast, leaving the tools set up to that point as they are.
                if (pt < len) {
                    imgdegree.setImageResource(R.drawable.degree);
                    tvtrim.setEnabled(false);
                    tvtrim.setImageAlpha(100);
                    tvjoin.setEnabled(false);
                    tvjoin.setImageAlpha(100);

                    // A traverse whose end is exactly one station after its start turns polygon
                    // mode off and greys out the polygon button.
                    if ((currentEndStn - currentStartStn) == 1)
                        removepolygon();                                                //TVPOLYGONBUTTON NOT CLICKABLE
                    if (isb) {
                        // Both flags are cleared before switchboundaryAction runs, so it sees them
                        // as false.
                        isb = false;
                        isbnd = false;
                        switchboundaryAction();
                    }

                    // The icons switch to line width only when the bearing and distance box is not
                    // being edited. Otherwise the text size icons set above stay.
                    if (whichdegmindist.isEmpty()) {           //not editing brg dist box
                        rdtxtIncr.setImageResource(R.drawable.thickness_increase);         //linewidth
                        rdtxtdecr.setImageResource(R.drawable.thickness_decrease);
                    }
                } else {
                    tvpolygonmode.setEnabled(false);
                    tvpolygonmode.setImageAlpha(100);
                    removebrgdistboundaction();

                    imgdegree.setEnabled(false);
                    imgdegree.setImageAlpha(130);
                    // This compares against the four-letter text "null", not a null reference. A
                    // null return would throw and end in the catch.
                    if (traverseList.get(pt).getString().equals("null")) {            //if not boundary
                        breakline.setEnabled(true);
                        breakline.setImageAlpha(255);

                        if (whichdegmindist.isEmpty()) {           //not editing brg dist box
                            rdtxtIncr.setImageResource(R.drawable.thickness_increase);         //linewidth
                            rdtxtdecr.setImageResource(R.drawable.thickness_decrease);
                        }
                    } else {                                         //if traverse is boundary
                        offset.setEnabled(false);
                        offset.setImageAlpha(100);
                        brokenline.setEnabled(false);
                        brokenline.setImageAlpha(100);
                        breakline.setEnabled(false);
                        breakline.setImageAlpha(100);
                        lengthDecrpt1.setEnabled(false);
                        lengthDecrpt1.setImageAlpha(100);
                        lengthIncrpt1.setEnabled(false);
                        lengthIncrpt1.setImageAlpha(100);
                        lengthDecrpt2.setEnabled(false);
                        lengthDecrpt2.setImageAlpha(100);
                        lengthIncrpt2.setEnabled(false);
                        lengthIncrpt2.setImageAlpha(100);
                        tvtrim.setEnabled(false);
                        tvtrim.setImageAlpha(100);
                        tvjoin.setEnabled(false);
                        tvjoin.setImageAlpha(100);
                    }
                }
                // pt 1 counts as the first traverse and pt at size minus 1 as the last. The
                // matching shift button is disabled at either end.
                if (pt == 1) {
                    rdshiftdecr.setEnabled(false);                                  //if first traverse
                    rdshiftdecr.setImageAlpha(100);
                }

                if (pt == traverseList.size() - 1) {
                    rdshiftincr.setEnabled(false);                                    //if last traverse
                    rdshiftincr.setImageAlpha(100);
                }

            }
        } catch (Exception E) {

            showToast("17: " + Consts.loading_error);
        }
    }

    /**
     * b above 0 hands over to enableTrim: 1 means trim and any other positive value means join. At
     * 0 or below, trim and join both end up disabled.
     */
    private void disablealltools(int b) {
        if (!istrim && !isjoin) {
            keyForward.setEnabled(true);
            keyForward.setImageAlpha(255);
            keyUp.setEnabled(true);
            keyUp.setImageAlpha(255);
            keyBack.setEnabled(true);
            keyBack.setImageAlpha(255);
            keyDown.setEnabled(true);
            keyDown.setImageAlpha(255);

            tvtrim.setEnabled(false);
            tvtrim.setImageAlpha(100);
            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);

            point1.setEnabled(false);
            point1.setImageAlpha(100);
            point2.setEnabled(false);
            point2.setImageAlpha(100);
            centre.setEnabled(false);
            centre.setImageAlpha(100);
            offset.setEnabled(false);
            offset.setImageAlpha(100);
            duplicate.setEnabled(false);
            duplicate.setImageAlpha(100);

            // The unconditional disable above is overridden here, so duplicate always ends up
            // following whether lcopy is shown.
            if (!lcopy.isShown()) {
                duplicate.setEnabled(false);
                duplicate.setImageAlpha(100);
            } else {
                duplicate.setEnabled(true);
                duplicate.setImageAlpha(255);
            }

            brokenline.setEnabled(false);
            brokenline.setImageAlpha(100);
            breakline.setEnabled(false);
            breakline.setImageAlpha(100);
            delete.setEnabled(false);
            delete.setImageAlpha(100);

            // detailbar has to be set before switchdetails, which picks the top bar from it.
            detailbar = 0;
            switchdetails();

            linetouch.setEnabled(false);
            linetouch.setImageAlpha(100);
            texttouch.setEnabled(false);
            texttouch.setImageAlpha(100);

            traversetouch.setEnabled(false);
            traversetouch.setImageAlpha(100);
            lengthDecrpt1.setEnabled(false);
            lengthDecrpt1.setImageAlpha(100);
            lengthIncrpt1.setEnabled(false);
            lengthIncrpt1.setImageAlpha(100);
            lengthDecrpt2.setEnabled(false);
            lengthDecrpt2.setImageAlpha(100);
            lengthIncrpt2.setEnabled(false);
            lengthIncrpt2.setImageAlpha(100);
            rdshiftdecr.setEnabled(false);
            rdshiftdecr.setImageAlpha(100);
            rdshiftincr.setEnabled(false);
            rdshiftincr.setImageAlpha(100);
            rdtxtIncr.setEnabled(false);
            rdtxtIncr.setImageAlpha(100);
            rdtxtdecr.setEnabled(false);
            rdtxtdecr.setImageAlpha(100);

            // tvjoin was enabled above but is disabled here, so only enableTrim can leave it
            // enabled on exit.
            tvjoin.setEnabled(false);
            tvjoin.setImageAlpha(100);
            tvpolygonmode.setEnabled(false);
            tvpolygonmode.setImageAlpha(100);
            showinput.setEnabled(false);
            showinput.setImageAlpha(100);
            rotateplus.setEnabled(true);
            rotateplus.setImageAlpha(255);
            rotateminus.setEnabled(true);
            rotateminus.setImageAlpha(255);

            removebrgdistboundaction();
            linecolor.setEnabled(false);
            linecolor.setBackgroundColor(Color.TRANSPARENT);
            shape.setEnabled(false);
            shape.setImageAlpha(100);
            doublecurve.setEnabled(false);
            doublecurve.setImageAlpha(100);
            showselect.setEnabled(false);
            showselect.setImageAlpha(100);
            shading.setEnabled(false);
            shading.setImageAlpha(100);
            cutline.setEnabled(false);
            cutline.setImageAlpha(100);
            imgdegree.setEnabled(true);
            imgdegree.setImageAlpha(255);
            if (b > 0)
                enableTrim(b);
        }
    }

    /**
     * Enables only the chosen end tool plus the point and centre selectors. It locks creation,
     * rotation, navigation keys and clear so that the focused line cannot change mid-edit.
     */
    private void enableTrim(int b) {
        if (b == 1) {
            tvtrim.setEnabled(true);
            tvtrim.setImageAlpha(255);
        } else {

            tvjoin.setEnabled(true);
            tvjoin.setImageAlpha(255);
        }

        focus = FOCUS_ON_LINE;
        clear.setEnabled(false);
        clear.setImageAlpha(100);
        linetouch.setEnabled(false);
        linetouch.setImageAlpha(100);
        texttouch.setEnabled(false);
        texttouch.setImageAlpha(100);
        traversetouch.setEnabled(false);
        traversetouch.setImageAlpha(100);
        rotateplus.setEnabled(false);
        rotateplus.setImageAlpha(130);
        rotateminus.setEnabled(false);
        rotateminus.setImageAlpha(130);

        keyForward.setEnabled(false);
        keyForward.setImageAlpha(130);
        keyBack.setEnabled(false);
        keyBack.setImageAlpha(130);
        keyUp.setEnabled(false);
        keyUp.setImageAlpha(130);
        keyDown.setEnabled(false);
        keyDown.setImageAlpha(130);
        point1.setEnabled(true);
        point1.setImageAlpha(255);
        point2.setEnabled(true);
        point2.setImageAlpha(255);
        centre.setEnabled(true);
        centre.setImageAlpha(255);
    }

    private void removepolygon() {
        tvpolygonmode.setColorFilter(Color.TRANSPARENT);
        polygonmode = false;
        tvpolygonmode.setEnabled(false);                                                 //TVPOLYGONBUTTON NOT CLICKABLE
        tvpolygonmode.setImageAlpha(100);
    }

    /**
     * Toggles polygon mode on its own, used while the bearing and distance box is open. Entering
     * it locks both shift buttons. Leaving it re-enables previous, and re-enables next unless pt
     * is the last entry. pt 1 keeps previous disabled.
     */
    private void enablebnd() {
        if (!polygonmode) {
            polygonmode = true;
            tvpolygonmode.setColorFilter(Color.RED);
            rdshiftdecr.setEnabled(false);
            rdshiftdecr.setImageAlpha(100);
            rdshiftincr.setEnabled(false);
            rdshiftincr.setImageAlpha(100);
        } else {
            polygonmode = false;
            tvpolygonmode.setColorFilter(Color.TRANSPARENT);
            rdshiftdecr.setEnabled(true);
            rdshiftdecr.setImageAlpha(255);

            if (pt < traverseList.size() - 1) {
                rdshiftincr.setEnabled(true);
                rdshiftincr.setImageAlpha(255);
                if (pt == 1) {
                    rdshiftdecr.setEnabled(false);                                  //if first traverse
                    rdshiftdecr.setImageAlpha(100);
                }

            } else {
                rdshiftincr.setEnabled(false);
                rdshiftincr.setImageAlpha(100);
            }
        }
        redraw();
    }

    private void setpolygon() {

        // While the bearing and distance box is being edited, only the mode is toggled and the
        // tool layout is left alone. direction is skipped on this path.
        if (!whichdegmindist.isEmpty()) {
            enablebnd();
            return;
        }
        if (polygonmode) {
            polygonmode = false;
            tvpolygonmode.setColorFilter(Color.TRANSPARENT);
            enablealltools();
            if (Line)
                enablelinetexttools();
            else
                disablelinetools();
        } else {
            polygonmode = true;
            tvpolygonmode.setColorFilter(Color.RED);
            // enablealltools must run first, because the disables that follow narrow its result.
            // Reordering would re-enable offset, trim and the point tools.
            enablealltools();               //polygonmode
            //remove points 1 2 Center
            offset.setEnabled(false);
            offset.setImageAlpha(100);
            breakline.setEnabled(false);
            breakline.setImageAlpha(100);
            tvtrim.setEnabled(false);
            tvtrim.setImageAlpha(100);
            point1.setEnabled(false);
            point1.setImageAlpha(100);
            point2.setEnabled(false);
            point2.setImageAlpha(100);
            centre.setEnabled(false);
            centre.setImageAlpha(100);
            // The centre is selected even though its button was just disabled, so polygon edits
            // act on the centre.
            setCentre();

            focus = FOCUS_ON_LINE;
            Pointmark = false;
            Line = true;
            Point = true;

            linetouch.setEnabled(false);
            linetouch.setImageAlpha(100);
            texttouch.setEnabled(false);
            texttouch.setImageAlpha(100);
            //dimension
            lengthDecrpt1.setEnabled(false);
            lengthDecrpt1.setImageAlpha(100);
            lengthIncrpt1.setEnabled(false);
            lengthIncrpt1.setImageAlpha(100);
            lengthDecrpt2.setEnabled(false);
            lengthDecrpt2.setImageAlpha(100);
            lengthIncrpt2.setEnabled(false);
            lengthIncrpt2.setImageAlpha(100);

            traversetouch.setEnabled(false);
            traversetouch.setImageAlpha(100);

            rdshiftincr.setEnabled(true);
            rdshiftincr.setImageAlpha(255);
            // rdshift below 1 is the first traverse, so delete and previous are off. With only one
            // plot, next is off as well. rdshift equal to noplot minus 1 is the last traverse.
            if (rdshift < 1) {
                delete.setEnabled(false);
                delete.setImageAlpha(100);
                rdshiftdecr.setEnabled(false);
                rdshiftdecr.setImageAlpha(100);

                if (Const.noplot == 1) {
                    rdshiftincr.setEnabled(false);
                    rdshiftincr.setImageAlpha(100);
                }
            } else {
                if (rdshift == Const.noplot - 1) {                                //if traverse at last
                    rdshiftincr.setEnabled(false);
                    rdshiftincr.setImageAlpha(100);
                }
            }
        }

        // This runs after either branch, so the view reflects the new mode.
        direction();
        redraw();
    }

    /**
     * v 0 creates a traverse, 1 a line and 2 text. Any other v creates nothing but still resets
     * rotation, point selection and the drawing. undoCallback runs before creation.
     */
    private void createlinetext(int v) {
        try {
            String txt;
            focus = FOCUS_ON_LINE;
            undoCallback();
            Point = true;
            Line = true;

            switch (v) {
                case 0:
                    new road().createTraverse(tx, ty);
                    enablealltools();
                    enablelinetexttools();

                    // After a new traverse, the last point is selected.
                    setpoint2();
                    break;
                case 1:
                    new road().createLine(tx, ty);
                    // pt must point at the new line before enablelinetexttools reads
                    // traverseList.get(pt). Cases 0 and 2 leave pt unchanged here.
                    pt = traverseList.size() - 1;

                    enablealltools();
                    enablelinetexttools();
                    break;
                case 2:
                    new road().createText(tx, ty);

                    txt = "Text";
                    // New text starts with the label "Text".
                    new road().editlabel(txt);

                    enablealltools();
                    enablelinetexttools();
                    break;
            }
            rotateKey(false);
            whichpoint();
            redraw();

        } catch (Exception e) {
            // Errors here are shown in a dialog through obj, not as a toast.
            obj.dlg("17: " + Consts.loading_error);
        }
    }

    /**
     * Exactly one of point1, point2 and centre is tinted red, matching point. Clearing which
     * resets any pending selection before bearing, distance and arrow are refreshed.
     */
    private void setpoint1() {
        point = "FIRST";
        which = "";

        point1.setColorFilter(Color.RED);
        centre.setColorFilter(Color.TRANSPARENT);
        point2.setColorFilter(Color.TRANSPARENT);
        rotateKey(false);
        showBearingAndDist();
        setArrow();
    }

    private void setpoint2() {
        point = "LAST";
        which = "";

        point2.setColorFilter(Color.RED);
        centre.setColorFilter(Color.TRANSPARENT);
        point1.setColorFilter(Color.TRANSPARENT);
        rotateKey(false);

        showBearingAndDist();
        setArrow();
    }

    private void setCentre() {
        point = "CENTRE";
        which = "";

        centre.setColorFilter(Color.RED);
        point2.setColorFilter(Color.TRANSPARENT);
        point1.setColorFilter(Color.TRANSPARENT);
        rotateKey(false);

        showBearingAndDist();
        setArrow();
    }

    // start and end index of traverses
    private void getTraverseIndex() {

        // This lowers the shared Const.noplot to the array length, so the change lasts beyond this
        // call. TravMaxIndex must be at least that long.
        if (TravMinIndex.length < Const.noplot)
            Const.noplot = TravMinIndex.length;
        for (int ST = 0; ST < Const.noplot; ST++) {

            //if point index within range of traverse
            if (pt < TravMaxIndex[ST]) {
                currentStartStn = TravMinIndex[ST];                                 //current traverse min index
                currentEndStn = TravMaxIndex[ST];                                   //current traverse max index
                rdshift = ST;                                                       //current traverse number
                break;
            }
        }

    }

    // shift start and end index past the current traverse
    private void getTraverseIndexPolygon() {

        int s = currentEndStn - currentStartStn;
        s++;

        currentEndStn = currentEndStn + s;
        currentStartStn = currentStartStn + s;
    }

    /**
     * Resets the window from the arrays at rdshift and puts pt on the station after the start.
     * rdshift must be a valid index into both arrays.
     */
    private void getTraverseIndexPolygonDelete() {

        currentStartStn = TravMinIndex[rdshift];
        currentEndStn = TravMaxIndex[rdshift];
        pt = currentStartStn + 1;
    }

    private void showBearingAndDist() {
        try {
            if(polygonmode)
            {
                tvplotvalue.setText(Consts.area.toLowerCase()+"="+Area1[rdshift]+"m"+'\u00B2' + "\n"+Consts.perimeter+"="+perimeter1[rdshift]+"m");

            }else {

                // A keyed-in leg reads the station before it, so pt must be at least 1 here.
                if (pt < mains.len) {
                    String str = new Double(mains.traverseList.get(pt).getBearing())+"";
                    // setSwapfocus adjusts the stored bearing to suit which end of the leg has
                    // focus ("FIRST" or the other).
                    String bearing = setSwapfocus(point, str); //swap focus
                    DecimalFormat dform = new DecimalFormat("0.000");
                    String b = dform.format(new Double(bearing.trim()));
                    String X = mains.traverseList.get(pt - 1).getEast();
                    String Y = mains.traverseList.get(pt - 1).getNorth();
                    String X1 = mains.traverseList.get(pt).getEast();
                    String Y1 = mains.traverseList.get(pt).getNorth();
                    // With focus on the first end, the start station (pt - 1) is shown; otherwise
                    // the end station (pt) is shown.
                    if (point.equals("FIRST"))
                        cordvalue = Consts.east.toLowerCase() + "=" + X + " " + Consts.north.toLowerCase() + "  =" + Y;
                    else
                        cordvalue = Consts.east.toLowerCase() + "=" + X1 + "  " + Consts.north.toLowerCase() + "=" + Y1;
                    tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + b + '\u00B0' + "  " + Consts.distance.toLowerCase() + "=" + dform.format(new Double(mains.traverseList.get(pt).getDistance().trim())) + "m" + "   " + Consts.curve + "=" + mains.traverseList.get(pt).getRadius() + '\u00B0');

                    // The input fields are refilled only while the bottom sheet is expanded, so a
                    // collapsed sheet keeps what was typed.
                    if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        edit_dist.setText(mains.traverseList.get(pt).getDistance().trim());
                        // The degree, minute and second parts are read from indexes 0, 1 and 2.
                        String[] dms = tools.DEC_DMS1(b);
                        edit_deg.setText(dms[0]);
                        edit_min.setText(dms[1]);
                        edit_sec.setText(dms[2]);
                        edit_deg.setSelection(edit_deg.getText().toString().length()); //set cursor at the end

                    }
                } else {
                    // Drawn line: bearing and distance are worked out from its pixel ends, then
                    // written back into the entry.
                    float x1 = traverseList.get(pt).getX();
                    float y1 = traverseList.get(pt).getY();

                    float x2 = traverseList.get(pt).getX1();
                    float y2 = traverseList.get(pt).getY1();
                    double brg = line.getBrg(x1, y1, x2, y2);
                    DecimalFormat dform = new DecimalFormat("0.000");
                    String b = dform.format(new Double(brg));
                    if (pt >= mains.len) {
                        float scale = scalePPIM;
                        // scalePPIM is pixels per metre, so the pixel length divided by it gives
                        // metres.
                        String dist = line.getDist(x1, y1, x2, y2, scale);
                        traverseList.get(pt).setDistance(dist);

                        // reverse bearing, kept within 0..360
                        double ref = ( 180D- brg);
                        if (ref < 0) { ref = (ref + 360D); }
                        if((int) ref==360){ref=(ref-ref);}
                        double refbearing = new Double(mains.this.setSwapfocus(mains.this.point, ref + ""));
                        b = dform.format(refbearing);
                        traverseList.get(pt).setBearing(b);
                        //extract cord of the focused end point
                        if (point.equals("FIRST"))
                            getcordofpoint(x1, y1);
                        else getcordofpoint(x2, y2);
                    }
                    tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + b + '\u00B0' + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance().trim() + "m" + "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + '\u00B0');

                    if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        edit_dist.setText(mains.traverseList.get(pt).getDistance().trim());
                        String[] dms = tools.DEC_DMS1(b);
                        edit_deg.setText(dms[0]);
                        edit_min.setText(dms[1]);
                        edit_sec.setText(dms[2]);
                        edit_deg.setSelection(edit_deg.getText().toString().length()); //set cursor at the end
                    }
                    distvalue = traverseList.get(pt).getDistance();
                    brgvalue = b;
                }
            }
        } catch (Exception e) {
            // Any failure above, such as a short list or an unparsable number, is reported in a
            // dialog and the display is left as it was.
            obj.dlg(e.getMessage());
        }
    }


    /**
     * Grows (true) or shrinks (false) the border text picked by borderPos by one unit, but only
     * while focus is on the border. which is set, and the view redrawn, even when focus is
     * elsewhere. No lower bound is applied, so sizes can reach zero or below.
     */
    private void borderText(boolean bool) {
        which="BORDER";
        if(focus==FOCUS_ON_BORDER){
            if(bool) {
                if(borderPos==0) titlesize +=1;
                // Positions 1 and 2 both change originhsize.
                if(borderPos==1) originhsize +=1;
                if(borderPos==2) originhsize +=1;
                if(borderPos==3) originsize +=1;
                if(borderPos==4) planno1size +=1;
                if(borderPos==5) planno2size +=1;
                if(borderPos==6) certsize +=1;
                if(borderPos>6){
                    // Positions 7..18 share originsizegrid1. From 19 up, originsize1 moves by
                    // dp/2*Incr rounded to two decimals; dp=2 and Incr=0.5 give 0.5.
                    if(borderPos<19)originsizegrid1 +=1;
                    else
                        originsize1 += Math.round(dp / 2 * new Double(Incr) * 100) / 100.0;
                }
            }
            else{
                if(borderPos==0) titlesize -=1;
                if(borderPos==1) originhsize -=1;
                if(borderPos==2) originhsize -=1;
                if(borderPos==3) originsize -=1;
                if(borderPos==4) planno1size -=1;
                if(borderPos==5) planno2size -=1;
                if(borderPos==6) certsize -=1;
                if(borderPos>6) {
                    if(borderPos<19) originsizegrid1 -=1;
                    else
                        originsize1 -= Math.round(dp / 2 * new Double(Incr) * 100) / 100.0;
                }
            }
        }
        redraw();


    }


    /**
     * Grows (true) or shrinks (false) the selected item. A shape changes its size. A station is
     * handled by stn. A line, or in polygon mode every line of the current polygon, changes its
     * thickness or text size, or goes to bnd when whichdegmindist is set.
     */
    private void roadTextline(boolean bool) {
        if(shapemode){
            float textSize = traverseList.get(pt).getShapeSize();
            if(bool){
                // posincrement is in metres, so multiplying by scalePPIM makes it pixels.
                textSize=textSize+ posincrement *scalePPIM;
            }else{
                // The check runs before subtracting, so a size of 3 with a step of 2 still ends at
                // 1.
                if(textSize<2)return;
                textSize=textSize-posincrement *scalePPIM;
            }
            traverseList.get(pt).setShapesize(textSize);
            redraw();
        }
        else if(!Line) stn(bool);
        else
        {
            int start=pt;
            int End=pt+1;
            if(polygonmode) {
                // The polygon's traverse string is comma-separated: field 1 is the first index and
                // field 2 the last, inclusive. For "x,3,7" the loop covers 3..7.
                String[] s2 = traverseList.get(currentEndStn).getTraverse().split(",");
                End=new Integer(s2[2])+1;
                start = new Integer(s2[1]);
            }
            for(int i=start;i<End;i++) {
                if (whichdegmindist.isEmpty()) {
                    float textSize;
                    // The literal text "null" marks a line with no label, so its thickness changes
                    // instead of a text size.
                    if(traverseList.get(i).getString().equals("null"))
                    {
                        textSize = traverseList.get(i).getThickness();
                        if(bool){
                            textSize++;
                        }else{
                            if(textSize<2)
                            {
                                tools.showtoast(mains.this,Consts.minselreached);
                                // Returning here skips redraw, and lines earlier in the range keep
                                // the change already made to them.
                                return;
                            }
                            textSize--;
                        }
                        traverseList.get(i).setThickness(textSize);

                    }else {
                        textSize = traverseList.get(i).getTextSize();
                        if(bool){
                            textSize=textSize+1;
                        }else{
                            textSize=textSize-1;
                        }
                        if(textSize<1)
                        {
                            tools.showtoast(mains.this,Consts.minselreached);
                            return;
                        }
                        traverseList.get(i).setTextSize(textSize);
                    }
                }
                else
                {
                    bnd(bool);
                }
            }
            redraw();
        }
    }
    private void roadTextline_decrlongclick() {
        // undoCallback runs before the flag is set, so the whole repeated change counts as one
        // step. Releasing the button (ACTION_UP) clears the flag again.
        if(focus==FOCUS_ON_BORDER){undoCallback();borderdecrement=true;which="border text"; repeatUpdateHandler.post(new mains.RepetitiveUpdater());}
        else { undoCallback();roadtextdecrement = true;which = "road text"; repeatUpdateHandler.post(new mains.RepetitiveUpdater());}
    }
    private void roadTextline_decrTouch(MotionEvent event) {
        if(focus==FOCUS_ON_BORDER) { if (event.getAction() == MotionEvent.ACTION_UP && borderdecrement) borderdecrement = false;}
        else { if (event.getAction() == MotionEvent.ACTION_UP && roadtextdecrement) roadtextdecrement = false;}
    }
    private void roadTextline_decrClick() {
        try {
            if(focus==FOCUS_ON_BORDER){undoCallback();borderText(false);}
            else {
                // The empty-list check comes before undoCallback, so an empty plot records no undo
                // step.
                if (traverseList.size() == 0) return;
                undoCallback();roadTextline(false);
            }
        } catch (Exception e) {
            showToast("18: " + Consts.loading_error);
        }
    }
    private void roadTextline_IncrTouch(MotionEvent event) {
        if(focus==FOCUS_ON_BORDER) { if (event.getAction() == MotionEvent.ACTION_UP && borderincrement) borderincrement = false;}
        else { if (event.getAction() == MotionEvent.ACTION_UP && roadtextincrement) roadtextincrement = false;}
    }
    private void roadTextline_incrClick() {
        try {undoCallback();if(focus==FOCUS_ON_BORDER){borderText(true);}else{roadTextline(true);}}
        catch (Exception e) {
            showToast("19: "+ Consts.loading_error);
        }
    }
    private void roadTextline_Incrlongclick() {
        undoCallback();
        if(focus==FOCUS_ON_BORDER){borderincrement = true;which="border text";repeatUpdateHandler.post(new mains.RepetitiveUpdater());}
        else {
            roadtextincrement = true;which = "road text";repeatUpdateHandler.post(new mains.RepetitiveUpdater());
        }
    }

    /**
     * Dialog for offset, position step, rotation step and selection colours. offsetLength is
     * stored in metres and shown in centimetres (0.25 shows as "25.0"). posincrement is stored in
     * metres and shown times 1000 (0.01 shows as "10.0").
     */
    private void linetextsetting() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mains.this);
            View linetextsettingView = getLayoutInflater().inflate(R.layout.coordinateplotdlgoffsetposrot, null);
            alertDialog = builder.create();
            alertDialog.setView(linetextsettingView);
            ((TextView)linetextsettingView.findViewById(R.id.selcolor)).setText(Consts.selection+" "+Consts.color.toLowerCase());
            ((TextView)linetextsettingView.findViewById(R.id.tvcolorfocus)).setText(Consts.focus);
            ((TextView)linetextsettingView.findViewById(R.id.tvcolorjoin)).setText(Consts.join);
            ((TextView)linetextsettingView.findViewById(R.id.tvcolortrim)).setText(Consts.trim);
            ((TextView)linetextsettingView.findViewById(R.id.tvcolortouch)).setText(Consts.touch);
            ((TextView)linetextsettingView.findViewById(R.id.title)).setText(Consts.linetitle);
            ((TextView)linetextsettingView.findViewById(R.id.posofs)).setText(Consts.posoffset+" ("+Consts.CM.toUpperCase()+")");
            ((TextView)linetextsettingView.findViewById(R.id.posincr)).setText(Consts.posincr);
            ((TextView)linetextsettingView.findViewById(R.id.ofs)).setText(Consts.offsetlength);
            ((TextView)linetextsettingView.findViewById(R.id.rot)).setText(Consts.Rotation+" (°)");
            ((TextView)linetextsettingView.findViewById(R.id.degincr)).setText(Consts.bearing+" "+Consts.increment);
            final EditText edit_distroadline_offset = (EditText) linetextsettingView.findViewById(R.id.edit_dist);
            edit_distroadline_offset.setText(new DecimalFormat("0.0").format(offsetLength*100));
            final EditText pos_incr = (EditText) linetextsettingView.findViewById(R.id.pos_incr);
            pos_incr.setText(new DecimalFormat("0.0").format(posincrement*1000));

            // These two labels are looked up in the activity layout, not the dialog view.
            TextView tv1 = (TextView)findViewById(R.id.titledeg); tv1.setText(Consts.degree);
            TextView tv2 = (TextView)findViewById(R.id.titlemin); tv2.setText(Consts.minute);

            // rotstr must hold three space-separated parts (degrees, minutes, seconds). Fewer
            // parts throw, and the catch below shows a toast instead of the dialog.
            String[] rotationstr = rotstr.split(" ");
            final EditText edit_rotincrdeg = (EditText) linetextsettingView.findViewById(R.id.edit_deg_offset);
            edit_rotincrdeg.setText(rotationstr[0]);
            final EditText edit_rotincrmin = (EditText) linetextsettingView.findViewById(R.id.edit_min_offset);
            edit_rotincrmin.setText(rotationstr[1]);
            final EditText edit_rotincrsec = (EditText) linetextsettingView.findViewById(R.id.edit_sec_offset);
            edit_rotincrsec.setText(rotationstr[2]);

            touchcolor = (TextView)linetextsettingView.findViewById(R.id.colortp);
            touchcolor.setBackgroundColor(touchselectioncolor);
            touchcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each colour picker opens only when tools.change or tools.change1 is
                    // "Active"; otherwise subAlert is shown. Each colour passes its own picker
                    // code (6 to 9).
                    if(tools.change.equals("Active")||tools.change1.equals("Active")) {
                        int alpha = Color.alpha(touchselectioncolor);
                        int red = Color.red(touchselectioncolor);
                        int green = Color.green(touchselectioncolor);
                        int blue = Color.blue(touchselectioncolor);
                        new ColorPicker(mains.this,6).customTheme(alpha, red, green,blue);}
                    else tools.subAlert(mains.this);
                }
            });
            focuscolor = (TextView)linetextsettingView.findViewById(R.id.colorfocus);
            focuscolor.setBackgroundColor(focusselectioncolor);
            focuscolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tools.change.equals("Active")||tools.change1.equals("Active")) {
                        int alpha = Color.alpha(focusselectioncolor);
                        int red = Color.red(focusselectioncolor);
                        int green = Color.green(focusselectioncolor);
                        int blue = Color.blue(focusselectioncolor);
                        new ColorPicker(mains.this,7).customTheme(alpha, red, green, blue);
                    }
                    else tools.subAlert(mains.this);
                }
            });
            trimcolor = (TextView)linetextsettingView.findViewById(R.id.colortrim);
            trimcolor.setBackgroundColor(trimselectioncolor);
            trimcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tools.change.equals("Active")||tools.change1.equals("Active")) {
                        int alpha = Color.alpha( trimselectioncolor);
                        int red = Color.red( trimselectioncolor);
                        int green = Color.green( trimselectioncolor);
                        int blue = Color.blue( trimselectioncolor);
                        new ColorPicker(mains.this,8).customTheme(alpha, red, green, blue);
                    }
                    else tools.subAlert(mains.this);
                }
            });
            joincolor = (TextView)linetextsettingView.findViewById(R.id.colorjoin);
            joincolor.setBackgroundColor(joinselectioncolor);
            joincolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tools.change.equals("Active")||tools.change1.equals("Active")){
                        int alpha = Color.alpha( joinselectioncolor);
                        int red = Color.red( joinselectioncolor);
                        int green = Color.green( joinselectioncolor);
                        int blue = Color.blue( joinselectioncolor);
                        new ColorPicker(mains.this,9).customTheme(alpha, red, green, blue);
                    }
                    else tools.subAlert(mains.this);
                }
            });

            Button OK = (Button) linetextsettingView.findViewById(R.id.bt);
            OK.setText(Consts.ok);
            OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tools.change.equals("Active")||tools.change1.equals("Active"))
                    {
                        // The dialog closes before parsing. If a later field fails, the values
                        // already assigned stay in effect.
                        alertDialog.dismiss();
                        try {
                            String olenght =edit_distroadline_offset.getText().toString().trim();
                            // An empty field leaves the current value unchanged.
                            if(!olenght.isEmpty())
                                offsetLength =new Float(olenght)/100;

                            olenght =pos_incr.getText().toString().trim();
                            if(!olenght.isEmpty()) {
                                posincrement = new Float(olenght)/1000;
                            }
                            String rotdeg = edit_rotincrdeg.getText().toString().trim();
                            String rotmin = edit_rotincrmin.getText().toString().trim();
                            String rotsec = edit_rotincrsec.getText().toString().trim();
                            rotstr= rotdeg+" "+rotmin+" "+rotsec;
                            // rotIncr is stored in decimal degrees, converted from the three DMS
                            // fields.
                            rotIncr = new Float(tools.DMS_DEC1(rotstr));
                            main_draw_view.invalidate();
                        }catch(Exception e){
                            obj.dlg("18: "+Consts.loading_error);
                        }
                    }else{
                        tools.subAlert(mains.this);
                    }
                }
            });

            alertDialog.getWindow().getAttributes().windowAnimations = R.style.zoom;

            alertDialog.show();
        }catch (Exception e){obj.showToast("19: "+e.getMessage());
        }
    }


    /**
     * Returns the rotation of station k. Only when which is "rotate left" or "rotate right" is it
     * stepped by rotIncr and stored.
     */
    private int rotatestn(int k) {
        int rot = traverseList.get(k).getStnRotation();
        if (which.equals("rotate left") || which.equals("rotate right")) {
            // The cast drops the fraction of rotIncr, so 2.5° steps by 2°.
            rot = traverseList.get(k).getStnRotation() + (int) rotIncr;
            if (which.equals("rotate left")) rot = traverseList.get(k).getStnRotation() - (int) rotIncr;
            // Reaching 360 either way resets to 0 rather than wrapping: 350 + 15 gives 365, which
            // becomes 0. Values down to -359 are kept.
            if (Math.abs(rot) >= 360) rot = 0;
            int temppoint = pt - 1;
            if (main_draw_view.lastpoint) temppoint = pt;
            // With indstn set, only the station at temppoint (pt - 1, or pt when lastpoint) turns.
            // Others are written back unchanged.
            if (indstn && temppoint != k) rot = traverseList.get(k).getStnRotation();
            traverseList.get(k).setStnRotation(rot);
        }
        return rot;
    }
    /**
     * Moves the selected shape by posincrement metres in screen pixels: 0.01 m at 50 px/m is 0.5
     * px. Screen y grows downward, so "up" subtracts. Both ends get the same coordinate. Any other
     * i moves nothing but still redraws.
     */
    private void increaseshape(int i) {
        try {
            float x, y;
            float X, Y;
            y = traverseList.get(pt).getY();
            x = traverseList.get(pt).getX();
            switch (i) {
                case 0://up
                    Y = y -posincrement *scalePPIM;
                    traverseList.get(pt).setY(Y);
                    traverseList.get(pt).setY1(Y);
                    break;
                case 1://right
                    X = x +posincrement *scalePPIM;
                    traverseList.get(pt).setX(X);
                    traverseList.get(pt).setX1(X);
                    break;
                case 2://down
                    Y = y +posincrement *scalePPIM;
                    traverseList.get(pt).setY(Y);
                    traverseList.get(pt).setY1(Y);
                    break;
                case 3://left
                    X = x -posincrement *scalePPIM;
                    traverseList.get(pt).setX(X);
                    traverseList.get(pt).setX1(X);
                    break;
            }

            redraw();
        } catch (Exception e) {
            showToast("20: "+ Consts.loading_error);
        }
    }

    /**
     * The new position is in pixels, posincrement scaled by scalePPIM and truncated by the int
     * cast, e.g. 0.5 x 3 = 1.5 moves 1 pixel and a product under 1 moves nothing.
     */
    private void posborder(int pos){   //0:up, 1: right, 2:down, 3:left
        dirPos = pos;

        which ="BORDER";
        if(isoriginmove){
            // In origin-move mode up and down shift origin1h and left and right shift origin2w,
            // each setting its shift flag.
            switch (pos){
                case 0:         //move up
                    // Screen y grows downward, so moving up subtracts.
                    origin1h = (int)(origin1h - posincrement*scalePPIM);
                    shifty =true;
                    break;

                case 1:
                    origin2w =(int)(origin2w + posincrement*scalePPIM);
                    shiftx = true;
                    break;

                case 2:    //move down
                    origin1h =(int)(origin1h + posincrement*scalePPIM);
                    shifty =true;
                    break;
                case 3:
                    origin2w =(int)(origin2w - posincrement*scalePPIM);
                    shiftx = true;
                    break;
            }
        }else{
            // borderPos 0 to 6 picks a single item; 8 to 14 and 15 to 18 pick the two red copy
            // grid handlers, 19 and above the cad3 handler, and 7 only redraws.
            switch (borderPos){
                case 0:
                    titlePos(pos);
                    break;

                case 1:
                    origin1(pos);
                    break;

                case 2:
                    origin2(pos);
                    break;

                case 3:
                    origin3(pos);
                    break;

                case 4:
                    planno1Pos(pos);
                    break;

                case 5:
                    planno2Pos(pos);
                    break;

                case 6:
                    certPos(pos);
                    break;
            }
            if(borderPos>7 && borderPos<19){

                if(borderPos>14){
                    redcopygrid1borderPos(pos);
                }else{
                    redcopygrid1Pos(pos);
                }
            }
            if(borderPos>=19){
                cad3ForwardborderPos(pos);
            }
        }

        redraw();
    }

    private void setposperpendiculartrav(boolean isup){

        if (polygonmode){
            polygonperpendicular(isup);
        }else{
            rotateangle = false;
            if (isup){
                new road().upperpartraverse(true,pt,-90.0,posincrement);
            }else{
                new road().upperpartraverse(true,pt,90.0,posincrement);
            }
        }
    }


    private void polygonparallel(boolean isup){
        DecimalFormat df = new DecimalFormat("0.000");
        float posaddit;
        if(isup){
            posaddit = posincrement*1;
        }else{
            posaddit = posincrement*-1;
        }
       String val = traverseList.get(currentEndStn).getTraverse();
        // The traverse string is split on commas; fields 1 and 2 are the first and last station
        // indexes, used inclusively, despite the names east and north.
        String el[] = val.split(",");
        int east=new Integer(el[1]);
        int north = new Integer(el[2]);
        // Moving up adds posincrement to north for every station in the range; values are
        // reformatted to three decimals.
        for (int i=east; i<=north; i++){
            double distold= new Double(traverseList.get(i).getNorth());
            traverseList.get(i).setNorth(df.format(distold+posaddit));
        }

        // The label shows the stored Area1 and perimeter1 entries for rdshift; nothing is
        // recomputed here.
        tvplotvalue.setText(Consts.area.toLowerCase() +"="+ Area1[rdshift]+ "m" + "\u00b2" + "\n" +Consts.perimeter +"="+perimeter1[rdshift]+ "m");
        redraw();

    }

    private void autoareaadjust(double area, double travallow, boolean isloss) {
        DecimalFormat formarea = new DecimalFormat("0.000");
        // Arrays are indexed by station number, so they are sized currentEndStn + 1 and entries
        // below currentStartStn stay unused.
        int size = currentEndStn +1;
        double[] east = new double[size];
        double[] north = new double[size];
        double[] degree = new double[size];
        double[] distance = new double[size];
        double moveedge;
        double edge;
        double station1East=new Double(traverseList.get(currentStartStn).getEast());
        double station1North=new Double(traverseList.get(currentStartStn).getNorth());
        double station4East=new Double(traverseList.get(currentEndStn).getEast());
        double station4North=new Double(traverseList.get(currentEndStn).getNorth());


        // spread the area allowance over each leg in proportion to its length
        for (int i=currentStartStn+1; i<=currentEndStn; i++){
            east[i-1] = new Double(traverseList.get(i-1).getEast());
            north[i-1] = new Double(traverseList.get(i-1).getNorth());
            east[i] = new Double(traverseList.get(i).getEast());
            north[i] = new Double(traverseList.get(i).getNorth());
            degree[i] = new Double((traverseList.get(i).getBearing()));
            distance[i] = new Double(traverseList.get(i).getDistance());
            // Each leg takes a share of the area allowance in proportion to its length, e.g. a 20
            // m leg with travallow 100 and area 5 gets edge 1, and each of its two ends moves 0.5
            // along the leg's bearing.
            edge = (distance[i] / travallow) * area;
            moveedge = edge / 2;
            if(!isloss){
                distance[i] = distance[i] + edge;
            }else{
                distance[i] = distance[i] - edge;
            }
            if(!isloss){
                east[i-1] = east[i-1] - moveedge * tools.sin(degree[i]);
                north[i-1] =north[i-1] -moveedge *  tools.cos(degree[i]);
                east[i] = east[i] + moveedge * tools.sin(degree[i]);
                north[i] =north[i] + moveedge *  tools.cos(degree[i]);
            }else{
                east[i-1] = east[i-1] + moveedge * tools.sin(degree[i]);
                north[i-1] =north[i-1] + moveedge *  tools.cos(degree[i]);
                east[i] = east[i] - moveedge * tools.sin(degree[i]);
                north[i] =north[i] - moveedge *  tools.cos(degree[i]);
            }
            traverseList.get(i-1).setEast(formarea.format(east[i-1]) +"");
            traverseList.get(i-1).setNorth(formarea.format(north[i-1]) +"");
            traverseList.get(i).setEast(formarea.format(east[i]) +"");
            traverseList.get(i).setNorth(formarea.format(north[i]) +"");

        }

        // The first station is rebuilt backwards from the second along the swapped bearing, so the
        // stretched first leg keeps its direction while its start moves.
        double sineAngle= new Double(setSwapfocus("FIRST",degree[currentStartStn+1]+""));

        east[currentStartStn]=new Double(traverseList.get(currentStartStn+1).getEast())+distance[currentStartStn+1]*tools.sin(sineAngle);
        north[currentStartStn]=new Double(traverseList.get(currentStartStn+1).getNorth())+distance[currentStartStn+1]*tools.cos(sineAngle);

        east[currentEndStn]=new Double(traverseList.get(currentEndStn-1).getEast())+distance[currentEndStn]*tools.sin(degree[currentEndStn]);
        north[currentEndStn]=new Double(traverseList.get(currentEndStn-1).getNorth())+distance[currentEndStn]*tools.cos(degree[currentEndStn]);


        traverseList.get(currentStartStn).setEast(formarea.format(east[currentStartStn]));
        traverseList.get(currentStartStn).setNorth(formarea.format(north[currentStartStn]));
        traverseList.get(currentEndStn).setEast(formarea.format(east[currentEndStn]));
        traverseList.get(currentEndStn).setNorth(formarea.format(north[currentEndStn]));


        // This forward pass overwrites every coordinate from the first loop except the start
        // station, so the start must be fixed above before it runs.
        for (int i=currentStartStn+1; i<=currentEndStn; i++) {
            double preEast = new Double(traverseList.get(i - 1).getEast());
            double preNorth = new Double(traverseList.get(i - 1).getNorth());
            String curEast = formarea.format(preEast + distance[i] * tools.sin(degree[i]));
            String curNorth = formarea.format(preNorth + distance[i] * tools.cos(degree[i]));
            traverseList.get(i).setEast(curEast);
            traverseList.get(i).setNorth(curNorth);
        }


        // a closed traverse keeps its last station on the first one
        if(station1East==station4East && station1North==station4North){
            traverseList.get(currentEndStn).setEast(traverseList.get(currentStartStn).getEast());
            traverseList.get(currentEndStn).setNorth(traverseList.get(currentStartStn).getNorth());
        }

        calArea = true;
        areaInc=true;



        redraw();
    }

    private void polygonperpendicular(boolean isup){
        DecimalFormat df = new DecimalFormat("0.000");
        float posaddit;
        if(isup){
            posaddit = posincrement*-1;
        }else{
            posaddit = posincrement*1;
        }
        String val = traverseList.get(currentEndStn).getTraverse();
        String el[] = val.split(",");
        int first=new Integer(el[1]);
        int last = new Integer(el[2]);
        // Moving up subtracts posincrement from east for every station in the range, so up shifts
        // the polygon west here.
        for (int i=first; i<=last; i++){
            double eastold= new Double(traverseList.get(i).getEast());
            traverseList.get(i).setEast(df.format(eastold+posaddit));
        }

        tvplotvalue.setText(Consts.area.toLowerCase() +"="+ Area1[rdshift]+ "m" + "\u00b2" + "\n" +Consts.perimeter +"="+perimeter1[rdshift]+ "m");
        redraw();
    }

    private void setposparalleltrav(boolean isup){
        if (polygonmode){
            polygonparallel(isup);
        }else{
            rotateangle = false;
            String degree = traverseList.get(pt).getBearing();
            double distanceold = new Double(traverseList.get(pt).getDistance());
            // The end moved first differs by direction, but cordvalue always comes from the LAST
            // call; the second call passes the leg's distance before the increment.
            if(isup){
                String distance = "" + (new Double(traverseList.get(pt).getDistance())+posincrement);
                String perpangle = setSwapfocus("LAST",degree);
                cordvalue = new road().modifyposcord(new Double(perpangle),new Double(distance),"LAST");
                String distance1 = "" + (new Double(distance)-posincrement);
                String perpangle1 = setSwapfocus("FIRST",traverseList.get(pt).getBearing());
                new road().modifyposcord(new Double(perpangle1),new Double(distance1),"FIRST");
            }else{
                String distance = "" + (new Double(traverseList.get(pt).getDistance())+posincrement);
                String perpangle = setSwapfocus("FIRST",traverseList.get(pt).getBearing());
                new road().modifyposcord(new Double(perpangle),new Double(distance),"FIRST");
                String distance1 = "" + (new Double(distance)-posincrement);
                String perpangle1 = setSwapfocus("LAST",traverseList.get(pt).getBearing());
                cordvalue = new road().modifyposcord(new Double(perpangle1),new Double(distance1),"LAST");

            }

            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase()+"="+ traverseList.get(pt).getBearing()+ "°" + "  " +Consts.distance +"=" + traverseList.get(pt).getDistance().trim()+ "m" + "   "+ Consts.curve +"=" +traverseList.get(pt).getRadius()+ "°");
            redraw();
        }
    }

    private void posuRoad(boolean isplus){
        // Only a line focus moves anything; stations below len move the selected traverse leg,
        // others move the road.
        if(focus != FOCUS_ON_LINE) return;
        which="";
        if(pt<len){
            setposparalleltrav(isplus);
        }else{
            // In polygon mode the road moves only while parcellation is on.
            if(polygonmode && !parcellationmode) return;
            int degree;

            if(isplus){
                degree =0;
            }else{
                degree=-180;
            }
            // Plus moves along bearing 0 and minus along -180.
            new road().upperpar(degree,posincrement);
        }
    }

    private void poslRoad(boolean islplus){
        if (focus !=FOCUS_ON_LINE) return;
        which="";
        if(pt<len) {
            setposperpendiculartrav(islplus);
        }else {
            // Unlike posuRoad, polygon mode blocks this move even during parcellation.
            if (polygonmode) return;
            int degree;

            if (!islplus) {
                degree = -90;
            } else {
                degree = 90;
            }
            // Plus moves along 90 and minus along -90.
            new road().upperpar(degree,posincrement);
        }
    }


    private float posl(int f) {
        float pos = traverseList.get(f).getStnLeftPos();

        // Only a boundary-point focus with a back or forward move shifts the value, and the result
        // is written back, so each call moves it again while which still names that move.
        if(focus==FOCUS_ON_BOUNDARYPOINT && (which.equals("move back") || which.equals("move forward"))){

            pos= traverseList.get(f).getStnLeftPos()+ posincrement*scalePPIM;

            if(which.equals("move back")) pos= traverseList.get(f).getStnLeftPos()- posincrement*scalePPIM;
            int lastpoint = pt -1;

            if (main_draw_view.lastpoint){
                lastpoint = pt;
            }
            // For a station, only the last point (pt - 1, or pt when the draw view flags
            // lastpoint) moves; every other station keeps its stored value.
            if(indstn){
                if(lastpoint!=f) pos = traverseList.get(f).getStnLeftPos();
            }

           traverseList.get(f).setStnLeftPos(pos);

        }

        return pos;
    }

    private float posu(int f) {
        float pos = traverseList.get(f).getStnUpPos();

        if(focus==FOCUS_ON_BOUNDARYPOINT  && (which.equals("move up") || which.equals("move down"))){
            pos= traverseList.get(f).getStnUpPos()+ posincrement*scalePPIM;

            if(which.equals("move up"))  pos= traverseList.get(f).getStnUpPos()- posincrement*scalePPIM;

            int lastpoint = pt -1;
            if (main_draw_view.lastpoint){
                lastpoint = pt;
            }

            // Same rule as posl: for a station only the last point moves.
            if(indstn){
                if(lastpoint!=f) pos = traverseList.get(f).getStnUpPos();
            }
            traverseList.get(f).setStnUpPos(pos);
        }
        return pos;
    }



    private void roadDecr(boolean isleft) {
        if(focus != FOCUS_ON_LINE) return;
        which="";
        if(isleft){
            new road().decrease1();
        }else{
            new road().decrease2();
        }
        main_draw_view.invalidate();
    }

    private void roadIncr(boolean isleft) {
        if(focus != FOCUS_ON_LINE) return;
        if(isleft){
            new road().increase1(pt);
        }else{
            new road().increase2(pt);
        }
        main_draw_view.invalidate();
    }

    private float posh(int f) {


        float pos = traverseList.get(f).getHourPos();
        // Outside polygon mode only the selected station pt moves; in polygon mode every station
        // passed in moves.
        if(!polygonmode){
            if(pt==f){
                if((which.equals("move hour right") || which.equals("move hour left"))){
                    pos= traverseList.get(f).getHourPos()- posincrement*scalePPIM;

                    if(which.equals("move hour right")) pos= traverseList.get(f).getHourPos()+ posincrement*scalePPIM;

                    traverseList.get(f).setHourPos(pos);
                }
            }
        }else{
            // In polygon mode nothing moves until whichdegmindist is set.
            if(whichdegmindist.isEmpty()) return pos;
            if((which.equals("move hour right") || which.equals("move hour left"))){
                pos= traverseList.get(f).getHourPos()- posincrement*scalePPIM;
                if(which.equals("move hour right")) pos= traverseList.get(f).getHourPos()+ posincrement*scalePPIM;
                traverseList.get(f).setHourPos(pos);
            }
        }
        return pos;
    }

    private float posm(int f) {


        float pos = traverseList.get(f).getMinutePos();


        if(!polygonmode){
            if(pt==f){
                // Minute right subtracts and left adds, the opposite sign from the hour and
                // distance positions.
                if((which.equals("move minute right") || which.equals("move minute left"))){
                    pos= traverseList.get(f).getMinutePos()+ posincrement*scalePPIM;
                    if(which.equals("move minute right")) pos= traverseList.get(f).getMinutePos()- posincrement*scalePPIM;
                    traverseList.get(f).setMinutePos(pos);
                }
            }
        }else{
            if((which.equals("move minute right") || which.equals("move minute left"))){
                pos= traverseList.get(f).getMinutePos()+ posincrement*scalePPIM;
                if(which.equals("move minute right")) pos= traverseList.get(f).getMinutePos()- posincrement*scalePPIM;
                traverseList.get(f).setMinutePos(pos);
            }
        }
        return pos;
    }

    private float posd(int f) {

        float pos = traverseList.get(f).getDistPos();


        if(!polygonmode){
            if(pt==f){
                if((which.equals("move distance left") || which.equals("move distance right"))){
                    pos= traverseList.get(f).getDistPos()- posincrement*scalePPIM;
                    if(which.equals("move distance right")) pos= traverseList.get(f).getDistPos()+ posincrement*scalePPIM;
                    traverseList.get(f).setDistPos(pos);
                }
            }
        }else {
            if ((which.equals("move distance left") || which.equals("move distance right"))) {
                pos = traverseList.get(f).getDistPos() - posincrement * scalePPIM;
                if (which.equals("move distance right"))
                    pos = traverseList.get(f).getDistPos() + posincrement * scalePPIM;
                traverseList.get(f).setDistPos(pos);
            }
        }
        return pos;
    }


    private void unzoom() {
        if(!unzoom.isEnabled()) return;

        which="";


        // size[0] / 2 is integer division; once w is at or below it unzoom stays disabled until
        // zoom re-enables it.
        if(w <= size[0]/2)  {
            unzoom.setEnabled(false);
            unzoom.setBackgroundColor(Color.LTGRAY);
            unzoomIncrement=false;

        }else{
            // The step is rounded to two decimals, e.g. dp 2 and Incr 0.5 give 0.5.
            zooming =  zooming - (float)Math.round(dp/2*new Double(Incr)*100)/100;

            setZoom();

            redraw();
            main_draw_view.requestLayout();

        }

    }

    private void plotsize() {
        Intent myIntent;
        myIntent = new Intent(this, layout_setting.class);
        // The three values are joined with a fixed separator, which layout_setting must split on;
        // 41 is the request code the result comes back with.
        myIntent.putExtra("coordinate", plot_dimen + "bchat-----ulzi-----bchat" + plot_size + "bchat-----ulzi-----bchat" + plot_location);
        startActivityForResult(myIntent, 41);
    }



    private void parcelation() {
        // Runs only when the sheet is not already expanded.
        if(sheetBehaviorparcelation.getState() !=BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorparcelation.setState(BottomSheetBehavior.STATE_EXPANDED);
            int firststation = currentEndStn;
            // Below station 3 the traverse fields are read from mainstartStn instead.
            if(firststation<3){
                firststation =mainstartStn;
            }

            String area= Area2[rdshift];
            String val = traverseList.get(firststation).getTraverse();
            String el[]=val.split(",");
            bottomsheet.parcelationtools(this,area,el[0],currentStartStn, currentEndStn);
            dialog.dontshowagain(this,"parcellation.txt", Consts.roughcal);
            undoCallback();
            setParcellationView();
            // parcellationmode is still the old value here, so pt jumps to the last station only
            // when entering parcellation a second time.
            if(parcellationmode){
                pt = traverseList.size()-1;
            }

            parcellationmode = true;
            polygonmode = false;
            redraw();
        }
    }

    private void setParcellationView(){
        // Alpha 100 of 255 dims each disabled control.
        disablealltools(0);

        keyForward.setEnabled(false);
        keyForward.setImageAlpha(100);
        keyUp.setEnabled(false);
        keyUp.setImageAlpha(100);
        keyBack.setEnabled(false);
        keyBack.setImageAlpha(100);
        keyDown.setEnabled(false);
        keyDown.setImageAlpha(100);
        tvtrim.setEnabled(false);
        tvtrim.setImageAlpha(100);
        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);
        rotateplus.setEnabled(false);
        rotateplus.setImageAlpha(100);
        rotateminus.setEnabled(false);
        rotateminus.setImageAlpha(100);
        imgdegree.setEnabled(false);
        imgdegree.setImageAlpha(100);
        touchmode.setEnabled(false);
        touchmode.setImageAlpha(100);
        point1.setEnabled(false);
        point1.setImageAlpha(100);
        point2.setEnabled(false);
        point2.setImageAlpha(100);
        centre.setEnabled(false);
        centre.setImageAlpha(100);
        lengthcentredecr.setEnabled(false);
        lengthcentreincr.setEnabled(false);
        centre.setEnabled(false);
        centre.setImageAlpha(100);
    }

    private void zoom() {
        scroll=true;
        which ="";
        unzoom.setEnabled(true);
        unzoom.setBackgroundColor(Color.WHITE);
        // Same two-decimal step as unzoom, added instead of subtracted.
        zooming =  zooming + (float)Math.round(dp/2*new Double(Incr)*100)/100;
        setZoom();

            redraw();
            main_draw_view.requestLayout();
    }

    private void origin1(int pos) {
        switch (pos){
            // Vertical moves of origin1 set shifty; horizontal moves change origin1w without a
            // flag.
            case 0:         //move up
                origin1h = (int)(origin1h - posincrement*scalePPIM);
                shifty =true;
                break;

            case 1:
                origin1w =(int)(origin1w + posincrement*scalePPIM);
                break;

            case 2:    //move down
                origin1h =(int)(origin1h + posincrement*scalePPIM);
                shifty =true;
                break;

            case 3:
                origin1w =(int)(origin1w - posincrement*scalePPIM);
                break;
        }
    }

    private void origin2(int pos) {
        switch (pos){
            case 0:         //move up
                origin2h = (int)(origin2h - posincrement*scalePPIM);
                break;

            // Horizontal moves of origin2 set shiftx; vertical moves change origin2h without a
            // flag.
            case 1:
                origin2w =(int)(origin2w + posincrement*scalePPIM);
                shiftx = true;
                break;

            case 2:    //move down
                origin2h =(int)(origin2h + posincrement*scalePPIM);
                break;
            case 3:
                origin2w =(int)(origin2w - posincrement*scalePPIM);
                shiftx = true;
                break;
        }
    }

    /**
     * The other border items move like origin1 and origin2: pos 0 up, 1 right, 2 down, 3 left, by
     * posincrement on paper. Returns the item's offsets {across, down} after the move.
     */
    private int[] moveBorderItem(int pos, int w, int h) {
        int step = (int) (posincrement * scalePPIM);
        switch (pos) {
            case 0: h -= step; break;
            case 1: w += step; break;
            case 2: h += step; break;
            case 3: w -= step; break;
        }
        return new int[]{w, h};
    }

    private void titlePos(int pos) {
        int[] m = moveBorderItem(pos, tw, th);
        tw = m[0];
        th = m[1];
    }

    // The north arrow moves only up and down.
    private void origin3(int pos) {
        origin3h = moveBorderItem(pos, 0, origin3h)[1];
    }

    private void planno1Pos(int pos) {
        int[] m = moveBorderItem(pos, p1w, p1h);
        p1w = m[0];
        p1h = m[1];
    }

    private void planno2Pos(int pos) {
        int[] m = moveBorderItem(pos, p2w, p2h);
        p2w = m[0];
        p2h = m[1];
    }

    private void certPos(int pos) {
        int[] m = moveBorderItem(pos, certw, certh);
        certw = m[0];
        certh = m[1];
    }

    // Red copy grid labels of the west, north, east and south sides (borderPos 15 to 18): west
    // and east move across, north and south up and down.
    private void redcopygrid1borderPos(int pos) {
        int[] m = moveBorderItem(pos, borderPos == 15 ? gridwest : grideast, borderPos == 16 ? gridnorth : gridsouth);
        if (borderPos == 15) gridwest = m[0];
        if (borderPos == 16) gridnorth = m[1];
        if (borderPos == 17) grideast = m[0];
        if (borderPos == 18) gridsouth = m[1];
    }

    // Red copy origin labels of the first station (borderPos 8 to 14): the northing label (8)
    // moves across, the easting label (9) up and down.
    private void redcopygrid1Pos(int pos) {
        int[] m = moveBorderItem(pos, originredgrid1wpos, originredgrid1hpos);
        if (borderPos == 8) originredgrid1wpos = m[0];
        if (borderPos == 9) originredgrid1hpos = m[1];
    }

    // Cadastral 3 origin figure (borderPos 19).
    private void cad3ForwardborderPos(int pos) {
        int[] m = moveBorderItem(pos, originxcad3, originycad3);
        originxcad3 = m[0];
        originycad3 = m[1];
    }

    /**
     * Recolours traverse lines off the main thread, then redraws on the main executor because
     * redraw works on views. The progress dialog is removed only after redraw returns.
     */
    private void changedetailcolor(final boolean includeConnectionLine) {

        new dialog().showprogress(this, Consts.processing);
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
            @Override
            public void run() {
                int start = 0;
                int end = len - 1;
                // In polygon mode only the current polygon's stations, both ends included, get the
                // boundary colour.
                if (polygonmode) {
                    start = currentStartStn;
                    end = currentEndStn;
                }
                for (int i = 0; i < traverseList.size(); i++) {
                    // Entries from index len onward are not traverse lines. They take
                    // control_line_color, and only when includeConnectionLine is set.
                    if (i < len) {
                        if (i >= start && i <= end)
                            traverseList.get(i).setColor(boundary_line_color);
                    } else {
                        if (includeConnectionLine)
                            traverseList.get(i).setColor(control_line_color);
                    }
                }

                mainExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            redraw();
                            new dialog().removeprogress(mains.this);
                        } catch (Exception e) {
                            pelraro.coordinate_plot_free.surveysoft.util.dialog.shortToast(mains.this, "29: " + Consts.loading_error);
                        }
                    }
                });
            }
        });
    }

    /**
     * The theme button: white or black sheet with lines in the opposite colour, or custom colours
     * for the background, boundary, station and grid picked with ColorPicker (kept in Const).
     */
    private void setThemes() {
        final String[] themes = {Consts.white, Consts.black, Consts.custom};
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(Consts.bartheme);
        b.setItems(themes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                undoCallback();
                if (which == 0) {
                    backgroundColor = Color.WHITE;
                    setUpSpanTheme(true, Color.BLACK, Color.BLACK, Color.BLACK);
                } else if (which == 1) {
                    backgroundColor = Color.BLACK;
                    setUpSpanTheme(true, Color.WHITE, Color.WHITE, Color.WHITE);
                } else {
                    customTheme();
                }
            }
        });
        b.show();
    }

    private void customTheme() {
        final String[] names = {Consts.background, Consts.boundary, Consts.station, Consts.grid};
        final Integer[][] colors = {Const.colorBackground, Const.colorBoundary, Const.colorStation, Const.colorGrid};
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < names.length; i++) {
            final TextView tv = new TextView(this);
            final int which = i;
            tv.setText(names[i]);
            tv.setPadding(30, 30, 30, 30);
            tv.setBackgroundColor(Color.rgb(colors[i][1], colors[i][2], colors[i][3]));
            tv.setTextColor(Color.GRAY);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ColorPicker(mains.this, tv, which).customTheme();
                }
            });
            l.addView(tv);
        }
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(Consts.custom);
        b.setView(l);
        b.setPositiveButton(Consts.set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                backgroundColor = Color.rgb(colors[0][1], colors[0][2], colors[0][3]);
                gridcolor = Color.argb(Color.alpha(gridcolor), colors[3][1], colors[3][2], colors[3][3]);
                gridtextcolor = Color.rgb(colors[3][1], colors[3][2], colors[3][3]);
                int station = Color.rgb(colors[2][1], colors[2][2], colors[2][3]);
                setUpSpanTheme(true, Color.rgb(colors[1][1], colors[1][2], colors[1][3]), station, station);
            }
        });
        b.setNegativeButton(Consts.cancel, null);
        b.show();
    }

    /**
     * Keeps the theme's colours: boundary lines, connection (origin) lines and text, and the
     * control lines with the border, station and title text. A theme change also recolours the
     * plan's lines; after the title and certificate screens only the paints are set again.
     */
    private void setUpSpanTheme(boolean recolour, int boundary, int connection, int control) {
        boundary_line_color = boundary;
        connection_line_color = connection;
        control_line_color = control;
        main_draw_view.SetUpPaint();
        if (recolour) changedetailcolor(true);
    }

    /**
     * Reopens a loaded plan: it turns auto_scale off, scrolls to the saved offsets, then redraws.
     */
    private void initopen(String smalltraverse) {
        opdet = false;
        path.setText(smalltraverse);
        auto_scale = false;
        touchedScrolled = false;
        main_draw_view.requestLayout();
        main_draw_view.SetUpPaint();
        Scroll(xScroll, yScroll);
        redraw();
        setPreviousButtonAppearance();
        enablegridtools();
    }

    private void titledlg() {
        which = "";
        border = true;
        float ss = (titlesize * PELRARO_UNIT);
        // Text size in screen units is floored at 1. For example, titlesize 0.5 with PELRARO_UNIT
        // 1.5 gives 0.75, which is sent as 1.
        if (ss < 1) ss = 1;
        Intent intent = new Intent(this, title.class);
        // The title screen reads this array by position, every value as text, so the order here is
        // part of its contract.
        intent.putExtra("TITLE", new String[]{plan, origin, totalArea, scale + "", scaletext, calArea + "", backgroundColor + "", ss + ""});
        // Request code 51 tells this result apart from 52, which cert uses.
        startActivityForResult(intent, 51);
    }

    private void cert(String bx1, int lv, int isgridlev) {
        which = "";
        border = true;
        Intent intent = new Intent(this, cert.class);
        // This uses the same positional string-array contract as the title screen, with request
        // code 52.
        intent.putExtra("TITLE", new String[]{bx1, lv + "", fixedsize + "", backgroundColor + "", isgridlev + ""});
        startActivityForResult(intent, 52);
    }

    private void initialise() {

        leditcurve = (LinearLayout) findViewById(R.id.leditcurve);
        ledit = (LinearLayout) findViewById(R.id.edit_tools);
        leditpt = (LinearLayout) findViewById(R.id.edit_tools1);
        loriginlabel = (LinearLayout) findViewById(R.id.ledit_origin);
        path = (TextView) findViewById(R.id.path);
        path.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        path.setSingleLine(true);
        // A marquee only scrolls while the view is selected.
        path.setSelected(true);
        path.setText(Const.getpath);
        path.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to path is mirrored into Const.getpath, the value it was filled from
                // above.
                Const.getpath = path.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        layoutTools();
        implementview();

    }

    private void Warning(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(Consts.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The OK button dismisses whatever alertDialog holds when it is clicked, so that
                // field must still point at this dialog.
                alertDialog.dismiss();
            }
        });
        AlertDialog created = builder.create();
        alertDialog = created;
        dlg = created;
        created.show();
    }

    /**
     * Null input replots the last stored text; any other input is stored for later replots.
     */
    private void plot(String in, boolean auto_scale) {

        try {
            if (in == null) in = strData;
            else strData = in;

            String[] lines = in.trim().split("\n");
            if (lines.length < 2) {
                showToast(Consts.min2line);
                return;
            }
            // More than five lines are accepted only when tools.change or tools.change1 is
            // "Active". Otherwise subAlert is shown and nothing is plotted.
            if (lines.length > 5 && !tools.change.equals("Active") && !tools.change1.equals("Active")) {
                tools.subAlert(this);
                return;
            }
            // The auto_scale field changes only once the input has passed both checks.
            this.auto_scale = auto_scale;
            processTraverseFromInput(in);
        } catch (Exception ex) {
            showToast("33: " + Consts.loading_error);
        }
    }

    /**
     * Replaces stations currentStartStn..currentEndStn with the comma-separated lines of ee, and
     * moves currentEndStn to the last new one. Errors, including a non-numeric survey flag, only
     * reach e().
     */
    private void setSingleTraverse(String ee) {

        try {
            String input = ee.trim();
            String[] lines = new String[]{input};
            // A single-line input is ignored, so a replacement needs at least two lines.
            if (!lines[0].contains("\n")) {
                return;
            }
            lines = lines[0].split("\n");
            int start = currentStartStn;
            int end = start + lines.length - 1;
            int mEnd = currentEndStn;

            // noplot loses one here and gains one for each new line whose survey flag is above
            // zero.
            Const.noplot--;

            int color = traverseList.get(start).getColor();
            boolean showBearing = traverseList.get(start).getShowBearing();
            boolean showDistance = traverseList.get(start).getShowDistance();
            boolean showStation = traverseList.get(start).getShowStation();
            float textStnSize = traverseList.get(start).getTextStnSize();
            float textBrgSize = traverseList.get(start).getTextBrgSize();
            float textBrgPadding = traverseList.get(start).getTextBrgPadding();
            float stnLeftPos = traverseList.get(start).getStnLeftPos();
            float stnUpPos = traverseList.get(start).getStnUpPos();
            float hourPos = traverseList.get(start).getHourPos();
            float minutePos = traverseList.get(start).getMinutePos();
            float distPos = traverseList.get(start).getDistPos();
            int stnRotation = traverseList.get(start).getStnRotation();

            int j = -1;
            // Each new line takes its style from the entry at start + j. While j stays inside the
            // old block this is the replaced entry; past it, the index reaches entries inserted by
            // earlier iterations.
            for (int i = start; i <= end; i++) {
                j++;
                int color1 = traverseList.get(start + j).getColor();
                boolean showBearing1 = traverseList.get(start + j).getShowBearing();
                boolean showDistance1 = traverseList.get(start + j).getShowDistance();
                boolean showStation1 = traverseList.get(start + j).getShowStation();
                float textStnSize1 = traverseList.get(start + j).getTextStnSize();
                float textBrgSize1 = traverseList.get(start + j).getTextBrgSize();
                float textBrgPadding1 = traverseList.get(start + j).getTextBrgPadding();
                float stnLeftPos1 = traverseList.get(start + j).getStnLeftPos();
                float stnUpPos1 = traverseList.get(start + j).getStnUpPos();
                float hourPos1 = traverseList.get(start + j).getHourPos();
                float minutePos1 = traverseList.get(start + j).getMinutePos();
                float distPos1 = traverseList.get(start + j).getDistPos();
                int stnRotation1 = traverseList.get(start + j).getStnRotation();
                int radius1 = traverseList.get(start + j).getRadius();
                boolean reverseCurve1 = traverseList.get(start + j).getCurve();
                int shape1 = traverseList.get(start + j).getShape();
                float shapeSize1 = traverseList.get(start + j).getShapeSize();

                String[] fields = lines[j].split(",");
                // Every line must have exactly 7 comma-separated fields. The first line that does
                // not stops the update here, before the length, end station and override resets
                // below.
                if (fields.length != 7) return;
                String station = fields[0];
                String bearing = fields[1];
                String distance = fields[2];
                // Only fields 0, 1, 2, 3 and 6 are read. The value gets ",0,1" appended, and
                // fields 4 and 5 are dropped.
                String value = fields[3] + ",0,1";
                String issurvey = fields[6].trim();
                int issur = new Integer(issurvey);
                if (issur > 0)
                    Const.noplot++;

                // allbrg, allstn and alldist act as overrides: 0 forces the label on, 1 forces it
                // off, and any other value keeps the entry's own setting.
                if (allbrg == 0) showBearing1 = true;
                if (allbrg == 1) showBearing1 = false;
                if (allstn == 0) showStation1 = true;
                if (allstn == 1) showStation1 = false;
                if (alldist == 0) showDistance1 = true;
                if (alldist == 1) showDistance1 = false;

                // New lines are placed at px plus 150 units across and at ty. With px = 100 and
                // PELRARO_UNIT = 2, x is 400.
                float x = px + 150f * PELRARO_UNIT;
                float y = ty;
                float rotation = 0.0f;
                String distanceText = "0";
                String labelText = "0";
                String bearingCorrection = "null";
                float labelSize = roadtextsize;
                String linetype = "NORMAL LINE";
                float scaleToPixel = 0.0f;
                float convertedBrg = 0.0f;
                float width = b_stroke_line * PELRARO_UNIT;

                traversemodel item1 = new traversemodel(station, bearing, distance, value, issur, beacon, beaconsize, beaconthickness, tx, ty, x, y, rotation, distanceText, labelText, bearingCorrection, labelSize, linetype, scaleToPixel, convertedBrg, width, color1, showBearing1, showDistance1, showStation1, textStnSize1, textBrgSize1, textBrgPadding1, stnLeftPos1, stnUpPos1, hourPos1, minutePos1, distPos1, stnRotation1, radius1, reverseCurve1, shape1, shapeSize1);
                traverseList.add(mEnd + 1 + j, item1);
            }
            // len changes by the new line count minus the replaced count, which is j - (mEnd -
            // start) because j ends at lines.length - 1. Replacing stations 3..5 (three entries)
            // with five lines gives j = 4, so len grows by 2.
            len = len - (mEnd - start) + j;
            currentEndStn = end;

            // The old entries are removed only after the new ones were inserted from mEnd + 1, so
            // removing the old block slides the new lines down to start.
            traverseList.removeAll(traverseList.subList(start, mEnd + 1));
            // Resetting to -1 makes the overrides apply to this update only.
            allbrg = -1;
            allstn = -1;
            alldist = -1;

            redraw();
        } catch (Exception ex) {
            e(ex.getMessage());
        }
    }

    /**
     * Rebuilds traverseList from saved text, one semicolon-separated entry per line. Fields 0..32
     * are required. A shorter line or a bad number throws out of this method after the list has
     * already been cleared.
     */
    private void setTraverseList(String in) {

        traverseList.clear();
        String[] lines = in.trim().split("\n");
        for (String line : lines) {

            String[] fields = line.split(";");
            String station = fields[0];
            String bearing = fields[1];
            String distance = fields[2];
            String value = fields[3];
            int issurvey = new Integer(fields[4]);
            int note_st = new Integer(fields[5]);
            int note_end = new Integer(fields[6]);
            int showstn = new Integer(fields[7]);
            float x = new Float(fields[8]);
            float y = new Float(fields[9]);
            float linelabelx = new Float(fields[10]);
            float linelabely = new Float(fields[11]);
            float rotation = new Float(fields[12]);
            String lineDull = fields[13];
            String deleteLeftRight = fields[14];
            String measY = fields[15];

            float labelSize = new Float(fields[16]);
            String linetype = fields[17];
            // The line type may be saved as a boolean: false maps to NORMAL LINE and true to
            // BROKEN LINE. Any other text is kept as is.
            if (linetype.equals("false")) linetype = "NORMAL LINE";
            if (linetype.equals("true")) linetype = "BROKEN LINE";
            float scaleToPixel = new Float(fields[18]);
            float convertedBrg = new Float(fields[19]);
            float Linewidth = new Float(fields[20]);
            int color = new Integer(fields[21]);
            boolean showBearing = new Boolean(fields[22]);
            boolean showStation = new Boolean(fields[23]);
            float textStnSize = new Float(fields[24]);
            float textBrgSize = new Float(fields[25]);
            float textBrgPadding = new Float(fields[26]);
            float stnLeftPos = new Float(fields[27]);
            float stnUpPos = new Float(fields[28]);
            float hourPos = new Float(fields[29]);
            float minutePos = new Float(fields[30]);
            float distPos = new Float(fields[31]);
            int stnRotation = new Integer(fields[32]);
            // curveradius and curve are fields reset for each line, so after the loop they hold
            // the last line's values.
            curveradius = 0;
            curve = false;
            int shape = 0;
            float shapeSize = 50f;
            boolean showDistance = true;
            // older saves end before the curve, shape and distance fields
            if (fields.length > 33) {
                curveradius = new Integer(fields[33]);
                curve = new Boolean(fields[34]);
                // Shape and size come as a pair, so a line longer than 35 fields must also have
                // field 36.
                if (fields.length > 35) {
                    shape = new Integer(fields[35]);
                    shapeSize = new Float(fields[36]);
                }
                if (fields.length > 37)
                    showDistance = new Boolean(fields[37]);
            }
            traversemodel item = new traversemodel(station, bearing, distance, value, issurvey, note_st, note_end, showstn, x, y, linelabelx, linelabely, rotation, lineDull, deleteLeftRight, measY, labelSize, linetype, scaleToPixel, convertedBrg, Linewidth, color, showBearing, showDistance, showStation, textStnSize, textBrgSize, textBrgPadding, stnLeftPos, stnUpPos, hourPos, minutePos, distPos, stnRotation, curveradius, curve, shape, shapeSize);
            traverseList.add(item);
        }
    }

    /**
     * Restores a saved plan from one comma-separated record. Fields 0..85 are required. Fields
     * 86..96, 97..99, 100 and 101 are optional groups, read only when the record is long enough.
     * xMax, yMax and originText must already be allocated.
     */
    private void plan_details(String smalltraverse) {

        String[] variables = smalltraverse.split(",");
        zooming = new Float(variables[0]);
        scale = new Float(variables[1]);
        // Pixels per metre at the plan scale: meterToPixel 100 at scale 500 gives 0.2. This is
        // float division, so scale 0 yields infinity rather than an exception.
        scalePPIM = meterToPixel / scale;
        gridinterval = new Float(variables[2]);
        gridstroke = new Float(variables[3]);
        showgrid = new Integer(variables[4]);
        w = new Float(variables[5]);
        h = new Float(variables[6]);
        xScroll = new Integer(variables[7]);
        yScroll = new Integer(variables[8]);
        backgroundColor = new Integer(variables[9]);
        boundary_line_color = new Integer(variables[10]);
        connection_line_color = new Integer(variables[11]);
        control_line_color = new Integer(variables[12]);
        gridcolor = new Integer(variables[13]);
        plot_size = variables[14];
        plot_location = variables[15];
        plot_dimen = variables[16];
        len = new Integer(variables[17]);
        Const.noplot = new Integer(variables[18]);
        b_size = new Integer(variables[19]);
        pt = new Integer(variables[20]);
        indstn = new Boolean(variables[21]);
        indbrg = new Boolean(variables[22]);
        rotdir = new Boolean(variables[23]);
        rotDeg = new Float(variables[24]);
        rotIncr = new Float(variables[25]);
        point = variables[26];
        posincrement = new Float(variables[27]);
        offsetLength = new Float(variables[28]);
        bordertype = new Integer(variables[29]);
        tw = new Integer(variables[30]);
        th = new Integer(variables[31]);
        p1w = new Integer(variables[32]);
        p1h = new Integer(variables[33]);
        p2w = new Integer(variables[34]);
        p2h = new Integer(variables[35]);
        certw = new Integer(variables[36]);
        certh = new Integer(variables[37]);
        origin1w = new Integer(variables[38]);
        origin1h = new Integer(variables[39]);
        origin2w = new Integer(variables[40]);
        origin2h = new Integer(variables[41]);
        origin3h = new Integer(variables[42]);
        titlesize = new Float(variables[43]);
        originsize = new Float(variables[44]);
        originhsize = new Float(variables[45]);
        borderLength = new Float(variables[46]);
        borderWidth = new Float(variables[47]);
        originText[0] = variables[48];
        originText[1] = variables[49];
        propertyboundaryColor = new Integer(variables[50]);
        showpropboundary = new Boolean(variables[51]);
        b_stroke_projectbndline = new Integer(variables[52]);
        certalignment = new Integer(variables[53]);
        planalignment1 = new Integer(variables[54]);
        certsize = new Float(variables[55]);
        planno1size = new Float(variables[56]);
        planno2size = new Float(variables[57]);
        travchange = new Integer(variables[58]);
        // This overwrites bordertype from field 29, so field 59 wins.
        bordertype = new Integer(variables[59]);
        mainstartStn = new Integer(variables[60]);
        beacon = new Integer(variables[61]);
        Point = new Boolean(variables[62]);
        Line = new Boolean(variables[63]);
        touchselectioncolor = new Integer(variables[64]);
        focusselectioncolor = new Integer(variables[65]);
        trimselectioncolor = new Integer(variables[66]);
        joinselectioncolor = new Integer(variables[67]);
        // xm and ym keep copies of the first maximum on each axis.
        xm = xMax[0] = new Float(variables[68]);
        xMax[1] = new Float(variables[69]);
        ym = yMax[0] = new Float(variables[70]);
        yMax[1] = new Float(variables[71]);
        Pointmark = new Boolean(variables[72]);
        polygonmode = new Boolean(variables[73]);
        currentStartStn = new Integer(variables[74]);
        currentEndStn = new Integer(variables[75]);
        // pt was already read from field 20; field 76 overwrites it, so 76 is the value that
        // counts.
        pt = new Integer(variables[76]);
        rdshift = new Integer(variables[77]);
        focus = new Integer(variables[78]);
        // Newlines in reading are stored as the token dc-ul-dc and restored here.
        reading = new String(variables[79].replace("dc-ul-dc", "\n"));
        tx = new Float(variables[80]);
        ty = new Float(variables[81]);
        px = new Float(variables[82]);
        py = new Float(variables[83]);
        istrim = new Boolean(variables[84]);
        isjoin = new Boolean(variables[85]);

        if (variables.length > 86) {
            planalignment2 = new Integer(variables[86]);
            originsizegrid1 = new Float(variables[87]);
            originredgrid1wpos = new Integer(variables[88]);
            originredgrid1hpos = new Integer(variables[89]);
            shapemode = new Boolean(variables[90]);
            originxcad3 = new Integer(variables[91]);
            originycad3 = new Integer(variables[92]);

            gridnorth = new Integer(variables[93]);
            grideast = new Integer(variables[94]);
            gridsouth = new Integer(variables[95]);
            gridwest = new Integer(variables[96]);
            if (variables.length > 97) {
                originsize1 = new Float(variables[97]);
                centrePlot = new Boolean(variables[98]);
                calArea = new Boolean(variables[99]);
                if (variables.length > 100) {
                    rotstr = variables[100];
                    // A rotation string without a space falls back to "001 00 00".
                    if (!rotstr.contains(" ")) rotstr = "001 00 00";
                }
                if (variables.length > 101) {
                    showselcolor = new Boolean(variables[101]);
                }
                // copypt follows pt only when this group is present; shorter records leave it
                // unchanged.
                copypt = pt;
            }
        }
    }

    // app methods/functions

    private void old_plan_details(String string, String str2)
    {
        try
        {
            // Parses the old comma-separated settings by fixed index. Any parse or index exception
            // ends the whole load in the empty catch at the end. Fields assigned before the
            // failure keep their new values, and the rest keep what they held.
            String[] str = string.split(",");

            zooming = new Float(str[0]).floatValue();
            scale = new Float(str[1]).floatValue();
            defscale = scale;

            w = new Float(str[7]).floatValue();
            h = new Float(str[8]).floatValue();

            xScroll = new Integer(str[9]).intValue();
            yScroll = new Integer(str[10]).intValue();

            backgroundColor = new Integer(str[11]).intValue();

            boundary_line_color = new Integer(str[12]).intValue();
            connection_line_color = new Integer(str[13]).intValue();
            control_line_color = new Integer(str[14]).intValue();
            plot_size = str[18];
            plot_location = str[19];
            plot_dimen = str[20];

            // Const.noplot changes only when the stored value is numeric; otherwise the current
            // value stays.
            if (tools.isNumeric(str[21].trim()))
                Const.noplot = new Integer(str[21]).intValue();

            b_size = new Integer(str[22]).intValue();
            pt = new Integer(str[23]).intValue();
            indstn = new Boolean(str[24]).booleanValue();
            indbrg = new Boolean(str[26]).booleanValue();

            rotdir = new Boolean(str[33]).booleanValue();
            rotDeg = new Float(str[34]).floatValue();
            rotIncr = new Float(str[35]).floatValue();
            point = str[36];
            posincrement = new Float(str[37]).floatValue();
            // the stored offset is only parsed; the old format always uses a fixed offset
            new Float(str[38]).floatValue();

            // The old format always loads with an offset of 10, whatever was stored at index 38.
            offsetLength = 10.0f;
            posType = new Integer(str[39]).intValue();
            tw = new Integer(str[40]).intValue();
            th = new Integer(str[41]).intValue();

            origin1h = new Integer(str[43]).intValue();

            origin2w = new Integer(str[44]).intValue();
            origin2h = new Integer(str[45]).intValue();
            origin3h = new Integer(str[46]).intValue();

            titlesize = new Float(str[47]).floatValue();
            originsize = new Float(str[48]).floatValue();
            originhsize = new Float(str[49]).floatValue();

            borderLength = new Float(str[50]).floatValue();
            borderWidth = new Float(str[51]).floatValue();

            originText[0] = str[53];
            originText[1] = str[54];

            // The list is cleared only after every scalar field has parsed, so a failure above
            // leaves the previous traverse rows in place.
            traverseList.clear();

            String arrTrvList[] = str2.split("\n");
            // One traverse row per newline-separated line. The static len is shared with other
            // code that reads mains.len.
            mains.len = arrTrvList.length;

            String thicknessList[] = str[2].split(";");
            String sizeList[] = str[3].split(";");
            String colorList[] = str[4].split(";");
            String stnShowList[] = {"true", "true", "true", "true", "true"};
            String brgShowList[] = {"true", "true", "true", "true", "true"};
            // Without a ';'-separated list, every station label defaults to shown.
            if (str[17].contains(";"))
                stnShowList = str[17].split(";");

            // A shorter list is swapped for an all-null array, and new Boolean(null) is false. So
            // when the list has fewer entries than rows, every station is hidden.
            if (stnShowList.length < mains.len)
                stnShowList = new String[mains.len];
            // Bearing labels have no stored list; every row gets the default shown.
            if (brgShowList.length < mains.len) {
                brgShowList = new String[mains.len];
                Arrays.fill(brgShowList, "true");
            }

            String xList[] = str[26].split(";");
            String yList[] = str[27].split(";");
            String diaList[] = str[28].split(";");
            String lineTypeList[] = str[29].split(";");
            String RadList[] = str[30].split(";");
            String curveList[] = str[31].split(";");

            // Easting and northing of every row are collected so setCentrePlot can run once, after
            // all rows are loaded.
            double xorg[] = new double[mains.len];
            double yorg[] = new double[mains.len];

            for (int i = 0; i < mains.len; i++)
            {
                // Rows without an explicit traverse get a default spanning indexes 0 to len-1. For
                // example, 4 rows give "Traverse one,0,3".
                String trav = "Traverse one,0," + (mains.len - 1);
                // By default only the first row is a beacon (1); every later row gets 0.
                int bea = (i > 0) ? 0 : 1;

                String marList[] = arrTrvList[i].split(",");
                if (marList.length > 3)
                {
                    bea = new Integer(marList[4].trim());
                    trav = marList[3];
                }

                xorg[i] = new Double(marList[1].trim());
                yorg[i] = new Double(marList[2].trim());

                boolean shown = new Boolean(stnShowList[i]);
                boolean showb = new Boolean(brgShowList[i]);

                float thickness = new Float(thicknessList[i]).floatValue();
                float size = new Float(sizeList[i]).floatValue();
                float colorValue = new Float(colorList[i]).floatValue();
                float xValue = new Float(xList[i]).floatValue();
                float yValue = new Float(yList[i]).floatValue();
                float lineType = new Float(lineTypeList[i]).floatValue();
                float radius = new Float(RadList[i]).floatValue();
                float curve = new Float(curveList[i]).floatValue();
                int dia = new Integer(diaList[i]).intValue();
                int dia1 = new Integer(diaList[i]).intValue();
                boolean diaFlag = new Boolean(diaList[i]).booleanValue();

                // Each row is added with fixed style defaults and a NORMAL LINE type. Only the
                // per-index lists above vary between rows.
                traverseList.add(new traversemodel(marList[0].trim(),
                        marList[1].trim(),
                        marList[2].trim(),
                        trav, bea, 2, 10, 1, 0, 0, 0, 0, 0, "0", "0",
                        "null", 25, "NORMAL LINE", 0, 0,
                        PELRARO_UNIT * b_stroke_line, boundary_line_color, shown, showb, true, thickness, size,
                        colorValue, xValue, yValue, lineType, radius, curve,
                        dia, dia1, diaFlag,
                        0, 50));

            }

            setCentrePlot(xorg, yorg);

            // Fields from index 55 on were added later, so each group is read only when the string
            // is long enough.
            if (str.length > 55)
            {
                // The literal text "null" marks a plan with no drawn lines.
                if (!str[55].trim().equals("null"))
                {
                    String draws[] = str[55].trim().split("\n");
                    int u = -1;
                    // Pixels per metre at the plan scale, set before any line is built. For
                    // example, meterToPixel 100 and scale 500 give 0.2.
                    scalePPIM = meterToPixel / scale;
                    for (String d : draws)
                    {
                        u++;
                        String lines[] = d.split(";");
                        float x = new Float(lines[0]).floatValue();
                        float y = new Float(lines[1]).floatValue();
                        float x1 = new Float(lines[2]).floatValue();
                        float y1 = new Float(lines[3]).floatValue();
                        float a = new Float(lines[4]).floatValue();
                        String t = lines[5];
                        String deg;
                        // Lines that carry text get a label angle 90 degrees past their stored
                        // angle. For example, a = 30 gives "120.0".
                        if (!t.equals("null"))
                            deg = (90.0f + a) + "";
                        else
                            deg = "0";
                        String ty = lines[6];
                        // Older files store the line type as a boolean. false maps to NORMAL LINE
                        // and true to BROKEN LINE.
                        if (ty.equals("false"))
                            ty = "NORMAL LINE";
                        if (ty.equals("true"))
                            ty = "BROKEN LINE";

                        float d1 = new Float(lines[7]).floatValue();
                        float d2 = new Float(lines[8]).floatValue();
                        float d3 = new Float(lines[9]).floatValue();

                        float th = 0;

                        // Untextured lines default to the boundary stroke width. A stored width at
                        // index 10, when present, overrides this.
                        if (t.equals("null"))
                            th = PELRARO_UNIT * b_stroke_line;

                        int clr = control_line_color;

                        if (lines.length > 10)
                        {
                            th = new Float(lines[10]).floatValue();
                            String clrs[] = lines[11].split("<d>");
                            // Each of the three stored numbers is treated as a packed colour, and
                            // only its matching channel is taken. Color.rgb then forces full
                            // alpha.
                            clr = Color.rgb(Color.red(new Integer(clrs[0]).intValue()),
                                    Color.green(new Integer(clrs[1]).intValue()),
                                    Color.blue(new Integer(clrs[2]).intValue()));
                        }
                        // The first drawn line does not add a row. Instead it moves the line
                        // endpoints of the existing first row, and every later line is appended as
                        // a non-station row.
                        if (u > 0)
                            traverseList.add(new traversemodel("null",
                                    "null",
                                    "null",
                                    "null", -1, -1, -1, 0, x, y, x1, y1, a, deg, "0", t, d1, ty, d2, d3, th, clr, false, false, false, -1, 0, -1, -1, -1, -1, -1, -1, -1, 0, false, 0, 50));
                        else
                        {
                            traverseList.get(u).setX(x);
                            traverseList.get(u).setY(y);
                            traverseList.get(u).setX1(x1);
                            traverseList.get(u).setY1(y1);
                        }

                    }
                }
                if (str.length > 56)
                {
                    propertyboundaryColor = new Integer(str[56]).intValue();
                    if (str.length > 57)
                    {
                        showpropboundary = new Boolean(str[57]).booleanValue();
                        b_stroke_projectbndline = new Integer(str[58]).intValue();
                    }
                    if (str.length > 59)
                    {
                        certalignment = new Integer(str[59]).intValue();
                        planalignment1 = new Integer(str[60]).intValue();
                        certsize = new Float(str[61]).floatValue();
                    }
                    if (str.length > 62) {
                        travchange = new Integer(str[62].trim()).intValue();
                        planalignment2 = new Integer(str[63]).intValue();
                    }
                }
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Renders a fresh DrawView into a bitmap of the plan size. w and h are truncated to whole
     * pixels. createBitmap throws if either comes out below 1.
     */
    public Bitmap getDrawing()
    {
        View drawingView = new DrawView(this);
        Bitmap bmp = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas ca = new Canvas(bmp);
        drawingView.draw(ca);
        return (bmp);
    }

    /**
     * Serialises the whole plan into the new-format string that setDrawingData reads back.
     */
    public String getDrawingRawData()
    {

        StringBuilder strDataCollection = new StringBuilder();
        // Each row's fields are ';'-separated and rows end with a newline. An empty list is
        // written as the literal "null".
        if (traverseList.size() > 0)
        {
            for (int i = 0; i < traverseList.size(); i++)
            {
                strDataCollection.append(traverseList.get(i).getStn() + ";"
                        + traverseList.get(i).getEast() + ";"
                        + traverseList.get(i).getNorth() + ";"
                        + traverseList.get(i).getTraverse() + ";"
                        + traverseList.get(i).getIsTrav() + ";"
                        + traverseList.get(i).getBeacon() + ";"
                        + traverseList.get(i).getBeaconsize() + ";"
                        + traverseList.get(i).getBeaconthickness() + ";"
                        + traverseList.get(i).getX() + ";"
                        + traverseList.get(i).getY() + ";"
                        + traverseList.get(i).getX1() + ";"
                        + traverseList.get(i).getY1() + ";"
                        + traverseList.get(i).getDegree() + ";"
                        + traverseList.get(i).getDistance() + ";"
                        + traverseList.get(i).getBearing() + ";"
                        + traverseList.get(i).getString() + ";"
                        + traverseList.get(i).getTextSize() + ";"
                        + traverseList.get(i).getLine() + ";"
                        + traverseList.get(i).getOriginX() + ";"
                        + traverseList.get(i).getOriginY() + ";"
                        + traverseList.get(i).getThickness() + ";"
                        + traverseList.get(i).getColor() + ";"
                        + traverseList.get(i).getShowBearing() + ";"
                        + traverseList.get(i).getShowStation() + ";"
                        + traverseList.get(i).getTextStnSize() + ";"
                        + traverseList.get(i).getTextBrgSize() + ";"
                        + traverseList.get(i).getTextBrgPadding() + ";"
                        + traverseList.get(i).getStnLeftPos() + ";"
                        + traverseList.get(i).getStnUpPos() + ";"
                        + traverseList.get(i).getHourPos() + ";"
                        + traverseList.get(i).getMinutePos() + ";"
                        + traverseList.get(i).getDistPos() + ";"
                        + traverseList.get(i).getStnRotation() + ";"
                        + traverseList.get(i).getRadius() + ";"
                        + traverseList.get(i).getCurve() + ";"
                        + traverseList.get(i).getShape() + ";"
                        + traverseList.get(i).getShapeSize() + ";"
                        + traverseList.get(i).getShowDistance()
                        + "\n");
            }
        } else
            strDataCollection.append("null");

        // Saves the current scroll offsets so the plan reopens at the same position.
        scrolled = false;
        xScroll = hs.getScrollX();
        yScroll = vs.getScrollY();

        // Newlines in the plot text are replaced with a marker so the value stays on one line
        // inside the comma-separated settings.
        String instr = tvplotvalue.getText().toString().replace("\n", "dc-ul-dc");
        // Section order after the header is fixed: settings, rows, path, area, plan, scale text,
        // origin, plan_no1, plan_no2, cert. setDrawingData reads them back by position.
        String resStr = Const.MCAD + "2.0" +
                "VLONNDEMSYNTAXVLONN" +
                zooming + "," +
                scale + "," +
                gridinterval + "," +
                gridstroke + "," +
                showgrid + "," +
                w + "," +
                h + "," +
                xScroll + "," +
                yScroll + "," +
                backgroundColor + "," +
                boundary_line_color + "," +
                connection_line_color + "," +
                control_line_color + "," +
                gridcolor + "," +
                plot_size + "," +
                plot_location + "," +
                plot_dimen + "," + len + "," +
                Const.noplot + "," +
                b_size + "," +
                pt + "," +
                indstn + "," +
                indbrg + "," +
                rotdir + "," +
                rotDeg + "," +
                rotIncr + "," +
                point + "," +
                posincrement + "," +
                offsetLength + "," +
                bordertype + "," +
                tw + "," +
                th + "," +
                p1w + "," +
                p1h + "," +
                p2w + "," +
                p2h + "," +
                certw + "," +
                certh + "," +
                origin1w + "," +
                origin1h + "," +
                origin2w + "," +
                origin2h + "," +
                origin3h + "," +
                titlesize + "," +
                originsize + "," +
                originhsize + "," +
                borderLength + "," +
                borderWidth + "," +
                originText[0] + "," +
                originText[1] + "," + propertyboundaryColor + "," +
                showpropboundary + "," + b_stroke_projectbndline + "," + certalignment + "," + planalignment1 + "," + certsize + "," + planno1size + "," + planno2size + "," + travchange + "," + bordertype + "," +
                mainstartStn + "," + beacon + "," + Point + "," + Line + "," +
                touchselectioncolor + "," + focusselectioncolor + "," + trimselectioncolor + "," + joinselectioncolor + "," +
                xMax[0] + "," + xMax[1] + "," + yMax[0] + "," + yMax[1] + "," + Pointmark + "," + polygonmode + "," +
                currentStartStn + "," + currentEndStn + "," + pt + "," + rdshift + "," + focus + "," + instr +
                "," + tx + "," + ty + "," + px + "," + py + "," + istrim + "," + isjoin + "," + planalignment2 + "," + originsizegrid1 + "," +
                originredgrid1wpos + "," + originredgrid1hpos + "," + shapemode + "," + originxcad3 + "," + originycad3 + "," + gridnorth + "," +
                grideast + "," + gridsouth + "," + gridwest + "," + originsize1 + "," + centrePlot + "," + calArea + "," + rotstr + "," + showselcolor + "," + copymode +
                "VLONNDEMSYNTAXVLONN" +
                strDataCollection.toString().trim() +
                "VLONNDEMSYNTAXVLONN" +
                Const.getpath +
                "VLONNDEMSYNTAXVLONN" +
                totalArea +
                "VLONNDEMSYNTAXVLONN" +
                plan +
                "VLONNDEMSYNTAXVLONN" +
                scaletext +
                "VLONNDEMSYNTAXVLONN" +
                origin +
                "VLONNDEMSYNTAXVLONN" +
                plan_no1 +
                "VLONNDEMSYNTAXVLONN" +
                plan_no2 +
                "VLONNDEMSYNTAXVLONN" +
                cert;
        return (resStr);
    }

    /**
     * Splits saved data into sections. A first section without the Const.MCAD prefix is the old
     * layout: settings, path, area, plan, rows, then optional origin, plan numbers and
     * certificate.
     */
    private void setDrawingData(String rawData)
    {
        String arrStr[] = rawData.split("VLONNDEMSYNTAXVLONN", -1);
        if (!arrStr[0].trim().startsWith(Const.MCAD))
        {
            // The stored folder path is passed through verifyappfolder before it is used.
            Const.getpath = obj.verifyappfolder(arrStr[1].trim());
            totalArea = arrStr[2];
            plan = arrStr[3].trim();
            // Origin, plan numbers and certificate exist only in old files that have more than six
            // sections.
            if (arrStr.length>6)
            {
                origin = arrStr[6].trim();
                plan_no1 = arrStr[7].trim();
                plan_no2 = arrStr[8];
                cert = arrStr[9];
            }
            // Text fields are set before parsing so they survive a parse failure inside
            // old_plan_details.
            old_plan_details(arrStr[0].trim(), arrStr[4].trim());
        } else
        {
            Const.getpath = obj.verifyappfolder(arrStr[3].trim());
            totalArea = arrStr[4].trim();
            plan = arrStr[5];
            // Eleven or more sections means the scale text section is present. Fewer means it is
            // absent, so origin and the later fields sit one index earlier.
            if (arrStr.length > 10) {
                scaletext = arrStr[6];
                origin = arrStr[7].trim();
                plan_no1 = arrStr[8];
                plan_no2 = arrStr[9];
                cert = arrStr[10];
            } else
            {
                scaletext = "";
                origin = arrStr[6].trim();
                plan_no1 = arrStr[7];
                plan_no2 = arrStr[8];
                cert = arrStr[9];
            }

            // Settings are parsed before the traverse rows.
            plan_details(arrStr[1].trim());
            setTraverseList(arrStr[2].trim());
        }
    }

    /**
     * Returns the default display size in pixels as {width, height}.
     */
    private Integer[] getScreenSize()
    {
        Integer[] screenWH = {getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight()};
        return (screenWH);
    }

    /**
     * Parses the edited traverse on a background thread into a new list, which replaces
     * traverseList and len on the main thread, and then posts the redraw there. The redraw is
     * posted even when parsing throws; the plan then keeps its rows and a dialog says so.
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
                    ArrayList<traversemodel> rebuilt = new ArrayList<>();
                    // Each line needs at least seven comma-separated fields: station, east, north,
                    // three fields joined into eastnorth, and an integer in field 6. A shorter
                    // line throws and stops the rebuild, and traverseList stays as it was.
                    String[] inputArr = values.split("\n");
                    // Keeps the old row count so only rows that already existed keep their own
                    // styling. New rows carry over the values of the row before them.
                    int copiedmodel_len = len;
                    final int rows = inputArr.length;
                    double[] current_x = new double[rows], current_y = new double[rows];
                    for (int i = 0; i < rows; i++) {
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

                        rebuilt.add(new traversemodel(
                                data[0].trim(), data[1].trim(), data[2].trim(), eastnorth,
                                baseieration, beacon, beaconsize, beaconthickness, 0, 0,
                                0, 0, 0, "0", "0",
                                "null", 25, "NORMAL LINE", 0.00f, 0,
                                PELRARO_UNIT * b_stroke_line, color,
                                showBearing, showDistance, showStn, textStnSize, textBrgSize,
                                textBrgPadding, stnLeftPos, stnUpPos, hourPos, minutePos, distPos,
                                stnRotation, radius, curve, shape, shapeSize));



                    }
                    rebuilt.addAll(newmodel);
                    // onDraw and the tools read traverseList on the main thread, so it is replaced
                    // there, before the redraw posted below.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            traverseList.clear();
                            traverseList.addAll(rebuilt);
                            len = rows;
                        }
                    });

                    setCentrePlot(current_x, current_y);
                    if (auto_scale)
                        setAutoScale();

                    // The overrides are reset to -1 so they apply to one rebuild only. They are
                    // reset again on the main thread in case parsing threw before reaching here.
                    alldist = -1;
                    allbrg = -1;
                    allstn = -1;

                } catch (Exception exception) {
                    e(Consts.loading_error);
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
     * Scales by the larger of the east and north extents, from 1:500 (mscale) for 49.65625. For
     * extents 100 and 60, x_point is 100 and scale becomes 500 * 100 / 49.65625 (about 1:1007),
     * whatever the scale was before.
     */
    private void setAutoScale() {
        try {
            float x_point = xMax[1] - xMax[0], y_point = yMax[1] - yMax[0];
            x_point = x_point < y_point ? y_point : x_point;
            scale = mscale * (x_point / 49.65625f);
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
                            // Result lines count from the traverse's first station.
                            String[] temp = value[i - currentStartStn].split(",");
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

    /**
     * Converts a screen point to east/north relative to entry 0, formatted to three decimals.
     * Returns null on an empty list, and then only raw x/y is shown.
     */
    private String[] getcordofpoint(float x, float y) {
        String[] cord = null;

        if (traverseList.size() > 0) {
            String ee = traverseList.get(0).getEast(), nn = traverseList.get(0).getNorth();

            float xx = traverseList.get(0).getX(), yy = traverseList.get(0).getY();

            double bb = line.getBrg(xx, yy, x, y);
            double dd = new Double(line.getDist(xx, yy, x, y, scalePPIM)).doubleValue();

            // Bearing and distance are taken again with y flipped. North comes from this pair
            // while east comes from the unflipped pair above.
            double bb1 = line.getBrg(xx, borderLength - yy, x, borderLength - y);
            double dd1 = new Double(line.getDist(xx, borderLength - yy, x, borderLength - y, scalePPIM)).doubleValue();

            double finale = new Double(ee).doubleValue() + dd * sin(bb);
            double finaln = new Double(nn).doubleValue() + dd1 * cos(bb1);

            NumberFormat formatter = new DecimalFormat("0.000");

            cord = new String[]{formatter.format(finale), formatter.format(finaln)};

            cordvalue = Consts.east.toLowerCase() + "=" + cord[0] + "  " + Consts.north.toLowerCase() + "=" + cord[1];

        } else {
            cordvalue = "x=" + x + "  y=" + y + "\n";
        }
        if (!polygonmode)
            tvplotvalue.setText(cordvalue + "\nx=" + tx + " y=" + ty);

        return cord;
    }

    /**
     * Unlike getcordofpoint, this has no empty-list check. If (x,y) equals entry 0's position, the
     * list must hold at least three entries, or get(2) throws.
     */
    private String[] getcordofpoint1(float x, float y) {
        String[] cord;

        String ee = traverseList.get(0).getEast(), nn = traverseList.get(0).getNorth();

        float xx = traverseList.get(0).getX(), yy = traverseList.get(0).getY();
        // A reference equal to the point itself would give zero distance, so another entry's
        // position and coordinates are used instead.
        if (xx == x && yy == y) {
            xx = traverseList.get(2).getX();
            yy = traverseList.get(2).getY();

            ee = traverseList.get(1).getEast();
            nn = traverseList.get(1).getNorth();
        }

        double bb = line.getBrg(xx, yy, x, y);
        double dd = new Double(line.getDist(xx, yy, x, y, scalePPIM)).doubleValue();

        double bb1 = line.getBrg(xx, borderLength - yy, x, borderLength - y);
        double dd1 = new Double(line.getDist(xx, borderLength - yy, x, borderLength - y, scalePPIM)).doubleValue();

        double finale = new Double(ee).doubleValue() + dd * sin(bb);
        double finaln = new Double(nn).doubleValue() + dd1 * cos(bb1);

        NumberFormat formatter = new DecimalFormat("0.000");

        cord = new String[]{formatter.format(finale), formatter.format(finaln)};

        return cord;
    }

    //shape
    private boolean getShape(int i, float x, float y) {
        try {
            if (traverseList.get(i).getShape() == 0) return false;
            float mval = ((float) traverseList.get(i).getShapeSize() / 2);
            if ((tx >= (x - mval) && tx <= (x + mval)) &&
                    (ty >= (y - mval) && ty <= (y + mval))) {

                shapemode = true;
                pt = i;
                disableShape();
                rdshiftincr.setEnabled(true);
                rdshiftincr.setImageAlpha(255);
                rdshiftdecr.setEnabled(true);
                rdshiftdecr.setImageAlpha(255);

                // Index 1 is the first line and the last index the last line, so shifting past
                // either end is disabled.
                if (pt == 1) {
                    rdshiftdecr.setEnabled(false);
                    rdshiftdecr.setImageAlpha(100);
                }
                if (pt == traverseList.size() - 1) {
                    rdshiftincr.setEnabled(false);
                    rdshiftincr.setImageAlpha(100);
                }
                redraw();
                if (ledit.isShown() || leditpt.isShown()) showinput(false);
                return true;
            }
        } catch (Exception e) {
            showToast("40: " + Consts.loading_error);
        }
        return false;
    }

    //line
    private boolean getLine(float x, float y) {
        try {
            if (traverseList.size() <= 0) return false;

            float xlast, ylast, xcurrent, ycurrent, stn_size;
            double brg;

            for (int i = 1; i < traverseList.size(); i++) {

                xlast = new Float(traverseList.get(i).getX());
                ylast = new Float(traverseList.get(i).getY());
                xcurrent = new Float(traverseList.get(i).getX1());
                ycurrent = new Float(traverseList.get(i).getY1());

                //shape
                if (getShape(i, xcurrent, ycurrent)) return true;

                stn_size = new Float(traverseList.get(i).getTextSize());
                brg = line.getBrg(xlast, ylast, xcurrent, ycurrent);

                // An exact multiple of 90 gives a text box with zero width or height around the
                // intersection. The strict comparisons below would then never match, so the
                // bearing is nudged by one degree, e.g. 90 becomes 91.
                int calbrg = (int) brg;
                if (calbrg % 90 == 0) calbrg = calbrg + 1;

                double perpBearing = calbrg + 90;

                // Text size is floored at 25, so tsp is at least tspdef * PELRARO_UNIT. Size 50
                // doubles it.
                if (stn_size <= 25) stn_size = 25;

                tsp = stn_size / 25 * tspdef * PELRARO_UNIT;

                double xb, yb;
                xb = new Double(tsp) * Math.cos(Math.toRadians(perpBearing));
                yb = new Double(tsp) * Math.sin(Math.toRadians(perpBearing));

                // Cos goes to y and sin to x, the same bearing convention as east = dist *
                // sin(bearing) in getcordofpoint.
                p[0] = x + (float) yb;
                p[1] = y + (float) xb;

                perpBearing = calbrg - 90;

                double xa, ya;
                xa = new Double(tsp) * Math.cos(Math.toRadians(perpBearing));
                ya = new Double(tsp) * Math.sin(Math.toRadians(perpBearing));

                p[2] = x + (float) ya;
                p[3] = y + (float) xa;

                // itIntersect writes the static px/py. They are read right after, before any other
                // intersection call can overwrite them.
                calculateintersection cs = new calculateintersection(xlast, ylast, xcurrent, ycurrent, p[0], p[1], p[2], p[3]);
                cs.itIntersect();

                // text box around the intersection point
                p[0] = (float) yb + px;
                p[1] = py + (float) xb;
                p[2] = px + (float) ya;
                p[3] = py + (float) xa;

                //if is greater then swap
                float text_ltx = p[0], text_lty = p[1], text_rbx = p[2], text_rby = p[3];

                // Corners are sorted so the strict inside test works whatever direction the line
                // runs.
                if (text_ltx > text_rbx) {
                    text_ltx = p[2];
                    text_rbx = p[0];
                }
                if (text_lty > text_rby) {
                    text_lty = p[3];
                    text_rby = p[1];
                }

                if ((x > text_ltx && x < text_rbx) && (y > text_lty && y < text_rby)) {

                    float xlast1, ylast1, xcurrent1, ycurrent1;

                    if (xlast > xcurrent) {
                        xlast1 = xcurrent;
                        xcurrent1 = xlast;
                    } else {
                        xlast1 = xlast;
                        xcurrent1 = xcurrent;
                    }
                    if (ylast > ycurrent) {
                        ylast1 = ycurrent;
                        ycurrent1 = ylast;
                    } else {
                        ylast1 = ylast;
                        ycurrent1 = ycurrent;
                    }
                    // Either extent is enough. A vertical or horizontal line has an empty range on
                    // one axis, so the other axis still catches it.
                    if ((x > xlast1 && x < xcurrent1)) {
                        return getTouchedInception(i, brg, xlast, ylast, xcurrent, ycurrent);
                    } else if ((y > ylast1 && y < ycurrent1)) {
                        return getTouchedInception(i, brg, xlast, ylast, xcurrent, ycurrent);
                    }
                }

            }
        } catch (Exception e) {
            showToast("41: " + Consts.loading_error);
        }

        return false;
    }

    /**
     * calcpt true builds a preview and a default radius. False rebuilds the curve from the stored
     * points and removes entry pt before setPointCurve inserts the new one.
     */
    private void setTwoWayCurve(boolean calcpt) {
        try {

            // Curve distance in drawing units scales with the plot scale. ptcurve 10, scalePPIM 2,
            // scale 500 gives 20.
            float meter = (ptcurve) * scalePPIM * (scale / 500f);

            if (calcpt) {
                ptcpox = drawingtools.getcurvepoints(this, traverseList, ptc[0], ptc[1], (int) meter, false);
            } else {
                ptcpox = drawingtools.getcurvepoints(this, traverseList, ptc[0], ptc[1], (int) meter, true);
                traverseList.remove(pt);
            }

            if (ptcpox.length < 4) {
                obj.showToast(Consts.linenomeet);
                return;
            }

            if (calcpt) {
                // scale * 5 / 500 is scale / 100, e.g. 1000 gives 10. Below 100 it truncates to 0,
                // so 5 is used. Set only on preview, so an edited radius survives the final pass.
                curveradius = (int) (scale * 5 / 500f);
                if (curveradius == 0) curveradius = 5;
            }

            setPointCurve(calcpt);

            if (calcpt) {
                sheetBehaviorshowinput.setState(BottomSheetBehavior.STATE_EXPANDED);
                new road().editcurve(false);
                tools.showcustomtoast(this, Consts.reviewcurve);
            }

        } catch (Exception e) {
            tools.showtoast(mains.this, Consts.loading_error);
        }
    }

    private boolean getTouchedInception(int i, double brg, float xlast, float ylast, float xcurrent, float ycurrent) {
        try {
            pt = i;
            shapemode = false;

            enablealltools();
            enablelinetexttools();

            getTraverseIndex();

            main_draw_view.initBo();
            border = false;
            which = "";
            focus = FOCUS_ON_LINE;
            indbrg = true;
            if (polygonmode) {
                polygonmode = false;
                tvpolygonmode.setColorFilter(0);
            }
            // While the copy panel is open, the copy source stays the line picked earlier.
            if(!lcopy.isShown()) copypt = pt;
            // With trim or join active, pt goes back to the first picked line and the tapped line
            // i is passed as the second. Otherwise i is remembered as the first pick.
            if (!istrim) {
                trimpt = i;
            } else {
                pt = trimpt;
                trim(i);
            }
            if (!isjoin) {
                joinpt = i;
            } else {
                pt = joinpt;
                join(i);
            }
            Point = true;
            Line = true;
            direction();
            // A non-empty whichdegmindist after direction() overrides the line focus set above.
            if (!whichdegmindist.isEmpty()) focus = FOCUS_ON_BOUNDARYPOINT;

            if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED)
                showinput(false);

            // The tapped line becomes the second end of a two-line curve. ptc[0] must already hold
            // the first.
            if(doublelinesel){
                ptc[1]=pt;
                setTwoWayCurve(true);
            }

            showBearingAndDist();

            int color = traverseList.get(i).getColor();

            // Rebuilt from RGB only, so the swatch is always opaque whatever alpha the line colour
            // has.
            linecolor.setBackgroundColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));

            return true;
        } catch (Exception e) {
            e(" " + e.getMessage());
        }
        return false;
    }

    /**
     * ptcpox[0..3] are the curve's two tangent points. ptcpox[4..5] and [6..7] are the old meeting
     * point on the first and second line.
     */
    private void setPointCurve(boolean add) {

        try {
            float x1, y1, x2, y2, xx1, yy1, xx2, yy2;
            String lastEast, lastNorth, tstn, trav;
            boolean showBearing, showDistance, showStation;
            int isTrav, color, beacon, beaconsize, beaconthickness;
            float originX, originY, distPos, stnUpPos, stnLeftPos, hourPos, minutePos, textStnSize, textBrgSize, textBrgPadding;
            int stnRotation;
            int shape;
            float shapesize;

            int lastindex = ptc[1];

            x1 = traverseList.get(ptc[0]).getX();
            y1 = traverseList.get(ptc[0]).getY();

            xx1 = traverseList.get(ptc[0]).getX1();
            yy1 = traverseList.get(ptc[0]).getY1();

            x2 = traverseList.get(ptc[1]).getX();
            y2 = traverseList.get(ptc[1]).getY();

            xx2 = traverseList.get(ptc[1]).getX1();
            yy2 = traverseList.get(ptc[1]).getY1();


            // When rebuilding, endpoints come from the drawingtools statics instead of the list
            // entries.
            if (!add) {
                x1 = drawingtools.x1;
                y1 = drawingtools.y1;
                xx1 = drawingtools.x2;
                yy1 = drawingtools.y2;
                x2 = drawingtools.x3;
                y2 = drawingtools.y3;
                xx2 = drawingtools.x4;
                yy2 = drawingtools.y4;
            }


            // Exact float equality picks which end of each line, start or end, moves to the
            // tangent point. If neither end matches, that line is left unchanged.
            if (x1 == ptcpox[4] && y1 == ptcpox[5]) {
                traverseList.get(ptc[0]).setX(ptcpox[0]);
                traverseList.get(ptc[0]).setY(ptcpox[1]);
            } else if (xx1 == ptcpox[4] && yy1 == ptcpox[5]) {
                traverseList.get(ptc[0]).setX1(ptcpox[0]);
                traverseList.get(ptc[0]).setY1(ptcpox[1]);
            }

            if (x2 == ptcpox[6] && y2 == ptcpox[7]) {
                traverseList.get(ptc[1]).setX(ptcpox[2]);
                traverseList.get(ptc[1]).setY(ptcpox[3]);
            } else if (xx2 == ptcpox[6] && yy2 == ptcpox[7]) {
                traverseList.get(ptc[1]).setX1(ptcpox[2]);
                traverseList.get(ptc[1]).setY1(ptcpox[3]);
            }

            // The curve copies labels and style from the second line.
            tstn = traverseList.get(lastindex).getStn();
            lastEast = traverseList.get(lastindex).getEast();
            lastNorth = traverseList.get(lastindex).getNorth();
            trav = traverseList.get(lastindex).getTraverse();
            isTrav = traverseList.get(lastindex).getIsTrav();
            color=traverseList.get(lastindex).getColor();

            showBearing = traverseList.get(lastindex).getShowBearing();
            showDistance = traverseList.get(lastindex).getShowDistance();
            showStation = traverseList.get(lastindex).getShowStation();

            beacon = traverseList.get(lastindex).getBeacon();
            beaconsize = traverseList.get(lastindex).getBeaconsize();
            beaconthickness = traverseList.get(lastindex).getBeaconthickness();

            originX = traverseList.get(lastindex).getOriginX();
            originY = traverseList.get(lastindex).getOriginY();
            distPos = traverseList.get(lastindex).getDistPos();
            stnUpPos = traverseList.get(lastindex).getStnUpPos();
            stnLeftPos = traverseList.get(lastindex).getStnLeftPos();
            hourPos = traverseList.get(lastindex).getHourPos();
            minutePos = traverseList.get(lastindex).getMinutePos();
            textBrgPadding = traverseList.get(lastindex).getTextBrgPadding();
            textStnSize = traverseList.get(lastindex).getTextStnSize();
            textBrgSize = traverseList.get(lastindex).getTextBrgSize();
            stnRotation = traverseList.get(lastindex).getStnRotation();

            shape = traverseList.get(lastindex).getShape();
            shapesize = traverseList.get(lastindex).getShapeSize();

            // Inserting at ptc[1] shifts the second line to ptc[1] + 1. Any index saved before
            // this call now points at the curve.
            traverseList.add(lastindex, new traversemodel(tstn, lastEast, lastNorth, trav, isTrav, beacon, beaconsize, beaconthickness, ptcpox[0], ptcpox[1], ptcpox[2], ptcpox[3], 0, "0", "0", "null",
                    roadtextsize, "NORMAL LINE", originX, originY, b_stroke_line * PELRARO_UNIT, color, showBearing, showDistance, showStation, textStnSize, textBrgSize, textBrgPadding,
                    stnLeftPos, stnUpPos, hourPos, minutePos, distPos, stnRotation, curveradius, true,shape,shapesize));

            doublelinesel=false;
            redraw();
        } catch (Exception e) {
            showToast(Consts.loading_error);
        }
    }

    /**
     * Each entry of bs is "tag,bx,by,bx1,by1", and the tag picks which border item was hit.
     * Entries are tested in list order and the first hit wins, because every branch breaks. A tap
     * inside no rectangle, or an unknown tag, leaves border, focus and borderPos unchanged; only
     * isoriginmove is reset.
     */
    private void getOrigin(float tx, float ty) {
        try {
            isoriginmove = false;
            for (int i = 0; i < bs.size(); i++) {

                String[] value = bs.get(i).split(",");

                float bx, by, bx1, by1;
                // Fields 1 to 4 are parsed for every entry before the tag is checked, so even an
                // unknown tag needs four numeric values. A malformed entry throws here, which ends
                // the scan, and later entries are not checked.
                bx = new Float(value[1]);
                by = new Float(value[2]);
                bx1 = new Float(value[3]);
                by1 = new Float(value[4]);

                if (value[0].equals("0")) {
                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 0;
                        border = true;
                        titledlg();
                        focus = FOCUS_ON_BORDER;
                        this.Point = false;
                        enableborder();
                        direction();
                        rotateKey(false);
                        // This line shows the fields this.tx and this.ty, not the tapped point.
                        // The parameters of the same name shadow those fields.
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        break;
                    }

                } else if (value[0].equals("1")) {
                    // Tag "1" rectangles keep their y bounds reversed, with by as the larger
                    // value, so the test runs from by1 up to by.
                    if (tx >= bx && tx <= bx1 && ty >= by1 && ty <= by) {
                        this.Point = false;
                        borderPos = 1;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        enableborder();
                        direction();
                        rotateKey(false);
                        // These branches show the east/north and x/y of the start station, so
                        // mainstartStn must be a valid index into traverseList.
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        break;
                    }

                } else if (value[0].equals("2")) {

                    // Tag "2" has both bounds reversed: bx and by are the larger x and y.
                    if (tx >= bx1 && tx <= bx && ty >= by1 && ty <= by) {
                        borderPos = 2;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("3")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 3;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        new road().editlabelOrigin(originText);
                        break;
                    }

                } else if (value[0].equals("4")) {

                    // Tags 4, 5 and 6 open cert with plan_no1, plan_no2 or cert, together with the
                    // matching alignment and the index 1, 2 or 3. Unlike the other tags, they
                    // neither set border nor call rotateKey.
                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        this.Point = false;
                        borderPos = 4;
                        focus = FOCUS_ON_BORDER;
                        cert(plan_no1, 1, planalignment1);
                        enableborder();
                        redraw();
                        direction();
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        break;
                    }

                } else if (value[0].equals("5")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        this.Point = false;
                        borderPos = 5;
                        focus = FOCUS_ON_BORDER;
                        cert(plan_no2, 2, planalignment2);
                        enableborder();
                        direction();
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        break;
                    }
                } else if (value[0].equals("6")) {
                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        this.Point = false;
                        borderPos = 6;
                        focus = FOCUS_ON_BORDER;
                        cert(cert, 3, certalignment);
                        enableborder();
                        direction();
                        tvplotvalue.setText(cordvalue + "\nx=" + this.tx + " y=" + this.ty);
                        break;
                    }


                } else if (value[0].equals("7")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 7;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;

                    }

                } else if (value[0].equals("8")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 8;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }

                } else if (value[0].equals("9")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 9;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }

                } else if (value[0].equals("10")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 10;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("11")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 11;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("12")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 12;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }


                } else if (value[0].equals("13")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 13;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("14")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 14;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }


                } else if (value[0].equals("15")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 15;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("16")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 16;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("17")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 17;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }

                } else if (value[0].equals("18")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 18;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(mainstartStn).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(mainstartStn).getNorth() + "\nx=" + traverseList.get(mainstartStn).getX() + "  y=" + traverseList.get(mainstartStn).getY());
                        rotateKey(false);
                        break;
                    }
                } else if (value[0].equals("19")) {

                    if (tx >= bx && tx <= bx1 && ty >= by && ty <= by1) {
                        borderPos = 19;
                        focus = FOCUS_ON_BORDER;
                        border = true;
                        this.Point = false;
                        enableborder();
                        direction();
                        rotateKey(false);
                        break;
                    }
                }

            }
        } catch (Exception e) {
            // A parse or index error stops the scan at that entry; the message goes to e and no
            // further rectangles are checked.
            e(e.getMessage());
        }
    }

    // Hit-tests the traverse points; the last leg also checks its end point (x1, y1).
    private boolean getTraversePoint(float tx, float ty) {
        try {
            int i;
            boolean result = false;
            boolean lastpt = false;
            // Index 0 is never hit-tested. The loop starts at 1 and stops before len, so len must
            // not exceed traverseList.size(). With len of 0 or 1 nothing is tested and the method
            // returns false.
            for (i = 1; i < len; i++) {
                float bx, by;
                bx = new Float(traverseList.get(i).getX());
                by = new Float(traverseList.get(i).getY());
                float x, y, x1, y1;
                // The hit box is a square of half-width tsp around the point. A point at (100,
                // 200) with tsp 10 accepts taps from x 90 to 110 and y 190 to 210.
                x = bx - tsp;
                x1 = bx + tsp;
                y = by - tsp;
                y1 = by + tsp;
                if (i == (len - 1)) {
                    if (tx >= x && tx <= x1 && ty >= y && ty <= y1) {
                        pt = i;
                        result = true;
                        main_draw_view.pointmark(true);
                        break;
                    } else {
                        bx = new Float(traverseList.get(i).getX1());
                        by = new Float(traverseList.get(i).getY1());
                        x = bx - tsp;
                        x1 = bx + tsp;
                        y = by - tsp;
                        y1 = by + tsp;

                        if (tx >= x && tx <= x1 && ty >= y && ty <= y1) {
                            pt = i;
                            lastpt = true;
                            main_draw_view.pointmark(true);
                            result = true;
                            break;
                        }
                    }

                } else if (tx >= x && tx <= x1 && ty >= y && ty <= y1) {
                    pt = i;
                    result = true;
                    main_draw_view.pointmark(true);
                    break;

                }

            }
            // join runs first, using the index just hit, and only then are the boundary action and
            // line tools cleared.
            if (result) {
                if (isjoin) join(pt);

                clearboundaryAction();
                disablelinetools();
                which = "";
                redraw();
                indstn = true;
                focus = FOCUS_ON_BOUNDARYPOINT;
                direction();
                // sheetBehaviorshowinput must be set. A null here throws after the selection state
                // has changed, and the method then reports error 43 and returns false.
                if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    showinput(false);
                }
                if (!lastpt) {
                    main_draw_view.lastpoint = false;
                    // A normal point shows the east/north of the previous entry (pt - 1) with its
                    // own x/y. Since pt starts at 1, pt - 1 is never below 0. The end point of the
                    // last leg shows its own entry.
                    tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(pt - 1).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt - 1).getNorth() + "\nx=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getY());
                } else {
                    main_draw_view.lastpoint = true;
                    tvplotvalue.setText(Consts.east.toLowerCase() + "=" + traverseList.get(pt).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt).getNorth() + "\nx=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getNorth());
                }
                return true;
            } else return false;
        } catch (Exception ex) {
            // Any failure, including an index past the end of the list, shows this toast and
            // returns false.
            obj.showToast("43: "+ Consts.loading_error);
        }
        return false;
    }
//Scroll view

    private void Scroll(final int xScroll, final int yScroll) {

        // Each scroll view moves on one axis only, so the y offset goes to the vertical view and
        // the x offset to the horizontal one. Posting runs each scroll later on the UI thread,
        // after work already queued for that view.
        vs.post(new Runnable() {
            @Override
            public void run() {

                vs.scrollTo(0, yScroll);
            }
        });
        hs.post(new Runnable() {
            @Override
            public void run() {

                hs.scrollTo(xScroll, 0);
            }
        });
    }



    private void mapview() {

    }

    private void fitscreen() {

    }

    private void refdesign() {

    }

    private void scaledesign() {

    }

    private void change() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage(Consts.changemade).setCancelable(true).
                setNeutralButton(Consts.quit, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Quit leaves without saving, and end() deletes the auto data.
                        end();

                    }
                }).setNegativeButton(Consts.save, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Save proceeds only when tools.change or tools.change1 is exactly
                        // "Active". Otherwise tools.subAlert is shown instead.
                        if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                            GetFromActivity("save", "save and quit");
                        } else {

                            tools.subAlert(mains.this);
                        }

                    }
                }).setPositiveButton(Consts.saveas, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                    Intent fi = new Intent(mains.this, savefile.class);
                    fi.putExtra("saveAs", new String[]{new object(mains.this).getAppFolder("/image/saved/"), Const.getpath});
                    // The result of the save-as screen comes back with request code 20.
                    startActivityForResult(fi, Const.INTENT_SAVEANDQUIT);

                } else {
                    tools.subAlert(mains.this);
                }
            }
        });

        ab.create().show();

    }

    @Override
    public void onBackPressed() {
        try {
            // One back press collapses at most one expanded sheet, checking the input sheet first,
            // then the parcelation sheet, then the main sheet. Only when all are collapsed can
            // back lead to leaving. All three behaviours must be set; otherwise the null throws,
            // back only logs the error, and nothing else happens.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || sheetBehaviorparcelation.getState() == BottomSheetBehavior.STATE_EXPANDED || sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehaviorshowinput.setState(BottomSheetBehavior.STATE_COLLAPSED);

                } else if (sheetBehaviorparcelation.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehaviorparcelation.setState(BottomSheetBehavior.STATE_COLLAPSED);

                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

            } else {
                // show a prompt to save
                String sv = getDrawingRawData();
                // If the drawing data is null or equals Const.initial_details, the activity ends
                // with no prompt. Otherwise the save dialog is shown.
                if (sv != null) {
                    if (!Const.initial_details.equals(sv)) {
                        change();
                    } else {
                        end();
                    }
                } else {
                    end();
                }
            }
        } catch (Exception ex) {
            e(ex.getMessage());
        }
    }

    private void end() {
        // quit is set before the auto data is deleted and the activity finishes.
        quit = true;
        fileclass.deleteDataAuto(this);
        finish();
    }

    /**
     * Takes degrees: sin(30) is 0.5 and sin(90) is 1.
     */
    private double sin(double angle) {
        double angle1 = Math.toRadians(angle);
        return Math.sin(angle1);

    }


    /**
     * Takes degrees: cos(60) is 0.5 and cos(0) is 1.
     */
    private double cos(double angle) {
        double angle1 = Math.toRadians(angle);
        return Math.cos(angle1);

    }

    // Brings the bearing into [0, 360) and reverses it when swap is "FIRST".
    private String setSwapfocus(String swap, String fw) {
        // Only one 360 is added or removed, so fw must lie in [-360, 720) to end in [0, 360). For
        // example -30 becomes "330.0" and 370 becomes "10.0", but -400 stays negative as "-40.0".
        if (new Double(fw) < 0) {
            fw = "" + (new Double(fw) + 360);

        }
        if (new Double(fw) >= 360) {
            fw = "" + (new Double(fw) - 360);
        }
        // With swap "FIRST" the bearing turns by 180: 30 gives "210.0" and 200 gives "20.0".
        // Exactly 180 gives "360.0" because the test is <= 180. A non-numeric fw throws
        // NumberFormatException, which this method does not catch.
        if (swap.equals("FIRST")) {
            if (new Double(fw) <= 180) {
                fw = "" + (new Double(fw) + 180);
            } else {
                fw = "" + (new Double(fw) - 180);
            }


        }
        return fw;
    }

    private void showselect() {
        undoCallback();
        // When showselcolor is true, the next call tints the icon red. Colour 0 is a fully
        // transparent tint, which leaves the icon as drawn. undoCallback runs before the toggle
        // and redraw runs after it, whichever way it flips.
        if (showselcolor) {
            showselect.setColorFilter(Color.RED);
            showselcolor = false;
        } else {
            showselect.setColorFilter(0);
            showselcolor = true;
        }
        redraw();
    }


    //create traverse when touch  baseview
    // Edits the label, bearing, distance and curve of a traverse line and redraws the view.
    /**
     * Edits the shared traverseList in place. East, north, bearing and distance are stored as
     * strings, so each edit parses them, computes and writes them back; most paths then call
     * redraw().
     */
    /**
     * Edits rows of the shared static traverseList and keeps pt, len and the current traverse
     * bounds in step with it.
     */
    /**
     * Edits on traverseList entries that read and write the enclosing activity's fields.
     */
    private class road {

        /**
         * Holds its value between calls and is set only in the coordinate branch of rotate.
         */
        private float rot = 0.0f;

        /**
         * With pointOffset 1, the point being edited is the one before pt. It is 0 only when
         * main_draw_view.lastpoint is set. Every non-shape read and write in traversepoint uses pt
         * - pointOffset.
         */
        int pointOffset = 1;
        private final TextWatcher txstn = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Programmatic text changes made while edit is false must not write into
                // traverseList.
                if (!edit) return;

                try {
                    String stnval = s.toString().trim();
                    String mtrav = traverseList.get(currentEndStn).getTraverse();
                    String[] mdata = mtrav.split(",");

                    // Fields 1 and 2 of the traverse string are parsed as indexes into
                    // traverseList. A non-numeric field or an out-of-range index is caught below
                    // and shown as a toast, and redraw still runs.
                    int movestn = new Integer(mdata[1]);
                    pointOffset = 1;
                    // Edits go to the element before pt (pt - 1) unless the view's last point is
                    // selected, in which case they go to pt itself. The east and north watchers
                    // below use the same rule.
                    if (main_draw_view.lastpoint) pointOffset = 0;
                    if (pt - pointOffset == movestn) {
                        int movestn2 = new Integer(mdata[2]);
                        String cor1 = traverseList.get(movestn).getEast() + "," + traverseList.get(movestn).getNorth();
                        String cor2 = traverseList.get(movestn2).getEast() + "," + traverseList.get(movestn2).getNorth();

                        // Coordinates are compared as "east,north" strings, so the second station
                        // is renamed only when both strings match exactly. For example, "10" and
                        // "10.0" count as different.
                        if (cor1.equals(cor2))
                            traverseList.get(movestn2).setStn(stnval);
                    }

                    traverseList.get(pt - pointOffset).setStn(stnval);

                } catch (Exception e) {
                    showToast(e.getMessage());
                }
                redraw();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        private final TextWatcher txeast = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edit) return;

                String east = s.toString().trim();
                pointOffset = 1;
                if (main_draw_view.lastpoint) pointOffset = 0;
                traverseList.get(pt - pointOffset).setEast(east);
                redraw();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        private final TextWatcher txnorth = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edit) return;

                String north = s.toString().trim();
                pointOffset = 1;
                if (main_draw_view.lastpoint) pointOffset = 0;
                traverseList.get(pt - pointOffset).setNorth(north);
                redraw();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        private final TextWatcher txcurve = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // An empty field returns before undoCallback, so clearing the field changes
                    // nothing. Non-integer text throws after undoCallback has already run and is
                    // ignored.
                    if (s.toString().trim().isEmpty()) return;
                    undoCallback();
                    curveradius = new Integer(s.toString().trim());
                    traverseList.get(pt).setRadius(curveradius);
                    // Only a radius of exactly 0 clears the curve flag; any other value, negative
                    // included, sets it.
                    if (curveradius == 0) traverseList.get(pt).setCurve(false);
                    else traverseList.get(pt).setCurve(true);

                    tvplotvalue.setText(cordvalue
                            + "\n" + Consts.bearing.toLowerCase() + "=" + brgvalue + "\u00B0  "
                            + Consts.distance.toLowerCase() + "=" + distvalue + "m   "
                            + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
                    redraw();
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        private final TextWatcher txptcurve = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.toString().trim().isEmpty()) return;
                    ptcurve = new Integer(s.toString().trim());
                    setTwoWayCurve(false);
                    redraw();
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher txdeg = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rotation input is ignored while isrot is set as well as when edit is off.
                if (edit && !isrot) degrotate(s.toString(), point);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher txmin = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit && !isrot) minrotate(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher txsec = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit && !isrot) secrotate(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher txdist = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edit) return;
                String d = s.toString().trim();
                // A distance change is applied together with the current degree field text and the
                // selected point.
                distModify(d, edit_deg.getText().toString().trim(), point);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher tx1 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!edit) return;
                    if (ledit.isShown() && !s.equals(",")) {
                        String stringofroad = s.toString();
                        // Blank text returns early and keeps the element's existing string.
                        if (stringofroad.trim().isEmpty()) return;
                        traverseList.get(pt).setString(stringofroad);
                        Point = true;
                        Line = true;
                        redraw();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        private void createText(float sx, float sy) {
            // The text element starts at (sx, sy) and ends 10 units to the right, and pt selects
            // the new last element.
            traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, sx, sy, sx + (PELRARO_UNIT * 10), sy,
                    0, "0", "90", "Text", roadtextsize, "NORMAL LINE",
                    0, 0, 0, control_line_color, false, false, false, -1, 0, -1, -1,
                    -1, -1, -1, -1, -1, 0, false, 0, 50));
            pt = traverseList.size() - 1;
        }

        private void createLine(float sx, float sy) {
            float line = 200 * PELRARO_UNIT;
            // The line is 200 units long, and its distance is that length divided by scalePPIM.
            // For example, with a unit of 1 and scalePPIM of 4 this gives "50.0". The bearing "90"
            // matches the horizontal end point. Unlike createText, this does not move pt.
            traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, sx, sy, sx + line, sy,
                    0, "" + line / scalePPIM, "90", "null", roadtextsize, "NORMAL LINE",
                    0, 0, b_stroke_line * PELRARO_UNIT, control_line_color, false, false, false, -1, 0, -1, -1,
                    -1, -1, -1, -1, -1, 0, false, 0, 50));
        }

        private void createShape(float sx, float sy) {
            float line = 200 * PELRARO_UNIT;
            // Both ends start at the same point, so the shape has zero length until edited.
            traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, sx, sy, sx, sy,
                    0, "" + line / scalePPIM, "90", "null", roadtextsize, "NORMAL LINE",
                    0, 0, b_stroke_line * PELRARO_UNIT, control_line_color, false, false, false, -1, 0, -1, -1,
                    -1, -1, -1, -1, -1, 0, false, 1, 50));

            // The first redraw runs with pt on the element before the new one. pt then moves to
            // the new last element, so shifting forward is disabled and shifting back is enabled.
            pt = traverseList.size() - 2;
            shapemode = true;
            redraw();
            disableShape();
            rdshiftdecr.setEnabled(true);
            rdshiftdecr.setImageAlpha(255);
            pt++;
            rdshiftincr.setEnabled(false);
            rdshiftincr.setImageAlpha(100);
        }

        private void createautoLine() {
            float lineLength = 200 * PELRARO_UNIT;
            focus = FOCUS_ON_LINE;
            String coords[] = getcordofpoint1(tx, ty);
            // pt is reset to pti before any list changes, so all offsets below are relative to
            // pti.
            pt = pti;
            if (Line) {
                // Touch mode swaps which end anchors the new line. Outside touch mode a non-FIRST
                // point anchors at X1/Y1, while in touch mode it anchors at X/Y, and the reverse
                // holds for FIRST.
                if (!touchmodeboolean) {
                    if (!point.equals("FIRST")) {
                        ptx = traverseList.get(pt).getX1();
                        pty = traverseList.get(pt).getY1();
                    } else {
                        ptx = traverseList.get(pt).getX();
                        pty = traverseList.get(pt).getY();
                    }
                } else {
                    if (!point.equals("FIRST")) {
                        ptx = traverseList.get(pt).getX();
                        pty = traverseList.get(pt).getY();
                    } else {
                        ptx = traverseList.get(pt).getX1();
                        pty = traverseList.get(pt).getY1();
                    }
                }
            }
            DecimalFormat bearingFormat = new DecimalFormat("0.000");
            // With no traverse active, a plain line goes directly after pt. In touch mode the
            // element at pt is removed first so the new line takes its place.
            if (istrav == 0) {
                if (touchmodeboolean) {
                    traverseList.remove(pt);
                    pt--;
                }
                // a line never goes among the traverse stations: with none picked it goes last
                if (pt + 1 < len) pt = traverseList.size() - 1;
                traverseList.add(pt + 1, new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, ptx, pty, tx, ty,
                        0, "" + lineLength / scalePPIM, "90", "null", roadtextsize, "NORMAL LINE",
                        0, 0, b_stroke_line * PELRARO_UNIT, control_line_color, false, false, false, -1, 0, -1, -1,
                        -1, -1, -1, -1, -1, 0, false, 0, 50));

                pt++;

                // Converts the angle from line.getBrg into the stored bearing: values up to 180
                // become 180 - brg and larger ones 540 - brg. For example, 0 gives 180, 90 stays
                // 90, 200 gives 340 and 270 stays 270, so results stay within 0 to 360.
                double brg = line.getBrg(ptx, pty, tx, ty);
                if (brg <= 180) brg = 180 - brg;
                else brg = 180 + (360 - brg);

                setSwapfocus(point, "" + brg);

                String dist = line.getDist(ptx, pty, tx, ty, scalePPIM);

                traverseList.get(pt).setBearing(bearingFormat.format(brg));
                traverseList.get(pt).setDistance(dist);

            } else {

                // In touch mode the current element is replaced, not extended, so plo, pt and len
                // are all stepped back to stay aligned with the list.
                if (touchmodeboolean) {
                    plo--;
                    traverseList.remove(pt);
                    pt--;
                    len--;
                }
                // On the first traverse leg, a starting station is inserted at len before the
                // leg's end station, and len and Const.noplot count it.
                if (istrav == 1) {
                    ++plo;
                    String[] data = getcordofpoint1(ptx, pty);

                    traverseList.add(len, new traversemodel("PS0" + plo, data[0], data[1], "New Traverse,0,1", main_draw_view.isTrav + 1, 2, 10, 1, ptx, pty, tx, ty,
                            0, "0", "0", "null", roadtextsize, "NORMAL LINE",
                            0, 0, b_stroke_line * PELRARO_UNIT, boundary_line_color, true, true, true, 36.5f, 20, 2, -72.44095f, 11.364838f,
                            30, 33.333336f, -4.76837f, -2, 0, false, 0, 50));
                    len++;
                    Const.noplot++;

                }
                ++plo;

                // Inserting at len shifts the element currently at len one place back, so len++
                // afterwards keeps len pointing at that same element.
                traverseList.add(len, new traversemodel("PS0" + plo, coords[0], coords[1], "New Traverse,0,2", 0, 2, 10, 1, ptx, pty, tx, ty,
                        0, "0", "0", "null", roadtextsize, "NORMAL LINE",
                        0, 0, b_stroke_line * PELRARO_UNIT, boundary_line_color, true, true, true, 36.5f, 20, 2, 14.225723f, 13.333334f,
                        30, 33.333336f, -4.76837f, -2, 0, false, 0, 50));
                traverseList.get(len).setBearing("90");
                traverseList.get(len).setDistance(new DecimalFormat("0.000").format(200 * PELRARO_UNIT));
                len++;

                pt++;
                // Each leg advances the station window by two. For example, an end of 3 becomes a
                // start of 4 and an end of 5.
                currentStartStn = currentEndStn + 1;
                currentEndStn += 2;
                istrav++;

            }

            Point = true;
            Line = true;

            enablelinetexttools();

            // Outside touch mode, the tapped point becomes the start of the next line, so repeated
            // taps chain lines end to end.
            if (!touchmodeboolean) {
                ptx = tx;
                pty = ty;
            }
            setpoint2();

            cordvalue = Consts.east.toLowerCase() + "=" + coords[0] + "  " + Consts.north.toLowerCase() + "=" + coords[1];
            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0  "
                    + Consts.distance + "="
                    + traverseList.get(pt).getDistance()
                    + "m   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
            rotateKey(false);

        }

        /**
         * Inserts two stations, PS01 and PS02, at indices len and len + 1, so len advances by two.
         * The first uses the coordinates of the touched point. The second uses the point
         * PELRARO_UNIT * 200 to the right.
         */
        private void createTraverse(final float startRawX, final float startRawY) {
            String[] California=getcordofpoint1(startRawX,startRawY);
            traverseList.add(len, new traversemodel("PS01", California[0], California[1],
                    "New Traverse" + ",0"+",1",
                    main_draw_view.isTrav + 1, 2, 10, 1, startRawX, startRawY,
                    startRawX + (PELRARO_UNIT * 150), startRawY, 0, "0", "0", "null", roadtextsize,
                    "NORMAL LINE", 0, 0,
                    b_stroke_line * PELRARO_UNIT, control_line_color, true, true, true,
                    36.5f, 20.0f, 2.0f, -72.44095f, 11.364838f, 30.0f, 33.333336f,
                    -4.76837f, -2, 0, false, 0,
                    50));
            len++;
            String[] Nevada=getcordofpoint1(startRawX+ (PELRARO_UNIT * 200),startRawY);
            traverseList.add(len, new traversemodel("PS02", Nevada[0], Nevada[1],
                    "New Traverse" + ",0"+",2",
                    0, 2, 10, 1, startRawX, startRawY,
                    startRawX + (PELRARO_UNIT * 150), startRawY, 0, "0", "0", "null", roadtextsize,
                    "NORMAL LINE", 0, 0,
                    b_stroke_line * PELRARO_UNIT, control_line_color, true, true, true,
                    36.5f, 20.0f, 2.0f, 14.225723f, 13.333334f, 30.0f, 33.333336f,
                    -4.76837f, -2, 0, false, 0,
                    50));
            // Only the second station gets a bearing and a distance. The distance is formatted to
            // three decimals; for example, PELRARO_UNIT 1.5 gives "300.000".
            traverseList.get(len).setBearing("90");
            traverseList.get(len).setDistance(new DecimalFormat("0.000").format((PELRARO_UNIT * 200)));
            // pt points at PS02, the second new station, because len has not been advanced yet. pt
            // - 1 is PS01.
            pt = len;
            len++;
            // Const.noplot counts the traverses. The next-origin button uses it as its upper
            // bound.
            Const.noplot++;

            // The two new stations extend the current station range by two. For example, if
            // currentEndStn is 2, the range becomes 3 to 4.
            currentStartStn=currentEndStn+1;
            currentEndStn=currentEndStn+2;

        }

        //hide the edit panels and the keyboard


        private void removeEdit() {
            // Hiding is best effort; any exception, including a missing view or input service, is
            // ignored.
            try {
                leditpt.setVisibility(View.GONE);
                ledit.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ledit.getWindowToken(), 0);


            } catch (Exception e) {

            }
        }

        //edit the origin label
        private void editlabelOrigin(final String strings[]) {
            // Editing is allowed when tools.change or tools.change1 is "Active", or when adchange
            // is set. Otherwise tools.subAlert is shown and no panel opens.
            if (!tools.change.equals("Active")&&!tools.change1.equals("Active")) {
                if (!adchange) {
                    tools.subAlert(mains.this);
                    return;
                }
            }
            try {
                ledit.setVisibility(View.GONE);
                leditpt.setVisibility(View.GONE);
                loriginlabel.setVisibility(View.VISIBLE);

                // This local txtlabel hides the field of the same name. The back button reads this
                // local.
                final EditText txtlabel = (EditText) findViewById(R.id.txtEditOrigin1);
                txtlabel.requestFocusFromTouch();
                txtlabel.requestFocus();
                txtlabel.setText(strings[0]);
                // strings needs at least two non-null entries. Otherwise the outer catch shows
                // toast "47".
                txtlabel.setSelection(strings[0].length());

                final EditText txtlabel1 = (EditText) findViewById(R.id.txtEditOrigin2);
                txtlabel1.setText(strings[1]);

                TextView bt_move_to_next_origin = (TextView) findViewById(R.id.move_to_next_origin);
                bt_move_to_next_origin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // travchange stays within 0 to Const.noplot - 1. At the top it is
                            // clamped and the click returns without undoCallback or redraw.
                            if (travchange >= Const.noplot) {
                                travchange = Const.noplot - 1;
                                return;
                            }
                            // undoCallback runs before travchange moves and mainstartStn is taken
                            // from TravMinIndex.
                            undoCallback();
                            travchange++;
                            mainstartStn = TravMinIndex[travchange];
                            redraw();
                        } catch (Exception e) {
                        }
                    }
                });


                TextView bt_move_to_previous_origin = (TextView) findViewById(R.id.move_to_previous_origin);
                bt_move_to_previous_origin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // At the first origin the click only clamps travchange to 0 and
                            // returns.
                            if (travchange < 1) {
                                travchange = 0;
                                return;
                            }
                            undoCallback();
                            travchange--;
                            mainstartStn = TravMinIndex[travchange];
                            redraw();
                        } catch (Exception e) {
                        }
                    }
                });

                TextView btn_origin_back = (TextView) findViewById(R.id.edit_back_origin);
                btn_origin_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        loriginlabel.setVisibility(View.GONE);
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // Trimmed input is stored. An empty field is stored as the text
                            // "null", the same placeholder createTraverse gives a new station's
                            // label field.
                            originText[0] = txtlabel.getText().toString().trim();
                            originText[1] = txtlabel1.getText().toString().trim();

                            if (originText[0].trim().isEmpty()) {
                                originText[0] = "null";
                            }
                            if (originText[1].trim().isEmpty()) {
                                originText[1] = "null";
                            }
                            redraw();
                        } catch (Exception e) {
                        }

                    }
                });
            } catch (Exception e) {
                obj.showToast("47: " + Consts.loading_error);
            }
        }

        //edit station, coordinates and beacon of a point, or the shape in shape mode

        private void traversepoint(final boolean shape) {
            try {
                // edit is false while the fields are filled with the point's values and becomes
                // true only afterwards.
                edit = false;
                leditpt.setVisibility(View.VISIBLE);

                ledit.setVisibility(View.GONE);
                loriginlabel.setVisibility(View.GONE);

                TextView titleStn = (TextView) findViewById(R.id.titlestn);
                final EditText edit_stn = (EditText) findViewById(R.id.edit_stn);


                TextView titleEast = (TextView) findViewById(R.id.titleeastcord);
                final EditText edit_eastcord = (EditText) findViewById(R.id.edit_eastcord);


                TextView titleNorth = (TextView) findViewById(R.id.titleeastcord);
                final EditText edit_northcord = (EditText) findViewById(R.id.edit_northcord);

                LinearLayout lstn=(LinearLayout)findViewById(R.id.lstn);
                LinearLayout lcord=(LinearLayout)findViewById(R.id.lcord);

                // In shape mode the station and coordinate rows are hidden and the shape at pt is
                // edited. Otherwise the station, coordinates and beacon of pt - pointOffset are
                // edited.
                if (shape) {
                    lstn.setVisibility(View.GONE);
                    lcord.setVisibility(View.GONE);
                }else {
                    lstn.setVisibility(View.VISIBLE);
                    lcord.setVisibility(View.VISIBLE);

                    pointOffset  = 1;
                    if (main_draw_view.lastpoint) {
                        pointOffset = 0;
                    }

                    edit_eastcord.setText(traverseList.get(pt - pointOffset).getEast());
                    edit_northcord.setText(traverseList.get(pt - pointOffset).getNorth());
                    edit_stn.setText(traverseList.get(pt - pointOffset).getStn());

                    edit_stn.addTextChangedListener(txstn);
                    edit_northcord.addTextChangedListener(txnorth);
                    edit_eastcord.addTextChangedListener(txeast);
                }
                edit = true;


                ImageView nobeacon = (ImageView) findViewById(R.id.nobeacon);

                ImageView circlebeacon = (ImageView) findViewById(R.id.circlebeacon);

                ImageView rectbeacon = (ImageView) findViewById(R.id.rectbeacon);

                ImageView trianglebeacon = (ImageView) findViewById(R.id.trianglebeacon);

                ImageView circledotbeacon = (ImageView) findViewById(R.id.circledotbeacon);

                // Beacon codes are none 0, circle 1, rectangle 2, triangle 3 and circle-dot 4.
                // Shape codes differ: rectangle 1, circle 2, triangle 3 and circle-dot 4. In shape
                // mode, "no beacon" removes the shape entry instead of setting a code.
                nobeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen button gets border_gray4 and the other four get border_line.
                        // The switches below restore the same highlighting when the panel opens.
                        nobeacon.setBackgroundResource(R.drawable.border_gray4);
                        circlebeacon.setBackgroundResource(R.drawable.border_line);
                        rectbeacon.setBackgroundResource(R.drawable.border_line);
                        trianglebeacon.setBackgroundResource(R.drawable.border_line);
                        circledotbeacon.setBackgroundResource(R.drawable.border_line);
                        if (!shape) {
                            beacon = 0;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);

                            redraw();
                        } else {
                            // Removing the entry at pt and stepping pt back by one leaves pt on
                            // the entry that was before the shape. Shape mode ends and the
                            // navigation bar returns.
                            traverseList.remove(pt);
                            shapemode = false;
                            pt = pt - 1;
                            showinput.setEnabled(false);
                            showinput.setImageAlpha(100);
                            nav.setVisibility(View.VISIBLE);
                            leditpt.setVisibility(View.GONE);
                            redraw();

                        }
                    }
                });

                circlebeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nobeacon.setBackgroundResource(R.drawable.border_line);
                        circlebeacon.setBackgroundResource(R.drawable.border_gray4);
                        rectbeacon.setBackgroundResource(R.drawable.border_line);
                        trianglebeacon.setBackgroundResource(R.drawable.border_line);
                        circledotbeacon.setBackgroundResource(R.drawable.border_line);
                        if (!shape) {
                            beacon = 1;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);
                            redraw();
                        } else {
                            traverseList.get(pt).setShape(2);
                            redraw();
                        }
                    }
                });

                circledotbeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        nobeacon.setBackgroundResource(R.drawable.border_line);
                        circlebeacon.setBackgroundResource(R.drawable.border_line);
                        rectbeacon.setBackgroundResource(R.drawable.border_line);
                        trianglebeacon.setBackgroundResource(R.drawable.border_line);
                        circledotbeacon.setBackgroundResource(R.drawable.border_gray4);
                        if (!shape) {
                            beacon = 4;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);
                            redraw();
                        } else {
                            traverseList.get(pt).setShape(4);
                            redraw();
                        }
                    }
                });

                rectbeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        nobeacon.setBackgroundResource(R.drawable.border_line);
                        circlebeacon.setBackgroundResource(R.drawable.border_line);
                        rectbeacon.setBackgroundResource(R.drawable.border_gray4);
                        trianglebeacon.setBackgroundResource(R.drawable.border_line);
                        circledotbeacon.setBackgroundResource(R.drawable.border_line);
                        if (!shape) {
                            beacon = 2;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);
                            redraw();
                        } else {
                            traverseList.get(pt).setShape(1);
                            redraw();
                        }

                    }
                });

                trianglebeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nobeacon.setBackgroundResource(R.drawable.border_line);
                        circlebeacon.setBackgroundResource(R.drawable.border_line);
                        rectbeacon.setBackgroundResource(R.drawable.border_line);
                        trianglebeacon.setBackgroundResource(R.drawable.border_gray4);
                        circledotbeacon.setBackgroundResource(R.drawable.border_line);
                        if (!shape) {
                            beacon = 3;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);
                            redraw();
                        } else {
                            traverseList.get(pt).setShape(3);
                            redraw();
                        }

                    }

                });


                if (!shape) {

                    beacon = traverseList.get(pt - 1).getBeacon();


                    // A beacon code outside 0 to 4 leaves the button backgrounds unchanged.
                    switch (beacon) {
                        case (0):
                            nobeacon.setBackgroundResource(R.drawable.border_gray4);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (1):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_gray4);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (2):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_gray4);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (3):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_gray4);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (4):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_gray4);
                            break;
                    }

                    CheckBox stns = (CheckBox) findViewById(R.id.indstn);
                    stns.setText(Consts.display);
                    stns.setChecked(traverseList.get(pt - (pointOffset)).getShowStation());

                    // The listener is attached after setChecked, so filling in the stored state
                    // does not trigger undoCallback or redraw.
                    stns.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            undoCallback();
                            traverseList.get(pt - pointOffset).setShowStation(isChecked);
                            redraw();
                        }
                    });

                } else {
                    int setshape = traverseList.get(pt).getShape();

                    // Shape code 0 or any unknown code falls to default, so no button is
                    // highlighted.
                    switch (setshape) {
                        case (1):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_gray4);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (2):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_gray4);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (3):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_gray4);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (4):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_gray4);
                            break;

                        default:
                            break;

                    }
                }
            } catch (Exception e) {
                // Any failure while building the panel only shows its message as a toast.
                obj.showToast(e.getMessage());
            }

        }

        //edit curve field

        private void editcurve(final boolean doublecurve) {
            // Unlike the origin editor, adchange does not bypass this check.
            if (!tools.change.equals("Active")&&!tools.change1.equals("Active")) {
                tools.subAlert(mains.this);
                return;
            }

            try {
                // Opening the curve editor clears the double-line selection and its icon tint.
                mains.this.doublecurve.setColorFilter(0);
                doublelinesel=false;
                loriginlabel.setVisibility(View.GONE);
                ledit.setVisibility(View.GONE);
                leditcurve.setVisibility(View.VISIBLE);

                TextView titlecurve = (TextView) findViewById(R.id.titlecurve1);
                TextView ptcurvetitle = (TextView) findViewById(R.id.titleptcurve);

                titlecurve.setText(Consts.curve);
                ptcurvetitle.setText(Consts.curve+" "+ Consts.distance.toLowerCase());

                final EditText edit_radius_curve = (EditText) findViewById(R.id.edit_radius_curve1);
                // The starting radius is scale / 100, truncated. For example, scale 2000 gives 20.
                // Any scale below 100 truncates to 0 and falls back to 5.
                curveradius = (int) (scale*5/500);

                if (curveradius==0){
                    curveradius=5;
                }
                // The text is set before the watcher is attached, so filling in the starting value
                // does not pass through txcurve.
                edit_radius_curve.setText(curveradius + "");

                edit_radius_curve.addTextChangedListener(txcurve);

                final EditText edit_ptcurve = (EditText) findViewById(R.id.edit_ptcurve );
                edit_ptcurve.setText(ptcurve + "");

                edit_ptcurve.addTextChangedListener(txptcurve);

                Button btn_subastn = (Button) findViewById(R.id.bt_plus_singlecurve1);

                btn_subastn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            // The step is scale / 500, rounded. For example, scale 2000 gives 4. A
                            // scale below 250 rounds to 0, and the button then leaves the radius
                            // unchanged.
                            int subdegree=Math.round(scale/500);
                            curveradius=curveradius+(1*subdegree);
                            edit_radius_curve.setText(curveradius + "");
                        }catch (Exception e){
                        }
                    }
                });



                Button btn_plusaddstn = (Button) findViewById(R.id.bt_minus_singlecurve1);
                btn_plusaddstn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            int subdegree=Math.round(scale/500);
                            // The radius has no lower bound and can go through zero to negative
                            // values.
                            curveradius=curveradius-(1*subdegree);
                            edit_radius_curve.setText(curveradius + "");
                        }catch (Exception e){
                        }
                    }
                });



                Button btn_plus_doublecurve = (Button) findViewById(R.id.bt_plus_doublecurve);
                btn_plus_doublecurve.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            // ptcurve moves by 1 per click and has no bounds.
                            ptcurve = ptcurve + 1;
                            edit_ptcurve.setText(ptcurve + "");
                        }catch (Exception e){
                        }
                    }
                });
                Button btn_minus_doublecurve = (Button) findViewById(R.id.bt_minus_doublecurve);
                btn_minus_doublecurve.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            ptcurve = ptcurve - 1;

                            edit_ptcurve.setText(ptcurve + "");
                        }catch (Exception e){
                        }
                    }
                });


                ImageView swapcurve1 = (ImageView) findViewById(R.id.swapcurve1);
                swapcurve1.setColorFilter(Color.BLACK);
                swapcurve1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            // Negating flips only the sign, so 20 becomes -20 and a second click
                            // restores 20.
                            curveradius = (curveradius * -1);
                            edit_radius_curve.setText(curveradius + "");
                        }catch (Exception e){
                            showToast("42: "+Consts.loading_error);
                        }
                    }
                });

            } catch (Exception e) {
                showToast("43: " + Consts.loading_error);
            }

        }

        private void editlabel(String setLabel) {
            // Editing runs only when one of the change flags reads "Active" or adchange is set.
            // Otherwise the alert is shown and nothing is changed.
            if (tools.change.equals("Active") || tools.change1.equals("Active") || adchange) {
                try {
                    // edit stays false while the fields are filled and their text watchers are
                    // attached. It is set back to true only after that, at the end of the field
                    // setup.
                    edit = false;
                    float Thickness = traverseList.get(pt).getThickness();
                    Typeface face = Typeface.DEFAULT;
                    leditpt.setVisibility(View.GONE);
                    loriginlabel.setVisibility(View.GONE);
                    ledit.setVisibility(View.VISIBLE);
                    String bearing = traverseList.get(pt).getBearing();
                    LinearLayout ldist = (LinearLayout) findViewById(R.id.ldist);
                    LinearLayout ltxt = (LinearLayout) findViewById(R.id.ltxt);
                    ldist.setVisibility(View.GONE);
                    TextView titledeg = (TextView) findViewById(R.id.titledeg);
                    titledeg.setText(Consts.degree);
                    TextView titlemin = (TextView) findViewById(R.id.titlemin);
                    titlemin.setText(Consts.minute);
                    TextView titledist = (TextView) findViewById(R.id.titledist);
                    titledist.setText(Consts.distance);
                    txtlabel = (EditText) findViewById(R.id.txtEdit);
                    LinearLayout lshowbrg = (LinearLayout) findViewById(R.id.lshowbrg);
                    LinearLayout leditstyle = (LinearLayout) findViewById(R.id.leditstyle);
                    LinearLayout leditcurve = (LinearLayout) findViewById(R.id.leditcurve1);
                    edit_deg = (EditText) findViewById(R.id.edit_deg);
                    edit_min = (EditText) findViewById(R.id.edit_min);
                    edit_sec = (EditText) findViewById(R.id.edit_sec);
                    edit_dist = (EditText) findViewById(R.id.edit_dist);
                    
                    leditstyle.setVisibility(View.GONE);
                    lshowbrg.setVisibility(View.GONE);
                    ltxt.setVisibility(View.GONE);
                    leditcurve.setVisibility(View.VISIBLE);
                    curveradius = traverseList.get(pt).getRadius();
                    final EditText edit_radius_curve = (EditText)findViewById(R.id.edit_radius_curve);
                    edit_radius_curve.setText(""+traverseList.get(pt).getRadius());
                    edit_radius_curve.addTextChangedListener(txcurve);
                    // The degree field takes focus, and its cursor is moved to the end once it is
                    // filled.
                    edit_deg.requestFocus();

                    Button bt_plus_singlecurve = (Button)findViewById(R.id.bt_plus_singlecurve);
                    bt_plus_singlecurve.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            try{
                                // The step size depends on the current scale. For example, 1200 /
                                // 500 = 2.4, which rounds to 2, so each press changes the radius
                                // by 2. Below 250 the step rounds to 0 and the plus and minus
                                // buttons do nothing.
                                int jump = Math.round(scale / 500);
                                curveradius = curveradius + jump * 1;
                                edit_radius_curve.setText(""+curveradius);
                            }catch (Exception e){}
                        }
                    });
                    Button bt_minus_singlecurve = (Button)findViewById(R.id.bt_minus_singlecurve);
                    bt_minus_singlecurve.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            try{
                                int jump = Math.round(scale / 500);
                                curveradius = curveradius - jump * 1;
                                edit_radius_curve.setText(""+curveradius);
                            }catch (Exception e){}
                        }
                    });
                    ImageView swap = (ImageView)findViewById(R.id.swapcurve);
                    swap.setColorFilter(Color.BLACK);
                    swap.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            try{
                                // The sign of the radius selects the side the curve bends to, so
                                // 40 becomes -40 and back again.
                                curveradius = curveradius * (-1);
                                edit_radius_curve.setText(""+curveradius);
                            }catch (Exception e) {
                                showToast("45: " + Consts.loading_error);
                            }
                        }
                    });
                    ImageView swap2 = (ImageView)findViewById(R.id.swapcurve2);
                    swap2.setColorFilter(Color.BLACK);
                    swap2.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            try{
                                String tt = edit_deg.getText().toString().trim();
                                if(!tt.isEmpty()){
                                    int i = new Integer(tt);
                                    // Only the whole-degree field is reversed: 200 becomes 20, 90
                                    // becomes 270, and 180 becomes 360, which wraps to 0. The
                                    // bearing is stored as whole degrees, so 200 is saved as
                                    // "20.000". Minutes and seconds stay in their fields. Text
                                    // that is not an integer, such as "12.5", throws and shows the
                                    // toast.
                                    if(i > 180) i = i - 180;
                                    else i = i + 180;
                                    if(i>=360) i = i - 360;
                                    traverseList.get(pt).setBearing(new DecimalFormat("0.000").format(i) );
                                    rotateKey(false);
                                    edit_deg.setText(""+i);
                                }
                            }catch (Exception e) {
                                showToast("45: " + Consts.loading_error);
                            }
                        }
                    });
                    // The label is compared with the text "null", not with a null reference. That
                    // value marks a line without a text label, so the distance editor is shown
                    // instead of the label editor.
                    if(setLabel.equals("null")){
                        ldist.setVisibility(View.VISIBLE);
                        edit_dist.setText(traverseList.get(pt).getDistance());
                        edit_dist.addTextChangedListener(txdist);
                        // The bearing and distance display checkboxes are offered only for entries
                        // below index len.
                        if(pt < len) {
                            lshowbrg.setVisibility(View.VISIBLE);
                            final CheckBox showbrg = (CheckBox)findViewById(R.id.indshowbrg);
                            showbrg.setText(Consts.show + " " + Consts.bearing.toLowerCase());
                            boolean showbrgbool = traverseList.get(pt).getShowBearing();
                            showbrg.setChecked(showbrgbool);
                            showbrg.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // undoCallback runs before the entry is changed, so undo
                                    // returns to the state before this toggle.
                                    undoCallback();
                                    traverseList.get(pt).setShowBearing(isChecked);
                                    redraw();
                                }
                            });
                            final CheckBox showdist = (CheckBox)findViewById(R.id.indshowdist);
                            showdist.setText(Consts.show + " " + Consts.distance.toLowerCase());
                            boolean showdistbool = traverseList.get(pt).getShowDistance();
                            showdist.setChecked(showdistbool);
                            showdist.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    undoCallback();
                                    traverseList.get(pt).setShowDistance(isChecked);
                                    redraw();
                                }
                            });
                        }
                    }
                    else {
                        // A missing or blank bearing falls back to degree + 90. This is the
                        // inverse of setDegree(bearing - 90) used when rotating, so a degree of 0
                        // gives a bearing of "90.0".
                        if(bearing == null) bearing = ""+(traverseList.get(pt).getDegree() + 90);
                        else if(bearing.trim().isEmpty())  bearing = ""+(traverseList.get(pt).getDegree() + 90);
                        ltxt.setVisibility(View.VISIBLE);
                        leditstyle.setVisibility(View.VISIBLE);
                        txtlabel.setText(setLabel);
                        txtlabel.setSelection(setLabel.length());
                        txtlabel.addTextChangedListener(tx1);
                    }
                    // The stored bearing is split into three strings for the degree, minute and
                    // second fields, in that order.
                    String DEGMINSEC = setSwapfocus(point, bearing);
                    String[] DECMIN = main_draw_view.toDegMinSec(DEGMINSEC);
                    edit_deg.setText(DECMIN[0]);
                    edit_min.setText(DECMIN[1]);
                    edit_sec.setText(DECMIN[2]);
                    edit_deg.setSelection(DECMIN[0].length());
                    edit_deg.addTextChangedListener(txdeg);
                    edit_min.addTextChangedListener(txmin);
                    edit_sec.addTextChangedListener(txsec);
                    edit = true;
                    ImageView bold = (ImageView) findViewById(R.id.textbold);
                    ImageView italic = (ImageView) findViewById(R.id.textitalic);
                    // Thickness encodes the style: 0 is plain, 1 bold, 2 italic and 3 bold italic.
                    // Alpha 255 marks an active style button and 130 an inactive one.
                    if (Thickness == 0) {
                        italic.setImageAlpha(130);
                        bold.setImageAlpha(130);
                    }
                    if (Thickness == 1) {
                        italic.setImageAlpha(130);
                        bold.setImageAlpha(255);
                    }
                    if (Thickness == 2) {
                        italic.setImageAlpha(255);
                        bold.setImageAlpha(130);
                    }
                    if (Thickness == 3) {
                        italic.setImageAlpha(255);
                        bold.setImageAlpha(255);
                    }
                    bold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The two alphas together give the current style. A press on bold
                            // toggles only bold and keeps italic, e.g. italic (2) becomes bold
                            // italic (3).
                            if (bold.getImageAlpha() == 255 && italic.getImageAlpha() == 130) {
                                bold.setImageAlpha(130);
                                Typeface plain = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                                txtlabel.setTypeface(plain);
                                undoCallback();
                                traverseList.get(pt).setThickness(0);
                                redraw();
                            } else if (bold.getImageAlpha() == 130 && italic.getImageAlpha() == 130) {
                                bold.setImageAlpha(255);
                                // This Typeface local hides the ImageView named bold, but only
                                // inside this branch.
                                Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                                txtlabel.setTypeface(bold);
                                undoCallback();
                                traverseList.get(pt).setThickness(1);
                                redraw();
                            } else if (bold.getImageAlpha() == 255 && italic.getImageAlpha() == 255) {
                                bold.setImageAlpha(130);
                                Typeface italic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                                txtlabel.setTypeface(italic);
                                undoCallback();
                                traverseList.get(pt).setThickness(2);
                                redraw();
                            } else if (bold.getImageAlpha() == 130 && italic.getImageAlpha() == 255) {
                                bold.setImageAlpha(255);
                                Typeface bolditalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                                txtlabel.setTypeface(bolditalic);
                                undoCallback();
                                traverseList.get(pt).setThickness(3);
                                redraw();
                            }

                        }
                    });
                    italic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This mirrors the bold handler: a press toggles only italic and keeps
                            // bold, e.g. bold (1) becomes bold italic (3).
                            if (italic.getImageAlpha() == 255 && bold.getImageAlpha() == 130) {
                                italic.setImageAlpha(130);
                                Typeface plain = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                                txtlabel.setTypeface(plain);
                                undoCallback();
                                traverseList.get(pt).setThickness(0);
                                redraw();
                            } else if (italic.getImageAlpha() == 255 && bold.getImageAlpha() == 255) {
                                italic.setImageAlpha(130);
                                Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                                txtlabel.setTypeface(bold);
                                undoCallback();
                                traverseList.get(pt).setThickness(1);
                                redraw();
                            } else if (italic.getImageAlpha() == 130 && bold.getImageAlpha() == 130) {
                                italic.setImageAlpha(255);
                                Typeface italic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                                txtlabel.setTypeface(italic);
                                undoCallback();
                                traverseList.get(pt).setThickness(2);
                                redraw();
                            } else if (italic.getImageAlpha() == 130 && bold.getImageAlpha() == 255) {
                                italic.setImageAlpha(255);
                                Typeface bolditalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                                txtlabel.setTypeface(bolditalic);
                                undoCallback();
                                traverseList.get(pt).setThickness(3);
                                redraw();
                            }
                        }
                    });
                    final ImageView increase = (ImageView) findViewById(R.id.textincrease);
                    increase.setImageAlpha(130);
                    increase.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roadTextline_incrClick();
                        }
                    });
                    increase.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            roadTextline_IncrTouch(event);
                            // Returning false leaves the event unconsumed, so the click and
                            // long-click listeners still receive it.
                            return false;
                        }
                    });
                    increase.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            roadTextline_Incrlongclick();
                            // Returning false from a long click means the click listener also
                            // fires when the finger is lifted.
                            return false;
                        }
                    });

                    final ImageView decrease = (ImageView) findViewById(R.id.textdecrease);
                    decrease.setImageAlpha(130);
                    decrease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roadTextline_decrClick();
                        }
                    });
                    decrease.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            roadTextline_decrTouch(event);
                            return false;
                        }
                    });
                    decrease.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            roadTextline_decrlongclick();
                            return false;
                        }
                    });
                    // The typeface is chosen through a chain. Thickness values outside 0 to 3
                    // leave it plain.
                    Typeface plain = Typeface.create(face, Typeface.NORMAL);
                    Typeface boldface = plain;
                    if (Thickness == 1)
                        boldface = Typeface.create(face, Typeface.BOLD);

                    Typeface italicface = boldface;
                    if (Thickness == 2)
                        italicface = Typeface.create(face, Typeface.ITALIC);

                    Typeface bolditalic = italicface;
                    if (Thickness == 3)
                        bolditalic = Typeface.create(face, Typeface.BOLD_ITALIC);
                    txtlabel.setTypeface(bolditalic);
                } catch (Exception e) {
                    // Any failure while building the editor is shown with the "48:" prefix. Views
                    // changed before the failure keep their new state.
                    tools.showtoast(mains.this, "48: "+e.getMessage());
                }
            } else tools.subAlert(mains.this);

        }
        /**
         * The new bearing is rebuilt as "deg min sec" with empty fields read as 0. For example,
         * degrees "45", minutes empty and seconds "30" give "45 0 30". Nothing changes while the
         * seconds field is empty.
         */
        private void secrotate(String editValue){
            String deg_value = edit_deg.getText().toString().trim();
            String min_value = edit_min.getText().toString().trim();
            if(editValue.isEmpty()) return;
            String ret = deg_value.isEmpty()? "0" : deg_value;
            ret += " ";
            ret += min_value.isEmpty()? "0" : min_value;
            ret += " ";
            ret += editValue;
            String i = tools.DMS_DEC1(ret);
            traverseList.get(pt).setBearing(i);
            // The drawing angle is kept 90 less than the bearing, so a bearing of 90 is stored as
            // degree 0.
            traverseList.get(pt).setDegree(new Float(i)-90);
            // Entries before index len are updated through modifytravbrgdist. Entries from len
            // onward are either rotated with temprotate (when they have no text) or redrawn
            // directly.
            if(pt >= len){
                if(traverseList.get(pt).getString().equals("null"))
                    temprotate(i);
                else {
                    Point = true;
                    Line = true;
                    redraw();
                }
            } else
                modifytravbrgdist(new Double(i), new Double(traverseList.get(pt).getDistance()), point, pt);
            rotateKey(false);
        }

        /**
         * This works like secrotate, except the edited value fills the minutes slot. For example,
         * "10" with empty degrees and seconds gives "0 10 0".
         */
        private void minrotate(String editValue){
            String deg_value = edit_deg.getText().toString().trim();
            String sec_value = edit_sec.getText().toString().trim();
            if(editValue.isEmpty()) return;
            String ret = deg_value.isEmpty()? "0" : deg_value;
            ret += " ";
            ret += editValue;
            ret += " ";
            ret += sec_value.isEmpty()? "0" : sec_value;
            String i = tools.DMS_DEC1(ret);
            traverseList.get(pt).setBearing(i);
            traverseList.get(pt).setDegree(new Float(i)-90);

            if(pt >= len){
                if(traverseList.get(pt).getString().equals("null"))
                    temprotate(i);
                else {
                    Point = true;
                    Line = true;
                    redraw();
                }
            } else
            modifytravbrgdist(new Double(i), new Double(traverseList.get(pt).getDistance()), point, pt);
            rotateKey(false);
        }

        /**
         * Stores the new distance and reapplies the bearing from the degree field. For entries
         * from index len onward it then moves one end of the line.
         */
        private void distModify(String editValue, String degvalue, String point){
            try{
                if(editValue.isEmpty()) return;
                double d = new Double(editValue);
                float x = 0,y = 0, x1, y1;
                traverseList.get(pt).setDistance(editValue);
                // The bearing must be applied before the degree is read below, so the new end
                // point uses the current angle.
                degrotate(degvalue,point);
                if(pt >= len) {
                    double degree = new Double(traverseList.get(pt).getDegree());
                    x1 = traverseList.get(pt).getX();
                    y1 = traverseList.get(pt).getY();
                    // The offset is the distance times scalePPIM. For example, 5 × 10 gives 50
                    // drawing units along the line's angle.
                    x = (float)(x1 + scalePPIM * d * cos(degree));
                    y = (float)(y1 + scalePPIM * d * sin(degree));
                    // With "FIRST", the point X,Y is recomputed from X1,Y1. Otherwise X1,Y1 is
                    // recomputed from X,Y.
                    if(point.equals("FIRST")){
                        x1 = traverseList.get(pt).getX1();
                        y1 = traverseList.get(pt).getY1();
                        x = (float)(x1 + scalePPIM * d * cos(degree));
                        y = (float)(y1 + d * scalePPIM * sin(degree));
                        traverseList.get(pt).setX(x);
                        traverseList.get(pt).setY(y);
                    }
                    else {
                        traverseList.get(pt).setX1(x);
                        traverseList.get(pt).setY1(y);
                    }
                    getcordofpoint(x,y);
                    Point = true;
                    Line = true;

                    redraw();
                }
            } catch (Exception e) {
                // Any parse or list error, such as a non-numeric distance, ends in this toast. The
                // distance may already have been stored by then.
                obj.showToast("49: " + Consts.loading_error);
            }
        }

        /**
         * This works like secrotate, except the edited value fills the degrees slot. An empty
         * value leaves the bearing unchanged.
         */
        private void degrotate(String editValue, String point){
            if(editValue.isEmpty()) return;
            String min_value = edit_min.getText().toString().trim();
            String sec_value = edit_sec.getText().toString().trim();
            String ret = editValue;
            ret += " ";
            ret += min_value.isEmpty()? "0" : min_value;
            ret += " ";
            ret += sec_value.isEmpty()? "0" : sec_value;
            String i = tools.DMS_DEC1(ret);
            traverseList.get(pt).setBearing(i);
            traverseList.get(pt).setDegree(new Float(i)-90);
            if(pt >= len){

                if(traverseList.get(pt).getString().equals("null"))
                    temprotate(i);
                else {
                    Point = true;
                    Line = true;
                    redraw();
                }
            } else
           modifytravbrgdist(new Double(i), new Double(traverseList.get(pt).getDistance()), point, pt);
            rotateKey(false);
        }
        private void modifybrgdist( float precheckPPIM){
            int actualpointIndex = pt;
            // pt is pointed at the last entry so that temprotate acts on it. The bearing is still
            // read from the entry the user selected, and pt is restored afterwards.
            pt = traverseList.size() - 1;
            double deg = new Double(traverseList.get(actualpointIndex).getBearing());
            // The bearing passes through float before it is printed as a double, so it carries
            // float precision rather than the stored digits.
            temprotate(""+(double) new Float(setSwapfocus(point, ""+deg)));
            pt = actualpointIndex;
        }

        /**
         * Moves one end of line pt to a new bearing and distance and leaves the other end fixed.
         * "FIRST" moves the start (pt - 1) and any other value moves the end (pt). Returns the new
         * point as "east=... north=...".
         */
        private String modifyposcord(double bearing, double distance, String orientation) {
            double bEast, bNorth, lastEast, lastNorth;
            bEast = new Double(traverseList.get(pt - 1).getEast()).doubleValue();
            bNorth = new Double(traverseList.get(pt - 1).getNorth()).doubleValue();
            lastEast = new Double(traverseList.get(pt).getEast()).doubleValue();
            lastNorth = new Double(traverseList.get(pt).getNorth()).doubleValue();
            String s, e;
            // Every written coordinate is rounded to three decimals, for example 12.3456 becomes
            // "12.346".
            DecimalFormat df = new DecimalFormat("0.000");
            // The traverse field of currentEndStn must split into at least three comma fields,
            // with the polygon's start and end station indices at positions 1 and 2. Otherwise
            // this throws.
            String traverse = traverseList.get(currentEndStn).getTraverse();
            String[] trav = traverse.split(",");

            int si = new Integer(trav[1]);
            int ei = new Integer(trav[2]);
            // first and last station of the polygon, taken before any change
            String fis = traverseList.get(si).getStn().trim() + ',' + traverseList.get(si).getEast() + ',' + traverseList.get(si).getNorth();
            String las = traverseList.get(ei).getStn().trim() + ',' + traverseList.get(ei).getEast() + ',' + traverseList.get(ei).getNorth();
            if (orientation.equals("FIRST")) {
                double topBearing;

                // Reverses the bearing by half a turn to work back from the fixed end, for example
                // 45 becomes 225 and 200 becomes 20.
                if (bearing < 180) {
                    topBearing = bearing + 180;
                } else {
                    topBearing = bearing - 180;
                }
                bEast = lastEast - sin(topBearing) * distance;
                bNorth = lastNorth - cos(topBearing) * distance;

                traverseList.get(pt - 1).setEast(df.format(bEast));
                traverseList.get(pt - 1).setNorth(df.format(bNorth));

                s = df.format(bEast);
                e = df.format(bNorth);


            } else {
                lastEast = bEast + sin(bearing) * distance;
                lastNorth = bNorth + cos(bearing) * distance;

                traverseList.get(pt).setEast(df.format(lastEast));
                traverseList.get(pt).setNorth(df.format(lastNorth));
                s = df.format(lastEast);
                e = df.format(lastNorth);

            }
            // a closed polygon keeps its first and last station together
            if (las.equals(fis)) {
                // If the start station of a closed polygon moved, its duplicate end station gets
                // the same new position.
                if (pt - 1 == si) {
                    traverseList.get(si).setEast(df.format(bEast));
                    traverseList.get(si).setNorth(df.format(bNorth));
                    traverseList.get(ei).setEast(df.format(bEast));
                    traverseList.get(ei).setNorth(df.format(bNorth));

                }
                // If the end station of a closed polygon moved, its duplicate start station gets
                // the same new position.
                if (pt == ei) {
                    traverseList.get(si).setEast(df.format(lastEast));
                    traverseList.get(si).setNorth(df.format(lastNorth));
                    traverseList.get(ei).setEast(df.format(lastEast));
                    traverseList.get(ei).setNorth(df.format(lastNorth));

                }

            }
            return Consts.east.toLowerCase() + "=" + s + "  " + Consts.north.toLowerCase() + "=" + e;
        }

        /**
         * With flag false, degree is added to every bearing, which is a relative rotation. With
         * flag true, every bearing is set to degree, which is an absolute rotation.
         */
        private void rotatepolygon(boolean flag, double degree) {
            String traverse = traverseList.get(currentEndStn).getTraverse();
            String[] trav = traverse.split(",");

            int si = new Integer(trav[1]);
            int ei = new Integer(trav[2]);
            DecimalFormat df = new DecimalFormat("0.000");
            double cese = new Double(main_draw_view.polygoncentrex);
            double cesn = new Double(main_draw_view.polygoncentrey);
            double cse = new Double(traverseList.get(si).getEast());
            double csn = new Double(traverseList.get(si).getNorth());
            float cx = traverseList.get(si).getX();
            float cy = traverseList.get(si).getY();

            // The first station keeps its distance r from the polygon centre and only its bearing
            // from the centre changes.
            double Brg = line.getBrg(cese, cesn, cse, csn);
            double r = line.getDist3(cese, cesn, cse, csn);
            if (!flag) Brg = Brg + degree;
            else Brg = degree;
            double a = cese + sin(Brg) * r;
            double b = cesn + cos(Brg) * r;
            road fac = new road();
            // r is in ground units, so it is multiplied by scalePPIM to get the on-screen radius.
            String nodes[] = fac.BrgtoCord("" + cx, "" + cy, r * scalePPIM, Brg);

            traverseList.get(si).setEast(df.format(a));
            traverseList.get(si).setNorth(df.format(b));
            traverseList.get(si).setX(new Float(nodes[0]).floatValue());
            traverseList.get(si).setY(new Float(nodes[1]).floatValue());
            traverseList.get(si).setBearing("" + Brg);
            // Must run in ascending order. Each station is rebuilt from the station before it,
            // which has already been moved, plus its own stored bearing and distance, so every leg
            // keeps its length.
            for (int i = si + 1; i <= ei; i++) {

                double aEast = new Double(traverseList.get(i - 1).getEast()).doubleValue();
                double aNorth = new Double(traverseList.get(i - 1).getNorth()).doubleValue();
                double bearing = new Double(traverseList.get(i).getBearing()).doubleValue();
                double distance = new Double(traverseList.get(i).getDistance()).doubleValue();


                if (!flag) bearing = bearing + degree;
                else bearing = degree;
                traverseList.get(i).setBearing("" + bearing);
                double bEast = aEast + sin(bearing) * distance;
                double bNorth = aNorth + cos(bearing) * distance;

                traverseList.get(i).setEast(df.format(bEast));
                traverseList.get(i).setNorth(df.format(bNorth));


            }
            redraw();
        }

        private void modifytravbrgdist(double tbearing, double distance, String orientation, int index) {
            double aEast, aNorth, lastEast, lastNorth;
            aEast = new Double(traverseList.get(index - 1).getEast()).doubleValue();
            aNorth = new Double(traverseList.get(index - 1).getNorth()).doubleValue();
            lastEast = new Double(traverseList.get(index).getEast()).doubleValue();
            lastNorth = new Double(traverseList.get(index).getNorth()).doubleValue();

            DecimalFormat df = new DecimalFormat("0.000");
            // Adds 360 only once. -30 becomes 330, but -400 becomes -40 and stays negative.
            if (tbearing < 0)
                tbearing = tbearing + 360;
            if (orientation.equals("FIRST")) {
                if (tbearing < 180) {
                    tbearing = tbearing + 180;
                } else {
                    tbearing = tbearing - 180;
                }
                lastEast = lastEast - sin(tbearing) * distance;
                lastNorth = lastNorth - cos(tbearing) * distance;

                traverseList.get(index - 1).setEast(df.format(lastEast));
                traverseList.get(index - 1).setNorth(df.format(lastNorth));
            } else {
                lastEast = aEast + sin(tbearing) * distance;
                lastNorth = aNorth + cos(tbearing) * distance;

                traverseList.get(index).setEast(df.format(lastEast));
                traverseList.get(index).setNorth(df.format(lastNorth));
            }
            cordvalue = Consts.east.toLowerCase() + "=" + df.format(lastEast) + "  " + Consts.north.toLowerCase() + "=" + df.format(lastNorth);
            distvalue = df.format(distance);
            // In "FIRST" mode this holds the reversed bearing, not the one passed in.
            brgvalue = df.format(tbearing);
            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + df.format(tbearing) + "°  " + Consts.distance.toLowerCase() + "=" + df.format(distance) + "m   "+Consts.curve+"=" + traverseList.get(index).getRadius() + "°");
            removetxlistener(brgvalue);
            redraw();
        }

        /**
         * Rotates the selected line once by an absolute angle. It sets rotdir and rotDeg only for
         * this call and then restores the user's values. A non-numeric degree throws before
         * anything changes.
         */
        public void temprotate(String degree) {
            boolean t = rotdir;
            rotdir = true;
            float temp = rotDeg;

            rotDeg = new Float(degree).floatValue();
            rotate(pt, true);
            rotDeg = temp;
            rotdir = t;
        }

        /**
         * Copies the bearing and/or length of line copypt onto line pt in screen coordinates.
         * copymode 2 keeps pt's own length and copymode 3 keeps pt's own bearing. Any other value
         * copies both.
         */
        public void copybrg() {
            try {
                if (pt == -1) {
                    showToast(Consts.selectaline);
                    return;
                }


                float Px = traverseList.get(copypt).getX();
                float Py = traverseList.get(copypt).getY();
                float Px1 = traverseList.get(copypt).getX1();
                float Py1 = traverseList.get(copypt).getY1();
                double dist = line.getDist2(Px, Py, Px1, Py1);
                double brg = line.getBrg(Px, Py, Px1, Py1);

                Px = traverseList.get(pt).getX();
                Py = traverseList.get(pt).getY();
                Px1 = traverseList.get(pt).getX1();
                Py1 = traverseList.get(pt).getY1();

                if (copymode == 2) dist = line.getDist2(Px, Py, Px1, Py1);
                else if (copymode == 3) brg = line.getBrg(Px, Py, Px1, Py1);

                // "FIRST" keeps the end point and moves the start. Any other value keeps the start
                // and moves the end.
                if (point.equals("FIRST")) {
                    Px = (float) (Px1 - sin(brg) * dist);
                    Py = (float) (Py1 - cos(brg) * dist);
                } else {
                    Px1 = (float) (Px + sin(brg) * dist);
                    Py1 = (float) (Py + cos(brg) * dist);
                }
                traverseList.get(pt).setX(Px);
                traverseList.get(pt).setY(Py);
                traverseList.get(pt).setX1(Px1);
                traverseList.get(pt).setY1(Py1);
                Point = true;
                Line = true;
                redraw();
                rotateKey(false);
                showBearingAndDist();
            } catch (Exception e) {
                showToast(e.getMessage());
            }

        }

        /**
         * Adds a new line with the same bearing and length as the source, centred on the last
         * touch point (tx, ty).
         */
        public void copy() {
            try {
                // From here pt refers to the copy source, not the current selection.
                if (copypt != -1) pt = copypt;
                float Px = traverseList.get(pt).getX();
                float Py = traverseList.get(pt).getY();
                float Px1 = traverseList.get(pt).getX1();
                float Py1 = traverseList.get(pt).getY1();
                double brg = line.getBrg(Px, Py, Px1, Py1);
                // Half the stored length, converted to pixels. For example a distance of "10" with
                // scalePPIM 20 puts each end 100 px from the centre.
                double smallDist = new Double(traverseList.get(pt).getDistance()) / 2;
                smallDist *= scalePPIM;

                float startX = (float) (tx - sin(brg) * smallDist);
                float startY = (float) (ty - cos(brg) * smallDist);
                float endX = (float) (tx + sin(brg) * smallDist);
                float endY = (float) (ty + cos(brg) * smallDist);
                traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, startX, startY, endX, endY,
                        traverseList.get(pt).getDegree(), traverseList.get(pt).getDistance(),
                        traverseList.get(pt).getBearing(), traverseList.get(pt).getString(),
                        traverseList.get(pt).getTextSize(), traverseList.get(pt).getLine(),
                        traverseList.get(pt).getOriginX(), traverseList.get(pt).getOriginY(),
                        traverseList.get(pt).getThickness(), traverseList.get(pt).getColor(), false, false, false
                        , -1, -1, -1, -1, -1, -1, -1, -1, -1, traverseList.get(pt).getRadius(), traverseList.get(pt).getCurve(),0,50.0f));


                Point = true;
                Line = true;
                focus = FOCUS_ON_LINE;
                enablelinetexttools();
                // In copymode 1, delete() runs while pt still refers to the source line. Otherwise
                // the new line, which is last in the list, becomes the selection.
                if (copymode == 1) delete();
                else {
                    pt = traverseList.size() - 1;
                    redraw();
                }
                showBearingAndDist();

            } catch (Exception e) {
                showToast(e.getMessage());
            }

        }

        /**
         * Duplicates the selection. A shape gets a shape copy, a line at or past len gets an
         * offset line, and a polygon gets a shifted copy of all its stations. Any other line
         * becomes a new line at the end of the list.
         */
        public void duplicate() {
            try {
                if (shapemode) {
                    float shape = traverseList.get(pt).getShapeSize();
                    // Places the copy two shape sizes to the right. For example size 10 at x 100
                    // gives x 120.
                    float x = 2 * shape + traverseList.get(pt).getX();
                    float y = traverseList.get(pt).getY();
                    String dist = traverseList.get(pt).getDistance();
                    int shapetype = traverseList.get(pt).getShape();
                    // pt is advanced first, so the copy goes right after the original. The early
                    // return skips the pt++ at the end of the method.
                    pt++;
                    traverseList.add(pt, new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, x, y, x, y,
                            0, "" + dist, "90", "null", roadtextsize, "NORMAL LINE", 0, 0, b_stroke_line * PELRARO_UNIT, control_line_color,
                            false, false, false, -1f, 0f, -1, -1, -1, -1, -1, -1, -1, 0, false, shapetype, shape));
                    redraw();
                    return;
                } else {
                    // The copy is offset by offsetLength ground units, converted to pixels.
                    float[] node = line.duplicateline(pt, traverseList, offsetLength * scalePPIM, 90);
                    if (pt >= len)
                        traverseList.add(pt + 1, new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, node[0], node[1], node[2], node[3]
                                , traverseList.get(pt).getDegree(), traverseList.get(pt).getDistance(),
                                traverseList.get(pt).getBearing(), traverseList.get(pt).getString(), traverseList.get(pt).getTextSize(),
                                traverseList.get(pt).getLine(), traverseList.get(pt).getOriginX(), traverseList.get(pt).getOriginY(),
                                traverseList.get(pt).getThickness(), traverseList.get(pt).getColor(), false, false, false, -1, 0, -1, -1, -1, -1, -1, -1, -1, 0, false,0,50.0f));
                    else {
                        if (polygonmode) {
                            delete.setEnabled(true);
                            delete.setImageAlpha(255);
                            int index = -1;
                            String traverse = traverseList.get(currentEndStn).getTraverse();
                            String[] trav = traverse.split(",");
                            int si = new Integer(trav[1]);//old start stn index
                            int ei = new Integer(trav[2]);//old end stn index

                            int v = traverseList.get(si).getIsTrav() + 1;//old + 1
                            // Copies run from si through ei inclusive, so ei - si + 1 stations are
                            // copied.
                            int i = si;

                            // copy every station of the polygon, shifted by 5 * scaleRatio, after its end
                            while (i < ei + 1) {

                                index++;
                                String stn = traverseList.get(i).getStn();
                                // Shifted 5 * scaleRatio east and the same amount south. For
                                // example scaleRatio 2 gives +10 east and -10 north.
                                String east = "" + (new Double(traverseList.get(i).getEast()).doubleValue() + (5 * scaleRatio));
                                String north = "" + (new Double(traverseList.get(i).getNorth()).doubleValue() - (5 * scaleRatio));
                                String traverse2 = traverseList.get(i).getTraverse();
                                int color = traverseList.get(i).getColor();
                                int beaconindex = traverseList.get(i).getBeacon();
                                int beaconsize = traverseList.get(i).getBeaconsize();
                                int beaconthickness = traverseList.get(i).getBeaconthickness();
                                float originX = traverseList.get(i).getOriginX();
                                float originY = traverseList.get(i).getOriginY();
                                boolean showbearing = traverseList.get(i).getShowBearing();
                                boolean showdistance = traverseList.get(i).getShowDistance();
                                boolean showstation = traverseList.get(i).getShowStation();

                                float textstnSize = traverseList.get(i).getTextStnSize();
                                float textbrgSize = traverseList.get(i).getTextBrgSize();
                                float textbrgPadding = traverseList.get(i).getTextBrgPadding();
                                float textstnposx = traverseList.get(i).getStnLeftPos();
                                float textstnposy = traverseList.get(i).getStnUpPos();
                                float texthourposexact = traverseList.get(i).getHourPos();
                                float textminutesposexact = traverseList.get(i).getMinutePos();
                                float texthiddenexact = traverseList.get(i).getDistPos();
                                int teststnRotation =traverseList.get(i).getStnRotation();
                                int cradius = traverseList.get(i).getRadius();
                                boolean ccurve =traverseList.get(i).getCurve();

                                // Inserting at ei + 1 + index keeps the copies in their original
                                // order directly after the polygon's last station.
                                traverseList.add((ei + 1) + index, new traversemodel(stn, east, north, traverse2, 0, beaconindex, beaconsize, beaconthickness, tx, ty, PELRARO_UNIT * 150 + px, ty, 0, "0", "0", "null", roadtextsize, "NORMAL LINE", originX, originY, b_stroke_line * PELRARO_UNIT, color,
                                        showbearing, showdistance, showstation, textstnSize, textbrgSize,
                                        textbrgPadding, textstnposx,
                                        textstnposy, texthourposexact, textminutesposexact, texthiddenexact, teststnRotation,cradius,ccurve,0,50.0f));
                                i++;


                            }
                            // Only the copy's first station gets the next isTrav number.
                            traverseList.get(ei + 1).setIsTrav(v);
                            // Balances the pt++ at the end of the method.
                            pt = pt - 1;
                            // The copied station count is added to len, for example si 3 and ei 7
                            // adds 5.
                            len = len + (ei + 1 - si);
                            Const.noplot = Const.noplot + 1;

                        } else {
                            traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, node[0], node[1], node[2], node[3]
                                    , traverseList.get(pt).getDegree(), traverseList.get(pt).getDistance(),
                                    traverseList.get(pt).getBearing(), traverseList.get(pt).getString(), traverseList.get(pt).getTextSize(),
                                    traverseList.get(pt).getLine(), traverseList.get(pt).getOriginX(), traverseList.get(pt).getOriginY(),
                                    traverseList.get(pt).getThickness(), traverseList.get(pt).getColor(), false, false, false, -1, -1, -1, -1, -1, -1, -1, -1, -1, traverseList.get(pt).getRadius(),traverseList.get(pt).getCurve(),0,50.0f));

                            modifybrgdist(node[5]);
                            pt = traverseList.size() - 2;
                        }

                        rdshift++;
                        getTraverseIndexPolygon();
                        pt = currentStartStn;

                        rdshiftdecr.setEnabled(true);
                        rdshiftdecr.setImageAlpha(255);
                        // Increase is enabled only while rdshift < Const.noplot - 1. Alpha 100 of
                        // 255 shows the disabled state.
                        if (rdshift < Const.noplot - 1) {
                            rdshiftincr.setEnabled(true);
                            rdshiftincr.setImageAlpha(255);


                        } else {
                            rdshiftincr.setEnabled(false);
                            rdshiftincr.setImageAlpha(100);


                        }
                    }
                }
                pt++;
                // Keeps pt within the list after the increment.
                if (pt >= traverseList.size()) pt = traverseList.size() - 1;
                Point = true;
                Line = true;
                redraw();
            } catch (Exception e) {
                // Any failure, including bad number text or a malformed traverse field, ends here.
                // Changes made before the failure stay in the list.
                showToast("46: " + Consts.loading_error);
            }

        }

        /**
         * Shifts both ends of a segment by the same distance along the bearing plus
         * degreeOperator, giving a parallel segment.
         */
        private float[] offsettrav(float slon, float slan, float elon, float elan, int degreeOperator, float distance) {
            double bearingAngle;
            double angle;
            bearingAngle = line.getBrg(slon, slan, elon, elan);

            angle = bearingAngle + (double) degreeOperator;

            float oslon = slon + (float) (new Double(distance) * Math.sin(Math.toRadians(angle)));
            float oslan = slan + (float) (new Double(distance) * Math.cos(Math.toRadians(angle)));

            bearingAngle = line.getBrg(slon, slan, elon, elan);
            angle = bearingAngle + (double) degreeOperator;

            float oelon = elon + (float) (new Double(distance) * Math.sin(Math.toRadians(angle)));
            float oelan = elan + (float) (new Double(distance) * Math.cos(Math.toRadians(angle)));

            return new float[]{oslon, oslan,
                    oelon, oelan};
        }

        /**
         * Uses rows stn-1 and stn as the two ends of a leg, so stn must be at least 1 and below
         * the list size. Results are text rounded to three decimals.
         */
        private String[] duplicateTraverseline(int stn, double offset, double degreeOperator) {
            double angle;
            int index = stn - 1;
            double slon = new Double(mains.traverseList.get(index).getEast());
            double slan = new Double(mains.traverseList.get(index).getNorth());
            double elon = new Double(mains.traverseList.get(stn).getEast());
            double elan = new Double(mains.traverseList.get(stn).getNorth());

            angle = line.getBrg(slon, slan, elon, elan) + degreeOperator;

            // Example: a bearing of 0 plus 90 gives an angle of 90, so an offset of 10 adds 10 to
            // east and leaves north unchanged.
            double oslon = slon + offset * Math.sin(Math.toRadians(angle));
            double oslan = slan + offset * Math.cos(Math.toRadians(angle));
            double oelon = elon + offset * Math.sin(Math.toRadians(angle));
            double oelan = elan + offset * Math.cos(Math.toRadians(angle));
            DecimalFormat df = new DecimalFormat("0.000");
            return new String[]{df.format(oslon), df.format(oslan),
                    df.format(oelon), df.format(oelan)};
        }

        private float[] duplicateline_accurately(int stn, double distance, int degreeOperator) {
            float slon = traverseList.get(stn).getX();
            float slan = traverseList.get(stn).getY();
            float elon = traverseList.get(stn).getX1();
            float elan = traverseList.get(stn).getY1();

            double angle;
            angle = line.getBrg(slon, slan, elon, elan) + degreeOperator;

            // distance is in ground units and scalePPIM turns it into screen units. Both ends move
            // by the same amount, so the copy stays parallel.
            float xOffset = (float) (Math.sin(Math.toRadians(angle)) * distance * scalePPIM);
            float yOffset = (float) (Math.cos(Math.toRadians(angle)) * distance * scalePPIM);
            float oslon = slon + xOffset;
            float oslan = slan + yOffset;
            float oelon = elon + xOffset;
            float oelan = elan + yOffset;

            // yangle works out to 180 minus the stored bearing. For a stored bearing of 30, yangle
            // is 150.
            float bearing = new Float(mains.traverseList.get(stn).getBearing());
            float yangle1 = (float) (90.f - bearing);
            float yangle = 90f + yangle1;
            float zangle = (float) line.getBrg(oslon, oslan, oelon, oelan) - yangle;

            // rotate the end point about the start point by zangle
            float dx = oelon - oslon;
            float dy = oelan - oslan;
            float relon = (float) (dx * cos(zangle) - sin(zangle) * dy) + oslon;
            float relan = (float) (dx * sin(zangle) + dy * cos(zangle)) + oslan;

            return new float[]{oslon, oslan,
                    relon, relan, (float) (angle - 90), (float) angle};
        }

        private String[] BrgtoCord(String slon, String slan, double distance, double bearingangle) {
            double oelon = new Double(slon) + distance * sin(bearingangle);
            double oelan = new Double(slan) + distance * cos(bearingangle);
            DecimalFormat df = new DecimalFormat("0.000");
            return new String[]{df.format(oelon), df.format(oelan)};

        }

        private int offset() {
            try {
                // Only rows whose string field is the text "null" can be offset. Other rows get a
                // dialog and pt is returned unchanged.
                if (!mains.traverseList.get(pt).getString().equals("null")) {
                    obj.dlg(Consts.unabletocarryoutaction);
                    return pt;
                }

                float slon = mains.traverseList.get(pt).getX();
                float slan = mains.traverseList.get(pt).getY();
                float elon = mains.traverseList.get(pt).getX1();
                float elan = mains.traverseList.get(pt).getY1();
                String r_stroke_width = mains.traverseList.get(pt).getLine();

                double angle;
                // Subtracting 90 from the line's bearing gives the perpendicular to one side. sin
                // drives x and cos drives y, so bearings are measured from the y axis.
                angle = line.getBrg(slon, slan, elon, elan) - 90;

                float xOffset = (float) (new Double(offsetLength * scalePPIM) * Math.sin(Math.toRadians(angle)));
                float yOffset = (float) (new Double(offsetLength * scalePPIM) * Math.cos(Math.toRadians(angle)));
                float oslon = slon + xOffset;
                float oslan = slan + yOffset;

                // The perpendicular starts at the line's first point by default. "LAST" anchors it
                // at the end point, and "CENTRE" at the point px, py.
                if (point.equals("LAST")) {
                    oslon = elon + xOffset;
                    oslan = elan + yOffset;
                    slon = elon;
                    slan = elan;
                }
                if (point.equals("CENTRE")) {
                    slon = px;
                    slan = py;
                    oslon = px + xOffset;
                    oslan = py + yOffset;
                }
                // Indices from len upward are treated as plain drawn lines and get a plain line
                // row. Lower indices are traverse rows and get a new station.
                if (pt >= len) {
                    traverseList.add(pt + 1, new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, slon, slan, oslon, oslan, 0, "0", "0", "null", traverseList.get(pt).getTextSize(), r_stroke_width, traverseList.get(pt).getOriginX(), traverseList.get(pt).getOriginY(), traverseList.get(pt).getThickness(), traverseList.get(pt).getColor(), false, false, false, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, false, 0, 50f));
                } else {
                    String[] tra = traverseList.get(pt).getTraverse().split(",");
                    int startstn = new Integer(tra[1].trim());
                    int endstn = new Integer(tra[2].trim());
                    // k is the number of stations in the traverse. For "x,3,7", k = 5, and the new
                    // station is named after station 3 with the suffix "_06".
                    int k = (endstn + 1 - startstn);
                    String east = traverseList.get(pt).getEast();
                    String north = traverseList.get(pt).getNorth();
                    String origsx = traverseList.get(pt).getBearing();
                    boolean showbearing = traverseList.get(pt).getShowBearing();
                    boolean showdistance = traverseList.get(pt).getShowDistance();
                    boolean showstn = traverseList.get(pt).getShowStation();
                    float textstnsize = traverseList.get(pt).getTextStnSize();
                    float textbrgsize = traverseList.get(pt).getTextBrgSize();
                    float textbrgpadding = traverseList.get(pt).getTextBrgPadding();
                    float leftpostion = traverseList.get(pt).getStnLeftPos();
                    float upperpostion = traverseList.get(pt).getStnUpPos();
                    float arrowleftpostion = traverseList.get(pt).getHourPos();
                    float arrowlowerpostion = traverseList.get(pt).getMinutePos();
                    float distpos = traverseList.get(pt).getDistPos();
                    int rotation = traverseList.get(pt).getStnRotation();
                    int radiuswidth = traverseList.get(pt).getRadius();
                    boolean indicateCurve = traverseList.get(pt).getCurve();
                    // Unlike the screen offset above, this works in ground units on the stored
                    // east/north. It does not scale by scalePPIM.
                    String slon1 = new DecimalFormat("0.000").format(new Double(east) + (new Double(offsetLength) * sin(new Double(origsx) + 90)));
                    String slan1 = new DecimalFormat("0.000").format(new Double(north) + (new Double(offsetLength) * cos(new Double(origsx) + 90)));
                    String traverse = traverseList.get(pt).getTraverse();
                    String[] tra1 = traverse.split(",");
                    int color = traverseList.get(pt).getColor();

                    traverseList.add(pt + 1, new traversemodel(traverseList.get(new Integer(tra[1].trim())).getStn() + "_" + new DecimalFormat("00").format(k + 1), slon1, slan1, tra1[0] + ",0,1", 0, 2, 10, 1, slon, slan, oslon, oslan, 0, "0", "0", "null", roadtextsize, "NORMAL LINE", 0, 0, b_stroke_line * PELRARO_UNIT, color, showbearing, showdistance, showstn, textstnsize, textbrgsize, textbrgpadding, leftpostion, upperpostion, arrowleftpostion, arrowlowerpostion, distpos, rotation, radiuswidth, indicateCurve, 0, 50f));
                    traverseList.get(pt + 1).setBearing("" + (new Double(origsx) + 90));
                    traverseList.get(pt + 1).setDistance("" + new DecimalFormat("0.000").format(offsetLength));
                    traverseList.get(pt + 1).setIsTrav(0);
                    // len and currentEndStn grow only when a station is inserted into a traverse.
                    // Plain line rows sit beyond len and do not count.
                    len++;
                    currentEndStn++;
                    tvpolygonmode.setEnabled(true);
                    tvpolygonmode.setImageAlpha(255);
                }
                // The selection moves to the row just inserted after pt.
                pt++;
                setpoint2();
                rotate(pt, false);
                Point = true;
                Line = true;
                redraw();
            } catch (Exception e) {
                mains.this.e(e.getMessage());
            }
            return pt;
        }

        private void delete() {
            try {

                // With fewer than two rows nothing is removed.
                if (traverseList.size() < 2) {
                    showToast(Consts.unabletocarryoutaction);
                    return;
                }

                if (shapemode) {
                    rdshiftdecr.setEnabled(true);
                    rdshiftdecr.setImageAlpha(255);
                    rdshiftincr.setEnabled(true);
                    rdshiftincr.setImageAlpha(255);

                    traverseList.remove(pt);
                    shapemode = true;
                    // If the last row was removed, the selection steps back onto the new last row.
                    if (pt == traverseList.size()) {
                        pt--;
                    }
                    // Once the selected row is no longer a shape, shape mode ends and focus
                    // returns to the line.
                    if (traverseList.get(pt).getShape() == 0) {
                        shapemode = false;
                        focus = FOCUS_ON_LINE;
                        Point = true;
                        Line = true;
                        rotateKey(false);
                    }
                    // At the last row there is nothing further to step to, so the increment
                    // control is dimmed and disabled.
                    if (pt == traverseList.size() - 1) {
                        rdshiftincr.setEnabled(false);
                        rdshiftincr.setImageAlpha(100);
                    }
                    redraw();
                    return;
                } else {
                    Point = true;
                    Line = true;
                    if (!polygonmode) {
                        if (pt < len) {
                            // This reads the row before pt, so it needs pt >= 1 whenever pt < len.
                            int isTrav = traverseList.get(pt - 1).getIsTrav();

                            if (isTrav > 0) {
                                String[] tra = traverseList.get(currentEndStn).getTraverse().split(",");
                                int startstn = new Integer(tra[1]);
                                int endstn = new Integer(tra[2]);
                                // With a single leg, removing one station leaves no leg, so both
                                // stations go. The extra len-- here, with the one at 278, lowers
                                // len by 2 to match the two removals.
                                if (endstn - startstn == 1) {
                                    traverseList.remove(pt);
                                    pt--;
                                    traverseList.remove(pt);
                                    len--;
                                } else {
                                    // The row after the removed one takes over the traverse marker
                                    // of the row before it, so the traverse still has a starting
                                    // row.
                                    traverseList.get(pt).setIsTrav(isTrav);
                                    traverseList.remove(pt - 1);

                                }
                            } else {
                                traverseList.remove(pt);
                            }
                            len--;
                        } else {
                            traverseList.remove(pt);

                        }
                        if (pt == traverseList.size() - 1) {
                            rdshiftincr.setEnabled(false);
                            rdshiftincr.setImageAlpha(100);
                        }
                        if (pt >= traverseList.size())
                            pt--;

                        rotateKey(false);
                        redraw();

                    } else {
                        // Deleting is refused when only one plot is left, or when the current
                        // traverse is the one the plot starts with.
                        if (Const.noplot == 1) {
                            obj.showToast(Consts.donremovelasttrav);
                            return;
                        } else if (mainstartStn == currentStartStn) {
                            obj.dlg(Consts.shifttrav);
                            return;
                        }

                        // Removes the whole current traverse, both ends included. With
                        // currentStartStn 10 and currentEndStn 14, five rows go and len drops by
                        // 5.
                        traverseList.removeAll(traverseList.subList(currentStartStn, currentEndStn + 1));
                        Const.noplot--;
                        len -= (currentEndStn + 1 - currentStartStn);
                        // rdshift indexes the plots from 0 to noplot-1. After the count drops it
                        // may point one past the end, so it is pulled back.
                        if (rdshift == Const.noplot) {
                            rdshift--;
                        }
                        getTraverseIndexPolygonDelete();
                        polygonmode = false;
                        setpolygon();
                        if (polygonmode)
                            tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                        else
                            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "°" + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "°");
                    }
                    removeEdit();
                    getTraverseIndex();
                }

            } catch (Exception e) {
                showToast("47: " + Consts.loading_error);
            }
        }

        private void upperpartraverse(boolean width, int stn, double offset, float length) {

            // The argument order differs from the parameter names: length becomes the shift
            // distance and offset becomes the angle added to the bearing.
            String[] coordinate = duplicateTraverseline(stn, length, offset);


            String[] startend = traverseList.get(currentEndStn).getTraverse().split(",");
            int startstn = new Integer(startend[1]);
            int endstn = new Integer(startend[2]);

            // These station strings are built before the coordinates below are overwritten. For a
            // closed traverse, the test at 342 must compare the first and last stations as they
            // were before the move.
            String startSlashend = traverseList.get(startstn).getStn().trim() + "," + traverseList.get(startstn).getEast() + "," + traverseList.get(startstn).getNorth();
            String firstSlashlast = traverseList.get(endstn).getStn().trim() + "," + traverseList.get(endstn).getEast() + "," + traverseList.get(endstn).getNorth();

            traverseList.get(stn - 1).setEast(coordinate[0]);
            traverseList.get(stn - 1).setNorth(coordinate[1]);
            traverseList.get(stn).setEast(coordinate[2]);
            traverseList.get(stn).setNorth(coordinate[3]);

            // The first and last stations match in name and coordinates only when the traverse
            // closes on itself. Moving a leg that touches either end then moves both copies, so
            // the loop stays closed.
            if (firstSlashlast.equals(startSlashend)) {
                if (stn - 1 == startstn) {
                    traverseList.get(startstn).setEast(coordinate[0]);
                    traverseList.get(startstn).setNorth(coordinate[1]);
                    traverseList.get(endstn).setEast(coordinate[0]);
                    traverseList.get(endstn).setNorth(coordinate[1]);
                }

                if (stn == endstn) {
                    traverseList.get(startstn).setEast(coordinate[2]);
                    traverseList.get(startstn).setNorth(coordinate[3]);
                    traverseList.get(endstn).setEast(coordinate[2]);
                    traverseList.get(endstn).setNorth(coordinate[3]);
                }
            }

            if (point.equals("FIRST")) {
                cordvalue = Consts.east.toLowerCase() + "=" + coordinate[0].trim() + "  " + Consts.north.toLowerCase() + "=" + coordinate[1].trim();
            }

            if (point.equals("LAST")) {
                cordvalue = Consts.east.toLowerCase() + "=" + coordinate[2].trim() + "  " + Consts.north.toLowerCase() + "=" + coordinate[3].trim();
            }

            // Only the redraw depends on width; the label text is updated either way.
            if (width)
                redraw();
            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(stn).getBearing() + "°" + "  " + Consts.distance + "=" + traverseList.get(stn).getDistance().trim() + "m   " + Consts.curve + "=" + traverseList.get(stn).getRadius() + "°");
        }

        private void upperpar(int offsetStn, float length) {
            // length is in ground units and is scaled to screen units before the selected line is
            // moved.
            float[] NumArray = line.duplicateline(pt, traverseList, (length * scalePPIM), offsetStn);
            traverseList.get(pt).setX(NumArray[0]);
            traverseList.get(pt).setY(NumArray[1]);
            traverseList.get(pt).setX1(NumArray[2]);
            traverseList.get(pt).setY1(NumArray[3]);
            getcordofpoint(NumArray[0], NumArray[1]);
            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + brgvalue + "°" + "  " + Consts.distance.toLowerCase() + "=" + distvalue + "m   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "°");
            Point = true;
            Line = true;
            redraw();
        }

        private void breakline(boolean bool) {
            try {
                if (traverseList.get(pt).getString().equals("null")) {
                    float x = traverseList.get(pt).getX();
                    float y = traverseList.get(pt).getY();
                    float x1 = traverseList.get(pt).getX1();
                    float y1 = traverseList.get(pt).getY1();
                    if (pt < len) {
                        String[] center = getcordofpoint1(px, py);
                        String newdist = line.getDist1(x, y, new Double(center[0]), new Double(center[1]));
                        String newbearing = traverseList.get(pt).getBearing();

                        // With pt 3 the new station is named NS31.
                        String station = "NS" + pt + "1";
                        String newdistance = newdist;
                        String lime = "null";
                        float textStnSize = traverseList.get(pt).getTextStnSize();
                        String string = "NORMAL LINE";
                        float originx = traverseList.get(pt).getOriginX();
                        float originy = traverseList.get(pt).getOriginY();
                        float thickness = traverseList.get(pt).getThickness();
                        int bearingcol = traverseList.get(pt).getColor();
                        boolean showbrg = traverseList.get(pt).getShowBearing();
                        boolean showdist = traverseList.get(pt).getShowDistance();
                        boolean showstn = traverseList.get(pt).getShowStation();
                        float textBrgSize = traverseList.get(pt).getTextBrgSize();
                        float textBrgPadding = traverseList.get(pt).getTextBrgPadding();
                        float stnLeftPos = traverseList.get(pt).getStnLeftPos();
                        float stnUpPos = traverseList.get(pt).getStnUpPos();
                        float hourPos = traverseList.get(pt).getHourPos();
                        float minutePos = traverseList.get(pt).getMinutePos();
                        float distPos = traverseList.get(pt).getDistPos();
                        int stnRotation = traverseList.get(pt).getStnRotation();
                        int radius = traverseList.get(pt).getRadius();
                        float shapeSize = traverseList.get(pt).getShapeSize();
                        // These locals shadow the fields curve, beacon, beaconsize,
                        // beaconthickness, degree and shape, which are left unchanged.
                        boolean curve = traverseList.get(pt).getCurve();
                        int beacon = traverseList.get(pt).getBeacon();
                        int beaconsize = traverseList.get(pt).getBeaconsize();
                        int beaconthickness = traverseList.get(pt).getBeaconthickness();
                        float degree = traverseList.get(pt).getDegree();
                        float textsize = traverseList.get(pt).getTextSize();
                        int shape = traverseList.get(pt).getShape();
                        String traverse = traverseList.get(pt).getTraverse();

                        len++;
                        // len is raised before the insert, so the entry pushed from pt to pt + 1
                        // still lies below len. The new station goes in front of the old entry at
                        // pt.
                        traverseList.add(pt, new traversemodel(station,
                                center[0], center[1], traverse, 0, beacon, beaconsize, beaconthickness, x, y,
                                px, py, degree, newdistance, newbearing, lime, textsize, string, originx,
                                originy, thickness,bearingcol, showbrg, showdist, showstn, textStnSize, textBrgSize,
                                textBrgPadding, stnLeftPos, stnUpPos, hourPos, minutePos, distPos,
                                stnRotation, radius, curve, shape, shapeSize));
                        // The distance given to the constructor above is replaced here by the
                        // distance from the entry before pt, so pt must be at least 1. At pt 0,
                        // get(pt - 1) throws and the catch shows it as a toast.
                        String pointdist = line.getDist1(new Double(traverseList.get(pt - 1).getEast()),
                                new Double(traverseList.get(pt - 1).getNorth()),
                                new Double(traverseList.get(pt).getEast()),
                                new Double(traverseList.get(pt).getNorth()));
                        traverseList.get(pt).setDistance(pointdist);
                        String nextbearing = newbearing;
                        if (point.equals("FIRST"))
                            nextbearing = setSwapfocus("FIRST", nextbearing);
                        temprotate(nextbearing);

                        if (bool) {
                            int index;
                            // FIRST drops the station before the new one; otherwise the original
                            // entry, now at pt + 1, is dropped.
                            if (point.equals("FIRST"))
                                index = pt - 1;
                            else
                                index = pt + 1;

                            int trav = traverseList.get(index).getIsTrav();

                            // After the removal the following entry slides into index. It takes
                            // over the removed entry's trav flag only when index is at or before
                            // currentStartStn.
                            traverseList.remove(index);
                            len--;

                            if (index <= currentStartStn) {
                                traverseList.get(index).setIsTrav(trav);
                            }
                            redraw();
                        }
                    } else {
                        // Entries at or past len are not counted in len. The line is split at the
                        // point into two entries marked "null" that copy the old styling, and len
                        // stays as it is.
                        float cx = px;
                        float cy = py;
                        float olddegree = traverseList.get(pt).getDegree();
                        String distance3 = traverseList.get(pt).getDistance();
                        String bearing3 = traverseList.get(pt).getBearing();
                        String plotline3 = traverseList.get(pt).getString();
                        float textsize3 = traverseList.get(pt).getTextSize();
                        String line3 = traverseList.get(pt).getLine();
                        float originx3 = traverseList.get(pt).getOriginX();
                        float originy3 = traverseList.get(pt).getOriginY();
                        float thickness3 = traverseList.get(pt).getThickness();
                        int bearingcol3 = traverseList.get(pt).getColor();


                        // Removing first makes the two adds replace the entry instead of pushing
                        // it along. pt gets the line from the old start to the split point, and pt
                        // + 1 gets the line from the split point to the old end.
                        traverseList.remove(pt);
                        traverseList.add(pt, new traversemodel("null", "null", "null", "null", -1, -1, -1,
                                0, x, y, cx, cy, olddegree, distance3, bearing3, plotline3, textsize3,
                                line3, originx3, originy3, thickness3, bearingcol3, false, false, false, -1,
                                0, -1, -1, -1, -1, -1, -1, -1, 0, false, 0, 50f));
                        traverseList.add(pt + 1, new traversemodel("null", "null", "null", "null", -1, -1, -1,
                                0, cx, cy, x1, y1, olddegree, distance3, bearing3, plotline3, textsize3,
                                line3, originx3, originy3, thickness3, bearingcol3, false, false, false, -1,
                                0, -1, -1, -1, -1, -1, -1, -1, 0, false, 0, 50f));

                        // FIRST keeps the half from the split point to the old end; any other
                        // point keeps the half from the old start to the split point.
                        if (bool) {
                            if (point.equals("FIRST"))
                                traverseList.remove(pt);
                            else
                                traverseList.remove(pt + 1);
                        }
                        rdshiftincr.setEnabled(true);
                        rdshiftincr.setImageAlpha(255);
                        redraw();
                    }
                } else {
                    // Only entries whose string is "null" can be broken; any other entry shows a
                    // message and stays unchanged.
                    obj.dlg(Consts.unabletocarryoutaction);
                }
            } catch (Exception er) {
                // Any exception in this method, including an index out of range, ends up here with
                // the prefix 50.
                tools.showtoast(mains.this,"50: " + er.getMessage());
            }
        }

        // Step of scaleppi along the line's longer axis, with the other axis scaled by the line's slope.
        private float[] estimate(float scaleppi, float x, float y, float x1, float y1) {
            // Callers reach this only when both axis differences are non-zero, because a zero on
            // either axis would divide by zero. The result works out to {s·xx/yy, s} when yy is
            // larger, else {s, s·yy/xx}. With s = 10, xx = 40 and yy = 20 it returns {10, 5}; with
            // xx = 20 and yy = 40 it returns {5, 10}.
            float xx = (float) Math.abs(x1 - x);
            float yy = (float) Math.abs(y1 - y);
            float y2 = (yy / xx) * scaleppi;
            float h = y2 / scaleppi;
            float[] lengths = new float[]{scaleppi / h, y2 / h};
            if (xx >= yy) {
                float x2 = (xx / yy) * scaleppi;
                h = x2 / scaleppi;
                lengths[0] = x2 / h;
                lengths[1] = scaleppi / h;
            }
            return lengths;
        }



        /**
         * Turns entry index by rotIncr in either direction, or to rotDeg when rotdir is set.
         * Entries below len change through bearing and distance; the rest change by rotating their
         * end coordinates about the end chosen by point.
         */
        private void rotate(int index, boolean dirPositive) {
            if (index < len) {
                String rotbearing = setSwapfocus(point, traverseList.get(index).getBearing());
                // new Double throws NumberFormatException on non-numeric text, so setSwapfocus
                // must return a number here.
                double newbearing = new Double(rotbearing);
                double rotangle;
                if (rotdir) {
                    rotangle = rotDeg;
                    newbearing = rotangle;
                } else if (dirPositive) {
                    rotangle = rotIncr;
                    newbearing = newbearing + rotIncr;
                } else {
                    rotangle = rotIncr * -1;
                    newbearing = newbearing - rotIncr;
                }
                final String x = point;
                if (polygonmode) {
                    rotatepolygon(rotdir, rotangle);
                } else {
                    // The flag is set before modifytravbrgdist is called, so it is already true
                    // during that call.
                    rotateangle = true;
                    // Three decimals, so 45.12345 becomes "45.123". The bearing is not wrapped
                    // into 0–360 here.
                    traverseList.get(index).setBearing(setSwapfocus(point, new DecimalFormat("0.000").format(newbearing)));
                    modifytravbrgdist(newbearing, new Double(traverseList.get(index).getDistance()), x, index);
                }
                isrot = false;
            } else if (!polygonmode) {
                float x = traverseList.get(index).getX();
                float y = traverseList.get(index).getY();
                float x1 = traverseList.get(index).getX1();
                float y1 = traverseList.get(index).getY1();
                String plotline = traverseList.get(index).getString();

                float degree = traverseList.get(index).getDegree();
                if (rotdir) {
                    rot = rotDeg;
                    // In absolute mode degree stays 90 below the target, so rotDeg 90 gives degree
                    // 0.
                    degree = rotDeg - 90;
                } else {
                    if (dirPositive)
                        rot = rotIncr;
                    else
                        rot = rotIncr * -1;
                    degree += rot;
                }

                double alpha;
                // end of the line whose coordinates are shown after rotating
                float endX = x;
                float endY = y;
                // A point value other than FIRST, LAST or CENTRE leaves the coordinates unchanged,
                // and a null point throws.
                switch (point) {
                    case "FIRST":

                        // FIRST rotates the start (x, y) about the fixed end (x1, y1) by rotating
                        // its offset. In absolute mode 180 - rot + 180 equals 360 - rot.
                        alpha = 0 + rot;
                        if (rotdir)
                            alpha = (float) line.getBrg(x, y, x1, y1) - (180 - rot + 180);


                        float sx = 0;
                        float dx = x - x1;
                        sx = (float) ((cos(alpha) * dx) - (sin(alpha) * (y - y1)));
                        x = x1 + sx;

                        float sy = 0;
                        float dy = y - y1;
                        sy = (float) ((sin(alpha) * dx) + (cos(alpha) * dy));
                        y = y1 + sy;
                        endX = x;
                        endY = y;
                        break;
                    case "LAST":
                        alpha = 0 + rot;
                        // LAST rotates (x1, y1) about the fixed start (x, y). Here 90 - rot + 90
                        // equals 180 - rot.
                        if (rotdir)
                            alpha = (float) line.getBrg(x, y, x1, y1) - (90 - rot + 90);


                        float x1x = 0;
                        float x1dx = x1 - x;
                        x1x = (float) ((cos(alpha) * x1dx) - (sin(alpha) * (y1 - y)));
                        x1 = x + x1x;

                        float y1y = 0;
                        float y1dy = y1 - y;
                        y1y = (float) ((sin(alpha) * x1dx) + (cos(alpha) * y1dy));
                        y1 = y + y1y;
                        endX = x1;
                        endY = y1;
                        break;
                    case "CENTRE":

                        alpha = 0 + rot;
                        if (rotdir)
                            alpha = (float) line.getBrg(x, y, x1, y1) - (90 - rot + 90);


                        // CENTRE turns both ends about the midpoint; for example, x = 0 and x1 =
                        // 10 give cX = 5.
                        float dX = (x1 - x) / 2;
                        float cX = x + dX;
                        float dY = (y1 - y) / 2;
                        float cY = y + dY;

                        float sxr = 0;
                        float dxr = x - cX;
                        sxr = (float) ((cos(alpha) * dxr) - (sin(alpha) * (y - cY)));
                        x = cX + sxr;

                        float syr = 0;
                        float dyr = y - cY;
                        syr = (float) ((sin(alpha) * dxr) + (cos(alpha) * dyr));
                        y = cY + syr;


                        float x1xs = 0;
                        float x1dxs = x1 - cX;
                        x1xs = (float) ((cos(alpha) * x1dxs) - (sin(alpha) * (y1 - cY)));
                        x1 = cX + x1xs;

                        float y1ys = 0;
                        float y1dys = y1 - cY;
                        y1ys = (float) ((sin(alpha) * x1dxs) + (cos(alpha) * y1dys));
                        y1 = cY + y1ys;
                        endX = x1;
                        endY = y1;

                        break;
                }
                traverseList.get(index).setX(x);
                traverseList.get(index).setY(y);
                traverseList.get(index).setX1(x1);
                traverseList.get(index).setY1(y1);

                // Only entries whose string is not "null" take the new degree.
                if (!plotline.equals("null")) {
                    traverseList.get(index).setDegree(degree);
                }

                double newb = (double) line.getBrg(x, y, x1, y1);
                String brg = new DecimalFormat("0.000").format(newb);


                if (index >= len) {
                    // The stored bearing is 180 minus the screen bearing, wrapped into range. A
                    // screen bearing of 200 gives -20, which is stored as 340.
                    newb = 180 - line.getBrg(x, y, x1, y1);
                    if (newb < 0)
                        newb += 360;
                    traverseList.get(index).setBearing(new DecimalFormat("0.000").format(newb));

                    // For FIRST only the displayed value is turned round by 180, so 90 shows as
                    // 270 and 180 shows as 0. The stored bearing keeps the unturned value.
                    if (point.equals("FIRST")) {
                        if (new Double(newb) <= 180)
                            newb += 180;
                        else
                            newb -= 180;
                        if (new Double(newb) == 360)
                            newb = 0;
                    }
                    brg = new DecimalFormat("0.000").format(newb);
                }
                if(!polygonmode && !parcellationmode) {
                    getcordofpoint(endX, endY);
                    tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + brg + "\u00b0  " + Consts.distance + "=" +
                            traverseList.get(index).getDistance() + "m" + "   " + Consts.curve + "=" +
                            traverseList.get(index).getRadius() + "\u00b0");
                }
                else {
                    // Area1 and perimeter1 need an element at index rdshift.
                    tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00b2" + "\n" +
                            Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                }
                Point = true;
                isrot = false;
                redraw();
            }
        }

        /**
         * Fills the degree, minute and second fields from ss only while the edit row is shown and
         * isrot is set. Each cursor is moved to the end of its text.
         */
        private void removetxlistener(String ss) {
            if (ledit.isShown()) {
                if (isrot) {
                    String[] words = tools.DEC_DMS1(ss);
                    edit_deg.setText(words[0]);
                    edit_deg.setSelection(edit_deg.getText().length());
                    edit_min.setText(words[1]);
                    edit_min.setSelection(edit_min.getText().length());
                    edit_sec.setText(words[2]);
                    edit_sec.setSelection(edit_sec.getText().length());
                }

            }
        }

        /**
         * Lengthens entry index by one step at the end with the larger x, or at the larger y when
         * the line is vertical; the other end stays fixed. With posincrement 0.5 and scalePPIM 20
         * the step is 10.
         */
        public void increase2(int index) {
            final float scaleppi = posincrement * scalePPIM;
            float x = traverseList.get(index).getX();
            float y = traverseList.get(index).getY();
            float x1 = traverseList.get(index).getX1();
            float y1 = traverseList.get(index).getY1();

            // The vertical and horizontal cases are handled before the sloped ones so that
            // estimate never sees a zero difference. Pushing the larger end outward keeps it on
            // the same side, so only one adjustment runs per call.
            if (x == x1) {
                if (y < y1)
                    y1 = y1 + scaleppi;
                if (y > y1)
                    y = y + scaleppi;
            }


            if (y == y1) {
                if (x < x1)
                    x1 += scaleppi;
                if (x > x1)
                    x += scaleppi;
            }

            if (x < x1) {
                if (y < y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x1 = x1 + lengths[0];
                    y1 = y1 + lengths[1];
                }
                if (y > y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x1 = x1 + lengths[0];
                    y1 = y1 - lengths[1];
                }
            }

            if (x > x1) {
                if (y < y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x = x + lengths[0];
                    y = y - lengths[1];
                }
                if (y > y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x = x + lengths[0];
                    y = y + lengths[1];
                }
            }

            traverseList.get(index).setX(x);
            traverseList.get(index).setY(y);
            traverseList.get(index).setX1(x1);
            traverseList.get(index).setY1(y1);
            showBearingAndDist();
        }

        /**
         * Pulls the end that increase2 pushes back by one step, working on entry pt instead of a
         * given index.
         */
        public void decrease2() {

            final float scaleppi = posincrement * scalePPIM;

            float x = traverseList.get(pt).getX();
            float y = traverseList.get(pt).getY();
            float x1 = traverseList.get(pt).getX1();
            float y1 = traverseList.get(pt).getY1();


            if (x == x1) {
                if (y < y1)
                    y1 = y1 - scaleppi;
                if (y > y1)
                    y = y - scaleppi;
            }


            if (y == y1) {
                if (x < x1)
                    x1 -= scaleppi;
                if (x > x1)
                    x -= scaleppi;
            }

            if (x < x1) {
                if (y < y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x1 = x1 - lengths[0];
                    y1 = y1 - lengths[1];
                }
                if (y > y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x1 = x1 - lengths[0];
                    y1 = y1 + lengths[1];
                }
            }

            if (x > x1) {
                if (y < y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x = x - lengths[0];
                    y = y + lengths[1];
                }
                if (y > y1) {
                    float[] lengths = estimate(scaleppi, x, y, x1, y1);
                    x = x - lengths[0];
                    y = y - lengths[1];
                }
            }
            traverseList.get(pt).setX(x);
            traverseList.get(pt).setY(y);
            traverseList.get(pt).setX1(x1);
            traverseList.get(pt).setY1(y1);
            showBearingAndDist();
        }

        /**
         * Lengthens from the other end: the one with the smaller x, or the smaller y when the line
         * is vertical. Only entries whose string is "null" change; others are left alone and
         * nothing is shown.
         */
        public void increase1(int index) {

            final float scaleppi = posincrement * scalePPIM;
            float x = traverseList.get(index).getX();
            float y = traverseList.get(index).getY();
            float x1 = traverseList.get(index).getX1();
            float y1 = traverseList.get(index).getY1();
            String plotline = traverseList.get(index).getString();
            if (plotline.equals("null")) {

                if (x == x1) {
                    if (y < y1)
                        y = y - scaleppi;
                    if (y > y1)
                        y1 = y1 - scaleppi;
                }


                if (y == y1) {
                    if (x < x1)
                        x -= scaleppi;
                    if (x > x1)
                        x1 -= scaleppi;
                }

                if (x < x1) {
                    if (y < y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x = x - lengths[0];
                        y = y - lengths[1];
                    }
                    if (y > y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x = x - lengths[0];
                        y = y + lengths[1];
                    }
                }

                if (x > x1) {
                    if (y < y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x1 = x1 - lengths[0];
                        y1 = y1 + lengths[1];
                    }
                    if (y > y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x1 = x1 - lengths[0];
                        y1 = y1 - lengths[1];
                    }
                }

                traverseList.get(index).setX(x);
                traverseList.get(index).setY(y);
                traverseList.get(index).setX1(x1);
                traverseList.get(index).setY1(y1);
                showBearingAndDist();
            }
        }

        /**
         * Pulls the end that increase1 pushes back by one step on entry pt. This also applies only
         * to entries whose string is "null".
         */
        public void decrease1() {

            final float scaleppi = posincrement * scalePPIM;
            float x = traverseList.get(pt).getX();
            float y = traverseList.get(pt).getY();
            float x1 = traverseList.get(pt).getX1();
            float y1 = traverseList.get(pt).getY1();
            String plotline = traverseList.get(pt).getString();
            if (plotline.equals("null")) {
                if (x == x1) {
                    if (y < y1)
                        y = y + scaleppi;
                    if (y > y1)
                        y1 = y1 + scaleppi;
                }


                if (y == y1) {
                    if (x < x1)
                        x += scaleppi;
                    if (x > x1)
                        x1 += scaleppi;
                }

                if (x < x1) {
                    if (y < y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x = x + lengths[0];
                        y = y + lengths[1];
                    }
                    if (y > y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x = x + lengths[0];
                        y = y - lengths[1];
                    }
                }

                if (x > x1) {
                    if (y < y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x1 = x1 + lengths[0];
                        y1 = y1 - lengths[1];
                    }
                    if (y > y1) {
                        float[] lengths = estimate(scaleppi, x, y, x1, y1);
                        x1 = x1 + lengths[0];
                        y1 = y1 + lengths[1];
                    }
                }

                traverseList.get(pt).setX(x);
                traverseList.get(pt).setY(y);
                traverseList.get(pt).setX1(x1);
                traverseList.get(pt).setY1(y1);
                showBearingAndDist();
            }
        }
    }

    private class save extends Thread {
        File dir;
        String E = "";
        String gd;

        /**
         * The looper comes from a Handler made on the thread that constructs this object, so
         * handleMessage runs on that thread and not in run(). onPostExecute touches views, so this
         * object must be constructed on the UI thread.
         */
        private Handler handler = new Handler(new android.os.Handler().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        try {
                            onPostExecute();
                        } catch (Exception r) {
                            showToast("21: " + Consts.loading_error);
                        }
                        break;
                    case 2:
                        // Message 2 passes the "RECEIVE" string to obj.dlg.
                        obj.dlg(msg.getData().getString("RECEIVE"));
                        break;
                }
                return false;
            }
        });

        private void RECEIVE(Handler handler, int what, String RECEIVE) {
            Message m = handler.obtainMessage(what);
            Bundle bun = new Bundle();
            bun.putString("RECEIVE", RECEIVE);
            m.setData(bun);
            handler.sendMessage(m);
        }

        save(File dir) {
            this.dir = dir;
        }

        /**
         * Starts the thread. The work happens in run, and the result comes back through the
         * handler.
         */
        public void onPreExecute() {
            start();
        }

        public void run() {
            super.run();
            try {

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap d = getDrawing();
                d.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapdata = baos.toByteArray();
                // The parent folder is created if needed, and the result of mkdirs is not checked.
                File folder = dir.getParentFile();
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                FileOutputStream fileOuputStream = new FileOutputStream(dir);
                fileOuputStream.write(bitmapdata);
                fileOuputStream.close();
                // The raw drawing data is written next to the image, at the path obj.getRawFile
                // derives from it.
                savejpgToTxt();

                // Only reached when both writes finish without an exception.
                obj.recentList(dir.toString(), 0, false);
                Const.getpath = dir.toString();
            } catch (Exception e) {
                E = Consts.not_successful;
            } catch (OutOfMemoryError e) {
                try {
                    E = "31 " + Consts.loading_error;
                } catch (Exception d) {
                    E = Consts.not_successful;
                }
            }

            // Sent on every path, success or failure, so onPostExecute always runs once per save.
            RECEIVE(handler, 1, "");
        }

        private void onPostExecute() {
            try {
                path.setText(Const.getpath);
                // A successful save-and-quit ends at once, with no toast and without updating
                // Const.initial_details. A failed one stays and shows the warning.
                if (saveAndQuit != null && saveAndQuit.equals("save and quit") && E.equals("")) {
                    end();
                    return;
                }
                if (!E.equals(""))
                    Warning(E);
                else
                    showToast(Consts.saved);

                // Stores the drawing data as it was just saved, when it was.
                if (E.equals("")) Const.initial_details = getDrawingRawData();
            } catch (Exception r) {
            }

        }

        private void savejpgToTxt() {
            try {
                String savestate = getDrawingRawData();
                gd = obj.getRawFile(dir.toString());
                // Only IOException is caught here. Other exceptions reach the catch in run, which
                // skips recentList.
                FileOutputStream fileout = new FileOutputStream(gd);
                fileout.write(savestate.getBytes());
                fileout.close();
            } catch (IOException d) {
            }

        }
    }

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



    /**
     * Canvas view that draws every traverse item and turns a finger lift into selection, editing
     * or a rotate preview.
     */
    /**
     * Canvas view for the traverse. compute() adds to EA and Td (area and perimeter sums) on every call, and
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


        /** The shoelace term of the leg from station last back to station first. */
        private double closing(int first, int last) {
            return new Double(traverseList.get(last).getEast()) * new Double(traverseList.get(first).getNorth())
                    - new Double(traverseList.get(first).getEast()) * new Double(traverseList.get(last).getNorth());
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
            // draw_boundary lays the leg's labels out from these
            B = bearing;
            revB = reverseBearing;
            D = distance;


            // One shoelace cross-product term. onDraw adds the closing term (last station back to
            // the first) where a traverse ends; half the absolute sum is the enclosed area. onDraw
            // resets EA and Td at the start of each traverse.
            EA += (new Double(pointkeast) * new Double(north)) - (new Double(east) * new Double(pointknorth));

            Td += distance;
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

        private float[] CX1, CY1;
        private double[] SE, SN;

        private double pla1;

        private double plb1, plc1, pld1;

        private float r1;

        private int z = -1;
        private double EA = 0, Td = 0;

        private void initialise_view() {
            Typeface tf = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            //set paints drawing style
            float l_stroke_line = b_stroke_line * PELRARO_UNIT;
            float l_stroke_projectbndline = b_stroke_projectbndline * PELRARO_UNIT;
            // Scaled strokes are clamped to at least 1 pixel. Example: a base of 2 with PELRARO_UNIT
            // 0.3 gives 0.6, which is raised to 1.
            if (l_stroke_line < 1) {
                l_stroke_line = 1;
            }
            if (l_stroke_projectbndline < 1) l_stroke_projectbndline = 1;
            text = PELRARO_UNIT * b_stroke_text;
            border_line.setStrokeWidth(l_stroke_line);
            scale_line.setStrokeWidth(l_stroke_line);
            origin_line.setStrokeWidth(l_stroke_line);
            scale_text.setStrokeWidth(text);
            originh_text.setStrokeWidth(text);
            originh_text.setTypeface(tf);
            originh_text.setTextSize(PELRARO_UNIT * originhsize);
            // The clamp is written back to the field, so gridstroke stays at least 1 afterwards.
            if (gridstroke < 1) gridstroke = 1;
            gridlinepaint.setStrokeWidth(gridstroke);
            gridtextpaint.setTextSize(PELRARO_UNIT * new Float("20"));
            origin_text.setStrokeWidth(text);
            origin_text.setTypeface(tf);
            origin_text.setTextSize(PELRARO_UNIT * originsize * 1.5f);
            planno1_text.setStrokeWidth(text);
            planno1_text.setTypeface(tf);
            planno1_text.setTextSize(PELRARO_UNIT * planno1size);
            planno2_text.setStrokeWidth(text);
            planno2_text.setTypeface(tf);
            planno2_text.setTextSize(PELRARO_UNIT * planno2size);
            cert_text.setStrokeWidth(text);
            cert_text.setTypeface(tf);
            cert_text.setTextSize(PELRARO_UNIT * certsize);
            poin.setStrokeWidth(PELRARO_UNIT * 2f);
            control_line.setStrokeWidth(l_stroke_line);
            control_text.setStrokeWidth(text);
            control_text.setTypeface(tf);
            stn_text.setStrokeWidth(text);
            stn_text.setTypeface(tf);
            rect.setStrokeWidth(beaconthickness);
            r1 = PELRARO_UNIT * beaconsize;
            propertyboundary_line.setStrokeWidth(l_stroke_projectbndline);
            boundary_line.setStrokeWidth(l_stroke_line);
            boundary_text.setStrokeWidth(text);
            boundary_text.setTypeface(tf);
            roadline.setStrokeWidth(l_stroke_line);
            roadtext.setStrokeWidth(text);
            polypaint.setStrokeWidth(PELRARO_UNIT * 7f);
            parcelpaint.setStrokeWidth(PELRARO_UNIT * 7f);
            connection_text.setStrokeWidth(text);
            connection_text.setTypeface(tf);
            connection_line.setStrokeWidth(l_stroke_line);
        }

        @Override
        public void onDraw(Canvas canvas) {

            // OutOfMemoryError is an Error, not an Exception, so the inner catch does not take it.
            // The outer try reports it separately.
            try {
                try {
                    Area = 0;
                    Td = 0;
                    EA = 0;
                    // These arrays are rebuilt on every draw and hold one entry per traverse. The
                    // number of traverses must stay within Const.noplot, or indexing by k throws
                    // and the draw ends in the "39:" toast.
                    Area1 = new String[Const.noplot];
                    Area2 = new String[Const.noplot];
                    perimeter1 = new String[Const.noplot];
                    TravMinIndex = new Integer[Const.noplot];
                    TravMaxIndex = new Integer[Const.noplot];
                    df = new DecimalFormat("0.000");
                    SE = new double[len];
                    SN = new double[len];
                    // The zoom is applied before any drawing, so every later coordinate is in
                    // unzoomed border units.
                    canvas.scale(zooming, zooming);
                    bpt = false;
                    ds = "";
                    brgh = "";
                    brgm = "";
                    pla = -1;
                    plb = -1;
                    plc = -1;
                    pld = -1;
                    bs = new ArrayList<>();
                    initialise_view();
                    canvas.drawRect(PELRARO_UNIT * 5, PELRARO_UNIT * 5, borderWidth, borderLength, border_line);
                    canvas.drawColor(backgroundColor);
                    //calculate starting position of plotted coordinates
                    float x1 = borderWidth / 2;
                    float y1 = borderLength / 2;
                    x1 += mains.this.origin2w;
                    y1 -= mains.this.origin1h;

                    // x is half the scaled span between xMax[1] and xMax[0]. With {0, 200} and
                    // scalePPIM 2, x is 200, so the plot runs from x1 - 200 to x1 + 200.
                    float x = ((xMax[1] * scalePPIM) - (xMax[0] * scalePPIM)) / 2;
                    float y = ((yMax[1] * scalePPIM) - (yMax[0] * scalePPIM)) / 2;

                    startCenterX1 = x1 - x;
                    startCenterX2 = x1 + x;

                    // The y limits are measured up from the bottom of the border, which turns
                    // screen y into a northing direction.
                    startCenterY1 = mains.borderLength - (y1 - y);
                    startCenterY2 = mains.borderLength - (y1 + y);
                    float coordStatX[] = new float[len];
                    float coordStatY[] = new float[len];
                    CX1 = new float[len];
                    CY1 = new float[len];
                    float lblX[] = new float[len];
                    float lblY[] = new float[len];

                    float easting[] = new float[len];
                    float northing[] = new float[len];

                    int sumMin = 0, sumMax = 0;
                    int k = 0;
                    for (int i = 0; i < traverseList.size(); i++) {
                        if (i < len) {
                            //note where each traverse starts and ends
                            int qMin = traverseList.get(i).getIsTrav();
                            // z is a field and is not reset at the start of a draw, so row 0 must
                            // carry a nonzero traverse flag; otherwise z continues from the
                            // previous draw and the first traverse start is never recorded.
                            if (qMin != 0) {
                                z = -1;
                                isTrav = qMin;
                                sumMax = i;
                            }
                            // A flag above 1 closes the previous traverse at i - 1 and moves to
                            // the next slot. The first traverse's flag must therefore not exceed
                            // 1, or it would record an end index of -1.
                            if (qMin > 1) {
                                TravMaxIndex[k] = i - 1;
                                k++;
                            }
                            String qMax = traverseList.get(i).getTraverse().split(",")[0];
                            // Only the first comma field is kept, and the traverse start index and
                            // row index are rewritten after it. Redrawing therefore leaves the
                            // text the same and does not grow it.
                            traverseList.get(i).setTraverse(qMax + "," + sumMax + "," + i);
                            easting[i] = new Float(traverseList.get(i).getEast());
                            northing[i] = new Float(traverseList.get(i).getNorth());

                            easting[i] = easting[i] * scalePPIM;
                            northing[i] = northing[i] * scalePPIM;

                            // Survey units become pixels relative to xm and ym, and screen y grows
                            // downward, so northing is subtracted. Example: scalePPIM 2, xm 100
                            // and east 110 give startCenterX1 + 20; ym 100 and north 105 give
                            // startCenterY1 - 10.
                            coordStatX[i] = startCenterX1 + (easting[i] - (xm * scalePPIM));
                            coordStatY[i] = startCenterY1 - (northing[i] - (ym * scalePPIM));
                            CX1[i] = coordStatX[i];
                            CY1[i] = coordStatY[i];
                            // Row i stores the segment from the previous station to itself. Row 0
                            // only gets a start point, and its X1 and Y1 are left as they were.
                            if (i > 0) {
                                //creat x and x1 as start and stop coordinate position of straight lines
                                traverseList.get(i).setX(coordStatX[i - 1]);
                                traverseList.get(i).setX1(coordStatX[i]);
                                traverseList.get(i).setY(coordStatY[i - 1]);
                                traverseList.get(i).setY1(coordStatY[i]);
                            } else {
                                //creat x, x1 same as start of traverse with value equal to station 1
                                traverseList.get(i).setX(coordStatX[i]);
                                traverseList.get(i).setY(coordStatY[i]);
                            }

                            // stnTx and boundaryTx set the paint sizes for row i. They must run
                            // before stnLabel and draw_boundary later in this iteration, or row i
                            // is drawn at the previous row's size.
                            int rotation = rotatestn(i);
                            float a = 4 * PELRARO_UNIT;
                            float displx = posl(i);
                            float disply = posu(i);
                            stnTx(i);
                            boundaryTx(i);
                            posm(i);
                            posd(i);
                            posh(i);
                            lblX[i] = coordStatX[i] + a + displx;
                            lblY[i] = coordStatY[i] - a + disply;
                            z++;
                            double east = new Double(traverseList.get(i).getEast());
                            double north = new Double(traverseList.get(i).getNorth());
                            if (z == 0) {//point is either start of traverse or start of survey
                                TravMinIndex[k] = i;
                                if (k > 0) { //put the areas and perimeter of previous traverse in array
                                    EA += closing(sumMin, i - 1);
                                    // The area is taken as |EA| / 2, so the direction in which a
                                    // traverse runs does not change its area.
                                    Area += Math.abs(EA / 2);
                                    Area1[k - 1] = df.format(Math.abs(EA / 2));
                                    Area2[k - 1] = (Math.abs(EA / 2)) + "";
                                    perimeter1[k - 1] = df.format(Td);
                                }
                                Td = 0;
                                EA = 0;
                                pla = coordStatX[i];
                                plb = coordStatY[i];
                                pla1 = east;
                                plb1 = north;
                                sumMin = i;
                            }
                            if (z > 0) {
                                compute(i, i - 1);

                                //use boundary color for boundary line alone
                                draw_boundary(false, canvas, i - 1, i, coordStatX, coordStatY, r1, boundary_line, boundary_text);
                            }
                            //calculate default parcel view border
                            if (polygonmode) {
                                // This box is only drawn when the selected point pt falls inside
                                // the current range. The survey-coordinate midpoint of the box
                                // becomes the polygon centre.
                                if (pt >= currentStartStn && pt <= currentEndStn) {

                                    if (i >= currentStartStn && i <= currentEndStn) {
                                        if (pla > coordStatX[i]) {
                                            pla = coordStatX[i];
                                            pla1 = east;
                                        }
                                        if (plb > coordStatY[i]) {
                                            plb = coordStatY[i];
                                            plb1 = north;
                                        }
                                        if (plc < coordStatX[i]) {
                                            plc = coordStatX[i];
                                            plc1 = east;
                                        }

                                        if (pld < coordStatY[i]) {
                                            pld = coordStatY[i];
                                            pld1 = north;
                                        }
                                        if (i == currentEndStn) {
                                            float parcel = 25f * PELRARO_UNIT;
                                            polygoncentrex = pla1 + ((plc1 - pla1) / 2);
                                            polygoncentrey = plb1 + ((pld1 - plb1) / 2);
                                            canvas.drawRect(pla - parcel, plb - parcel,
                                                    plc + parcel, pld + parcel, polypaint);
                                        }
                                    }

                                }
                            } else {
                                // In parcellation mode the padding is doubled to 50 units on each
                                // side.
                                if (i >= currentStartStn && i <= currentEndStn && parcellationmode) {
                                    if (pla > coordStatX[i]) {
                                        pla = coordStatX[i];
                                    }
                                    if (plb > coordStatY[i]) {
                                        plb = coordStatY[i];
                                    }
                                    if (plc < coordStatX[i]) {
                                        plc = coordStatX[i];
                                    }
                                    if (pld < coordStatY[i]) {
                                        pld = coordStatY[i];
                                    }
                                    if (i == currentEndStn) {
                                        float parcel = 25f * PELRARO_UNIT;
                                        canvas.drawRect(pla - (parcel * 2), plb - (parcel * 2),
                                                plc + (parcel * 2), pld + (parcel * 2), parcelpaint);
                                    }
                                }
                            }

                            SE[i] = new Double(traverseList.get(i).getEast());
                            SN[i] = new Double(traverseList.get(i).getNorth());

                            // draw station name
                            stnLabel(sumMin, i, canvas, rotation, k, lblX, lblY, coordStatX[i], coordStatY[i]);

                            //put point
                            canvas.drawCircle(coordStatX[i], coordStatY[i], PELRARO_UNIT * 3, poin);
                        }
                        //draw station details
                        if (z > 0) {
                            // This call lies outside the i < len guard and indexes rows 0 and 1,
                            // so len must be at least 2.
                            drawdetails(i, canvas, coordStatX[0], coordStatY[0], coordStatX[1], coordStatY[1], roadIncr, roadred, roadl);
                        }
                    }

                    if (NoPoint) {
                        canvas.drawCircle(tx, ty, 3 * PELRARO_UNIT, pointpaint);
                        canvas.drawLine(tx, ty - (25 * PELRARO_UNIT), tx, ty + (25 * PELRARO_UNIT), pointpaint);
                        canvas.drawLine(tx - (25 * PELRARO_UNIT), ty, tx + (25 * PELRARO_UNIT), ty, pointpaint);
                    }
                    // Scale and increment state are reset after every draw, so a change is applied
                    // by only one frame.
                    defscale = scale;
                    scaleRatio = 1;
                    sD = false;
                    rD = false;

                    // A traverse is only closed when the next one starts, so the last one is
                    // closed here at slot k. Its end is always the final drawn row.
                    if (len > 0) EA += closing(sumMin, len - 1);
                    double areaTmp = Math.abs(EA / 2);
                    Area1[k] = df.format(areaTmp);
                    Area2[k] = areaTmp + "";
                    perimeter1[k] = df.format(Td);
                    Area += areaTmp;
                    TravMaxIndex[k] = len - 1;
                    // build the total area text
                    if (calArea) {
                        String totarea = Consts.area.toUpperCase();

                        if (rdshift > 0) {
                            totarea = Consts.total.toUpperCase() + " " + Consts.area.toUpperCase();
                        }
                        // 10000 square metres make one hectare. Example: an area of 12500 is shown
                        // as "1.250 Ha".
                        if (Area >= 10000) {
                            unit = "Ha";
                            setTotalArea(totarea + ": " + new DecimalFormat(
                                    "0.000").format(Area / 10000.0) + " Ha");
                        } else {
                            unit = "Sq.m";
                            setTotalArea(totarea + ": " + new DecimalFormat(
                                    "0.000").format(Area) + " Sq. metres");

                        }

                    }
                    // This is a one-shot flag, cleared so the label is written once per request.
                    if (areaInc) {
                        areaInc = false;
                        tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] +
                                "m²" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                    }
                    float[] x_cent = setBorder(canvas);
                    if (!bordergrid) setReference(canvas, coordStatX, coordStatY, x_cent);

                    // rdshift must be a traverse index no greater than k. A larger value leaves a
                    // null Integer here and fails when it is unboxed. The range stored here only
                    // takes effect on the next draw, so the polygon and parcel boxes and the
                    // bearing edits always use the range from the previous frame.
                    currentStartStn = TravMinIndex[rdshift];
                    currentEndStn = TravMaxIndex[rdshift];

                    // The drawing data is saved automatically on every draw.
                    fileclass.saveDataAuto(mains.this, getDrawingRawData());
                } catch (Exception e) {
                    showToast("39: " + e.getMessage());
                }
            } catch (OutOfMemoryError e) {
                mains.this.Warning("Out of memory error");
            }
        }

        private void setTotalArea(String totalArea) {
            // This marks a colour span from character 0 to the full text length. Example: "AREA:
            // 1.250 Ha" gives "0,14,color,…".
            String row2 = 0 + "," + totalArea.length() + ",color," +
                    boundary_line_color + "<d>";
            mains.this.totalArea = totalArea + "<c>" + row2;
        }

        private void stnTx(int i) {
            float stntText = traverseList.get(i).getTextStnSize();
            // When focus is on a boundary point with "station text" chosen, sizes grow when stn is
            // 0 and shrink otherwise. The result is stored back in the row, so the change repeats
            // on each draw while these settings hold.
            if (focus == FOCUS_ON_BOUNDARYPOINT) {
                if (which.equals("station text")) {
                    // The targeted row is pt - 1, or pt itself when the last point is selected.
                    int k = pt - 1;
                    if (main_draw_view.lastpoint) k = pt;
                    if (stn == 0) {    // positive increment
                        stntText = stntText + brgIncr;
                    } else {      // negative increment
                        stntText = stntText - brgIncr;
                    }
                    // With indstn set, only the targeted row changes and every other row keeps its
                    // stored size.
                    if (indstn && k != i) {
                        stntText = traverseList.get(i).getTextStnSize();
                    }
                    traverseList.get(i).setTextStnSize(stntText);
                }
            }
            stn_text.setTextSize(PELRARO_UNIT * stntText);
        }

        private void boundaryTx(int i) {
            float brgText = traverseList.get(i).getTextBrgSize();
            float brgPad = traverseList.get(i).getTextBrgPadding();
            if (focus == FOCUS_ON_BOUNDARYPOINT) {
                // Bearing text size and padding always change together by the same increment.
                if (which.equals("bearing text")) {
                    if (bnd == 0) {    // positive increment
                        brgText = brgText + brgIncr;
                        brgPad = brgPad + brgIncr;
                    } else {      // negative increment
                        brgText = brgText - brgIncr;
                        brgPad = brgPad - brgIncr;
                    }
                    if (indbrg && pt != i) {
                        brgText = traverseList.get(i).getTextBrgSize();
                        brgPad = traverseList.get(i).getTextBrgPadding();
                    }
                    // In polygon mode, rows outside the current station range keep their stored
                    // values.
                    if (polygonmode) {
                        if (i < currentStartStn || i > currentEndStn) {
                            brgText = traverseList.get(i).getTextBrgSize();
                            brgPad = traverseList.get(i).getTextBrgPadding();
                        }
                    }
                    traverseList.get(i).setTextBrgSize(brgText);
                    traverseList.get(i).setTextBrgPadding(brgPad);
                }
            }
            // Control, connection and boundary text all share the bearing size of row i.
            control_text.setTextSize(PELRARO_UNIT * brgText);
            connection_text.setTextSize(PELRARO_UNIT * brgText);
            boundary_text.setTextSize(PELRARO_UNIT * brgText);
        }

        private void drawBeacon(Canvas canvas, int i, float coordStatX, float coordStatY) {
            // This overrides the shared r1 with the size stored for this row.
            r1 = traverseList.get(i).getBeaconsize() * PELRARO_UNIT;
            rect.setStrokeWidth(traverseList.get(i).getBeaconthickness());
            // Beacon 1 draws a circle, 2 draws a square with side 2 × r1, and 3 draws a triangle.
            // Any other value draws nothing.
            if (traverseList.get(i).getBeacon() == 1) {
                canvas.drawCircle(coordStatX, coordStatY, r1, rect);
            } else if (traverseList.get(i).getBeacon() == 2) {
                canvas.drawRect((coordStatX - r1), (coordStatY - r1),
                        (coordStatX + r1), (coordStatY + r1), rect);
            } else if (traverseList.get(i).getBeacon() == 3) {
                // The cast applies before the doubling, so r1 is truncated first. Example: 7.8
                // gives 14, not 15.
                drawTriangle(canvas, rect, (int) coordStatX, (int) coordStatY, (int) r1 * 2);
            }
        }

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

        private float dp = 0;

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_UP does any work. Other actions just set touchedScrolled. True is always
            // returned, so the view keeps getting the rest of the gesture, even after an
            // exception.
            try {
                float toucx = event.getX();
                float touchy = event.getY();
                int actionPerformed = event.getAction();
                touchedScrolled = true;
                if (actionPerformed == MotionEvent.ACTION_UP) {

                    undoCallback();
                    // Saves the last selection in pti before pt may be cleared below. The Line
                    // branch reads its end point through pti.
                    if (pt != -1)
                        pti = pt;
                    shapemode = false;
                    borderPos = -1;
                    if (!touchmodeboolean) pt = -1;
                    // These focus and indicator flags are reset unless trim and join are both on.
                    if (!(istrim && isjoin)) {
                        focus = FOCUS_ON_BOUNDARYPOINT;
                        border = false;
                        rotateKey(false);
                        main_draw_view.NoPoint = false;
                        indbrg = false;
                        indstn = false;
                    }
                    loriginlabel.setVisibility(View.GONE);
                    leditcurve.setVisibility(View.GONE);
                    tsp = tspdef * PELRARO_UNIT;
                    xScroll = hs.getScrollX();
                    yScroll = vs.getScrollY();

                    if (editMode) {
                        // Converts view pixels to drawing units. For example, a touch at 400 with
                        // zooming 2 gives 200.
                        float x = toucx / zooming;
                        float y = touchy / zooming;
                        tx = x;
                        ty = y;

                        main_draw_view.NoPoint = true;
                        // Auto line creation returns early, so no hit test or selection happens on
                        // this lift.
                        if (autolinecreate) {
                            road road1 = new road();
                            road1.createautoLine();
                            redraw();
                            return true;
                        }
                        getcordofpoint(x, y);

                        if (Line) {

                            pty = traverseList.get(pti).getY1();
                            ptx = traverseList.get(pti).getX1();

                            if (touchmodeboolean) {

                                double brg = line.getBrg(traverseList.get(pt).getX(), traverseList.get(pt).getY(), x, y, point);

                                // For the FIRST end the bearing is taken from the segment's end
                                // point and then mirrored. For example, 30 becomes 150 and 200
                                // becomes 340 (540 - 200).
                                if (point.equals("FIRST")) {
                                    double xy = line.getBrg(traverseList.get(pt).getX1(), traverseList.get(pt).getY1(), x, y, point);
                                    if (xy <= 180)
                                        xy = 180 - xy;
                                    else xy = 360 - (xy - 180);

                                    brg = xy;

                                }

                                Line = true;
                                Point = true;
                                focus = FOCUS_ON_LINE;
                                road road = new road();
                                road.temprotate("" + brg);


                                rotateKey(false);

                                // The rotate preview returns before the hit tests, so the current
                                // selection stays as it is.
                                return true;
                            }

                        }

                        disablealltools(0);
                        enableCreate();

                        setTouchSel(x, y);

                        // Hit tests run in order and the first hit wins: traverse point, then
                        // line, then origin.
                        boolean cal = getTraversePoint(x, y);
                        if (!cal) {
                            cal = getLine(x, y);
                        }
                        if (!cal) {
                            getOrigin(x, y);
                        }

                        ptx = tx;
                        pty = ty;
                        docopy();
                        redraw();
                    }

                }
            } catch (Exception ex) {
                showToast(ex.getMessage());
            }
            return true;

        }

        /**
         * Draws item i. Index 0 is never drawn. When input is set, index 0 takes the passed
         * segment once, and then input is cleared.
         */
        private void drawdetails(int i, Canvas canvas, float sx1, float sy1, float sx2, float sy2, float size, Paint linePaint, Paint rect) {

            String string;
            if (i == 0) return;
            if (input) {
                input = false;
                traverseList.get(0).setX(sx1);
                traverseList.get(0).setY(sy1);
                traverseList.get(0).setX1(sx2);
                traverseList.get(0).setY1(sy2);

            }

            float ox = traverseList.get(i).getOriginX();
            float oy = traverseList.get(i).getOriginY();
            float x1 = traverseList.get(i).getX();
            float y1 = traverseList.get(i).getY();

            float x2 = traverseList.get(i).getX1();
            float y2 = traverseList.get(i).getY1();

            // Only items at index len or above are moved by zoom, pan or origin shift. The results
            // are written back to the list, so each draw with sD or rD still set applies the
            // change again.
            if (i >= len) {


                    if (sD) {
                        // Each end is scaled about its own anchor. With ap=100, startCenterX1=100
                        // and scaleRatio=2, x1=150 becomes 200. Here dp is this view's field, not
                        // the activity's.
                        x1 = startCenterX1 - (scaleRatio * (ap - x1));
                        y1 = startCenterY1 + (scaleRatio * (y1 - bp));
                        x2 = startCenterX2 + (scaleRatio * (x2 - cp));
                        y2 = startCenterY2 - (scaleRatio * (dp - y2));
                        traverseList.get(i).setX(x1);
                        traverseList.get(i).setY(y1);
                        traverseList.get(i).setX1(x2);
                        traverseList.get(i).setY1(y2);
                    }
                    if (rD) {

                        // The pan offset is the old anchor minus the new one, and both ends are
                        // moved by it. For example, ap=300 and startCenterX1=250 move everything
                        // 50 to the left.
                        float panx = (ap - startCenterX1);
                        float pany = (bp - startCenterY1);
                        x1 -= panx;
                        y1 -= pany;
                        x2 -= panx;
                        y2 -= pany;
                        traverseList.get(i).setX(x1);
                        traverseList.get(i).setY(y1);
                        traverseList.get(i).setX1(x2);
                        traverseList.get(i).setY1(y2);
                    }

                    if (shiftx) {
                        // The position relative to the origin is kept while the origin is
                        // replaced. For example, ox=100, origin2w=160 and x1=130 give 190.
                        x1 = x1 - ox + origin2w;
                        traverseList.get(i).setX(x1);
                        x2 = x2 - ox + origin2w;
                        traverseList.get(i).setX1(x2);
                        traverseList.get(i).setOriginX(origin2w);

                    }
                    if (shifty) {
                        y1 = y1 - oy + origin1h;
                        traverseList.get(i).setY(y1);
                        y2 = y2 - oy + origin1h;
                        traverseList.get(i).setY1(y2);
                        traverseList.get(i).setOriginY(origin1h);

                    }
                    // The shift flags are cleared only after the last item, so every item in this
                    // pass gets the same shift.
                    if (i == (traverseList.size() - 1)) {
                        shiftx = false;
                        shifty = false;
                    }

            }

            float azm=traverseList.get(i).getDegree();
            string = traverseList.get(i).getString();
            String line = traverseList.get(i).getLine();
            roadtext.setTextSize(PELRARO_UNIT *traverseList.get(i).getTextSize());

            float thickness = traverseList.get(i).getThickness();
            int q = traverseList.get(i).getColor();
            roadline.setColor(q);
            roadtext.setColor(q);

            // The text "null" marks a line or shape item. Any other string is drawn as a label.
            if (!string.equals("null")) {

                Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                // For labels, thickness holds the font style: 1 bold, 2 italic, 3 bold italic,
                // anything else normal.
                if (thickness == 1) font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                else if (thickness == 2)
                    font = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                else if (thickness == 3) font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                roadtext.setTextSize(PELRARO_UNIT *traverseList.get(i).getTextSize());

                roadtext.setTypeface(font);
                canvas.save();
                // The label and its selection box are drawn in a frame rotated by azm about the
                // anchor. The restore below must match this save.
                canvas.rotate(azm, x1, y1);
                drawingtools.drawText1(canvas, roadtext, string, (int) (traverseList.get(i).getRadius() * scalePPIM), x1, y1);

                 if(Point && pt==i){
                float radius = 25;
                radius=PELRARO_UNIT *radius;


                    // Crosshair at the touch point: a 10-unit circle with 25-unit arms.
                    canvas.drawCircle(px, py, (float) (PELRARO_UNIT *10), roadred);
                    canvas.drawLine(px, py - radius, px, py + radius ,roadred);
                    canvas.drawLine(px - radius, py, px + radius, py,roadred);
                    Rect bounds = new Rect();

                     // Bounds from getTextBounds leave out edge whitespace, so a "g" is added on a
                     // blank side to make the box cover it. This changes only the local copy.
                     String r=string.substring(string.length()- 1, string.length());
                     String l=string.substring(0,1);
                    if (r.trim().isEmpty())string+="g";
                    if (l.trim().isEmpty())string="g"+string;
                    float xpandscale= PELRARO_UNIT *4;
                    roadtext.getTextBounds(string, 0, string.length(), bounds);
                    canvas.drawRect(x1-xpandscale,y1+ xpandscale, x1 + bounds.width() + xpandscale, y1 - bounds.height()- xpandscale, rect);

                     if(showselcolor){
                    if(point.equals("FIRST"))
                        canvas.drawRect(x1-xpandscale*4,y1+ xpandscale*4,x1, y1 - bounds.height()- xpandscale*4, rect);
                    if(point.equals("LAST"))
                        canvas.drawRect(x1 + bounds.width(),y1+ xpandscale*4, x1 + bounds.width() + xpandscale*4, y1 - bounds.height()- xpandscale*4, rect);
                   }
                    // The label end point is projected along azm. For example, base 100 and azm 0
                    // give x4 = x1 + 100 and y4 = y1.
                    float base = bounds.width();
                    // sin() and cos() take the angle in degrees
                    double rb = azm;
                     float oppos = (float) (base * sin(rb));
                    float adjac = (float) (base * cos(rb));
                    float x4 = (x1+adjac) ;
                    float y4 = (float) (y1 + oppos);
                    // Here pt equals i. Distance is pixel width over scalePPIM, so 250 px at 50
                    // gives "5.000". Bearing is stored as azm + 90.
                    traverseList.get(pt).setDistance(new DecimalFormat("0.000").format(base / scalePPIM));
                    traverseList.get(pt).setBearing(new DecimalFormat("0.000").format(azm+90));
                    traverseList.get(pt).setX1(x4);
                    traverseList.get(pt).setY1(y4);
                    if (!polygonmode) tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0  " + Consts.distance.toLowerCase() + "=" + traverseList.get(pt).getDistance() + "m   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");

                }

                canvas.restore();

            } else {

                // For lines and shapes, thickness is the stroke width.
                roadline.setStrokeWidth(thickness);


                if(!line.equals("BROKEN LINE")) roadline.setPathEffect(null);
                else {

                    // The dash is 20 on and 10 off. A phase of 50 wraps to 20 within the 30-unit
                    // cycle.
                    roadline.setPathEffect(new DashPathEffect(new float[]{20, 10}, 50));
                }

                // Items below len go through drawline with true. Later items draw by shape code: 0
                // is a line, 1 a square, 2 a circle, 3 a triangle and 4 a filled circle, each
                // centred on the start point.
                if (i < len) drawline(i, true, canvas,x1, y1, x2, y2, r1, roadline);
                else {
                    if (traverseList.get(i).getShape() == 0) {
                        if (traverseList.get(i).getCurve()) {
                            // The stored radius is turned into whole pixels for the curve. Stroke
                            // style keeps the path unfilled. FILL_AND_STROKE is set back
                            // afterwards because later drawing expects it.
                            int rotation = (int) (traverseList.get(i).getRadius() * scalePPIM);
                            roadline.setStyle(Paint.Style.STROKE);
                            canvas.drawPath(drawingtools.drawCurvedLine(x1, y1, x2, y2, rotation), roadline);
                            roadline.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else
                            drawline(i, false,  canvas, x1, y1, x2, y2, r1, roadline);
                    } else {

                        roadline.setStyle(Paint.Style.STROKE);
                        int shape=traverseList.get(i).getShape();
                        float shapesize=traverseList.get(i).getShapeSize();
                        float halfsize=(shapesize / 2);

                        float x5 = x1 - halfsize;
                        float y5 = y1 - halfsize;
                        float x6 = x1 + halfsize;
                        float y6 = y1 + halfsize;

                        if(shape==1) canvas.drawRect(x5, y5, x6, y6, roadline);
                        if (shape==2) canvas.drawCircle(x1, y1, halfsize, roadline);
                        if (shape==3) drawTriangle(canvas,roadline,(int)x1, (int)y1, (int)shapesize);
                        if(shape==4){
                            // The previous style is saved and restored so the fill does not carry
                            // over to the next item.
                            Paint.Style f=roadline.getStyle();
                            roadline.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(x1, y1, halfsize, roadline);
                            roadline.setStyle(f);
                        }

                        if(shapemode && (pt==i)){
                            if(showselcolor)canvas.drawRect(x5-(PELRARO_UNIT *10), y5-(PELRARO_UNIT *10), x6 +(PELRARO_UNIT *10), y6 +(PELRARO_UNIT *10), pointpaint);
                        }

                        roadline.setStyle(Paint.Style.FILL_AND_STROKE);
                    }

                }
                if(showselcolor){

                    // End markers use the join or trim paint when this item is the join or trim
                    // target, and otherwise rect.
                    Paint ps=rect;

                    if(isjoin && joinpt==i) {
                        ps=joinpaint;
                        canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT * 10), joinpaint);
                        canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT * 10), joinpaint);
                        canvas.drawLine(x1 , y1 , x2 , y2 , joinpaint);
                        canvas.drawLine(x1 , y1 , x2 , y2 , joinpaint);
                    }

                    if(istrim && i==trimpt) {
                        ps=trimpaint;
                        canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT * 10), trimpaint);
                        canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT * 10), trimpaint);
                        canvas.drawLine(x1, y1, x2, y2, trimpaint);

                    }

                    if(pt==i){

                        if(Pointmark) {
                            // The start point is marked unless lastpoint is set, in which case the
                            // end point is marked. The size scales with r1.
                            if(!lastpoint)canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *5)*r1, pointpaint);
                            else canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *5)*r1, pointpaint);
                        }

                        if(Point) {
                            float radius = 25;
                            radius=PELRARO_UNIT *radius;

                            canvas.drawCircle(px, py, (float) (PELRARO_UNIT *10), roadred);
                            canvas.drawLine(px, py - radius, px, py + radius, roadred);
                            canvas.drawLine(px - radius, py, px + radius, py, roadred);
                        }

                        if(Line){
                            canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *4), linePaint);
                            canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *4), linePaint);
                            // The chosen handle (FIRST, LAST or CENTRE) gets a 20-unit circle, and
                            // the other points get 10-unit circles.
                            if (point.equals("FIRST")){
                                canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *20), ps);
                                canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *10), ps);
                            }

                            if (point.equals("LAST")){
                                canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *20), ps);
                                canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *10), ps);
                            }

                            if (point.equals("CENTRE")){
                                canvas.drawCircle(px, py, (float) (PELRARO_UNIT *20), ps);
                                canvas.drawCircle(x2, y2, (float) (PELRARO_UNIT *10), ps);
                                canvas.drawCircle(x1, y1, (float) (PELRARO_UNIT *10), ps);
                            }

                        }

                    }
                }
            }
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
                        st = obj.read(file);
                        if(st.equals("error")) return;
                        getRawData();
                        break;
                    case "csv":
                        st = obj.read(file);
                        if(st.equals("error")){
                            RECEIVE(handler, 2, Consts.loading_error);
                            return;}
                        getRawData();
                        break;
                    case "xls":
                        excel rd = new excel();
                        st = rd.read(new File(file));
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
