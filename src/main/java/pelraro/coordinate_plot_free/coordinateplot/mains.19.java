package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.isNetwork;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

public class mains extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnScrollChangeListener, coordinateplotmaininterface, isNetwork {
    public static int len;
    public static float scalePPIM;
    public static ArrayList<traversemodel> traverseList;
    private float PELRARO_UNIT;
    private ArrayList<String> bs;
    private boolean curve;
    private ImageView distance;
    private AlertDialog dlg;
    private EditText edit_deg;
    private LinearLayout ledit;
    private DrawView main_draw_view;
    private object obj;
    private TextView path;
    private ImageView rdshiftdecr;
    private ImageView rdshiftincr;
    private String saveAndQuit;
    private TextView tvplotvalue;
    private String cordvalue;
    private String brgvalue;
    private String distvalue;
    private Integer[] size;
    private int pt;
    private int b_stroke_line;
    private float roadtextsize;
    private int boundary_line_color;
    private int control_line_color;
    private int FOCUS_ON_LINE;
    private int focus;
    private String point;
    private float tx;
    private float ty;
    private float ptx;
    private float pty;
    private int currentStartStn;
    private int currentEndStn;
    private boolean shapemode;
    private boolean Point;
    private boolean Line;
    private int curveradius;
    private int ptcurve;
    private int istrav;
    private int plo;
    private boolean isrot;
    private boolean touchmodeboolean;
    int pti;
    private boolean edit;

    private class road {

        private float rot = 0.0f;

        int pointOffset = 1;
        private final TextWatcher txstn = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Programmatic text changes made while edit is false must not write into
                // traverseList.
                if (!edit) return;

                try {
                    String stnval = s.toString().trim();
                    String mtrav = traverseList.get(currentEndStn).getTraverse();
                    String[] mdata = mtrav.split(",");

                    // Fields 1 and 2 of the traverse string are parsed as indexes into
                    // traverseList. A non-numeric field or an out-of-range index is caught below
                    // and shown as a toast, and redraw still runs.
                    int movestn = new Integer(mdata[1]);
                    pointOffset = 1;
                    // Edits go to the element before pt (pt - 1) unless the view's last point is
                    // selected, in which case they go to pt itself. The east and north watchers
                    // below use the same rule.
                    if (main_draw_view.lastpoint) pointOffset = 0;
                    if (pt - pointOffset == movestn) {
                        int movestn2 = new Integer(mdata[2]);
                        String cor1 = traverseList.get(movestn).getEast() + "," + traverseList.get(movestn).getNorth();
                        String cor2 = traverseList.get(movestn2).getEast() + "," + traverseList.get(movestn2).getNorth();

                        // Coordinates are compared as "east,north" strings, so the second station
                        // is renamed only when both strings match exactly. For example, "10" and
                        // "10.0" count as different.
                        if (cor1.equals(cor2))
                            traverseList.get(movestn2).setStn(stnval);
                    }

                    traverseList.get(pt - pointOffset).setStn(stnval);

                } catch (Exception e) {
                    showToast(e.getMessage());
                }
                redraw();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        private final TextWatcher txeast = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edit) return;

