package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.bordermodel;

/**
 * The border list of the plotting screen's bottom sheet: a thumbnail and a name per border. A tap
 * hands the row's position to the screen as the border type (bottomsheetlist adds the rows in
 * type order: cadastral 1, cadastral 2, grid, grid red copy, cadastral 3) with the list's size.
 */
public class borderadapter extends RecyclerView.Adapter<borderadapter.viewholder> {
    private Activity act;
    private ArrayList<bordermodel> list;

    public borderadapter(Activity act, ArrayList<bordermodel> list) {
        this.act = act;
        this.list = list;
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewholder(LayoutInflater.from(act).inflate(R.layout.coordinateplotborderrow, parent, false));
    }

    @Override
    public void onBindViewHolder(final viewholder holder, int position) {
        holder.img.setImageResource(list.get(position).getImage());
        holder.tv.setText(list.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((coordinateplotmaininterface) act).borderview(holder.getAdapterPosition(), "" + list.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class viewholder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv;

        viewholder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tv = view.findViewById(R.id.tv);
        }
    }
}
