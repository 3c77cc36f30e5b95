/*
 * Folder browser that lets the user pick a file and sends its path back to the caller. The launch
 * extra "pick" holds the stop folder, the start folder and the extension to show. Going into a
 * folder pushes its path onto Nav and the list's scroll state onto stateList, then FileLists reads
 * the current folder f on a background thread. FileLists sorts folders before files, keeps only
 * files that end with the extension, and gives the new lists to a fresh Adapters. Back pops Nav,
 * lists the new top folder and restores the saved scroll state. Picking a file returns its path
 * with INTENT_UNZIP when the extension is ".zip", otherwise with INTENT_PICK.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.util.Const;

public class pickFile extends Activity {
    /**
     * Parallel lists for the shown folder: display name, absolute path, and subtitle (entry count
     * or size); the same index refers to the same entry in each.
     */
    private List<String> name, detail, plan;
    private List<Bitmap> img;
    File[] files;
    private File f;
    /**
     * Stack of folder paths; the last entry is the folder now listed, and the entries below it are
     * where back goes.
     */
    ArrayList<String> Nav;
    private ListView lv;
    TextView Path;
    /**
     * Set by File_listback so that onPostExecute restores the saved scroll state; each forward
     * step clears it.
     */
    private boolean back = false;
    private Adapters adapter;
    /**
     * Folder at which back navigation refuses to go further up.
     */
    private File stopN;
    /**
     * ext is the suffix a file must end with to be listed; str is the start folder from the launch
     * extras.
     */
    private String ext, str;
    /**
     * ListView scroll states pushed on each forward step and popped when going back, kept in step
     * with Nav.
     */
    private List<Parcelable> stateList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.coordinateplotpickfile);
            lv = findViewById(R.id.lv);
            lv.setFastScrollEnabled(true);
            Nav = new ArrayList<String>();
            stateList = new ArrayList<Parcelable>();
            LinearLayout back_list = findViewById(R.id.arrow_listback);
            RelativeLayout iStore_ = findViewById(R.id.internal_storage);
            ImageView activityBack = findViewById(R.id.activity_back);
            activityBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    finish();
                }
            });

            TextView title = findViewById(R.id.title);
            title.setText(Consts.pickfile);
            Path = findViewById(R.id.path);
            Path.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            Path.setSingleLine(true);
            Path.setSelected(true);
            back_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }

            });

            iStore_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The internal storage button jumps to the parent of the start folder and is
                    // recorded in Nav like any forward step, so back returns from it.
                    f = new File(str).getParentFile();
                    back = false;
                    stateList.add(lv.onSaveInstanceState());
                    Nav.add(f.getAbsolutePath());
                    new FileLists().execute();
                }

            });

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                    // detail holds absolute paths, so the clicked row index maps straight to its
                    // File.
                    f = new File(detail.get(position));
                    back = false;
                    if (f.isDirectory()) {

                        // Three folders cannot be entered: the app folder "/temzip", any path
                        // containing getAppSubFolder(), and any path containing "dc-ul-dc"; each
                        // shows the same toast.
                        if(f.getAbsolutePath().equals(new object(pickFile.this).getAppFolder("/temzip"))){
                            Toast.makeText(pickFile.this, Consts.unabletocarryoutaction, Toast.LENGTH_LONG).show();
                        }else if (f.getAbsolutePath().contains(new object(pickFile.this).getAppSubFolder())) {
                            Toast.makeText(pickFile.this, Consts.unabletocarryoutaction,Toast.LENGTH_LONG).show();
                        } else if(f.getAbsolutePath().contains("dc-ul-dc")){
                            Toast.makeText(pickFile.this, Consts.unabletocarryoutaction,Toast.LENGTH_LONG).show();
                        }else{
                            // The scroll state is saved before the new folder replaces the
                            // adapter, so going back returns to the same spot.
                            stateList.add(lv.onSaveInstanceState());
                            Nav.add(f.getAbsolutePath());
                            new FileLists().execute();
                        }

                    } else {

                        Intent i = new Intent();
                        i.putExtra("pick", f.getAbsolutePath());
                        // A ".zip" filter returns the path with INTENT_UNZIP; any other filter
                        // returns it with INTENT_PICK.
                        if (!ext.equals(".zip")) {
                            setResult(Const.INTENT_PICK, i);
                        } else {
                            setResult(Const.INTENT_UNZIP, i);
                        }

                        finish();
                    }
                }
            });
            // extras: folder that back navigation stops at, start folder, extension of files to show
            String[] saveDirectory = getIntent().getStringArrayExtra("pick");
            // Index 0 is the stop folder, index 1 the start folder, and index 2 the extension
            // filter.
            stopN = new File(saveDirectory[0]);
            str = saveDirectory[1];
            f = new File(saveDirectory[1]);
            ext = saveDirectory[2];

            // Creating a missing start folder lets the first listing show an empty folder.
            if (!f.exists()) {
                f.mkdirs();
            }
            // Seeds Nav with every ancestor of the start folder. For example,
            // "/storage/emulated/0" splits to "", "storage", "emulated", "0" and pushes "/",
            // "/storage/", "/storage/emulated/", "/storage/emulated/0/", so back can climb until
            // it reaches stopN.
            String temp[] = f.getAbsolutePath().split("/");
            String pathh = "";
            for (int x = 0; x < temp.length; x++) {
                pathh += temp[x] + "/";
                Nav.add(pathh);
            }
            new FileLists().execute();

        } catch (Exception e) {
            // Any setup failure, such as a missing "pick" extra, shows the exception message.
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Fills its own lists off the UI thread and copies them to the activity fields only in
     * onPostExecute, so the adapter never sees partly built lists.
     */
    private class FileLists extends AsyncTask<Void, Integer, String> {
        ProgressDialog progres = new ProgressDialog(pickFile.this);
        private List<String> name, detail, plan;
        private List<Bitmap> img;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the listing: it shows the current path and an
            // indeterminate progress dialog.
            Path.setText(f.getAbsolutePath());
            progres.setIndeterminate(true);
            progres.setMessage(Consts.processing);
            progres.show();
        }

        @Override
        protected void onProgressUpdate(Integer[] values) {

        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                Thread.sleep(0);

                name = new ArrayList<String>();
                detail = new ArrayList<String>();
                plan = new ArrayList<String>();
                img = new ArrayList<Bitmap>();

                // listFiles returns null for an unreadable folder; the lists then stay empty and
                // the empty message appears.
                files = f.listFiles();
                if (files != null) {
                    Arrays.sort(files, new FileComparator());
                    for (final File file : files) {
                        if (file.isDirectory()) {
                            name.add(file.getName());
                            detail.add(file.getAbsolutePath());
                            img.add(BitmapFactory.decodeResource(getResources(), R.drawable.folders));

                            if (file.list() != null) {
                                // Only counts above one get "items", so an empty folder shows "0
                                // item" and a folder with one entry shows "1 item".
                                if (file.list().length > 1) {
                                    plan.add(file.list().length + " items");
                                } else {
                                    plan.add(file.list().length + " item");
                                }
                            } else {
                                plan.add("0 item");
                            }
                        } else {

                            // The full path is tested, so the filter matches the file name's
                            // ending; the generic icon is then swapped for the txt or xls icon
                            // when the name ends that way.
                            if (file.toString().endsWith(ext)) {
                                name.add(file.getName());
                                detail.add(file.getAbsolutePath());
                                img.add(BitmapFactory.decodeResource(getResources(), R.drawable.file));

                                if (file.toString().endsWith(".txt")) {
                                    img.set(img.size() - 1, BitmapFactory.decodeResource(getResources(), R.drawable.txt));
                                }

                                if (file.toString().endsWith(".xls")) {
                                    img.set(img.size() - 1, BitmapFactory.decodeResource(getResources(), R.drawable.xls));
                                }

                                plan.add(FileSize(file.length()));
                            }

                        }
                    }
                }

            } catch (Exception e) {
                // On an exception, the lists keep the entries added before the failure, and those
                // entries are still shown.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismisses the progress dialog and swaps the fresh lists into the activity so item
            // clicks read the same data the adapter shows.
            progres.cancel();
            pickFile.this.name = name;
            pickFile.this.detail = detail;
            pickFile.this.plan = plan;
            pickFile.this.img = img;
            // plan is passed as the adapter's detail list, so the second text line shows counts
            // and sizes, not paths.
            adapter = new Adapters(pickFile.this, name, plan, img);
            TextView tvEmpty = findViewById(R.id.tvEmpty);
            if (name.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                lv.setAdapter(adapter);
            } else {
                tvEmpty.setVisibility(View.GONE);
                lv.setAdapter(adapter);

                // The saved scroll state is restored and popped only when going back and the
                // folder has entries.
                if(back && !stateList.isEmpty()) {
                    lv.onRestoreInstanceState(stateList.get(stateList.size() - 1));
                    stateList.remove(stateList.size() - 1);
                }
            }


        }
    }

    /**
     * Puts folders before files, then orders by lower-cased name, so folder "b" comes before file
     * "A.txt", and "a.txt" comes before "B.txt".
     */
    public class FileComparator implements Comparator<File> {
        @Override
        public int compare(File f1, File f2) {
            if (f1.isDirectory() == f2.isDirectory())
                return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
            else if (f1.isDirectory())
                return -1;
            else
                return 1;
        }
    }


    /**
     * Decodes the file and scales it to 64 px high with the same aspect ratio; for example,
     * 200x100 gives ratio 2 and a 128x64 bitmap. If decoding fails it returns null, and if scaling
     * fails it returns the unscaled bitmap. The stream is closed in every case.
     */
    public Bitmap getImageThumbnail(File f) {
        Bitmap bmp = null;
        InputStream in = null;
        try {
            in = new FileInputStream(f);

            bmp = BitmapFactory.decodeStream(in);
            final Float width = new Float(bmp.getWidth());
            final Float height = new Float(bmp.getHeight());
            final Float ratio = width / height;
            bmp = Bitmap.createScaledBitmap(bmp, (int) (64 * ratio), (int) 64, false);
        } catch (Exception e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        return bmp;
    }

    /**
     * Picks the power of 1024 from the base-1024 log and formats with at most two decimals. For
     * example, 1536 gives log ratio about 1.06, so the power is 1 and the result is "1.5 kB"; zero
     * or negative sizes give "0B".
     */
    public String FileSize(long size) {
        if (size <= 0) return "0B";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * ListView adapter over the parallel name, subtitle and icon lists; it reads them by reference
     * and does not copy them.
     */
    public class Adapters extends BaseAdapter {

        private LayoutInflater mLayoutInflater = null;
        private Activity act;
        private List<String> name, detail;
        private List<Bitmap> img;
        private int selectedIndex = -1;

        public Adapters(Activity act, List<String> nme, List<String> detail, List<Bitmap> img) {
            this.act = act;
            this.name = nme;
            this.detail = detail;
            this.img = img;
            mLayoutInflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return name.size();
        }

        @Override
        public Object getItem(int i) {
            return name.get(i);
        }

        public void setSelectedIndex(int ind) {
            selectedIndex = ind;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int i1) {
            return i1;
        }

        /**
         * Inflates a row only when there is no recycled view, and keeps its holder in the view tag
         * so reused rows skip the view lookups.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            View vi = view;
            CompleteListViewHolder viewholder = null;
            if (vi == null) {
                LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.coordinateplotrowmain, null);
                viewholder = new CompleteListViewHolder(vi);
                vi.setTag(viewholder);
            } else {
                viewholder = (CompleteListViewHolder) vi.getTag();
            }
            viewholder.tvname.setText(name.get(i));
            viewholder.tvdetails.setText(detail.get(i));
            viewholder.tvImg.setImageBitmap(img.get(i));

            return vi;
        }
    }

    /**
     * Caches one row's name text, subtitle text and icon views.
     */
    class CompleteListViewHolder {
        public TextView tvname, tvdetails;
        public ImageView tvImg;

        public CompleteListViewHolder(View vi) {
            tvname = vi.findViewById(R.id.Name);
            tvdetails = vi.findViewById(R.id.Detail);
            tvImg = vi.findViewById(R.id.Img);
        }
    }


    /**
     * Goes up one folder: it pops the current path and lists the new top of Nav. At stopN it only
     * shows a toast, so the listing never climbs above that folder.
     */
    private void File_listback() {
        back = true;
        if (stopN.getAbsolutePath().equals(f.getAbsolutePath())) {
            Toast.makeText(this, Consts.unabletocarryoutaction, Toast.LENGTH_LONG).show();
        } else {
            Nav.remove(Nav.size() - 1);
            f = new File(Nav.get(Nav.size() - 1));
            new FileLists().execute();
        }
    }

    @Override
    public void onBackPressed() {
        File_listback();
    }
}
