/*
 * Lists Settings entries as cards with a name and an icon resource, and reports a tap on a card to
 * the OnClickSettings callback with that entry's key.
 */
package com.application.cashflix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.application.cashflix.usages.OnClickSettings;
import com.application.cashflix.usages.model.Settings;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter <SettingsViewHolder>{


    List<Settings> list = new ArrayList<>();
    Context context;
    OnClickSettings onClickSettings;

    public SettingsAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Settings> list) {
        this.list = list;
    }

    public void setOnClickSettings(OnClickSettings onClickSettings) {
        this.onClickSettings = onClickSettings;
    }

    @NonNull
    @Override
    public SettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_settings, parent, false);
        return new SettingsViewHolder(itemView,onClickSettings);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsViewHolder holder, int position) {

        Settings item = list.get(position);
        holder.itemName.setText(item.getName());
        // getIcon must return a drawable resource id, since setImageResource resolves it as one.
        holder.icon.setImageResource(item.getIcon());

        // Replaced on every bind, so a recycled card never reports the previous entry's key;
        // setOnClickSettings may come after rows exist because the field is read on each tap.
        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSettings.clickedItem(item.getKEY());
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
