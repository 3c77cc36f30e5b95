package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface , isNetwork {

    private boolean Point, Line;
    private String point;
    private Integer[] size;
    private EditText edit_deg, edit_min, edit_sec,edit_dist,txtlabel;
    private ImageView degree, distance, minute;
    private LinearLayout ledit, loriginlabel,leditpt;
    private DrawView main_draw_view;
    private boolean edit;
    private int pt;
    private float scale;
    /**
     * len is shared statically. Entries with index below len are edited through modifytravbrgdist,
     * and entries from len onward are edited directly.
     */
    public static int len;
    /**
     * The multiplier from a typed distance to drawing units in distModify.
     */
    public static float scalePPIM;
    public static ArrayList<traversemodel> traverseList;
    private object obj;
    private int curveradius;
    private boolean adchange;

    // Edits the label, bearing, distance and curve of a traverse line and redraws the view.
    private class road{
        private void editlabel(String setLabel) {
            // Editing runs only when one of the change flags reads "Active" or adchange is set.
            // Otherwise the alert is shown and nothing is changed.
            if (tools.change.equals("Active") || tools.change1.equals("Active") || adchange) {
                try {
                    // edit stays false while the fields are filled and their text watchers are
                    // attached. It is set back to true only after that, at the end of the field
                    // setup.
                    edit = false;
                    float Thickness = traverseList.get(pt).getThickness();
                    Typeface face = Typeface.DEFAULT;
                    leditpt.setVisibility(View.GONE);
                    loriginlabel.setVisibility(View.GONE);
                    ledit.setVisibility(View.VISIBLE);
                    String bearing = traverseList.get(pt).getBearing();
                    LinearLayout ldist = (LinearLayout) findViewById(R.id.ldist);
                    LinearLayout ltxt = (LinearLayout) findViewById(R.id.ltxt);
                    ldist.setVisibility(View.GONE);
                    TextView titledeg = (TextView) findViewById(R.id.titledeg);
                    titledeg.setText(Consts.degree);
                    TextView titlemin = (TextView) findViewById(R.id.titlemin);
                    titlemin.setText(Consts.minute);
                    TextView titledist = (TextView) findViewById(R.id.titledist);
                    titledist.setText(Consts.distance);
                    txtlabel = (EditText) findViewById(R.id.txtEdit);
                    LinearLayout lshowbrg = (LinearLayout) findViewById(R.id.lshowbrg);
                    LinearLayout leditstyle = (LinearLayout) findViewById(R.id.leditstyle);
                    LinearLayout leditcurve = (LinearLayout) findViewById(R.id.leditcurve1);
                    edit_deg = (EditText) findViewById(R.id.edit_deg);
                    edit_min = (EditText) findViewById(R.id.edit_min);
                    edit_sec = (EditText) findViewById(R.id.edit_sec);
                    edit_dist = (EditText) findViewById(R.id.edit_dist);
                    
                    leditstyle.setVisibility(View.GONE);
                    lshowbrg.setVisibility(View.GONE);
                    ltxt.setVisibility(View.GONE);
                    leditcurve.setVisibility(View.VISIBLE);
                    curveradius = traverseList.get(pt).getRadius();
                    final EditText edit_radius_curve = (EditText)findViewById(R.id.edit_radius_curve);
                    edit_radius_curve.setText(""+traverseList.get(pt).getRadius());
                    edit_radius_curve.addTextChangedListener(txcurve);
                    // The degree field takes focus, and its cursor is moved to the end once it is
                    // filled.
                    edit_deg.requestFocus();

                    Button bt_plus_singlecurve = (Button)findViewById(R.id.bt_plus_singlecurve);
                    bt_plus_singlecurve.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            try{
                                // The step size depends on the current scale. For example, 1200 /
                                // 500 = 2.4, which rounds to 2, so each press changes the radius
                                // by 2. Below 250 the step rounds to 0 and the plus and minus
                                // buttons do nothing.
                                int jump = Math.round(scale / 500);
                                curveradius = curveradius + jump * 1;
                                edit_radius_curve.setText(""+curveradius);
                            }catch (Exception e){}
                        }
                    });
                    Button bt_minus_singlecurve = (Button)findViewById(R.id.bt_minus_singlecurve);
                    bt_minus_singlecurve.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            try{
                                int jump = Math.round(scale / 500);
                                curveradius = curveradius - jump * 1;
                                edit_radius_curve.setText(""+curveradius);
                            }catch (Exception e){}
                        }
                    });
                    ImageView swap = (ImageView)findViewById(R.id.swapcurve);
                    swap.setColorFilter(Color.BLACK);
                    swap.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            try{
                                // The sign of the radius selects the side the curve bends to, so
                                // 40 becomes -40 and back again.
                                curveradius = curveradius * (-1);
                                edit_radius_curve.setText(""+curveradius);
                            }catch (Exception e) {
                                showToast("45: " + Consts.loading_error);
                            }
                        }
                    });
                    ImageView swap2 = (ImageView)findViewById(R.id.swapcurve2);
                    swap2.setColorFilter(Color.BLACK);
                    swap2.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {
                            try{
                                String tt = edit_deg.getText().toString().trim();
                                if(!tt.isEmpty()){
                                    int i = new Integer(tt);
                                    // Only the whole-degree field is reversed: 200 becomes 20, 90
                                    // becomes 270, and 180 becomes 360, which wraps to 0. The
                                    // bearing is stored as whole degrees, so 200 is saved as
                                    // "20.000". Minutes and seconds stay in their fields. Text
                                    // that is not an integer, such as "12.5", throws and shows the
                                    // toast.
                                    if(i > 180) i = i - 180;
                                    else i = i + 180;
                                    if(i>=360) i = i - 360;
                                    traverseList.get(pt).setBearing(new DecimalFormat("0.000").format(i) );
                                    rotateKey(false);
                                    edit_deg.setText(""+i);
                                }
                            }catch (Exception e) {
                                showToast("45: " + Consts.loading_error);
                            }
                        }
                    });
                    // The label is compared with the text "null", not with a null reference. That
                    // value marks a line without a text label, so the distance editor is shown
                    // instead of the label editor.
                    if(setLabel.equals("null")){
                        ldist.setVisibility(View.VISIBLE);
                        edit_dist.setText(traverseList.get(pt).getDistance());
                        edit_dist.addTextChangedListener(txdist);
                        // The bearing and distance display checkboxes are offered only for entries
                        // below index len.
                        if(pt < len) {
                            lshowbrg.setVisibility(View.VISIBLE);
                            final CheckBox showbrg = (CheckBox)findViewById(R.id.indshowbrg);
                            showbrg.setText(Consts.show + " " + Consts.bearing.toLowerCase());
                            boolean showbrgbool = traverseList.get(pt).getShowBearing();
                            showbrg.setChecked(showbrgbool);
                            showbrg.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // undoCallback runs before the entry is changed, so undo
                                    // returns to the state before this toggle.
                                    undoCallback();
                                    traverseList.get(pt).setShowBearing(isChecked);
                                    redraw();
                                }
                            });
                            final CheckBox showdist = (CheckBox)findViewById(R.id.indshowdist);
                            showdist.setText(Consts.show + " " + Consts.distance.toLowerCase());
                            boolean showdistbool = traverseList.get(pt).getShowDistance();
                            showdist.setChecked(showdistbool);
                            showdist.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    undoCallback();
                                    traverseList.get(pt).setShowDistance(isChecked);
                                    redraw();
                                }
                            });
                        }
                    }
                    else {
                        // A missing or blank bearing falls back to degree + 90. This is the
                        // inverse of setDegree(bearing - 90) used when rotating, so a degree of 0
                        // gives a bearing of "90.0".
                        if(bearing == null) bearing = ""+(traverseList.get(pt).getDegree() + 90);
                        else if(bearing.trim().isEmpty())  bearing = ""+(traverseList.get(pt).getDegree() + 90);
                        ltxt.setVisibility(View.VISIBLE);
                        leditstyle.setVisibility(View.VISIBLE);
                        txtlabel.setText(setLabel);
                        txtlabel.setSelection(setLabel.length());
                        txtlabel.addTextChangedListener(tx1);
                    }
                    // The stored bearing is split into three strings for the degree, minute and
                    // second fields, in that order.
                    String DEGMINSEC = setSwapfocus(point, bearing);
                    String[] DECMIN = main_draw_view.toDegMinSec(DEGMINSEC);
                    edit_deg.setText(DECMIN[0]);
                    edit_min.setText(DECMIN[1]);
                    edit_sec.setText(DECMIN[2]);
                    edit_deg.setSelection(DECMIN[0].length());
                    edit_deg.addTextChangedListener(txdeg);
                    edit_min.addTextChangedListener(txmin);
                    edit_sec.addTextChangedListener(txsec);
                    edit = true;
                    ImageView bold = (ImageView) findViewById(R.id.textbold);
                    ImageView italic = (ImageView) findViewById(R.id.textitalic);
                    // Thickness encodes the style: 0 is plain, 1 bold, 2 italic and 3 bold italic.
                    // Alpha 255 marks an active style button and 130 an inactive one.
                    if (Thickness == 0) {
                        italic.setImageAlpha(130);
                        bold.setImageAlpha(130);
                    }
                    if (Thickness == 1) {
                        italic.setImageAlpha(130);
                        bold.setImageAlpha(255);
                    }
                    if (Thickness == 2) {
                        italic.setImageAlpha(255);
                        bold.setImageAlpha(130);
                    }
                    if (Thickness == 3) {
                        italic.setImageAlpha(255);
                        bold.setImageAlpha(255);
                    }
                    bold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The two alphas together give the current style. A press on bold
                            // toggles only bold and keeps italic, e.g. italic (2) becomes bold
                            // italic (3).
                            if (bold.getImageAlpha() == 255 && italic.getImageAlpha() == 130) {
                                bold.setImageAlpha(130);
                                Typeface plain = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                                txtlabel.setTypeface(plain);
                                undoCallback();
                                traverseList.get(pt).setThickness(0);
                                redraw();
                            } else if (bold.getImageAlpha() == 130 && italic.getImageAlpha() == 130) {
                                bold.setImageAlpha(255);
                                // This Typeface local hides the ImageView named bold, but only
                                // inside this branch.
                                Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                                txtlabel.setTypeface(bold);
                                undoCallback();
                                traverseList.get(pt).setThickness(1);
                                redraw();
                            } else if (bold.getImageAlpha() == 255 && italic.getImageAlpha() == 255) {
                                bold.setImageAlpha(130);
                                Typeface italic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                                txtlabel.setTypeface(italic);
                                undoCallback();
                                traverseList.get(pt).setThickness(2);
                                redraw();
                            } else if (bold.getImageAlpha() == 130 && italic.getImageAlpha() == 255) {
                                bold.setImageAlpha(255);
                                Typeface bolditalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                                txtlabel.setTypeface(bolditalic);
                                undoCallback();
                                traverseList.get(pt).setThickness(3);
                                redraw();
                            }

                        }
                    });
                    italic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This mirrors the bold handler: a press toggles only italic and keeps
                            // bold, e.g. bold (1) becomes bold italic (3).
                            if (italic.getImageAlpha() == 255 && bold.getImageAlpha() == 130) {
                                italic.setImageAlpha(130);
                                Typeface plain = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                                txtlabel.setTypeface(plain);
                                undoCallback();
                                traverseList.get(pt).setThickness(0);
                                redraw();
                            } else if (italic.getImageAlpha() == 255 && bold.getImageAlpha() == 255) {
                                italic.setImageAlpha(130);
                                Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                                txtlabel.setTypeface(bold);
                                undoCallback();
                                traverseList.get(pt).setThickness(1);
                                redraw();
                            } else if (italic.getImageAlpha() == 130 && bold.getImageAlpha() == 130) {
                                italic.setImageAlpha(255);
                                Typeface italic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                                txtlabel.setTypeface(italic);
                                undoCallback();
                                traverseList.get(pt).setThickness(2);
                                redraw();
                            } else if (italic.getImageAlpha() == 130 && bold.getImageAlpha() == 255) {
                                italic.setImageAlpha(255);
                                Typeface bolditalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                                txtlabel.setTypeface(bolditalic);
                                undoCallback();
                                traverseList.get(pt).setThickness(3);
                                redraw();
                            }
                        }
                    });
                    final ImageView increase = (ImageView) findViewById(R.id.textincrease);
                    increase.setImageAlpha(130);
                    increase.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roadTextline_incrClick();
                        }
                    });
                    increase.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            roadTextline_IncrTouch(event);
                            // Returning false leaves the event unconsumed, so the click and
                            // long-click listeners still receive it.
                            return false;
                        }
                    });
                    increase.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            roadTextline_Incrlongclick();
                            // Returning false from a long click means the click listener also
                            // fires when the finger is lifted.
                            return false;
                        }
                    });

                    final ImageView decrease = (ImageView) findViewById(R.id.textdecrease);
                    decrease.setImageAlpha(130);
                    decrease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            roadTextline_decrClick();
                        }
                    });
                    decrease.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            roadTextline_decrTouch(event);
                            return false;
                        }
                    });
                    decrease.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            roadTextline_decrlongclick();
                            return false;
                        }
                    });
                    // The typeface is chosen through a chain. Thickness values outside 0 to 3
                    // leave it plain.
                    Typeface plain = Typeface.create(face, Typeface.NORMAL);
                    Typeface boldface = plain;
                    if (Thickness == 1)
                        boldface = Typeface.create(face, Typeface.BOLD);

                    Typeface italicface = boldface;
                    if (Thickness == 2)
                        italicface = Typeface.create(face, Typeface.ITALIC);

                    Typeface bolditalic = italicface;
                    if (Thickness == 3)
                        bolditalic = Typeface.create(face, Typeface.BOLD_ITALIC);
                    txtlabel.setTypeface(bolditalic);
                } catch (Exception e) {
                    // Any failure while building the editor is shown with the "48:" prefix. Views
                    // changed before the failure keep their new state.
                    tools.showtoast(mains.this, "48: "+e.getMessage());
                }
            } else tools.subAlert(mains.this);

        }
        /**
         * The new bearing is rebuilt as "deg min sec" with empty fields read as 0. For example,
         * degrees "45", minutes empty and seconds "30" give "45 0 30". Nothing changes while the
         * seconds field is empty.
         */
        private void secrotate(String editValue){
            String deg_value = edit_deg.getText().toString().trim();
            String min_value = edit_min.getText().toString().trim();
            if(editValue.isEmpty()) return;
            String ret = deg_value.isEmpty()? "0" : deg_value;
            ret += " ";
            ret += min_value.isEmpty()? "0" : min_value;
            ret += " ";
            ret += editValue;
            String i = tools.DMS_DEC1(ret);
            traverseList.get(pt).setBearing(i);
            // The drawing angle is kept 90 less than the bearing, so a bearing of 90 is stored as
            // degree 0.
            traverseList.get(pt).setDegree(new Float(i)-90);
            // Entries before index len are updated through modifytravbrgdist. Entries from len
            // onward are either rotated with temprotate (when they have no text) or redrawn
            // directly.
            if(pt >= len){
                if(traverseList.get(pt).getString().equals("null"))
                    temprotate(i);
                else {
                    Point = true;
                    Line = true;
                    redraw();
                }
            } else
                modifytravbrgdist(new Double(i), new Double(traverseList.get(pt).getDistance()), point, pt);
            rotateKey(false);
        }

        /**
         * This works like secrotate, except the edited value fills the minutes slot. For example,
         * "10" with empty degrees and seconds gives "0 10 0".
         */
        private void minrotate(String editValue){
            String deg_value = edit_deg.getText().toString().trim();
            String sec_value = edit_sec.getText().toString().trim();
            if(editValue.isEmpty()) return;
            String ret = deg_value.isEmpty()? "0" : deg_value;
            ret += " ";
            ret += editValue;
            ret += " ";
            ret += sec_value.isEmpty()? "0" : sec_value;
            String i = tools.DMS_DEC1(ret);
            traverseList.get(pt).setBearing(i);
            traverseList.get(pt).setDegree(new Float(i)-90);

            if(pt >= len){
                if(traverseList.get(pt).getString().equals("null"))
                    temprotate(i);
                else {
                    Point = true;
                    Line = true;
                    redraw();
                }
            } else
            modifytravbrgdist(new Double(i), new Double(traverseList.get(pt).getDistance()), point, pt);
            rotateKey(false);
        }

        /**
         * Stores the new distance and reapplies the bearing from the degree field. For entries
         * from index len onward it then moves one end of the line.
         */
        private void distModify(String editValue, String degvalue, String point){
            try{
                if(editValue.isEmpty()) return;
                double d = new Double(editValue);
                float x = 0,y = 0, x1, y1;
                traverseList.get(pt).setDistance(editValue);
                // The bearing must be applied before the degree is read below, so the new end
                // point uses the current angle.
                degrotate(degvalue,point);
                if(pt >= len) {
                    double degree = new Double(traverseList.get(pt).getDegree());
                    x1 = traverseList.get(pt).getX();
                    y1 = traverseList.get(pt).getY();
                    // The offset is the distance times scalePPIM. For example, 5 × 10 gives 50
                    // drawing units along the line's angle.
                    x = (float)(x1 + scalePPIM * d * cos(degree));
                    y = (float)(y1 + scalePPIM * d * sin(degree));
                    // With "FIRST", the point X,Y is recomputed from X1,Y1. Otherwise X1,Y1 is
                    // recomputed from X,Y.
                    if(point.equals("FIRST")){
                        x1 = traverseList.get(pt).getX1();
                        y1 = traverseList.get(pt).getY1();
                        x = (float)(x1 + scalePPIM * d * cos(degree));
                        y = (float)(y1 + d * scalePPIM * sin(degree));
                        traverseList.get(pt).setX(x);
                        traverseList.get(pt).setY(y);
                    }
                    else {
                        traverseList.get(pt).setX1(x);
                        traverseList.get(pt).setY1(y);
                    }
                    getcordofpoint(x,y);
                    Point = true;
                    Line = true;

                    redraw();
                }
            } catch (Exception e) {
                // Any parse or list error, such as a non-numeric distance, ends in this toast. The
                // distance may already have been stored by then.
                obj.showToast("49: " + Consts.loading_error);
            }
        }

        /**
         * This works like secrotate, except the edited value fills the degrees slot. An empty
         * value leaves the bearing unchanged.
         */
        private void degrotate(String editValue, String point){
            if(editValue.isEmpty()) return;
            String min_value = edit_min.getText().toString().trim();
            String sec_value = edit_sec.getText().toString().trim();
            String ret = editValue;
            ret += " ";
            ret += min_value.isEmpty()? "0" : min_value;
            ret += " ";
            ret += sec_value.isEmpty()? "0" : sec_value;
            String i = tools.DMS_DEC1(ret);
            traverseList.get(pt).setBearing(i);
            traverseList.get(pt).setDegree(new Float(i)-90);
            if(pt >= len){

                if(traverseList.get(pt).getString().equals("null"))
                    temprotate(i);
                else {
                    Point = true;
                    Line = true;
                    redraw();
                }
            } else
           modifytravbrgdist(new Double(i), new Double(traverseList.get(pt).getDistance()), point, pt);
            rotateKey(false);
        }
        private void modifybrgdist( float precheckPPIM){
            int actualpointIndex = pt;
            // pt is pointed at the last entry so that temprotate acts on it. The bearing is still
            // read from the entry the user selected, and pt is restored afterwards.
            pt = traverseList.size() - 1;
            double deg = new Double(traverseList.get(actualpointIndex).getBearing());
            // The bearing passes through float before it is printed as a double, so it carries
            // float precision rather than the stored digits.
            temprotate(""+(double) new Float(setSwapfocus(point, ""+deg)));
            pt = actualpointIndex;
        }

    }
}
