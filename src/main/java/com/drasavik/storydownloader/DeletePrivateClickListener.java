/*
 * Deletes a private video's file. Only if that succeeds does it remove the row and refresh the
 * list, showing the empty view once no videos remain.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.view.View;

import com.drasavik.storydownloader.activityy.PrivateVideoActivity;
import com.drasavik.storydownloader.model.VideoData;

import java.io.File;

/**
 * The private menu's delete: the private copy goes, and with it the row.
 */
public final class DeletePrivateClickListener implements View.OnClickListener {
    public final PrivateVideoAdapter adapter;
    public final int position;

    public DeletePrivateClickListener(PrivateVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PrivateVideoAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        adapter.dialog.dismiss();
        // position is read when the button is tapped, so it must still index the same video.
        File file = new File(((VideoData) adapter.videos.get(this.position)).getVideoFullPath());
        // A failed delete leaves the list untouched and shows a generic error toast instead.
        if (!file.delete()) {
            AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_something));
            return;
        }
        adapter.videos.remove(this.position);
        adapter.notifyDataSetChanged();
        // Changes static views of PrivateVideoActivity, so that activity must have set them.
        if (adapter.videos.isEmpty()) {
            PrivateVideoActivity.emptyListView.setVisibility(View.VISIBLE);
            PrivateVideoActivity.adContainer.setVisibility(View.GONE);
        }
        AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_delte));
    }
}
