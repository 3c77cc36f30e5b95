package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

/**
 * Plot screen of the coordinate plot. traverseList is static and shared, and pt indexes the
 * selected entry in it. Entries below len hold keyed-in bearing and distance. Entries at or above
 * len are lines whose values come from their pixel ends.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener,
        coordinateplotmaininterface, isNetwork {

    /**
     * Boundary between keyed-in legs and drawn lines in traverseList.
     */
    public static int len;
    public static float scalePPIM;//scale in pixel / mtr
    public static ArrayList<traversemodel> traverseList;
    private AlertDialog alertDialog;
    private ImageView degree;
    private AlertDialog dlg;
    private float dp;
    private EditText edit_deg;
    private EditText edit_dist;
    private EditText edit_min;
    private EditText edit_sec;
    private TextView focuscolor;
    private TextView joincolor;
    private DrawView main_draw_view;
    private ImageView minute;
    private object obj;
    private TextView touchcolor;
    private TextView trimcolor;
    private TextView tvplotvalue;
    private ImageView zoom;
    private BottomSheetBehavior sheetBehaviorshowinput = null;
    private String cordvalue;
    private String brgvalue;
    private String distvalue;
    private boolean indstn;
    private float rotIncr;
    private String rotstr;
    private float Incr;
    private int pt;
    private int rdshift;
    private float originsize;
    private float originsize1;
    private float originsizegrid1;
    private float originhsize;
    private float titlesize;
    private float planno1size;
    private float planno2size;
    private float certsize;
    private boolean roadtextdecrement;
    private boolean roadtextincrement;
    private boolean borderdecrement;
    private boolean borderincrement;
    private Handler repeatUpdateHandler;
    private int FOCUS_ON_BORDER;
    private int focus;
    private String point;
    private int bnd;
    private int stn;
    private String which;
    private String whichdegmindist;
    private int borderPos;
    private float offsetLength;
    private float posincrement;
    private int currentEndStn;
    private String[] Area1;
    private String[] perimeter1;
    private boolean polygonmode;
    private boolean shapemode;
    private boolean Line;
    private int focusselectioncolor;
    private int touchselectioncolor;
    private int trimselectioncolor;
    private int joinselectioncolor;

    private void showBearingAndDist() {
        try {
            if(polygonmode)
            {
                tvplotvalue.setText(Consts.area.toLowerCase()+"="+Area1[rdshift]+"m"+'\u00B2' + "\n"+Consts.perimeter+"="+perimeter1[rdshift]+"m");

            }else {

                // A keyed-in leg reads the station before it, so pt must be at least 1 here.
                if (pt < mains.len) {
                    String str = new Double(mains.traverseList.get(pt).getBearing())+"";
                    // setSwapfocus adjusts the stored bearing to suit which end of the leg has
                    // focus ("FIRST" or the other).
                    String bearing = setSwapfocus(point, str); //swap focus
                    DecimalFormat dform = new DecimalFormat("0.000");
                    String b = dform.format(new Double(bearing.trim()));
                    String X = mains.traverseList.get(pt - 1).getEast();
                    String Y = mains.traverseList.get(pt - 1).getNorth();
                    String X1 = mains.traverseList.get(pt).getEast();
                    String Y1 = mains.traverseList.get(pt).getNorth();
                    // With focus on the first end, the start station (pt - 1) is shown; otherwise
                    // the end station (pt) is shown.
                    if (point.equals("FIRST"))
                        cordvalue = Consts.east.toLowerCase() + "=" + X + " " + Consts.north.toLowerCase() + "  =" + Y;
                    else
                        cordvalue = Consts.east.toLowerCase() + "=" + X1 + "  " + Consts.north.toLowerCase() + "=" + Y1;
                    tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + b + '\u00B0' + "  " + Consts.distance.toLowerCase() + "=" + dform.format(new Double(mains.traverseList.get(pt).getDistance().trim())) + "m" + "   " + Consts.curve + "=" + mains.traverseList.get(pt).getRadius() + '\u00B0');

                    // The input fields are refilled only while the bottom sheet is expanded, so a
                    // collapsed sheet keeps what was typed.
                    if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        edit_dist.setText(mains.traverseList.get(pt).getDistance().trim());
                        // The degree, minute and second parts are read from indexes 0, 1 and 2.
                        String[] dms = tools.DEC_DMS1(b);
                        edit_deg.setText(dms[0]);
                        edit_min.setText(dms[1]);
                        edit_sec.setText(dms[2]);
                        edit_deg.setSelection(edit_deg.getText().toString().length()); //set cursor at the end

                    }
                } else {
                    // Drawn line: bearing and distance are worked out from its pixel ends, then
                    // written back into the entry.
                    float x1 = traverseList.get(pt).getX();
                    float y1 = traverseList.get(pt).getY();

                    float x2 = traverseList.get(pt).getX1();
                    float y2 = traverseList.get(pt).getY1();
                    double brg = line.getBrg(x1, y1, x2, y2);
                    DecimalFormat dform = new DecimalFormat("0.000");
                    String b = dform.format(new Double(brg));
                    if (pt >= mains.len) {
                        float scale = scalePPIM;
                        // scalePPIM is pixels per metre, so the pixel length divided by it gives
                        // metres.
                        String dist = line.getDist(x1, y1, x2, y2, scale);
                        traverseList.get(pt).setDistance(dist);

                        // reverse bearing, kept within 0..360
                        double ref = ( 180D- brg);
                        if (ref < 0) { ref = (ref + 360D); }
                        if((int) ref==360){ref=(ref-ref);}
                        double refbearing = new Double(mains.this.setSwapfocus(mains.this.point, ref + ""));
                        b = dform.format(refbearing);
                        traverseList.get(pt).setBearing(b);
                        //extract cord of the focused end point
                        if (point.equals("FIRST"))
                            getcordofpoint(x1, y1);
                        else getcordofpoint(x2, y2);
                    }
                    tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + b + '\u00B0' + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance().trim() + "m" + "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + '\u00B0');

                    if (sheetBehaviorshowinput.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        edit_dist.setText(mains.traverseList.get(pt).getDistance().trim());
                        String[] dms = tools.DEC_DMS1(b);
                        edit_deg.setText(dms[0]);
                        edit_min.setText(dms[1]);
                        edit_sec.setText(dms[2]);
                        edit_deg.setSelection(edit_deg.getText().toString().length()); //set cursor at the end
                    }
                    distvalue = traverseList.get(pt).getDistance();
                    brgvalue = b;
                }
            }
        } catch (Exception e) {
            // Any failure above, such as a short list or an unparsable number, is reported in a
            // dialog and the display is left as it was.
            obj.dlg(e.getMessage());
        }
    }


    /**
     * Grows (true) or shrinks (false) the border text picked by borderPos by one unit, but only
     * while focus is on the border. which is set, and the view redrawn, even when focus is
     * elsewhere. No lower bound is applied, so sizes can reach zero or below.
     */
    private void borderText(boolean bool) {
        which="BORDER";
        if(focus==FOCUS_ON_BORDER){
            if(bool) {
                if(borderPos==0) titlesize +=1;
                // Positions 1 and 2 both change originhsize.
                if(borderPos==1) originhsize +=1;
                if(borderPos==2) originhsize +=1;
                if(borderPos==3) originsize +=1;
                if(borderPos==4) planno1size +=1;
                if(borderPos==5) planno2size +=1;
                if(borderPos==6) certsize +=1;
                if(borderPos>6){
                    // Positions 7..18 share originsizegrid1. From 19 up, originsize1 moves by
                    // dp/2*Incr rounded to two decimals; dp=2 and Incr=0.5 give 0.5.
                    if(borderPos<19)originsizegrid1 +=1;
                    else
                        originsize1 += Math.round(dp / 2 * new Double(Incr) * 100) / 100.0;
                }
            }
            else{
                if(borderPos==0) titlesize -=1;
                if(borderPos==1) originhsize -=1;
                if(borderPos==2) originhsize -=1;
                if(borderPos==3) originsize -=1;
                if(borderPos==4) planno1size -=1;
                if(borderPos==5) planno2size -=1;
                if(borderPos==6) certsize -=1;
                if(borderPos>6) {
                    if(borderPos<19) originsizegrid1 -=1;
                    else
                        originsize1 -= Math.round(dp / 2 * new Double(Incr) * 100) / 100.0;
                }
            }
        }
        redraw();


    }


    /**
     * Grows (true) or shrinks (false) the selected item. A shape changes its size. A station is
     * handled by stn. A line, or in polygon mode every line of the current polygon, changes its
     * thickness or text size, or goes to bnd when whichdegmindist is set.
     */
    private void roadTextline(boolean bool) {
        if(shapemode){
            float textSize = traverseList.get(pt).getShapeSize();
            if(bool){
                // posincrement is in metres, so multiplying by scalePPIM makes it pixels.
                textSize=textSize+ posincrement *scalePPIM;
            }else{
                // The check runs before subtracting, so a size of 3 with a step of 2 still ends at
                // 1.
                if(textSize<2)return;
                textSize=textSize-posincrement *scalePPIM;
            }
            traverseList.get(pt).setShapesize(textSize);
            redraw();
        }
        else if(!Line) stn(bool);
        else
        {
            int start=pt;
            int End=pt+1;
            if(polygonmode) {
                // The polygon's traverse string is comma-separated: field 1 is the first index and
                // field 2 the last, inclusive. For "x,3,7" the loop covers 3..7.
                String[] s2 = traverseList.get(currentEndStn).getTraverse().split(",");
                End=new Integer(s2[2])+1;
                start = new Integer(s2[1]);
            }
            for(int i=start;i<End;i++) {
                if (whichdegmindist.isEmpty()) {
                    float textSize;
                    // The literal text "null" marks a line with no label, so its thickness changes
                    // instead of a text size.
                    if(traverseList.get(i).getString().equals("null"))
                    {
                        textSize = traverseList.get(i).getThickness();
                        if(bool){
                            textSize++;
                        }else{
                            if(textSize<2)
                            {
                                tools.showtoast(mains.this,Consts.minselreached);
                                // Returning here skips redraw, and lines earlier in the range keep
                                // the change already made to them.
                                return;
                            }
                            textSize--;
                        }
                        traverseList.get(i).setThickness(textSize);

                    }else {
                        textSize = traverseList.get(i).getTextSize();
                        if(bool){
                            textSize=textSize+1;
                        }else{
                            textSize=textSize-1;
                        }
                        if(textSize<1)
                        {
                            tools.showtoast(mains.this,Consts.minselreached);
                            return;
                        }
                        traverseList.get(i).setTextSize(textSize);
                    }
                }
                else
                {
                    bnd(bool);
                }
            }
            redraw();
        }
    }
    private void roadTextline_decrlongclick() {
        // undoCallback runs before the flag is set, so the whole repeated change counts as one
        // step. Releasing the button (ACTION_UP) clears the flag again.
        if(focus==FOCUS_ON_BORDER){undoCallback();borderdecrement=true;which="border text"; repeatUpdateHandler.post(new mains.RepetitiveUpdater());}
        else { undoCallback();roadtextdecrement = true;which = "road text"; repeatUpdateHandler.post(new mains.RepetitiveUpdater());}
    }
    private void roadTextline_decrTouch(MotionEvent event) {
        if(focus==FOCUS_ON_BORDER) { if (event.getAction() == MotionEvent.ACTION_UP && borderdecrement) borderdecrement = false;}
        else { if (event.getAction() == MotionEvent.ACTION_UP && roadtextdecrement) roadtextdecrement = false;}
    }
    private void roadTextline_decrClick() {
        try {
            if(focus==FOCUS_ON_BORDER){undoCallback();borderText(false);}
            else {
                // The empty-list check comes before undoCallback, so an empty plot records no undo
                // step.
                if (traverseList.size() == 0) return;
                undoCallback();roadTextline(false);
            }
        } catch (Exception e) {
            showToast("18: " + Consts.loading_error);
        }
    }
    private void roadTextline_IncrTouch(MotionEvent event) {
        if(focus==FOCUS_ON_BORDER) { if (event.getAction() == MotionEvent.ACTION_UP && borderincrement) borderincrement = false;}
        else { if (event.getAction() == MotionEvent.ACTION_UP && roadtextincrement) roadtextincrement = false;}
    }
    private void roadTextline_incrClick() {
        try {undoCallback();if(focus==FOCUS_ON_BORDER){borderText(true);}else{roadTextline(true);}}
        catch (Exception e) {
            showToast("19: "+ Consts.loading_error);
        }
    }
    private void roadTextline_Incrlongclick() {
        undoCallback();
        if(focus==FOCUS_ON_BORDER){borderincrement = true;which="border text";repeatUpdateHandler.post(new mains.RepetitiveUpdater());}
        else {
            roadtextincrement = true;which = "road text";repeatUpdateHandler.post(new mains.RepetitiveUpdater());
        }
    }

    /**
     * Dialog for offset, position step, rotation step and selection colours. offsetLength is
     * stored in metres and shown in centimetres (0.25 shows as "25.0"). posincrement is stored in
     * metres and shown times 1000 (0.01 shows as "10.0").
     */
    private void linetextsetting() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mains.this);
            View linetextsettingView = getLayoutInflater().inflate(R.layout.coordinateplotdlgoffsetposrot, null);
            alertDialog = builder.create();
            alertDialog.setView(linetextsettingView);
            ((TextView)linetextsettingView.findViewById(R.id.selcolor)).setText(Consts.selection+" "+Consts.color.toLowerCase());
            ((TextView)linetextsettingView.findViewById(R.id.tvcolorfocus)).setText(Consts.focus);
            ((TextView)linetextsettingView.findViewById(R.id.tvcolorjoin)).setText(Consts.join);
            ((TextView)linetextsettingView.findViewById(R.id.tvcolortrim)).setText(Consts.trim);
            ((TextView)linetextsettingView.findViewById(R.id.tvcolortouch)).setText(Consts.touch);
            ((TextView)linetextsettingView.findViewById(R.id.title)).setText(Consts.linetitle);
            ((TextView)linetextsettingView.findViewById(R.id.posofs)).setText(Consts.posoffset+" ("+Consts.CM.toUpperCase()+")");
            ((TextView)linetextsettingView.findViewById(R.id.posincr)).setText(Consts.posincr);
            ((TextView)linetextsettingView.findViewById(R.id.ofs)).setText(Consts.offsetlength);
            ((TextView)linetextsettingView.findViewById(R.id.rot)).setText(Consts.Rotation+" (°)");
            ((TextView)linetextsettingView.findViewById(R.id.degincr)).setText(Consts.bearing+" "+Consts.increment);
            final EditText edit_distroadline_offset = (EditText) linetextsettingView.findViewById(R.id.edit_dist);
            edit_distroadline_offset.setText(new DecimalFormat("0.0").format(offsetLength*100));
            final EditText pos_incr = (EditText) linetextsettingView.findViewById(R.id.pos_incr);
            pos_incr.setText(new DecimalFormat("0.0").format(posincrement*1000));

            // These two labels are looked up in the activity layout, not the dialog view.
            TextView tv1 = (TextView)findViewById(R.id.titledeg); tv1.setText(Consts.degree);
            TextView tv2 = (TextView)findViewById(R.id.titlemin); tv2.setText(Consts.minute);

            // rotstr must hold three space-separated parts (degrees, minutes, seconds). Fewer
            // parts throw, and the catch below shows a toast instead of the dialog.
            String[] rotationstr = rotstr.split(" ");
            final EditText edit_rotincrdeg = (EditText) linetextsettingView.findViewById(R.id.edit_deg_offset);
            edit_rotincrdeg.setText(rotationstr[0]);
            final EditText edit_rotincrmin = (EditText) linetextsettingView.findViewById(R.id.edit_min_offset);
            edit_rotincrmin.setText(rotationstr[1]);
            final EditText edit_rotincrsec = (EditText) linetextsettingView.findViewById(R.id.edit_sec_offset);
            edit_rotincrsec.setText(rotationstr[2]);

            touchcolor = (TextView)linetextsettingView.findViewById(R.id.colortp);
            touchcolor.setBackgroundColor(touchselectioncolor);
            touchcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each colour picker opens only when tools.change or tools.change1 is
                    // "Active"; otherwise subAlert is shown. Each colour passes its own picker
                    // code (6 to 9).
                    if(tools.change.equals("Active")||tools.change1.equals("Active")) {
                        int alpha = Color.alpha(touchselectioncolor);
                        int red = Color.red(touchselectioncolor);
                        int green = Color.green(touchselectioncolor);
                        int blue = Color.blue(touchselectioncolor);
                        new ColorPicker(mains.this,6).customTheme(alpha, red, green,blue);}
                    else tools.subAlert(mains.this);
                }
            });
            focuscolor = (TextView)linetextsettingView.findViewById(R.id.colorfocus);
            focuscolor.setBackgroundColor(focusselectioncolor);
            focuscolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tools.change.equals("Active")||tools.change1.equals("Active")) {
                        int alpha = Color.alpha(focusselectioncolor);
                        int red = Color.red(focusselectioncolor);
                        int green = Color.green(focusselectioncolor);
                        int blue = Color.blue(focusselectioncolor);
                        new ColorPicker(mains.this,7).customTheme(alpha, red, green, blue);
                    }
                    else tools.subAlert(mains.this);
                }
            });
            trimcolor = (TextView)linetextsettingView.findViewById(R.id.colortrim);
            trimcolor.setBackgroundColor(trimselectioncolor);
            trimcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tools.change.equals("Active")||tools.change1.equals("Active")) {
                        int alpha = Color.alpha( trimselectioncolor);
                        int red = Color.red( trimselectioncolor);
                        int green = Color.green( trimselectioncolor);
                        int blue = Color.blue( trimselectioncolor);
                        new ColorPicker(mains.this,8).customTheme(alpha, red, green, blue);
                    }
                    else tools.subAlert(mains.this);
                }
            });
            joincolor = (TextView)linetextsettingView.findViewById(R.id.colorjoin);
            joincolor.setBackgroundColor(joinselectioncolor);
            joincolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tools.change.equals("Active")||tools.change1.equals("Active")){
                        int alpha = Color.alpha( joinselectioncolor);
                        int red = Color.red( joinselectioncolor);
                        int green = Color.green( joinselectioncolor);
                        int blue = Color.blue( joinselectioncolor);
                        new ColorPicker(mains.this,9).customTheme(alpha, red, green, blue);
                    }
                    else tools.subAlert(mains.this);
                }
            });

            Button OK = (Button) linetextsettingView.findViewById(R.id.bt);
            OK.setText(Consts.ok);
            OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tools.change.equals("Active")||tools.change1.equals("Active"))
                    {
                        // The dialog closes before parsing. If a later field fails, the values
                        // already assigned stay in effect.
                        alertDialog.dismiss();
                        try {
                            String olenght =edit_distroadline_offset.getText().toString().trim();
                            // An empty field leaves the current value unchanged.
                            if(!olenght.isEmpty())
                                offsetLength =new Float(olenght)/100;

                            olenght =pos_incr.getText().toString().trim();
                            if(!olenght.isEmpty()) {
                                posincrement = new Float(olenght)/1000;
                            }
                            String rotdeg = edit_rotincrdeg.getText().toString().trim();
                            String rotmin = edit_rotincrmin.getText().toString().trim();
                            String rotsec = edit_rotincrsec.getText().toString().trim();
                            rotstr= rotdeg+" "+rotmin+" "+rotsec;
                            // rotIncr is stored in decimal degrees, converted from the three DMS
                            // fields.
                            rotIncr = new Float(tools.DMS_DEC1(rotstr));
                            main_draw_view.invalidate();
                        }catch(Exception e){
                            obj.dlg("18: "+Consts.loading_error);
                        }
                    }else{
                        tools.subAlert(mains.this);
                    }
                }
            });

            alertDialog.getWindow().getAttributes().windowAnimations = R.style.zoom;

            alertDialog.show();
        }catch (Exception e){obj.showToast("19: "+e.getMessage());
        }
    }


    /**
     * Returns the rotation of station k. Only when which is "rotate left" or "rotate right" is it
     * stepped by rotIncr and stored.
     */
    private int rotatestn(int k) {
        int rot = traverseList.get(k).getStnRotation();
        if (which.equals("rotate left") || which.equals("rotate right")) {
            // The cast drops the fraction of rotIncr, so 2.5° steps by 2°.
            rot = traverseList.get(k).getStnRotation() + (int) rotIncr;
            if (which.equals("rotate left")) rot = traverseList.get(k).getStnRotation() - (int) rotIncr;
            // Reaching 360 either way resets to 0 rather than wrapping: 350 + 15 gives 365, which
            // becomes 0. Values down to -359 are kept.
            if (Math.abs(rot) >= 360) rot = 0;
            int temppoint = pt - 1;
            if (main_draw_view.lastpoint) temppoint = pt;
            // With indstn set, only the station at temppoint (pt - 1, or pt when lastpoint) turns.
            // Others are written back unchanged.
            if (indstn && temppoint != k) rot = traverseList.get(k).getStnRotation();
            traverseList.get(k).setStnRotation(rot);
        }
        return rot;
    }
    /**
     * Moves the selected shape by posincrement metres in screen pixels: 0.01 m at 50 px/m is 0.5
     * px. Screen y grows downward, so "up" subtracts. Both ends get the same coordinate. Any other
     * i moves nothing but still redraws.
     */
    private void increaseshape(int i) {
        try {
            float x, y;
            float X, Y;
            y = traverseList.get(pt).getY();
            x = traverseList.get(pt).getX();
            switch (i) {
                case 0://up
                    Y = y -posincrement *scalePPIM;
                    traverseList.get(pt).setY(Y);
                    traverseList.get(pt).setY1(Y);
                    break;
                case 1://right
                    X = x +posincrement *scalePPIM;
                    traverseList.get(pt).setX(X);
                    traverseList.get(pt).setX1(X);
                    break;
                case 2://down
                    Y = y +posincrement *scalePPIM;
                    traverseList.get(pt).setY(Y);
                    traverseList.get(pt).setY1(Y);
                    break;
                case 3://left
                    X = x -posincrement *scalePPIM;
                    traverseList.get(pt).setX(X);
                    traverseList.get(pt).setX1(X);
                    break;
            }

            redraw();
        } catch (Exception e) {
            showToast("20: "+ Consts.loading_error);
        }
    }
}
