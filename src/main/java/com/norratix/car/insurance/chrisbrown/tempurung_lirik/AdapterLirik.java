/*
 * Shows a list of Lyrics entries as rows, each with the entry's title and the same play icon. The
 * adapter keeps a reference to the caller's list, not a copy. Rows therefore show whatever the
 * owner adds, once the owner calls a notify method. Every element must be a Lyrics.
 */
package com.norratix.car.insurance.chrisbrown.tempurung_lirik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norratix.car.insurance.chrisbrown.R;
import com.norratix.car.insurance.chrisbrown.module.Lyrics;

import java.util.List;

public class AdapterLirik extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Object> recView;
    Context context;

    public AdapterLirik(Context context, List<Object> recView){
        this.context=context;
        this.recView=recView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the one item layout.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item,parent,false);
        return new MenuItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuItemViewHolder=(MenuItemViewHolder) holder;
        // Casts without a check, so a non-Lyrics element at this position throws
        // ClassCastException when the row binds.
        Lyrics datas=(Lyrics) recView.get(position);

        menuItemViewHolder.pageTitle.setText(datas.getTitle());
        // The same drawable is loaded for every row, whatever the entry.
        Glide.with(context).load(R.drawable.play).into(menuItemViewHolder.imView);
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count changes as soon as the owner adds entries.
        return recView.size();
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder{

        TextView pageTitle;
        ImageView imView;

        MenuItemViewHolder(View v){
            super(v);

            pageTitle=v.findViewById(R.id.item_txt);
            imView=v.findViewById(R.id.item_img);
        }
    }
}
