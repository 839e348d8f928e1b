/*
 * Shows Offer records as task cards: each bind writes name, short description and a rupee amount,
 * loads the banner with Glide when the context is a live Activity, and shows the share-and-earn
 * button only for offers that ask for it. Clicks are handled in OffersViewHolder, which receives
 * this adapter's OnClickTask when the row is created and reports the clicked position back.
 */
package com.application.cashflix.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.R;
import com.application.cashflix.usages.OnClickTask;
import com.application.cashflix.usages.model.Offer;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter <OffersViewHolder>{

    List<Offer> list = new ArrayList<>();
    Context context;
    OnClickTask onClickTask;

    public OffersAdapter(Context context) {
        this.context = context;
    }

    /**
     * Call before rows are created: each holder keeps the callback it got in onCreateViewHolder,
     * so rows built earlier keep the old one, or null.
     */
    public void setOnClickTask(OnClickTask onClickTask) {
        this.onClickTask = onClickTask;
    }

    public List<Offer> getList() {
        return list;
    }

    public void setList(List<Offer> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public OffersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_task, parent, false);
        return new OffersViewHolder(itemView,onClickTask);
    }

    @Override
    public void onBindViewHolder(@NonNull OffersViewHolder holder, int position) {

        Offer item = list.get(position);

        holder.taskName.setText(item.getName());
        holder.taskDescription.setText(item.getShortDescription());
        String amount= "₹ "+ item.getAmount();

        holder.taskAmountMain.setText(amount);


        // Skips the load when the Activity is finishing or destroyed, or when the context is not
        // an Activity at all.
        if(isValidContext(context)){
            Glide.with(context).load(item.getBannerUrl()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(holder.imageBanner);
        }

        // Both branches set visibility because a recycled row keeps whatever the previous offer
        // left.
        if(item.isShareAndEarn()){
            holder.btnShareEarn.setVisibility(View.VISIBLE);
        }else{
            holder.btnShareEarn.setVisibility(View.GONE);
        }



    }

    private boolean isValidContext(Context c) {
        if (c instanceof Activity){
            Activity a = (Activity) c;
            return !a.isFinishing() && !a.isDestroyed();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
