package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener,coordinateplotmaininterface,isNetwork {
    public static float  scalePPIM;
    public static ArrayList<traversemodel> traverseList;
    public static double parxy[]={-1,-1,-1};
    private float PELRARO_UNIT;
    private AlertDialog alertDialog,dlg;
    private  DrawView main_draw_view;
    private object obj;
    private LinearLayout  boundaryTools;
    private TextView linecolor,path,tvplotvalue;
    private ImageView rotateminus,rotateplus,touchmode,rdtxtIncr,rdtxtdecr,duplicate,doublecurve,linetouch,tvtrim,tvjoin,tvgridIntervalIncr,tvgridIntervalDecr,zoom;
    private ImageView traversetouch,imgdegree,showselect,imginput,showinput,tvpolygonmode;
    private LinearLayout layoutMainTools,ledit;
    private  float zooming,scaleRatio,scale,dp;
    private Integer[] size;
    private LinearLayout nav,lvar,ldt1,lcopy,loriginlabel,leditpt,leditcurve;
    private float   offsetLength,defoffsetLength ,posincrement,defposincrement,meterToPixel,gridinterval,defscale;
    private String unit;
    private int xScroll,yScroll;
    private boolean  Line,Pointmark,touchedScrolled,
            parcellationmode,shapemode,
            indstn,indbrg,istrim,isjoin,polygonmode,showselcolor,
            adchange,touchmodeboolean;
    private int copymode,pt,b_stroke_projectbndline;
    private String scaletext,reading,which;
    private boolean doublelinesel;
    private boolean editMode,autolinecreate,opdet,border,sD,edit;
    private int bordertype,curveradius,borderPos,focus,FOCUS_ON_BOUNDARYPOINT;
    private float[] ptcpox;

    private void ScaleDialog(){
        try{
            final TextView txt_scaleM;
            AlertDialog.Builder builder = new AlertDialog.Builder(mains.this);
            LayoutInflater inflater =  getLayoutInflater();
            View dialogLayout=inflater.inflate(R.layout.coordinateplotscaledialog,null);
            alertDialog=builder.create();
            alertDialog.setView(dialogLayout);
            txt_scaleM=(TextView)dialogLayout.findViewById(R.id.txt_scaleM);
            final TextView tv_scale=(TextView)dialogLayout.findViewById(R.id.tv_scale);
            final TextView tv_unit=(TextView)dialogLayout.findViewById(R.id.tv_unit);
            ((TextView)dialogLayout.findViewById(R.id.titlescale)).setText(Consts.barscale);
            ((TextView)dialogLayout.findViewById(R.id.titlescale1)).setText(Consts.barscale);
            ((TextView)dialogLayout.findViewById(R.id.titlescreenscale)).setText(Consts.screen+" "+Consts.barscale);
            ((TextView)dialogLayout.findViewById(R.id.titleunit)).setText(Consts.unit);
            txt_scaleM.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    float incscale=0;
                    if (txt_scaleM.getText().toString().isEmpty()==false){
                        incscale=new Float(txt_scaleM.getText().toString().trim());
                    }
                    // With an empty field incscale stays 0 and this float division gives Infinity
                    // rather than throwing, so ppi is only formatted when incscale is non-zero.
                    float r=meterToPixel/incscale;
                    String ppi="0";
                    if(incscale!=0){
                        ppi=new DecimalFormat("0.####").format(r*zooming*PELRARO_UNIT);
                    }

                    tv_unit.setText("(3779.527 pixels "+Consts.per+" 1 "+Consts.metre1+"/"+Consts.plotting+Consts.barscale+") \u00D7 "+Consts.zoom+" \u00D7 "+Consts.screen+" dp/Coordinate Plot "+Consts.constant
                            +"\n(3779.527/"+incscale+") \u00D7 "+zooming+" x "+dp+"/3 = "+ppi+" ppi");
                    tv_scale.setText("1:"+txt_scaleM.getText().toString().trim());
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // This must follow addTextChangedListener, because setting the text fires
            // onTextChanged and fills the scale and unit labels before the dialog is shown.
            txt_scaleM.setText(new DecimalFormat("0.000").format(scale));
           Button done= (Button)dialogLayout.findViewById(R.id.scale);
           done.setText(Consts.set);
               done.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       try {
                           String mUPM = txt_scaleM.getText().toString().trim();
                           if (mUPM.isEmpty()) {
                               return;
                           }
                           // When neither tools flag is "Active" and adchange is false, the scale
                           // is never changed and only the alert is shown.
                           if(!tools.change.equals("Active")&&!tools.change1.equals("Active")&&!adchange){
                               tools.subAlert(mains.this);
                               return;}
                           // On the adchange-only path the scale must lie between 500 and 1000
                           // inclusive, so 499 or 1001 is refused with a message.
                           if(adchange && !tools.change.equals("Active")&&!tools.change1.equals("Active")) {
                               double s = new Double(mUPM);
                               if (s > 1000||s<500) {
                                   tools.dlg(mains.this,Consts.scalereq);
                                   return;
                               }
                           }
                           // undoCallback runs before calculateScale, so it sees the state from
                           // before the new scale is applied.
                           alertDialog.dismiss();
                           undoCallback();
                           scaletext="";
                           calculateScale(txt_scaleM.getText().toString().trim());
                       }catch(Exception e){
                           showToast("7: "+Consts.loading_error);
                       }
                   } });
            Button cancel=(Button)dialogLayout.findViewById(R.id.cancel);
            cancel.setText(Consts.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();;
                }
            });
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.zoom;

            alertDialog.show();
        }catch(Exception e){
            showToast("8: "+Consts.loading_error);
        }


    }
    private void calculateScale(String incScaleTemp){
        which="";
        // Values derived from the scale, for example at 1:500 gridinterval is 10 and curveradius
        // is 5, and at 1:1000 they are 20 and 10. curveradius is cast to int, so 1:150 gives 1.
        scale =  new Float(incScaleTemp);
        scalePPIM =meterToPixel/scale;
        scaleRatio =  defscale / scale;
        sD = true;
        gridinterval=scale/50;
        curveradius=(int)((scale*5)/500);
        calculatepos();
        // The current centres are reset from the start centres, so any pan from before the scale
        // change is dropped on the redraw.
        main_draw_view.ap=main_draw_view.startCenterX1;
        main_draw_view.bp=main_draw_view.startCenterY1;
        main_draw_view.cp=main_draw_view.startCenterX2;
        main_draw_view.dp=main_draw_view.startCenterY2;
        redraw();
    }
    private void calculatepos(){
        // depend is 1 at 1:500, so the default step and offset are kept there. At 1:1000 depend is
        // 0.5 and both values double.
        float depend=500/scale;
        posincrement = defposincrement / depend;
        offsetLength =( defoffsetLength / depend);
    }

    private void setUndoRedo(String fromJs){
       try{
           // The order matters here. Drawing data is loaded before SetUpPaint and the redraw, and
           // the saved scroll is applied only after the redraw. Any exception is dropped, so a
           // failed undo or redo leaves the screen partly updated.
           Const.getpath=path.getText().toString();
           setDrawingData(fromJs);
           main_draw_view.SetUpPaint();
           rotateKey(false);
           touchedScrolled=false;
           main_draw_view.requestLayout();
           redraw();
           Scroll(xScroll,yScroll);
           setPreviousButtonAppearance();
       }catch(Exception e){

       }
    }

    private void setPreviousButtonAppearance() {
        // Polygon mode is cleared and handed to setpolygon, and the method returns at once, so the
        // copy and line tool updates below are skipped.
        if(polygonmode){
            polygonmode=false;
            setpolygon();
            return;
        }
        if (showselcolor)
            showselect.setColorFilter(Color.TRANSPARENT);
        else
            showselect.setColorFilter(Color.RED);
        copymode();
        if(Line){
            enablealltools();
            enablelinetexttools();
            // pt must be a valid index into traverseList whenever Line is true.
            linecolor.setBackgroundColor(traverseList.get(pt).getColor());
        }
        else if(Pointmark){
            clearboundaryAction();
            disablelinetools();
        }
        else {
            disablealltools(0);
            if(istrim){
                enableTrim(1);
            }
            if(isjoin){
                enableTrim(2);
            }
        }
    }

    private void layoutTools() {
        nav = (LinearLayout) findViewById(R.id.nav);
        lvar = (LinearLayout) findViewById(R.id.lenvar);
        ldt1 = (LinearLayout) findViewById(R.id.dirtools);
        layoutMainTools = (LinearLayout) findViewById(R.id.main_tools);
        boundaryTools = (LinearLayout) findViewById(R.id.lboundary);
        boundaryTool();
         imginput = (ImageView) findViewById(R.id.imginput);
        imginput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    // The input action always passes polygonmode as it is at the moment of the
                    // tap.
                    sendCord(0,"",polygonmode,0);
                }catch(Exception e){
                    obj.dlg("7: "+Consts.loading_error);
                }
            }
        });
        ImageView boundary=(ImageView)findViewById(R.id.boundary);
        boundary.setColorFilter(Color.WHITE);
        boundary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boundaryTool();
            }
        });
        ImageView direction=(ImageView)findViewById(R.id.direction);
        direction.setColorFilter(Color.WHITE);
        direction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap hides nav if it is showing, otherwise it calls direction(), so the button
                // toggles the panel.
                if(nav.isShown()){
                    nav.setVisibility(View.GONE);
                    return;}
                direction();
            }
        });
        final ImageView views=(ImageView)findViewById(R.id.view);
        views.setColorFilter(Color.WHITE);
        views.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips editMode and swaps the icon to show the other mode.
                if(editMode){
                    editMode=false;
                    obj.showToast(Consts.VEW1);
                    views.setImageResource(R.drawable.edit);
                }else{
                    editMode=true;
                    obj.showToast(Consts.EDI1);
                    views.setImageResource(R.drawable.view);
                }
            }
        });
        ImageView escape=(ImageView)findViewById(R.id.escape);
        escape.setColorFilter(Color.WHITE);
        escape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                  escape(false);
                }catch(Exception e){
                    obj.showToast(e.getMessage());
                }
            }
        });
        ImageView imggps=(ImageView)findViewById(R.id.imggps);
        imggps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gps("gps");
            }
        });
        ImageView linetextsetting=(ImageView)findViewById(R.id.linetextsetting);
        linetextsetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               linetextsetting();
            }
        });
    }
    private void escape(boolean b){
        // Only escape(false) calls undoCallback. escape(true) resets the tools without it.
        if(b==false){
            undoCallback();
        }
        disablealltools(0);
        // A copymode of -1 means no copy operation is active.
        copymode=-1;
        duplicate.setColorFilter(Color.TRANSPARENT);
        lcopy.setVisibility(View.GONE);
        touchmode.setColorFilter(Color.TRANSPARENT);
        imgdegree.setEnabled(true);
        imgdegree.setImageAlpha(255);
        rotateminus.setEnabled(true);
        rotateminus.setImageAlpha(255);
        rotateplus.setEnabled(true);
        rotateplus.setImageAlpha(255);
        rdtxtIncr.setEnabled(true);
        rdtxtIncr.setImageAlpha(255);
        rdtxtdecr.setEnabled(true);
        rdtxtdecr.setImageAlpha(255);
        rdtxtIncr.setImageResource(R.drawable.text_increase);
        rdtxtdecr.setImageResource(R.drawable.text_decrease);
        doublecurve.setColorFilter(Color.TRANSPARENT);
        linetouch.setColorFilter(Color.TRANSPARENT);
        traversetouch.setColorFilter(Color.TRANSPARENT);
        // ptcpox is replaced with a new one-element array rather than set to null.
        ptcpox=new float[1];
          ledit.setVisibility(View.GONE);
          loriginlabel.setVisibility(View.GONE);
          leditpt.setVisibility(View.GONE);
          leditcurve.setVisibility(View.GONE);
          // drop the temporary parcellation point that was appended to the list
          if(parxy[0]!=-1){
        	parxy[0]=-1;
                parxy[1]=-1;
                parxy[2]=-1;
                  traverseList.remove(traverseList.size()-1);
            
        }
        parcellationmode=false;
        borderPos=-1;
         border=false;
        shapemode=false;
        autolinecreate=false;
        opdet=false;polygonmode=false;touchmodeboolean=false;doublelinesel=false;
        indstn=false;indbrg=false;main_draw_view.NoPoint=false;showselcolor=true;
        showselect.setColorFilter(Color.TRANSPARENT);
        // Focus always returns to FOCUS_ON_BOUNDARYPOINT after an escape.
        focus=FOCUS_ON_BOUNDARYPOINT;
        new road().removeEdit();
        viewescape();
        main_draw_view.initBo();
          main_draw_view.untrim();
        rotateKey(false);
        redraw();
    }
    private void viewescape(){
        tvpolygonmode.setColorFilter(Color.TRANSPARENT);
        showinput.setColorFilter(Color.TRANSPARENT);
        tvtrim.setColorFilter(Color.TRANSPARENT);
        tvjoin.setColorFilter(Color.TRANSPARENT);
    }
    private void implementview(){
        if(polygonmode){
            tvpolygonmode.setColorFilter(Color.RED);
        }
        else{
            tvpolygonmode.setColorFilter(Color.TRANSPARENT);
        }
        if(isjoin){
            tvjoin.setColorFilter(Color.RED);
        }
        else{
            tvjoin.setColorFilter(Color.TRANSPARENT);
        }
        if(istrim){
               tvtrim.setColorFilter(Color.RED);
        }
        else{
            tvtrim.setColorFilter(Color.TRANSPARENT);
        }
        // "dc-ul-dc" stands for a line break in reading. reading must not be null here.
        if(reading.contains("dc-ul-dc")){
        	reading=reading.replace("dc-ul-dc","\n");
        }
        tvplotvalue.setText(reading);
    }
    private void proj(boolean send) {
        if (send) {
            // Increments have no upper limit. A decrement is refused when the value is exactly 2,
            // so a counter starting at 2 or above never drops below 2.
            b_stroke_projectbndline++;
        } else {
            if (b_stroke_projectbndline == 2) {
                return;
            }
            b_stroke_projectbndline--;
        }
        redraw();
    }
    private void enablegridtools() {

        // Only bordertype 2 enables the grid-interval buttons, and it also resets gridinterval to
        // scale/50, which is 10 at 1:500. Any other type shows the buttons dimmed at alpha 100.
        if (bordertype==2) {
            gridinterval=scale/50;
            tvgridIntervalIncr.setEnabled(true);
            tvgridIntervalIncr.setImageAlpha(255);
            tvgridIntervalDecr.setEnabled(true);
            tvgridIntervalDecr.setImageAlpha(255);
        }else{
            tvgridIntervalIncr.setEnabled(false);
            tvgridIntervalIncr.setImageAlpha(100);
            tvgridIntervalDecr.setEnabled(false);
            tvgridIntervalDecr.setImageAlpha(100);
        }
    }
}
