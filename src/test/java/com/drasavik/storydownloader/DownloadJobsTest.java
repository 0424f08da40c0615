/*
 * Robolectric tests that take a video from being found on a page to being downloaded, and show it
 * on the downloads tab. They drive the browser fragment, the download dialog, Downloader_service
 * and MainActivity against a local HTTP server that setUp starts. Page detection is simulated by
 * calling the WebView client's callbacks and the JavaScript bridge by hand. Downloads then run on
 * real background threads, so the helpers keep draining the main looper and sleeping until a
 * condition holds or 20 seconds pass. The service's lists, the badge counters and the fragment's
 * URLs are all static, so setUp resets every one of them before each test.
 */
package com.drasavik.storydownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.download.Ajax;
import com.drasavik.storydownloader.download.DownloadDialog;
import com.drasavik.storydownloader.download.Downloader_service;
import com.drasavik.storydownloader.stubs.VideoHostServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Finding a video on a page and downloading it, against the stand-in video host.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    /**
     * Folder the server serves files from; expected sizes and the bytes of each finished download
     * are read from here.
     */
    static final File DATA = VideoHostServer.DATA;
    String base;
    String clip;
    Context context;

    @Before
    public void setUp() throws IOException {
        // start returns the server's base URL, and every page, video and audio URL in these tests
        // is built from it.
        base = VideoHostServer.start();
        clip = base + "/videos/clip.mp4";
        // Points the player-config base at the local server's /video/ path, which the per-site
        // config test relies on to resolve a page id.
        System.setProperty("storydownloader.vimeo_config", base + "/video/");
        context = RuntimeEnvironment.getApplication();
        // Media and notification permissions are granted up front, so permission checks in the
        // activity and the service pass without a prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        // Files downloaded by earlier tests are removed, so existence checks and byte comparisons
        // only see this test's output.
        deleteAll(AppSettings.videoDirectory);
        // The tests read these lists at the same index (get(0) on id, error and progress), so all
        // of them are cleared together to start each test from an empty queue.
        Downloader_service.downloading_file_id.clear();
        Downloader_service.downloading_error_file.clear();
        Downloader_service.downloading_file_name.clear();
        Downloader_service.downloading_file_progress.clear();
        Downloader_service.downloading_file_status.clear();
        Downloader_service.downloading_file_total_size.clear();
        Downloader_service.downloading_file_url.clear();
        Downloader_service.did_user_paused.clear();
        // downloadBadgeFollowsTheDownloadsStillRunning expects this to reach exactly 2 after two
        // starts, so it must begin at 0.
        Downloader_service.total_number_of_downloads = 0;
        AppSettings.downloadBadgeCount = 0;
        AppSettings.finishBadgeCount = 0;
        // A null currentUrl is what makes a click with no page report show the "url not found"
        // toast.
        BrowserFragment.currentUrl = null;
        BrowserFragment.videoUrl = null;
    }

    // ---- find a video on the page ----

    @Test
    public void videoThePageLoadsLightsTheDownloadButton() {
        BrowserFragment fragment = openBrowser();
        WebView web = BrowserFragment.currentWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The shadow WebView only records the URL; the client callbacks below are called by hand
        // to act out what a real page load would report.
        web.loadUrl(base + "/video_page.html");
        client.onPageStarted(web, base + "/video_page.html", null);
        // Ordinary pages keep the default user agent; the last block checks the switch for the one
        // host that changes it.
        assertFalse(web.getSettings().getUserAgentString().contains("Android 4.2.3"));
        // The page's own URL passes through onLoadResource but is not taken as a video, so the
        // arrow stays unselected.
        client.onLoadResource(web, base + "/video_page.html");
        assertFalse(fragment.downloadArrow.isSelected());

        // Loading the .mp4 resource is what counts as finding a video.
        client.onLoadResource(web, clip);
        // The ripple runs from the find on; the looper's frames then run it out until its stop.
        assertTrue(fragment.ripple.isRippleAnimationRunning());
        // The find is handed to the main looper, so videoUrl, the selected arrow and the visible
        // button only appear after idling.
        idle();
        assertEquals(clip, BrowserFragment.videoUrl);
        assertTrue(fragment.downloadArrow.isSelected());
        assertEquals(View.VISIBLE, fragment.downloadButton.getVisibility());
        // Advances the paused looper's clock by 2600 ms, enough for the ripple's timed stop to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertFalse(fragment.ripple.isRippleAnimationRunning());

        // The page's script reports through the bridge: a list of sources, an audio source.
        Ajax bridge = (Ajax) shadowOf(web).getJavascriptInterface("MyBridg");
        // getVideoSources takes a JSON array string; the first entry, 360p here rather than 720p,
        // becomes currentUrl.
        bridge.getVideoSources("[\"" + base + "/videos/vimeo/76979871/360p.mp4\",\"" + base + "/videos/vimeo/76979871/720p.mp4\"]");
        idle();
        assertEquals(base + "/videos/vimeo/76979871/360p.mp4", BrowserFragment.currentUrl);
        // An audio report also replaces currentUrl, so the latest report from the page wins.
        bridge.getAudioSrc(base + "/videos/song.m4a");
        idle();
        assertEquals(base + "/videos/song.m4a", BrowserFragment.currentUrl);

        // Instagram pages get an old mobile user agent (the shadow WebView fetches nothing).
        web.loadUrl("https://www.instagram.com/p/abc/");
        client.onPageStarted(web, web.getUrl(), null);
        assertTrue(web.getSettings().getUserAgentString().contains("Android 4.2.3"));
    }

    // ---- the download button, per site ----

    @Test
    public void downloadButtonOffersTheFoundVideoAsOneMp4WithItsSize() {
        BrowserFragment fragment = pageWithVideo();
        fragment.downloadArrow.performClick();
        idle();
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The regex only checks the shape of the default name: digits followed by .mp4.
        assertTrue(dialog.name.getText().toString().matches("\\d+\\.mp4"));
        List<String> formats = rows(dialog, R.id.text_quality);
        assertEquals(List.of("MP4"), formats);
        // The expected text is made with the platform Formatter from the served file's length, so
        // the row must use the same short size format.
        String size = Formatter.formatShortFileSize(context, new File(DATA, "clip.mp4").length());
        // The size arrives after an asynchronous request to the server, so it is polled rather
        // than asserted once.
        waitFor("the size", () -> size.equals(rows(dialog, R.id.text_size).get(0)));
    }

    @Test
    public void youTubePagesShowTheWarningInstead() {
        BrowserFragment fragment = pageWithVideo();
        // A currentUrl on that host turns the click into a plain message dialog carrying str_msg_w
        // instead of a DownloadDialog.
        BrowserFragment.currentUrl = "https://m.youtube.com/watch?v=abc";
        fragment.downloadArrow.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof DownloadDialog);
        assertEquals(context.getString(R.string.str_msg_w), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void vimeoPagesListEachFileOfThePlayerConfig() {
        BrowserFragment fragment = openBrowser();
        WebView web = BrowserFragment.currentWebView;
        // Only the page start is reported; clicking the text layout then fetches the player config
        // through the base set in setUp.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://vimeo.com/76979871", null);
        fragment.downloadTextLayout.performClick();
        // The config is fetched off the main thread, so the dialog is waited for rather than
        // expected after one idle.
        waitFor("the Vimeo dialog", () -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        // The dialog's name is the config's title plus .mp4, and each file listed in the config
        // becomes one quality row.
        assertEquals("Morning Walk City Park.mp4", dialog.name.getText().toString());
        assertEquals(List.of("360p", "720p"), rows(dialog, R.id.text_quality));
        assertEquals("vimeo.com", BrowserFragment.currentUrl);
        assertTrue(fragment.downloadArrow.isSelected());
    }

    @Test
    public void unknownVimeoVideoResetsTheButton() {
        BrowserFragment fragment = pageWithVideo();
        // No config exists for this id on the server, so the lookup fails and only resets the
        // arrow.
        BrowserFragment.currentUrl = "https://vimeo.com/1234";
        fragment.downloadArrow.performClick();
        waitFor("the button reset", () -> !fragment.downloadArrow.isSelected());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
    }

    @Test
    public void noPageUrlToastsUrlNotFound() {
        BrowserFragment fragment = openBrowser();
        // Without onPageStarted or a resource report, currentUrl is still null from setUp.
        BrowserFragment.currentWebView.loadUrl(base + "/video_page.html");
        fragment.downloadArrow.performClick();
        idle();
        assertEquals("Oops ! url not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheButtonOnlyToasts() {
        BrowserFragment fragment = pageWithVideo();
        // A null active network makes the connectivity check fail, so the click stops at the toast
        // and no dialog opens.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fragment.downloadArrow.performClick();
        idle();
        assertEquals(context.getString(R.string.toast_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
    }

    // ---- the download dialog ----

    @Test
    public void downloadInTheDialogStartsTheServiceAndCountsIt() {
        BrowserFragment fragment = pageWithVideo();
        fragment.downloadArrow.performClick();
        idle();
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        String name = dialog.name.getText().toString();
        dialog.findViewById(R.id.txt_download).performClick();
        idle();

        // The started intent carries the URL under "key" and the name under "videoName", the same
        // extras startDownload builds.
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(Downloader_service.class.getName(), started.getComponent().getClassName());
        assertEquals(clip, started.getStringExtra("key"));
        assertEquals(name, started.getStringExtra("videoName"));
        assertFalse(dialog.isShowing());
        // "down_key" in "my_sp_vdown" counts downloads started from the dialog, and the badge text
        // mirrors it.
        assertEquals(1, context.getSharedPreferences("my_sp_vdown", 0).getInt("down_key", 0));
        assertEquals("1", MainActivity.instance.downloadCountText.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.instance.downloadCountText.getVisibility());
        assertEquals(View.GONE, fragment.downloadButton.getVisibility());
    }

    @Test
    public void closingTheDialogStartsNothing() {
        BrowserFragment fragment = pageWithVideo();
        fragment.downloadArrow.performClick();
        idle();
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_dia_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing starts no service and leaves the counter at 0.
        assertNull(shadowOf((Application) context).getNextStartedService());
        assertEquals(0, context.getSharedPreferences("my_sp_vdown", 0).getInt("down_key", 0));
    }

    // ---- the download service ----

    @Test
    public void serviceWritesTheFileUnderDownloadAppVideoAndCountsItFinished() throws IOException {
        // Creates MainActivity so MainActivity.instance exists for the badge assertions below.
        openBrowser();
        List<Intent> refreshes = new ArrayList<>();
        // Collects every local "DOWNLOAD_REFRESH" broadcast; one finished download must send
        // exactly one.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter("DOWNLOAD_REFRESH"));
        // The service is created and started synchronously, and PRDownloader then fetches on its
        // own threads.
        ServiceController<Downloader_service> service = startDownload(clip, "clip1.mp4");

        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Downloading..", shown.extras.getString(Notification.EXTRA_TEXT));
        // The notification's tap intent carries noti_click, the extra openFromNotification uses to
        // open MainActivity on the downloads tab.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("noti_click", false));
        // Notification id 1 holds a running count, read here while one download runs and again
        // after it ends, when it reads 0.
        assertEquals("1 file(s) downloading...", notificationText());

        // The service removes an entry from downloading_file_id when it completes, so an empty
        // list means the download is done.
        waitFor("the download", () -> Downloader_service.downloading_file_id.isEmpty());
        File file = new File(AppSettings.videoDirectory, "clip1.mp4");
        assertTrue(file.getPath().endsWith("Download/" + context.getString(R.string.app_name) + "/Video/clip1.mp4"));
        assertArrayEquals(Files.readAllBytes(new File(DATA, "clip.mp4").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(1, context.getSharedPreferences("my_sp_vdown", 0).getInt("finish_key", 0));
        assertEquals("1", MainActivity.instance.finishCountText.getText().toString());
        assertEquals(context.getString(R.string.down_com_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(1, refreshes.size());
        assertEquals("0 file(s) downloading...", notificationText());
        // With nothing left in the queue, the service stops itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void downloadBadgeFollowsTheDownloadsStillRunning() {
        openBrowser();
        // Two downloads started from the dialog.
        context.getSharedPreferences("my_sp_vdown", 0).edit().putInt("down_key", 2).commit();
        ServiceController<Downloader_service> service = startDownload(base + "/videos/vimeo/76979871/360p.mp4", "a.mp4");
        // A second start command with startId 2 goes to the same service instance, and
        // total_number_of_downloads counts both.
        service.withIntent(new Intent(context, Downloader_service.class)
                .putExtra("key", base + "/videos/vimeo/76979871/720p.mp4").putExtra("videoName", "b.mp4")).startCommand(0, 2);
        assertEquals(2, Downloader_service.total_number_of_downloads);

        // The two downloads run concurrently, so whichever finishes first brings the list down to
        // one entry.
        waitFor("the first download", () -> Downloader_service.downloading_file_id.size() == 1);
        assertEquals(1, context.getSharedPreferences("my_sp_vdown", 0).getInt("down_key", 0));
        assertEquals("1", MainActivity.instance.downloadCountText.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.instance.downloadCountText.getVisibility());
        // The service keeps running while any entry remains.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        waitFor("the second download", () -> Downloader_service.downloading_file_id.isEmpty());
        assertEquals(View.GONE, MainActivity.instance.downloadCountText.getVisibility());
        assertEquals(2, context.getSharedPreferences("my_sp_vdown", 0).getInt("finish_key", 0));
        assertTrue(new File(AppSettings.videoDirectory, "a.mp4").isFile());
        assertTrue(new File(AppSettings.videoDirectory, "b.mp4").isFile());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void failedDownloadIsMarkedAndStaysListed() {
        openBrowser();
        // The server has no file at this path, so the download fails.
        ServiceController<Downloader_service> service = startDownload(base + "/videos/gone.mp4", "gone.mp4");
        // downloading_error_file holds one Boolean per entry; entry 0 turns true on failure and is
        // unboxed by the supplier.
        waitFor("the error", () -> Downloader_service.downloading_error_file.get(0));
        // The failed entry stays in the list and the service stays up, so the downloads tab can
        // still show it.
        assertEquals(1, Downloader_service.downloading_file_id.size());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(new File(AppSettings.videoDirectory, "gone.mp4").exists());
    }

    @Test
    public void stickyRestartWithNoIntentStopsTheService() {
        ServiceController<Downloader_service> service = Robolectric.buildService(Downloader_service.class).create();
        // A sticky restart delivers a null intent; the service then stops itself without adding
        // anything to its lists.
        service.get().onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(Downloader_service.downloading_file_progress.isEmpty());
    }

    // ---- the downloads tab ----

    @Test
    public void downloadsTabShowsTheRunningDownloadWithPauseAndResume() throws IOException {
        MainActivity main = openFromNotification();
        startDownload(clip, "clip2.mp4");
        // row forces a layout pass, since the ListView has no child views for the started download
        // until then.
        View row = row(main, 0);
        assertEquals("clip2.mp4", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        int id = Downloader_service.downloading_file_id.get(0);
        // Pausing goes through PRDownloader, and the row swaps in its resume icon.
        row.findViewById(R.id.iv_pause).performClick();
        assertEquals(Status.PAUSED, PRDownloader.getStatus(id));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_download).getVisibility());
        // 400 ms of real time with the looper drained shows that a paused download neither
        // completes nor leaves the list.
        idleFor(400);
        assertFalse(new File(AppSettings.videoDirectory, "clip2.mp4").exists());
        assertEquals(1, Downloader_service.downloading_file_id.size());

        // The row is fetched again because the list may have rebound its views after the pause.
        row(main, 0).findViewById(R.id.iv_download).performClick();
        waitFor("the resumed download", () -> Downloader_service.downloading_file_id.isEmpty());
        assertArrayEquals(Files.readAllBytes(new File(DATA, "clip.mp4").toPath()),
                Files.readAllBytes(new File(AppSettings.videoDirectory, "clip2.mp4").toPath()));
        // A finished download drops out of the adapter.
        assertEquals(0, ((ListView) main.findViewById(R.id.download_list)).getAdapter().getCount());
    }

    @Test
    public void progressRowShowsSizeAndPercent() {
        MainActivity main = openFromNotification();
        startDownload(clip, "clip3.mp4");
        // A positive value means the first bytes have arrived.
        waitFor("some progress", () -> Downloader_service.downloading_file_progress.get(0) > 0);
        View row = row(main, 0);
        // The pattern fixes the format: the downloaded amount with two decimals, the total with
        // one, both in Mb, and both under 0.1 Mb for this small clip.
        assertTrue(((TextView) row.findViewById(R.id.remaining_TextView)).getText().toString().matches("0\\.0\\d Mb / 0\\.0 Mb"));
        assertTrue(((android.widget.ProgressBar) row.findViewById(R.id.progressBar)).getProgress() > 0);
        // Waiting for the end keeps the download thread from running on into the next test.
        waitFor("the download", () -> Downloader_service.downloading_file_id.isEmpty());
    }

    @Test
    public void stopDialogCancelsTheDownloadAndRemovesItsRow() {
        MainActivity main = openFromNotification();
        ServiceController<Downloader_service> service = startDownload(clip, "clip4.mp4");
        // The cancel action asks for confirmation first, through an AlertDialog carrying stop_msg.
        row(main, 0).findViewById(R.id.cancelAction).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.stop_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button cancels the download, removes its entry and empties the adapter.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(Downloader_service.downloading_file_id.isEmpty());
        assertEquals(0, ((ListView) main.findViewById(R.id.download_list)).getAdapter().getCount());
        // The service only stops itself some time later, so real time is let pass before checking.
        idleFor(500);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(new File(AppSettings.videoDirectory, "clip4.mp4").exists());
    }

    @Test
    public void stopDialogClosedByBackKeepsTheDownload() {
        MainActivity main = openFromNotification();
        startDownload(clip, "clip5.mp4");
        row(main, 0).findViewById(R.id.cancelAction).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // cancel() acts like the back key: the dialog goes away and the download carries on.
        dialog.cancel();
        idle();
        assertFalse(com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass.isShowingAppAd);
        waitFor("the download", () -> Downloader_service.downloading_file_id.isEmpty());
        assertTrue(new File(AppSettings.videoDirectory, "clip5.mp4").isFile());
    }

    // ---- helpers ----

    BrowserFragment openBrowser() {
        // setup runs the activity through create, start and resume; the idle then runs posted work
        // so BrowserFragment.instance and currentWebView are set.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return BrowserFragment.instance;
    }

    /** The browser after the page with a video has loaded and reported it. */
    BrowserFragment pageWithVideo() {
        BrowserFragment fragment = openBrowser();
        WebView web = BrowserFragment.currentWebView;
        web.loadUrl(base + "/video_page.html");
        // Reports the clip as a loaded resource, which is what sets videoUrl.
        shadowOf(web).getWebViewClient().onLoadResource(web, clip);
        idle();
        return fragment;
    }

    /** MainActivity as the download notification opens it: on the downloads tab. */
    MainActivity openFromNotification() {
        // noti_click is the same extra the notification's tap intent carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("noti_click", true)).setup().get();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_download).getVisibility());
        assertNotNull(AdapterHolder.downloadAdapter);
        return main;
    }

    /**
     * Starts with startId 1; further starts on the same controller, as in the badge test, pass
     * higher ids.
     */
    ServiceController<Downloader_service> startDownload(String url, String name) {
        Intent intent = new Intent(context, Downloader_service.class).putExtra("key", url).putExtra("videoName", name);
        return Robolectric.buildService(Downloader_service.class, intent).create().startCommand(0, 1);
    }

    String notificationText() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the text of notification id 1, the one holding the running download count.
        return shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TEXT);
    }

    /**
     * A ListView has no children until it is measured and laid out; a fixed 1080 by 1920 size
     * gives room for the rows.
     */
    View row(MainActivity main, int position) {
        ListView list = main.findViewById(R.id.download_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    static List<String> rows(DownloadDialog dialog, int id) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // An AT_MOST height lets the RecyclerView size itself to its content; after layout each
        // bound row is a child, read in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike the looper's own idleFor, this waits in real time, so background threads make
     * progress, and drains the looper every 20 ms; the last idle runs work posted during the final
     * sleep.
     */
    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            sleep(20);
        }
        idle();
    }

    /** Runs the main looper until the condition holds (the downloads run on real threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        // A 20 second budget; the condition is checked right after each idle so results posted
        // from other threads are seen, and the failure message names what was awaited.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, since the callers declare no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes children first, because File.delete fails on a folder that is not empty; listFiles
     * gives null for a file or a missing path, so only the final delete runs.
     */
    static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
