/*
 * Runs downloads in a foreground service. Each start command that carries a "key" URL builds one
 * PRDownloader request into AppSettings.videoDirectory and appends that download's state to the
 * static parallel lists below, which other code reads through static fields. The progress,
 * completion, cancel and error callbacks update those lists, the notification with id 1, the badge
 * views in MainActivity and the "my_sp_vdown" preferences. They stop the service once
 * total_number_of_downloads falls to zero. handler_donwload lets other code re-run a listed entry
 * with the same kind of callbacks, and getBitmap with LoadVideoBitmap grabs a frame near the start
 * of a video.
 */
package com.drasavik.storydownloader.download;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.R;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.LocalBroadcaster;
import com.drasavik.storydownloader.AdapterHolder;
import com.drasavik.storydownloader.AppSettings;
import androidx.core.content.ContextCompat;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Downloader_service extends Service {

    /**
     * Preferences file "my_sp_vdown" and its editor. Both are fetched again in every completion
     * callback before the badge counters are read or written.
     */
    SharedPreferences.Editor d_editor;
    SharedPreferences d_sharedPreferences;
    /**
     * Per-start values that each onStartCommand overwrites. Callbacks of earlier downloads read
     * path at the moment they fire, and the retry handler also reassigns it.
     */
    private String myHTTPUrl;
    private String path,NameOfFile;

    /*to keep track of downloads*/
    public static ArrayList<Boolean> did_user_paused = new ArrayList<>();
    /**
     * PRDownloader ids, one per entry. Every callback finds its entry's index by a linear search
     * of this list. All eight lists must keep the same length and order so that one index
     * addresses the same download in each.
     */
    public static ArrayList<Integer> downloading_file_id = new ArrayList<>();
    /**
     * Set to true for an entry whose request reported onError.
     */
    public static ArrayList<Boolean> downloading_error_file = new ArrayList<>();
    public static ArrayList<String> downloading_file_name = new ArrayList<>();
    /**
     * Percent done, from 0 to 100, as computed in the progress listener.
     */
    public static ArrayList<Integer> downloading_file_progress = new ArrayList<>();
    public static ArrayList<String> downloading_file_status = new ArrayList<>();
    /**
     * Starts as "Queued.." and becomes text such as "5.00 Mb / 20.0 Mb" on the first progress
     * callback.
     */
    public static ArrayList<String> downloading_file_total_size = new ArrayList<>();
    public static ArrayList<String> downloading_file_url = new ArrayList<>();
    public static int no_of_running_downloads = 0;
    /**
     * Downloads started but not yet completed or cancelled. It goes up once per start and down in
     * onCancel and onDownloadComplete, and the service stops itself when it reaches zero.
     */
    public static int total_number_of_downloads = 0;
    /**
     * Two decimals for bytes received and one decimal for the total. Both are shown in units of
     * 1024 × 1024 bytes.
     */
    DecimalFormat progress_conversion = new DecimalFormat("0.00");

    DecimalFormat total_size_conversion = new DecimalFormat("0.0");

    /**
     * Replaced on every start. A message with what == 1 re-runs the entry at index
     * AppSettings.retryPosition.
     */
    public static Handler handler_donwload;
    /**
     * Created in onStartCommand and used by every callback to replace the notification with id 1,
     * the same id passed to startForeground.
     */
    public NotificationManagerCompat notificationManagerCompat;

    /**
     * The completion handlers read "down_key" to decide whether to refresh the download-count
     * badge.
     */
    public NotificationCompat.Builder createNotification() {
        // Create an intent to handle the notification click
        Intent notiIntent = new Intent(this, MainActivity.class);
        notiIntent.putExtra("noti_click",true);

        // FLAG_MUTABLE states the mutability that PendingIntent requires on Android 12 and later.
        int flag = PendingIntent.FLAG_MUTABLE;

        // NEW_TASK together with CLEAR_TASK makes a tap clear any existing task and start
        // MainActivity as its new root.
        notiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 and an equal intent make every call yield the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0, notiIntent,flag);
        // The channel "downloadServiceID" is created in onCreate. On Android 8 and later the
        // notification shows only if that channel exists.
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this, "downloadServiceID");

        notificationCompat.setSmallIcon(R.drawable.app_logo_round);
        notificationCompat.setContentTitle(getResources().getString(R.string.app_name));
        notificationCompat.setContentText("Downloading..");
        // Every count update rebuilds and reposts this notification, and this setting keeps those
        // updates from sounding or vibrating again.
        notificationCompat.setOnlyAlertOnce(true);
        notificationCompat.setContentIntent(pendingIntent);


        return notificationCompat;
    }


    @Override
    public void onCreate()
    {
        super.onCreate();
        // PRDownloader must be initialized before any download call made in onStartCommand.
        PRDownloader.initialize(getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance, so the ongoing download notification appears without sound. Creating
            // a channel whose id already exists does not add a second one.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("downloadServiceID", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Runs first on every start, before the intent is inspected. The callbacks later update
        // the notification with id 1 in place.
        startForeground( 1, createNotification().build());


        if (intent != null) {

            if (intent.hasExtra("key")) {
                // The "key" extra carries the URL to download.
                myHTTPUrl = intent.getStringExtra("key");
            } else {
                stopForeground(true);
                stopSelf();
            }

            notificationManagerCompat = NotificationManagerCompat.from(this);
            path = AppSettings.videoDirectory.getAbsolutePath();

            if (intent.hasExtra("videoName")){

                NameOfFile = intent.getStringExtra("videoName");

            }else {
                // Without a "videoName" extra the name is guessed from the URL and its extension;
                // for example, a URL ending in "clip.mp4" gives "clip.mp4".
                NameOfFile = URLUtil.guessFileName(myHTTPUrl, null, MimeTypeMap.getFileExtensionFromUrl(myHTTPUrl));

            }
        } else {

            try {
                if (intent != null && intent.getExtras()!=null && intent.getExtras().getBoolean("key")) {
                    myHTTPUrl = intent.getStringExtra("key");
                }
            } catch (Exception e) {
            }
            // A sticky restart brings no intent, so there is nothing to download: stop.
            stopForeground(true);
            stopSelf();
            // START_NOT_STICKY keeps the system from restarting the service for this start after
            // it stops.
            return START_NOT_STICKY;
        }

        // Progress and size get their element here, before the request exists. The other six lists
        // get theirs after start below. Each start must add exactly one element to all eight lists
        // so that the indexes stay aligned.
        downloading_file_progress.add(0);
        downloading_file_total_size.add("Queued..");

            DownloadRequest downloadRequest = PRDownloader.download(myHTTPUrl, path, NameOfFile).build();
            // A one-element array lets the anonymous listener update the timestamp, because
            // captured locals must be effectively final.
            final long[] lastUpdateTime = {Calendar.getInstance().getTimeInMillis()};

            downloadRequest.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(Progress progress) {

                    // Integer percent: 5,242,880 of 20,971,520 bytes gives 524,288,000 /
                    // 20,971,520 = 25.
                    int progress_int = (int) (progress.currentBytes * 100 / progress.totalBytes);

                    for ( int i =0; i< downloading_file_id.size(); i++)
                    {
                        // The entry is matched by PRDownloader id on every call. Its index can
                        // shift as finished entries are removed, so it is never cached.
                        if (downloading_file_id.get(i) == downloadRequest.getDownloadId())
                        {
                            downloading_file_progress.set(i, progress_int);
                            // With 5,242,880 of 20,971,520 bytes this stores "5.00 Mb / 20.0 Mb".
                            downloading_file_total_size.set(i,progress_conversion.format(progress.currentBytes / (1024d * 1024d))
                                    + " Mb / " + total_size_conversion.format(progress.totalBytes / (1024d * 1024d)) + " Mb");



                            // The adapter refresh runs at most once per 500 ms, while the list
                            // values above change on every callback.
                            if (Calendar.getInstance().getTimeInMillis() - lastUpdateTime[0] > 500){
                                lastUpdateTime[0] = Calendar.getInstance().getTimeInMillis();

                                Intent intentbc_adap = new Intent("adapter_downloader_service");
                                intentbc_adap.putExtra("CODE", 1);
                                // AdapterHolder.downloadAdapter may be null, so it is checked
                                // before use.
                                BaseAdapter adapter_for_download = AdapterHolder.downloadAdapter;
                                if (adapter_for_download!=null)
                                {
                                    adapter_for_download.notifyDataSetChanged();
                                }

                            }

                        }
                    }
                }
            });
            downloadRequest.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {

                    // One fewer active download, so the notification text below shows the new
                    // count.
                    total_number_of_downloads--;

                    notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads + " file(s) downloading...").build());
                    if (total_number_of_downloads == 0)
                    {
                        Intent i = new Intent("adapter_downloader_service").putExtra("CODE",2);
                        // The broadcast with CODE 2 goes out only when the last counted download
                        // ends, just before the service stops itself.
                        sendBroadcast(i);
                        stopSelf();
                    }

                    try {
                        MyApplication.analytics.logEvent("download_service_download_cancel", new Bundle());
                        YandexMetrica.reportEvent("download_service_download_cancel");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            downloadRequest.start(new OnDownloadListener() {
                @Override
                @SuppressLint({"WrongConstant", "InvalidAnalyticsName"})
                public void onDownloadComplete() {

                    // Finds the finished entry by id, then updates the badges and removes the
                    // entry from every list.
                    for (int i = 0; i< downloading_file_id.size(); i++)
                    {
                        if (downloading_file_id.get(i) == downloadRequest.getDownloadId())
                        {
                            try {
                                // Asks the media scanner to pick up the downloaded file.
                                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path, downloadRequest.getFileName()))));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            d_sharedPreferences = getSharedPreferences("my_sp_vdown", MODE_PRIVATE);
                            d_editor = d_sharedPreferences.edit();
                            // Finished badge: the stored "finish_key" value is incremented and
                            // saved only while MainActivity's finishCountText exists, so the
                            // visible badge and the preference move together.
                            AppSettings.finishBadgeCount = d_sharedPreferences.getInt("finish_key",0);
                            View finishBadge = MainActivity.instance.finishCountText;
                            if (finishBadge!=null)
                            {
                                finishBadge.setVisibility(View.VISIBLE);
                                AppSettings.finishBadgeCount++;
                                d_editor.putInt("finish_key", AppSettings.finishBadgeCount);
                                d_editor.apply();
                                MainActivity.instance.finishCountText.setText(""+AppSettings.finishBadgeCount);
                            }

                            AppSettings.showToast(getBaseContext(), getBaseContext().getResources().getString(R.string.down_com_toast));

                            // The local broadcast "DOWNLOAD_REFRESH" notifies receivers in this
                            // process that a file has finished.
                            LocalBroadcaster.getInstance(getBaseContext()).sendBroadcast(new Intent("DOWNLOAD_REFRESH"));

                            // Removes index i from all eight lists together so they stay aligned.
                            downloading_file_url.remove(i);
                            downloading_file_id.remove(i);
                            downloading_file_name.remove(i);
                            downloading_file_total_size.remove(i);
                            downloading_file_status.remove(i);
                            downloading_file_progress.remove(i);
                            did_user_paused.remove(i);
                            downloading_error_file.remove(i);
                            // Download badge: when the stored "down_key" is 0 the badge is hidden.
                            // Otherwise it becomes the number of entries still listed. For
                            // example, a stored 3 with two entries left shows and saves "2", and
                            // with none left it is hidden and 0 is saved.
                            AppSettings.downloadBadgeCount =  d_sharedPreferences.getInt("down_key",0);


                            if (AppSettings.downloadBadgeCount == 0)
                            {
                                MainActivity.instance.downloadCountText.setVisibility(View.GONE);
                            }

                            if(AppSettings.downloadBadgeCount != 0)
                            {

                                AppSettings.downloadBadgeCount = downloading_file_url.size();
                                    if ( MainActivity.instance.downloadCountText!=null)
                                    {
                                        if (AppSettings.downloadBadgeCount ==0){
                                            MainActivity.instance.downloadCountText.setVisibility(View.GONE);

                                        }
                                        else {

                                            MainActivity.instance.downloadCountText.setVisibility(View.VISIBLE);

                                        }

                                        d_editor.putInt("down_key", AppSettings.downloadBadgeCount);
                                        d_editor.apply();

                                        MainActivity.instance.downloadCountText.setText(""+AppSettings.downloadBadgeCount);
                                    }

                            }


                            // Refreshes the list after removal so the finished row disappears.
                            BaseAdapter adapter_for_download = AdapterHolder.downloadAdapter;
                            if (adapter_for_download!=null)
                            {
                                adapter_for_download.notifyDataSetChanged();
                            }

                            Helpers.logAnalyticsEvent(MyApplication.analytics,"download_service_download_complete","download_service_download_complete");

                        }
                    }
                    // Runs after the loop on every completion. At zero, the CODE 2 broadcast is
                    // sent and the service stops.
                    total_number_of_downloads--;

                    notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads + " file(s) downloading...").build());
                    if (total_number_of_downloads == 0)
                    {
                        Intent i = new Intent("adapter_downloader_service").putExtra("CODE",2);
                        sendBroadcast(i);
                        stopSelf();
                    }
                }

                // An error leaves the entry listed and the counter unchanged, so this path never
                // stops the service. It only flags the entry in downloading_error_file.
                @Override
                public void onError(Error error) {

                    try {
                        MyApplication.analytics.logEvent("download_service_download_error1", new Bundle());
                        YandexMetrica.reportEvent("download_service_download_error1--");

                        // Does nothing while no downloads are counted.
                        if (total_number_of_downloads != 0) {
                            for (int i = 0; i < downloading_file_id.size(); i++) {
                                if (downloading_file_id.get(i) == downloadRequest.getDownloadId()) {
                                    // Reposts the current count text while flagging the failed
                                    // entry.
                                    notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads + " file(s) downloading...").build());
                                    downloading_error_file.set(i, true);
                                }
                            }

                            BaseAdapter adapter_for_download = AdapterHolder.downloadAdapter;
                            if (adapter_for_download != null) {
                                adapter_for_download.notifyDataSetChanged();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // The remaining six lists get this entry's values after start. The id and the file
            // name are read back from the request.
            downloading_file_url.add(myHTTPUrl);
            downloading_file_id.add(downloadRequest.getDownloadId());
            downloading_file_name.add(downloadRequest.getFileName());
            // Status text as PRDownloader reports it just after start, stored as a string.
            downloading_file_status.add(PRDownloader.getStatus(downloadRequest.getDownloadId()).toString());
            did_user_paused.add(false);
            downloading_error_file.add(false);
            total_number_of_downloads++;

            try {
                // Without POST_NOTIFICATIONS this returns early: the count is not posted and
                // handler_donwload is not replaced on this start.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return 0;
                }

                // Updates the notification with id 1 to the new count, for example "2 file(s)
                // downloading...".
                notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads + " file(s) downloading...").build());

            } catch (Exception e) {
                e.printStackTrace();
            }


                    // Built without an explicit Looper, so it runs on the thread calling
                    // onStartCommand, which for a service is the main thread. Returning false lets
                    // Handler's own handleMessage run afterwards.
                    handler_donwload = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {

                            // what == 1 restarts the download stored at AppSettings.retryPosition,
                            // using its saved URL and file name. retryPosition must be a valid index
                            // into those lists.
                            if (msg.what == 1)
                            {
                                msg.what = 0;

                                // Uses the current video directory, and this also becomes the path
                                // that pending completion callbacks read.
                                path = AppSettings.videoDirectory.getAbsolutePath();

                                // Rebuilds the request from the stored URL and file name. No entry
                                // is appended, and its callbacks look the entry up by the new
                                // request's id, as the first-attempt callbacks do.
                                DownloadRequest downloadRequest = PRDownloader.download(downloading_file_url.get(AppSettings.retryPosition), path, downloading_file_name.get(AppSettings.retryPosition)).build();
                                final long[] lastUpdateTime = {Calendar.getInstance().getTimeInMillis()};

                                downloadRequest.setOnProgressListener(new OnProgressListener() {
                                    @Override
                                    public void onProgress(Progress progress) {

                                        // Same percent, size text and 500 ms throttle as the
                                        // first-attempt progress listener.
                                        int progress_int = (int) (progress.currentBytes * 100 / progress.totalBytes);

                                        for ( int i =0; i< downloading_file_id.size(); i++)
                                        {
                                            if (downloading_file_id.get(i) == downloadRequest.getDownloadId())
                                            {
                                                downloading_file_progress.set(i, progress_int);
                                                downloading_file_total_size.set(i,progress_conversion.format(progress.currentBytes / (1024d * 1024d))
                                                        + " Mb / " + total_size_conversion.format(progress.totalBytes / (1024d * 1024d)) + " Mb");



                                                if (Calendar.getInstance().getTimeInMillis() - lastUpdateTime[0] > 500){
                                                    lastUpdateTime[0] = Calendar.getInstance().getTimeInMillis();

                                                    Intent intentbc_adap = new Intent("adapter_downloader_service");
                                                    intentbc_adap.putExtra("CODE", 1);
                                                    BaseAdapter adapter_for_download = AdapterHolder.downloadAdapter;
                                                    if (adapter_for_download!=null)
                                                    {
                                                        adapter_for_download.notifyDataSetChanged();
                                                    }

                                                }

                                            }
                                        }
                                    }
                                });
                                // Same counting, notification and stop-at-zero steps as the
                                // first-attempt cancel listener.
                                downloadRequest.setOnCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                        total_number_of_downloads--;

                                        notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads + " file(s) downloading...").build());
                                        if (total_number_of_downloads == 0)
                                        {
                                            Intent i = new Intent("adapter_downloader_service").putExtra("CODE",2);
                                            sendBroadcast(i);
                                            stopSelf();
                                        }

                                        try {
                                            MyApplication.analytics.logEvent("download_service_download_cancel", new Bundle());
                                            YandexMetrica.reportEvent("download_service_download_cancel");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });
                                downloadRequest.start(new OnDownloadListener() {
                                    @Override
                                    @SuppressLint({"WrongConstant", "InvalidAnalyticsName"})
                                    public void onDownloadComplete() {

                                        for (int i = 0; i< downloading_file_id.size(); i++)
                                        {
                                            if (downloading_file_id.get(i) == downloadRequest.getDownloadId())
                                            {
                                                try {
                                                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path, downloadRequest.getFileName()))));
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                // Here the toast comes before the badge update,
                                                // while the first-attempt path shows it after. The
                                                // badge and list steps that follow are the same.
                                                AppSettings.showToast(getBaseContext(), getBaseContext().getResources().getString(R.string.down_com_toast));
                                                d_sharedPreferences = getSharedPreferences("my_sp_vdown", MODE_PRIVATE);
                                                d_editor = d_sharedPreferences.edit();
                                                AppSettings.finishBadgeCount = d_sharedPreferences.getInt("finish_key",0);
                                                View finishBadge = MainActivity.instance.finishCountText;
                                                if (finishBadge!=null)
                                                {
                                                    finishBadge.setVisibility(View.VISIBLE);
                                                    AppSettings.finishBadgeCount++;
                                                    d_editor.putInt("finish_key", AppSettings.finishBadgeCount);
                                                    d_editor.apply();
                                                    MainActivity.instance.finishCountText.setText(""+AppSettings.finishBadgeCount);
                                                }

                                                LocalBroadcaster.getInstance(getBaseContext()).sendBroadcast(new Intent("DOWNLOAD_REFRESH"));

                                                downloading_file_url.remove(i);
                                                downloading_file_id.remove(i);
                                                downloading_file_name.remove(i);
                                                downloading_file_total_size.remove(i);
                                                downloading_file_status.remove(i);
                                                downloading_file_progress.remove(i);
                                                did_user_paused.remove(i);
                                                downloading_error_file.remove(i);
                                                AppSettings.downloadBadgeCount =  d_sharedPreferences.getInt("down_key",0);

                                                if (AppSettings.downloadBadgeCount == 0)
                                                {
                                                    MainActivity.instance.downloadCountText.setVisibility(View.GONE);
                                                }

                                                if(AppSettings.downloadBadgeCount != 0)
                                                {

                                                    AppSettings.downloadBadgeCount = downloading_file_url.size();
                                                    if ( MainActivity.instance.downloadCountText!=null)
                                                    {
                                                        if (AppSettings.downloadBadgeCount ==0){
                                                            MainActivity.instance.downloadCountText.setVisibility(View.GONE);
                                                        }
                                                        else {

                                                            MainActivity.instance.downloadCountText.setVisibility(View.VISIBLE);

                                                        }

                                                        d_editor.putInt("down_key", AppSettings.downloadBadgeCount);
                                                        d_editor.apply();

                                                        MainActivity.instance.downloadCountText.setText(""+AppSettings.downloadBadgeCount);
                                                    }

                                                }


                                                BaseAdapter adapter_for_download = AdapterHolder.downloadAdapter;
                                                if (adapter_for_download!=null)
                                                {
                                                    adapter_for_download.notifyDataSetChanged();
                                                }

                                                // Logged under a different event name from the
                                                // first-attempt completion.
                                                Helpers.logAnalyticsEvent(MyApplication.analytics,"download_service_download_sucess","download_service_download_sucess");

                                            }
                                        }
                                        total_number_of_downloads--;

                                        notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads + " file(s) downloading...").build());
                                        if (total_number_of_downloads == 0)
                                        {
                                            Intent i = new Intent("adapter_downloader_service").putExtra("CODE",2);
                                            sendBroadcast(i);
                                            stopSelf();
                                        }
                                    }

                                    // As on the first attempt, an error only flags the entry and
                                    // leaves the counter and the lists unchanged.
                                    @Override
                                    public void onError(Error error) {

                                        try {

                                            MyApplication.analytics.logEvent("download_service_download_error1", new Bundle());
                                            YandexMetrica.reportEvent("download_service_download_error1");

                                            if (total_number_of_downloads != 0) {
                                                for (int i = 0; i < downloading_file_id.size(); i++) {
                                                    if (downloading_file_id.get(i) == downloadRequest.getDownloadId()) {
                                                        notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads + " file(s) downloading...").build());
                                                        downloading_error_file.set(i, true);
                                                    }
                                                }

                                                BaseAdapter adapter_for_download = AdapterHolder.downloadAdapter;
                                                if (adapter_for_download != null) {
                                                    adapter_for_download.notifyDataSetChanged();
                                                }
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }


                            return false;
                        }
                    });


        // Returns the default Service start mode, which is START_STICKY for current target SDKs.
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public IBinder onBind(Intent bindIntent)
    {
        // Binding is not supported, so the service works only through start commands.
        return null;
    }

    /**
     * Background task that loads one frame of the video at the given address into bitmap1. The
     * returned string is always empty, and onPostExecute does nothing with it.
     */
    public class LoadVideoBitmap extends AsyncTask<String, Void, String> {

        ImageView view1;
        String string1;
        Bitmap bitmap1;

        public LoadVideoBitmap(String string) {

            // Stores the source; when it is null, doInBackground sets bitmap1 to null.
            string1 = string;
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... arg0) {

            try {
                if (string1!=null) {
                    bitmap1 = getBitmap(string1);
                }else {
                    bitmap1 = null;
                }
                return "";

            } catch (Exception e) {
                bitmap1 = null;
                // Any failure clears bitmap1 and is rethrown as a RuntimeException, so the task
                // fails instead of returning.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onPostExecute(String result) {
        }
    }

    /**
     * Reads one frame 50 ms into the video. The 50 ms become 50,000 microseconds, the unit
     * getFrameAtTime expects, and OPTION_CLOSEST_SYNC picks the sync frame nearest that time.
     */
    private Bitmap getBitmap(String string)
    {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {

            Map<String, String> headers = new HashMap<String, String>();
            // The overload that takes headers accepts a network URL, and the header map is passed
            // empty.
            metadataRetriever.setDataSource(string, headers);
            Bitmap bitmap = metadataRetriever.getFrameAtTime(TimeUnit.MICROSECONDS.convert(50, TimeUnit.MILLISECONDS), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            return bitmap;

        } catch (IllegalArgumentException e) {

            // A rejected source surfaces as a RuntimeException, and release still runs in the
            // finally block.
            throw new RuntimeException(e);
        } finally {
            try {
                // Newer SDKs declare IOException on release, so it is caught here.
                metadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onDestroy() {
        // Passing false takes the service out of the foreground but leaves its last notification
        // posted.
        stopForeground(false);
        super.onDestroy();
    }
}
