/*
 * Turns a tap on the browser's download control into a download offer. After the permission and
 * network checks, it reads BrowserFragment's static currentWebView, currentUrl and videoUrl to
 * choose a path. Dailymotion opens DownloadDialog directly with the fragment's existing videoInfo.
 * YouTube-like hosts get a warning, and Vimeo is handed to an asynchronous VimeoInfoTask. Every
 * other host gets a fresh VideoInformation, with a millisecond-timestamp file name and a list of
 * format entries, before showDownloadDialog runs.
 */
package com.drasavik.storydownloader;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.download.DownloadDialog;
import com.drasavik.storydownloader.download.UrlInformation;
import com.drasavik.storydownloader.download.VideoInformation;

import java.util.ArrayList;

/**
 * Handles the browser's download button. It checks permissions and network first, then picks a
 * download path from the current page's host.
 */
public final class DownloadButtonClickListener implements View.OnClickListener {
    /**
     * The fragment whose videoInfo this click overwrites and whose dialogs it opens; this is the
     * listener's only state.
     */
    public final BrowserFragment owner;

    @Override
    public void onClick(View view) {
        // Without all permissions this only asks for them; the click is not repeated afterwards.
        if (!MainActivity.instance.hasAllPermissions()) {
            // MainActivity.instance is static and is read before any other check, so it must be
            // set before a click arrives. The same instance later hosts the dialog and the failure
            // toast.
            MainActivity.instance.requestPermissions();
        } else if (AppSettings.isNetworkAvailable(this.owner.getContext())) {
            // A null current URL throws inside this block and ends in the catch below, not in a
            // crash.
            try {
                // Default site label; only the xvideos branch replaces it.
                String website = "xnxx.com";
                // This reads the live WebView URL, not currentUrl, and opens the dialog with the
                // existing videoInfo without rebuilding it.
                if (BrowserFragment.currentWebView.getUrl().contains("dailymotion.com")) {
                    // The Dailymotion branch passes the fragment's videoInfo as it stands, so
                    // whatever an earlier page set there goes into the dialog unchanged.
                    DownloadDialog downloadDialog = new DownloadDialog(MainActivity.instance, this.owner.videoInfo);
                    // The dialog is shown first and its listener attached afterwards. The listener
                    // is a DialogClickListener, which inherits DownloadDialogClickListener's
                    // Download and cancel.
                    downloadDialog.Myshow();
                    downloadDialog.setOnclickListner(new DialogClickListener());
                } else if (!TextUtils.isEmpty(BrowserFragment.currentUrl) && (BrowserFragment.currentUrl.contains("youtube.com")
                        || BrowserFragment.currentUrl.contains("timesofindia") || BrowserFragment.currentUrl.contains("youtu.be"))) {
                    // Reached when the URL holds youtube.com, timesofindia or youtu.be; no
                    // download is offered.
                    this.owner.showWarningDialog();
                } else {
                    if (!TextUtils.isEmpty(null)) {
                        throw null;
                    }
                    if (BrowserFragment.currentUrl.contains("vimeo.com")) {
                        // Vimeo pages are handed to VimeoInfoTask, and this branch skips
                        // setUrlInfos and showDownloadDialog below.
                        new VimeoInfoTask(this.owner).execute(new String[]{BrowserFragment.currentUrl});
                    } else {
                        ArrayList<UrlInformation> arrayList;
                        // A URL containing either xnxx.com or xvideos.com goes to the else branch
                        // further down. Only URLs containing neither reach the hentaihaven and
                        // generic paths.
                        if (!BrowserFragment.currentUrl.contains("xnxx.com") && !BrowserFragment.currentUrl.contains("xvideos.com")) {
                            // The website label here is the bare word hentaihaven, with no domain
                            // suffix, unlike the xnxx.com and xvideos.com labels.
                            if (BrowserFragment.currentUrl.contains("hentaihaven.org")) {
                                this.owner.videoInfo = new VideoInformation();
                                this.owner.videoInfo.setWebsite("hentaihaven");
                                long currentTimeMillis = System.currentTimeMillis();
                                // The file name is the epoch milliseconds plus .mp4, e.g.
                                // 1234567890123.mp4, so two clicks in the same millisecond give
                                // the same name.
                                this.owner.videoInfo.setVideoname(currentTimeMillis + ".mp4");
                                arrayList = new ArrayList<>();
                                UrlInformation urlInformation = new UrlInformation();
                                if (!TextUtils.isEmpty(null)) {
                                    urlInformation.setFormat("1080P");
                                    urlInformation.setUrl(null);
                                    arrayList.add(urlInformation);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    UrlInformation urlInformation2 = new UrlInformation();
                                    urlInformation2.setFormat("720P");
                                    urlInformation2.setUrl(null);
                                    arrayList.add(urlInformation2);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    UrlInformation urlInformation3 = new UrlInformation();
                                    urlInformation3.setFormat("480P");
                                    urlInformation3.setUrl(null);
                                    arrayList.add(urlInformation3);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    new UrlInformation().setFormat("360P");
                                }
                            } else {
                                // Any other host gets a single MP4 entry pointing at
                                // BrowserFragment.videoUrl, with no website set.
                                this.owner.videoInfo = new VideoInformation();
                                this.owner.videoInfo.setWebsite(null);
                                long currentTimeMillis2 = System.currentTimeMillis();
                                this.owner.videoInfo.setVideoname(currentTimeMillis2 + ".mp4");
                                arrayList = new ArrayList<>();
                                UrlInformation urlInformation4 = new UrlInformation();
                                urlInformation4.setFormat("MP4");
                                // The static videoUrl is read at click time. Whatever it holds
                                // then becomes the only download choice, offered under the format
                                // name MP4.
                                urlInformation4.setUrl(BrowserFragment.videoUrl);
                                arrayList.add(urlInformation4);
                            }
                        } else {
                            // xnxx and xvideos both end with two entries, High Quality then Low
                            // Quality, in that order.
                            this.owner.videoInfo = new VideoInformation();
                            VideoInformation websiteTarget;
                            // For xnxx pages the new videoInfo is the target and the website label
                            // stays at its default.
                            if (BrowserFragment.currentUrl.contains("xnxx.com")) {
                                websiteTarget = this.owner.videoInfo;
                            } else {
                                if (BrowserFragment.currentUrl.contains("xvideos.com")) {
                                    websiteTarget = this.owner.videoInfo;
                                    website = "xvideos.com";
                                } else {
                                    website = "";
                                    websiteTarget = null;
                                }
                                long currentTimeMillis3 = System.currentTimeMillis();
                                this.owner.videoInfo.setVideoname(currentTimeMillis3 + ".mp4");
                                ArrayList firstList = new ArrayList<>();
                                UrlInformation firstHighQuality = new UrlInformation();
                                firstHighQuality.setFormat("MP4 High Quality");
                                firstHighQuality.setUrl(null);
                                firstList.add(firstHighQuality);
                                new UrlInformation().setFormat("MP4 Low Quality");
                            }
                            // website is still xnxx.com here unless the xvideos branch replaced
                            // it.
                            websiteTarget.setWebsite(website);
                            long currentTimeMillis4 = System.currentTimeMillis();
                            // This name replaces the one set just above on the xvideos path.
                            this.owner.videoInfo.setVideoname(currentTimeMillis4 + ".mp4");
                            // A new list is built on every click, so entries from earlier clicks
                            // never carry over. High Quality is added first and sits at index 0.
                            arrayList = new ArrayList<>();
                            UrlInformation urlInformation5 = new UrlInformation();
                            urlInformation5.setFormat("MP4 High Quality");
                            urlInformation5.setUrl(null);
                            arrayList.add(urlInformation5);
                            UrlInformation urlInformation6 = new UrlInformation();
                            urlInformation6.setFormat("MP4 Low Quality");
                            urlInformation6.setUrl(null);
                            arrayList.add(urlInformation6);
                        }
                        // Shared tail for the hentaihaven, generic and xnxx/xvideos paths: attach
                        // the list, then show the dialog.
                        this.owner.videoInfo.setUrlInfos(arrayList);
                        // showDownloadDialog works from the videoInfo just assigned, which is why
                        // setUrlInfos must run before it.
                        this.owner.showDownloadDialog();
                    }
                }
            } catch (Exception e) {
                // The stack trace only goes to the log. The user sees one fixed English toast from
                // AppSettings.showToast, not a string resource, whichever host or step failed.
                e.printStackTrace();
                AppSettings.showToast(MainActivity.instance, "Oops ! url not found.");
            }
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.owner.activity, this.owner.getContext().getResources().getString(R.string.toast_internet), 0).show();
        }
    }

    /**
     * Each DownloadArrowClickListener or DownloadTextClickListener click builds a new instance, so
     * nothing survives from one click to the next.
     */
    public DownloadButtonClickListener(BrowserFragment browserFragment) {
        this.owner = browserFragment;
    }
}
