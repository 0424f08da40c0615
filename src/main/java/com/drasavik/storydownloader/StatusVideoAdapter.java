/*
 * RecyclerView adapter for the saved-status video list. Binding loads each thumbnail with Glide
 * and wires click and download listeners by position. copyRecursively walks a file or folder into
 * a target directory and calls copyFile for each file. copyFile copies the bytes through file
 * channels, shows a saved toast and may advance a rating counter kept in SharedPreferences. A
 * media scan broadcast for the new copy follows.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drasavik.storydownloader.model.VideoModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Random;

/**
 * RecyclerView adapter over videoList, whose items are VideoModel entries. Each row shows the
 * thumbnail loaded from the item's path and its name.
 */
public final class StatusVideoAdapter extends RecyclerView.Adapter {

    /**
     * Holds the random_no value last read in copyFile, before it is advanced.
     */
    public int randomNo;
    public int randomCounter;

    public final Context context;

    /**
     * Items are VideoModel objects; binding casts them.
     */
    public final ArrayList videoList;

    public StatusVideoAdapter(Context context, ArrayList videoArrayList) {
        NullChecks.checkParameter(videoArrayList, "videoArrayList");
        this.context = context;
        this.videoList = videoArrayList;
    }

    /**
     * Copies file into file1, creating file1's parent directories and file1 itself when absent.
     * Any existing content of file1 is replaced. Failures are printed, not thrown.
     */
    public final void copyFile(File file, File file1) {
        Context context = this.context;
        // mkdirs builds every missing parent level, so nested target folders need not exist.
        if (!file1.getParentFile().exists()) {
            file1.getParentFile().mkdirs();
        }
        if (!file1.exists()) {
            try {
                file1.createNewFile();
            } catch (IOException e) {
                // This sits outside the try below, so it escapes copyFile; copyRecursively's outer
                // catch prints it and skips the media scan.
                throw sneakyThrow(e);
            }
        }
        try {
            // If the source cannot be opened, the outer catch prints the error and the empty
            // target created above stays.
            FileChannel source = new FileInputStream(file).getChannel();
            FileChannel destination = null;
            try {
                // FileOutputStream truncates the target first, so an existing file of the same
                // name is replaced.
                destination = new FileOutputStream(file1).getChannel();
                destination.transferFrom(source, 0L, source.size());
                // The toast shows once the bytes are transferred, before the counter work and
                // before the channels close.
                AppSettings.showToast(context, context.getResources().getString(R.string.video_save_toast));
                // nextInt(3) yields 0, 1 or 2. Both 0 and 2 are even, so the counter below
                // advances on about two saves in three.
                int randomValue = new Random().nextInt(3) + 0;
                // The counter lives in the private rate_pref_vid preferences file, which any code
                // in the app can open under that name.
                SharedPreferences sharedPreferences = context.getSharedPreferences("rate_pref_vid", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (randomValue % 2 == 0) {
                    // Advances only while rating_vid_pf is below 2 and no rating prompt has been
                    // shown.
                    if (sharedPreferences.getInt("rating_vid_pf", 0) < 2 && !AppSettings.adsReady) {
                        randomNo = sharedPreferences.getInt("random_no", 0);
                        // The stored random_no cycles 1, 2, 1, 2: a stored 2 resets to 0 before
                        // the increment, so it writes 1.
                        if (randomNo == 2) {
                            randomNo = 0;
                        }
                        // Traced: with no stored value it reads 0 and writes 1; a stored 1 writes
                        // 2; a stored 2 resets and writes 1.
                        editor.putInt("random_no", randomNo + 1);
                        // apply saves in the background, so copyFile does not wait for the disk
                        // write.
                        editor.apply();
                    }
                }
                source.close();
                destination.close();
            } catch (Throwable inner) {
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
                // Both channels are closed and the error is rethrown to the outer catch, which
                // prints it, so nothing from this block reaches the caller.
                throw inner;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies str into directory str2 under the same name. A directory is copied child by child
     * into str2/name, so an empty directory creates nothing.
     */
    public final void copyRecursively(String str, String str2) {
        // A missing source only shows a toast and returns.
        if (!new File(str).exists()) {
            Context context = this.context;
            AppSettings.showToast(context, context.getResources().getString(R.string.status_not_toast));
            return;
        }
        try {
            File file = new File(str);
            // The target keeps the source name: /s/v.mp4 copied into /d becomes /d/v.mp4, and a
            // folder /s/f becomes /d/f as the target for its children.
            File file2 = new File(str2, file.getName());
            if (file.isDirectory()) {
                String[] list = file.list();
                NullChecks.checkExpression(list, "file.list()");
                for (String str3 : list) {
                    // Each child recurses with file2 as its target, so the nesting is rebuilt one
                    // level per call.
                    copyRecursively(new File(file, str3).getPath(), file2.getPath());
                }
                return;
            }
            copyFile(file, file2);
            try {
                // Asks the media scanner to index the new copy. Only single files reach this
                // point, never directories.
                this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.videoList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, int position) {
        NullChecks.checkParameter(myViewHolder, "myViewHolder");
        RequestManager requestManager = Glide.with(this.context);
        // AUTOMATIC lets Glide choose what to cache on disk based on the kind of source.
        RequestBuilder requestBuilder = requestManager.load(((VideoModel) this.videoList.get(position)).videoFullPath).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // The cast holds because onCreateViewHolder always returns a GridItemViewHolder.
        GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) myViewHolder;
        requestBuilder.into(gridItemViewHolder.imageView);
        gridItemViewHolder.titleView.setText(((VideoModel) this.videoList.get(position)).videoName);
        // The download button gives ActionClickListener3 this adapter, the position and the holder
        // with kind 4.
        gridItemViewHolder.downloadButton.setOnClickListener(new ActionClickListener3(this, position, myViewHolder, 4));
        gridItemViewHolder.titleView.setSelected(true);
        ViewUtils.prepareView(gridItemViewHolder.downloadButton);
        ViewUtils.prepareView(myViewHolder.itemView);
        // Tapping anywhere on the row goes to ListItemClickListener with kind 5.
        myViewHolder.itemView.setOnClickListener(new ListItemClickListener(this, position, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_wp_videos_list, viewGroup, false);
        NullChecks.checkExpression(inflate, "from(acontext).inflate(R…deos_list, parent, false)");
        return new GridItemViewHolder(this, inflate);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
