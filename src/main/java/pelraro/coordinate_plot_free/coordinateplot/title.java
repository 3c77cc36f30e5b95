/*
 * Edits four rich-text plot labels (title, area, origin and bar-scale caption) plus a plain scale
 * field, then returns them to the caller. The launching intent's "TITLE" string array supplies the
 * texts, the area flag, a background colour and a title text size; OK returns a "TITLE" array with
 * result code 51. Each selection callback runs checkspan, which loads the spans under the
 * selection into shared flags (bold, italic, underline, colour, size, font) that the toolbar
 * buttons then toggle or apply to the focused field's Editable. Fonts are picked in a separate
 * activity and applied in onActivityResult to the field remembered in whichfont.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;

import pelraro.coordinate_plot_free.Interface.coordinateplottitleinterface;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.activity.fontlist;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.color;
import pelraro.coordinate_plot_free.surveysoft.util.font;
import pelraro.coordinate_plot_free.surveysoft.util.foregroundcolor;
import pelraro.coordinate_plot_free.surveysoft.util.size;
import pelraro.coordinate_plot_free.surveysoft.util.style;
import pelraro.coordinate_plot_free.surveysoft.util.tools;
import pelraro.coordinate_plot_free.surveysoft.util.underline;

/**
 * Receives selection and colour callbacks through coordinateplottitleinterface; field number 0 is
 * txt, 1 tvarea, 2 tvorigin and 3 tvscaletext, and the same numbering is used by tx, whichfont and
 * the colour picker id.
 */
public class title extends Activity implements coordinateplottitleinterface
{
    /**
     * Hold the style under the current selection as set by checkspan; whichbold and whichitalic
     * read them to choose between adding and removing, and setBold and setItalic combine them so
     * bold plus italic becomes style code 3.
     */
    private boolean isbold=false,
            isitalic=false;
    /**
     * These values double as the style codes stored in style spans: 1 is bold, 2 italic and 3
     * both, as checkspan decodes them.
     */
    private final int BOLD=1,ITALIC=2;
    /**
     * Editables backing txt, tvarea, tvorigin and tvscaletext in that order; every span change
     * goes through them, so they must be re-read whenever a field's text is replaced with setText.
     */
    private Editable   sp,   sp1,   sp2,   sp3;
    private titleedit txt;
    private EditText tvscale;
    private titleedit3 tvscaletext;
    private titleedit2 tvorigin;
    private titleedit1 tvarea;
    private ImageView font,bold,italic,sizeplus,sizeminus,textcolor,underline;

