/*
 * Keeps the app's small settings, flags and exchange files on device storage, and converts survey
 * points to and from export formats. Each setting or flag is one small text file in the activity's
 * internal files folder, written by savetxt, which overwrites the file, and read back by readtxt,
 * which trims it; for flags, the file merely existing is the signal. Undo entries live under the
 * external UNDO folder, one sub-folder per index, and checkundolist offers to purge that folder
 * once it holds more than 500 entries. processexport formats points with getStr or the excel
 * writer on a worker thread, writes them to a content Uri, then returns to the main executor to
 * close the progress dialog and show a toast. The CSV readers turn imported files into lines of
 * the form "stn,east,north,name,0,1,id", and the account, language and settings readers also load
 * static fields in Consts and the language classes.
 */
package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.opencsv.CSVReader;
import com.opencsv.CSVWriter;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.coordinateplot.excel;
import pelraro.coordinate_plot_free.coordinateplot.object;
import pelraro.coordinate_plot_free.model.premiumbannermodel;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.language.english;
import pelraro.coordinate_plot_free.surveysoft.language.french;
import pelraro.coordinate_plot_free.surveysoft.language.germany;
import pelraro.coordinate_plot_free.surveysoft.language.hindi;
import pelraro.coordinate_plot_free.surveysoft.language.portuguese;
import pelraro.coordinate_plot_free.surveysoft.language.russian;
import pelraro.coordinate_plot_free.surveysoft.language.spanish;
import pelraro.coordinate_plot_free.util.Const;

public class fileclass {


    /**
     * Holds the index stored by saveselect and parsed by selectlist, despite its name.
     */
    private static final String getemail = "getemail.txt";
    private static final String undoredo = "undo";
    /**
     * File whose presence marks a saved account; its contents are the newline-separated fields
     * parsed by getSavedSurveySoftAccDetails.
     */
    private static final String surveysoftAcctxt = "surveysoftacc.txt";
    /**
     * Marker file written by saveFirstAccExist and tested by isAppFirstAccExist; only its presence
     * matters.
     */
    private static final String AppFirstAcctxt = "Appfirstacc.txt";

    /**
     * @param file -pass file object with exact name and extension
     *             ".txt or .csv"
     * @return string of file else return empty string
     */
    public static String readtxt(File file) {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream;
        try {
            inputStream = new FileInputStream(file);

            DataInputStream dis = new DataInputStream(inputStream);

            BufferedReader br = new BufferedReader(new InputStreamReader(dis));

            String strLine;
            while ((strLine = br.readLine()) != null) {
                // Putting the newline before each line leaves one leading newline, which the final
                // trim removes, so "a" then "b" comes back as "a\nb" with no trailing newline.
                stringBuilder.append("\n" + strLine);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException the lines read so far are still returned, and a missing file gives an
        // empty string, which callers that parse numbers cannot convert.
        return stringBuilder.toString().trim();
    }

    /**
     * @param activity -typically the activity you are working with
     * @param filename - name of the file
     * @return - true if the file exists else false
     */
    public static boolean isfileexist(Activity activity,String filename) {
        return new File(activity.getFilesDir(), filename).exists();
    }


    /**
     * counts interstitial ad requests, alternating between 1 and 0
     *
     * @param activity -the current activity
     * @param filename -name of the counter file
     * @return 1 when the counter file is new, else the next count
     */
    public static int getInterstitialAdcnt(Activity activity, String filename) {
        // Alternates 1 and 0 across calls: a new file stores 1 and returns 1; the next call reads
        // 1, gets 2, wraps to 0 and stores it; the next reads 0 and returns 1.
        int cnt = 1;
        File file = new File(activity.getFilesDir(), filename);
        if(!file.exists()){
            savetxt(file, "" + 1);
            return cnt;
        }

        // The file must hold only an integer; any other content makes the Integer constructor
        // throw NumberFormatException.
        int cn = new Integer(readtxt(file));
        cn=cn+1;
        if(cn==2){
            cn=0;
        }
        savetxt(file, "" + cn);
        return cn;
    }


    /**
     * Resolves the path relative to internal files storage; it does not create or check the file.
     */
    public static File getFile(Activity activity, String filepath) {
        return new File(activity.getFilesDir(), filepath);
    }


    public static void save(Activity activity, String filename, int number) {
        File file = getFile(activity, filename);
        savetxt(file, "" + number);
    }

    public static String savetxt(File file, String value) {
        // Returns one of the two Consts strings instead of throwing; the IOException is dropped,
        // so callers must compare the result to tell whether the write succeeded.
        String result = Consts.not_saved;
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(value.getBytes());
            outputStream.close();
            result = Consts.saved;
        } catch (IOException e) {

        }
        return result;
    }

    /**
     * Same as the File overload, except the target is taken as a full path string rather than a
     * File.
     */
    public static String savetxt(String filelocation, String value) {
        String result = Consts.not_saved;
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(filelocation);
            outputStream.write(value.getBytes());
            outputStream.close();
            result = Consts.saved;
        } catch (IOException e) {

        }
        return result;
    }


