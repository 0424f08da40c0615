/*
 * onCreateView asks WsImageFragment.listStatuses for the .mp4 files of the same folder and turns
 * each ImageModel into a VideoModel. It then gives that list to StatusVideoAdapter in a two-column
 * staggered grid. instance points at the latest fragment whose view was created.
 */
package com.drasavik.storydownloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drasavik.storydownloader.activityy.WhatsAppActivity;
import com.drasavik.storydownloader.model.ImageModel;
import com.drasavik.storydownloader.model.VideoModel;

import java.util.ArrayList;

/**
 * The Video page of WhatsAppActivity: the .mp4 statuses of the granted statuses folder, shown by
 * StatusVideoAdapter; the empty view when there are none.
 */
public final class WsVideoFragment extends Fragment {
    public static WsVideoFragment instance;
    public ArrayList videos = new ArrayList();
    public RecyclerView recyclerView;
    public ScrollView emptyView;
    public StatusVideoAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wp_video, container, false);
        instance = this;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvWpVideo);
        this.emptyView = (ScrollView) view.findViewById(R.id.lay_video_empty);
        // A fresh list on each view creation, so returning to the page never doubles the rows.
        this.videos = new ArrayList();
        // Type 1 marks video rows; only names ending in .mp4, in any letter case, are kept.
        for (ImageModel status : WsImageFragment.listStatuses(getActivity(), WhatsAppActivity.savedWaPathUri, 1, ".mp4")) {
            // Each VideoModel takes the status's full_path, then its path, with an empty string as
            // the third value.
            this.videos.add(new VideoModel(status.getFull_path(), status.getPath(), ""));
        }
        this.emptyView.setVisibility(this.videos.size() > 0 ? View.GONE : View.VISIBLE);
        this.adapter = new StatusVideoAdapter(getActivity(), this.videos);
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }
}
