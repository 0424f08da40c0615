/*
 * Saves the image behind a content URI as a PNG in the Downloads media collection, working on a
 * background thread while a non-cancelable progress dialog is shown. onPreExecute shows the
 * dialog. doInBackground decodes the bitmap, inserts a Downloads row under the configured relative
 * path, writes the PNG and posts result toasts to the main thread. onPostExecute dismisses the
 * dialog. When built from the viewer activity, the task can also start a share chooser and refresh
 * that activity's pager adapter, and it may update a preference counter.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.WpImageDisplayActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

public final class SaveImageTask extends AsyncTask<String, String, String> {

    public final WpImageDisplayActivity activity;
    public final Uri imageUri;
    public final String fileName;
    public ProgressDialog progressDialog;
    public final Context context;
    /**
     * Holds the last "random_no" value read from preferences, reset to 0 once it reaches 2.
     */
    public int ratingCounter;

    public SaveImageTask(WpImageDisplayActivity activity, Uri imageUri, String fileName) {
        this.activity = activity;
        this.imageUri = imageUri;
        this.fileName = fileName;
        // The activity also serves as the Context, so the dialog and the content resolver come
        // from it.
        this.context = activity;
    }

    /**
     * From the status list (StatusImageAdapter): no viewer behind it, so no share or pager refresh.
     */
    public SaveImageTask(StatusImageAdapter adapter, Context context, Uri imageUri, String fileName, ThumbnailViewHolder holder) {
        // With activity null, the share and refresh steps in doInBackground are skipped, because
        // each one checks for null first.
        this.activity = null;
        this.context = context;
        this.imageUri = imageUri;
        this.fileName = fileName;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground. Because it is not cancelable, the dialog
        // stays up until onPostExecute dismisses it.
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage(this.context.getResources().getString(R.string.download_pending));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    public final String doInBackground(String... strArr) {
        WpImageDisplayActivity displayActivity = activity;
        ContentResolver contentResolver = context.getContentResolver();
        Bitmap bitmap = null;
        try {
            // Below API 28 the legacy getBitmap decodes the image; from 28, ImageDecoder does. A
            // decode failure is only logged, which leaves bitmap null for the error toast below.
            if (Build.VERSION.SDK_INT < 28) {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, imageUri);
                bitmap = ImageDecoder.decodeBitmap(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        File imageDir = AppSettings.wpImageDirectory;

        if (bitmap == null) {
            // Toasts are posted to the main looper, each with its own code per outcome: 0 decode
            // failure, 1 write failure, 2 success, 3 any other exception.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, 0));
        } else {
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            try {
                try {
                    ContentResolver contentResolver1 = context.getContentResolver();
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("_display_name", fileName);
                    contentValues2.put("relative_path", AppSettings.wpImageRelativePath);
                    // The new row carries the display name and relative path, and the returned Uri
                    // is opened as the output stream.
                    Uri insert = contentResolver1.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues2);
                    OutputStream openOutputStream = contentResolver1.openOutputStream(insert);
                    try {
                        // PNG is lossless, so the quality value 100 does not change the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                        openOutputStream.flush();
                    } finally {
                        openOutputStream.close();
                    }


                } catch (IOException e2) {
                    e2.printStackTrace();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new ToastRunnable(context, 1));
                    // Returning here after a write IOException skips the success toast, the scan,
                    // sharing and the counter update.
                    return "";
                }
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.post(new ToastRunnable(context, 2));

                // The scan request and both share paths use the same downloadDir/fileName path.
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(AppSettings.wpImageDirectory + "/" + fileName))));
                String str = AppSettings.wpImageDirectory.toString() + "/" + fileName;
                // shareMode 1 offers every app in the chooser. shareMode 2 sends the same intent
                // but limits it to whatsAppPackage through setPackage. Both attach the file
                // through the package's ".provider" FileProvider authority, and getUriForFile
                // throws when that authority does not cover the file, which ends in toast code 3.
                if (displayActivity != null && displayActivity.shareMode == 1) {
                    VidAppOpenManagerClass.isShowingAppAd = true;
                    Uri shareUri = FileProvider.getUriForFile(displayActivity, displayActivity.getPackageName() + ".provider", new File(str));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", AppSettings.appName);
                    String string = displayActivity.getResources().getString(R.string.share_App_msg);
                    intent.putExtra("android.intent.extra.TEXT", string + "https://play.google.com/store/apps/details?id=" + displayActivity.getPackageName());
                    intent.putExtra("android.intent.extra.STREAM", shareUri);
                    displayActivity.startActivity(Intent.createChooser(intent, "Share Image"));
                }
                if (displayActivity != null && displayActivity.shareMode == 2) {
                    VidAppOpenManagerClass.isShowingAppAd = true;
                    Uri shareUri = FileProvider.getUriForFile(displayActivity, displayActivity.getPackageName() + ".provider", new File(str));
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/*");
                    intent2.putExtra("android.intent.extra.SUBJECT", AppSettings.appName);
                    String string2 = displayActivity.getResources().getString(R.string.share_App_msg);
                    intent2.putExtra("android.intent.extra.TEXT", string2 + "https://play.google.com/store/apps/details?id=" + displayActivity.getPackageName());
                    intent2.setPackage(displayActivity.whatsAppPackage);
                    intent2.putExtra("android.intent.extra.STREAM", shareUri);
                    displayActivity.startActivity(Intent.createChooser(intent2, "Share Image"));
                }

                // Refreshes the viewer's pager adapter after the save.
                if (displayActivity != null) {
                    ImageAdapter imagePagerAdapter = displayActivity.imageAdapter;
                    imagePagerAdapter.refresh();
                }

                // nextInt(3) yields 0, 1 or 2, and the even results 0 and 2 pass. The update also
                // needs rating_vid_pf below 2 and adsReady false. The stored "random_no" then
                // cycles 0 to 1, 1 to 2, then 2 resets and writes 1.
                int nextInt = new Random().nextInt(3) + 0;
                SharedPreferences sharedPref = context.getSharedPreferences("rate_pref_vid", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                if (nextInt % 2 == 0 && sharedPref.getInt("rating_vid_pf", 0) < 2 && !AppSettings.adsReady) {
                    ratingCounter = sharedPref.getInt("random_no", 0);
                    if (ratingCounter == 2) {
                        ratingCounter = 0;
                    }
                    editor.putInt("random_no", ratingCounter + 1);
                    editor.apply();
                }
            } catch (Exception e3) {
                Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.post(new ToastRunnable(context, 3));

                e3.printStackTrace();
            }
        }
        // Both return paths give an empty string, and onPostExecute only uses the call to dismiss
        // the dialog.
        return "";
    }

    @Override
    public final void onPostExecute(String str) {
        // Runs on the UI thread after doInBackground and closes the dialog opened in onPreExecute.
        Dialog dialog = this.progressDialog;
        dialog.dismiss();
    }

}
