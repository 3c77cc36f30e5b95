/*
 * Shows a dialog with red, green and blue sliders and a live preview. On Pick it either stores the
 * mix in the shared colour arrays of Const or hands it to the host activity through one of two
 * callback interfaces. The constructor only records its arguments, and customTheme builds a fresh
 * dialog on each call, so one instance can be shown many times. Red, Green and Blue are shared by
 * the slider listeners, the preview and the Pick handler, and they outlive the dialog.
 */
package pelraro.coordinate_plot_free.util;

import android.app.Activity;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.Interface.coordinateplottitleinterface;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Dialog for editing one of four theme colours kept in Const. The colour argument picks which one:
 * 0 background, 1 boundary, 2 station, 3 grid. That index matches both the title array and the
 * switches below. Codes 5 to 10 pick a colour of the plotting screen instead (line, touch, focus,
 * trim, join, grid), handed back through coordinateplotmaininterface.linecolor with code - 5;
 * codes from 11 pick a text colour of the title screen, handed back through
 * coordinateplottitleinterface.color with code - 11.
 */
public class ColorPicker {
    /**
     * The host must implement coordinateplotmaininterface for codes 5 to 10 and
     * coordinateplottitleinterface for codes from 11, or the cast in the Pick handler throws
     * ClassCastException.
     */
    private Activity activity;
    private int color;
    /**
     * tv is an optional swatch repainted with the picked colour and may be null; ShowColor is the
     * preview inside the dialog and stays null until customTheme inflates the layout.
     */
    private TextView tv,ShowColor;
    private AlertDialog alertDialog;
    SeekBar SeekR, SeekG, SeekB;
    /**
     * Alpha changes only through customTheme(a, r, g, b) and reaches only linecolor for codes 5 to
     * 10; every other result is built with Color.rgb and is opaque.
     */
    private int Red = 0, Green = 0, Blue = 0, Alpha = 255;
    /**
     * Title lookup by code, e.g. code 6 gives "Touch selection color"; index 4 is empty, matching
     * the constructor's rule that 4 is not a valid code.
     */
    private String[] v=new String[]{"Background","Boundary","Station","Grid","",
            "Line","Touch selection","Focus selection","Trim selection","Join selection","Grid"};
    /**
     * color must be 0 to 3, 5 to 10, or from 11. Any other value throws at the title lookup in
     * customTheme, before the dialog is shown.
     */
    public ColorPicker(Activity activity, TextView tv , int color) {
        this.activity = activity;
        this.tv = tv;
        this.color = color;
    }

    public ColorPicker(Activity activity, int color) {
        this(activity, null, color);
    }
    /**
     * Needs ShowColor, so it may run only once customTheme has looked it up; e.g. 200, 100, 0 is
     * labelled RGB then 200:100:0, with text in 55, 155, 255.
     */
    private void setColor(){
        ShowColor.setBackgroundColor(Color.rgb(Red, Green, Blue));
        ShowColor.setText("RGB" + "\n" + Red + ":" + Green + ":" + Blue);
        // inverted colour keeps the label readable on the preview
        ShowColor.setTextColor(Color.argb(255, 255 - Red, 255 - Green, 255 - Blue));

    }
    /**
     * Seeds the starting values, but for codes 0 to 3 the stored Const colour replaces r, g and b
     * on the bars, so those values show only for codes 5 and above.
     */
    public void customTheme(int a, int r, int g, int b){
        Alpha = a;
        Red = r;
        Green = g;
        Blue = b;
        customTheme();
    }

    public void customTheme(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.custom_theme, null);
        alertDialog=builder.create();
        alertDialog.setView(dialogLayout);
        TextView title=(TextView)dialogLayout.findViewById(R.id.btext);
        // Codes above 10 take a fixed title from Consts.color, so v is never indexed past its
        // eleven entries for them.
        title.setText(color > 10 ? Consts.color : v[color]+" color");
        ShowColor=(TextView)dialogLayout.findViewById(R.id.textView);
        SeekR = (SeekBar)dialogLayout.findViewById(R.id.seekR);
        SeekG = (SeekBar)dialogLayout.findViewById(R.id.seekG);
        SeekB = (SeekBar)dialogLayout.findViewById(R.id.seekB);

