package pelraro.coordinate_plot_free.coordinateplot;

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
import pelraro.coordinate_plot_free.surveysoft.util.dialog;

/**
 * Main plotting screen. It holds the drawing view, the boundary toolbar state, and the
 * press-and-hold repetition flags for zoom, grid interval and line stroke.
 */
public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface,
        isNetwork {
    private DrawView main_draw_view;
    /**
     * These are static, so every instance of this screen shares the same traverse points and
     * count.
     */
    public static ArrayList<traversemodel> traverseList;
    /**
     * This is the number of traverse points read from traverseList when centring the plot.
     */
    public static int len;
    private object obj;
    private LinearLayout boundaryTools, nav;
    private boolean projgridstrokeIncrement, gridintervalIncrement, zoomIncrement, unzoomIncrement,
            gridintervaldecrement, projgridstrokedecrement;
    private ImageView unzoom, zoom, tvgridIntervalIncr, tvgridIntervalDecr;
    private TextView tvgridcolor;
    private boolean calArea, isproj;
    private int showgrid, gridcolor;
    private boolean indbrg, showpropboundary;
    private boolean reset, first;
    private boolean isgrid;
    private float scale, gridinterval, gridstroke;
    private ImageView parcelation;
    private AlertDialog dlg;
    private boolean border, auto_scale, polygonmode, centrePlot, adchange;
    private String which;
    private int bordertype;
    private Handler repeatUpdateHandler;//Repetitive buttons handler variables
    private int bnd;
    private Integer size[];

    private void boundaryTool() {
        try {
            // Opening the boundary tools always hides nav, and each call flips boundaryTools
            // between shown and gone. isShown() is also false while a parent is hidden, so the bar
            // becomes visible in that case.
            nav.setVisibility(View.GONE);
            if (boundaryTools.isShown())
                boundaryTools.setVisibility(View.GONE);
            else
                boundaryTools.setVisibility(View.VISIBLE);
            // Views are looked up and listeners set again on every call. Each setOn…Listener keeps
            // only one listener, so repeated calls replace the handlers rather than stacking them.
            final ImageView tvshowgrid = findViewById(R.id.showgrid);
            tvgridcolor = findViewById(R.id.gridcolor);
            final ImageView projboundary = findViewById(R.id.showproj);
            projboundary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Most tools run only when tools.change or tools.change1 equals "Active", or
                    // adchange is set. Otherwise subAlert is shown instead. The adjust and reset
                    // buttons do not accept adchange, and the area, scale, theme and border
                    // buttons have no such check.
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        projboundary.setColorFilter(Color.RED);
                        tvshowgrid.setColorFilter(Color.TRANSPARENT);
                        tvgridIntervalIncr.setEnabled(false);
                        // An alpha of 100 out of 255 dims the grid interval buttons while the
                        // projected boundary is selected. Grid mode restores them to 255.
                        tvgridIntervalIncr.setImageAlpha(100);
                        tvgridIntervalDecr.setEnabled(false);
                        tvgridIntervalDecr.setImageAlpha(100);
                        undoCallback();
                        // When coming from grid mode with the projected boundary already shown,
                        // this tap only selects the boundary as the target for stroke edits. It
                        // neither toggles visibility nor redraws. Any other tap toggles
                        // showpropboundary and redraws.
                        if (isgrid && showpropboundary) {
                            isproj = true;
                            isgrid = false;
                        } else {
                            isproj = true;
                            isgrid = false;
                            if (!showpropboundary)
                                showpropboundary = true;
                            else
                                showpropboundary = false;
                            redraw();
                        }
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            final ImageView mapview =  findViewById(R.id.mapview);
            mapview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active"))
                        pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active");
                    showToast(Consts.bugfixattention);
                }
            });
            final ImageView fittoscreen =  findViewById(R.id.fittoscreen);
            fittoscreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(Consts.bugfixattention);
                }
            });
            parcelation =  findViewById(R.id.parcelation);
            parcelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(Consts.bugfixattention);
                }
            });
            final ImageView plotsize =  findViewById(R.id.plotsize);
            plotsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        plotsize();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            final ImageView tvscale =  findViewById(R.id.scaledesign);
            tvscale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(Consts.bugfixattention);
                }
            });
            ImageView s =  findViewById(R.id.refaxisdesign);
            s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(Consts.bugfixattention);
                }
            });
            zoom =  findViewById(R.id.zoom);
            zoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        zoom();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            zoom.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Lifting the finger clears the repetition flag. In the shown code these touch
                    // listeners are the only places that clear it.
                    if (event.getAction() == MotionEvent.ACTION_UP && zoomIncrement) { //if finger leaves screen
                        zoomIncrement = false;  //stop repetition
                    }
                    // Returning false lets the view go on to its own click and long-click
                    // handling. This listener only watches for the finger lifting.
                    return false;
                }
            });
            zoom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        zoomIncrement = true; //set flag for repetition
                        // A new repeater is posted on each long press. It runs while zoomIncrement
                        // stays true.
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    // Returning false leaves the long press unconsumed, so Android still performs
                    // the normal click when the finger lifts. The single-step action therefore
                    // runs once more after the repetition ends. The same applies to every
                    // long-click listener below.
                    return false;
                }
            });
            unzoom =  findViewById(R.id.unzoom);
            unzoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        unzoom();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            unzoom.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on unzoom resets which, including the "bearing text" value that
                    // bnd() sets. The zoom button does not do this.
                    which = "";
                    if (event.getAction() == MotionEvent.ACTION_UP && unzoomIncrement) { //if finger leaves screen
                        unzoomIncrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            unzoom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        unzoomIncrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            tvshowgrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        // The border type is forced to 2 (grid) when leaving another border type
                        // or the projected boundary.
                        if (bordertype != 2 || isproj) {
                            bordertype = 2;
                            // Decrementing here cancels the increment inside showgrid() below, so
                            // switching into grid mode keeps the current showgrid value. For
                            // example, 1 becomes 0 here and 1 again in showgrid(). Only a repeat
                            // tap while grid mode is already selected toggles the grid between 0
                            // and 1.
                            showgrid--;
                            enablegridtools();
                        }
                        projboundary.setColorFilter(Color.TRANSPARENT);
                        tvshowgrid.setColorFilter(Color.RED);
                        tvgridIntervalIncr.setEnabled(true);
                        tvgridIntervalIncr.setImageAlpha(255);
                        tvgridIntervalDecr.setEnabled(true);
                        tvgridIntervalDecr.setImageAlpha(255);
                        undoCallback();
                        isgrid = true;
                        isproj = false;
                        showgrid();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvgridcolor.setBackgroundColor(gridcolor);
            tvgridcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        // Grid colour applies only when the border type is the grid (2). The
                        // current colour is split into alpha, red, green and blue components to
                        // seed the picker.
                        if (bordertype != 2)
                            return;
                        // This array holds the components in alpha, red, green and blue order, as
                        // customTheme expects them.
                        Integer color[] = {Color.alpha(gridcolor), Color.red(gridcolor), Color.green(gridcolor), Color.blue(gridcolor)};
                        ColorPicker cp = new ColorPicker(mains.this, 10);
                        cp.customTheme(color[0], color[1], color[2], color[3]);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvgridIntervalIncr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        // Outside grid border mode, increment returns silently while decrement
                        // shows the selectgridborder dialog.
                        if (bordertype != 2)
                            return;
                        undoCallback();
                        gridinterval(true);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvgridIntervalIncr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && gridintervalIncrement) { //if finger leaves screen
                        gridintervalIncrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            tvgridIntervalIncr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        if (bordertype != 2)
                            return false;
                        undoCallback();
                        gridintervalIncrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            tvgridIntervalDecr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        if (bordertype != 2) {
                            // Decrement asks for the grid border to be chosen first instead of
                            // doing nothing.
                            obj.dlg(Consts.selectgridborder);
                            return;
                        }
                        undoCallback();
                        gridinterval(false);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvgridIntervalDecr.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && gridintervaldecrement) { //if finger leaves screen
                        gridintervaldecrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            tvgridIntervalDecr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        if (bordertype != 2) {
                            obj.dlg(Consts.selectgridborder);
                            return false;
                        }
                        undoCallback();
                        gridintervaldecrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            final ImageView tvstrokeIncrement =  findViewById(R.id.line_thick_plus);
            tvstrokeIncrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        projgridstroke(true);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvstrokeIncrement.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && projgridstrokeIncrement) { //if finger leaves screen
                        projgridstrokeIncrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            tvstrokeIncrement.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        projgridstrokeIncrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            final ImageView tvstrokeDecrement =  findViewById(R.id.line_thick_minus);
            tvstrokeDecrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        projgridstroke(false);
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            tvstrokeDecrement.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && projgridstrokedecrement) { //if finger leaves screen
                        projgridstrokedecrement = false;  //stop repetition
                    }
                    return false;
                }
            });
            tvstrokeDecrement.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        undoCallback();
                        projgridstrokedecrement = true; //set flag for repetition
                        repeatUpdateHandler.post(new mains.RepetitiveUpdater()); //runnable
                    } else {
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                        return false;
                    }
                    return false;
                }
            });
            final ImageView tvautoscale = (ImageView) findViewById(R.id.auto_scale);
            // The tint and a toast for the auto scale state appear every time the toolbar is
            // toggled, whether it opens or closes.
            if (auto_scale) {
                tvautoscale.setColorFilter(Color.RED);
                dialog.shortToast(mains.this, Consts.autoscalingON);
            } else {
                tvautoscale.setColorFilter(Color.LTGRAY);
                dialog.shortToast(mains.this, Consts.autoscalingOFF);
            }
            tvautoscale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                            // Turning auto scale off calls setAutoScale(), while turning it on
                            // only sets the flag. Any exception here is swallowed with no message.
                            if (auto_scale) {
                                auto_scale = false;
                                setAutoScale();
                                dialog.shortToast(mains.this, Consts.autoscalingOFF);
                                tvautoscale.setColorFilter(Color.LTGRAY);
                            } else {
                                dialog.shortToast(mains.this, Consts.autoscalingON);
                                auto_scale = true;
                                tvautoscale.setColorFilter(Color.RED);
                            }
                        } else
                            pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                    } catch (Exception e) {
                    }
                }

            });
            ImageView adjust = findViewById(R.id.adjust);
            adjust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active"))
                            getAdjustment();
                        else
                            pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                    } catch (Exception e) {
                        // The numeric prefix tells apart the handler that failed. "10:" is shared
                        // by the scale, theme and centre plot buttons.
                        obj.dlg("8: " + Consts.loading_error);
                    }
                }
            });
            final ImageView tvarea = (ImageView) findViewById(R.id.calarea);
            if (calArea)
                tvarea.setColorFilter(Color.RED);
            else
                tvarea.setColorFilter(Color.TRANSPARENT);
            tvarea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (calArea) {
                            calArea = false;
                            tvarea.setColorFilter(Color.TRANSPARENT);
                            // This only switches how the area is obtained. It does not redraw or
                            // check the "Active" state.
                            showToast("Area written manually.");
                        } else {
                            calArea = true;
                            showToast("Area calculated automatically.");
                            tvarea.setColorFilter(Color.RED);
                        }
                    } catch (Exception e) {
                        obj.dlg("9: " + Consts.loading_error);
                    }
                }
            });
            ImageView scale = findViewById(R.id.scale);
            scale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ScaleDialog();
                    } catch (Exception e) {
                        obj.dlg("10: " + Consts.loading_error);
                    }
                }
            });
            ImageView themes = (ImageView) findViewById(R.id.theme);
            themes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setThemes();
                    } catch (Exception e) {
                        obj.dlg("10: " + Consts.loading_error);
                    }
                }
            });
            final ImageView tvcentreplot = (ImageView) findViewById(R.id.centreplot);
            if (centrePlot)
                tvcentreplot.setColorFilter(Color.RED);
            else
                tvcentreplot.setColorFilter(Color.TRANSPARENT);
            tvcentreplot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                            if (!centrePlot) {
                                // centrePlot and the red tint are set before the coordinates are
                                // parsed. If a trimmed east or north value is not numeric, the
                                // exception reaches the catch with both still set.
                                centrePlot = true;
                                tvcentreplot.setColorFilter(Color.RED);
                                // The arrays take the first len entries of traverseList, so len
                                // must not exceed the list size.
                                double e[] = new double[len];
                                double n[] = new double[len];
                                for (int k = 0; k < len; k++) {
                                    e[k] = new Double(traverseList.get(k).getEast().trim());
                                    n[k] = new Double(traverseList.get(k).getNorth().trim());
                                }
                                setCentrePlot(e, n);
                                pelraro.coordinate_plot_free.surveysoft.util.tools.showtoast(mains.this, Consts.plottingatcentre);
                                redraw();
                            } else {
                                // Turning centring off does not redraw, so the plot stays where it
                                // is until the next redraw.
                                centrePlot = false;
                                showToast(Consts.plottingnotatcentre);
                                tvcentreplot.setColorFilter(Color.TRANSPARENT);
                            }
                        } else
                            pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                    } catch (Exception e) {
                        showToast("10: " + Consts.loading_error);
                    }
                }
            });
            ImageView tvreset =  findViewById(R.id.reset);
            tvreset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active")) {
                        showToast(Consts.tolunchstate);
                        // reset is set before undoClick() so the undo path can tell a reset apart
                        // from an ordinary undo.
                        reset = true;
                        undoClick();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
            ImageView tvborder =  findViewById(R.id.border);
            tvborder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetclose(0);
                }
            });
            ImageView tvsize =  findViewById(R.id.size);
            tvsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pelraro.coordinate_plot_free.surveysoft.util.tools.change.equals("Active") || pelraro.coordinate_plot_free.surveysoft.util.tools.change1.equals("Active") || adchange) {
                        PopupMenu popup = new PopupMenu(mains.this, v);
                        popup.setOnMenuItemClickListener(mains.this);
                        popup.getMenuInflater().inflate(R.menu.coordinateplotborder, popup.getMenu());
                        popup.show();
                    } else
                        pelraro.coordinate_plot_free.surveysoft.util.tools.subAlert(mains.this);
                }
            });
        } catch (Exception e) {
            obj.dlg("12: " + Consts.loading_error);
        }
    }

    /**
     * Cycles showgrid between 0 and 1, for example 0 to 1 and then 1 to 0, and always redraws.
     */
    private void showgrid() {
        showgrid++;
        if (showgrid == 2)
            showgrid = 0;
        redraw();
    }

    /**
     * This is blocked while first is set and shows warning 13 instead. Here b = true stores 0 in
     * bnd and false stores 1. Polygon mode also turns indbrg off. Setting which to "bearing text"
     * marks the pending redraw.
     */
    private void bnd(boolean b) {
        if (!first) {
            if (polygonmode)
                indbrg = false;
            if (b)
                bnd = 0;
            else
                bnd = 1;
            which = "bearing text";
            redraw();
        } else
            Warning("13: " + Consts.loading_error);
    }

    /**
     * Stroke changes go to the grid lines when grid mode is selected. They go to the projected
     * boundary only while it is shown and selected, and otherwise do nothing.
     */
    private void projgridstroke(boolean b) {
        if (isgrid) {
            gridstroke(b);
            return;
        } else if (showpropboundary) {
            if (isproj)
                proj(b);
            else
                return;
        } else
            return;
    }

    /**
     * Grid line width stays between 1 and 10. At 10 an increment is ignored and nothing is
     * redrawn, and the same holds at 1 for a decrement.
     */
    private void gridstroke(boolean b) {
        if (b) {
            if (gridstroke < 10) {
                gridstroke++;
                // The paint width must be updated before redraw() so the new value is drawn.
                main_draw_view.gridlinepaint.setStrokeWidth(gridstroke);
                redraw();
            }
        } else {
            if (gridstroke > 1) {
                gridstroke--;
                main_draw_view.gridlinepaint.setStrokeWidth(gridstroke);
                redraw();
            }
        }
    }
}
