/*
 * Carries out one choice from a finished video's options dialog. Every choice first closes that
 * dialog, which FinishedOptionsClickListener saved in adapter.renameDialog, so this listener only
 * works once that dialog has been opened. The video is found by the position captured when the
 * dialog was built. kind picks the action: share, delete, move through the adapter, or show a
 * details dialog.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.drasavik.storydownloader.Lock.Utils;
import com.drasavik.storydownloader.model.VideoData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * An item of a finished video's options dialog: 0 share, 1 delete, 2 move to the private folder,
 * 3 details.
 */
public final class FinishedMenuClickListener implements View.OnClickListener {
    public final FinishedVideoAdapter adapter;
    public final int position;
    public final int kind;

    public FinishedMenuClickListener(FinishedVideoAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FinishedVideoAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        adapter.renameDialog.dismiss();
        VideoData video = (VideoData) adapter.videos.get(this.position);
        File file = new File(video.getVideoFullPath());
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // The read grant lets the app picked in the chooser open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus .provider; FileProvider throws
                // IllegalArgumentException if no provider with that authority covers the file's
                // path.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
                intent.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName);
                activity.startActivity(Intent.createChooser(intent, "Share Video"));
                return;
            }
            case 1: {
                // From API 30 on, the file is not deleted here; MediaStore.createDeleteRequest
                // passes the deletion to the system.
                if (Build.VERSION.SDK_INT >= 30) {
                    // The system asks the user; VideoAlbumFragment drops the row on result 1231.
                    Uri uri = Utils.getUriFromPath(file.getAbsolutePath(), activity);
                    // If the path has no media URI, the tap ends with nothing deleted and no row
                    // removed.
                    if (uri == null) {
                        return;
                    }
                    AppSettings.showAds = true;
                    // The row index is kept because the list is not changed until the result comes
                    // back.
                    AppSettings.lastInterstitialIndex = this.position;
                    try {
                        activity.startIntentSenderForResult(MediaStore.createDeleteRequest(activity.getContentResolver(), Collections.singletonList(uri)).getIntentSender(), 1231, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        // If sending fails, the row stays, and both AppSettings values stay as
                        // just set.
                        e.printStackTrace();
                    }
                    return;
                }
                // Below API 30, the file is deleted directly and its row is removed at once.
                AppSettings.deleteRecursively(file);
                ArrayList items = adapter.videos;
                items.remove(this.position);
                adapter.notifyDataSetChanged();
                // Rescanning the deleted path lets the media store drop its entry.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener(2));
                AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_delte));
                // Once the last row is gone, the list and the ad container are hidden and the
                // empty view is shown.
                if (items.size() == 0) {
                    VideoAlbumFragment.videoList.setVisibility(View.GONE);
                    VideoAlbumFragment.emptyView.setVisibility(View.VISIBLE);
                    VideoAlbumFragment.adContainer.setVisibility(View.GONE);
                }
                return;
            }
            case 2:
                // Move goes through the adapter, with the hidden cache folder as the destination.
                adapter.copyToFolder(this.position, activity, file.getAbsolutePath(), AppSettings.hiddenVideoCache.getAbsolutePath());
                return;
            // Any kind other than 0, 1 or 2 shows the details dialog.
            default: {
                Dialog dialog = new Dialog(activity, R.style.Exi_diolog_theme);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_video_detail);
                ((TextView) dialog.findViewById(R.id.tvTitleFinal)).setText(file.getName());
                long duration = video.videoDuration;
                ((TextView) dialog.findViewById(R.id.tvTimeAns)).setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) % 60));
                ((TextView) dialog.findViewById(R.id.tvSizeAns)).setText(FinishedVideoAdapter.formatSize(file.length(), activity));
                ((TextView) dialog.findViewById(R.id.tvPathAns)).setText(file.getAbsolutePath());
                dialog.findViewById(R.id.tvInfoClose).setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
            }
        }
    }
}
