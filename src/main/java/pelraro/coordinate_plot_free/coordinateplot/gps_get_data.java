/*
 * Collects satellite positions on an Android screen and lets the user store them as survey points,
 * either by hand or automatically once a reading meets a chosen accuracy. Each location update
 * goes to MyLocationListener, which shows it in a live panel and also in a best-reading panel when
 * it is the most accurate since the last reset. Satellite counts come from a GpsStatus listener
 * below API 24 and a GnssStatus callback from API 24 on, and HDOP is taken from checksum-checked
 * NMEA GGA sentences; all of these write shared activity fields that the display methods read.
 * When the spinner is off WGS, positions are projected through getDatumCode using a datum or UTM
 * zone that the getfiles thread loads from settings files. Stored points collect in model, and on
 * OK or back the export thread turns them into traverse-grouped text returned to the caller with
 * result code 3.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.activity.webview;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;
import pelraro.coordinate_plot_free.util.Const;

/**
 * Implements the spinner listener itself, so datum choices arrive in onItemSelected. Widgets and
 * location state are plain fields shared by the inner listeners, the handlers and two worker
 * threads. The run methods of getfiles and export touch these fields off the main thread.
 */
public class gps_get_data extends Activity implements AdapterView.OnItemSelectedListener{
    private spinner_adapter spinner_adapter;
    private TextView tv_gpscnt,tvplay,tv_refresh,unlock_gps,unlock_gps_acc,unlock_gps_title_acc,txt_accuracy,unlock_gps_title;
    private Switch auto_add;
    private ImageView add,precise,play;
    private EditText traverse,stn;
    private LocationManager locManager;
    private LocationListener locListener;
    private GnssStatus.Callback gnssCallback;
    private DecimalFormat df;
    /**
     * The latest reading as formatted strings. lat and lon are later overwritten with projected
     * values or panel text, so getDatumCode and add depend on whichever wrote them last. Satellite
     * counts stay strings because they are only joined into the display. hdop starts at 99.0 until
     * a GGA sentence arrives. getfiles replaces datumCode and datumName from the assets datum
     * list.
     */
    private String lat, lon, alt, datumCode = "EPSG:32601",datumName, SatellitesInUse = "0", SatellitesInView = "0", prevLat,prevLon, hdop = "99.0";
    private ArrayList<gps_data_model> model,lmodel;
    private int gpscnt,preciseColor;
    private object FileAction;
    /**
     * refresh and cont gate automatic adding, and accUpdate sets them together. latBo true means
     * the WGS entry is selected. spinned stays false until getfiles has loaded the datum list, so
     * spinner callbacks fired during setup are ignored.
     */
    private boolean refresh = false, pause_timing = false,pause,initialising = false,gpsEnabled = false,spinned = false,latBo = true,cont = true;
    private Drawable gray,transparent;
    private MyGPSListener mygpslistener = new MyGPSListener();
    private ProgressBar progress;
    private GpsStatus.NmeaListener nmeaListener = null;
    private OnNmeaMessageListener nmeaListener1 = null;
    /**
     * flags and datum are parallel arrays handed to the spinner adapter. datumSelection is the
     * entry whose label is rewritten with the loaded datum or UTM zone name; it starts at 1, the
     * UTM entry.
     */
    private int progressState = 0,stationCounter,flags[]= {R.drawable.wgs,R.drawable.datum},datumSelection = 1;
    private String[] datum = new String[]{"WGS","UTM"};
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * accuracyIndex points into Consts.gps_accuracy, and 0 means no accuracy target. datumIndex
     * picks a line of the assets datum list, and 0 makes getDatumCode choose a UTM zone from
     * longitude. getfiles reads both from small files.
     */
    private int accuracyIndex = 0,datumIndex = 0;
    private boolean locateStart = true;
    /**
     * prevaccuracy is the smallest accuracy seen since the last reset; its start value of 1000 is
     * beaten by any real reading. accuracy holds the latest reading's value in meters.
     */
    private float prevaccuracy = 1000.0f,accuracy,bestAcc = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.coordinateplotgpsgetdata);
            // Keeps the keyboard hidden on entry even though the screen has two text fields.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }catch (Exception e){
            new object(this).showToast(Consts.loading_error);
        }
        //check and request permissions
        if (!checkPermissions()){
            requestPermissions();
        }else  initialise();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission can be revoked while the screen is in the background, so it is checked again
        // on every resume. pause only mirrors the lifecycle state.
        if (!checkPermissions()){
            requestPermissions();
        }
        pause = false;
    }
    @Override
    public void onPause() {
        super.onPause();
        if (!checkPermissions()){
            requestPermissions();
        }
        pause = true;
    }

    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionState1 = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either fine or coarse location counts as granted here, although updates are later
        // requested from GPS_PROVIDER.
        return permissionState == PackageManager.PERMISSION_GRANTED||permissionState1 == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
        // Both branches make the same request for fine, coarse and background location, so the
        // rationale flag does not change what happens. The answer comes back in
        // onRequestPermissionsResult with REQUEST_PERMISSIONS_REQUEST_CODE.
        if (shouldProvideRationale) {
            ActivityCompat.requestPermissions(gps_get_data.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(gps_get_data.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted, and nothing happens then.
            // Only the first entry, fine location, decides between initialising and closing the
            // screen.
            if (grantResults.length <= 0) {
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initialise();
            } else {
                finish();
                  new object(this).showToast("Go to settings and enable permission");
            }
        }
    }


    /**
     * Binds every view and wires the buttons, then calls fetch_data, which starts location updates
     * and the settings load. An exception at any step is shown as a toast, and the views after it
     * stay unbound.
     */
    private void initialise (){
        try {
            gray = getResources().getDrawable(R.drawable.border_line2);
            transparent = getResources().getDrawable(R.drawable.border_line);

            FileAction = new object(this);

            stn = (EditText) this.findViewById(R.id.stn);
            stn.setHint(Consts.stn);

            traverse = (EditText) this.findViewById(R.id.plot);
            traverse.setHint(Consts.traverse+"/"+Consts.point+" name");

            txt_accuracy = (TextView) this.findViewById(R.id.txt_accuracy);

            tv_gpscnt = (TextView) this.findViewById(R.id.tv_gps_count);
            unlock_gps = (TextView) this.findViewById(R.id.unlock_gps);
            unlock_gps_title = (TextView) this.findViewById(R.id.unlock_gps_title);

            unlock_gps_acc = (TextView) this.findViewById(R.id.unlock_gps_acc);
            unlock_gps_title_acc = (TextView) this.findViewById(R.id.unlock_gps_title_acc);

            tv_refresh = (TextView) this.findViewById(R.id.tv_refresh);
            tv_refresh.setText(Consts.refreshed);

            // Starts with the LAT/LON/ALT labels because latBo is initially true.
            localTitle(false);
            // US symbols force a dot as the decimal separator, with eight decimals; for example
            // 51.5 becomes 51.50000000. This lets getDatumCode parse the strings back with Double
            // whatever the device locale.
            df = new DecimalFormat("0.00000000", DecimalFormatSymbols.getInstance(Locale.US));
            model = new ArrayList<>();
            lmodel = new ArrayList<>();

            Spinner spin = findViewById(R.id.datum_title);
            // Setting the adapter can fire an initial onItemSelected, which is ignored because
            // spinned is still false at this point.
            spin.setOnItemSelectedListener(this);
            spinner_adapter = new spinner_adapter(getApplicationContext(),flags,datum);
            spin.setAdapter(spinner_adapter);

            auto_add = (Switch) findViewById(R.id.acc);
            ImageView help = (ImageView) findViewById(R.id.help);
            ImageView ok = (ImageView) findViewById(R.id.ok);
            ImageView setting = (ImageView) findViewById(R.id.setting);
            add = (ImageView) findViewById(R.id.add);
            ImageView activity_back = findViewById(R.id.activity_back);


            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // If points are stored, export builds the result text and finishes the
                    // activity from its handler; with none, the screen closes without setting a
                    // result.
                    if (model.size() > 0) new export().onPreExecute();
                    else finish();
                }
            });

            setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(gps_get_data.this, settings.class);
                    // onActivityResult reacts to result code 10 from the settings screen, not to
                    // this request code.
                    startActivityForResult(intent, 10);
                }
            });
            help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(gps_get_data.this, webview.class);
                    intent.putExtra("WEB", Consts.helpgps);
                    startActivity(intent);
                }
            });
            activity_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    add();
                }
            });
            tv_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes every registered listener before callPrg builds and registers new
                    // ones, so updates are not delivered twice. Setting initialising makes callPrg
                    // show its notice.
                    try {
                        gpscnt = 0;
                        tv_gpscnt.setText(gpscnt + Consts.point);
                            initialising = true;
                            locManager.removeUpdates(locListener);
                        if (nmeaListener != null) {
                            locManager.removeGpsStatusListener(mygpslistener);
                            locManager.removeNmeaListener(nmeaListener);
                        }
                        if (nmeaListener1 != null) {
                            locManager.unregisterGnssStatusCallback(gnssCallback);
                            locManager.removeNmeaListener(nmeaListener1);
                        }
                        callPrg();
                    } catch (Exception e) {
                        Toast.makeText(gps_get_data.this, Consts.refreshed, Toast.LENGTH_LONG).show();
                    }
                }
            });
            ((TextView) findViewById(R.id.tvuseracc)).setText(Consts.dynamicacc.toUpperCase());
            ((TextView) findViewById(R.id.tvappacc)).setText(Consts.staticacc.toUpperCase());
            ((TextView) findViewById(R.id.tvlocation)).setText(Consts.location);
            tv_gpscnt.setText(0 + Consts.point);

            precise = (ImageView) findViewById(R.id.precise);
            preciseColor = getResources().getColor(R.color.color_dark);
            precise.setColorFilter(preciseColor);
            precise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting to 1000 lets the very next reading become the best one shown in
                    // the accuracy panel, which restarts the best-so-far search.
                    prevaccuracy = 1000.0f;
                }
            });
            fetch_data();
        }catch (Exception e) {
            Toast.makeText(gps_get_data.this,e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Order matters here. auto_add runs before getfiles has loaded accuracyIndex, so the switch
     * starts off from the initial 0. callPrg then starts location updates, and the worker thread
     * loads the datum and accuracy settings and updates the accuracy label when done.
     */
    private void fetch_data(){
        pause_timing();
        auto_add();
        callPrg();
        new getfiles().onPreExecute(false);
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
      try{
          // Selections made before getfiles completes are ignored. Choosing a non-WGS entry
          // records its position in datumSelection, so that label is the one getDatumCode
          // rewrites. The next location update picks up latBo and redraws the titles.
          if(spinned){
              if(datum[position].equals("WGS")){
                  latBo = true;
              }else{
                  latBo = false;
                  datumSelection = position;
              }
              spinner_adapter.notifyDataSetChanged();
          }
        }catch(Error e){
            FileAction.showToast(Consts.loading_error);
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Always replaces locManager and the listener objects. Old registrations must be removed
     * before this is called, as the refresh button does, because initialise_LocationService
     * removes listeners only when locateStart is false, and by then the fields hold the new
     * objects.
     */
    private void callPrg(){
        locManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        gpsAcc();
        bestAcc = 50;
        locListener = new MyLocationListener();
        // NMEA arrives through GpsStatus.NmeaListener below API 24 and through
        // OnNmeaMessageListener from 24 on. Only one of the two fields is set on a given device,
        // and the other stays null.
        if (android.os.Build.VERSION.SDK_INT < 24){
            nmeaListener = new myGpsNmeaListener();
        }else{
            nmeaListener1 = new myGnssNmeaListener();
        }
        // Fills the live panel with waiting text until the first location arrives.
        initialise_Info();
        initialise_LocationService();
        if ( initialising )Toast.makeText(this,Consts.initialising, Toast.LENGTH_LONG).show();
    }

    /**
     * Labels both panels: E/N/Z when positions are projected, LAT/LON/ALT for WGS. It is called on
     * every location update, so the labels follow the spinner.
     */
    private void localTitle(boolean isbok){
        if(isbok){
            unlock_gps_title_acc.setText(getCartesianTitle());
            unlock_gps_title.setText(getCartesianTitle());
        }else{
            unlock_gps_title.setText(getWgs84Title());
            unlock_gps_title_acc.setText(getWgs84Title());
        }
    }
    private void gpsAcc(){
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        criteria.setCostAllowed(true);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        locManager.getBestProvider(criteria, true);
    }

    /**
     * Builds the live panel as six lines in the same order as the title labels: two coordinates,
     * height, satellites used/in view, accuracy and HDOP. The first three lines are enlarged, HDOP
     * is shrunk and everything is bold.
     */
    private void setCooordinate(String lat,String lon,String height,String sv,String acc,String hdop){
        try {
            SpannableStringBuilder bigSmallText = new SpannableStringBuilder();
            Spannable bigText = new SpannableString(lat);
            bigText.setSpan(new RelativeSizeSpan(1.2f), 0, lat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigText = new SpannableString(lon);
            bigText.setSpan(new RelativeSizeSpan(1.2f), 0, lon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigText = new SpannableString(height);
            bigText.setSpan(new RelativeSizeSpan(1.2f), 0, height.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigText = new SpannableString(sv);
            bigText.setSpan(new RelativeSizeSpan(1.0f), 0, sv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            acc = "" + acc.trim();
            bigText = new SpannableString(acc);
            bigText.setSpan(new RelativeSizeSpan(1.0f), 0, acc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigText = new SpannableString(hdop);
            bigText.setSpan(new RelativeSizeSpan(0.8f), 0, hdop.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigSmallText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Satellite text starting with W is treated as the waiting state and drawn red.
            // Otherwise the colour follows SatellitesInUse: red for 7 or fewer, green from 8, so
            // 8/12 is green and 7/12 is red.
            if (!sv.startsWith("W")) {
                if (new Integer(SatellitesInUse) <= 7)
                    bigSmallText.setSpan(new ForegroundColorSpan(Color.RED), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    bigSmallText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else bigSmallText.setSpan(new ForegroundColorSpan(Color.RED), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            unlock_gps.setText(bigSmallText);
        }catch (Exception e){
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Same layout and colouring as setCooordinate, but it writes the best-reading panel, which add
     * reads in manual mode.
     */
    private void setCooordinateAcc(String lat,String lon,String height,String sv,String acc,String hdop){
        try {
            SpannableStringBuilder bigSmallText = new SpannableStringBuilder();
            Spannable bigText = new SpannableString(lat);
            bigText.setSpan(new RelativeSizeSpan(1.2f), 0, lat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigText = new SpannableString(lon);
            bigText.setSpan(new RelativeSizeSpan(1.2f), 0, lon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigText = new SpannableString(height);
            bigText.setSpan(new RelativeSizeSpan(1.2f), 0, height.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigText = new SpannableString(sv);
            bigText.setSpan(new RelativeSizeSpan(1.0f), 0, sv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            acc = "" + acc;
            bigText = new SpannableString(acc);
            bigText.setSpan(new RelativeSizeSpan(1.0f), 0, acc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");

            bigText = new SpannableString(hdop);
            bigText.setSpan(new RelativeSizeSpan(0.8f), 0, hdop.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bigSmallText.append(bigText);
            bigSmallText.append("\n");
            bigSmallText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!sv.startsWith("W")) {
                if (new Integer(SatellitesInUse) <= 7)
                    bigSmallText.setSpan(new ForegroundColorSpan(Color.RED), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    bigSmallText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else bigSmallText.setSpan(new ForegroundColorSpan(Color.RED), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            unlock_gps_acc.setText(bigSmallText);
        }catch (Exception e){
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Label column for geographic values; its six lines line up with the value lines. Each span
     * end (4 or 5) is the length of that label.
     */
    private Spannable getWgs84Title(){
        SpannableStringBuilder bigSmallText = new SpannableStringBuilder();
        Spannable bigText = new SpannableString("LAT:");
        bigText.setSpan(new RelativeSizeSpan(1.2f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("LON:");
        bigText.setSpan(new RelativeSizeSpan(1.2f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("ALT:");
        bigText.setSpan(new RelativeSizeSpan(1.2f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("SAT:");
        bigText.setSpan(new RelativeSizeSpan(1.0f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");




        bigText = new SpannableString("ACC:");
        bigText.setSpan(new RelativeSizeSpan(1.0f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("HDOP:");
        bigText.setSpan(new RelativeSizeSpan(0.8f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigSmallText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bigSmallText;
    }
    /**
     * Label column for projected values, with E, N and Z on the first three lines and the same
     * last three lines as the WGS labels.
     */
    private Spannable getCartesianTitle(){
        SpannableStringBuilder bigSmallText = new SpannableStringBuilder();
        Spannable bigText = new SpannableString("E:");
        bigText.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("N:");
        bigText.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("Z:");
        bigText.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("SAT:");
        bigText.setSpan(new RelativeSizeSpan(1.0f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("ACC:");
        bigText.setSpan(new RelativeSizeSpan(1.0f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigText = new SpannableString("HDOP:");
        bigText.setSpan(new RelativeSizeSpan(0.8f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bigSmallText.append(bigText);
        bigSmallText.append("\n");

        bigSmallText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, bigSmallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bigSmallText;
    }

    /**
     * Sets the switch from accuracyIndex and applies that mode. Index 0 means there is no accuracy
     * target, so turning the switch on is refused with a dialog and the switch is forced back off.
     */
    private void auto_add(){
        if(accuracyIndex == 0) auto_add.setChecked(false);
        else auto_add.setChecked(true);
        accUpdate(auto_add.isChecked());
        auto_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(accuracyIndex == 0){
                    auto_add.setChecked(false);
                    FileAction.dlg(Consts.accsettonone);
                }
                else accUpdate(isChecked);
            }
        });
    }

    /**
     * In auto mode the manual add button is disabled and preciseColor turns red. refresh, cont and
     * preciseColor are what onLocationChanged checks before adding.
     */
    private void accUpdate(boolean isActive){
        preciseColor = isActive ? Color.RED : getResources().getColor(R.color.color_dark);
        precise.setColorFilter(preciseColor);
        if(isActive){
            txt_accuracy.setBackgroundColor(Color.GREEN);
            add.setEnabled(false);
            // ImageView.setAlpha with an int takes 0 to 255, so 130 dims the disabled button to
            // about half.
            add.setAlpha(130);
            refresh = true;
            cont = true;
        }else{
            // The literal 000000 is octal zero, which as a colour is fully transparent, so this
            // clears the green background.
            txt_accuracy.setBackgroundColor(000000);
            add.setEnabled(true);
            add.setAlpha(255);
            refresh = false;
            cont = false;
        }
    }

    /**
     * Only binds the play button; play toggles the actual pause flag.
     */
    private void pause_timing(){
        play = (ImageView)findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    /**
     * While pause_timing is true, the location listener and the GpsStatus listener drop updates,
     * freezing both panels; the GnssStatus callback keeps counting. The icon shows pause while
     * paused and play while running.
     */
    private void play(){
        if(pause_timing){
            Toast.makeText(this,Consts.resumeGnss,Toast.LENGTH_LONG).show();
            play.setImageResource(R.drawable.play_dark);
            pause_timing = false;
        }else{
            Toast.makeText(this,Consts.pauseGnss,Toast.LENGTH_LONG).show();
            play.setImageResource(R.drawable.pause_dark);
            pause_timing = true;
        }
    }

    /**
     * locateStart is true on the first start and false after returning from settings, when the
     * earlier registrations must be removed before registering again. Updates are requested from
     * GPS_PROVIDER with 0 ms and 0 m minimums, so every location is delivered.
     */
    private void initialise_LocationService() {
        try{
            if (!locateStart){
                locManager.removeUpdates(locListener);
                if (Build.VERSION.SDK_INT < 24) locManager.removeGpsStatusListener(mygpslistener);
                else locManager.unregisterGnssStatusCallback(gnssCallback);
                if (nmeaListener != null)locManager.removeNmeaListener(nmeaListener);
                if (nmeaListener1 != null)locManager.removeNmeaListener(nmeaListener1);
            }
            locManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,0,0,
                    locListener
            );
            // Satellite counts come from whichever status interface matches the API level, the
            // same split as the NMEA listener.
            if (android.os.Build.VERSION.SDK_INT < 24)locManager.addGpsStatusListener(mygpslistener);
            else gnssSatelliteStatus();

            if (nmeaListener != null)locManager.addNmeaListener(nmeaListener);
            if (nmeaListener1 != null)locManager.addNmeaListener(nmeaListener1);
        }catch (Exception e){
            // A SecurityException from the location calls also ends up here, shown with the prefix
            // 1.
            tools.showtoast(this,"1: "+Consts.loading_error);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 from the settings screen reloads the datum and accuracy settings. Passing
        // true makes the handler re-register location services after the load.
        if (resultCode == 10){
            getfiles g = new getfiles();
            g.onPreExecute(true);
        }
    }

    /**
     * Keeps references to the activity's flags and datum arrays, so names written into datum by
     * getfiles or getDatumCode appear after notifyDataSetChanged.
     */
    public class spinner_adapter extends BaseAdapter {
        Context context;
        int icon[];
        String datum[];
        LayoutInflater inflter;

        public spinner_adapter(Context applicationContext, int[] icon, String[] datum) {
            this.context = applicationContext;
            this.icon = icon;
            this.datum = datum;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            // The row count comes from the icon array, so datum must be at least as long.
            return icon.length;
        }
        @Override
        public Object getItem(int i) {
            return null;
        }
        @Override
        public long getItemId(int i) {
            return 0;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call without reusing view; the image and the text come
            // from the same index.
            view =inflter.inflate(R.layout.coordinateplotspinnerrowview, null);
            ImageView img_ = view.findViewById(R.id.Img);
            TextView tv_ = (TextView)view.findViewById(R.id.tv);
            img_.setImageResource(icon[i]);
            tv_.setText(datum[i]);
            return view;
        }
    }
    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location loc) {
            try{
                // While paused the whole update is ignored, so neither panel nor the auto-add
                // check changes.
                if (!pause_timing ){
                 lat = df.format(loc.getLatitude());
                 lon = df.format(loc.getLongitude());
                 alt = df.format(loc.getAltitude());
                 accuracy = loc.getAccuracy(); //float
                //calling "wgs" or "local co ord" methods
               String j = lat; String l=lon;
                // getDatumCode reads the lat, lon and alt fields just assigned, so projection must
                // come after those three lines. The projected pair then replaces lat and lon for
                // display, and the height shows N/A.
                if(!latBo){
                  String a[] = getDatumCode();
                    lat = a[0]; lon = a[1]; alt = "N/A";
                    localTitle(true);
                }else{
                    localTitle(false);
                }
                bestAcc = accuracy;
                setCooordinate(lat,lon,alt,SatellitesInUse + "/" + SatellitesInView, ""+accuracy,hdop+"m");
                   // The best panel is redrawn only when this reading is at least as accurate as
                   // the best so far. With prevaccuracy 4.0, a 3.5 m reading is shown and becomes
                   // the new best; a 6.0 m reading only updates the live panel.
                   if (accuracy <= prevaccuracy){
                       setCooordinateAcc(lat,lon,alt,SatellitesInUse + "/" + SatellitesInView, ""+accuracy,hdop+"m");
                   }
                    if (prevaccuracy >= accuracy)prevaccuracy = accuracy;
                    prevLat = lat;prevLon = lon;
                    if(!refresh) return;
                    // Auto-add needs both the switch on (refresh) and preciseColor equal to red,
                    // which accUpdate sets together. Otherwise the fix only updates the display.
                    if(preciseColor !=Color.RED) return;
                    if (cont){
                        // A target of none adds the current reading at once. Otherwise the target
                        // is parsed from the text before the first space, so an entry like "5 m"
                        // gives 5.0: a 4.2 m reading is added, while 5.3 m keeps waiting.
                        if(Consts.gps_accuracy[accuracyIndex].equals(Consts.none)){
                            // cont is cleared before adding, so later readings wait for the user's
                            // answer in Alert2 instead of adding again.
                            cont = false;
                            add();
                            Alert2();
                        }else{
                            double acc = new Double(Consts.gps_accuracy[accuracyIndex].substring(0,Consts.gps_accuracy[accuracyIndex].indexOf(" ")).trim());
                            if (accuracy <= acc) {
                                cont = false;
                                add();
                                Alert2();
                            }
                        }
                    }
                }
            }catch(Error e){
                FileAction.showToast(Consts.loading_error);
            }
        }
        @Override
        public void onProviderDisabled(String provider) {
            gpsEnabled = false;
            // Offers to open the system location settings when the provider is switched off.
            Alert(Consts.location,Consts.turnON,Consts.turnOFF);
        }
        @Override
        public void onProviderEnabled(String provider) {
            gpsEnabled = true;
            // Resets the live panel to waiting text until a new location arrives.
            initialise_Info();
            Toast.makeText(gps_get_data.this, "Location service is on",Toast.LENGTH_SHORT).show();
        }
    }
    public void initialise_Info(){
        setCooordinate(Consts.waitingforgnss,Consts.waitingforgnss,Consts.waitingforgnss,Consts.waitingforgnss, Consts.waitingforgnss,Consts.waitingforgnss);
    }

    private class MyGPSListener implements GpsStatus.Listener {
        public void onGpsStatusChanged(int event) {
            try{
                if (!pause_timing ){
                    // Counts every reported satellite as in view and those flagged as used as in
                    // use.
                    Iterable<GpsSatellite> svns = locManager.getGpsStatus(null).getSatellites();
                    int svcount = 0, inuse = 0;
                    if (svns != null) {
                        for (GpsSatellite x : svns) {
                            ++svcount;
                            if (x.usedInFix()) {
                                ++inuse;
                            }
                        }
                    }
                    SatellitesInView = "" + svcount;
                    SatellitesInUse =  "" +  inuse;
                    // Redraws the best-fix panel with the latest fix values on a status event, only
                    // when the latest fix is the best so far.
                    if (accuracy <= prevaccuracy) setCooordinateAcc(lat,lon,alt,SatellitesInUse
                            + "/" + SatellitesInView, "" + accuracy,hdop+"m");
                }
            } catch (Exception e) {
                tools.showtoast(gps_get_data.this,"2: "+Consts.loading_error);
            }
        }
    }
    /**
     * From API 24 on, counts satellites on each GnssStatus event. Unlike the older listener it
     * does not check pause_timing and does not redraw a panel, so new counts show with the next
     * location update.
     */
    private void gnssSatelliteStatus() {
        try {
            gnssCallback = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(GnssStatus satellite) {
                    int satcount = satellite.getSatelliteCount(),counter = 0;
                    for(int i=0;i<satcount;i++){
                        if(satellite.usedInFix(i)) counter +=1;
                    }
                    SatellitesInView = ""+satcount;
                    SatellitesInUse = ""+counter;
                }
            };
            // Looper.myLooper() is the calling thread's looper. This runs from
            // initialise_LocationService on the main thread, so the callbacks arrive there too.
            locManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.myLooper()));
        } catch (Exception e) {
            tools.showtoast(gps_get_data.this,"3: "+Consts.loading_error);
        }
    }
    public class myGpsNmeaListener implements GpsStatus.NmeaListener {  //api < 24
        @Override
        public void onNmeaReceived(long timestamp, String nmea) {
            String sentance[];
            try{
                if (isValidForNmea(nmea)){
                    sentance = nmea.split(",");
                    // In a GGA sentence the fields after the sentence id are time, latitude, N/S,
                    // longitude, E/W, quality and satellite count, so index 8 is HDOP. For
                    // example, $GNGGA,101500,5130.000,N,00007.000,W,1,09,1.2,… sets hdop to 1.2.
                    if(sentance[0].endsWith("GGA")) {
                        hdop = sentance[8];
                    }
                }
            }catch (Exception e){
                tools.showtoast(gps_get_data.this,"6: "+Consts.loading_error);
            }
        }

        /**
         * Accepts a sentence only if it starts with $ and has a * followed by a hex checksum equal
         * to the XOR of every byte between them; for example, $AB*03 passes because 0x41 XOR 0x42
         * is 0x03. If parsing throws, the toast is shown and isValid keeps its starting value of
         * true.
         */
        private boolean isValidForNmea(String nmea) {
            boolean isValid = true;
            try {
                byte[] bytes = nmea.getBytes();
                int index, crcIndex = nmea.indexOf("*"), crcCalc = 0, crcGot;
                if (nmea.charAt(0) == '$' && crcIndex != -1) {
                    isValid = true;
                    crcGot = Integer.parseInt(nmea.substring(crcIndex + 1, nmea.length()).trim(), 16);
                    for (index = 1; index < crcIndex; index++) crcCalc ^= bytes[index];
                    if (crcGot != crcCalc) isValid = false;
                }else isValid = false;
            } catch (Exception e) {
                tools.showtoast(gps_get_data.this,"7: "+Consts.loading_error);
            }
            return isValid;
        }
    }
    /**
     * Same checksum test and GGA parsing as the pre-24 listener, through the OnNmeaMessageListener
     * interface; only the toast prefixes differ.
     */
    public class myGnssNmeaListener implements OnNmeaMessageListener {  //api >= 24
        @Override
        public void onNmeaMessage(String nmea, long timestamp) {
            String sentance[];
            try{
                if (isValidForNmea(nmea)){
                    sentance = nmea.split(",");
                    if(sentance[0].endsWith("GGA")){
                        hdop = sentance[8];
                    }
                }
            }catch (Exception e){
                tools.showtoast(gps_get_data.this,"4: "+Consts.loading_error);
            }
        }
        private boolean isValidForNmea(String nmea) {
            boolean isValid = true;
            try {
                byte[] bytes = nmea.getBytes();
                int index, crcIndex = nmea.indexOf("*"), crcCalc = 0, crcGot;
                if (nmea.charAt(0) == '$' && crcIndex != -1) {
                    isValid = true;
                    crcGot = Integer.parseInt(nmea.substring(crcIndex + 1, nmea.length()).trim(), 16);
                    for (index = 1; index < crcIndex; index++) crcCalc ^= bytes[index];
                    if (crcGot != crcCalc) isValid = false;
                }else isValid = false;
            } catch (Exception e){
                tools.showtoast(gps_get_data.this,"5: "+Consts.loading_error);
            }
            return isValid;
        }
    }
    /**
     * The positive button opens the system location source settings; the negative button only
     * closes the dialog.
     */
    private void Alert(String msg,String positveButtonMsg,String negativeButtonMsg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Coordinate Plot");
        builder.setIcon(R.drawable.coordinateplot);
        builder.setMessage(msg);
        builder.setPositiveButton(positveButtonMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(negativeButtonMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Projects the current lat, lon and alt fields from WGS 84 geographic coordinates (EPSG:4326)
     * with datum_transform; the caller uses the first two entries as E and N. With datumIndex 0
     * the target code is picked by UTM zone; otherwise it is the datumCode loaded by getfiles.
     */
    private String[] getDatumCode(){
        datum_transform t = new datum_transform();
        int Utm;
        String code = "";
        if(datumIndex == 0){
            double longitud = new Double(lon);
             // floor(lon / 6 + 30) turns longitude into a zone index counted from 0; for example,
             // 36.8 gives floor(6.13 + 30) = 36. A latitude at or below 0 adds 60, so 36.8 E at
             // -1.3 gives index 96 into Const.UTMCode.
             Utm = (int) Math.floor(longitud / 6 + 30);
             if(new Double(lat) <= 0)Utm = Utm + 60;
             code = Const.UTMCode[Utm];
            String a =datumName+" "+Const.UTM_ZONE[Utm];
            // Renames the selected spinner entry to the datum name plus zone, shown once the
            // adapter is notified.
            datum[datumSelection] = a;
            spinner_adapter.notifyDataSetChanged();
        }else code = datumCode;
        String[] s = t.start(new Double(lon),new Double(lat),new Double(alt),"EPSG:4326",code,true,true);
        return s;
    }
    /**
     * Stores one point from the panel text rather than from the location fields. Auto mode
     * (preciseColor red) keeps the live panel text; manual mode switches to the best-reading
     * panel.
     */
    private void add(){
        try {
            String coordinate = unlock_gps.getText().toString().trim();
            String[] s = coordinate.split("\n");
            if (preciseColor != Color.RED) coordinate = unlock_gps_acc.getText().toString();
            if (coordinate.trim().isEmpty()) {
                FileAction.dlg(Consts.notgenerated);
            } else {
                String Trav = "", stations = "";
                s = coordinate.split("\n");
                // A first line starting with W means no position has been shown yet, so nothing is
                // stored.
                if (s[0].startsWith("W")) {
                    FileAction.dlg(Consts.notinitialised);
                } else {
                    // Panel values are written back into lat and lon because getDatumCode reads
                    // those fields.
                    lat = s[0];
                    lon = s[1];
                    Trav = traverse.getText().toString();
                    stations = stn.getText().toString();
                    // A blank station name, or one equal to the last stored station, gets an
                    // automatic name from a running counter. For example, a blank field stores Stn
                    // 1; adding again while the field still says Stn 1 stores Stn 2. The new name
                    // is written back with the cursor at its end.
                    if (stations.trim().isEmpty()) {
                        stationCounter += 1;
                        stations = "Stn " + stationCounter;
                        stn.setText(stations);
                        stn.setSelection(stations.length());
                    } else if(model.size() > 0){
                        if(stations.equals(model.get(model.size()-1).getStn())){
                            stationCounter += 1;
                            stations = "Stn " + stationCounter;
                            stn.setText(stations);
                            stn.setSelection(stations.length());
                        }
                    }
                    // A blank traverse gets a default new-traverse name, so export always has a
                    // group header line.
                    if (Trav.trim().isEmpty()) {
                        Trav = Consts.New + " " + Consts.traverse;
                        traverse.setText(Trav);
                        traverse.setSelection(Trav.length());
                    }
                    // When latBo is true the panel holds geographic values, which are projected
                    // through getDatumCode before storing; when it is false the panel already
                    // shows projected values.
                    if(latBo){
                    String[] a = getDatumCode();
                        lat = a[0];
                        lon = a[1];
                }
                    model.add(new gps_data_model(Trav, stations, lat, lon));
                    Toast.makeText(getApplicationContext(), "Added", Toast.LENGTH_SHORT).show();
                    // refresh
                    gpscnt += 1;
                    // The counter label keeps track of how many points were added since the screen
                    // opened or since the last refresh reset it to 0.
                    tv_gpscnt.setText(gpscnt + Consts.point);
                    ringtone();
                }
            }
        }catch(Exception e){
            FileAction.showToast(Consts.loading_error);
        }
    }

    /**
     * Plays the default notification sound once; the player releases itself when playback
     * completes, and a failure shows its message as a toast.
     */
    private void ringtone(){
        try {
            Uri my_Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION); //notification
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), my_Uri);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        }catch (Exception e){
            Toast.makeText(gps_get_data.this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Yes sets cont, so the next reading that meets the target is added again. No turns auto mode
     * off and re-enables the manual add button.
     */
    private void Alert2(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Coordinate Plot");
        builder.setIcon(R.drawable.coordinateplot);
        builder.setMessage(Consts.coordinateaddedreq);
        builder.setPositiveButton(Consts.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cont = true;
            }
        });

        builder.setNegativeButton(Consts.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cont = false;
                auto_add.setChecked(false);
                accUpdate(false);
            }
        });
        builder.show();
    }
    @Override
    public void onBackPressed(){
        // Leaves directly when nothing has been collected or when model equals lmodel. Otherwise
        // it runs export so the caller receives the points.
        if (model.isEmpty() && lmodel.isEmpty()){
            finish();
        }else{
            if(!model.equals(lmodel))new export().onPreExecute();
            else finish();
        }
    }
    /**
     * A plain Thread driven like a task: onPreExecute shows the progress bar and starts run, which
     * loads the settings off the main thread and reports through handler. A Thread can start only
     * once, so every load needs a new instance.
     */
    private class getfiles extends Thread {
        private int retryCount = -1;
        private void showToast(String message) {
            Toast.makeText(gps_get_data.this,message, Toast.LENGTH_LONG).show();
        }
        /**
         * Posts code x with text y to the handler. Code 1 means the load finished, and code 2
         * carries an error message.
         */
        private void RECEIVE(Handler handler, int x, String y) {
            Message msg = handler.obtainMessage(x);
            Bundle data = new Bundle();
            data.putString("RECEIVE",y);
            msg.setData(data);
            handler.sendMessage(msg);
        }
        boolean startedFromSettings;
        public void onPreExecute(boolean startFromSettings) {
            startedFromSettings = startFromSettings;
            progress = (ProgressBar)findViewById(R.id.prg);
            progress.setVisibility(View.VISIBLE);
            start();
        }
        /**
         * new Handler() binds to the looper of the thread that constructs this object, here the
         * main thread, so handleMessage runs on the UI thread and may touch views.
         */
        private  Handler handler = new Handler(new Handler().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 1:
                        progress.setVisibility(View.GONE);
                        spinner_adapter.notifyDataSetChanged();
                        // Shows the chosen accuracy target text, or none for index 0.
                        if(accuracyIndex >0) txt_accuracy.setText(Consts.accuracystr+": "+Consts.gps_accuracy[accuracyIndex]);
                        else  txt_accuracy.setText(Consts.accuracystr+": "+Consts.none);
                        // After returning from settings, setting locateStart to false makes
                        // initialise_LocationService remove the old registrations before adding
                        // them again.
                        if (startedFromSettings) {
                            progressState = 1;
                            locateStart = false;
                            initialise_LocationService();
                        }
                        break;
                    case 2:
                        progress.setVisibility(View.GONE);
                        showToast(msg.getData().getString("RECEIVE"));
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // returns the file text, or the error message if reading failed
        private String ReadFileFromAssets(String filename) {
            BufferedReader in = null;
            String message = null;
            boolean failed = false;
            String line = "";
            StringBuilder buf = new StringBuilder();
            try {
                in = new BufferedReader(new InputStreamReader(getAssets().open(filename), "UTF-8"));
                // Each line is trimmed and given a newline; the final trim drops the last newline,
                // so splitting on newlines gives one entry per line.
                while ((line = in.readLine()) != null) {
                    buf.append(line.trim() + "\n");
                }
            } catch (IOException e) {
                message = e.getMessage();
                failed = true;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        message = e.getMessage();
                        failed = true;
                    }
                }
            }
            if (failed) return message;
            return buf.toString().trim();
        }
        /**
         * Reads the saved datum index, creating the file with 0 on first run, then takes that line
         * of the assets datum list and splits it on the separator. Field 1 becomes the datum name
         * and spinner label, and field 2 becomes the target code for datum_transform.
         */
        private void getfiles(){
            File file = new File(getFilesDir(), "datum.txt");
            if (!file.exists()) {
                FileAction.saveFile(file, "0");
            } else datumIndex = new Integer(FileAction.read(file.toString()).trim());
            String a = ReadFileFromAssets("datum.txt");
            String[] c = a.split("\n");
            String[] s = c[datumIndex].split("bc-ul-bc");
            datum[datumSelection] = s[1];
            datumName = s[1];
            datumCode = s[2];
            // Same pattern for the accuracy target index; a missing file is created with 0,
            // meaning no target.
            file = new File(getFilesDir(), "String_gps_accuracy.txt");
            if (!file.exists()) {
                FileAction.saveFile(file, "0");
                accuracyIndex = 0;
            } else accuracyIndex = new Integer(FileAction.read(file.toString()).trim());
            // Runs on the worker thread; the label and spinner updates happen in handler case 1.
            RECEIVE(handler, 1, "");
        }
        @Override
        public void run() {
            // spinned becomes true only after a successful load, so datum choices take effect only
            // once names and codes are known. A non-numeric or out-of-range index throws, is
            // reported through case 2 and leaves spinned false.
            try {
                getfiles();
                spinned = true;
            } catch (Exception e) {
                RECEIVE(handler,2,e.getMessage());
            }
        }
    }
    /**
     * Builds the result text off the main thread. Then, on the main thread through handler, it
     * sets result code 3 with the extra coordinate and finishes the activity.
     */
    private class export extends Thread {
        StringBuilder sb;
        String[] columns;
        public void onPreExecute() {
            progress = (ProgressBar)findViewById(R.id.prg);
            progress.setVisibility(View.GONE);
            start();
        }
        private void RECEIVE(Handler handler, int x, String y) {
            Message msg = handler.obtainMessage(x);
            Bundle data = new Bundle();
            data.putString("RECEIVE",y);
            msg.setData(data);
            handler.sendMessage(msg);
        }
        private  Handler handler = new Handler(new Handler().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 1:
                        try {
                            progress.setVisibility(View.GONE);
                            onPostExecute();
                        }catch (Exception e){
                            new object(gps_get_data.this).showToast(e.getMessage());
                        }
                        break;
                    case 2:
                        progress.setVisibility(View.GONE);
                        new object(gps_get_data.this).showToast(msg.getData().getString("RECEIVE"));
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        /**
         * Writes a traverse name line whenever it differs from the previous entry's, then one
         * station, east, north line per entry. For example, entries T1/Stn 1, T1/Stn 2 and T2/Stn
         * 3 give T1, the two T1 stations, then T2 and its station.
         */
        public void run() {
            super.run();
            String c = "";
            sb = new StringBuilder();
            try {
                sleep(100);
                for (int i = 0; i < model.size(); i++) {
                    String bt = model.get(i).getTraverse();
                    if(!c.equals(bt)){
                        sb.append(model.get(i).getTraverse()+"\n");
                        sb.append(model.get(i).getStn()+","+model.get(i).getEast()+","
                                + model.get(i).getNorth()+"\n");
                    }else{
                        sb.append(model.get(i).getStn()+","+model.get(i).getEast()+","
                                + model.get(i).getNorth()+"\n");
                    }
                    c = model.get(i).getTraverse();
                }
            } catch (Exception e) {

            }
            // Sent even when the loop threw, so whatever text was built so far is still returned.
            RECEIVE(handler,1,"");
        }
        /**
         * The caller receives the trimmed text under coordinate with result code 3, and then the
         * activity closes.
         */
        private void onPostExecute() {
            progress.setVisibility(View.GONE);
            try {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("coordinate",sb.toString().trim());
                setResult(3,returnIntent);
                finish();
            }catch (Exception e){

            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters everything only if callPrg ever ran; exceptions are ignored so that
        // super.onDestroy always runs.
        try {
            if(locManager != null){
                locManager.removeUpdates(locListener);
                if (Build.VERSION.SDK_INT < 24) locManager.removeGpsStatusListener(mygpslistener);
                else locManager.unregisterGnssStatusCallback(gnssCallback);
                if (nmeaListener != null)locManager.removeNmeaListener(nmeaListener);
                if (nmeaListener1 != null)locManager.removeNmeaListener(nmeaListener1);
                locListener = null;
            }
        }catch (Exception e){
        }
        super.onDestroy();
    }
}