                String east = s.toString().trim();
                pointOffset = 1;
                if (main_draw_view.lastpoint) pointOffset = 0;
                traverseList.get(pt - pointOffset).setEast(east);
                redraw();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        private final TextWatcher txnorth = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edit) return;

                String north = s.toString().trim();
                pointOffset = 1;
                if (main_draw_view.lastpoint) pointOffset = 0;
                traverseList.get(pt - pointOffset).setNorth(north);
                redraw();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        private final TextWatcher txcurve = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // An empty field returns before undoCallback, so clearing the field changes
                    // nothing. Non-integer text throws after undoCallback has already run and is
                    // ignored.
                    if (s.toString().trim().isEmpty()) return;
                    undoCallback();
                    curveradius = new Integer(s.toString().trim());
                    traverseList.get(pt).setRadius(curveradius);
                    // Only a radius of exactly 0 clears the curve flag; any other value, negative
                    // included, sets it.
                    if (curveradius == 0) traverseList.get(pt).setCurve(false);
                    else traverseList.get(pt).setCurve(true);

                    tvplotvalue.setText(cordvalue
                            + "\n" + Consts.bearing.toLowerCase() + "=" + brgvalue + "\u00B0  "
                            + Consts.distance.toLowerCase() + "=" + distvalue + "m   "
                            + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
                    redraw();
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        private final TextWatcher txptcurve = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.toString().trim().isEmpty()) return;
                    ptcurve = new Integer(s.toString().trim());
                    setTwoWayCurve(false);
                    redraw();
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher txdeg = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rotation input is ignored while isrot is set as well as when edit is off.
                if (edit && !isrot) degrotate(s.toString(), point);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher txmin = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit && !isrot) minrotate(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher txsec = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit && !isrot) secrotate(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher txdist = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edit) return;
                String d = s.toString().trim();
                // A distance change is applied together with the current degree field text and the
                // selected point.
                distModify(d, edit_deg.getText().toString().trim(), point);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        private final TextWatcher tx1 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!edit) return;
                    if (ledit.isShown() && !s.equals(",")) {
                        String stringofroad = s.toString();
                        // Blank text returns early and keeps the element's existing string.
                        if (stringofroad.trim().isEmpty()) return;
                        traverseList.get(pt).setString(stringofroad);
                        Point = true;
                        Line = true;
                        redraw();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        private void createText(float sx, float sy) {
            // The text element starts at (sx, sy) and ends 10 units to the right, and pt selects
            // the new last element.
            traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, sx, sy, sx + (PELRARO_UNIT * 10), sy,
                    0, "0", "90", "Text", roadtextsize, "NORMAL LINE",
                    0, 0, 0, control_line_color, false, false, false, -1, 0, -1, -1,
                    -1, -1, -1, -1, -1, 0, false, 0, 50));
            pt = traverseList.size() - 1;
        }

        private void createLine(float sx, float sy) {
            float line = 200 * PELRARO_UNIT;
            // The line is 200 units long, and its distance is that length divided by scalePPIM.
            // For example, with a unit of 1 and scalePPIM of 4 this gives "50.0". The bearing "90"
            // matches the horizontal end point. Unlike createText, this does not move pt.
            traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, sx, sy, sx + line, sy,
                    0, "" + line / scalePPIM, "90", "null", roadtextsize, "NORMAL LINE",
                    0, 0, b_stroke_line * PELRARO_UNIT, control_line_color, false, false, false, -1, 0, -1, -1,
                    -1, -1, -1, -1, -1, 0, false, 0, 50));
        }

        private void createShape(float sx, float sy) {
            float line = 200 * PELRARO_UNIT;
            // Both ends start at the same point, so the shape has zero length until edited.
            traverseList.add(new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, sx, sy, sx, sy,
                    0, "" + line / scalePPIM, "90", "null", roadtextsize, "NORMAL LINE",
                    0, 0, b_stroke_line * PELRARO_UNIT, control_line_color, false, false, false, -1, 0, -1, -1,
                    -1, -1, -1, -1, -1, 0, false, 1, 50));

            // The first redraw runs with pt on the element before the new one. pt then moves to
            // the new last element, so shifting forward is disabled and shifting back is enabled.
            pt = traverseList.size() - 2;
            shapemode = true;
            redraw();
            disableShape();
            rdshiftdecr.setEnabled(true);
            rdshiftdecr.setImageAlpha(255);
            pt++;
            rdshiftincr.setEnabled(false);
            rdshiftincr.setImageAlpha(100);
        }

        private void createautoLine() {
            float lineLength = 200 * PELRARO_UNIT;
            focus = FOCUS_ON_LINE;
            String coords[] = getcordofpoint1(tx, ty);
            // pt is reset to pti before any list changes, so all offsets below are relative to
            // pti.
            pt = pti;
            if (Line) {
                // Touch mode swaps which end anchors the new line. Outside touch mode a non-FIRST
                // point anchors at X1/Y1, while in touch mode it anchors at X/Y, and the reverse
                // holds for FIRST.
                if (!touchmodeboolean) {
                    if (!point.equals("FIRST")) {
                        ptx = traverseList.get(pt).getX1();
                        pty = traverseList.get(pt).getY1();
                    } else {
                        ptx = traverseList.get(pt).getX();
                        pty = traverseList.get(pt).getY();
                    }
                } else {
                    if (!point.equals("FIRST")) {
                        ptx = traverseList.get(pt).getX();
                        pty = traverseList.get(pt).getY();
                    } else {
                        ptx = traverseList.get(pt).getX1();
                        pty = traverseList.get(pt).getY1();
                    }
                }
            }
            DecimalFormat ddd = new DecimalFormat("0.000");
            // With no traverse active, a plain line goes directly after pt. In touch mode the
            // element at pt is removed first so the new line takes its place.
            if (istrav == 0) {
                if (touchmodeboolean) {
                    traverseList.remove(pt);
                    pt--;
                }
                traverseList.add(pt + 1, new traversemodel("null", "null", "null", "null", -1, -1, -1, 0, ptx, pty, tx, ty,
                        0, "" + lineLength / scalePPIM, "90", "null", roadtextsize, "NORMAL LINE",
                        0, 0, b_stroke_line * PELRARO_UNIT, control_line_color, false, false, false, -1, 0, -1, -1,
                        -1, -1, -1, -1, -1, 0, false, 0, 50));

                pt++;

                // Converts the angle from line.getBrg into the stored bearing: values up to 180
                // become 180 - brg and larger ones 540 - brg. For example, 0 gives 180, 90 stays
                // 90, 200 gives 340 and 270 stays 270, so results stay within 0 to 360.
                double brg = line.getBrg(ptx, pty, tx, ty);
                if (brg <= 180) brg = 180 - brg;
                else brg = 180 + (360 - brg);

                setSwapfocus(point, "" + brg);

                String dist = line.getDist(ptx, pty, tx, ty, scalePPIM);

                traverseList.get(pt).setBearing(ddd.format(brg));
                traverseList.get(pt).setDistance(dist);

            } else {

                // In touch mode the current element is replaced, not extended, so plo, pt and len
                // are all stepped back to stay aligned with the list.
                if (touchmodeboolean) {
                    plo--;
                    traverseList.remove(pt);
                    pt--;
                    len--;
                }
                // On the first traverse leg, a starting station is inserted at len before the
                // leg's end station, and len and Const.noplot count it.
                if (istrav == 1) {
                    ++plo;
                    String[] data = getcordofpoint1(ptx, pty);

                    traverseList.add(len, new traversemodel("PS0" + plo, data[0], data[1], "New Traverse,0,1", main_draw_view.isTrav + 1, 2, 10, 1, ptx, pty, tx, ty,
                            0, "0", "0", "null", roadtextsize, "NORMAL LINE",
                            0, 0, b_stroke_line * PELRARO_UNIT, boundary_line_color, true, true, true, 36.5f, 20, 2, -72.44095f, 11.364838f,
                            30, 33.333336f, -4.76837f, -2, 0, false, 0, 50));
                    len++;
                    Const.noplot++;

                }
                ++plo;
                traverseList.get(len).setBearing("90");
                traverseList.get(len).setDistance(new DecimalFormat("0.000").format(200 * PELRARO_UNIT));

                // Inserting at len shifts the element currently at len one place back, so len++
                // afterwards keeps len pointing at that same element.
                traverseList.add(len, new traversemodel("PS0" + plo, coords[0], coords[1], "New Traverse,0,2", 0, 2, 10, 1, ptx, pty, tx, ty,
                        0, "0", "0", "null", roadtextsize, "NORMAL LINE",
                        0, 0, b_stroke_line * PELRARO_UNIT, boundary_line_color, true, true, true, 36.5f, 20, 2, 14.225723f, 13.333334f,
                        30, 33.333336f, -4.76837f, -2, 0, false, 0, 50));
                len++;

                pt++;
                // Each leg advances the station window by two. For example, an end of 3 becomes a
                // start of 4 and an end of 5.
                currentStartStn = currentEndStn + 1;
                currentEndStn += 2;
                istrav++;

            }

            Point = true;
            Line = true;

            enablelinetexttools();

            // Outside touch mode, the tapped point becomes the start of the next line, so repeated
            // taps chain lines end to end.
            if (!touchmodeboolean) {
                ptx = tx;
                pty = ty;
            }
            setpoint2();

            cordvalue = Consts.east.toLowerCase() + "=" + coords[0] + "  " + Consts.north.toLowerCase() + "=" + coords[1];
            tvplotvalue.setText(cordvalue + "\n" + Consts.bearing.toLowerCase() + "=" + traverseList.get(pt).getBearing() + "\u00B0  "
                    + Consts.distance + "="
                    + traverseList.get(pt).getDistance()
                    + "m   " + Consts.curve + "=" + traverseList.get(pt).getRadius() + "\u00B0");
            rotateKey(false);

        }
    }

    private class save extends Thread {
        File dir;
        String E = "";
        String gd;

        /**
         * The looper comes from a Handler made on the thread that constructs this object, so
         * handleMessage runs on that thread and not in run(). onPostExecute touches views, so this
         * object must be constructed on the UI thread.
         */
        private Handler handler = new Handler(new android.os.Handler().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        try {
                            onPostExecute();
                        } catch (Exception r) {
                            showToast("21: " + Consts.loading_error);
                        }
                        break;
                    case 2:
                        // Message 2 passes the "RECEIVE" string to obj.dlg.
                        obj.dlg(msg.getData().getString("RECEIVE"));
                        break;
                }
                return false;
            }
        });

        private void RECEIVE(Handler handler, int what, String RECEIVE) {
            Message m = handler.obtainMessage(what);
            Bundle bun = new Bundle();
            bun.putString("RECEIVE", RECEIVE);
            m.setData(bun);
            handler.sendMessage(m);
        }

        save(File dir) {
            this.dir = dir;
        }

        /**
         * Starts the thread. The work happens in run, and the result comes back through the
         * handler.
         */
        public void onPreExecute() {
            start();
        }

        public void run() {
            super.run();
            try {

                ByteArrayOutputStream baoas = new ByteArrayOutputStream();
                Bitmap d = getDrawing();
                d.compress(Bitmap.CompressFormat.JPEG, 100, baoas);
                byte[] bitmapdata = baoas.toByteArray();
                // The parent folder is created if needed, and the result of mkdirs is not checked.
                File folder = dir.getParentFile();
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                FileOutputStream fileOuputStream = new FileOutputStream(dir);
                fileOuputStream.write(bitmapdata);
                fileOuputStream.close();
                // The raw drawing data is written next to the image, at the path obj.getRawFile
                // derives from it.
                savejpgToTxt();

                // Only reached when both writes finish without an exception.
                obj.recentList(dir.toString(), 0, false);
                Const.getpath = dir.toString();
            } catch (Exception e) {

            } catch (OutOfMemoryError e) {
                try {
                    E = "31 " + Consts.loading_error;
                } catch (Exception d) {
                    E = Consts.not_successful;
                }
            }

            // Sent on every path, success or failure, so onPostExecute always runs once per save.
            RECEIVE(handler, 1, "");
        }

        private void onPostExecute() {
            try {
                path.setText(Const.getpath);
                // Save-and-quit ends at once, with no toast and without updating
                // Const.initial_details.
                if (saveAndQuit != null && saveAndQuit.equals("save and quit")) {
                    end();
                    return;
                }
                if (!E.equals(""))
                    Warning(E);
                else
                    showToast(Consts.saved);

                // Stores the drawing data as it was just saved.
                Const.initial_details = getDrawingRawData();
            } catch (Exception r) {
            }

        }

        private void savejpgToTxt() {
            try {
                String savestate = getDrawingRawData();
                gd = obj.getRawFile(dir.toString());
                // Only IOException is caught here. Other exceptions reach the catch in run, which
                // skips recentList.
                FileOutputStream fileout = new FileOutputStream(gd);
                fileout.write(savestate.getBytes());
                fileout.close();
            } catch (IOException d) {
            }

        }
    }

}
