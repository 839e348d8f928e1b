/*
 * Looks up a settings card, its label and its icon once per inflated row for SettingsAdapter to
 * fill. Taps are wired by the adapter on each bind, so this holder sets no listeners of its own.
 */
package com.application.cashflix.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.application.cashflix.usages.OnClickSettings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

class SettingsViewHolder extends RecyclerView.ViewHolder {

    public MaterialCardView cardItem;
    public MaterialTextView itemName;
    public ImageView icon;


    public SettingsViewHolder(@NonNull View itemView, OnClickSettings onClickSettings) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.cardItem);
        itemName = itemView.findViewById(R.id.itemName);
        icon = itemView.findViewById(R.id.icon);


    }
}
