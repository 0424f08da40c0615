/*
 * Click handler that shares the video at the activity's current position and saves it first when
 * needed. If finishFromFrg is set, the entry's full path is shared directly when that file exists.
 * Otherwise a copy is looked up in the app's video directory. An existing copy is shared. A
 * missing copy is written through MediaStore on Android 11 and later and then shared through a
 * chooser, or copied with the activity's copyFileOrDirectory on older versions. After these
 * branches a DispatchRunnable is posted.
 */
package com.drasavik.storydownloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.drasavik.storydownloader.activityy.VideoPlayerActivity;
import com.drasavik.storydownloader.model.VideoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ShareVideoClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public ShareVideoClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set first because the Android 11 save branch checks shareMode after saving and shares
        // only while it is still 1.
        activity.shareMode = 1;

        // In this branch the entry's full path is used as a file path and shared in place; if that
        // file does not exist, nothing is sent.
        if (activity.finishFromFrg) {
            File file = new File(activity.videoList.get(activity.position).getVideoFullPath());
            String string = activity.videoList.get(activity.position).getVideoFullPath();
            if (file.exists()) {
                Intent i = new Intent(Intent.ACTION_SEND);
                // Grants the receiving app read access to the content URI placed in EXTRA_STREAM.
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    Uri fileURI = (Build.VERSION.SDK_INT >= 24) ?
                            FileProvider.getUriForFile(
                                    activity,
                                    activity.getPackageName() + ".provider",
                                    new File(string)
                            )
                            : Uri.fromFile(new File(string));
                    i.setType("video/*");
                    String shareBody = activity.getResources().getString(R.string.app_name);
                    i.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                    // The text extra joins the share message with a store link built from the
                    // package name.
                    shareBody = activity.getResources().getString(R.string.share_App_msg) + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    i.putExtra(Intent.EXTRA_TEXT, shareBody);
                    i.putExtra(Intent.EXTRA_STREAM, fileURI);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The copy is looked up by the entry's video name inside AppSettings.wpVideoDirectory,
            // and endPath is the copy destination on older versions.
            File pathSDCARD = AppSettings.wpVideoDirectory;
            String endPath = pathSDCARD.getAbsolutePath();
            File file = new File(pathSDCARD + "/" + activity.videoList.get(activity.position).getVideoName());
            String string = pathSDCARD + "/" + activity.videoList.get(activity.position).getVideoName();
            if (!file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and later the entry's full path is parsed as a URI and read
                    // through the ContentResolver, not opened as a file path.
                    final Uri uri = Uri.parse(activity.videoList.get(activity.position).getVideoFullPath());
                    final String videoDisplayName = activity.videoList.get(activity.position).getVideoName();
                    String title = "status_" + System.currentTimeMillis() + ".mp4";

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, AppSettings.wpVideoRelativePath);
                    values.put(MediaStore.Downloads.TITLE, title);
                    values.put(MediaStore.Downloads.DISPLAY_NAME, videoDisplayName);
                    values.put(MediaStore.Downloads.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Downloads.DATE_TAKEN, System.currentTimeMillis());
                    // IS_PENDING 1 keeps the new Downloads row hidden from other apps until the
                    // copy completes and it is set back to 0 below.
                    values.put(MediaStore.Downloads.IS_PENDING, 1);

                    ContentResolver resolver = activity.getContentResolver();
                    Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    Uri uriSavedVideo = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                    try {
                        ParcelFileDescriptor pfd;
                        pfd = activity.getContentResolver().openFileDescriptor(uriSavedVideo, "w");

                        FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());

                        InputStream inputStream = activity.getContentResolver().openInputStream(uri);

                        // Copies in 8192-byte chunks while read returns more than 0. For example,
                        // a 20,000-byte video takes reads of 8192, 8192 and 3616 bytes before read
                        // returns -1.
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = inputStream.read(buf)) > 0) {
                            fileOutputStream.write(buf, 0, len);
                        }
                        // Everything is closed before IS_PENDING is cleared, so the row is
                        // published only after all bytes are written.
                        fileOutputStream.close();
                        inputStream.close();
                        pfd.close();
                        // The same ContentValues is cleared and reused, so the update changes only
                        // the IS_PENDING column.
                        values.clear();
                        values.put(MediaStore.Video.Media.IS_PENDING, 0);

                        values.put(MediaStore.Video.Media.IS_PENDING, 0);
                        activity.getContentResolver().update(uriSavedVideo, values, null, null);

                        AppSettings.showToast(activity, activity.getResources().getString(R.string.video_save_toast));
                        // Asks the media scanner to index the path built from wpVideoDirectory and
                        // the display name.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, (Uri.fromFile(new File(AppSettings.wpVideoDirectory + "/" + videoDisplayName)))));

                        if (activity.shareMode == 1) {
                            // The share URI is built from wpVideoDirectory plus the display name,
                            // not from uriSavedVideo, so it relies on the saved file sitting at
                            // that path.
                            File videoPathnew = new File(AppSettings.wpVideoDirectory + "/" + videoDisplayName);
                            Uri fileURI = (Build.VERSION.SDK_INT >= 24) ?
                                    FileProvider.getUriForFile(
                                            activity,
                                            activity.getPackageName() + ".provider",
                                            videoPathnew
                                    )
                                    : Uri.fromFile(videoPathnew);
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("video/*");
                            i.putExtra(Intent.EXTRA_STREAM, fileURI);
                            i.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName);
                            String shareBody1 = activity.getResources().getString(R.string.share_App_msg) + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                            i.putExtra(Intent.EXTRA_TEXT, shareBody1);
                            // Unlike the direct sends in the other branches, this one goes through
                            // a chooser titled "Share Video".
                            activity.startActivity(Intent.createChooser(i, "Share Video"));
                        }
                    } catch (Exception e) {
                        // A failure while opening, copying, updating or sharing ends here and
                        // shows the status_not_toast message.
                        AppSettings.showToast(
                                activity,
                                activity.getResources().getString(R.string.status_not_toast)
                        );
                        e.printStackTrace();
                    }
                }
                // Before Android 11 the file is copied directly into the target folder
                else {
                    // This branch sends no intent of its own; the source full path is copied into
                    // endPath.
                    String startPath = activity.videoList.get(activity.position).getVideoFullPath();
                    activity.copyFileOrDirectory(startPath, endPath);
                }
            } else {
                // The copy already exists in wpVideoDirectory, so it is shared the same way as in
                // the finishFromFrg branch.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    Uri fileURI = (Build.VERSION.SDK_INT >= 24) ?
                            FileProvider.getUriForFile(
                                    activity,
                                    activity.getPackageName() + ".provider",
                                    new File(string)
                            )
                            : Uri.fromFile(new File(string));
                    i.setType("video/*");
                    String shareBody = activity.getResources().getString(R.string.app_name);
                    i.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                    shareBody = activity.getResources().getString(R.string.share_App_msg) + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    i.putExtra(Intent.EXTRA_TEXT, shareBody);
                    i.putExtra(Intent.EXTRA_STREAM, fileURI);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // delayed follow-up one second after the share action
        Handler shareApp = new Handler();
        // The runnable receives this listener and the value 20. The no-argument Handler posts to
        // the calling thread's looper, which for a click callback is the main thread.
        shareApp.postDelayed(new DispatchRunnable(this, 20), 1000);
    }
}
