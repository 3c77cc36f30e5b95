/*
 * Runs the traverse input screen: an editor (txt) where traverse lines are typed, checked,
 * converted and then either computed or returned to the caller. On create, init binds the toolbar
 * views, then getdata reads the settings file on a worker thread and, back on the main thread,
 * sets the datum title and limits before setData loads the text passed in the launching intent.
 * The editor calls setUndoState as edits start, and getState pushes a snapshot onto undolist;
 * undoClick and redoClick move snapshots between undolist and redolist. Most editing buttons run
 * only when tools.change or tools.change1 equals "Active", otherwise tools.subAlert is shown.
 * Child screens report back through onActivityResult, which switches on the result code.
 * returntrav ends the screen with the reshaped text and the display options joined into one
 * string.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pelraro.coordinate_plot_free.Interface.coordinateplotinputinterface;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.adapters.coordinateplotinputerroradapter;
import pelraro.coordinate_plot_free.model.coordinateplotinputshowerror;
import pelraro.coordinate_plot_free.model.coordinateplotundomodel;
import pelraro.coordinate_plot_free.surveysoft.activity.webview;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;
import pelraro.coordinate_plot_free.util.Const;

/**
 * Besides being the Activity, it serves as the editor's callback (showerror, errorclick,
 * setUndoState) and as the listener for the popup menu opened from the "more" button.
 */
public class coordinateplotinput extends AppCompatActivity implements coordinateplotinputinterface, PopupMenu.OnMenuItemClickListener {

    private RecyclerView rv;
    private coordinateplotinputerroradapter adapter;
    /**
     * The same list instance is handed to the adapter in init, so showerror refills it in place
     * rather than replacing it, which keeps the adapter pointing at live data.
     */
    private ArrayList<coordinateplotinputshowerror> errordata;
    /**
     * The editor that holds the traverse text; conversions, error checks, formatting and the
     * snapshot state used by undo and redo all go through it.
     */
    private traverseeditor txt;
    private ImageView compute, get_data, display, undo, redo, cont, files, stncolor, contcolor, brgcolor,alltrav;
    private ImageView zOut, zIn, plot, plotsize,auto_correct;
    private TextView tvtrav, cord, lay, dms, wcb, error_no, datum_title, lineCount;
    private LinearLayout menu;
    private SpannableStringBuilder sb;
    /**
     * details is sent to the output screen and in the returned string; the OK button in plotinfo
     * overwrites it with the editor's current text. str holds the last text loaded from the intent
     * or received from a child screen.
     */
    private String details, str;
    /**
     * setting1 comes from the settings file; getDatumLimit treats 0 as "check coordinates against
     * the datum limits" and any other value as "no check".
     */
    private int setting1, index;
    private String[] datum;
    /**
     * Editor font size in the unit that TextView.setTextSize(float) takes; the zoom methods keep
     * it between min and max, and every undo snapshot stores it so undo and redo restore the size
     * too.
     */
    private float textSize;
    private InterstitialAd mInterstitialAd;
    /**
     * Snapshot stacks with the newest entry at the end of each list. undolist is filled by
     * getState and by redoClick; redolist is filled only by undoClick.
     */
    private ArrayList<coordinateplotundomodel> undolist, redolist;
    /**
     * setting0 is only read from and passed back to fileclass.getsettings; no shown code branches
     * on it.
     */
    private int setting0 = 0, counter = 0;
    private boolean undos;
    private int Tl;
    /**
     * Shared by the undo, redo and both zoom buttons: a long press sets it, ACTION_UP on any of
     * those buttons clears it, and the repeating runnables stop as soon as they see it false.
     */
    private boolean move = false;
    boolean showError = false;
    private LinearLayout Lerror;
    /**
     * How many snapshots one undo or redo press moves across; loaded from the settings file by
     * getfiles and clamped to the stack size in undoClick and redoClick.
     */
    private int undoStep = 1;
    /**
     * -1 means no plot size has been set; plotinfo then shows "not available", and an empty reply
     * from the layout settings screen resets it to -1.
     */
    private double plot_size = -1;
    /**
     * Fallback datum bounds (E 100 to 200, N 100 to 200) passed to the editor when the datum
     * string carries no limit fields.
     */
    private double datumN = 100, datumE = 100, datumN1 = 200, datumE1 = 200;
    /**
     * Milliseconds between repeated undo, redo or zoom steps while a button is held.
     */
    private int REPEAT_DELAY = 20;
    /**
     * Loaded from settings; getDatumLimit disables the redo button when it equals 1.
     */
    private int setting3 = 0;
    /**
     * The literal text "null" marks an unset location or dimension, and that text is what goes
     * into the returned string.
     */
    private String plot_location = "null", plot_dimen = "null";
    /**
     * startLine and istrv come from the launching intent; max and min bound textSize for zoomIn
     * and zoomOut.
     */
    private int startLine, max = 50,min = 10;
    private AdView mAdView;
    private ProgressBar progress;
    /**
     * From intent element 6; setData tints the alltrav button red when it is false and light gray
     * when it is true.
     */
    private boolean all_trav = true;
    /**
     * Mode flag from intent element 0: "gps" opens the GPS import, "bowditch_coordinate" opens the
     * output screen at once; setData clears it after acting on either.
     */
    private String gps = "";
    /**
     * When it equals 1, getState records nothing and the undo and redo buttons show a toast
     * instead of acting.
     */
    private int IsUndo = 0;
    private int noCommaLines = 0;
    private String travtype = Consts.closeloop;
    /**
     * Dialog shared by gpsimportreq and plotinfo; each assigns it just before showing, and their
     * Cancel or OK handlers dismiss it through this field.
     */
    private AlertDialog dlg = null;
    /**
     * Two handlers on the main looper so the undo/redo repeater and the zoom repeater post
     * independently.
     */
    private Handler repeatUpdateHandler = new Handler();
    private Handler repeatUpdateHandler1 = new Handler();
    /**
     * beacon is -1 when no marker style is chosen, otherwise 0 to 3 for the none, circle,
     * rectangle and triangle buttons of selectTravdisplay. istrv is the number that returntrav
     * gives the first traverse name line.
     */
    private int beacon = -1, beaconsize = 10, beaconthickness = 1, istrv = 1;
    AlertDialog alertDialog;
    /**
     * Stay -1 until the display dialog is applied; after that each is 0 when its checkbox was
     * ticked and 1 when it was not, and all three go into the returned string.
     */
    private int allbrg = -1, alldist = -1, allstn = -1;

