package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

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
    private int detailbar = 1, xScrollerTracker1 = 0, yScrollerTracker1 = 0;
    private boolean quit = false;
    private EditText edit_deg, edit_min, edit_sec, edit_dist;
    private EditText txtarea, txtinterval, txtlabel;
    private String cordvalue = "", brgvalue = "", distvalue = "";
    private ArrayList<String> bs;

    private Integer[] size = {0, 0};
    private boolean rotdir = false;
    private boolean indbrg = false;
    private boolean indstn = false;
    private boolean opdet = false;
    private boolean first = true;
    private boolean reset = false;
    private boolean showpropboundary = false;
    private boolean curve, isproj;
    private String plot_size = "-1", plot_location = "null", plot_dimen = "null";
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

    public static int len;
    private float xm, ym;
    private String rotstr = "001 00 00";
    /**
     * Static and shared, so whatever list is stored here outlives this activity until it is
     * replaced.
     */
    public static ArrayList<traversemodel> traverseList;

    private float[] xMax = new float[]{0, 0}, yMax = new float[]{0, 0};
    private float zooming = 1, w = 0, Incr = 0.05f, tspdef = 20, PELRARO_UNIT;

    private final String tIncr = "20";

    private int pt = -1, rdshift = 0;
    private boolean areaInc = false;
    // font sizes
    private float text = 0;
    public static String cert = "", plan_no1 = "", plan_no2 = "";
    public static int certalignment = 1, planalignment1 = 1, planalignment2 = 1;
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
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * activity.
     */
    private Handler repeatUpdateHandler = new Handler();
    private int REPEAT_DELAY = 50;
    static String g = "";


    private boolean open = false;
    private Paint roadline, roadtext;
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
    /**
     * TravMinIndex 0 and TravMaxIndex 4 match the starting window of currentStartStn 0 and
     * currentEndStn 4.
     */
    private Integer[] TravMinIndex = {0}, TravMaxIndex = {4};
    private int travchange = 0, mainstartStn = 0, currentStartStn = 0,
            currentEndStn = 4, cd =
            0;
    private String totalArea = "", Area1[] = {""}, Area2[] = {""}, perimeter1[] =
            {""};
    private int beacon = 2, beaconsize = 10, beaconthickness = 1;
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
}
