/*
 * Fragment that lists the .mp4 files in AppSettings.wpVideoDirectory in a two-column staggered
 * grid. onCreateView rescans the folder each time it runs, sorts the files, builds a VideoModel
 * for each match from its path, name and size text, toggles the empty view, and wires up the
 * adapter. onResume acts only when AppSettings.showAds is set: it clears the flag, removes the row
 * at AppSettings.lastBannerIndex, resets that index to -1, refreshes the adapter, and then asks
 * SavedRefreshHelper to refresh.
 */
package com.drasavik.storydownloader;

import android.media.MediaMetadataRetriever;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drasavik.storydownloader.model.VideoModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class WpVideoFragment extends Fragment {
    public RecyclerView recyclerView;

    /**
     * Set in onCreateView to the fragment that most recently created its view.
     */
    public static WpVideoFragment instance;
    /**
     * Holds the VideoModel rows; the adapter receives this same list.
     */
    public ArrayList videos;

    public ScrollView emptyView;
    public VideoListAdapter adapter;
    public String folderPath;

    public WpVideoFragment() {
        this.videos = new ArrayList();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_wp_video, container, false);
        NullChecks.checkExpression(view, "inflater.inflate(R.layou…_video, container, false)");
        instance = this;
        View findViewById = view.findViewById(R.id.rvWpVideo);
        NullChecks.checkExpression(findViewById, "view1.findViewById(R.id.rvWpVideo)");
        this.recyclerView = (RecyclerView) findViewById;

        View findViewById2 = view.findViewById(R.id.lay_video_empty);
        NullChecks.checkExpression(findViewById2, "view1.findViewById(R.id.lay_video_empty)");
        this.emptyView = (ScrollView) findViewById2;

        // A fresh list is created each time the view is built, so rows from an earlier view are
        // dropped before the rescan.
        this.videos = new ArrayList();
        if (!this.videos.isEmpty()) {
            ArrayList arrayList = this.videos;
            NullChecks.checkNotNull(arrayList);
            arrayList.clear();
        }
        File file = AppSettings.wpVideoDirectory;
        this.folderPath = file.getAbsolutePath();
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            // FileNameComparator decides the order the rows appear in.
            Arrays.sort(listFiles, FileNameComparator.INSTANCE);
            String[] strArr = {""};
            for (File str : listFiles) {
                if (StringUtils.endsWith(str.getName(), ".mp4")) {
                    String videoPath = str.getAbsolutePath();
                    File videoFile = new File(videoPath);
                    // The path is built from folderPath and the file name, which gives the same
                    // location as the file's absolute path.
                    strArr[0] = this.folderPath + '/' + str.getName();
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    // An empty, partly written or corrupt file throws here; it is still listed.
                    try {
                        mediaMetadataRetriever.setDataSource(videoFile.getAbsolutePath());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // release runs in finally whether or not setDataSource threw; newer
                            // platform versions declare IOException on it, hence the catch.
                            mediaMetadataRetriever.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sizes are in bytes below 1024 with no unit; otherwise integer division gives
                    // KB, and MB once the KB value reaches 1024. Example: 2,147,483,648 bytes
                    // become 2,097,152 KB and then 2048 MB.
                    long size = videoFile.length();
                    String unit;
                    if (size >= 1024L) {
                        size /= 1024;
                        if (size >= 1024L) {
                            size /= 1024;
                            unit = " MB";
                        } else {
                            unit = " KB";
                        }
                    } else {
                        unit = null;
                    }
                    StringBuilder sizeText = new StringBuilder(Long.toString(size));
                    // Group the digits in threes with commas
                    int index = sizeText.length();
                    // Commas are inserted from the right, so earlier insert positions stay valid;
                    // for "2048" the index goes from 4 to 1, giving "2,048", then to -2 and stops.
                    while (true) {
                        index -= 3;
                        if (index <= 0) {
                            break;
                        }
                        sizeText.insert(index, ',');
                    }
                    // Sizes under 1024 bytes have no unit, so their text is the number alone.
                    if (unit != null) {
                        sizeText.append(unit);
                    }
                    this.videos.add(new VideoModel(strArr[0], str.getName(), sizeText.toString()));
                }
            }
            // The empty view is shown only when no .mp4 file was found.
            if (this.videos.size() > 0) {
                ScrollView scrollView = this.emptyView;
                if (scrollView == null) {
                    NullChecks.throwUninitialized("lay_video_empty");
                    throw null;
                }
                scrollView.setVisibility(View.GONE);
            } else {
                ScrollView scrollView2 = this.emptyView;
                if (scrollView2 == null) {
                    NullChecks.throwUninitialized("lay_video_empty");
                    throw null;
                }
                scrollView2.setVisibility(View.VISIBLE);
            }

            this.adapter = new VideoListAdapter(getActivity(), this.videos);
            RecyclerView recyclerView0 = this.recyclerView;
            if (recyclerView0 == null) {
                NullChecks.throwUninitialized("rvWpVideo");
                throw null;
            }
            // Clearing the item animator turns off change animations on the grid.
            recyclerView0.setItemAnimator(null);

            // Two columns, scrolling vertically.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            RecyclerView recyclerView1 = this.recyclerView;
            if (recyclerView1 == null) {
                NullChecks.throwUninitialized("rvWpVideo");
                throw null;
            }
            recyclerView1.setLayoutManager(staggeredGridLayoutManager);

            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 == null) {
                NullChecks.throwUninitialized("rvWpVideo");
                throw null;
            }
            VideoListAdapter videoListAdapter = this.adapter;
            if (videoListAdapter == null) {
                NullChecks.throwUninitialized("ws_videos_list_adapter");
                throw null;
            }
            recyclerView2.setAdapter(videoListAdapter);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 == null) {
                NullChecks.throwUninitialized("rvWpVideo");
                throw null;
            }
            recyclerView3.setItemAnimator(null);
        } else {
            // When the folder is missing, only the empty view is shown and no adapter or layout
            // manager is set.
            ScrollView scrollView3 = this.emptyView;
            if (scrollView3 == null) {
                NullChecks.throwUninitialized("lay_video_empty");
                throw null;
            }
            scrollView3.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is consumed once: it is cleared before anything else, so later resumes skip
        // this block until it is set again.
        if (AppSettings.showAds) {
            AppSettings.showAds = false;
            int i = AppSettings.lastBannerIndex;
            // -1 means there is no pending row; any other value must be a valid index into videos.
            if (i != -1) {
                videos.remove(i);
                AppSettings.lastBannerIndex = -1;
                VideoListAdapter videoListAdapter = this.adapter;
                if (videoListAdapter == null) {
                    NullChecks.throwUninitialized("ws_videos_list_adapter");
                    throw null;
                }
                videoListAdapter.notifyDataSetChanged();
            }

            // This only shows the empty view; a non-empty list keeps the visibility set earlier.
            if (videos.size() == 0) {
                ScrollView scrollView = this.emptyView;
                if (scrollView == null) {
                    NullChecks.throwUninitialized("lay_video_empty");
                    throw null;
                }
                scrollView.setVisibility(View.VISIBLE);
            }
            // Lets SavedActivity show or hide its ad container for the changed list.
            SavedRefreshHelper.getInstance().refresh();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }
}
