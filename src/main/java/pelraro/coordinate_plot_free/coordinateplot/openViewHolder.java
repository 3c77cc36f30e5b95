/*
 * Finds one row's image, path text, remove area and remove label a single time, so openAdapter can
 * bind them through these fields without repeating findViewById calls.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pelraro.coordinate_plot_free.R;

public class openViewHolder extends RecyclerView.ViewHolder {
    public TextView tv, tvdel;
    public ImageView img;
    public LinearLayout del;

    public openViewHolder(View view) {
        super(view);
        img = view.findViewById(R.id.image);
        tv = view.findViewById(R.id.tv);
        del = view.findViewById(R.id.cancel);
        tvdel = view.findViewById(R.id.remove);
    }
}
