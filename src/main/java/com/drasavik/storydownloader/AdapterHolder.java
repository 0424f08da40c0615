/*
 * Each new view replaces downloadAdapter, so the service always refreshes the list that was
 * created last.
 */
package com.drasavik.storydownloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * The downloads tab: lists the running downloads of Downloader_service. The service redraws the
 * list through the static adapter.
 */
public class AdapterHolder extends Fragment {
    public static BaseAdapter downloadAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_list, container, false);
        ListView listView = view.findViewById(R.id.download_list);
        downloadAdapter = new DownloadProgressAdapter(requireActivity());
        listView.setAdapter(downloadAdapter);
        // While the adapter is empty, the list shows txt_no_download in its place.
        listView.setEmptyView(view.findViewById(R.id.txt_no_download));
        return view;
    }
}
