/*
 * Finds a history row's time, description and amount views once, when the row is inflated, so
 * HistoryAdapter only sets text on each bind; findViewById gives null for any id absent from the
 * layout.
 */
package com.application.cashflix.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.google.android.material.textview.MaterialTextView;

class HistoryViewHolder extends RecyclerView.ViewHolder {

    public MaterialTextView timeOfActivity;
    public MaterialTextView description;
    public MaterialTextView amount;


    public HistoryViewHolder(@NonNull View itemView) {
        super(itemView);

        timeOfActivity = itemView.findViewById(R.id.timeOfActivity);
        description = itemView.findViewById(R.id.description);
        amount = itemView.findViewById(R.id.amount);

    }
}
