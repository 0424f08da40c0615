/*
 * Looks up the downloadable files of a Vimeo video off the main thread and turns them into a
 * download dialog on the given BrowserFragment. doInBackground takes the page URL as its first
 * string argument and fetches the video's config through VimeoConfigLoader. onPostExecute runs on
 * the UI thread with that result: it either fills a VideoInformation with one UrlInformation per
 * file and shows the dialog, or resets the fragment's download button.
 */
package com.drasavik.storydownloader;

import android.os.AsyncTask;

import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.download.DownloadDialog;
import com.drasavik.storydownloader.download.UrlInformation;
import com.drasavik.storydownloader.download.VideoInformation;
import com.drasavik.storydownloader.model.VimeoFileData;
import com.drasavik.storydownloader.model.VimeoFileSubData;

import java.io.IOException;
import java.util.ArrayList;

public final class VimeoInfoTask extends AsyncTask {
    public final BrowserFragment fragment;

    public final Object doInBackground(Object[] objArr) {
        String substring = null;
        VimeoFileData vimeoFileData = null;
        String[] strArr = (String[]) objArr;
        if (strArr != null) {
            try {
                substring = strArr[0].substring(strArr[0].lastIndexOf("/") + 1);
            } catch (Exception e) {
                // A malformed input leaves the video id null and the request still goes out
                e.printStackTrace();
            }
        }
        try {
            StringBuilder stringBuilder = new StringBuilder(System.getProperty("storydownloader.vimeo_config", "https://player.vimeo.com/video/"));
            stringBuilder.append(substring);
            stringBuilder.append("/config");
            substring = stringBuilder.toString();
            return VimeoConfigLoader.fetchVimeoConfig(substring);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed fetch returns null, which onPostExecute treats as "nothing found".
            return vimeoFileData;
        }
    }

    public final void onPostExecute(Object obj) {
        VimeoFileData vimeoFileData = (VimeoFileData) obj;
        BrowserFragment browserFragment = this.fragment;
        if (vimeoFileData != null) {
            VideoInformation videoInformation = new VideoInformation();
            videoInformation.setWebsite("vimeo.com");
            String fileanme = vimeoFileData.getFileanme();
            // The extension is added before colons are stripped, so "Clip: Part 1" becomes "Clip
            // Part 1.mp4".
            if (!fileanme.endsWith(".mp4")) {
                fileanme = fileanme.concat(".mp4");
            }
            if (fileanme.contains(":")) {
                fileanme = fileanme.replaceAll(":", "");
            }
            videoInformation.setVideoname(fileanme);
            ArrayList arrayList = new ArrayList();
            // Each file both adds a format/URL entry for the dialog and starts its own
            // VideoUrlTask on that file's URL.
            for (int i = 0; i < vimeoFileData.getVimeoDownloadFileSubDataList().size(); i++) {
                UrlInformation urlInformation = new UrlInformation();
                urlInformation.setFormat(((VimeoFileSubData) vimeoFileData.getVimeoDownloadFileSubDataList().get(i)).getResolution());
                urlInformation.setUrl(((VimeoFileSubData) vimeoFileData.getVimeoDownloadFileSubDataList().get(i)).getUrl());
                arrayList.add(urlInformation);
                VimeoFileSubData vimeoFileSubData = (VimeoFileSubData) vimeoFileData.getVimeoDownloadFileSubDataList().get(i);
                new VideoUrlTask(browserFragment, vimeoFileSubData.getUrl()).execute(new Void[0]);
            }
            videoInformation.setUrlInfos(arrayList);
            browserFragment.activateDownloadButton();
            // The dialog is kept on the fragment, and its click listener holds this task, so the
            // listener can reach the fragment.
            browserFragment.pendingDownloadDialog = new DownloadDialog(MainActivity.instance, videoInformation);
            BrowserFragment.currentUrl = "vimeo.com";
            browserFragment.pendingDownloadDialog.setOnclickListner(new DownloadClickListener(this));
            if (browserFragment.pendingDownloadDialog != null && !browserFragment.pendingDownloadDialog.isShowing()) {
                browserFragment.pendingDownloadDialog.Myshow();
            }
        } else {
            // A null result restores the download button instead of leaving it active.
            browserFragment.resetDownloadButton();
        }
        super.onPostExecute(vimeoFileData);
    }

    public final void onPreExecute() {
        super.onPreExecute();
    }

    public VimeoInfoTask(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }
}
