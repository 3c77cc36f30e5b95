package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.activity.webview;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener,View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {
    private ImageView undo, redo;
    private boolean reset,polygonmode,undopress;
    private int IsUndo,undoIndex,undoPos,undoRecord;
    /**
     * This is static, so it is shared by every instance and kept across activity restarts. The
     * default equals the A4 length set in papersize.
     */
    public static float borderLength=1132.5197f;
    private float borderWidth,Incr;
    public static double parcelbrg=180;
    private  String saveAndQuit;
    private Integer[] size;
    private TextView tvundovalue;
    private boolean auto_scale,open;
    static String importedData = "";
    private AlertDialog dlg, alertDialog;
    public static ArrayList<traversemodel> traverseList;
    private String papersize;
    private BottomSheetBehavior sheetBehavior = null,sheetBehaviorshowinput = null;
    private object obj;
    private DrawView main_draw_view;
    bottomsheetlist bottomsheet;

    private void callPrg(){
        fileclass.language(mains.this);
        obj=new object(mains.this);
        // parcelbrg is static, so it is reset here rather than kept from an earlier instance.
        parcelbrg =   180;
        init();
        size=getScreenSize();
        // This adds to the current value on every call instead of setting it.
        Incr+=0.04;
        tvundovalue=findViewById(R.id.tvundovalue);
        tvundovalue.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Passes {3, undoPos} to the settings dialog; the reply comes back under
                // Const.INTENT_SETTINGS.
                int[] adapval=new int[]{3,undoPos};
                Intent intent=new Intent(mains.this,setting_dialog.class);
                intent.putExtra("intent_setting_adapter",adapval);
                startActivityForResult(intent,Const.INTENT_SETTINGS);
            }
        });
        // The static list is replaced on every start, dropping points from an earlier instance.
        traverseList = new ArrayList<>();
        String data = fileclass.readAutoDataSave(mains.this);
        // Auto-saved data from an unsaved session is offered back. With none, the traverse starts
        // empty.
        if(!data.trim().isEmpty()){
            autoreq(data);
        }else{
            new lunchTraverse().onPreExecute("");
        }
    }

    private void autoreq(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Consts.traverse.toUpperCase());
        builder.setIcon(R.drawable.coordinateplot);
        // Not cancelable, so the user must choose between restoring the data and discarding it.
        builder.setCancelable(false);
        builder.setMessage(Consts.retrieveunsaveddata);

        builder.setPositiveButton(
                Consts.proceed.toUpperCase(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new lunchTraverse().onPreExecute(data);
                    }
                });

        builder.setNegativeButton(Consts.NO, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //delete the auto-saved data
                fileclass.deleteDataAuto(mains.this);
                new lunchTraverse().onPreExecute("");
            }
        });

        builder.show();
    }

    /**
     * Sets the undo and redo buttons after a move. A button that cannot move further is disabled
     * and dimmed to alpha 130. "undo" and "redo" always re-enable the opposite button; "state"
     * disables redo and enables undo.
     */
    private void onPrepareOptionsMenu(String act){
        if(act.equals("undo")){
            if(undoIndex==0){undo.setEnabled(false);undo.setImageAlpha(130);}
            else {undo.setEnabled(true);undo.setImageAlpha(255);}
            redo.setEnabled(true);redo.setImageAlpha(255);
        }
        if(act.equals("redo")){
            if(undoIndex==undoRecord){redo.setEnabled(false);redo.setImageAlpha(130);}
            else {redo.setEnabled(true);redo.setImageAlpha(255);}
            undo.setEnabled(true);undo.setImageAlpha(255);
        }
        if(act.equals("state")){
            redo.setEnabled(false);redo.setImageAlpha(130);
            undo.setEnabled(true);undo.setImageAlpha(255);
        }
    }

    /**
     * Toggles the input sheet. Returns true only when it was expanded and is now collapsed.
     */
    private boolean sheetcloseshowinput(){
        if (sheetBehaviorshowinput.getState() !=  BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorshowinput.setState(BottomSheetBehavior.STATE_EXPANDED);
            return false;
        } else{
            sheetBehaviorshowinput.setState(BottomSheetBehavior.STATE_COLLAPSED);return true;
        }
    }

    /**
     * Same toggle for the border sheet. The border list is reloaded only when expanding.
     */
    private boolean sheetclose(int val){
        if (sheetBehavior.getState() !=  BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomsheet.loadborderlist(mains.this);
            return false;
        } else{
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);return true;
        }
    }

    //redo interface
    private void redoClick(){
        try{
           if(tools.change.equals("Active") || tools.change1.equals("Active")){
               if(IsUndo==1){
                   obj.dlg(Consts.enableundofeature);
                   return;
               }
               //save current state before moving
               new fileclass().save(mains.this,getDrawingRawData(),undoIndex);

                //add to index and load data.
                undopress=true;
                // The index moves Const.UndoSpeedNo steps at a time and is clamped to undoRecord.
                // For example, at 8 of 10 with a step of 5, it stops at 10.
                undoIndex = undoIndex + Const.UndoSpeedNo;
                if(undoIndex > undoRecord) undoIndex = undoRecord;
                String data = new fileclass().readUndo(mains.this, undoIndex);
                if (data != null) {
                    setUndoRedo(data);
                    onPrepareOptionsMenu("redo");
                }
            }else { tools.subAlert(mains.this); return; }
        }catch (Exception e){showToast("1: "+Consts.loading_error );}
        implementview();
        whichpoint();
    }

    //undo interface
    private void undoClick(){
        try {
            if(tools.change.equals("Active") || tools.change1.equals("Active")) {
                // A pending reset skips the IsUndo restriction and always jumps to the oldest
                // entry, index 0.
                if (IsUndo==1 && !reset) {
                    obj.dlg(Consts.enableundofeature);
                    return;
                }
                //save current state before moving
                new fileclass().save(mains.this, getDrawingRawData(), undoIndex);

                undopress = true;
                undoIndex = undoIndex - Const.UndoSpeedNo;
                if (undoIndex < 0) undoIndex = 0;
                if (reset) undoIndex = 0;
                String data = new fileclass().readUndo(mains.this, undoIndex);
                if (data != null) {
                    setUndoRedo(data);
                    onPrepareOptionsMenu("undo");
                }
            }else { tools.subAlert(mains.this); return; }
        } catch (Exception e) {showToast("2: "+Consts.loading_error);}
        // reset is cleared on every path that gets here, so the jump to 0 happens once.
        reset = false;
        implementview();
        whichpoint();
    }


    //import data
    private void processimport(Activity myact, Uri uri, String format) {
        Executor executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (format) {
                        case "txt":
                            importedData =
                                    fileclass.readUri(mains.this, uri).trim();
                            // Only "txt" and "xls" go through getTraverseformat; the other formats
                            // are used as the reader returns them.
                            if(importedData!=null)importedData=getTraverseformat(importedData);
                            break;
                        case "csv":
                            importedData =
                                    fileclass.readUriCsv(myact, uri);
                            break;
                        case "mobiletopographer":
                            importedData =
                                    fileclass.readUriMobileTopographerCsv(myact,uri);
                            break;
                        case "mcad":
                            importedData =
                                    fileclass.readUri(myact, uri);
                            break;

                        case "xlsany":
                            importedData = fileclass.readUriExcel(myact, uri);
                            break;
                        case "xls":
                            importedData = fileclass.readUriExcel(myact, uri);
                            if(importedData!=null)importedData=getTraverseformat(importedData);
                            break;
                    }

                    ContextCompat.getMainExecutor(myact).execute(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // A null result from the reader is reported here on the main
                                // thread, before any undo state is recorded.
                                if(importedData==null){
                                    tools.dlg(mains.this,
                                            "An error occured while reading file. File format may be unsupported.");
                                    return;
                                }

                                // The current drawing is recorded before the import replaces it,
                                // so the import can be undone.
                                undoCallback(); //add undo
                                // draw data
                                if (format.equals("mcad")) {
                                    main_draw_view.SetUpPaint();
                                    setDrawingData(importedData);
                                    initopen(Const.getpath);
                                } else if(format.equals("xlsany")){
                                    sendCord(0, importedData,polygonmode, 0);
                                } else {
                                    plot(importedData,auto_scale);
                                }
                                showToast(Consts.successful);
                            } catch (Exception e) {
                                showToast("deprecated or unsupported format");
                            }
                        }
                    });

                } catch (Exception e) { }
            }
        });
    }

    /**
     * Turns plain lines into "x,y,z,bearing,count" rows. A line with a comma is a coordinate row
     * and needs at least three comma fields, or the split throws. Any other non-empty line is a
     * bearing; it becomes the current bearing with ",0,1" appended. Before the first bearing line,
     * the literal text "null" is used. Example: "B1", "1,2,3", "4,5,6", "B2", "7,8,9" gives
     * "1,2,3,B1,0,1,1", "4,5,6,B1,0,1,0" and "7,8,9,B2,0,1,2".
     */
    private String getTraverseformat(String data){
        StringBuilder replace=new StringBuilder();
        String[] dataarr=data.trim().split("\n");
        String bearing="null";int count=0;int bearingCount=0;

        for(String e:dataarr){
            if(e.contains(",")){
                String[] line = e.split(",");
                String insert =line[0].trim()+","+line[1].trim()+","+line[2].trim()+","+bearing+","+count;
                replace.append(insert+"\n");
                // Only the first coordinate row after a bearing line carries the bearing count.
                // Later rows under the same bearing get 0.
                count=0;
            }else{
                if(!e.trim().isEmpty()) {
                    bearing = e + ",0,1";
                    //running total of bearing lines, not reset by coordinate lines
                    bearingCount=bearingCount+1;
                    count=bearingCount;
                }
            }
        }
        // With no coordinate rows, the result is the empty string.
        return replace.toString().trim();
    }


    //load menu button event listeners
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Always returns false, whichever item was handled.
        switch (item.getItemId()) {
            /*
             * Create
             */
            case R.id.saveas:
                saveAs();
                break;
            case R.id.save:
                save();
                break;
            case R.id.share:
                share();
                break;
            case R.id.rate:
                object.rateApp(mains.this, getPackageName());
                break;
            case R.id.Import:
                Import();
                break;
            case R.id.export:

                export();
                break;
            case R.id.open:
                open();
                break;
            case R.id.watchad:
                loadAd();
                break;
            case R.id.setting:
                setting();
                break;
            case R.id.language:
                showlanguage();
                break;
            case R.id.policy:
                privacy();
                break;
            case R.id.help:
                help();
                break;
            case R.id.print:
                print();
                break;
            case R.id.subscription:
                tools.viewsubdetail(mains.this);
                break;
            /*
             * Papersize
             */
            case R.id.letter:
                papersize(0);break;
            case R.id.legal:
                papersize(1);break;
            case R.id.ledger:
                papersize(2);break;
            case R.id.a0:
                papersize(3);break;
            case R.id.a1:
                papersize(4);break;
            case R.id.a2:
                papersize(5);break;
            case R.id.a3:
                papersize(6);break;
            case R.id.a4:
                papersize(7);break;
            case R.id.b0:
                papersize(8);break;
            case R.id.b1:
                papersize(9);break;
            case R.id.b2:
                papersize(10);break;
            case R.id.b3:
                papersize(11);break;
            case R.id.b4:
                papersize(12);break;
            case R.id.jb0:
                papersize(13);break;
            case R.id.jb1:
                papersize(14);break;
            case R.id.jb2:
                papersize(15);break;
            case R.id.jb3:
                papersize(16);break;
            case R.id.jb4:
                papersize(17);break;
         }
        return false;
    }

    private void help(){
        Intent ww=new Intent(mains.this,webview.class);
        ww.putExtra("WEB",Consts.helplist);
        startActivity(ww);
    }
    //set paper size
    private void papersize(int format) {
        // The undo state is recorded before the border changes, so a size change can be undone.
        undoCallback();
        switch (format) {
            
            case 0:
                papersize = "LETTER 279.4mm × 215.9mm";
                borderLength = 1066;
                borderWidth = 826;
                break;
            case 1:
                papersize = "LEGAL (355.6mm × 215.9mm)";
                borderLength = 1354;
                borderWidth = 826;

                break;
            case 2:
                papersize = "LEDGER (431.8mm × 279.4mm)";
                borderLength = 1632;
                borderWidth = 1056;
                break;
            case 3:
                papersize = "ISO A0 (1189mm × 841mm)";
                borderLength = 4503.8584f;
                borderWidth = 3188.5828f;
                break;
            case 4:
                papersize = "ISO A1 (841mm x 594mm)";
                borderLength = 3188.5828f;
                borderWidth = 2255.0393f;
                break;
            case 5:
                papersize = "ISO A2 (594mm x 420mm)";
                borderLength = 2255.0393f;
                borderWidth = 1597.4016f;
                break;
            case 6:
                papersize = "ISO A3 (420mm x 297mm)";
                borderLength = 1597.4016f;
                borderWidth = 1132.5197f;
                break;
            case 7:
                papersize = "ISO A4 (297mm x 210mm)";
                borderLength = 1132.5197f;
                borderWidth = 803.7008f;
                break;
            case 8:
                papersize = "ISO B0 (1,028 mm x 1,456 mm)";
                borderLength = 3895.3542f;
                borderWidth = 5512.992f;
                break;
            case 9:
                papersize = "ISO B1 (707 mm x 1,000 mm)";
                borderLength = 2682.126f;
                borderWidth = 3789.5276f;
                break;
            case 10:
                papersize = "ISO B2 (514 mm x 728 mm)";
                borderLength = 1952.6771f;
                borderWidth = 2761.496f;
                break;
            case 11:
                papersize = "ISO B3 (364 mm x 514 mm)";
                borderLength = 1385.748f;
                borderWidth = 1952.6771f;
                break;
            case 12:
                papersize = "ISO B4 (257 mm x 364 mm)";
                borderLength = 981.33856f;
                borderWidth =  1385.748f;
                break;
            case 13:
                papersize = "JIS B0 (1030 mm x 1456 mm)";
                borderLength = 3902.9133f;
                borderWidth = 5502.992f;
                break;
            case 14:
                papersize = "JIS B1 (728 mm x 1030 mm)";
                borderLength = 2761.496f;
                borderWidth = 3902.9133f;
                break;
            case 15:
                papersize = "JIS B2 (515 mm x 728 mm)";
                borderLength = 1956.4567f;
                borderWidth =  2761.496f;
                break;
            case 16:
                papersize = "JIS B3 (364 mm x 515 mm)";
                borderLength = 1385.748f;
                borderWidth = 1956.4567f;
                break;
            case 17:
                papersize = "JIS B4: (257 x 364 mm)";
                borderLength = 1132.5197f;
                borderWidth = 981.33856f;
                break;
        }

        setZoom();

        refreshRoadList();
        redraw();
        main_draw_view.requestLayout();

    }

    private void privacy() {
        Intent ww=new Intent(mains.this,webview.class);
        ww.putExtra("WEB","https://policy.example/privacy/?preview=true");
        startActivity(ww);
    }

    private void open() {
        // These features need tools.change or tools.change1 to be "Active". Otherwise the
        // subscription alert is shown instead.
        if(tools.change.equals("Active") || tools.change1.equals("Active")) {
            Intent intent=new Intent(mains.this, open.class);
            // Request code 19 tells the open result apart from the other activity results.
            startActivityForResult(intent, 19);
        }else tools.subAlert(mains.this);
    }
    //save file
    private void save() {
        if(tools.change.equals("Active") || tools.change1.equals("Active")) {
            //from save or saveAndQuit
            saveAndQuit = "save";
            //run save background
            new save(new File(Const.getpath)).onPreExecute();
        }else tools.subAlert(mains.this);
    }
    //save as
    private void saveAs(){
        if(tools.change.equals("Active") || tools.change1.equals("Active")) { 
            Intent extr=new Intent(mains.this, savefile.class);
            // Passes the app's saved-image folder and the current path; the reply comes back under
            // request code 5.
            String appFolder = new object(mains.this).getAppFolder("/image/saved/");
            extr.putExtra("saveAs",new String[]{appFolder,Const.getpath});
            startActivityForResult(extr, 5);
        }else tools.subAlert(mains.this);
    }
    //export interface
    private void export(){
        if(tools.change.equals("Active") || tools.change1.equals("Active")) {
            try {
                alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setCancelable(true);
                View promptsView = getLayoutInflater().inflate(R.layout.coordinateplotexport, null);
                alertDialog.setView(promptsView);

                TextView txt = promptsView.findViewById(R.id.titletxtreq);
                txt.setText(Consts.textfile);

                LinearLayout ltxt = promptsView.findViewById(R.id.ltxt);
                ltxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                        // Each export type has its own request code: 23 for text, 22 for Excel, 26
                        // for CSV and 27 for mcad. The result is told apart only by that code.
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TITLE, "export.txt");
                        startActivityForResult(intent, 23);
                    }
                });

                LinearLayout lexcel = promptsView.findViewById(R.id.lexcel);
                TextView txt2 = promptsView.findViewById(R.id.titlexlsreq);
                txt2.setText(Consts.excelfile);
                lexcel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("application/vnd.ms-excel");
                        intent.putExtra(Intent.EXTRA_TITLE, "export.xls"
                        );
                        startActivityForResult(intent, 22);
                    }
                });

                TextView txt1 = promptsView.findViewById(R.id.titlecsvreq);
                txt1.setText(Consts.csvfile);
                LinearLayout lcsv = promptsView.findViewById(R.id.lcsv);
                lcsv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("text/csv");
                        intent.putExtra(Intent.EXTRA_TITLE, "export.csv");
                        startActivityForResult(intent, 26);
                    }
                });

                LinearLayout lmcad = promptsView.findViewById(R.id.lmcad);
                lmcad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("application/mcad");
                        intent.putExtra(Intent.EXTRA_TITLE, "export.mcad");
                        startActivityForResult(intent, 27);
                    }
                });

                // A failure while building the dialog is ignored, so no export dialog appears.
                alertDialog.show();}catch (Exception ignored){}
        }else tools.subAlert(mains.this);
    }

    private void Import(){
        if(tools.change.equals("Active") || tools.change1.equals("Active")) {
            try {
                alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setCancelable(true);
                View promptsView = getLayoutInflater().inflate(R.layout.coordinateplotimports, null);
                alertDialog.setView(promptsView);

                TextView txt = promptsView.findViewById(R.id.titletxtreq);
                txt.setText(Consts.textfile);

                TextView txt2 = promptsView.findViewById(R.id.titlexlsreq);
                txt2.setText(Consts.excelfile);

                TextView txt1 = promptsView.findViewById(R.id.titlecsvreq);
                txt1.setText(Consts.csvfile);

                // Import request codes are 34 for text, 32 for mcad, 33 for both Excel entries, 38
                // for the Mobile Topographer CSV and 35 for CSV.
                LinearLayout ltxt = promptsView.findViewById(R.id.ltxt);
                ltxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("text/plain", 34);
                    }
                });

                LinearLayout lmcad = promptsView.findViewById(R.id.lmcad);
                lmcad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("*/*", 32);
                    }
                });

                LinearLayout lexcel = promptsView.findViewById(R.id.lexcel);
                lexcel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("application/vnd.ms-excel", 33);
                    }
                });


                LinearLayout lexcel1 = promptsView.findViewById(R.id.lexcel1);
                lexcel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // Uses the same code 33 as the other Excel entry but accepts any file
                        // type. Both arrive as the same result.
                        setimport("*/*", 33);
                    }
                });

                LinearLayout lcsvmobiletopographer = promptsView.findViewById(R.id.lcsvmobiletopographer);
                lcsvmobiletopographer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("text/*", 38);
                    }
                });

                LinearLayout lcsv = promptsView.findViewById(R.id.lcsv);
                lcsv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setimport("text/*", 35);
                    }
                });

                alertDialog.show();}catch (Exception e){showToast("3: "+Consts.loading_error);}
        }else tools.subAlert(mains.this);
    }

    private void setimport(String f,int val){

        // ACTION_GET_CONTENT, wrapped in a chooser, returns a content Uri under the given request
        // code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(f);

        startActivityForResult(Intent.createChooser(intent, "Select file"), val);
    }


}
