/*
 * Runs the main plotting screen. It gates most features behind a subscription check, builds a
 * drawer-based UI around one editing fragment tagged "edit", and sends each menu choice either to
 * a child activity or to that fragment through sendToFragment. Startup runs in stages: onCreate
 * launches Billing, a result code of 47 triggers the storage permission check, and only then does
 * contd build the layout. Child activities report back through onActivityResult, which mostly
 * dispatches on the result code and forwards strings to the fragment. Undo and redo keep plot
 * snapshots in two in-memory lists, while static Const fields carry subscription, path and fetch
 * state shared with other classes.
 */
package pelraro.coordinate_plot_free;

import adrt.ADRTLogCatReader;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelraro.coordinate_plot_free.fragment.edit;
import pelraro.coordinate_plot_free.util.ConnectivityChangeReceiver;
import pelraro.coordinate_plot_free.util.Const;
import pelraro.coordinate_plot_free.util.FetchUri;
import pelraro.coordinate_plot_free.util.FragmentToActivity;
import pelraro.coordinate_plot_free.util.object;
import pelraro.coordinate_plot_free.util.zip;

public class MainActivity extends AppCompatActivity
        implements FragmentToActivity {


    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity.
     * FetchUri receives it in ReadWebSavedListFile and posts what-1 (play alert) and what-2 (show
     * toast) messages through MessageHandlerCallback.
     */
    private Handler handler = new Handler(new MessageHandlerCallback());
    /**
     * The edit fragment instance created in contd; the navigation listener commits it into the
     * container again after each drawer choice.
     */
    private Fragment fragment = null;

    /**
     * Toolbar menu items captured in onCreateOptionsMenu; undo and redo are enabled with icon
     * alpha 255, or disabled and dimmed to 130, as the snapshot lists fill and empty. They stay
     * null until the menu exists, so undoClick, redoClick and getState depend on their catch
     * blocks before that.
     */
    private MenuItem undo,redo,notification;
    /**
     * Holds the most recently shown custom dialog (share, receive, export, import or purchase
     * success); each click listener dismisses whatever is stored here, so showing another dialog
     * replaces the one they close.
     */
    private AlertDialog alertDialog;
    private FragmentManager fragmentManager;
    /**
     * Helper created in contd for app folder paths, file writes and the saved datum number; it
     * stays null if contd has not run or failed before reaching it.
     */
    private object obj;
    /**
     * Plot snapshots as returned by the fragment's getDrawingRawData, newest last. undoClick moves
     * entries from undolist to redolist and redoClick moves them back.
     */
    private ArrayList<String> undolist, redolist;
    private View notificationView;
    /**
     * Read by onPrepareOptionsMenu so that its first call returns without invoking the superclass.
     */
    private boolean undoRefresh = false;
    /**
     * Last connectivity state reported through callback.
     */
    private boolean network = false;
    /**
     * Receives this activity so connectivity changes reach callback; it is registered only in
     * getSavedNotification.onPostExecute.
     */
    private ConnectivityChangeReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver(this);
    /**
     * Set in contd; ringtone looks up the notification item's view through it.
     */
    private Toolbar toolbar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");

        super.onCreate(savedInstanceState);
        // The UI is not built here: subscription is reset to false and Billing is started with
        // "IsSubscribed". contd runs only after onActivityResult sees result code 47 and storage
        // permission is granted. An exception from the launch is shown as a toast and no layout is
        // set.
        try {
            Const.subscribe = false;
            checksub(this, "IsSubscribed");
        }catch (Exception e){
            showToast(e.getMessage(), Gravity.CENTER);
        }

    }

    /**
     * Remembers which flow asked for permissions ("write", or any other value, which is treated as
     * location). onRequestPermissionsResult receives request code 1 for both flows and uses this
     * field to tell them apart.
     */
    private String permissionOption = "write";

    // Requests the storage ("write") or location permissions that are still missing; true when all are granted
    private boolean checkAndRequestPermissions(String option) {
        final int WRITE_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int LOCATION_COARSE_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        final int LOCATION_FINE_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        permissionOption = option;


        List<String> listPermissionsNeeded = new ArrayList<>();

        if(option.equals("write")) {
            if (WRITE_PERMISSION != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }else{
            if (LOCATION_FINE_PERMISSION != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (LOCATION_COARSE_PERMISSION != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }
        // Returns false while a request is pending. The answer arrives later in
        // onRequestPermissionsResult, which continues the flow by calling contd or by sending
        // "gps" to the fragment.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Both flows use request code 1, so permissionOption, not the code, decides which branch
        // applies.
        switch (requestCode) {
            case 1: {

                // Seeded with 0, which equals PERMISSION_GRANTED, so a permission counts as
                // granted when the result arrays leave it out (it was not asked for).
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);

                // Fill with results
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        int value = grantResults[i];
                        perms.put(permission,  new Integer(value));
                    }

                    // Write flow: if granted, contd builds the UI. If denied while a rationale may
                    // still be shown, an explanatory dialog appears whose OK asks again. If denied
                    // without a rationale (the user chose not to be asked again), a toast is shown
                    // and the activity finishes.
                    if(permissionOption.equals("write")) {
                        if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            contd();
                        } else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                dlg("External storage permission required for saving and reading files.", "write");
                            } else {
                                showToast("Go to settings and enable permissions", Gravity.CENTER);
                                finish();
                            }
                        }
                    }else{
                        // The location flow needs both fine and coarse permission to pass, but
                        // only the fine permission is checked for a rationale. A final denial
                        // finishes the whole activity, not just the GPS feature.
                        if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                ) {
                            sendToFragment("gps", "gps");

                        } else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                                ) {
                                dlg("Location permission required for gps.", "gps");
                            } else {
                                showToast("Go to settings and enable permissions", Gravity.CENTER);
                                finish();
                            }
                        }
                    }

                }
            }
        }

    }



    /**
     * Shows msg with OK and Cancel; one PermissionDialogListener serves both buttons and tells
     * them apart by the which argument.
     */
    private void dlg(String msg, String option){
        showDialogOK(msg, new PermissionDialogListener(option));
    }

    /**
     * Carries the permission flow name: OK runs checkAndRequestPermissions again for that flow,
     * and Cancel finishes the activity.
     */
    class PermissionDialogListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        private final String option;
        PermissionDialogListener(String option){
            this.option = option;
        }
        public void onClick(DialogInterface dialog, int which){
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    mainActivity.checkAndRequestPermissions(option);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    mainActivity.finish();
                    break;
            }
        }
    }

    /**
     * Shows the first-run welcome dialog and creates the marker file right after showing it,
     * whichever button is later pressed, so onPostExecute skips the dialog on later launches. If
     * creating the marker fails, the failure is ignored and the dialog returns next time.
     */
    private void getDlgHelp(final File file){
        try{
            AlertDialog.Builder dlg = new AlertDialog.Builder(this);
            dlg.setMessage("Welcome to Coordinate Plot Home activity. Click on view button to display the help dialog. Cellular data network is required.");
            dlg.setPositiveButton("View",new HelpViewListener());

            dlg.setNegativeButton("Not inteested", new HelpCancelListener());
            AlertDialog alertDialog = dlg.create();
            alertDialog.show();
            try{
                file.createNewFile();
            }catch (IOException e){
                //ignore
            }


        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Opens the help activity with request code 21 and the extra "Help" set to "N".
     */
    class HelpViewListener implements  DialogInterface.OnClickListener
    {
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            try{
                Activity activity = mainActivity;
                Class<?> cls;
                // Class.forName wraps a missing class in NoClassDefFoundError, which is an Error
                // and so passes through the surrounding catch (Exception); the same pattern recurs
                // for every activity started by name in this class.
                try
                {
                    cls = Class.forName("pelraro.coordinate_plot_free.help");
                }
                catch(ClassNotFoundException e){
                    throw new NoClassDefFoundError(e.getMessage());
                }
                Intent intent = new Intent(activity, cls);
                intent.putExtra("Help", "N");
                mainActivity.startActivityForResult(intent, 21);

                mainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }catch (Exception e){
                //ignore
            }



        }
    }

    /**
     * Cancel only closes the dialog; getDlgHelp has already created the marker file.
     */
    class HelpCancelListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            dialog.cancel();
        }
    }

    /**
     * Called from onDestroy to reset the static Const flags, which outlive this instance in the
     * process: subscription off, ads on and the fetch flag cleared.
     */
    private void setToNull(){
        try{
            Const.subscribe = false;
            Const.ADS = true;
            Const.startThread = false;

        }catch (Exception e){
            //ignore
        }
    }

    /**
     * Sets the fetch flag and asks Const.fetchUri to download from the update address.
     * Const.fetchUri is created in ReadWebSavedListFile, and the receiver that triggers this
     * method is registered only after that read finishes.
     */
    private void start(){
        Const.startThread = true;
        Const.fetchUri.getDataFromWeb("https://updates.example");

    }

    /**
     * Startup task started from onCreateOptionsMenu. Behind a progress dialog it waits one second,
     * then loads saved notifications and creates Const.fetchUri in the background. Back on the
     * main thread it plays the alert if any record is marked "Update", registers the connectivity
     * receiver and shows the welcome dialog on first launch.
     */
    private class getSavedNotification extends AsyncTask<String, String, String> {
        private final MainActivity mainActivity = MainActivity.this;
        ProgressDialog progressDialog = new ProgressDialog(mainActivity);
        boolean ring = false;
        /**
         * Set in the background when a saved record's second field is "Update"; read in
         * onPostExecute on the main thread.
         */
        boolean read = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Initialising");
            progressDialog.show();
        }


        @Override
        protected String doInBackground(String... aurl) {
            try{
                // Any exception here is swallowed, so onPostExecute still dismisses the progress
                // dialog and registers the receiver.
                Thread.sleep(1000);
                ReadWebSavedListFile();

            }catch (Exception e){
                //ignore
            }


            return null;

        }

        /**
         * Rebuilds Const.webSavedList from notificationSavedList.txt in internal storage; if the
         * file is missing, the list stays empty. The file is read whole, trimmed and split into
         * records on one separator string. Each record is split again on a second separator, and
         * its field at index 1 is compared with "Update".
         */
        private void ReadWebSavedListFile(){
            Const.webSavedList = new ArrayList<>();
            // The Handler passed here was created on the main thread, so FetchUri's messages are
            // handled there even though this object is built on the background thread.
            Const.fetchUri  = new FetchUri(mainActivity, handler);

            File file = new File(getFilesDir(), "notificationSavedList.txt");
            if (file.exists()) {
                StringBuilder text = new StringBuilder();
                try {
                    FileInputStream fstream = new FileInputStream(file);
                    // Get the object of DataInputStream
                    DataInputStream in = new DataInputStream(fstream);
                    BufferedReader br = new BufferedReader(new InputStreamReader(in));

                    String line;
                    while ((line = br.readLine()) != null) {
                        text.append(line + '\n');

                    }
                    // Example: a file holding record A, the record separator, then record B yields
                    // [A, B]; blank pieces are skipped. A record without the inner separator is
                    // still added, but fd[1] then throws ArrayIndexOutOfBoundsException. That is
                    // not an IOException, so it escapes to doInBackground and the remaining
                    // records are not added.
                    String[] each = text.toString().trim().split( "VLONNDENCLASSINZXYZRTVLONN");
                    for(int i =0; i<each.length; i++){
                        String  li = each[i];
                        if(!li.trim().isEmpty()) {
                            Const.webSavedList.add(li);
                            String[] fd = li.split("VLONNDENDIVINZXYZRTVLONN");
                            if(fd[1].trim().equals("Update")){
                                read = true;

                            }
                        }
                    }

                } catch (IOException e) {

                }

            }
        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // Runs on the main thread, so the ringtone, animation, receiver registration and
            // dialog work happen here rather than in doInBackground.
            progressDialog.dismiss();
            if(read){
                ringtone();
            }


            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityChangeReceiver, filter);

            // openFile.txt is the first-run marker that getDlgHelp creates.
            File file = new File(getFilesDir(), "openFile.txt");
            if(!file.exists()){

                getDlgHelp(file);
            }

        }
    }


    /**
     * Receives connectivity state from the receiver built with this instance. Losing the network
     * clears the fetch flag; each report of an available network sets the flag and starts another
     * download.
     */
    @Override
    public void callback(boolean network) {
        if(!network){
            Const.startThread= false;
            this.network = false;
        }else{
            this.network = true;
            Const.startThread = true;
            start();
        }

    }

    /**
     * Plays the default notification sound and spins the toolbar's notification item view;
     * notification() later clears that animation. Any failure, such as a null toolbar before contd
     * has run, is shown as an "Err:" toast.
     */
    private void ringtone(){
        try{
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
            Animation animation = AnimationUtils.loadAnimation(MainActivity.this,
                    R.anim.rotate_vertical);
            notificationView = toolbar.findViewById(R.id.notification);

            notificationView.startAnimation(animation);
        }catch (Exception e){
            Toast.makeText(this, "Err: "+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the whole UI once storage permission is granted after a Billing result of 47. It runs
     * again on every later result 47, which resets the layout, installs a fresh edit fragment and
     * empties both undo lists.
     */
    private void contd(){

        setContentView(R.layout.main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home");


        try{
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();

            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = edit.newInstance();
            // The tag "edit" is how sendToFragment and getPlotDetails find the fragment; changing
            // it would silently drop every activity-to-fragment message.
            fragmentTransaction.replace(R.id.main_container_wrapper, fragment, "edit");
            fragmentTransaction.commit();

            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.inflateHeaderView(R.layout.nav_head);
            navigationView.setNavigationItemSelectedListener(new NavigationItemListener());

            obj = new object(this);
            // Copies the stored datum index into the static Const.datumNo, which is passed to the
            // datum settings screen and overwritten by the Adapter's row listeners.
            Const.datumNo = (Integer) obj.getDatumNo();


            undolist = new ArrayList<>();
            redolist = new ArrayList<>();
        }catch (Exception e){
            // A failure here leaves later fields such as obj or the undo lists null; the methods
            // that use them fall back on their own catch blocks.
            Toast.makeText(this, "Unable to initialise App", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Drawer menu handler. Items guarded by Const.subscribe send an unsubscribed user to Billing
     * with "billing": save, open and gps here, plus saveAs, zip, unzip, export, imports and
     * receive_data inside their helpers. Save, open and gps return early in that case, which skips
     * the fragment commit and the drawer close at the end.
     */
    class NavigationItemListener implements  NavigationView.OnNavigationItemSelectedListener {
        private final MainActivity mainActivity = MainActivity.this;
        @SuppressWarnings("StatementWithEmptyBody")
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Handle navigation view item clicks here.
            switch (item.getItemId()) {

                case R.id.help:

                    Activity activity = mainActivity;
                    Class<?> cls;
                    try
                    {
                        cls = Class.forName("pelraro.coordinate_plot_free.help");
                    }
                    catch(ClassNotFoundException e){
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    Intent itn = new Intent(activity, cls);
                    itn.putExtra("Help", "N");
                    mainActivity.startActivityForResult(itn, 21);

                    mainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                    break;
                // Saving is delegated to the fragment through the "save" message; the activity
                // does not write the plot itself.
                case R.id.save:

                    if(!Const.subscribe) {
                        mainActivity.checksub(mainActivity, "billing");
                        return true;
                    }
                    mainActivity.sendToFragment("save", "save");
                    break;

                case R.id.sub:
                    mainActivity.checksub(mainActivity, "");
                    break;

                // Opens the store listing for the fixed package string passed here, not for
                // getPackageName().
                case R.id.buy:
                    mainActivity.buy("pelraro.coordinate_plot");

                    break;
                // Starts the open activity with request code 19; its result code 19 carries the
                // chosen file in the "open" extra.
                case R.id.open:
                    if(!Const.subscribe) {
                        mainActivity.checksub(mainActivity, "billing");
                        return true;
                    }else{
                        Activity activity1= mainActivity;
                        Class<?> cl;
                        try
                        {
                            cl = Class.forName("pelraro.coordinate_plot_free.util.open");
                        }
                        catch(ClassNotFoundException e){
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        Intent intent = new Intent(activity1, cl);

                        mainActivity.startActivityForResult(intent, 19);

                        mainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                    break;

                case R.id.saveAs:
                    mainActivity.saveAs();
                    break;

                case R.id.zip:
                    mainActivity.zip();
                    break;

                case R.id.unzip:
                    mainActivity.unzip();
                    break;

                // GPS needs a subscription and both location permissions. If a request had to be
                // made, onRequestPermissionsResult sends "gps" once it is granted, so this branch
                // sends it only when the permissions were already in place.
                case  R.id.gps:
                    if(!Const.subscribe) {
                        mainActivity.checksub(mainActivity, "billing");
                        return true;
                    }else {
                        boolean canProceed = mainActivity.checkAndRequestPermissions("gps");

                        if (canProceed) {
                            mainActivity.sendToFragment("gps", "gps");
                        }
                    }

                    break;

                case R.id.export:
                    mainActivity.export();
                    break;

                case R.id.Import:
                    mainActivity.imports();
                    break;

                case R.id.share:
                    mainActivity.share_dialog();
                    break;

                case R.id.receive:
                    mainActivity.receive_data();
                    break;

                // The settings screen receives an int pair whose second element is the current
                // datum index, with Const.INTENT_DATUM_SETTINGS as the request code.
                case R.id.datum_setting:
                    Activity activity3= mainActivity;
                    Class<?> cl;
                    try
                    {
                        cl = Class.forName("pelraro.coordinate_plot_free.util.setting_dialog");
                    }
                    catch(ClassNotFoundException e){
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    Intent dintent = new Intent(activity3, cl);
                    dintent.putExtra(Const.intent_setting_adapter,
                            new int[]{0, Const.datumNo});

                    mainActivity.startActivityForResult(dintent, Const.INTENT_DATUM_SETTINGS);
                    break;

                // With exit false, neither rating button closes the activity.
                case R.id.rate:
                    mainActivity.rating(false);
                    break;


            }

            // Reached by every item that does not return early, including items that only opened a
            // dialog or another activity.
            FragmentTransaction ft = mainActivity.fragmentManager.beginTransaction();

            FragmentTransaction fragmentTransaction = ft.replace(R.id.main_container_wrapper, mainActivity.fragment);
            fragmentTransaction.commit();
            DrawerLayout drawer = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);
            assert drawer != null;
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
    }


    /**
     * Starts savefile with request code 5 and a two-string extra: the saved-images folder and the
     * current plot path Const.getpath. The reply is handled under result code 25 as "save as",
     * because the request code is not 20.
     */
    private void saveAs(){
        if(!Const.subscribe) {
            checksub(this, "billing");
        }else {
            Class<?> cls;
            try {
                cls = Class.forName("pelraro.coordinate_plot_free.util.savefile");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            Intent intent = new Intent(this, cls);
            intent.putExtra("saveAs",
                    new String[]{
                            new object(this).getAppFolder("/image" + "/saved/"),
                            Const.getpath
                    }
            );
            this.startActivityForResult(intent, 5);
            this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Tries the store app's scheme first and falls back to the web listing when no activity can
     * handle it.
     */
    private void buy(String appPackageName){
        try {
            startActivity(rateIntentForUrl("market://details", appPackageName));
        } catch (ActivityNotFoundException anfe) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details", appPackageName));
        }
    }

    /**
     * Only asks for confirmation; UnzipConfirmListener starts the file choice.
     */
    private void unzip(){
        if(!Const.subscribe) {
            checksub(this, "billing");
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You are about to decompress and restore your backed up data.")
                    .setCancelable(true)
                    .setNegativeButton("Cancel", new UnzipCancelListener())
                    .setPositiveButton("Unzip", new UnzipConfirmListener());
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    class UnzipCancelListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            dialog.dismiss();
        }
    }
    /**
     * From Android Q the system content picker is used, and its Uri comes back under request code
     * 45. Older versions use the in-app pickFile screen with [external storage root, app folder,
     * ".zip"], and the chosen path comes back under result code 45. Both routes end in
     * onActivityResult, which decompresses into the app's /unzip folder.
     */
    class UnzipConfirmListener implements DialogInterface.OnClickListener {
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/zip");
                Intent chooserIntent = Intent.createChooser(intent, "Select your zipped file");
                mainActivity.startActivityForResult(chooserIntent, 45);
            }else{

                Activity activity3= mainActivity;
                Class<?> cl;
                try
                {
                    cl = Class.forName("pelraro.coordinate_plot_free.util.pickFile");
                }
                catch(ClassNotFoundException e){
                    throw new NoClassDefFoundError(e.getMessage());
                }
                Intent intent = new Intent(activity3, cl);
                intent.putExtra("pick",
                        new String[]{Environment.getExternalStorageDirectory().getAbsolutePath(),new object(mainActivity).getAppFolder(""), ".zip"
                        });
                mainActivity.startActivityForResult(intent, 45);
                mainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        }
    }
    /**
     * Asks for confirmation first; ZipConfirmListener does the compression.
     */
    private void zip(){
        if(!Const.subscribe) {
            checksub(this, "billing");
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You are about to compress your app data and raw files to a zip file as a back up.")
                    .setCancelable(true)
                    .setNegativeButton("Cancel", new ZipCancelListener())
                    .setPositiveButton("Zip", new ZipConfirmListener());
            AlertDialog alert = builder.create();
            alert.show();

        }
    }

    class ZipCancelListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            dialog.dismiss();
        }
    }

    /**
     * Compresses the app subfolder into the app folder's /zip/coordinatesbackup path; obj must
     * have been created by contd.
     */
    class ZipConfirmListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            zip z = new zip(mainActivity);
            File srcFolder = new File(mainActivity.obj.getAppSubFolder());
            File zipTempFile =new File(mainActivity.obj.getAppFolder("/zip"+"/coordinatesbackup"));
            z.compress(srcFolder, zipTempFile);


        }
    }
    /**
     * Shows the receive dialog with a Bluetooth server choice and an internet server choice,
     * stored in alertDialog so each row can dismiss it. Exceptions, such as a row missing from the
     * layout, are ignored.
     */
    private void receive_data(){
        try{
            if(!Const.subscribe) {
                checksub(this, "billing");
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                alertDialog = builder.create();
                alertDialog.setCancelable(true);

                LayoutInflater inflater = getLayoutInflater();
                View v = inflater.inflate(R.layout.receive_dialog, null);
                alertDialog.setView(v);
                LinearLayout b_server = (LinearLayout) v.findViewById(R.id.lbluetooth);
                b_server.setOnClickListener(new BluetoothServerClickListener());
                LinearLayout i_server = (LinearLayout) v.findViewById(R.id.linternet);
                i_server.setOnClickListener(new InternetServerClickListener());

                alertDialog.show();
            }
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * Starts the bluetooth activity with "bluetooth_server" as its extra and request code 38;
     * result code 38 forwards the "server_bluetooth" string to the fragment.
     */
    class BluetoothServerClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            Activity activity3= mainActivity;
            Class<?> cl;
            try
            {
                cl = Class.forName("pelraro.coordinate_plot_free.util.bluetooth");
            }
            catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            Intent intent = new Intent(activity3, cl);
            intent.putExtra(Const.BLUETOOTH_EXTRA, "bluetooth_server");

            mainActivity.startActivityForResult(intent, 38);
            mainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        }
    }

    /**
     * object.network() returns an error message or null. Only null goes on to the internet server
     * activity, which receives the current plot path and answers with result code 36.
     */
    class InternetServerClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            String error = new object(mainActivity).network();
            if (error!=null){
                mainActivity.showToast(error, Gravity.BOTTOM);
            } else{
                Activity activity3= mainActivity;
                Class<?> cl;
                try
                {
                    cl = Class.forName("pelraro.coordinate_plot_free.util.server");
                }
                catch(ClassNotFoundException e){
                    throw new NoClassDefFoundError(e.getMessage());
                }
                Intent intent = new Intent(activity3, cl);
                intent.putExtra("server_internet", Const.getpath);

                mainActivity.startActivityForResult(intent, 36);
                mainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        }
    }

    /**
     * Internet and Bluetooth send the plot data to client activities, while the other-apps row
     * asks the fragment to share. Unlike receive_data, the subscription check happens per choice,
     * after the dialog closes, and the other-apps row is not checked.
     */
    private void share_dialog(){
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            alertDialog = builder.create();
            alertDialog.setCancelable(true);

            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.share_dialog, null);
            alertDialog.setView(v);

            ImageView img_internet = (ImageView) v.findViewById(R.id.img_internet);
            img_internet.setOnClickListener(new InternetClientClickListener());
            //bluetooth
            ImageView img_bluetooth = (ImageView) v.findViewById(R.id.img_bluetooth);
            img_bluetooth.setOnClickListener(new BluetoothClientClickListener());

            LinearLayout lother_share = (LinearLayout) v.findViewById(R.id.lother_share);
            lother_share.setOnClickListener(new ShareOtherClickListener());

            alertDialog.show();

        }catch (Exception e){
            //ignore
        }
    }

    /**
     * Sends the fragment's raw drawing data as the "client_internet" extra with request code 37.
     * When getPlotDetails fails, a null payload is sent after its toast.
     */
    class InternetClientClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            if(!Const.subscribe) {
                mainActivity.checksub(mainActivity, "billing");
            }else {
                Activity activity3= mainActivity;
                Class<?> cl;
                try
                {
                    cl = Class.forName("pelraro.coordinate_plot_free.util.client");
                }
                catch(ClassNotFoundException e){
                    throw new NoClassDefFoundError(e.getMessage());
                }
                Intent intent = new Intent(activity3, cl);
                intent.putExtra("client_internet", mainActivity.getPlotDetails());

                mainActivity.startActivityForResult(intent, 37);
                mainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);


            }
        }
    }

    /**
     * Same bluetooth activity as the server choice, but the extra holds the plot data instead of
     * "bluetooth_server", and the request code is 39.
     */
    class BluetoothClientClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            if(!Const.subscribe) {
                mainActivity.checksub(mainActivity, "billing");
            }else {
                Activity activity3= mainActivity;
                Class<?> cl;
                try
                {
                    cl = Class.forName("pelraro.coordinate_plot_free.util.bluetooth");
                }
                catch(ClassNotFoundException e){
                    throw new NoClassDefFoundError(e.getMessage());
                }
                Intent intent = new Intent(activity3, cl);
                intent.putExtra(Const.BLUETOOTH_EXTRA, mainActivity.getPlotDetails());

                mainActivity.startActivityForResult(intent, 39);
                mainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);


            }
        }
    }

    /**
     * The fragment handles the "share" message itself.
     */
    class ShareOtherClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            mainActivity.sendToFragment("share via other apps", "share");
        }
    }

    /**
     * Single path for activity-to-fragment messages: finds the fragment by tag "edit" and calls
     * GetFromActivity(operation, value). If the fragment is not attached, the message is dropped
     * silently; exceptions thrown by the fragment become a centered toast.
     */
    private void sendToFragment(String operation, String value){
        try{
            edit editm = (edit) getSupportFragmentManager().findFragmentByTag("edit");
            if(editm != null){
                editm.GetFromActivity(operation, value);
            }

        }catch (Exception e){
            showToast(e.getMessage(), Gravity.CENTER);
        }
    }

    /**
     * Returns the fragment's raw drawing data, which serves as undo snapshots, share payloads and
     * the change check in onBackPressed. Returns null, after a toast, when the fragment is absent
     * or the call fails.
     */
    private String getPlotDetails(){
        String data= null;
        try{
            edit editm = (edit) getSupportFragmentManager().findFragmentByTag("edit");
            data = editm.getDrawingRawData();

        }catch (Exception e){
            showToast(e.getMessage(), Gravity.CENTER);
        }
        return data;
    }

    /**
     * Offered from onBackPressed when the plot differs from Const.initial_details. Quit goes
     * through exit_rate, Save asks the fragment to save and quit, and Save As opens savefile with
     * request code 20.
     */
    private void change(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("A change is made. Do you want to")
                .setCancelable(true)
                .setNeutralButton("Quit", new QuitChangeListener())
                .setNegativeButton("Save", new SaveChangeListener())
                .setPositiveButton("Save As", new SaveAsChangeListener());
        AlertDialog alert = builder.create();
        alert.show();
    }

    class QuitChangeListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            mainActivity.exit_rate();
        }
    }

    /**
     * Unsubscribed users are sent to Billing instead, and the activity stays open.
     */
    class SaveChangeListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            if(!Const.subscribe) {
                mainActivity.checksub(mainActivity, "billing");
            }else {
                mainActivity.sendToFragment("save", "save and quit");
            }
        }
    }

    /**
     * Passes only Const.getpath, not the two-element array that saveAs() sends. Request code 20
     * makes onActivityResult send "save and quit" when result code 25 comes back.
     */
    class SaveAsChangeListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            if(!Const.subscribe) {
                mainActivity.checksub(mainActivity, "billing");
            }else {
                Class<?> c;
                try
                {
                    c = Class.forName("pelraro.coordinate_plot_free.util.savefile");
                }
                catch(ClassNotFoundException e){
                    throw new NoClassDefFoundError(e.getMessage());
                }
                Intent itn = new Intent(mainActivity, c);

                itn.putExtra("saveAs", Const.getpath);
                mainActivity.startActivityForResult(itn, 20);
            }
        }
    }

    /**
     * Shows the export format chooser; each row opens savefile with a target folder and a
     * suggested file path for its format.
     */
    private void export(){
        try{
            if(!Const.subscribe) {
                checksub(this, "billing");
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                alertDialog = builder.create();
                alertDialog.setCancelable(true);

                LayoutInflater inflater = getLayoutInflater();
                View v = inflater.inflate(R.layout.export, null);
                alertDialog.setView(v);

                LinearLayout ltxt = (LinearLayout) v.findViewById(R.id.ltxt);
                ltxt.setOnClickListener(new TxtExportClickListener());
                //pdf
                LinearLayout lpdf = (LinearLayout) v.findViewById(R.id.lpdf);
                lpdf.setOnClickListener(new PdfExportClickListener());
                //excel
                LinearLayout lexcel = (LinearLayout) v.findViewById(R.id.lexcel);
                lexcel.setOnClickListener(new XlsExportClickListener());
                //csv
                LinearLayout lcsv = (LinearLayout) v.findViewById(R.id.lcsv);
                lcsv.setOnClickListener(new CsvExportClickListener());

                alertDialog.show();
            }
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * Derives the suggested name by swapping the extension of the current plot file: a
     * Const.getpath ending in "survey.dat" gives "survey.txt" in the export txt folder. The name
     * must contain a dot, because lastIndexOf returns -1 otherwise and substring(0, -1) throws.
     * Uses request code 29; result code 23 sends "export" with "path\ntxt" to the fragment.
     */
    class TxtExportClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            Class<?> c;
            try
            {
                c = Class.forName("pelraro.coordinate_plot_free.util.savefile");
            }
            catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            Intent itn = new Intent(mainActivity, c);
            String fifth, linear;
            String secondF = mainActivity.obj.getAppFolder("/export"+"/txt/");
            String thirdF = Const.getpath;
            File fNo = new File(thirdF);
            String nE = fNo.getName();
            String linearf = nE.substring(0, nE.lastIndexOf("."))+".txt";
            fifth = nE+linearf;
            linear = secondF+linearf;

            // The export folder is created before savefile starts, so the suggested path's parent
            // exists.
            File dir = new File(secondF);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            itn.putExtra("saveAs", new String[]{
                            new object(mainActivity).getAppFolder("/export"+"/txt/"), linear
                    }

            );
            mainActivity.startActivityForResult(itn, 29);
        }
    }

    /**
     * Same name derivation as the text export with a .pdf suffix and request code 27; the reply
     * comes back as result code 24.
     */
    class PdfExportClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            Class<?> c;
            try
            {
                c = Class.forName("pelraro.coordinate_plot_free.util.savefile");
            }
            catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            Intent itn = new Intent(mainActivity, c);
            String fifth, linear;
            String secondF = mainActivity.obj.getAppFolder("/export"+"/pdf/");
            String thirdF = Const.getpath;
            File fNo = new File(thirdF);
            String nE = fNo.getName();
            String linearf = nE.substring(0, nE.lastIndexOf("."))+".pdf";
            fifth = nE+linearf;
            linear =  linearf;

            File dir = new File(secondF);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dir = new File(secondF);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            itn.putExtra("saveAs", new String[]{
                            new object(mainActivity).getAppFolder("/export"+"/pdf/"), secondF+linear
                    }

            );
            mainActivity.startActivityForResult(itn, 27);
        }
    }

    /**
     * Spreadsheet export: .xls suffix, request code 28, answered by result code 22.
     */
    class XlsExportClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {

            mainActivity.alertDialog.dismiss();
            Class<?> c;
            try
            {
                c = Class.forName("pelraro.coordinate_plot_free.util.savefile");
            }
            catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            Intent itn = new Intent(mainActivity, c);
            String fifth, linear;
            String secondF = mainActivity.obj.getAppFolder("/export"+"/xls/");
            String thirdF = Const.getpath;
            File fNo = new File(thirdF);
            String nE = fNo.getName();
            String linearf = nE.substring(0, nE.lastIndexOf("."))+".xls";
            fifth = nE+linearf;
            linear =linearf;

            File dir = new File(secondF);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dir = new File(secondF);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            itn.putExtra("saveAs", new String[]{
                            new object(mainActivity).getAppFolder("/export"+"/xls/")
                            , secondF+linear
                    }
            );
            mainActivity.startActivityForResult(itn, 28);

        }
    }

    /**
     * CSV export: .csv suffix, request code 30, answered by result code 26.
     */
    class CsvExportClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            Class<?> c;
            try
            {
                c = Class.forName("pelraro.coordinate_plot_free.util.savefile");
            }
            catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            Intent itn = new Intent(mainActivity, c);
            String fifth, linear;
            String secondF = mainActivity.obj.getAppFolder("/export"+"/csv/");
            String thirdF = Const.getpath;
            File fNo = new File(thirdF);
            String nE = fNo.getName();
            String linearf = nE.substring(0, nE.lastIndexOf("."))+".csv";
            fifth = nE+linearf;
            linear = linearf;

            File dir = new File(secondF);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dir = new File(secondF);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            itn.putExtra("saveAs", new String[]{
                            new object(mainActivity).getAppFolder("/export"+"/csv/")
                            , secondF+linear
                    }
            );
            mainActivity.startActivityForResult(itn, 30);
        }
    }

    /**
     * Shows the import format chooser; each row calls setimport with "txt", "xls" or "csv".
     */
    private void imports(){
        try{
            if(!Const.subscribe) {
                checksub(this, "billing");
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                alertDialog = builder.create();
                alertDialog.setCancelable(true);

                LayoutInflater inflater = getLayoutInflater();
                View v = inflater.inflate(R.layout.imports, null);
                alertDialog.setView(v);

                LinearLayout ltxt = (LinearLayout) v.findViewById(R.id.ltxt);
                ltxt.setOnClickListener(new TxtImportClickListener());

                //excel
                LinearLayout lexcel = (LinearLayout) v.findViewById(R.id.lexcel);
                lexcel.setOnClickListener(new XlsImportClickListener());
                //csv
                LinearLayout lcsv = (LinearLayout) v.findViewById(R.id.lcsv);
                lcsv.setOnClickListener(new CsvImportClickListener());

                alertDialog.show();
            }
        }catch (Exception e){
            //ignore
        }
    }

    class TxtImportClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            mainActivity.setimport("txt");
        }
    }

    class XlsImportClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            mainActivity.setimport("xls");
        }
    }

    class CsvImportClickListener implements View.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        @Override
        public void onClick(View v) {
            mainActivity.alertDialog.dismiss();
            mainActivity.setimport("csv");
        }
    }

    /**
     * Opens pickFile with request code 31 and a three-string extra. From API 29 the extra is
     * [export folder, export folder, extension]; below API 29 it is [external storage root, app
     * folder, extension]. Any op other than "xls" or "csv" is treated as text; "xls", for example,
     * gives "/export/xls/" and ".xls". The chosen path returns under result code 31 as "pick".
     */
    private void setimport(String op){
        Class<?> cl;
        try
        {
            cl = Class.forName("pelraro.coordinate_plot_free.util.pickFile");
        }
        catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
        Intent intent = new Intent(this, cl);
        String ext = ".txt";
        String dir = "/txt/";
        if(op.equals("xls")){
            ext = ".xls";
            dir = "/xls/";
        }
        if(op.equals("csv")){
            ext = ".csv";
            dir = "/csv/";
        }

        String secondF = new object(this).getAppFolder("/export"+dir);
        String part2 = secondF;
        String part3 = ext;

        String[] strings = new String[]
                {secondF,part2,part3};
        // This branch uses the field obj, so it needs contd to have completed.
        if(Build.VERSION.SDK_INT< 29){
            strings = new String[]
                    {Environment.getExternalStorageDirectory().getAbsolutePath(),
                            obj.getAppFolder(""),
                            ext};
        }
        intent.putExtra("pick", strings
        );

        this.startActivityForResult(intent, 31);
    }

    /**
     * Short form that keeps the default toast position.
     */
    private void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Stops the toolbar spin and writes the current notification count as text to webRead.txt, so
     * three loaded records write "3". It then opens the notification list with request code 43;
     * any error is shown as a toast.
     */
    private void notification(){
        try{
            if(notificationView!=null) {
                notificationView.clearAnimation();
            }

            File file = new File(getFilesDir(), "webRead.txt");
            obj.saveFile(file, ""+Const.webSavedList.size());


            Class<?> c;
            try
            {
                c = Class.forName("pelraro.coordinate_plot_free.util.notification");
            }
            catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            Intent itn = new Intent(this, c);
            this.startActivityForResult(itn, 43);
            this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);


        }catch (Exception e){
            showToast(e.getMessage());
        }

    }

    /**
     * Moves back by up to Const.UndoSpeedNo snapshots. The current plot goes onto redolist, the
     * skipped snapshots follow newest first, and the fragment receives the oldest snapshot of the
     * step. Example: with undolist [A,B,C,D], a step of 2 and current plot X, redolist gains X
     * then D, the fragment gets C, and undolist becomes [A,B]. With undolist empty, get(0) throws
     * and the catch shows "Data missing".
     */
    private void undoClick(){
        try{
            int get = Const.UndoSpeedNo;

            if(!Const.subscribe) {
                checksub(this, "billing");
            }
            else{
                redolist.add(getPlotDetails());
                if(get>undolist.size()){
                    get = undolist.size();
                }
                for(int i = 1; i<get; i++){
                    redolist.add(undolist.get(undolist.size()-i));
                }
                sendToFragment("undo", undolist.get(undolist.size()-get));
                // Only the last get snapshots are removed, even when an earlier one is equal.
                undolist.subList(undolist.size()-get, undolist.size()).clear();
                // Undo is dimmed once the list is exhausted; redo is always enabled because the
                // current plot was just pushed onto redolist.
                if(undolist.size()<1){
                    undo.setEnabled(false);
                    undo.getIcon().setAlpha(130);
                }else{
                    undo.setEnabled(true);
                    undo.getIcon().setAlpha(255);
                }

                redo.setEnabled(true);
                redo.getIcon().setAlpha(255);

            }
        }catch (Exception e){
            showToast("Data missing", Gravity.BOTTOM);

        }


    }

    /**
     * Mirror of undoClick in the forward direction; the restored snapshot is sent to the fragment
     * under the same "undo" operation name. Example: with redolist [X,D], a step of 2 and current
     * plot Y, undolist gains Y then D, the fragment gets X, and redolist empties so redo is
     * dimmed.
     */
    private void redoClick(){
        try{
            int get = Const.UndoSpeedNo;

            if(!Const.subscribe) {
                checksub(this, "billing");
            }
            else{
                undolist.add(getPlotDetails());
                if(get>redolist.size()){
                    get = redolist.size();
                }
                for(int i = 1; i<get; i++){
                    undolist.add(redolist.get(redolist.size()-i));
                }
                sendToFragment("undo", redolist.get(redolist.size()-get));
                redolist.subList(redolist.size()-get, redolist.size()).clear();
                if(redolist.size()<1){
                    redo.setEnabled(false);
                    redo.getIcon().setAlpha(130);
                }else{
                    redo.setEnabled(true);
                    redo.getIcon().setAlpha(255);
                }

                undo.setEnabled(true);
                undo.getIcon().setAlpha(255);

            }
        }catch (Exception e){
            showToast("Data missing", Gravity.BOTTOM);

        }

    }

    /**
     * Single-step redo: pushes the current plot onto undolist, then restores only the newest redo
     * snapshot.
     */
    private void redoClick1(){
        try{
            if(!Const.subscribe) {
                checksub(this, "billing");
            }
            else{

                undo.setEnabled(true);
                undo.getIcon().setAlpha(255);
                undolist.add(getPlotDetails());
                sendToFragment("undo", redolist.get(redolist.size()-1));
                redolist.remove(redolist.size()-1);
                if(redolist.isEmpty()){
                    redo.setEnabled(false);
                    redo.getIcon().setAlpha(130);
                }else{
                    redo.setEnabled(true);
                    redo.getIcon().setAlpha(255);
                }

            }
        }catch (Exception e){
            showToast("Data missing", Gravity.BOTTOM);

        }

    }

    /**
     * Called through onUndoRequest from the fragment to record the current plot: redo history is
     * cleared, undo is enabled and a snapshot is appended. Nothing is recorded while undolist
     * holds exactly 200 entries. Failures, such as menu items not yet created, are ignored.
     */
    private void getState(){
        try{
            if(undolist.size()!= 200) {
                redolist.clear();
                redo.setEnabled(false);
                redo.getIcon().setAlpha(130);


                undo.setEnabled(true);
                undo.getIcon().setAlpha(255);
                undolist.add(getPlotDetails());
            }

        }catch (Exception er){
            //ignore
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setToNull();
    }


    /**
     * rate.txt marks that the store app was opened for rating. Without it the rating dialog is
     * shown with exit true, so Later finishes the activity while Rate leaves it open behind the
     * store page.
     */
    private void exit_rate(){
        if(!new File(getFilesDir(), "rate.txt").exists()){
            rating(true);
        }else{
            finish();
        }
    }

    /**
     * exit decides whether Later also finishes the activity; Rate opens the store listing for this
     * app's own package.
     */
    private void rating(boolean exit){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("If you like Coordinate Plot, please take a moment to rate it in play store.");
        builder.setNeutralButton("Later", new LaterRatingListener(exit));
        builder.setPositiveButton("Rate", new RateListener());
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Closes the dialog and finishes the activity only when exit is true.
     */
    class RatingExitListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        private final boolean exit;
        RatingExitListener(boolean exit){
            this.exit = exit;
        }
        public void onClick(DialogInterface dialog, int which){
            dialog.cancel();
            if(exit){
                mainActivity.finish();
            }
        }
    }

    /**
     * Later button: closes the dialog, and finishes the activity only on the exit path.
     */
    class LaterRatingListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        private final boolean exit;
        LaterRatingListener(boolean exit){
            this.exit = exit;
        }
        public void onClick(DialogInterface dialog, int which){
            dialog.cancel();
            if(exit){
                mainActivity.finish();
            }
        }
    }

    class RateListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            dialog.cancel();
            mainActivity.rateApp(mainActivity.getPackageName());
        }
    }

    /**
     * The marker file is created only after the store-app intent starts. When that throws
     * ActivityNotFoundException, the web fallback opens instead and no marker is written, so the
     * dialog can appear again on exit.
     */
    private void rateApp(String appPackageName){
        try {
            startActivity(rateIntentForUrl("market://details", appPackageName));

            File file = new File(getFilesDir(), "rate.txt");
            try {

                file.createNewFile();
            } catch (IOException e) {
                //ignore
            }
        } catch (ActivityNotFoundException anfe) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details", appPackageName));
        }
    }

    /**
     * Builds "url?id=package"; url "X" with package "a.b" gives "X?id=a.b". NO_HISTORY keeps the
     * store page out of the back stack, and MULTIPLE_TASK with NEW_DOCUMENT (CLEAR_WHEN_TASK_RESET
     * before Lollipop) opens it as a separate task.
     */
    private Intent rateIntentForUrl(String url, String appPackageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, appPackageName)));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            //noinspection deprecation
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Both buttons share one listener, which must branch on which, as PermissionDialogListener
     * does.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Dispatches mostly on resultCode, and the first matching branch wins. The request code 44 and
     * 45 branches are reached only when resultCode matches none of the earlier codes. A pickFile
     * reply with result code 45 therefore takes the path branch, while a system picker reply for
     * request 45 with a standard result code reaches the Uri branch. Any exception, such as a null
     * intent in a branch that reads extras, shows one toast and passes the call to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try{
            // Result 47 from Billing starts the storage permission check. contd runs now if
            // permission is already granted, otherwise from onRequestPermissionsResult.
            if(resultCode == 47){
                boolean canProceed = checkAndRequestPermissions("write");
                if (canProceed)
                {
                    contd();
                }

            }else if(resultCode ==59){
                sendToFragment("undo speed", "");
            }else if (resultCode == 6){
                // A coordinate of "sub" means a subscription was requested rather than a value;
                // anything else is forwarded to the fragment as coordinate text.
                String coordinate = intent.getStringExtra("coordinate");
                if(coordinate.equals("sub")){
                    if(!Const.subscribe) {
                        checksub(this, "billing");
                    }
                }else {
                    sendToFragment("coordinate", coordinate);
                }

            }else if (resultCode == 40){
                String bowditch_coordinate = intent.getStringExtra("bowditch_coordinate");
                sendToFragment("bowditch_coordinate", bowditch_coordinate);
            }else if (resultCode == 23){

                // Export replies are forwarded as "export" with the value path + "\n" + format.
                // The format follows the result code (23 txt, 26 csv, 24 pdf, 22 xls), not the
                // request code.
                String saveAs = intent.getStringExtra("saveAs");//from saveas
                String open ="txt";
                sendToFragment("export", saveAs+"\n"+open);
            }else if (resultCode == 26){

                String saveAs = intent.getStringExtra("saveAs");//from saveas
                String open ="csv";
                sendToFragment("export", saveAs+"\n"+open);
            }else if (resultCode == 24){

                String saveAs = intent.getStringExtra("saveAs");//from saveas
                String open ="pdf";
                sendToFragment("export", saveAs+"\n"+open);
            }else if (resultCode == 22){

                String saveAs = intent.getStringExtra("saveAs");//from saveas
                String open ="xls";
                sendToFragment("export", saveAs+"\n"+open);
            }else if (resultCode == 25){

                // Result 25 serves both save-as routes: request code 20, from the change dialog,
                // means save and quit; any other request code means save as.
                String saveAs = intent.getStringExtra("saveAs");//from saveas
                String op = "save as";
                if (requestCode == 20) {
                    op = "save and quit";
                }
                sendToFragment("saveAs", saveAs+"\n"+op);
            }else if (resultCode == 31){

                sendToFragment("pick", intent.getStringExtra("pick"));
            }else if (resultCode == 19){

                String open = intent.getStringExtra("open");
                sendToFragment("open", open);
            }else if (resultCode == 38){

                String open = intent.getStringExtra("server_bluetooth");
                sendToFragment("server_bluetooth", open);
            }else if (resultCode == 36){

                String open = intent.getStringExtra("server_internet");
                sendToFragment("server_internet", open);
            }
            else if (requestCode == 44 && intent!=null)
            {
                // For request code 44, copies the file at Const.srczip to the Uri returned in the
                // intent.
                File src = new File(Const.srczip);
                obj.copyFile(src, intent.getData());

            }
            else if (resultCode == 44) {
                // Zips the app's /temzip folder into the file path returned in the "saveAs" extra.
                String saveAs = intent.getStringExtra("saveAs");//from saveas

                zip z = new zip(this);
                z.compressReturn(new File(obj.getAppFolder("/temzip")), /*from folder*/
                        new File(saveAs)/*to <create> new zip file here*/,
                        true);

            }else if (resultCode == 45) { //zip picking
                // pickFile route: extracts the chosen zip file into the app's /unzip folder,
                // creating that folder first.
                String pick = intent.getStringExtra("pick");

                File from = new File(pick);
                File to = new File(obj.getAppFolder("/unzip"));

                if (!to.exists()) {
                    to.mkdirs();
                }

                zip z = new zip(this);

                z.decompress(from, /*from zip*/
                        to/*to extraction folder*/);

            }else if (requestCode == 45 && intent!=null){
                // System picker route from Android Q: the zip is read through its content Uri
                // rather than a file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    zip z = new zip(this);
                    File to = new File(obj.getAppFolder("/unzip"));
                    z.decompress(intent.getData(), /*from zip*/
                            to/*to extraction folder*/);
                }
            }else if (resultCode == 46) {
                // Result 46 shows a purchase confirmation; the dialog is kept in alertDialog so
                // OkSuccessListener can dismiss it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(
                        "Congratulations!! your Transaction is successful and your subscription pack is made active");
                builder.setPositiveButton("Ok", new OkSuccessListener());
                alertDialog = builder.create();
                alertDialog.show();

            }
        }catch (Exception e){
            Toast.makeText(this, "Activity communication error", Toast.LENGTH_LONG).show();
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    class OkSuccessListener implements DialogInterface.OnClickListener{
        private final MainActivity mainActivity = MainActivity.this;
        public void onClick(DialogInterface dialog, int which){
            mainActivity.alertDialog.dismiss();
        }
    }


    /**
     * List adapter for datum choices: options and meaning are parallel arrays indexed by row, and
     * selectedIndex marks the checked radio button, where -1 checks none. Rows are recycled, with
     * a CompleteListViewHolder stored in each view's tag.
     */
    private class Adapter extends BaseAdapter
    {
        private final MainActivity mainActivity = MainActivity.this;
        private String[] options;
        private String[] meaning;

        private int selectedIndex = -1;
        private LayoutInflater mLayoutInflater = null;

        public Adapter(String[] options, String[] meaning){
            this.options = options;
            this.meaning = meaning;

            mLayoutInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }
        @Override
        public int getCount() {
            return options.length;
        }

        @Override
        public Object getItem(int arg0) {
            return options[arg0];
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }
        /**
         * Changing the selection redraws the list so only the new row is checked.
         */
        public void setSelectedIndex(int ind) {
            selectedIndex = ind;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            CompleteListViewHolder viewHolder;
            View rowView = convertView;
            // A row is inflated only when there is no view to recycle; otherwise its cached holder
            // is reused, which is why every field is set again below.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.datum_desc_row_view, null);
                viewHolder = new CompleteListViewHolder(rowView);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (CompleteListViewHolder) convertView.getTag();
            }

            viewHolder.tvtitle.setText(options[position]);
            viewHolder.tvmeaning.setText(meaning[position]);
            // The radio button is set explicitly in both cases because a recycled row may still be
            // checked from its previous position.
            if(selectedIndex > -1 && selectedIndex == position)
            {
                viewHolder.tvRad.setChecked(true);
            }
            else
            {
                viewHolder.tvRad.setChecked(false);
            }

            // A new listener is attached on every bind so a recycled row reports its current
            // position, not the one it was created for.
            viewHolder.datumClick.setOnClickListener(new DatumRowClickListener(viewHolder, position));

            return rowView;
        }

        class DatumRowClickListener implements View.OnClickListener{
            private final CompleteListViewHolder viewHolder;
            private final int position;
            DatumRowClickListener (CompleteListViewHolder viewHolder, int position){
                this.viewHolder = viewHolder;
                this.position = position;
            }

            /**
             * Stores the chosen index in Const.datumNo and writes it as text to the datum file, so
             * row 3 writes "3", after closing whatever dialog alertDialog holds.
             */
            public void onClick(View v){
                viewHolder.tvRad.setChecked(true);
                mainActivity.alertDialog.dismiss();

                Const.datumNo = position;
                obj.saveFile(new File(obj.getDatumFile()), Const.datumNo+"");
            }
        }
        /**
         * Same steps as DatumRowClickListener.
         */
        class DatumSaveListener implements View.OnClickListener{
            private final CompleteListViewHolder viewHolder;
            private final int position;
            DatumSaveListener (CompleteListViewHolder viewHolder, int position){
                this.viewHolder = viewHolder;
                this.position = position;
            }

            public void onClick(View v){
                viewHolder.tvRad.setChecked(true);
                mainActivity.alertDialog.dismiss();

                Const.datumNo = position;
                obj.saveFile(new File(obj.getDatumFile()), Const.datumNo+"");
            }
        }
        /**
         * Same steps as DatumRowClickListener.
         */
        class DatumSaveTwoListener implements View.OnClickListener{
            private final CompleteListViewHolder viewHolder;
            private final int position;
            DatumSaveTwoListener (CompleteListViewHolder viewHolder, int position){
                this.viewHolder = viewHolder;
                this.position = position;
            }

            public void onClick(View v){
                viewHolder.tvRad.setChecked(true);
                mainActivity.alertDialog.dismiss();

                Const.datumNo = position;
                obj.saveFile(new File(obj.getDatumFile()), Const.datumNo+"");
            }
        }
        /**
         * Same steps as DatumRowClickListener.
         */
        class DatumSaveThreeListener implements View.OnClickListener{
            private final CompleteListViewHolder viewHolder;
            private final int position;
            DatumSaveThreeListener (CompleteListViewHolder viewHolder, int position){
                this.viewHolder = viewHolder;
                this.position = position;
            }

            public void onClick(View v){
                viewHolder.tvRad.setChecked(true);
                mainActivity.alertDialog.dismiss();

                Const.datumNo = position;
                obj.saveFile(new File(obj.getDatumFile()), Const.datumNo+"");
            }
        }
        /**
         * Same steps, but calls the saveFile overload that also takes a Uri, passing null.
         */
        class DatumSaveUriListener implements View.OnClickListener{
            private final CompleteListViewHolder viewHolder;
            private final int position;
            DatumSaveUriListener (CompleteListViewHolder viewHolder, int position){
                this.viewHolder = viewHolder;
                this.position = position;
            }

            public void onClick(View v){
                viewHolder.tvRad.setChecked(true);
                mainActivity.alertDialog.dismiss();

                Const.datumNo = position;
                obj.saveFile(new File(obj.getDatumFile()), Const.datumNo+"", (Uri) null);
            }
        }


    }

    /**
     * Caches the four row views, looked up once per inflated row.
     */
    class CompleteListViewHolder{
        private final MainActivity mainActivity = MainActivity.this;
        public TextView tvtitle;
        public TextView tvmeaning;
        public RadioButton tvRad;
        RelativeLayout datumClick;

        public CompleteListViewHolder(View base) {
            datumClick = (RelativeLayout) base.findViewById(R.id.datumClick);
            tvtitle = (TextView) base.findViewById(R.id.datum);
            tvmeaning= (TextView) base.findViewById(R.id.country);
            tvRad = (RadioButton) base.findViewById(R.id.datum_select);
        }
    }

    /**
     * The first call returns true without calling the superclass; every later call delegates to
     * it.
     */
    @Override
    public boolean onPrepareOptionsMenu (Menu menu){
        if(!undoRefresh){
            undoRefresh = true;
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Captures the undo, redo and notification items and starts undo and redo disabled and dimmed
     * to alpha 130. A new getSavedNotification task is started each time this method runs.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.option_menu, menu);
        undo = menu.findItem(R.id.undo);
        redo = menu.findItem(R.id.redo);
        notification = menu.findItem(R.id.notification);
        undo.setEnabled(false);
        undo.getIcon().setAlpha(130);

        redo.setEnabled(false);
        redo.getIcon().setAlpha(130);


        new getSavedNotification().execute();

        return true;
    }


    /**
     * Notification, undo and redo are consumed here; other items invalidate the menu and go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean proceed = false;
        switch (item.getItemId()){
            case R.id.notification:notification();proceed=true;break;
            case R.id.undo:undoClick();proceed=true;break;
            case R.id.redo:redoClick();proceed=true;break;
        }
        if(proceed) {
            return true;
        }

        supportInvalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showToast(String message, int gravity){
        Toast toast =Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(gravity, 0, 0);
        toast.show();

    }

    /**
     * Fragment hook for recording an undo snapshot of the current plot.
     */
    @Override
    public void onUndoRequest(){
        getState();
    }
    /**
     * Starts Billing from the given activity with the operation string ("IsSubscribed", "billing"
     * or empty in this class) and request code 47. When the reply uses result code 47,
     * onActivityResult runs the permission check and contd again.
     */
    @Override
    public void checksub(Activity activity, String operation){
        Class<?> c;
        try
        {
            c = Class.forName("pelraro.coordinate_plot_free.Billing");
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
        Intent intent = new Intent(activity, c);
        intent.putExtra("subscribe", operation);
        activity.startActivityForResult(intent, 47);
    }

    /**
     * Back closes the drawer first, then the GPS layout if Const.GPS_LAYOUT_OPEN is "true".
     * Otherwise the current plot is compared with Const.initial_details: a difference opens the
     * change dialog, while equal or missing data goes to exit_rate. Any exception, such as no
     * drawer before contd has run, finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        try{
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                if(Const.GPS_LAYOUT_OPEN.equals("true")){
                    sendToFragment("gps", Const.GPS_LAYOUT_OPEN);
                }
                else{
                    String details = getPlotDetails();
                    if(details!=null) {
                        if (!Const.initial_details.equals(details)) {
                            change();
                        }else{
                            exit_rate();
                        }
                    }else{
                        exit_rate();
                    }
                }
            }
        }catch(Exception er){
            finish();
        }

    }

    /**
     * Handles messages from FetchUri: what 1 plays the notification alert, and what 2 shows the
     * "TOAST" string from the bundle; other values are ignored. Returning false lets the Handler's
     * own handleMessage run afterwards.
     */
    class MessageHandlerCallback implements Handler.Callback {
        private final MainActivity mainActivity = MainActivity.this;
        public boolean handleMessage(Message msg){
            switch (msg.what)
            {
                case 1:
                    mainActivity.ringtone();
                    break;
                case 2:
                    try{
                        Bundle data = msg.getData();
                        String toast = data.getString("TOAST");
                        Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_LONG).show();
                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                    break;
            }
            return false;

        }
    }

}
