package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Editor of a plan number (1 or 2) or of the certificate of the plan's border, with its
 * alignment. mains sends "TITLE" = {text, which ("1", "2" plan numbers, "3" certificate),
 * fixedsize, background colour, alignment} and gets back result 52 with "TITLE" = {text, which,
 * alignment}. Alignments: 0 left, 1 centre, 2 right.
 */
public class cert extends Activity {
    private final int[] ids = {R.id.left, R.id.centre, R.id.right};
    private final int[] gravity = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    private EditText txt;
    private String which;
    private int alignment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coordinateplotcertinfo);
        String[] str = getIntent().getStringArrayExtra("TITLE");
        which = str[1];
        alignment = new Integer(str[4]);
        ((TextView) findViewById(R.id.title)).setText(which.equals("3") ? Consts.titlecert : Consts.titleplano);
        txt = findViewById(R.id.txt);
        txt.setText(str[0]);
        // the text is shown on the plan's background, in the inverse colour so it stays readable
        int bg = new Integer(str[3]);
        txt.setBackgroundColor(bg);
        txt.setTextColor(Color.rgb(255 - Color.red(bg), 255 - Color.green(bg), 255 - Color.blue(bg)));
        txt.setGravity(Gravity.TOP | gravity[alignment]);

        RadioGroup align = findViewById(R.id.alignment);
        align.check(ids[alignment]);
        align.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < ids.length; i++) if (ids[i] == checkedId) alignment = i;
                txt.setGravity(Gravity.TOP | gravity[alignment]);
            }
        });

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("TITLE", new String[]{txt.getText().toString(), which, alignment + ""});
                setResult(52, data);
                finish();
            }
        });
    }
}
