/*
 * Lists the videos the app saved and shows an adaptive banner ad with them. onCreateView binds the
 * views, keeps several in static fields, broadcasts a media scan request and calls refreshVideos,
 * which queries MediaStore, rebuilds mData and the adapter, and switches which of the empty view,
 * list and ad container is visible. onActivityResult finishes delete, move-to-private and rename
 * flows, taking the list position from AppGlobals.lastInterstitialIndex and a pending flag from
 * AppGlobals.showAds, and resets both once handled. refreshVideos and onActivityResult depend on
 * onCreateView having set the static views.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.drasavik.storydownloader.model.VideoData;

import java.io.File;
import java.util.ArrayList;

public class VideoAlbumFragment extends Fragment {
    /**
     * Static views are assigned in onCreateView and read by refreshVideos and onActivityResult;
     * calling either earlier meets null fields.
     */
    public static FrameLayout adContainer = null;
    public static RecyclerView videoList = null;
    public FragmentActivity activity;
    public LinearLayout bannerLayout;
    public TextView bannerText;
    public FinishedVideoAdapter mAdapter;
    public MyApplication mApp;
    /**
     * VideoData entries in display order; AppGlobals.lastInterstitialIndex is used as a position
     * into this list.
     */
    public ArrayList mData;
    public ImageView privateIcon;
    public View root;
    public static ScrollView emptyView = null;
    public AdView adView = null;
    /**
     * If either flag is true no new AdView is built; isLoadAd is set on the first request, so
     * later refreshes skip that block while it stays true.
     */
    public boolean isAdLoading = false;
    public boolean isLoadAd = false;

    public final void refreshVideos() {
        requireActivity();
        // Runs before the ad block so a banner from an earlier refresh is reattached; on the first
        // call adView is still null and nothing happens.
        showBanner(this.bannerLayout, this.bannerText);
        Context context = getContext();
        String adUnitId = AppGlobals.bannerAdUnitIdAlt;
        LinearLayout layout = this.bannerLayout;
        TextView label = this.bannerText;
        if (!this.isAdLoading && !this.isLoadAd) {
            this.isLoadAd = true;
            this.adView = new AdView(context);
            this.adView.setAdUnitId(adUnitId);
            Bundle bundle = new Bundle();
            bundle.putString("max_ad_content_rating", AppGlobals.contentRating);
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Width is converted from pixels to dp, e.g. 1080 px at density 3.0 gives a banner 360
            // dp wide and at most 100 dp high.
            this.adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize((int) (displayMetrics.widthPixels / displayMetrics.density), 100));
            this.adView.loadAd(request);
            this.adView.setAdListener(new BannerAdListener(this, layout, label, context, 4));
        }
        try {
            // A fresh list each call, so no entries from a previous refresh remain in mData.
            this.mData = new ArrayList();
            this.mData.clear();
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Videos saved under the app's folder, newest first
            Cursor cursor = MyApplication.instance.getContentResolver().query(contentUri, new String[]{"_id", "bucket_id", "bucket_display_name", "_data", "title", "duration"}, "_data like?", new String[]{"%/" + AppGlobals.appName + "/%"}, "date_modified DESC");
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int pathColumn = cursor.getColumnIndexOrThrow("_data");
            int titleColumn = cursor.getColumnIndexOrThrow("title");
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathColumn);
                int id = cursor.getInt(idColumn);
                String title = cursor.getString(titleColumn);
                // Column 5 is duration by its place in the projection above.
                long duration = cursor.getLong(5);
                // Files under wpVideoDirectory are left out even though they match the query.
                if (!path.contains(AppGlobals.wpVideoDirectory.getAbsolutePath())) {
                    this.mData.add(new VideoData(id, path, title, duration));
                }
            }
            cursor.close();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // An empty list shows only the empty view; otherwise the list and ad container are shown
        // and the empty view hidden.
        if (this.mData.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);
        }
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        videoList.setItemAnimator(null);
        // A new layout manager and adapter are built on each refresh, replacing the previous ones.
        FinishedVideoAdapter finishedVideoAdapter = new FinishedVideoAdapter(this.activity, this.mData);
        this.mAdapter = finishedVideoAdapter;
        videoList.setAdapter(finishedVideoAdapter);
        this.mAdapter.notifyDataSetChanged();
    }

    public final void showBanner(LinearLayout layout, TextView label) {
        View banner = this.adView;
        if (banner != null) {
            // A View can have only one parent and addView throws IllegalStateException otherwise,
            // so the banner is detached from its current parent first; the label is cleared only
            // in that case.
            if (banner.getParent() != null) {
                ((ViewGroup) this.adView.getParent()).removeView(this.adView);
                label.setText("");
            }
            layout.removeAllViews();
            layout.addView(this.adView);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.root = layoutInflater.inflate(R.layout.fragment_finish, viewGroup, false);
        this.activity = getActivity();
        videoList = (RecyclerView) this.root.findViewById(R.id.rvVideoAlbum1);
        emptyView = (ScrollView) this.root.findViewById(R.id.list_empty);
        this.privateIcon = (ImageView) this.root.findViewById(R.id.iv_private);
        this.mApp = MyApplication.instance;
        // Broadcasts a media scanner request for AppGlobals.videoDirectory before the first
        // refresh queries MediaStore.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(AppGlobals.videoDirectory));
        this.mApp.sendBroadcast(intent);
        adContainer = (FrameLayout) this.root.findViewById(R.id.ads);
        this.bannerLayout = (LinearLayout) this.root.findViewById(R.id.ll_banner);
        this.bannerText = (TextView) this.root.findViewById(R.id.banner_txt);
        // Must follow the findViewById calls, since refreshVideos uses the static views and banner
        // fields set just above.
        refreshVideos();
        ViewUtils.applyPressedEffect(this.privateIcon);
        this.privateIcon.setOnClickListener(new PrivateIconClickListener(this));
        return this.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before refreshing so each time it is set triggers a single reload.
        if (AppGlobals.isNightMode) {
            AppGlobals.isNightMode = false;
            refreshVideos();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1231: delete confirmed
        if (requestCode == 1231 && resultCode == Activity.RESULT_OK && AppGlobals.showAds) {
            AppGlobals.showAds = false;
            int position = AppGlobals.lastInterstitialIndex;
            if (position != -1) {
                // Removes by position, so the index must still match the displayed list, e.g. 2
                // drops the third video.
                this.mData.remove(position);
                this.mAdapter.notifyDataSetChanged();
                AppGlobals.lastInterstitialIndex = -1;
                if (this.mData.size() == 0) {
                    adContainer.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    videoList.setVisibility(View.GONE);
                } else {
                    // When items remain only the ad container is re-shown; the list and empty view
                    // keep their states.
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
            AppGlobals.showToast(getContext(), getResources().getString(R.string.toast_delte));
        }
        // 1281: move to private folder
        if (requestCode == 1281) {
            boolean pending = AppGlobals.showAds;
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the original file at the stored position is deleted from disk and
                // its entry dropped from the list.
                if (pending) {
                    AppGlobals.showAds = false;
                    int position = AppGlobals.lastInterstitialIndex;
                    if (position != -1) {
                        File file = new File(((VideoData) this.mData.get(position)).getVideoFullPath());
                        if (file.exists()) {
                            file.delete();
                        }
                        this.mData.remove(AppGlobals.lastInterstitialIndex);
                        this.mAdapter.notifyDataSetChanged();
                        AppGlobals.lastInterstitialIndex = -1;
                        if (this.mData.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            videoList.setVisibility(View.GONE);
                            adContainer.setVisibility(View.GONE);
                        } else {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    AppGlobals.showToast(getContext(), getResources().getString(R.string.toast_move_private));
                }
            } else if (pending) {
                // On any other result the copy in hiddenVideoCache named by lastRequestedUrl is
                // deleted and its path rescanned so the media index reflects the removal.
                AppGlobals.showAds = false;
                if (AppGlobals.lastInterstitialIndex != -1) {
                    File copy = new File(AppGlobals.hiddenVideoCache + "/" + AppGlobals.lastRequestedUrl);
                    if (copy.exists()) {
                        copy.delete();
                    }
                    AppGlobals.lastRequestedUrl = "";
                    AppGlobals.lastInterstitialIndex = -1;
                    MediaScannerConnection.scanFile(this.activity, new String[]{copy.getAbsolutePath()}, null, new ScanCompletedListener(0));
                }
            }
        }
        // 665: rename
        if (requestCode == 665) {
            if (resultCode == Activity.RESULT_OK) {
                FinishedVideoAdapter finishedVideoAdapter = this.mAdapter;
                // The new name and the target video are read from fields of the adapter.
                String pendingName = finishedVideoAdapter.pendingName;
                String renamedPath = FinishedVideoAdapter.renameVideo(this.activity, finishedVideoAdapter.selectedVideo, pendingName);
                // A null path means the rename did not happen; the method returns without a toast
                // and lastInterstitialIndex stays set.
                if (renamedPath == null) {
                    return;
                }
                ((VideoData) this.mData.get(AppGlobals.lastInterstitialIndex)).setVideoFullPath(renamedPath);
                Context ctx = this.activity;
                AppGlobals.showToast(ctx, ctx.getResources().getString(R.string.toast_rename_Success));
                AppGlobals.lastInterstitialIndex = -1;
                this.mAdapter.notifyDataSetChanged();
                // Scans the new path so the media index picks up the renamed file.
                MediaScannerConnection.scanFile(this.activity, new String[]{renamedPath}, null, new ScanCompletedListener(1));
                return;
            }
            // Any result other than RESULT_OK shows the rename-failed toast.
            Context ctx = this.activity;
            AppGlobals.showToast(ctx, ctx.getResources().getString(R.string.toast_rename_fail));
        }
    }
}
