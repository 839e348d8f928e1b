/*
 * Binds one task card's views and wires its two buttons to the OnClickTask passed in: claim calls
 * clickedTask and share-and-earn calls shareAndEarn, each with the row's current adapter position.
 * The listeners are attached once per holder, so reading the position at click time, not at
 * creation, keeps them pointing at whichever offer the recycled row now shows.
 */
package com.application.cashflix.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.application.cashflix.usages.OnClickTask;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

class OffersViewHolder extends RecyclerView.ViewHolder {


    public MaterialCardView cardTask;
    public ImageView imageBanner;
    public MaterialTextView taskName;
    public MaterialTextView taskDescription;
    public MaterialTextView taskAmountMain;
    public MaterialButton btnClaim;
    public MaterialButton btnShareEarn;

    public OffersViewHolder(@NonNull View itemView,OnClickTask onClickTask) {
        super(itemView);

        cardTask = itemView.findViewById(R.id.cardTask);
        imageBanner = itemView.findViewById(R.id.bannerImage);
        taskName = itemView.findViewById(R.id.taskName);
        taskDescription = itemView.findViewById(R.id.taskDescription);
        taskAmountMain = itemView.findViewById(R.id.taskAmountMain);
        btnClaim = itemView.findViewById(R.id.btnClaim);
        btnShareEarn = itemView.findViewById(R.id.btnShareAndEarn);


        btnClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // NO_POSITION comes back when the row was removed or the adapter changed and has
                // not laid out again; those clicks, and clicks with no callback set, are dropped.
                if(onClickTask!=null && getAdapterPosition()!=RecyclerView.NO_POSITION)
                {
                    onClickTask.clickedTask(getAdapterPosition());
                }

            }
        });
 btnShareEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(onClickTask!=null && getAdapterPosition()!=RecyclerView.NO_POSITION)
                {
                    onClickTask.shareAndEarn(getAdapterPosition());
                }

            }
        });



    }
}
