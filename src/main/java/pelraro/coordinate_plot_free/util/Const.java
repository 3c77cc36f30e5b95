/*
 * Gathers values shared across the app as static fields: request and message codes, folder and
 * file names, labels and hint texts. It also holds mutable state, such as the theme colour arrays,
 * flags and counters, that any class may read or overwrite. A static initializer fills the two UTM
 * lookup tables once, when the class is first used.
 */
package pelraro.coordinate_plot_free.util;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Const {
    /**
     * Mutable text shared across classes, null until assigned.
     */
    public static String initial_details;
    public static String srczip;

    /**
     * Shared between screens by reference; null until some code assigns it, and held as long as
     * this class stays loaded.
     */
    public static Bitmap bitmap = null;
    /**
     * Process-wide flags, all false at start; any class can change them and every reader sees that
     * change.
     */
    public static boolean startThread=false;
    public static boolean subscribe=false;
    public static boolean pdf_finish=false;
    /**
     * Codes 9 to 17 do not overlap the INTENT_ and billing codes (5 to 7, 18 to 47, 59 and 60), so
     * one switch can tell them apart; new codes must stay clear of all these values.
     */
    public static final int MESSAGE_TOAST = 9;
    public static final int MESSAGE_SAVEAS = 10;
    public static final int MESSAGE_SAVE = 11;
    public static final int MESSAGE_COORDINATE = 12;
    public static final int MESSAGE_VIEW = 13;
    public static final int MESSAGE_OPEN = 14;
    public static final int MESSAGE_EXPORT = 15;
    public static final int MESSAGE_SHARE = 16;
    public static final int MESSAGE_GPS = 17;
    public static final int INTENT_GPS = 18;
    public static final int INTENT_OPEN = 19;
    public static final int INTENT_SAVEANDQUIT = 20;
    public static final int INTENT_HELP = 21;
    public static final int INTENT_SAVEEXCELAS = 22;
    public static final int INTENT_SAVETXTAS = 23;
    public static final int INTENT_SAVEPDFAS = 24;
    public static final int INTENT_SAVEAS = 5;
    public static final int INTENT_SAVEJPGAS = 25;
    public static final int INTENT_SAVECSVAS = 26;
    public static final int INTENT_EXPORT_PDF = 27;
    public static final int INTENT_EXPORT_XLS = 28;
    public static final int INTENT_EXPORT_TXT = 29;
    public static final int INTENT_EXPORT_CSV = 30;
    public static final int INTENT_PICK = 31;
    public static final int INTENT_IMPORT_PDF = 32;
    public static final int INTENT_IMPORT_XLS = 33;
    public static final int INTENT_IMPORT_TXT = 34;
    public static final int INTENT_IMPORT_CSV = 35;
    public static final int INTENT_SERVER_INTERNET = 36;
    public static final int INTENT_CLIENT_INTERNET = 37;
    public static final int INTENT_SERVER_BLUETOOTH = 38;
    public static final int INTENT_CLIENT_BLUETOOTH = 39;
    public static final int INTENT_BOWDITCH = 40;
    public static final int INTENT_TRAVERSE = 41;
    /**
     * Unlike its neighbours this is not final, so it is not a compile-time constant and cannot
     * serve as a case label in a switch.
     */
    public static int INTENT_DATUM_SETTINGS = 42;
    public static final int INTENT_NOTIFICATION = 43;
    public static final int INTENT_ZIP = 44;
    public static final int INTENT_UNZIP = 45;
    public static final int edit_Billing_Const = 46;
    public static final int MainActivity_Billing_Const = 47;
    public static final int INTENT_COORDINATE = 6;
    public static final int INTENT_INPUT = 7;
    public static final int INTENT_UNDOSPEED = 59;
    public static final int INTENT_SETTINGS = 60;
    /** How many traverses the plan holds. */
    public static int noplot = 0;
    /** Marks the start of a saved drawing in the project's own format. */
    public static final String MCAD = "MCAD";
    /** Which screen opened the GPS collector. */
    public static String GPSDIRECTION = "";
    /**
     * UTM on WGS84, indexed by zone - 1 for the north and zone - 1 + 60 for the south:
     * UTMCode gives the EPSG code, UTM_ZONE the zone's name (e.g. "33S").
     */
    public static final String[] UTMCode = new String[120];
    public static final String[] UTM_ZONE = new String[120];
    static {
        // Fills both halves in one pass, since zone + 59 equals zone - 1 + 60; e.g. zone 33 sets
        // UTMCode[32] to "EPSG:32633" and UTM_ZONE[32] to "33N", and UTMCode[92] to "EPSG:32733"
        // with UTM_ZONE[92] "33S".
        for (int zone = 1; zone <= 60; zone++) {
            UTMCode[zone - 1] = "EPSG:" + (32600 + zone);
            UTM_ZONE[zone - 1] = zone + "N";
            UTMCode[zone + 59] = "EPSG:" + (32700 + zone);
            UTM_ZONE[zone + 59] = zone + "S";
        }
    }
    public static final String TOAST = "toast";
    public static final String INPUT = "input";
    public static final String COORDINATE = "coordinate";
    public static final String VIEW = "view";
    public static final String GPS = "gps";
    public static final String EXPORT = "export";
    public static final String OPEN = "open";
    public static final String SAVEANDQUIT = "save and quit";
    public static final int OS = 29;
    public static final String SAVEAS = "saveAs";
    public static final String PICK = "pick";
    public static final String SERVER = "https://survey-news.example";
    public static final String Notification_Read = "Read";
    public static final String Notification_Update ="Update";

    public static String getpath;
    public static String BLUETOOTH_EXTRA = "client_bluetooth";
    public static String intent_setting_adapter = "intent_setting_adapter";
    /**
     * Nine choices kept as text in ascending order, from "1" to "50", so any numeric use must
     * parse them.
     */
    public static final String undo_speed[]={"1","2","5","10","15","20","25","30","50"};

    public static int UndoSpeedNo=0;


    /**
     * Kept as text rather than a boolean, so tests must compare contents with equals; == would
     * compare references.
     */
    public static String GPS_LAYOUT_OPEN="false";
    public static boolean ADS=true;
    /**
     * Permission request codes 1 to 4 lie below every INTENT_ and MESSAGE_ code above.
     */
    public static final int permission_writeFile = 1;
    public static final int permission_readfile = 2;
    public static final int permission_access_fine_location = 3;
    public static final int permission_access_coarse_location = 4;
    public static final String datum_settings="vlon_survey_datum_setting.txt";
    public static int GMIN = 0;
    public static int STMAX = 10;
    public static int GDMAX = 50;
    public static int GLMAX = 50;
    public static int TEXTMAX = 80;
    public static int DMAX = 50,FMAX = 50;
    public static int GTEXTMAX = 50;
    public static int datumNo = 0;
    public static int PELRARO_NUM1=3;
    public static final String PELRARO_CONSTANT="VLONNDEMSYNTAXVLONN";
    public static final String VLC="bc-ul-bc";
    /**
     * Each theme colour holds four boxed values; ColorPicker writes red, green and blue to indices
     * 1 to 3 and never writes index 0, which starts at 255 in all four arrays.
     */
    public static Integer colorBackground[]=new Integer[]{new Integer(255),new Integer(255),new Integer(255),
            new Integer(255)};
    /**
     * Starting red, green and blue: background 255, 255, 255, boundary 255, 0, 0, station 0, 0, 0
     * and grid 0, 0, 255. ColorPicker unboxes these entries in setProgress, so none may be null.
     */
    public static Integer colorBoundary[]=new Integer[]{new Integer(255),new Integer(255),new Integer(0),
            new Integer(0)};
    public static Integer colorStation[]=new Integer[]{new Integer(255),new Integer(0),new Integer(0),
            new Integer(0)};
    public static Integer colorGrid[]=new Integer[]{new Integer(255),new Integer(0),new Integer(0),
            new Integer(255)};
    /**
     * The three JOB_ORDER arrays are parallel, with six entries each. Values descend, and each is
     * the lower bound of the interval at the same index; e.g. index 2 pairs "2nd order class 2",
     * "(20,000 to 49,999)" and 20000.
     */
    public static final String[] JOB_ORDER_INTERVAL={"(100000 above)","(50,000 to 99,999)", "(20,000 to 49,999)","(10,000 to 19,999)",
            "(5,000 to 9,999)","(2,500 to 4,999)"};
    public static final String[] JOB_ORDER_NAME={"Ist Order","2nd order class 1", "2nd order class 2","3rd order class 1",
            "3rd order class 2","4th order"};
    public static final Integer[] JOB_ORDER_VALUE={new Integer(100000),new Integer(50000),new Integer(20000),new Integer(10000),
            new Integer(5000),new Integer(2500)};
    /**
     * A relative path containing spaces; it names a location only once joined to a base directory.
     */
    public static final String recentDrawingFile="Coordinate Plot/App/saved_list.txt";
    public static final String notification="notification_list";
    public static final String notificationWeb="notificationweb.txt";
    public static final String notificationSavedNo="notificationSavedList.txt";
    /**
     * Null until assigned, so readers must assign or check it first.
     */
    public static ArrayList<String> webSavedList;
    public static final String webRead="webRead.txt";

    /**
     * The folder fragments differ: csv, imported, txt, xls, pdf, share and saved end with a slash,
     * while zip, temzip, unzip, image and export do not. Appending a file name to one of the
     * latter needs a separator.
     */
    public static final String csv="/csv/";
    public static final String zip="/zip";
    public static final String temzip="/temzip";
    public static final String unzip="/unzip";
    public static final String imported="/imported/";
    public static final String txt="/txt/";
    public static final String xls="/xls/";
    public static final String pdf="/pdf/";
    public static final String share="/share/";
    public static final String image="/image";
    public static final String export="/export";
    public static final String saved="/saved/";
    public static final String WEBCLASS="VLONNDENCLASSINZXYZRTVLONN";
    public static final String WEBYOUTUBE="YOUTUBE";
    public static final String WEBVIDEO="VLONNDENVIDEOINZXYZRTVLONN";
    /**
     * Holds the same text as WEBVIDEO, so a match against one is also a match against the other.
     */
    public static final String WEBVIDEODIV="VLONNDENVIDEOINZXYZRTVLONN";
    public static final String WEBDIV="VLONNDENDIVINZXYZRTVLONN";
    public static final String WEBCOORDINATEPLOT="VOTACOORDINATEPLOT1SECTION";
    /**
     * One string whose paragraphs are separated by embedded blank lines of newlines.
     */
    public static final String upgrade="In a bid to raise revenue for continous maintainance and update of Coordinate plot, some features are locked for purchase or subscription.\n" +
            "\n" +
            "PREMIUM FEATURES\n" +
            "★ Unlimited plotting for number of points (more than 6 stations)\n" +
            "★ Unlimited use of scale.\n" +
            "★ Access to custom themes.\n" +
            "★ Access to App drawer's tools.\n" +
            "★ Full access to all plotting tools and many more.\n"+
            "\n" +
            "SUBSCRIBE\n" +
            "This will grant you a temporary access to unlock all premium features for a particular period.\n" +
            "To try the premium package for free, you will be granted 3 days free trial before actual subscription. This is for the users who are unlocking premium features for the first time.\n" +
            "Click on SUBSCRIBE button to commence.\n" +
            "\n" +
            "PURCHASE\n" +
            "This will give you permanent access to app premium features. This means premium features are permanently and forever yours; No subscription, no concurrent billing.\n" +
            "Note: If you want to make a one time purchase, make sure you have tried app premium features via subscription.\n" +
            "\n" +
            "Thanks for your understanding, wishing you the best user and app experience.";

    public static final String SHOW_ADS="Show Ads";
    public static final String SHARE_CORD="share via coordinate plot";
    public static final String SHARE_OTHER_APP="share via other apps";
    public static final String SEEK_FORWARD="Move the seekbar to show background hidden features from the horizontal";
    public static final String SEEK_DOWN="Move the seekbar to show background hidden features from the vertical";
    public static final String SEEK_STROKE_LINE="Move the seekbar to increase/decrease boundary lines' stroke width";
    public static final String SEEK_STROKE_TEXT="Move the seekbar to increase/decrease boundary text stroke width";
    public static final String SEEK_TEXT="Move the seekbar to increase/decrease plot boundary text";
    public static final String SEEK_G="Move the seekbar to increase grid interval";
    public static final String SEEK_GRID_TEXT="Move the seekbar to increase/decrease grid boundary text";
    public static final String SEEK_GRID_LINE="Move the seekbar to increase grid lines' stroke width";
    public static final String SEEK_GRID_DOT="Move the seekbar to increase/decrease grid dotted line";
    public static final String SAVE="save";
    public static final String REDO="redo";
    public static final String UNDO="undo";
    public static final String UNDOSPEED="undo speed";
    public static final String TRAVERSE="traverse";
    public static final String SERVER_BLUETOOTH="server_bluetooth";
    public static final String CLIENT_INTERNET="client_internet";
    public static final String SERVER_INTERNET="server_internet";
    public static final String BOWDITCH_COORDINATE="bowditch_coordinate";
}
