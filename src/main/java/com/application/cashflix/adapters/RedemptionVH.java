/*
 * Holds one redemption row's four text views; the name view is found by the nameRedemption id,
 * while amount and time use the same id names as the pending row layout.
 */
package com.application.cashflix.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.google.android.material.textview.MaterialTextView;

class RedemptionVH extends RecyclerView.ViewHolder
{


    public MaterialTextView taskName;
    public MaterialTextView amount;
    public MaterialTextView timeOfActivity;
    public MaterialTextView status;

    public RedemptionVH(@NonNull View itemView) {
        super(itemView);

        taskName = itemView.findViewById(R.id.nameRedemption);
        amount = itemView.findViewById(R.id.amount);
        timeOfActivity = itemView.findViewById(R.id.timeOfActivity);
        status = itemView.findViewById(R.id.status);

    }


}