        SeekR = (SeekBar)dialogLayout.findViewById(R.id.seekR);
        // Listeners are attached before the initial setProgress calls below, so those calls also
        // update the fields and the preview whenever they move a bar.
        SeekR.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Red = progress;
                setColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        SeekG = (SeekBar)dialogLayout.findViewById(R.id.seekG);
        SeekG.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Green = progress;
                setColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        SeekB = (SeekBar)dialogLayout.findViewById(R.id.seekB);
        SeekB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Blue = progress;
                setColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Button btnPick = (Button)dialogLayout.findViewById(R.id.pick);
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes 0 to 3 write red, green and blue into indices 1 to 3 of the matching Const
                // array and leave index 0 as it is.
                switch (color){
                    case 0:Const.colorBackground[1]=new Integer(Red);
                        Const.colorBackground[2]=new Integer(Green);
                        Const.colorBackground[3]=new Integer(Blue);
                        break;
                    case 1:Const.colorBoundary[1]=new Integer(Red);
                        Const.colorBoundary[2]=new Integer(Green);
                        Const.colorBoundary[3]=new Integer(Blue);
                        break;
                    case 2:Const.colorStation[1]=new Integer(Red);
                        Const.colorStation[2]=new Integer(Green);
                        Const.colorStation[3]=new Integer(Blue);
                        break;
                    case 3:Const.colorGrid[1]=new Integer(Red);
                        Const.colorGrid[2]=new Integer(Green);
                        Const.colorGrid[3]=new Integer(Blue);
                        break;
                    // Codes 5 to 10 become 0 to 5 for linecolor and codes from 11 start at 0 for
                    // color; e.g. code 7 sends index 2.
                    default:if (color > 10) ((coordinateplottitleinterface)activity).color(Color.rgb(Red, Green, Blue), color - 11);
                        else ((coordinateplotmaininterface)activity).linecolor(Alpha, Red, Green, Blue, color - 5);
                        break;
                }
                // The swatch always shows the result opaque, even for codes 5 to 10 where Alpha
                // may be lower.
                if (tv != null) tv.setBackgroundColor(Color.rgb(Red, Green, Blue));
                alertDialog.dismiss();
            }
        });
        Button btncancel=(Button)dialogLayout.findViewById(R.id.cancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves Const and the host untouched, but Red, Green and Blue keep the slider
                // values, so a later showing for codes 5 and above starts from them.
                alertDialog.dismiss();
            }
        });
        switch (color){
            case 0:SeekR.setProgress(Const.colorBackground[1]);
                SeekG.setProgress(Const.colorBackground[2]);
                SeekB.setProgress(Const.colorBackground[3]);
                break;
            case 1:SeekR.setProgress(Const.colorBoundary[1]);
                SeekG.setProgress(Const.colorBoundary[2]);
                SeekB.setProgress(Const.colorBoundary[3]);
                break;
            case 2:SeekR.setProgress(Const.colorStation[1]);
                SeekG.setProgress(Const.colorStation[2]);
                SeekB.setProgress(Const.colorStation[3]);
                break;
            case 3:SeekR.setProgress(Const.colorGrid[1]);
                SeekG.setProgress(Const.colorGrid[2]);
                SeekB.setProgress(Const.colorGrid[3]);
                break;
            default:SeekR.setProgress(Red);
                SeekG.setProgress(Green);
                SeekB.setProgress(Blue);
                break;
        }
        // setProgress clamps to the bar's range and fires no listener when the value is unchanged,
        // so reading the bars back and redrawing keeps the fields and preview equal to what the
        // bars show.
        Red = SeekR.getProgress();
        Green = SeekG.getProgress();
        Blue = SeekB.getProgress();
        setColor();
        Window window=alertDialog.getWindow();
        window.getAttributes().windowAnimations=R.style.zoom;
        alertDialog.show();
    }
}
