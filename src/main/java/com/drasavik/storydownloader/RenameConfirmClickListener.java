/*
 * Handles the OK button of a rename dialog: it validates the typed name, records the target video
 * and the new file name on the adapter, then renames in one of two ways. From API 30 it only
 * starts the system write-access request with request code 665 and leaves the rename to whoever
 * handles that result. Below API 30 it renames the file here, updates the video's path and
 * refreshes the list.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.drasavik.storydownloader.Lock.Utils;
import com.drasavik.storydownloader.model.VideoData;

import java.util.Collections;

/**
 * The rename dialog's OK: the typed name plus the old extension (filterText). From Android 11
 * the write request goes first and VideoAlbumFragment renames on result 665; before it the file
 * is renamed here.
 */
public final class RenameConfirmClickListener implements View.OnClickListener {
    public final FinishedVideoAdapter adapter;
    public final View dialogView;
    public final int position;
    public final String oldName;
    public final AlertDialog dialog;

    public RenameConfirmClickListener(FinishedVideoAdapter adapter, View dialogView, int position, String oldName, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialogView = dialogView;
        this.position = position;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FinishedVideoAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        // The name is trimmed first, so a name of only spaces counts as empty; it is rejected with
        // a toast while the dialog stays open.
        String typed = ((EditText) this.dialogView.findViewById(R.id.rename_file_text)).getText().toString().trim();
        if (typed.isEmpty()) {
            AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_rename_fail));
            return;
        }
        // The dialog is dismissed only after validation passes; an unchanged name then closes it
        // without any further work.
        this.dialog.dismiss();
        if (typed.equals(this.oldName)) {
            return;
        }
        VideoData video = (VideoData) adapter.videos.get(this.position);
        // selectedVideo and pendingName are kept on the adapter because, on API 30 and up, the
        // rename finishes after the write-request result, outside this method.
        adapter.selectedVideo = video;
        // The old suffix is reattached: typed "clip" with filterText ".mp4" gives "clip.mp4".
        adapter.pendingName = typed + adapter.filterText;
        // lastInterstitialIndex holds this position during the rename; the direct path resets it
        // to -1 at the end, while the write-request path returns and leaves it set.
        AppSettings.lastInterstitialIndex = this.position;
        if (Build.VERSION.SDK_INT >= 30) {
            Uri uri = Utils.getUriFromPath(video.getVideoFullPath(), activity);
            // Without a content Uri no write request can be built, so the rename ends here with
            // the failure toast.
            if (uri == null) {
                AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_rename_fail));
                return;
            }
            try {
                // If the intent sender cannot be started, the exception is only printed: no toast
                // appears and the pending state on the adapter stays set.
                activity.startIntentSenderForResult(MediaStore.createWriteRequest(activity.getContentResolver(), Collections.singletonList(uri)).getIntentSender(), 665, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
            return;
        }
        // A null return means the rename failed: the video keeps its old path and the list is not
        // refreshed.
        String renamedPath = FinishedVideoAdapter.renameVideo(activity, video, adapter.pendingName);
        if (renamedPath != null) {
            video.setVideoFullPath(renamedPath);
            adapter.notifyDataSetChanged();
        }
        AppSettings.lastInterstitialIndex = -1;
    }
}
