package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

/**
 * Plot screen that moves traverse stations, labels, origins and border items by posincrement steps
 * and redraws after each change.
 */
public class mains extends Activity implements
        PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener,
        coordinateplotmaininterface, isNetwork {


    private ImageView zoom;
    private ImageView unzoom;
    /**
     * Static, so the traverse list, scalePPIM and len are shared by every instance of this
     * activity.
     */
    public static
    ArrayList<traversemodel> traverseList;
    public static float scalePPIM;

    private boolean unzoomIncrement;

    private boolean scroll;

    private float zooming;

    private float w;

    private float Incr;

    private ImageView parcelation;
    private ImageView tvtrim;
    private ImageView tvjoin;
    private TextView tvplotvalue;

    private TextView lengthcentredecr;
    private TextView lengthcentreincr;
    private ImageView keyForward;
    private ImageView keyUp;
    private ImageView keyBack;
    private ImageView keyDown;
    private ImageView rotateplus;
    private ImageView rotateminus;
    private ImageView point1;
    private ImageView point2;
    private ImageView centre;
    private ImageView imgdegree;
    private ImageView touchmode;
    private int pt;

    private float posincrement;


    private float dp;

    private ImageView distance;

    private DrawView main_draw_view;


    private int origin1w;
    private int origin1h;
    private int origin2w;
    private int origin2h;


    private boolean indstn;       //whether inxoming pos is station;

    private boolean curve;


    private boolean isoriginmove;    //is origin point move
    private boolean shiftx;
    private boolean shifty;

    private int FOCUS_ON_BOUNDARYPOINT;
    private int FOCUS_ON_LINE;
    public static int len;
    private String which;
    private String whichdegmindist;
    private int mainstartStn;
    private int currentStartStn;
    private int currentEndStn;
    private String[] Area1;
    private String[] Area2;
    private String[] perimeter1;
    private int rdshift;


    private boolean polygonmode;


    private boolean rotateangle;
    private String cordvalue;
    private boolean calArea;

    private boolean parcellationmode;


    private BottomSheetBehavior sheetBehaviorparcelation=null;
    bottomsheetlist bottomsheet;

    private Integer[] size;
    private boolean areaInc;

    private String plot_size;
    private String plot_dimen;
    private String plot_location;


    private float roadIncr;
    private int focus;

    private int borderPos;

    private int dirPos;


    /**
     * The new position is in pixels, posincrement scaled by scalePPIM and truncated by the int
     * cast, e.g. 0.5 x 3 = 1.5 moves 1 pixel and a product under 1 moves nothing.
     */
    private void posborder(int pos){   //0:up, 1: right, 2:down, 3:left
        dirPos = pos;

        which ="BORDER";
        if(isoriginmove){
            // In origin-move mode up and down shift origin1h and left and right shift origin2w,
            // each setting its shift flag.
            switch (pos){
                case 0:         //move up
                    // Screen y grows downward, so moving up subtracts.
                    origin1h = (int)(origin1h - posincrement*scalePPIM);
                    shifty =true;
                    break;

                case 1:
                    origin2w =(int)(origin2w + posincrement*scalePPIM);
                    shiftx = true;
                    break;

                case 2:    //move down
                    origin1h =(int)(origin1h + posincrement*scalePPIM);
                    shifty =true;
                    break;
                case 3:
                    origin2w =(int)(origin2w - posincrement*scalePPIM);
                    shiftx = true;
                    break;
            }
        }else{
            // borderPos 0 to 6 picks a single item; 8 to 14 and 15 to 18 pick the two red copy
            // grid handlers, 19 and above the cad3 handler, and 7 only redraws.
            switch (borderPos){
                case 0:
                    titlePos(pos);
                    break;

                case 1:
                    origin1(pos);
                    break;

                case 2:
                    origin2(pos);
                    break;

                case 3:
                    origin3(pos);
                    break;

                case 4:
                    planno1Pos(pos);
                    break;

                case 5:
                    planno2Pos(pos);
                    break;

                case 6:
                    certPos(pos);
                    break;
            }
            if(borderPos>7 && borderPos<19){

                if(borderPos>14){
                    redcopygrid1borderPos(pos);
                }else{
                    redcopygrid1Pos(pos);
                }
            }
            if(borderPos>=19){
                cad3ForwardborderPos(pos);
            }
        }

        redraw();
    }

    private void setposperpendiculartrav(boolean isup){

        if (polygonmode){
            polygonperpendicular(isup);
        }else{
            rotateangle = false;
            if (isup){
                new road().upperpartraverse(true,pt,-90.0,posincrement);
            }else{
                new road().upperpartraverse(true,pt,90.0,posincrement);
            }
        }
    }


    private void polygonparallel(boolean isup){
        DecimalFormat df = new DecimalFormat("0.000");
        float posaddit;
        if(isup){
            posaddit = posincrement*1;
        }else{
            posaddit = posincrement*-1;
        }
       String val = traverseList.get(currentEndStn).getTraverse();
        // The traverse string is split on commas; fields 1 and 2 are the first and last station
        // indexes, used inclusively, despite the names east and north.
        String el[] = val.split(",");
        int east=new Integer(el[1]);
        int north = new Integer(el[2]);
        // Moving up adds posincrement to north for every station in the range; values are
        // reformatted to three decimals.
        for (int i=east; i<=north; i++){
            double distold= new Double(traverseList.get(i).getNorth());
            traverseList.get(i).setNorth(df.format(distold+posaddit));
        }

        // The label shows the stored Area1 and perimeter1 entries for rdshift; nothing is
        // recomputed here.
        tvplotvalue.setText(Consts.area.toLowerCase() +"="+ Area1[rdshift]+ "m" + "\u00b2" + "\n" +Consts.perimeter +"="+perimeter1[rdshift]+ "m");
        redraw();

    }

    private void autoareaadjust(double area, double travallow, boolean isloss) {
        DecimalFormat formarea = new DecimalFormat("0.000");
        // Arrays are indexed by station number, so they are sized currentEndStn + 1 and entries
        // below currentStartStn stay unused.
        int size = currentEndStn +1;
        double[] east = new double[size];
        double[] north = new double[size];
        double[] degree = new double[size];
        double[] distance = new double[size];
        double moveedge;
        double edge;
        double station1East=new Double(traverseList.get(currentStartStn).getEast());
        double station1North=new Double(traverseList.get(currentStartStn).getNorth());
        double station4East=new Double(traverseList.get(currentEndStn).getEast());
        double station4North=new Double(traverseList.get(currentEndStn).getNorth());


        // spread the area allowance over each leg in proportion to its length
        for (int i=currentStartStn+1; i<=currentEndStn; i++){
            east[i-1] = new Double(traverseList.get(i-1).getEast());
            north[i-1] = new Double(traverseList.get(i-1).getNorth());
            east[i] = new Double(traverseList.get(i).getEast());
            north[i] = new Double(traverseList.get(i).getNorth());
            degree[i] = new Double((traverseList.get(i).getBearing()));
            distance[i] = new Double(traverseList.get(i).getDistance());
            // Each leg takes a share of the area allowance in proportion to its length, e.g. a 20
            // m leg with travallow 100 and area 5 gets edge 1, and each of its two ends moves 0.5
            // along the leg's bearing.
            edge = (distance[i] / travallow) * area;
            moveedge = edge / 2;
            if(!isloss){
                distance[i] = distance[i] + edge;
            }else{
                distance[i] = distance[i] - edge;
            }
            if(!isloss){
                east[i-1] = east[i-1] - moveedge * tools.sin(degree[i]);
                north[i-1] =north[i-1] -moveedge *  tools.cos(degree[i]);
                east[i] = east[i] + moveedge * tools.sin(degree[i]);
                north[i] =north[i] + moveedge *  tools.cos(degree[i]);
            }else{
                east[i-1] = east[i-1] + moveedge * tools.sin(degree[i]);
                north[i-1] =north[i-1] + moveedge *  tools.cos(degree[i]);
                east[i] = east[i] - moveedge * tools.sin(degree[i]);
                north[i] =north[i] - moveedge *  tools.cos(degree[i]);
            }
            traverseList.get(i-1).setEast(formarea.format(east[i-1]) +"");
            traverseList.get(i-1).setNorth(formarea.format(north[i-1]) +"");
            traverseList.get(i).setEast(formarea.format(east[i]) +"");
            traverseList.get(i).setNorth(formarea.format(north[i]) +"");

        }

        // The first station is rebuilt backwards from the second along the swapped bearing, so the
        // stretched first leg keeps its direction while its start moves.
        double sineAngle= new Double(setSwapfocus("FIRST",degree[currentStartStn+1]+""));

        east[currentStartStn]=new Double(traverseList.get(currentStartStn+1).getEast())+distance[currentStartStn+1]*tools.sin(sineAngle);
        north[currentStartStn]=new Double(traverseList.get(currentStartStn+1).getNorth())+distance[currentStartStn+1]*tools.cos(sineAngle);

        east[currentEndStn]=new Double(traverseList.get(currentEndStn-1).getEast())+distance[currentEndStn]*tools.sin(degree[currentEndStn]);
        north[currentEndStn]=new Double(traverseList.get(currentEndStn-1).getNorth())+distance[currentEndStn]*tools.cos(degree[currentEndStn]);


        traverseList.get(currentStartStn).setEast(formarea.format(east[currentStartStn]));
        traverseList.get(currentStartStn).setNorth(formarea.format(north[currentStartStn]));
        traverseList.get(currentEndStn).setEast(formarea.format(east[currentEndStn]));
        traverseList.get(currentEndStn).setNorth(formarea.format(north[currentEndStn]));


        // This forward pass overwrites every coordinate from the first loop except the start
        // station, so the start must be fixed above before it runs.
        for (int i=currentStartStn+1; i<=currentEndStn; i++) {
            double preEast = new Double(traverseList.get(i - 1).getEast());
            double preNorth = new Double(traverseList.get(i - 1).getNorth());
            String curEast = formarea.format(preEast + distance[i] * tools.sin(degree[i]));
            String curNorth = formarea.format(preNorth + distance[i] * tools.cos(degree[i]));
            traverseList.get(i).setEast(curEast);
            traverseList.get(i).setNorth(curNorth);
        }


        // a closed traverse keeps its last station on the first one
        if(station1East==station4East && station1North==station4North){
            traverseList.get(currentEndStn).setEast(traverseList.get(currentStartStn).getEast());
            traverseList.get(currentEndStn).setNorth(traverseList.get(currentStartStn).getNorth());
        }

        calArea = true;
        areaInc=true;



        redraw();
    }

    private void polygonperpendicular(boolean isup){
        DecimalFormat df = new DecimalFormat("0.000");
        float posaddit;
        if(isup){
            posaddit = posincrement*-1;
        }else{
            posaddit = posincrement*1;
        }
        String val = traverseList.get(currentEndStn).getTraverse();
        String el[] = val.split(",");
        int first=new Integer(el[1]);
        int last = new Integer(el[2]);
        // Moving up subtracts posincrement from east for every station in the range, so up shifts
        // the polygon west here.
        for (int i=first; i<=last; i++){
            double eastold= new Double(traverseList.get(i).getEast());
            traverseList.get(i).setEast(df.format(eastold+posaddit));
        }

        tvplotvalue.setText(Consts.area.toLowerCase() +"="+ Area1[rdshift]+ "m" + "\u00b2" + "\n" +Consts.perimeter +"="+perimeter1[rdshift]+ "m");
        redraw();
    }

    private void setposparalleltrav(boolean isup){
        if (polygonmode){
            polygonparallel(isup);
        }else{
            rotateangle = false;
            String degree = traverseList.get(pt).getBearing();
            double distanceold = new Double(traverseList.get(pt).getDistance());
            // The end moved first differs by direction, but cordvalue always comes from the LAST
            // call; the second call passes the leg's distance before the increment.
            if(isup){
                String distance = "" + (new Double(traverseList.get(pt).getDistance())+posincrement);
                String perpangle = setSwapfocus("LAST",degree);
                cordvalue = new road().modifyposcord(new Double(perpangle),new Double(distance),"LAST");
                String distance1 = "" + (new Double(distance)-posincrement);
                String perpangle1 = setSwapfocus("FIRST",traverseList.get(pt).getBearing());
                new road().modifyposcord(new Double(perpangle1),new Double(distance1),"FIRST");
            }else{
                String distance = "" + (new Double(traverseList.get(pt).getDistance())+posincrement);
                String perpangle = setSwapfocus("FIRST",traverseList.get(pt).getBearing());
                new road().modifyposcord(new Double(perpangle),new Double(distance),"FIRST");
                String distance1 = "" + (new Double(distance)-posincrement);
                String perpangle1 = setSwapfocus("LAST",traverseList.get(pt).getBearing());
                cordvalue = new road().modifyposcord(new Double(perpangle1),new Double(distance1),"LAST");

            }

            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase()+"="+ traverseList.get(pt).getBearing()+ "°" + "  " +Consts.distance +"=" + traverseList.get(pt).getDistance().trim()+ "m" + "   "+ Consts.curve +"=" +traverseList.get(pt).getRadius()+ "°");
            redraw();
        }
    }

    private void posuRoad(boolean isplus){
        // Only a line focus moves anything; stations below len move the selected traverse leg,
        // others move the road.
        if(focus != FOCUS_ON_LINE) return;
        which="";
        if(pt<len){
            setposparalleltrav(isplus);
        }else{
            // In polygon mode the road moves only while parcellation is on.
            if(polygonmode && !parcellationmode) return;
            int degree;

            if(isplus){
                degree =0;
            }else{
                degree=-180;
            }
            // Plus moves along bearing 0 and minus along -180.
            new road().upperpar(degree,posincrement);
        }
    }

    private void poslRoad(boolean islplus){
        if (focus !=FOCUS_ON_LINE) return;
        which="";
        if(pt<len) {
            setposperpendiculartrav(islplus);
        }else {
            // Unlike posuRoad, polygon mode blocks this move even during parcellation.
            if (polygonmode) return;
            int degree;

            if (!islplus) {
                degree = -90;
            } else {
                degree = 90;
            }
            // Plus moves along 90 and minus along -90.
            new road().upperpar(degree,posincrement);
        }
    }


    private float posl(int f) {
        float pos = traverseList.get(f).getStnLeftPos();

        // Only a boundary-point focus with a back or forward move shifts the value, and the result
        // is written back, so each call moves it again while which still names that move.
        if(focus==FOCUS_ON_BOUNDARYPOINT && (which.equals("move back") || which.equals("move forward"))){

            pos= traverseList.get(f).getStnLeftPos()+ posincrement*scalePPIM;

            if(which.equals("move back")) pos= traverseList.get(f).getStnLeftPos()- posincrement*scalePPIM;
            int lastpoint = pt -1;

            if (main_draw_view.lastpoint){
                lastpoint = pt;
            }
            // For a station, only the last point (pt - 1, or pt when the draw view flags
            // lastpoint) moves; every other station keeps its stored value.
            if(indstn){
                if(lastpoint!=f) pos = traverseList.get(f).getStnLeftPos();
            }

           traverseList.get(f).setStnLeftPos(pos);

        }

        return pos;
    }

    private float posu(int f) {
        float pos = traverseList.get(f).getStnUpPos();

        if(focus==FOCUS_ON_BOUNDARYPOINT  && (which.equals("move up") || which.equals("move down"))){
            pos= traverseList.get(f).getStnUpPos()+ posincrement*scalePPIM;

            if(which.equals("move up"))  pos= traverseList.get(f).getStnUpPos()- posincrement*scalePPIM;

            int lastpoint = pt -1;
            if (main_draw_view.lastpoint){
                lastpoint = pt;
            }

            // Same rule as posl: for a station only the last point moves.
            if(indstn){
                if(lastpoint!=f) pos = traverseList.get(f).getStnUpPos();
            }
            traverseList.get(f).setStnUpPos(pos);
        }
        return pos;
    }



    private void roadDecr(boolean isleft) {
        if(focus != FOCUS_ON_LINE) return;
        which="";
        if(isleft){
            new road().decrease1();
        }else{
            new road().decrease2();
        }
        main_draw_view.invalidate();
    }

    private void roadIncr(boolean isleft) {
        if(focus != FOCUS_ON_LINE) return;
        if(isleft){
            new road().increase1(pt);
        }else{
            new road().increase2(pt);
        }
        main_draw_view.invalidate();
    }

    private float posh(int f) {


        float pos = traverseList.get(f).getHourPos();
        // Outside polygon mode only the selected station pt moves; in polygon mode every station
        // passed in moves.
        if(!polygonmode){
            if(pt==f){
                if((which.equals("move hour right") || which.equals("move hour left"))){
                    pos= traverseList.get(f).getHourPos()- posincrement*scalePPIM;

                    if(which.equals("move hour right")) pos= traverseList.get(f).getHourPos()+ posincrement*scalePPIM;

                    traverseList.get(f).setHourPos(pos);
                }
            }
        }else{
            // In polygon mode nothing moves until whichdegmindist is set.
            if(whichdegmindist.isEmpty()) return pos;
            if((which.equals("move hour right") || which.equals("move hour left"))){
                pos= traverseList.get(f).getHourPos()- posincrement*scalePPIM;
                if(which.equals("move hour right")) pos= traverseList.get(f).getHourPos()+ posincrement*scalePPIM;
                traverseList.get(f).setHourPos(pos);
            }
        }
        return pos;
    }

    private float posm(int f) {


        float pos = traverseList.get(f).getMinutePos();


        if(!polygonmode){
            if(pt==f){
                // Minute right subtracts and left adds, the opposite sign from the hour and
                // distance positions.
                if((which.equals("move minute right") || which.equals("move minute left"))){
                    pos= traverseList.get(f).getMinutePos()+ posincrement*scalePPIM;
                    if(which.equals("move minute right")) pos= traverseList.get(f).getMinutePos()- posincrement*scalePPIM;
                    traverseList.get(f).setMinutePos(pos);
                }
            }
        }else{
            if((which.equals("move minute right") || which.equals("move minute left"))){
                pos= traverseList.get(f).getMinutePos()+ posincrement*scalePPIM;
                if(which.equals("move minute right")) pos= traverseList.get(f).getMinutePos()- posincrement*scalePPIM;
                traverseList.get(f).setMinutePos(pos);
            }
        }
        return pos;
    }

    private float posd(int f) {

        float pos = traverseList.get(f).getDistPos();


        if(!polygonmode){
            if(pt==f){
                if((which.equals("move distance left") || which.equals("move distance right"))){
                    pos= traverseList.get(f).getDistPos()- posincrement*scalePPIM;
                    if(which.equals("move distance right")) pos= traverseList.get(f).getDistPos()+ posincrement*scalePPIM;
                    traverseList.get(f).setDistPos(pos);
                }
            }
        }else {
            if ((which.equals("move distance left") || which.equals("move distance right"))) {
                pos = traverseList.get(f).getDistPos() - posincrement * scalePPIM;
                if (which.equals("move distance right"))
                    pos = traverseList.get(f).getDistPos() + posincrement * scalePPIM;
                traverseList.get(f).setDistPos(pos);
            }
        }
        return pos;
    }


    private void unzoom() {
        if(!unzoom.isEnabled()) return;

        which="";


        // size[0] / 2 is integer division; once w is at or below it unzoom stays disabled until
        // zoom re-enables it.
        if(w <= size[0]/2)  {
            unzoom.setEnabled(false);
            unzoom.setBackgroundColor(Color.LTGRAY);
            unzoomIncrement=false;

        }else{
            // The step is rounded to two decimals, e.g. dp 2 and Incr 0.5 give 0.5.
            zooming =  zooming - (float)Math.round(dp/2*new Double(Incr)*100)/100;

            setZoom();

            redraw();
            main_draw_view.requestLayout();

        }

    }

    private void plotsize() {
        Intent myIntent;
        myIntent = new Intent(this, layout_setting.class);
        // The three values are joined with a fixed separator, which layout_setting must split on;
        // 41 is the request code the result comes back with.
        myIntent.putExtra("coordinate", plot_dimen + "bchat-----ulzi-----bchat" + plot_size + "bchat-----ulzi-----bchat" + plot_location);
        startActivityForResult(myIntent, 41);
    }



    private void parcelation() {
        // Runs only when the sheet is not already expanded.
        if(sheetBehaviorparcelation.getState() !=BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorparcelation.setState(BottomSheetBehavior.STATE_EXPANDED);
            int firststation = currentEndStn;
            // Below station 3 the traverse fields are read from mainstartStn instead.
            if(firststation<3){
                firststation =mainstartStn;
            }

            String area= Area2[rdshift];
            String val = traverseList.get(firststation).getTraverse();
            String el[]=val.split(",");
            bottomsheet.parcelationtools(this,area,el[0],currentStartStn, currentEndStn);
            dialog.dontshowagain(this,"parcellation.txt", Consts.roughcal);
            undoCallback();
            setParcellationView();
            // parcellationmode is still the old value here, so pt jumps to the last station only
            // when entering parcellation a second time.
            if(parcellationmode){
                pt = traverseList.size()-1;
            }

            parcellationmode = true;
            polygonmode = false;
            redraw();
        }
    }

    private void setParcellationView(){
        // Alpha 100 of 255 dims each disabled control.
        disablealltools(0);

        keyForward.setEnabled(false);
        keyForward.setImageAlpha(100);
        keyUp.setEnabled(false);
        keyUp.setImageAlpha(100);
        keyBack.setEnabled(false);
        keyBack.setImageAlpha(100);
        keyDown.setEnabled(false);
        keyDown.setImageAlpha(100);
        tvtrim.setEnabled(false);
        tvtrim.setImageAlpha(100);
        tvjoin.setEnabled(false);
        tvjoin.setImageAlpha(100);
        rotateplus.setEnabled(false);
        rotateplus.setImageAlpha(100);
        rotateminus.setEnabled(false);
        rotateminus.setImageAlpha(100);
        imgdegree.setEnabled(false);
        imgdegree.setImageAlpha(100);
        touchmode.setEnabled(false);
        touchmode.setImageAlpha(100);
        point1.setEnabled(false);
        point1.setImageAlpha(100);
        point2.setEnabled(false);
        point2.setImageAlpha(100);
        centre.setEnabled(false);
        centre.setImageAlpha(100);
        lengthcentredecr.setEnabled(false);
        lengthcentreincr.setEnabled(false);
        centre.setEnabled(false);
        centre.setImageAlpha(100);
    }

    private void zoom() {
        scroll=true;
        which ="";
        unzoom.setEnabled(true);
        unzoom.setBackgroundColor(Color.WHITE);
        // Same two-decimal step as unzoom, added instead of subtracted.
        zooming =  zooming + (float)Math.round(dp/2*new Double(Incr)*100)/100;
        setZoom();

            redraw();
            main_draw_view.requestLayout();
    }

    private void origin1(int pos) {
        switch (pos){
            // Vertical moves of origin1 set shifty; horizontal moves change origin1w without a
            // flag.
            case 0:         //move up
                origin1h = (int)(origin1h - posincrement*scalePPIM);
                shifty =true;
                break;

            case 1:
                origin1w =(int)(origin1w + posincrement*scalePPIM);
                break;

            case 2:    //move down
                origin1h =(int)(origin1h + posincrement*scalePPIM);
                shifty =true;
                break;

            case 3:
                origin1w =(int)(origin1w - posincrement*scalePPIM);
                break;
        }
    }

    private void origin2(int pos) {
        switch (pos){
            case 0:         //move up
                origin2h = (int)(origin2h - posincrement*scalePPIM);
                break;

            // Horizontal moves of origin2 set shiftx; vertical moves change origin2h without a
            // flag.
            case 1:
                origin2w =(int)(origin2w + posincrement*scalePPIM);
                shiftx = true;
                break;

            case 2:    //move down
                origin2h =(int)(origin2h + posincrement*scalePPIM);
                break;
            case 3:
                origin2w =(int)(origin2w - posincrement*scalePPIM);
                shiftx = true;
                break;
        }
    }

}
