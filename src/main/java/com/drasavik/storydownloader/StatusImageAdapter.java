/*
 * RecyclerView adapter for the image list: each row shows a thumbnail and a name and wires click
 * and download listeners by position. The copy methods take a file or folder path and write it
 * under a target directory. They copy bytes through file channels, show a toast on success and ask
 * the media scanner to index each new file.
 */
package com.drasavik.storydownloader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drasavik.storydownloader.model.ImageModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * Lists image entries and copies a chosen image or folder into a target directory.
 */
public final class StatusImageAdapter extends RecyclerView.Adapter {
    public final Context acontext;
    /**
     * context and acontext are the same activity; the methods here read acontext.
     */
    public final Context context;
    /**
     * Items are ImageModel objects; onBindViewHolder casts them.
     */
    public final ArrayList images;

    /**
     * The first activity argument is never kept. Only hostActivity is stored and used as the
     * context for toasts, inflating views and starting activities.
     */
    public StatusImageAdapter(FragmentActivity activity, FragmentActivity hostActivity, ArrayList arrayList) {
        i90.h(arrayList, "arrayList");
        this.acontext = hostActivity;
        this.context = hostActivity;
        this.images = arrayList;
    }

    /**
     * Creates missing parent folders and an empty target file, then copies the whole source over
     * it. An IOException while preparing the target is rethrown unchecked. If the source cannot be
     * opened, the error is logged and the method returns with no toast.
     */
    public final void copyFile(File file, File file2) {
        try {
            File parentFile = file2.getParentFile();
            // mkdirs creates every missing level, so a deep target path works even when none of
            // its folders exist yet.
            if (!parentFile.exists()) {
                File parentFile2 = file2.getParentFile();
                parentFile2.mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
        } catch (IOException e) {
            // This escapes copyFile; in copyToDirectory the outer catch prints it and skips the
            // media scan.
            throw sneakyThrow(e);
        }
        FileChannel channel;
        try {
            // A source that cannot be opened ends the copy before the target is opened, leaving
            // the empty file created above.
            channel = new FileInputStream(file).getChannel();
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        try {
            // Opening a FileOutputStream truncates the target, so an older file of the same name
            // is replaced rather than appended to.
            FileChannel channel2 = new FileOutputStream(file2).getChannel();
            try {
                // One transferFrom call, starting at position 0, asks for the whole source length.
                channel2.transferFrom(channel, 0L, channel.size());
                // The success toast appears before either channel closes.
                AppSettings.showToast(this.acontext, this.acontext.getResources().getString(R.string.download_success));
                channel.close();
                channel2.close();
            } catch (Throwable th) {
                // Closing the target and rethrowing sends control to the outer catch, which closes
                // the source.
                channel2.close();
                throw th;
            }
        } catch (Throwable th) {
            // After any failure past opening the source, the source channel is closed. If that
            // close also throws, only the close error is logged.
            try {
                channel.close();
            } catch (Throwable th2) {
                th2.printStackTrace();
                return;
            }
            th.printStackTrace();
        }
    }

    /**
     * Copies a file, or a folder tree, into str2 under the same name. A missing source shows a
     * toast and does nothing else. Each copied file is broadcast to the media scanner so it shows
     * up in gallery apps.
     */
    public final void copyToDirectory(String str, String str2) {
        if (!new File(str).exists()) {
            AppSettings.showToast(this.acontext, this.acontext.getResources().getString(R.string.status_not_toast));
            return;
        }
        try {
            File file = new File(str);
            // The target keeps the source name: /x/a.jpg copied into /d becomes /d/a.jpg.
            File file2 = new File(str2, file.getName());
            if (!file.isDirectory()) {
                copyFile(file, file2);
                try {
                    // The broadcast names the new copy, not the source.
                    this.acontext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // file.list() gives names only; each is joined to file to get the child path.
            String[] listOfFiles = file.list();
            i90.g(listOfFiles, "file.list()");
            // Each child is copied into file2, so the folder structure is rebuilt level by level.
            // For example, copying /a/b that holds c.jpg into /d gives /d/b/c.jpg.
            for (String str3 : listOfFiles) {
                copyToDirectory(new File(file, str3).getPath(), file2.getPath());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, int i) {
        i90.h(myViewHolder, "myViewHolder");
        // ALL caches both the decoded source and the resized result on disk, so scrolling back
        // avoids decoding again.
        Glide.with(this.acontext).load(((ImageModel) this.images.get(i)).getFull_path()).diskCacheStrategy(DiskCacheStrategy.ALL).into(((ThumbnailViewHolder) myViewHolder).thumbnailView);
        ((ThumbnailViewHolder) myViewHolder).titleView.setText(((ImageModel) this.images.get(i)).getPath());
        ((ThumbnailViewHolder) myViewHolder).titleView.setSelected(true);
        ((ThumbnailViewHolder) myViewHolder).thumbnailView.setOnClickListener(new ListItemClickListener(this, i, 4));
        ProgressDialog progressDialog = new ProgressDialog(this.acontext);
        progressDialog.setMessage(this.acontext.getResources().getString(R.string.download_pending));
        progressDialog.setCancelable(false);
        ViewUtils.prepare(((ThumbnailViewHolder) myViewHolder).downloadButton);
        ViewUtils.prepare(((ThumbnailViewHolder) myViewHolder).thumbnailView);
        ((ThumbnailViewHolder) myViewHolder).downloadButton.setOnClickListener(new ActionClickListener3(this, i, myViewHolder, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        i90.h(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.acontext).inflate(R.layout.item_wp_images_list, viewGroup, false);
        i90.g(inflate, "from(acontext).inflate(R…ages_list, parent, false)");
        // The holder gets this adapter and the inflated row; onBindViewHolder relies on it being a
        // ThumbnailViewHolder when it casts.
        return new ThumbnailViewHolder(this, inflate);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception escapes
        // without a throws clause. The return type only lets callers write "throw".
        throw (T) thrown;
    }
}
