/*
 * Binds a list of Track objects to RecyclerView rows, showing each title and loading its avatar
 * with Glide, with the play drawable on error. The list is held by reference, so the owning
 * activity edits it and then calls notifyDataSetChanged. Row clicks go to an
 * AdapterView.OnItemClickListener, and the position is the only meaningful argument passed.
 */
package com.norratix.car.insurance.chrisbrown.musikmp_tiga;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norratix.car.insurance.chrisbrown.R;
import com.norratix.car.insurance.chrisbrown.module.Track;

import java.util.List;

public class AdapterMusik extends RecyclerView.Adapter<AdapterMusik.ViewHolder> {

    private List<Track> thisTrack;
    private Context context;
    private AdapterView.OnItemClickListener thisOnItemClickListener;


    public AdapterMusik(Context context, List<Track> thisTrack) {
        this.context = context;
        this.thisTrack = thisTrack;
    }

    /**
     * Can be set after construction; while it is null, row clicks do nothing.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener thisOnItemClickListener) {
        this.thisOnItemClickListener = thisOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Track track = thisTrack.get(position);
        holder.titleTextView.setText(track.getTitle());
        // Glide is started with the adapter's context, which ties the image request to that
        // context's lifecycle.
        Glide.with(context)
                .load(track.getAvatarURL())
                .error(R.drawable.play)
                .into(holder.thumbnailImage);
    }

    @Override
    public int getItemCount() {
        return thisTrack.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private ImageView thumbnailImage;
        private TextView titleTextView;

        ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.item_txt);
            thumbnailImage = itemView.findViewById(R.id.item_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (thisOnItemClickListener != null) {
                // The parent is passed as null and the id as 0, so listeners must rely only on the
                // position. getLayoutPosition gives the row's index in the current layout, which
                // matches the list as last notified.
                thisOnItemClickListener.onItemClick(null, view, getLayoutPosition(), 0);
            }
        }
    }
}
