/*
 * Caches the name, amount and time views of one pending row, found once by id when the row is
 * inflated, so PendingAdapter's binds only set text on them.
 */
package com.application.cashflix.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.google.android.material.textview.MaterialTextView;

class PendingViewHolder extends RecyclerView.ViewHolder {

    public MaterialTextView taskName;
    public MaterialTextView amount;
    public MaterialTextView timeOfActivity;

    public PendingViewHolder(@NonNull View itemView) {
        super(itemView);

        taskName = itemView.findViewById(R.id.taskName);
        amount = itemView.findViewById(R.id.amount);
        timeOfActivity = itemView.findViewById(R.id.timeOfActivity);
    }
}
