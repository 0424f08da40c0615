/*
 * Plays a list of local video files one at a time with ExoPlayer. onCreate finds the views, reads
 * the start index from the intent extras and the list from shared preferences as JSON, then calls
 * preparePlayer to build a fresh player for the entry at position. The buttons get listener
 * objects that are each given this activity. Audio focus callbacks duck, pause or resume the
 * player, guided by resumeOnFocus and by the paused flag that onPause and onResume keep.
 * copyFileOrDirectory and copyFile copy a file or a directory tree, and shareMode decides whether
 * a share intent follows the copy.
 */
package com.drasavik.storydownloader.activityy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.reflect.TypeToken;
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.ADs.aproClass.admobClass.VidAdmob;
import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.R;
import com.drasavik.storydownloader.BaseActivity;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.JsonParser;
import com.drasavik.storydownloader.PlayerEventListener;
import com.drasavik.storydownloader.BackClickListener;
import com.drasavik.storydownloader.FullscreenClickListener;
import com.drasavik.storydownloader.RotateClickListener;
import com.drasavik.storydownloader.PrevClickListener;
import com.drasavik.storydownloader.ViewUtils;
import com.drasavik.storydownloader.NextClickListener;
import com.drasavik.storydownloader.PlayClickListener;
import com.drasavik.storydownloader.model.VideoModel;
import com.drasavik.storydownloader.ShareVideoClickListener;
import com.drasavik.storydownloader.InterstitialCallback;
import com.drasavik.storydownloader.DispatchRunnable;
import com.drasavik.storydownloader.AppSettings;
import androidx.core.content.ContextCompat;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class VideoPlayerActivity extends BaseActivity implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Rebuilt on every preparePlayer call, together with the player it feeds.
     */
    public DefaultDataSourceFactory dataSourceFactory;
    /**
     * Index into videoList of the entry being played; preparePlayer and the share branches of
     * copyFile both read it.
     */
    public int position;
    public ArrayList<VideoModel> videoList;
    /**
     * Set when a transient focus loss arrives while playing, so that a later AUDIOFOCUS_GAIN
     * restarts playback; an AUDIOFOCUS_GAIN or a permanent loss clears it.
     */
    public boolean resumeOnFocus = false;
    /**
     * 0 means copyFile only copies, 1 opens a general share chooser after the copy, and 2 aims the
     * share at the com.whatsapp package; shareVideo resets it to 0.
     */
    public int shareMode = 0;


    public SimpleExoPlayer player;

    public TextView videoNameView;
    public LinearLayout shareButton;
    public AudioManager audioManager;
    public ImageView backButton;
    /**
     * True from onPause until onResume, so that a focus gain while the screen is not in front does
     * not restart playback.
     */
    public boolean paused = false;
    public boolean finishFromFrg;
    public ImageView fullscreenButton, rotateButton;
    public ImageView prevButton, nextButton;
    /**
     * Mirrors the PlayerView resize mode and steps 0 to 3 to 4 to 0 in video_mode_change; onCreate
     * sets the view to 0 so both start in step.
     */
    public int resizeMode = 0;
    public ImageView playButton;
    public FrameLayout adPlaceholder;
    public ShimmerFrameLayout shimmerContainer;


    public PlayerView playerView;

    /**
     * Any exception in here is swallowed, and every step after the throwing one is skipped, which
     * can leave the UI or the listener unset.
     */
    public final void preparePlayer() {

        try {
            // The player of the previous video is let go before the next one is built.
            if (this.player != null) {
                this.player.release();
            }
            this.player = new SimpleExoPlayer.Builder(this).build();
            this.dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()));
            Uri parse = Uri.fromFile(new File(((VideoModel) this.videoList.get(this.position)).videoFullPath));
            this.playerView.setPlayer(this.player);
            // Seeks to window 0 at 0 ms, so each newly prepared video starts from its beginning.
            this.player.seekTo(0, 0L);
            MediaSource createMediaSource = new ProgressiveMediaSource.Factory(this.dataSourceFactory).createMediaSource( Uri.parse( ((VideoModel) this.videoList.get(this.position)).getVideoFullPath()));
            this.player.prepare(createMediaSource);
            this.playButton.setImageResource(R.drawable.w_ic_pause);
            // Without the focus granted the player is prepared but not started.
            if (this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && !this.player.isPlaying()) {
                this.player.setPlayWhenReady(true);
            }
            this.videoNameView.setText(new File(((VideoModel) this.videoList.get(this.position)).getVideoFullPath()).getName());
            // The listener goes on the new player instance, so it is attached again after each
            // rebuild.
            this.player.addListener(new PlayerEventListener(VideoPlayerActivity.this));

        } catch (Exception e) {
        }
    }


    @Override
    public final void onBackPressed() {
        pausePlayback();
        VidAppOpenManagerClass.isShowingAppAd = false;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Gl_inter_ads.GoogleIntrestial(this, AppSettings.interstitialAdUnitId, 0, new InterstitialCallback(VideoPlayerActivity.this));

        Helpers.logAnalyticsEvent(MyApplication.analytics, "Videoplay_act_onback", "Videoplay_act_onback");

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppSettings.applySavedLanguage(VideoPlayerActivity.this);
        setContentView(R.layout.activity_wp_video_play);



        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        shimmerContainer = findViewById(R.id.shimmer_container_native);
        // A native ad that is already loaded is shown at once; otherwise a small native ad is
        // loaded into the same placeholder.
        if (AppSettings.nativeAd != null) {
            VidAdmob.getInstance().showNativeAdLang(this, shimmerContainer, adPlaceholder, AppSettings.nativeAdUnitIdInApp4A);
        } else {
            VidAdmob.getInstance().loadSmallNativeShow(this, AppSettings.nativeAdUnitIdInApp4A, adPlaceholder, shimmerContainer);
        }
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Transient focus at startup; preparePlayer later asks for full AUDIOFOCUS_GAIN before it
        // starts playback.
        this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // Stays true while the player is open; onBackPressed sets it back to false.
        VidAppOpenManagerClass.isShowingAppAd = true;

        this.videoNameView = (TextView) findViewById(R.id.video_name);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.backButton.setOnClickListener(new BackClickListener(VideoPlayerActivity.this));
        // Without extras the list stays empty and position stays 0.
        this.videoList = new ArrayList();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Start index from the "pos1" extra, 0 if missing.
            this.position = extras.getInt("pos1", 0);
            this.finishFromFrg = extras.getBoolean("finish_frg", false);
            // The TypeToken captures the generic ArrayList<VideoModel> type for the parser, which
            // reads the "Wp_Arry" string from the "My_prefff" preferences, or "" when that key is
            // absent.
            Type type = new TypeToken<ArrayList<VideoModel>>() {
            }.getType();
            this.videoList = (ArrayList) new JsonParser().fromJson(getSharedPreferences("My_prefff", 0).getString("Wp_Arry", ""), type);
        }


        this.playerView = (PlayerView) findViewById(R.id.idExoPlayerVIew);

        this.playButton = (ImageView) findViewById(R.id.app_video_play);
        this.shareButton = (LinearLayout) findViewById(R.id.img_share);
        this.prevButton = (ImageView) findViewById(R.id.iv_prev);
        this.nextButton = (ImageView) findViewById(R.id.iv_next);
        this.fullscreenButton = (ImageView) findViewById(R.id.iv_fullscreen);
        this.rotateButton = (ImageView) findViewById(R.id.iv_rotate);

        ViewUtils.applyButtonEffect(this.playButton);
        ViewUtils.applyButtonEffect(shareButton);
        ViewUtils.applyButtonEffect(prevButton);
        ViewUtils.applyButtonEffect(nextButton);
        ViewUtils.applyButtonEffect(fullscreenButton);
        ViewUtils.applyButtonEffect(rotateButton);
        ViewUtils.applyButtonEffect(backButton);


        this.fullscreenButton.setOnClickListener(new FullscreenClickListener(VideoPlayerActivity.this));

        this.rotateButton.setOnClickListener(new RotateClickListener(VideoPlayerActivity.this));

        this.prevButton.setOnClickListener(new PrevClickListener(VideoPlayerActivity.this));

        this.nextButton.setOnClickListener(new NextClickListener(VideoPlayerActivity.this));

        // Must come after the view and audioManager lookups above, since preparePlayer uses
        // playerView, playButton, videoNameView and audioManager.
        preparePlayer();
        this.player.setVideoScalingMode(1);
        this.playerView.setResizeMode(0);


        this.playButton.setOnClickListener(new PlayClickListener(VideoPlayerActivity.this));
        this.shareButton.setOnClickListener(new ShareVideoClickListener(VideoPlayerActivity.this));

        Helpers.logAnalyticsEvent(MyApplication.analytics, "VideoPlayerAct_oncreate", "VideoPlayerAct_oncreate");

    }


    /**
     * Creates the parent folders and an empty target, where an IOException leaves unchecked
     * through sneakyThrow, then copies the whole source with transferFrom starting at offset 0. A
     * failure during the copy closes both channels, and the outer catch only prints it, so the
     * caller never sees it.
     */
    public final void copyFile(File file, File file2) {
        try {
            if (!file2.getParentFile().exists()) {
                file2.getParentFile().mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        FileChannel fileChannel = null;
        FileChannel outputChannel = null;
        try {
            FileChannel channel = new FileInputStream(file).getChannel();
            try {
                outputChannel = new FileOutputStream(file2).getChannel();
                outputChannel.transferFrom(channel, 0, channel.size());
                AppSettings.showToast(this,  getResources().getString(R.string.video_save_toast));
                // The shared file is rebuilt from AppSettings.wpVideoDirectory and the current
                // entry's name, not taken from file2, and it is wrapped in a content URI through
                // the FileProvider whose authority is the package name plus ".provider".
                if (shareMode == 1) {
                    File file3 = new File((AppSettings.wpVideoDirectory + "/" + ((VideoModel) this.videoList.get(this.position)).getVideoName()));
                    Uri b = FileProvider.getUriForFile(this, getPackageName() + ".provider", file3);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", b);
                    intent.putExtra("android.intent.extra.SUBJECT", AppSettings.appName);
                    startActivity(Intent.createChooser(intent, "Share Video"));
                }
                if (shareMode == 2) {
                    File file4 = new File((AppSettings.wpVideoDirectory + "/" + ((VideoModel) this.videoList.get(this.position)).getVideoName()));
                    Uri b2 = FileProvider.getUriForFile(this, getPackageName() + ".provider", file4);
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("video/*");
                    intent2.setPackage("com.whatsapp");
                    intent2.putExtra("android.intent.extra.SUBJECT", AppSettings.appName);
                    intent2.putExtra("android.intent.extra.STREAM", b2);
                    startActivity(Intent.createChooser(intent2, "Share Video"));
                }
                // The success path closes the channels here; the catch below closes them when any
                // step fails.
                channel.close();
                outputChannel.close();
            } catch (Throwable th) {
                fileChannel = channel;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
                throw th;
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    /**
     * Copies str into the folder str2 under its own name, recursing through directories. For
     * example, "/a/dir" holding x.mp4, copied to "/b", yields "/b/dir/x.mp4", and copyFile makes
     * "/b/dir" on the way. A missing source only shows a toast.
     */
    public final void copyFileOrDirectory(String str, String str2) {
        if (!new File(str).exists()) {
            AppSettings.showToast(this,  getResources().getString(R.string.status_not_toast));
            return;
        }
        try {
            File file = new File(str);
            File file2 = new File(str2, file.getName());
            if (file.isDirectory()) {
                for (String str3 : file.list()) {
                    copyFileOrDirectory(new File(file, str3).getPath(), file2.getPath());
                }
                return;
            }
            copyFile(file, file2);
            try {
                // Asks the media scanner to index the new file so that gallery-type apps can list
                // it.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }




    /**
     * Does nothing while no player exists, for example after onDestroy has released it.
     */
    public final void pausePlayback() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            this.playButton.setImageResource(R.drawable.w_ic_play);
        }
    }

    @Override
    public final void onAudioFocusChange(int i) {
        YandexMetrica.reportEvent("VideoPlayerAct_audiofocus");
        if (i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            this.player.setVolume(0.2f);
        } else if (i != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (i == AudioManager.AUDIOFOCUS_LOSS) {
                this.audioManager.abandonAudioFocus(this);
                this.resumeOnFocus = false;
                this.player.setPlayWhenReady(false);
                this.playButton.setImageResource(R.drawable.w_ic_play);
            } else if (i == AudioManager.AUDIOFOCUS_GAIN) {
                if (!this.resumeOnFocus || this.player.isPlaying()) {
                    if (this.player.isPlaying()) {
                        this.player.setVolume(1.0f);
                    }
                } else if (!this.paused) {
                    this.player.setPlayWhenReady(true);
                    this.playButton.setImageResource(R.drawable.w_ic_pause);
                }
                this.resumeOnFocus = false;
            }
        } else if (this.player.isPlaying()) {
            this.resumeOnFocus = true;
            new Handler().postDelayed(new DispatchRunnable(this, 19), 500);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        pausePlayback();
        this.paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the flag is cleared; playback stays paused until something starts it again.
        this.paused = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Focus is given up here, whether or not a permanent loss already gave it up.
        this.audioManager.abandonAudioFocus(this);
        if (this.player != null) {
            this.player.release();
            // Nulling the field makes later pausePlayback calls do nothing.
            this.player = null;
        }
    }

    /**
     * Runs a second after a share click: the share is done, so a later copy only copies.
     */
    public final void shareVideo() {
        this.shareMode = 0;
    }

    /**
     * Steps the resize mode 0 to 3, 3 to 4 and 4 to 0; any other value leaves both the view and
     * the field unchanged.
     */
    public void video_mode_change(View view) {
        int i = this.resizeMode;
        if (i != 0) {
            if (i == 3) {
                this.playerView.setResizeMode(4);
                this.resizeMode = 4;
            } else if (i == 4) {
                this.playerView.setResizeMode(0);
                this.resizeMode = 0;
            }
        } else {
            this.playerView.setResizeMode(3);
            this.resizeMode = 3;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable pass through unchanged, and the declared
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
