/*
 * Drives the wallpaper screens end to end under Robolectric against a local wallpaper API server
 * started for each test: the category tabs, each category's paged grid, the full-screen viewer,
 * and download, share and set as wallpaper. Each test opens screens through the helpers, then uses
 * waitFor to pump the main looper until answers arriving on other threads have changed the views.
 * The API base URL travels through the system property "storydownloader.wallpaper_api": clients
 * built after it changes use the new URL, so tests swap apiInterface fields to redirect a screen
 * that already exists. setUp also points external storage at the root above
 * AppSettings.wpImageDirectory and empties that directory, so every download starts from no saved
 * file.
 */
package com.drasavik.storydownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.SavedActivity;
import com.drasavik.storydownloader.activityy.WallpaperActivity;
import com.drasavik.storydownloader.activityy.WallpaperImageActivity;
import com.drasavik.storydownloader.retrifit.APIClient;
import com.drasavik.storydownloader.retrifit.APIInterface;
import com.drasavik.storydownloader.retrifit.WallpaperList;
import com.drasavik.storydownloader.stubs.WallpaperApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The online wallpapers, against the stand-in wallpaper API: categories, the grid and
 * its paging, the viewer, download, share and set as wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {
    /**
     * A loopback address on which the tests expect nothing to answer, so any client built while
     * the property holds it takes the failure paths.
     */
    static final String DEAD_API = "http://127.0.0.1:9/";
    /**
     * Base URL of this test's server; it is restored into the property and prefixed to image paths
     * such as api + "large/1_Nature/Lake.png".
     */
    String api;
    Context context;
    /**
     * Captured once so setOnline(true) can put the same network back after setOnline(false) has
     * cleared it.
     */
    NetworkInfo network;
    /**
     * Kept by openWallpapers so a test can drive the lifecycle of the screen it opened.
     */
    ActivityController<WallpaperActivity> controller;

    @Before
    public void setUp() throws IOException {
        // The property must be set before any activity or fragment builds its client, or that
        // client would target the wrong address.
        api = WallpaperApiServer.start();
        System.setProperty("storydownloader.wallpaper_api", api);
        context = RuntimeEnvironment.getApplication();
        network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Download/<app>/wp/Image, as AppSettings names it: the storage root is what precedes it.
        String image = AppSettings.wpImageDirectory.getPath();
        // Cutting wpImageRelativePath's length off the end keeps only the prefix: for a path R
        // followed by the relative path, the root becomes R, so the app resolves the same image
        // directory under the shadowed storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(image.substring(0, image.length() - AppSettings.wpImageRelativePath.length())).toPath());
        // Download tests expect their first click to save a new file, so leftovers from an earlier
        // test must be gone.
        deleteAll(AppSettings.wpImageDirectory);
    }

    // ---- the wallpaper screen and its categories ----

    @Test
    public void wallpaperShortcutOpensTheWallpaperScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // findByText returns the tab's row inside the RecyclerView rather than the inner TextView,
        // so the click reaches the row's listener.
        findByText(BrowserFragment.homeTabsRecycler, "Wallpaper").performClick();
        idle();
        // The wallpaper screen is not launched; only the intent it would start with is checked.
        assertEquals(WallpaperActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesBecomeTabsWithAllFirst() {
        WallpaperActivity activity = openWallpapers();
        assertEquals(Arrays.asList("All", "Nature", "City", "Abstract"), tabTexts(activity));
        // "All" is added first with id "0", then the server's categories follow, so the ids match
        // tab positions; find relies on this when it selects page Integer.parseInt(category).
        assertEquals("0", activity.adapter.categories.get(0).getid());
        assertEquals("2", activity.adapter.categories.get(2).getid());
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
        // A tab shows its category's page.
        activity.tabLayout.getTabAt(2).select();
        idle();
        // Selecting tab 2 must move the pager to the same index, since tabs and pages are kept in
        // step.
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void unreachableApiShowsRetryAndReloadLoadsTheCategories() {
        // Set before the activity is built, so its client targets the dead address from the start.
        System.setProperty("storydownloader.wallpaper_api", DEAD_API);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        waitFor(() -> activity.noInternetLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.reloadButton.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Offline, the reload only toasts and the retry layout stays visible.
        setOnline(false);
        activity.reloadButton.performClick();
        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());

        // The network is back and reaches the API.
        setOnline(true);
        System.setProperty("storydownloader.wallpaper_api", api);
        // The activity keeps the client it built on creation, so it is replaced with one built
        // after the property points back at the live server.
        activity.apiInterface = APIClient.getClient_Wallpaper().create(APIInterface.class);
        activity.reloadButton.performClick();
        // The retry layout is hidden as soon as the click is handled, before any category arrives,
        // so this needs no wait.
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
        waitFor(() -> activity.tabLayout.getTabCount() == 4);
        assertEquals("All", tabTexts(activity).get(0));
    }

    @Test
    public void refusedOrUnreachableCategoriesShowRetry() {
        WallpaperActivity activity = openWallpapers();
        // Refused: the API does not know the token, so the answer has no body.
        activity.progressBar.setVisibility(View.VISIBLE);
        // The callback is driven directly with a token the server refuses; the answer has no body,
        // and the callback must treat that like a failure.
        activity.apiInterface.getCategories("Bearer unknown").enqueue(new WallpaperCategoryCallback(activity));
        waitFor(() -> activity.noInternetLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.reloadButton.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Hidden again so the next wait can only pass through the second call's failure.
        activity.noInternetLayout.setVisibility(View.GONE);
        System.setProperty("storydownloader.wallpaper_api", DEAD_API);
        // A connection failure here reaches the callback's failure path rather than an empty
        // answer.
        APIClient.getClient_Wallpaper().create(APIInterface.class).getCategories("Bearer none").enqueue(new WallpaperCategoryCallback(activity));
        waitFor(() -> activity.noInternetLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void savedIconOpensTheSavedImagesAndBackCloses() {
        WallpaperActivity activity = openWallpapers();
        activity.findViewById(R.id.iv_saved_file).performClick();
        idle();
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing "cur_pos" extra would fail this check.
        assertEquals(1, saved.getIntExtra("cur_pos", 0));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    // ---- a category's grid, paged ----

    @Test
    public void gridShowsTheFirstPageAndAppendsTheNextOnScroll() {
        WallpaperActivity activity = openWallpapers();
        WallpaperFragment all = fragment(activity, "0");
        // The first load asks for page 0 and gets RECORDS_PAGE items from the server.
        waitFor(() -> all.adapter.getItemCount() == WallpaperApiServer.RECORDS_PAGE);
        // A snapshot, since the adapter's list changes once the next page is appended.
        List<Object> firstPage = new ArrayList<>(all.adapter.items);
        // Laying out at 320 by 480 gives the grid a size, so it binds rows that getChildAt and
        // scrollBy can reach.
        layout(activity);
        TextView title = all.recyclerview.getChildAt(0).findViewById(R.id.txt_title);
        assertTrue(titles(firstPage).contains(title.getText().toString()));
        assertFalse(all.isLastPage);

        // Scrolling far past the end reaches the bottom of the grid, which asks for the next page.
        all.recyclerview.scrollBy(0, 5000);
        // Nine is every wallpaper the server holds for "All": the first page plus the remainder on
        // page 1.
        waitFor(() -> all.adapter.getItemCount() == 9);
        // Page 1 is the last: its items come after the first page's, and no page is asked for again.
        assertEquals(firstPage, all.adapter.items.subList(0, WallpaperApiServer.RECORDS_PAGE));
        assertEquals(new HashSet<>(Arrays.asList("Forest", "Lake", "Mountain", "Bridge", "Skyline", "Street", "Circles", "Stripes", "Waves")),
                titles(all.adapter.items));
        // pageIndex counts from 0, so 1 means the second page has been loaded.
        assertEquals(1, all.pageIndex);
        assertTrue(all.isLastPage);
        layout(activity);
        all.recyclerview.scrollBy(0, 5000);
        // The 300 ms give any request a further scroll might start time to run; pageIndex staying
        // at 1 shows none was made.
        idleFor(300);
        assertEquals(1, all.pageIndex);
        assertEquals(View.GONE, all.tv_nodata.getVisibility());

        // A category's grid holds only its own wallpapers.
        WallpaperFragment nature = fragment(activity, "1");
        waitFor(() -> nature.adapter.getItemCount() == 3);
        assertEquals(new HashSet<>(Arrays.asList("Forest", "Lake", "Mountain")), titles(nature.adapter.items));
    }

    @Test
    public void emptyOrOfflineGridShowsItsText() {
        WallpaperActivity activity = openWallpapers();
        // Category "99" is unknown to the server, so the grid gets no items and shows its
        // no-wallpaper text.
        WallpaperFragment empty = addGrid(activity, "99");
        waitFor(() -> empty.tv_nodata.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.str_no_wallpaper), empty.tv_nodata.getText().toString());
        assertEquals(0, empty.adapter.getItemCount());

        setOnline(false);
        WallpaperFragment offline = addGrid(activity, "1");
        // The offline check runs while the grid is being created, so the text is already set
        // without waiting.
        assertEquals(View.VISIBLE, offline.tv_nodata.getVisibility());
        assertEquals(context.getString(R.string.no_internet), offline.tv_nodata.getText().toString());
    }

    @Test
    public void aFailedLoadEndsTheLoadingAndTheNextScrollAsksAgain() {
        WallpaperActivity activity = openWallpapers();
        WallpaperFragment all = fragment(activity, "0");
        waitFor(() -> all.adapter.getItemCount() == WallpaperApiServer.RECORDS_PAGE);
        System.setProperty("storydownloader.wallpaper_api", DEAD_API);
        // The live client is kept so the same grid can be switched back after its failing request.
        APIInterface live = all.apiInterface;
        all.apiInterface = APIClient.getClient_Wallpaper().create(APIInterface.class);
        // The first page of a grid that cannot reach the API.
        WallpaperFragment dead = addGrid(activity, "1");
        // isLoading must clear on failure; otherwise the grid would never ask again.
        waitFor(() -> !dead.isLoading);
        assertEquals(View.GONE, dead.progrss_anim_lotie1.getVisibility());
        assertEquals(context.getString(R.string.no_internet), dead.tv_nodata.getText().toString());
        assertEquals(View.VISIBLE, dead.tv_nodata.getVisibility());

        // The next page fails, then comes on the next scroll once the API answers again.
        layout(activity);
        all.recyclerview.scrollBy(0, 5000);
        // The failed next page clears isLoading and hides the footer progress.
        waitFor(() -> !all.isLoading);
        assertEquals(View.GONE, all.progressBar1.getVisibility());
        all.apiInterface = live;
        // Scrolling up and back down makes the scroll listener fire again; with isLoading false a
        // new request goes out through the live client.
        all.recyclerview.scrollBy(0, -5000);
        all.recyclerview.scrollBy(0, 5000);
        waitFor(() -> all.adapter.getItemCount() == 9);
        assertEquals(1, all.pageIndex);
    }

    @Test
    public void refreshBroadcastRedrawsTheGridOnceHoweverOftenItResumed() {
        WallpaperActivity activity = openWallpapers();
        WallpaperFragment all = fragment(activity, "0");
        waitFor(() -> all.adapter.getItemCount() == WallpaperApiServer.RECORDS_PAGE);
        // Resuming twice must not add the refresh receiver twice; one broadcast then gives exactly
        // one redraw.
        controller.pause().resume().pause().resume();
        int[] redraws = {0};
        // Registered after the lifecycle calls, so only redraws caused by the broadcast are
        // counted through onChanged.
        all.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        LocalBroadcaster.getInstance(activity).sendBroadcast(new Intent("TAG_REFRESH_IMAGE"));
        idle();
        assertEquals(1, redraws[0]);
    }

    // ---- open a wallpaper ----

    @Test
    public void openingAWallpaperShowsTheListInTheViewer() {
        WallpaperActivity activity = openWallpapers();
        WallpaperFragment city = fragment(activity, "2");
        waitFor(() -> city.adapter.getItemCount() == 3);
        layout(activity);
        // Clicks the second wallpaper, position 1, so the viewer must start on that item rather
        // than the first.
        itemView(city, 1).findViewById(R.id.rel_main).performClick();
        idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("cat_id"));
        // The grid hands the viewer its position and list through shared preferences
        // "yourPrefsKey" rather than the intent.
        assertEquals(1, context.getSharedPreferences("yourPrefsKey", 0).getInt("position", -1));
        // The whole list is stored as JSON under "MyObject" and read back here the same way the
        // viewer reads it.
        List<WallpaperList.Datum> stored = new Gson().fromJson(context.getSharedPreferences("yourPrefsKey", 0).getString("MyObject", ""),
                new TypeToken<ArrayList<WallpaperList.Datum>>() {}.getType());
        assertEquals(titles(city.adapter.items), titles(stored));

        // Built from the recorded intent, so the viewer sees exactly what the grid sent.
        WallpaperImageActivity viewer = Robolectric.buildActivity(WallpaperImageActivity.class, open).setup().get();
        idle();
        assertEquals(3, viewer.pager.getAdapter().getCount());
        assertEquals(1, viewer.pager.getCurrentItem());
        assertEquals(stored.get(1).title, viewer.nameText.getText().toString());
        // Paging the viewer updates the title shown for the new page.
        viewer.pager.setCurrentItem(2);
        idle();
        assertEquals(2, viewer.getCurrentPage());
        assertEquals(stored.get(2).title, viewer.nameText.getText().toString());
    }

    // ---- download ----

    @Test
    public void downloadFromTheGridSavesTheLargeImageOnce() throws IOException {
        WallpaperActivity activity = openWallpapers();
        WallpaperFragment nature = fragment(activity, "1");
        waitFor(() -> nature.adapter.getItemCount() == 3);
        layout(activity);
        WallpaperList.Datum datum = (WallpaperList.Datum) nature.adapter.items.get(0);
        // The saved name is the title plus ".jpg", though the server's large image is a PNG; the
        // bytes are compared unchanged below.
        File saved = new File(AppSettings.wpImageDirectory, datum.title + ".jpg");
        itemView(nature, 0).findViewById(R.id.small_down).performClick();
        // The dialog is already showing when the click returns, before the download finishes.
        assertTrue(nature.adapter.progressDialog.isShowing());
        waitForToast();
        assertEquals(context.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(new File(WallpaperApiServer.DATA, "1_Nature/large/" + datum.title + ".png").toPath()),
                Files.readAllBytes(saved.toPath()));
        assertFalse(nature.adapter.progressDialog.isShowing());
        // After finishing, the progress text is set back to "0%" for the next download.
        assertEquals("0%", nature.adapter.progressText.getText().toString());
        // The grid path hands the saved file to MediaScannerConnection.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));

        // Already there: nothing is downloaded again.
        long modified = saved.lastModified();
        ShadowToast.reset();
        itemView(nature, 0).findViewById(R.id.small_down).performClick();
        assertEquals(context.getString(R.string.wall_already_toast), ShadowToast.getTextOfLatestToast());
        // Waiting lets any stray download finish; one toast in all shows none started.
        idleFor(300);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(modified, saved.lastModified());
    }

    @Test
    public void gridDownloadOfflineOrFailingOnlyToasts() {
        WallpaperActivity activity = openWallpapers();
        WallpaperFragment nature = fragment(activity, "1");
        waitFor(() -> nature.adapter.getItemCount() == 3);
        layout(activity);
        WallpaperList.Datum datum = (WallpaperList.Datum) nature.adapter.items.get(0);
        // Offline, the click toasts at once and no download begins.
        setOnline(false);
        itemView(nature, 0).findViewById(R.id.small_down).performClick();
        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        setOnline(true);
        ShadowToast.reset();
        // Points the item at a file the server does not have, so the download gets an error
        // answer.
        datum.large_image = api + "large/1_Nature/missing.png";
        itemView(nature, 0).findViewById(R.id.small_down).performClick();
        waitForToast();
        assertEquals("Can't Download", ShadowToast.getTextOfLatestToast());
        // A failed download leaves no partial file behind.
        assertFalse(new File(AppSettings.wpImageDirectory, datum.title + ".jpg").exists());
        assertFalse(nature.adapter.progressDialog.isShowing());
    }

    @Test
    public void downloadFromTheViewerSucceedsOrFailsEachOnItsOwnPath() {
        // Titles and large URLs alternate: the first item's image is missing, the second's exists.
        WallpaperImageActivity viewer = openViewer("Skyline", api + "large/2_City/missing.png", "Street", api + "large/2_City/Street.png");
        // A failed download toasts its failure and writes nothing.
        viewer.findViewById(R.id.btn_download).performClick();
        assertTrue(viewer.downloadDialog.isShowing());
        waitForToast();
        assertEquals("Can't Download", ShadowToast.getTextOfLatestToast());
        // Exactly one toast: a failure must not also report success.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(new File(AppSettings.wpImageDirectory, "Skyline.jpg").exists());
        assertFalse(viewer.downloadDialog.isShowing());

        // The download button acts on the viewer's current page, here "Street".
        viewer.pager.setCurrentItem(1);
        idle();
        ShadowToast.reset();
        viewer.findViewById(R.id.btn_download).performClick();
        waitForToast();
        assertEquals(context.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        File saved = new File(AppSettings.wpImageDirectory, "Street.jpg");
        assertTrue(saved.length() > 0);
        assertFalse(viewer.downloadDialog.isShowing());
        assertEquals("0%", viewer.progressText.getText().toString());
        // The viewer path announces the file with an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast
        // whose data is the file's Uri, unlike the grid path.
        boolean scanned = false;
        for (Intent broadcast : shadowOf((android.app.Application) context).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction()) && Uri.fromFile(saved).equals(broadcast.getData());
        }
        assertTrue(scanned);

        ShadowToast.reset();
        viewer.findViewById(R.id.btn_download).performClick();
        // A file already saved under that name is reported at once instead of downloaded again.
        assertEquals(context.getString(R.string.wall_already_toast), ShadowToast.getTextOfLatestToast());
    }

    // ---- share, and set as wallpaper ----

    @Test
    public void shareDownloadsFirstThenSendsTheImage() {
        WallpaperImageActivity viewer = openViewer("Waves", api + "large/3_Abstract/Waves.png");
        viewer.findViewById(R.id.btn_share).performClick();
        // Share first downloads; its toast marks when the file is in place.
        waitForToast();
        assertTrue(new File(AppSettings.wpImageDirectory, "Waves.jpg").exists());
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a Uri under the app's provider authority, not a raw file path.
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("Waves.jpg"));

        // Once downloaded, share sends it at once.
        viewer.findViewById(R.id.btn_share).performClick();
        // Already saved, share opens the chooser with no download or wait.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
    }

    @Test
    public void setAsLockScreenWallpaper() {
        WallpaperImageActivity viewer = openViewer("Lake", api + "large/1_Nature/Lake.png");
        // The wallpaper button downloads first and only then shows the options dialog.
        viewer.findViewById(R.id.lin_wall).performClick();
        waitFor(() -> viewer.optionsDialog.isShowing());
        assertTrue(new File(AppSettings.wpImageDirectory, "Lake.jpg").exists());
        viewer.optionsDialog.findViewById(R.id.rel_lock).performClick();
        // Choosing the lock option records target 2; rel_set applies it afterwards.
        assertEquals(2, viewer.wallpaperTarget);
        viewer.optionsDialog.findViewById(R.id.rel_set).performClick();
        assertFalse(viewer.optionsDialog.isShowing());
        // Reset after the dialog closes, so the toast checked comes from setting the wallpaper.
        ShadowToast.reset();
        idleFor(300);
        assertEquals(context.getString(R.string.toast_set_Wall), ShadowToast.getTextOfLatestToast());
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // A bitmap under FLAG_LOCK shows the image went to the lock screen.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    // ---- helpers ----

    WallpaperActivity openWallpapers() {
        // The controller is kept so tests can pause and resume this screen later.
        controller = Robolectric.buildActivity(WallpaperActivity.class).setup();
        WallpaperActivity activity = controller.get();
        // Four tabs means "All" plus the server's three categories have arrived.
        waitFor(() -> activity.tabLayout.getTabCount() == 4);
        return activity;
    }

    /**
     * Arguments alternate title and large-image URL; an odd count throws on titleAndLarge[i + 1].
     */
    WallpaperImageActivity openViewer(String... titleAndLarge) {
        List<WallpaperList.Datum> list = new ArrayList<>();
        for (int i = 0; i < titleAndLarge.length; i += 2) {
            WallpaperList.Datum datum = new WallpaperList.Datum();
            datum.title = titleAndLarge[i];
            datum.large_image = titleAndLarge[i + 1];
            // The small image URL is derived by swapping "/large/" for "/small/", e.g. api +
            // "small/1_Nature/Lake.png".
            datum.small_image = titleAndLarge[i + 1].replace("/large/", "/small/");
            list.add(datum);
        }
        // Writes the same keys the grid writes, so the viewer starts at position 0 on this list;
        // commit makes the write finish before the activity reads it.
        context.getSharedPreferences("yourPrefsKey", 0).edit().putString("MyObject", new Gson().toJson(list)).putInt("position", 0).commit();
        Intent intent = new Intent(context, WallpaperImageActivity.class).putExtra("cat_id", "0");
        WallpaperImageActivity viewer = Robolectric.buildActivity(WallpaperImageActivity.class, intent).setup().get();
        idle();
        // Cleared so toasts from opening the viewer don't count toward the test's checks.
        ShadowToast.reset();
        return viewer;
    }

    WallpaperFragment fragment(WallpaperActivity activity, String category) {
        // The pager creates page fragments only once they are near the current page, so find
        // returns null until that fragment's view exists.
        waitFor(() -> find(activity, category) != null);
        return find(activity, category);
    }

    static WallpaperFragment find(WallpaperActivity activity, String category) {
        activity.viewPager.setCurrentItem(Integer.parseInt(category));
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is null has been taken down and is skipped.
            if (f instanceof WallpaperFragment && f.getView() != null && category.equals(((WallpaperFragment) f).category)) {
                return (WallpaperFragment) f;
            }
        }
        return null;
    }

    /**
     * Adds a grid outside the pager, on android.R.id.content, for a category the pager may not
     * show.
     */
    static WallpaperFragment addGrid(WallpaperActivity activity, String category) {
        WallpaperFragment fragment = new WallpaperFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The grid reads its category from the "someInt" argument.
        args.putString("someInt", category);
        fragment.setArguments(args);
        // commitNow creates the fragment and its view before returning, so callers can read its
        // fields at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static View itemView(WallpaperFragment fragment, int position) {
        // Needs a prior layout(...): before rows are bound this holder is null and the next line
        // throws.
        RecyclerView.ViewHolder holder = fragment.recyclerview.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    static List<String> tabTexts(WallpaperActivity activity) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            // Each tab uses a custom view whose name sits in tvThemeName.
            texts.add(((TextView) activity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvThemeName)).getText().toString());
        }
        return texts;
    }

    /**
     * A set ignores order and duplicates; any item that is not a WallpaperList.Datum throws
     * ClassCastException.
     */
    static Set<String> titles(List<?> items) {
        Set<String> titles = new HashSet<>();
        for (Object item : items) {
            titles.add(((WallpaperList.Datum) item).title);
        }
        return titles;
    }

    void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app's connectivity checks see as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    static void layout(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 480);
        idle();
    }

    static void waitForToast() {
        // Counts toasts since the last ShadowToast.reset.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
    }

    /** Runs the main looper until the condition holds: the API and the downloads answer from other threads. */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds so a broken answer fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advancing the looper's clock runs posted and delayed tasks; the real sleep then lets
            // background threads make progress.
            idleFor(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idleFor(long millis) {
        // Moves the looper's clock forward, running tasks delayed up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void idle() {
        // Runs only tasks already due; delayed ones wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string.
     */
    static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    // Inside a RecyclerView the direct child row is returned, e.g. the "Wallpaper"
                    // row in homeTabsRecycler, so a click reaches the row's listener.
                    return root instanceof RecyclerView ? group.getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    static void deleteAll(File file) {
        // Children are removed first because a directory must be empty to delete; for a missing
        // path listFiles is null and delete simply returns false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
