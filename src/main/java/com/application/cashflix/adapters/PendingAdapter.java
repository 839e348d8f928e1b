/*
 * Lists PendingTransaction records in layout_item_pending rows, writing each record's name, a
 * rupee-prefixed amount and its activity time through PendingViewHolder. getList returns the very
 * list the adapter reads from, so callers can look up the entry behind a position.
 */
package com.application.cashflix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.application.cashflix.usages.model.PendingTransaction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PendingAdapter extends RecyclerView.Adapter <PendingViewHolder>{

    List<PendingTransaction> list = new ArrayList<>();

    /**
     * The fixed US locale keeps month names and AM/PM in English on every device; the pattern
     * gives an unpadded day, three-letter month, year, then 12-hour time.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy hh:mm a", Locale.US);


    public List<PendingTransaction> getList() {
        return list;
    }

    /**
     * Replaces the reference only; the adapter then reads the caller's list directly.
     */
    public void setList(List<PendingTransaction> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public PendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_pending, parent, false);
        return new PendingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PendingViewHolder holder, int position) {

        PendingTransaction item = list.get(position);
        holder.taskName.setText(item.getName());
        String value = "₹ "+item.getAmount();
        holder.amount.setText(value);
        String time = simpleDateFormat.format(item.getTimeOfActivity().toDate());
        holder.timeOfActivity.setText(time);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
