package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class mains extends Activity implements
        PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener,
        coordinateplotmaininterface, isNetwork {

    /**
     * traverseList is shared statically by all stations. len is the next insertion index in it.
     */
    public static ArrayList<traversemodel> traverseList;

    public static int len;
    private boolean shapemode, edit;
    private int curveradius, ptcurve;
    private LinearLayout leditcurve, loriginlabel, ledit, nav;
    private LinearLayout leditpt;
    private boolean curve;
    private int b_stroke_line;
    private float roadtextsize;
    private float PELRARO_UNIT;

    private int pt;
    private String[] originText;
    private int beacon;
    private int control_line_color;
    private boolean adchange;
    private boolean indstn;
    private ImageView distance;
    private ImageView showinput;
    private int travchange;
    private object obj;
    private DrawView main_draw_view;
    private float text;
    private EditText txtlabel;
    private Integer[] TravMinIndex;
    private ImageView doublecurve;
    private boolean doublelinesel;
    private float scale;
    private int mainstartStn, currentStartStn, currentEndStn;

    //create traverse when touch  baseview
    private class road {
        /**
         * With pointOffset 1, the point being edited is the one before pt. It is 0 only when
         * main_draw_view.lastpoint is set. Every non-shape read and write in traversepoint uses pt
         * - pointOffset.
         */
        int pointOffset = 1;
        /**
         * Inserts two stations, PS01 and PS02, at indices len and len + 1, so len advances by two.
         * The first uses the coordinates of the touched point. The second uses the point
         * PELRARO_UNIT * 200 to the right.
         */
        private void createTraverse(final float startRawX, final float startRawY) {
            String[] California=getcordofpoint1(startRawX,startRawY);
            traverseList.add(len, new traversemodel("PS01", California[0], California[1],
                    "New Traverse" + ",0"+",1",
                    main_draw_view.isTrav + 1, 2, 10, 1, startRawX, startRawY,
                    startRawX + (PELRARO_UNIT * 150), startRawY, 0, "0", "0", "null", roadtextsize,
                    "NORMAL LINE", 0, 0,
                    b_stroke_line * PELRARO_UNIT, control_line_color, true, true, true,
                    36.5f, 20.0f, 2.0f, -72.44095f, 11.364838f, 30.0f, 33.333336f,
                    -4.76837f, -2, 0, false, 0,
                    50));
            len++;
            String[] Nevada=getcordofpoint1(startRawX+ (PELRARO_UNIT * 200),startRawY);
            traverseList.add(len, new traversemodel("PS02", Nevada[0], Nevada[1],
                    "New Traverse" + ",0"+",2",
                    0, 2, 10, 1, startRawX, startRawY,
                    startRawX + (PELRARO_UNIT * 150), startRawY, 0, "0", "0", "null", roadtextsize,
                    "NORMAL LINE", 0, 0,
                    b_stroke_line * PELRARO_UNIT, control_line_color, true, true, true,
                    36.5f, 20.0f, 2.0f, 14.225723f, 13.333334f, 30.0f, 33.333336f,
                    -4.76837f, -2, 0, false, 0,
                    50));
            // Only the second station gets a bearing and a distance. The distance is formatted to
            // three decimals; for example, PELRARO_UNIT 1.5 gives "300.000".
            traverseList.get(len).setBearing("90");
            traverseList.get(len).setDistance(new DecimalFormat("0.000").format((PELRARO_UNIT * 200)));
            // pt points at PS02, the second new station, because len has not been advanced yet. pt
            // - 1 is PS01.
            pt = len;
            len++;
            // Const.noplot counts the traverses. The next-origin button uses it as its upper
            // bound.
            Const.noplot++;

            // The two new stations extend the current station range by two. For example, if
            // currentEndStn is 2, the range becomes 3 to 4.
            currentStartStn=currentEndStn+1;
            currentEndStn=currentEndStn+2;

        }

        //hide the edit panels and the keyboard


        private void removeEdit() {
            // Hiding is best effort; any exception, including a missing view or input service, is
            // ignored.
            try {
                leditpt.setVisibility(View.GONE);
                ledit.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ledit.getWindowToken(), 0);


            } catch (Exception e) {

            }
        }

        //edit the origin label
        private void editlabelOrigin(final String strings[]) {
            // Editing is allowed when tools.change or tools.change1 is "Active", or when adchange
            // is set. Otherwise tools.subAlert is shown and no panel opens.
            if (!tools.change.equals("Active")&&!tools.change1.equals("Active")) {
                if (!adchange) {
                    tools.subAlert(mains.this);
                    return;
                }
            }
            try {
                ledit.setVisibility(View.GONE);
                leditpt.setVisibility(View.GONE);
                loriginlabel.setVisibility(View.VISIBLE);

                // This local txtlabel hides the field of the same name. The back button reads this
                // local.
                final EditText txtlabel = (EditText) findViewById(R.id.txtEditOrigin1);
                txtlabel.requestFocusFromTouch();
                txtlabel.requestFocus();
                txtlabel.setText(strings[0]);
                // strings needs at least two non-null entries. Otherwise the outer catch shows
                // toast "47".
                txtlabel.setSelection(strings[0].length());

                final EditText txtlabel1 = (EditText) findViewById(R.id.txtEditOrigin2);
                txtlabel1.setText(strings[1]);

                TextView bt_move_to_next_origin = (TextView) findViewById(R.id.move_to_next_origin);
                bt_move_to_next_origin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // travchange stays within 0 to Const.noplot - 1. At the top it is
                            // clamped and the click returns without undoCallback or redraw.
                            if (travchange >= Const.noplot) {
                                travchange = Const.noplot - 1;
                                return;
                            }
                            // undoCallback runs before travchange moves and mainstartStn is taken
                            // from TravMinIndex.
                            undoCallback();
                            travchange++;
                            mainstartStn = TravMinIndex[travchange];
                            redraw();
                        } catch (Exception e) {
                        }
                    }
                });


                TextView bt_move_to_previous_origin = (TextView) findViewById(R.id.move_to_previous_origin);
                bt_move_to_previous_origin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // At the first origin the click only clamps travchange to 0 and
                            // returns.
                            if (travchange < 1) {
                                travchange = 0;
                                return;
                            }
                            undoCallback();
                            travchange--;
                            mainstartStn = TravMinIndex[travchange];
                            redraw();
                        } catch (Exception e) {
                        }
                    }
                });

                TextView btn_origin_back = (TextView) findViewById(R.id.edit_back_origin);
                btn_origin_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        loriginlabel.setVisibility(View.GONE);
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // Trimmed input is stored. An empty field is stored as the text
                            // "null", the same placeholder createTraverse gives a new station's
                            // label field.
                            originText[0] = txtlabel.getText().toString().trim();
                            originText[1] = txtlabel1.getText().toString().trim();

                            if (originText[0].trim().isEmpty()) {
                                originText[0] = "null";
                            }
                            if (originText[1].trim().isEmpty()) {
                                originText[1] = "null";
                            }
                            redraw();
                        } catch (Exception e) {
                        }

                    }
                });
            } catch (Exception e) {
                obj.showToast("47: " + Consts.loading_error);
            }
        }

        //edit station, coordinates and beacon of a point, or the shape in shape mode

        private void traversepoint(final boolean shape) {
            try {
                // edit is false while the fields are filled with the point's values and becomes
                // true only afterwards.
                edit = false;
                leditpt.setVisibility(View.VISIBLE);

                ledit.setVisibility(View.GONE);
                loriginlabel.setVisibility(View.GONE);

                TextView titleStn = (TextView) findViewById(R.id.titlestn);
                final EditText edit_stn = (EditText) findViewById(R.id.edit_stn);


                TextView titleEast = (TextView) findViewById(R.id.titleeastcord);
                final EditText edit_eastcord = (EditText) findViewById(R.id.edit_eastcord);


                TextView titleNorth = (TextView) findViewById(R.id.titleeastcord);
                final EditText edit_northcord = (EditText) findViewById(R.id.edit_northcord);

                LinearLayout lstn=(LinearLayout)findViewById(R.id.lstn);
                LinearLayout lcord=(LinearLayout)findViewById(R.id.lcord);

                // In shape mode the station and coordinate rows are hidden and the shape at pt is
                // edited. Otherwise the station, coordinates and beacon of pt - pointOffset are
                // edited.
                if (shape) {
                    lstn.setVisibility(View.GONE);
                    lcord.setVisibility(View.GONE);
                }else {
                    lstn.setVisibility(View.VISIBLE);
                    lcord.setVisibility(View.VISIBLE);

                    pointOffset  = 1;
                    if (main_draw_view.lastpoint) {
                        pointOffset = 0;
                    }

                    edit_eastcord.setText(traverseList.get(pt - pointOffset).getEast());
                    edit_northcord.setText(traverseList.get(pt - pointOffset).getNorth());
                    edit_stn.setText(traverseList.get(pt - pointOffset).getStn());

                    edit_stn.addTextChangedListener(txstn);
                    edit_northcord.addTextChangedListener(txnorth);
                    edit_eastcord.addTextChangedListener(txeast);
                }
                edit = true;


                ImageView nobeacon = (ImageView) findViewById(R.id.nobeacon);

                ImageView circlebeacon = (ImageView) findViewById(R.id.circlebeacon);

                ImageView rectbeacon = (ImageView) findViewById(R.id.rectbeacon);

                ImageView trianglebeacon = (ImageView) findViewById(R.id.trianglebeacon);

                ImageView circledotbeacon = (ImageView) findViewById(R.id.circledotbeacon);

                // Beacon codes are none 0, circle 1, rectangle 2, triangle 3 and circle-dot 4.
                // Shape codes differ: rectangle 1, circle 2, triangle 3 and circle-dot 4. In shape
                // mode, "no beacon" removes the shape entry instead of setting a code.
                nobeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen button gets border_gray4 and the other four get border_line.
                        // The switches below restore the same highlighting when the panel opens.
                        nobeacon.setBackgroundResource(R.drawable.border_gray4);
                        circlebeacon.setBackgroundResource(R.drawable.border_line);
                        rectbeacon.setBackgroundResource(R.drawable.border_line);
                        trianglebeacon.setBackgroundResource(R.drawable.border_line);
                        circledotbeacon.setBackgroundResource(R.drawable.border_line);
                        if (!shape) {
                            beacon = 0;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);

                            redraw();
                        } else {
                            // Removing the entry at pt and stepping pt back by one leaves pt on
                            // the entry that was before the shape. Shape mode ends and the
                            // navigation bar returns.
                            traverseList.remove(pt);
                            shapemode = false;
                            pt = pt - 1;
                            showinput.setEnabled(false);
                            showinput.setImageAlpha(100);
                            nav.setVisibility(View.VISIBLE);
                            leditpt.setVisibility(View.GONE);
                            redraw();

                        }
                    }
                });

                circlebeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nobeacon.setBackgroundResource(R.drawable.border_line);
                        circlebeacon.setBackgroundResource(R.drawable.border_gray4);
                        rectbeacon.setBackgroundResource(R.drawable.border_line);
                        trianglebeacon.setBackgroundResource(R.drawable.border_line);
                        circledotbeacon.setBackgroundResource(R.drawable.border_line);
                        if (!shape) {
                            beacon = 1;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);
                            redraw();
                        } else {
                            traverseList.get(pt).setShape(2);
                            redraw();
                        }
                    }
                });

                circledotbeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        nobeacon.setBackgroundResource(R.drawable.border_line);
                        circlebeacon.setBackgroundResource(R.drawable.border_line);
                        rectbeacon.setBackgroundResource(R.drawable.border_line);
                        trianglebeacon.setBackgroundResource(R.drawable.border_line);
                        circledotbeacon.setBackgroundResource(R.drawable.border_gray4);
                        if (!shape) {
                            beacon = 4;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);
                            redraw();
                        } else {
                            traverseList.get(pt).setShape(4);
                            redraw();
                        }
                    }
                });

                rectbeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        nobeacon.setBackgroundResource(R.drawable.border_line);
                        circlebeacon.setBackgroundResource(R.drawable.border_line);
                        rectbeacon.setBackgroundResource(R.drawable.border_gray4);
                        trianglebeacon.setBackgroundResource(R.drawable.border_line);
                        circledotbeacon.setBackgroundResource(R.drawable.border_line);
                        if (!shape) {
                            beacon = 2;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);
                            redraw();
                        } else {
                            traverseList.get(pt).setShape(1);
                            redraw();
                        }

                    }
                });

                trianglebeacon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nobeacon.setBackgroundResource(R.drawable.border_line);
                        circlebeacon.setBackgroundResource(R.drawable.border_line);
                        rectbeacon.setBackgroundResource(R.drawable.border_line);
                        trianglebeacon.setBackgroundResource(R.drawable.border_gray4);
                        circledotbeacon.setBackgroundResource(R.drawable.border_line);
                        if (!shape) {
                            beacon = 3;
                            traverseList.get(pt - pointOffset).setBeacon(beacon);
                            redraw();
                        } else {
                            traverseList.get(pt).setShape(3);
                            redraw();
                        }

                    }

                });


                if (!shape) {

                    beacon = traverseList.get(pt - 1).getBeacon();


                    // A beacon code outside 0 to 4 leaves the button backgrounds unchanged.
                    switch (beacon) {
                        case (0):
                            nobeacon.setBackgroundResource(R.drawable.border_gray4);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (1):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_gray4);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (2):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_gray4);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (3):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_gray4);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (4):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_gray4);
                            break;
                    }

                    CheckBox stns = (CheckBox) findViewById(R.id.indstn);
                    stns.setText(Consts.display);
                    stns.setChecked(traverseList.get(pt - (pointOffset)).getShowStation());

                    // The listener is attached after setChecked, so filling in the stored state
                    // does not trigger undoCallback or redraw.
                    stns.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            undoCallback();
                            traverseList.get(pt - pointOffset).setShowStation(isChecked);
                            redraw();
                        }
                    });

                } else {
                    int setshape = traverseList.get(pt).getShape();

                    // Shape code 0 or any unknown code falls to default, so no button is
                    // highlighted.
                    switch (setshape) {
                        case (1):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_gray4);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (2):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_gray4);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (3):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_gray4);
                            circledotbeacon.setBackgroundResource(R.drawable.border_line);
                            break;
                        case (4):
                            nobeacon.setBackgroundResource(R.drawable.border_line);
                            circlebeacon.setBackgroundResource(R.drawable.border_line);
                            rectbeacon.setBackgroundResource(R.drawable.border_line);
                            trianglebeacon.setBackgroundResource(R.drawable.border_line);
                            circledotbeacon.setBackgroundResource(R.drawable.border_gray4);
                            break;

                        default:
                            break;

                    }
                }
            } catch (Exception e) {
                // Any failure while building the panel only shows its message as a toast.
                obj.showToast(e.getMessage());
            }

        }

        //edit curve field

        private void editcurve(final boolean doublecurve) {
            // Unlike the origin editor, adchange does not bypass this check.
            if (!tools.change.equals("Active")&&!tools.change1.equals("Active")) {
                tools.subAlert(mains.this);
                return;
            }

            try {
                // Opening the curve editor clears the double-line selection and its icon tint.
                mains.this.doublecurve.setColorFilter(0);
                doublelinesel=false;
                loriginlabel.setVisibility(View.GONE);
                ledit.setVisibility(View.GONE);
                leditcurve.setVisibility(View.VISIBLE);

                TextView titlecurve = (TextView) findViewById(R.id.titlecurve1);
                TextView ptcurvetitle = (TextView) findViewById(R.id.titleptcurve);

                titlecurve.setText(Consts.curve);
                ptcurvetitle.setText(Consts.curve+" "+ Consts.distance.toLowerCase());

                final EditText edit_radius_curve = (EditText) findViewById(R.id.edit_radius_curve1);
                // The starting radius is scale / 100, truncated. For example, scale 2000 gives 20.
                // Any scale below 100 truncates to 0 and falls back to 5.
                curveradius = (int) (scale*5/500);

                if (curveradius==0){
                    curveradius=5;
                }
                // The text is set before the watcher is attached, so filling in the starting value
                // does not pass through txcurve.
                edit_radius_curve.setText(curveradius + "");

                edit_radius_curve.addTextChangedListener(txcurve);

                final EditText edit_ptcurve = (EditText) findViewById(R.id.edit_ptcurve );
                edit_ptcurve.setText(ptcurve + "");

                edit_ptcurve.addTextChangedListener(txptcurve);

                Button btn_subastn = (Button) findViewById(R.id.bt_plus_singlecurve1);

                btn_subastn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            // The step is scale / 500, rounded. For example, scale 2000 gives 4. A
                            // scale below 250 rounds to 0, and the button then leaves the radius
                            // unchanged.
                            int subdegree=Math.round(scale/500);
                            curveradius=curveradius+(1*subdegree);
                            edit_radius_curve.setText(curveradius + "");
                        }catch (Exception e){
                        }
                    }
                });



                Button btn_plusaddstn = (Button) findViewById(R.id.bt_minus_singlecurve1);
                btn_plusaddstn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            int subdegree=Math.round(scale/500);
                            // The radius has no lower bound and can go through zero to negative
                            // values.
                            curveradius=curveradius-(1*subdegree);
                            edit_radius_curve.setText(curveradius + "");
                        }catch (Exception e){
                        }
                    }
                });



                Button btn_plus_doublecurve = (Button) findViewById(R.id.bt_plus_doublecurve);
                btn_plus_doublecurve.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            // ptcurve moves by 1 per click and has no bounds.
                            ptcurve = ptcurve + 1;
                            edit_ptcurve.setText(ptcurve + "");
                        }catch (Exception e){
                        }
                    }
                });
                Button btn_minus_doublecurve = (Button) findViewById(R.id.bt_minus_doublecurve);
                btn_minus_doublecurve.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            ptcurve = ptcurve - 1;

                            edit_ptcurve.setText(ptcurve + "");
                        }catch (Exception e){
                        }
                    }
                });


                ImageView swapcurve1 = (ImageView) findViewById(R.id.swapcurve1);
                swapcurve1.setColorFilter(Color.BLACK);
                swapcurve1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            // Negating flips only the sign, so 20 becomes -20 and a second click
                            // restores 20.
                            curveradius = (curveradius * -1);
                            edit_radius_curve.setText(curveradius + "");
                        }catch (Exception e){
                            showToast("42: "+Consts.loading_error);
                        }
                    }
                });

            } catch (Exception e) {
                showToast("43: " + Consts.loading_error);
            }

        }


    }

}
