/*
 * doInBackground builds VideoData items from the folder on a worker thread. onPostExecute then
 * runs on the main thread, puts them into the activity's list and installs a new adapter and
 * layout manager.
 */
package com.drasavik.storydownloader;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.activityy.PrivateVideoActivity;
import com.drasavik.storydownloader.model.VideoData;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the private folder (AppSettings.hiddenVideoCache) off the main thread, then shows it in
 * PrivateVideoActivity, or its empty view when there is nothing.
 */
public final class LoadVideosTask extends AsyncTask<String, Void, ArrayList<Object>> {
    public final PrivateVideoActivity activity;

    public LoadVideosTask(PrivateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<Object> doInBackground(String... params) {
        ArrayList<Object> videos = new ArrayList<>();
        File[] files = AppSettings.hiddenVideoCache.listFiles();
        // listFiles returns null when the folder is missing, is not a directory or cannot be read;
        // the result is then an empty list.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Only non-empty regular files count. The index i in the listing becomes the id,
                // so skipped entries leave gaps: [folder, a.mp4] gives a.mp4 id 1.
                if (files[i].isFile() && files[i].length() > 0) {
                    videos.add(new VideoData(i, files[i].getAbsolutePath(), files[i].getName(), 0L));
                }
            }
        }
        return videos;
    }

    @Override
    protected void onPostExecute(ArrayList<Object> videos) {
        PrivateVideoActivity activity = this.activity;
        ArrayList<Object> list = activity.getVideoList();
        // The activity's own list is refilled in place, so it and the new adapter share one list.
        list.clear();
        list.addAll(videos);
        PrivateVideoAdapter adapter = new PrivateVideoAdapter(activity, list);
        activity.setListAdapter(adapter);
        RecyclerView recyclerView = PrivateVideoActivity.Companion.getVideoAlbumList();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // With no videos, the empty view shows and the list and ad container hide; with any
        // videos, the reverse.
        boolean empty = list.isEmpty();
        PrivateVideoActivity.emptyListView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        PrivateVideoActivity.adContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