    /**
     * intsize is the size the next size step starts from; intsizep to intsizep3 are each field's
     * default text size in pixels, used when the selection carries no size span. tx is the field
     * of the last selection callback and picks the target for clear; whichfont picks the target
     * for a returned font.
     */
    private float intsize,intsizep,intsizep1,intsizep2,intsizep3;private int tx=0,backgroundcolor=Color.WHITE,whichfont;
    /**
     * fonts is the typeface setFont applies and fontname its file name; deffonts is the fallback
     * when the selection has no font span. colors is the last colour seen or chosen and is passed
     * to the picker as its starting colour.
     */
    private Typeface fonts,deffonts;private String fontname;private int colors;private BottomSheetBehavior sheetBehavior1=null;String g="";boolean calArea=false;
    /**
     * True when the current selection carries an underline span; setUnderline flips it, so each
     * press toggles.
     */
    private boolean isline;
    /**
     * getDp runs before init because setSizeInit, called from init, scales stored sizes by dp. A
     * layout error is shown as a toast, and init still runs afterwards.
     */
    @Override protected void onCreate(Bundle savedInstanceState){try{super.onCreate(savedInstanceState);setContentView(R.layout.coordinateplottitle);}catch(Exception w){
            toast(w.getMessage());}getDp();init();}
    /**
     * Each callback records which field last reported a selection and refreshes the toolbar state
     * for that range.
     */
    @Override public void selection(int start,int selend){tx=0;checkspan(0, start, selend);}
    @Override public void selection1(int start,int selend){tx=1;checkspan(1, start, selend);}
    @Override public void selection2(int start,int selend){tx=2;checkspan(2, start, selend);}
    @Override public void selection3(int start,int selend){tx=3;checkspan(3, start, selend);}
    /**
     * Receives the picked colour and the field number that opencolor passed to the picker, and
     * applies the colour to that field's current selection.
     */
    @Override public void color(int color,int id){colors=color;setColor(id, color);}float dp;
    /**
     * Screen density factor, e.g. 2.0 on a 320 dpi screen; it scales stored span sizes in
     * setSizeInit and is passed to tools.getSpan when saving.
     */
    private void getDp(){final float scale = getResources().getDisplayMetrics().density;dp=scale;}
    /**
     * Reads the intent array: index 0 title, 1 origin, 2 area, 3 scale, 4 scale caption, 5 area
     * flag, 6 background colour, 7 title text size. Text colour is the RGB inverse of the
     * background, e.g. white (255,255,255) gives black and (30,60,90) gives (225,195,165). Default
     * sizes are read after the title size is set, and sp to sp3 are taken only after the spanned
     * texts are set, since setText gives each field a new Editable. Any exception aborts the rest
     * of setup and shows its message.
     */
    private void init(){try
    {String str[]=getIntent().getStringArrayExtra("TITLE");calArea=new Boolean(str[5]);backgroundcolor=new Integer(str[6]);txt=findViewById(R.id.txt);((TextView)findViewById(R.id.tarea)).setText(Consts.area.toUpperCase());((TextView)findViewById(R.id.torigin)).setText(Consts.origin.toUpperCase());((TextView)findViewById(R.id.tscale)).setText(Consts.barscale.toUpperCase());((TextView)findViewById(R.id.tscaletext)).setText(Consts.barscale.toUpperCase()+" "+Consts.text.toUpperCase());((TextView)findViewById(R.id.computation_info)).setText(Consts.titleinfo+" "+Consts.information.toUpperCase());((TextView)findViewById(R.id.ttitle)).setText(Consts.titleinfo);tvorigin=findViewById(R.id.origin);tvorigin.setBackgroundColor(backgroundcolor);tvarea=findViewById(R.id.area);tvarea.setBackgroundColor(backgroundcolor);tvscale=findViewById(R.id.scale);tvscaletext=findViewById(R.id.scaletext);tvscaletext.setBackgroundColor(backgroundcolor);tvscaletext.setText(str[4]);txt.setBackgroundColor(backgroundcolor);int r=255-Color.red(backgroundcolor);int gg=255-Color.green(backgroundcolor);int b=255-Color.blue(backgroundcolor);CheckBox chkbox=(CheckBox)findViewById(R.id.calcarea);chkbox.setText(Consts.calculate+" "+Consts.area.toLowerCase());chkbox.setChecked(calArea);chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
    // The checkbox state is written straight into calArea, which getSpan returns as the last array
    // entry.
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {if(isChecked){calArea=true;}else{calArea=false;}}});txt.setTextSize((new Float(str[7])).floatValue());intsizep=txt.getTextSize();intsizep1=tvarea.getTextSize();intsizep2=tvorigin.getTextSize();intsizep3=tvscaletext.getTextSize();txt.setText(tools.setSpan(this, str[0]));tvscale.setText(tools.setSpan(this, str[3]));tvorigin.setText(tools.setSpan(this, str[1]));tvarea.setText(tools.setSpan(this,str[2]));tvscaletext.setText(tools.setSpan(this, str[4]));txt.setTextColor(Color.rgb(r, gg, b));tvarea.setTextColor(Color.rgb(r, gg, b));tvorigin.setTextColor(Color.rgb(r, gg, b));tvscaletext.setTextColor(Color.rgb(r, gg, b));sp=txt.getText();sp1=tvarea.getText();sp2=tvorigin.getText();sp3=tvscaletext.getText();setSizeInit(sp,sp1,sp2,sp3);font=(ImageView)findViewById(R.id.bt0);font.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{whichfont();}catch(Exception w){toast(w.getMessage());}}});
    // The bold button and the other formatting buttons swallow exceptions silently; only the font
    // button reports them.
    bold=(ImageView)findViewById(R.id.bt1);bold.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{whichbold();}catch(Exception w){}}});
    underline=(ImageView)findViewById(R.id.bt11);underline.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{whichunderline();}catch(Exception w){}}});
    italic=(ImageView)findViewById(R.id.bt2);italic.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{whichitalic();}catch(Exception w){}}});
    // Minus and plus shift the selection's size by one pixel per press, starting from intsize.
    sizeminus=(ImageView)findViewById(R.id.bt3);sizeminus.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{whichsize(-1);}catch(Exception w){}}});
    sizeplus=(ImageView)findViewById(R.id.bt4);sizeplus.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{whichsize(1);}catch(Exception w){}}});
    // The colour picker opens only for a focused field with a non-empty selection; its result
    // comes back through color(int,int).
    textcolor=(ImageView)findViewById(R.id.bt5);textcolor.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{opencolor();}catch(Exception w){}}});
    ((Button)findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{getSpan();}catch(Exception w){tools.showtoast(title.this,"1: "+Consts.loading_error);}}});
    ((Button)findViewById(R.id.clear)).setOnClickListener(new View.OnClickListener(){@Override public void onClick(View arg0){try{clear();}catch(Exception w){tools.showtoast(title.this,"2: "+Consts.loading_error);}}});deffonts=fonts=Typeface.create(Typeface.DEFAULT_BOLD,Typeface.NORMAL);font.setColorFilter(Color.BLACK);bold.setColorFilter(Color.GRAY);italic.setColorFilter(Color.GRAY);sizeminus.setColorFilter(Color.BLACK);sizeplus.setColorFilter(Color.BLACK);textcolor.setColorFilter(Color.BLACK);tvscale.addTextChangedListener(txscale);sheetBehavior1=BottomSheetBehavior.from((LinearLayout)findViewById(R.id.bottom_sheet_layout1));
    }catch(Exception rr){Toast.makeText(this,rr.getMessage(),Toast.LENGTH_LONG).show();}}private final TextWatcher txscale=new TextWatcher(){public void afterTextChanged(Editable s){}public void beforeTextChanged(CharSequence s,int start,int count,int after){}public void onTextChanged(CharSequence s,int start,int before,int count){try{clearscalecolor(s.toString());}catch(Exception r){}}};
    /**
     * Only resultCode 100 is handled; the chosen file is loaded from the app's external "fonts"
     * directory, and the font is applied only if the target field still has a non-empty selection.
     * The target comes from whichfont, set in isfontexists when the list was opened.
     */
    @Override protected void onActivityResult(int requestCode,int resultCode,Intent data){if(resultCode==100){String fontfile=data.getStringExtra("FONT");fonts=Typeface.createFromFile(getExternalFilesDir("fonts")+"/"+fontfile);fontname=fontfile;int start,selend;switch(whichfont){case 0:selend=txt.getSelectionEnd();
    start=txt.getSelectionStart();if(start!=selend){sp=setFont(sp, start,selend);}break;case 1:selend=tvarea.getSelectionEnd();start=tvarea.getSelectionStart();
    if(start!=selend){sp1=setFont(sp1, start, selend);}break;case 2:selend=tvorigin.getSelectionEnd();start=tvorigin.getSelectionStart();
    if(start!=selend){sp2=setFont(sp2, start, selend);}break;case 3:selend=tvscaletext.getSelectionEnd();start=tvscaletext.getSelectionStart();
    if(start!=selend){sp3=setFont(sp3, start, selend);}break;}}}
    /**
     * Uses tx, the field of the last selection callback, rather than focus, and strips every kind
     * of span from the selection.
     */
    private void clear(){int selend,start;switch(tx){case 0:selend=txt.getSelectionEnd();start=txt.getSelectionStart();if(start==selend){toast("select text");
    // BOLD must be removed before ITALIC: the BOLD pass clears isbold and, if isitalic is set,
    // re-adds an italic-only span; the ITALIC pass then removes that span and, with isbold already
    // false, adds nothing back. In the reverse order a bold span would be re-added.
    return;}removeStyleSpan(sp, start,selend,BOLD);removeStyleSpan(sp, start,selend,ITALIC);removeSizeSpan(sp, start,selend);removeColorSpan(sp, start,selend);removeFontSpan(sp, start,selend);removeUnderline(sp,start,selend);break;
    case 1:selend=tvarea.getSelectionEnd();start=tvarea.getSelectionStart();if(start==selend){toast("select text");return;}removeStyleSpan(sp1, start,selend,BOLD);removeStyleSpan(sp1, start,selend,ITALIC);
    removeSizeSpan(sp1, start,selend);removeColorSpan(sp1, start,selend);removeFontSpan(sp1, start,selend);removeUnderline(sp1,start,selend);break;
    case 2:selend=tvorigin.getSelectionEnd();start=tvorigin.getSelectionStart();if(start==selend){toast("select text");return;}removeStyleSpan(sp2, start,selend,BOLD);removeStyleSpan(sp2, start,selend,ITALIC);
    removeSizeSpan(sp2, start,selend);removeColorSpan(sp2, start,selend);removeFontSpan(sp2, start,selend);removeUnderline(sp2,start,selend);break;
    case 3:selend=tvscaletext.getSelectionEnd();start=tvscaletext.getSelectionStart();if(start==selend){toast("select text");return;}removeStyleSpan(sp3, start,selend,BOLD);removeStyleSpan(sp3, start,selend,ITALIC);
    // Afterwards the icons return to the unstyled look; isbold and isitalic were already cleared
    // by removeBold and removeItalic.
    removeSizeSpan(sp3, start,selend);removeColorSpan(sp3, start,selend);removeFontSpan(sp3, start,selend);removeUnderline(sp3,start,selend);}toast("successful");bold.setColorFilter(Color.GRAY);
    underline.setColorFilter(Color.GRAY);textcolor.setColorFilter(Color.BLACK);italic.setColorFilter(Color.GRAY);}
    /**
     * Rebuilds the scale caption from the scale field, e.g. typing 500 gives "SCALE: 1:500",
     * dropping all of its formatting; sp3 is re-read because setText replaces the Editable. The
     * watcher is attached at the end of init, after the fields are filled, so loading does not
     * overwrite the stored caption.
     */
    private void clearscalecolor(String x){sp3.clearSpans();tvscaletext.setText("SCALE: 1:"+x);sp3=tvscaletext.getText();}
    /**
     * Checks the fields in a fixed order and acts on the first that has focus; an empty selection
     * only shows a toast.
     */
    private void whichfont(){if(txt.hasFocus()){if(txt.getSelectionStart()==txt.getSelectionEnd()){toast("select text");return;}isfontexists(0);}
    else if(tvarea.hasFocus()){if(tvarea.getSelectionStart()==tvarea.getSelectionEnd()){toast("select text");return;}isfontexists(1);}
    else if(tvorigin.hasFocus()){if(tvorigin.getSelectionStart()==tvorigin.getSelectionEnd()){toast("select text");return;}isfontexists(2);}
    else if(tvscaletext.hasFocus()){if(tvscaletext.getSelectionStart()==tvscaletext.getSelectionEnd()){toast("select text");return;}isfontexists(3);
    }}private void whichitalic(){int start,selend;if(txt.hasFocus()){selend=txt.getSelectionEnd();start=txt.getSelectionStart();if(start==selend){toast("select text");return;}if(isitalic){sp=removeStyleSpan(sp,start,selend,ITALIC);
    }else{sp=setItalic(sp,start,selend);}}else if(tvarea.hasFocus()){selend=tvarea.getSelectionEnd();start=tvarea.getSelectionStart();if(start==selend){toast("select text");
    // Toggling depends on isitalic from the last checkspan: when set, all style spans in the range
    // are dropped and bold alone is re-added if isbold; otherwise an italic or bold-italic span is
    // added.
    return;}if(isitalic){sp1=removeStyleSpan(sp1,start,selend,ITALIC);}else{sp1=setItalic(sp1,start,selend);}}else if(tvorigin.hasFocus()){selend=tvorigin.getSelectionEnd();start=tvorigin.getSelectionStart();if(start==selend){toast("select text");
    return;}if(isitalic){sp2=removeStyleSpan(sp2,start,selend,ITALIC);}else{sp2=setItalic(sp2,start,selend);}}else if(tvscaletext.hasFocus()){selend=tvscaletext.getSelectionEnd();start=tvscaletext.getSelectionStart();
    if(start==selend){toast("select text");return;}if(isitalic){sp3=removeStyleSpan(sp3,start,selend,ITALIC);}
    else{sp3=setItalic(sp3,start,selend);}}}private void whichbold(){int start,selend;if(txt.hasFocus()){selend=txt.getSelectionEnd();start=txt.getSelectionStart();
    // Same toggle for bold: removal drops every style span in the range and re-adds italic only if
    // isitalic is set, while setBold adds style 1, or 3 when italic is on.
    if(start==selend){toast("select text");return;}if(isbold){sp=removeStyleSpan(sp,start,selend,BOLD);}else{sp=setBold(sp,start,selend);}}
    else if(tvarea.hasFocus()){selend=tvarea.getSelectionEnd();start=tvarea.getSelectionStart();if(start==selend){toast("select text");
    return;}if(isbold){sp1=removeStyleSpan(sp1,start,selend,BOLD);}else{sp1=setBold(sp1,start,selend);}}
    else if(tvorigin.hasFocus()){selend=tvorigin.getSelectionEnd();start=tvorigin.getSelectionStart();if(start==selend){toast("select text");
    return;}if(isbold){sp2=removeStyleSpan(sp2,start,selend,BOLD);}else{sp2=setBold(sp2,start,selend);}}
    else if(tvscaletext.hasFocus()){selend=tvscaletext.getSelectionEnd();start=tvscaletext.getSelectionStart();
    if(start==selend){toast("select text");return;}
    if(isbold){sp3=removeStyleSpan(sp3,start,selend,BOLD);}else{sp3=setBold(sp3,start,selend);}}}
    
    /**
     * Each press flips isline and writes an underline span carrying the new state over the
     * selection, replacing any underline spans there.
     */
    private void whichunderline(){int start,selend;
    	if(txt.hasFocus()){selend=txt.getSelectionEnd();start=txt.getSelectionStart();
    	if(start==selend){toast("select text");return;}sp=setUnderline(sp,start,selend);}
    	else if(tvarea.hasFocus()){selend=tvarea.getSelectionEnd();start=tvarea.getSelectionStart();if(start==selend){
    	toast("select text");return;}sp1=setUnderline(sp1,start,selend);}
    	if(tvorigin.hasFocus()){selend=tvorigin.getSelectionEnd();start=tvorigin.getSelectionStart();if(start==selend)
    	{toast("select text");
    	return;}sp2=setUnderline(sp2,start,selend);}
    	if(tvscaletext.hasFocus()){selend=tvscaletext.getSelectionEnd();start=tvscaletext.getSelectionStart();
    	if(start==selend){toast("select text");return;}
    	sp3=setUnderline(sp3,start,selend);}
    	}
    /**
     * Steps intsize by x before applying it, e.g. a title selection with no size span and a 48 px
     * default becomes 49 px after one plus press; further presses keep counting from the updated
     * intsize until the next selection callback resets it.
     */
    private void whichsize(int x){int start,selend;if(txt.hasFocus()){selend=txt.getSelectionEnd();start=txt.getSelectionStart();if(start==selend){toast("select text");return;}intsize+=x;sp=setSize(sp,start,selend);
    }else if(tvarea.hasFocus()){selend=tvarea.getSelectionEnd();start=tvarea.getSelectionStart();if(start==selend){toast("select text");return;}intsize+=x;sp1=setSize(sp1,start,selend);}
    if(tvorigin.hasFocus()){selend=tvorigin.getSelectionEnd();start=tvorigin.getSelectionStart();if(start==selend){toast("select text");return;}intsize+=x;sp2=setSize(sp2,start,selend);}
    if(tvscaletext.hasFocus()){selend=tvscaletext.getSelectionEnd();start=tvscaletext.getSelectionStart();if(start==selend){toast("select text");return;}intsize+=x;sp3=setSize(sp3,start,selend);}}
    /**
     * The picker receives colors as its starting colour and the field number 0 to 3, which comes
     * back as the id in color(int,int).
     */
    private void opencolor(){if(txt.hasFocus()){if(txt.getSelectionStart()!=txt.getSelectionEnd()){color.openColorPickerDialogue(title.this,colors,0);}
    else{toast("select a text");}}if(tvarea.hasFocus()){if(tvarea.getSelectionStart()!=tvarea.getSelectionEnd()){color.openColorPickerDialogue(title.this,colors,1);}
    else{toast("select a text");}}if(tvorigin.hasFocus()){if(tvorigin.getSelectionStart()!=tvorigin.getSelectionEnd()){color.openColorPickerDialogue(title.this,colors,2);}else
    {toast("select a text");}}if(tvscaletext.hasFocus()){if(tvscaletext.getSelectionStart()!=tvscaletext.getSelectionEnd()){
    // Request code 100 starts the font list; onActivityResult checks only the result code.
    color.openColorPickerDialogue(title.this,colors,3);}else{toast("select a text");}}}private void openfontlist(){startActivityForResult(new Intent(title.this,fontlist.class),100);}
    /**
     * Toggles the font-download bottom sheet. When opening it, it also wires the download button,
     * which collapses the sheet again and then opens the font list. Returns false when it expanded
     * the sheet and true when it collapsed it.
     */
    private boolean sheetclose1(){if(sheetBehavior1.getState()!=BottomSheetBehavior.STATE_EXPANDED){sheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);downloadfont();return false;}
    else{sheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);}return true;}
    /**
     * Rescales the size spans already in the four loaded texts by screen density: each is replaced
     * by a span whose size is the stored size times dp, truncated to int, e.g. 12 at dp 2.75
     * becomes 33. Positions come from the span's own comma-separated position string rather than
     * from the Editable.
     */
    private void setSizeInit(Spannable sp1,Spannable sp2,Spannable sp3,Spannable sp4){size[] objs=sp1.getSpans(0,sp1.length(),size.class);
    	for(int i=0;i<objs.length;i++){if(objs[i] instanceof size){String position=objs[i].getposition();String[] s=position.split(",");sp1.removeSpan(objs[i]);
    		// The parsed start and end serve both as the new span's recorded position and as its
    		// range.
    		int start=new Integer(s[0]);int end=new Integer(s[1]);sp1.setSpan(new size((int)(objs[i].getSize()*dp), start, end), 
    				start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);}}
    	size[] objs1=sp2.getSpans(0,sp2.length(),size.class);
    	for(int i=0;i<objs1.length;i++){if(objs1[i] instanceof size){String position1=objs1[i].getposition();String[] s1=position1.split(",");sp2.removeSpan(objs1[i]);
    		int start2=new Integer(s1[0]);int end2=new Integer(s1[1]);sp2.setSpan(new size((int)(objs1[i].getSize()*dp),start2, end2), 
    				start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);}}
    	size[] obj=sp3.getSpans(0,sp3.length(),size.class);
    	for(int i=0;i<obj.length;i++){if(obj[i] instanceof size){String position2=obj[i].getposition();String[] s=position2.split(",");sp3.removeSpan(obj[i]);
    		int start3=new Integer(s[0]);int end3=new Integer(s[1]);sp3.setSpan(new size((int)(obj[i].getSize()*dp),start3, end3), start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		}
    	}
    	size[] obj1=sp4.getSpans(0,sp4.length(),size.class);
    	for(int i=0;i<obj1.length;i++){if(obj1[i] instanceof size){String positions=obj1[i].getposition();String[] d=positions.split(",");sp4.removeSpan(obj1[i]);
    		int starts=new Integer(d[0]);int ends=new Integer(d[1]);sp4.setSpan(new size((int)(obj1[i].getSize()*dp),starts, ends), starts, ends, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		}
    		}

    		}private void getSpan(){if((!(tools.change.equals("Active"))) && (!(tools.change1.equals("Active")))){
    			// Saving is blocked, with tools.subAlert shown, unless tools.change or
    			// tools.change1 equals "Active".
    			tools.subAlert(title.this);return;}Intent in= new Intent();String txtst=txt.getText().toString();
    			// Each label becomes its plain text, followed by "<c>" and the encoding from
    			// tools.getSpan only when that encoding is non-empty; the title is not trimmed,
    			// the other labels are.
    			String txtst1=tools.getSpan(sp,txtst.length(),dp);if(!txtst1.isEmpty()){txtst+="<c>"+txtst1;}
    			String atxtst=tvarea.getText().toString().trim();String atxtst1=tools.getSpan(sp1,atxtst.length(),dp);
    			if(!atxtst1.isEmpty()){atxtst+="<c>"+atxtst1;}String otxtst=tvorigin.getText().toString().trim();
    			String otxtst1=tools.getSpan(sp2,otxtst.length(),dp);if(!otxtst1.isEmpty()){otxtst+="<c>"+otxtst1;}
    			// The scale field is plain text and is saved without span data.
    			String stxtst=tvscale.getText().toString().trim();String sctxtst=tvscaletext.getText().toString().trim();String span=tools.getSpan(sp3,sctxtst.length(),dp);
    			if(!span.isEmpty()){sctxtst+="<c>"+span;}
// The result order is title, origin, area, scale, caption, area flag, matching the first six
// entries of the incoming array.
String s[]={txtst,otxtst,atxtst,stxtst,sctxtst,""+calArea};in.putExtra("TITLE", s);setResult(51,in);finish();}
/**
 * Registered only when sheetclose1 expands the sheet.
 */
private void downloadfont(){((Button)findViewById(R.id.bt)).setOnClickListener(new View.OnClickListener(){@Override public void onClick(View x){try{sheetclose1();openfontlist();}catch(Exception res){}}});}
    /**
     * Creates the fonts directory if missing; when it is empty the download sheet is toggled
     * instead of opening the list. whichfont is set either way, so a later font result targets
     * field n.
     */
    private void isfontexists(int n){File dir= getExternalFilesDir("fonts");if(!(dir.exists())){dir.mkdirs();}if(dir.list().length==0){sheetclose1();}else{openfontlist();}this.whichfont=n;}private void toast(String d){Toast.makeText(this,d,Toast.LENGTH_LONG).show();}
   
    /**
     * Each field passes its own default size for selections that carry no size span.
     */
    private void checkspan(int n,int start,int end){switch(n){case 0:sp=checkspan(sp,start,end,intsizep);break;case 1:sp1=checkspan(sp1,start,end,intsizep1);break;case 2:sp2=checkspan(sp2,start,end,intsizep2);break;case 3:sp3=checkspan(sp3, start, end, intsizep3);}}
    /**
     * Resets bold and italic to off, then reads the spans overlapping start to end. Where several
     * spans of one kind overlap, the last one returned sets colour, size and font; style spans
     * only turn flags on, so mixed bold and italic spans leave both set. Colour defaults to black,
     * size to the given default and font to deffonts; colors changes only when a colour span
     * exists.
     */
    private Editable checkspan(Editable sp,int start,int end,float size){int has=0;isbold=false;bold.setColorFilter(Color.GRAY);
    	isitalic=false;italic.setColorFilter(Color.GRAY);style[] objs=sp.getSpans(start,end,style.class);
    	for(int i=0;i<objs.length;i++){if(objs[i] instanceof style){switch(objs[i].getStyle()){case 1:
    	isbold=true;has=1;bold.setColorFilter(Color.rgb(0, 0, 0));break;case 2:
    	isitalic=true;italic.setColorFilter(Color.rgb(0, 0, 0));has=2;break;case 3:
    	isitalic=true;italic.setColorFilter(Color.rgb(0, 0, 0));isbold=true;bold.setColorFilter(Color.rgb(0, 0, 0));
    	has=3;break;}}}int hascolor=Color.BLACK;foregroundcolor[] objs1=sp.getSpans(start,end,foregroundcolor.class);
    	for(int i=0;i<objs1.length;i++){if(objs1[i] instanceof foregroundcolor){hascolor=objs1[i].getColor();colors=hascolor;}}textcolor.setColorFilter(hascolor);
    	int hassize=0;size[] objs2=sp.getSpans(start, end, size.class);for(int i=0;i<objs2.length;i++){if(objs2[i] instanceof size){hassize=1;intsize=objs2[i].getSize();
    	}}if(hassize==0){intsize=size;}
    	// isline becomes true if any underline span overlaps the range.
    	underline[] objs3=sp.getSpans(start, end, underline.class);isline=false;for(int i=0;i<objs3.length;i++){
    	if(objs3[i] instanceof underline){isline=true;}}if(!isline){underline.setColorFilter(Color.GRAY);}else{underline.setColorFilter(Color.BLACK);}
    		font[] objsf=sp.getSpans(start, end, font.class);has=0;for(int i=0;i<objsf.length;i++){if(objsf[i] instanceof font){has=1;fonts=objsf[i].getfont();}}
    		if(has==0){fonts=deffonts;}
    		return sp;}
    		/**
    		 * Replaces every size span overlapping the range with one of size intsize, truncated
    		 * to int.
    		 */
    		private Editable setSize(Editable sp,int start,int end){removeSizeSpan(sp, start, end);sp.setSpan(new size((int)intsize,start, end), start, end, 
    				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);return sp;}private Editable setUnderline(Editable sp,int start,int end)
    		{removeUnderline(sp,start,end);if(isline){isline=false;underline.setColorFilter(Color.GRAY);}else{isline=true;underline.setColorFilter(Color.BLACK);}
    	        // A span is written in both states; its flag records whether the range is
    	        // underlined.
    	        sp.setSpan(new underline(isline,start, end), start, end, 
    	    	Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);return sp;}

    /**
     * Bold over italic yields style 3. The face is built on the first font span in range, or on
     * the default typeface, and that span's font name is kept. SPAN_INCLUSIVE_INCLUSIVE makes text
     * typed at either edge inherit the style.
     */
    private Editable setBold(Editable sp,int start,int end){int styles;if(isitalic){styles=3;}else{styles=1;}String fontname=getfont(sp,start,end);
    	Typeface style=getTypeface(sp,styles,start,end);sp.setSpan(new style(style,fontname,styles,start
    	,end),start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);bold.setColorFilter(Color.BLACK);isbold=true;return sp;}
    /**
     * Style 1, 2 and 3 match Typeface.BOLD, ITALIC and BOLD_ITALIC; the base is the first font
     * span's typeface, else Typeface.DEFAULT.
     */
    private Typeface getTypeface(Editable sp,int style,int start,int end){font[] s = sp.getSpans(start, end, font.class);
    	Typeface ss=Typeface.create(Typeface.DEFAULT, style);if(s.length>0){ss=Typeface.create(s[0].getfont(),style);}return ss;}
    /**
     * Returns the literal string "null" when no font span overlaps the range.
     */
    private String getfont(Editable sp,int start,int end){font[] s = sp.getSpans(start, end, font.class);String rt="null";if(s.length>0){rt=s[0].getFontName();}
    return rt;}
    /**
     * Uses the field's selection at the moment the colour arrives; the icon tint is updated first,
     * and failures are shown as a toast.
     */
    private void setColor(int n,int color){try{textcolor.setColorFilter(color);
    	// Colour spans overlapping the selection are removed in full, including parts outside it,
    	// before the new span is added.
    	switch(n){case 0:int startm=txt.getSelectionStart();int endm=txt.getSelectionEnd();sp=removeColorSpan(sp, startm, endm);sp.setSpan(new foregroundcolor(color,startm, endm), startm, endm, Spanned.SPAN_INCLUSIVE_INCLUSIVE);break;
    case 1:int start1=tvarea.getSelectionStart();int end1=tvarea.getSelectionEnd();sp1=removeColorSpan(sp1, start1, end1);sp1.setSpan(new foregroundcolor(color,start1, end1), start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);break;
    case 2:int start2=tvorigin.getSelectionStart();int end2=tvorigin.getSelectionEnd();sp2=removeColorSpan(sp2, start2, end2);sp2.setSpan(new foregroundcolor(color,start2, end2), start2, end2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);break;
    case 3:int start3=tvscaletext.getSelectionStart();int end3=tvscaletext.getSelectionEnd();sp3=removeColorSpan(sp3, start3, end3);sp3.setSpan(new foregroundcolor(color,start3, end3), start3, end3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);break;
    	}
    	}catch(Exception a){toast(a.getMessage());}}
    
    /**
     * Italic over bold yields style 3; otherwise it works like setBold.
     */
    private Editable setItalic(Editable sp,int start,int end){int styles;if(isbold){styles=3;}else{styles=2;}
    String fontname=getfont(sp,start,end);Typeface style=getTypeface(sp,styles,start,end);sp.setSpan(new style(style,fontname,styles,start,end)
    ,start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);italic.setColorFilter(Color.BLACK);isitalic=true;return sp;}
    /**
     * Removes any font spans overlapping the range, then records the range as a "start,end" string
     * on the new span.
     */
    private Editable setFont(Editable sp,int start,int end){removeFontSpan(sp,start,end);sp.setSpan(new font(fonts,fontname,start+","+end),start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);return sp;}
    /**
     * Runs after removeStyleSpan has dropped all style spans in range; re-adds an italic-only span
     * when italic is still on, so removing bold from bold-italic leaves italic.
     */
    private Editable removeBold(Editable sp,int start,int end){bold.setColorFilter(Color.GRAY);isbold=false;
    if(isitalic){String fontname=getfont(sp,start,end);Typeface style=getTypeface(sp,ITALIC,start,end);
    sp.setSpan(new style(style,fontname,ITALIC,start,end),start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);}
    return sp;}
    /**
     * Mirrors removeBold: re-adds a bold-only span when isbold is still set.
     */
    private Editable removeItalic(Editable sp,int start,int end){italic.setColorFilter(Color.GRAY);isitalic=false;
    if(isbold){String fontname=getfont(sp,start,end);Typeface type=getTypeface(sp,BOLD,start,end);
    sp.setSpan(new style(type,fontname,BOLD,start,end),start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);}
    return sp;}
    /**
     * Removes whole spans that overlap the range, including any part outside it.
     */
    private Editable removeSizeSpan(Editable sp,int start,int end){size[] obj=sp.getSpans(start, end, size.class);if(obj!=null){if(obj.length>0){for(int i=0;i<obj.length;i++){sp.removeSpan(obj[i]);}}}
    return sp;}
    private Editable removeUnderline(Editable sp,int start,int end){underline[] obj3=sp.getSpans(start, end, underline.class);if(obj3!=null){if(obj3.length>0){for(int i=0;i<obj3.length;i++){sp.removeSpan(obj3[i]);}}}
    return sp;}
    private Editable removeFontSpan(Editable sp,int start,int end){font[] obj=sp.getSpans(start, end, font.class);if(obj!=null){if(obj.length>0){for(int i=0;i<obj.length;i++){sp.removeSpan(obj[i]);}}}
    return sp;}
    private Editable removeColorSpan(Editable sp,int start,int end){foregroundcolor[] obj=sp.getSpans(start, end, foregroundcolor.class);if(obj!=null){if(obj.length>0){
    for(int i=0;i<obj.length;i++){sp.removeSpan(obj[i]);}}}return sp;}
    /**
     * Drops every style span overlapping the range whatever x is, then lets removeBold or
     * removeItalic restore the other style; that restore step runs even when no span was found.
     */
    private Editable removeStyleSpan(Editable sp,int start,int end,int x){style[] objr=sp.getSpans(start, end, style.class);if(objr!=null){if(objr.length>0){for(int i=0;i<objr.length;i++){sp.removeSpan(objr[i]);}}
    switch(x){case BOLD:removeBold(sp,start,end);break;case ITALIC:removeItalic(sp,start,end);}}return sp;}}
