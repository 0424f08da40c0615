/*
 * Robolectric tests for the finished-videos tab, the video player, the PIN screens and the private
 * folder. Videos are zero-filled files written with a given size and modification time into the
 * folders AppSettings names. The registered MediaStoreProvider answers media queries and records
 * which delete or write request was asked for. Whatever the system would send back is delivered
 * through callOnActivityResult with the request code the activity launched. setUp points storage
 * at the folders AppSettings fixed in the first test and empties them. It also clears
 * FileProvider's cached roots and every shared preference, turns ads off and runs AsyncTasks
 * inline, so loads finish within an idle.
 */
package com.drasavik.storydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.Lock.SharedPref;
import com.drasavik.storydownloader.activityy.EnterPasswordActivity;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.PassWordSetActivity;
import com.drasavik.storydownloader.activityy.PrivateVideoActivity;
import com.drasavik.storydownloader.activityy.VideoPlayerActivity;
import com.drasavik.storydownloader.model.VideoData;
import com.drasavik.storydownloader.stubs.MediaStoreProvider;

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
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/**
 * The finished tab, the video player and the private folder behind its PIN. Videos lie
 * in the app's download folder on the test's external storage; MediaStore is the stand-in
 * provider, which indexes them as the device's media scanner would.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedPrivateJobsTest {
    Context context;
    /**
     * Kept so a test can pause and resume MainActivity after another activity has run.
     */
    ActivityController<MainActivity> mainController;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // <storage>/Download/<app>/Video, as AppSettings names it; AppSettings keeps the storage
        // of the first test, so later tests are pointed at it too.
        String video = AppSettings.videoDirectory.getPath();
        // Strips the fixed suffix from the path; for "/s/Download/App/Video" with appName "App"
        // the suffix is 19 characters, leaving "/s".
        File storage = new File(video.substring(0, video.length() - ("/Download/" + AppSettings.appName + "/Video").length()));
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Removes every folder and video left under Download by earlier tests, before the app's
        // folder is made again below.
        deleteAll(new File(storage, "Download"));
        // The private folder, likewise, stays in the first test's cache: it is linked to this
        // test's cache, where FileProvider (whose roots are built afresh) looks for it.
        File hidden = new File(context.getCacheDir(), "hideVideo");
        // Both ends are cleared because in the first test they are the same folder, and later the
        // old path is a link into an earlier cache.
        deleteAll(AppSettings.hiddenVideoCache);
        deleteAll(hidden);
        hidden.mkdirs();
        // In the first test the two paths match and no link is needed; later the old path becomes
        // a link to this test's folder.
        if (!hidden.equals(AppSettings.hiddenVideoCache)) {
            AppSettings.hiddenVideoCache.getParentFile().mkdirs();
            // createSymbolicLink fails on an existing path; the deleteAll above removed the old
            // link first.
            Files.createSymbolicLink(AppSettings.hiddenVideoCache.toPath(), hidden.toPath());
        }
        // FileProvider keeps the path strategy for each authority in a static map; clearing it
        // makes the next lookup build its roots from this test's context.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppSettings.videoDirectory.mkdirs();
        MediaStoreProvider.register();
        // With every preference gone no PIN is set, which is what the lock icon and PIN-setting
        // tests start from.
        SharedPref.deleteAllSharedPrefs(context);
        AppSettings.lastInterstitialIndex = -1;
        AppSettings.showAds = false;
        // AsyncTasks run on the calling thread, so list loads are done by the time the helpers
        // idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // ---- the finished tab ----

    @Test
    public void finishedTabListsTheAppsVideosNewestFirstWithoutTheWhatsAppFolder() throws IOException {
        // 1500 bytes and an earlier time; the list is ordered by modification time, so "newer"
        // comes first.
        writeVideo(new File(AppSettings.videoDirectory, "older.mp4"), 1500, 1_000_000L);
        writeVideo(new File(AppSettings.videoDirectory, "newer.mp4"), 10, 2_000_000L);
        // The newest file is in the WhatsApp folder, and the list must leave it out.
        writeVideo(new File(AppSettings.wpVideoDirectory, "status.mp4"), 10, 3_000_000L);
        openFinishedTab();

        RecyclerView list = VideoAlbumFragment.videoList;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("newer.mp4", rowText(0, R.id.tv_audio_title));
        assertEquals("older.mp4", rowText(1, R.id.tv_audio_title));
        // Sizes here fit a 1024-byte KB: 1500 / 1024 is about 1.46, shown as "1.5 KB", just as
        // 2048 gives "2.0 KB" and 4096 gives "4.0 KB" further on.
        assertEquals("1.5 KB", rowText(1, R.id.video_size));
        assertEquals(View.GONE, VideoAlbumFragment.emptyView.getVisibility());
        // The banner slot is there; with no ad to give, its label stays.
        assertEquals(View.VISIBLE, VideoAlbumFragment.adContainer.getVisibility());
    }

    @Test
    public void finishedTabWithNoVideosShowsTheEmptyView() {
        // With no files the empty view shows, and the list and the banner slot are both gone.
        openFinishedTab();
        assertEquals(View.VISIBLE, VideoAlbumFragment.emptyView.getVisibility());
        assertEquals(View.GONE, VideoAlbumFragment.videoList.getVisibility());
        assertEquals(View.GONE, VideoAlbumFragment.adContainer.getVisibility());
    }

    // ---- open a finished video ----

    @Test
    public void tappingAFinishedVideoOpensThePlayerOnIt() throws IOException {
        writeVideo(new File(AppSettings.videoDirectory, "a.mp4"), 10, 1_000_000L);
        writeVideo(new File(AppSettings.videoDirectory, "b.mp4"), 10, 2_000_000L);
        MainActivity main = openFinishedTab();
        // Row 1 is a.mp4, the older file; the intent carries that position as pos1 and finish_frg
        // as true.
        row(1).findViewById(R.id.list_item_video_clicker1).performClick();
        idle();
        Intent intent = started(main, VideoPlayerActivity.class);
        assertEquals(1, intent.getIntExtra("pos1", -1));
        assertTrue(intent.getBooleanExtra("finish_frg", false));

        // The player started with that intent shows the name of the file at position 1.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals("a.mp4", player.videoNameView.getText().toString());
        assertNotNull(player.player);
    }

    // ---- a finished video's options ----

    @Test
    public void shareAndDetailsOfAFinishedVideo() throws IOException {
        File video = writeVideo(new File(AppSettings.videoDirectory, "clip.mp4"), 2048, 1_000_000L);
        MainActivity main = openFinishedTab();
        openOptions(0).findViewById(R.id.menu_share).performClick();
        // The share is wrapped in a chooser; the inner ACTION_SEND intent is taken out of
        // EXTRA_INTENT.
        Intent share = startedAction(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        // The stream Uri ends with the file's name, which is how the test ties it to this video.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("clip.mp4"));

        openOptions(0).findViewById(R.id.menu_info).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("clip.mp4", ((TextView) details.findViewById(R.id.tvTitleFinal)).getText().toString());
        assertEquals("2.0 KB", ((TextView) details.findViewById(R.id.tvSizeAns)).getText().toString());
        assertEquals(video.getAbsolutePath(), ((TextView) details.findViewById(R.id.tvPathAns)).getText().toString());
    }

    @Test
    public void deletingAFinishedVideoAsksTheSystemThenDropsTheRow() throws IOException {
        File video = writeVideo(new File(AppSettings.videoDirectory, "gone.mp4"), 10, 1_000_000L);
        MainActivity main = openFinishedTab();
        // Deleting asks MediaStore for a delete request, recorded by the provider, and launches it
        // as an IntentSender with request code 1231.
        openOptions(0).findViewById(R.id.menu_delete).performClick();
        assertEquals("create_delete_request", MediaStoreProvider.lastRequest);
        assertEquals(1231, shadowOf(main).getLastIntentSenderRequest().requestCode);

        // The user agrees: the system deletes the file and answers RESULT_OK.
        assertTrue(video.delete());
        // The result under code 1231 with RESULT_OK makes the tab reload, drop the row and show
        // the toast.
        shadowOf(main).callOnActivityResult(1231, Activity.RESULT_OK, null);
        idle();
        assertEquals(0, VideoAlbumFragment.videoList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, VideoAlbumFragment.emptyView.getVisibility());
        assertEquals(context.getString(R.string.toast_delte), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renamingAFinishedVideoRenamesTheFileAfterTheWriteRequest() throws IOException {
        File video = writeVideo(new File(AppSettings.videoDirectory, "old name.mp4"), 10, 1_000_000L);
        MainActivity main = openFinishedTab();
        openOptions(0).findViewById(R.id.menu_rename).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.rename_file_text);
        // The rename field shows the name without its extension, and the extension is put back on
        // the new name.
        assertEquals("old name", field.getText().toString());
        field.setText("new name");
        dialog.findViewById(R.id.rename_button).performClick();
        assertEquals("create_write_request", MediaStoreProvider.lastRequest);
        // Renaming asks for a write request launched with code 665; the file is only renamed once
        // the result under 665 comes back OK.
        assertEquals(665, shadowOf(main).getLastIntentSenderRequest().requestCode);

        shadowOf(main).callOnActivityResult(665, Activity.RESULT_OK, null);
        idle();
        assertFalse(video.exists());
        assertTrue(new File(AppSettings.videoDirectory, "new name.mp4").exists());
        assertEquals("new name.mp4", rowText(0, R.id.tv_audio_title));
        assertEquals(context.getString(R.string.toast_rename_Success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movingAFinishedVideoToPrivateCopiesItThenTheOriginalGoes() throws IOException {
        File video = writeVideo(new File(AppSettings.videoDirectory, "secret.mp4"), 300, 1_000_000L);
        MainActivity main = openFinishedTab();
        openOptions(0).findViewById(R.id.menu_move_private).performClick();
        // The copy is written before any system request; a length of 300 shows it was copied
        // whole.
        File copy = new File(AppSettings.hiddenVideoCache, "secret.mp4");
        assertEquals(300, copy.length());
        // Removing the original needs the system's consent, asked for under request code 1281.
        assertEquals(1281, shadowOf(main).getLastIntentSenderRequest().requestCode);

        shadowOf(main).callOnActivityResult(1281, Activity.RESULT_OK, null);
        idle();
        assertFalse(video.exists());
        assertEquals(0, VideoAlbumFragment.videoList.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.toast_move_private), ShadowToast.getTextOfLatestToast());
    }

    // ---- the player ----

    @Test
    public void playerPlaysPausesStepsRotatesAndFollowsAudioFocus() throws IOException {
        // openPlayer writes both files and the list the player reads; position 0 starts it on
        // "one.mp4".
        ActivityController<VideoPlayerActivity> controller = openPlayer(0, "one.mp4", "two.mp4");
        VideoPlayerActivity player = controller.get();
        assertEquals("one.mp4", player.videoNameView.getText().toString());
        assertTrue(player.player.getPlayWhenReady());

        // The play button toggles playWhenReady each time.
        player.playButton.performClick();
        assertFalse(player.player.getPlayWhenReady());
        player.playButton.performClick();
        assertTrue(player.player.getPlayWhenReady());

        player.nextButton.performClick();
        assertEquals("two.mp4", player.videoNameView.getText().toString());
        // Next on the last video stays at position 1 rather than wrapping.
        player.nextButton.performClick();
        assertEquals(1, player.position);
        player.prevButton.performClick();
        assertEquals("one.mp4", player.videoNameView.getText().toString());

        player.findViewById(R.id.iv_resize).performClick();
        // One click on the resize button moves resizeMode to 3.
        assertEquals(3, player.resizeMode);

        player.rotateButton.performClick();
        // 0 is SCREEN_ORIENTATION_LANDSCAPE, and the fullscreen button sets FLAG_FULLSCREEN on the
        // window.
        assertEquals(0, player.getRequestedOrientation());
        player.fullscreenButton.performClick();
        assertTrue((player.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // A transient loss that may duck lowers the volume to 0.2; a full loss pauses playback.
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, player.player.getVolume(), 0.001f);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.player.getPlayWhenReady());

        // Pausing the activity sets paused, and destroying it releases the player to null.
        controller.pause();
        assertTrue(player.paused);
        controller.stop().destroy();
        assertNull(player.player);
    }

    @Test
    public void playerBackInLandscapeTurnsToPortraitAndLeaves() throws IOException {
        // In landscape the back button first asks for portrait, 1 being
        // SCREEN_ORIENTATION_PORTRAIT, and then finishes.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<VideoPlayerActivity> controller = openPlayer(0, "one.mp4");
        VideoPlayerActivity player = controller.get();
        player.backButton.performClick();
        idle();
        assertEquals(1, player.getRequestedOrientation());
        assertTrue(player.isFinishing());
        // Once gone, the screen holds audio focus no more.
        controller.pause().stop().destroy();
        assertEquals(player, shadowOf(player.audioManager).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void playerSharesItsOwnVideo() throws IOException {
        VideoPlayerActivity player = openPlayer(0, "mine.mp4").get();
        player.shareButton.performClick();
        Intent share = startedAction(player, Intent.ACTION_SEND);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("mine.mp4"));
        // Sharing sets shareMode to 1, and it is set back to 0 about a second later; idleFor
        // advances the looper clock past that.
        assertEquals(1, player.shareMode);
        // A second later the share is done.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertEquals(0, player.shareMode);
    }

    // ---- setting the PIN ----

    @Test
    public void settingThePinThenTheSecurityQuestionKeepsThemAndOpensTheUnlockScreen() {
        PassWordSetActivity activity = Robolectric.buildActivity(PassWordSetActivity.class).setup().get();
        // The first four-digit entry leaves the question panel hidden; the second, matching entry
        // reveals it and hides the PIN pad.
        typePin(activity, "1234");
        assertEquals(View.GONE, activity.findViewById(R.id.bottomLayout).getVisibility());
        typePin(activity, "1234");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.topLayout).getVisibility());

        EditText answer = activity.findViewById(R.id.etAnswer);
        // An answer with spaces is refused, then an empty one, each with its own toast.
        answer.setText("my dog");
        activity.findViewById(R.id.tv_done).performClick();
        assertEquals("No Spaces Allowed...", ShadowToast.getTextOfLatestToast());
        answer.setText("");
        activity.findViewById(R.id.tv_done).performClick();
        assertEquals("Please write your answer", ShadowToast.getTextOfLatestToast());

        answer.setText("rex");
        activity.findViewById(R.id.tv_done).performClick();
        // The PIN, the first question, the answer and "OneTimenew" = "1" are stored together,
        // after which the unlock screen opens and this one finishes.
        assertEquals("1234", SharedPref.getSharedPrefData(context, "PinLocknew"));
        assertEquals("What was your childhood nickname?", SharedPref.getSharedPrefData(context, "SecurityQuenew"));
        assertEquals("rex", SharedPref.getSharedPrefData(context, "SecurityAnsnew"));
        assertEquals("1", SharedPref.getSharedPrefData(context, "OneTimenew"));
        assertNotNull(started(activity, EnterPasswordActivity.class));
        assertTrue(activity.isFinishing());
    }

    // ---- unlocking ----

    @Test
    public void rightPinOpensThePrivateFolderWrongPinStays() {
        // setLock writes the lock preferences directly, skipping the PIN-setting screen.
        setLock("2580", "rex");
        EnterPasswordActivity activity = Robolectric.buildActivity(EnterPasswordActivity.class).setup().get();
        // A wrong PIN starts nothing and the screen stays.
        typePin(activity, "1111");
        idle();
        assertNull(started(activity, PrivateVideoActivity.class));
        assertFalse(activity.isFinishing());

        typePin(activity, "2580");
        idle();
        assertNotNull(started(activity, PrivateVideoActivity.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPinShowsThePinForTheRightAnswer() {
        setLock("2580", "rex");
        EnterPasswordActivity activity = Robolectric.buildActivity(EnterPasswordActivity.class).setup().get();
        chooseMenu(activity, R.id.menu_forgot_pin);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_forgotPass).getVisibility());
        // The question shown is the one stored by setLock.
        assertEquals("What is your favorite color?", ((TextView) activity.findViewById(R.id.tv_queation)).getText().toString());

        activity.et_ansewer.setText("blue");
        activity.tv_done.performClick();
        // A wrong answer gives the toast and leaves the PIN hidden.
        assertEquals("Enter valid answer ", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.yourPassText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        activity.et_ansewer.setText("rex");
        activity.tv_done.performClick();
        // The right answer reveals the stored PIN, shown with a leading space.
        assertEquals(" 2580", activity.yourPassText.getText().toString());

        // Back closes the forgot panel and shows the PIN pad again.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_forgotPass).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_Lockview).getVisibility());
    }

    @Test
    public void resetWithTheRightAnswerClearsTheLockAndOpensPinSetting() {
        setLock("2580", "rex");
        EnterPasswordActivity activity = Robolectric.buildActivity(EnterPasswordActivity.class).setup().get();
        chooseMenu(activity, R.id.menu_reset_pin);
        assertEquals(View.VISIBLE, activity.rl_ResetPass.getVisibility());
        activity.et_ansewer_new.setText("cat");
        activity.tv_done_reset.performClick();
        // A wrong answer leaves the stored PIN as it was.
        assertEquals("2580", SharedPref.getSharedPrefData(context, "PinLocknew"));
        assertEquals("Enter valid answer ", ShadowToast.getTextOfLatestToast());

        activity.et_ansewer_new.setText("rex");
        activity.tv_done_reset.performClick();
        // The right answer sets the PIN and "OneTimenew" to "0", the unset value, and opens PIN
        // setting.
        assertEquals("0", SharedPref.getSharedPrefData(context, "PinLocknew"));
        assertEquals("0", SharedPref.getSharedPrefData(context, "OneTimenew"));
        assertNotNull(started(activity, PassWordSetActivity.class));
        assertTrue(activity.isFinishing());
    }

    // ---- the private folder ----

    @Test
    public void privateFolderListsPlaysSharesAndShowsDetails() throws IOException {
        File hidden = writeVideo(new File(AppSettings.hiddenVideoCache, "hidden.mp4"), 4096, 1_000_000L);
        // A duration of 125000 ms is 2 minutes 5 seconds, shown as "02:05" in the details.
        ShadowMediaMetadataRetriever.addMetadata(hidden.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        idle();
        // The list is read through the Kotlin companion's getter.
        RecyclerView list = PrivateVideoActivity.Companion.getVideoAlbumList();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("hidden.mp4", ((TextView) row.findViewById(R.id.tv_audio_title)).getText().toString());
        assertEquals("4.0 KB", ((TextView) row.findViewById(R.id.video_size)).getText().toString());
        assertEquals(View.GONE, PrivateVideoActivity.emptyListView.getVisibility());

        row.findViewById(R.id.list_item_video_clicker1).performClick();
        idle();
        Intent play = started(activity, VideoPlayerActivity.class);
        assertTrue(play.getBooleanExtra("finish_frg", false));
        // Playing from the private folder writes its list into "Wp_Arry", the same preference
        // openPlayer fills for the player.
        assertTrue(context.getSharedPreferences("My_prefff", 0).getString("Wp_Arry", "").contains("hidden.mp4"));

        row.findViewById(R.id.lin_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_share).performClick();
        Intent share = startedAction(activity, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("hidden.mp4"));

        row.findViewById(R.id.lin_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_info).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("hidden.mp4", ((TextView) details.findViewById(R.id.tvTitleFinal)).getText().toString());
        assertEquals("02:05", ((TextView) details.findViewById(R.id.tvTimeAns)).getText().toString());
        assertEquals("4.0 KB", ((TextView) details.findViewById(R.id.tvSizeAns)).getText().toString());
    }

    @Test
    public void privateFolderUnhidesAndDeletes() throws IOException {
        File first = writeVideo(new File(AppSettings.hiddenVideoCache, "back.mp4"), 50, 1_000_000L);
        File second = writeVideo(new File(AppSettings.hiddenVideoCache, "drop.mp4"), 60, 2_000_000L);
        Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        idle();
        RecyclerView list = PrivateVideoActivity.Companion.getVideoAlbumList();
        // The row is found by name, so the test does not depend on how the two files are ordered.
        int back = rowOf(list, "back.mp4");
        list.findViewHolderForAdapterPosition(back).itemView.findViewById(R.id.lin_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_remove_private).performClick();
        // Unhiding moves the file back to videoDirectory and passes the new path to the media
        // scanner.
        assertFalse(first.exists());
        assertEquals(50, new File(AppSettings.videoDirectory, "back.mp4").length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(AppSettings.videoDirectory, "back.mp4").getAbsolutePath()));
        assertEquals(context.getString(R.string.toast_remove_private), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // The finished tab reloads when it comes back.
        assertTrue(AppSettings.isNightMode);

        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_more).performClick();
        // In the private folder, deleting removes the file at once, with no system request.
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_delete).performClick();
        assertFalse(second.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, PrivateVideoActivity.emptyListView.getVisibility());
    }

    // ---- the lock icon ----

    @Test
    public void lockIconLeadsToPinSettingFirstAndToUnlockOnceSet() {
        MainActivity main = openFinishedTab();
        View lock = main.findViewById(R.id.iv_private);
        // With no PIN set, the lock icon opens PIN setting; once one is set, it opens the unlock
        // screen.
        lock.performClick();
        assertNotNull(started(main, PassWordSetActivity.class));
        setLock("1234", "rex");
        lock.performClick();
        assertNotNull(started(main, EnterPasswordActivity.class));
    }

    // ---- The underlying rules ----

    @Test
    public void pinSetupWithTwoDifferentEntriesStartsOverAndKeepsNothing() {
        PassWordSetActivity activity = Robolectric.buildActivity(PassWordSetActivity.class).setup().get();
        typePin(activity, "1234");
        typePin(activity, "4321");
        // Two different entries keep nothing: the PIN stays "0" and the question panel stays
        // hidden.
        assertEquals("0", SharedPref.getSharedPrefData(context, "PinLocknew"));
        assertEquals(View.GONE, activity.findViewById(R.id.bottomLayout).getVisibility());
        // The next two matching entries set it; the delete key takes back a digit.
        typePin(activity, "5670");
        // Keys 5, 6, 9, delete, 7, 0 give 5670, the delete key dropping the 9, which matches the
        // first entry.
        typeKeys(activity, R.id.rel5, R.id.rel6, R.id.rel9, R.id.relDelete, R.id.rel7, R.id.rel0);
        assertEquals("5670", SharedPref.getSharedPrefData(context, "PinLocknew"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomLayout).getVisibility());
    }

    @Test
    public void renamingOntoAnExistingNameFailsWithOneToast() throws IOException {
        // a.mp4 has the later time, so it is row 0; renaming it to "b" collides with b.mp4.
        writeVideo(new File(AppSettings.videoDirectory, "a.mp4"), 10, 2_000_000L);
        writeVideo(new File(AppSettings.videoDirectory, "b.mp4"), 10, 1_000_000L);
        MainActivity main = openFinishedTab();
        openOptions(0).findViewById(R.id.menu_rename).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_file_text)).setText("b");
        dialog.findViewById(R.id.rename_button).performClick();
        // Toasts are reset, so the count below only holds what the result produced.
        ShadowToast.reset();
        shadowOf(main).callOnActivityResult(665, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.toast_rename_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(AppSettings.videoDirectory, "a.mp4").exists());
        assertEquals("a.mp4", rowText(0, R.id.tv_audio_title));
    }

    @Test
    public void refusedMoveToPrivateDropsTheCopyAndKeepsTheVideo() throws IOException {
        File video = writeVideo(new File(AppSettings.videoDirectory, "keep.mp4"), 30, 1_000_000L);
        MainActivity main = openFinishedTab();
        openOptions(0).findViewById(R.id.menu_move_private).performClick();
        // A refused request removes the private copy and keeps the original and its row.
        shadowOf(main).callOnActivityResult(1281, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(video.exists());
        assertFalse(new File(AppSettings.hiddenVideoCache, "keep.mp4").exists());
        assertEquals(1, VideoAlbumFragment.videoList.getAdapter().getItemCount());
    }

    @Test
    public void failedCopyToPrivateKeepsTheVideo() throws IOException {
        File video = writeVideo(new File(AppSettings.videoDirectory, "stay.mp4"), 40, 1_000_000L);
        // A folder of that name in the private folder: the copy cannot be written.
        new File(AppSettings.hiddenVideoCache, "stay.mp4").mkdirs();
        MainActivity main = openFinishedTab();
        openOptions(0).findViewById(R.id.menu_move_private).performClick();
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        assertTrue(video.exists());
        assertEquals(1, VideoAlbumFragment.videoList.getAdapter().getItemCount());
    }

    @Test
    public void renamingAVideoTheMediaStoreDoesNotKnowFails() throws IOException {
        File video = writeVideo(new File(AppSettings.videoDirectory, "clip.avi"), 10, 1_000_000L);
        MainActivity main = openFinishedTab();
        // MediaStore has no entry for this .avi file, so renameVideo returns null, shows the fail
        // toast and leaves the file alone.
        assertNull(FinishedVideoAdapter.renameVideo(main, new VideoData(1, video.getAbsolutePath(), "clip", 0), "other.avi"));
        assertTrue(video.exists());
        assertEquals(context.getString(R.string.toast_rename_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movedToPrivateAndBackTheVideoIsOnTheFinishedTabAgain() throws IOException {
        File video = writeVideo(new File(AppSettings.videoDirectory, "round.mp4"), 70, 1_000_000L);
        MainActivity main = openFinishedTab();
        openOptions(0).findViewById(R.id.menu_move_private).performClick();
        shadowOf(main).callOnActivityResult(1281, Activity.RESULT_OK, null);
        idle();
        assertFalse(video.exists());

        Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        idle();
        RecyclerView list = PrivateVideoActivity.Companion.getVideoAlbumList();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_remove_private).performClick();

        // Back on the finished tab, it reloads and lists the video again.
        mainController.pause().resume();
        idle();
        assertEquals(1, VideoAlbumFragment.videoList.getAdapter().getItemCount());
        assertEquals(70, video.length());
        assertFalse(AppSettings.isNightMode);
    }

    // ---- helpers ----

    MainActivity openFinishedTab() {
        // The controller is kept in mainController for tests that resume the activity later.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle();
        // lin_finish switches MainActivity to the finished tab; the idle lets its load finish.
        main.findViewById(R.id.lin_finish).performClick();
        idle();
        return main;
    }

    ActivityController<VideoPlayerActivity> openPlayer(int position, String... names) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String name : names) {
            File file = writeVideo(new File(AppSettings.videoDirectory, name), 100, 1_000_000L);
            // Builds a JSON array of objects holding "videoFullPath", with a comma before every
            // entry once the builder holds more than "[".
            json.append(json.length() > 1 ? "," : "").append("{\"videoFullPath\":\"").append(file.getAbsolutePath()).append("\"}");
        }
        // "Wp_Arry" in "My_prefff" is the list the player reads, and "pos1" indexes into it.
        context.getSharedPreferences("My_prefff", 0).edit().putString("Wp_Arry", json.append("]").toString()).commit();
        Intent intent = new Intent(context, VideoPlayerActivity.class).putExtra("pos1", position).putExtra("finish_frg", true);
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The next activity started from activity with the given class (others before it are skipped), or null. */
    static Intent started(Activity activity, Class<?> type) {
        // Takes intents off the activity's queue; skipped ones are gone for good, so a later call
        // only sees later starts.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The next activity started from activity with the given action (others before it are skipped). */
    static Intent startedAction(Activity activity, String action) {
        // Unlike started, this throws when no match is found.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("nothing started with " + action);
    }

    Dialog openOptions(int position) {
        row(position).findViewById(R.id.lin_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    View row(int position) {
        // Idling first lets pending adapter updates bind; findViewHolderForAdapterPosition gives
        // null for a row not laid out.
        idle();
        return VideoAlbumFragment.videoList.findViewHolderForAdapterPosition(position).itemView;
    }

    String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    static int rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_audio_title)).getText().toString().equals(name)) {
                return i;
            }
        }
        // Fails with the missing name when no row carries it.
        throw new AssertionError(name);
    }

    void setLock(String pin, String answer) {
        SharedPref.setSharedPrefData(context, "PinLocknew", pin);
        SharedPref.setSharedPrefData(context, "SecurityQuenew", "What is your favorite color?");
        SharedPref.setSharedPrefData(context, "SecurityAnsnew", answer);
        SharedPref.setSharedPrefData(context, "OneTimenew", "1");
    }

    static void typePin(Activity activity, String pin) {
        int[] keys = {R.id.rel0, R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.rel6, R.id.rel7, R.id.rel8, R.id.rel9};
        for (char digit : pin.toCharArray()) {
            // Keys are indexed by digit value: '5' minus '0' is 5, so rel5 is clicked.
            typeKeys(activity, keys[digit - '0']);
        }
    }

    static void typeKeys(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    static void chooseMenu(EnterPasswordActivity activity, int itemId) {
        activity.img_more.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item is chosen by calling its click listener directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /**
     * Writes size zero bytes; the modification time sets the order the finished tab lists files
     * in.
     */
    static File writeVideo(File file, int size, long modified) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Deletes children before the folder, since File.delete fails on one that is not empty; on a
     * link to a folder, listFiles follows it and empties the target before the link goes.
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
