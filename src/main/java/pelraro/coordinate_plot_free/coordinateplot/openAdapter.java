/*
 * Shows a list of file paths as rows, each with the path, a remove label and an image decoded from
 * that file. Tapping a row's image returns its path to the calling activity under extra "open"
 * with result code Const.INTENT_OPEN, then closes that activity. Tapping remove takes the entry
 * out of the list, passes the path to object.recentList, and deletes both the file and the path
 * given by getRawFile when they exist. The first row cannot be removed; a dialog is shown instead.
 * The adapter keeps a reference to the caller's list and edits that same list.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.util.Const;

public class openAdapter extends RecyclerView.Adapter<openViewHolder> {
    private Activity context;
    private ArrayList<String> openList;

    public openAdapter(Activity context, ArrayList<String> openList) {
        this.context = context;
        this.openList = openList;
    }

    @Override
    public openViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.coordinateplotopenrowview, parent, false);
        openViewHolder mlist = new openViewHolder(view);
        return mlist;
    }

    @Override
    public void onBindViewHolder(final openViewHolder holder, final int position) {
        try {
            holder.tv.setText(openList.get(position));
            holder.tvdel.setText(Consts.remove);
            String _url = Uri.fromFile(new File(openList.get(position))).toString();
            // With disk and memory caching both off, each bind decodes the file again, so a file
            // rewritten at the same path is never drawn from an old cached copy.
            Glide.with(context).load(_url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.img);

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent();
                        i.putExtra("open", openList.get(position));
                        context.setResult(Const.INTENT_OPEN, i);
                        context.finish();
                    } catch (Exception e) {

                        Toast.makeText(context, "App error", Toast.LENGTH_LONG).show();
                    }
                }
            });

            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Row 0 is protected: pressing remove on it only shows the warning dialog.
                        if (position == 0){
                            warning();
                        }else {
                            String path = openList.get(position);
                            // The entry is removed from the backing list before the notify calls,
                            // because RecyclerView reads getItemCount right after them.
                            openList.remove(position);
                            notifyItemRemoved(position);
                            // Rebinding every row from the removed index onward gives those rows
                            // new click listeners that capture their shifted positions.
                            notifyItemRangeChanged(position, getItemCount());

                            object obj = new object(context);
                            obj.recentList(path, 0, true);

                            File file = new File(path);
                            // The second file's path comes from object.getRawFile for the same
                            // path, and each file is deleted only if it is present.
                            File rawFile = new File(obj.getRawFile(path));

                            if (file.exists()) {
                                file.delete();
                            }

                            if (rawFile.exists()) {
                                rawFile.delete();
                            }
                        }

                    }catch(Exception e){
                        Toast.makeText(context,"App error", Toast.LENGTH_LONG).show();

                    }
                }
            });
        }catch(Exception e){
            // Any failure while binding a row shows a toast instead of crashing the list.
            Toast.makeText(context, "Unable to get list", Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public int getItemCount() {
        return openList.size();
    }


    /**
     * Shows a cancelable dialog with Consts.unabletocarryoutaction whose Ok button only dismisses
     * it.
     */
    private void warning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Consts.unabletocarryoutaction).setCancelable(true).setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog warningMsg = builder.create();
        warningMsg.show();
    }

}
