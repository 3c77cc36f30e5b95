package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.dialog;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {

    private object obj;

    private int pt;
    private int stn;
    /**
     * traverseList and len are static, so every instance shares them and they outlive the
     * activity.
     */
    public static ArrayList<traversemodel> traverseList;
    public static int len;
    private String which;
    private boolean gridintervalIncrement;
    private boolean gridintervaldecrement;
    private boolean increment1;
    private boolean decrement1;
    private boolean increment2;
    private boolean decrement2;
    private boolean scaleincrement;
    private boolean scaledecrement;
    private ImageView tvgridIntervalIncr, tvgridIntervalDecr;
    private TextView lengthcentreincr, lengthcentredecr;
    private ImageView lengthIncrpt1, lengthDecrpt1;
    private ImageView lengthIncrpt2, lengthDecrpt2;
    private AlertDialog dlg;
    private String point, whichdegmindist, scaletext;
    private Handler repeatUpdateHandler;
    private int focus, rdshift;
    private int FOCUS_ON_LINE;
    private LinearLayout lvar;
    private float scale;
    private EditText txtarea, txtinterval;
    private float roadIncr;
    float scaleIncr;
    private float posincrement;//The amount by which lengths are varied while they are incremented
    private String[] Area1;
    private float gridinterval;
    private double interval;
    private boolean first, polygonmode, shapemode, rotateangle, adchange;

    /**
     * Steps the grid interval by scale/500 up or down and redraws, between about scale/100 and
     * scale/10. With scale 1000 that is steps of 2 between 10 and 100.
     */
    private void gridinterval(boolean increment) {
        if (increment) {
            // Any increase leaves room to decrease, so the opposite button is restored to full
            // opacity (255) before the upper bound is checked.
            tvgridIntervalDecr.setEnabled(true);
            tvgridIntervalDecr.setImageAlpha(255);

            // The bound is tested before the step is added, so the call that reaches it still adds
            // one step. With scale 1000 and gridinterval 100 the button greys out and the value
            // becomes 102.
            if (gridinterval >= scale / 10) {
                gridintervalIncrement = false;//To stop the repetitive increase
                tvgridIntervalIncr.setEnabled(false);
                tvgridIntervalIncr.setImageAlpha(100);
            }
            gridinterval += scale / 500;
            redraw();
        } else {
            tvgridIntervalIncr.setEnabled(true);
            tvgridIntervalIncr.setImageAlpha(255);

            // With scale 1000 the lower bound is 10. As on the increase side, the step below it is
            // still applied once.
            if (gridinterval <= scale / 100) {
                gridintervaldecrement = false;
                tvgridIntervalDecr.setImageAlpha(100);
                tvgridIntervalDecr.setEnabled(false);
            }
            gridinterval -= scale / 500;
            redraw();
        }
    }

    private void stn(boolean first) {
        // The parameter first shadows the field. While the field is true, only warning 14 is
        // shown. Otherwise station text 0 or 1 is chosen and which is set before redraw runs.
        if (!this.first) {
            if (first) {
                this.stn = 0;
            } else {
                this.stn = 1;
            }
            this.which = "station text";
            redraw();
        } else {
            Warning("14: " + Consts.loading_error);
        }
    }

    private void rotateKey(boolean anglevary) {
        RelativeLayout rr = findViewById(R.id.ldir);

        LinearLayout angt = findViewById(R.id.ldir1);
        LinearLayout angle2 = findViewById(R.id.ldir2);
        if (polygonmode) {
            rr.setRotation(0);
            angt.setRotation(0);
            angle2.setRotation(0);
            return;
        }

        if (shapemode) {
            rr.setRotation(0);
            angt.setRotation(0);
            angle2.setRotation(0);

            return;
        }

        if (focus != FOCUS_ON_LINE && whichdegmindist.isEmpty()) {
            rr.setRotation(0);
            angt.setRotation(0);
            angle2.setRotation(0);

        } else {
            // A value of -1 means no line is selected. The return leaves all three rotations as
            // they were, not reset to 0.
            if (pt == -1) return;
            // For the "FIRST" end the panel is turned to 360 minus the bearing, otherwise to 180
            // minus it. The two label panels end up at 270 minus the bearing either way: with a
            // bearing of 30, the other end gives 150 + 90 = 240 and "FIRST" gives 330 - 90 = 240.
            // Only the outer panel differs, by 180 degrees.
            float angle = (float) line.getBrg(traverseList.get(pt).getX(), traverseList.get(pt).getY(), traverseList.get(pt).getX1(), traverseList.get(pt).getY1());
            if (!point.equals("FIRST")) {
                angle = 180 - angle;
                rr.setRotation(angle);
                // When anglevary is set, only the outer panel turns and the label panels keep
                // their current rotation.
                if(!anglevary){
                    angt.setRotation(angle + 90);
                    angle2.setRotation(angle+90);
                }

            }

            if (point.equals("FIRST")) {
                angle = 360 - angle;
                rr.setRotation(angle);

                if(!anglevary){
                    angt.setRotation(angle - 90);
                    angle2.setRotation(angle - 90);
                }
            }

        }
    }

    /**
     * Adds scaleIncr to the scale, so the sign of the argument decides the direction. No change is
     * made while the scale is 5.0.
     */
    private void scaleDecrease(float scaleIncr) {

        if (!polygonmode) {
            if (scale == 5.0f) {
                return;
            }
            // scaletext is cleared so calculateScale receives just the number as text, e.g. 250.0f
            // gives "250.0".
            this.scaletext = "";
            scale += scaleIncr;
            calculateScale(scale + scaletext);
        } else {
            areadecr();
        }
    }

    // scaleIncr is added to the scale; in polygon mode the area is adjusted instead
    private void scaleIncrease(float scaleIncr) {

        if (!polygonmode) {
            scale = scale + scaleIncr;
            scaletext = "";
            calculateScale(scale + scaletext);
        } else {
            areaincr();
        }
    }

    //Making length variation panel visible and hidden in according to the request
    private void lengthVariation() {
        // Any exception, such as a missing view, ends registration at that point. Listeners after
        // the failing line are not set, and the message is shown as a toast.
        try {
            LinearLayout lvar = findViewById(R.id.lvar), larea = findViewById(R.id.larea);
            // Both panels are hidden first so that exactly one of them is visible afterwards.
            lvar.setVisibility(View.GONE);
            larea.setVisibility(View.GONE);

            if (polygonmode) {
                larea.setVisibility(View.VISIBLE);
                dialog.dontshowagain(this, "area_adjustment.txt", Consts.areaadjustment
                        + "\n\nIn some complicated traverses, it may not give required outcome. We're working on it.");
            } else {
                lvar.setVisibility(View.VISIBLE);
            }

            lengthcentredecr.setOnClickListener(new View.OnClickListener() {//incr
                @Override
                public void onClick(View view) {//decrement operation increases the variable by scaleIncr

                    // The scale and area buttons act only when tools.change or tools.change1 is
                    // "Active". Otherwise subAlert is shown and nothing changes.
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                        tools.subAlert(mains.this);
                        return;
                    }
                    // undoCallback is always called after the gate passes and before any value is
                    // altered.
                    undoCallback();

                    // The button names and directions cross: lengthcentredecr adds a positive
                    // scaleIncr, and lengthcentreincr passes the negated step to scaleIncrease. In
                    // polygon mode both change the area instead.
                    scaleDecrease(scaleIncr);
                }
            });

            lengthcentredecr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning false from a touch listener leaves the event unconsumed, so click
                    // and long-click handling still run. ACTION_UP only clears the flag set by the
                    // matching long-click.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (scaledecrement) {
                            scaledecrement = false;//To prevent repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthcentredecr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    mains.this.undoCallback();

                    // scaledecrement is shared with the area decrease button, and scaleincrement
                    // with the area increase button. A release on either of a pair clears the same
                    // flag.
                    scaledecrement = true;
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    // Returning false leaves the long press unconsumed, so on release the click
                    // listener also runs once more after the repeating stops.
                    return false;
                }
            });

            lengthcentreincr.setOnClickListener(new View.OnClickListener() {//Decrement
                @Override
                public void onClick(View view) {
                    undoCallback();

                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                        tools.subAlert(mains.this);
                        return;
                    }
                    scaleIncrease(-scaleIncr);
                }
            });

            lengthcentreincr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (scaleincrement) {
                            scaleincrement = false;//To prevent repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthcentreincr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    undoCallback();
                    scaleincrement = true;
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });


            if (polygonmode) {
                txtarea = findViewById(R.id.txtarea);
                // Area1[rdshift] supplies the current area. The interval shows at most three
                // decimals, e.g. 1.23456 becomes "1.235" and 2.5 stays "2.5".
                txtarea.setText(Area1[rdshift]);
                txtinterval = findViewById(R.id.txtinterval);
                txtinterval.setText(new DecimalFormat("#.###").format(interval));

                Button btArea = findViewById(R.id.btarea);
                btArea.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return;
                        }
                        undoCallback();

                        autoareaadjust(txtarea, txtinterval);
                    }
                });

                Button areadecr = findViewById(R.id.areadecr);
                Button areaincr = findViewById(R.id.areaincr);
                areadecr.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return;
                        }

                        undoCallback();

                        areadecr();
                    }
                });
                areadecr.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            if (scaledecrement) {
                                scaledecrement = false;//To prevent repetitive increase
                            }
                        }
                        return false;
                    }
                });
                areadecr.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return false;
                        }

                        undoCallback();
                        scaledecrement = true;
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                        return false;
                    }
                });

                areaincr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return;
                        }
                        undoCallback();

                        areaincr();
                    }
                });
                areaincr.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            if (scaleincrement) {
                                scaleincrement = false;//To prevent repetitive increase
                            }
                        }
                        return false;
                    }
                });
                areaincr.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {

                            tools.subAlert(mains.this);
                            return false;
                        }
                        undoCallback();
                        scaleincrement = true;
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                        return false;
                    }
                });
            }

            lengthDecrpt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The length arrows also accept adchange as a way past the gate, and they
                    // require the focus to be on a line.
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return;
                    }

                    undoCallback();

                    decr1();
                }
            });
            lengthDecrpt1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (decrement1) {
                            decrement1 = false;//To prevent repetitive increase
                        }
                    }
                    return false;
                }
            });
            lengthDecrpt1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return false;
                    }
                    undoCallback();
                    // which is set before the updater is posted, and the repeat continues until
                    // the flag is cleared on release.
                    which = "decrease road line";
                    decrement1 = true;
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });

            lengthIncrpt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return;
                    }
                    undoCallback();

                    incr1();
                }
            });

            lengthIncrpt1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (increment1) {
                            increment1 = false;//To stop the repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthIncrpt1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return false;
                    }
                    undoCallback();
                    increment1 = true;
                    which = "increase road line";
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });

            lengthDecrpt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return;
                    }
                    undoCallback();

                    decr2();
                }
            });

            lengthDecrpt2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (decrement2) {
                            decrement2 = false;//To prevent repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthDecrpt2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return false;
                    }
                    undoCallback();
                    which = "decrease road line";
                    decrement2 = true;
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });

            lengthIncrpt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return;
                    }
                    undoCallback();

                    incr2();
                }
            });

            lengthIncrpt2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (increment2) {
                            increment2 = false;//To stop the repetitive increase
                        }
                    }
                    return false;
                }
            });

            lengthIncrpt2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (focus != FOCUS_ON_LINE) {
                        obj.dlg(Consts.unabletocarryoutaction);
                        return false;
                    }
                    undoCallback();
                    increment2 = true;
                    which = "increase road line";
                    repeatUpdateHandler.post(new mains.RepetitiveUpdater());
                    return false;
                }
            });

        } catch (Exception e) {
            showToast(e.getMessage());
        }
    }

    private void areaincr() {

        // An empty interval field falls back to the scale increment
        String s = txtinterval.getText().toString().trim();
        if (s.isEmpty()) {
            s = new DecimalFormat("#.###").format(scaleIncr);
        }
        // A non-numeric field makes parseDouble throw, and this method has no catch of its own.
        interval = Double.parseDouble(s);

        // The current area is treated as a square. An area of 400 gives a side of 20, which is
        // then moved by the interval. false here grows the area; areadecr passes true to shrink
        // it.
        double l = Math.sqrt(Double.parseDouble(Area1[rdshift]));
        autoareaadjust(interval, l, false);
    }

    private void areadecr() {

        // An empty interval field falls back to the scale increment
        String s = txtinterval.getText().toString().trim();
        if (s.isEmpty()) {
            s = new DecimalFormat("#.###").format(scaleIncr);
        }
        interval = Double.parseDouble(s);
        double l = Math.sqrt(Double.parseDouble(Area1[rdshift]));

        autoareaadjust(interval, l, true);
    }

    /**
     * Works out the side change needed to reach the typed area. From 400 (side 20) to 441 (side
     * 21) gives an interval of 1.0 and grows. To 361 (side 19) gives 1.0 and shrinks. An empty
     * field only shows a toast.
     */
    private void autoareaadjust(EditText txtA, EditText txtInterval) {
        try {
            String a = txtA.getText().toString().trim();
            if (a.isEmpty()) {
                showToast("Empty string");
                return;
            }
            double area = Double.parseDouble(a);

            double l = Math.sqrt(Double.parseDouble(Area1[rdshift]));//square side length

            double l2 = Math.sqrt(area);//new side required

            // The difference is rounded to three decimals before its sign is dropped. The
            // direction is passed separately as l2 < l.
            double interval = Math.abs(new Double(new DecimalFormat("0.000").format(l2 - l)));
            autoareaadjust(interval, l, l2 < l);
            // This local interval shadows the field, so the field keeps its old value. Only the
            // text box is updated.
            txtInterval.setText(interval + "");

        } catch (Exception e) {
            obj.dlg(e.getMessage());
        }
    }

    private void incr1() {
        rotateangle = false;


        // Entries below len go through setTraverseDist at the "LAST" end. Entries at len and above
        // are moved with roadIncr, except in polygon mode, where they are left unchanged.
        if (pt < len) {
            setTraverseDist("LAST", true, pt);
            return;
        }

        if (polygonmode) return;


        float x = traverseList.get(pt).getX(), y = traverseList.get(pt).getY(),
                x1 = traverseList.get(pt).getX1(), y1 = traverseList.get(pt).getY1();

        // roadIncr gets true when the start lies right of the end, with an equal x counting as
        // right only when y > y1. For (5,0) to (2,3) that is true.
        if (y <= y1) {
            if (x > x1) {
                roadIncr(true);
            } else {
                roadIncr(false);
            }
        } else {
            if (x < x1) {
                roadIncr(false);
            } else {
                roadIncr(true);
            }
        }
    }

    private void incr2() {
        rotateangle = false;


        // incr2 works like incr1 but on the "FIRST" end, and every roadIncr argument is inverted.
        if (pt < len) {
            setTraverseDist("FIRST", true, pt);
            return;
        }

        if (polygonmode) return;

        float x = traverseList.get(pt).getX(), y = traverseList.get(pt).getY(),
                x1 = traverseList.get(pt).getX1(), y1 = traverseList.get(pt).getY1();

        if (y <= y1) {
            if (x > x1) {
                roadIncr(false);

            } else {
                roadIncr(true);
            }
        } else {
            if (x < x1) {
                roadIncr(true);

            } else {
                roadIncr(false);
            }
        }

    }


    private void decr1() {
        rotateangle = false;


        // decr1 follows incr1's end and direction rule but shortens, through roadDecr.
        if (pt < len) {
            setTraverseDist("LAST", false, pt);
        } else {
            if (polygonmode) return;

            float x = traverseList.get(pt).getX(), y = traverseList.get(pt).getY(),
                    x1 = traverseList.get(pt).getX1(), y1 = traverseList.get(pt).getY1();

            if (y <= y1) {
                if (x > x1) {
                    roadDecr(true);
                } else {
                    roadDecr(false);
                }
            } else {
                if (x < x1) {
                    roadDecr(false);
                } else {
                    roadDecr(true);
                }
            }
        }
    }

    private void decr2() {
        rotateangle = false;

        // decr2 follows incr2's end and inverted direction rule but shortens.
        if (pt < len) {

            setTraverseDist("FIRST", false, pt);

            return;
        }
        if (polygonmode) return;

        float x = traverseList.get(pt).getX(), y = traverseList.get(pt).getY(),
                x1 = traverseList.get(pt).getX1(), y1 = traverseList.get(pt).getY1();

        if (y <= y1) {
            if (x > x1) {
                roadDecr(false);
            } else {
                roadDecr(true);
            }
        } else {
            if (x < x1) {
                roadDecr(true);
            } else {
                roadDecr(false);
            }
        }
    }

    private void setTraverseDist(String atpoint, boolean incr, int i) {
        // Double plus float is added as numbers before the concatenation. A distance of 120.5 with
        // posincrement 0.5 gives "121.0", or "120.0" when decreasing.
        String dist = new Double(traverseList.get(i).getDistance()) + posincrement + "";
        if (!incr) {
            dist = new Double(traverseList.get(i).getDistance()) - posincrement + "";
        }
        // The bearing is passed through setSwapfocus for the chosen end before both values are
        // parsed back into Doubles.
        String brg = setSwapfocus(atpoint, traverseList.get(i).getBearing());

        new road().modifytravbrgdist(new Double(brg), new Double(dist), atpoint, i);
    }
}
