/*
 * Shows Redemption requests in layout_item_redemption rows: name, rupee amount, request time and a
 * status line whose text and colour follow the status string. The constructor's Context supplies
 * the colour resources for that styling. A failed request also gets a coloured amount with a
 * leading green plus icon; other statuses keep a black, icon-free amount.
 */
package com.application.cashflix.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.application.cashflix.usages.model.Redemption;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RedemptionAdapter extends RecyclerView.Adapter <RedemptionVH>{


    List<Redemption> list = new ArrayList<>();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy hh:mm a", Locale.US);
    Context context;

    public RedemptionAdapter(Context context) {
        this.context = context;
    }

    public List<Redemption> getList() {
        return list;
    }

    public void setList(List<Redemption> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RedemptionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_redemption, parent, false);
        return new RedemptionVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RedemptionVH holder, int position) {

        Redemption item = list.get(position);

        holder.taskName.setText(item.getName());
        String value = "₹ "+item.getAmount();
        holder.amount.setText(value);
       // Uses the requested time, not an activity time as the history and pending rows do.
       String time = simpleDateFormat.format(item.getRequestedTime().toDate());
        holder.timeOfActivity.setText(time);

        // Only the failed branch styles the amount, so a recycled row starts from the plain style.
        holder.amount.setTextColor(context.getResources().getColor(android.R.color.black));
        // Resource id 0 in every slot clears the start, top, end and bottom drawables.
        holder.amount.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);

        // Matching ignores case, so "SUCCESS" and "Success" both count; with id "T1" the line
        // reads "Completed (T1)". Every branch sets both the text and the colour of status, so it
        // needs no reset for recycled rows.
        if(item.getStatus().equalsIgnoreCase("success")){
            String text = "Completed ("+item.getTransactionID()+")";
            holder.status.setText(text);
            holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else if(item.getStatus().equalsIgnoreCase("failed")){
            String text = "Failed ("+item.getTransactionID()+")";
            holder.status.setText(text);

            holder.status.setTextColor(context.getResources().getColor(android.R.color.holo_red_light));
            holder.amount.setTextColor(context.getResources().getColor(R.color.primaryColor));
            // Relative placement puts the icon at the start edge, which is the left in
            // left-to-right layouts.
            holder.amount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_add_green_24,0,0,0);

        }else{
            holder.status.setText("Pending");
            holder.status.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
        }


    }

    /**
     * Wraps the drawable for compat tinting and tints it; the returned wrapper is the one that
     * carries the tint.
     */
    Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
