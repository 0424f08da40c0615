/*
 * Each row is an item_saved_list view filled from one VideoModel: Glide loads the file at
 * videoFullPath into the image, and videoName becomes the title. The index handed to the player
 * only makes sense against the list saved in the same tap, so both come from the same videos list.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.VideoPlayerActivity;
import com.drasavik.storydownloader.model.VideoModel;

import java.util.ArrayList;

/**
 * The saved videos of WpVideoFragment (VideoModel rows). A tap keeps the list in prefs
 * "My_prefff"/"Wp_Arry", where VideoPlayerActivity reads it, and plays the row after the
 * interstitial; finish_frg tells the player the file is already saved.
 */
public final class VideoListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList videos;

    public VideoListAdapter(Context context, ArrayList videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_saved_list, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made, and the
        // views are looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoModel model = (VideoModel) this.videos.get(position);
        Glide.with(this.context).load(model.videoFullPath).into((ImageView) holder.itemView.findViewById(R.id.imageView));
        ((TextView) holder.itemView.findViewById(R.id.txt_title)).setText(model.videoName);
        holder.itemView.setOnClickListener(view -> {
            // commit writes synchronously, so the Gson JSON of the whole list is stored before the
            // ad appears and before the player can read it.
            this.context.getSharedPreferences("My_prefff", Context.MODE_PRIVATE).edit()
                    .putString("Wp_Arry", new Gson().toJson(this.videos)).commit();
            // The context must be an Activity for this cast; the player is opened only from the
            // callback handed to GoogleIntrestial.
            Gl_inter_ads.GoogleIntrestial((Activity) this.context, AppSettings.interstitialAdUnitId, 0, () -> {
                Intent intent = new Intent(this.context, VideoPlayerActivity.class);
                intent.putExtra("pos1", position);
                intent.putExtra("finish_frg", true);
                this.context.startActivity(intent);
            });
        });
    }
}
