/*
 * Drives the app's status-saver and saved-media screens end to end under Robolectric. setUp works
 * out the storage root from AppSettings, fills a statuses folder on disk, registers the stub
 * document and MediaStore providers, and resets the static state that activities and fragments
 * keep between tests. Each test writes files, opens a screen through a helper such as openSaver or
 * openSavedImage, and clicks views in laid-out lists. It then drains the main looper with idle
 * before reading toasts, started intents, shared preferences and files. Fragments are reached
 * through their static instance fields, so assertions read whatever the latest screen created.
 */
package com.drasavik.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.SavedActivity;
import com.drasavik.storydownloader.activityy.SavedImageActivity;
import com.drasavik.storydownloader.activityy.VideoPlayerActivity;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;
import com.drasavik.storydownloader.activityy.WpImageDisplayActivity;
import com.drasavik.storydownloader.model.VideoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import com.drasavik.storydownloader.stubs.ExternalStorageProvider;
import com.drasavik.storydownloader.stubs.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The WhatsApp status saver and the saved-media screens. The statuses folder is given
 * the way the device gives it: a document tree of the external-storage documents provider over a
 * folder the test fills; saved files go through MediaStore's Downloads table into the storage.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppJobsTest {
    /**
     * Document id in the provider's volume:path form. Its path part matches the statuses File
     * built in setUp, so the tree URI and the folder on disk name the same place.
     */
    static final String STATUS_DOC = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Root that every AppSettings directory sits under. It is static, but setUp computes it again
     * before each test.
     */
    static File storage;
    /**
     * Folder behind the status tree. setUp empties and recreates it, so each test sees only the
     * files it writes.
     */
    static File statuses;

    Context context;
    /**
     * Tree URI that a granted folder picker would hand back. openSaver stores it as the saved
     * status path.
     */
    Uri tree;

    @Before
    public void setUp() throws IOException {
        // The application context serves as the receiver for preferences, strings and permission
        // grants.
        context = RuntimeEnvironment.getApplication();
        // The media and notification permissions are granted, as after the app's first launch.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.POST_NOTIFICATIONS);
        // Download/<app>/wp/Image, as AppSettings names it: the storage root is what precedes it.
        String image = AppSettings.wpImageDirectory.getPath();
        // Drops as many trailing characters as the relative path has, leaving the root path. This
        // relies on the image directory's path ending in exactly that relative path; otherwise the
        // root comes out wrong or substring throws.
        storage = new File(image.substring(0, image.length() - AppSettings.wpImageRelativePath.length()));
        // Built under the same root the stub provider maps the primary volume to, so STATUS_DOC
        // resolves to this folder.
        statuses = new File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // AppSettings keeps the storage of the first test; later tests keep using it.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // FileProvider keeps the storage root it first saw, maybe another test's.
        try {
            // sCache is a private static map inside FileProvider, so it is reached by reflection.
            // Clearing it makes the next content URI resolve against this test's storage root.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            // The field is private, so access must be opened before get(null) can read the static
            // value.
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or read, the test fails at once rather than running
            // against a stale root.
            throw new AssertionError(e);
        }
        // Removes files that earlier tests saved. This keeps the "already saved" checks and the
        // saved-list counts starting from nothing.
        deleteAll(AppSettings.wpDirectory);
        deleteAll(statuses);
        // Recreated empty, because a test with no status files still needs the folder to exist for
        // the tree to be listed.
        statuses.mkdirs();
        // Both stubs are registered before the tree URI is built and before any activity queries
        // them.
        ExternalStorageProvider.register();
        MediaStoreProvider.register();
        // The tree is rooted at the statuses document, the same form a real folder grant returns.
        tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, STATUS_DOC);
        // This static outlives a test. It is cleared so one test's granted URI is not carried into
        // the next.
        WhatsAppActivity.savedWaPathUri = null;
        // The browser's tabs live in statics that outlive a test: each test starts on the home page.
        MainActivity.pendingItems.clear();
        // Together with the cleared pending list, this makes MainActivity open on its first tab.
        MainActivity.tabIndex = 0;
        // The save tasks' background work runs at once, so each click's result can be checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // ---- the browser home's WhatsApp shortcut ----

    @Test
    public void whatsAppShortcutAsksForTheStatusesFolderThenOpensTheSaver() {
        // setup() takes the activity through create, start and resume, but views are only
        // attached, not measured.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a measure and layout pass the home recycler has bound no rows, so findByText
        // would find nothing.
        layout(main);
        // findByText returns the recycler row that holds the label, so the click reaches the
        // tile's item listener.
        View tile = findByText(BrowserFragment.homeTabsRecycler, "Whatsapp");
        tile.performClick();
        idle();
        // With no folder granted yet, the click shows an explanation dialog instead of starting
        // the saver.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's OK button leads to the system folder picker.
        dialog.findViewById(R.id.permi_ok).performClick();
        idle();
        // The picker is started for a result, so it is read from the for-result queue, not the
        // plain started-activity queue.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri initial = picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // The picker is seeded at the statuses document, so the user lands on the right folder.
        assertEquals(STATUS_DOC, DocumentsContract.getDocumentId(initial));

        // Simulates the picker returning the granted tree, as the system delivers it.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        idle();
        // The grant is kept as a string under wa_path1 in the preferences named after the package.
        assertEquals(tree.toString(), context.getSharedPreferences(context.getPackageName(), 0).getString("wa_path1", ""));
        // nextStarted skips any other activity started along the way and finds the saver.
        assertNotNull(nextStarted(main, WhatsAppActivity.class));
        assertTrue(WhatsAppActivity.hasStatusAccess(context));

        // With the folder granted, the shortcut opens the saver at once.
        tile.performClick();
        idle();
        assertNotNull(nextStarted(main, WhatsAppActivity.class));
    }

    @Test
    public void refusingTheFolderToastsWhyItIsNeeded() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout(main);
        findByText(BrowserFragment.homeTabsRecycler, "Whatsapp").performClick();
        idle();
        // Cancelling, rather than pressing OK, takes the refusal path.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals(context.getString(R.string.toast_perm_re_wp), ShadowToast.getTextOfLatestToast());
        // Nothing is stored, so the next click asks again.
        assertTrue(context.getSharedPreferences(context.getPackageName(), 0).getString("wa_path1", "").isEmpty());
    }

    // ---- the status saver lists the statuses ----

    @Test
    public void statusSaverListsTheStatusVideosAndImagesOnTheirTabs() throws IOException {
        // Four files go in, but only the jpg and mp4 should surface; .nomedia and the txt test the
        // filtering.
        writeFile(new File(statuses, "a1.jpg"), 10);
        writeFile(new File(statuses, "b1.mp4"), 20);
        writeFile(new File(statuses, ".nomedia"), 0);
        writeFile(new File(statuses, "c1.txt"), 5);
        WhatsAppActivity activity = openSaver();

        ViewPager pager = activity.findViewById(R.id.status_viewpager);
        // Two pages, video then image, as the tab text check below confirms.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Video", activity.tabMain.getTabAt(0).getText());
        assertEquals(Arrays.asList("b1.mp4"), names(WsVideoFragment.instance.videos));
        assertEquals(1, WsImageFragment.images.size());
        // The shared image store keeps the bare file name as the entry path, not a full path.
        assertEquals("a1.jpg", WpImageStore.data.get(0).getPath());
        // With one video present the empty view is hidden and the adapter holds exactly that item.
        assertEquals(View.GONE, WsVideoFragment.instance.emptyView.getVisibility());
        assertEquals(1, WsVideoFragment.instance.recyclerView.getAdapter().getItemCount());
        // 500 ms later the ad container follows the lists.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());

        // Paging the ViewPager must move the tab selection with it.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, activity.tabMain.getSelectedTabPosition());
    }

    @Test
    public void emptyStatusesFolderShowsTheEmptyViewsAndHidesTheAds() {
        WhatsAppActivity activity = openSaver();
        // With no files, both pages show their empty views.
        assertEquals(View.VISIBLE, WsVideoFragment.instance.emptyView.getVisibility());
        assertEquals(View.VISIBLE, WsImageFragment.instance.emptyView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // With nothing listed, the ad container ends hidden once the delay has passed.
        assertEquals(View.GONE, activity.adContainer.getVisibility());
    }

    @Test
    public void saverIconsOpenHelpAndSaved() {
        WhatsAppActivity activity = openSaver();
        activity.findViewById(R.id.iv_help).performClick();
        // The help activity is named by its class-name string.
        assertEquals("com.drasavik.storydownloader.activityy.WpHelpActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_saved_file).performClick();
        assertEquals(SavedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- save a status ----

    @Test
    public void savingAStatusImageAndVideoPutsThemInTheWpFolders() throws IOException {
        // The image is a decodable JPEG. The video is 4000 zero bytes, so an exact length match
        // shows the whole file was copied.
        writeJpeg(new File(statuses, "a2.jpg"));
        writeFile(new File(statuses, "b2.mp4"), 4000);
        openSaver();

        RecyclerView images = WsImageFragment.instance.recyclerView;
        // Adapter positions have view holders only because openSaver laid out the screen.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.small_down_wi).performClick();
        idle();
        assertTrue(new File(AppSettings.wpImageDirectory, "a2.jpg").length() > 0);
        assertEquals(context.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());

        RecyclerView videos = WsVideoFragment.instance.recyclerView;
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.small_down_wv1).performClick();
        idle();
        // Each kind of media lands in its own folder: images in wpImageDirectory, videos in
        // wpVideoDirectory.
        assertEquals(4000, new File(AppSettings.wpVideoDirectory, "b2.mp4").length());
        assertEquals(context.getString(R.string.video_save_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatusAlreadySavedIsNotSavedAgain() throws IOException {
        // The statuses and the files already saved have different sizes (30 against 9, and 7 for
        // the image). Unchanged lengths after the clicks therefore prove nothing was overwritten.
        writeJpeg(new File(statuses, "a3.jpg"));
        writeFile(new File(statuses, "b3.mp4"), 30);
        writeFile(new File(AppSettings.wpImageDirectory, "a3.jpg"), 7);
        writeFile(new File(AppSettings.wpVideoDirectory, "b3.mp4"), 9);
        openSaver();
        WsImageFragment.instance.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.small_down_wi).performClick();
        idle();
        assertEquals(context.getString(R.string.alre_save_image_toast), ShadowToast.getTextOfLatestToast());
        WsVideoFragment.instance.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.small_down_wv1).performClick();
        idle();
        assertEquals(context.getString(R.string.alre_save_video_toast), ShadowToast.getTextOfLatestToast());
        // The earlier 7-byte and 9-byte files are untouched.
        assertEquals(7, new File(AppSettings.wpImageDirectory, "a3.jpg").length());
        assertEquals(9, new File(AppSettings.wpVideoDirectory, "b3.mp4").length());
    }

    // ---- view a status image ----

    @Test
    public void aStatusImageOpensInTheViewerWhichSavesAndShares() throws IOException {
        writeJpeg(new File(statuses, "a4.jpg"));
        // A JPEG under a png name checks that listing goes by extension, not content.
        writeJpeg(new File(statuses, "a5.png"));
        WhatsAppActivity saver = openSaver();
        // Clicks the thumbnail at position 1, so the viewer must open on the second image, not the
        // first.
        WsImageFragment.instance.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        idle();
        Intent open = shadowOf(saver).getNextStartedActivity();
        assertEquals(WpImageDisplayActivity.class.getName(), open.getComponent().getClassName());
        // The clicked adapter position travels under the positionnn extra.
        assertEquals(1, open.getIntExtra("positionnn", -1));

        // The viewer is built from the captured intent, as the system would launch it.
        WpImageDisplayActivity viewer = Robolectric.buildActivity(WpImageDisplayActivity.class, open).setup().get();
        idle();
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        // The title shows the store entry at the opened position.
        assertEquals(WpImageStore.data.get(1).getPath(), viewer.nameText.getText().toString());
        viewer.findViewById(R.id.lin_download).performClick();
        idle();
        // Saving from the viewer writes the current entry's file into the image folder.
        assertTrue(new File(AppSettings.wpImageDirectory, WpImageStore.data.get(1).getPath()).length() > 0);

        viewer.findViewById(R.id.lin_wp).performClick();
        idle();
        // The share goes through a chooser, so the real send intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share is aimed at the com.whatsapp package and carries a stream URI.
        assertEquals("com.whatsapp", share.getPackage());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // ---- play a status video ----

    @Test
    public void aStatusVideoGoesToThePlayerWithTheList() throws IOException {
        // Two videos are written, and the click at position 1 checks that the position and the
        // list stay in step.
        writeFile(new File(statuses, "v1.mp4"), 10);
        writeFile(new File(statuses, "v2.mp4"), 10);
        WhatsAppActivity saver = openSaver();
        WsVideoFragment.instance.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent play = shadowOf(saver).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Only the position travels in the intent (pos1). The list itself goes through
        // preferences.
        assertEquals(1, play.getIntExtra("pos1", -1));
        // The whole video list is stored as JSON under Wp_Arry in My_prefff, for the player to
        // read back.
        String json = context.getSharedPreferences("My_prefff", 0).getString("Wp_Arry", "");
        VideoModel[] list = new Gson().fromJson(json, VideoModel[].class);
        assertEquals(2, list.length);
        // Entry 1 in the stored list is the same video the fragment shows at position 1.
        assertEquals(((VideoModel) WsVideoFragment.instance.videos.get(1)).videoName, list[1].videoName);
    }

    // ---- saved media ----

    @Test
    public void savedScreenListsTheWpFoldersOnTheTabCurPosNames() throws IOException {
        writeFile(new File(AppSettings.wpVideoDirectory, "s1.mp4"), 10);
        writeFile(new File(AppSettings.wpImageDirectory, "s2.jpg"), 10);
        writeFile(new File(AppSettings.wpImageDirectory, "s3.png"), 10);
        // The txt file must be left out, leaving one video and two images.
        writeFile(new File(AppSettings.wpImageDirectory, "notes.txt"), 10);
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class,
                new Intent(context, SavedActivity.class).putExtra("cur_pos", 1)).setup().get();
        idle();
        ViewPager pager = saved.findViewById(R.id.status_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("s1.mp4"), names(WpVideoFragment.instance.videos));
        assertEquals(2, WpImageFragment.videoModels.size());
        assertEquals(View.GONE, WpImageFragment.instance.getLay_image_empty().getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // With media listed, the ad container becomes visible after the delay.
        assertEquals(View.VISIBLE, saved.adContainer.getVisibility());

        // Opening a saved image first publishes the full image list as JSON under Image_Array in
        // yourPrefsKey1.
        WpImageFragment.instance.getRvWpImage().findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent open = shadowOf(saved).getNextStartedActivity();
        assertEquals(SavedImageActivity.class.getName(), open.getComponent().getClassName());
        // Both images are in the published list, not only the one clicked.
        assertEquals(2, new Gson().fromJson(context.getSharedPreferences("yourPrefsKey1", 0).getString("Image_Array", ""), VideoModel[].class).length);
    }

    @Test
    public void anUnreadableSavedVideoIsStillListed() throws IOException {
        File empty = new File(AppSettings.wpVideoDirectory, "s0.mp4");
        // A zero-byte file gives the retriever something it cannot read.
        writeFile(empty, 0);
        // A device's retriever throws for a file it cannot read; the shadow is told so.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(empty.getAbsolutePath()), new RuntimeException("setDataSource failed"));
        Robolectric.buildActivity(SavedActivity.class, new Intent(context, SavedActivity.class).putExtra("cur_pos", 1)).setup();
        idle();
        // The failing read must not drop the video from the list or leave the empty view showing.
        assertEquals(Arrays.asList("s0.mp4"), names(WpVideoFragment.instance.videos));
        assertEquals(View.GONE, WpVideoFragment.instance.emptyView.getVisibility());
    }

    @Test
    public void savedScreenWithNothingSavedShowsTheEmptyViews() {
        // Started without cur_pos, with both saved folders empty after setUp.
        Robolectric.buildActivity(SavedActivity.class).setup();
        idle();
        assertEquals(View.VISIBLE, WpImageFragment.instance.getLay_image_empty().getVisibility());
        assertEquals(View.VISIBLE, WpVideoFragment.instance.emptyView.getVisibility());
    }

    // ---- a saved image ----

    @Test
    public void aSavedImageIsSharedSetAsWallpaperAndDeleted() throws Exception {
        File first = new File(AppSettings.wpImageDirectory, "w1.jpg");
        File second = new File(AppSettings.wpImageDirectory, "w2.jpg");
        writeJpeg(first);
        writeJpeg(second);
        // openSavedImage opens the last file given, so the title should read w2.jpg.
        SavedImageActivity activity = openSavedImage(first, second);
        assertEquals("w2.jpg", activity.nameText.getText().toString());

        activity.findViewById(R.id.btn_share).performClick();
        // The share intent is unwrapped from the chooser, as in the viewer test.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.lin_wall).performClick();
        // The lock-screen choice sets displayMode to 2 before the wallpaper is set.
        activity.wallpaperDialog.findViewById(R.id.rel_lock).performClick();
        assertEquals(2, activity.displayMode);
        activity.wallpaperDialog.findViewById(R.id.rel_set).performClick();
        // Setting the wallpaper is posted with a delay, so 300 ms of looper time lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        // Mode 2 applies the image to the lock screen, so the lock-flag bitmap is present.
        assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(context.getString(R.string.toast_set_Wall), ShadowToast.getTextOfLatestToast());

        // Delete: the system delete request (API 30+), then its result 1231.
        activity.findViewById(R.id.btn_delete1).performClick();
        // Deletion goes through an intent sender started with request code 1231.
        assertEquals(1231, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals("create_delete_request", MediaStoreProvider.lastRequest);
        assertEquals(1, MediaStoreProvider.lastRequestUris.size());
        // The stub records a single delete request whose URI falls under the external images
        // collection.
        assertTrue(MediaStoreProvider.lastRequestUris.get(0).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        // onActivityResult is protected in Activity. Reflection calls it, and normal dispatch
        // reaches the activity's override.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // A null data intent is delivered with RESULT_OK, as a confirmed system delete would
        // return.
        result.invoke(activity, 1231, Activity.RESULT_OK, null);
        // 100 ms of looper time lets posted work after the result run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(context.getString(R.string.deleted_toast), ShadowToast.getTextOfLatestToast());
        assertNotNull(nextStarted(activity, SavedActivity.class));
        // After deleting, the screen goes back to the saved list and closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConfirmedDeleteRefreshesTheSavedList() throws Exception {
        File first = new File(AppSettings.wpImageDirectory, "d1.jpg");
        File second = new File(AppSettings.wpImageDirectory, "d2.jpg");
        writeJpeg(first);
        writeJpeg(second);
        // The controller is kept so the saved screen can be paused and resumed later.
        ActivityController<SavedActivity> saved = Robolectric.buildActivity(SavedActivity.class,
                new Intent(context, SavedActivity.class).putExtra("cur_pos", 1)).setup();
        idle();
        assertEquals(2, WpImageFragment.videoModels.size());
        SavedImageActivity activity = openSavedImage(first, second);
        // Page 0 is d1.jpg, so that file is the delete target.
        activity.viewPager.setCurrentItem(0);
        // The confirm dialog's Delete (the path below Android 11).
        activity.deleteDialog = new Dialog(activity);
        // The pager is passed in as the clicked view.
        new DeleteShareClickListener(activity, 5).onClick(activity.viewPager);
        // On this path the file is removed directly from disk.
        assertFalse(first.exists());
        assertEquals(context.getString(R.string.deleted_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Pausing and resuming the saved screen makes it reload, which shows the list refreshes on
        // return.
        saved.pause().resume();
        idle();
        assertEquals(1, WpImageFragment.videoModels.size());
        assertEquals(1, WpImageFragment.instance.getRvWpImage().getAdapter().getItemCount());
    }

    @Test
    public void aDeleteThatFailsSaysSoAndKeepsTheImage() throws Exception {
        // A directory named like an image cannot be deleted, because File.delete fails on a
        // non-empty directory.
        File folder = new File(AppSettings.wpImageDirectory, "x.jpg");
        writeFile(new File(folder, "inside"), 1);
        SavedImageActivity activity = openSavedImage(folder);
        activity.deleteDialog = new Dialog(activity);
        new DeleteShareClickListener(activity, 5).onClick(activity.viewPager);
        assertEquals("Delete Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.exists());
        // A failed delete leaves the media list and the screen as they were.
        assertEquals(1, activity.mediaList.size());
        assertFalse(activity.isFinishing());
    }

    // ---- helpers ----

    WhatsAppActivity openSaver() {
        // commit writes synchronously, so the stored tree is in place before the activity reads it
        // during setup.
        context.getSharedPreferences(context.getPackageName(), 0).edit().putString("wa_path1", tree.toString()).commit();
        WhatsAppActivity activity = Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
        // Drains the looper so the fragments' status listings finish before layout.
        idle();
        // Laying out binds the recyclers' rows, so tests can find view holders by position.
        layout(activity);
        return activity;
    }

    SavedImageActivity openSavedImage(File... files) {
        // Builds the list the way the saved screen publishes it: full path, file name and an empty
        // third field.
        ArrayList<VideoModel> list = new ArrayList<>();
        for (File f : files) {
            list.add(new VideoModel(f.getPath(), f.getName(), ""));
        }
        // The activity reads its images from this JSON, so it must be stored before the build.
        context.getSharedPreferences("yourPrefsKey1", 0).edit().putString("Image_Array", new Gson().toJson(list)).commit();
        // Opens on the last file, by index and by path. An empty files array would fail here at
        // index -1.
        Intent intent = new Intent(context, SavedImageActivity.class).putExtra("position", files.length - 1).putExtra("image", files[files.length - 1].getPath());
        SavedImageActivity activity = Robolectric.buildActivity(SavedImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity started from this one for cls, skipping others started before it. */
    static Intent nextStarted(Activity activity, Class<?> cls) {
        // Each call consumes an intent from the queue, so intents skipped here are gone for later
        // checks. Returns null once the queue is empty without a match.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Uses an exact 1080 by 1920 size, large enough for the lists to bind the rows the tests
        // touch.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Runs anything that layout posted to the main looper.
        idle();
    }

    static void idle() {
        // Runs only tasks due now. Delayed work needs the idleFor calls used in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findByText(View root, String text) {
        // contentEquals compares as a CharSequence, so styled text still matches plain text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first and returns the first match in child order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    // Under a RecyclerView it returns the direct child, the row, rather than the
                    // nested TextView, so a click reaches the row's listener.
                    return root instanceof RecyclerView ? ((ViewGroup) root).getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    /**
     * Takes a raw list and casts every element to VideoModel; any other element type throws
     * ClassCastException.
     */
    static ArrayList<String> names(ArrayList list) {
        ArrayList<String> names = new ArrayList<>();
        for (Object o : list) {
            names.add(((VideoModel) o).videoName);
        }
        return names;
    }

    static void writeFile(File file, int size) throws IOException {
        // Parent directories are created first, so tests can write straight into folders that
        // setUp removed.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes; a size of 0 leaves an empty file.
            out.write(new byte[size]);
        }
    }

    static void writeJpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        // A small solid-colour bitmap is enough to give a file that decodes as a real image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF25D366);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The JPEG is compressed at quality 90, whatever extension the file carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static void deleteAll(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        // Children go first, so directories are empty when deleted. A missing path only makes
        // delete return false.
        file.delete();
    }
}
