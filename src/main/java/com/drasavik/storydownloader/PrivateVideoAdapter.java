/*
 * Adapter that shows the private-folder video list. For each row, Glide loads a thumbnail from the
 * video path, and the row shows the file name, a formatted size and click listeners tied to the
 * row position. removeFromPrivate copies a video's file into a target folder through file
 * channels, deletes the private file, drops the row from the same list the adapter renders, and
 * refreshes it. It then toggles the activity's static empty-list and ad views, shows a toast and
 * passes the copy to the media scanner.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.activityy.PrivateVideoActivity;
import com.drasavik.storydownloader.model.VideoData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class PrivateVideoAdapter extends RecyclerView.Adapter {
    public final Activity activity;

    /**
     * The caller's list itself is stored, so removals made here also change the list the activity
     * holds.
     */
    public final ArrayList videos;
    public Dialog dialog;

    public PrivateVideoAdapter(PrivateVideoActivity mContext, ArrayList mVideoDatas) {
        NullChecks.checkParameter(mContext, "mContext");
        NullChecks.checkParameter(mVideoDatas, "mVideoDatas");
        this.activity = mContext;
        this.videos = mVideoDatas;
    }

    // Copies the file into the target folder, deletes the private copy and updates the list.
    public static final void removeFromPrivate(PrivateVideoAdapter adapter, File source, File targetDir, int position) {
        // The outer try sends every failure, including a checked IOException, through sneakyThrow,
        // so the method needs no throws clause.
        try {
            Context context = adapter.activity;
            ArrayList arrayList = adapter.videos;
            File target = new File(targetDir, source.getName());
            FileChannel input = null;
            FileChannel output = null;
            try {
                // Opening the output stream creates the target file, or truncates an existing file
                // with the same name in targetDir.
                output = new FileOutputStream(target).getChannel();
                input = new FileInputStream(source).getChannel();
                input.transferTo(0L, input.size(), output);
                input.close();
                // The source is deleted only after transferTo returns, so a copy that throws
                // leaves the private file in place.
                source.delete();
                // position must be a valid index into the list; an out-of-range value throws after
                // the source has already been deleted.
                arrayList.remove(position);
                adapter.notifyDataSetChanged();
                // Any exception while updating the static views is swallowed, so the toast still
                // appears.
                try {
                    // When the last row is removed, the ad container is hidden and the empty-list
                    // view is shown; otherwise the ad container is shown.
                    if (arrayList.size() == 0) {
                        FrameLayout layout = PrivateVideoActivity.adContainer;
                        layout.setVisibility(View.GONE);
                        View emptyView = PrivateVideoActivity.emptyListView;
                        if (emptyView == null) {
                            NullChecks.throwUninitialized("list_empty");
                            throw null;
                        }
                        emptyView.setVisibility(View.VISIBLE);
                        View adsView = PrivateVideoActivity.adContainer;
                        if (adsView == null) {
                            NullChecks.throwUninitialized("ads");
                            throw null;
                        }
                        adsView.setVisibility(View.GONE);
                    } else {
                        View adsView = PrivateVideoActivity.adContainer;
                        if (adsView == null) {
                            NullChecks.throwUninitialized("ads");
                            throw null;
                        }
                        adsView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
                AppSettings.showToast(context, context.getResources().getString(R.string.toast_remove_private));
            } catch (Throwable e) {
                // On failure, whichever channels were opened are closed before the error is
                // rethrown.
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                throw e;
            }
            // Closing a channel that is already closed has no effect, so this second close of
            // input is harmless.
            input.close();
            if (output != null) {
                output.close();
            }
            AppSettings.isNightMode = true;
            // The media scanner is given the copied file, so it is indexed.
            MediaScannerConnection.scanFile(context, new String[]{target.toString()}, null, null);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, whether it is checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        // The row is inflated with the application context, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(MyApplication.instance.getApplicationContext()).inflate(R.layout.item_finish, parent, false);
        NullChecks.checkExpression(view, "from(MyApplication.getIn…em_finish, parent, false)");
        return new VideoRowHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Activity activity = this.activity;
        ArrayList arrayList = this.videos;
        NullChecks.checkParameter(holder, "holder");
        try {
            com.bumptech.glide.Glide.with(activity).load(((VideoData) arrayList.get(position)).videoFullPath).into(((VideoRowHolder) holder).profileImage);
            File file = new File(((VideoData) arrayList.get(position)).getVideoFullPath());
            ((VideoRowHolder) holder).fileNameText.setText(file.getName());
            ((VideoRowHolder) holder).videoSize.setText(CommonUtils.formatFileSize(new File(((VideoData) arrayList.get(position)).getVideoFullPath()).length(), activity));
            ((VideoRowHolder) holder).clickableLayout.setOnClickListener(new ListItemClickListener(this, position, 3));
            ((VideoRowHolder) holder).moreButton.setOnClickListener(new PrivateFolderMenuListener(this, position));
        } catch (Exception e) {
            // Any failure while binding is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    /**
     * The cast to the type parameter is erased, so the original throwable is thrown without a
     * throws declaration; the RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