    //get datum
    public static int getdatum(Activity activity) {
        int datum = 0;
        File datumFile = new File(activity.getFilesDir(), "datum.txt");
        if (datumFile.exists()) {
            // A missing file gives datum 0; an existing file with non-numeric text throws
            // NumberFormatException.
            datum = new Integer(readtxt(datumFile).trim());
        }
        return datum;
    }

    //premium items
    public static ArrayList<premiumbannermodel> loadpremiumbanner() {
        // Builds a fixed comparison table: the first three rows show a green tick in both the
        // first and the second mark/colour pairs, and every later row shows a red X in the first
        // pair and a green tick in the second.
        final ArrayList<premiumbannermodel> loadpremiumbanner = new ArrayList<>();
        loadpremiumbanner.add(new premiumbannermodel(
                "Quick and automatic survey plan generator", "✓", Color.rgb(0, 130, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Plot only 5 traverse lines", "✓", Color.rgb(0, 130, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Access 90% premium plotting tools", "✓", Color.rgb(0, 130, 0), "✓", Color.rgb(0, 130, 0)));
        //for premium users only
        loadpremiumbanner.add(new premiumbannermodel(
                "Plot unlimited traverse lines", "X", Color.rgb(255, 0, 0), "✓", Color.rgb(0, 130, 0)));
        // From here on the X marks use red 255 for the next four rows and a darker 200 after that;
        // the second pair stays green throughout.
        loadpremiumbanner.add(new premiumbannermodel(
                "Remove Ads", "X", Color.rgb(255, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Automatic Area/Boundary adjustment without affecting boundary shape and bearings.", "X", Color.rgb(255, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Printing of survey plan with specified paper size in pdf format", "X", Color.rgb(255, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Plotting with or without network.", "X", Color.rgb(255, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Plotting with bearing/distance.", "X", Color.rgb(255, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Exporting and importing coordinates and survey plan.", "X", Color.rgb(255, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Back computation", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Bowditch adjustment", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Plot more than one traverse in a plan", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Title, certificates and plan number modification", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Converting coordinates to bearings and distance and vice versa", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Converting coordinates from whole circle bearing to reduced bearing and vice versa", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Unlimited undo/redo features", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Save and open drawings", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Unlimited scaling of survey plan", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Splitting of line and duplicating of line and text", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "Enable screenshot and screen recorder", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        loadpremiumbanner.add(new premiumbannermodel(
                "other plotting premium tools and experiences", "X", Color.rgb(200, 0, 0), "✓", Color.rgb(0, 130, 0)));
        return loadpremiumbanner;
    }


    //undo

    public void saveUndo(Activity activity, String UID, int k) {
        // Each undo index k gets its own directory UNDO/undo<k> under external app storage, and
        // mkdirs creates it before undo.txt is written, overwriting any earlier entry for the same
        // k.
        File undo1 = activity.getExternalFilesDir("UNDO/undo" + k);
        undo1.mkdirs();
        File file = new File(undo1, "undo.txt");
        savetxt(file, UID.trim());
    }

    public String readUndo(Activity activity, int k) {
        File undo1 = activity.getExternalFilesDir("UNDO/undo" + k);
        File file = new File(undo1, "undo.txt");
        // Returns null, not an empty string, when nothing was saved for index k, so callers can
        // tell an empty slot from an empty entry.
        if (file.exists()) {
            return readtxt(file).trim();
        }
        return null;
    }

    //check undo files and offer to delete all if there are too many
    public static void checkundolist(Activity activity) {
        final File dir = activity.getExternalFilesDir("UNDO");
        if (dir.exists()) {
            final File[] file = dir.listFiles();
            // Counts the direct children of UNDO, normally one undo<k> folder per saved index; the
            // dialog appears only above 500.
            if (file.length > 500) {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Coordinate Plot");
                alertDialogBuilder.setIcon(R.drawable.coordinateplot);
                alertDialogBuilder.setMessage(Consts.undofilelistcheck + file.length + Consts.undofilelistcheck1);
                alertDialogBuilder.setPositiveButton(Consts.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The progress dialog is shown on the main thread before the background
                        // deletion begins; deleteundolist removes it again when it finishes.
                        new dialog().showprogress(activity, Consts.processing);
                        deleteundolist(activity);

                    }
                });
                alertDialogBuilder.setNegativeButton(Consts.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    private static void deleteundolist(final Activity activity) {

        // Captured before leaving the main thread so the worker can send the dialog removal back
        // to the UI thread.
        Executor myExecutor = ContextCompat.getMainExecutor(activity);
        ScheduledExecutorService executor;
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File dir = activity.getExternalFilesDir("UNDO");
                try {
                    // Deletes the whole UNDO folder, including the folder itself; a failure stops
                    // partway and is ignored, so the progress dialog is still dismissed.
                    deleteFolder(dir);
                } catch (IOException e) {

                }
                myExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            new dialog().removeprogress(activity);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
        // shutdown lets the already queued task run to completion and then ends the single worker
        // thread, so no executor remains once the task is done.
        executor.shutdown();

    }


    public static void deleteFolder(File folder) throws IOException {

        // Children go first because File.delete only removes a directory once it is empty.
        if (folder.isDirectory ()){
            for (File data : folder.listFiles ()) {
                deleteFolder (data);
            }
        }
        // The first entry that cannot be deleted throws, and any siblings not yet visited are left
        // in place.
        if (!folder.delete ()){
            throw new FileNotFoundException ("Unable to delete: " + folder);
        }
    }


    /**
     * The account text should hold at least four lines (name, email, password, integer session),
     * because getSavedSurveySoftAccDetails reads indexes 0 to 3.
     */
    public static void saveSurveySoftAcc(Activity activity,String account){
        File surveysoftAccFile=new File(activity.getFilesDir(), surveysoftAcctxt);
        savetxt(surveysoftAccFile,account);
    }


    /**
     * @param activity the main thread
     * @return true if surveysoft account details exist else false
     */
    public static boolean isSurveySoftAccExist(Activity activity){
        File surveysoftAccFile=new File(activity.getFilesDir(), surveysoftAcctxt);
        if(surveysoftAccFile.exists()){
            return true;
        }
        return false;
    }

    public static boolean isAppFirstAccExist(Activity activity){
        File surveysoftAccFile=new File(activity.getFilesDir(), AppFirstAcctxt);
        if(surveysoftAccFile.exists()){
            return true;
        }
        return false;
    }

    /**
     * Only the file's existence matters; the value written is a placeholder, and the method always
     * returns false.
     */
    public static boolean saveFirstAccExist(Activity activity){
        File surveysoftAccFile=new File(activity.getFilesDir(), AppFirstAcctxt);
        savetxt(surveysoftAccFile,"txt");
        return false;
    }

    public static void saveselect(Activity activity, String select) {
        File file = new File(activity.getFilesDir(), getemail);
        savetxt(file, select);
    }

    /**
     * Returns -1 when the file is missing or empty; otherwise the trimmed text must be an integer.
     */
    public static int selectlist(Activity activity) {
        File file = new File(activity.getFilesDir(), getemail);
        if (!file.exists()) {
            return -1;
        }
        String filedata = readtxt(file);
        if (filedata.isEmpty()) {
            return -1;
        }
        return new Integer(filedata);
    }


    public static void saveutmcode(Activity activity, String tm) {
        File file = new File(activity.getFilesDir(), "utmcode.txt");
        savetxt(file, tm);
    }

    public static String readutmcode(Activity activity) {
        File file = new File(activity.getFilesDir(), "utmcode.txt");
        if (!file.exists()) {
            // Without a saved file the default is the first Const.UTMCode entry followed by ",0",
            // the same comma form that saveutmcode is expected to store.
            return Const.UTMCode[0] + ",0";
        }
        return readtxt(file);
    }

    /**
     * Returns false only on the first call, which also creates the marker; every later call
     * returns true while alarm.txt exists.
     */
    public static boolean alarm(Activity activity) {
        File file = new File(activity.getFilesDir(), "alarm.txt");
        if (!file.exists()) {
            savealarm(activity);
            return false;
        }
        return true;
    }

    public static void savealarm(Activity activity) {
        File file = new File(activity.getFilesDir(), "alarm.txt");
        savetxt(file, "exists");
    }


    public static void savelanguage(Activity activity, String lang){
        File file = new File(activity.getFilesDir(), "language.txt");
        savetxt(file, lang);
    }

    public static boolean languageexist(Activity activity){
        File file = new File(activity.getFilesDir(), "language.txt");
        if(file.exists()){
            return true;
        }

        return false;

    }


    public static String readAutoDataSave(Activity  activity) {
        // The auto-save file lives in the "/AUTO SAVE" folder that object.getAppFolder resolves;
        // readAutoDataSave, saveDataAuto and deleteDataAuto all use that same path.
        File surveysoftplotdir = new File(new object(activity).getAppFolder("/AUTO SAVE"));
        File file = new File(surveysoftplotdir, "Auto.txt");
        if (!file.exists()){
            return "";
        }else{
            String autosave=readtxt(file);
            // Reading consumes the auto-save: the file is deleted, so a second call returns ""
            // until saveDataAuto writes again.
            file.delete();
            return autosave;
        }
    }

    public static void saveDataAuto(Activity  activity, String data) {
        // Creates the folder on first save, since readAutoDataSave and deleteDataAuto assume it is
        // already in place.
        File surveysoftplotdir = new File(new object(activity).getAppFolder("/AUTO SAVE"));
        if (!surveysoftplotdir.exists()) {
            surveysoftplotdir.mkdirs();
        }
        File file = new File(surveysoftplotdir, "Auto.txt");
        savetxt(file, data);
    }

    public static void deleteDataAuto(Activity activity){
        File surveysoftplotdir = new File(new object(activity).getAppFolder("/AUTO SAVE"));
        File file = new File(surveysoftplotdir, "Auto.txt");
        if (file.exists())
            file.delete();
    }

    //read the language and put to english if file dsnt exist
    public static int language(Activity activity) {
        // Maps the stored index to a language loader and returns the index the caller should use;
        // a missing file is created as "0", loads english and returns 0.
        int lang = 0;
        File file = new File(activity.getFilesDir(), "language.txt");
        if (file.exists()) {
            lang = new Integer(readtxt(file).trim());
            if (lang == 0) {
                english.get();
                return 0;
            }else if (lang == 1) {
                french.get();
                return 1;
            }else if (lang == 2) {
                spanish.get();
                return 2;
            }else if (lang == 3) {
                hindi.get();
                return 3;
            }else if (lang == 4) {
                germany.get();
                return 4;
            }else if (lang == 5) {
                portuguese.get();
                return 5;
            }else if (lang == 9) {
                russian.get();
                return 6;
            }
        } else {
            savetxt(file, "0");
            english.get();
        }
        return 0;
    }

    //don't show again
    public static boolean dontshowagain(Activity activity,String file){
        File dontshow=new File(activity.getFilesDir(),file);
        if(dontshow.exists()){
            return true;
        }
        return false;
    }

    /**
     * Creates an empty marker file named by the caller, which dontshowagain then reports as true;
     * the return value is always false.
     */
    public static boolean savedontshowagain(Activity activity,String file){
        File dontshow=new File(activity.getFilesDir(),file);
        savetxt(dontshow.toString(),"");
        return false;
    }


    //reads the saved account details and loads them into Consts
    public static String[] getSavedSurveySoftAccDetails(Activity activity){
        File surveysoftAccFile=new File(activity.getFilesDir(), surveysoftAcctxt);
        if(surveysoftAccFile.exists()){
            String account=readtxt(surveysoftAccFile).trim();
            // Splits the trimmed text on newlines; fewer than four lines throws
            // ArrayIndexOutOfBoundsException, and a non-integer fourth line throws
            // NumberFormatException.
            String[] accountDetails=account.split("\n");
            Consts.NAME=accountDetails[0];
            Consts.EMAIL=accountDetails[1];
            Consts.PASSWORD=accountDetails[2];
            Consts.LOGINSESSION=new Integer(accountDetails[3]);
            return accountDetails;
        }
        return null;
    }


    //this method deletes the saved account details
    public static void deleteSurveySoftAccFile(Activity activity){
        File surveysoftAccFile=new File(activity.getFilesDir(), surveysoftAcctxt);
        // The Consts fields are cleared even when no account file exists, so in-memory login state
        // is always reset.
        Consts.NAME="";
        Consts.PASSWORD="";
        Consts.EMAIL="";
        Consts.LOGINSESSION=0;
        if(surveysoftAccFile.exists()){
            surveysoftAccFile.delete();
        }
    }


    /**
     * Returns null on any failure, including a Uri that cannot be opened.
     */
    public static String readUri(Activity activity,Uri uri){
        InputStream is=null;
        try {
            is = activity.getContentResolver().openInputStream(uri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Unlike readtxt, each line keeps a trailing newline and nothing is trimmed, so
                // "a" then "b" becomes "a\nb\n".
                out.append(line);
                out.append('\n');
            }
            String filedata = out.toString();
            reader.close();
            return filedata;

        }catch (Exception e){}
        return null;
    }



    //this method return the setting requirements
    /**
     * @param activity     -the current activity
     * @param dat          -the caller's last datum index; the saved one picks the asset line
     * @param spinsettings -0 reads the undo times setting
     * @return set[0]-datum,set[1]-string error spinner,set[2]-undo times ("1" unless read),
     * set[3]-undo redo spinner,set[4]-datum asset line
     */
    public static String[] getsettings(Activity activity, int dat, int stringErrorSetting, int num, int spinsettings) {
        // Defaults are datum "0", string error "0", undo times "1", undo/redo "0" and an empty
        // asset line; each file that is missing is created with "0" and leaves its default in
        // place.
        String[] set = new String[]{"0", "0", "1", "0", ""};
        File datum = new File(activity.getFilesDir(), "datum.txt");
        // Splits the bundled datum asset into lines; set[4] later takes the line whose position
        // equals the saved datum index.
        String[] initset = readAssetFile(activity, "datum.txt").split("\n");

        //string error spinner
        File stringerr = new File(activity.getFilesDir(), "String_error_handling.txt");
        if (!stringerr.exists()) {
            savetxt(stringerr, "0");
        } else {
            set[1] = readtxt(stringerr).trim();
        }

        //undo redo spinner
        File undo_redospinfile = new File(activity.getFilesDir(), "undo_redo.txt");
        if (!undo_redospinfile.exists()) {
            savetxt(undo_redospinfile, "0");
            // A fresh install forces the undo speed to be read or initialised even when the caller
            // passed a non-zero spinsettings.
            spinsettings = 0;
        } else {
            set[3] = readtxt(undo_redospinfile).trim();
        }

        //undo times
        if (spinsettings == 0) {
            File undospin = new File(activity.getFilesDir(), "undo_speed.txt");
            if (!undospin.exists()) {
                savetxt(undospin, "0");
            } else {
                // undo_speed.txt stores an index into Consts.undo_speed, so it must lie within
                // that array's bounds.
                set[2] = Consts.undo_speed[new Integer(readtxt(undospin).trim())];
            }
        }
        if (!datum.exists()) {
            savetxt(datum, "0");
        } else {
            set[0] = readtxt(datum).trim();
        }
        // For example, datum.txt holding "2" selects the third line of the asset; an index past
        // the last asset line throws ArrayIndexOutOfBoundsException.
        set[4] = initset[new Integer(set[0])];
        return set;
    }


    //this method return asset content;
    public static String readAssetFile(Activity activity, String filename) {
        // Reads an asset from the APK as UTF-8, trims each line and joins the lines with newlines.
        StringBuilder returnString = new StringBuilder();
        InputStream fIn;
        InputStreamReader isr;
        BufferedReader input = null;

        try {
            fIn = activity.getAssets().open(filename);
            isr = new InputStreamReader(fIn, "UTF-8");
            input = new BufferedReader(isr);
            String line;
            while (null != (line = input.readLine())) {
                returnString.append(line.trim() + "\n");
            }
        } catch (IOException e) {
            // On failure the exception message is returned in place of content, so callers that
            // split or index the result get that message as data.
            return e.getMessage();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                return e.getMessage();
            }
        }
        return returnString.toString().trim();
    }


    /**
     * Must be called on the main thread, because the progress dialog is shown before the work
     * moves to the worker thread.
     */
    public static void processexport(final Activity activity, final Uri uri, final ArrayList<traversemodel> list,
                                     final String extension, final int numofentry) {

        new dialog().showprogress(activity, "exporting...");
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = "";
                    // "txt" writes plain point lines, "csv" marks each traverse name with an
                    // "<inp>" prefix for readUriCsv, and "xls" uses the excel writer; any other
                    // extension writes nothing but still reports "successful".
                    switch (extension) {
                        case "txt":
                            str = getStr("", list, numofentry);
                            if (!writeUritxt(activity, uri, str)) {
                                throw new IOException("Not saved");
                            }
                            break;
                        case "xls":
                            if (!"saved".equals(writeUriExcel(activity, uri, list, numofentry))) {
                                throw new IOException("Not saved");
                            }
                            break;
                        case "csv":
                            str = getStr("<inp>", list, numofentry);
                            // Fails only when the CSV writer returns false for non-empty text; an
                            // empty list makes writeUricsv return false without throwing, so the
                            // result is reported as "successful".
                            if (!writeUricsv(activity, uri, str) && !str.isEmpty()) {
                                throw new IOException("Not saved");
                            }
                            break;
                    }
                    // showResultToast runs on the main executor, where it dismisses the progress
                    // dialog and shows either "successful" or the exception message, such as "Not
                    // saved".
                    showResultToast(activity, "successful");
                } catch (Exception e) {
                    showResultToast(activity, e.getMessage());
                }


            }
        });
        executor.shutdown();
    }


    /**
     * Writes the first numofentry items; a negative or oversized count writes them all.
     */
    private static String getStr(String header, ArrayList<traversemodel> list, int numofentry) {
        StringBuilder str = new StringBuilder();
        int k = -1;
        for (traversemodel data : list) {
            k++;
            // k equals the index of the current item, so a numofentry of 3 stops before the fourth
            // item.
            if (k == numofentry) {
                break;
            }

            if (data.getIsTrav() < 1) {
                str.append(data.getStn() + "," + data.getEast() + "," + data.getNorth() + "\n");
            } else {
                // Only the text before the first comma of the traverse field is written; for
                // example, header "<inp>" with traverse "Boundary,0,1" emits "<inp>Boundary"
                // followed by the point line "stn,east,north".
                String[] s = data.getTraverse().split(",");
                str.append(header + s[0].trim() + "\n");
                str.append(data.getStn() + "," + data.getEast() + "," + data.getNorth() + "\n");
            }
        }


        return str.toString().trim();
    }

    /**
     * Removes the progress dialog and shows the message on the main thread, because UI calls
     * cannot run on the export worker.
     */
    private static void showResultToast(final Activity activity, final String message) {
        final Executor main = ContextCompat.getMainExecutor(activity);
        main.execute(new Runnable() {
            @Override
            public void run() {
                new dialog().removeprogress(activity);
                tools.showtoast(activity, message);
            }
        });
    }


    public static boolean writeUritxt(Activity activity, Uri uri, String data) {
        ParcelFileDescriptor pfd = null;
        FileOutputStream fileOutputStream = null;
        try {

            pfd = activity.getContentResolver().
                    openFileDescriptor(uri, "w");

            fileOutputStream = new FileOutputStream(
                    pfd.getFileDescriptor());
            // Truncating first makes sure a shorter export does not leave bytes from an earlier,
            // longer file at the end of the document.
            fileOutputStream.getChannel().truncate(0);
            fileOutputStream.write(data.getBytes());
            // Let the document provider know you're done by closing the stream.
            fileOutputStream.close();
            pfd.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return false;
    }

    /**
     * Follows the same layout as getStr: a traverse item takes two rows, its name alone in column
     * 0 and then the point, while other items take one row; stn, east and north go in columns 0 to
     * 2.
     */
    public static String writeUriExcel(Activity activity, Uri uri, ArrayList<traversemodel> list, int numofentry) {
        try {
            excel wrt = new excel();
            wrt.initialise("Coordinate plot (coordinates)");
            int row = 0;
            for (int i = 0; i < list.size(); i++) {
                if (i == numofentry) {
                    break;
                }
                traversemodel tm = list.get(i);
                if (tm.getIsTrav() < 1) {
                    wrt.row(row);
                    //string cell
                    wrt.cell(tm.getStn(), 0);
                    wrt.cell(tm.getEast(), 1);
                    wrt.cell(tm.getNorth(), 2);
                } else {
                    // row advances once here for the name row and again after the point, so each
                    // traverse item uses two sheet rows.
                    String[] s = tm.getTraverse().split(",");
                    String traverse = s[0].trim();
                    wrt.row(row);
                    wrt.cell(traverse, 0);
                    row += 1;
                    wrt.row(row);
                    wrt.cell(tm.getStn(), 0);
                    wrt.cell(tm.getEast(), 1);
                    wrt.cell(tm.getNorth(), 2);
                }
                row += 1;
            }
            // Returns the strings "saved" or "Not saved", which processexport compares by text;
            // any exception during building or saving gives "Not saved".
            ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(uri, "w");
            wrt.saveUri(pfd);
            return "saved";

        } catch (Exception e) {
            return "Not saved";
        }
    }

    /**
     * Splits the text into lines and each line on commas, then writes them as CSV records; empty
     * text writes nothing and returns false.
     */
    public static boolean writeUricsv(Activity activity, Uri uri, String data) {
        ParcelFileDescriptor pfd = null;
        FileOutputStream fileOutputStream = null;
        try {
            pfd = activity.getContentResolver().
                    openFileDescriptor(uri, "w");

            fileOutputStream = new FileOutputStream(
                    pfd.getFileDescriptor());

            // Returns early without writing, so an empty export leaves the target document
            // unchanged.
            if (data.isEmpty()) {
                fileOutputStream.close();
                pfd.close();
                return false;
            }
            CSVWriter writer = new CSVWriter(new OutputStreamWriter(fileOutputStream));
            List<String[]> output = new ArrayList<>();
            String[] data1 = {data};
            // A single line or a line without commas is kept whole as a one-element row, so
            // "<inp>Boundary" becomes a one-cell record.
            if (data.contains("\n")) {
                data1 = data.split("\n");
            }
            for (String asrow : data1) {
                String[] array = {asrow};
                if (asrow.contains(",")) {
                    array = asrow.split(",");
                }
                output.add(array);
            }
            writer.writeAll(output);

            writer.close();
            fileOutputStream.close();
            pfd.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the Uri and hands parsing to the excel reader; exceptions reach the caller.
     */
    public static String readUriExcel(Context context, Uri uri) throws IOException {
        InputStream is = context.getContentResolver().openInputStream(uri);
        excel wrt = new excel();
        return wrt.read2(is);
    }

    /**
     * Reads the layout written by the csv export and returns lines "stn,east,north,name,0,1,id"; a
     * first cell without "<inp>", or any exception, gives null.
     */
    public static String readUriCsv(Context context, Uri uri) throws IOException {
        CSVReader r = null;
        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            StringBuilder stringBuilder = new StringBuilder();
            String coordinatefilranme = "null";
            String[] row;
            r = new CSVReader(new InputStreamReader(is));
            // k counts traverse headers, d counts the cells of the current point from 0 to 2, and
            // rowid counts every cell across all rows.
            int k = 0, d = -1, traverseid = 0, rowid = -1;
            String var = "";
            while ((row = r.readNext()) != null) {
                for (String data : row) {
                    rowid++;
                    //make sure tha the first row is correct
                    if (rowid == 0 && !data.trim().startsWith("<inp>")) {
                        return null;
                    }

                    if (data.startsWith("<inp>")) {
                        k++;
                        // For example, "<inp>Boundary" sets the name to "Boundary,0,1", and
                        // traverseid takes this header's 1-based number.
                        coordinatefilranme = data.substring(5) + ",0,1";
                        traverseid = k;
                        continue;
                    }

                    // Cells are grouped in threes across row boundaries, not per row, so a row
                    // with extra or missing cells shifts the grouping for every later point.
                    d++;
                    if (d < 2) {
                        var = var + data + ",";
                    } else {
                        var = var + data;
                        stringBuilder.append(var + "," + coordinatefilranme + "," + traverseid + "\n");
                        d = -1;
                        var = "";
                        // Only the first point after a header carries the traverse number, and
                        // later points get 0; rows "<inp>A", "P1,1,2", "P2,3,4" give
                        // "P1,1,2,A,0,1,1" and "P2,3,4,A,0,1,0".
                        traverseid = 0;
                    }
                }
            }
            return stringBuilder.toString().trim();
        } catch (Exception e) {

        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                }
            }
        }

        return null;
    }

    /**
     * Parses a CSV whose first cell starts with "Point:", puts every point into "Traverse one" and
     * returns lines in the same form as readUriCsv; a mismatch or any exception gives null.
     */
    public static String readUriMobileTopographerCsv(Context context, Uri uri) throws IOException {
        CSVReader r = null;
        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            StringBuilder stringBuilder = new StringBuilder();
            String[] row;
            r = new CSVReader(new InputStreamReader(is));
            int rowid = -1;
            int index = -1;
            String pointname = "";
            int traverseid = 1;
            while ((row = r.readNext()) != null) {
                for (String data : row) {
                    rowid++;
                    //make sure tha the first row is correct
                    if (rowid == 0 && !data.trim().startsWith("Point:")) {
                        return null;
                    }
                    // The first nine cells (rowid 0 to 8) are skipped; after that, every eight
                    // cells form one record.
                    if (rowid > 8) {
                        index++;
                        // Of each eight-cell record only positions 0, 4 and 5 are kept; for
                        // example, cells a to h give "a,e,f,Traverse one,0,1,1" for the first
                        // record and end in ",0" for later ones.
                        if (index == 0 || index == 4) {
                            pointname += data + ",";
                        } else if (index == 5) {
                            // traverseid is 1 only for the first record, which marks where the
                            // single traverse starts.
                            stringBuilder.append(pointname + data + ",Traverse one,0,1," + traverseid + "\n");
                            pointname = "";
                            traverseid = 0;
                        } else if (index == 7) {
                            index = -1;
                        }


                    }
                }
            }
            return stringBuilder.toString().trim();
        } catch (Exception e) {

        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                }
            }
        }

        return null;
    }


}
