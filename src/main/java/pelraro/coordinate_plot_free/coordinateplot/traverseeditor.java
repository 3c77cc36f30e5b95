/*
 * Provides a text editor for traverse data, where each line is either a comma line or a line
 * without a comma that starts a traverse block. A comma line holds a station and two fields that
 * are either coordinates or a bearing and distance. Its text watcher records undo state with the
 * host and realigns the columns once a comma is typed. After other edits it starts a background
 * error check and a background recolouring. Each job runs on its own new single-thread executor,
 * posts its result to the main thread and repeats if the text changed meanwhile. The flags
 * formatting, IsErrorCheck and IsSpanning keep these jobs from overlapping. onDraw draws line
 * numbers and underlines the lines that the last check marked.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import pelraro.coordinate_plot_free.Interface.coordinateplotinputinterface;
import pelraro.coordinate_plot_free.model.coordinateploterrormodel;
import pelraro.coordinate_plot_free.model.coordinateplotinputshowerror;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class traverseeditor extends EditText  {
    private Rect rect;
    private Paint paint=new Paint();
    private Paint rederrorline = new Paint();
    private int cursorMark = -1,startx=-1,endx=-1;
    private ArrayList<Integer> positions;
    private int padleft,gutterWidth;
    private float size1;
    Context context;
    /**
     * Line tags kept in format: contsyntax marks a control line, which control() checks and
     * spanAllLines colours with contcolor; stnsyntax is the default appended for any line that has
     * no tag yet.
     */
    private final String contsyntax="<c>",stnsyntax="<s>";
    /**
     * Current text split into lines with trailing empty lines kept; written by onTextChanged and
     * read by initdataspan and spanAllLines, so the colouring follows the text as of the last
     * change.
     */
    private String[] lines;
    /**
     * Station and control colours start equal, so control lines differ only in their second and
     * third fields.
     */
    private int stncolor=Color.rgb(100,100,100),contcolor=stncolor,eastcolor=Color.rgb(168,31,4),northcolor=Color.rgb(165,47,90),
                brgcolor=Color.rgb(2,55,135),distcolor=Color.rgb(5,91,28);
    /**
     * Colour slots for the name, second and third field, overwritten at the top of every
     * spanAllLines call before use.
     */
    private int[] datas;
    /**
     * One tag per text line, indexed by line number; the checker and colourer append stnsyntax
     * until it covers every line, and setdatum and autoerrorcorrector replace its contents.
     */
    public ArrayList<String> format=new ArrayList<>();
    /**
     * IsSpanning is true when no recolouring is running, so afterTextChanged may start one;
     * showerror false makes each check publish empty results.
     */
    private boolean IsSpanning=true,showerror=true;
    /**
     * Marks of the last finished check, one per text line; replaced only on the main thread, where
     * onDraw reads it.
     */
    private ArrayList<coordinateploterrormodel> errorlist;
    /**
     * Messages of the current or last check, each with line index, character offsets and a kind of
     * 0, 1 or 2; a new list is made on the worker thread at the start of every check.
     */
    public ArrayList<coordinateplotinputshowerror> errordata;
    /**
     * Coordinate bounds: an easting passes when datumE <= e <= datumE1, a northing when datumN <=
     * n <= datumN1; out-of-range errors are raised only when datum has more than three entries.
     */
    private double datumE=0,datumN=0,datumE1=0,datumN1=0;
    private String[] datum={"0","0"};
    /**
     * Each constructor fills datas before init; context is stored after init, which uses only its
     * argument.
     */
    public traverseeditor(Context context) {
        super(context);
        datas=new int[]{stncolor,eastcolor,northcolor};
        init(context);
        this.context=context;
    }
    public traverseeditor(Context context, AttributeSet attrs) {
        super(context,attrs);
        datas=new int[]{stncolor,eastcolor,northcolor};
        init(context);
        this.context=context;
    }
    public traverseeditor(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs,defStyle);
       datas=new int[]{stncolor,eastcolor,northcolor};
        init(context);
        this.context=context;
    }
    /**
     * Takes effect at the next check: with false, that check publishes empty results, so no lines
     * are underlined.
     */
    public void seterror(boolean showerror){
        this.showerror=showerror;
    }
    private String travtype= Consts.opentraverse;
    /**
     * Reformats the current text at once, since the closed-loop repetition in spaceformat.format
     * depends on the traverse type.
     */
    public void travtype(String travtype){
        this.travtype=travtype;
        format(getText().toString());
    }
    /**
     * Mind the argument order: datumNorth becomes the lower northing bound datumN, and datumEast
     * the upper easting bound datumE1. The tag list is replaced by an empty one, so every line
     * falls back to stnsyntax at the next check or recolouring.
     */
    public void setdatum(double datumE, double datumNorth, double datumEast, double datumN1, String[] datum){
        this.datumE=datumE;
        this.datumE1=datumEast;
        this.datumN=datumNorth;
        this.datumN1=datumN1;
        this.datum=datum;
        format=new ArrayList<>();
    }
    /**
     * Asynchronous: returns at once, and the aligned text is set later on the main thread.
     */
    public void format(String sourcetext){
        new spaceformat().start(sourcetext);
    }
    /**
     * Inserts Consts.deg at the cursor; when the cursor is not at the end, the character just
     * after it is replaced. For example, "12x5" with the cursor at 2 becomes "12", then the sign,
     * then "5". Any exception is ignored.
     */
    public void toDegSign(){
       try {
           int pos = getSelectionStart();
           String text = getText().toString();
           int pos1=0;
           if(text.length()!=pos){
               pos1=1;
           }
           text = text.substring(0, pos) + Consts.deg + text.substring(pos +pos1);
           setText(text);
           setText(text);
           setSelection(pos + 1);
       }catch (Exception e){}
    }
    /**
     * Inserts Consts.min at the cursor without replacing anything and moves the cursor past the
     * sign; exceptions are ignored.
     */
    public void toMinSign(){
        try {
            int pos = getSelectionStart();
            String text = getText().toString();

            text = text.substring(0, pos) + Consts.min + text.substring(pos);
            setText(text);
            setText(text);
            setSelection(pos + 1);
        }catch (Exception e){}
    }
    /**
     * Same as toMinSign but inserts Consts.sec.
     */
    public void toSecSign(){
       try {
           int pos = getSelectionStart();
           String text= getText().toString();
           text = text.substring(0, pos) + Consts.sec + text.substring(pos);
           setText(text);
           setSelection(pos + 1);
       }catch (Exception e){}
    }
    public String[] returnTrav(){
        return conversion.returnTrav(format,getText().toString());
    }
    /**
     * Converts the whole range from 0 to stations.length; any failure, including a null array,
     * yields null instead of an exception.
     */
    public String toADJUSTMENT(String[] stations, String[] coords){
         try {
             return conversion.toADJUSTMENT(stations, coords, 0, stations.length);
         }catch (Exception e){
             return null;
         }
    }
    /**
     * With preview false, converts every line (0 to the line count) and returns the result trimmed
     * without touching the editor. With preview true, converts only the lines the selection spans,
     * realigns the editor with the result and returns an empty string; failures also return an
     * empty string.
     */
    public String toCord(boolean preview){
        try {
            String content=getText().toString();
            int start = getCurrentCursorLine();
            int end = getEndCurrentCursorLine();
            if(!preview) {
                content=conversion.toCord(true,content, 0, content.split("\n").length);
                return content.trim();
            }
             content = conversion.toCord(false,content, start, end);
            new spaceformat().start(content);
        }catch (Exception e){}
        return "";
    }
    /**
     * Like toDEC, toRB and toWCB, converts the lines from the selection start to the selection end
     * and realigns the whole returned text; the watcher then checks and recolours it once it is
     * set, and errors leave the text unchanged.
     */
    public void toDMS(){
       try {
           int start = getCurrentCursorLine();
           int end = getEndCurrentCursorLine();
           String content=conversion.toDMS(context, getText().toString(), start, end);
           new spaceformat().start(content);
       }catch (Exception e){}
    }
    public void toDEC(){
        try {
            int start = getCurrentCursorLine();
            int end = getEndCurrentCursorLine();
            String content=conversion.toDEC(getText().toString(), start, end);
            new spaceformat().start(content);
        }catch (Exception e){}
    }
    public void toRB(){
        try {
            int start = getCurrentCursorLine();
            int end = getEndCurrentCursorLine();
            String content=conversion.toRB(getText().toString(), start, end);
            new spaceformat().start(content);
        }catch (Exception e){}
    }
    public void toWCB(){
        try {
            int start = getCurrentCursorLine();
            int end = getEndCurrentCursorLine();
            String content=conversion.toWCB(getText().toString(), start, end);
            new spaceformat().start(content);
        }catch (Exception e){}
    }
    /**
     * When true before a text change, the watcher skips undo recording and comma alignment, and
     * afterTextChanged clears it and returns, so exactly one change bypasses checking and
     * recolouring.
     */
    public boolean undos=false;
    private void init(Context ctx){
        errorlist=new ArrayList<>();
        // Starts true, so afterTextChanged skips checking and recolouring until the first
        // spaceformat run clears it on the main thread.
        formatting=true;
        // Alignment by padding spaces assumes equal glyph widths; the gutter paint gets the same
        // typeface so the line numbers match the text.
        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(),"fonts/veramono.ttf");
        setTypeface(typeface);
        addTextChangedListener(textWatcher);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTypeface(typeface);
        rederrorline=new Paint();
        rederrorline.setStyle(Paint.Style.FILL_AND_STROKE);
        rederrorline.setColor(northcolor);
        rederrorline.setStrokeCap(Paint.Cap.ROUND);
        rederrorline.setStrokeWidth(3);
        rederrorline.setTypeface(typeface);
        // The left padding minus 20 is kept as a per-digit spacing, which onDraw adds to the text
        // size when it sizes the gutter.
        padleft = getPaddingLeft() - 20;
        gutterWidth= padleft;
        positions=new ArrayList<>();
        format=new ArrayList<>();
    }
    public void checkerror(){
        new errorcheck().process(getText().toString());
    }
    /**
     * formatting is true while a spaceformat run composes text; IsErrorCheck is true from the
     * start of a check until its marks are published.
     */
    private boolean formatting=false,IsErrorCheck=false;
    private final TextWatcher textWatcher =new TextWatcher() {
        int prevpos=0;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records undo state before every edit and remembers where the selection began, so
            // onTextChanged can tell an insertion from a deletion.
            if(undos){return;}
            getState();
            prevpos=getFirstSelectionPos();
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(undos){return;}
            String text=s.toString();
            // The -1 limit keeps trailing empty lines, so lines has one entry per text line,
            // matching the offsets initdataspan computes.
            if(text.contains("\n")) {
                lines = text.split("\n",-1);
            }else{
                lines=new String[1];
                 lines[0]=text;
            }
            // Smaller end of the selection; typing ',' after "A1" moves it from prevpos 2 to pos
            // 3, which counts as forward movement.
            int pos=getFirstSelectionPos();
            // a comma just typed triggers column re-alignment
            if(prevpos<pos &&  text.substring(0, pos).endsWith(",")){
                // Set before the worker starts, so afterTextChanged of this same edit returns
                // early; checking follows once the realigned text is set.
                formatting=true;
                new spaceformat().start(text);
             }
        }
        @Override
        public void afterTextChanged(Editable s) {
            // The flag covers exactly one change and is cleared here.
            if(undos){
                undos=false;
                return;
            }
            // Skipped while a realignment is pending; its setText, made after formatting is
            // cleared, runs this path again.
            if(formatting){return;}
            // Only one check runs at a time; a running check starts again at its end if the text
            // has moved on, so no edit goes unchecked.
            if(!IsErrorCheck) {
                new errorcheck().process(getText().toString());
            }
            // Only one recolouring runs at a time; initdataspan sets IsSpanning back to true only
            // when it finishes on unchanged text.
            if(IsSpanning){
                IsSpanning=false;
                initdataspan(s.toString(),false);
            }
        }
    };
    /**
     * The selection start can exceed its end when the selection was made backwards, so the smaller
     * value is taken.
     */
    private int getFirstSelectionPos() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        int pos = start>end ? end : start;
        return pos;
    }
    /**
     * Casts the context, so the host must implement coordinateplotinputinterface, or a
     * ClassCastException is thrown on each recorded edit.
     */
    private void getState(){
        ((coordinateplotinputinterface) context).setUndoState();
    }
    /**
     * One realignment run: normalises the lines, measures column widths per block and pads each
     * comma line with spaces. Instances are used once, and their startx and endx shadow the outer
     * fields and start at -1 for each run.
     */
    private class spaceformat {
        private ArrayList<String> formatList;
        private int cursorPos=0,spacelen=2,undoDepth=-1,startx=-1,endx=-1;
        private String composedText,sourceText,originalText;
        private void start(String sourceText){
            this.sourceText=sourceText;
            this.originalText=sourceText;
            this.composedText=sourceText;
            // Work runs on a new single-thread executor, and the result is posted to the main
            // executor, where Android requires view changes such as setText.
            Executor executor = ContextCompat.getMainExecutor(context);
            ScheduledExecutorService scheduledExecutorService1 = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService1.execute(new Runnable() {
                @Override
                public void run() {
                    try{
                    // Set again on the worker, so edits made while composing do not start a check
                    // on text that is about to be replaced.
                    formatting=true;
                    String[] strs=calculatehighestlength(sourceText.trim());
                    String[] data = format(strs[0],strs[1]);
                    composedText=data[0];
                    // The cursor keeps its offset, clamped to the new length: a cursor at 40 in a
                    // result of 35 characters lands at 35.
                    cursorPos=getSelectionEnd();
                    if(cursorPos>composedText.length()){
                       cursorPos=composedText.length();
                    }
                     executor.execute(new Runnable() {
                         @Override
                         public void run() {
                             try{
                             // Cleared before setText, so the watcher treats the new text as an
                             // ordinary change and starts checking and recolouring.
                             formatting=false;
                             setText(composedText);
                             setSelection(cursorPos);}catch (Exception e){}
                         }
                     });
                }catch (Exception e){
                        // On any failure the text stays as it was, and formatting is cleared so
                        // later edits are checked again.
                        formatting=false;
                    }
                }});
            // shutdown lets the one queued task finish and then ends the thread, so no executor
            // outlives its run.
            scheduledExecutorService1.shutdown();
        }
        // returns the column widths per block of comma lines and the normalised text
        private String[] calculatehighestlength(String addstring) {
            String[] lines={addstring};
            StringBuilder addunformattedstring=new StringBuilder(),newdata=new StringBuilder();
            if(sourceText.contains("\n")) {lines=addstring.split("\n");}
            String nospacestr="";
            int linenum=-1;
            boolean inblock=false;
            int width1=0,width2=0,width3=0;
            for (String line : lines) {
                String[] str = new String[lines.length];
                // Blank lines are left out of both results and not counted in linenum, so the
                // index passed to convertoldtonew counts only non-blank lines.
                if (!line.trim().isEmpty()) {
                    linenum++;
                    line = convertoldtonew(linenum, line);
                    addunformattedstring.append(line + "\n");
                    if (line.contains(",")) {
                        inblock=true;
                        str = line.split(",");
                        // split without a limit drops trailing empty fields, so "A1,100," counts
                        // as two fields and "A1," as one; a one-field line leaves the widths as
                        // they were. Two fields update only the first two widths, and width3 keeps
                        // what a three-field line in the block set, or 0.
                        if (str.length == 2) {
                            // Column width is the trimmed field length plus spacelen (2). For "A1,
                            // 100.5, 200" the widths are 4, 7 and 5. Within a block the widths
                            // only grow, so the entry written when the block ends holds its
                            // widest fields.
                            int num1 = str[0].trim().length() + spacelen;
                            int num2 = str[1].trim().length() + spacelen;
                            if (width1 < num1) {
                                width1 = num1;
                            }
                            if (width2 < num2) {
                                width2 = num2;
                            }
                            nospacestr = width1 + "," + width2 + "," + width3;
                        }
                        if (str.length == 3) {
                            int num1 = str[0].trim().length() + spacelen;
                            int num2 = str[1].trim().length() + spacelen;
                            int num3 = str[2].trim().length() + spacelen;
                            if (width1 < num1) {
                                width1 = num1;
                            }
                            if (width2 < num2) {
                                width2 = num2;
                            }
                            if (width3 < num3) {
                                width3 = num3;
                            }
                            nospacestr = width1 + "," + width2 + "," + width3;
                        }
                    } else {
                        // A non-comma line closes the block: its widths are written, one entry
                        // per block, and the maxima restart at zero for the next block.
                        if(inblock) {
                            newdata.append(nospacestr + "\n");
                        }
                        inblock=false;
                        width1=0;
                        width2=0;
                        width3=0;
                   }
                }
            }
            // The last block has no closing non-comma line, so its widths are written here.
            if(inblock) {
                newdata.append(nospacestr+"\n");
            }
            // strs[0] holds one "w1,w2,w3" line per block in order, and strs[1] holds the
            // normalised non-blank lines that format pads.
            String[] strs=new String[2];
            strs[0]=newdata.toString().trim();
            strs[1]=addunformattedstring.toString().trim();
            return strs;
        }
        /**
         * Blocks are found as in calculatehighestlength, among the same normalised lines, so the
         * n-th comma block here uses the n-th width entry.
         */
        private String[] format(String sourceText1, String stationText1) {
            String[] sourceText=sourceText1.split("\n");
            String[] stationText=stationText1.split("\n");
            StringBuilder text=new StringBuilder(),unformatedtext=new StringBuilder();
            int num1=-1;
            String[] str={"0"};
            String defaultstartstr="";
            String prevstr="";
            String firststr="";
            boolean prevbool=true;
            for (int i=0;i<stationText.length;i++){
                String line=stationText[i];
                if(line.contains(",")) {
                    String[] str1=line.split(",",-1);
                    // prevbool is true at the start and after each non-comma line, so the width
                    // index advances exactly once per block.
                    if(prevbool){
                        num1++;
                        str=sourceText[num1].split(",");
                        prevbool=false;
                    }
                    // formatspace rewrites str1 in place, so firststr below is the padded first
                    // field with its comma, such as "A,  ".
                    defaultstartstr=formatspace(i,str1,str)+"\n";
                    if(prevstr.isEmpty()){
                        firststr=str1[0];
                        prevstr=defaultstartstr;
                    }
                    text.append(defaultstartstr);
                    unformatedtext.append(line.trim()+"\n");
                }else{
                    if(!line.trim().isEmpty()) {
                        // a closed loop repeats its first station at the end of the block
                        if(travtype.equals(Consts.closeloop) && !prevstr.equals(defaultstartstr) &&!defaultstartstr.startsWith(firststr)){
                            text.append(prevstr);
                        }
                        // Each non-comma line gets a blank line above it; blank lines in the input
                        // were already dropped.
                        text.append("\n"+line.trim() + "\n");
                        unformatedtext.append("\n"+line.trim()+"\n");
                        if(!defaultstartstr.isEmpty()) {defaultstartstr="";}
                        if(!prevstr.isEmpty()){prevstr="";}
                    }
                    prevbool=true;
                }
            }
            // The final block has no closing line, so the same closed-loop check runs once more
            // after the loop.
            if(travtype.equals(Consts.closeloop) && !prevstr.equals(defaultstartstr) &&!defaultstartstr.startsWith(firststr)){
                text.append(prevstr);
            }
            String[] strs=new String[2];
            strs[0]=text.toString();
            strs[1]=unformatedtext.toString();
            return strs;
        }
        private String convertoldtonew(int i, String line) {
            if(line.contains(",")){
                // -1 keeps a trailing empty field, so a comma just typed stays in the line.
                String[] texts=line.split(",",-1);
                if(texts.length>1) {
                    // A second field with no inner spaces gets Consts.deg appended only while
                    // startx is above the line index i and i is at most endx. Every non-comma line
                    // resets startx to -1 unless it carries a numeric range.
                    if(!texts[1].trim().contains(" ")) {
                        if (startx > i && i<=endx && !texts[1].trim().contains(Consts.deg)) {
                            texts[1] = texts[1].trim() + Consts.deg;
                        }
                    }else{
                        // Space-separated parts are joined with unit signs: "12 30 15" becomes 12,
                        // 30 and 15 followed by Consts.deg, min and sec. Two parts get deg and
                        // min, and any parts beyond three are joined without signs.
                        String deg=Consts.deg,min=Consts.min,sec=Consts.sec;
                        String[] str = texts[1].trim().split("\\s+");
                        if(str.length==2){
                            str[0]=str[0].trim()+Consts.deg;str[1]=str[1].trim()+Consts.min;
                        }
                        if(str.length>2){
                            str[0]=str[0].trim()+Consts.deg;str[1]=str[1].trim()+Consts.min;str[2]=str[2].trim()+Consts.sec;
                        }
                        texts[1]=TextUtils.join("",str);
                    }
                    // Fields are rejoined trimmed, and any field beyond the third is dropped, so
                    // later steps see at most three.
                    if(texts.length==1){line=texts[0].trim();}
                    if(texts.length==2){line=texts[0].trim()+","+texts[1].trim();}
                    if(texts.length>=3){line=texts[0].trim()+","+texts[1].trim()+","+texts[2].trim();}
                }
            }else{
                startx=-1;
                // A line of the form name;a;b with numeric a and b sets startx to a and endx to b
                // for the lines after it. In every case only the text before the first ';' is
                // kept, so the range never shows in the output.
                if(line.contains(";")){
                    String[] texts = line.split(";");
                    if(texts.length>2){
                        texts[1]=texts[1].trim(); texts[2]=texts[2].trim();
                        if(tools.isNumeric(texts[1]) && tools.isNumeric(texts[2])){
                           startx=new Integer(texts[1]);
                           endx=new Integer(texts[2]);
                        }
                    }
                    line=texts[0];
                }
            }return line;
        }
        /**
         * Pads each field to its block width with trailing spaces, and a field already at or over
         * width gets none. With widths 4, 7, 5, the fields "A1", "100.5" and "200" give "A1,
         * 100.5,  200  ". The comma after the second field is written only when a third exists,
         * and str1 is changed in place.
         */
        private String formatspace(int line, String[] str1, String[] str) {
            StringBuilder str3=new StringBuilder();
            int num3=new Integer(str[0])-str1[0].trim().length();
            for (int j=0;j<num3;j++){
                str3.append(" ");
            }
            str1[0]=str1[0].trim()+","+str3.toString();
            StringBuilder defaultstartstr=new StringBuilder();
            num3=new Integer(str[1])-str1[1].trim().length();
            for (int j=0;j<num3;j++){defaultstartstr.append(" ");}
            if(str1.length>2){
                str1[1]=str1[1].trim()+","+defaultstartstr.toString();
            }else{
                str1[1]=str1[1].trim()+defaultstartstr.toString();
            }
            if(str1.length>2) {
                StringBuilder thirdstr = new StringBuilder();
                num3 = new Integer(str[2]) - str1[2].trim().length();
                for (int j = 0; j < num3; j++) {
                    thirdstr.append(" ");
                }
                str1[2] = str1[2].trim() + thirdstr.toString();
            }
            return str1[0]+str1[1]+(str1.length>2?str1[2]:"");
        }
    }
    /**
     * Checks each line on a background thread, fills errordata and the line marks, then hands the
     * marks to errorlist and reports to the host on the main thread.
     */
    private class errorcheck{
        /**
         * lines, stations, eastings and northings are indexed by text line; start and end are the
         * offsets of the line being checked; coordCount counts comma lines since the last blank or
         * traverse line.
         */
        String[] lines;String text;private String[] stations,eastings,northings,columns;int coordCount,len=0,start=0,end=0,prevIndex;
        // one marker per line, built off the main thread and handed to errorlist in end()
        private ArrayList<coordinateploterrormodel> marks=new ArrayList<>();
        /**
         * didcordstart stays true until the first traverse line is checked, and stopThread and
         * strcode are never read.
         */
        private boolean stopThread=false;private boolean didcordstart=true;
        String strcode="";
        int st=-1;
        private void process(String text){
            this.text=text;
            Executor executor = ContextCompat.getMainExecutor(context);
            ScheduledExecutorService scheduledExecutorService1 = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService1.execute(new Runnable() {
                @Override
                public void run() {
                     try {
                         len=0;
                         IsErrorCheck = true;
                         errordata = new ArrayList<>();
                         // With errors hidden, errordata and the marks stay empty, so no line is
                         // underlined.
                         if (!showerror) {
                             end(executor);
                             return;
                         }
                         lines = text.split("\n",-1);
                         stations = new String[lines.length];
                         eastings = new String[lines.length];
                         northings = new String[lines.length];
                         int j = -1;
                         for (int i = 0; i < lines.length; i++) {
                             // Pads the tag list so format.get(i) is valid for every line,
                             // including lines typed after the tags were set.
                             if (i >= format.size()) {
                                 format.add(stnsyntax);
                             }
                             len += lines[i].length();
                             end=len+(++j);
                             start=end-lines[i].length();
                             marks.add(new coordinateploterrormodel(0));
                             if (!lines[i].trim().isEmpty()) {
                                 process(i);
                             }else{coordCount=0;}
                         }
                         // Reached after the last line; an exception on any line skips the rest
                         // and reaches the same call through the catch, so the marks gathered so
                         // far are still published.
                         end(executor);
                     }catch (Exception e){end(executor);}
                }
            });
            scheduledExecutorService1.shutdown();
        }
        private void end(Executor executor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // the text changed while checking: check again
                        if (!text.equals(getText().toString())) {
                            // IsErrorCheck stays true during the rerun, so the watcher does not
                            // start a second check alongside it.
                            new errorcheck().process(getText().toString());
                        } else {
                            // onDraw reads errorlist on this thread, so the marks replace it here.
                            errorlist = marks;
                            ((coordinateplotinputinterface) context).showerror();
                            IsErrorCheck = false;
                        }
                    } catch (Exception e) {}
                }
            });

        }
        /**
         * A comma line whose second field holds Consts.deg, min or sec is a bearing line;
         * otherwise it is a coordinate line, also checked by control() when tagged contsyntax.
         * general() runs for both kinds, and a line without a comma is a traverse line.
         */
        private void process(int course) {
            if(lines[course].contains(",")) {
                coordCount++;
                String[] columns = lines[course].split(",");
                if (columns.length > 1) {
                    if (columns[1].contains(Consts.deg) || columns[1].contains(Consts.min) || columns[1].contains(Consts.sec)) {
                        bearing(course, columns);
                    } else {
                        coordinates(course);
                        if(format.get(course).contains(contsyntax)){control(course);}
                    }
                }
                general(course);
            }else{
                traverse(course);
            }
        }
        /**
         * Two non-comma lines in a row are reported as a traverse spanning more than one line, as
         * kind 2. Clearing didcordstart stops general from flagging later coordinate lines as
         * lying above a traverse.
         */
        private void traverse(int i) {
            didcordstart=false;
            if(i>0 && !lines[i-1].trim().isEmpty() && !lines[i-1].contains(",")){ getError(Consts.errortraversemorethanoneline+Consts.clicktocheck+ (i+1),i,start,end,2);}
            coordCount=0;
        }

        /**
         * Only three-field lines are checked. With datumE 1000 and datumE1 5000, an easting of
         * 6000 is out of bounds, but this is reported only when datum has more than three entries.
         */
        private void coordinates(int course) {
            prevIndex=course-1;
            columns=lines[course].split(",");
            if(columns.length==3) {
                stations[course] = columns[0].trim();
                if(columns.length>1) {
                    eastings[course] = columns[1].trim();
                    if (!tools.isNumeric(eastings[course])) {
                        getError(Consts.erroreastnonnumerical+Consts.clicktocheck+(course+1),course,start,end,0);
                    }else if((datumE<=(new Double(eastings[course]))) && (datumE1>=(new Double(eastings[course])))){}else if(datum.length>3) {
                        getError(Consts.erroroutofbound+ Consts.clicktocheck+(course+1),course,start,end,0);
                    }
                }
                if(columns.length>2) {
                    northings[course] = columns[2].trim();
                    if (!tools.isNumeric(northings[course])) {
                        getError(Consts.errornorthnonnumerical+Consts.clicktocheck+(course+1),course,start,end,0);
                    }else if ((datumN<=(new Double(northings[course]))) && (datumN1>=(new Double(northings[course])))){}else  if(datum.length>3){
                        getError(Consts.erroroutofbound+datum[1]+Consts.erroroutofbound1+datumN+Consts.erroroutofbound2+datumN1+Consts.erroroutofbound3+Consts.erroroutofbound4+Consts.clicktocheck+(course+1),course,start,end,0);
                    }
                }
            }
        }


        /**
         * For quadrant bearings such as N, angle, E: a leading N or S needs a trailing E or W, and
         * a trailing E or W needs a leading N or S. Each missing side is reported, and the letters
         * are stripped to leave the angle.
         */
        private void bearing(int course, String[] columns) {
            String rawbearing=columns[1].trim();
            String bearing=rawbearing;
            if(rawbearing.startsWith("N") || rawbearing.startsWith("S")){
                bearing=rawbearing.substring(1);
                if(bearing.endsWith("E") || bearing.endsWith("W")) {
                    bearing=bearing.substring(0,bearing.length()-1);
                }else{
                    getError(Consts.errornotreducedbrg+Consts.clicktocheck+ (course+1),course,start,end,0);
                }
            }
            if(bearing.endsWith("E") || bearing.endsWith("W") ) {
                bearing=bearing.substring(0, bearing.length() - 1);
                if(bearing.startsWith("N") || bearing.startsWith("S")) {
                    bearing=bearing.substring(1);
                }else{
                    getError(Consts.errorimproperbrgformat+Consts.clicktocheck+(course+1),course,start,end,0);
                }
            }
            // Spaces are removed so that only the unit signs separate the parts.
            if(bearing.contains(" ")){
                bearing=bearing.replace(" ","");
            }
            // cleaned turns each sign into a space, so 45, deg, 30, min, 10, sec becomes "45 30
            // 10" after trimming.
            String cleaned=bearing;
            if(cleaned.contains(Consts.deg)){
                cleaned=cleaned.replace(Consts.deg," ");
            }
            if(cleaned.contains(Consts.min)){
                cleaned=cleaned.replace(Consts.min," ");
            }
            if(cleaned.contains(Consts.sec)){
                cleaned=cleaned.replace(Consts.sec," ");
            }
            cleaned=cleaned.trim();
            // More than one part: degrees, minutes and seconds are checked separately.
            if(cleaned.contains(" ")){
                int degindex=cleaned.indexOf(Consts.deg);int minindex=cleaned.indexOf(Consts.min);int secindex=cleaned.indexOf(Consts.sec);
                if(degindex>minindex || minindex>secindex || degindex>secindex){
                    getError(Consts.errorbrgnotorganised+ Consts.clicktocheck+(course+1),course,start,end,0);
                }
                String[] str=cleaned.split(" ");
                // For a quadrant bearing, the degrees after dropping all but digits and dots may
                // not exceed 90; a decimal value makes new Integer throw, which ends the check at
                // this line.
                if(rawbearing.startsWith("N") || rawbearing.startsWith("S")){
                    String deg1=str[0].replaceAll("[^\\d.]", "");
                    if(new Integer(deg1)>90) {
                        getError(Consts.errordegmorethan90+Consts.clicktocheck+(course + 1), course,start,end,0);
                    }
                }
                // Each sign missing from the raw text is reported, even when the parts themselves
                // parse.
                if(!rawbearing.contains(Consts.min)){getError(Consts.errorminmissing+Consts.clicktocheck+(course+1),course,start,end,0);}
                if(!rawbearing.contains(Consts.sec)){getError(Consts.errorsecmissing+Consts.clicktocheck+(course+1),course,start,end,0);}
                if(!rawbearing.contains(Consts.deg)){getError(Consts.errordegmissing+Consts.clicktocheck+(course+1),course,start,end,0);}
                // Degrees must be a non-negative whole number, and a value above 360 is reported
                // only for whole-circle bearings.
                if(!tools.isNumeric(str[0])) {
                    getError(Consts.errordegnotnumerical+Consts.clicktocheck + (course + 1), course,start,end,0);
                }else if(str[0].matches("-?\\d+")  && !str[0].startsWith("-")){
                    if(new Integer(str[0])>360 && !rawbearing.startsWith("N") && !rawbearing.startsWith("S")) {
                        getError(Consts.errordegmorethan360+Consts.clicktocheck+(course + 1), course,start,end,0);
                    }
                }else{
                    getError(Consts.errordegnotpositivenum+Consts.clicktocheck+(course + 1), course,start,end,0);
                }
                // Minutes follow the same rules with an upper limit of 59.
                if(str.length>1) {
                    if(!tools.isNumeric(str[1])) {
                        getError(Consts.errorminnonnumerical+Consts.clicktocheck + (course + 1),course,start,end,0);
                    }else if(str[1].matches("-?\\d+") && !str[1].startsWith("-")){
                        if((new Integer(str[1])>59)){
                            getError(Consts.errorminmorethan59+Consts.clicktocheck+(course+1),course,start,end,0);
                        }
                    }else{ getError(Consts.errorminnotpositive+Consts.clicktocheck+(course+1),course,start,end,0);}
                }
                // The parts run together must also form a number.
                if(!tools.isNumeric(cleaned.replace(" ",""))) {
                    getError(Consts.errorbrgnonnumerical+Consts.clicktocheck + (course + 1),course,start,end,0);
                }
                // Seconds may be decimal but may not exceed 59.
                if(str.length>2) {str[2]=str[2].trim();
                    if(!tools.isNumeric(str[2])){
                        getError(Consts.errorsecnonnumerical+Consts.clicktocheck + (course + 1),course,start,end,0);
                    }else if(new Double(str[2])>59){
                        getError(Consts.errorsecmorethan59+Consts.clicktocheck + (course + 1),course,start,end,0);
                    }
                }
            }else{
                // A single part must end with Consts.deg and be numeric, with at most 90 for a
                // quadrant and 360 for a whole-circle bearing.
                boolean bool=tools.isNumeric(cleaned.trim());
                if(!bearing.endsWith(Consts.deg)){
                    getError(Consts.errorbrgshowsign+Consts.clicktocheck+(course+1),course,start,end,0);
                }
                if(!bool){
                    getError(Consts.errorbrgnotnumerical+Consts.clicktocheck+(course+1),course,start,end,0);
                }
                if(rawbearing.startsWith("N") || rawbearing.startsWith("S")){
                    String deg=rawbearing.replaceAll("[^\\d.]", "");
                    if(new Double(deg.trim())>90){getError(Consts.errorbrgmorethan90+Consts.clicktocheck+(course+1),course,start,end,0);}
                }else{
                    if(tools.isNumeric(cleaned) && new Double(cleaned.trim())>360){
                        getError(Consts.errorbrgmorethan360+Consts.clicktocheck+(course+1),course,start,end,0);
                    }
                }
            }
            // A third field must be numeric.
            if(columns.length>2) {
                columns[2]=columns[2].trim();
                if(!tools.isNumeric(columns[2])){
                    getError(Consts.errordistnotnumerical+Consts.clicktocheck+(course+1),course,start,end,0);
                }
            }
        }
        /**
         * A control-tagged line whose two neighbours are both comma lines, neither tagged control,
         * is reported with Consts.controlbtw; the first and last lines are never checked here.
         */
        private void control(int course) {
            if(course<lines.length-1 && course>0) {
                if(lines[course-1].contains(",") && lines[course+1].contains(",") && !format.get(course-1).equals(contsyntax) && !format.get(course+1).equals(contsyntax)){
                    getError(Consts.controlbtw + Consts.clicktocheck + (course+1), course, start, end, 2);
                }
            }
        }
        private void general(int course) {
            prevIndex=course-1;
            if(coordCount==0) {
                int b=course+1;
                if(course!=(lines.length-1) && b!=(lines.length-1)) {
                    if(b<lines.length && !this.lines[b].contains(",")) {
                        getError(Consts.error2line + Consts.clicktocheck + b, course, start, end, 1);
                    }
                }else {
                    getError(Consts.error2line+Consts.clicktocheck+ (course+1),course,start,end,1);
                }
            }
            // A comma line directly after a blank line is reported.
            if(course>0 && this.lines[prevIndex].trim().isEmpty()) {
                getError(Consts.errorspace + Consts.clicktocheck + (course + 1), course, start, end, 2);
            }
            // Three-field lines are stored by index so the next line can be compared with them; a
            // line after a traverse line or a shorter comma line meets a null slot and is never
            // flagged as a repeat.
            this.columns=lines[course].split(",");
            if(columns.length==3) {
                stations[course] = columns[0].trim();
                eastings[course] = columns[1].trim();
                northings[course] = columns[2].trim();
                coordCount++;
                if(columns[0].trim().isEmpty()){getError(Consts.errorpointmissing+Consts.clicktocheck+ (course+1),course,start,end,0);}
                if(columns[1].trim().isEmpty()){getError(Consts.errorebmissing+Consts.clicktocheck+(course+1),course,start,end,0);}
                if(columns[2].trim().isEmpty()){getError(Consts.errornbmissing+Consts.clicktocheck+(course+1),course,start,end,0);}
                if(coordCount>1 && columns.length==3) {
                    if(course>0 && stations[course].equals(stations[prevIndex])) {
                        getError(Consts.errorsuccessivepoint + Consts.clicktocheck + (course + 1), course, start, end, 2);
                    }
                    if(course>0 && northings[course].equals(northings[prevIndex])  && eastings[course].equals(eastings[prevIndex])) {
                        getError(Consts.errorsuccessivedata + Consts.clicktocheck + (course + 1), course,start,end,2);
                    }
                }else{
                    didcordstart=false;
                }
                // Still true only when no traverse line has been checked yet, so the first
                // three-field line above any traverse line is reported, once.
                if(didcordstart){
                    didcordstart=false;
                    getError(Consts.errortraverseabove+Consts.clicktocheck+(course+1),course,start,end,1);
                }
            }
            // Fewer than three fields: split drops trailing empties, so "A1,100," has two fields
            // and is reported with errornbmissing.
            if(columns.length==1) {
                if(columns[0].trim().isEmpty()){getError(Consts.errorpointmissing+Consts.clicktocheck+ (course+1),course,start,end,0);}
                getError(Consts.errorendmissing+Consts.clicktocheck+(course + 1),course,start,end,0);
            }
            if(columns.length==2) {
                if(columns[0].trim().isEmpty()){getError(Consts.errorpointmissing+Consts.clicktocheck+ (course+1),course,start,end,0);}
                if(columns[1].trim().isEmpty()){getError(Consts.errorebmissing+Consts.clicktocheck+(course+1),course,start,end,0);}
                getError(Consts.errornbmissing+Consts.clicktocheck+(course + 1),course,start,end,0);
            }
        }
        /**
         * Adds the message to errordata and marks the line for onDraw; several errors on one line
         * still give a single mark.
         */
        private void getError(String message, int course,int start,int end,int type){
            errordata.add(new coordinateplotinputshowerror(message,course,start,end,type));
            marks.get(course).setpos(1);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        int baseline = getBaseline();
        float textSize = getTextSize();
        paint.setTextSize(textSize);
        int lineHeight = getLineHeight();
        // Rule along the top padding.
        canvas.drawLine(0, getPaddingTop(), getWidth(), getPaddingTop(), paint);
        String str="1";
        // Each layout row gets its number at the left edge and a grey rule on its baseline, drawn
        // over in red when that index is marked.
        for (int i = 0; i < getLineCount(); i++) {
            str=((i + 1) + "");
            canvas.drawText(str, 0, baseline, paint);
            canvas.drawLine(0, baseline, getWidth(), baseline, paint);
            // errorlist holds the marks of the last finished check, which may be shorter than the
            // line count, hence the size guard.
            if(errorlist.size()>0 && i < errorlist.size() && errorlist.get(i).getpos()==1) {
                canvas.drawLine(0, baseline, getWidth(), baseline, rederrorline);
            }
            baseline += lineHeight;
        }
        // The gutter grows with the digits of the last number: with 120 rows, padleft 10 and text
        // size 40, it is 3 × (10 + 40) = 150 pixels.
        gutterWidth=str.length() * (padleft + (int) textSize);
        // Padding is updated before super.onDraw so the text is drawn to the right of the numbers.
        setPadding(gutterWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        super.onDraw(canvas);
    }

    /**
     * Layout line holding the selection start, or -1 when the text has no selection.
     */
    public int getCurrentCursorLine() {
        int selectionStart = Selection.getSelectionStart(getText());
        Layout layout = getLayout();
        if (selectionStart != -1) {
            return layout.getLineForOffset(selectionStart);
        }
        return -1;
    }
    /**
     * Layout line holding the selection end, or -1 when the text has no selection.
     */
    private int getEndCurrentCursorLine() {
        int selectionEnd = Selection.getSelectionEnd(getText());
        Layout layout = getLayout();
        if (selectionEnd != -1) {
            return layout.getLineForOffset(selectionEnd);
        }
        return -1;
    }
    // recolours every line in the background; repeats if the text changed meanwhile
    public void initdataspan(String sourcetext, boolean forcespan) {
        // Cleared here as well as by the caller, so the watcher will not start another run until
        // this one finishes.
        IsSpanning = false;
        Executor executor = ContextCompat.getMainExecutor(context);
        ScheduledExecutorService scheduledExecutorService1 = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService1.execute(new Runnable() {
            String text = sourcetext;
            @Override
            public void run() {
                try {
                    Thread.sleep(10);
                    int length = getText().length();
                    ForegroundColorSpan[] fgSpans = getText().getSpans(0, length, ForegroundColorSpan.class);
                    // Removals are posted before the new spans, and the main thread runs posts in
                    // order, so all old spans are gone before new ones are set.
                    for (int i = fgSpans.length; i > 0; i--) {
                        removeSpan(executor, fgSpans[i - 1]);
                    }
                    Thread.sleep(10);
                    int len1=0,start=0,end=0,j=0;
                    for (int i = 0; i < lines.length; i++){
                        if(i >= format.size()){format.add(stnsyntax);}
                        len1=lines[i].length();
                        end=start+len1;
                        spanAllLines(executor, i, start, end,j,text,lines.length-1);
                        start=end;
                        j++;
                    }
                    // If the text changed meanwhile, the whole pass repeats on the new text and
                    // IsSpanning stays false; an exception also leaves it false.
                    if(!text.equals(getText().toString())){
                        initdataspan(getText().toString(),false);
                        return;
                    }
                    IsSpanning = true;
                }catch (Exception e){}
            }
        });
        scheduledExecutorService1.shutdown();
    }
    /**
     * Colours one comma line. The second and third fields get bearing and distance colours when
     * the second holds a unit sign, the control colour on contsyntax lines, and easting and
     * northing colours otherwise. Calls run one by one on the main thread, so datas never mixes
     * two lines.
     */
    private void spanAllLines(Executor executor,int start1,int start,int end,int j,String text,int length) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try{
                if (lines[start1].contains(",")) {
                    datas[0] = contcolor; datas[1] = eastcolor; datas[2] = northcolor;
                    String[] str = lines[start1].split(",");
                    // nameEnd excludes the offset j. "A1,100,200" at start 0 and j 0 gives name
                    // 0..2, comma 2..3, second field 3..6, comma 6..7 and third field 7..10.
                    int nameEnd=start+str[0].length();
                    getText().setSpan(new ForegroundColorSpan(datas[0]), start+j, j+nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getText().setSpan(new ForegroundColorSpan(Color.GRAY), j+nameEnd, j+nameEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (str.length > 1) {
                        int end1 = nameEnd + 1 + str[1].length();
                        if (str[1].trim().contains(Consts.deg) || str[1].trim().contains(Consts.min) || str[1].trim().contains(Consts.sec)) {
                            datas[1] = brgcolor; datas[2] = distcolor;
                        }else{
                            if(format.get(start1).equals(contsyntax)){
                                datas[1] = contcolor;datas[2] = contcolor; }
                        }
                        // A trailing comma is dropped by split, so "A1,100," colours only the
                        // name, its comma and the second field, and "A1," only the name and comma.
                        if (str.length == 3) {
                            getText().setSpan(new ForegroundColorSpan(datas[1]), nameEnd + 1+j, j+end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            getText().setSpan(new ForegroundColorSpan(Color.GRAY), j+end1, j+end1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            getText().setSpan(new ForegroundColorSpan(datas[2]), j+end1 + 1, end+j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }else if (str.length == 2) {
                            getText().setSpan(new ForegroundColorSpan(datas[1]), nameEnd + 1+j, j+end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }}catch (Exception e){}
            }});
    }
    /**
     * Posted to the main thread, where the text is changed; any failure is ignored.
     */
    private void removeSpan(Executor executor,ForegroundColorSpan foregroundSpans) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try{
                getText().removeSpan(foregroundSpans);}catch (Exception e){}
            }});
    }
    /**
     * Returns the editor's own list, so changes made through it affect checking and colouring.
     */
    public ArrayList<String> getColorFormat(){
        return format;
    }
    /**
     * The corrector returns the corrected text first and the new tags after it; the tags replace
     * the list contents in place, so a list from getColorFormat stays current, and the text is
     * then realigned. A failure before the tags are replaced leaves text and tags unchanged.
     */
    public void autoerrorcorrector(){
        try {
            ArrayList<String> formatdata = autoerrorcorrector.process(context, getText().toString(), format, datumE1, datumN1, datumE, datumN,datum);
            String sourcetext = formatdata.get(0);
            formatdata.remove(0);
            format.clear();
            format.addAll(formatdata);
            new spaceformat().start(sourcetext);
        }catch (Exception e){}
    }
}
