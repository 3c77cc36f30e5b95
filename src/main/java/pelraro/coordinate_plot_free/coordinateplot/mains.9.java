package pelraro.coordinate_plot_free.coordinateplot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {

    /**
     * traverseList is static, so every instance of this screen shares the same list.
     */
    public static ArrayList<traversemodel> traverseList;
    private TextView tvplotvalue, linecolor;
    private boolean adchange;
    private ImageView delete, breakline, tvpolygonmode, cutline, duplicate, keyUp, keyDown, keyForward, keyBack, linetouch, texttouch, traversetouch, lenswitch, offset, degree, minute, distance, point1, point2, centre, rotateplus, rotateminus, rdtxtIncr, rdtxtdecr, rdshiftincr, rdshiftdecr, tvtrim, tvjoin, touchmode, doublecurve, shading, imgdegree, showselect, showinput, brokenline, clear, shape;
    /**
     * len is static. Entries below this index are kept by clear, and several tools refuse to act
     * on them.
     */
    public static int len;
    private int rdshift, pt;
    private DrawView main_draw_view;
    private AlertDialog dlg;
    private float tx, ty, ptx, pty;
    private Integer[] TravMinIndex, TravMaxIndex;
    private int currentStartStn, currentEndStn;
    private String cordvalue, which, point, whichdegmindist;
    private boolean keyupIncrement, keybackIncrement, keydownIncrement, keyforwardIncrement, Point, Line, polygonmode, shapemode, border, showselcolor, touchmodeboolean, autolinecreate;
    private LinearLayout boundaryTools, lcopy, nav;
    private int FOCUS_ON_BOUNDARYPOINT, FOCUS_ON_LINE, FOCUS_ON_BORDER, focus;
    private Handler repeatUpdateHandler;
    private boolean isb, curve, doublelinesel, istrim, isjoin;
    private String[] Area1, perimeter1;
    private Integer[] ptc;
    private float[] ptcpox;
    private int copymode;
    private boolean Pointmark;
    private Integer[] size;
    private object obj;


    // Wires up the plot screen's tool buttons.
    @SuppressLint("ClickableViewAccessibility")
    private void direction() {

        // This try only covers wiring the listeners. Exceptions thrown later inside a handler are
        // not caught here and reach the dialog below only if thrown during setup.
        try {
            boundaryTools.setVisibility(View.GONE);
            nav.setVisibility(View.VISIBLE);
            rotateKey(false);


            touchmode.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This gate also lets adchange through. The shape, curve, clear, duplicate,
                    // break, offset, delete, line and traverse buttons use a stricter gate that
                    // ignores adchange.
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // pt == -1 means nothing is selected, so the current touch position tx, ty is
                    // used as the anchor. Turning the mode on anchors at the entry's start (X, Y),
                    // and turning it off anchors at its end (X1, Y1).
                    if (!touchmodeboolean) {
                        touchmodeboolean = true;
                        // Turning the mode on forces line focus and enables the point1, point2 and
                        // centre buttons. Turning it off leaves them as they are.
                        focus = FOCUS_ON_LINE;
                        if (pt == -1) {
                            ptx = tx;
                            pty = ty;
                        } else {
                            ptx = traverseList.get(pt).getX();
                            pty = traverseList.get(pt).getY();
                        }
                        touchmode.setColorFilter(Color.RED);
                        point1.setEnabled(true);
                        point1.setImageAlpha(255);
                        point2.setEnabled(true);
                        point2.setImageAlpha(255);
                        centre.setEnabled(true);
                        centre.setImageAlpha(255);
                        showToast(Consts.activatelinetouch);
                    } else {
                        showToast(Consts.deactivatelinetouch);
                        if (pt == -1) {
                            ptx = tx;
                            pty = ty;
                        } else {
                            ptx = traverseList.get(pt).getX1();
                            pty = traverseList.get(pt).getY1();
                        }
                        touchmodeboolean = false;
                        touchmode.setColorFilter(0);

                    }
                }
            });
            shape.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    road rd = new road();
                    rd.createShape(tx, ty);
                }
            });
            shading.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    // This button only shows a toast and changes nothing.
                    showToast(Consts.bugfixattention);
                }
            });

            doublecurve.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // ptcpox is reset on every accepted press, including the one that turns the
                    // mode off.
                    ptcpox = new float[1];
                    if (doublelinesel) {
                        doublecurve.setColorFilter(0);
                        doublelinesel = false;
                        return;
                    }
                    // The flag is set before the checks. A rejected press leaves it true without
                    // the red filter, and the next press only turns it off.
                    doublelinesel = true;
                    if (pt < len) {
                        tools.showtoast(mains.this, Consts.seldetailine);
                        return;
                    }
                    if (!Line) {
                        tools.showtoast(mains.this, Consts.selectaline);
                        return;
                    }
                    // Only entries at index len or above, with a line selected, are accepted. The
                    // selected index is stored in ptc[0].
                    ptc[0] = pt;
                    doublecurve.setColorFilter(Color.RED);
                    tools.showcustomtoast(mains.this, Consts.selmeetingline);
                }
            });


            // The select button starts red when showselcolor is false and plain when it is true.
            if (showselcolor)
                showselect.setColorFilter(0);
            else
                showselect.setColorFilter(Color.RED);

            showselect.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    showselect();
                }
            });

            clear.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;
                    undoCallback();
                    // Only the first len entries are kept and everything from index len on is
                    // removed. pt then selects the last kept entry, or -1 when len is 0. For
                    // example, with 10 entries and len 4, indices 4 to 9 are removed and pt
                    // becomes 3. The undo point is taken before the removal.
                    traverseList.removeAll(traverseList.subList(len, traverseList.size()));
                    pt = len - 1;
                    redraw();
                    obj.showToast(Consts.successful);
                }
            });

            linecolor.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // This needs pt to index an entry. The picker is seeded with the entry's ARGB
                    // channels; for example, 0xFF3366CC gives alpha 255, red 51, green 102 and
                    // blue 204.
                    int color = traverseList.get(pt).getColor();
                    int alpha = Color.alpha(color);
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    ColorPicker cp = new ColorPicker(mains.this, linecolor, 5);
                    cp.customTheme(alpha, red, green, blue);
                }
            });

            showinput.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    showinput(true);
                }
            });
            duplicate.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // A copymode of -1 or below means copy mode is off. A tap while it is on only
                    // turns it off and hides lcopy.
                    if (copymode > -1) {
                        copymode = -1;
                        duplicate.setColorFilter(0);
                        lcopy.setVisibility(View.GONE);
                        return;
                    }
                    // Duplicating is allowed with line focus, in shape mode, or with border focus
                    // outside polygon mode. In every other case the tap does nothing.
                    if ((focus != FOCUS_ON_LINE) && (!shapemode) &&
                            ((polygonmode) || ((!polygonmode) && (focus != FOCUS_ON_BORDER)))) {
                        return;
                    }
                    undoCallback();
                    road rd = new road();
                    rd.duplicate();
                }
            });

            duplicate.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return true;
                    }

                    // The long press is what turns copy mode on. It marks the button red and calls
                    // setcopy.
                    duplicate.setColorFilter(Color.RED);
                    setcopy();
                    return true;
                }
            });


            breakline.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;
                    if (focus != FOCUS_ON_LINE)
                        return;

                    undoCallback();

                    road rd = new road();
                    // Break and cut share rd.breakline, with the cut passing true. Only the cut
                    // also accepts adchange.
                    rd.breakline(false);
                }
            });

            cutline.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;

                    if (focus != FOCUS_ON_LINE)
                        return;
                    undoCallback();
                    road rd = new road();
                    rd.breakline(true);
                }
            });

            offset.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (polygonmode)
                        return;
                    // which is cleared before the focus and size checks, so a press that is then
                    // rejected still resets it. Polygon mode returns before this.
                    which = "";
                    if (focus != FOCUS_ON_LINE)
                        return;
                    if (traverseList.size() == 0)
                        return;

                    undoCallback();

                    road rd = new road();
                    rd.offset();
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;

                    // Deleting needs line focus or shape mode.
                    if ((focus != FOCUS_ON_LINE) && (!shapemode))
                        return;



                    undoCallback();
                    road rd = new road();
                    rd.delete();
                }
            });


            tvtrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    // While trim is active, a tap calls setTrim instead of trimming. Outside that,
                    // trimming entries below index len is refused with a dialog.
                    if (istrim) {
                        setTrim();
                        return;
                    }

                    if (pt < len) {
                        obj.dlg(Consts.notimpyettrav);
                        return;
                    }
                    undoCallback();
                    trim(-1);
                }
            });

            tvtrim.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return true;
                    }

                    setTrim();
                    return true;

                }
            });
            tvjoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // While join is active, a tap calls setjoin. Unlike trim, there is no index
                    // limit here.
                    if (isjoin) {
                        setjoin();
                        return;
                    }
                    undoCallback();
                    join(-1);
                }
            });
            tvjoin.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {

                        tools.subAlert(mains.this);
                        return true;
                    }
                    setjoin();
                    return true;

                }
            });
            rdshiftincr.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                            tools.subAlert(mains.this);
                            return;
                        }
                        rdshiftdecr.setEnabled(true);
                        rdshiftdecr.setImageAlpha(255);

                        if (traverseList.size() == 0)
                            return;
                        rdtxtIncr.setImageResource(R.drawable.thickness_increase);
                        rdtxtdecr.setImageResource(R.drawable.thickness_decrease);

                        if (!polygonmode) {

                            if (Pointmark) {
                                // Each button is disabled before the move, so this press still
                                // moves and only the next one is blocked. In point-mark mode the
                                // limit is index len - 1.
                                if (pt == len - 1) {
                                    rdshiftincr.setEnabled(false);
                                    rdshiftincr.setImageAlpha(100);
                                }
                                rdtxtIncr.setImageResource(R.drawable.text_increase);
                                rdtxtdecr.setImageResource(R.drawable.text_decrease);

                            } else {
                                // Outside point-mark mode the limit is size - 2, so the last press
                                // lands pt on size - 1, the final entry.
                                if (pt == traverseList.size() - 2) {
                                    rdshiftincr.setEnabled(false);
                                    rdshiftincr.setImageAlpha(100);
                                }


                                // pt + 1 is the entry this press moves to. A getString() of the
                                // text "null" means it has no label, so the thickness icons stay.
                                if (!traverseList.get(pt + 1).getString().equals("null")) {
                                    rdtxtIncr.setImageResource(R.drawable.text_increase);
                                    rdtxtdecr.setImageResource(R.drawable.text_decrease);
                                }

                                if (!whichdegmindist.isEmpty()) {
                                    rdtxtIncr.setImageResource(R.drawable.text_increase);
                                    rdtxtdecr.setImageResource(R.drawable.text_decrease);
                                    // While whichdegmindist is set, the next button is also
                                    // disabled at len - 2. This keeps pt below len after the move.
                                    if (pt >= len - 2)
                                    {
                                        rdshiftincr.setEnabled(false);
                                        rdshiftincr.setImageAlpha(100);
                                    }
                                }
                            }
                        } else {
                            // The check uses the value before the increment, so the last reachable
                            // polygon is TravMinIndex.length - 1. For example, with length 4 and
                            // rdshift 2, the button is disabled and rdshift becomes 3.
                            if (rdshift == TravMinIndex.length - 2) {
                                rdshiftincr.setEnabled(false);
                                rdshiftincr.setImageAlpha(130);
                            }
                        }

                        // The undo point is taken after the limit checks and before pt or rdshift
                        // changes.
                        undoCallback();

                        which = "";
                        shapemode = false;
                        if (polygonmode) {
                            rdshift += 1;
                            // TravMinIndex, TravMaxIndex, Area1 and perimeter1 are all indexed by
                            // rdshift, so they must have the same length. pt moves to the first
                            // station of the selected polygon.
                            currentStartStn = TravMinIndex[rdshift];
                            currentEndStn = TravMaxIndex[rdshift];
                            pt = TravMinIndex[rdshift];
                            tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");

                        } else {
                            pt += 1;
                            // A shape entry switches to shape mode and returns early. It skips the
                            // coordinate text and the linecolor update.
                            if (traverseList.get(pt).getShape() != 0) {
                                shapemode = true;
                                disableShape();
                                Point = false;
                                Line = false;
                                rdtxtIncr.setImageResource(R.drawable.text_increase);
                                rdtxtdecr.setImageResource(R.drawable.text_decrease);
                                rotateKey(false);
                                redraw();
                                return;
                            }

                            rotateKey(false);
                            if (!Pointmark) {
                                Line = true;
                                Point = true;
                            } else {
                                Line = false;
                                Point = false;
                                // Stepping past the last kept entry does not leave index len. pt
                                // goes back to len - 1 and lastpoint makes the display use that
                                // entry's end point (X1, Y1). For example, with len 5, pt 4
                                // becomes 5, then returns to 4 with lastpoint true.
                                if (pt == len) {
                                    pt--;
                                    main_draw_view.lastpoint = true;
                                }
                            }
                            cordvalue = Consts.east.toLowerCase() + "=" + traverseList.get(pt).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt).getNorth();
                            // Concatenating a null east or north value yields the text "null". In
                            // that case the label falls back to plot x and y.
                            if (cordvalue.contains("null"))
                                cordvalue = "x=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getY();

                            if (!Pointmark)
                                tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0" + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m" + "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
                            else {
                                if (!main_draw_view.lastpoint) {
                                    tx = traverseList.get(pt).getX();
                                    ty = traverseList.get(pt).getY();
                                } else {
                                    tx = traverseList.get(pt).getX1();
                                    ty = traverseList.get(pt).getY1();

                                }
                                cordvalue = Consts.east.toLowerCase() + "=" + traverseList.get(pt).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt).getNorth() + "\nx=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getY();
                                tvplotvalue.setText(cordvalue);

                            }
                        }


                        linecolor.setBackgroundColor((traverseList.get(pt).getColor()));
                        redraw();
                    } catch (Exception e) {
                        showToast("12 " + Consts.loading_error);

                    }
                }
            });

            rdshiftdecr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (traverseList.size() == 0)
                        return;
                    rdshiftincr.setEnabled(true);
                    rdshiftincr.setImageAlpha(255);
                    rdtxtIncr.setImageResource(R.drawable.thickness_increase);
                    rdtxtdecr.setImageResource(R.drawable.thickness_decrease);


                    if (!polygonmode) {

                        if (!whichdegmindist.isEmpty()) {
                            rdtxtIncr.setImageResource(R.drawable.text_increase);
                            rdtxtdecr.setImageResource(R.drawable.text_decrease);
                        }

                        if (pt <= 2) {
                            if (Pointmark) {
                                // In point-mark mode the previous button is disabled anywhere at
                                // pt 2 or below, unless lastpoint is set. This press still moves.
                                if (!main_draw_view.lastpoint) {
                                    rdshiftdecr.setEnabled(false);
                                    rdshiftdecr.setImageAlpha(130);
                                } else {
                                    // With lastpoint set at pt 2, pt is raised first so the
                                    // decrement below leaves it on entry 2. Only the mark moves,
                                    // from the end of that entry to its start.
                                    if (pt == 2) {
                                        pt++;
                                        main_draw_view.lastpoint = false;
                                    }
                                }
                                rdtxtIncr.setImageResource(R.drawable.text_increase);
                                rdtxtdecr.setImageResource(R.drawable.text_decrease);
                            } else {
                                // Outside point-mark mode the lowest reachable pt is 1. The button
                                // is disabled when pressing from pt 2.
                                if (pt == 2) {
                                    rdshiftdecr.setEnabled(false);
                                    rdshiftdecr.setImageAlpha(130);
                                }
                                if (!traverseList.get(pt + 1).getString().equals("null")) {
                                    rdtxtIncr.setImageResource(R.drawable.text_increase);
                                    rdtxtdecr.setImageResource(R.drawable.text_decrease);
                                }
                            }
                        }

                    } else {
                        // In polygon mode the lowest reachable rdshift is 0.
                        if (rdshift == 1) {
                            rdshiftdecr.setEnabled(false);
                            rdshiftdecr.setImageAlpha(130);
                        }
                    }
                    undoCallback();


                    which = "";
                    shapemode = false;

                    if (polygonmode) {
                        rdshift -= 1;
                        pt = TravMinIndex[rdshift];
                        currentStartStn = TravMinIndex[rdshift];
                        currentEndStn = TravMaxIndex[rdshift];
                        tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                    } else {
                        pt -= 1;
                        if (traverseList.get(pt).getShape() != 0) {
                            shapemode = true;
                            disableShape();
                            Point = false;
                            Line = false;
                            rdtxtIncr.setImageResource(R.drawable.text_increase);
                            rdtxtdecr.setImageResource(R.drawable.text_decrease);
                            rotateKey(false);
                            redraw();
                            return;
                        }

                        rotateKey(false);
                        if (!Pointmark) {
                            Line = true;
                            Point = true;
                        } else {
                            Line = false;
                            Point = false;
                        }


                        // Here cordvalue is not rebuilt, so the coordinate line shows the value
                        // set by an earlier step.
                        if (!Pointmark)
                            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0" + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m" + "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
                        else {
                            if (!main_draw_view.lastpoint) {
                                tx = traverseList.get(pt).getX();
                                ty = traverseList.get(pt).getY();
                            } else {
                                tx = traverseList.get(pt).getX1();
                                ty = traverseList.get(pt).getY1();
                            }

                            cordvalue = Consts.east.toLowerCase() + "=" + traverseList.get(pt).getEast() + "  " + Consts.north.toLowerCase() + "=" + traverseList.get(pt).getNorth() + "\nx=" + traverseList.get(pt).getX() + "  y=" + traverseList.get(pt).getY();
                            tvplotvalue.setText(cordvalue);

                        }
                    }
                    linecolor.setBackgroundColor((traverseList.get(pt).getColor()));
                    redraw();
                }
            });


            rdtxtIncr.setImageResource(R.drawable.text_increase);
            rdtxtdecr.setImageResource(R.drawable.text_decrease);

            // The default icons are the text ones. The thickness icons show only for a selected
            // line with no whichdegmindist whose getString() is the text "null".
            if (Line && (pt > -1)) {

                if (whichdegmindist.isEmpty()) {

                    if (traverseList.get(pt).getString().equals("null")) {
                        rdtxtIncr.setImageResource(R.drawable.thickness_increase);
                        rdtxtdecr.setImageResource(R.drawable.thickness_decrease);
                    }
                }
            }


            rdtxtIncr.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    roadTextline_incrClick();
                }
            });
            rdtxtIncr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returns false so the button's own click and long-click handling still run.
                    roadTextline_IncrTouch(event);
                    return false;
                }
            });

            rdtxtIncr.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }
                    roadTextline_Incrlongclick();
                    // Returning false lets the click handler also run when the long press is
                    // released.
                    return false;
                }
            });

            rdtxtdecr.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    roadTextline_decrClick();
                }
            });

            rdtxtdecr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    roadTextline_decrTouch(event);
                    return false;
                }
            });

            rdtxtdecr.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }
                    roadTextline_decrlongclick();
                    return false;
                }
            });


            // Both rotate keys are always made visible here, whatever the current mode.
            rotateminus.setVisibility(View.VISIBLE);
            rotateplus.setVisibility(View.VISIBLE);

            brokenline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    if (traverseList.size() == 0)
                        return;


                    // Border focus is skipped. Any other focus, including none, is restyled.
                    if (focus == FOCUS_ON_BORDER)
                        return;
                    undoCallback();
                    // Outside polygon mode only the selected entry, pt, is restyled.
                    int first = pt;
                    int last = pt + 1;

                    if (polygonmode) {
                        // In polygon mode the range comes from fields 1 and 2 of the end station's
                        // comma-separated traverse text, both inclusive. For example, fields "3"
                        // and "7" restyle indices 3 to 7. A non-numeric field throws
                        // NumberFormatException.
                        String line[] = traverseList.get(currentEndStn).getTraverse().split(",");
                        first = new Integer(line[1]);
                        last = new Integer(line[2]) + 1;
                    }

                    // cycles the line style: normal -> broken -> arrow -> normal
                    for (int i = first; i < last; i++) {
                        if (traverseList.get(i).getLine().equals("NORMAL LINE"))
                            traverseList.get(i).setLine("BROKEN LINE");
                        else if (traverseList.get(i).getLine().equals("BROKEN LINE")) {
                            // The arrow variant depends on which point is active. If point is none
                            // of FIRST, CENTRE or LAST, the entry stays broken, but setArrow still
                            // runs.
                            if (point.equals("FIRST"))
                                traverseList.get(i).setLine("ARROW LINE");
                            if (point.equals("CENTRE"))
                                traverseList.get(i).setLine("ARROW LINEC");
                            if (point.equals("LAST"))
                                traverseList.get(i).setLine("ARROW LINEL");

                            // setArrow runs once for each entry that was broken.
                            setArrow();
                        } else
                            traverseList.get(i).setLine("NORMAL LINE");
                    }
                    // This handler only invalidates the view and does not call redraw.
                    main_draw_view.invalidate();
                }
            });


            rotateminus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    rotateminusclick();
                }
            });

            rotateminus.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Unlike the text buttons, the result of rotateminustouch is returned, so it
                    // decides whether the event is consumed.
                    return rotateminustouch(event);
                }
            });
            rotateminus.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return rotateminuslongclick();
                }
            });
            rotateplus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    rotateplusclick();
                }
            });
            rotateplus.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return rotateplustouch(event);
                }
            });
            rotateplus.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return rotatepluslongclick();
                }
            });

            // These three views are looked up here, just before their listeners are set, instead
            // of being taken from a field set elsewhere.
            degree = (ImageView) findViewById(R.id.degree);
            minute = (ImageView) findViewById(R.id.minute);
            distance = (ImageView) findViewById(R.id.distance);


            degree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    bnddeg();
                }
            });
            minute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    bndmin();
                }
            });
            distance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    bnddist();
                }
            });

            imgdegree.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View view) {
                    try {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                            tools.subAlert(mains.this);
                            return;
                        }

                        // With nothing selected (no whichdegmindist, no line, not polygon mode),
                        // the button calls moveplan. Otherwise it clears isb and calls
                        // switchboundaryAction.
                        if (whichdegmindist.isEmpty() && (!Line) && !polygonmode) {
                            moveplan();

                            return;
                        }
                        if (isb)
                            isb = false;

                        switchboundaryAction();
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }
                }


            });


            point1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    // Moving an endpoint or the centre needs line focus. undoCallback runs before
                    // the change so the change can be undone.
                    if (focus != FOCUS_ON_LINE)
                        return;
                    undoCallback();
                    setpoint1();
                    redraw();
                }
            });


            centre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (focus != FOCUS_ON_LINE)
                        return;

                    undoCallback();
                    setCentre();
                    redraw();
                }
            });

            point2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                            tools.subAlert(mains.this);
                            return;
                        }
                        if (focus != FOCUS_ON_LINE)
                            return;
                        undoCallback();
                        setpoint2();
                        redraw();
                    } catch (Exception e) {
                        mains.this.e(e.getMessage());
                    }
                }
            });

            // whichpoint() runs after the point1, centre and point2 listeners are set.
            whichpoint();


            linetouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    // While autolinecreate is set, a tap goes to setautolinecreate instead of
                    // creating a line. The mode numbers passed to createlinetext are 1 for line, 2
                    // for text and 0 for traverse.
                    if (autolinecreate) {
                        setautolinecreate();
                    } else
                        createlinetext(1);

                }
            });

            linetouch.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return true;
                    }

                    tools.showcustomtoast(mains.this, "start touching any position");
                    setautolinecreate();
                    return true;
                }
            });

            texttouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    createlinetext(2);
                }
            });

            traversetouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return;
                    }


                    if (autolinecreate)
                        setautotravcreate();
                    else
                        createlinetext(0);
                }
            });
            traversetouch.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active"))) {
                        tools.subAlert(mains.this);
                        return false;
                    }


                    // This long press returns false when blocked but true here. A blocked press
                    // therefore also runs the tap handler on release.
                    setautotravcreate();
                    tools.showcustomtoast(mains.this, "start touching any position");

                    return true;
                }
            });

            lenswitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchdetails();
                }
            });

            tvpolygonmode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    undoCallback();
                    setpolygon();
                    // After the toggle, the label shows the area and perimeter of polygon rdshift,
                    // or the selected entry's bearing, distance and curve.
                    if (polygonmode)
                        tvplotvalue.setText(Consts.area.toLowerCase() + "=" + Area1[rdshift] + "m\u00B2" + "\n" + Consts.perimeter + "=" + perimeter1[rdshift] + "m");
                    else
                        tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0" + "  " + Consts.distance + "=" + traverseList.get(pt).getDistance() + "m" + "   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
                }
            });

            keyUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    undoCallback();

                    // Shape stepping needs both shape mode and a shape entry at pt. Shape mode
                    // alone falls through to the border and focus checks.
                    if ((shapemode) && (traverseList.get(pt).getShape() > 0)) {
                        increaseshape(0);
                        return;
                    }
                    if (border) {
                        posborder(0);
                        return;
                    }
                    if (focus == FOCUS_ON_BOUNDARYPOINT) {
                        boundarypossettingup();
                        redraw();
                        return;
                    }


                    // With CENTRE or LAST, up calls posuRoad(true) and any other point calls
                    // posuRoad(false). keyDown swaps the flags, so up and down always pass
                    // opposite values for the same point.
                    keyupdate:
                    {
                        if (focus == FOCUS_ON_LINE) {
                            which = "";
                            if (point.equals("CENTRE")) {
                                posuRoad(true);
                                break keyupdate;
                            } else if (point.equals("LAST")) {
                                posuRoad(true);
                                break keyupdate;
                            }
                            posuRoad(false);
                        }
                    }
                }
            });


            keyUp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP clears the flag set by the long press. Returning false keeps
                    // the normal click and long-click handling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (keyupIncrement)
                            keyupIncrement = false;
                    }
                    return false;
                }
            });

            // Returning false, including from the blocked case, lets onClick also fire on release.
            // A long press therefore does the long-press setup and then one tap step, and a
            // blocked one shows the alert twice.
            keyUp.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }

                    undoCallback();
                    keyupIncrement = true;
                    if (!shapemode) {
                        // The boundary step runs once right away, before any repeat is posted. On
                        // line focus, which is then cleared again.
                        boundarypossettingup();
                        if (focus == FOCUS_ON_LINE)
                            which = "";
                    }

                    repeatUpdateHandler.post(new RepetitiveUpdater());
                    return false;
                }
            });


            keyForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    undoCallback();


                    // Taps run the first match in this order: a shape entry in shape mode, then
                    // border, then boundary point, then line. The direction code passed along is 0
                    // up, 1 forward, 2 down, 3 back.
                    if ((shapemode) && (traverseList.get(pt).getShape() > 0)) {
                        increaseshape(1);
                        return;
                    }
                    if (border) {
                        posborder(1);
                        return;
                    }
                    if (!whichdegmindist.isEmpty())
                        return;
                    if (focus == FOCUS_ON_BOUNDARYPOINT) {
                        // For a boundary point, forward only sets which to "move forward" and
                        // redraws. No list entry is changed here.
                        which = "move forward";
                        redraw();
                        return;
                    }

                    // The labelled block is only an early exit. Moving the CENTRE or LAST point
                    // uses poslRoad(false), and any other point uses poslRoad(true). keyBack uses
                    // the opposite flags.
                    keyForwardupdate:
                    {
                        if (focus == FOCUS_ON_LINE) {
                            which = "";
                            if (point.equals("CENTRE")) {
                                poslRoad(false);
                                break keyForwardupdate;
                            } else if (point.equals("LAST")) {
                                poslRoad(false);
                                break keyForwardupdate;
                            }
                            poslRoad(true);
                        }
                    }
                }
            });


            keyForward.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (keyforwardIncrement)
                            keyforwardIncrement = false;
                    }
                    return false;
                }
            });


            // In this long press, which is set to "move forward" and then cleared again on line
            // focus. Only non-line focus keeps the value.
            keyForward.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }

                    // Forward and back moves are refused while whichdegmindist is set. Up and down
                    // are still allowed.
                    if (!whichdegmindist.isEmpty())
                        return false;
                    undoCallback();
                    keyforwardIncrement = true;
                    if (!shapemode) {
                        which = "move forward";
                        if (focus == FOCUS_ON_LINE)
                            which = "";
                    }

                    repeatUpdateHandler.post(new RepetitiveUpdater());
                    return false;
                }
            });

            keyDown.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }

                    undoCallback();

                    if ((shapemode) && (traverseList.get(pt).getShape() > 0)) {
                        increaseshape(2);
                        return;
                    }
                    if (border) {
                        posborder(2);
                        return;
                    }

                    if (focus == FOCUS_ON_BOUNDARYPOINT) {
                        boundarypossettingdown();
                        redraw();
                        return;
                    }

                    // This is the mirror of keyUp: CENTRE and LAST pass false, and other points
                    // pass true.
                    keyDownupdate:
                    {
                        if (focus == FOCUS_ON_LINE) {
                            which = "";
                            if (point.equals("CENTRE")) {
                                posuRoad(false);
                                break keyDownupdate;
                            } else if (point.equals("LAST")) {
                                posuRoad(false);
                                break keyDownupdate;
                            }
                            posuRoad(true);
                        }
                    }
                }
            });

            keyDown.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (keydownIncrement)
                            keydownIncrement = false;
                    }
                    return false;
                }
            });


            keyDown.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }

                    undoCallback();
                    keydownIncrement = true;
                    if (!shapemode) {
                        boundarypossettingdown();
                        if (focus == FOCUS_ON_LINE)
                            which = "";
                    }

                    repeatUpdateHandler.post(new RepetitiveUpdater());
                    return false;
                }
            });
            keyBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return;
                    }
                    if (!whichdegmindist.isEmpty())
                        return;
                    undoCallback();
                    if ((shapemode) && (traverseList.get(pt).getShape() > 0)) {
                        increaseshape(3);
                        return;
                    }
                    if (border) {
                        posborder(3);
                        return;
                    }
                    if (focus == FOCUS_ON_BOUNDARYPOINT) {
                        // This is the boundary counterpart of keyForward, with which set to "move
                        // back".
                        which = "move back";
                        redraw();
                        return;
                    }

                    // This is the mirror of keyForward: CENTRE and LAST pass true, and other
                    // points pass false.
                    keyBackupdate:
                    {
                        if (focus == FOCUS_ON_LINE) {
                            which = "";
                            if (point.equals("CENTRE")) {
                                poslRoad(true);
                                break keyBackupdate;
                            } else if (point.equals("LAST")) {
                                poslRoad(true);
                                break keyBackupdate;
                            }
                            poslRoad(false);
                        }
                    }
                }
            });

            // Returns false so the view still sees the event and can run its own click and
            // long-click handling. Only ACTION_UP clears the held-repeat flag; a cancelled gesture
            // leaves it set.
            keyBack.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (keybackIncrement)
                            keybackIncrement = false;
                    }
                    return false;
                }
            });


            keyBack.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ((!tools.change.equals("Active")) && (!tools.change1.equals("Active")) && !adchange) {
                        tools.subAlert(mains.this);
                        return false;
                    }

                    if (!whichdegmindist.isEmpty())
                        return false;
                    undoCallback();

                    // This flag stays true only from the long press until the finger lifts; only
                    // ACTION_UP on this key clears it.
                    keybackIncrement = true;
                    if (!shapemode) {
                        which = "move back";
                        // Returning false lets the tap handler also run on release, so a long
                        // press on keyBack applies one more single step after the repeat.
                        if (focus == FOCUS_ON_LINE)
                            which = "";
                    }

                    // The repeat runs through RepetitiveUpdater on repeatUpdateHandler. It is
                    // posted after undoCallback, so the whole held move sits after a single undo
                    // point.
                    repeatUpdateHandler.post(new RepetitiveUpdater());
                    return false;
                }
            });
            // implementview() runs last, after every listener has been attached.
            implementview();

        } catch (Exception e) {
            obj.dlg("16: " + Consts.loading_error);
        }
    }

}
