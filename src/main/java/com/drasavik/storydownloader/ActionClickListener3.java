/*
 * Handles clicks on list rows and buttons, and the integer action code picks what a click does.
 * Codes 0 and 1 open a popup menu for a bookmark or a history row. Code 2 deletes a saved video
 * after a dialog, 3 and 4 save a status image or video into the app's folders, and 5 stores the
 * wallpaper list before an interstitial ad. Any other code downloads a wallpaper image. The owner
 * and payload are cast to different types in each case, so the values passed to the constructor
 * must match the chosen action or the click throws ClassCastException.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.model.BookmarkItem;
import com.drasavik.storydownloader.model.HistoryItem;
import com.drasavik.storydownloader.model.ImageModel;
import com.drasavik.storydownloader.model.VideoModel;
import com.drasavik.storydownloader.retrifit.WallpaperList;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 each have a case, and every other value falls to the
     * wallpaper download in default.
     */
    public final int action;
    public final Object payload;
    public final Object owner;
    public final int position;

    public ActionClickListener3(Object owner, Object payload, int position, int action) {
        this.action = action;
        this.payload = payload;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Same fields as the other constructor, but the parameters come in a different order: the
     * adapter first, then the position, then the payload.
     */
    public ActionClickListener3(RecyclerView.Adapter owner, int position, Object payload, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }


    @Override
    public final void onClick(View v) {
        // Boxed zero that is written back as is_pending once a video copy finishes.
        Integer num = 0;
        int currentPos = this.position;
        int actionType = this.action;
        Object localTarget = this.payload;
        Object adapter = this.owner;


        switch (actionType) {
            /*Bookmark options*/
            case 0: {
                BookmarkHistoryAdapter adapterRef = (BookmarkHistoryAdapter)adapter;
                BookmarkItem selectedItem = (BookmarkItem)localTarget;

                Context contextRef = adapterRef.context;
                PopupMenu popupMenu = new PopupMenu(contextRef, v);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.more_boomark_history, popupMenu.getMenu());
                popupMenu.show();
                // The last argument, 0 here and 1 in the history case, tells the shared menu
                // listener whether the item is a bookmark or a history entry.
                popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(popupMenu, adapterRef, currentPos, selectedItem, v,0));

                return;
            }

            /*History options*/
            case 1: {
                BookmarkHistoryAdapter adapterRef = (BookmarkHistoryAdapter)adapter;
                HistoryItem selectedItem = (HistoryItem)localTarget;

                Context contextRef = adapterRef.context;
                PopupMenu popupMenu = new PopupMenu(contextRef, v);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.more_boomark_history, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(popupMenu, adapterRef, currentPos, selectedItem, v,1));

                return;
            }

            /*Image Adapter*/
            case 2: {
                // In this case the owner is the confirmation dialog and the payload is the list
                // adapter, the reverse of the other cases.
                Dialog dialogRef = (Dialog)adapter;
                ImageListAdapter adapterRef = (ImageListAdapter)localTarget;

                dialogRef.dismiss();
                // Dismissing the dialog also clears the flag that marks an app-open ad as showing.
                VidAppOpenManagerClass.isShowingAppAd = false;
                ArrayList itemList = adapterRef.items;

                // An empty list does nothing. Otherwise the position must be in range, or remove
                // throws IndexOutOfBoundsException.
                if (itemList.size() != 0) {
                    AppSettings.isRated = true;
                    // The row is removed before its file is deleted and before the adapter is
                    // notified, so the list redraws without it.
                    VideoModel item = (VideoModel) itemList.remove(currentPos);
                    String itemPath = item.videoFullPath;
                    AppSettings.deleteRecursively(new File(itemPath));
                    adapterRef.notifyDataSetChanged();

                    Context contextRef = adapterRef.context;
                    Resources resources = contextRef.getResources();
                    AppSettings.showToast(contextRef, resources.getString(R.string.deleted_toast));

                    // Checked after the removal: deleting the last item triggers both the
                    // saved-list refresh and the empty-state layout.
                    if (itemList.size() == 0) {
                        SavedRefreshHelper.getInstance().refresh();
                    }
                    if (itemList.size() == 0) {
                        WpImageFragment pagePointerRef = WpImageFragment.instance;
                        pagePointerRef.getLay_image_empty().setVisibility(View.VISIBLE);
                    }
                }
                return;
            }

            case 3: {
                StatusImageAdapter adapterRef = (StatusImageAdapter)adapter;
                RecyclerView.ViewHolder viewRef = (RecyclerView.ViewHolder)localTarget;

                File dirFile = AppSettings.wpImageDirectory;
                // The target is the wallpaper image directory plus the image's path name, and an
                // existing file there means it is already saved.
                String destPath = dirFile.toString() + "/" + ((ImageModel)adapterRef.images.get(currentPos)).getPath();
                File destFile = new File(destPath);
                if (!destFile.exists()) {
                    // On API 30 and above the source is read through a content Uri in
                    // SaveImageTask. Older versions copy by file-system path.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Context contextRef = adapterRef.context;
                        Uri sourceUri = Uri.parse(((ImageModel)adapterRef.images.get(currentPos)).getFull_path());
                        String fileName = ((ImageModel)adapterRef.images.get(currentPos)).getPath();
                        // The view holder must be a ThumbnailViewHolder, because the task receives
                        // it cast to that type.
                        SaveImageTask copyTask = new SaveImageTask(adapterRef, contextRef, sourceUri, fileName, (ThumbnailViewHolder)viewRef);

                        copyTask.execute(new String[]{""});
                    } else {
                        String targetDir = AppSettings.wpImageDirectory.getAbsolutePath();
                        String sourcePath = ((ImageModel)adapterRef.images.get(currentPos)).getFull_path();
                        adapterRef.copyToDirectory(sourcePath, targetDir);
                    }
                } else {
                    Context contextRef = adapterRef.context;
                    String toastMsg = contextRef.getResources().getString(R.string.alre_save_image_toast);
                    Toast.makeText(contextRef, toastMsg, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            /*Video Adapter*/
            case 4: {
                StatusVideoAdapter adapterRef = (StatusVideoAdapter)adapter;
                RecyclerView.ViewHolder viewRef = (RecyclerView.ViewHolder)localTarget;

                File dirFile = AppSettings.wpVideoDirectory;
                String destPath = dirFile.toString() + "/" + ((VideoModel)adapterRef.videoList.get(currentPos)).videoName;
                File destFile = new File(destPath);

                if (!destFile.exists()) {
                    // Only the pre-30 copy below uses this directory path, with a trailing slash.
                    String destDir = dirFile.getAbsolutePath() + "/";

                    if (Build.VERSION.SDK_INT >= 30) {
                        String sourcePath = ((VideoModel)adapterRef.videoList.get(currentPos)).getVideoFullPath();
                        Uri sourceUri = Uri.parse(sourcePath);

                        final String videoName = ((VideoModel)adapterRef.videoList.get(currentPos)).getVideoName();
                        {
                            Context context = adapterRef.context;


                            // The MediaStore title gets a timestamped name, while the display name
                            // keeps the original video name.
                            String filer = "status_" + System.currentTimeMillis() + ".mp4";
                            final ContentValues values = new ContentValues();
                            values.put("relative_path", AppSettings.wpVideoRelativePath);
                            values.put("title", filer);
                            values.put("_display_name", videoName);
                            values.put("date_added", System.currentTimeMillis() / 1000);
                            values.put("datetaken", System.currentTimeMillis());
                            // Setting is_pending to 1 keeps the new Downloads entry hidden from
                            // other apps until it is cleared after the copy.
                            values.put("is_pending", 1);
                            ContentResolver resolver = context.getContentResolver();
                            // The new row goes into the MediaStore Downloads collection under the
                            // relative path from AppSettings.
                            Uri document = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                            // Declared out here so that a failed copy closes them too.
                            ParcelFileDescriptor descriptor = null;
                            FileOutputStream outputStream = null;
                            InputStream inputStream = null;
                            try {
                                // Copy streams

                                ContentResolver contentResolver;
                                contentResolver = context.getContentResolver();
                                // Opens the new entry for writing, and the source content Uri is
                                // read through a separate input stream.
                                descriptor = contentResolver.openFileDescriptor(document, "w");
                                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                                outputStream = new FileOutputStream(fileDescriptor);


                                ContentResolver contentResolver2 = context.getContentResolver();
                                inputStream = contentResolver2.openInputStream(sourceUri);

                                byte[] buffer = new byte[8192];


                                int bytesRead;
                                while (true) {
                                    bytesRead = inputStream.read(buffer);
                                    // read returns -1 at end of stream, which ends the copy. Each
                                    // chunk writes only the bytesRead bytes, at most 8192.
                                    if (bytesRead <= 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, bytesRead);
                                }

                                // The streams and the descriptor are closed before the pending
                                // flag is cleared, so the entry becomes visible only once its
                                // bytes are complete.
                                outputStream.close();
                                inputStream.close();
                                descriptor.close();

                                values.clear();
                                // Writing 0 to is_pending publishes the entry.
                                values.put("is_pending", num);
                                ContentResolver contentResolver4 = context.getContentResolver();
                                contentResolver4.update(document, values, null, null);
                                Resources resource2 = context.getResources();


                                AppSettings.showToast(context, resource2.getString(R.string.video_save_toast));
                                final String videoDir = AppSettings.wpVideoDirectory.toString();
                                final Uri data = Uri.fromFile(new File(videoDir + "/" + videoName));
                                // Asks the media scanner to index the file path made from the
                                // video directory and the video name.
                                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", data));

                                // Advance the stored rating counter on a random subset of saves
                                Random random = new Random();
                                // nextInt(3) gives 0, 1 or 2, and two of them are even, so about
                                // two in three saves qualify. They count only while rating_vid_pf
                                // is below 2 and ads are not ready.
                                int randomValue = random.nextInt(3);
                                SharedPreferences prefs = context.getSharedPreferences("rate_pref_vid", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();

                                if (randomValue % 2 == 0 && prefs.getInt("rating_vid_pf", 0) < 2 && !AppSettings.adsReady) {
                                    adapterRef.randomCounter = prefs.getInt("random_no", 0);

                                    // The stored counter cycles: 0 becomes 1, then 2, and 2 is
                                    // reset to 0 and stored as 1. After the first save it
                                    // alternates between 1 and 2.
                                    if (adapterRef.randomCounter == 2) {
                                        adapterRef.randomCounter = 0;
                                    }
                                    int nextCounter = adapterRef.randomCounter + 1;
                                    editor.putInt("random_no", nextCounter);
                                    editor.apply();
                                }
                                // Returning here skips the failure handling, which runs only when
                                // a step of the copy throws.
                                return;

                            } catch (Exception e) {
                                Resources resource = context.getResources();
                                String msg = resource.getString(R.string.status_not_toast);
                                AppSettings.showToast(context, msg);
                                e.printStackTrace();
                                // Closes whatever the failed copy had opened, without throwing
                                // again.
                                DrawHelper.closeQuietly(inputStream);
                                DrawHelper.closeQuietly(outputStream);
                                DrawHelper.closeQuietly(descriptor);
                            }
                        }
                    } else {
                        final String videoPath = ((VideoModel)adapterRef.videoList.get(currentPos)).videoFullPath;

                        // Before API 30 the video is copied by file path into the video directory.
                        adapterRef.copyRecursively(videoPath, destDir);
                    }

                } else {
                    Context contextRef = adapterRef.context;
                    Resources resources = contextRef.getResources();
                    String toastMsg = resources.getString(R.string.alre_save_video_toast);
                    AppSettings.showToast(contextRef, toastMsg);
                }

                return;
            }

            /*Wallpaper Adapters*/
            case 5: {
                WallpaperAdapter adapterRef = (WallpaperAdapter)adapter;
                WallpaperFragment fragmentRef = (WallpaperFragment)localTarget;


                Gson converter = new Gson();
                // The whole item list is stored as JSON, together with the tapped position, in the
                // preferences file.
                String json = converter.toJson((List) adapterRef.items);
                Context activityRef = fragmentRef.getActivity();
                SharedPreferences preferencesRef = activityRef.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesRef.edit();
                editor.putString("MyObject", json);
                editor.putInt("position", currentPos);
                // commit writes to disk before it returns, unlike apply, so both values are stored
                // before the interstitial flow starts.
                editor.commit();

                // After the ad flow, ClickCallback receives the position, the code 3 and the
                // fragment.
                Gl_inter_ads.GoogleIntrestial(fragmentRef.getActivity(), AppSettings.interstitialAdUnitId,0, new ClickCallback(currentPos, 3, fragmentRef));

                return;
            }
            default: {
                WallpaperAdapter adapterRef = (WallpaperAdapter)adapter;
                RecyclerView.ViewHolder holderRef = (RecyclerView.ViewHolder)localTarget;

                // The tapped position is kept on the adapter, and the URL and title below are read
                // through it.
                adapterRef.selectedPosition = currentPos;
                VideoItemViewHolder videoHolder = (VideoItemViewHolder)holderRef;
                Object datumObj = adapterRef.items.get(adapterRef.selectedPosition);
                String url = ((WallpaperList.Datum)datumObj).large_image;
                File dirFile = AppSettings.wpImageDirectory;
                Object pageObj = adapterRef.items.get(adapterRef.selectedPosition);
                String titleString = ((WallpaperList.Datum)pageObj).title + ".jpg";
                // The file counts as already downloaded when the title plus ".jpg" exists in the
                // image directory. This is the same name the download writes to below.
                File destFile = new File(dirFile, "" + titleString);

                if (!destFile.exists()) {
                    Context contextRef = adapterRef.context;

                    // With no network a toast is shown and nothing is queued.
                    if (AppSettings.isNetworkAvailable(contextRef)) {
                        DownloadRequestBuilder downInfo = new DownloadRequestBuilder();
                        Context context = contextRef;

                        downInfo.context = context;
                        // Build the connection factory
                        OkHttpClient connectionFactory = new OkHttpClient.Builder().build();
                        // Set the connector
                        downInfo.connector = new DownloadConnector(connectionFactory);
                        downInfo.retryCount = 3;
                        // Each download click builds a new manager with a retry count of 3 and
                        // stores it on the adapter, replacing any earlier one.
                        adapterRef.loader = new FileDownloadManager(downInfo);
                        // The singleton is created lazily on first use and records the URL.
                        if(DownloadSingleton.instance == null)
                            DownloadSingleton.instance = new DownloadSingleton(context);
                        DownloadSingleton.instance.register(url);

                        // The context must be an Activity, because it is cast here so the
                        // finishing state can be checked before the dialog is shown.
                        Activity activity = (Activity) context;
                        if (!activity.isFinishing()) {
                            try {
                                Dialog loadingDialog = adapterRef.progressDialog;
                                if (loadingDialog != null) {
                                    // If the window token is no longer valid, show throws
                                    // BadTokenException, which is caught so the download still
                                    // gets queued.
                                    loadingDialog.show();
                                }
                            } catch (WindowManager.BadTokenException ex) {
                            }
                        }

                        Object titleObj = adapterRef.items.get(adapterRef.selectedPosition);
                        String title = ((WallpaperList.Datum) titleObj).title;
                        dirFile =AppSettings.wpImageDirectory;
                        // Creates the image directory if it is missing, so the download has a
                        // folder to write into.
                        dirFile.mkdirs();
                        File shareFile = new File(dirFile, title);

                        if (shareFile.exists()) {
                            try {
                                shareFile.createNewFile();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }

                        // The destination is the title plus ".jpg", for example "Sunset" becomes
                        // ".../Sunset.jpg".
                        String fullPath = shareFile.getAbsolutePath() + ".jpg";
                        DownloadManager loaderRef = adapterRef.loader;

                        DownloadRequestOptions downReq = new DownloadRequestOptions();
                        downReq.setUrl(url);

                        // Connect and read timeouts are 5 seconds, with up to 3 retries spaced 3
                        // apart.
                        downReq.timeout = 5;
                        downReq.setConnectTimeUnit(TimeUnit.SECONDS);
                        downReq.setReadTimeUnit(TimeUnit.SECONDS);
                        downReq.maxRetries = 3;
                        downReq.retryDelay = 3;

                        // A directory at the target path is rejected with an exception, so it is
                        // never overwritten.
                        if (new File(fullPath).isDirectory()) {
                            throw new IllegalArgumentException("destinationFilePath cannot be a directory");
                        } else {
                            downReq.destinationPath = fullPath;
                            // The listener gets the adapter, the final path and the adapter's
                            // fragment so it can react when the download finishes.
                            downReq.listener = new DownloadListener(adapterRef, fullPath, adapterRef.getFragment());
                            QueuedDownload downloadRequest = new QueuedDownload(downReq);
                            loaderRef.add(downloadRequest);
                            return;
                        }
                    } else {
                        Resources resources = contextRef.getResources();
                        String toastMsg = resources.getString(R.string.no_internet);
                        AppSettings.showToast(contextRef, toastMsg);
                        return;
                    }
                }
                // Reached only when the wallpaper file already exists.
                Context contextRef = adapterRef.context;
                Resources resources = contextRef.getResources();
                String toastMsg = resources.getString(R.string.wall_already_toast);

                AppSettings.showToast(contextRef, toastMsg);
                return;
            }
        }
    }

}
