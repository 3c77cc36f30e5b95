package pelraro.coordinate_plot_free.surveysoft.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.R;

/**
 * Lists the font files in the app's external "fonts" folder. A tap returns result 100 with the
 * file's name in the extra "FONT"; the title screen loads it from that folder.
 */
public class fontlist extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.font);
        final ArrayList<String> fonts = new ArrayList<>();
        File[] files = getExternalFilesDir("fonts").listFiles();
        if (files != null) for (File f : files) if (f.isFile()) fonts.add(f.getName());

        ListView lv = findViewById(R.id.lv);
        lv.setAdapter(new ArrayAdapter<>(this, R.layout.fontrow, R.id.tv, fonts));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("FONT", fonts.get(position));
                setResult(100, data);
                finish();
            }
        });
    }
}
