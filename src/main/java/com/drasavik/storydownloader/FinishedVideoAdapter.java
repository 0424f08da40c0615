/*
 * Lists finished videos in a RecyclerView and carries out what a user can do with one: rename,
 * delete or copy it to another folder. Each bound row shows a Glide thumbnail, the file name and a
 * formatted size, and its click listeners receive the adapter and the row's position. From Android
 * 11, deletion asks the user for write access through the media store and leaves the list as is;
 * on older versions the file is deleted on disk, the item removed, the scanner told and the view
 * refreshed. Removal also toggles the album fragment's static list, empty and ad views.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.model.VideoData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class FinishedVideoAdapter extends RecyclerView.Adapter {
    /**
     * Content URIs for the pending write request; removeVideo starts a fresh list on every call.
     */
    public ArrayList writeRequestUris = new ArrayList();
    /**
     * Stored by reference, so removals made here change the list the caller passed in.
     */
    public final ArrayList videos;
    public final Activity activity;
    /**
     * External video table, queried by file path in removeVideo.
     */
    public final Uri externalUri;
    public String filterText;
    public String pendingName;
    public VideoData selectedVideo;
    public Dialog renameDialog;

    public FinishedVideoAdapter(Activity activity, ArrayList arrayList) {
        this.externalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        this.filterText = "";
        this.videos = arrayList;
        this.activity = activity;
    }

    /**
     * Copies src over dst, creating parent directories and dst itself first. If src cannot be
     * opened, dst is not written. Copy failures reach the caller unchecked.
     */
    public static void copyFile(File src, File dst) {
        try {
            if (!dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }
            if (!dst.exists()) {
                dst.createNewFile();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        FileChannel srcChannel;
        try {
            srcChannel = new FileInputStream(src).getChannel();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        FileChannel dstChannel = null;
        try {
            // Opening a FileOutputStream truncates dst, so an older, longer file leaves no
            // trailing bytes.
            dstChannel = new FileOutputStream(dst).getChannel();
            dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
            srcChannel.close();
            dstChannel.close();
        } catch (Throwable e) {
            // Both channels are closed before the failure is passed on.
            try {
                // If closing also fails, the close error is printed.
                srcChannel.close();
                if (dstChannel != null) {
                    dstChannel.close();
                }
            } catch (Throwable closeError) {
                closeError.printStackTrace();
            }
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Picks the first unit whose limit, a power of 1024, size is below, and formats the value with
     * that unit's localized pattern; a null activity gives an empty string. Example: 1536 is not
     * below 1024 but is below 1048576, so it is formatted as 1.5 with the KiB pattern.
     */
    public static String formatSize(long size, Activity activity) {
        if (activity == null) {
            return "";
        }

        if (size < 1024) {
            // The byte count is passed as a double, so every size pattern must take a
            // floating-point argument.
            return String.format(activity.getString(R.string.app_size_b), (double) size);
        }

        double kb = size / 1024.0;
        if (size < Math.pow(1024, 2)) {
            return String.format(activity.getString(R.string.app_size_kib), kb);
        }

        if (size < Math.pow(1024, 3)) {
            return String.format(activity.getString(R.string.app_size_mib), (double) size / Math.pow(1024, 2));
        }

        return String.format(activity.getString(R.string.app_size_gib), (double) size / Math.pow(1024, 3));
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new FinishedVideoHolder(LayoutInflater.from(MyApplication.appContext.getApplicationContext()).inflate(R.layout.item_finish, viewGroup, false));
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Activity activity = this.activity;
        com.bumptech.glide.Glide.with(activity).load(((VideoData) this.videos.get(i)).videoFullPath).into(((FinishedVideoHolder) holder).thumbnail);
        File fileFromPath = new File(((VideoData) this.videos.get(i)).getVideoFullPath());
        FinishedVideoHolder videoViewHolder = (FinishedVideoHolder) holder;
        videoViewHolder.nameText.setText(fileFromPath.getName());
        // File.length() returns 0 for a missing file, so a vanished video shows a zero size.
        videoViewHolder.sizeText.setText(formatSize(new File(((VideoData) this.videos.get(i)).getVideoFullPath()).length(), activity));
        // The listeners keep the position i from bind time; notifyDataSetChanged in removeVideo
        // rebinds rows so they get fresh positions.
        videoViewHolder.itemContainer.setOnClickListener(new FinishedItemClickListener(this, i));
        videoViewHolder.optionsButton.setOnClickListener(new FinishedOptionsClickListener(this, i));
    }

    /**
     * Renames the video inside its own folder and updates its media-store row. Returns the new
     * absolute path, or null when the source is missing, the new name is already taken or, from
     * Android 11, the media store has no row for it. Before Android 11 the file is renamed on
     * disk first, and success is toasted.
     */
    public static String renameVideo(Activity activity, VideoData videoData, String newName) {
        String idColumn = "_id";
        File file = new File(videoData.getVideoFullPath());
        // newName is joined to the parent path unchanged, so it must carry any extension.
        File renamedFile = new File(file.getParent() + File.separator + newName);
        // From Android 11 on, the file is renamed through the media store only.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!file.exists() || renamedFile.exists()) {
                AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_rename_fail));
                return null;
            }
        } else if (!file.exists() || renamedFile.exists() || !file.renameTo(renamedFile) || !renamedFile.exists()) {
            AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_rename_fail));
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", renamedFile.getAbsolutePath());
        ContentResolver contentResolver = activity.getContentResolver();
        String videoFullPath = videoData.getVideoFullPath();
        Uri rowUri = null;
        // The row is found by the old path; before Android 11 the file is already renamed on disk,
        // so this relies on the media store still holding the old path.
        Cursor query = contentResolver.query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", new String[]{videoFullPath}, null);
        if (query == null || !query.moveToFirst()) {
            if (query != null) {
                query.close();
            }
        } else {
            int id = query.getInt(query.getColumnIndex(idColumn));
            query.close();
            rowUri = MediaStore.Files.getContentUri("external", id);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (rowUri == null) {
                AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_rename_fail));
                return null;
            }
            contentValues.put("_display_name", newName);
            // The row URI alone selects the row, so the where clause is empty.
            contentResolver.update(rowUri, contentValues, "", null);
            activity.getContentResolver().notifyChange(rowUri, null);
        } else {
            // The file is already renamed; a row, if any, follows it.
            if (rowUri != null) {
                // The where clause also requires the VideoData id, so nothing changes unless that
                // id matches the row found by path.
                contentResolver.update(rowUri, contentValues, "_id=?", new String[]{String.valueOf(videoData.getId())});
                activity.getContentResolver().notifyChange(rowUri, null);
            }
            AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_rename_Success));
        }
        // Scanning the new path lets the media store pick up the renamed file.
        MediaScannerConnection.scanFile(activity, new String[]{renamedFile.getAbsolutePath()}, null, new ScanCompletedListener(0));
        return renamedFile.getAbsolutePath();
    }

    /**
     * Deletes the video at position i. From Android 11 it launches a write request for the video's
     * media-store row and leaves the list unchanged; before that it deletes the file, drops the
     * item, rescans the path and refreshes the rows. Either way it ends by showing the ad
     * container, or, when the list is empty, the empty view in its place.
     */
    public final void removeVideo(int i) {
        ArrayList uris;
        this.writeRequestUris = new ArrayList();
        Activity activity = this.activity;
        ArrayList items = this.videos;
        if (Build.VERSION.SDK_INT >= 30) {
            String videoFullPath = ((VideoData) items.get(i)).videoFullPath;
            String[] projection = {"_id"};
            String[] selectionArgs = {videoFullPath};
            // Position and file name go into static AppSettings fields, which outlive this call,
            // before the request is launched.
            AppSettings.showAds = true;
            AppSettings.lastInterstitialIndex = i;
            AppSettings.lastRequestedUrl = new File(((VideoData) items.get(i)).getVideoFullPath()).getName();

            // Asks the user for write access; the result arrives with request code 1281.
            Cursor cursor = null;
            try {
                // A null cursor makes getColumnIndex throw, which the catch below prints, so no
                // request is sent.
                cursor = MyApplication.appContext.getContentResolver().query(this.externalUri, projection, "_data= ?", selectionArgs, null);
                int columnIndex = cursor.getColumnIndex("_id");
                if (cursor.moveToFirst()) {
                    String id = String.valueOf(cursor.getInt(columnIndex));
                    // The row URI is the video table URI with the numeric id as its last path
                    // segment.
                    Uri uri = Uri.withAppendedPath(this.externalUri, id);
                    this.writeRequestUris.add(uri);
                    uris = this.writeRequestUris;
                    if (Build.VERSION.SDK_INT >= 30) {
                        try {
                            activity.startIntentSenderForResult(MediaStore.createWriteRequest(activity.getContentResolver(), uris).getIntentSender(), 1281, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (items.size() == 0) {
                VideoAlbumFragment.videoList.setVisibility(View.GONE);
                VideoAlbumFragment.emptyView.setVisibility(View.VISIBLE);
                VideoAlbumFragment.adContainer.setVisibility(View.GONE);
                return;
            }

        } else {
            // An empty list returns before any view is changed.
            if (items.size() == 0) {
                return;
            }
            File file = new File(((VideoData) items.get(i)).videoFullPath);
            AppSettings.deleteRecursively(file);

            // The item is dropped whatever deleteRecursively did, since its result is not checked.
            items.remove(i);
            // Scanning the deleted path lets the media store notice that the file is gone.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener(1));

            // Every row is rebound, so positions captured by the click listeners match the
            // shortened list.
            notifyDataSetChanged();
            AppSettings.showToast(activity, activity.getResources().getString(R.string.toast_move_private));
            if (items.size() == 0) {
                VideoAlbumFragment.videoList.setVisibility(View.GONE);
                VideoAlbumFragment.emptyView.setVisibility(View.VISIBLE);
                VideoAlbumFragment.adContainer.setVisibility(View.GONE);
                return;
            }

        }
        // Reached only when items remain after the branch above.
        VideoAlbumFragment.adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Copies a file, or each file of a directory tree, into newFolderFullPath. It then broadcasts
     * a media scan for each copy and removes item i through removeVideo. It does nothing if the
     * source is missing, and errors are printed, not thrown; a failed copy removes nothing.
     */
    public final void copyToFolder(int i, Activity activity, String getVideoFullPath, String newFolderFullPath) {
        if (new File(getVideoFullPath).exists()) {
            try {
                File file = new File(getVideoFullPath);
                // The target keeps the source's name, so a folder is recreated under
                // newFolderFullPath and its children are copied inside it by recursion.
                File targetFile = new File(newFolderFullPath, file.getName());
                if (file.isDirectory()) {
                    // list() returns null for a path it cannot read as a folder; iterating it then
                    // throws and the outer catch prints the error.
                    for (String childName : file.list()) {
                        copyToFolder(i, activity, new File(file, childName).getPath(), targetFile.getPath());
                    }
                    return;
                }
                // copyFile rethrows IOExceptions unchecked, but the outer Exception handler still
                // catches them, so broadcast and removal are skipped.
                copyFile(file, targetFile);
                try {
                    // The legacy scan broadcast takes the copy's file URI.
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(targetFile)));
                    removeVideo(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
