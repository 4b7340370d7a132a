/*
 * Binds a list of video entries to rows that each show a thumbnail and a title. The constructor
 * keeps the caller's list object rather than a copy. Later changes the owner makes to that list
 * appear once it notifies this adapter.
 */
package com.norratix.car.insurance.chrisbrown.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norratix.car.insurance.chrisbrown.R;
import com.norratix.car.insurance.chrisbrown.module.Video;

import java.util.List;

public class AdapterVideo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Object> mRecView;

    public AdapterVideo(Context context, List<Object> data) {
        this.context = context;
        this.mRecView = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gambar_untuk_video, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Every element of the list must be a Video, or this cast throws ClassCastException.
        Video video = (Video) mRecView.get(position);

        // Glide fetches the thumbnail as a bitmap off the main thread and sets it on the row's
        // image once it arrives.
        Glide.with(context).load(video.getImg_video()).asBitmap().into(viewHolder.videoImage);
        viewHolder.videoTitle.setText(video.getTxt_video());
    }

    @Override
    public int getItemCount() {
        return mRecView.size();
    }

    /**
     * Looks up the row's two child views once when the row is inflated, so each bind only sets
     * their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView videoTitle;
        public ImageView videoImage;

        public ViewHolder(View itemView) {
            super(itemView);

            videoImage = itemView.findViewById(R.id.foto_video_img);
            videoTitle = itemView.findViewById(R.id.tulisan_video_txt);
        }
    }
}