    /**
     * Loads one interstitial and keeps it in mInterstitialAd; a failed load sets the field to
     * null, so showAd simply does nothing.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.Interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError failed) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * The layout must be set before loadAdBanner and init look up views. Any exception from these
     * steps ends in an error dialog rather than a crash.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.coordinateplotinput);
            loadAdBanner();
            init();
        } catch (Exception e) {
            new object(coordinateplotinput.this).dlg("1: " + Consts.loading_error);
        }

    }

    /**
     * Shows the interstitial only if one has finished loading; returntrav calls this before
     * handing back the traverse.
     */
    private void showAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(coordinateplotinput.this);
        }
    }

    /**
     * Called by the editor after it checks the text. The count badge, the error panel and the
     * auto-correct button are all driven by whether txt.errordata is empty; alpha 255 marks
     * enabled and 130 marks disabled, the convention used for every toolbar icon here.
     */
    @Override
    public void showerror() {
        try {
            errordata.clear();
            errordata.addAll(txt.errordata);
            adapter.notifyDataSetChanged();
            if (!errordata.isEmpty()) {
                auto_correct.setEnabled(true);
                auto_correct.setImageAlpha(255);
                error_no.setText(errordata.size() + "");
                Lerror.setVisibility(View.VISIBLE);

            } else {
                Lerror.setVisibility(View.GONE);
                auto_correct.setEnabled(false);
                auto_correct.setImageAlpha(130);
            }
        } catch (Exception e) {
            dialog.shortToast(coordinateplotinput.this, "2: " + Consts.loading_error);
        }
    }

    /**
     * Ads load only when neither tools.change nor tools.change1 equals "Active"; in that case both
     * the banner and an interstitial are requested.
     */
    private void loadAdBanner() {
        mAdView = findViewById(R.id.adView);
        if (tools.change.equals("Active") || tools.change1.equals("Active")) {
        } else {
            loadAd();
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Hides the banner on every resume once either flag is "Active", so it disappears even if it
     * was shown before the flag changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tools.change.equals("Active") || (tools.change1.equals("Active") && mAdView != null)) {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Jumps the editor to the error the user tapped in the list: it toggles the bottom sheet,
     * scrolls to the error's line and selects the error's character range.
     */
    @Override
    public void errorclick(final int position) {
            sb = new SpannableStringBuilder();
            final ScrollView scroll = findViewById(R.id.sv);
            // Posting to the ScrollView runs the jump after pending layout work, when the editor's
            // Layout is available for measuring.
            scroll.post(new Runnable() {
                @Override
                public void run() {
                   try {
                       sheetclose();
                       String label = errordata.get(position).getstr();
                       int pos = errordata.get(position).getpos();
                       Layout lay = txt.getLayout();
                       // getLineTop takes a line index, so getpos is used as a line number here;
                       // the result is that line's top in pixels, which is what scrollTo needs.
                       int line = lay.getLineTop(pos);
                       scroll.scrollTo(0, line);
                       int start = errordata.get(position).getstart();
                       int end = errordata.get(position).getend();
                       // start and end are character offsets into the editor text; an out-of-range
                       // pair throws and is reported by the catch below.
                       txt.setSelection(start, end);
                   }catch (Exception e){
                       dialog.longToast(coordinateplotinput.this,"3: " + Consts.loading_error);
                   }
                }
            });
    }

    /**
     * The editor's hook for recording undo history; it forwards straight to getState.
     */
    @Override
    public void setUndoState() {
        getState();
    }

    /**
     * Toggles the error bottom sheet: any state other than expanded becomes expanded, and expanded
     * becomes collapsed.
     */
    private void sheetclose() {
        LinearLayout ll = findViewById(R.id.bottom_sheet_layout);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(ll);
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Binds every view and listener, then starts loading data; getdata comes last because its
     * main-thread part uses compute, datum_title, Lerror, redo and the editor.
     */
    private void init() {
        try {
            errordata = new ArrayList<coordinateplotinputshowerror>();
            rv = findViewById(R.id.rv);
            adapter = new coordinateplotinputerroradapter(coordinateplotinput.this, errordata);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(
                    coordinateplotinput.this, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            txt = findViewById(R.id.txt);
            TextView error_dlg = findViewById(R.id.tverrordlg);
            error_dlg.setText(Consts.errorlog);
            undolist = new ArrayList<coordinateplotundomodel>();
            redolist = new ArrayList<coordinateplotundomodel>();
            error_no = findViewById(R.id.error_no);
            datum_title = findViewById(R.id.datum_title);
            Lerror = findViewById(R.id.error);
            Lerror.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sheetclose();
                }
            });
            // getTextSize returns pixels; dividing by the density gives the value
            // setTextSize(float) expects, e.g. 48 px on a density-3 screen gives 16, so the
            // starting size looks the same.
            textSize = txt.getTextSize() / getResources().getDisplayMetrics().density;
            txt.setTextSize(textSize);
            ImageView back = findViewById(R.id.activity_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            compute = findViewById(R.id.compute);
            compute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pattern used by most buttons below: the action runs only when either flag
                    // equals "Active", otherwise tools.subAlert is shown instead.
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        compute();
                    } else {
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            display = findViewById(R.id.display);
            display.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        selectTravdisplay();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            // Not gated here; returntrav makes its own check on the flags and on the text.
            plot = findViewById(R.id.plot);
            plot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    returntrav();
                }
            });
            TextView title = findViewById(R.id.title);
            title.setText(Consts.barinput);
            TextView degsigb = findViewById(R.id.degsign);
            degsigb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.toDegSign();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            TextView minsigb = findViewById(R.id.minsign);
            minsigb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.toMinSign();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            TextView secsigb = findViewById(R.id.secsign);
            secsigb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.toSecSign();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            cord = findViewById(R.id.cord);
            cord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.toCord(true);
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            tvtrav = findViewById(R.id.traverse);
            tvtrav.setText(Consts.closeloop);
            dms = findViewById(R.id.dms);
            dms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.toDMS();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            TextView dec = findViewById(R.id.dec);
            dec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.toDEC();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            TextView rb = findViewById(R.id.rb);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.toRB();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            wcb = findViewById(R.id.wcb);
            wcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.toWCB();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            auto_correct = findViewById(R.id.auto_correction);
            auto_correct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.autoerrorcorrector();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            TextView bt_auto_correct = findViewById(R.id.bt_auto_correct);
            bt_auto_correct.setText(Consts.autocorrect);
            bt_auto_correct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        sheetclose();
                        txt.autoerrorcorrector();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            ImageView format = findViewById(R.id.format);
            format.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        txt.format(txt.getText().toString());
                    } else {
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            ImageView more = findViewById(R.id.more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupMore(view);
                }
            });
            // Undo and redo start disabled; getState, undoClick and redoClick enable them once
            // their stacks hold entries.
            undo = findViewById(R.id.undo);
            undo.setEnabled(false);
            undo.setImageAlpha(130);
            undo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception from undoClick is shown with its own message rather than a
                    // fixed error text.
                    try {
                        if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                            if (IsUndo == 1) {
                                dialog.longToast(coordinateplotinput.this, Consts.enableundofeature);
                                return;
                            }
                            undoClick();
                        }else{
                            tools.subAlert(coordinateplotinput.this);
                        }
                    }catch (Exception e){
                        dialog.longToast(coordinateplotinput.this, e.getMessage());
                    }
                }
            });
            // Returning false lets the click and long-click listeners still fire; this only notes
            // the finger lifting so a running repeat stops.
            undo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        move = false;
                    }
                    return false;
                }
            });
            // Holding undo sets move and starts RepetitiveUpdater, which keeps undoing every
            // REPEAT_DELAY ms until the finger lifts or only the bottom snapshot is left.
            undo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        if (IsUndo == 1) {
                            dialog.shortToast(coordinateplotinput.this, Consts.enableundofeature);
                            return false;
                        }
                        move = true;
                        repeatUpdateHandler.post(new RepetitiveUpdater(true));
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                    return false;
                }
            });
            redo = findViewById(R.id.redo);
            redo.setEnabled(false);
            redo.setImageAlpha(130);
            redo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        if (IsUndo == 1) {
                            dialog.longToast(coordinateplotinput.this, Consts.enableundofeature);
                            return;
                        }
                        redoClick();
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                }
            });
            // Same as the undo long press, but the repeater keeps redoing until redolist is empty
            // or the finger lifts.
            redo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (tools.change.equals("Active") || tools.change1.equals("Active")) {
                        if (IsUndo == 1) {
                            dialog.shortToast(coordinateplotinput.this, Consts.enableundofeature);
                            return false;
                        }
                        move = true;
                        repeatUpdateHandler.post(new RepetitiveUpdater(false));
                    }else{
                        tools.subAlert(coordinateplotinput.this);
                    }
                    return false;
                }
            });
            redo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        move = false;
                    }
                    return false;
                }
            });
            zIn = findViewById(R.id.zoomIn);
            zIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zoomIn();
                }
            });
            zOut = findViewById(R.id.zoomOut);
            zOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zoomOut();
                }
            });
            // Zoom repeats are not gated by the flags. The repeater runs until ACTION_UP clears
            // move, and zoomIn/zoomOut simply stop changing the size at the bounds.
            zIn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    move = true;
                    repeatUpdateHandler1.post(new RepetitiveUpdater1(true));
                    return false;
                }
            });
            zOut.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    move = true;
                    repeatUpdateHandler1.post(new RepetitiveUpdater1(false));
                    return false;
                }
            });
            zIn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        move = false;
                    }
                    return false;
                }
            });
            zOut.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        move = false;
                    }
                    return false;
                }
            });
            // Opens the GPS screen; the coordinates come back through onActivityResult case 3. Any
            // exception from starting it is ignored.
            final ImageView fromGPS = findViewById(R.id.location);
            fromGPS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        export_gps_request();
                    }catch (Exception e){

                    }
                }
            });
            alltrav =  findViewById(R.id.alltrav);
            // Must run last, after every view it touches has been bound above.
            getdata();
        } catch (Exception e) {
            dialog.shortToast(coordinateplotinput.this, e.getMessage());
        }
    }

    /**
     * Builds the display-options dialog: marker style, marker size and thickness, and three
     * show-all checkboxes. Nothing is stored until Apply is pressed.
     */
    private void selectTravdisplay() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.coordinateplottraversedisplay, null);
            alertDialog = builder.create();
            alertDialog.setView(dialogView);
            TextView titleptbrgdist = dialogView.findViewById(R.id.titleptbrgdist);
            titleptbrgdist.setText(Consts.point + "," + Consts.bearing.toLowerCase() + " " + Consts.distance);
            TextView titlebeacon = dialogView.findViewById(R.id.titlebeacon);
            titlebeacon.setText(Consts.beacon.toUpperCase());
            TextView titledetails = dialogView.findViewById(R.id.titledetails);
            titledetails.setText(Consts.display.toUpperCase()+" "+Consts.detail);

            TextView titlebeaconsize = dialogView.findViewById(R.id.titlebeaconsize);
            titlebeaconsize.setText(Consts.size);
            final EditText edit_beaconsize = dialogView.findViewById(R.id.edit_beaconsize);
            TextView titlebeaconthickness = dialogView.findViewById(R.id.titlebeaconthickness);
            titlebeaconthickness.setText(Consts.thickness);
            final EditText edit_beaconthickness = dialogView.findViewById(R.id.edit_beaconthickness);
            edit_beaconsize.setText(beaconsize+"");
            edit_beaconthickness.setText(beaconthickness+"");
            final ImageView nobeacon = dialogView.findViewById(R.id.nobeacon);
            final ImageView circlebeacon = dialogView.findViewById(R.id.circlebeacon);
            final ImageView rectbeacon = dialogView.findViewById(R.id.rectbeacon);
            final ImageView trianglebeacon = dialogView.findViewById(R.id.trianglebeacon);
            // Highlights the currently applied marker style; for beacon -1 (the default) no button
            // is highlighted.
            switch (beacon) {
                case 0:
                    nobeacon.setBackgroundResource(R.drawable.border_gray4);
                    circlebeacon.setBackgroundResource(R.drawable.border_line);
                    rectbeacon.setBackgroundResource(R.drawable.border_line);
                    trianglebeacon.setBackgroundResource(R.drawable.border_line);
                    break;
                case 1:
                    nobeacon.setBackgroundResource(R.drawable.border_line);
                    circlebeacon.setBackgroundResource(R.drawable.border_gray4);
                    rectbeacon.setBackgroundResource(R.drawable.border_line);
                    trianglebeacon.setBackgroundResource(R.drawable.border_line);
                    break;
                case 2:
                    nobeacon.setBackgroundResource(R.drawable.border_line);
                    circlebeacon.setBackgroundResource(R.drawable.border_line);
                    rectbeacon.setBackgroundResource(R.drawable.border_gray4);
                    trianglebeacon.setBackgroundResource(R.drawable.border_line);
                    break;
                case 3:
                    nobeacon.setBackgroundResource(R.drawable.border_line);
                    circlebeacon.setBackgroundResource(R.drawable.border_line);
                    rectbeacon.setBackgroundResource(R.drawable.border_line);
                    trianglebeacon.setBackgroundResource(R.drawable.border_gray4);
                    break;
                default:
                    break;
            }
            // These listeners change only beaconChoice and the highlight; beacon itself is updated
            // only by the Apply button.
            nobeacon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nobeacon.setBackgroundResource(R.drawable.border_gray4);
                    circlebeacon.setBackgroundResource(R.drawable.border_line);
                    rectbeacon.setBackgroundResource(R.drawable.border_line);
                    trianglebeacon.setBackgroundResource(R.drawable.border_line);
                    beaconChoice = 0;
                }
            });
            circlebeacon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nobeacon.setBackgroundResource(R.drawable.border_line);
                    circlebeacon.setBackgroundResource(R.drawable.border_gray4);
                    rectbeacon.setBackgroundResource(R.drawable.border_line);
                    trianglebeacon.setBackgroundResource(R.drawable.border_line);
                    beaconChoice = 1;
                }
            });
            rectbeacon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nobeacon.setBackgroundResource(R.drawable.border_line);
                    circlebeacon.setBackgroundResource(R.drawable.border_line);
                    rectbeacon.setBackgroundResource(R.drawable.border_gray4);
                    trianglebeacon.setBackgroundResource(R.drawable.border_line);
                    beaconChoice = 2;
                }
            });
            trianglebeacon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nobeacon.setBackgroundResource(R.drawable.border_line);
                    circlebeacon.setBackgroundResource(R.drawable.border_line);
                    rectbeacon.setBackgroundResource(R.drawable.border_line);
                    trianglebeacon.setBackgroundResource(R.drawable.border_gray4);
                    beaconChoice = 3;
                }
            });
            // Clears every highlight and sets beaconChoice to -1, which Apply stores as "no style
            // chosen".
            final TextView unselect = dialogView.findViewById(R.id.unselect);
            unselect.setText(Consts.unselect);
            unselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nobeacon.setBackgroundResource(R.drawable.border_line);
                    circlebeacon.setBackgroundResource(R.drawable.border_line);
                    rectbeacon.setBackgroundResource(R.drawable.border_line);
                    trianglebeacon.setBackgroundResource(R.drawable.border_line);
                    beaconChoice = -1;
                }
            });

            final CheckBox checkshowstn = dialogView.findViewById(R.id.allstn);
            checkshowstn.setText(Consts.showalltraversename);
            final CheckBox checkshowbrg = dialogView.findViewById(R.id.allbrg);
            checkshowbrg.setText(Consts.showallbearings);
            final CheckBox checkshowdist = dialogView.findViewById(R.id.alldist);
            checkshowdist.setText(Consts.showalldistances);
            Button Ok = dialogView.findViewById(R.id.Ok);
            Ok.setText(Consts.apply);
            // Ticked boxes give 0 and unticked boxes give 1. All three flags and the marker style
            // are stored before the numbers are parsed, so a bad number does not undo them.
            Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    alldist = 0;
                    if (!checkshowdist.isChecked()){
                        alldist = 1;
                    }
                    allbrg = 0;
                    if (!checkshowbrg.isChecked()){
                        allbrg = 1;
                    }
                    allstn = 0;
                    if (!checkshowstn.isChecked()){
                        allstn = 1;
                    }
                    beacon = beaconChoice;
                    try {
                        // Parsing stops at the first bad field: size "abc" leaves both old values;
                        // size "12" and thickness "x" sets the size to 12 and keeps the old
                        // thickness.
                        beaconsize = new Integer(edit_beaconsize.getText().toString().trim());
                        beaconthickness = new Integer(edit_beaconthickness.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        tools.showtoast(coordinateplotinput.this, "4: " + Consts.loading_error);
                    }
                }
            });
            alertDialog.show();
        }catch (Exception e){
            tools.showtoast(coordinateplotinput.this,"4: " + Consts.loading_error);
        }
    }

    /**
     * Pending marker choice from the dialog; as a field it keeps the last click even after the
     * dialog closes without Apply.
     */
    int beaconChoice = -1;

    /**
     * Lowers the font size by one; if that falls below min the step is reverted and nothing is
     * applied. From 11 the size goes to 10; from 10 it goes to 9, is put back to 10, and stays
     * there.
     */
    private void zoomOut() {
        textSize = textSize - 1;
        if (textSize < min) {
            textSize = textSize + 1;
        } else {
            // Saves and restores the editor's own instance state around the size change, as undo
            // and redo do.
            txt.onRestoreInstanceState(txt.onSaveInstanceState());
            txt.setTextSize(textSize);
        }
    }

    /**
     * Mirror of zoomOut with max as the bound: from 50 the size goes to 51, is put back to 50, and
     * the editor is left unchanged.
     */
    private void zoomIn() {
        textSize = textSize + 1;
        if (textSize > max) {
            textSize = (float) textSize - 1;
        } else {
            txt.onRestoreInstanceState(txt.onSaveInstanceState());
            txt.setTextSize(textSize);
        }
    }

    /**
     * Asks how to use coordinates returned from the GPS screen: Append adds them on a new line
     * after the current text and moves the caret to the end, and Overwrite replaces the whole
     * text.
     */
    private void gpsimportreq(final String str) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(Consts.setcoordinates);
        b.setPositiveButton(Consts.append, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int i) {
                String previousTxt = txt.getText().toString();
                String G = previousTxt + "\n" + str;
                txt.setText(G);
                txt.setSelection(txt.getText().length());
                txt.requestFocus();
            }
        });

        b.setNegativeButton(Consts.overwrite, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int i) {
                txt.setText(str);
            }
        });

        b.setNeutralButton(Consts.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int i) {
                // Dismisses through the dlg field, which holds this dialog once it is created
                // below.
                coordinateplotinput.this.dlg.dismiss();
            }
        });
        dlg = b.create();
        dlg.show();
    }

    /**
     * The switch is on resultCode: the child screens identify themselves by the code they set, and
     * only case 3 also checks requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (resultCode) {
            case 10:
                    // Result code 10 follows the settings screen opened from the menu; settings
                    // and datum are reloaded without reloading the text.
                    setIntentSettings();
                break;
            // The output screen sends coordinates back; adj_dlg asks whether to replace the
            // traverse with the adjusted values.
            case Const.INTENT_COORDINATE:
                        adj_dlg(data);
                break;
            case 3:
                if (requestCode == 3) {
                   // str is overwritten with the returned coordinates before the append/overwrite
                   // dialog opens.
                   str = data.getStringExtra("coordinate");
                    gpsimportreq(str);
                }
                break;
            case 41:
                str = data.getStringExtra("coordinate");
                // The reply is dimension, size and location joined by the same separator
                // showPlotSetting uses, e.g. D + separator + "25" + separator + L gives plot_size
                // 25. An empty reply clears all three settings; a reply with too few parts or a
                // non-numeric size only shows an error toast.
                if (!str.trim().isEmpty()) {
                    try {
                        String strings[] = str.split("bchat-----ulzi-----bchat");
                        plot_size = new Double(strings[1]);
                        plot_location = strings[2];
                        plot_dimen = strings[0];
                    } catch (Exception e) {
                        dialog.shortToast(coordinateplotinput.this,"5: " + Consts.loading_error);
                    }
                } else {
                    plot_size = -1;
                    plot_location = "null";
                    plot_dimen = "null";
                }

                break;
            default:
                break;
        }
    }
    /**
     * Runs getfiles on a new single-thread executor, then updates the datum title and limits on
     * the main thread through the main executor. Unlike getdata, it does not reload the text.
     */
    private void setIntentSettings () {
        final Executor executor = ContextCompat.getMainExecutor(this);
        ExecutorService executorh = Executors.newSingleThreadScheduledExecutor();
        executorh.execute(new Runnable() {
            @Override
            public void run() {
                getfiles();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // For a UTM datum the zone from tools.utmzone is added to the title.
                            if (datum[1].trim().toLowerCase().equals("utm")) {
                                datum_title.setText(datum[1] + " " + tools.utmzone + " (" + datum[0] + ")");
                            } else {
                                datum_title.setText(datum[1] + " (" + datum[0] + ")");
                            }
                            // Fewer than four parts means the datum string has no limit fields, so
                            // the user is told that no boundary check will run.
                            if (datum.length <= 3){
                                dialog.shortToast(coordinateplotinput.this, Consts.noboundarycheck);
                            }
                            getDatumLimit();
                        }catch (Exception e){
                            dialog.shortToast(coordinateplotinput.this,"6: " + Consts.loading_error);
                        }
                    }
                });
            }
        });
        // shutdown lets the task already submitted finish and then ends the worker thread; nothing
        // more is submitted.
        executorh.shutdown();
    }
    /**
     * Moves forward up to undoStep snapshots. The current state goes onto undolist first, so a
     * later undo can return to it.
     */
    private void redoClick () {
        try {
            txt.undos = true;
            int tot = undoStep;
            undo.setEnabled(true);
            undo.setImageAlpha(255);
            // Clamped to the number of redo entries; unlike undo, nothing is kept at the bottom of
            // redolist.
            if (tot > redolist.size()) {
                tot = redolist.size();
            }
            undolist.add(new coordinateplotundomodel(txt.onSaveInstanceState(), textSize, txt.format));
            // Copies the skipped-over redo entries onto undolist from the top down. This restores
            // the order undoClick took them off in, so undo after redo of the same step count gets
            // back the same states.
            for (int i = 1; i < tot; i++) {
                undolist.add(redolist.get(redolist.size() - i));
            }
            // The entry tot places from the top becomes the editor's state, together with its font
            // size and format.
            txt.onRestoreInstanceState(redolist.get(redolist.size() - tot).getTxt());
            textSize = redolist.get(redolist.size() - tot).getSize();
            txt.format = redolist.get(redolist.size() - tot).getformat();
            txt.setTextSize(textSize);
            // Drops the tot entries just used from the top of redolist.
            redolist.removeAll(redolist.subList(redolist.size() - tot, redolist.size()));
            if (redolist.isEmpty()) {
                redo.setEnabled(false);
                redo.setImageAlpha(130);
            } else {
                redo.setEnabled(true);
                redo.setImageAlpha(255);
            }
            undo.setEnabled(true);
            undo.setImageAlpha(255);
            // Re-checks the restored text so the error list matches it.
            txt.checkerror();
        } catch (Exception e) {
            dialog.longToast(coordinateplotinput.this,Consts.loading_error);
        }
    }
    /**
     * Records the state as an edit starts; the editor reaches this through setUndoState from
     * beforeTextChanged. History is capped at 100 entries by dropping the oldest. Any new edit
     * clears the redo history.
     */
    private void getState () {
        try {
            if (IsUndo == 1) {
                return;
            }
            if (undolist.size() >= 100) {
                undolist.remove(0);
            }
            redolist.clear();
            redo.setEnabled(false);
            redo.setImageAlpha(130);
            // The size check runs before the add. The first entry is the editor before its text was
            // loaded, so undo is only useful once an earlier entry already exists.
            if (undolist.size() > 0) {
                undo.setEnabled(true);
                undo.setImageAlpha(255);
            } else {
                undo.setEnabled(false);
                undo.setImageAlpha(130);
            }
            // A snapshot holds the editor's saved instance state, the font size and the editor's
            // format value; undo and redo restore all three together.
            coordinateplotundomodel up = new coordinateplotundomodel(txt.onSaveInstanceState(), textSize, txt.format);
            undolist.add(up);
        } catch (Exception e) {
        }
    }
    /**
     * Moves back up to undoStep states at once. The top of undolist holds the state before the
     * latest edit, and the bottom entry is the editor before its text was loaded. So tot is
     * clamped to size - 1 to leave that bottom entry in place.
     */
    private void undoClick () {
        try {
            txt.undos = true;
            int tot = undoStep;
            // Example: with 5 entries and undoStep 3, tot is 3; with 2 entries, tot is 1 and only
            // the top entry can be used.
            if (tot > undolist.size() - 1) {
                tot = undolist.size() - 1;
            }
            // The current state goes onto redolist first so redo can come back to it.
            redolist.add(new coordinateplotundomodel(txt.onSaveInstanceState(), textSize, txt.format));
            // Continuing the example: redolist gets the current state, then undolist[4], then
            // undolist[3]; the editor is restored from undolist[2], and entries 2 to 4 are
            // removed, leaving 2. A redo with step 3 then pushes the state now showing, adds
            // undolist[3] and undolist[4] back from redolist, and restores the saved current
            // state, so undolist holds the same 5 entries again.
            for (int i = 1; i < tot; i++) {
                redolist.add(undolist.get(undolist.size() - i));
            }
            txt.onRestoreInstanceState(undolist.get(undolist.size() - tot).getTxt());
            textSize = undolist.get(undolist.size() - tot).getSize();
            txt.format = undolist.get(undolist.size() - tot).getformat();
            txt.setTextSize(textSize);
            undolist.removeAll(undolist.subList(undolist.size() - tot, undolist.size()));
            // Fewer than two entries means only the bottom snapshot remains, which undo never
            // consumes, so the button is disabled.
            if (undolist.size() < 2) {
                undo.setEnabled(false);
                undo.setImageAlpha(130);
            } else {
                undo.setEnabled(true);
                undo.setImageAlpha(255);
            }
            redo.setEnabled(true);
            redo.setImageAlpha(255);
            txt.checkerror();
        } catch (Exception e) {
            dialog.longToast(coordinateplotinput.this, "7: " + Consts.loading_error);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        noCommaLines = 0;
    }

    /**
     * Offers to replace the traverse with the coordinates the output screen returned; the
     * adjustment is computed off the main thread and the result is applied on it.
     */
    private void adj_dlg (final Intent data){
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(Consts.adjustedstr);
        b.setNegativeButton(Consts.replace, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int i) {
                dlg.dismiss();
                final Executor executor = ContextCompat.getMainExecutor(coordinateplotinput.this);
                ExecutorService executorh = Executors.newSingleThreadScheduledExecutor();
                executorh.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Both the returned coordinates and the current editor text are split into
                        // lines and passed to the editor's adjustment routine.
                        String s[] = data.getStringExtra("coordinate").split("\n");
                        String ss[] = txt.getText().toString().trim().split("\n");
                        final String adjusted = txt.toADJUSTMENT(s, ss);
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A null result leaves the editor text unchanged.
                                    if (adjusted != null) {
                                        txt.format(adjusted);
                                    }
                                }
                                catch(Exception e){
                                    dialog.shortToast(coordinateplotinput.this,"8: " + Consts.loading_error);
                                }
                            }
                        });
                    }
                });
                executorh.shutdown();
            }
        });

        b.setPositiveButton(Consts.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int i) {
                dlg.dismiss();
            }
        });

        AlertDialog dlg = b.create();
        dlg.show();
    }
    /**
     * First load of the screen: settings and datum are read on a worker thread, then on the main
     * thread the title, limits and compute button are set up before setData loads the text.
     */
    private void getdata () {
        final Executor executor = ContextCompat.getMainExecutor(this);
        ExecutorService executorh = Executors.newSingleThreadScheduledExecutor();
        executorh.execute(new Runnable() {
            @Override
            public void run() {
             getfiles();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (datum[1].trim().toLowerCase().equals("utm")){
                                datum_title.setText(datum[1] + " "+ tools.utmzone + " (" + datum[0]+")");
                            }else{
                                datum_title.setText(datum[1] + " (" + datum[0]+")");
                            }
                            if (datum.length <= 3){
                                dialog.shortToast(coordinateplotinput.this, Consts.noboundarycheck);
                            }

                            // getDatumLimit hands the error setting and datum bounds to the editor
                            // before setData formats the text into it.
                            getDatumLimit();
                            compute.setEnabled(true);
                            compute.setImageAlpha(255);
                            setData();
                        }catch (Exception e){
                            dialog.shortToast(coordinateplotinput.this,Consts.loading_error);
                        }
                    }
                });
            }
        });
        executorh.shutdown();
    }

    /**
     * Loads the text and plot settings from the intent's "coordinate" array: [0] mode flag, [1]
     * plot size, [2] location, [3] dimension, [4] details, [5] text (ignored in bowditch mode),
     * [6] all-traverse flag, [7] start line, [8] first traverse number.
     */
    private void setData () {
        try {
            String bowditch = "false";
            String values[] = getIntent().getStringArrayExtra("coordinate");
            gps = values[0];
            plot_size = new Double(values[1].trim());
            plot_location = values[2].trim();
            plot_dimen = values[3].trim();
            details = values[4];
            if (!gps.equals("bowditch_coordinate")) {
                str = values[5].trim();
            } else {
                bowditch = "true";
                str = "";
            }
            // Boolean(String) is true only for "true", ignoring case; any other text gives false
            // and a red tint.
            all_trav = new Boolean(values[6]);
            if (!all_trav){
                alltrav.setColorFilter(Color.RED);
            }else{
                alltrav.setColorFilter(Color.LTGRAY);
            }
            startLine = new Integer(values[7]);
            istrv = new Integer(values[8]);
            str = str.trim();
            String check[] = str.split("\n");
            // Traverse name lines are the lines without a comma, so text whose first line is
            // already a data line gets a default name line put in front of it.
            if (check[0].contains(",")) {
                str = Consts.traverseone + "\n" + str;
            }
            // Removes every occurrence of the separator used in the settings data so it cannot
            // appear in the editor text.
            if (str.contains("bc-ul-bc")) {
                str = str.replace("bc-ul-bc", "");
            }
            if (!gps.trim().isEmpty() && gps.equals("gps")) {
                gps = "";
                export_gps_request();
            }
            // In bowditch mode str is empty here, so the editor starts empty and the output screen
            // is opened at once with the flag set to "true".
            txt.format(str);
            if (gps.equals("bowditch_coordinate")) {
                gps = "";
                Intent output = new Intent(coordinateplotinput.this, output.class);
                String param[] = {str, details, plot_size + "", bowditch};
                output.putExtra("computed", param);
                // The reply comes back with result code INTENT_COORDINATE and is handled by
                // adj_dlg.
                startActivityForResult(output, Const.INTENT_COORDINATE);
            }
        }catch (Error e){
            dialog.shortToast(coordinateplotinput.this,"9: " + Consts.loading_error);
        }
    }
    /**
     * Request code 3 pairs with onActivityResult case 3, which also checks that the request code
     * is 3. The static Const.GPSDIRECTION is set before the screen starts.
     */
    private void export_gps_request(){
        try {
            Const.GPSDIRECTION = "INPUT";
            Intent gpsdata = new Intent(coordinateplotinput.this, gps_get_data.class);
            String param[] = {};
            gpsdata.putExtra("coordinate", param);
            startActivityForResult(gpsdata, 3);
        }catch (Exception e){

        }
    }
    /**
     * Called on a worker thread by getdata and setIntentSettings. It fills setting0, setting1,
     * undoStep, setting3 and the datum parts that the main-thread code reads afterwards.
     */
    private void getfiles () {
        /**CODE TO GET AND SET VALUES IN SETTING FILE **/
        String getfile[] = fileclass.getsettings(coordinateplotinput.this, setting0, setting1, undoStep, setting3);
        // Elements 0 to 3 must be integer strings; a bad value throws and no datum is set.
        setting0 = new Integer(getfile[0]);
        setting1 = new Integer(getfile[1]);
        undoStep = new Integer(getfile[2]);
        setting3 = new Integer(getfile[3]);
        // The datum parts are split on the same separator setData removes: [0] and [1] form the
        // title, [3] holds the E bounds and [4] the N bounds.
        datum = getfile[4].split("bc-ul-bc");
        // the UTM zone saved by setting_dialog, shown with a UTM datum
        if (tools.utmzone.isEmpty()) tools.utmzone = Const.UTM_ZONE[new Integer(fileclass.readutmcode(this).split(",")[1])];
    }
    /**
     * With setting1 equal to 0 and limit fields present, the bounds replace the defaults;
     * otherwise the defaults stay. Both the error setting and the bounds are then handed to the
     * editor.
     */
    private void getDatumLimit () {
        if (setting1 == 0) {
            if (datum.length > 3) {
                // Example: datum[3] "500,900" and datum[4] "300,700" give datumE 500, datumE1 900,
                // datumN 300 and datumN1 700.
                String xy[] = datum[3].split(",");
                String NE[] = datum[4].split(",");
                datumN = new Double(NE[0]);
                datumN1 = new Double(NE[1]);
                datumE = new Double(xy[0]);
                datumE1 = new Double(xy[1]);
            }
        } else {
            Lerror.setVisibility(View.GONE);
        }
        txt.seterror(setting1 == 0);
        txt.setdatum(datumE, datumN, datumE1, datumN1, datum);
        if (setting3 == 1) {
            redo.setEnabled(false);
            redo.setImageAlpha(130);
        }
    }
    /**
     * The titles are set by index, so the menu resource must list setting, plot size, plot
     * information, traverse and help in that order.
     */
    private void showPopupMore (View v) {
        try {
            PopupMenu popup = new PopupMenu(this, v);
            popup.setOnMenuItemClickListener(this);
            popup.getMenuInflater().inflate(R.menu.coordinateplotinputmore, popup.getMenu());
            popup.getMenu().getItem(0).setTitle(Consts.setting.toLowerCase());
            popup.getMenu().getItem(1).setTitle(Consts.barplotsize.toLowerCase());
            popup.getMenu().getItem(2).setTitle(Consts.plotinformation.toLowerCase());
            popup.getMenu().getItem(3).setTitle(Consts.traverse.toLowerCase());
            popup.getMenu().getItem(4).setTitle(Consts.help.toLowerCase());
            popup.show();
        }catch (Exception e ){
            tools.showtoast(coordinateplotinput.this,"9: " + Consts.loading_error);
        }
    }

    /**
     * Always returns false; each menu id opens its dialog or screen.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.plotsize:
                showPlotSetting();
                break;
            case R.id.plotinfo:
                plotinfo();
                break;
            case R.id.traverse:
                travtype();
                break;
            case R.id.help:
                Intent help = new Intent(coordinateplotinput.this, webview.class);
                help.putExtra("WEB",Consts.helpworkingwithinput);
                startActivity(help);
                break;
            case R.id.setting:
                Intent settings = new Intent(coordinateplotinput.this, settings.class);
                // The settings screen is started for a result; a result code of 10 makes
                // onActivityResult reload the settings. The case has no break and runs on into
                // default, which only breaks.
                startActivityForResult(settings,10);
            default:
                break;
        }
        return false;
    }

    /**
     * Sets the traverse type to closed loop or open, and updates the label, the travtype field and
     * the editor together.
     */
    private void travtype () {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(Consts.traverse);
        b.setIcon(R.drawable.coordinateplot);
        b.setMessage(Consts.selecttraverse);
        b.setPositiveButton(Consts.closeloop, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int i) {
                dlg.dismiss();
                travtype = Consts.closeloop;
                tvtrav.setText(travtype);
                txt.travtype(travtype);
            }
        });

        b.setNegativeButton(Consts.opentraverse, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int i) {
                dlg.dismiss();
                travtype = Consts.opentraverse;
                tvtrav.setText(travtype);
                txt.travtype(travtype);
            }
        });

        b.show();
    }

    /**
     * Sends dimension, size and location joined by a separator, in the order that onActivityResult
     * case 41 splits them back apart. The local str hides the field of the same name.
     */
    private void showPlotSetting () {
        Intent intent = new Intent(this, layout_setting.class);
        String str = plot_dimen + "bchat-----ulzi-----bchat" + plot_size + "bchat-----ulzi-----bchat" + plot_location;
        intent.putExtra("coordinate", str);
        startActivityForResult(intent, 41);
    }

    /**
     * Shows a summary: datum, number of traverse name lines, total line count, plot size and
     * traverse type, with each label in bold.
     */
    private void plotinfo () {
        try {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setCancelable(true);
            final View c = getLayoutInflater().inflate(R.layout.coordinateplotinfo, null);
            b.setView(c);
            Button ok = c.findViewById(R.id.ok);
            TextView info_detail = c.findViewById(R.id.info_detail);
            String t = txt.getText().toString().trim();
            String s[] = t.split("\n");
            String h = Consts.datum + "\n";
            String dt = datum[1] + "(" + datum[0] + ")\n\n";
            String nop = Consts.noplot + "\n";
            // count the traverse name lines (lines without a comma)
            noCommaLines = 0;
            // Example: the text "T1\nA,1,2\nB,3,4\n\nT2\nC,5,6" gives 6 lines, and 2 name lines,
            // because the empty line is skipped. Trimming first keeps leading and trailing blank
            // lines out of both counts.
            for (int i = 0; i < s.length; i++) {
                if (!s[i].contains(",") && !s[i].isEmpty())
                    noCommaLines++;
            }
            String not = noCommaLines + "\n\n";
            String nol = Consts.noline + "\n";
            String lt = s.length + "\n\n";
            String nta = Consts.not_available;
            String size;
            // Formatted with up to three decimals and no trailing zeros: 12.5 gives "12.5ft", 10.0
            // gives "10ft" and 3.14159 gives "3.142ft".
            if (plot_size > -1) {
                DecimalFormat df = new DecimalFormat("0.###");
                String holdsize = df.format(plot_size);
                holdsize = holdsize + "ft";
                size = holdsize;
            } else {
                size = nta;
            }
            String plt = Consts.plotsize + "\n";
            String ps = size + "\n";
            String ps2 = "\n" + Consts.traversetype + "\n";
            String ps3 = travtype + "\n";
            SpannableStringBuilder info = new SpannableStringBuilder();
            info.append(tools.Bold(h, h.length()));
            info.append(dt);
            info.append(tools.Bold(nop, nop.length()));
            info.append(not);
            info.append(tools.Bold(nol, nol.length()));
            info.append(lt);
            info.append(tools.Bold(plt, plt.length()));
            info.append(ps);
            info.append(tools.Bold(ps2, ps2.length()));
            info.append(ps3);
            info_detail.setText(info);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pressing OK also replaces details with the current editor text, and that
                    // text is then used by compute and returntrav.
                    dlg.dismiss();
                    details = txt.getText().toString();
                }
            });
            dlg = b.create();
            dlg.show();
        } catch (Exception e){
            dialog.longToast(coordinateplotinput.this,  "10: " + Consts.loading_error);
        }
    }

    /**
     * Repeats undo or redo while move stays true, posting a fresh instance every REPEAT_DELAY ms.
     * It stops by not posting again once the finger lifts or the stack has nothing left to use.
     */
    private class RepetitiveUpdater implements Runnable {
        private boolean undo;

        private RepetitiveUpdater(boolean undo) {
            this.undo = undo;
        }

        @Override
        public void run() {
            if (move) {
                if (undo) {
                    // A single entry is the bottom snapshot that undoClick keeps, so the repeat
                    // ends there.
                    if (undolist.size() == 1) {
                        return;
                    }
                    undoClick();
                    repeatUpdateHandler.postDelayed(
                            new RepetitiveUpdater(undo),
                            REPEAT_DELAY);

                } else {
                    if (redolist.size() == 0) {
                        return;
                    }
                    redoClick();
                    repeatUpdateHandler.postDelayed(
                            new RepetitiveUpdater(undo),
                            REPEAT_DELAY);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Repeats zoomIn or zoomOut every REPEAT_DELAY ms while move stays true. At the size limits
     * the steps keep running but change nothing until the finger lifts.
     */
    private class RepetitiveUpdater1 implements Runnable {
        private boolean zoom;

        private RepetitiveUpdater1(boolean zoom) {
            this.zoom = zoom;
        }

        @Override
        public void run() {
            if (move) {
                if (!zoom) {
                    zoomOut();
                    repeatUpdateHandler1.postDelayed(
                            new RepetitiveUpdater1(zoom),
                            REPEAT_DELAY);

                } else {
                    zoomIn();
                    repeatUpdateHandler1.postDelayed(
                            new RepetitiveUpdater1(zoom),
                            REPEAT_DELAY);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Ends the screen and hands the traverse back to the caller, reshaped into one line per point.
     * When neither flag is "Active", text with a degree sign is refused with a dialog, and
     * otherwise an interstitial is shown first.
     */
    private void returntrav () {
        try {
            if (tools.change.equals("Active") || tools.change1.equals("Active")){
            }else {
                if (txt.getText().toString().contains("\u00b0")) {
                    tools.dlg(coordinateplotinput.this, "A premium feature detected; working with bearing and distance is for premium version. Remove any degree, minute or second sign in your data or subscribe.");
                    return;
                }
            }
            if (tools.change.equals("Active") || tools.change1.equals("Active")){
            }else{
                showAd();
            }
            // The progress dialog stays up while the worker thread builds the result; finish()
            // then ends the screen.
            new dialog().showprogress(coordinateplotinput.this,Consts.processing);
            final Executor executor = ContextCompat.getMainExecutor(this);
            ExecutorService executorh = Executors.newSingleThreadScheduledExecutor();
            executorh.execute(new Runnable() {
                @Override
                public void run() {
                    String data;
                    // Element 1 of the editor's returnTrav result is the text that is reshaped
                    // here.
                    data = txt.returnTrav()[1];
                    StringBuilder sb = new StringBuilder();
                    String t = "null";
                    String s[] = data.trim().split("\n");
                    // Starting one below istrv makes the first name line get istrv; each later
                    // name line adds one, and the last value goes into the result as the traverse
                    // count.
                    int counter = istrv - 1;
                    int startln = startLine;
                    int jumplin = 0;
                    // Each name line sets t to "name,0,1" and puts the traverse number into
                    // jumplin. Each data line keeps its first three fields, then adds t and
                    // jumplin, and jumplin goes back to 0, so only the first point of a traverse
                    // carries the number. Example with istrv 1: "T1", "A,10,20", "B,30,40" give
                    // "A,10,20,T1,0,1,1" and "B,30,40,T1,0,1,0". Data lines before any name line
                    // get "null" and 0.
                    for (int i = 0; i < s.length; i++) {
                        String str = s[i];
                        if (!str.contains(",")){
                            if (!str.trim().isEmpty()){
                                counter++;
                                jumplin = counter;
                                t = str + ",0,1";
                            }
                        }else{
                            String ss[] = str.split(",");
                            str = ss[0].trim() + "," + ss[1].trim() + "," + ss[2].trim() + "," + t + "," + jumplin;
                            sb.append(str + "\n");
                            jumplin = 0;
                        }
                    }
                    String dataou = sb.toString().trim();
                    Intent intentGO = new Intent();
                    // Twelve fields joined by one fixed separator string: point lines, plot size,
                    // location, dimension, details, marker style, marker size, marker thickness,
                    // traverse count, and the bearing, station and distance flags. The receiver
                    // has to split them in this order.
                    intentGO.putExtra("coordinate", dataou.trim() + "VLONNDEMSYNTAXVLONN" + plot_size + "VLONNDEMSYNTAXVLONN" + plot_location + "VLONNDEMSYNTAXVLONN" + plot_dimen + "VLONNDEMSYNTAXVLONN" + details + "VLONNDEMSYNTAXVLONN" +beacon+"VLONNDEMSYNTAXVLONN"+beaconsize+"VLONNDEMSYNTAXVLONN"+beaconthickness+"VLONNDEMSYNTAXVLONN"+counter+"VLONNDEMSYNTAXVLONN"+allbrg+"VLONNDEMSYNTAXVLONN"+allstn+"VLONNDEMSYNTAXVLONN"+alldist);
                    setResult(Const.INTENT_COORDINATE, intentGO);
                    finish();
                }
            });
        }catch (Exception e){
            dialog.shortToast(coordinateplotinput.this, e.getMessage());
        }
    }

    /**
     * Converts the text to coordinates with the editor's toCord(false) and opens the output screen
     * with the flag "false", unlike setData's bowditch path; the reply comes back as
     * INTENT_COORDINATE and is handled by adj_dlg.
     */
    private void compute () {
        try {
            String computed = txt.toCord(false);
            Intent output = new Intent(coordinateplotinput.this, output.class);
            String param[] = {computed, details, plot_size + "", "false"};
            output.putExtra("computed", param);
            startActivityForResult(output, Const.INTENT_COORDINATE);
        } catch (Exception e) {
            dialog.shortToast(coordinateplotinput.this,"11: " + Consts.loading_error);
        }
    }
}
