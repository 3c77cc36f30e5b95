/*
 * Lets the user browse folders, create new ones and pick a file name, then hands the chosen full
 * path back to the calling activity as a result. onCreate reads a root folder and a default file
 * path from the launching intent, seeds the navigation stack `Nav` from the default file's folder,
 * and starts a `FileLists` task. That task fills four parallel lists on a background thread and
 * binds them through `Adapters` to the list view. Taps, the back arrow and the storage shortcut
 * all change `currentDir`, push or pop `Nav` and `stateList`, and rerun `FileLists`. The save
 * dialog checks the name, picks a result code from the extension and finishes the activity.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.util.Const;

public class savefile extends Activity {
    /**
     * Set from the first element of the "saveAs" extra; `File_listback` refuses to go above it.
     */
    private File rootDir;
	private File currentDir;
    private EditText nameText;
    /**
     * After onCreate this is the default file path with its extension stripped; only its last path
     * segment is used, as the initial name in the save dialog.
     */
    String saveBase;
	/**
	 * Rebuilt by every `FileLists` run; `name`, `detail`, `plan` and `img` are parallel, so index
	 * i in each describes the same directory entry.
	 */
	List<String> name;
	/**
	 * Holds absolute paths, which `openFolder` reads by list position; it is not what the rows
	 * display.
	 */
	List<String> detail;
	/**
	 * Row subtitles: an item count for folders or a formatted size for files.
	 */
	List<String> plan;
	List<Bitmap> img;
    private TextView pathText;
    TextView Path;
    private AlertDialog alertDialog;
    File[] files;
    Context context;
    /**
     * Set true only by `File_listback` and false by forward navigation, so `onPostExecute` knows
     * whether to restore a saved scroll state.
     */
    boolean back=false;
    boolean root=false;
    boolean resume=false;
    ArrayList<String> selected;
    /**
     * Stack of visited folder paths; its last element is the folder being shown, and
     * `File_listback` pops it to find the parent.
     */
    ArrayList<String> Nav;

    private Adapters adapter;
    private boolean selection=false;
    TextView selCnt;
    ImageView save,folder;
    private ListView lv;
    private List<Parcelable> stateList; //stores the listview state
    /**
     * Includes the leading dot; onCreate replaces the default with the extension of the incoming
     * default file path.
     */
    private  String ext=".txt";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    try {
		setContentView(R.layout.coordinateplotsavefile);
		lv = (ListView) findViewById(R.id.lv);
		lv.setFastScrollEnabled(true);
		Nav = new ArrayList<String>();
		selected = new ArrayList<String>();
		stateList = new ArrayList<Parcelable>();
		LinearLayout backbutton = (LinearLayout) findViewById(R.id.arrow_listback);
		RelativeLayout internal = (RelativeLayout) findViewById(R.id.internal_storage);
		save = (ImageView) findViewById(R.id.save);
		folder = (ImageView) findViewById(R.id.folder);
		ImageView activity_back = (ImageView) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		Path = (TextView) findViewById(R.id.path);
		Path.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		Path.setSingleLine(true);
		Path.setSelected(true);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(Consts.savefile);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!selection) {
					File_listback();
				} else {
					lv.clearChoices();
					selCnt.setText("");
					adapter.notifyDataSetChanged();
					selection = false;
					selected.clear();
				}
			}

		});
		TextView Origin = (TextView) findViewById(R.id.origin);
		Origin.setText(Consts.origin);
		internal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Jumps straight to the root folder but still pushes the scroll state and path, so
				// the back arrow returns to where the user was.
				currentDir = rootDir;
				stateList.add(lv.onSaveInstanceState());
				Nav.add(currentDir.getAbsolutePath()); //add path in the navigation arrayList
				new FileLists().execute("");
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save_dialog(true);
			}
		});
		folder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save_dialog(false);
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openFolder(position);
			}
		});
		// Element 0 is the root folder for navigation and element 1 the default file path; a
		// shorter or missing array throws here and lands in the catch below.
		String[] arrOfStr = getIntent().getStringArrayExtra(
				"saveAs");  // Fetch File path from calling intent
		saveBase = arrOfStr[1];
		rootDir = new File(arrOfStr[0]);

		// Browsing starts in the default file's folder, which is created if it does not exist yet.
		currentDir = new File(saveBase).getParentFile();
		if (!currentDir.exists()) {
			currentDir.mkdirs(); //make directories if not existing
		}
		// Pushes every ancestor prefix onto `Nav` so back navigation can climb step by step. For
		// "/a/b" the split gives "", "a", "b" and the pushed entries are "/", "/a/" and "/a/b/".
		String split[] = currentDir.getAbsolutePath().split("/");  //split file path
		String last = "";
		for (int i = 0; i < split.length; i++) {
			last = last + split[i] + "/";
			Nav.add(last);
		}


			// For "/a/b/report.csv" this gives ext ".csv" and saveBase "/a/b/report". A path with
			// no dot makes lastIndexOf return -1, so substring throws, the catch shows a toast and
			// the initial listing is never started.
			ext = saveBase.substring(saveBase.lastIndexOf("."));
			saveBase = saveBase.substring(0, saveBase.lastIndexOf("."));


		new FileLists().execute("");
    }
	catch(Exception Ex)
	{
		Toast.makeText(savefile.this, Ex.getMessage(), Toast.LENGTH_LONG).show();
	}
    }
    private void openFolder(int position) //open the selected folder
    {
        // `detail` holds absolute paths in the same sorted order as the rows, so the position maps
        // straight to a file.
        currentDir = new File(detail.get(position)); //set folder selected as directory
        back = false;
        if (currentDir.isDirectory()) //if it's a directory
        {
            // Some of the app's own folders are refused and cannot be entered; only directories
            // that pass these checks are pushed onto `Nav` and listed.
            if (currentDir.getAbsolutePath().equals(new object(savefile.this).getAppFolder("/temzip")) || currentDir.getAbsolutePath().contains(new object(savefile.this).getAppSubFolder())) {
                Toast.makeText(savefile.this, Consts.unabletocarryoutaction, Toast.LENGTH_LONG).show();
            } else if (currentDir.getAbsolutePath().contains("dc-ul-dc")) {
                Toast.makeText(savefile.this, Consts.unabletocarryoutaction, Toast.LENGTH_LONG).show();
            } else {
                // Saving the current scroll state before leaving lets a later back step restore
                // it.
                stateList.add(lv.onSaveInstanceState());
                Nav.add(currentDir.getAbsolutePath()); //add path in the navigation arrayList
                new FileLists().execute("");
            }
        } else {
            Toast.makeText(savefile.this, Consts.unabletocarryoutaction, Toast.LENGTH_SHORT).show();
            // Tapping a file is refused, and `currentDir` is reset to the folder still on screen
            // so later dialogs use the right location.
            currentDir = currentDir.getParentFile(); //get parent directory
        }
    }


    /**
     * Keeps the dialog's path preview in step with the typed name, built as current folder + "/" +
     * name + ext.
     */
    private final TextWatcher nameWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            pathText.setText(currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
    };
    /**
     * When `save` is true this builds the file-name dialog; when false it builds the new-folder
     * dialog. `nameText`, `pathText` and `alertDialog` are replaced on every call, and the other
     * handlers read them.
     */
    private void save_dialog(final boolean save) {
        AlertDialog.Builder builder = new AlertDialog.Builder(savefile.this);
        LayoutInflater inflate = LayoutInflater.from(savefile.this);
        View view = inflate.inflate(R.layout.coordinateplotsavefiledialog, null);
        nameText = (EditText) view.findViewById(R.id.save_txt);
        pathText = (TextView) view.findViewById(R.id.path);
        TextView title = (TextView) view.findViewById(R.id.title);
        Button ok = (Button) view.findViewById(R.id.ok);
        TextView titlesaving = (TextView) view.findViewById(R.id.titlesavedesc);
        titlesaving.setText(Consts.removecar);
        // The watcher is attached before the text is set below, so the preview is filled as soon
        // as the dialog opens.
        nameText.addTextChangedListener(nameWatcher);
        if (!save) {
            title.setText(Consts.create + " " + Consts.folder);
            nameText.setText(Consts.New + " " + Consts.folder);
            ok.setText(Consts.create);

        }
        if (save) {
            title.setText(Consts.savefile);
            nameText.setText(saveBase.substring(saveBase.lastIndexOf("/") + 1));
            ok.setText(Consts.save);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!save) {
                    // Folder names must be non-empty and free of '/' and '_'.
                    if (nameText.getText().toString().isEmpty() || nameText.getText().toString().contains("/") || nameText.getText().toString().contains("_")) {
                        Toast.makeText(savefile.this, Consts.unabletocarryoutaction, Toast.LENGTH_LONG).show(); //prevent name with '/' , use for path separater or ''
                        return;
                    }
                    // The new folder is made directly under the folder on screen.
                    File file = new File(currentDir.getAbsolutePath() + "/" + nameText.getText().toString());
                    if (!file.exists()) {
                        file.mkdirs(); //create folder if not exist
                        back = false;
                        // After creating the folder, the activity moves into it just as a tap
                        // would. The "save" marker makes `onPostExecute` reopen the file-name
                        // dialog there once the listing is done.
                        currentDir = file;
                        stateList.add(lv.onSaveInstanceState());
                        Nav.add(currentDir.getAbsolutePath());
                        alertDialog.dismiss();
                        new FileLists().execute("save");
                    } else {
                        Toast.makeText(savefile.this, Consts.folder + " " + Consts.exist, Toast.LENGTH_LONG).show(); //if folder name is already exist
                    }
                } else {
                    // File names are checked only for '_' and '/'; the extension is appended from
                    // `ext`, not typed by the user.
                    if (nameText.getText().toString().contains("_") || nameText.getText().toString().contains("/")) {
                        Toast.makeText(savefile.this, "remove this character '_' or '/' in the fle name.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    File fi = new File(currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                    // An existing file is not replaced straight away; the overwrite prompt
                    // decides.
                    if (fi.exists()) {
                        file_exist(currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                    } else {

                        // The result code depends on the extension: .xls 22, .jpg 25, .txt 23,
                        // .csv 26, .zip 44. Any other extension finishes without calling setResult.
                        if (ext.equals(".xls")) {
                            Intent intent = new Intent();
                            intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                            setResult(Const.INTENT_SAVEEXCELAS, intent);
                        }
                        if (ext.equals(".jpg")) {
                            Intent intent = new Intent();
                            intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                            setResult(Const.INTENT_SAVEJPGAS, intent);
                        }
                        if (ext.equals(".txt")) {
                            Intent intent = new Intent();
                            intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                            setResult(Const.INTENT_SAVETXTAS, intent);
                        }
                        if (ext.equals(".csv")) {
                            Intent intent = new Intent();
                            intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                            setResult(Const.INTENT_SAVECSVAS, intent);
                        }
                        if (ext.equals(".zip")) {
                            Intent intent = new Intent();
                            intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                            setResult(Const.INTENT_ZIP, intent);
                        }
                        finish();
                    }

                }
            }
        });
        builder.setCancelable(true).setView(view);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Decodes the file and scales it to 64 px high while keeping the aspect ratio; a 200x100 image
     * gives ratio 2 and a 128x64 bitmap. If decoding fails, including a null bitmap, the exception
     * is swallowed and the method returns null.
     */
    public Bitmap getImageThumbnail(File file) {
        Bitmap bitMap = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            bitMap = BitmapFactory.decodeStream(in);
            Float width = new Float(bitMap.getWidth());
            Float height = new Float(bitMap.getHeight());
            Float ratio = width / height;
            bitMap = Bitmap.createScaledBitmap(bitMap, (int) (64 * ratio), (int) 64, false);
        } catch (Exception e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        return bitMap;
    }

// display the Folder contents
    // async for file listing and displays its image

    private class FileLists extends AsyncTask<String, String, String> {
        /**
         * Each task instance owns its progress dialog, shown in onPreExecute and cancelled in
         * onPostExecute.
         */
        ProgressDialog progres = new ProgressDialog(savefile.this);


        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, so the path bar already shows the
            // new folder while the listing loads.
            Path.setText(currentDir.getAbsolutePath());
            progres.setIndeterminate(true);
            progres.setMessage(Consts.processing);
            progres.show();
        }

        @Override
        protected String doInBackground(String... params) {
                try {
                    Thread.sleep(0);
                // Fresh lists are assigned rather than cleared, so the adapter from the previous
                // run keeps its own lists.
                name = new ArrayList<String>();
                detail = new ArrayList<String>();
                plan = new ArrayList<String>();
                img = new ArrayList<Bitmap>();

                // listFiles returns null for an unreadable or missing folder; the lists then stay
                // empty and the empty-folder label is shown.
                files = currentDir.listFiles();
                if (files != null) {
                    // `FileComparator` puts folders first, so the row order and the `detail`
                    // positions used by `openFolder` match.
                    Arrays.sort(files, new FileComparator());

                    for (File file : files) //store list of file in an array
                    {
                        name.add(file.getName());
                        detail.add(file.getAbsolutePath());
                        if (file.isDirectory()) {
                            img.add(BitmapFactory.decodeResource(savefile.this.getResources(), R.drawable.folders));
                            //get list, subfolder, files inside the folder for folder
                            if (file.list() != null) {
                                // Counts direct children only; 0 or 1 gives "N item" and more than
                                // 1 gives "N items".
                                if (file.list().length > 1) {
                                    plan.add(file.list().length + " items");
                                } else {
                                    plan.add(file.list().length + " item");
                                }
                            } else {
                                plan.add("0 item");
                            }
                        } else {
                            // Every file gets the generic icon first; .txt and .xls files then
                            // have that last entry replaced by a specific icon.
                            img.add(BitmapFactory.decodeResource(savefile.this.getResources(), R.drawable.file)); //get file size for files
                            if(file.toString().endsWith(".txt")){ img.set(img.size() - 1, BitmapFactory.decodeResource(savefile.this.getResources(), R.drawable.txt));}
                            if(file.toString().endsWith(".xls")){ img.set(img.size() - 1, BitmapFactory.decodeResource(savefile.this.getResources(), R.drawable.xls));}
                            plan.add(FileSize(file.length()));
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hands the caller's marker through to onPostExecute unchanged: "" for plain
            // navigation and "save" after a folder was created.
            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {
                progres.cancel();
                    // The adapter's third argument is `plan`, so rows show counts and sizes, while
                    // the paths in `detail` stay in the activity for `openFolder`.
                    adapter = new Adapters(savefile.this, name, plan, img);
                    TextView emptytest = (TextView) findViewById(R.id.tvEmpty);
                    if (name.size() == 0) {
                        emptytest.setVisibility(View.VISIBLE);
                        lv.setAdapter(adapter);
                    } else {
                        emptytest.setVisibility(View.GONE);
                        lv.setAdapter(adapter);
                        // Scroll state is restored only on back navigation; the top saved state is
                        // used once and then popped so the stack mirrors `Nav`.
                        if (back) { //use to restore listview state
                            if (!stateList.isEmpty()) {
                                Parcelable state = stateList.get(stateList.size() - 1);
                                lv.onRestoreInstanceState(state);
                                stateList.remove(stateList.size() - 1);
                            }
                        }
                    }if(result.equals("save")) //check if new folder created
                        {
                            save_dialog(true);
                        }
                    }
        }


    /**
     * Picks the unit from the base-1024 logarithm and formats with up to two decimals. For 1536,
     * digitGroups is 1 and the result is "1.5 kB"; for 5,000,000, it is 2 and the result is "4.77
     * MB". Sizes of zero or less return "0B" early, which also avoids log10 of zero.
     */
    public String FileSize(long size) {//convert bytes formatted KB MB GB and TB
        long divider = 1024;
        if (size <= 0)
            return "0B";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(divider));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(divider, digitGroups)) + " " + units[digitGroups];

    }

    /**
     * Binds the three parallel lists to rows; it keeps references to the lists passed in, so they
     * must stay the same length.
     */
    public class Adapters extends BaseAdapter{

        private LayoutInflater mLayoutInflater = null;
        private List<String> name;
        private List<String> detail;
        private List<Bitmap> img;
        private int selectedIndex = -1;
        /**
         * Stores the index and redraws the list; getView does not read it.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }
        private Activity mContext;
        public Adapters(Activity context, List<String> name, List<String> detail, List<Bitmap> img) {
            this.mContext             = context;
            this.name    = name;
            this.detail = detail;
            this.img = img;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.name.size();
        }
        @Override
        public Object getItem(int index) {
            return this.name.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }
        class CompleteListViewHolder {

            public ImageView tvImg;
            public TextView tvname;
            public TextView tvdetails;
            public CompleteListViewHolder(View base)
            {
                tvname = (TextView) base.findViewById(R.id.Name);
                tvdetails = (TextView) base.findViewById(R.id.Detail);
                tvImg = (ImageView) base.findViewById(R.id.Img);
            }
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // Recycled rows reuse the view holder stored in their tag, which saves repeated
            // findViewById lookups.
            CompleteListViewHolder holder;
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.coordinateplotrowmain, null);
                holder = new CompleteListViewHolder(convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (CompleteListViewHolder)convertView.getTag();
            }
            holder.tvname.setText(name.get(index));

            holder.tvdetails.setText(detail.get(index));
            holder.tvImg.setImageBitmap(img.get(index)) ;
            return convertView;
        }
    }
    /**
     * Entries of the same kind compare by lower-cased name; a folder always sorts before a file.
     */
    public class FileComparator implements Comparator<File> { //sort folder list first


        public int compare(File f1, File f2) {
            if (f1.isDirectory() == f2.isDirectory()) {
                return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
            } else {
                if (f1.isDirectory())
                    return -1;
                else
                    return 1;
            }
        }

    }

    /**
     * At the root folder the step is refused. Otherwise the top of `Nav` is popped and the new top
     * is listed; with `Nav` holding "/", "/a/" and "/a/b/", one step shows "/a/".
     */
    public void File_listback() //handle back navigation
    {
        // Set before the root check, so the next listing restores a saved scroll state even if it
        // came from another path.
        back = true;
        if (rootDir.getAbsolutePath().equals(currentDir.getAbsolutePath())) {
            Toast.makeText(savefile.this, Consts.unabletocarryoutaction, Toast.LENGTH_LONG).show();
        } else {
            Nav.remove(Nav.size() - 1); //remove the last path rendered
            currentDir = new File(Nav.get(Nav.size() - 1)); //set file directory
            new FileLists().execute(""); //execute the file listing task
        }

    }

    /**
     * The positive button is Cancel and the negative is Overwrite. Overwrite also maps .zip to
     * result code 44, as the first save path does.
     */
    private void file_exist(final String path) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(savefile.this);
        builder1.setMessage(Consts.fileexist).setCancelable(true).setPositiveButton(Consts.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setNegativeButton(Consts.overwrite, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The result path is rebuilt from `currentDir` and the current dialog text at
                // click time, in the same form the save dialog uses.
                if (ext.equals(".xls")) {
                    Intent intent = new Intent();
                    intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                    setResult(Const.INTENT_SAVEEXCELAS, intent);
                }
                if (ext.equals(".jpg")) {
                    Intent intent = new Intent();
                    intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                    setResult(Const.INTENT_SAVEJPGAS, intent);
                }
                if (ext.equals(".txt")) {
                    Intent intent = new Intent();
                    intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                    setResult(Const.INTENT_SAVETXTAS, intent);
                }
                if (ext.equals(".csv")) {
                    Intent intent = new Intent();
                    intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                    setResult(Const.INTENT_SAVECSVAS, intent);
                }
                if (ext.equals(".zip")) {
                    Intent intent = new Intent();
                    intent.putExtra("saveAs", currentDir.getAbsolutePath() + "/" + nameText.getText().toString() + ext);
                    setResult(Const.INTENT_ZIP, intent);
                }
                // Finishing here returns whichever result was set above to the caller.
                finish();
            }
        });

        alertDialog = builder1.create();
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
