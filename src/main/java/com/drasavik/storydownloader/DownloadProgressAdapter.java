/*
 * Shows the downloads kept in parallel static lists on Downloader_service, where each index is one
 * download: id, name, thumbnail URL, size, progress, status and error flag. getView reads every
 * list at its position, refreshes that entry's stored status from PRDownloader, and recounts
 * running downloads across all entries. It then attaches cancel, pause and resume listeners bound
 * to that position and download id. getCount uses the id list's size, so every other list must be
 * at least as long.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.downloader.PRDownloader;
import com.drasavik.storydownloader.download.Downloader_service;

public final class DownloadProgressAdapter extends BaseAdapter {
    public final Context context;

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View inflate;
        // All lists are read at the same position, so a shorter list throws here.
        Integer id = Downloader_service.downloading_file_id.get(position);
        String name = (String) getItem(position);
        String thumb = Downloader_service.downloading_file_url.get(position);
        String size = Downloader_service.downloading_file_total_size.get(position);
        Integer progress = Downloader_service.downloading_file_progress.get(position);
        String stat = Downloader_service.downloading_file_status.get(position);
        // Inflates a new row only when no recycled view is supplied.
        if (view == null) {
            inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_progress, null);
        } else {
            inflate = view;
        }
        TextView titleText = (TextView) inflate.findViewById(R.id.titleTextView);
        TextView remainingText = (TextView) inflate.findViewById(R.id.remaining_TextView);
        TextView sizeText = (TextView) inflate.findViewById(R.id.downloadSizeTextView);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        ImageView thumbnail = (ImageView) inflate.findViewById(R.id.thumbnailImg);
        ImageView pauseButton = (ImageView) inflate.findViewById(R.id.iv_pause);
        ImageView downloadButton = (ImageView) inflate.findViewById(R.id.iv_download);
        ImageView cancelButton = inflate.findViewById(R.id.cancelAction);
        // Overwrites this entry's stored status with the live downloader status before the running
        // count below reads the list.
        Downloader_service.downloading_file_status.set(position, PRDownloader.getStatus(id).toString());
        // The counter is reset and rebuilt from the stored statuses. Entries other than this row
        // hold the status written when their own rows were last drawn.
        Downloader_service.no_of_running_downloads = 0;
        com.bumptech.glide.Glide.with(parent.getContext()).load(thumb).into(thumbnail);
        // The error flag picks pause or resume first. A live PAUSED or RUNNING status then
        // overrides that choice, and any other status keeps it.
        if (Downloader_service.downloading_error_file.get(position).booleanValue()) {
            pauseButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        } else {
            pauseButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        }
        if (PRDownloader.getStatus(id).toString().equals("PAUSED")) {
            pauseButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        } else if (PRDownloader.getStatus(id).toString().equals("RUNNING")) {
            pauseButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        }
        for (int i = 0; i < Downloader_service.downloading_file_id.size(); i++) {
            if (Downloader_service.downloading_file_status.get(i).equals("RUNNING")) {
                Downloader_service.no_of_running_downloads++;
            }
        }
        titleText.setText("" + name);
        remainingText.setText("" + size);
        progressBar.setProgress(progress);
        // New listeners are attached on every call because recycled rows may belong to a different
        // position and download id.
        cancelButton.setOnClickListener(new StopDialogClickListener(this, id, position));
        pauseButton.setOnClickListener(new PauseClickListener(position, pauseButton, downloadButton, id));
        downloadButton.setOnClickListener(new ResumeDownloadClickListener(position, pauseButton, downloadButton, this, id));
        return inflate;
    }

    @Override
    public final int getCount() {
        return Downloader_service.downloading_file_id.size();
    }

    @Override
    public final Object getItem(int position) {
        return Downloader_service.downloading_file_name.get(position);
    }


    @Override
    public final long getItemId(int position) {
        // Rows are identified by position only.
        return position;
    }

    public DownloadProgressAdapter(androidx.fragment.app.FragmentActivity context) {
        this.context = context;
    }
}
