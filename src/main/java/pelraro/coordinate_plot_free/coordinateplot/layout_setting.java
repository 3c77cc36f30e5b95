/*
 * Edits one plot's width and length in feet, its size in square metres and its title, and keeps a
 * list of saved plots in a file. The caller's "coordinate" extra fills the fields on start, and
 * the file's plots load into the list. Width and length watchers convert feet to metres and write
 * the computed size into the size field; that field's watcher in turn updates the selected plot.
 * The list dialog selects or removes plots, with the field `pos` holding the selected index. The
 * OK button saves the fields, returns them to the caller with result code 41 and writes the whole
 * list back to the file.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Holds the shared state (the plot list, the selected index and the formatted width and length
 * texts) that the click handlers, text watchers and the list adapter all read and change.
 */
public class layout_setting extends Activity {

    //VARIABLES
    private EditText width;
    private EditText length;
    private EditText title;
    /**
     * Index into plots of the selected row, or -1 when none is selected; the text watchers only
     * write back into a plot while this is not -1.
     */
    private int pos = -1;
    private EditText plotsize;
    private Drawable gray;
    private Drawable black;
    /**
     * Always "<value> ft" or "no ft"; calc drops the last two characters, so the text must keep
     * ending in "ft".
     */
    private String widthText = "no ft";
    private String lengthText = "no ft";
    private object obj;
    private ImageView desc;
    private RecyclerView plotList;
    /**
     * The same list object is handed to every adapter, so removals and edits made through the
     * adapter show up here and are saved by write().
     */
    private ArrayList<smodel> plots;
    private File plotsFile;
    private adapter adapter;
    /**
     * Kept so a row click can close the dialog that holds the list.
     */
    private AlertDialog listDialog;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coordinateplotlayoutsetting);
        // Keeps the keyboard closed when the screen opens, even though it starts with editable
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        init();
    }

    /**
     * Shows a plain message dialog whose OK button only dismisses it.
     */
    private void Alert(String str) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Coordinate Plot");
        b.setIcon(R.drawable.coordinateplot);
        b.setMessage(str);
        b.setPositiveButton(Consts.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        b.show();
    }

    /**
     * Builds a new dialog, RecyclerView and adapter on every call, replacing plotList, adapter and
     * listDialog; the adapter wraps the live plots list, so the dialog shows its current contents.
     */
    private void Alert() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Coordinate Plot");
        b.setIcon(R.drawable.coordinateplot);
        b.setCancelable(true);
        View inflate = getLayoutInflater().inflate(R.layout.coordinateplotinfoplot, null);
        b.setView(inflate);


        plotList = inflate.findViewById(R.id.rv);


        GridLayoutManager layoutManager = new GridLayoutManager(layout_setting.this, 1);

        //set layout
        plotList.setLayoutManager(layoutManager);
        plotList.setHasFixedSize(true);
        adapter = new adapter(layout_setting.this, plots);
        plotList.setAdapter(adapter);


        listDialog = b.create();
        listDialog.show();
    }

    private void init() {
        try {

            TextView titleCvLayout = (TextView) findViewById(R.id.titlelayout);
            TextView titleinfo = (TextView) findViewById(R.id.titleinfo);
            TextView plotsizetx = (TextView) findViewById(R.id.tvplotsize);
            TextView tvdimen = (TextView) findViewById(R.id.tvdimen);
            TextView areaperplottx = (TextView) findViewById(R.id.areaperplot);
            TextView lcationtx = (TextView) findViewById(R.id.location);

            titleCvLayout.setText(Consts.layout);
            titleinfo.setText(Consts.titleinfo1);
            plotsizetx.setText(Consts.plotsize);
            tvdimen.setText(Consts.dimen);
            areaperplottx.setText(Consts.areaperplot);
            lcationtx.setText(Consts.location.toUpperCase());


            // The helper created here provides the file reading and saving and the toasts used
            // throughout, so it must exist before read() or any watcher runs.
            obj = new object(layout_setting.this);
            desc = (ImageView) findViewById(R.id.help);
            plots = new ArrayList<>();

            // Each line of this file is one saved plot; read() loads it now and write() rewrites
            // it when OK is pressed.
            plotsFile = new File(getFilesDir(), "PLOTSIZE.txt");
            gray = getResources().getDrawable(R.drawable.round_button_gray);
            black = getResources().getDrawable(R.drawable.round_button_black);


            plotList = findViewById(R.id.rv);

            desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Alert(Consts.plotdescription);
                }
            });
            Button ok = (Button) findViewById(R.id.ok);
            ok.setText(Consts.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Empty fields become "null" or "-1" markers, the same markers init checks
                        // for when these values come back through the intent.
                        String widths = width.getText().toString().trim();
                        String lengths = length.getText().toString().trim();
                        String sizes = plotsize.getText().toString().trim();
                        String titles = title.getText().toString().trim();
                        if (widths.isEmpty()) {
                            widths = "null";
                        }
                        if (lengths.isEmpty()) {
                            lengths = "null";
                        }
                        if (sizes.isEmpty()) {
                            sizes = "-1";
                        }

                        if (titles.isEmpty()) {
                            titles = "null";
                        }

                        // Stores the fields as three lines: "width;length", then size, then title.
                        obj.saveFile(new File(getFilesDir(), "read1.txt"), widths + ";" + lengths + "\n" + sizes + "\n" + titles);
                        Intent intent = new Intent();
                        // Joins the three parts with the same separator init splits on, for
                        // example "10;20" + sep + "18.581" + sep + "Home".
                        intent.putExtra("coordinate", widths + ";" + lengths + "bchat-----ulzi-----bchat" + sizes + "bchat-----ulzi-----bchat" + titles);
                        setResult(41, intent);
                        finish();
                        // finish() only marks the activity for closing, so this save still runs
                        // within the same click.
                        write();
                    } catch (Exception e) {

                    }
                }
            });
            Button add = (Button) findViewById(R.id.add);
            add.setText(Consts.add);

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the list dialog first, because that call creates the adapter that the
                    // notify calls below use.
                    Alert();
                    // The size gets an "m²" suffix and the dimension becomes, for example, "10ft
                    // X  20ft"; a row click later strips these again.
                    plots.add(new smodel(plotsize.getText().toString() + "m\u00B2", title.getText().toString(), width.getText().toString() + "ft  X  " + length.getText().toString() + "" + "ft", getResources().getDrawable(R.drawable.round_button_black)));
                    adapter.notifyItemInserted(plots.size() - 1);
                    adapter.notifyItemChanged(plots.size() - 1);
                    plotList.smoothScrollToPosition(plots.size() - 1);
                    obj.showToast(Consts.added);

                }
            });


            Button list = (Button) findViewById(R.id.list);
            list.setText(Consts.list);

            list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Alert();
                }
            });

            plotsize = (EditText) findViewById(R.id.plotsize);
            plotsize.addTextChangedListener(txSize);
            title = (EditText) findViewById(R.id.title);
            title.addTextChangedListener(txTitle);
            length = (EditText) findViewById(R.id.length);
            length.addTextChangedListener(txLength);
            width = (EditText) findViewById(R.id.width);
            width.addTextChangedListener(txWidth);

            plotsize = (EditText) findViewById(R.id.plotsize);
            plotsize.addTextChangedListener(txSize);
            title = (EditText) findViewById(R.id.title);
            title.addTextChangedListener(txTitle);
            length = (EditText) findViewById(R.id.length);
            length.addTextChangedListener(txLength);
            width = (EditText) findViewById(R.id.width);
            width.addTextChangedListener(txWidth);


            //read saved datas


            Intent intent = getIntent();
            // If the extra is missing, getStringExtra returns null, the split throws, and the
            // catch skips the rest of setup, including read().
            String[] data = intent.getStringExtra("coordinate").split("bchat-----ulzi-----bchat");


            String[] d = read1(new File(getFilesDir(), "read1.txt"));
            // The title is the third part, and "null" stands for an empty title.
            if (data.length > 2) {
                if (!data[2].trim().equals("null")) {
                    title.setText(data[2]);
                } else {
                    title.setText("");
                }
            }
            if (data.length > 0) {
                if (!data[0].equals("null")) {
                    // The first part is "width;length", split here into the two fields.
                    String[] wl = data[0].split(";");
                    width.setText(wl[0]);
                    length.setText(wl[1]);
                } else {
                    width.setText("");
                    length.setText("");

                }
            }
            if (data.length > 1) {
                // A size of "-1", what OK saves for an empty field, fails this test and leaves the
                // field blank; a non-numeric part throws and ends setup.
                if (new Double(data[1]) > -1) {
                    plotsize.setText(data[1]);
                } else {
                    plotsize.setText("");

                }
            }


            // Loads the saved plots last, after the fields are filled, so the toast only shows
            // when the file held at least one plot.
            read();


        } catch (Exception e) {

        }
    }


    /**
     * Returns the saved lines of the given file, or four empty strings when the file is missing or
     * blank.
     */
    private String[] read1(File roomFile) {
        String e = "";
        String[] m = {"", "", "", ""};
        if (roomFile.exists()) {
            e = obj.read(roomFile.toString()).trim();
        }
        if (!e.trim().isEmpty()) {
            m = e.trim().split("\n");
        }
        return m;
    }


    /**
     * Rebuilds plots from the file, one plot per line split on the separator: size, name,
     * dimension.
     */
    private void read() {
        if (plotsFile.exists()) {
            String text = obj.read(plotsFile.toString());
            if (text.trim().isEmpty()) {
                return;
            }

            String[] ls = text.split("\n");
            for (String l : ls) {
                String[] p = l.split("bchat-----ulzi-----bchat");
                // Only the first three fields are read, so every loaded row starts with the black
                // background.
                plots.add(new smodel(p[0], p[1], p[2], black));
            }

        }
        if (plots.size() > 0) {
            obj.showToast(Consts.loaded);
        }
    }

    /**
     * Writes one line per plot in the order size, name, dimension, colour, the same order read()
     * parses.
     */
    private void write() {
        StringBuilder l = new StringBuilder();
        for (smodel p : plots) {
            l.append(p.getSize() + "bchat-----ulzi-----bchat" + p.getName() + "bchat-----ulzi-----bchat" + p.getDimen() + "bchat-----ulzi-----bchat" + p.getColor() + "\n");
        }
        obj.saveFile(plotsFile, l.toString().trim());
    }


    /**
     * Binds each plot to a row and handles removing and selecting it; openList is the same list
     * object as plots.
     */
    public class adapter extends RecyclerView.Adapter<ViewHolder> {

        private ArrayList<smodel> openList;
        private Activity context;

        public adapter(Activity c, ArrayList<smodel> model) {
            context = c;
            openList = model;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            View v = LayoutInflater.from(context).inflate(R.layout.coordinateplotlayoutsettingrow, parent, false);

            return new ViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            try {

                holder.tvPlotSize.setText(openList.get(position).getSize());
                holder.tvPlotDimension.setText(openList.get(position).getDimen());
                holder.tvCountry.setText(openList.get(position).getName());
                holder.l.setBackground(openList.get(position).getColor());


                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the plot at this row's index by looking the object up, so the
                        // shared plots list shrinks too.
                        openList.remove(openList.get(position));
                        // the selected plot keeps its selection when a row above it goes
                        if (pos == position) pos = -1;
                        else if (pos > position) pos--;
                        notifyItemRemoved(position);
                        // rebind the following rows so their click handlers get the shifted positions
                        notifyItemRangeChanged(position, openList.size());
                    }
                });
                holder.l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Turns the previous selection black again before marking this row gray,
                        // so at most one row shows as selected.
                        if (pos != -1) openList.get(pos).setColor(black);
                        pos = position;
                        // The dialog closes before the fields change, and the field changes below
                        // then run the watchers against the new pos.
                        listDialog.dismiss();
                        openList.get(position).setColor(getResources().getDrawable(R.drawable.round_button_gray));
                        notifyDataSetChanged();
                        String sz = openList.get(position).getSize();
                        // Strips the two-character "m²" suffix, so "18.581m²" becomes "18.581".
                        sz = sz.substring(0, sz.length() - 2);
                        // Removing "ft" and splitting on "X" turns "10ft  X  20ft" into "10  " and
                        // "  20"; a "no ft" part becomes "no " and is cleared below.
                        String[] dp = openList.get(position).getDimen().replace("ft", "").split("X");
                        if (dp[0].contains("no")) {
                            dp[0] = "";
                        }
                        if (dp[1].contains("no")) {
                            dp[1] = "";
                        }
                        // Setting width and length runs their watchers, which recompute the size
                        // field; the saved size is set after them so it replaces the computed one.
                        width.setText(dp[0].trim());
                        length.setText(dp[1].trim());
                        plotsize.setText(sz);
                        plotsize.setSelection(sz.length());
                        title.setText(openList.get(position).getName());
                        title.setSelection(title.getText().length());
                        obj.showToast(Consts.selected);
                    }
                });
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }


        }

        @Override
        public int getItemCount() {
            return openList.size();
        }


    }


    /**
     * Caches one row's views: the size, dimension and name texts, the clickable row layout and the
     * remove icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //VARIABLES
        public TextView tvPlotSize;
        public TextView tvPlotDimension;
        public TextView tvCountry;
        public LinearLayout l;
        public ImageView remove;


        public ViewHolder(View itemView) {
            super(itemView);
            tvPlotSize = (TextView) itemView.findViewById(R.id.tvPlotSize);
            tvPlotDimension = (TextView) itemView.findViewById(R.id.tvPlotDimension);
            tvCountry = (TextView) itemView.findViewById(R.id.tvCountry);
            l = (LinearLayout) itemView.findViewById(R.id.l);
            remove = (ImageView) itemView.findViewById(R.id.cancel);

        }
    }

    /**
     * One plot: its size text with "m²", its name, its dimension text and the Drawable used as its
     * row background.
     */
    public class smodel {

        //VARIABLES
        private String size;
        private String name;
        private Drawable color;
        private String dimen;


        //CONSTRUCTOR
        public smodel(String size, String name, String dimen, Drawable color) {
            this.size = size;
            this.name = name;
            this.color = color;
            this.dimen = dimen;
        }

        public String getSize() {
            return size;
        }

        public String getDimen() {
            return dimen;
        }

        public String getName() {
            return name;
        }

        public Drawable getColor() {
            return color;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDimen(String size) {
            this.dimen = size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setColor(Drawable color) {
            this.color = color;
        }
    }

    //FOR CALCULATING PLOT SIZE BASED ON WIDTH/LENGTH
    private final TextWatcher txWidth = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        // Reformats widthText, copies the new dimension into the selected plot and recomputes the
        // size field.
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            try {
                String s1 = s.toString().trim();
                if (s1.isEmpty()) {
                    widthText = "no ft";
                } else {
                    widthText = s1 + " ft";
                }

                // Uses the current lengthText as well, so the plot's dimension always shows both
                // values, such as "10 ft  X  no ft".
                if (plots.size() > 0 && pos != -1)
                    plots.get(pos).setDimen(widthText + "  X  " + lengthText);
                calc();
            } catch (Exception e) {
                obj.showToast(Consts.loading_error);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };


    //FOR CALCULATING PLOT SIZE BASED ON WIDTH/LENGTH
    private final TextWatcher txLength = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            try {
                String s1 = s.toString().trim();
                if (s1.isEmpty()) {
                    lengthText = "no ft";
                } else {
                    lengthText = s1 + " ft";
                }
                // Same update as for width, keeping the "width  X  length" order.
                if (plots.size() > 0 && pos != -1)
                    plots.get(pos).setDimen(widthText + "  X  " + lengthText);
                calc();
            } catch (Exception e) {
                obj.showToast(Consts.loading_error);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };
    //FOR SETTING PLOT NAME
    private final TextWatcher txTitle = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Title edits only rename a plot while one is selected.
            if (plots.size() == 0 || pos == -1) {
                return;
            }
            try {
                // An empty title leaves the plot's old name in place.
                if (!s.toString().isEmpty()) {
                    plots.get(pos).setName(s.toString());
                }
            } catch (Exception e) {
                obj.showToast(Consts.loading_error);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    //FOR SETTING/UPDATING PLOT SIZE MANUALLY
    private final TextWatcher txSize = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            try {
                // Also runs when calc writes a computed size, so the selected plot's size follows
                // the width and length fields.
                if (plots.size() == 0 || pos == -1) {
                    return;
                }
                String s1 = s.toString();

                if (!s1.isEmpty()) {
                    // An emptied field does not clear the stored size; other text is stored with
                    // the "m²" suffix.
                    plots.get(pos).setSize(s1 + "m\u00B2");
                }
            } catch (Exception e) {
                obj.showToast(Consts.loading_error);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Turns the current width and length into a size in square metres and writes it into the size
     * field, which in turn runs txSize.
     */
    private void calc() {
        // Cuts the trailing "ft" off widthText: "10 ft" gives "10", and "no ft" gives "no", which
        // fails the numeric test and leaves w at 0.
        String wStr = widthText.substring(0, widthText.length() - 2).trim();
        double w = 0.0;
        if (object.isNumeric(wStr)) {
            w = new Double(wStr);
            // Converts feet to metres: 10 ft becomes 3.048 m.
            w = w * 0.3048;
        }
        String lStr = lengthText.substring(0, lengthText.length() - 2).trim();
        double l = 0.0;
        if (object.isNumeric(lStr)) {
            l = new Double(lStr);
            l = l * 0.3048;
        }
        double k = 0.0;
        // With both sides, for example 10 ft by 20 ft, k = 3.048 × 6.096 = 18.580608; with only
        // one side, k is that length in metres, and with neither it stays 0.
        if (w > 0 && l > 0) {
            k = w * l;
        } else if (l > 0) {
            k = l;
        } else if (w > 0) {
            k = w;
        }

        // Keeps at most three decimals and no trailing zeros, so 18.580608 becomes "18.581" and 0
        // becomes "0".
        DecimalFormat formatter = new DecimalFormat("0.###");
        String f = formatter.format(k);
        plotsize.setText(f);
    }
}
