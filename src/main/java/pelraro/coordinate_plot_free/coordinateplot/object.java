/*
 * Holds one activity's app storage layout plus small UI and I/O helpers. The constructor calls
 * initialise, which resolves the "Coordinate Plot" external files folder, creates its App
 * subfolder and writes a datum file containing "0" if none exists. The path getters, the
 * recent-list methods and getDatumNo all rely on that setup. The recent drawing list is a text
 * file of image paths, one per line, newest first, and getRawFile maps each image path to the raw
 * text file kept for it in App. The other methods wrap clipboard, sharing, store links, spans,
 * dialogs and plain file reads and writes; several of them swallow I/O errors.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class object {
    private String cord_folder;
    private String sub_cord_folder;
    /**
     * This initializer runs while sub_cord_folder is still null, so the field holds a real path
     * only once initialise has run.
     */
    private String recentList=sub_cord_folder;
    /**
     * Static, so it holds the last dialog shown by progress, across all instances.
     */
    private static AlertDialog alertSub;
    private Activity activity;
    private String getDatumFile;

    public object(Activity activity) {
        this.activity = activity;
        initialise();
    }
    /**
     * Paths already under cord_folder are returned as they are. Others are rebuilt under the
     * external files root from their "Coordinate Plot" segment onward, so "/other/root/Coordinate
     * Plot/a.jpg" becomes the files root plus "/Coordinate Plot/a.jpg". A path without that
     * segment makes indexOf return −1, and substring then throws.
     */
    public String verifyappfolder(String path) {
        if (!path.startsWith(cord_folder))
        {
            String well_folder=activity.getExternalFilesDir("").getAbsolutePath()+"/"+path.substring(path.indexOf("Coordinate Plot"));
            return well_folder;
        }
        return path;
    }

    private void initialise() {
        cord_folder = activity.getExternalFilesDir("Coordinate Plot").getAbsolutePath();
        sub_cord_folder = cord_folder + "/App";
        recentList = sub_cord_folder + "/saved_list.txt";
        File f =new File(sub_cord_folder);
        if(!f.exists())
        {
            f.mkdirs();
        }
        // A new install starts at datum 0, so getDatumNo always has a file to read.
        getDatumFile=sub_cord_folder+"/datum";
        File df=new File(getDatumFile);
        if(!df.exists())
        {
            saveFile(df,"0");
        }
    }
    /**
     * Bolds characters 0 to sp; an sp beyond the text length makes setSpan throw. With
     * EXCLUSIVE_EXCLUSIVE, text inserted later at either edge is not bolded.
     */
    public static Spannable Bold(String num,int sp)
    {
        Spannable spannableString = new SpannableString(num);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, sp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * Colours characters start to end red, with the same edge behaviour as Bold.
     */
    public Spannable Color(String num,int start,int end)
    {
        Spannable spannableString = new SpannableString(num);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public Spannable Bold(String num,int start,int end)
    {
        Spannable spannableString = new SpannableString(num);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Opens the store app's page, and only on that path creates an empty rate.txt in internal
     * storage; createNewFile leaves an existing file untouched. If no activity handles market:
     * links, the web page opens instead and no file is written.
     */
    public static void rateApp( Activity activity,String packageName) {
        try {
            activity.startActivity(rateIntentForUrl("market://details",packageName));
            File f = new File(activity.getFilesDir(),"rate.txt");
            try {
                f.createNewFile();
            } catch (IOException e) {
            }

        } catch (ActivityNotFoundException e) {
            activity.startActivity(rateIntentForUrl("https://play.google.com/store/apps/details",packageName));
        }
    }
    public static Intent rateIntentForUrl(String url,String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, packageName)));
        // These flags keep the store page out of this app's history and open it as a separate
        // document task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }
    /**
     * Returns Consts.successful once the text is on the clipboard, Consts.not_successful if that
     * failed.
     */
    public String setClipboard(String text) {
            try {
                // Below API 11 only the older text ClipboardManager exists.
                if (Build.VERSION.SDK_INT < 11) {
                    final android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                } else {
                    final android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", text);
                    clipboard.setPrimaryClip(clip);
                }
            } catch (Exception ex) {
                return Consts.not_successful;
            }
        return Consts.successful;
    }
    /**
     * For content URIs, returns the first row's MediaStore DATA column. Any query failure,
     * including a null cursor, is swallowed and yields null, as do an empty result and schemes
     * other than content and file.
     */
    public static String getPath_Q(Context context, Uri uri) throws URISyntaxException {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // Eat it
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Overwrites the document behind a Storage Access Framework URI with the content's bytes in
     * the platform default charset. Any failure is silently ignored, so callers get no signal.
     */
    public void writeURI(String content, Uri safFile)
    {
        try {
            ParcelFileDescriptor pfd = activity.getContentResolver().
                    openFileDescriptor(safFile, "w");
            FileOutputStream fileOutputStream = new FileOutputStream(
                    pfd.getFileDescriptor());
            fileOutputStream.write(content.getBytes());
            fileOutputStream.close();
            pfd.close();
            fileOutputStream.close();
        }
        catch (Exception e) {
        }
    }

    /**
     * folder is appended as given, so it needs a leading "/" to name a subfolder.
     */
    public String getAppFolder(String folder) {
        return cord_folder + folder;
    }
    public String getAppSubFolder() {
        return sub_cord_folder;
    }
    public String getsharepath() {
        return cord_folder + "/image/share/share.jpg";
    }
    public String getDrawingRecentListFile() {
        return recentList;
    }
    public String getDatumFile() {
        return getDatumFile;
    }
    /**
     * Returns the recent-list lines in file order; a missing or unreadable file gives an empty
     * list.
     */
    public ArrayList<String> recentList() {
        ArrayList<String> list=new ArrayList<>();
        try {
            FileInputStream fstream = new FileInputStream(getDrawingRecentListFile());
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String str;
            while ((str = br.readLine()) != null) {
                list.add(str);
            }
            br.close();
        }catch (IOException e) {
        }
        return list;
    }
    /**
     * From API 24 the file is exposed through the FileProvider authority "<package>.provider" with
     * read permission granted, and no MIME type is set. Below that, a file URI with name as its
     * MIME type goes through a chooser. A launch failure shows a toast, and so does a missing
     * file.
     */
    public void share(Activity mainWorld,String name,File f) {
        if (f.exists()) {
            try {
                    if (Build.VERSION.SDK_INT >= 24)
                    {
                        Uri uri = FileProvider.getUriForFile(mainWorld, mainWorld.getPackageName() + ".provider", f);
                        Intent chooserIntent = new Intent(Intent.ACTION_VIEW);
                        chooserIntent.setData(uri);
                        chooserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mainWorld.startActivity(chooserIntent);
                    }
                    else
                    {
                        Intent shareIntentones = new Intent(Intent.ACTION_VIEW);
                        shareIntentones.setDataAndType(Uri.fromFile(f), name);
                        Intent intent = Intent.createChooser(shareIntentones, "Select");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainWorld.startActivity(intent);
                    }
            } catch (Exception e) {
                Toast.makeText(mainWorld, Consts.unabletocarryoutaction, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mainWorld, Consts.filenotfoundsavefile, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each line terminator becomes "\n", and one is added after the last line. A missing file
     * gives "", and a read error returns the text read so far.
     */
    public String read(String url) {
        StringBuilder text = new StringBuilder();
        File f = new File(url);
        if(!f.exists()) {return text.toString();}
        try {
            FileInputStream fstream = new FileInputStream(url);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line+"\n");
            }
            br.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
    /**
     * Accepts an optional single leading minus, digits, and an optional dot followed by digits.
     * "-12.5" and "7" pass; "12.", ".5", "+1" and "1e3" fail.
     */
    public static boolean isNumeric(String str) {
        return str.matches("^(?:(?:\\-{1})?\\d+(?:\\.{1}\\d+)?)$");
    }

    public void dlg(String s) {
        tools.dlg(activity, s);
    }

    /**
     * Shows a non-cancellable dialog with the progress layout and text s. Only the static alertSub
     * reference is kept, and each call replaces it.
     */
    public static void progress(Activity activity, String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);

        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout= inflater.inflate(R.layout.progress, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(layout);
        TextView textView =(TextView)layout.findViewById(R.id.rv);
        textView.setText(s);
        alertSub= builder.create();
        alertSub.show();
    }

    /**
     * Maps an image path under cord_folder to its raw text file in App. The part after cord_folder
     * and its slash has every "/" replaced with "dc-ul-dc" and ".jpg" with ".txt", so cord_folder
     * + "/image/a.jpg" becomes App + "/imagedc-ul-dca.txt". img must start with cord_folder, or
     * the cut lands in the wrong place or throws.
     */
    public String getRawFile(String img) {
      String rawFile=  img.substring(new File(cord_folder).toString().length()+1);
        if(rawFile.contains("/"))
        {
            rawFile=rawFile.replace("/","dc-ul-dc");
        }
        return getAppSubFolder() + "/" +rawFile.replace(".jpg",".txt");
    }
   /**
    * Inverse of getRawFile, but it takes the bare raw file name: "imagedc-ul-dca.txt" becomes
    * cord_folder + "/image/a.jpg".
    */
   public String getRawFileReverse(String img) {
      String rawFile=  cord_folder+ "/" +img.replace(".txt",".jpg");
        if(rawFile.contains("dc-ul-dc"))
        {
            rawFile=rawFile.replace("dc-ul-dc", "/");
        }
        return rawFile;
    }

    /**
     * Rewrites the list with fileName first unless skipAddingFile is true. Older entries are kept
     * only if their raw text file exists, and copies of fileName are dropped. With state -1 the
     * first line is returned and nothing is rewritten; an empty or missing list still falls
     * through to a rewrite.
     */
    public String recentList(String fileName, int state, boolean skipAddingFile) {
        String recentDrawingPath = getDrawingRecentListFile();

        StringBuilder recent_list = new StringBuilder();

        try {

            // The new entry is written first, so the file stays newest first.
            if(!skipAddingFile) {

                recent_list.append(fileName + "\n");
            }
            File recent_file = new File(recentDrawingPath);
            if(recent_file.exists()) {


                FileInputStream fstream = new FileInputStream(recentDrawingPath);
                DataInputStream in = new DataInputStream(fstream);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String str;
                while ((str = br.readLine()) != null) {

                    // With state -1 the first stored line is returned at once, before any
                    // filtering or rewrite.
                    if (state ==-1) {
                        br.close();
                        return str;
                    }
                    else
                    {
                     // Entries whose raw text file no longer exists are left out of the rewritten
                     // list.
                     File check = new File(getRawFile(str));
                        if(check.exists())
                        {
                            if (!str.equals(fileName)) {
                                recent_list.append(str + "\n");
                            }
                        }
                        else
                        {
                            check.delete();
                        }
                    }
                }
                br.close();

            }
            // trim drops the trailing newline. With skipAddingFile true and no surviving entries,
            // an empty file is written. saveFile swallows write errors, so "saved" is returned
            // even if the write failed.
            saveFile(new File(recentDrawingPath), recent_list.toString().trim());
            return "saved";
        } catch (Exception e) {

        }
        return Consts.not_successful;
    }
    /**
     * Returns the last line of the datum file, trimmed, as an Integer. An unreadable or empty file
     * gives 0, but a blank or non-numeric last line makes new Integer throw NumberFormatException.
     */
    public Integer getDatumNo()
    {
        String content="0";
        try {
            FileInputStream fstream = new FileInputStream(getDatumFile);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String str;
            while ((str = br.readLine()) != null) {
                content =str.trim();
            }
            br.close();
        }catch (IOException e) {
        }
        return new Integer(content);
    }

    /**
     * Overwrites file with content in the platform default charset. Errors are swallowed, and the
     * result is always null.
     */
    public Integer saveFile(File file, String content) {
        try {

            FileOutputStream fos = new FileOutputStream(file);

            fos.write(content.getBytes());
            fos.close();
        } catch (FileNotFoundException e1) {

        } catch (IOException e) {
        }
        return null;
    }
    public void showToast(String string) {

        Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
    }
}
