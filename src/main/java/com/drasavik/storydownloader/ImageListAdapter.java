/*
 * Lists saved images, with thumbnails and names taken from VideoModel rows. A tap on a row first
 * writes the whole list as JSON to shared preferences. It then shows the interstitial and hands
 * the tapped position to SavedImageOpener, so the opened screen can read the list back.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.model.VideoModel;

import java.util.ArrayList;

/**
 * The saved images of WpImageFragment (VideoModel rows). A tap keeps the list in prefs
 * "yourPrefsKey1"/"Image_Array", where SavedImageActivity reads it, and opens that screen after
 * the interstitial (SavedImageOpener).
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * imageList and items refer to the same list object, so a change through either shows in both.
     */
    public final ArrayList imageList;
    public final ArrayList items;

    public ImageListAdapter(Context context, ArrayList imageList) {
        this.context = context;
        this.imageList = imageList;
        this.items = imageList;
    }

    @Override
    public final int getItemCount() {
        // The count comes from imageList, which must hold only VideoModel values for the cast in
        // onBindViewHolder.
        return this.imageList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_saved_list, parent, false);
        // An anonymous holder is enough here because each bind looks up its views by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoModel model = (VideoModel) this.imageList.get(position);
        // Glide loads the image from the saved file path into the row's ImageView.
        Glide.with(this.context).load(model.videoFullPath).into((ImageView) holder.itemView.findViewById(R.id.imageView));
        ((TextView) holder.itemView.findViewById(R.id.txt_title)).setText(model.videoName);
        holder.itemView.setOnClickListener(view -> {
            // commit writes synchronously, so the JSON is stored before the ad and the next screen
            // start.
            this.context.getSharedPreferences("yourPrefsKey1", Context.MODE_PRIVATE).edit()
                    .putString("Image_Array", new Gson().toJson(this.imageList)).commit();
            // The context must be an Activity for this cast, and the position is passed twice to
            // SavedImageOpener.
            Gl_inter_ads.GoogleIntrestial((Activity) this.context, AppSettings.interstitialAdUnitId, 0,
                    new SavedImageOpener(position, position, this));
        });
    }
}
