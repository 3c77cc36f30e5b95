/*
 * Shows a one-choice list for one of five settings categories and returns the chosen row to the
 * caller. The category comes from the first value of an int array in the launching intent.
 * onCreate calls getDatums.onPreExecute on the UI thread, which wires the views and starts a
 * worker thread. run fills the shared datum_model list from a bundled asset or from Consts arrays,
 * then posts messages back so onPostExecute builds the adapter on the UI thread. Tapping a row
 * saves its index to a per-category file and finishes with result code 10, except for a row titled
 * "UTM", which first asks for a zone and a hemisphere.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;
import pelraro.coordinate_plot_free.util.Const;

public class setting_dialog extends Activity {

    /**
     * Second value of the intent's int array. After loading, the row whose stored index equals it
     * is shown checked and scrolled into view.
     */
    private int selectedIndex;
    /**
     * First value of the intent's int array. It picks the data source (0 for the datum asset, 1 to
     * 4 for Consts arrays) and the title_name entry used as the heading.
     */
    private int titleIndex;
    /**
     * Helper created in onPreExecute; it shows toasts and writes the chosen index to datumFile.
     */
    private object obj;
    /**
     * File in the app's private files directory that receives the tapped row's index as text. It
     * is set in run, so it stays null until loading reaches a category branch.
     */
    private File datumFile;
    /**
     * Unfiltered copy of the loaded rows in load order, made in onPostExecute. Each row's check
     * value is its load position, so FilterList1.get(check) returns that row even while the
     * visible list is filtered.
     */
    List<datum_model> FilterList1;
    private String datumProjCheck = "";

    TextView titleView;

    /**
     * Rows shown on screen. The adapter receives this same list object as its FilterList, so
     * filter() rewrites it in place and the count in setTitleText follows the filtered size.
     */
    private List<datum_model> datum_model;
    private ListView listView;

    /**
     * Headings indexed by titleIndex. A titleIndex above 4 makes setTitleText throw, and
     * onPostExecute catches that and shows it as a toast.
     */
    private final String[] title_name = {Consts.geodeticreference, Consts.gnssaccuracy, Consts.errorhandling, Consts.undoredospeed, Consts.undoredo};

    settings_adapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coordinateplotsubsettings);
        // onPreExecute is called by hand rather than through a task framework. It must run first
        // because it creates the list, the helper and the views that run and onPostExecute use,
        // and it ends by starting the worker thread.
        new getDatums().onPreExecute();
    }

    private void setTitleText() {
        // The count is the size of the current list. For example, 40 loaded rows narrowed to 3 by
        // a search show "(3)".
        String str = title_name[titleIndex] + " (" + datum_model.size() + ")";
        titleView.setText(str);
    }

    /**
     * Despite the onPreExecute and onPostExecute names, this is a plain Thread. The first method
     * runs on the UI thread, run does the loading, and the last is reached only through handler
     * message 1.
     */
    private class getDatums extends Thread{
        ProgressBar progressBar;
        SearchView searchview = null;

        /**
         * The handler is built while getDatums is constructed in onCreate, so the inner new
         * Handler() takes the UI thread's looper and both message kinds are handled there. Message
         * 2 toasts an error text and message 1 finishes the load.
         */
        private Handler handler = new Handler(new Handler ().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        onPostExecute();
                        break;
                    case 2:
                        obj.showToast(msg.getData().getString("RECEIVE"));
                        break;
                }
                return false;
            }
        });

        /**
         * Puts body in the message bundle under "RECEIVE", the key the handler reads for code 2,
         * then posts the message with the given what code.
         */
        private void RECEIVE(Handler handler, int what, String body){
            Message msg = handler.obtainMessage(what);
            Bundle data = new Bundle();
            data.putString("RECEIVE", body);
            msg.setData(data);
            handler.sendMessage(msg);
        }


        public void onPreExecute() {
            try{


                obj = new object(setting_dialog.this);
                progressBar = findViewById(R.id.prg);
                progressBar.setVisibility(View.VISIBLE);
                listView = findViewById(R.id.list_view);
                datum_model = new ArrayList<>();

                searchview = findViewById(R.id.search_view);
                // Hidden until onPostExecute creates the adapter, since onQueryTextChange calls
                // adapter.filter and adapter is null before then.
                searchview.setVisibility(View.INVISIBLE);
                searchview.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean isFocused) {
                    }
                });

                searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Every text change refilters from the full list. Returning false leaves
                        // the search view's default handling in place.
                        adapter.filter(newText);
                        return false;
                    }
                });

                // Runs run() on a new thread. Any exception while setting up the views is toasted,
                // and then the thread is never started.
                start();
            }catch (Exception e){
                Toast.makeText(setting_dialog.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void run() {
            try{
                try {

                    // Needs at least two values: the category index, then the selected index. A
                    // missing extra or a shorter array throws, is reported through message 2, and
                    // leaves the list empty.
                    int[] params = getIntent().getIntArrayExtra("intent_setting_adapter");

                    titleIndex = new Integer(params[0]);
                    selectedIndex = new Integer(params[1]);

                    if(titleIndex==0) {
                        // Only the file reference is made here; the rows come from the bundled
                        // asset of the same name.
                        datumFile = new File(getFilesDir(), "datum.txt");
                        // readAssetFile returns one trimmed row per line. On a read failure it
                        // returns the error text instead, and that text is then parsed as rows.
                        String[] cntyList = readAssetFile("datum.txt").split("\n");
                        for (int i = 0; i < cntyList.length; i++) {
                            // each line: meaning, title[, ...] separated by "bc-ul-bc"
                            final String[] ctry = cntyList[i].split("bc-ul-bc");
                            datumProjCheck = "";
                            // A line with more than three fields gets Consts.checkerror as its
                            // third value, which is shown in the row's bound_proj view. A
                            // four-field line gets the mark and a two-field line gets "".
                            if (ctry.length > 3) datumProjCheck = Consts.checkerror;
                            // Each row's check value is its line number i, which is later compared
                            // with selectedIndex and used to index FilterList1. A line with fewer
                            // than two fields throws here and ends the loop, keeping the rows read
                            // so far.
                            datum_model.add(new datum_model(ctry[1], ctry[0], datumProjCheck, i));
                        }
                    }
                    else {

                        datumProjCheck = "";
                        // Each of categories 1 to 4 takes labels from one Consts array and second
                        // strings from the matching p array at the same index, so each p array
                        // must be at least as long as its label array. Any other titleIndex adds
                        // no rows.
                        switch (titleIndex) {
                            case 1:
                                datumFile = new File(getFilesDir(), "String_gps_accuracy.txt");
                                for (int i = 0; i < Consts.gps_accuracy.length; i++) {
                                    datum_model.add(new datum_model(Consts.gps_accuracy[i], Consts.p1[i], datumProjCheck, i));
                                }
                                break;
                            case 2:
                                datumFile = new File(getFilesDir(), "String_error_handling.txt");
                                for (int i = 0; i < Consts.error_handling.length; i++) {
                                    datum_model.add(new datum_model(Consts.error_handling[i], Consts.p2[i], datumProjCheck, i));
                                }
                                break;
                            case 3:
                                datumFile = new File(getFilesDir(), "undo_speed.txt");
                                for (int i = 0; i < Consts.undo_speed.length; i++) {
                                    datum_model.add(new datum_model(Consts.undo_speed[i], Consts.p3[i], datumProjCheck, i));
                                }
                                break;
                            case 4:
                                datumFile = new File(getFilesDir(), "undo_redo.txt");
                                for (int i = 0; i < Consts.undo_redo.length; i++) {
                                    datum_model.add(new datum_model(Consts.undo_redo[i], Consts.p4[i], datumProjCheck, i));
                                }
                                break;
                        }
                    }

                } catch (Exception e) {

                    RECEIVE(handler, 2, e.getMessage());

                }
            }catch (Error error){
                RECEIVE(handler, 2, error.getMessage());
            }

            // This is sent after any error message, so the toast is queued before onPostExecute.
            // onPostExecute is the step that hides the progress bar.
            RECEIVE(handler, 1, "");
        }

        protected void onPostExecute() {
            progressBar.setVisibility(View.GONE);

            try{

                // Snapshot of the full list before any filtering, in load order.
                FilterList1 = new ArrayList<>();
                FilterList1.addAll(datum_model);

                titleView = findViewById(R.id.tv_setting);
                setTitleText();

                // The adapter shares datum_model instead of copying it.
                adapter = new settings_adapter(setting_dialog.this, datum_model);

                listView.setAdapter(adapter);
                // selectedIndex is a load position, and it matches the list position here because
                // nothing has been filtered yet.
                listView.setSelection(selectedIndex);

                searchview.setVisibility(View.VISIBLE);

            }catch (Exception e){
                Toast.makeText(setting_dialog.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Reads a bundled asset as UTF-8, trimming each line and then the whole text. On
         * IOException the message text is returned in place of the content. If close fails, the
         * return inside finally replaces the value returned earlier.
         */
        private String readAssetFile(String fileName) {
            StringBuilder returnString = new StringBuilder();
            BufferedReader in = null;
            try {
                in = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "UTF-8"));
                String line = null;
                while ((line = in.readLine()) != null) {
                    returnString.append(line.trim() + "\n");
                }
                return returnString.toString().trim();
            } catch (IOException e) {
                return e.getMessage();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        return e.getMessage();
                    }
                }
            }
        }
    }



    /**
     * Adapter over a list it does not own: FilterList is the activity's datum_model, which
     * filter() refills in place from FilterList1.
     */
    private class settings_adapter extends BaseAdapter {

        Context mContext;
        LayoutInflater inflater;
        private List<datum_model> FilterList;

        private settings_adapter(Context context, List<datum_model> projlist) {

            mContext            = context;
            this.FilterList     = projlist;
            inflater            = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return FilterList.size();
        }

        @Override
        public datum_model getItem(int i) {
            return FilterList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the current position, so it changes when the list is filtered.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            try{

                ViewHolder holder;
                // Rows are recycled. A view is inflated and its children cached in a ViewHolder
                // tag only when the list has no view to reuse.
                if (view == null) {
                    holder = new ViewHolder();
                    view = inflater.inflate(R.layout.coordinateplotdatumdescrowview, null);
                    holder.datumClick = view.findViewById(R.id.datumClick);
                    holder.tvtitle = view.findViewById(R.id.datum);
                    holder.tvmeaning = view.findViewById(R.id.country);
                    holder.tvProj = view.findViewById(R.id.bound_proj);
                    holder.tvRad = view.findViewById(R.id.datum_select);

                    view.setTag(holder);
                }
                else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.tvtitle.setText(FilterList.get(position).getTitle());
                holder.tvmeaning.setText(FilterList.get(position).getMeaning());

                final ViewHolder clickHolder = holder;

                holder.tvProj.setText(FilterList.get(position).getProjCheck());


                // Compares the row's load index, not its screen position, so the checked row stays
                // correct while the list is filtered.
                if (FilterList.get(position).getCheck() == selectedIndex) {
                    holder.tvRad.setChecked(true);
                } else holder.tvRad.setChecked(false);

                // A new listener is set on every bind so that it captures this call's position.
                holder.datumClick.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        clickHolder.tvRad.setChecked(true);

                        // Shadows the field and holds the tapped row's load index. For example,
                        // screen position 0 after a search may be load index 17, and
                        // FilterList1.get(17) is that same row.
                        int selectedIndex = FilterList.get(position).getCheck();

                        String title = FilterList1.get(selectedIndex).getTitle();
                        // The index is saved before the UTM check, so a UTM tap is stored even if
                        // the zone dialog is then dismissed.
                        obj.saveFile(datumFile, "" + selectedIndex);
                        // An exact, case-sensitive title match opens the zone dialog instead of
                        // returning at once.
                        if (title.equals("UTM")) {
                            processutm();
                        }
                        else {
                            Intent data = new Intent();
                            // The result joins title, meaning and load index with
                            // "bchat-----ulzi-----bchat", for example "A<sep>B<sep>3". The
                            // receiver must split on the same separator.
                            data.putExtra("intent_setting_adapter", FilterList1.get(selectedIndex).getTitle() + "bchat-----ulzi-----bchat" + FilterList1.get(selectedIndex).getMeaning() + "bchat-----ulzi-----bchat"+ selectedIndex);
                            setResult(10, data);
                            finish();
                        }
                    }
                });
            }catch (Error e){
                obj.showToast(Consts.loading_error);
            }
            return view;
        }

        private class ViewHolder {
            private TextView tvtitle;
            private TextView tvmeaning;
            private TextView tvProj;
            private RadioButton tvRad;
            private RelativeLayout datumClick;

        }

        /**
         * Builds a dialog with zone and hemisphere fields, prefilled from the current zone. The
         * bt1 button accepts any input and corrects it, while bt validates the input and reports
         * problems without closing. Both turn the pair into one index into Const.UTMCode and
         * Const.UTM_ZONE and return the same kind of result.
         */
        private void processutm(){
            try{
                AlertDialog.Builder builder = new AlertDialog.Builder(setting_dialog.this);
                final AlertDialog alert = builder.create();
                alert.setCancelable(true);

                LayoutInflater inflater = getLayoutInflater();

                View layout = inflater.inflate(R.layout.utmcoordinate, null);
                alert.setView(layout);

                final TextInputEditText inpzone = layout.findViewById(R.id.txtzone);
                final TextInputEditText inphemisphere = layout.findViewById(R.id.txthemisphere);

                Button okk = layout.findViewById(R.id.bt1);
                okk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strzone = inpzone.getText().toString();
                        String strhemissphere = inphemisphere.getText().toString();

                        // Lenient path: an empty or non-numeric zone becomes 0, and any value
                        // outside 1 to 60 becomes 1. For example, both "75" and "abc" end up as
                        // zone 1.
                        if(strzone.trim().isEmpty()) strzone = "0";
                        Integer zone;
                        try { zone = new Integer(strzone); } catch (NumberFormatException e) { zone = 0; }
                        if(zone>60||zone<1) zone = 1;

                        if(strhemissphere.trim().isEmpty()) strhemissphere = "N";

                        // southern zones follow the 60 northern ones
                        zone--;
                        // "S" in either case counts as south here. Anything else is taken as north.
                        if(strhemissphere.trim().equalsIgnoreCase("S")) zone+=60;

                        // The index runs from 0 to 59 for north and from 60 to 119 for south. Zone
                        // 33 with "s" gives 32 + 60 = 92.
                        final String code = Const.UTMCode[zone];

                        // Saved as "code,index", the form that the prefill below splits on the
                        // comma.
                        fileclass.saveutmcode(setting_dialog.this, code + "," + zone);
                        tools.datumCode = code;
                        tools.utmzone = Const.UTM_ZONE[zone];

                        Intent data = new Intent();
                        // The result uses the first loaded row's title with the zone text
                        // appended, for example " (33S)", plus that row's meaning and load index
                        // 0.
                        data.putExtra("intent_setting_adapter", FilterList1.get(0).getTitle() + " (" + tools.utmzone + ")" + "bchat-----ulzi-----bchat" + FilterList1.get(0).getMeaning() + "bchat-----ulzi-----bchat0");
                        setResult(10, data);
                        finish();

                    }
                });
                Button bt = layout.findViewById(R.id.bt);
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strzone = inpzone.getText().toString();
                        String strhemissphere = inphemisphere.getText().toString();
                        // Strict path: each failed check shows its own message and leaves the
                        // dialog open for correction.
                        if(strzone.trim().isEmpty()){
                            tools.dlg(setting_dialog.this, "UTM zone is empty");
                        }
                        else {
                            Integer zone;
                            try { zone = new Integer(strzone); } catch (NumberFormatException e) { zone = 0; }
                            if(zone>60||zone<1){
                                tools.dlg(setting_dialog.this, "UTM zone is from 1-60");
                            }
                            else {
                                if(strhemissphere.trim().isEmpty()){
                                    tools.dlg(setting_dialog.this, "UTM hemisphere is empty");
                                }
                                else{
                                    // The hemisphere must be exactly n or s in either case.
                                    // Surrounding spaces fail this test, unlike on the lenient
                                    // path.
                                    if(!strhemissphere.toLowerCase().equals("n") && !strhemissphere.toLowerCase().equals("s"))
                                        tools.dlg(setting_dialog.this, "App permits UTM Hemisphere to be written as either N or S");
                                    else {

                                        zone--;
                                        if(strhemissphere.equalsIgnoreCase("S")) zone+=60;

                                        final String code = Const.UTMCode[zone];

                                        fileclass.saveutmcode(setting_dialog.this, code + "," + zone);
                                        tools.datumCode = code;
                                        tools.utmzone = Const.UTM_ZONE[zone];

                                        Intent data = new Intent();
                                        data.putExtra("intent_setting_adapter", FilterList1.get(0).getTitle() + " (" + tools.utmzone + ")" + "bchat-----ulzi-----bchat" + FilterList1.get(0).getMeaning() + "bchat-----ulzi-----bchat0");
                                        setResult(10, data);
                                        finish();
                                    }
                                }
                            }
                        }
                    }
                });
                // tools.utmzone holds the zone digits followed by one hemisphere letter, e.g.
                // "33S" splits into "33" and "S". Until set in this run it is read from the saved
                // "code,index" (zone 1N when none is saved).
                if (tools.utmzone.isEmpty()) tools.utmzone = Const.UTM_ZONE[new Integer(fileclass.readutmcode(setting_dialog.this).split(",")[1])];
                inpzone.setText(tools.utmzone.substring(0, tools.utmzone.length()-1));
                inphemisphere.setText(tools.utmzone.substring(tools.utmzone.length()-1));

                alert.show();
            }catch (Exception e){
                tools.dlg(setting_dialog.this, e.getMessage());
            }
        }


        /**
         * Rebuilds FilterList in place from FilterList1. Text is lower-cased in the default locale
         * and matched against the lower-cased title and then the meaning. A row is added at most
         * once, in load order, if either field contains the text. Each startsWith test only
         * matches cases that contains also matches.
         */
        public void filter(String text) {
            text = text.toLowerCase(Locale.getDefault());
            FilterList.clear();
            if (text.isEmpty()) {
                FilterList.addAll(FilterList1);
            } else {
                for (datum_model wp : FilterList1) {
                    if (wp.getTitle().toLowerCase(Locale.getDefault()).startsWith(text))   FilterList.add(wp);
                    else if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(text))  FilterList.add(wp);
                    else if (wp.getMeaning().toLowerCase(Locale.getDefault()).startsWith(text)) FilterList.add(wp);
                    else if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(text)) FilterList.add(wp);

                }
            }
            // Refreshes the list view, updates the count in the heading, and scrolls to the top
            // because the old position may no longer exist.
            notifyDataSetChanged();
            setTitleText();
            listView.setSelection(0);
        }
    }
}
