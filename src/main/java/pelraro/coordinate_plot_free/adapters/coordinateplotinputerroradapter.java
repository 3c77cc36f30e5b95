/*
 * Shows the traverse input screen's error messages as a RecyclerView list, one row per entry, with
 * each row's text taken from its model's getstr. A tap on a row calls errorclick on the hosting
 * activity with that row's position, so the activity given to the constructor must implement
 * coordinateplotinputinterface or the cast throws.
 */
package pelraro.coordinate_plot_free.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pelraro.coordinate_plot_free.Interface.coordinateplotinputinterface;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.coordinateplotinputshowerror;

/**
 * The error list of the traverse input screen. Each message names its line; a tap on a row lets
 * the screen (errorclick) select the faulty text.
 */
public class coordinateplotinputerroradapter extends RecyclerView.Adapter<coordinateplotinputerroradapter.viewholder> {
    private Activity ctx;
    private ArrayList<coordinateplotinputshowerror> errordata;

    public coordinateplotinputerroradapter(Activity ctx, ArrayList<coordinateplotinputshowerror> errordata) {
        this.ctx = ctx;
        // The adapter keeps this list by reference, so later changes to it show only after a
        // notify call.
        this.errordata = errordata;
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while
        // RecyclerView attaches it.
        return new viewholder(LayoutInflater.from(ctx).inflate(R.layout.coordinateplotinputerrorrow, parent, false));
    }

    @Override
    public void onBindViewHolder(final viewholder holder, int position) {
        holder.tv.setText(errordata.get(position).getstr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((coordinateplotinputinterface) ctx).errorclick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return errordata.size();
    }

    static class viewholder extends RecyclerView.ViewHolder {
        TextView tv;

        viewholder(View view) {
            super(view);
            tv = view.findViewById(R.id.row_view_tv_error);
        }
    }
}
