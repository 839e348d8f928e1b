/*
 * Feeds a RecyclerView with History records, one layout_item_history row each. onCreateViewHolder
 * inflates a row and has HistoryViewHolder find its three text views, then onBindViewHolder fills
 * them from the record at that position.
 */
package com.application.cashflix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.application.cashflix.usages.model.History;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter <HistoryViewHolder>{


    /**
     * Starts empty, so getItemCount is 0 before setList; setList keeps the caller's list itself,
     * not a copy.
     */
    List<History> list = new ArrayList<>();
    /**
     * One formatter serves every bind; it prints day, short English month, year and a 12-hour time
     * with AM/PM whatever the device locale.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy hh:mm a", Locale.US);

    public void setList(List<History> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {

        History item = list.get(position);

        holder.description.setText(item.getDescription());
        // An amount of 50 shows as "₹ 50".
        String amount = "₹ "+item.getAmount();
        String value = simpleDateFormat.format(item.getTimeOfActivity().toDate());
        holder.amount.setText(amount);
        holder.timeOfActivity.setText(value);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
