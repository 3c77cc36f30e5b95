/*
 * Shows the recent drawing list as a two-column grid. onCreate builds the object helper, whose
 * constructor prepares the storage folders, and getRecentList then attaches an adapter to the
 * empty list_string and starts the get thread. That thread reads the recent list file off the main
 * thread and posts to a handler, which fills list_string and refreshes the adapter on the main
 * thread.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

public class open extends Activity {
    private ArrayList<String> list_string;
    private openAdapter mAdapter;
    private object obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.coordinateplotopen);
        obj=new object(this);
        getRecentList();
        super.onCreate(savedInstanceState);

    }

    /**
     * Get The Recently Used List
     */
    private void getRecentList() {
        // Recent file listview
        try {
            RecyclerView recentList = findViewById(R.id.recentList);
            RecyclerView.LayoutManager mLayoutManager;
            mLayoutManager = new GridLayoutManager(this, 2);
            recentList.setLayoutManager(mLayoutManager);
            recentList.setHasFixedSize(true);
            list_string = new ArrayList<>();
            // The adapter keeps this list_string reference, so filling the same list later and
            // calling notifyDataSetChanged updates the grid.
            mAdapter = new openAdapter(this, list_string);
            recentList.setAdapter(mAdapter);
            // Recent file listview ends

            get get = new get();
            get.onPreExecute();

        } catch (Exception e) {
            Toast.makeText(this, Consts.loading_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the recent list file on a worker thread, then posts the result to handler, which
     * moves it into list_string, the list the adapter already holds, on the main thread.
     */
    private class get extends Thread
    {
        private ProgressBar progress;
        private ArrayList<String> read = new ArrayList<>();
        /**
         * Hides the progress bar and starts the thread. It touches a view, so it has to be called
         * on the main thread.
         */
        public void onPreExecute() {
            progress = (ProgressBar) findViewById(R.id.prg);
            progress.setVisibility(View.GONE);
            start();
        }

        @Override
        public void run() {
            try {
                // On a read failure a type 2 message is sent, and the type 1 message below is
                // still sent after it, so lines read before the error are still shown.
                FileInputStream fstream = new FileInputStream(new object(open.this).getDrawingRecentListFile());
                DataInputStream in = new DataInputStream(fstream);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String str;
                while ((str = br.readLine()) != null) {
                    read.add(str);
                }
            } catch (Exception e) {
                RECEIVE(handler, 2, "");
            }
            RECEIVE(handler, 1, "");
        }
        /**
         * Built with the looper of a Handler created on the constructing thread, which is the main
         * thread in getRecentList, so the callbacks run there and may touch views.
         */
        private Handler handler = new Handler(new Handler().getLooper(), new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        try {
                            progress.setVisibility(View.GONE);
                            onPostExecute();

                        } catch (Exception e) {
                            obj.showToast(Consts.loading_error);

                        }
                        break;
                    case 2:
                        progress.setVisibility(View.GONE);
                        // The payload is always "", so this dialog gets empty text.
                        obj.dlg(msg.getData().getString("RECEIVE"));
                        break;
                }
                return false;
            }
        });

        private void RECEIVE(Handler handler, int what, String substring) {
            Message message = handler.obtainMessage(what);
            Bundle bundle = new Bundle();
            bundle.putString("RECEIVE", substring);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        /**
         * Runs on the main thread through the handler, after run has finished filling read.
         */
        private void onPostExecute() {
            progress.setVisibility(View.GONE);
            list_string.addAll(read);
            mAdapter.notifyDataSetChanged();
        }
    }
}
